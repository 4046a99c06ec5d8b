/*
 * Audio channel layouts, each with a fixed integer code: 0 unknown, 1 mono, 2 stereo.
 */
package im.zego.zegoexpress.constants;

/**
 * 音频声道
 */
public enum ZegoAudioChannel {
    UNKNOWN(0),
    MONO(1),
    STEREO(2);

    private int value;

    private ZegoAudioChannel(int value) {
        this.value = value;
    }

    public int value() {
        return value;
    }

    /**
     * Scans all constants for a matching code, so 2 gives STEREO, while an unlisted code such as 3
     * gives null.
     */
    public static ZegoAudioChannel getZegoAudioChannel(int value) {
        for (ZegoAudioChannel item : ZegoAudioChannel.values()) {
            if (item.value == value) {
                return item;
            }
        }
        return null;
    }
}
