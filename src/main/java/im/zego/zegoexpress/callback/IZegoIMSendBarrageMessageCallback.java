/*
 * Result of a barrage send: an error code and a String message ID.
 */
package im.zego.zegoexpress.callback;

/**
 * 发送弹幕消息结果回调
 */
public interface IZegoIMSendBarrageMessageCallback {
    void onIMSendBarrageMessageResult(int errorCode, String messageID);
}
