/*
 * Plays streams on the engine and checks the player callbacks it reports. A stream that the same
 * engine publishes goes to PLAYING and reports first frames with the publishing channel's encode
 * size. An unpublished stream stays in PLAY_REQUESTING. Raised JNI events check how raw integers
 * reach the handler as enum values.
 */
package im.zego.zegoexpress;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.graphics.Bitmap;

import im.zego.zegoexpress.constants.ZegoPlayerVideoLayer;
import im.zego.zegoexpress.constants.ZegoPublishChannel;
import im.zego.zegoexpress.entity.ZegoCanvas;
import im.zego.zegoexpress.entity.ZegoPlayStreamQuality;
import im.zego.zegoexpress.entity.ZegoPlayerConfig;
import im.zego.zegoexpress.entity.ZegoVideoConfig;

import java.util.List;

import org.junit.Test;

public class PlayerTest extends EngineTestBase {

    @Test
    public void playAStreamThisEnginePublishes() {
        ZegoVideoConfig config = new ZegoVideoConfig();
        config.encodeWidth = 540;
        config.encodeHeight = 960;
        engine.setVideoConfig(config, ZegoPublishChannel.AUX);
        engine.startPublishingStream("s1", ZegoPublishChannel.AUX);
        // Drains the engine-start and publisher lines, so the assertion below sees only player
        // events.
        events();

        ZegoPlayerConfig playerConfig = new ZegoPlayerConfig();
        playerConfig.videoLayer = ZegoPlayerVideoLayer.BASE;
        engine.startPlayingStream("s1", new ZegoCanvas(null), playerConfig);
        engine.setPlayStreamDecryptionKey("s1", "key");
        engine.setPlayVolume("s1", 50);
        engine.mutePlayStreamAudio("s1", true);
        engine.mutePlayStreamVideo("s1", true);
        engine.enableHardwareDecoder(true);
        engine.enableCheckPoc(true);
        engine.stopPlayingStream("s1");
        // 540x960 is the AUX channel's encode size set above, because s1 is published on AUX. The
        // volume, mute, decryption and decoder calls in between add no lines.
        assertEquals(List.of(
                "onPlayerStateUpdate s1 PLAY_REQUESTING 0", "onPlayerStateUpdate s1 PLAYING 0",
                "onPlayerRecvAudioFirstFrame s1", "onPlayerRecvVideoFirstFrame s1", "onPlayerRenderVideoFirstFrame s1",
                "onPlayerVideoSizeChanged s1 540x960",
                "onPlayerStateUpdate s1 NO_PLAY 0"), events());
    }

    @Test
    public void aStreamNobodyPublishesStaysRequesting() {
        engine.startPlayingStream("nobody", new ZegoCanvas(null));
        engine.startPlayingStream("nobody2", new ZegoPlayerConfig());
        // Nothing was drained earlier, so the engine START line from the first play call leads the
        // list.
        assertEquals(List.of("onEngineStateUpdate START",
                "onPlayerStateUpdate nobody PLAY_REQUESTING 0", "onPlayerStateUpdate nobody2 PLAY_REQUESTING 0"), events());
    }

    @Test
    public void snapshotHasThePlayedStreamsSize() {
        engine.startPublishingStream("s1");
        engine.startPlayingStream("s1");
        engine.startPlayingStream("nobody");
        Bitmap[] snapshots = new Bitmap[2];
        int[] errors = {-1, -1};
        engine.takePlayStreamSnapshot("s1", (errorCode, image) -> {
            errors[0] = errorCode;
            snapshots[0] = image;
        });
        engine.takePlayStreamSnapshot("nobody", (errorCode, image) -> {
            errors[1] = errorCode;
            snapshots[1] = image;
        });
        idle();
        // s1 is published on the main channel, whose config was never set, so the snapshot has the
        // default encode size.
        assertEquals(new ZegoVideoConfig().encodeWidth, snapshots[0].getWidth());
        assertEquals(new ZegoVideoConfig().encodeHeight, snapshots[0].getHeight());
        assertEquals(0, errors[0]);
        // The unpublished stream's snapshot fails with this error code and a null image. Both
        // snapshot callbacks run only after idle().
        assertEquals(1004099, errors[1]);
        assertNull(snapshots[1]);
    }

    @Test
    public void networkEventsReachTheHandler() throws Exception {
        ZegoPlayStreamQuality quality = new ZegoPlayStreamQuality();
        quality.delay = 120;
        raise("onPlayerQualityUpdate", "s1", quality);
        // Enum arguments go in as raw integers. The expected lines show 2, 10 and 9 arriving as
        // VIDEO_BREAK_OCCUR, MUTE and DISABLE.
        raise("onPlayerMediaEvent", "s1", 2);
        raise("onRemoteCameraStateUpdate", "s1", 10);
        // The JNI method is spelt onRemoteMICStateUpdate, while the handler method is
        // onRemoteMicStateUpdate.
        raise("onRemoteMICStateUpdate", "s1", 9);
        // State 0 with a non-zero error produces an onDebugError line before the state line, as
        // the expected list shows.
        raise("onPlayerStateUpdate", "s1", 0, 1004025, "{}");
        assertEquals(List.of(
                "onPlayerQualityUpdate s1 120", "onPlayerMediaEvent s1 VIDEO_BREAK_OCCUR",
                "onRemoteCameraStateUpdate s1 MUTE", "onRemoteMicStateUpdate s1 DISABLE",
                "onDebugError 1004025 onPlayerStateUpdate", "onPlayerStateUpdate s1 NO_PLAY 1004025"), events());
    }
}
