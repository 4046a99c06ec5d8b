/*
 * Event hook for an audio effect player with an empty default body; it receives the player, the
 * effect ID, the new ZegoAudioEffectPlayState and an error code.
 */
package im.zego.zegoexpress.callback;

import im.zego.zegoexpress.ZegoAudioEffectPlayer;
import im.zego.zegoexpress.constants.ZegoAudioEffectPlayState;

/**
 * 音效播放器事件回调, 按需重写所需的方法
 */
public abstract class IZegoAudioEffectPlayerEventHandler {
    public void onAudioEffectPlayStateUpdate(ZegoAudioEffectPlayer audioEffectPlayer, int audioEffectID, ZegoAudioEffectPlayState state, int errorCode) {
    }
}
