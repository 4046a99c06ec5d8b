/*
 * Echo settings: two gains, a delay count, and delay and decay arrays that are null until set.
 */
package im.zego.zegoexpress.entity;

/**
 * 混响回声参数
 */
public class ZegoReverbEchoParam {
    public float inGain;
    public float outGain;
    public int numDelays;
    public int[] delay;
    public float[] decay;
}
