/*
 * Video codec choices 0 to 3 through value(), from DEFAULT at 0 to H265 at 3.
 */
package im.zego.zegoexpress.constants;

/**
 * 视频编码格式
 */
public enum ZegoVideoCodecID {
    DEFAULT(0),
    SVC(1),
    VP8(2),
    H265(3);

    private int value;

    private ZegoVideoCodecID(int value) {
        this.value = value;
    }

    public int value() {
        return value;
    }
}
