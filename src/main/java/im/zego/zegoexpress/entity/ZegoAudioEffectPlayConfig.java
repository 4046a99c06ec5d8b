/*
 * Effect play options: playCount defaults to 1 and isPublishOut to false.
 */
package im.zego.zegoexpress.entity;

/**
 * 音效播放配置
 */
public class ZegoAudioEffectPlayConfig {
    public int playCount = 1;
    public boolean isPublishOut;
}
