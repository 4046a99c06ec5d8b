/*
 * Publish channels MAIN (0) and AUX (1), with a lookup from an int back to its constant.
 */
package im.zego.zegoexpress.constants;

/**
 * 推流通道
 */
public enum ZegoPublishChannel {
    MAIN(0),
    AUX(1);

    private int value;

    private ZegoPublishChannel(int value) {
        this.value = value;
    }

    public int value() {
        return value;
    }

    /**
     * Returns MAIN for 0 and AUX for 1; any other int, such as 2, gives null.
     */
    public static ZegoPublishChannel getZegoPublishChannel(int value) {
        for (ZegoPublishChannel item : ZegoPublishChannel.values()) {
            if (item.value == value) {
                return item;
            }
        }
        return null;
    }
}
