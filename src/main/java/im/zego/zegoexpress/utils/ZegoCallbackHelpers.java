/*
 * Static helpers that take a stored handler plus event arguments and call the matching callback
 * with those arguments unchanged. Custom video capture and render handlers arrive as Object and
 * are cast to IZegoCustomVideoCaptureHandler or IZegoCustomVideoRenderHandler, so a handler of the
 * other kind throws ClassCastException. The event methods take an IZegoEventHandler that is
 * already typed. No method checks for null, so a null handler throws NullPointerException.
 */
package im.zego.zegoexpress.utils;

import im.zego.zegoexpress.callback.IZegoCustomVideoCaptureHandler;
import im.zego.zegoexpress.callback.IZegoCustomVideoRenderHandler;
import im.zego.zegoexpress.callback.IZegoEventHandler;
import im.zego.zegoexpress.constants.ZegoPublishChannel;
import im.zego.zegoexpress.constants.ZegoRemoteDeviceState;
import im.zego.zegoexpress.constants.ZegoVideoFlipMode;
import im.zego.zegoexpress.entity.ZegoVideoEncodedFrameParam;
import im.zego.zegoexpress.entity.ZegoVideoFrameParam;

import java.nio.ByteBuffer;

/**
 * 回调分发辅助方法, 将保存的回调对象转为对应类型后调用
 */
public class ZegoCallbackHelpers {

    public static void callCustomVideoCaptureOnStartMethod(Object handler, ZegoPublishChannel channel) {
        ((IZegoCustomVideoCaptureHandler) handler).onStart(channel);
    }

    public static void callCustomVideoCaptureOnStopMethod(Object handler, ZegoPublishChannel channel) {
        ((IZegoCustomVideoCaptureHandler) handler).onStop(channel);
    }

    /**
     * Width, height, fps and bitrate are forwarded in that order; the helper does not validate
     * them.
     */
    public static void callCustomVideoCaptureOnEncodedDataTrafficControlMethod(Object handler, int width, int height, int fps, int bitrate, ZegoPublishChannel channel) {
        ((IZegoCustomVideoCaptureHandler) handler).onEncodedDataTrafficControl(width, height, fps, bitrate, channel);
    }

    /**
     * The event-handler helpers need no cast because the parameter is already typed as
     * IZegoEventHandler.
     */
    public static void callOnPublisherCapturedVideoFirstFrameMethod(IZegoEventHandler handler, ZegoPublishChannel channel) {
        handler.onPublisherCapturedVideoFirstFrame(channel);
    }

    public static void callOnPublisherVideoSizeChangedMethod(IZegoEventHandler handler, int width, int height, ZegoPublishChannel channel) {
        handler.onPublisherVideoSizeChanged(width, height, channel);
    }

    public static void callOnPlayerRecvVideoFirstFrameMethod(IZegoEventHandler handler, String streamID) {
        handler.onPlayerRecvVideoFirstFrame(streamID);
    }

    public static void callOnPlayerRenderVideoFirstFrameMethod(IZegoEventHandler handler, String streamID) {
        handler.onPlayerRenderVideoFirstFrame(streamID);
    }

    public static void callOnPlayerVideoSizeChangedMethod(IZegoEventHandler handler, String streamID, int width, int height) {
        handler.onPlayerVideoSizeChanged(streamID, width, height);
    }

    public static void callOnRemoteCameraStateUpdateMethod(IZegoEventHandler handler, String streamID, ZegoRemoteDeviceState state) {
        handler.onRemoteCameraStateUpdate(streamID, state);
    }

    /**
     * The buffer and length arrays are passed on as the same objects, so the handler reads the
     * caller's buffers and any change it makes is visible to the caller.
     */
    public static void callCustomVideoRenderOnCapturedVideoFrameRawDataMethod(Object handler, ByteBuffer[] data, int[] dataLength, ZegoVideoFrameParam param, ZegoVideoFlipMode flipMode, ZegoPublishChannel channel) {
        ((IZegoCustomVideoRenderHandler) handler).onCapturedVideoFrameRawData(data, dataLength, param, flipMode, channel);
    }

    /**
     * Dispatches to onRemoteVideoFrameRawData, passing the stream ID where captured frames pass a
     * flip mode and channel.
     */
    public static void callCustomVideoRenderOnCustomVideoRenderRemoteFrameDataMethod(Object handler, ByteBuffer[] data, int[] dataLength, ZegoVideoFrameParam param, String streamID) {
        ((IZegoCustomVideoRenderHandler) handler).onRemoteVideoFrameRawData(data, dataLength, param, streamID);
    }

    /**
     * An encoded frame comes as one buffer and one length, together with the frame's reference
     * time in milliseconds.
     */
    public static void callCustomVideoRenderOnRemoteVideoFrameEncodedDataMethod(Object handler, ByteBuffer data, int dataLength, ZegoVideoEncodedFrameParam param, long referenceTimeMillisecond, String streamID) {
        ((IZegoCustomVideoRenderHandler) handler).onRemoteVideoFrameEncodedData(data, dataLength, param, referenceTimeMillisecond, streamID);
    }
}
