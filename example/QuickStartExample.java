/*
 * Drives one session end to end inside the JVM. The engine gets an anonymous IZegoEventHandler
 * whose four overrides print room, publisher and player state and the video size, and the audio
 * effect player gets a handler of its own. Engine events reach these handlers through the Android
 * main looper, so after each call whose outcome is reported that way the test calls step() before
 * moving on. Teardown runs setup in reverse, and the effect player is destroyed through the engine
 * before the engine itself goes.
 */
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import im.zego.zegoexpress.ZegoAudioEffectPlayer;
import im.zego.zegoexpress.ZegoExpressEngine;
import im.zego.zegoexpress.callback.IZegoAudioEffectPlayerEventHandler;
import im.zego.zegoexpress.callback.IZegoEventHandler;
import im.zego.zegoexpress.constants.ZegoAudioEffectPlayState;
import im.zego.zegoexpress.constants.ZegoPlayerState;
import im.zego.zegoexpress.constants.ZegoPublisherState;
import im.zego.zegoexpress.constants.ZegoRoomState;
import im.zego.zegoexpress.constants.ZegoScenario;
import im.zego.zegoexpress.entity.ZegoUser;

import java.io.ByteArrayInputStream;
import java.io.File;

import javax.sound.sampled.AudioFileFormat;
import javax.sound.sampled.AudioFormat;
import javax.sound.sampled.AudioInputStream;
import javax.sound.sampled.AudioSystem;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * An app's part, with the public API alone: create the engine, log in, preview, publish, play the
 * published stream, send a broadcast message, play an audio effect, then stop, log out and destroy
 * the engine. Robolectric plays the phone; each result and event is printed on one line.
 * Run it with: mvn -q test -Dtest=QuickStartExample
 */
@RunWith(RobolectricTestRunner.class)
public class QuickStartExample {

    /** Lets the main looper deliver the events of the last step. */
    private static void step() {
        // Runs the tasks already queued on the main looper on the test thread, so each handler
        // prints before the next engine call.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Declares throws Exception so a failure creating or writing the WAV file fails the test.
     */
    @Test
    public void quickStart() throws Exception {
        // The handler passed here stays attached to the engine, and only the four methods
        // overridden below print anything.
        ZegoExpressEngine engine = ZegoExpressEngine.createEngine(1234567L, "app-sign", true, ZegoScenario.GENERAL,
                RuntimeEnvironment.getApplication(), new IZegoEventHandler() {
                    // Each override prints one line and ignores errorCode and extendedData.
                    @Override
                    public void onRoomStateUpdate(String roomID, ZegoRoomState state, int errorCode, JSONObject extendedData) {
                        System.out.println("room " + roomID + ": " + state);
                    }

                    @Override
                    public void onPublisherStateUpdate(String streamID, ZegoPublisherState state, int errorCode, JSONObject extendedData) {
                        System.out.println("publisher " + streamID + ": " + state);
                    }

                    @Override
                    public void onPlayerStateUpdate(String streamID, ZegoPlayerState state, int errorCode, JSONObject extendedData) {
                        System.out.println("player " + streamID + ": " + state);
                    }

                    @Override
                    public void onPlayerVideoSizeChanged(String streamID, int width, int height) {
                        System.out.println("player " + streamID + ": video " + width + "x" + height);
                    }
                });
        // getVersion is static and needs no engine instance.
        System.out.println("engine created, version " + ZegoExpressEngine.getVersion());

        // The room state change is printed by onRoomStateUpdate once the following step() runs.
        engine.loginRoom("room1", new ZegoUser("user1"));
        step();
        engine.startPreview();
        engine.startPublishingStream("stream1");
        step();
        // Plays the stream this engine just published, so the publisher and player lines both
        // refer to stream1.
        engine.startPlayingStream("stream1");
        step();
        // The lambda serves as IZegoIMSendBroadcastMessageCallback, and its messageID is a long.
        engine.sendBroadcastMessage("room1", "hello", (errorCode, messageID) ->
                System.out.println("broadcast message sent: errorCode " + errorCode + ", messageID " + messageID));
        step();

        File effect = File.createTempFile("effect", ".wav");
        effect.deleteOnExit();
        // The format is 8000 Hz, 16-bit, mono, signed, little-endian PCM, so one frame is 2 bytes.
        AudioFormat format = new AudioFormat(8000, 16, 1, true, false);
        // 3200 bytes make 1600 frames of 2 bytes each, and 1600 frames at 8000 Hz is 0.2 s of
        // audio.
        AudioSystem.write(new AudioInputStream(new ByteArrayInputStream(new byte[3200]), format, 1600), AudioFileFormat.Type.WAVE, effect);
        ZegoAudioEffectPlayer effectPlayer = engine.createAudioEffectPlayer();
        // Set before start() so the state updates that start() causes have a receiver.
        effectPlayer.setEventHandler(new IZegoAudioEffectPlayerEventHandler() {
            @Override
            public void onAudioEffectPlayStateUpdate(ZegoAudioEffectPlayer audioEffectPlayer, int audioEffectID, ZegoAudioEffectPlayState state, int errorCode) {
                System.out.println("audio effect " + audioEffectID + ": " + state);
            }
        });
        // Effect ID 1 names this sound in the later duration and stop calls, and the null config
        // is passed through as is.
        effectPlayer.start(1, effect.getPath(), null);
        step();
        // Read after step() and printed as milliseconds.
        System.out.println("audio effect 1 lasts " + effectPlayer.getTotalDuration(1) + " ms");

        // Teardown in reverse order: stop the effect, free its player, stop playing, publishing
        // and preview, then leave the room.
        effectPlayer.stop(1);
        engine.destroyAudioEffectPlayer(effectPlayer);
        engine.stopPlayingStream("stream1");
        engine.stopPublishingStream();
        engine.stopPreview();
        engine.logoutRoom("room1");
        step();
        // destroyEngine is static and takes the lambda as an IZegoDestroyCompletionCallback; the
        // last step() lets queued work run before the test returns.
        ZegoExpressEngine.destroyEngine(() -> System.out.println("engine destroyed"));
        step();
    }
}
