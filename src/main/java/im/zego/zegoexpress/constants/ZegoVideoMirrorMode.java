/*
 * Mirror modes numbered 0 to 3 as declared, so NO_MIRROR is 2 and ONLY_PUBLISH_MIRROR is 3.
 */
package im.zego.zegoexpress.constants;

/**
 * 视频镜像模式
 */
public enum ZegoVideoMirrorMode {
    ONLY_PREVIEW_MIRROR(0),
    BOTH_MIRROR(1),
    NO_MIRROR(2),
    ONLY_PUBLISH_MIRROR(3);

    private int value;

    private ZegoVideoMirrorMode(int value) {
        this.value = value;
    }

    public int value() {
        return value;
    }
}
