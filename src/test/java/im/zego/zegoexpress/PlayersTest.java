/*
 * Drives the audio effect player and the media player that the engine creates, feeding them short
 * silent WAV files written to a temporary folder. Effect players report state changes to their own
 * handler, which the tests check per player index. Load and seek results come back through
 * callbacks after idle(). The media player is checked through its getters instead, and its setters
 * are expected to raise no events.
 */
package im.zego.zegoexpress;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import im.zego.zegoexpress.callback.IZegoAudioEffectPlayerEventHandler;
import im.zego.zegoexpress.constants.ZegoAudioEffectPlayState;
import im.zego.zegoexpress.constants.ZegoMediaPlayerAudioChannel;
import im.zego.zegoexpress.constants.ZegoMediaPlayerState;
import im.zego.zegoexpress.constants.ZegoVideoFrameFormatSeries;
import im.zego.zegoexpress.entity.ZegoAudioEffectPlayConfig;
import im.zego.zegoexpress.entity.ZegoCanvas;
import im.zego.zegoexpress.entity.ZegoVoiceChangerParam;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.util.ArrayList;
import java.util.List;

import javax.sound.sampled.AudioFileFormat;
import javax.sound.sampled.AudioFormat;
import javax.sound.sampled.AudioInputStream;
import javax.sound.sampled.AudioSystem;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class PlayersTest extends EngineTestBase {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    /** Writes a WAV file of the given length of silence (8 kHz, 16-bit mono). */
    static String writeWav(File file, int millisecond) throws Exception {
        // 8000 samples per second gives 8 frames per millisecond, so 300 ms is 2400 frames. At
        // 16-bit mono each frame takes 2 bytes, hence a 4800-byte zero buffer.
        int frames = 8 * millisecond;
        // Signed little-endian PCM is the layout WAV files use for 16-bit samples.
        AudioFormat format = new AudioFormat(8000, 16, 1, true, false);
        AudioSystem.write(new AudioInputStream(new ByteArrayInputStream(new byte[frames * 2]), format, frames), AudioFileFormat.Type.WAVE, file);
        return file.getPath();
    }

    /**
     * Records each state change as player index, effect ID, state and error code, so lines from
     * different players can be told apart.
     */
    private static IZegoAudioEffectPlayerEventHandler recorder(List<String> states) {
        return new IZegoAudioEffectPlayerEventHandler() {
            @Override
            public void onAudioEffectPlayStateUpdate(ZegoAudioEffectPlayer audioEffectPlayer, int audioEffectID, ZegoAudioEffectPlayState state, int errorCode) {
                states.add(audioEffectPlayer.getIndex() + " " + audioEffectID + " " + state + " " + errorCode);
            }
        };
    }

    @Test
    public void audioEffectPlayerPlaysLoadsAndSeeks() throws Exception {
        String wav = writeWav(folder.newFile("effect.wav"), 300);
        ZegoAudioEffectPlayer player = engine.createAudioEffectPlayer();
        List<String> states = new ArrayList<>();
        player.setEventHandler(recorder(states));
        // The player index prefixes every expected line.
        int id = player.getIndex();

        player.start(1, wav, new ZegoAudioEffectPlayConfig());
        player.start(2, wav, null);
        player.pause(1);
        player.resume(1);
        player.pauseAll();
        player.resumeAll();
        player.stop(2);
        player.stopAll();
        player.setVolume(1, 50);
        player.setVolumeAll(60);
        idle();
        // pauseAll and resumeAll report each playing effect, ID 1 then ID 2. stop(2) ends effect
        // 2, and stopAll then reports NO_PLAY for both IDs, including 2 again. The volume setters
        // add nothing.
        assertEquals(List.of(id + " 1 PLAYING 0", id + " 2 PLAYING 0", id + " 1 PAUSING 0", id + " 1 PLAYING 0",
                id + " 1 PAUSING 0", id + " 2 PAUSING 0", id + " 1 PLAYING 0", id + " 2 PLAYING 0",
                id + " 2 NO_PLAY 0", id + " 1 NO_PLAY 0", id + " 2 NO_PLAY 0"), states);

        List<Integer> results = new ArrayList<>();
        player.loadResource(3, wav, results::add);
        // A text file is not audio, so this load fails with a non-zero result and also records an
        // onDebugError line on the engine handler.
        player.loadResource(4, folder.newFile("not-audio.txt").getPath(), results::add);
        player.seekTo(3, 120, results::add);
        idle();
        assertEquals(0, (int) results.get(0));
        assertNotEquals(0, (int) results.get(1));
        assertEquals(0, (int) results.get(2));
        // The duration equals the 300 ms written by writeWav, and the progress equals the 120 ms
        // seek target.
        assertEquals(300, player.getTotalDuration(3));
        assertEquals(120, player.getCurrentProgress(3));
        player.unloadResource(3);
        // Once unloaded, the resource reports a total duration of 0.
        assertEquals(0, player.getTotalDuration(3));
        engine.destroyAudioEffectPlayer(player);
        assertEquals(List.of("onDebugError 1008099 audio effect player onLoadResourceCallback"), events());
    }

    @Test
    public void twoAudioEffectPlayersKeepApart() throws Exception {
        String wav = writeWav(folder.newFile("effect.wav"), 100);
        ZegoAudioEffectPlayer first = engine.createAudioEffectPlayer();
        ZegoAudioEffectPlayer second = engine.createAudioEffectPlayer();
        // Separate players get distinct indexes, which keeps their recorded lines apart.
        assertNotEquals(first.getIndex(), second.getIndex());
        List<String> firstStates = new ArrayList<>();
        List<String> secondStates = new ArrayList<>();
        first.setEventHandler(recorder(firstStates));
        second.setEventHandler(recorder(secondStates));
        first.start(1, wav, null);
        second.start(1, wav, null);
        // stopAll on the second player must not touch the first, whose list holds only its PLAYING
        // line.
        second.stopAll();
        idle();
        assertEquals(List.of(first.getIndex() + " 1 PLAYING 0"), firstStates);
        assertEquals(List.of(second.getIndex() + " 1 PLAYING 0", second.getIndex() + " 1 NO_PLAY 0"), secondStates);
        engine.destroyAudioEffectPlayer(first);
        engine.destroyAudioEffectPlayer(second);
    }

    @Test
    public void mediaPlayerMovesThroughItsStates() throws Exception {
        ZegoMediaPlayer player = engine.createMediaPlayer();
        // A failed load shows up only as an onDebugError line and leaves no audio track.
        player.loadResource(folder.newFile("not-audio.txt").getPath());
        assertEquals(List.of("onDebugError 1008099 media player loadResource"), events());
        assertEquals(0, player.getAudioTrackCount());

        player.loadResource(writeWav(folder.newFile("song.wav"), 500));
        // The duration and the track count come from the 500 ms mono WAV.
        assertEquals(500, player.getTotalDuration());
        assertEquals(1, player.getAudioTrackCount());
        assertEquals(ZegoMediaPlayerState.NO_PLAY, player.getCurrentState());
        player.start();
        assertEquals(ZegoMediaPlayerState.PLAYING, player.getCurrentState());
        player.pause();
        assertEquals(ZegoMediaPlayerState.PAUSING, player.getCurrentState());
        player.resume();
        // Seeking while playing keeps the PLAYING state and moves the progress to 250 ms.
        player.seekTo(250);
        assertEquals(ZegoMediaPlayerState.PLAYING, player.getCurrentState());
        assertEquals(250, player.getCurrentProgress());
        player.stop();
        assertEquals(ZegoMediaPlayerState.NO_PLAY, player.getCurrentState());
        // stop returns the progress to 0 as well as the state to NO_PLAY.
        assertEquals(0, player.getCurrentProgress());

        player.setVolume(80);
        // setVolume sets both the play volume and the publish volume. The separate setters below
        // then change them independently.
        assertEquals(80, player.getVolume());
        assertEquals(80, player.getPublishVolume());
        player.setPlayVolume(30);
        player.setPublishVolume(40);
        assertEquals(30, player.getPlayVolume());
        assertEquals(40, player.getPublishVolume());
        player.setAudioTrackIndex(0);
        player.setPlayerCanvas(new ZegoCanvas(null));
        player.enableRepeat(true);
        player.enableAux(true);
        player.muteLocal(true);
        player.setProgressInterval(500);
        player.setVoiceChangerParam(ZegoMediaPlayerAudioChannel.ALL, new ZegoVoiceChangerParam());
        player.enableAudioData(true);
        player.enableVideoData(true, ZegoVideoFrameFormatSeries.YUV);
        // None of these setters reports an event or a debug error.
        assertEquals(List.of(), events());

        ZegoMediaPlayer second = engine.createMediaPlayer();
        // A second media player gets a different index from the first.
        assertNotEquals(player.getIndex(), second.getIndex());
        engine.destroyMediaPlayer(second);
    }
}
