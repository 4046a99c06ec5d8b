/*
 * Custom capture settings, where the buffer type defaults to RAW_DATA.
 */
package im.zego.zegoexpress.entity;

import im.zego.zegoexpress.constants.ZegoVideoBufferType;

/**
 * 自定义视频采集配置
 */
public class ZegoCustomVideoCaptureConfig {
    public ZegoVideoBufferType bufferType = ZegoVideoBufferType.RAW_DATA;
}
