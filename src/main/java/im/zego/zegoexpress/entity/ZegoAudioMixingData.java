/*
 * One block of mixing audio: the buffer, its valid byte count and its format.
 */
package im.zego.zegoexpress.entity;

import java.nio.ByteBuffer;

/**
 * 混音数据
 */
public class ZegoAudioMixingData {
    public ByteBuffer audioData;
    public int audioDataLength;
    public ZegoAudioFrameParam param = new ZegoAudioFrameParam();
}
