/*
 * Stand-in for Zego's native library (the audio effect player behind ZegoAudioEffectPlayerJniAPI),
 * which is not to be had here: a Robolectric shadow of the natives. It plays nothing; it reads the
 * length of each effect's WAV/AIFF/AU file, keeps its state and progress, and posts the play-state,
 * seek and load results to the main looper through ZegoAudioEffectPlayerJniCallback.
 */
package im.zego.zegoexpress.internal;

import android.os.Handler;
import android.os.Looper;

import im.zego.zegoexpress.constants.ZegoAudioEffectPlayState;
import im.zego.zegoexpress.entity.ZegoAudioEffectPlayConfig;
import im.zego.zegoexpress.internal.ShadowZegoMediaPlayerJniAPI.Media;

import java.util.ArrayList;
import java.util.HashMap;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(className = "im.zego.zegoexpress.internal.ZegoAudioEffectPlayerJniAPI")
public class ShadowZegoAudioEffectPlayerJniAPI {

    private static int lastIndex;
    private static int sequence;
    /** 每个播放器的音效: 音效 ID -> 资源 */
    private static final HashMap<Integer, HashMap<Integer, Media>> players = new HashMap<>();

    private static void post(Runnable event) {
        new Handler(Looper.getMainLooper()).post(event);
    }

    private static Media effect(int index, int audioEffectID) {
        return players.get(index).get(audioEffectID);
    }

    private static void setState(int index, int audioEffectID, ZegoAudioEffectPlayState state, int errorCode) {
        Media effect = effect(index, audioEffectID);
        if (effect != null) {
            effect.state = state.value();
        }
        post(() -> ZegoAudioEffectPlayerJniCallback.onAudioEffectPlayerPlayStateUpdate(audioEffectID, state.value(), errorCode, index));
    }

    /** 读取音效文件并保存为该播放器的音效, 返回错误码 */
    private static int load(int index, int audioEffectID, String path) {
        Media effect = new Media();
        effect.duration = ShadowZegoMediaPlayerJniAPI.duration(path);
        if (effect.duration < 0) {
            return ShadowZegoMediaPlayerJniAPI.ERROR_LOAD_RESOURCE;
        }
        effect.path = path;
        players.get(index).put(audioEffectID, effect);
        return 0;
    }

    @Implementation
    protected static int createZegoAudioEffectPlayerJni() {
        players.put(++lastIndex, new HashMap<>());
        return lastIndex;
    }

    @Implementation
    protected static int destroyAudioEffectPlayerJni(int index) {
        players.remove(index);
        return 0;
    }

    @Implementation
    protected static int loadResourceJni(int index, int audioEffectID, String path) {
        int seq = ++sequence;
        int errorCode = load(index, audioEffectID, path);
        post(() -> ZegoAudioEffectPlayerJniCallback.onLoadResourceCallback(seq, index, errorCode));
        return seq;
    }

    @Implementation
    protected static int unloadResource(int index, int audioEffectID) {
        players.get(index).remove(audioEffectID);
        return 0;
    }

    /**
     * The config argument is ignored, so a play count or publish setting in it has no effect in
     * this stub, whereas the native player honours them.
     */
    @Implementation
    protected static int start(int index, String path, ZegoAudioEffectPlayConfig config, int audioEffectID) {
        int errorCode = load(index, audioEffectID, path);
        setState(index, audioEffectID, errorCode == 0 ? ZegoAudioEffectPlayState.PLAYING : ZegoAudioEffectPlayState.NO_PLAY, errorCode);
        return 0;
    }

    @Implementation
    protected static int stop(int index, int audioEffectID) {
        Media effect = effect(index, audioEffectID);
        if (effect != null) {
            effect.progress = 0;
            setState(index, audioEffectID, ZegoAudioEffectPlayState.NO_PLAY, 0);
        }
        return 0;
    }

    @Implementation
    protected static int pause(int index, int audioEffectID) {
        if (effect(index, audioEffectID) != null) {
            setState(index, audioEffectID, ZegoAudioEffectPlayState.PAUSING, 0);
        }
        return 0;
    }

    @Implementation
    protected static int resume(int index, int audioEffectID) {
        if (effect(index, audioEffectID) != null) {
            setState(index, audioEffectID, ZegoAudioEffectPlayState.PLAYING, 0);
        }
        return 0;
    }

    @Implementation
    protected static int stopAll(int index) {
        for (int audioEffectID : new ArrayList<>(players.get(index).keySet())) {
            stop(index, audioEffectID);
        }
        return 0;
    }

    @Implementation
    protected static int pauseAll(int index) {
        for (int audioEffectID : new ArrayList<>(players.get(index).keySet())) {
            pause(index, audioEffectID);
        }
        return 0;
    }

    @Implementation
    protected static int resumeAll(int index) {
        for (int audioEffectID : new ArrayList<>(players.get(index).keySet())) {
            resume(index, audioEffectID);
        }
        return 0;
    }

    @Implementation
    protected static int seekToJni(int index, int audioEffectID, long millisecond) {
        int seq = ++sequence;
        Media effect = effect(index, audioEffectID);
        if (effect != null) {
            effect.progress = millisecond;
        }
        int errorCode = effect == null ? ShadowZegoMediaPlayerJniAPI.ERROR_LOAD_RESOURCE : 0;
        post(() -> ZegoAudioEffectPlayerJniCallback.onSeekToTimeCallback(seq, index, errorCode));
        return seq;
    }

    @Implementation
    protected static long getTotalDuration(int index, int audioEffectID) {
        Media effect = effect(index, audioEffectID);
        return effect == null ? 0 : effect.duration;
    }

    /**
     * Progress never advances with time in this stub; it changes only on seek and returns to 0 on
     * stop, unlike the native player, whose progress moves while an effect plays.
     */
    @Implementation
    protected static long getCurrentProgress(int index, int audioEffectID) {
        Media effect = effect(index, audioEffectID);
        return effect == null ? 0 : effect.progress;
    }
}
