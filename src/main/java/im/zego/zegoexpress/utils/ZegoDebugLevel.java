/*
 * Two debug log levels, INFO (0) and ERROR (1); value() returns that number.
 */
package im.zego.zegoexpress.utils;

/**
 * 调试信息级别
 */
public enum ZegoDebugLevel {
    INFO(0),
    ERROR(1);

    private int value;

    private ZegoDebugLevel(int value) {
        this.value = value;
    }

    public int value() {
        return value;
    }
}
