/*
 * Ten advanced reverb parameters, nine floats and the wetOnly flag, all zero or false until set.
 */
package im.zego.zegoexpress.entity;

/**
 * 高级混响参数
 */
public class ZegoReverbAdvancedParam {
    public float roomSize;
    public float reverberance;
    public float damping;
    public boolean wetOnly;
    public float wetGain;
    public float dryGain;
    public float toneLow;
    public float toneHigh;
    public float preDelay;
    public float stereoWidth;
}
