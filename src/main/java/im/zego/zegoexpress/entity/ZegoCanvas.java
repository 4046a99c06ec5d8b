/*
 * A render target held as an Object view; viewMode stays null and backgroundColor stays 0 unless
 * set after construction.
 */
package im.zego.zegoexpress.entity;

import im.zego.zegoexpress.constants.ZegoViewMode;

/**
 * 视频渲染画布
 */
public class ZegoCanvas {
    public Object view;
    public ZegoViewMode viewMode;
    public int backgroundColor;

    public ZegoCanvas(Object view) {
        this.view = view;
    }
}
