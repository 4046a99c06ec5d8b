/*
 * Render hooks with empty default bodies: raw frames from local capture, raw frames from remote
 * streams, and encoded remote frames.
 */
package im.zego.zegoexpress.callback;

import im.zego.zegoexpress.constants.ZegoPublishChannel;
import im.zego.zegoexpress.constants.ZegoVideoFlipMode;
import im.zego.zegoexpress.entity.ZegoVideoEncodedFrameParam;
import im.zego.zegoexpress.entity.ZegoVideoFrameParam;
import java.nio.ByteBuffer;

/**
 * 自定义视频渲染回调, 按需重写所需的方法
 */
public abstract class IZegoCustomVideoRenderHandler {
    /**
     * Buffers and lengths arrive as arrays, with the length for each buffer at the same index;
     * local frames also carry a flip mode and a publish channel.
     */
    public void onCapturedVideoFrameRawData(ByteBuffer[] data, int[] dataLength, ZegoVideoFrameParam param, ZegoVideoFlipMode flipMode, ZegoPublishChannel channel) {
    }

    public void onRemoteVideoFrameRawData(ByteBuffer[] data, int[] dataLength, ZegoVideoFrameParam param, String streamID) {
    }

    /**
     * Encoded frames come as one buffer, plus a reference time in milliseconds and the stream ID.
     */
    public void onRemoteVideoFrameEncodedData(ByteBuffer data, int dataLength, ZegoVideoEncodedFrameParam param, long referenceTimeMillisecond, String streamID) {
    }
}
