/*
 * View modes 0 to 2, used by ZegoCanvas.viewMode, with ASPECT_FIT as 0.
 */
package im.zego.zegoexpress.constants;

/**
 * 视图模式
 */
public enum ZegoViewMode {
    ASPECT_FIT(0),
    ASPECT_FILL(1),
    SCALE_TO_FILL(2);

    private int value;

    private ZegoViewMode(int value) {
        this.value = value;
    }

    public int value() {
        return value;
    }
}
