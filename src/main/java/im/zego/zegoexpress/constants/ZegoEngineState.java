/*
 * Engine run states, START coded 0 and STOP coded 1.
 */
package im.zego.zegoexpress.constants;

/**
 * 引擎状态
 */
public enum ZegoEngineState {
    START(0),
    STOP(1);

    private int value;

    private ZegoEngineState(int value) {
        this.value = value;
    }

    public int value() {
        return value;
    }

    /**
     * Maps 0 or 1 back to a constant; any other code gives null.
     */
    public static ZegoEngineState getZegoEngineState(int value) {
        for (ZegoEngineState item : ZegoEngineState.values()) {
            if (item.value == value) {
                return item;
            }
        }
        return null;
    }
}
