/*
 * Takes the expected data length and returns a ZegoAudioMixingData to mix.
 */
package im.zego.zegoexpress.callback;

import im.zego.zegoexpress.entity.ZegoAudioMixingData;

/**
 * 混音数据回调
 */
public interface IZegoAudioMixingHandler {
    ZegoAudioMixingData onAudioMixingCopyData(int expectedDataLength);
}
