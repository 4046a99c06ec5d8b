/*
 * Video buffer kinds 0 to 5; the custom capture and custom render configs both default to
 * RAW_DATA, which is 1.
 */
package im.zego.zegoexpress.constants;

/**
 * 视频缓冲区类型
 */
public enum ZegoVideoBufferType {
    UNKNOWN(0),
    RAW_DATA(1),
    ENCODED_DATA(2),
    GL_TEXTURE_2D(3),
    SURFACE_TEXTURE(4),
    GL_TEXTURE_EXTERNAL_OES(5);

    private int value;

    private ZegoVideoBufferType(int value) {
        this.value = value;
    }

    public int value() {
        return value;
    }
}
