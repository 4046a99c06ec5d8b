/*
 * A reliable message with its type, content, latest sequence, updating user and update time.
 */
package im.zego.zegoexpress.entity;

/**
 * 可靠消息
 */
public class ZegoReliableMessage {
    public String type;
    public String content;
    public int latestSeq;
    public ZegoUser updateUser;
    public long updateTime;
}
