/*
 * Send result with an error code, the room ID, the message type and the latest sequence number.
 */
package im.zego.zegoexpress.callback;

/**
 * 发送可靠消息结果回调
 */
public interface IZegoRoomSendReliableMessageCallback {
    void onRoomSendReliableMessageResult(int errorCode, String roomID, String msgType, int latestSeq);
}
