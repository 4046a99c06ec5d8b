/*
 * Single-method callback that receives the error code of a seekTo request.
 */
package im.zego.zegoexpress.callback;

/**
 * 音效播放器 seekTo 结果回调
 */
public interface IZegoAudioEffectPlayerSeekToCallback {
    void onSeekToCallback(int errorCode);
}
