/*
 * A publish quality snapshot: send fps and kbps for each media, plus rtt and loss rate.
 */
package im.zego.zegoexpress.entity;

/**
 * 推流质量
 */
public class ZegoPublishStreamQuality {
    public double videoSendFPS;
    public double videoKBPS;
    public double audioSendFPS;
    public double audioKBPS;
    public int rtt;
    public double packetLostRate;
}
