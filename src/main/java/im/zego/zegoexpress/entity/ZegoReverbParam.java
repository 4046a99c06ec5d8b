/*
 * Basic reverb parameters: four floats, each 0.0 until set.
 */
package im.zego.zegoexpress.entity;

/**
 * 混响参数
 */
public class ZegoReverbParam {
    public float roomSize;
    public float reverberance;
    public float damping;
    public float dryWetRatio;
}
