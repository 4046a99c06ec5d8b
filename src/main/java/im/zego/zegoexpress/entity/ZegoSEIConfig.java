/*
 * SEI settings, where type defaults to ZEGO_DEFINED.
 */
package im.zego.zegoexpress.entity;

import im.zego.zegoexpress.constants.ZegoSEIType;

/**
 * SEI 配置
 */
public class ZegoSEIConfig {
    public ZegoSEIType type = ZegoSEIType.ZEGO_DEFINED;
}
