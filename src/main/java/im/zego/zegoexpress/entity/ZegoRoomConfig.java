/*
 * Room login options, where maxMemberCount is 0 and isUserStatusNotify is false unless set.
 */
package im.zego.zegoexpress.entity;

/**
 * 房间高级配置
 */
public class ZegoRoomConfig {
    public int maxMemberCount;
    public boolean isUserStatusNotify;
    public String token = "";
}
