/*
 * Result of setting room extra info, carrying only an error code.
 */
package im.zego.zegoexpress.callback;

/**
 * 设置房间附加信息结果回调
 */
public interface IZegoRoomSetRoomExtraInfoCallback {
    void onRoomSetRoomExtraInfoResult(int errorCode);
}
