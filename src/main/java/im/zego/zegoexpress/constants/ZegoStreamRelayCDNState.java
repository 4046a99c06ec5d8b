/*
 * Relay states 0 to 2, held in ZegoStreamRelayCDNInfo.state, with NO_RELAY as 0.
 */
package im.zego.zegoexpress.constants;

/**
 * 转推 CDN 状态
 */
public enum ZegoStreamRelayCDNState {
    NO_RELAY(0),
    RELAY_REQUESTING(1),
    RELAYING(2);

    private int value;

    private ZegoStreamRelayCDNState(int value) {
        this.value = value;
    }

    public int value() {
        return value;
    }
}
