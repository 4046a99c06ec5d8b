/*
 * One key-value entry of room extra info, with the updating user and the update time.
 */
package im.zego.zegoexpress.entity;

/**
 * 房间附加信息
 */
public class ZegoRoomExtraInfo {
    public String key;
    public String value;
    public ZegoUser updateUser;
    public long updateTime;
}
