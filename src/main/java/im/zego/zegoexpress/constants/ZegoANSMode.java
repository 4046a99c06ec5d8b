/*
 * Noise suppression modes, numbered in the opposite order to ZegoAECMode, so AGGRESSIVE is 2 here.
 */
package im.zego.zegoexpress.constants;

/**
 * 音频噪声抑制模式
 */
public enum ZegoANSMode {
    SOFT(0),
    MEDIUM(1),
    AGGRESSIVE(2);

    private int value;

    private ZegoANSMode(int value) {
        this.value = value;
    }

    public int value() {
        return value;
    }
}
