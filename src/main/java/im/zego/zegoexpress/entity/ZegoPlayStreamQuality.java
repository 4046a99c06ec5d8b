/*
 * A playback quality snapshot: receive fps and kbps for video and audio, plus rtt, loss rate and
 * delay.
 */
package im.zego.zegoexpress.entity;

/**
 * 拉流质量
 */
public class ZegoPlayStreamQuality {
    public double videoRecvFPS;
    public double videoKBPS;
    public double audioRecvFPS;
    public double audioKBPS;
    public int rtt;
    public double packetLostRate;
    public int delay;
}
