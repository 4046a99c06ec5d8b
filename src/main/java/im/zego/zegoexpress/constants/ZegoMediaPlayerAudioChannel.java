/*
 * Player channel choices through value(): LEFT is 0, RIGHT is 1 and ALL is 2.
 */
package im.zego.zegoexpress.constants;

/**
 * 播放器声道
 */
public enum ZegoMediaPlayerAudioChannel {
    LEFT(0),
    RIGHT(1),
    ALL(2);

    private int value;

    private ZegoMediaPlayerAudioChannel(int value) {
        this.value = value;
    }

    public int value() {
        return value;
    }
}
