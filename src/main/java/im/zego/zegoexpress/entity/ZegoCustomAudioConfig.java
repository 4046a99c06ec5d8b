/*
 * Custom audio settings, where sourceType defaults to CUSTOM.
 */
package im.zego.zegoexpress.entity;

import im.zego.zegoexpress.constants.ZegoAudioSourceType;

/**
 * 自定义音频配置
 */
public class ZegoCustomAudioConfig {
    public ZegoAudioSourceType sourceType = ZegoAudioSourceType.CUSTOM;
}
