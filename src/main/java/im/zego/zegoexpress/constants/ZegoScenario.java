/*
 * Engine scenarios 0 to 2; the quick start passes GENERAL, which is 0, to createEngine.
 */
package im.zego.zegoexpress.constants;

/**
 * 应用场景
 */
public enum ZegoScenario {
    GENERAL(0),
    COMMUNICATION(1),
    LIVE(2);

    private int value;

    private ZegoScenario(int value) {
        this.value = value;
    }

    public int value() {
        return value;
    }
}
