/*
 * Mixer stop result, carrying only an error code.
 */
package im.zego.zegoexpress.callback;

/**
 * 结束混流结果回调
 */
public interface IZegoMixerStopCallback {
    void onMixerStopResult(int errorCode);
}
