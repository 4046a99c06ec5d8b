/*
 * Advanced engine settings: each instance gets a fresh ZegoLogConfig and an empty advancedConfig
 * map, while the custom capture and render configs stay null until set.
 */
package im.zego.zegoexpress.entity;

import java.util.HashMap;

/**
 * 引擎高级配置
 */
public class ZegoEngineConfig {
    public ZegoLogConfig logConfig = new ZegoLogConfig();
    public ZegoCustomVideoCaptureConfig customVideoCaptureMainConfig;
    public ZegoCustomVideoCaptureConfig customVideoCaptureAuxConfig;
    public ZegoCustomVideoRenderConfig customVideoRenderConfig;
    public HashMap<String, String> advancedConfig = new HashMap<String, String>();
}
