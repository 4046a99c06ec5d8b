/*
 * Receives play-state, seek and load-resource results keyed by a player instance index and relays
 * each one to the Java listener registered for that instance. Each method logs at INFO when the
 * error code is zero and at ERROR otherwise. It then scans
 * ZegoAudioEffectPlayerInternalImpl.audioEffectPlayerToIdxAndEventhandler for the entry whose
 * kAudioEffectPlayerIdx equals the incoming index. The listener call is posted to mUIHandler, so
 * it runs on that handler's thread and not on the calling thread. Seek and load callbacks are
 * one-shot: each is looked up by sequence number and removed from its per-player map after it has
 * run.
 */
package im.zego.zegoexpress.internal;

import im.zego.zegoexpress.ZegoAudioEffectPlayer;
import im.zego.zegoexpress.callback.IZegoAudioEffectPlayerEventHandler;
import im.zego.zegoexpress.callback.IZegoAudioEffectPlayerLoadResourceCallback;
import im.zego.zegoexpress.callback.IZegoAudioEffectPlayerSeekToCallback;
import im.zego.zegoexpress.constants.ZegoAudioEffectPlayState;
import im.zego.zegoexpress.utils.ZegoDebugLevel;

import java.util.Map;

/**
 * Silences unused-member warnings for the static callback methods below.
 */
@SuppressWarnings("unused")
class ZegoAudioEffectPlayerJniCallback {

    /**
     * Forwards the player object taken from the map key, together with the effect id, the
     * converted state and the error code, so the listener learns which player the update belongs
     * to.
     */
    public static void onAudioEffectPlayerPlayStateUpdate(final int audio_effect_id, int state, final int error_code, int instance_index) {
        ZegoExpressEngineInternalImpl.printDebugInfo(
                error_code == 0 ? ZegoDebugLevel.INFO : ZegoDebugLevel.ERROR,
                ZegoExpressEngineInternalImpl.ZegoInnerModule.AUDIO_EFFECT_PLAYER,
                "audio effect player onAudioEffectPlayerPlayStateUpdate",
                error_code
        );

        // state is an ordinal into ZegoAudioEffectPlayState.values(), so 0 maps to the first
        // declared constant and 1 to the second; a value outside that range throws
        // ArrayIndexOutOfBoundsException before any listener is reached.
        final ZegoAudioEffectPlayState zegoAudioEffectPlayerState = ZegoAudioEffectPlayState.values()[state];
        for (final Map.Entry<ZegoAudioEffectPlayer, ZegoAudioEffectPlayerInternalImpl.IdxAndHandler> item : ZegoAudioEffectPlayerInternalImpl.audioEffectPlayerToIdxAndEventhandler.entrySet()) {
            if (item.getValue().kAudioEffectPlayerIdx == instance_index) {
                final IZegoAudioEffectPlayerEventHandler iZegoAudioEffectPlayerEventHandler = item.getValue().eventHandler;
                // A matching player with no event handler ends the whole method, not just this
                // iteration, so no later entry with the same index is visited.
                if (iZegoAudioEffectPlayerEventHandler == null) {
                    return;
                }
                // Posting defers the listener call to mUIHandler's thread; the final locals and
                // the captured entry supply the values when the runnable eventually runs.
                ZegoAudioEffectPlayerInternalImpl.mUIHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        iZegoAudioEffectPlayerEventHandler.onAudioEffectPlayStateUpdate(item.getKey(), audio_effect_id, zegoAudioEffectPlayerState, error_code);
                    }
                });
            }
        }
    }

    public static void onSeekToTimeCallback(final int seq, final int idx, final int errorcode) {
        // Holds the ZegoAudioEffectPlayerInternalImpl class lock while reading the player map and
        // the per-player callback table; the posted runnable itself does not take this lock.
        synchronized (ZegoAudioEffectPlayerInternalImpl.class) {
            ZegoExpressEngineInternalImpl.printDebugInfo(
                    errorcode == 0 ? ZegoDebugLevel.INFO : ZegoDebugLevel.ERROR,
                    ZegoExpressEngineInternalImpl.ZegoInnerModule.AUDIO_EFFECT_PLAYER,
                    "audio effect player onSeekToTimeCallback",
                    errorcode
            );

            for (final Map.Entry<ZegoAudioEffectPlayer, ZegoAudioEffectPlayerInternalImpl.IdxAndHandler> item : ZegoAudioEffectPlayerInternalImpl.audioEffectPlayerToIdxAndEventhandler.entrySet()) {
                if (item.getValue().kAudioEffectPlayerIdx == idx) {
                    // seq selects one pending seek request of this player; for example, seq 5
                    // arriving with idx 2 fires the callback stored under key 5 for the player
                    // whose index is 2 and leaves that player's other pending seeks untouched.
                    final IZegoAudioEffectPlayerSeekToCallback seekToTimeCallback = item.getValue().seekToTimeCallbackHashMap.get(seq);

                    // If no callback is stored under seq, for instance because it was already
                    // delivered and removed, the method returns without posting anything.
                    if (seekToTimeCallback == null) {
                        return;
                    }
                    ZegoAudioEffectPlayerInternalImpl.mUIHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            seekToTimeCallback.onSeekToCallback(errorcode);
                            // Removal happens inside the runnable after the callback, so the entry
                            // stays in the map until the handler thread reaches it.
                            item.getValue().seekToTimeCallbackHashMap.remove(seq);
                        }
                    });
                }
            }
        }
    }

    /**
     * Follows the same flow as onSeekToTimeCallback but reads loadResourceCallbackHashMap, so the
     * same seq value used for a seek and for a load does not collide.
     */
    public static void onLoadResourceCallback(final int seq, final int idx,final int errorcode){
        synchronized (ZegoAudioEffectPlayerInternalImpl.class) {
            ZegoExpressEngineInternalImpl.printDebugInfo(
                    errorcode == 0 ? ZegoDebugLevel.INFO : ZegoDebugLevel.ERROR,
                    ZegoExpressEngineInternalImpl.ZegoInnerModule.AUDIO_EFFECT_PLAYER,
                    "audio effect player onLoadResourceCallback",
                    errorcode
            );

            for (final Map.Entry<ZegoAudioEffectPlayer, ZegoAudioEffectPlayerInternalImpl.IdxAndHandler> item : ZegoAudioEffectPlayerInternalImpl.audioEffectPlayerToIdxAndEventhandler.entrySet()) {
                if (item.getValue().kAudioEffectPlayerIdx == idx) {
                    final IZegoAudioEffectPlayerLoadResourceCallback iZegoAudioEffectPlayerLoadResourceCallback =
                            item.getValue().loadResourceCallbackHashMap.get(seq);
                    if(iZegoAudioEffectPlayerLoadResourceCallback == null){
                        return;
                    }
                    ZegoAudioEffectPlayerInternalImpl.mUIHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            iZegoAudioEffectPlayerLoadResourceCallback.onLoadResourceCallback(errorcode);
                            // The entry is removed only after the listener returns; if
                            // onLoadResourceCallback throws, it stays in the map.
                            item.getValue().loadResourceCallbackHashMap.remove(seq);
                        }
                    });
                }
            }
        }
    }
}
