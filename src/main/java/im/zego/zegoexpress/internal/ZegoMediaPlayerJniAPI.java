/*
 * Declares the public static native functions for media player instances, each addressed by an int
 * index. Apart from createMediaPlayerJni, every method takes that index, usually as the first
 * argument. Duration and progress readers return long, matching the long millisecond argument of
 * seekToJni and setProgressIntervalJni.
 */
package im.zego.zegoexpress.internal;

public class ZegoMediaPlayerJniAPI {
    public static native int getCurrentStateJni(int mediaPlayerIndex);

    public static native int destroyMediaPlayerJni(int mediaPlayerIndex);

    public static native int createMediaPlayerJni();

    public static native int startJni(int mediaPlayerIndex);

    public static native int stopJni(int mediaPlayerIndex);

    public static native int pauseJni(int mediaPlayerIndex);

    public static native int resumeJni(int mediaPlayerIndex);

    public static native int enableRepeatJni(int mediaPlayerIndex, boolean repeat);

    public static native int enableAuxJni(int mediaPlayerIndex, boolean enable);

    public static native int muteLocalJni(int mediaPlayerIndex, boolean mute);

    public static native int setPlayerCanvasJni(int mediaPlayerIndex, Object view, int viewMode, int backgroundColor);

    public static native int setVolumeJni(int mediaPlayerIndex, int volume);

    public static native int setProgressIntervalJni(int mediaPlayerIndex, long millisecond);

    public static native long getTotalDurationJni(int mediaPlayerIndex);

    public static native long getCurrentProgressJni(int mediaPlayerIndex);

    public static native int seekToJni(int mediaPlayerIndex, long millisecond);

    public static native int loadResourceJni(int mediaPlayerIndex, String path);

    /**
     * Argument order differs from enableVideoDataJni: here the flag comes first and the index
     * comes last.
     */
    public static native int enableAudioDataJni(boolean isEnable, int mediaPlayerIndex);

    /**
     * Adds an int frameFormatSeries after the flag, which enableAudioDataJni has no counterpart
     * for.
     */
    public static native int enableVideoDataJni(int mediaPlayerIndex, boolean isEnable, int frameFormatSeries);

    public static native int getVolumeJni(int instanceIndex);

    /**
     * Play volume and publish volume have their own setters and getters alongside setVolumeJni and
     * getVolumeJni.
     */
    public static native int setPlayVolumeJni(int instanceIndex, int volume);

    public static native int setPublishVolumeJni(int instanceIndex, int volume);

    public static native int getPlayVolumeJni(int instanceIndex);

    public static native int getPublishVolumeJni(int instanceIndex);

    /**
     * Has no Jni suffix, like setAudioTrackIndex and setVoiceChangerParam; the native symbol
     * follows these exact names.
     */
    public static native int getAudioTrackCount(int instanceIndex);

    public static native int setAudioTrackIndex(int instanceIndex, int trackIndex);

    /**
     * channelIndex and instanceIndex are both int, so swapping them compiles; the first selects
     * the player and channelIndex is a separate value.
     */
    public static native int setVoiceChangerParam(int instanceIndex, float pitch, int channelIndex);
}
