/*
 * Flip modes: none, X, Y or both, coded 0 to 3.
 */
package im.zego.zegoexpress.constants;

/**
 * 视频翻转模式
 */
public enum ZegoVideoFlipMode {
    NONE(0),
    X(1),
    Y(2),
    XY(3);

    private int value;

    private ZegoVideoFlipMode(int value) {
        this.value = value;
    }

    public int value() {
        return value;
    }
}
