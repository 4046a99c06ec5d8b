/*
 * SEI kinds 0 and 1; ZegoSEIConfig defaults to ZEGO_DEFINED, which is 0.
 */
package im.zego.zegoexpress.constants;

/**
 * SEI 类型
 */
public enum ZegoSEIType {
    ZEGO_DEFINED(0),
    USER_UNREGISTER(1);

    private int value;

    private ZegoSEIType(int value) {
        this.value = value;
    }

    public int value() {
        return value;
    }
}
