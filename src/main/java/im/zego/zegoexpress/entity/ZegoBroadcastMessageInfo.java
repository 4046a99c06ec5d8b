/*
 * A received broadcast message with a long ID, its send time and the sender.
 */
package im.zego.zegoexpress.entity;

/**
 * 广播消息
 */
public class ZegoBroadcastMessageInfo {
    public String message;
    public long messageID;
    public long sendTime;
    public ZegoUser fromUser;
}
