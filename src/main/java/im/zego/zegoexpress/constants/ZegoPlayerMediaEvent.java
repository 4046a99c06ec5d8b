/*
 * Playback break and resume events for audio and video, coded 0 to 3.
 */
package im.zego.zegoexpress.constants;

/**
 * 拉流媒体事件
 */
public enum ZegoPlayerMediaEvent {
    AUDIO_BREAK_OCCUR(0),
    AUDIO_BREAK_RESUME(1),
    VIDEO_BREAK_OCCUR(2),
    VIDEO_BREAK_RESUME(3);

    private int value;

    private ZegoPlayerMediaEvent(int value) {
        this.value = value;
    }

    public int value() {
        return value;
    }
}
