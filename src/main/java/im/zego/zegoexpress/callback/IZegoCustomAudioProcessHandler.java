/*
 * Hooks with empty default bodies for captured and remote audio frames; override only those
 * needed, and the remote hook also gets the stream ID.
 */
package im.zego.zegoexpress.callback;

import im.zego.zegoexpress.entity.ZegoAudioFrameParam;
import java.nio.ByteBuffer;

/**
 * 自定义音频处理回调, 按需重写所需的方法
 */
public abstract class IZegoCustomAudioProcessHandler {
    public void onProcessCapturedAudioData(ByteBuffer data, int dataLength, ZegoAudioFrameParam param) {
    }

    public void onProcessRemoteAudioData(ByteBuffer data, int dataLength, ZegoAudioFrameParam param, String streamID) {
    }
}
