/*
 * A stream: the owning user, the stream ID and an extra info string.
 */
package im.zego.zegoexpress.entity;

/**
 * 流对象
 */
public class ZegoStream {
    public ZegoUser user;
    public String streamID;
    public String extraInfo;
}
