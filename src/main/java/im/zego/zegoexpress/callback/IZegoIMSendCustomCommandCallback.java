/*
 * Result of sending a custom command, carrying only an error code.
 */
package im.zego.zegoexpress.callback;

/**
 * 发送自定义信令结果回调
 */
public interface IZegoIMSendCustomCommandCallback {
    void onIMSendCustomCommandResult(int errorCode);
}
