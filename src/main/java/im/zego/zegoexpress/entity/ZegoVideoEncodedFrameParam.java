/*
 * Encoded frame description that defaults to AVCC, with a key-frame flag, rotation and size, and
 * an SEI buffer and its length that stay null and 0 until set.
 */
package im.zego.zegoexpress.entity;

import im.zego.zegoexpress.constants.ZegoVideoEncodedFrameFormat;
import java.nio.ByteBuffer;

/**
 * 编码视频帧参数
 */
public class ZegoVideoEncodedFrameParam {
    public ZegoVideoEncodedFrameFormat format = ZegoVideoEncodedFrameFormat.AVCC;
    public boolean isKeyFrame;
    public int rotation;
    public int width;
    public int height;
    public ByteBuffer SEIData;
    public int SEIDataLength;
}
