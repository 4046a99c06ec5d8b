/*
 * Custom render settings that default to raw-data buffers in the RGB series, with
 * enableEngineRender false unless set.
 */
package im.zego.zegoexpress.entity;

import im.zego.zegoexpress.constants.ZegoVideoBufferType;
import im.zego.zegoexpress.constants.ZegoVideoFrameFormatSeries;

/**
 * 自定义视频渲染配置
 */
public class ZegoCustomVideoRenderConfig {
    public ZegoVideoBufferType bufferType = ZegoVideoBufferType.RAW_DATA;
    public ZegoVideoFrameFormatSeries frameFormatSeries = ZegoVideoFrameFormatSeries.RGB;
    public boolean enableEngineRender;
}
