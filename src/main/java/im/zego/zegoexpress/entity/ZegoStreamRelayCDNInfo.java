/*
 * Relay status of one CDN URL, with its state and the time of that state.
 */
package im.zego.zegoexpress.entity;

import im.zego.zegoexpress.constants.ZegoStreamRelayCDNState;

/**
 * 转推 CDN 信息
 */
public class ZegoStreamRelayCDNInfo {
    public String url;
    public ZegoStreamRelayCDNState state;
    public long stateTime;
}
