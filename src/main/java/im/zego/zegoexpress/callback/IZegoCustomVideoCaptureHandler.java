/*
 * Hooks with empty default bodies for custom capture start and stop per publish channel, plus one
 * that gets width, height, fps and bitrate.
 */
package im.zego.zegoexpress.callback;

import im.zego.zegoexpress.constants.ZegoPublishChannel;

/**
 * 自定义视频采集回调, 按需重写所需的方法
 */
public abstract class IZegoCustomVideoCaptureHandler {
    public void onStart(ZegoPublishChannel channel) {
    }

    public void onStop(ZegoPublishChannel channel) {
    }

    public void onEncodedDataTrafficControl(int width, int height, int fps, int bitrate, ZegoPublishChannel channel) {
    }
}
