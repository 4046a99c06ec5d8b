/*
 * Tests engine audio behaviour through EngineTestBase's engine, events(), raise() and idle(). Each
 * test drives the engine with calls, then compares the recorded callback strings against exact
 * expected lists. Reading events() returns only what was recorded since the previous read, so
 * tests call it between steps to drop earlier output. Several tests feed custom PCM frames built
 * by pcm() and read playback back with fetchCustomAudioRenderPCMData, so that expected samples can
 * be traced by hand.
 */
package im.zego.zegoexpress;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import im.zego.zegoexpress.callback.IZegoDataRecordEventHandler;
import im.zego.zegoexpress.constants.ZegoAECMode;
import im.zego.zegoexpress.constants.ZegoANSMode;
import im.zego.zegoexpress.constants.ZegoDataRecordState;
import im.zego.zegoexpress.constants.ZegoDataRecordType;
import im.zego.zegoexpress.constants.ZegoPublishChannel;
import im.zego.zegoexpress.constants.ZegoReverbPreset;
import im.zego.zegoexpress.constants.ZegoVoiceChangerPreset;
import im.zego.zegoexpress.constants.ZegoVolumeType;
import im.zego.zegoexpress.entity.ZegoAudioMixingData;
import im.zego.zegoexpress.entity.ZegoDataRecordConfig;
import im.zego.zegoexpress.entity.ZegoDataRecordProgress;
import im.zego.zegoexpress.entity.ZegoReverbAdvancedParam;
import im.zego.zegoexpress.entity.ZegoReverbEchoParam;
import im.zego.zegoexpress.entity.ZegoReverbParam;
import im.zego.zegoexpress.entity.ZegoVoiceChangerParam;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

public class AudioTest extends EngineTestBase {

    /** A PCM frame of 16-bit samples, as an app sends in. */
    static ByteBuffer pcm(short... samples) {
        // Allocates two bytes per sample in little-endian order. The short view inherits that
        // order, and writing through the view leaves the frame's position at 0. For example,
        // pcm(16384, -16384) gives 4 bytes, the length the callers pass alongside it.
        ByteBuffer frame = ByteBuffer.allocateDirect(samples.length * 2).order(ByteOrder.LITTLE_ENDIAN);
        frame.asShortBuffer().put(samples);
        return frame;
    }

    @Test
    public void devicesKeepTheirState() throws Exception {
        engine.muteMicrophone(true);
        engine.muteSpeaker(true);
        assertTrue(engine.isMicrophoneMuted());
        assertTrue(engine.isSpeakerMuted());
        engine.muteMicrophone(false);
        assertFalse(engine.isMicrophoneMuted());

        engine.enableAudioCaptureDevice(true);
        engine.setBuiltInSpeakerOn(true);
        engine.enableHeadphoneMonitor(true);
        engine.setHeadphoneMonitorVolume(60);
        engine.muteAudioOutput(true);
        // Only the raised device error is expected, so none of the mute, speaker or monitor calls
        // above records an event.
        raise("onDeviceError", 1006001, "microphone");
        assertEquals(List.of("onDeviceError 1006001 microphone"), events());
    }

    @Test
    public void monitorsMeasureTheLastCapturedFrame() {
        engine.startPublishingStream("s1");
        engine.startPlayingStream("s1");
        engine.startPlayingStream("nobody");
        // Discards the events caused by starting publish and play, so the next assert sees only
        // monitor output.
        events();
        engine.startSoundLevelMonitor();
        assertEquals(List.of("onCapturedSoundLevelUpdate 0.0", "onRemoteSoundLevelUpdate {nobody=0.0, s1=0.0}"), events());

        engine.enableCustomAudioIO(true, null);
        engine.sendCustomAudioCapturePCMData(pcm((short) 16384, (short) -16384), 4, null);
        engine.startSoundLevelMonitor(500);
        // The expected 50.0 matches 16384 out of a 32768 full scale, as a percentage. Stream s1 is
        // published and played locally, so its remote level follows the capture; nobody stays 0.0.
        assertEquals(List.of("onCapturedSoundLevelUpdate 50.0", "onRemoteSoundLevelUpdate {nobody=0.0, s1=50.0}"), events());
        engine.stopSoundLevelMonitor();

        engine.startAudioSpectrumMonitor();
        engine.startAudioSpectrumMonitor(200);
        engine.stopAudioSpectrumMonitor();
        // Both start calls, with and without an interval, produce a round of captured and remote
        // spectrum events before the stop.
        assertEquals(List.of("onCapturedAudioSpectrumUpdate 64", "onRemoteAudioSpectrumUpdate [nobody, s1]",
                "onCapturedAudioSpectrumUpdate 64", "onRemoteAudioSpectrumUpdate [nobody, s1]"), events());
    }

    @Test
    public void audioProcessingReportsMissingParams() {
        engine.enableAEC(true);
        engine.enableHeadphoneAEC(true);
        engine.setAECMode(ZegoAECMode.SOFT);
        engine.enableAGC(true);
        engine.enableANS(true);
        engine.enableTransientANS(true);
        engine.setANSMode(ZegoANSMode.AGGRESSIVE);
        engine.setVoiceChangerPreset(ZegoVoiceChangerPreset.MEN_TO_CHILD);
        engine.setVoiceChangerParam(new ZegoVoiceChangerParam());
        engine.setReverbPreset(ZegoReverbPreset.LARGE_ROOM);
        engine.setReverbParam(new ZegoReverbParam());
        engine.setReverbAdvancedParam(new ZegoReverbAdvancedParam());
        engine.setReverbEchoParam(new ZegoReverbEchoParam());
        engine.enableVirtualStereo(true, 90);
        engine.setAudioEqualizerGain(0, 3f);
        // Valid parameter objects and settings produce no events.
        assertEquals(List.of(), events());

        engine.setVoiceChangerParam(null);
        engine.setReverbParam(null);
        engine.setReverbAdvancedParam(null);
        engine.setReverbEchoParam(null);
        // Each null parameter reports a debug error, and the assertion pins the exact codes and
        // function names in call order.
        assertEquals(List.of("onDebugError 1007007 setVoiceChangerParam", "onDebugError 1007006 setVoiceChangerParam",
                "onDebugError 1007006 setReverbAdvancedParam", "onDebugError 1007017 setReverbEchoParam"), events());
    }

    @Test
    public void audioMixingIsPulledForEachCapturedFrame() {
        List<Integer> pulled = new ArrayList<>();
        // The handler records the byte count requested on each pull and always returns the same
        // three-sample block.
        engine.setAudioMixingHandler(expectedDataLength -> {
            pulled.add(expectedDataLength);
            ZegoAudioMixingData data = new ZegoAudioMixingData();
            data.audioData = pcm((short) 100, (short) 200, (short) 300);
            data.audioDataLength = 6;
            return data;
        });
        engine.enableAudioMixing(true);
        engine.muteLocalAudioMixing(true);
        engine.setAudioMixingVolume(50);
        engine.setAudioMixingVolume(80, ZegoVolumeType.REMOTE);
        engine.enableCustomAudioIO(true, null);
        engine.sendCustomAudioCapturePCMData(pcm((short) 1, (short) 2, (short) 3), 6, null);
        engine.sendCustomAudioCapturePCMData(pcm((short) 1, (short) 2), 4, null);
        idle();
        // One pull per captured frame, each asking for that frame's byte count: 6 for the first
        // frame and 4 for the second.
        assertEquals(List.of(6, 4), pulled);

        ByteBuffer played = ByteBuffer.allocateDirect(4).order(ByteOrder.LITTLE_ENDIAN);
        engine.fetchCustomAudioRenderPCMData(played, 4, null);
        // The expected samples are sums of the last captured frame and the mixing block: 1 + 100 =
        // 101 and 2 + 200 = 202.
        assertEquals(101, played.getShort(0));
        assertEquals(202, played.getShort(2));
    }

    @Test
    public void recordingReportsItsStates() throws Exception {
        List<String> states = new ArrayList<>();
        engine.setDataRecordEventHandler(new IZegoDataRecordEventHandler() {
            @Override
            public void onCapturedDataRecordStateUpdate(ZegoDataRecordState state, int errorCode, ZegoDataRecordConfig config, ZegoPublishChannel channel) {
                states.add(state + " " + errorCode + " " + config.filePath + " " + config.recordType + " " + channel);
            }

            @Override
            public void onCapturedDataRecordProgressUpdate(ZegoDataRecordProgress progress, ZegoDataRecordConfig config, ZegoPublishChannel channel) {
                states.add("progress " + progress.duration + " " + progress.currentFileSize + " " + config.filePath + " " + channel);
            }
        });
        ZegoDataRecordConfig config = new ZegoDataRecordConfig();
        config.filePath = "/sdcard/record.mp4";
        config.recordType = ZegoDataRecordType.ONLY_AUDIO;
        engine.startRecordingCapturedData(config, ZegoPublishChannel.AUX);
        idle();
        // The trailing 1 arrives as the AUX channel in the progress report.
        raise("onCapturedDataRecordProgressUpdate", 1000L, 2048L, "/sdcard/record.mp4", 1, 1);
        engine.stopRecordingCapturedData(ZegoPublishChannel.AUX);
        engine.startRecordingCapturedData(null, null);
        idle();
        // After the stop reports SUCCESS, starting again with a null config and channel is
        // reported with the DEFAULT type, the MAIN channel and an empty path.
        assertEquals(List.of("RECORDING 0 /sdcard/record.mp4 ONLY_AUDIO AUX", "progress 1000 2048 /sdcard/record.mp4 AUX",
                "SUCCESS 0 /sdcard/record.mp4 ONLY_AUDIO AUX", "RECORDING 0  DEFAULT MAIN"), states);
    }
}
