/*
 * Wraps one native media player, addressed by the integer index that createMediaPlayerJni returns,
 * as a ZegoMediaPlayer. Each instance method forwards to ZegoMediaPlayerJniAPI with that index.
 * Commands and setters hand the native return code to printDebugInfo, while getters return the
 * native value without logging. The static mediaPlayers list records every wrapper made by
 * createMediaPlayer. Membership in that list decides whether destroyMediaPlayer calls native
 * destroy, so these methods destroy a player at most once. An instance keeps its index after it is
 * destroyed, and later calls on it still pass that index to native code.
 */
package im.zego.zegoexpress.internal;

import im.zego.zegoexpress.ZegoMediaPlayer;
import im.zego.zegoexpress.constants.ZegoMediaPlayerAudioChannel;
import im.zego.zegoexpress.constants.ZegoMediaPlayerState;
import im.zego.zegoexpress.constants.ZegoVideoFrameFormatSeries;
import im.zego.zegoexpress.constants.ZegoViewMode;
import im.zego.zegoexpress.entity.ZegoCanvas;
import im.zego.zegoexpress.entity.ZegoVoiceChangerParam;
import im.zego.zegoexpress.utils.ZegoDebugLevel;

import java.util.concurrent.CopyOnWriteArrayList;

/**
 * 媒体播放器实现, 每个方法以播放器编号调用 native 接口
 */
public class ZegoMediaPlayerInternalImpl extends ZegoMediaPlayer {

    /**
     * Copy-on-write so destroyAllMediaPlayer can iterate while destroyMediaPlayer removes entries:
     * the loop walks a snapshot and never sees a ConcurrentModificationException.
     */
    private static final CopyOnWriteArrayList<ZegoMediaPlayerInternalImpl> mediaPlayers = new CopyOnWriteArrayList<ZegoMediaPlayerInternalImpl>();

    /**
     * Native player index, fixed for the wrapper's lifetime and passed to every JNI call below.
     */
    private final int index;

    /**
     * Private so wrappers only come from createMediaPlayer, which registers each one in
     * mediaPlayers.
     */
    private ZegoMediaPlayerInternalImpl(int index) {
        this.index = index;
    }

    public static ZegoMediaPlayer createMediaPlayer() {
        // The native player is created first so the wrapper can hold its index; registration
        // follows so the destroy methods can find the wrapper.
        ZegoMediaPlayerInternalImpl mediaPlayer = new ZegoMediaPlayerInternalImpl(ZegoMediaPlayerJniAPI.createMediaPlayerJni());
        mediaPlayers.add(mediaPlayer);
        return mediaPlayer;
    }

    public static void destroyMediaPlayer(ZegoMediaPlayer mediaPlayer) {
        // remove returns true only for a registered wrapper, so destroying the same player twice,
        // or one not created here, makes no native call and logs nothing.
        if (mediaPlayers.remove(mediaPlayer)) {
            int ret = ZegoMediaPlayerJniAPI.destroyMediaPlayerJni(mediaPlayer.getIndex());
            printDebugInfo(ret, "destroyMediaPlayer");
        }
    }

    public static void destroyAllMediaPlayer() {
        // Each call removes its own entry; players created after the loop starts are not in the
        // snapshot and stay alive.
        for (ZegoMediaPlayer mediaPlayer : mediaPlayers) {
            destroyMediaPlayer(mediaPlayer);
        }
    }

    /**
     * A return of 0 logs at INFO and any other code at ERROR, with the text "media player " plus
     * the function name; for example a non-zero ret such as 5 from start logs ERROR "media player
     * start" with code 5.
     */
    private static void printDebugInfo(int ret, String function) {
        ZegoExpressEngineInternalImpl.printDebugInfo(ret == 0 ? ZegoDebugLevel.INFO : ZegoDebugLevel.ERROR,
                ZegoExpressEngineInternalImpl.ZegoInnerModule.MEDIAPLAYER, "media player " + function, ret);
    }

    @Override
    public int getIndex() {
        return index;
    }

    @Override
    public ZegoMediaPlayerState getCurrentState() {
        // The native state is used as an ordinal into ZegoMediaPlayerState.values(), so a code
        // outside that range throws ArrayIndexOutOfBoundsException.
        return ZegoMediaPlayerState.values()[ZegoMediaPlayerJniAPI.getCurrentStateJni(index)];
    }

    @Override
    public void loadResource(String path) {
        int ret = ZegoMediaPlayerJniAPI.loadResourceJni(index, path);
        printDebugInfo(ret, "loadResource");
    }

    @Override
    public void start() {
        int ret = ZegoMediaPlayerJniAPI.startJni(index);
        printDebugInfo(ret, "start");
    }

    @Override
    public void stop() {
        int ret = ZegoMediaPlayerJniAPI.stopJni(index);
        printDebugInfo(ret, "stop");
    }

    @Override
    public void pause() {
        int ret = ZegoMediaPlayerJniAPI.pauseJni(index);
        printDebugInfo(ret, "pause");
    }

    @Override
    public void resume() {
        int ret = ZegoMediaPlayerJniAPI.resumeJni(index);
        printDebugInfo(ret, "resume");
    }

    @Override
    public void seekTo(long millisecond) {
        int ret = ZegoMediaPlayerJniAPI.seekToJni(index, millisecond);
        printDebugInfo(ret, "seekTo");
    }

    @Override
    public void enableRepeat(boolean enable) {
        int ret = ZegoMediaPlayerJniAPI.enableRepeatJni(index, enable);
        printDebugInfo(ret, "enableRepeat");
    }

    @Override
    public void enableAux(boolean enable) {
        int ret = ZegoMediaPlayerJniAPI.enableAuxJni(index, enable);
        printDebugInfo(ret, "enableAux");
    }

    @Override
    public void muteLocal(boolean mute) {
        int ret = ZegoMediaPlayerJniAPI.muteLocalJni(index, mute);
        printDebugInfo(ret, "muteLocal");
    }

    /**
     * 设置播放器的视图, 未指定视图模式时使用 ASPECT_FIT
     */
    @Override
    public void setPlayerCanvas(ZegoCanvas canvas) {
        // A null canvas still reaches native code, as a null view with ASPECT_FIT and background
        // 0; a canvas whose viewMode is null also gets ASPECT_FIT.
        int ret;
        if (canvas == null) {
            ret = ZegoMediaPlayerJniAPI.setPlayerCanvasJni(index, null, ZegoViewMode.ASPECT_FIT.value(), 0);
        } else {
            ret = ZegoMediaPlayerJniAPI.setPlayerCanvasJni(index, canvas.view, (null == canvas.viewMode) ? ZegoViewMode.ASPECT_FIT.value() : canvas.viewMode.value(), canvas.backgroundColor);
        }
        printDebugInfo(ret, "setPlayerCanvas");
    }

    @Override
    public void setVolume(int volume) {
        int ret = ZegoMediaPlayerJniAPI.setVolumeJni(index, volume);
        printDebugInfo(ret, "setVolume");
    }

    @Override
    public int getVolume() {
        // The volume getters and the duration and progress queries return the native value
        // directly, with no logging.
        return ZegoMediaPlayerJniAPI.getVolumeJni(index);
    }

    @Override
    public void setPlayVolume(int volume) {
        int ret = ZegoMediaPlayerJniAPI.setPlayVolumeJni(index, volume);
        printDebugInfo(ret, "setPlayVolume");
    }

    @Override
    public int getPlayVolume() {
        return ZegoMediaPlayerJniAPI.getPlayVolumeJni(index);
    }

    @Override
    public void setPublishVolume(int volume) {
        int ret = ZegoMediaPlayerJniAPI.setPublishVolumeJni(index, volume);
        printDebugInfo(ret, "setPublishVolume");
    }

    @Override
    public int getPublishVolume() {
        return ZegoMediaPlayerJniAPI.getPublishVolumeJni(index);
    }

    @Override
    public void setProgressInterval(long millisecond) {
        int ret = ZegoMediaPlayerJniAPI.setProgressIntervalJni(index, millisecond);
        printDebugInfo(ret, "setProgressInterval");
    }

    @Override
    public long getTotalDuration() {
        return ZegoMediaPlayerJniAPI.getTotalDurationJni(index);
    }

    @Override
    public long getCurrentProgress() {
        return ZegoMediaPlayerJniAPI.getCurrentProgressJni(index);
    }

    @Override
    public int getAudioTrackCount() {
        return ZegoMediaPlayerJniAPI.getAudioTrackCount(index);
    }

    @Override
    public void setAudioTrackIndex(int trackIndex) {
        int ret = ZegoMediaPlayerJniAPI.setAudioTrackIndex(index, trackIndex);
        printDebugInfo(ret, "setAudioTrackIndex");
    }

    @Override
    public void setVoiceChangerParam(ZegoMediaPlayerAudioChannel audioChannel, ZegoVoiceChangerParam param) {
        // Only param.pitch crosses to native code; a null param or audioChannel throws
        // NullPointerException before the native call.
        int ret = ZegoMediaPlayerJniAPI.setVoiceChangerParam(index, param.pitch, audioChannel.value());
        printDebugInfo(ret, "setVoiceChangerParam");
    }

    @Override
    public void enableAudioData(boolean enable) {
        // This native call takes enable before the player index, unlike the other calls in this
        // class.
        int ret = ZegoMediaPlayerJniAPI.enableAudioDataJni(enable, index);
        printDebugInfo(ret, "enableAudioData");
    }

    @Override
    public void enableVideoData(boolean enable, ZegoVideoFrameFormatSeries format) {
        // format.value() is read even when disabling, so a null format throws
        // NullPointerException.
        int ret = ZegoMediaPlayerJniAPI.enableVideoDataJni(index, enable, format.value());
        printDebugInfo(ret, "enableVideoData");
    }
}
