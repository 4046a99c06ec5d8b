/*
 * Stand-in for Zego's native library (the media player behind ZegoMediaPlayerJniAPI), which is not to
 * be had here: a Robolectric shadow of the natives. It decodes nothing and renders nothing; it reads the
 * length of a WAV/AIFF/AU file with javax.sound.sampled and keeps each player's state, progress and
 * volumes for the getters.
 */
package im.zego.zegoexpress.internal;

import im.zego.zegoexpress.constants.ZegoMediaPlayerState;

import java.io.File;
import java.util.HashMap;

import javax.sound.sampled.AudioInputStream;
import javax.sound.sampled.AudioSystem;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Keeps one Media per player in a static map, keyed by an index taken from a counter that only
 * rises and is never reset, so later calls find the player by the number that create returned. A
 * file's length is worked out as frames × 1000 / frame rate, so 88200 frames at 44100 Hz gives
 * 2000 ms. Calling setVolume sets both the play and publish volumes, and getVolume reports the
 * play volume.
 */
@Implements(className = "im.zego.zegoexpress.internal.ZegoMediaPlayerJniAPI")
public class ShadowZegoMediaPlayerJniAPI {

    /** 资源不是可读的音频文件 */
    static final int ERROR_LOAD_RESOURCE = 1008099;

    /** 一个已加载的媒体资源 */
    static class Media {
        String path;
        long duration;
        long progress;
        int state = ZegoMediaPlayerState.NO_PLAY.value();
        int playVolume = 100;
        int publishVolume = 100;
    }

    private static int lastIndex;
    private static final HashMap<Integer, Media> players = new HashMap<>();

    /**
     * 读取音频文件的时长
     *
     * @return 时长（毫秒）, 不是可读的音频文件时为 -1
     */
    static long duration(String path) {
        try (AudioInputStream stream = AudioSystem.getAudioInputStream(new File(path))) {
            return (long) (stream.getFrameLength() * 1000 / stream.getFormat().getFrameRate());
        } catch (Exception e) {
            return -1;
        }
    }

    @Implementation
    protected static int createMediaPlayerJni() {
        players.put(++lastIndex, new Media());
        return lastIndex;
    }

    @Implementation
    protected static int destroyMediaPlayerJni(int index) {
        players.remove(index);
        return 0;
    }

    @Implementation
    protected static int loadResourceJni(int index, String path) {
        long duration = duration(path);
        if (duration < 0) {
            return ERROR_LOAD_RESOURCE;
        }
        Media media = players.get(index);
        media.path = path;
        media.duration = duration;
        media.progress = 0;
        media.state = ZegoMediaPlayerState.NO_PLAY.value();
        return 0;
    }

    private static int setState(int index, ZegoMediaPlayerState state) {
        players.get(index).state = state.value();
        return 0;
    }

    @Implementation
    protected static int startJni(int index) {
        return setState(index, ZegoMediaPlayerState.PLAYING);
    }

    @Implementation
    protected static int stopJni(int index) {
        players.get(index).progress = 0;
        return setState(index, ZegoMediaPlayerState.NO_PLAY);
    }

    @Implementation
    protected static int pauseJni(int index) {
        return setState(index, ZegoMediaPlayerState.PAUSING);
    }

    @Implementation
    protected static int resumeJni(int index) {
        return setState(index, ZegoMediaPlayerState.PLAYING);
    }

    @Implementation
    protected static int getCurrentStateJni(int index) {
        return players.get(index).state;
    }

    @Implementation
    protected static int seekToJni(int index, long millisecond) {
        players.get(index).progress = millisecond;
        return 0;
    }

    @Implementation
    protected static long getTotalDurationJni(int index) {
        return players.get(index).duration;
    }

    @Implementation
    protected static long getCurrentProgressJni(int index) {
        return players.get(index).progress;
    }

    @Implementation
    protected static int getAudioTrackCount(int index) {
        return players.get(index).path == null ? 0 : 1;
    }

    @Implementation
    protected static int setVolumeJni(int index, int volume) {
        setPlayVolumeJni(index, volume);
        return setPublishVolumeJni(index, volume);
    }

    @Implementation
    protected static int getVolumeJni(int index) {
        return players.get(index).playVolume;
    }

    @Implementation
    protected static int setPlayVolumeJni(int index, int volume) {
        players.get(index).playVolume = volume;
        return 0;
    }

    @Implementation
    protected static int getPlayVolumeJni(int index) {
        return players.get(index).playVolume;
    }

    @Implementation
    protected static int setPublishVolumeJni(int index, int volume) {
        players.get(index).publishVolume = volume;
        return 0;
    }

    @Implementation
    protected static int getPublishVolumeJni(int index) {
        return players.get(index).publishVolume;
    }
}
