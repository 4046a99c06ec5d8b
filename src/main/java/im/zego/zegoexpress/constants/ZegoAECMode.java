/*
 * Echo cancellation modes, each carrying the int that value() returns; AGGRESSIVE is 0.
 */
package im.zego.zegoexpress.constants;

/**
 * 回声消除模式
 */
public enum ZegoAECMode {
    AGGRESSIVE(0),
    MEDIUM(1),
    SOFT(2);

    private int value;

    private ZegoAECMode(int value) {
        this.value = value;
    }

    public int value() {
        return value;
    }
}
