/*
 * No-argument callback that destroyEngine takes, passed as a lambda in the quick start example.
 */
package im.zego.zegoexpress.callback;

/**
 * 销毁引擎完成回调
 */
public interface IZegoDestroyCompletionCallback {
    void onDestroyCompletion();
}
