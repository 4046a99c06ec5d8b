/*
 * Play states, coded 0 to 2 from idle through requesting to playing.
 */
package im.zego.zegoexpress.constants;

/**
 * 拉流状态
 */
public enum ZegoPlayerState {
    NO_PLAY(0),
    PLAY_REQUESTING(1),
    PLAYING(2);

    private int value;

    private ZegoPlayerState(int value) {
        this.value = value;
    }

    public int value() {
        return value;
    }
}
