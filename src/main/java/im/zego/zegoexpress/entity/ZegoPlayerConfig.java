/*
 * Player options, where videoLayer and cdnConfig stay null until set.
 */
package im.zego.zegoexpress.entity;

import im.zego.zegoexpress.constants.ZegoPlayerVideoLayer;

/**
 * 拉流高级配置
 */
public class ZegoPlayerConfig {
    public ZegoPlayerVideoLayer videoLayer;
    public ZegoCDNConfig cdnConfig;
}
