/*
 * Effect play states 0 to 3, delivered to onAudioEffectPlayStateUpdate of the effect player's
 * event handler.
 */
package im.zego.zegoexpress.constants;

/**
 * 音效播放状态
 */
public enum ZegoAudioEffectPlayState {
    NO_PLAY(0),
    PLAYING(1),
    PAUSING(2),
    PLAY_ENDED(3);

    private int value;

    private ZegoAudioEffectPlayState(int value) {
        this.value = value;
    }

    public int value() {
        return value;
    }
}
