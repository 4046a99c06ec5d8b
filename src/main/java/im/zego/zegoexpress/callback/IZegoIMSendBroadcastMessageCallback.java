/*
 * Result of a broadcast send; unlike a barrage send, the message ID here is a long.
 */
package im.zego.zegoexpress.callback;

/**
 * 发送广播消息结果回调
 */
public interface IZegoIMSendBroadcastMessageCallback {
    void onIMSendBroadcastMessageResult(int errorCode, long messageID);
}
