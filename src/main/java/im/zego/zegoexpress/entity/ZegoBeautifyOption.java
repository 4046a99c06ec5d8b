/*
 * Three beautify factors as doubles, each 0.0 until set.
 */
package im.zego.zegoexpress.entity;

/**
 * 美颜参数
 */
public class ZegoBeautifyOption {
    public double polishStep;
    public double whitenFactor;
    public double sharpenFactor;
}
