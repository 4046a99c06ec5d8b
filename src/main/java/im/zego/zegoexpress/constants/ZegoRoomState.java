/*
 * Room connection states, coded 0 to 2 from disconnected to connected.
 */
package im.zego.zegoexpress.constants;

/**
 * 房间状态
 */
public enum ZegoRoomState {
    DISCONNECTED(0),
    CONNECTING(1),
    CONNECTED(2);

    private int value;

    private ZegoRoomState(int value) {
        this.value = value;
    }

    public int value() {
        return value;
    }
}
