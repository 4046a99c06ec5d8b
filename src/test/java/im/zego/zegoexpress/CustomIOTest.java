/*
 * Tests custom video and audio input and output paths on the engine from EngineTestBase. Handlers
 * append readable strings to the shared heard list, and heard() drains it after idle(), so each
 * assertion sees only entries added since the previous drain. Capture handler tests check when
 * onStart and onStop fire per publish channel, including when custom capture comes from the engine
 * config. Render, process and audio data tests send frames in and then check that the frames,
 * their formats and their sample values reach each callback, or come back through
 * fetchCustomAudioRenderPCMData.
 */
package im.zego.zegoexpress;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import im.zego.zegoexpress.callback.IZegoAudioDataHandler;
import im.zego.zegoexpress.callback.IZegoCustomAudioProcessHandler;
import im.zego.zegoexpress.callback.IZegoCustomVideoCaptureHandler;
import im.zego.zegoexpress.callback.IZegoCustomVideoRenderHandler;
import im.zego.zegoexpress.constants.ZegoAudioChannel;
import im.zego.zegoexpress.constants.ZegoAudioSampleRate;
import im.zego.zegoexpress.constants.ZegoPublishChannel;
import im.zego.zegoexpress.constants.ZegoVideoFlipMode;
import im.zego.zegoexpress.constants.ZegoVideoFrameFormat;
import im.zego.zegoexpress.constants.ZegoViewMode;
import im.zego.zegoexpress.entity.ZegoAudioFrameParam;
import im.zego.zegoexpress.entity.ZegoCustomAudioConfig;
import im.zego.zegoexpress.entity.ZegoCustomAudioProcessConfig;
import im.zego.zegoexpress.entity.ZegoCustomVideoCaptureConfig;
import im.zego.zegoexpress.entity.ZegoCustomVideoRenderConfig;
import im.zego.zegoexpress.entity.ZegoEngineConfig;
import im.zego.zegoexpress.entity.ZegoVideoEncodedFrameParam;
import im.zego.zegoexpress.entity.ZegoVideoFrameParam;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

public class CustomIOTest extends EngineTestBase {

    /**
     * Handler output shared by every test in this class; heard() empties it on each read.
     */
    private final List<String> heard = new ArrayList<>();

    /**
     * Formats a frame param as its sample rate and channel constant names, such as
     * ZEGO_AUDIO_SAMPLE_RATE_16K MONO.
     */
    private static String param(ZegoAudioFrameParam param) {
        return param.sampleRate + " " + param.channel;
    }

    /**
     * Runs idle() first, then returns a snapshot and clears the list, so repeated calls never
     * report the same entry twice.
     */
    private List<String> heard() {
        idle();
        List<String> copy = new ArrayList<>(heard);
        heard.clear();
        return copy;
    }

    /**
     * Records each capture lifecycle call with its channel, and traffic-control calls with size,
     * fps and bitrate.
     */
    private final IZegoCustomVideoCaptureHandler captureHandler = new IZegoCustomVideoCaptureHandler() {
        @Override
        public void onStart(ZegoPublishChannel channel) {
            heard.add("onStart " + channel);
        }

        @Override
        public void onStop(ZegoPublishChannel channel) {
            heard.add("onStop " + channel);
        }

        @Override
        public void onEncodedDataTrafficControl(int width, int height, int fps, int bitrate, ZegoPublishChannel channel) {
            heard.add("onEncodedDataTrafficControl " + width + "x" + height + " " + fps + " " + bitrate + " " + channel);
        }
    };

    @Test
    public void captureHandlerStartsAndStopsWithTheChannel() throws Exception {
        engine.setCustomVideoCaptureHandler(captureHandler);
        engine.enableCustomVideoCapture(true, new ZegoCustomVideoCaptureConfig(), ZegoPublishChannel.AUX);
        engine.startPreview(null, ZegoPublishChannel.AUX);
        engine.startPublishingStream("s2", ZegoPublishChannel.AUX);
        engine.stopPreview(ZegoPublishChannel.AUX);
        // onStart fires once for AUX. Stopping the preview while s2 is still publishing on AUX
        // does not call onStop.
        assertEquals(List.of("onStart AUX"), heard());
        engine.stopPublishingStream(ZegoPublishChannel.AUX);
        idle();
        raise("onEncodedDataTrafficControl", 320, 240, 15, 300, 1);
        // onStop follows once publishing stops. The raised channel code 1 arrives as AUX.
        assertEquals(List.of("onStop AUX", "onEncodedDataTrafficControl 320x240 15 300 AUX"), heard());
        // Clears earlier engine events so the following assert covers only the send and setter
        // calls.
        events();

        ByteBuffer frame = ByteBuffer.allocateDirect(16);
        engine.sendCustomVideoCaptureEncodedData(frame, 16, new ZegoVideoEncodedFrameParam(), 0);
        engine.sendCustomVideoCaptureEncodedData(frame, 16, new ZegoVideoEncodedFrameParam(), 0, ZegoPublishChannel.AUX);
        engine.sendCustomVideoCaptureTextureData(1, 320, 240, 0);
        engine.sendCustomVideoCaptureTextureData(1, 320, 240, 0, ZegoPublishChannel.AUX);
        engine.setCustomVideoCaptureFillMode(ZegoViewMode.SCALE_TO_FILL);
        engine.setCustomVideoCaptureFillMode(ZegoViewMode.ASPECT_FIT, ZegoPublishChannel.AUX);
        engine.setCustomVideoCaptureFlipMode(ZegoVideoFlipMode.X);
        engine.setCustomVideoCaptureFlipMode(ZegoVideoFlipMode.Y, ZegoPublishChannel.AUX);
        assertNull(engine.getCustomVideoCaptureSurfaceTexture());
        assertNull(engine.getCustomVideoCaptureSurfaceTexture(ZegoPublishChannel.AUX));
        // None of these sends or setters records an event, and no surface texture is returned on
        // either channel.
        assertEquals(List.of(), events());

        // Recreates the engine with custom capture set in the static engine config for MAIN. The
        // config is reset to null right after creation. The handler is set again because the new
        // engine does not carry the old one's handler.
        ZegoExpressEngine.destroyEngine(null);
        ZegoEngineConfig config = new ZegoEngineConfig();
        config.customVideoCaptureMainConfig = new ZegoCustomVideoCaptureConfig();
        ZegoExpressEngine.setEngineConfig(config);
        createEngine();
        ZegoExpressEngine.setEngineConfig(null);
        engine.setCustomVideoCaptureHandler(captureHandler);
        engine.startPreview();
        engine.stopPreview();
        // With capture configured for MAIN, the preview alone starts and stops the handler.
        assertEquals(List.of("onStart MAIN", "onStop MAIN"), heard());
    }

    @Test
    public void renderHandlerGetsTheSentFrame() throws Exception {
        engine.enableCustomVideoRender(true, new ZegoCustomVideoRenderConfig());
        engine.setCustomVideoRenderHandler(new IZegoCustomVideoRenderHandler() {
            @Override
            public void onCapturedVideoFrameRawData(ByteBuffer[] data, int[] dataLength, ZegoVideoFrameParam param, ZegoVideoFlipMode flipMode, ZegoPublishChannel channel) {
                heard.add("captured " + dataLength[0] + " " + param.width + "x" + param.height + " " + param.format + " " + param.strides[0] + " " + flipMode + " " + channel);
            }

            @Override
            public void onRemoteVideoFrameRawData(ByteBuffer[] data, int[] dataLength, ZegoVideoFrameParam param, String streamID) {
                heard.add("remote " + dataLength[0] + " " + param.width + "x" + param.height + " " + param.format + " " + streamID);
            }

            @Override
            public void onRemoteVideoFrameEncodedData(ByteBuffer data, int dataLength, ZegoVideoEncodedFrameParam param, long referenceTimeMillisecond, String streamID) {
                heard.add("encoded " + dataLength + " " + param.isKeyFrame + " " + param.width + "x" + param.height + " " + referenceTimeMillisecond + " " + streamID);
            }
        });
        // The flip mode set for AUX is reported back with frames captured on AUX.
        engine.setCustomVideoCaptureFlipMode(ZegoVideoFlipMode.X, ZegoPublishChannel.AUX);
        engine.startPublishingStream("s2", ZegoPublishChannel.AUX);
        engine.startPlayingStream("s2");
        ZegoVideoFrameParam param = new ZegoVideoFrameParam();
        param.format = ZegoVideoFrameFormat.I420;
        param.width = 4;
        param.height = 2;
        param.strides[0] = 4;
        param.rotation = 90;
        // Twelve bytes fit a 4x2 I420 frame: 8 luma bytes plus 2 bytes for each chroma plane.
        engine.sendCustomVideoCaptureRawData(ByteBuffer.allocateDirect(12), 12, param, 0, ZegoPublishChannel.AUX);
        idle();
        raise("onRemoteVideoFrameEncodedData", ByteBuffer.allocateDirect(8), 8, 0, true, 640, 360, null, 0, 33L, "s9");
        // The captured frame comes back as sent, with flip X and AUX. Because s2 is both published
        // and played here, the same 12-byte 4x2 frame also reaches the remote callback for s2. The
        // raised arguments supply length 8, key frame true, 640x360 and reference time 33 for
        // stream s9.
        assertEquals(List.of("captured 12 4x2 I420 4 X AUX", "remote 12 4x2 I420 s2", "encoded 8 true 640x360 33 s9"), heard());
    }

    @Test
    public void customAudioLoopsBackThroughFetch() {
        ZegoCustomAudioConfig config = new ZegoCustomAudioConfig();
        // Custom audio is enabled on AUX with a config and on MAIN with null; neither call records
        // an event.
        engine.enableCustomAudioIO(true, config, ZegoPublishChannel.AUX);
        engine.enableCustomAudioIO(true, null);
        engine.sendCustomAudioCaptureAACData(ByteBuffer.allocateDirect(8), 8, 2, 0, null);
        engine.sendCustomAudioCaptureAACData(ByteBuffer.allocateDirect(8), 8, 2, 0, new ZegoAudioFrameParam(), ZegoPublishChannel.AUX);
        engine.sendCustomAudioCapturePCMData(AudioTest.pcm((short) 7, (short) -7, (short) 9), 6, new ZegoAudioFrameParam(), ZegoPublishChannel.AUX);
        ByteBuffer played = ByteBuffer.allocateDirect(8).order(ByteOrder.LITTLE_ENDIAN);
        engine.fetchCustomAudioRenderPCMData(played, 8, new ZegoAudioFrameParam());
        assertEquals(7, played.getShort(0));
        assertEquals(-7, played.getShort(2));
        assertEquals(9, played.getShort(4));
        // The 8-byte fetch receives the three samples sent on AUX, 7, -7 and 9, and the fourth
        // sample, left over after 6 bytes, reads 0.
        assertEquals(0, played.getShort(6));
        assertEquals(List.of(), events());
    }

    @Test
    public void processHandlersSeeCapturedAndFetchedFrames() {
        engine.setCustomAudioProcessHandler(new IZegoCustomAudioProcessHandler() {
            @Override
            public void onProcessCapturedAudioData(ByteBuffer data, int dataLength, ZegoAudioFrameParam param) {
                heard.add("captured " + dataLength + " " + param(param));
                // Calling order() sets the buffer's own byte order and returns the buffer. The
                // absolute getShort and putShort at index 0 leave the position unchanged, so the
                // first sample is doubled in place.
                data.order(ByteOrder.LITTLE_ENDIAN).putShort(0, (short) (data.order(ByteOrder.LITTLE_ENDIAN).getShort(0) * 2));
            }

            @Override
            public void onProcessRemoteAudioData(ByteBuffer data, int dataLength, ZegoAudioFrameParam param, String streamID) {
                heard.add("remote " + dataLength + " " + param(param) + " " + streamID);
            }
        });
        ZegoCustomAudioProcessConfig config = new ZegoCustomAudioProcessConfig();
        config.sampleRate = ZegoAudioSampleRate.ZEGO_AUDIO_SAMPLE_RATE_16K;
        config.channel = ZegoAudioChannel.MONO;
        config.samples = 160;
        engine.enableCustomAudioCaptureProcessing(true, config);
        // The same 16 kHz mono config with 160 samples enables processing for both captured and
        // remote audio.
        engine.enableCustomAudioRemoteProcessing(true, config);
        engine.startPlayingStream("s1");
        ZegoAudioFrameParam param = new ZegoAudioFrameParam();
        param.sampleRate = ZegoAudioSampleRate.ZEGO_AUDIO_SAMPLE_RATE_16K;
        param.channel = ZegoAudioChannel.MONO;
        engine.sendCustomAudioCapturePCMData(AudioTest.pcm((short) 21, (short) 5), 4, param);
        idle();
        ByteBuffer played = ByteBuffer.allocateDirect(4).order(ByteOrder.LITTLE_ENDIAN);
        engine.fetchCustomAudioRenderPCMData(played, 4, param);
        // The capture processor doubled 21 to 42, and the fetched playback shows that processed
        // value.
        assertEquals(42, played.getShort(0));
        // Each processor is called once with the sent frame's byte count and format; the remote
        // one is called for played stream s1.
        assertEquals(List.of("captured 4 ZEGO_AUDIO_SAMPLE_RATE_16K MONO", "remote 4 ZEGO_AUDIO_SAMPLE_RATE_16K MONO s1"), heard());
    }

    @Test
    public void audioDataHandlerHearsEachSource() throws Exception {
        engine.setAudioDataHandler(new IZegoAudioDataHandler() {
            @Override
            public void onCapturedAudioData(ByteBuffer data, int dataLength, ZegoAudioFrameParam param) {
                heard.add("captured " + dataLength + " " + param(param));
            }

            @Override
            public void onPlaybackAudioData(ByteBuffer data, int dataLength, ZegoAudioFrameParam param) {
                heard.add("playback " + dataLength + " " + param(param));
            }

            @Override
            public void onMixedAudioData(ByteBuffer data, int dataLength, ZegoAudioFrameParam param) {
                heard.add("mixed " + dataLength + " " + param(param));
            }

            @Override
            public void onRemoteAudioData(ByteBuffer data, int dataLength, ZegoAudioFrameParam param) {
                heard.add("remote " + dataLength + " " + param(param));
            }

            @Override
            public void onPlayerAudioData(ByteBuffer data, int dataLength, ZegoAudioFrameParam param, String streamID) {
                heard.add("player " + dataLength + " " + param(param) + " " + streamID);
            }
        });
        engine.enableAudioDataCallback(true, 3, null);
        ZegoAudioFrameParam stereo = new ZegoAudioFrameParam();
        stereo.sampleRate = ZegoAudioSampleRate.ZEGO_AUDIO_SAMPLE_RATE_48K;
        stereo.channel = ZegoAudioChannel.STEREO;
        // The captured callback reports the format of the frame sent here: 48 kHz stereo.
        engine.sendCustomAudioCapturePCMData(AudioTest.pcm((short) 1, (short) 2), 4, stereo);
        ZegoAudioFrameParam mono = new ZegoAudioFrameParam();
        mono.sampleRate = ZegoAudioSampleRate.ZEGO_AUDIO_SAMPLE_RATE_16K;
        mono.channel = ZegoAudioChannel.MONO;
        // The playback callback reports the param passed to this fetch: 16 kHz mono.
        engine.fetchCustomAudioRenderPCMData(ByteBuffer.allocateDirect(4), 4, mono);
        idle();
        // raise() passes raw rates and channel counts, and the callbacks receive them as
        // constants: 44100 and 2 become ZEGO_AUDIO_SAMPLE_RATE_44K and STEREO, and 8000 and 1
        // become ZEGO_AUDIO_SAMPLE_RATE_8K and MONO.
        raise("onMixedAudioData", ByteBuffer.allocateDirect(4), 4, 44100, 2);
        raise("onRemoteAudioData", ByteBuffer.allocateDirect(4), 4, 8000, 1);
        raise("onPlayerAudioData", ByteBuffer.allocateDirect(4), 4, "s1", 32000, 1);
        assertEquals(List.of("captured 4 ZEGO_AUDIO_SAMPLE_RATE_48K STEREO", "playback 4 ZEGO_AUDIO_SAMPLE_RATE_16K MONO",
                "mixed 4 ZEGO_AUDIO_SAMPLE_RATE_44K STEREO", "remote 4 ZEGO_AUDIO_SAMPLE_RATE_8K MONO",
                "player 4 ZEGO_AUDIO_SAMPLE_RATE_32K MONO s1"), heard());

        engine.enableAudioDataCallback(false, 3, null);
        engine.sendCustomAudioCapturePCMData(AudioTest.pcm((short) 1), 2, stereo);
        // With the callback disabled, a new captured frame reaches no handler, even after the
        // idle() inside heard().
        assertEquals(List.of(), heard());
    }
}
