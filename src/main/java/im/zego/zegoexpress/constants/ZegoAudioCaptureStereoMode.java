/*
 * Stereo capture modes mapped to the ints 0 to 2 through value(), with NONE as 0.
 */
package im.zego.zegoexpress.constants;

/**
 * 音频采集立体声模式
 */
public enum ZegoAudioCaptureStereoMode {
    NONE(0),
    ALWAYS(1),
    ADAPTIVE(2);

    private int value;

    private ZegoAudioCaptureStereoMode(int value) {
        this.value = value;
    }

    public int value() {
        return value;
    }
}
