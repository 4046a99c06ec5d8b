/*
 * Stand-in for Zego's native library (the engine behind ZegoExpressEngineJniAPI), which is not to be
 * had here: a Robolectric shadow of the natives. It has no devices, codecs or servers; it answers from
 * what the app passed in and, like the native engine calling back from its own thread, posts each event
 * to the main looper through ZegoExpressEngineJniCallback after the call has returned. A stream that
 * this engine publishes is what it can play (loopback).
 */
package im.zego.zegoexpress.internal;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import im.zego.zegoexpress.constants.ZegoAudioChannel;
import im.zego.zegoexpress.constants.ZegoAudioCodecID;
import im.zego.zegoexpress.constants.ZegoAudioSampleRate;
import im.zego.zegoexpress.constants.ZegoDataRecordState;
import im.zego.zegoexpress.constants.ZegoEngineState;
import im.zego.zegoexpress.constants.ZegoPlayerState;
import im.zego.zegoexpress.constants.ZegoPublisherState;
import im.zego.zegoexpress.constants.ZegoRoomState;
import im.zego.zegoexpress.constants.ZegoVideoCodecID;
import im.zego.zegoexpress.entity.ZegoAudioConfig;
import im.zego.zegoexpress.entity.ZegoAudioFrameParam;
import im.zego.zegoexpress.entity.ZegoAudioMixingData;
import im.zego.zegoexpress.entity.ZegoCDNConfig;
import im.zego.zegoexpress.entity.ZegoCustomVideoCaptureConfig;
import im.zego.zegoexpress.entity.ZegoCustomVideoRenderConfig;
import im.zego.zegoexpress.entity.ZegoEngineConfig;
import im.zego.zegoexpress.entity.ZegoMixerTask;
import im.zego.zegoexpress.entity.ZegoReliableMessage;
import im.zego.zegoexpress.entity.ZegoRoomConfig;
import im.zego.zegoexpress.entity.ZegoUser;
import im.zego.zegoexpress.entity.ZegoVideoConfig;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.ShortBuffer;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(className = "im.zego.zegoexpress.internal.ZegoExpressEngineJniAPI")
public class ShadowZegoExpressEngineJniAPI {

    /** 拉流截图时该流没有视频 (不是本引擎推出的流) */
    static final int ERROR_NO_VIDEO = 1004099;

    private static final int SPECTRUM_BANDS = 64;

    // 引擎配置在 createEngine 之前设置, 每次初始化时生效
    private static boolean configCustomRender;
    private static boolean[] configCustomCapture = new boolean[2];

    private static int sequence;
    private static long messageID;
    private static ZegoUser user;
    private static HashMap<String, ZegoReliableMessage> reliableMessages;
    private static ZegoAudioConfig audioConfig;
    private static HashMap<Integer, ZegoVideoConfig> videoConfigs;
    private static boolean microphoneMuted;
    private static boolean speakerMuted;
    private static HashMap<Integer, String> publishing;
    private static HashSet<Integer> previewing;
    private static HashSet<String> playing;
    private static HashMap<Integer, Object[]> recordings;
    private static boolean[] customCapture;
    private static int[] flipModes;
    private static boolean customRender;
    private static boolean captureProcessing;
    private static boolean remoteProcessing;
    private static boolean audioMixing;
    private static int audioDataBitMask;
    private static byte[] lastFrame;

    private static void post(Runnable event) {
        new Handler(Looper.getMainLooper()).post(event);
    }

    private static int nextSequence() {
        return ++sequence;
    }

    // Engine

    @Implementation
    protected static int engineInitJni(long appID, String appSign, boolean isTestEnv, int scenario, Context context) {
        sequence = 0;
        messageID = 0;
        user = null;
        reliableMessages = new HashMap<>();
        audioConfig = new ZegoAudioConfig();
        videoConfigs = new HashMap<>();
        microphoneMuted = false;
        speakerMuted = false;
        publishing = new HashMap<>();
        previewing = new HashSet<>();
        playing = new HashSet<>();
        recordings = new HashMap<>();
        customCapture = configCustomCapture.clone();
        flipModes = new int[2];
        customRender = configCustomRender;
        captureProcessing = false;
        remoteProcessing = false;
        audioMixing = false;
        audioDataBitMask = 0;
        lastFrame = new byte[0];
        return 0;
    }

    @Implementation
    protected static void setEngineInitConfigToJni(ZegoEngineConfig config, boolean enableCustomVideoRender, int renderSeries, boolean isEngineRender, int renderType,
                                                   boolean enableCustomVideoCaptureMain, int mainType, boolean enableCustomVideoCaptureAux, int auxType,
                                                   String logPath, long logSize, String advancedConfig) {
        configCustomRender = enableCustomVideoRender;
        configCustomCapture = new boolean[]{enableCustomVideoCaptureMain, enableCustomVideoCaptureAux};
    }

    @Implementation
    protected static int engineUninitAsyncJni() {
        post(ZegoExpressEngineJniCallback::onEngineUninitUpdate);
        return 0;
    }

    @Implementation
    protected static String getVersionJni() {
        // A fixed string, unlike the native engine, which reports its SDK version.
        return "native-stand-in-1.0";
    }

    @Implementation
    protected static String printDebugInfoJni(int level, int module, String function, int errorCode, Object... args) {
        return String.format("[%s] %s, errorCode: %d", level == 0 ? "INFO" : "ERROR", function, errorCode);
    }

    @Implementation
    protected static void showDebugMessageBoxJni(int language, int errorCode, String function, String info) {
        Log.w("ZEGO", info);
    }

    // Room

    @Implementation
    protected static int loginRoomJni(ZegoUser user, String roomID, ZegoRoomConfig config) {
        return loginRoomJni(user, roomID, config, config == null ? "" : config.token);
    }

    /**
     * The token is ignored and every login succeeds with CONNECTING, then CONNECTED, and error 0,
     * while the native engine authenticates against its servers and can report failure.
     */
    @Implementation
    protected static int loginRoomJni(ZegoUser user, String roomID, ZegoRoomConfig config, String token) {
        ShadowZegoExpressEngineJniAPI.user = user;
        return loginMultiRoomJni(roomID, config);
    }

    @Implementation
    protected static int loginMultiRoomJni(String roomID, ZegoRoomConfig config) {
        roomState(roomID, ZegoRoomState.CONNECTING);
        roomState(roomID, ZegoRoomState.CONNECTED);
        return 0;
    }

    @Implementation
    protected static int logoutRoomJni(String roomID) {
        roomState(roomID, ZegoRoomState.DISCONNECTED);
        return 0;
    }

    @Implementation
    protected static int switchRoomJni(String fromRoomID, String toRoomID, ZegoRoomConfig config) {
        logoutRoomJni(fromRoomID);
        return loginMultiRoomJni(toRoomID, config);
    }

    private static void roomState(String roomID, ZegoRoomState state) {
        post(() -> ZegoExpressEngineJniCallback.onRoomStateUpdate(roomID, state.value(), 0, "{}"));
    }

    @Implementation
    protected static int setRoomExtraInfoJni(String roomID, String key, String value) {
        int seq = nextSequence();
        post(() -> ZegoExpressEngineJniCallback.onRoomSetRoomExtraInfoResult(roomID, key, 0, seq));
        return seq;
    }

    @Implementation
    protected static int sendReliableMessageJni(String roomID, String msgType, String content, int latestSeq) {
        String key = roomID + "\n" + msgType;
        ZegoReliableMessage stored = reliableMessages.get(key);
        ZegoReliableMessage message = new ZegoReliableMessage();
        message.type = msgType;
        message.content = content;
        message.latestSeq = stored == null ? 1 : stored.latestSeq + 1;
        message.updateUser = user;
        message.updateTime = System.currentTimeMillis();
        reliableMessages.put(key, message);
        int seq = nextSequence();
        post(() -> ZegoExpressEngineJniCallback.onRoomSendReliableMessageResult(0, roomID, msgType, seq, message.latestSeq));
        return seq;
    }

    @Implementation
    protected static int getReliableMessageJni(String roomID, String msgType) {
        ZegoReliableMessage message = reliableMessages.get(roomID + "\n" + msgType);
        int seq = nextSequence();
        post(() -> ZegoExpressEngineJniCallback.onRoomGetReliableMessageResult(0, roomID, message, seq));
        return seq;
    }

    // Publisher

    private static ZegoVideoConfig videoConfig(int channel) {
        ZegoVideoConfig config = videoConfigs.get(channel);
        if (config == null) {
            config = new ZegoVideoConfig();
            config.codecID = ZegoVideoCodecID.DEFAULT;
            videoConfigs.put(channel, config);
        }
        return config;
    }

    private static boolean capturing(int channel) {
        return previewing.contains(channel) || publishing.containsKey(channel);
    }

    private static boolean running() {
        return !previewing.isEmpty() || !publishing.isEmpty() || !playing.isEmpty();
    }

    private static Integer publishChannel(String streamID) {
        for (Map.Entry<Integer, String> entry : publishing.entrySet()) {
            if (entry.getValue().equals(streamID)) {
                return entry.getKey();
            }
        }
        return null;
    }

    /** 预览/推流/拉流改变后: 通知自定义采集的开始与结束, 以及引擎状态 */
    private static void changed(boolean wasRunning, int channel, boolean wasCapturing) {
        if (channel >= 0 && customCapture[channel] && wasCapturing != capturing(channel)) {
            if (wasCapturing) {
                post(() -> ZegoExpressEngineJniCallback.onCustomVideoCaptureWillStop(channel));
            } else {
                post(() -> ZegoExpressEngineJniCallback.onCustomVideoCaptureWillStart(channel));
            }
        }
        if (wasRunning != running()) {
            ZegoEngineState state = wasRunning ? ZegoEngineState.STOP : ZegoEngineState.START;
            post(() -> ZegoExpressEngineJniCallback.onEngineStateUpdate(state.value()));
        }
    }

    @Implementation
    protected static int setVideoConfigJni(ZegoVideoConfig config, int channel, int codecID) {
        ZegoVideoConfig stored = new ZegoVideoConfig();
        if (config != null) {
            stored.captureWidth = config.captureWidth;
            stored.captureHeight = config.captureHeight;
            stored.encodeWidth = config.encodeWidth;
            stored.encodeHeight = config.encodeHeight;
            stored.fps = config.fps;
            stored.bitrate = config.bitrate;
        }
        stored.codecID = ZegoVideoCodecID.values()[codecID];
        videoConfigs.put(channel, stored);
        return 0;
    }

    @Implementation
    protected static ZegoVideoConfig getVideoConfigJni(int channel) {
        return videoConfig(channel);
    }

    @Implementation
    protected static int setAudioConfigJni(int bitrate, int channel, int codecID) {
        audioConfig = new ZegoAudioConfig();
        if (bitrate != -1) {
            audioConfig.bitrate = bitrate;
            audioConfig.channel = ZegoAudioChannel.getZegoAudioChannel(channel);
            audioConfig.codecID = ZegoAudioCodecID.values()[codecID];
        }
        return 0;
    }

    @Implementation
    protected static ZegoAudioConfig getAudioConfigJni() {
        return audioConfig;
    }

    @Implementation
    protected static int startPreviewJni(Object view, int viewMode, int backgroundColor, int channel) {
        boolean wasRunning = running();
        boolean wasCapturing = capturing(channel);
        previewing.add(channel);
        changed(wasRunning, channel, wasCapturing);
        ZegoVideoConfig config = videoConfig(channel);
        post(() -> ZegoExpressEngineJniCallback.onPublisherRecvVideoFirstFrame(channel));
        post(() -> ZegoExpressEngineJniCallback.onPublisherVideoSizeChanged(config.encodeWidth, config.encodeHeight, channel));
        return 0;
    }

    @Implementation
    protected static int stopPreviewJni(int channel) {
        boolean wasRunning = running();
        boolean wasCapturing = capturing(channel);
        previewing.remove(channel);
        changed(wasRunning, channel, wasCapturing);
        return 0;
    }

    @Implementation
    protected static int startPublishingStreamJni(String streamID, int channel) {
        boolean wasRunning = running();
        boolean wasCapturing = capturing(channel);
        publishing.put(channel, streamID);
        changed(wasRunning, channel, wasCapturing);
        publisherState(streamID, ZegoPublisherState.PUBLISH_REQUESTING);
        publisherState(streamID, ZegoPublisherState.PUBLISHING);
        post(ZegoExpressEngineJniCallback::onPublisherRecvAudioFirstFrame);
        return 0;
    }

    @Implementation
    protected static int stopPublishingStreamJni(int channel) {
        boolean wasRunning = running();
        boolean wasCapturing = capturing(channel);
        String streamID = publishing.remove(channel);
        if (streamID != null) {
            changed(wasRunning, channel, wasCapturing);
            publisherState(streamID, ZegoPublisherState.NO_PUBLISH);
        }
        return 0;
    }

    private static void publisherState(String streamID, ZegoPublisherState state) {
        post(() -> ZegoExpressEngineJniCallback.onPublisherStateUpdate(streamID, state.value(), 0, "{}"));
    }

    @Implementation
    protected static int setStreamExtraInfoJni(String extraInfo, int channel) {
        int seq = nextSequence();
        post(() -> ZegoExpressEngineJniCallback.onPublisherUpdateStreamExtraInfoResult(0, seq));
        return seq;
    }

    @Implementation
    protected static int addPublishCdnUrlJni(String streamID, String targetURL) {
        int seq = nextSequence();
        post(() -> ZegoExpressEngineJniCallback.onPublisherUpdateCdnUrlResult(streamID, 0, seq));
        return seq;
    }

    @Implementation
    protected static int removePublishCdnUrlJni(String streamID, String targetURL) {
        return addPublishCdnUrlJni(streamID, targetURL);
    }

    @Implementation
    protected static int takePublishStreamSnapshotJni(int channel) {
        ZegoVideoConfig config = videoConfig(channel);
        // The snapshot is a blank bitmap of the encode size, not a captured picture as the native
        // engine returns.
        Bitmap bitmap = Bitmap.createBitmap(config.encodeWidth, config.encodeHeight, Bitmap.Config.ARGB_8888);
        post(() -> ZegoExpressEngineJniCallback.onPublisherTakeSnapshotResult(channel, 0, bitmap));
        return 0;
    }

    @Implementation
    protected static int sendSEIJni(byte[] sei, int channel) {
        String streamID = publishing.get(channel);
        if (streamID != null && playing.contains(streamID)) {
            post(() -> ZegoExpressEngineJniCallback.onPlayerRecvSEI(streamID, sei, sei.length));
        }
        return 0;
    }

    // Player

    @Implementation
    protected static int startPlayingStreamJni(String streamID, Object canvas, int viewMode, int backgroundColor, ZegoCDNConfig cdnConfig, int videoLayer) {
        boolean wasRunning = running();
        playing.add(streamID);
        changed(wasRunning, -1, false);
        playerState(streamID, ZegoPlayerState.PLAY_REQUESTING);
        // A stream that this engine is not publishing stays at PLAY_REQUESTING with no frames,
        // where the native engine would fetch it from its servers.
        Integer channel = publishChannel(streamID);
        if (channel != null) {
            ZegoVideoConfig config = videoConfig(channel);
            playerState(streamID, ZegoPlayerState.PLAYING);
            post(() -> {
                ZegoExpressEngineJniCallback.onPlayerRecvAudioFirstFrame(streamID);
                ZegoExpressEngineJniCallback.onPlayerRecvVideoFirstFrame(streamID);
                ZegoExpressEngineJniCallback.onPlayerRenderVideoFirstFrame(streamID);
                ZegoExpressEngineJniCallback.onPlayerVideoSizeChanged(streamID, config.encodeWidth, config.encodeHeight);
            });
        }
        return 0;
    }

    @Implementation
    protected static int stopPlayingStreamJni(String streamID) {
        boolean wasRunning = running();
        if (playing.remove(streamID)) {
            changed(wasRunning, -1, false);
            playerState(streamID, ZegoPlayerState.NO_PLAY);
        }
        return 0;
    }

    private static void playerState(String streamID, ZegoPlayerState state) {
        post(() -> ZegoExpressEngineJniCallback.onPlayerStateUpdate(streamID, state.value(), 0, "{}"));
    }

    @Implementation
    protected static int takePlayStreamSnapshotJni(String streamID) {
        Integer channel = playing.contains(streamID) ? publishChannel(streamID) : null;
        if (channel == null) {
            post(() -> ZegoExpressEngineJniCallback.onPlayerTakeSnapshotResult(streamID, ERROR_NO_VIDEO, null));
        } else {
            ZegoVideoConfig config = videoConfig(channel);
            Bitmap bitmap = Bitmap.createBitmap(config.encodeWidth, config.encodeHeight, Bitmap.Config.ARGB_8888);
            post(() -> ZegoExpressEngineJniCallback.onPlayerTakeSnapshotResult(streamID, 0, bitmap));
        }
        return 0;
    }

    // Mixer and IM

    @Implementation
    protected static int startMixerJni(ZegoMixerTask mixerTask) {
        // Always reports success with "{}" and mixes nothing, whereas the native engine starts a
        // mix task on its servers and can report failure.
        int seq = nextSequence();
        post(() -> ZegoExpressEngineJniCallback.onMixerStartResult(seq, 0, "{}"));
        return seq;
    }

    @Implementation
    protected static int stopMixerJni(ZegoMixerTask mixerTask) {
        int seq = nextSequence();
        post(() -> ZegoExpressEngineJniCallback.onMixerStopResult(seq, 0));
        return seq;
    }

    @Implementation
    protected static int sendBroadcastMessageJni(String roomID, String message) {
        // Messages are acknowledged with error 0 but delivered to no one, unlike the native
        // engine, which sends them to other users in the room.
        int seq = nextSequence();
        long id = ++messageID;
        post(() -> ZegoExpressEngineJniCallback.onIMSendBroadcastMessageResult(roomID, 0, seq, id));
        return seq;
    }

    @Implementation
    protected static int sendBarrageMessageJni(String roomID, String message) {
        int seq = nextSequence();
        String id = String.valueOf(++messageID);
        post(() -> ZegoExpressEngineJniCallback.onIMSendBarrageMessageResult(seq, 0, id));
        return seq;
    }

    @Implementation
    protected static int sendCustomerMessageJni(String roomID, ZegoUser[] toUsers, String message) {
        int seq = nextSequence();
        post(() -> ZegoExpressEngineJniCallback.onIMSendCustomCommandResult(roomID, 0, seq));
        return seq;
    }

    // Devices and monitors

    @Implementation
    protected static int muteMicrophoneJni(boolean mute) {
        // Muting is only recorded here and changes no audio or monitor value in this stub.
        microphoneMuted = mute;
        return 0;
    }

    @Implementation
    protected static boolean isMicrophoneMutedJni() {
        return microphoneMuted;
    }

    @Implementation
    protected static int muteSpeakerJni(boolean mute) {
        speakerMuted = mute;
        return 0;
    }

    @Implementation
    protected static boolean isSpeakerMutedJni() {
        return speakerMuted;
    }

    private static ShortBuffer samples(byte[] frame) {
        return ByteBuffer.wrap(frame).order(ByteOrder.LITTLE_ENDIAN).asShortBuffer();
    }

    /** 音量: 采样均方根占满量程的百分比 */
    private static float soundLevel(byte[] frame) {
        ShortBuffer samples = samples(frame);
        double sum = 0;
        for (int i = 0; i < samples.limit(); i++) {
            sum += (double) samples.get(i) * samples.get(i);
        }
        return samples.limit() == 0 ? 0 : (float) (100 * Math.sqrt(sum / samples.limit()) / 32768);
    }

    /** 频谱: 前 64 个频点的离散傅里叶变换幅值 */
    private static float[] spectrum(byte[] frame) {
        ShortBuffer samples = samples(frame);
        int count = samples.limit();
        float[] spectrum = new float[SPECTRUM_BANDS];
        for (int k = 0; k < SPECTRUM_BANDS; k++) {
            double re = 0;
            double im = 0;
            for (int n = 0; n < count; n++) {
                double angle = 2 * Math.PI * k * n / count;
                re += samples.get(n) * Math.cos(angle);
                im -= samples.get(n) * Math.sin(angle);
            }
            spectrum[k] = (float) Math.hypot(re, im);
        }
        return spectrum;
    }

    /** 拉流的音频即本引擎推出的音频 (回环), 其它流为静音 */
    private static byte[] playedFrame(String streamID) {
        return publishChannel(streamID) != null ? lastFrame : new byte[0];
    }

    @Implementation
    protected static int startSoundLevelMonitorJni(int millisecond) {
        // One update is posted right after the call and the interval is ignored, unlike the native
        // engine, which repeats updates at that interval until the monitor is stopped.
        HashMap<String, Float> levels = new HashMap<>();
        for (String streamID : playing) {
            levels.put(streamID, soundLevel(playedFrame(streamID)));
        }
        float captured = soundLevel(lastFrame);
        post(() -> ZegoExpressEngineJniCallback.onCapturedSoundLevelUpdate(captured));
        post(() -> ZegoExpressEngineJniCallback.onPlayerSoundLevelUpdate(levels));
        return 0;
    }

    @Implementation
    protected static int startFrequencySpectrumMonitorJni(int millisecond) {
        // A single spectrum update is posted with the interval ignored, instead of the periodic
        // updates the native engine sends.
        HashMap<String, float[]> spectrums = new HashMap<>();
        for (String streamID : playing) {
            spectrums.put(streamID, spectrum(playedFrame(streamID)));
        }
        float[] captured = spectrum(lastFrame);
        post(() -> ZegoExpressEngineJniCallback.onCapturedFrequencySpectrumUpdate(captured));
        post(() -> ZegoExpressEngineJniCallback.onPlayerFrequencySpectrumUpdate(spectrums));
        return 0;
    }

    // Recorder

    @Implementation
    protected static int startRecordingCapturedDataJni(String path, int recordType, int channel) {
        recordings.put(channel, new Object[]{path, recordType});
        post(() -> ZegoExpressEngineJniCallback.onCapturedDataRecordStateUpdate(ZegoDataRecordState.RECORDING.value(), 0, path, recordType, channel));
        return 0;
    }

    @Implementation
    protected static int stopRecordingCapturedDataJni(int channel) {
        Object[] recording = recordings.remove(channel);
        if (recording != null) {
            post(() -> ZegoExpressEngineJniCallback.onCapturedDataRecordStateUpdate(ZegoDataRecordState.SUCCESS.value(), 0, (String) recording[0], (Integer) recording[1], channel));
        }
        return 0;
    }

    // Custom video

    @Implementation
    protected static int enableCustomVideoCaptureJni(boolean enable, ZegoCustomVideoCaptureConfig config, int channel) {
        customCapture[channel] = enable;
        return 0;
    }

    @Implementation
    protected static int enableCustomVideoRenderJni(boolean enable, ZegoCustomVideoRenderConfig config) {
        customRender = enable;
        return 0;
    }

    @Implementation
    protected static int setCustomVideoCaptureFlipModeJni(int flipMode, int channel) {
        flipModes[channel] = flipMode;
        return 0;
    }

    @Implementation
    protected static int sendCustomVideoCaptureRawDataJni(ByteBuffer data, int dataLength, int format, int[] strides, int width, int height, long referenceTimeMillisecond, int rotation, int channel) {
        // Frames only reach the custom render callbacks; rotation and reference time are ignored,
        // and nothing is encoded or published as the native engine would do.
        if (customRender) {
            ByteBuffer[] buffers = {data};
            int[] lengths = {dataLength};
            int flipMode = flipModes[channel];
            String streamID = publishing.get(channel);
            boolean played = streamID != null && playing.contains(streamID);
            post(() -> {
                ZegoExpressEngineJniCallback.onCustomVideoRenderCapturedFrameData(buffers, lengths, strides, width, height, format, flipMode, channel);
                if (played) {
                    ZegoExpressEngineJniCallback.onCustomVideoRenderRemoteFrameData(buffers, lengths, strides, width, height, format, streamID);
                }
            });
        }
        return 0;
    }

    // Custom audio

    @Implementation
    protected static int enableCustomAudioCaptureProcessingJni(boolean enable, int samples, int channel, int sampleRate) {
        captureProcessing = enable;
        return 0;
    }

    @Implementation
    protected static int enableCustomAudioRemoteProcessingJni(boolean enable, int samples, int channel, int sampleRate) {
        remoteProcessing = enable;
        return 0;
    }

    @Implementation
    protected static int enableAudioMixingJni(boolean enable) {
        audioMixing = enable;
        return 0;
    }

    @Implementation
    protected static int enableAudioDataCallbackJni(boolean enable, int callbackBitMask, int sampleRate, int channel) {
        audioDataBitMask = enable ? callbackBitMask : 0;
        return 0;
    }

    private static ZegoAudioFrameParam frameParam(int sampleRate, int channel) {
        ZegoAudioFrameParam param = new ZegoAudioFrameParam();
        param.sampleRate = ZegoAudioSampleRate.getZegoAudioSampleRate(sampleRate);
        param.channel = ZegoAudioChannel.getZegoAudioChannel(channel);
        return param;
    }

    /** 将混音数据逐个采样叠加到采集的帧上 */
    private static void mix(byte[] frame, ZegoAudioMixingData mixing) {
        if (mixing == null || mixing.audioData == null) {
            return;
        }
        ByteBuffer source = mixing.audioData.duplicate();
        source.clear();
        ShortBuffer in = source.order(ByteOrder.LITTLE_ENDIAN).asShortBuffer();
        ShortBuffer out = samples(frame);
        int count = Math.min(out.limit(), Math.min(mixing.audioDataLength / 2, in.limit()));
        for (int i = 0; i < count; i++) {
            out.put(i, (short) Math.max(Short.MIN_VALUE, Math.min(Short.MAX_VALUE, out.get(i) + in.get(i))));
        }
    }

    @Implementation
    protected static int sendCustomAudioCapturePCMDataJni(ByteBuffer data, int dataLength, int sampleRate, int channel, int publishChannel) {
        byte[] frame = new byte[dataLength];
        ByteBuffer source = data.duplicate();
        source.clear();
        source.get(frame);
        lastFrame = frame;
        boolean processing = captureProcessing;
        boolean mixing = audioMixing;
        boolean callback = (audioDataBitMask & 1) != 0;
        post(() -> {
            ByteBuffer buffer = ByteBuffer.wrap(frame);
            if (processing) {
                ZegoExpressEngineJniCallback.onProcessCapturedAudioData(buffer, dataLength, frameParam(sampleRate, channel));
            }
            if (mixing) {
                mix(frame, ZegoExpressEngineJniCallback.onAudioMixingCopyData(dataLength));
            }
            if (callback) {
                ZegoExpressEngineJniCallback.onCapturedAudioData(buffer, dataLength, sampleRate, channel);
            }
        });
        return 0;
    }

    @Implementation
    protected static int fetchCustomAudioRenderPCMDataJni(ByteBuffer data, int dataLength, int sampleRate, int channel) {
        // The render buffer is filled from the last captured frame, padded with zeros, rather than
        // from audio of the played streams as in the native engine.
        ByteBuffer target = data.duplicate();
        target.clear();
        for (int i = 0; i < dataLength; i++) {
            target.put(i < lastFrame.length ? lastFrame[i] : 0);
        }
        String[] streams = remoteProcessing ? playing.toArray(new String[0]) : new String[0];
        boolean callback = (audioDataBitMask & 2) != 0;
        post(() -> {
            for (String streamID : streams) {
                ZegoExpressEngineJniCallback.onProcessRemoteAudioData(data, dataLength, frameParam(sampleRate, channel), streamID);
            }
            if (callback) {
                ZegoExpressEngineJniCallback.onPlaybackAudioData(data, dataLength, sampleRate, channel);
            }
        });
        return 0;
    }
}
