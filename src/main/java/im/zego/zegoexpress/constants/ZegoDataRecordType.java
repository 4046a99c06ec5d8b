/*
 * Kinds of data recording, coded 0 to 3 in declaration order.
 */
package im.zego.zegoexpress.constants;

/**
 * 数据录制类型
 */
public enum ZegoDataRecordType {
    DEFAULT(0),
    ONLY_AUDIO(1),
    ONLY_VIDEO(2),
    AUDIO_AND_VIDEO(3);

    private int value;

    private ZegoDataRecordType(int value) {
        this.value = value;
    }

    public int value() {
        return value;
    }

    /**
     * Looks a code up by a linear scan; a code outside 0 to 3 returns null instead of throwing.
     */
    public static ZegoDataRecordType getZegoDataRecordType(int value) {
        for (ZegoDataRecordType item : ZegoDataRecordType.values()) {
            if (item.value == value) {
                return item;
            }
        }
        return null;
    }
}
