/*
 * Voice changer setting holding a single pitch float, 0.0 until set.
 */
package im.zego.zegoexpress.entity;

/**
 * 变声参数
 */
public class ZegoVoiceChangerParam {
    public float pitch;
}
