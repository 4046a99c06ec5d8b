/*
 * Wraps a native audio effect player that is known by an int index. createAudioEffectPlayer gets
 * an index from JNI, builds the wrapper and registers an IdxAndHandler for it in the shared static
 * map; destroyAudioEffectPlayer removes that entry before it frees the native player. Most methods
 * pass idx and their arguments straight to ZegoAudioEffectPlayerJniAPI and log the int result.
 * seekTo and loadResource instead get a sequence number back and file the caller's callback under
 * it in the player's entry. The event handler lives in the same entry, so after destroy,
 * setEventHandler and callback filing do nothing.
 */
package im.zego.zegoexpress.internal;

import android.os.Handler;
import android.os.Looper;

import im.zego.zegoexpress.ZegoAudioEffectPlayer;
import im.zego.zegoexpress.callback.IZegoAudioEffectPlayerEventHandler;
import im.zego.zegoexpress.callback.IZegoAudioEffectPlayerLoadResourceCallback;
import im.zego.zegoexpress.callback.IZegoAudioEffectPlayerSeekToCallback;
import im.zego.zegoexpress.entity.ZegoAudioEffectPlayConfig;
import im.zego.zegoexpress.utils.ZegoDebugLevel;

import java.util.HashMap;
import java.util.concurrent.ConcurrentHashMap;

/**
 * 音效播放器实现, 每个方法以播放器编号调用 native 接口
 */
public class ZegoAudioEffectPlayerInternalImpl extends ZegoAudioEffectPlayer {

    /**
     * Bound to the main looper, so anything posted through it runs on the main thread.
     */
    static Handler mUIHandler = new Handler(Looper.getMainLooper());

    /**
     * Registry from each live wrapper to its entry; a ConcurrentHashMap, so it is read and written
     * from several threads without external locking. Entries are added on create and removed on
     * destroy.
     */
    static ConcurrentHashMap<ZegoAudioEffectPlayer, IdxAndHandler> audioEffectPlayerToIdxAndEventhandler = new ConcurrentHashMap<ZegoAudioEffectPlayer, IdxAndHandler>();

    /**
     * 播放器编号及其回调
     */
    static class IdxAndHandler {
        /**
         * Native index of the player that this entry belongs to.
         */
        int kAudioEffectPlayerIdx;
        IZegoAudioEffectPlayerEventHandler eventHandler;
        /**
         * Pending seekTo callbacks keyed by the sequence number that seekToJni returned; it is a
         * plain HashMap, so seekTo writes to it only under the class lock.
         */
        HashMap<Integer, IZegoAudioEffectPlayerSeekToCallback> seekToTimeCallbackHashMap = new HashMap<Integer, IZegoAudioEffectPlayerSeekToCallback>();
        /**
         * Pending loadResource callbacks keyed by the sequence number from loadResourceJni,
         * written only under the same class lock.
         */
        HashMap<Integer, IZegoAudioEffectPlayerLoadResourceCallback> loadResourceCallbackHashMap = new HashMap<Integer, IZegoAudioEffectPlayerLoadResourceCallback>();

        IdxAndHandler(int idx) {
            kAudioEffectPlayerIdx = idx;
        }
    }

    /**
     * Native index fixed at construction; each forwarded call passes it first.
     */
    private final int idx;

    /**
     * Private, so instances come only from createAudioEffectPlayer, which also registers them.
     */
    private ZegoAudioEffectPlayerInternalImpl(int idx) {
        this.idx = idx;
    }

    /**
     * Registers the wrapper before returning it, so setEventHandler and the callback maps work on
     * it at once.
     */
    public static ZegoAudioEffectPlayer createAudioEffectPlayer() {
        int idx = ZegoAudioEffectPlayerJniAPI.createZegoAudioEffectPlayerJni();
        ZegoAudioEffectPlayerInternalImpl audioEffectPlayer = new ZegoAudioEffectPlayerInternalImpl(idx);
        audioEffectPlayerToIdxAndEventhandler.put(audioEffectPlayer, new IdxAndHandler(idx));
        return audioEffectPlayer;
    }

    /**
     * Only a player still in the registry is destroyed natively, so a second call with the same
     * player neither frees nor logs anything.
     */
    public static void destroyAudioEffectPlayer(ZegoAudioEffectPlayer audioEffectPlayer) {
        if (audioEffectPlayerToIdxAndEventhandler.remove(audioEffectPlayer) != null) {
            int ret = ZegoAudioEffectPlayerJniAPI.destroyAudioEffectPlayerJni(audioEffectPlayer.getIndex());
            printDebugInfo(ret, "destroyAudioEffectPlayer");
        }
    }

    /**
     * Logs at INFO when ret is 0 and at ERROR for any other code; for example, ret -1 gives an
     * ERROR line that names the function.
     */
    private static void printDebugInfo(int ret, String function) {
        ZegoExpressEngineInternalImpl.printDebugInfo(ret == 0 ? ZegoDebugLevel.INFO : ZegoDebugLevel.ERROR,
                ZegoExpressEngineInternalImpl.ZegoInnerModule.AUDIO_EFFECT_PLAYER, "audio effect player " + function, ret);
    }

    @Override
    public int getIndex() {
        return idx;
    }

    /**
     * Overwrites any earlier handler in this player's entry; once the player is destroyed there is
     * no entry, and the call is ignored.
     */
    @Override
    public void setEventHandler(IZegoAudioEffectPlayerEventHandler eventHandler) {
        IdxAndHandler idxAndHandler = audioEffectPlayerToIdxAndEventhandler.get(this);
        if (idxAndHandler != null) {
            idxAndHandler.eventHandler = eventHandler;
        }
    }

    /**
     * The config, null in the quick start, goes to JNI unchanged, and the effect ID is passed
     * last.
     */
    @Override
    public void start(int audioEffectID, String path, ZegoAudioEffectPlayConfig config) {
        int ret = ZegoAudioEffectPlayerJniAPI.start(idx, path, config, audioEffectID);
        printDebugInfo(ret, "start");
    }

    /**
     * stop, pause and resume, and their All variants, each forward to the matching JNI call and
     * only log the result; nothing is returned to the caller.
     */
    @Override
    public void stop(int audioEffectID) {
        int ret = ZegoAudioEffectPlayerJniAPI.stop(idx, audioEffectID);
        printDebugInfo(ret, "stop");
    }

    @Override
    public void pause(int audioEffectID) {
        int ret = ZegoAudioEffectPlayerJniAPI.pause(idx, audioEffectID);
        printDebugInfo(ret, "pause");
    }

    @Override
    public void resume(int audioEffectID) {
        int ret = ZegoAudioEffectPlayerJniAPI.resume(idx, audioEffectID);
        printDebugInfo(ret, "resume");
    }

    @Override
    public void stopAll() {
        int ret = ZegoAudioEffectPlayerJniAPI.stopAll(idx);
        printDebugInfo(ret, "stopAll");
    }

    @Override
    public void pauseAll() {
        int ret = ZegoAudioEffectPlayerJniAPI.pauseAll(idx);
        printDebugInfo(ret, "pauseAll");
    }

    @Override
    public void resumeAll() {
        int ret = ZegoAudioEffectPlayerJniAPI.resumeAll(idx);
        printDebugInfo(ret, "resumeAll");
    }

    /**
     * Holds the class-wide lock across the JNI call and the put, which also guards the plain
     * HashMap; a null callback is not filed.
     */
    @Override
    public void seekTo(int audioEffectID, long millisecond, IZegoAudioEffectPlayerSeekToCallback callback) {
        synchronized (ZegoAudioEffectPlayerInternalImpl.class) {
            // The return value is a sequence number, not a status code, so no debug line is logged
            // here.
            int seq = ZegoAudioEffectPlayerJniAPI.seekToJni(idx, audioEffectID, millisecond);
            IdxAndHandler idxAndHandler = audioEffectPlayerToIdxAndEventhandler.get(this);
            if (idxAndHandler != null && callback != null) {
                idxAndHandler.seekToTimeCallbackHashMap.put(seq, callback);
            }
        }
    }

    @Override
    public void setVolume(int audioEffectID, int volume) {
        int ret = ZegoAudioEffectPlayerJniAPI.setVolume(idx, audioEffectID, volume);
        printDebugInfo(ret, "setVolume");
    }

    @Override
    public void setVolumeAll(int volume) {
        int ret = ZegoAudioEffectPlayerJniAPI.setVolumeAll(idx, volume);
        printDebugInfo(ret, "setVolumeAll");
    }

    /**
     * The JNI value is returned as is, without logging; the quick start prints it as milliseconds.
     */
    @Override
    public long getTotalDuration(int audioEffectID) {
        return ZegoAudioEffectPlayerJniAPI.getTotalDuration(idx, audioEffectID);
    }

    @Override
    public long getCurrentProgress(int audioEffectID) {
        return ZegoAudioEffectPlayerJniAPI.getCurrentProgress(idx, audioEffectID);
    }

    /**
     * Follows the same pattern as seekTo: the sequence number from loadResourceJni keys the
     * callback in loadResourceCallbackHashMap under the class lock.
     */
    @Override
    public void loadResource(int audioEffectID, String path, IZegoAudioEffectPlayerLoadResourceCallback callback) {
        synchronized (ZegoAudioEffectPlayerInternalImpl.class) {
            int seq = ZegoAudioEffectPlayerJniAPI.loadResourceJni(idx, audioEffectID, path);
            IdxAndHandler idxAndHandler = audioEffectPlayerToIdxAndEventhandler.get(this);
            if (idxAndHandler != null && callback != null) {
                idxAndHandler.loadResourceCallbackHashMap.put(seq, callback);
            }
        }
    }

    @Override
    public void unloadResource(int audioEffectID) {
        int ret = ZegoAudioEffectPlayerJniAPI.unloadResource(idx, audioEffectID);
        printDebugInfo(ret, "unloadResource");
    }
}
