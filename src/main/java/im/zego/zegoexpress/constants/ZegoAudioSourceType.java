/*
 * Audio source types 0 to 2; ZegoCustomAudioConfig defaults to CUSTOM, which is 1.
 */
package im.zego.zegoexpress.constants;

/**
 * 音频源类型
 */
public enum ZegoAudioSourceType {
    DEFAULT(0),
    CUSTOM(1),
    MEDIA_PLAYER(2);

    private int value;

    private ZegoAudioSourceType(int value) {
        this.value = value;
    }

    public int value() {
        return value;
    }
}
