/*
 * Single-method callback that receives the error code of a loadResource request.
 */
package im.zego.zegoexpress.callback;

/**
 * 音效播放器加载资源结果回调
 */
public interface IZegoAudioEffectPlayerLoadResourceCallback {
    void onLoadResourceCallback(int errorCode);
}
