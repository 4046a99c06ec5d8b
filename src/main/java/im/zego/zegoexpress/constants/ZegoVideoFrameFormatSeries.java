/*
 * Frame format series RGB (0) and YUV (1); ZegoCustomVideoRenderConfig defaults to RGB.
 */
package im.zego.zegoexpress.constants;

/**
 * 视频帧格式系列
 */
public enum ZegoVideoFrameFormatSeries {
    RGB(0),
    YUV(1);

    private int value;

    private ZegoVideoFrameFormatSeries(int value) {
        this.value = value;
    }

    public int value() {
        return value;
    }
}
