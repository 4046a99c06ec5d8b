/*
 * Voice changer presets numbered 0 to 8 as declared, from NONE at 0 to ETHEREAL at 8, and returned
 * by value().
 */
package im.zego.zegoexpress.constants;

/**
 * 变声预设
 */
public enum ZegoVoiceChangerPreset {
    NONE(0),
    MEN_TO_CHILD(1),
    MEN_TO_WOMEN(2),
    WOMEN_TO_CHILD(3),
    WOMEN_TO_MEN(4),
    FOREIGNER(5),
    OPTIMUS_PRIME(6),
    ANDROID(7),
    ETHEREAL(8);

    private int value;

    private ZegoVoiceChangerPreset(int value) {
        this.value = value;
    }

    public int value() {
        return value;
    }
}
