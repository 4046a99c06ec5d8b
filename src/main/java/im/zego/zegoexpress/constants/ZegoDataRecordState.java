/*
 * Recording states 0 to 2, with a lookup from an int back to its constant.
 */
package im.zego.zegoexpress.constants;

/**
 * 数据录制状态
 */
public enum ZegoDataRecordState {
    NO_RECORD(0),
    RECORDING(1),
    SUCCESS(2);

    private int value;

    private ZegoDataRecordState(int value) {
        this.value = value;
    }

    public int value() {
        return value;
    }

    /**
     * Scans values() in declaration order; 2 yields SUCCESS, while an int that no constant
     * carries, such as 3, yields null.
     */
    public static ZegoDataRecordState getZegoDataRecordState(int value) {
        for (ZegoDataRecordState item : ZegoDataRecordState.values()) {
            if (item.value == value) {
                return item;
            }
        }
        return null;
    }
}
