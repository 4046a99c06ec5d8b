/*
 * Result of fetching a reliable message: an error code, the room ID and the ZegoReliableMessage.
 */
package im.zego.zegoexpress.callback;

import im.zego.zegoexpress.entity.ZegoReliableMessage;

/**
 * 拉取可靠消息结果回调
 */
public interface IZegoRoomGetReliableMessageCallback {
    void onRoomGetReliableMessageResult(int errorCode, String roomID, ZegoReliableMessage message);
}
