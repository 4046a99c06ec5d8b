/*
 * Layer choices 0 to 2 for playing a stream; ZegoPlayerConfig holds one as videoLayer.
 */
package im.zego.zegoexpress.constants;

/**
 * 拉流视频分层
 */
public enum ZegoPlayerVideoLayer {
    AUTO(0),
    BASE(1),
    BASE_EXTEND(2);

    private int value;

    private ZegoPlayerVideoLayer(int value) {
        this.value = value;
    }

    public int value() {
        return value;
    }
}
