/*
 * A received barrage message, whose ID is a String, unlike the long ID of a broadcast.
 */
package im.zego.zegoexpress.entity;

/**
 * 弹幕消息
 */
public class ZegoBarrageMessageInfo {
    public String message;
    public String messageID;
    public long sendTime;
    public ZegoUser fromUser;
}
