/*
 * Audio codec choices numbered 0 to 6 in declaration order; DEFAULT is 0 and is also
 * ZegoAudioConfig's default.
 */
package im.zego.zegoexpress.constants;

/**
 * 音频编码格式
 */
public enum ZegoAudioCodecID {
    DEFAULT(0),
    NORMAL(1),
    NORMAL2(2),
    NORMAL3(3),
    LOW(4),
    LOW2(5),
    LOW3(6);

    private int value;

    private ZegoAudioCodecID(int value) {
        this.value = value;
    }

    public int value() {
        return value;
    }
}
