/*
 * A watermark image URL and its layout rectangle, both set by the only constructor.
 */
package im.zego.zegoexpress.entity;

import android.graphics.Rect;

/**
 * 水印
 */
public class ZegoWatermark {
    public String imageURL;
    public Rect layout;

    public ZegoWatermark(String imageURL, Rect layout) {
        this.imageURL = imageURL;
        this.layout = layout;
    }
}
