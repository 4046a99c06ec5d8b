/*
 * Publish states, coded 0 to 2 from idle through requesting to publishing.
 */
package im.zego.zegoexpress.constants;

/**
 * 推流状态
 */
public enum ZegoPublisherState {
    NO_PUBLISH(0),
    PUBLISH_REQUESTING(1),
    PUBLISHING(2);

    private int value;

    private ZegoPublisherState(int value) {
        this.value = value;
    }

    public int value() {
        return value;
    }
}
