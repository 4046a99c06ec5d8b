/*
 * Encoded frame formats AVCC (0) and ANNEXB (1), with a lookup from an int back to its constant.
 */
package im.zego.zegoexpress.constants;

/**
 * 编码视频帧格式
 */
public enum ZegoVideoEncodedFrameFormat {
    AVCC(0),
    ANNEXB(1);

    private int value;

    private ZegoVideoEncodedFrameFormat(int value) {
        this.value = value;
    }

    public int value() {
        return value;
    }

    /**
     * Scans values(): 0 yields AVCC, 1 yields ANNEXB and any other int yields null;
     * ZegoVideoEncodedFrameParam defaults to AVCC.
     */
    public static ZegoVideoEncodedFrameFormat getZegoVideoEncodedFrameFormat(int value) {
        for (ZegoVideoEncodedFrameFormat item : ZegoVideoEncodedFrameFormat.values()) {
            if (item.value == value) {
                return item;
            }
        }
        return null;
    }
}
