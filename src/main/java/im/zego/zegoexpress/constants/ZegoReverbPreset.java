/*
 * Reverb presets numbered 0 to 4 through value(), from NONE at 0 to VALLEY at 4.
 */
package im.zego.zegoexpress.constants;

/**
 * 混响预设
 */
public enum ZegoReverbPreset {
    NONE(0),
    SOFT_ROOM(1),
    LARGE_ROOM(2),
    CONCER_HALL(3),
    VALLEY(4);

    private int value;

    private ZegoReverbPreset(int value) {
        this.value = value;
    }

    public int value() {
        return value;
    }
}
