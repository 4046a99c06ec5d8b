/*
 * Audio frame hooks with empty default bodies, so a subclass overrides just the ones it needs;
 * each hook gets the buffer, its length and a ZegoAudioFrameParam.
 */
package im.zego.zegoexpress.callback;

import im.zego.zegoexpress.entity.ZegoAudioFrameParam;
import java.nio.ByteBuffer;

/**
 * 音频数据回调, 按需重写所需的方法
 */
public abstract class IZegoAudioDataHandler {
    public void onCapturedAudioData(ByteBuffer data, int dataLength, ZegoAudioFrameParam param) {
    }

    public void onPlaybackAudioData(ByteBuffer data, int dataLength, ZegoAudioFrameParam param) {
    }

    public void onMixedAudioData(ByteBuffer data, int dataLength, ZegoAudioFrameParam param) {
    }

    public void onRemoteAudioData(ByteBuffer data, int dataLength, ZegoAudioFrameParam param) {
    }

    /**
     * Only this hook also names the stream the frame belongs to.
     */
    public void onPlayerAudioData(ByteBuffer data, int dataLength, ZegoAudioFrameParam param, String streamID) {
    }
}
