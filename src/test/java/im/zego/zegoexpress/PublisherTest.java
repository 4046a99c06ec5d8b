/*
 * Publishes and previews on the main and AUX channels and checks both the callbacks and the stored
 * settings. Covered are per-channel video and audio configs, engine START and STOP around
 * activity, snapshot sizes, SEI delivery to a local player, and callbacks for extra info and CDN
 * URLs. Settings with no visible effect are checked only for producing no events.
 */
package im.zego.zegoexpress;

import static org.junit.Assert.assertEquals;

import android.graphics.Bitmap;
import android.graphics.Rect;

import im.zego.zegoexpress.constants.ZegoAudioCaptureStereoMode;
import im.zego.zegoexpress.constants.ZegoAudioChannel;
import im.zego.zegoexpress.constants.ZegoAudioCodecID;
import im.zego.zegoexpress.constants.ZegoCapturePipelineScaleMode;
import im.zego.zegoexpress.constants.ZegoPublishChannel;
import im.zego.zegoexpress.constants.ZegoStreamRelayCDNState;
import im.zego.zegoexpress.constants.ZegoTrafficControlMinVideoBitrateMode;
import im.zego.zegoexpress.constants.ZegoVideoCodecID;
import im.zego.zegoexpress.entity.ZegoAudioConfig;
import im.zego.zegoexpress.entity.ZegoBeautifyOption;
import im.zego.zegoexpress.entity.ZegoCDNConfig;
import im.zego.zegoexpress.entity.ZegoCanvas;
import im.zego.zegoexpress.entity.ZegoPublishStreamQuality;
import im.zego.zegoexpress.entity.ZegoSEIConfig;
import im.zego.zegoexpress.entity.ZegoStreamRelayCDNInfo;
import im.zego.zegoexpress.entity.ZegoVideoConfig;
import im.zego.zegoexpress.entity.ZegoWatermark;
import im.zego.zegoexpress.internal.ZegoExpressEngineInternalImpl;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

public class PublisherTest extends EngineTestBase {

    @Test
    public void publishOnBothChannels() {
        engine.startPublishingStream("s1");
        engine.startPublishingStream("s2", ZegoPublishChannel.AUX);
        engine.stopPublishingStream();
        engine.stopPublishingStream(ZegoPublishChannel.AUX);
        // The engine reports START on the first publish. Each publish goes through REQUESTING and
        // PUBLISHING, then reports the first captured audio frame. When the AUX stream stops as
        // the last active one, engine STOP is recorded before s2's NO_PUBLISH line.
        assertEquals(List.of(
                "onEngineStateUpdate START",
                "onPublisherStateUpdate s1 PUBLISH_REQUESTING 0", "onPublisherStateUpdate s1 PUBLISHING 0", "onPublisherCapturedAudioFirstFrame",
                "onPublisherStateUpdate s2 PUBLISH_REQUESTING 0", "onPublisherStateUpdate s2 PUBLISHING 0", "onPublisherCapturedAudioFirstFrame",
                "onPublisherStateUpdate s1 NO_PUBLISH 0",
                "onEngineStateUpdate STOP", "onPublisherStateUpdate s2 NO_PUBLISH 0"), events());
    }

    @Test
    public void previewUsesTheChannelsVideoConfig() {
        ZegoVideoConfig config = new ZegoVideoConfig();
        config.encodeWidth = 720;
        config.encodeHeight = 1280;
        engine.setVideoConfig(config, ZegoPublishChannel.AUX);
        ZegoVideoConfig aux = engine.getVideoConfig(ZegoPublishChannel.AUX);
        assertEquals(720, aux.encodeWidth);
        // Only width and height were set, so the AUX codec stays at DEFAULT.
        assertEquals(ZegoVideoCodecID.DEFAULT, aux.codecID);
        config.codecID = ZegoVideoCodecID.H265;
        // The same object, now with H265 and still 720x1280, becomes the main channel's config.
        engine.setVideoConfig(config);
        assertEquals(ZegoVideoCodecID.H265, engine.getVideoConfig().codecID);

        engine.startPreview(new ZegoCanvas(null), ZegoPublishChannel.AUX);
        engine.startPreview(new ZegoCanvas(null));
        engine.stopPreview(ZegoPublishChannel.AUX);
        engine.stopPreview();
        engine.startPreview();
        // Each preview reports its first captured video frame and the channel's encode size. STOP
        // follows once both previews stop, and the canvasless startPreview restarts the engine on
        // MAIN.
        assertEquals(List.of(
                "onEngineStateUpdate START",
                "onPublisherCapturedVideoFirstFrame AUX", "onPublisherVideoSizeChanged 720x1280 AUX",
                "onPublisherCapturedVideoFirstFrame MAIN", "onPublisherVideoSizeChanged 720x1280 MAIN",
                "onEngineStateUpdate STOP",
                "onEngineStateUpdate START",
                "onPublisherCapturedVideoFirstFrame MAIN", "onPublisherVideoSizeChanged 720x1280 MAIN"), events());
    }

    @Test
    public void audioConfigIsKeptAndNullMeansDefault() {
        ZegoAudioConfig config = new ZegoAudioConfig();
        config.bitrate = 128;
        config.channel = ZegoAudioChannel.STEREO;
        config.codecID = ZegoAudioCodecID.LOW3;
        engine.setAudioConfig(config);
        ZegoAudioConfig kept = engine.getAudioConfig();
        assertEquals(128, kept.bitrate);
        assertEquals(ZegoAudioChannel.STEREO, kept.channel);
        assertEquals(ZegoAudioCodecID.LOW3, kept.codecID);

        // Passing null resets the config to its defaults, as the bitrate and MONO checks show.
        engine.setAudioConfig(null);
        assertEquals(new ZegoAudioConfig().bitrate, engine.getAudioConfig().bitrate);
        assertEquals(ZegoAudioChannel.MONO, engine.getAudioConfig().channel);
    }

    @Test
    public void extraInfoAndCdnUrlsAnswerTheirCallbacks() {
        List<String> results = new ArrayList<>();
        engine.setStreamExtraInfo("info", errorCode -> results.add("extra " + errorCode));
        engine.setStreamExtraInfo("info", ZegoPublishChannel.AUX, errorCode -> results.add("aux extra " + errorCode));
        engine.addPublishCdnUrl("s1", "rtmp://cdn/s1", errorCode -> results.add("add " + errorCode));
        engine.removePublishCdnUrl("s1", "rtmp://cdn/s1", errorCode -> results.add("remove " + errorCode));
        // All four callbacks run only after idle(), in call order, each with error 0.
        idle();
        assertEquals(List.of("extra 0", "aux extra 0", "add 0", "remove 0"), results);
    }

    @Test
    public void snapshotHasTheEncodeSize() {
        ZegoVideoConfig config = new ZegoVideoConfig();
        config.encodeWidth = 180;
        config.encodeHeight = 320;
        engine.setVideoConfig(config, ZegoPublishChannel.AUX);
        Bitmap[] snapshot = new Bitmap[1];
        // A null canvas still starts the AUX preview. The snapshot callback then fires after
        // idle() with an image of AUX's encode size.
        engine.startPreview(null, ZegoPublishChannel.AUX);
        engine.takePublishStreamSnapshot((errorCode, image) -> snapshot[0] = image, ZegoPublishChannel.AUX);
        idle();
        assertEquals(180, snapshot[0].getWidth());
        assertEquals(320, snapshot[0].getHeight());
    }

    @Test
    public void seiReachesThePlayerOfThatChannelsStream() {
        engine.startPublishingStream("s1");
        engine.startPublishingStream("s2", ZegoPublishChannel.AUX);
        engine.startPlayingStream("s2");
        // Discards the start lines, so only SEI deliveries remain.
        events();
        engine.sendSEI("main".getBytes());
        // Only s2 is played locally, so the main-channel SEI on s1 reaches no player and only the
        // AUX text arrives.
        engine.sendSEI("aux".getBytes(), ZegoPublishChannel.AUX);
        assertEquals(List.of("onPlayerRecvSEI s2 aux"), events());
    }

    @Test
    public void settingsForwardWithoutError() {
        // enableDTX and enableVAD are called through the internal implementation type rather than
        // the engine reference.
        ZegoExpressEngineInternalImpl impl = (ZegoExpressEngineInternalImpl) engine;
        engine.setVideoMirrorMode(null);
        engine.setAppOrientation(null);
        engine.setPublishStreamEncryptionKey("key");
        engine.mutePublishStreamAudio(true);
        engine.mutePublishStreamVideo(true);
        engine.setCaptureVolume(80);
        engine.setAudioCaptureStereoMode(ZegoAudioCaptureStereoMode.ALWAYS);
        engine.enableTrafficControl(true, 1);
        engine.setMinVideoBitrateForTrafficControl(100, ZegoTrafficControlMinVideoBitrateMode.ULTRA_LOW_FPS);
        engine.enablePublishDirectToCDN(true, new ZegoCDNConfig());
        engine.setPublishWatermark(new ZegoWatermark("asset://logo.png", new Rect(0, 0, 10, 10)), true);
        engine.setSEIConfig(new ZegoSEIConfig());
        engine.enableHardwareEncoder(true);
        impl.enableDTX(true);
        impl.enableVAD(true);
        engine.setCapturePipelineScaleMode(ZegoCapturePipelineScaleMode.POST);
        engine.enableCamera(false);
        engine.useFrontCamera(false);
        engine.enableBeautify(1);
        engine.setBeautifyOption(new ZegoBeautifyOption());
        // No call above reports anything, not even onDebugError, including the calls passed null.
        assertEquals(List.of(), events());
    }

    @Test
    public void networkEventsReachTheHandler() throws Exception {
        ZegoPublishStreamQuality quality = new ZegoPublishStreamQuality();
        quality.videoSendFPS = 15;
        ZegoStreamRelayCDNInfo info = new ZegoStreamRelayCDNInfo();
        info.url = "rtmp://cdn/s1";
        info.state = ZegoStreamRelayCDNState.RELAYING;
        // Arguments follow the JNI callback's parameter order.
        raise("onPublisherQualityUpdate", "s1", quality);
        raise("onPublisherRelayCDNStateUpdate", "s1", new ZegoStreamRelayCDNInfo[]{info});
        // State 0 with a non-zero error code gives an onDebugError line first, then NO_PUBLISH
        // carrying the same code.
        raise("onPublisherStateUpdate", "s1", 0, 1003023, "{}");
        assertEquals(List.of("onPublisherQualityUpdate s1 15.0", "onPublisherRelayCDNStateUpdate s1 rtmp://cdn/s1 RELAYING",
                "onDebugError 1003023 onPublisherStateUpdate", "onPublisherStateUpdate s1 NO_PUBLISH 1003023"), events());
    }
}
