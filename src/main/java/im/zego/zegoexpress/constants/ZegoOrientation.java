/*
 * Four rotations; value() gives the count of quarter turns, so ORIENTATION_270 maps to 3, not to
 * 270.
 */
package im.zego.zegoexpress.constants;

/**
 * 视频方向
 */
public enum ZegoOrientation {
    ORIENTATION_0(0),
    ORIENTATION_90(1),
    ORIENTATION_180(2),
    ORIENTATION_270(3);

    private int value;

    private ZegoOrientation(int value) {
        this.value = value;
    }

    public int value() {
        return value;
    }
}
