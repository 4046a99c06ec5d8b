/*
 * Declares the static native entry points for audio effect players. Every call except creation
 * takes an int index as its first argument, and the callback class matches that index against each
 * player's stored kAudioEffectPlayerIdx to route events back.
 */
package im.zego.zegoexpress.internal;

import im.zego.zegoexpress.entity.ZegoAudioEffectPlayConfig;

public class ZegoAudioEffectPlayerJniAPI {

    public static native int createZegoAudioEffectPlayerJni();

    public static native int destroyAudioEffectPlayerJni(int index);

    public static native int unloadResource(int index, int audioEffectId);

    public static native int seekToJni(int index, int audioEffectId, long millisecond);

    public static native int loadResourceJni(int index, int audioEffectId, String path);

    /**
     * Unlike loadResourceJni, start takes the audio path and a ZegoAudioEffectPlayConfig in the
     * same call, and the effect id comes last rather than second.
     */
    public static native int start(int index, String audioPath, ZegoAudioEffectPlayConfig config, int audioEffectId);

    public static native int stop(int index, int audioEffectId);

    public static native int pause(int index, int audioEffectId);

    public static native int resume(int index, int audioEffectId);

    public static native int stopAll(int index);

    public static native int pauseAll(int index);

    public static native int resumeAll(int index);

    public static native int setVolume(int index, int audioEffectId, int volume);

    public static native int setVolumeAll(int index, int volume);

    /**
     * Duration and progress come back as long, matching the long millisecond argument that
     * seekToJni takes.
     */
    public static native long getTotalDuration(int index, int audioEffectId);

    public static native long getCurrentProgress(int index, int audioEffectId);


}
