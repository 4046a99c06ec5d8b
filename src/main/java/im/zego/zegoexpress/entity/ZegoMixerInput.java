/*
 * One mixer input: a stream ID and its layout rectangle.
 */
package im.zego.zegoexpress.entity;

import android.graphics.Rect;

/**
 * 混流输入
 */
public class ZegoMixerInput {
    public String streamID;
    public Rect layout;
}
