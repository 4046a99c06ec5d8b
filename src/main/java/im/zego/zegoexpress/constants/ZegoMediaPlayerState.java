/*
 * Media player states 0 to 3, numbered the same way as ZegoAudioEffectPlayState.
 */
package im.zego.zegoexpress.constants;

/**
 * 播放器状态
 */
public enum ZegoMediaPlayerState {
    NO_PLAY(0),
    PLAYING(1),
    PAUSING(2),
    PLAY_ENDED(3);

    private int value;

    private ZegoMediaPlayerState(int value) {
        this.value = value;
    }

    public int value() {
        return value;
    }
}
