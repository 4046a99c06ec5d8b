/*
 * Kind of list change in update callbacks: ADD is 0, DELETE is 1.
 */
package im.zego.zegoexpress.constants;

/**
 * 更新类型
 */
public enum ZegoUpdateType {
    ADD(0),
    DELETE(1);

    private int value;

    private ZegoUpdateType(int value) {
        this.value = value;
    }

    public int value() {
        return value;
    }
}
