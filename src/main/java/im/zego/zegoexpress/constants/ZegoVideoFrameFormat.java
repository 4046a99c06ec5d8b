/*
 * Raw video frame layouts, coded 0 to 8; UNKNOWN is 0 and I420 is 1.
 */
package im.zego.zegoexpress.constants;

/**
 * 视频帧格式
 */
public enum ZegoVideoFrameFormat {
    UNKNOWN(0),
    I420(1),
    NV12(2),
    NV21(3),
    BGRA32(4),
    RGBA32(5),
    ARGB32(6),
    ABGR32(7),
    I422(8);

    private int value;

    private ZegoVideoFrameFormat(int value) {
        this.value = value;
    }

    public int value() {
        return value;
    }
}
