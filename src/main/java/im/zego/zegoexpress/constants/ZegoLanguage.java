/*
 * Two languages exposed through value(): ENGLISH is 0 and CHINESE is 1.
 */
package im.zego.zegoexpress.constants;

/**
 * 语言
 */
public enum ZegoLanguage {
    ENGLISH(0),
    CHINESE(1);

    private int value;

    private ZegoLanguage(int value) {
        this.value = value;
    }

    public int value() {
        return value;
    }
}
