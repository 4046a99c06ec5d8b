/*
 * Audio sample rates, each stored as its frequency in hertz; UNKNOWN uses 0.
 */
package im.zego.zegoexpress.constants;

/**
 * 音频采样率
 */
public enum ZegoAudioSampleRate {
    UNKNOWN(0),
    ZEGO_AUDIO_SAMPLE_RATE_8K(8000),
    ZEGO_AUDIO_SAMPLE_RATE_16K(16000),
    ZEGO_AUDIO_SAMPLE_RATE_22K(22050),
    ZEGO_AUDIO_SAMPLE_RATE_24K(24000),
    ZEGO_AUDIO_SAMPLE_RATE_32K(32000),
    ZEGO_AUDIO_SAMPLE_RATE_44K(44100),
    ZEGO_AUDIO_SAMPLE_RATE_48K(48000);

    private int value;

    private ZegoAudioSampleRate(int value) {
        this.value = value;
    }

    public int value() {
        return value;
    }

    /**
     * Returns the constant whose hertz value matches exactly. For example, 44100 maps to
     * ZEGO_AUDIO_SAMPLE_RATE_44K, while 11025 matches nothing and returns null.
     */
    public static ZegoAudioSampleRate getZegoAudioSampleRate(int value) {
        for (ZegoAudioSampleRate item : ZegoAudioSampleRate.values()) {
            if (item.value == value) {
                return item;
            }
        }
        return null;
    }
}
