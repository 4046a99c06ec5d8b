/*
 * Declares the static native functions that the engine layer calls for setup, rooms, publishing,
 * playing, mixing, audio processing, custom capture and render, recording and logging. The class
 * is final and package-private, so only code in im.zego.zegoexpress.internal can reach these
 * methods, and none of them has a Java body. Most return an int result, and many take a trailing
 * int named channel. The JVM binds each declaration by class, method name and parameter types, so
 * renaming one, moving the class or changing a parameter type leaves it unbound, and the first
 * call throws UnsatisfiedLinkError.
 */
package im.zego.zegoexpress.internal;

import android.content.Context;
import android.graphics.SurfaceTexture;

import im.zego.zegoexpress.entity.ZegoAudioConfig;
import im.zego.zegoexpress.entity.ZegoBeautifyOption;
import im.zego.zegoexpress.entity.ZegoCDNConfig;
import im.zego.zegoexpress.entity.ZegoCustomVideoCaptureConfig;
import im.zego.zegoexpress.entity.ZegoCustomVideoRenderConfig;
import im.zego.zegoexpress.entity.ZegoEngineConfig;
import im.zego.zegoexpress.entity.ZegoMixerTask;
import im.zego.zegoexpress.entity.ZegoReverbEchoParam;
import im.zego.zegoexpress.entity.ZegoRoomConfig;
import im.zego.zegoexpress.entity.ZegoSEIConfig;
import im.zego.zegoexpress.entity.ZegoUser;
import im.zego.zegoexpress.entity.ZegoVideoConfig;
import im.zego.zegoexpress.entity.ZegoWatermark;

import java.nio.ByteBuffer;

final class ZegoExpressEngineJniAPI {
    //Engine API
    public static native int engineInitJni(long appID, String appSign, boolean isTestEnv, int scenario, Context context);

    /**
     * Sends the engine config in one call together with flattened flags and int type codes for
     * custom video render and for main and auxiliary custom capture, plus the log path, log size
     * and an advanced config string. Several adjacent parameters share the type boolean or int, so
     * swapping two of them still compiles; keep the order exactly as declared.
     */
    public static native void setEngineInitConfigToJni(ZegoEngineConfig config, boolean enableCustomVideoRender, int customVideoRenderSeries, boolean isEngineRender, int customVideoRenderType, boolean enableCustomVideoCaptureMain, int customVideoCaptureMainType, boolean enableCustomVideoCaptureAux, int customVideoCaptureAuxType, String logPath, long logSize, String advancedConfig);

    public static native int engineUninitAsyncJni();

    public static native String getVersionJni();

    public static native void setDebugVerboseJni(boolean enable, int language);

    public static native void uploadLogJni();

    public static native void setPlatformLanguageJni(int lang);

    //Login Room API
    public static native int loginRoomJni(ZegoUser user, String roomID, ZegoRoomConfig config);

    public static native int logoutRoomJni(String roomID);

    public static native int setRoomExtraInfoJni(String roomID, String key, String value);

    public static native int sendReliableMessageJni(String roomID, String msgType, String content, int latestSeq);

    public static native int getReliableMessageJni(String roomID, String msgType);

    //New Login Room API
    public static native int loginRoomJni(ZegoUser user, String roomID, ZegoRoomConfig config, String token);

    /**
     * Unlike both loginRoomJni forms, this takes no ZegoUser, only the room id and its config.
     */
    public static native int loginMultiRoomJni(String roomID, ZegoRoomConfig config);

    public static native int switchRoomJni(String fromRoomID, String toRoomID, ZegoRoomConfig config);

    //Publish Stream API
    public static native int ZegoVideoMirrorModeJni(int mode, int channel);

    public static native int setCapturePipelineScaleModeJni(int mode);

    public static native int enableCheckPocJni(boolean enable);

    public static native int setAppOrientationJni(int orientation, int channel);

    /**
     * The view is typed Object, so the compiler does not restrict what is passed here; the view
     * mode and background color travel as ints alongside it.
     */
    public static native int startPreviewJni(Object view, int viewMode, int backgroundColor, int channel);

    public static native int stopPreviewJni(int channel);

    /**
     * The codec id travels as a separate int next to ZegoVideoConfig instead of inside it.
     */
    public static native int setVideoConfigJni(ZegoVideoConfig config, int channel, int codecID);

    public static native int startPublishingStreamJni(String streamID, int channel);

    public static native int stopPublishingStreamJni(int channel);

    public static native int setPublishStreamEncryptionKeyJni(String key, int channel);

    public static native int takePublishStreamSnapshotJni(int channel);

    public static native int mutePublishStreamAudioJni(boolean mute, int channel);

    public static native int mutePublishStreamVideoJni(boolean mute, int channel);

    public static native int setStreamExtraInfoJni(String extraInfo, int channel);

    public static native int setCaptureVolumeJni(int volume);

    public static native int setAudioCaptureStereoModeJni(int mode);

    public static native int enableTrafficControlJni(boolean enable, int property);

    public static native int addPublishCdnUrlJni(String streamID, String targetURL);

    public static native int removePublishCdnUrlJni(String streamID, String targetURL);

    /**
     * Combines the direct-to-CDN flag with a ZegoCDNConfig and the channel in one call.
     */
    public static native int enablePublishDirectToCDNJni(boolean direct2CDN, ZegoCDNConfig config, int channel);

    public static native int setPublishWatermarkJni(ZegoWatermark watermark, boolean isPreviewVisible, int channel);

    public static native int enableHardwareEncoderJni(boolean enable);

    public static native int enableDTXJni(boolean enable);

    public static native int enableVADJni(boolean enable);

    public static native int setSEIConfigJni(ZegoSEIConfig seiConfig);

    /**
     * Takes the SEI payload as a Java byte array; there is no separate length argument, so the
     * array length is the payload size.
     */
    public static native int sendSEIJni(byte[] sei, int channel);

    //Play Stream API
    public static native int startPlayingStreamJni(String streamID, Object canvas, int viewMode, int backgroundColor, ZegoCDNConfig cdnConfig, int videoLayer);

    public static native int stopPlayingStreamJni(String streamID);

    public static native int setPlayStreamDecryptionKeyJni(String streamID,String key);

    public static native int takePlayStreamSnapshotJni(String streamID);

    public static native int setPlayVolumeJni(String streamID, int volume);

    public static native int mutePlayStreamAudioJni(String streamID, boolean mute);

    public static native int mutePlayStreamVideoJni(String streamID, boolean mute);

    public static native int enableHardwareDecoderJni(boolean enable);

    //Mixer API
    public static native int startMixerJni(ZegoMixerTask mixerTask);

    public static native int stopMixerJni(ZegoMixerTask mixerTask);

    //Audio&Video Play
    public static native int muteMicrophoneJni(boolean mute);

    public static native int muteAudioOutputJni(boolean mute);

    public static native int muteSpeakerJni(boolean mute);

    public static native int enableCameraJni(boolean enable, int channel);

    public static native int useFrontCameraJni(boolean enable, int channel);

    public static native int startSoundLevelMonitorJni(int millisecond);

    public static native int stopSoundLevelMonitorJni();

    public static native boolean isMicrophoneMutedJni();

    public static native int startFrequencySpectrumMonitorJni(int millisecond);

    public static native int stopFrequencySpectrumMonitorJni();

    public static native int enableAudioCaptureDeviceJni(boolean enable);

    public static native int setMinVideoBitrateForTrafficControlJni(int bitrate, int mode);

    public static native int enableAECJni(boolean enable);

    public static native int setAECModeJni(int mode);

    public static native int enableAGCJni(boolean enable);

    public static native int enableANSJni(boolean enable);

    public static native int enableTransientANSJni(boolean enable);

    public static native int setANSModeJni(int mode);

    public static native int setVoiceChangerPresetJni(int preset);

    public static native int setVoiceChangerParamJni(float pitch);

    public static native int enableVirtualStereoJni(boolean enable, int angle);

    public static native int setReverbPresetJni(int preset);

    /**
     * Has no Jni suffix, unlike its neighbours. It takes ten parameters, eight of them float, so
     * swapping two float arguments still compiles.
     */
    public static native int setReverbAdvancedParam(float roomSize, float reverberance, float damping,
                                             boolean wetOnly, float wetGain, float dryGain,
                                             float toneLow, float toneHigh, float preDelay,
                                             float stereoWidth);


    /**
     * wetOnly is a float here but a boolean in setReverbAdvancedParam, so values cannot be passed
     * from one to the other unchanged.
     */
    public static native int setReverbParamJni(float roomSize, float dampling, float wetOnly, float dryOnly);

    public static native int setReverbEchoParamJni(ZegoReverbEchoParam reverbEchoParam);

    public static native int enableBeautifyJni(int beautify, int channel);

    public static native int setBeautifyOptionJni(ZegoBeautifyOption option, int channel);

    public static native int setWatermarkImagePathJni(String url);

    public static native boolean isSpeakerMutedJni();

    public static native int setPreviewWatermarkPositionJni(int topLeftX, int topLeftY, int bottomRightX, int bottomRightY);

    public static native int setPublishWatermarkPositionJni(int topLeftX, int topLeftY, int bottomRightX, int bottomRightY);

    public static native int setAudioEqualizerGainJni(int band, float bandGain);

    public static native int setBuiltInSpeakerOnJni(boolean enable);

    public static native int sendBroadcastMessageJni(String roomID, String message);

    public static native int sendBarrageMessageJni(String roomID, String message);

    /**
     * Recipients go as a ZegoUser array, in the middle between the room id and the message.
     */
    public static native int sendCustomerMessageJni(String roomID, ZegoUser[] toUsers, String message);

    public static native int enableHeadphoneAECJni(boolean enable);

    // Audio Device
    public static native void showDebugMessageBoxJni(int language, int errorCode, String function, String info);

    public static native int setHeadphoneMonitorVolumeJni(int volume);

    public static native int enableHeadphoneMonitorJni(boolean enable);

    //Custom Device
    public static native int enableAudioMixingJni(boolean enable);

    public static native int muteLocalAudioMixingJni(boolean mute);

    public static native int setAudioMixingVolumeJni(int volume);

    /**
     * Differs from setAudioMixingVolumeJni by name rather than by overload and adds an int type,
     * so no JNI overload mangling is involved.
     */
    public static native int setAudioMixingVolumeJniWithType(int volume, int type);

    public static native int enableCustomVideoCaptureJni(boolean enable, ZegoCustomVideoCaptureConfig config, int channel);

    public static native int enableCustomVideoRenderJni(boolean enable, ZegoCustomVideoRenderConfig config);

    public static native int enableCustomAudioCaptureProcessingJni(boolean enable, int samples, int channel, int sampleRate);

    public static native int enableCustomAudioRemoteProcessingJni(boolean enable, int samples, int channel, int sampleRate);

    public static native int enableCustomAudioIOJni(boolean enable, int sourceType, int channel);

    /**
     * The buffer and its dataLength are separate arguments, so the caller must keep them
     * consistent; sample rate and channel are plain ints.
     */
    public static native int fetchCustomAudioRenderPCMDataJni(ByteBuffer data, int dataLength, int sampleRate, int channel);

    /**
     * publishChannel is a separate argument from channel, and both are int, so swapping them still
     * compiles.
     */
    public static native int sendCustomAudioCapturePCMDataJni(ByteBuffer data, int dataLength, int sampleRate, int channel, int publishChannel);

    /**
     * Encoded AAC input adds configLength and a long millisecond timestamp before the sample rate,
     * channel and publishChannel.
     */
    public static native int sendCustomAudioCaptureAACDataJni(ByteBuffer data, int dataLength, int configLength, long referenceTimeMillisecond, int sampleRate, int channel, int publishChannel);

    public static native int enableAudioDataCallbackJni(boolean enable, int callbackBitMask, int sampleRate, int channel);

    /**
     * Raw frames carry a format code, an int array of strides, their width and height, a long
     * millisecond timestamp and a rotation.
     */
    public static native int sendCustomVideoCaptureRawDataJni(ByteBuffer data, int dataLength, int format, int[] strides, int width, int height, long referenceTimeMillisecond, int rotation, int channel);

    public static native int sendCustomVideoCaptureEncodedDataJni(ByteBuffer data, int dataLength, int format, boolean isKeyFrame, int width, int height, ByteBuffer configData, int configLength, int rotation, long referenceTimeMillisecond, int channel);

    /**
     * Texture input passes a texture id instead of a buffer, and its timestamp is a double, unlike
     * the long timestamps of the raw and encoded variants; an int or long argument widens to
     * double automatically.
     */
    public static native int sendCustomVideoCaptureTextureDataJni(int textureID, int width, int height, double referenceTimeMillisecond, int channel);

    public static native int setCustomVideoCaptureFillModeJni(int fillMode, int channel);

    public static native int setCustomVideoCaptureFlipModeJni(int flipMode, int channel);

    public static native SurfaceTexture getCustomVideoCaptureSurfaceTextureJni(int channel);

    //Recorder
    public static native int startRecordingCapturedDataJni(String path, int recordType, int channel);

    /**
     * Stops recording for a channel only; the path and record type are given to the start call,
     * not here.
     */
    public static native int stopRecordingCapturedDataJni(int channel);

    // Other
    public static native ZegoAudioConfig getAudioConfigJni();

    public static native ZegoVideoConfig getVideoConfigJni(int channel);

    /**
     * Java packs the trailing Object... args into one Object array and boxes any primitive values;
     * with no extra arguments, an empty array is passed.
     */
    public static native String printDebugInfoJni(int level, int module, String function, int errorCode, Object... args);

    /**
     * Uses the same varargs packing as printDebugInfoJni; argList comes after the json info and
     * the int level, error code, type and side.
     */
    public static native void logInfoJni(String module, String action, int level, int errorCode, int type, int side, String jsonInfo, Object... argList);

    public static native void logNoticeJni(String tag, String message);

    public static native int setTestCase(int cmd, int value, String content, boolean finish);

    /**
     * Writes bitrate, channel and codec as separate ints, while getAudioConfigJni returns a
     * ZegoAudioConfig object, so reading and writing use different shapes.
     */
    public static native int setAudioConfigJni(int bitrate, int channel, int codecID);

    public static native int triggerCallback();
}
