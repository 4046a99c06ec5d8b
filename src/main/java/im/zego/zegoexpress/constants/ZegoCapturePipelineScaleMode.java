/*
 * Two scaling points in the capture pipeline: PRE is 0 and POST is 1.
 */
package im.zego.zegoexpress.constants;

/**
 * 采集缩放时机
 */
public enum ZegoCapturePipelineScaleMode {
    PRE(0),
    POST(1);

    private int value;

    private ZegoCapturePipelineScaleMode(int value) {
        this.value = value;
    }

    public int value() {
        return value;
    }
}
