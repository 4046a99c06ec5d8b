/*
 * Modes for sending below the minimum video bitrate: NO_VIDEO is 0 and ULTRA_LOW_FPS is 1.
 */
package im.zego.zegoexpress.constants;

/**
 * 低于最低码率时的视频发送模式
 */
public enum ZegoTrafficControlMinVideoBitrateMode {
    NO_VIDEO(0),
    ULTRA_LOW_FPS(1);

    private int value;

    private ZegoTrafficControlMinVideoBitrateMode(int value) {
        this.value = value;
    }

    public int value() {
        return value;
    }
}
