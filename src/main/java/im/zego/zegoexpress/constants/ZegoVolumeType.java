/*
 * Volume types exposed through value(): LOCAL is 0 and REMOTE is 1.
 */
package im.zego.zegoexpress.constants;

/**
 * 音量类型
 */
public enum ZegoVolumeType {
    LOCAL(0),
    REMOTE(1);

    private int value;

    private ZegoVolumeType(int value) {
        this.value = value;
    }

    public int value() {
        return value;
    }
}
