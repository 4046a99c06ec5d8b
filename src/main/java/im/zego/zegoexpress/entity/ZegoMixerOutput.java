/*
 * One mixer output, identified only by its target string.
 */
package im.zego.zegoexpress.entity;

/**
 * 混流输出
 */
public class ZegoMixerOutput {
    public String target;
}
