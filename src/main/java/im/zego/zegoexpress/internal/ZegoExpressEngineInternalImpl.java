/*
 * Implements the engine's public API as one process-wide instance whose methods mostly pass their
 * arguments to native calls in ZegoExpressEngineJniAPI and then hand the returned code to
 * printDebugInfo. printDebugInfo can log the code, show a message box in the test environment and
 * post onDebugError to the app's event handler on the main thread. The static initializer loads
 * the native library, with ensureSoLoaded as a second attempt; setEngineConfig sends engine-wide
 * settings to native; createEngine builds the single instance under the class lock; destroyEngine
 * clears Java-side state through release() and then asks native to uninit. Asynchronous requests
 * keep their callbacks in public static maps keyed by a sequence number returned from native, by
 * publish channel or by stream ID. All state is static, so it outlives any one instance, and
 * release() resets most of it.
 */
package im.zego.zegoexpress.internal;

import android.app.Application;
import android.content.Context;
import android.graphics.SurfaceTexture;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import im.zego.zegoexpress.ZegoExpressEngine;
import im.zego.zegoexpress.ZegoMediaPlayer;
import im.zego.zegoexpress.callback.IZegoAudioDataHandler;
import im.zego.zegoexpress.callback.IZegoAudioMixingHandler;
import im.zego.zegoexpress.callback.IZegoCustomAudioProcessHandler;
import im.zego.zegoexpress.callback.IZegoCustomVideoCaptureHandler;
import im.zego.zegoexpress.callback.IZegoCustomVideoRenderHandler;
import im.zego.zegoexpress.callback.IZegoDataRecordEventHandler;
import im.zego.zegoexpress.callback.IZegoDestroyCompletionCallback;
import im.zego.zegoexpress.callback.IZegoEventHandler;
import im.zego.zegoexpress.callback.IZegoIMSendBarrageMessageCallback;
import im.zego.zegoexpress.callback.IZegoIMSendBroadcastMessageCallback;
import im.zego.zegoexpress.callback.IZegoIMSendCustomCommandCallback;
import im.zego.zegoexpress.callback.IZegoMixerStartCallback;
import im.zego.zegoexpress.callback.IZegoMixerStopCallback;
import im.zego.zegoexpress.callback.IZegoPlayerTakeSnapshotCallback;
import im.zego.zegoexpress.callback.IZegoPublisherSetStreamExtraInfoCallback;
import im.zego.zegoexpress.callback.IZegoPublisherTakeSnapshotCallback;
import im.zego.zegoexpress.callback.IZegoPublisherUpdateCdnUrlCallback;
import im.zego.zegoexpress.callback.IZegoRoomGetReliableMessageCallback;
import im.zego.zegoexpress.callback.IZegoRoomSendReliableMessageCallback;
import im.zego.zegoexpress.callback.IZegoRoomSetRoomExtraInfoCallback;
import im.zego.zegoexpress.constants.ZegoAECMode;
import im.zego.zegoexpress.constants.ZegoANSMode;
import im.zego.zegoexpress.constants.ZegoAudioCaptureStereoMode;
import im.zego.zegoexpress.constants.ZegoCapturePipelineScaleMode;
import im.zego.zegoexpress.constants.ZegoLanguage;
import im.zego.zegoexpress.constants.ZegoOrientation;
import im.zego.zegoexpress.constants.ZegoPlayerVideoLayer;
import im.zego.zegoexpress.constants.ZegoPublishChannel;
import im.zego.zegoexpress.constants.ZegoReverbPreset;
import im.zego.zegoexpress.constants.ZegoScenario;
import im.zego.zegoexpress.constants.ZegoTrafficControlMinVideoBitrateMode;
import im.zego.zegoexpress.constants.ZegoVideoCodecID;
import im.zego.zegoexpress.constants.ZegoVideoFlipMode;
import im.zego.zegoexpress.constants.ZegoVideoMirrorMode;
import im.zego.zegoexpress.constants.ZegoViewMode;
import im.zego.zegoexpress.constants.ZegoVoiceChangerPreset;
import im.zego.zegoexpress.constants.ZegoVolumeType;
import im.zego.zegoexpress.entity.ZegoAudioConfig;
import im.zego.zegoexpress.entity.ZegoAudioFrameParam;
import im.zego.zegoexpress.entity.ZegoBeautifyOption;
import im.zego.zegoexpress.entity.ZegoCDNConfig;
import im.zego.zegoexpress.entity.ZegoCanvas;
import im.zego.zegoexpress.entity.ZegoCustomAudioConfig;
import im.zego.zegoexpress.entity.ZegoCustomAudioProcessConfig;
import im.zego.zegoexpress.entity.ZegoCustomVideoCaptureConfig;
import im.zego.zegoexpress.entity.ZegoCustomVideoRenderConfig;
import im.zego.zegoexpress.entity.ZegoDataRecordConfig;
import im.zego.zegoexpress.entity.ZegoEngineConfig;
import im.zego.zegoexpress.entity.ZegoMixerTask;
import im.zego.zegoexpress.entity.ZegoPlayerConfig;
import im.zego.zegoexpress.entity.ZegoReverbAdvancedParam;
import im.zego.zegoexpress.entity.ZegoReverbEchoParam;
import im.zego.zegoexpress.entity.ZegoReverbParam;
import im.zego.zegoexpress.entity.ZegoRoomConfig;
import im.zego.zegoexpress.entity.ZegoSEIConfig;
import im.zego.zegoexpress.entity.ZegoUser;
import im.zego.zegoexpress.entity.ZegoVideoConfig;
import im.zego.zegoexpress.entity.ZegoVideoEncodedFrameParam;
import im.zego.zegoexpress.entity.ZegoVideoFrameParam;
import im.zego.zegoexpress.entity.ZegoVoiceChangerParam;
import im.zego.zegoexpress.entity.ZegoWatermark;
import im.zego.zegoexpress.utils.ZegoDebugLevel;
import im.zego.zegoexpress.utils.ZegoLibraryLoadUtil;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.HashMap;

/**
 * 引擎实现 , 带debug功能
 */
public class ZegoExpressEngineInternalImpl extends ZegoExpressEngine {

    private static final int MAX_EVENT_HANDLE_COUNT = 16;

    private static final int ZEGO_EXPRESS_MODULE_JNI = 12;
    private static final int RESERVE_SEGMENT = 1000000;                 /// 保留的错误码段
    private static final int ERRCODE_OFFSET = 1000;

    // 扩展模块错误码
    private static final int ZEGO_ERRCODE_SUCCESS = 0;
    /**
     * Reported by setEventHandler when it is called before any engine exists.
     */
    private static final int ZEGO_ERRCODE_COMMON_ENGINE_NOT_CREATED = 1000001;
    private static final int ZEGO_ERRCODE_ENGINE_APPID_ZERO = 1001000;
    private static final int ZEGO_ERRCODE_ENGINE_APPSIGN_INVALID_LENGTH = 1001001;
    private static final int ZEGO_ERRCODE_ENGINE_APPSIGN_INVALID_CHARACTER = 1001002;
    private static final int ZEGO_ERRCODE_ENGINE_APPSIGN_NULL = 1001003;
    private static final int ZEGO_ERRCODE_ENGINE_EVENT_HANDLER_NULL = 1001027;
    private static final int ZEGO_ERRCODE_ENGINE_EVENT_HANDLER_COUNT_EXCEED = 1001028;

    // 调试信息输出时使用的模块标识
    public static final class ZegoInnerModule {
        /**
         * Module identifiers passed as the module argument of printDebugInfo and printDebugInfoEx,
         * so the native side can tag each debug message with the area it came from.
         */
        public static final int COMMON = 0;
        public static final int ENGINE = 1;
        public static final int ROOM = 2;
        public static final int PUBLISHER = 3;
        public static final int PLAYER = 4;
        public static final int MIXER = 5;
        public static final int DEVICE = 6;
        public static final int PREPROCESS = 7;
        public static final int MEDIAPLAYER = 8;
        public static final int IM = 9;
        public static final int RECORDER = 10;
        public static final int CUSTOM_VIDEO_IO = 11;
        public static final int CUSTOM_AUDIO_IO = 12;
        public static final int AUDIO_EFFECT_PLAYER = 14;
    }

    /**
     * The single instance. It is written only under the class lock, in createEngine and release.
     * It is volatile so getEngine, which reads it without locking, sees the latest value. It is
     * null before createEngine succeeds and after destroyEngine.
     */
    private static volatile ZegoExpressEngine engine = null;              /// 引擎实例

    /**
     * Set by the static initializer when the default native library loads, otherwise by
     * ensureSoLoaded. It is volatile so a load done on one thread is visible to others. Once it is
     * true, ensureSoLoaded returns true without loading anything again.
     */
    private static volatile boolean hasSoLoaded = false;                        /// 已加载so标志
    /**
     * Application given to createEngine; release sets it back to null.
     */
    private static Application context;                                         /// 应用程序上下文

    /**
     * Mirrors createEngine's isTestEnvironment and gates the native message box in
     * printDebugInfoEx. It starts true and release sets it back to true, so debug output before
     * the first successful createEngine behaves as in the test environment.
     */
    private static boolean mIsTestEnv = true;
    /**
     * Read from the advanced config key enable_toast_on_test_env by setEngineConfig. release does
     * not reset it, so the setting carries over to engines created later.
     */
    private static boolean enableToastOnTestEnv = true;
    /**
     * When true, printDebugInfoEx also forwards successful calls (code 0) to onDebugError.
     * setEngineConfig reads it from enable_debug_error_always, and like the toast flag it survives
     * destroyEngine.
     */
    private static boolean enableDebugErrorAlways = false;
    /**
     * Language for native message boxes and for createEngine's exception text. setDebugVerbose
     * changes it and release resets it to ENGLISH.
     */
    private static ZegoLanguage language = ZegoLanguage.ENGLISH;
    /**
     * Main-thread Handler created by createEngine and set to null by release. printDebugInfoEx and
     * onDebugError stop when it is null, so the app gets no onDebugError before creation or after
     * destruction.
     */
    public static Handler mUIHandler;                               /// 主线程消息处理
    /**
     * Last config given to setEngineConfig. A null argument stores a fresh default
     * ZegoEngineConfig instead, so this field is non-null after any setEngineConfig call.
     */
    private static ZegoEngineConfig mEngineConfig;

    /**
     * Application event handler, set through setEventHandler or createEngine. The runnable posted
     * by onDebugError reads it when it runs, not when it is posted.
     */
    public static IZegoEventHandler eventHandler = null;
    public static IZegoCustomAudioProcessHandler iZegoCustomAudioProcessHandler = null;
    public static IZegoAudioDataHandler iZegoAudioDataHandler;
    /**
     * Held as Object. setCustomVideoRenderHandler stores an IZegoCustomVideoRenderHandler here,
     * and release sets it to null; the capture handler field below follows the same pattern.
     */
    public static Object mCustomVideoRenderHandler = null;
    public static Object mCustomVideoCaptureHandler = null;
    public static IZegoDataRecordEventHandler iZegoDataRecordEventHandler;

    /**
     * Completion callback stored by destroyEngine when an engine exists. release does not clear
     * it.
     */
    public static IZegoDestroyCompletionCallback iZegoDestroyCompletionCallback;
    /**
     * Callback maps for asynchronous results. Most are keyed by the sequence number that the
     * matching native call returns, and every write in this class is made while holding the class
     * lock. A repeated key replaces the earlier callback, and release clears every map.
     */
    public static HashMap<Integer, IZegoRoomSetRoomExtraInfoCallback> sRoomSetExtraInfoHandler = new HashMap<Integer, IZegoRoomSetRoomExtraInfoCallback>();
    public static HashMap<Integer, IZegoPublisherUpdateCdnUrlCallback> sPublisherUpdateCDNURLHandler = new HashMap<Integer, IZegoPublisherUpdateCdnUrlCallback>();
    public static HashMap<Integer, IZegoPublisherSetStreamExtraInfoCallback> sPublisherUpdateStreamExtraInfoHandler = new HashMap<Integer, IZegoPublisherSetStreamExtraInfoCallback>();
    public static HashMap<Integer, IZegoIMSendBarrageMessageCallback> sIMSendBarrageMessageHandler = new HashMap<Integer, IZegoIMSendBarrageMessageCallback>();
    public static HashMap<Integer, IZegoMixerStartCallback> sMixerStartResultHandler = new HashMap<Integer, IZegoMixerStartCallback>();
    public static HashMap<Integer, IZegoMixerStopCallback> sMixerStopResultHandler = new HashMap<Integer, IZegoMixerStopCallback>();
    public static HashMap<Integer, IZegoIMSendBroadcastMessageCallback> sIMSendBroadcastMessageHandler = new HashMap<Integer, IZegoIMSendBroadcastMessageCallback>();
    public static HashMap<Integer, IZegoIMSendCustomCommandCallback> sIMSendCustomCommandHandler = new HashMap<Integer, IZegoIMSendCustomCommandCallback>();
    public static HashMap<Integer, IZegoRoomSendReliableMessageCallback> sRoomSendReliableMessageResultHandler = new HashMap<Integer, IZegoRoomSendReliableMessageCallback>();
    public static HashMap<Integer, IZegoRoomGetReliableMessageCallback> sRoomGetReliableMessageResultHandler = new HashMap<Integer, IZegoRoomGetReliableMessageCallback>();
    /**
     * Keyed by publish channel value rather than by sequence number, so each channel has at most
     * one pending snapshot callback. A second request on the same channel before the first result
     * replaces the first callback.
     */
    public static HashMap<Integer, IZegoPublisherTakeSnapshotCallback> sPublisherTakeSnapshotResultHandler = new HashMap<Integer, IZegoPublisherTakeSnapshotCallback>();
    /**
     * Keyed by stream ID. As with the publisher map, a second snapshot on the same stream replaces
     * any callback still pending for it.
     */
    public static HashMap<String, IZegoPlayerTakeSnapshotCallback> sPlayerTakeSnapshotResultHandler = new HashMap<String, IZegoPlayerTakeSnapshotCallback>();
    public static IZegoAudioMixingHandler iZegoAudioMixingHandler;
    public static boolean isCustomVideoCapturing = false;

    /**
     * Stores the handler in a static field and replaces any previous one. Passing null clears it,
     * which release also does through this method.
     */
    @Override
    public void setCustomAudioProcessHandler(IZegoCustomAudioProcessHandler handler) {
        iZegoCustomAudioProcessHandler = handler;
    }


    static {
        // Tries the default native library as soon as the class loads. Catching
        // UnsatisfiedLinkError leaves hasSoLoaded false, so class initialisation does not fail and
        // ensureSoLoaded can retry from another location.
        try {
            System.loadLibrary("ZegoExpressEngine");
            hasSoLoaded = true;
        } catch (UnsatisfiedLinkError error) {
            hasSoLoaded = false;
        }
    }

    /**
     * Applies engine-wide settings. It reads two debug switches from advancedConfig into static
     * flags and stores the config. It then flattens advancedConfig into one string and passes it
     * to native in a single call, together with the custom video render and capture settings and
     * the log settings.
     */
    public static void setEngineConfig(ZegoEngineConfig config) {
        if (config != null) {
            if (config.advancedConfig != null) {
                // Any value other than exactly "false" turns the flag on, so "False" or "0" both
                // enable it. A null value leaves the flag as it was.
                if (config.advancedConfig.containsKey("enable_toast_on_test_env")) {
                    String str = config.advancedConfig.get("enable_toast_on_test_env");
                    if (str != null) {
                        enableToastOnTestEnv = !(str.equals("false"));
                    }
                }
                if (config.advancedConfig.containsKey("enable_debug_error_always")) {
                    String str = config.advancedConfig.get("enable_debug_error_always");
                    if (str != null) {
                        enableDebugErrorAlways = !(str.equals("false"));
                    }
                }
            }
            mEngineConfig = config;
        } else {
            // A null config falls back to a default ZegoEngineConfig. The two debug flags then
            // keep their earlier values, because they are read only from a non-null config.
            mEngineConfig = new ZegoEngineConfig();
        }

        // Builds key=value pairs, each ending in ';', in the map's iteration order. For example
        // {a=1, b=2} gives a=1;b=2; and a null advancedConfig leaves the string with no pairs.
        String advanceConfig = "";
        if (mEngineConfig.advancedConfig != null) {
            for (String key : mEngineConfig.advancedConfig.keySet()) {
                advanceConfig += key + "=" + mEngineConfig.advancedConfig.get(key) + ";";
            }
        }

        // Each of the three blocks below turns its flag on and copies enum values through value()
        // only when its config object exists. Otherwise the flag stays false and the integer
        // fields stay -1.
        boolean engineConfig_enableCustomVideoRender = false;
        boolean engineConfig_isEngineRender = false;
        int engineConfig_zegoCustomVideoRenderSeries = -1;
        int engineConfig_zegoCustomVideoRenderType = -1;
        if (mEngineConfig.customVideoRenderConfig != null) {
            engineConfig_enableCustomVideoRender = true;
            engineConfig_zegoCustomVideoRenderSeries = mEngineConfig.customVideoRenderConfig.frameFormatSeries.value();
            engineConfig_isEngineRender = mEngineConfig.customVideoRenderConfig.enableEngineRender;
            engineConfig_zegoCustomVideoRenderType = mEngineConfig.customVideoRenderConfig.bufferType.value();
        }
        boolean engineConfig_enableCustomVideoCaptureMain = false;
        int engineConfig_zegoCustomVideoCaptureMainType = -1;
        if (mEngineConfig.customVideoCaptureMainConfig != null) {
            engineConfig_enableCustomVideoCaptureMain = true;
            engineConfig_zegoCustomVideoCaptureMainType = mEngineConfig.customVideoCaptureMainConfig.bufferType.value();
        }
        boolean engineConfig_enableCustomVideoCaptureAux = false;
        int engineConfig_zegoCustomVideoCaptureAuxType = -1;
        if (mEngineConfig.customVideoCaptureAuxConfig != null) {
            engineConfig_enableCustomVideoCaptureAux = true;
            engineConfig_zegoCustomVideoCaptureAuxType = mEngineConfig.customVideoCaptureAuxConfig.bufferType.value();
        }
        // All values are positional, so this argument order must match the native method's
        // parameters. logConfig is dereferenced for its path and size, so the stored config must
        // carry a non-null logConfig or this line throws NullPointerException.
        ZegoExpressEngineJniAPI.setEngineInitConfigToJni(mEngineConfig,
                engineConfig_enableCustomVideoRender,
                engineConfig_zegoCustomVideoRenderSeries,
                engineConfig_isEngineRender,
                engineConfig_zegoCustomVideoRenderType,
                engineConfig_enableCustomVideoCaptureMain,
                engineConfig_zegoCustomVideoCaptureMainType,
                engineConfig_enableCustomVideoCaptureAux,
                engineConfig_zegoCustomVideoCaptureAuxType,
                mEngineConfig.logConfig.logPath,
                mEngineConfig.logConfig.logSize,
                advanceConfig);
    }

    /**
     * Returns true once a native library is loaded. If none is loaded yet and a custom path is
     * given, that path is tried first; a link error or any other exception there returns false
     * without trying the default. If the custom load returns false without throwing, or no path
     * was given, the bundled library is tried through ZegoLibraryLoadUtil.loadSoFile and that
     * result is returned. Only UnsatisfiedLinkError is caught in that second step, so other
     * exceptions propagate to the caller.
     */
    static boolean ensureSoLoaded(Context context, String customizeSoPath) {
        if (!hasSoLoaded && !TextUtils.isEmpty(customizeSoPath)) {
            try {
                hasSoLoaded = ZegoLibraryLoadUtil.loadSpecialLibrary(customizeSoPath, context);
            } catch (UnsatisfiedLinkError error) {
                Log.e("ZEGO", String.format("Load library %s failed", customizeSoPath), error);
                return false;
            } catch (Exception ex) {
                Log.e("ZEGO", String.format("Load library %s failed", customizeSoPath), ex);
                return false;
            }
        }
        if (!hasSoLoaded) {
            try {
                hasSoLoaded = ZegoLibraryLoadUtil.loadSoFile("libZegoExpressSDK.so", context);
                return hasSoLoaded;
            } catch (UnsatisfiedLinkError error) {
                Log.e("ZEGO", "Load library libZegoExpressSDK.so failed", error);
                return false;
            }
        }
        // Reached when a library was already loaded, either by the static initializer or by the
        // custom path above.
        return true;
    }

    /**
     * 通过appID和appSign的方式初始化
     *
     * @param appID             应用ID
     * @param appSign           应用签名
     * @param isTestEnvironment true 测试环境 false 正式环境
     * @param scenario          使用场景
     * @param application       应用程序对象
     * @return 引擎实例对象, 初始化失败时为 null
     */
    public static ZegoExpressEngine createEngine(long appID,
                                                 String appSign,
                                                 boolean isTestEnvironment,
                                                 ZegoScenario scenario,
                                                 Application application,
                                                 IZegoEventHandler eventHandler) {
        // The class lock makes creation happen at most once. A later caller, even with different
        // arguments or another event handler, gets the existing engine, and nothing it passed is
        // applied.
        synchronized (ZegoExpressEngineInternalImpl.class) {
            if (engine != null) {
                return engine;
            }
            // A null application throws a RuntimeException with text in the current language,
            // before any native call is made.
            if (application == null) {
                switch (language) {
                    case CHINESE:
                        throw new RuntimeException("输入application参数异常");
                    case ENGLISH:
                        throw new RuntimeException("Input application parameter abnormal");
                }
            }
            // Native initialisation runs first; scenario.value() requires a non-null scenario. The
            // result goes through printDebugInfo before the UI handler exists, so a failure at
            // first creation can show the test-environment message box but cannot reach
            // onDebugError.
            int ret = ZegoExpressEngineJniAPI.engineInitJni(appID, appSign, isTestEnvironment, scenario.value(), application);
            printDebugInfo(ret == 0 ? ZegoDebugLevel.INFO : ZegoDebugLevel.ERROR, ZegoInnerModule.COMMON, "createEngine", ret);
            // On failure no static state has been changed and null is returned, so the caller may
            // simply try again.
            if (ret != 0) {
                return null;
            }
            // Static state is set only after native init succeeds. engine is assigned before
            // setEventHandler is called because that method stores nothing while engine is null.
            mUIHandler = new Handler(Looper.getMainLooper());
            context = application;
            mIsTestEnv = isTestEnvironment;
            engine = new ZegoExpressEngineInternalImpl();
            if (eventHandler != null) {
                engine.setEventHandler(eventHandler);
            }
            return engine;
        }
    }

    /**
     * 获取 ZegoExpressEngine 实例. 你必须先调用 {@link ZegoExpressEngine#createEngine} 才能使用该方法，否则，将返回 null
     *
     * @return 接口对象
     */
    public static ZegoExpressEngine getEngine() {
        // Lock-free read of the volatile field. It returns null before createEngine succeeds and
        // after destroyEngine.
        return engine;
    }

    @Override
    public ZegoAudioConfig getAudioConfig() {
        // Returns whatever the native layer builds for the current audio settings. Like the other
        // getters in this class, it prints no debug info.
        return ZegoExpressEngineJniAPI.getAudioConfigJni();
    }

    /**
     * Overloads without a channel, like this one, delegate with ZegoPublishChannel.MAIN.
     */
    @Override
    public void setPublishStreamEncryptionKey(String key) {
        this.setPublishStreamEncryptionKey(key, ZegoPublishChannel.MAIN);
    }

    @Override
    public void setPublishStreamEncryptionKey(String key, ZegoPublishChannel channel) {
        // channel.value() is evaluated before the native call, so a null channel throws
        // NullPointerException and nothing is set. A nonzero result is printed at ERROR level
        // under PUBLISHER.
        int ret = ZegoExpressEngineJniAPI.setPublishStreamEncryptionKeyJni(key, channel.value());
        printDebugInfo(ret == 0 ? ZegoDebugLevel.INFO : ZegoDebugLevel.ERROR, ZegoInnerModule.PUBLISHER, "setPublishStreamEncryptionKey", ret);
    }

    @Override
    public void takePublishStreamSnapshot(IZegoPublisherTakeSnapshotCallback callback) {
        this.takePublishStreamSnapshot(callback, ZegoPublishChannel.MAIN);
    }

    @Override
    public void takePublishStreamSnapshot(IZegoPublisherTakeSnapshotCallback callback, ZegoPublishChannel channel) {
        // The callback is stored before the native call because its key, the channel value, is
        // known in advance. Sequence-keyed maps elsewhere can only be filled after the native call
        // returns their key. The callback stays stored even if the native call returns an error.
        synchronized (ZegoExpressEngineInternalImpl.class) {
            sPublisherTakeSnapshotResultHandler.put(channel.value(), callback);
        }
        int ret = ZegoExpressEngineJniAPI.takePublishStreamSnapshotJni(channel.value());
        printDebugInfo(ret == 0 ? ZegoDebugLevel.INFO : ZegoDebugLevel.ERROR, ZegoInnerModule.PUBLISHER, "takePublishStreamSnapshot", ret);
    }

    @Override
    public void mutePublishStreamAudio(boolean mute) {
        this.mutePublishStreamAudio(mute, ZegoPublishChannel.MAIN);
    }

    @Override
    public ZegoVideoConfig getVideoConfig(ZegoPublishChannel channel) {
        // Reads the config of the given channel from native. The overload without arguments asks
        // for MAIN.
        return ZegoExpressEngineJniAPI.getVideoConfigJni(channel.value());
    }

    @Override
    public void setVideoMirrorMode(ZegoVideoMirrorMode mirrorMode) {
        this.setVideoMirrorMode(mirrorMode, ZegoPublishChannel.MAIN);
    }

    /**
     * 销毁实例 使用完必须调用
     */
    public static void destroyEngine(IZegoDestroyCompletionCallback callback) {
        // Holds the same class lock as createEngine, so a destroy and a create cannot interleave.
        synchronized (ZegoExpressEngineInternalImpl.class) {
            if (engine != null) {
                // The callback is stored here, not invoked. release clears Java-side state,
                // including engine, before native uninit is requested, so getEngine already
                // returns null when this method returns.
                iZegoDestroyCompletionCallback = callback;
                ((ZegoExpressEngineInternalImpl) engine).release();
                ZegoExpressEngineJniAPI.engineUninitAsyncJni();
            } else {
                // With no engine the callback runs at once on the calling thread; a null callback
                // is ignored.
                if (callback != null) {
                    callback.onDestroyCompletion();
                }
            }
        }
    }

    /**
     * 设置事件通知接口 , 需要在引擎创建之后调用, 已设置过时不能再次设置非空的接口
     *
     * @param eventHandler 事件通知接口实现类
     */
    @Override
    public void setEventHandler(IZegoEventHandler eventHandler) {
        // Stores a handler only when none is set, and clears it when given null. Replacing a
        // handler therefore takes two calls: first null, then the new one. Calls made before the
        // engine exists store nothing.
        int errCode = 0;

        synchronized (ZegoExpressEngineInternalImpl.class) {
            if (engine == null) {
                errCode = ZEGO_ERRCODE_COMMON_ENGINE_NOT_CREATED;
            } else {
                // A non-null handler while one is already set leaves the old one in place and
                // prints an error through the debug path instead.
                if (ZegoExpressEngineInternalImpl.eventHandler != null && eventHandler != null) {
                    errCode = 1000008;
                    printDebugInfo(ZegoDebugLevel.ERROR, ZegoInnerModule.ENGINE, "setEventHandler", 1000008);
                } else {
                    ZegoExpressEngineInternalImpl.eventHandler = eventHandler;
                }
            }
        }
    }

    /**
     * Resets Java-side state for destroyEngine. It clears every callback map and handler, drops
     * context and engine, restores the test-environment flag and language to their starting
     * values, sets the UI handler to null and destroys media players. The toast and debug-error
     * flags and the stored engine config are not reset. It is called from destroyEngine with the
     * class lock held.
     */
    private void release() {
        eventHandler = null;
        if (sRoomSetExtraInfoHandler != null) {
            sRoomSetExtraInfoHandler.clear();
        }

        if (sPublisherUpdateCDNURLHandler != null) {
            sPublisherUpdateCDNURLHandler.clear();
        }
        if (sPublisherUpdateStreamExtraInfoHandler != null) {
            sPublisherUpdateStreamExtraInfoHandler.clear();
        }
        if (sMixerStartResultHandler != null) {
            sMixerStartResultHandler.clear();
        }
        if (sMixerStopResultHandler != null) {
            sMixerStopResultHandler.clear();
        }
        if (sIMSendBroadcastMessageHandler != null) {
            sIMSendBroadcastMessageHandler.clear();
        }
        if (sIMSendCustomCommandHandler != null) {
            sIMSendCustomCommandHandler.clear();

        }
        if (sIMSendBarrageMessageHandler != null) {
            sIMSendBarrageMessageHandler.clear();
        }
        if (sRoomSendReliableMessageResultHandler != null) {
            sRoomSendReliableMessageResultHandler.clear();
        }
        if (sRoomGetReliableMessageResultHandler != null) {
            sRoomGetReliableMessageResultHandler.clear();
        }
        if (sPublisherTakeSnapshotResultHandler != null) {
            sPublisherTakeSnapshotResultHandler.clear();
        }
        if (sPlayerTakeSnapshotResultHandler != null) {
            sPlayerTakeSnapshotResultHandler.clear();
        }
        iZegoAudioMixingHandler = null;
        iZegoAudioDataHandler = null;
        mCustomVideoRenderHandler = null;
        mCustomVideoCaptureHandler = null;
        iZegoDataRecordEventHandler = null;

        context = null;
        engine = null;

        mIsTestEnv = true;
        // With mUIHandler null, later printDebugInfoEx calls stop before onDebugError.
        // showToastMsg called off the main thread then shows nothing.
        mUIHandler = null;
        language = ZegoLanguage.ENGLISH;

        // ZegoMediaPlayerInternalImpl.destroyAllMediaPlayer runs after engine is cleared. The
        // three setters after it set the custom capture, render and audio-process handlers to
        // null.
        ZegoMediaPlayerInternalImpl.destroyAllMediaPlayer();
        setCustomVideoCaptureHandler(null);
        setCustomVideoRenderHandler(null);
        setCustomAudioProcessHandler(null);
    }

    /**
     * 获取SDK版本号
     *
     * @return SDK版本号字符串
     */
    public static String getVersion() {
        // Static and independent of any engine instance, but it calls a native method, so the
        // native library must already be loaded.
        return ZegoExpressEngineJniAPI.getVersionJni();
    }

    /**
     * 设置调试信息开关和语言
     *
     * @param enable   是否开启调试信息
     * @param language 语言种类
     */
    @Override
    public void setDebugVerbose(boolean enable, ZegoLanguage language) {
        // The language is stored before the native call, so it applies to the debug print below,
        // to later message boxes and to createEngine's exception text.
        ZegoExpressEngineInternalImpl.language = language;
        ZegoExpressEngineJniAPI.setDebugVerboseJni(enable, language.value());
        // Always reports code 0, because no result is taken from the native call.
        printDebugInfo(ZegoDebugLevel.INFO, ZegoInnerModule.ENGINE, "setDebugVerbose", 0);
    }

    /**
     * 登录房间
     *
     * @param roomID 房间ID
     * @param user   用户信息 {@link ZegoUser}
     */
    @Override
    public void loginRoom(String roomID, ZegoUser user) {
        // Delegates with a null config; the config overload then turns a null roomID into an empty
        // string.
        loginRoom(roomID, user, null);
    }

    @Override
    public void uploadLog() {
        // Reports code 0 at INFO whatever the upload does, because nothing is returned to check.
        ZegoExpressEngineJniAPI.uploadLogJni();
        printDebugInfo(ZegoDebugLevel.INFO, ZegoInnerModule.ENGINE, "uploadLog", 0);
    }

    /**
     * 登录房间(使用配置), roomID 为 null 时按空字符串处理
     *
     * @param roomID 房间ID
     * @param user   用户信息 {@link ZegoUser}
     * @param config 扩展配置 {@link ZegoRoomConfig}
     */
    @Override
    public void loginRoom(String roomID, ZegoUser user, ZegoRoomConfig config) {
        // A null roomID is replaced so the native call never receives null for it. user and config
        // are passed through unchanged, null included.
        if (null == roomID) {
            roomID = "";
        }
        int ret = ZegoExpressEngineJniAPI.loginRoomJni(user, roomID, config);
        printDebugInfo(ret == 0 ? ZegoDebugLevel.INFO : ZegoDebugLevel.ERROR, ZegoInnerModule.ROOM, "loginRoom", ret);
    }

    /**
     * 加入多房间, roomID 为 null 时按空字符串处理
     *
     * @param roomID 房间 ID
     * @param config 扩展配置 {@link ZegoRoomConfig}
     */
    @Override
    public void loginMultiRoom(String roomID, ZegoRoomConfig config) {
        // Same null roomID substitution as loginRoom; config is passed as given.
        if (null == roomID) {
            roomID = "";
        }
        int ret = ZegoExpressEngineJniAPI.loginMultiRoomJni(roomID, config);
        printDebugInfo(ret == 0 ? ZegoDebugLevel.INFO : ZegoDebugLevel.ERROR, ZegoInnerModule.ROOM, "loginMultiRoom", ret);
    }

    /**
     * 登录房间 (带Token)
     *
     * @param roomID 房间ID
     * @param user   用户信息 {@link ZegoUser}
     * @param config 扩展配置 {@link ZegoRoomConfig}
     * @param token  鉴权 token
     */
    public void loginRoom(String roomID, ZegoUser user, ZegoRoomConfig config, String token) {
        // Unlike the overloads without a token, this one passes roomID through as given and does
        // not replace null.
        int ret = ZegoExpressEngineJniAPI.loginRoomJni(user, roomID, config, token);
        printDebugInfo(ret == 0 ? ZegoDebugLevel.INFO : ZegoDebugLevel.ERROR, ZegoInnerModule.ROOM, "loginRoom", ret);
    }

    /**
     * 发送可靠消息
     *
     * @param roomID    房间 ID
     * @param msgType   消息类型
     * @param content   消息内容
     * @param latestSeq 最新的消息序号
     * @param callback  发送结果回调 {@link IZegoRoomSendReliableMessageCallback}
     */
    @Override
    public void sendReliableMessage(String roomID, String msgType, String content, int latestSeq, IZegoRoomSendReliableMessageCallback callback) {
        // The native call returns a sequence number that identifies this request and becomes the
        // callback's key. The callback is stored only after the call, because the key is not known
        // before. A null callback is stored as null, and no debug info is printed for this call.
        int seq = ZegoExpressEngineJniAPI.sendReliableMessageJni(roomID, msgType, content, latestSeq);
        synchronized (ZegoExpressEngineInternalImpl.class) {
            sRoomSendReliableMessageResultHandler.put(seq, callback);
        }
    }

    /**
     * 拉取可靠消息
     *
     * @param roomID   房间 ID
     * @param msgType  消息类型
     * @param callback 拉取结果回调 {@link IZegoRoomGetReliableMessageCallback}
     */
    @Override
    public void getReliableMessage(String roomID, String msgType, IZegoRoomGetReliableMessageCallback callback) {
        // Same pattern as sendReliableMessage: the callback is stored under the sequence number
        // returned by native, after the call.
        int seq = ZegoExpressEngineJniAPI.getReliableMessageJni(roomID, msgType);
        synchronized (ZegoExpressEngineInternalImpl.class) {
            sRoomGetReliableMessageResultHandler.put(seq, callback);
        }
    }

    /**
     * 开始发布流 (主通道)
     *
     * @param streamID 流ID
     */
    @Override
    public void startPublishingStream(String streamID) {
        startPublishingStream(streamID, ZegoPublishChannel.MAIN);
    }

    /**
     * 查询麦克风是否静音
     *
     * @return true 麦克风是静音  false 麦克风非静音
     */
    @Override
    public boolean isMicrophoneMuted() {
        // Returns the native state directly, with no debug output.
        return ZegoExpressEngineJniAPI.isMicrophoneMutedJni();
    }

    /**
     * 查询扬声器是否静音
     *
     * @return true 扬声器是静音  false 扬声器非静音
     */
    @Override
    public boolean isSpeakerMuted() {
        return ZegoExpressEngineJniAPI.isSpeakerMutedJni();
    }

    /**
     * 开启/关闭耳返
     *
     * @param enabled 是否开启耳返
     */
    @Override
    public void enableHeadphoneMonitor(boolean enabled) {
        // Device-level settings such as this one tag their debug output with the DEVICE module.
        int ret = ZegoExpressEngineJniAPI.enableHeadphoneMonitorJni(enabled);
        printDebugInfo(ret == 0 ? ZegoDebugLevel.INFO : ZegoDebugLevel.ERROR, ZegoInnerModule.DEVICE, "enableHeadphoneMonitor", ret);
    }

    @Override
    public void enableAudioDataCallback(boolean enable, int callbackBitMask, ZegoAudioFrameParam param) {
        // A null param is replaced by a default ZegoAudioFrameParam, whose sampleRate and channel
        // are then sent. callbackBitMask is passed through unchanged.
        if (param == null) {
            param = new ZegoAudioFrameParam();
        }
        int ret = ZegoExpressEngineJniAPI.enableAudioDataCallbackJni(enable, callbackBitMask, param.sampleRate.value(), param.channel.value());
        printDebugInfo(ret == 0 ? ZegoDebugLevel.INFO : ZegoDebugLevel.ERROR, ZegoInnerModule.CUSTOM_AUDIO_IO, "enablePlaybackAudioData", ret);
    }

    /**
     * 启用虚拟立体声
     *
     * @param enable 是否开启
     * @param angle  虚拟声道角度
     */
    @Override
    public void enableVirtualStereo(boolean enable, int angle) {
        // Audio-effect setters from here through the reverb calls tag their debug output with
        // PREPROCESS, not PUBLISHER.
        int ret = ZegoExpressEngineJniAPI.enableVirtualStereoJni(enable, angle);
        printDebugInfo(ret == 0 ? ZegoDebugLevel.INFO : ZegoDebugLevel.ERROR, ZegoInnerModule.PREPROCESS, "enableVirtualStereo", ret);
    }

    /**
     * 设置均衡增益
     *
     * @param bandIndex 频带索引
     * @param bandGain  频段增益
     */
    @Override
    public void setAudioEqualizerGain(int bandIndex, float bandGain) {
        int ret = ZegoExpressEngineJniAPI.setAudioEqualizerGainJni(bandIndex, bandGain);
        printDebugInfo(ret == 0 ? ZegoDebugLevel.INFO : ZegoDebugLevel.ERROR, ZegoInnerModule.PREPROCESS, "setAudioEqualizerGain", ret);
    }

    /**
     * 设置变声预设。
     *
     * @param preset 变声的效果预设值。
     */
    @Override
    public void setVoiceChangerPreset(ZegoVoiceChangerPreset preset) {
        // preset.value() requires a non-null preset, or NullPointerException is thrown before
        // native is reached.
        int ret = ZegoExpressEngineJniAPI.setVoiceChangerPresetJni(preset.value());
        printDebugInfo(ret == 0 ? ZegoDebugLevel.INFO : ZegoDebugLevel.ERROR, ZegoInnerModule.PREPROCESS, "setVoiceChangerPreset", ret);
    }

    /**
     * 设置变声参数。
     *
     * @param param 变声的效果参数, 为空时报错。
     */
    @Override
    public void setVoiceChangerParam(ZegoVoiceChangerParam param) {
        int ret;
        // A null param skips the native call and reports a fixed error code through the debug
        // path. In the test environment that code can raise the message box. Otherwise only pitch
        // is sent.
        if (param != null) {
            ret = ZegoExpressEngineJniAPI.setVoiceChangerParamJni(param.pitch);
        } else {
            ret = 1007007;
        }
        printDebugInfo(ret == 0 ? ZegoDebugLevel.INFO : ZegoDebugLevel.ERROR, ZegoInnerModule.PREPROCESS, "setVoiceChangerParam", ret);
    }

    /**
     * 设置混响预设。
     *
     * @param preset 混响的效果预设值。
     */
    @Override
    public void setReverbPreset(ZegoReverbPreset preset) {
        int ret = ZegoExpressEngineJniAPI.setReverbPresetJni(preset.value());
        printDebugInfo(ret == 0 ? ZegoDebugLevel.INFO : ZegoDebugLevel.ERROR, ZegoInnerModule.PREPROCESS, "setReverbPreset", ret);
    }

    /**
     * 设置混响参数。
     *
     * @param param 混响的效果参数, 为空时报错。
     */
    @Override
    public void setReverbParam(ZegoReverbParam param) {
        int ret;
        // Four fields are sent positionally: damping, dryWetRatio, reverberance and roomSize. A
        // null param skips native and reports a fixed code, as setVoiceChangerParam does.
        if (param != null) {
            ret = ZegoExpressEngineJniAPI.setReverbParamJni(param.damping, param.dryWetRatio,
                    param.reverberance, param.roomSize);
        } else {
            ret = 1007006;
        }
        printDebugInfo(ret == 0 ? ZegoDebugLevel.INFO : ZegoDebugLevel.ERROR, ZegoInnerModule.PREPROCESS, "setVoiceChangerParam", ret);
    }

    /**
     * 设置高级混响参数。
     *
     * @param param 高级混响的参数, 为空时报错。
     */
    @Override
    public void setReverbAdvancedParam(ZegoReverbAdvancedParam param) {
        int ret;
        if (param != null) {
            // Ten fields are sent positionally, and this order, not the order of the fields in the
            // class, is what reaches the native method. A null param is handled as in
            // setReverbParam.
            ret = ZegoExpressEngineJniAPI.setReverbAdvancedParam(param.roomSize, param.reverberance, param.damping, param.wetOnly, param.wetGain, param.dryGain, param.toneLow, param.toneHigh, param.preDelay, param.stereoWidth);
        } else {
            ret = 1007006;
        }
        printDebugInfo(ret == 0 ? ZegoDebugLevel.INFO : ZegoDebugLevel.ERROR, ZegoInnerModule.PREPROCESS, "setReverbAdvancedParam", ret);
    }

    /**
     * 设置混响回声参数
     *
     * @param param 混响回声参数, 为空时报错
     */
    @Override
    public void setReverbEchoParam(ZegoReverbEchoParam param) {
        int ret;
        if (param != null) {
            // Unlike the other reverb setters, the whole param object is handed to native instead
            // of being unpacked here. A null param gets its own fixed code without any native
            // call.
            ret = ZegoExpressEngineJniAPI.setReverbEchoParamJni(param);
        } else {
            ret = 1007017;
        }
        printDebugInfo(ret == 0 ? ZegoDebugLevel.INFO : ZegoDebugLevel.ERROR, ZegoInnerModule.PREPROCESS, "setReverbEchoParam", ret);
    }

    /**
     * 启用或停用自定义视频采集。
     *
     * @param enable  是否启用自定义视频采集。
     * @param config  自定义视频采集的相关配置。
     * @param channel 推流通道。
     */
    @Override
    public void enableCustomVideoCapture(boolean enable, ZegoCustomVideoCaptureConfig config, ZegoPublishChannel channel) {
        // config is passed through as given, null included; channel must be non-null because its
        // value() is read.
        int ret = ZegoExpressEngineJniAPI.enableCustomVideoCaptureJni(enable, config, channel.value());
        printDebugInfo(ret == 0 ? ZegoDebugLevel.INFO : ZegoDebugLevel.ERROR, ZegoInnerModule.ENGINE, "enableHeadphoneMonitor", ret);
    }

    /**
     * 启用或停用自定义视频渲染。
     *
     * @param enable 是否启用自定义视频渲染。
     * @param config 自定义视频渲染的相关配置。
     */
    @Override
    public void enableCustomVideoRender(boolean enable, ZegoCustomVideoRenderConfig config) {
        // config is passed through as given; only the enable flag and config reach native, with no
        // channel.
        int ret = ZegoExpressEngineJniAPI.enableCustomVideoRenderJni(enable, config);
        printDebugInfo(ret == 0 ? ZegoDebugLevel.INFO : ZegoDebugLevel.ERROR, ZegoInnerModule.ENGINE, "enableCustomVideoRender", ret);
    }

    /**
     * 设置耳返音量
     *
     * @param volume 音量
     */
    @Override
    public void setHeadphoneMonitorVolume(int volume) {
        int ret = ZegoExpressEngineJniAPI.setHeadphoneMonitorVolumeJni(volume);
        printDebugInfo(ret == 0 ? ZegoDebugLevel.INFO : ZegoDebugLevel.ERROR, ZegoInnerModule.DEVICE, "setHeadphoneMonitorVolume", ret);
    }

    /**
     * 退出房间
     *
     * @param roomID 房间ID
     */
    @Override
    public void logoutRoom(String roomID) {
        // roomID is passed through unchanged, null included, with no substitution as in loginRoom.
        int ret = ZegoExpressEngineJniAPI.logoutRoomJni(roomID);
        printDebugInfo(ret == 0 ? ZegoDebugLevel.INFO : ZegoDebugLevel.ERROR, ZegoInnerModule.ROOM, "logoutRoom", ret);
    }

    /**
     * 切换房间
     *
     * @param fromRoomID 旧房间ID
     * @param toRoomID   新房间ID
     */
    @Override
    public void switchRoom(String fromRoomID, String toRoomID) {
        // Delegates with a null config.
        switchRoom(fromRoomID, toRoomID, null);
    }

    /**
     * 切换房间 (使用配置)
     *
     * @param fromRoomID 旧房间ID
     * @param toRoomID   新房间ID
     * @param config     扩展配置 {@link ZegoRoomConfig}
     */
    @Override
    public void switchRoom(String fromRoomID, String toRoomID, ZegoRoomConfig config) {
        int ret = ZegoExpressEngineJniAPI.switchRoomJni(fromRoomID, toRoomID, config);
        printDebugInfo(ret == 0 ? ZegoDebugLevel.INFO : ZegoDebugLevel.ERROR, ZegoInnerModule.ROOM, "switchRoomJni", ret);
    }

    /**
     * 设置房间附加信息功能
     *
     * @param roomID      房间 ID
     * @param key         属性名
     * @param value       属性值
     * @param cb 结果回调
     */
    @Override
    public void setRoomExtraInfo(String roomID, String key, String value, IZegoRoomSetRoomExtraInfoCallback cb) {
        // The callback is stored under the sequence number returned by native, after the call, and
        // replaces any callback already stored with the same number.
        int seq = ZegoExpressEngineJniAPI.setRoomExtraInfoJni(roomID, key, value);
        synchronized (ZegoExpressEngineInternalImpl.class) {
            sRoomSetExtraInfoHandler.put(seq, cb);
        }
    }

    /**
     * 设置视频镜像模式, 为空时使用仅预览镜像。
     *
     * @param mirrorMode 镜像模式
     * @param channel    推流通道
     */
    @Override
    public void setVideoMirrorMode(ZegoVideoMirrorMode mirrorMode, ZegoPublishChannel channel) {
        int ret;
        // A null mode is sent as ONLY_PREVIEW_MIRROR, so the native side always receives a
        // concrete mode.
        if (null == mirrorMode) {
            ret = ZegoExpressEngineJniAPI.ZegoVideoMirrorModeJni(ZegoVideoMirrorMode.ONLY_PREVIEW_MIRROR.value(), channel.value());
        } else {
            ret = ZegoExpressEngineJniAPI.ZegoVideoMirrorModeJni(mirrorMode.value(), channel.value());
        }
        printDebugInfo(ret == 0 ? ZegoDebugLevel.INFO : ZegoDebugLevel.ERROR, ZegoInnerModule.PUBLISHER, "setVideoMirrorMode", ret);
    }

    /**
     * 设置SDK的视频采集旋转角度
     *
     * @param orientation 方向
     */
    @Override
    public void setAppOrientation(ZegoOrientation orientation) {
        setAppOrientation(orientation, ZegoPublishChannel.MAIN);
    }

    /**
     * 设置SDK的视频采集旋转角度, 为空时使用 0 度
     *
     * @param orientation 方向
     * @param channel     推流通道
     */
    @Override
    public void setAppOrientation(ZegoOrientation orientation, ZegoPublishChannel channel) {
        int ret;
        // A null orientation is sent as ORIENTATION_0; channel must still be non-null.
        if (orientation == null) {
            ret = ZegoExpressEngineJniAPI.setAppOrientationJni(ZegoOrientation.ORIENTATION_0.value(), channel.value());
        } else {
            ret = ZegoExpressEngineJniAPI.setAppOrientationJni(orientation.value(), channel.value());
        }
        printDebugInfo(ret == 0 ? ZegoDebugLevel.INFO : ZegoDebugLevel.ERROR, ZegoInnerModule.PUBLISHER, "setAppOrientation", ret);
    }

    /**
     * 开启摄像头预览, 未指定视图模式时使用 ASPECT_FILL
     *
     * @param canvas  视频渲染画布
     * @param channel 推流通道
     */
    @Override
    public void startPreview(ZegoCanvas canvas, ZegoPublishChannel channel) {
        int ret;
        // Three cases. No canvas sends a null view with ASPECT_FILL and background 0. A canvas
        // without viewMode keeps its view and backgroundColor but uses ASPECT_FILL. Otherwise all
        // three come from the canvas. Playback uses ASPECT_FIT as its default instead.
        if (null == canvas) {
            ret = ZegoExpressEngineJniAPI.startPreviewJni(null, ZegoViewMode.ASPECT_FILL.value(), 0, channel.value());
        } else if (canvas.viewMode == null) {
            ret = ZegoExpressEngineJniAPI.startPreviewJni(canvas.view, ZegoViewMode.ASPECT_FILL.value(), canvas.backgroundColor, channel.value());
        } else {
            ret = ZegoExpressEngineJniAPI.startPreviewJni(canvas.view, canvas.viewMode.value(), canvas.backgroundColor, channel.value());
        }
        printDebugInfo(ret == 0 ? ZegoDebugLevel.INFO : ZegoDebugLevel.ERROR, ZegoInnerModule.PUBLISHER, "startPreview", ret);
    }

    @Override
    public void startPreview() {
        // Starts preview on MAIN with no canvas, so the native call gets a null view.
        startPreview(null, ZegoPublishChannel.MAIN);
    }

    /**
     * 停止预览 (主通道)
     */
    @Override
    public void stopPreview() {
        stopPreview(ZegoPublishChannel.MAIN);
    }

    /**
     * 停止预览
     *
     * @param channel 推流通道
     */
    @Override
    public void stopPreview(ZegoPublishChannel channel) {
        int ret = ZegoExpressEngineJniAPI.stopPreviewJni(channel.value());
        printDebugInfo(ret == 0 ? ZegoDebugLevel.INFO : ZegoDebugLevel.ERROR, ZegoInnerModule.PUBLISHER, "stopPreview", ret);
    }

    /**
     * 设置视频采集和渲染配置。
     *
     * @param config 视频采集和特效配置
     *               {@link ZegoVideoConfig}
     */
    @Override
    public void setVideoConfig(ZegoVideoConfig config) {
        setVideoConfig(config, ZegoPublishChannel.MAIN);
    }

    /**
     * 设置视频采集和渲染配置, 未指定编码格式时使用默认值。
     *
     * @param videoConfig 视频采集和特效配置
     *                    {@link ZegoVideoConfig}
     * @param channel     推流通道
     *                    {@link ZegoPublishChannel}
     */
    @Override
    public void setVideoConfig(ZegoVideoConfig videoConfig, ZegoPublishChannel channel) {
        // The codec is resolved here and sent as a separate argument: DEFAULT when the config or
        // its codecID is null. The config itself is still passed, even when it is null.
        ZegoVideoCodecID zegoVideoCodecID = ZegoVideoCodecID.DEFAULT;
        if (null != videoConfig && null != videoConfig.codecID) {
            zegoVideoCodecID = videoConfig.codecID;
        }
        int ret = ZegoExpressEngineJniAPI.setVideoConfigJni(videoConfig, channel.value(), zegoVideoCodecID.value());
        printDebugInfo(ret == 0 ? ZegoDebugLevel.INFO : ZegoDebugLevel.ERROR, ZegoInnerModule.PUBLISHER, "setVideoConfig", ret);
    }

    /**
     * 获取当前视频采集和渲染配置
     *
     * @return 视频采集和渲染配置
     * {@link ZegoVideoConfig}
     */
    @Override
    public ZegoVideoConfig getVideoConfig() {
        return getVideoConfig(ZegoPublishChannel.MAIN);
    }

    /**
     * 开始发布流
     *
     * @param streamID 流ID
     * @param channel  推流通道
     */
    @Override
    public void startPublishingStream(String streamID, ZegoPublishChannel channel) {
        // streamID goes to native unchanged; channel must be non-null.
        int ret = ZegoExpressEngineJniAPI.startPublishingStreamJni(streamID, channel.value());
        printDebugInfo(ret == 0 ? ZegoDebugLevel.INFO : ZegoDebugLevel.ERROR, ZegoInnerModule.PUBLISHER, "startPublish", ret);
    }

    /**
     * 停止发布流 (主通道)
     */
    @Override
    public void stopPublishingStream() {
        stopPublishingStream(ZegoPublishChannel.MAIN);
    }

    /**
     * 停止发布流
     *
     * @param channel 推流通道
     */
    @Override
    public void stopPublishingStream(ZegoPublishChannel channel) {
        int ret = ZegoExpressEngineJniAPI.stopPublishingStreamJni(channel.value());
        printDebugInfo(ret == 0 ? ZegoDebugLevel.INFO : ZegoDebugLevel.ERROR, ZegoInnerModule.PUBLISHER, "stopPublishJni", ret);
    }

    /**
     * 设置推流附加信息 (主通道)
     *
     * @param extraInfo 推流附加信息
     * @param cb        推流附加信息回调 {@link IZegoPublisherSetStreamExtraInfoCallback}
     */
    @Override
    public void setStreamExtraInfo(String extraInfo, IZegoPublisherSetStreamExtraInfoCallback cb) {
        // Delegates with MAIN; the extra-info callback is stored by the channel overload.
        setStreamExtraInfo(extraInfo, ZegoPublishChannel.MAIN, cb);
    }

    /**
     * 开启/关闭推流音频静音
     *
     * @param mute    是否静音
     * @param channel 推流通道
     */
    @Override
    public void mutePublishStreamAudio(boolean mute, ZegoPublishChannel channel) {
        int ret = ZegoExpressEngineJniAPI.mutePublishStreamAudioJni(mute, channel.value());
        printDebugInfo(ret == 0 ? ZegoDebugLevel.INFO : ZegoDebugLevel.ERROR, ZegoInnerModule.PUBLISHER, "mutePublishStreamAudio", ret);
    }

    /**
     * 开启/关闭视频发送 (主通道)
     *
     * @param mute true 停止视频发送  false 启动视频发送
     */
    @Override
    public void mutePublishStreamVideo(boolean mute) {
        mutePublishStreamVideo(mute, ZegoPublishChannel.MAIN);
    }

    /**
     * 开启/关闭视频发送
     *
     * @param mute    true 停止视频发送  false 启动视频发送
     * @param channel 推流通道
     */
    @Override
    public void mutePublishStreamVideo(boolean mute, ZegoPublishChannel channel) {
        int ret = ZegoExpressEngineJniAPI.mutePublishStreamVideoJni(mute, channel.value());
        printDebugInfo(ret == 0 ? ZegoDebugLevel.INFO : ZegoDebugLevel.ERROR, ZegoInnerModule.PUBLISHER, "mutePublishStreamVideo", ret);
    }

    /**
     * 设置推流附加信息
     *
     * @param info    推流附加信息
     * @param channel 推流通道
     * @param cb      推流附加信息状态回调
     */
    @Override
    public void setStreamExtraInfo(String info, ZegoPublishChannel channel, IZegoPublisherSetStreamExtraInfoCallback cb) {
        // The callback is stored under the sequence number returned by native, so calls on
        // different channels never overwrite each other unless the sequence repeats.
        int seq = ZegoExpressEngineJniAPI.setStreamExtraInfoJni(info, channel.value());
        synchronized (ZegoExpressEngineInternalImpl.class) {
            sPublisherUpdateStreamExtraInfoHandler.put(seq, cb);
        }
    }

    /**
     * 开启摄像头预览 (主通道)
     *
     * @param canvas 视频渲染画布
     */
    @Override
    public void startPreview(ZegoCanvas canvas) {
        startPreview(canvas, ZegoPublishChannel.MAIN);
    }

    /**
     * 设置采集音量
     *
     * @param volume 音量值
     */
    @Override
    public void setCaptureVolume(int volume) {
        int ret = ZegoExpressEngineJniAPI.setCaptureVolumeJni(volume);
        printDebugInfo(ret == 0 ? ZegoDebugLevel.INFO : ZegoDebugLevel.ERROR, ZegoInnerModule.PUBLISHER, "setCaptureVolume", ret);
    }

    /**
     * 设置音频采集立体声模式。
     *
     * @param mode 立体声模式
     */
    @Override
    public void setAudioCaptureStereoMode(ZegoAudioCaptureStereoMode mode) {
        // mode.value() requires a non-null mode.
        int ret = ZegoExpressEngineJniAPI.setAudioCaptureStereoModeJni(mode.value());
        printDebugInfo(ret == 0 ? ZegoDebugLevel.INFO : ZegoDebugLevel.ERROR, ZegoInnerModule.PUBLISHER, "setAudioCaptureStereoMode", ret);
    }

    /**
     * 设置音频配置, 为空时全部传 -1
     *
     * @param config {@link ZegoAudioConfig}
     */
    @Override
    public void setAudioConfig(ZegoAudioConfig config) {
        // With a config, its channel and codecID must be non-null because their value() is read. A
        // null config sends -1 for bitrate, channel and codec alike.
        int ret = 0;
        if (config != null) {
            ret = ZegoExpressEngineJniAPI.setAudioConfigJni(config.bitrate, config.channel.value(), config.codecID.value());
        } else {
            ret = ZegoExpressEngineJniAPI.setAudioConfigJni(-1, -1, -1);
        }
        printDebugInfo(ret == 0 ? ZegoDebugLevel.INFO : ZegoDebugLevel.ERROR, ZegoInnerModule.PUBLISHER, "setAudioConfig", ret);
    }

    /**
     * 开启流量控制
     *
     * @param enable             true 开启  false 不开启
     * @param controlTypeBitMask 流量控制的类型掩码
     */
    @Override
    public void enableTrafficControl(boolean enable, int controlTypeBitMask) {
        int ret = ZegoExpressEngineJniAPI.enableTrafficControlJni(enable, controlTypeBitMask);
        printDebugInfo(ret == 0 ? ZegoDebugLevel.INFO : ZegoDebugLevel.ERROR, ZegoInnerModule.PUBLISHER, "enableTrafficControl", ret);
    }

    /**
     * 开启推流直推CDN功能
     *
     * @param enable    true 开启  false 不开启
     * @param cdnConfig {@link ZegoCDNConfig}
     * @param channel   推流通道
     */
    @Override
    public void enablePublishDirectToCDN(boolean enable, ZegoCDNConfig cdnConfig, ZegoPublishChannel channel) {
        // No result is read here and nothing goes through the debug path for this call.
        ZegoExpressEngineJniAPI.enablePublishDirectToCDNJni(enable, cdnConfig, channel.value());
    }

    /**
     * 设置预览或推流的水印 (主通道)
     *
     * @param watermark        水印图片及位置信息
     * @param isPreviewVisible 水印是否在本地预览中可见
     */
    @Override
    public void setPublishWatermark(ZegoWatermark watermark, boolean isPreviewVisible) {
        setPublishWatermark(watermark, isPreviewVisible, ZegoPublishChannel.MAIN);
    }

    /**
     * 添加推流的 CDN URL, 结果通过回调返回
     *
     * @param streamId   流ID
     * @param url        推流的cdn url
     * @param cb   更新结果回调
     */
    @Override
    public void addPublishCdnUrl(String streamId, String url, IZegoPublisherUpdateCdnUrlCallback cb) {
        // This method and removePublishCdnUrl share sPublisherUpdateCDNURLHandler. Both key by the
        // native sequence number, so add and remove callbacks sit in one map.
        int seq = ZegoExpressEngineJniAPI.addPublishCdnUrlJni(streamId, url);
        synchronized (ZegoExpressEngineInternalImpl.class) {
            sPublisherUpdateCDNURLHandler.put(seq, cb);
        }
    }

    /**
     * 移除推流的 CDN URL, 结果通过回调返回
     *
     * @param streamId   流ID
     * @param url        推流的cdn url
     * @param cb 更新结果回调
     */
    @Override
    public void removePublishCdnUrl(String streamId, String url, IZegoPublisherUpdateCdnUrlCallback cb) {
        // Stored in the same map as addPublishCdnUrl's callbacks, under this request's sequence
        // number.
        int seq = ZegoExpressEngineJniAPI.removePublishCdnUrlJni(streamId, url);
        synchronized (ZegoExpressEngineInternalImpl.class) {
            sPublisherUpdateCDNURLHandler.put(seq, cb);
        }
    }


    /**
     * 开启推流直推CDN功能 (主通道)
     *
     * @param enable true 开启  false 不开启
     * @param config {@link ZegoCDNConfig}
     */
    @Override
    public void enablePublishDirectToCDN(boolean enable, ZegoCDNConfig config) {
        enablePublishDirectToCDN(enable, config, ZegoPublishChannel.MAIN);
    }

    /**
     * 设置采集流水线的缩放模式
     *
     * @param mode 模式  {@link ZegoCapturePipelineScaleMode}
     */
    @Override
    public void setCapturePipelineScaleMode(ZegoCapturePipelineScaleMode mode) {
        int ret = ZegoExpressEngineJniAPI.setCapturePipelineScaleModeJni(mode.value());
        printDebugInfo(ret == 0 ? ZegoDebugLevel.INFO : ZegoDebugLevel.ERROR, ZegoInnerModule.PUBLISHER, "setCapturePipelineScaleMode", ret);
    }

    /**
     * 开始拉流
     *
     * @param streamID    流ID
     * @param videoCanvas 视频渲染画布  {@link ZegoCanvas}
     */
    @Override
    public void startPlayingStream(String streamID, ZegoCanvas videoCanvas) {
        // Delegates with a null config, so video layer AUTO and no CDN config are used.
        startPlayingStream(streamID, videoCanvas, null);
    }

    /**
     * 设置预览或推流的水印
     *
     * @param watermark        水印图片及位置信息
     * @param isPreviewVisible 水印是否在本地预览中可见
     * @param channel          推流通道
     */
    @Override
    public void setPublishWatermark(ZegoWatermark watermark, boolean isPreviewVisible, ZegoPublishChannel channel) {
        // watermark is passed through as given; isPreviewVisible and the channel value go
        // alongside it.
        int ret = ZegoExpressEngineJniAPI.setPublishWatermarkJni(watermark, isPreviewVisible, channel.value());
        printDebugInfo(ret == 0 ? ZegoDebugLevel.INFO : ZegoDebugLevel.ERROR, ZegoInnerModule.PUBLISHER, "setPublishWatermark", ret);
    }

    /**
     * 设置SEI配置
     *
     * @param config sei设置模式
     */
    @Override
    public void setSEIConfig(ZegoSEIConfig config) {
        int ret = ZegoExpressEngineJniAPI.setSEIConfigJni(config);
        printDebugInfo(ret == 0 ? ZegoDebugLevel.INFO : ZegoDebugLevel.ERROR, ZegoInnerModule.PUBLISHER, "setSEIConfig", ret);
    }

    /**
     * 发送SEI (主通道)
     *
     * @param data 发送的SEI
     */
    @Override
    public void sendSEI(byte[] data) {
        sendSEI(data, ZegoPublishChannel.MAIN);
    }

    /**
     * 启用硬件编码
     *
     * @param enable 是否支持硬件编码
     */
    @Override
    public void enableHardwareEncoder(boolean enable) {
        int ret = ZegoExpressEngineJniAPI.enableHardwareEncoderJni(enable);
        printDebugInfo(ret == 0 ? ZegoDebugLevel.INFO : ZegoDebugLevel.ERROR, ZegoInnerModule.PUBLISHER, "enableHardwareEncoder", ret);
    }

    public void enableDTX(boolean enable) {
        int ret = ZegoExpressEngineJniAPI.enableDTXJni(enable);
        printDebugInfo(ret == 0 ? ZegoDebugLevel.INFO : ZegoDebugLevel.ERROR, ZegoInnerModule.PUBLISHER, "enableDTX", ret);
    }

    public void enableVAD(boolean enable) {
        int ret = ZegoExpressEngineJniAPI.enableVADJni(enable);
        printDebugInfo(ret == 0 ? ZegoDebugLevel.INFO : ZegoDebugLevel.ERROR, ZegoInnerModule.PUBLISHER, "enableVAD", ret);
    }

    /**
     * 开始拉流（带配置）, 未指定视图模式时使用 ASPECT_FIT
     *
     * @param streamID  流ID
     * @param canvas    视频渲染画布  {@link ZegoCanvas}
     * @param config    扩展配置 {@link ZegoPlayerConfig}
     */
    @Override
    public void startPlayingStream(String streamID, ZegoCanvas canvas, ZegoPlayerConfig config) {

        // videoLayer defaults to AUTO and cdnConfig to null. Each is taken from config only when
        // config and that field are both non-null.
        int videoLayer = ZegoPlayerVideoLayer.AUTO.value();
        if (config != null) {
            if (config.videoLayer != null) {
                videoLayer = config.videoLayer.value();
            }
        }

        ZegoCDNConfig cdnConfig = null;
        if (config != null) {
            if (config.cdnConfig != null) {
                cdnConfig = config.cdnConfig;
            }
        }

        int ret;
        // No canvas sends a null view with 0 for both view mode and background. A canvas without
        // viewMode uses ASPECT_FIT, unlike preview's ASPECT_FILL.
        if (canvas == null) {
            ret = ZegoExpressEngineJniAPI.startPlayingStreamJni(streamID, null, 0, 0, cdnConfig, videoLayer);
        } else {
            ret = ZegoExpressEngineJniAPI.startPlayingStreamJni(streamID, canvas.view, (null == canvas.viewMode) ? ZegoViewMode.ASPECT_FIT.value() : canvas.viewMode.value(), canvas.backgroundColor, cdnConfig, videoLayer);
        }
        printDebugInfo(ret == 0 ? ZegoDebugLevel.INFO : ZegoDebugLevel.ERROR, ZegoInnerModule.PLAYER, "startPlayingStream", ret);
    }

    /**
     * 开始拉流
     *
     * @param streamID 流ID
     */
    @Override
    public void startPlayingStream(String streamID) {
        // Plays the stream with neither a view nor a config.
        startPlayingStream(streamID, null, null);
    }

    /**
     * 开始拉流
     *
     * @param streamID 流ID
     * @param config   扩展配置 {@link ZegoPlayerConfig}
     */
    @Override
    public void startPlayingStream(String streamID, ZegoPlayerConfig config) {
        startPlayingStream(streamID, null, config);
    }

    /**
     * 停止拉流
     *
     * @param streamID 流ID
     */
    @Override
    public void stopPlayingStream(String streamID) {
        int ret = ZegoExpressEngineJniAPI.stopPlayingStreamJni(streamID);
        printDebugInfo(ret == 0 ? ZegoDebugLevel.INFO : ZegoDebugLevel.ERROR, ZegoInnerModule.PLAYER, "stopPlayingStream", ret);
    }

    /**
     * 设置拉流解密密钥
     *
     * @param streamID 流ID
     * @param key      解密密钥
     */
    @Override
    public void setPlayStreamDecryptionKey(String streamID, String key) {
        int ret = ZegoExpressEngineJniAPI.setPlayStreamDecryptionKeyJni(streamID, key);
        printDebugInfo(ret == 0 ? ZegoDebugLevel.INFO : ZegoDebugLevel.ERROR, ZegoInnerModule.PLAYER, "setPlayStreamDecryptionKey", ret);
    }

    /**
     * 拉流截图, 结果通过回调返回
     *
     * @param streamID   流 ID
     * @param cb 拉流截图回调 {@link IZegoPlayerTakeSnapshotCallback}
     */
    @Override
    public void takePlayStreamSnapshot(String streamID, IZegoPlayerTakeSnapshotCallback cb) {
        // The callback is stored under the stream ID before the native call, and it remains stored
        // if that call fails.
        synchronized (ZegoExpressEngineInternalImpl.class) {
            sPlayerTakeSnapshotResultHandler.put(streamID, cb);
        }
        int ret = ZegoExpressEngineJniAPI.takePlayStreamSnapshotJni(streamID);
        printDebugInfo(ret == 0 ? ZegoDebugLevel.INFO : ZegoDebugLevel.ERROR, ZegoInnerModule.PLAYER, "takePlayStreamSnapshot", ret);
    }

    /**
     * 设置拉流播放音量
     *
     * @param streamID   流 ID
     * @param volume     音量值
     */
    @Override
    public void setPlayVolume(String streamID, int volume) {
        int ret = ZegoExpressEngineJniAPI.setPlayVolumeJni(streamID, volume);
        printDebugInfo(ret == 0 ? ZegoDebugLevel.INFO : ZegoDebugLevel.ERROR, ZegoInnerModule.PLAYER, "setPlayVolume", ret);
    }

    /**
     * 开启/关闭拉流音频静音
     *
     * @param streamID 流 ID
     * @param mute     是否静音
     */
    @Override
    public void mutePlayStreamAudio(String streamID, boolean mute) {
        int ret = ZegoExpressEngineJniAPI.mutePlayStreamAudioJni(streamID, mute);
        printDebugInfo(ret == 0 ? ZegoDebugLevel.INFO : ZegoDebugLevel.ERROR, ZegoInnerModule.PLAYER, "mutePlayStreamAudio", ret);
    }

    /**
     * 开启/关闭拉流视频
     *
     * @param streamID 流 ID
     * @param mute     true 停止播放视频流  false 启动播放视频流
     */
    @Override
    public void mutePlayStreamVideo(String streamID, boolean mute) {
        int ret = ZegoExpressEngineJniAPI.mutePlayStreamVideoJni(streamID, mute);
        printDebugInfo(ret == 0 ? ZegoDebugLevel.INFO : ZegoDebugLevel.ERROR, ZegoInnerModule.PLAYER, "mutePlayStreamVideo", ret);
    }

    /**
     * 设置流量控制的最低视频码率
     *
     * @param bitrate  最低码率
     * @param mode     低于最低码率时的视频发送模式
     */
    @Override
    public void setMinVideoBitrateForTrafficControl(int bitrate, ZegoTrafficControlMinVideoBitrateMode mode) {
        // No result is read and nothing is printed. mode must be non-null because its value() is
        // read.
        ZegoExpressEngineJniAPI.setMinVideoBitrateForTrafficControlJni(bitrate, mode.value());
    }

    /**
     * 启用硬件解码
     *
     * @param enable 是否启用
     */
    @Override
    public void enableHardwareDecoder(boolean enable) {
        int ret = ZegoExpressEngineJniAPI.enableHardwareDecoderJni(enable);
        printDebugInfo(ret == 0 ? ZegoDebugLevel.INFO : ZegoDebugLevel.ERROR, ZegoInnerModule.PLAYER, "enableHardwareDecoder", ret);
    }

    /**
     * 开启混流
     *
     * @param task     混流任务
     * @param callback 开启混流回调
     */
    @Override
    public void startMixerTask(ZegoMixerTask task, IZegoMixerStartCallback callback) {
        // The native call returns only a sequence number, used as the callback's key, so the debug
        // print reports code 0 at INFO.
        int seq = ZegoExpressEngineJniAPI.startMixerJni(task);
        synchronized (ZegoExpressEngineInternalImpl.class) {
            sMixerStartResultHandler.put(seq, callback);
        }
        printDebugInfo(ZegoDebugLevel.INFO, ZegoInnerModule.MIXER, "startMixerTask", 0);
    }

    /**
     * 启用混音
     *
     * @param enable 是否启用
     */
    @Override
    public void enableAudioMixing(boolean enable) {
        int ret = ZegoExpressEngineJniAPI.enableAudioMixingJni(enable);
        printDebugInfo(ret == 0 ? ZegoDebugLevel.INFO : ZegoDebugLevel.ERROR, ZegoInnerModule.ENGINE, "enableAudioMixing", ret);
    }

    /**
     * 设置混音数据回调
     *
     * @param audioMixingHandler 混音数据回调实现
     */
    @Override
    public void setAudioMixingHandler(IZegoAudioMixingHandler audioMixingHandler) {
        // Replaces any earlier handler; null clears it, as release does.
        iZegoAudioMixingHandler = audioMixingHandler;
    }

    /**
     * 静音本地混音
     *
     * @param mute 是否静音
     */
    @Override
    public void muteLocalAudioMixing(boolean mute) {
        int ret = ZegoExpressEngineJniAPI.muteLocalAudioMixingJni(mute);
        printDebugInfo(ret == 0 ? ZegoDebugLevel.INFO : ZegoDebugLevel.ERROR, ZegoInnerModule.ENGINE, "muteLocalAudioMixing", ret);
    }

    /**
     * 按类型调整混音音量
     *
     * @param volume 音量
     * @param type   音量类型 {@link ZegoVolumeType}
     */
    @Override
    public void setAudioMixingVolume(int volume, ZegoVolumeType type) {
        // type must be non-null. The overload without a type calls a different native method
        // rather than this one with a default type.
        int ret = ZegoExpressEngineJniAPI.setAudioMixingVolumeJniWithType(volume, type.value());
        printDebugInfo(ret == 0 ? ZegoDebugLevel.INFO : ZegoDebugLevel.ERROR, ZegoInnerModule.ENGINE, "setAudioMixingVolume", ret);
    }

    /**
     * 启用美颜功能 (主通道)
     *
     * @param feature 美颜功能掩码
     */
    @Override
    public void enableBeautify(int feature) {
        // Delegates with MAIN; feature is a mask passed through unchanged.
        enableBeautify(feature, ZegoPublishChannel.MAIN);
    }

    /**
     * 调整混音音量
     *
     * @param volume 音量
     */
    @Override
    public void setAudioMixingVolume(int volume) {
        int ret = ZegoExpressEngineJniAPI.setAudioMixingVolumeJni(volume);
        printDebugInfo(ret == 0 ? ZegoDebugLevel.INFO : ZegoDebugLevel.ERROR, ZegoInnerModule.ENGINE, "setAudioMixingVolume", ret);
    }

    /**
     * 结束混流
     *
     * @param task     混流任务
     * @param callback 停止混流回调
     */
    @Override
    public void stopMixerTask(ZegoMixerTask task, IZegoMixerStopCallback callback) {
        // Same pattern as startMixerTask: the callback is stored under the returned sequence
        // number and the debug print reports 0.
        int seq = ZegoExpressEngineJniAPI.stopMixerJni(task);
        synchronized (ZegoExpressEngineInternalImpl.class) {
            sMixerStopResultHandler.put(seq, callback);
        }
        printDebugInfo(ZegoDebugLevel.INFO, ZegoInnerModule.MIXER, "stopMixerTask", 0);
    }

    /**
     * 麦克风静音
     *
     * @param mute true 静音  false 取消静音
     */
    @Override
    public void muteMicrophone(boolean mute) {
        int ret = ZegoExpressEngineJniAPI.muteMicrophoneJni(mute);
        printDebugInfo(ret == 0 ? ZegoDebugLevel.INFO : ZegoDebugLevel.ERROR, ZegoInnerModule.PUBLISHER, "muteMicrophone", ret);
    }

    /**
     * 停止/恢复播放声音
     *
     * @param mute true 停止播放  false 开启播放
     */
    @Override
    public void muteAudioOutput(boolean mute) {
        int ret = ZegoExpressEngineJniAPI.muteAudioOutputJni(mute);
        printDebugInfo(ret == 0 ? ZegoDebugLevel.INFO : ZegoDebugLevel.ERROR, ZegoInnerModule.PUBLISHER, "muteAudioOutput", ret);
    }

    /**
     * 静音/取消静音扬声器
     *
     * @param mute true 停止播放  false 开启播放
     */
    @Override
    public void muteSpeaker(boolean mute) {
        int ret = ZegoExpressEngineJniAPI.muteSpeakerJni(mute);
        printDebugInfo(ret == 0 ? ZegoDebugLevel.INFO : ZegoDebugLevel.ERROR, ZegoInnerModule.PUBLISHER, "muteSpeaker", ret);
    }

    /**
     * 启用/禁用摄像头 (主通道)
     *
     * @param enable 是否启用摄像头
     */
    @Override
    public void enableCamera(boolean enable) {
        // Delegates with MAIN.
        enableCamera(enable, ZegoPublishChannel.MAIN);
    }

    /**
     * 启用/禁用摄像头
     *
     * @param enable true 启用摄像头
     * @param channel 推流通道
     */
    @Override
    public void enableCamera(boolean enable, ZegoPublishChannel channel) {
        int ret = ZegoExpressEngineJniAPI.enableCameraJni(enable, channel.value());
        printDebugInfo(ret == 0 ? ZegoDebugLevel.INFO : ZegoDebugLevel.ERROR, ZegoInnerModule.PUBLISHER, "enableCamera", ret);
    }

    /**
     * 使用前置摄像头/后置摄像头 (主通道)
     *
     * @param enable true 前置摄像头  false 后置摄像头
     */
    @Override
    public void useFrontCamera(boolean enable) {
        useFrontCamera(enable, ZegoPublishChannel.MAIN);
    }

    /**
     * 使用前置摄像头/后置摄像头
     *
     * @param enable  true 前置摄像头  false 后置摄像头
     * @param channel 推流通道
     */
    @Override
    public void useFrontCamera(boolean enable, ZegoPublishChannel channel) {
        int ret = ZegoExpressEngineJniAPI.useFrontCameraJni(enable, channel.value());
        printDebugInfo(ret == 0 ? ZegoDebugLevel.INFO : ZegoDebugLevel.ERROR, ZegoInnerModule.PUBLISHER, "useFrontCamera", ret);
    }

    /**
     * 启动音量监听
     *
     * @param millisecond 回调间隔, 单位毫秒
     */
    @Override
    public void startSoundLevelMonitor(int millisecond) {
        // millisecond is passed through unchanged as the callback interval.
        int ret = ZegoExpressEngineJniAPI.startSoundLevelMonitorJni(millisecond);
        printDebugInfo(ret == 0 ? ZegoDebugLevel.INFO : ZegoDebugLevel.ERROR, ZegoInnerModule.PUBLISHER, "startSoundLevelMonitor", ret);
    }

    /**
     * 启动音量监听, 回调间隔为 100 毫秒
     */
    @Override
    public void startSoundLevelMonitor() {
        // Calls native directly with 100 ms rather than going through the int overload; the result
        // is the same as startSoundLevelMonitor(100).
        int ret = ZegoExpressEngineJniAPI.startSoundLevelMonitorJni(100);
        printDebugInfo(ret == 0 ? ZegoDebugLevel.INFO : ZegoDebugLevel.ERROR, ZegoInnerModule.PUBLISHER, "startSoundLevelMonitor", ret);
    }

    /**
     * 停止音量监听
     */
    @Override
    public void stopSoundLevelMonitor() {
        int ret = ZegoExpressEngineJniAPI.stopSoundLevelMonitorJni();
        printDebugInfo(ret == 0 ? ZegoDebugLevel.INFO : ZegoDebugLevel.ERROR, ZegoInnerModule.PUBLISHER, "stopSoundLevelMonitor", ret);
    }

    /**
     * 启动音频频谱监听, 回调间隔为 100 毫秒
     */
    @Override
    public void startAudioSpectrumMonitor() {
        // Unlike the sound-level monitor, the 100 ms default here does go through the int
        // overload.
        startAudioSpectrumMonitor(100);
    }

    /**
     * 启动音频频谱监听
     *
     * @param millisecond 回调间隔, 单位毫秒
     */
    @Override
    public void startAudioSpectrumMonitor(int millisecond) {
        int ret = ZegoExpressEngineJniAPI.startFrequencySpectrumMonitorJni(millisecond);
        printDebugInfo(ret == 0 ? ZegoDebugLevel.INFO : ZegoDebugLevel.ERROR, ZegoInnerModule.PUBLISHER, "startFrequencySpectrumMonitor", ret);
    }

    /**
     * 停止频谱监听
     */
    @Override
    public void stopAudioSpectrumMonitor() {
        int ret = ZegoExpressEngineJniAPI.stopFrequencySpectrumMonitorJni();
        printDebugInfo(ret == 0 ? ZegoDebugLevel.INFO : ZegoDebugLevel.ERROR, ZegoInnerModule.PUBLISHER, "stopFrequencySpectrumMonitor", ret);
    }

    /**
     * 启用/关闭音频采集设备
     *
     * @param enable 是否启用
     */
    @Override
    public void enableAudioCaptureDevice(boolean enable) {
        int ret = ZegoExpressEngineJniAPI.enableAudioCaptureDeviceJni(enable);
        printDebugInfo(ret == 0 ? ZegoDebugLevel.INFO : ZegoDebugLevel.ERROR, ZegoInnerModule.PUBLISHER, "enableCaptureDevice", ret);
    }

    /**
     * 设置回音消除状态
     *
     * @param enable true 开启回音消除  false 关闭回音消除
     */
    @Override
    public void enableAEC(boolean enable) {
        int ret = ZegoExpressEngineJniAPI.enableAECJni(enable);
        printDebugInfo(ret == 0 ? ZegoDebugLevel.INFO : ZegoDebugLevel.ERROR, ZegoInnerModule.PUBLISHER, "enableAEC", ret);
    }

    /**
     * 设置使用耳机时是否开启回音消除
     *
     * @param enable 是否开启
     */
    @Override
    public void enableHeadphoneAEC(boolean enable) {
        int ret = ZegoExpressEngineJniAPI.enableHeadphoneAECJni(enable);
        printDebugInfo(ret == 0 ? ZegoDebugLevel.INFO : ZegoDebugLevel.ERROR, ZegoInnerModule.PREPROCESS, "enableAECWhenHeadsetDetected", ret);
    }

    @Override
    public void enableCheckPoc(boolean enable) {
        int ret = ZegoExpressEngineJniAPI.enableCheckPocJni(enable);
        printDebugInfo(ret == 0 ? ZegoDebugLevel.INFO : ZegoDebugLevel.ERROR, ZegoInnerModule.PUBLISHER, "enableCheckPoc", ret);
    }

    /**
     * 开启自动增益
     *
     * @param enable true 启动增益  false 不启动增益
     */
    @Override
    public void enableAGC(boolean enable) {
        int ret = ZegoExpressEngineJniAPI.enableAGCJni(enable);
        printDebugInfo(ret == 0 ? ZegoDebugLevel.INFO : ZegoDebugLevel.ERROR, ZegoInnerModule.PUBLISHER, "enableAGC", ret);
    }

    /**
     * 启用噪音抑制
     *
     * @param enable true 开启噪声抑制  false 不开启噪声抑制
     */
    @Override
    public void enableANS(boolean enable) {
        int ret = ZegoExpressEngineJniAPI.enableANSJni(enable);
        printDebugInfo(ret == 0 ? ZegoDebugLevel.INFO : ZegoDebugLevel.ERROR, ZegoInnerModule.PUBLISHER, "enableANS", ret);
    }

    /**
     * 开启/关闭瞬态降噪
     *
     * @param enable true 开启瞬态噪声抑制  false 不开启瞬态噪声抑制
     */
    @Override
    public void enableTransientANS(boolean enable) {
        int ret = ZegoExpressEngineJniAPI.enableTransientANSJni(enable);
        printDebugInfo(ret == 0 ? ZegoDebugLevel.INFO : ZegoDebugLevel.ERROR, ZegoInnerModule.PUBLISHER, "enableTransientANS", ret);
    }

    /**
     * 设置噪音抑制模式
     *
     * @param level 噪声抑制模式  {@link ZegoANSMode}
     */
    @Override
    public void setANSMode(ZegoANSMode level) {
        // level.value() requires a non-null mode.
        int ret = ZegoExpressEngineJniAPI.setANSModeJni(level.value());
        printDebugInfo(ret == 0 ? ZegoDebugLevel.INFO : ZegoDebugLevel.ERROR, ZegoInnerModule.PREPROCESS, "setANSMode", ret);
    }

    /**
     * 启用美颜功能
     *
     * @param feature 美颜功能掩码
     * @param channel 推流通道
     */
    @Override
    public void enableBeautify(int feature, ZegoPublishChannel channel) {
        // feature is a mask passed through unchanged; channel must be non-null.
        int ret = ZegoExpressEngineJniAPI.enableBeautifyJni(feature, channel.value());
        printDebugInfo(ret == 0 ? ZegoDebugLevel.INFO : ZegoDebugLevel.ERROR, ZegoInnerModule.PUBLISHER, "enableBeautify", ret);
    }

    /**
     * 设置美颜参数 (主通道)
     *
     * @param option 美颜参数
     */
    @Override
    public void setBeautifyOption(ZegoBeautifyOption option) {
        setBeautifyOption(option, ZegoPublishChannel.MAIN);
    }

    /**
     * 设置美颜参数
     *
     * @param option  美颜参数
     * @param channel 推流通道
     */
    @Override
    public void setBeautifyOption(ZegoBeautifyOption option, ZegoPublishChannel channel) {
        int ret = ZegoExpressEngineJniAPI.setBeautifyOptionJni(option, channel.value());
        printDebugInfo(ret == 0 ? ZegoDebugLevel.INFO : ZegoDebugLevel.ERROR, ZegoInnerModule.PUBLISHER, "setBeautifyOption", ret);
    }

    /**
     * 设置回声消除模式
     *
     * @param mode 回音消除模式
     */
    @Override
    public void setAECMode(ZegoAECMode mode) {
        int ret = ZegoExpressEngineJniAPI.setAECModeJni(mode.value());
        printDebugInfo(ret == 0 ? ZegoDebugLevel.INFO : ZegoDebugLevel.ERROR, ZegoInnerModule.PUBLISHER, "setAECMode", ret);
    }

    /**
     * 发送SEI
     *
     * @param data     发送的SEI
     * @param channel  推流通道
     */
    @Override
    public void sendSEI(byte[] data, ZegoPublishChannel channel) {
        // data is passed through as given; MAIN is used by the overload without a channel.
        int ret = ZegoExpressEngineJniAPI.sendSEIJni(data, channel.value());
        printDebugInfo(ret == 0 ? ZegoDebugLevel.INFO : ZegoDebugLevel.ERROR, ZegoInnerModule.PUBLISHER, "sendSEI", ret);
    }

    /**
     * 发送弹幕消息
     *
     * @param roomID   房间 ID
     * @param message  消息内容
     * @param callback 发送结果回调 {@link IZegoIMSendBarrageMessageCallback}
     */
    @Override
    public void sendBarrageMessage(String roomID, String message, IZegoIMSendBarrageMessageCallback callback) {
        // The callback is stored under the sequence number returned by native, and no debug info
        // is printed.
        int seq = ZegoExpressEngineJniAPI.sendBarrageMessageJni(roomID, message);
        synchronized (ZegoExpressEngineInternalImpl.class) {
            sIMSendBarrageMessageHandler.put(seq, callback);
        }
    }

    /**
     * 创建音视频播放器
     *
     * @return 音视频播放器接口
     */
    public ZegoMediaPlayer createMediaplayer() {
        // Delegates to ZegoMediaPlayerInternalImpl. release later calls that class's
        // destroyAllMediaPlayer.
        return ZegoMediaPlayerInternalImpl.createMediaPlayer();
    }

    /**
     * 设置自定义视频渲染回调
     *
     * @param handler 回调实现
     */
    @Override
    public void setCustomVideoRenderHandler(IZegoCustomVideoRenderHandler handler) {
        // Stored in an Object field and replaces any earlier handler; release sets it to null
        // through this method.
        mCustomVideoRenderHandler = handler;
    }

    /**
     * 启用或停用自定义视频采集 (主通道)
     *
     * @param enable 是否启用自定义视频采集。
     * @param config 自定义视频采集的相关配置。
     */
    @Override
    public void enableCustomVideoCapture(boolean enable, ZegoCustomVideoCaptureConfig config) {
        enableCustomVideoCapture(enable, config, ZegoPublishChannel.MAIN);
    }

    /**
     * 设置自定义视频采集回调
     *
     * @param handler 回调实现
     */
    @Override
    public void setCustomVideoCaptureHandler(IZegoCustomVideoCaptureHandler handler) {
        // Stored in an Object field; release passes null through this method.
        mCustomVideoCaptureHandler = handler;
    }

    /**
     * 将视频原始数据传递给 SDK (主通道)
     *
     * @param data         视频原始数据
     * @param dataLength   视频数据长度
     * @param params       视频帧参数
     * @param refTimeMs    参考时间戳, 单位毫秒
     */
    @Override
    public void sendCustomVideoCaptureRawData(ByteBuffer data, int dataLength, ZegoVideoFrameParam params, long refTimeMs) {
        // Delegates with MAIN; the channel overload does the unpacking.
        sendCustomVideoCaptureRawData(data, dataLength, params, refTimeMs, ZegoPublishChannel.MAIN);
    }

    /**
     * 发送房间广播消息
     *
     * @param roomID   房间 ID
     * @param message  消息内容
     * @param callback 发送结果回调 {@link IZegoIMSendBroadcastMessageCallback}
     */
    @Override
    public void sendBroadcastMessage(String roomID, String message, IZegoIMSendBroadcastMessageCallback callback) {
        // The callback is stored under the returned sequence number, and then an INFO print with
        // code 0 follows, since no error code comes back.
        int seq = ZegoExpressEngineJniAPI.sendBroadcastMessageJni(roomID, message);
        synchronized (ZegoExpressEngineInternalImpl.class) {
            sIMSendBroadcastMessageHandler.put(seq, callback);
        }
        printDebugInfo(ZegoDebugLevel.INFO, ZegoInnerModule.IM, "sendBroadcastMessage", 0);
    }

    /**
     * 发送自定义信令
     *
     * @param roomID     房间 ID
     * @param command    信令内容
     * @param toUserList 目标用户列表
     * @param callback   发送结果回调 {@link IZegoIMSendCustomCommandCallback}
     */
    @Override
    public void sendCustomCommand(String roomID, String command, ArrayList<ZegoUser> toUserList, IZegoIMSendCustomCommandCallback callback) {
        // toUserList must be non-null. It is copied into an array sized to the list because the
        // native method takes ZegoUser[]. The native arguments run command, users, then roomID,
        // unlike this method's parameter order.
        ZegoUser[] userList = toUserList.toArray(new ZegoUser[toUserList.size()]);
        int seq = ZegoExpressEngineJniAPI.sendCustomerMessageJni(command, userList, roomID);
        synchronized (ZegoExpressEngineInternalImpl.class) {
            sIMSendCustomCommandHandler.put(seq, callback);
        }
        printDebugInfo(ZegoDebugLevel.INFO, ZegoInnerModule.IM, "sendCustomCommand", 0);
    }

    /**
     * 将视频原始数据传递给 SDK, 失败时只输出调试信息不弹窗
     *
     * @param data         视频原始数据
     * @param dataLength   视频数据长度
     * @param params       视频帧参数
     * @param refTimeMs    参考时间戳, 单位毫秒
     * @param channel      推流通道
     */
    @Override
    public void sendCustomVideoCaptureRawData(ByteBuffer data, int dataLength, ZegoVideoFrameParam params, long refTimeMs, ZegoPublishChannel channel) {
        // Unpacks params into primitive arguments, so params and its format must be non-null.
        // Debug output happens only on failure and with isToast false. A run of failing frames
        // therefore prints debug info but never raises a message box, and successful frames skip
        // the native debug call entirely.
        int ret = ZegoExpressEngineJniAPI.sendCustomVideoCaptureRawDataJni(data, dataLength, params.format.value(), params.strides, params.width, params.height, refTimeMs, params.rotation, channel.value());

        if (ret != 0) {
            printDebugInfoEx(ret == 0 ? ZegoDebugLevel.INFO : ZegoDebugLevel.ERROR, ZegoInnerModule.CUSTOM_VIDEO_IO, "sendCustomVideoCaptureRawData", ret, false);
        }
    }

    /**
     * 将编码后的视频数据传递给 SDK, 失败时只输出调试信息不弹窗
     *
     * @param data                  编码后的视频数据
     * @param dataLength            数据长度
     * @param params                编码帧参数
     * @param refTimeMs             参考时间戳, 单位毫秒
     * @param channel               推流通道
     */
    @Override
    public void sendCustomVideoCaptureEncodedData(ByteBuffer data, int dataLength, ZegoVideoEncodedFrameParam params, long refTimeMs, ZegoPublishChannel channel) {
        // The encoded frame's key-frame flag, size, SEI data and its length, and rotation are
        // unpacked from params and sent with every frame. Failure handling is the same as for raw
        // frames.
        int ret = ZegoExpressEngineJniAPI.sendCustomVideoCaptureEncodedDataJni(data, dataLength,
                params.format.value(),
                params.isKeyFrame,
                params.width, params.height,
                params.SEIData, params.SEIDataLength,
                params.rotation, refTimeMs, channel.value());
        if (ret != 0) {
            printDebugInfoEx(ret == 0 ? ZegoDebugLevel.INFO : ZegoDebugLevel.ERROR, ZegoInnerModule.CUSTOM_VIDEO_IO, "sendCustomVideoCaptureEncodedData", ret, false);
        }
    }

    /**
     * 设置自定义视频采集的填充模式 (主通道)
     *
     * @param mode 填充模式
     */
    @Override
    public void setCustomVideoCaptureFillMode(ZegoViewMode mode) {
        setCustomVideoCaptureFillMode(mode, ZegoPublishChannel.MAIN);
    }

    /**
     * 设置自定义视频采集的填充模式
     *
     * @param mode    填充模式
     * @param channel 推流通道
     */
    @Override
    public void setCustomVideoCaptureFillMode(ZegoViewMode mode, ZegoPublishChannel channel) {
        // Prints only on failure, but unlike the frame senders it goes through printDebugInfo, so
        // a failure may still raise the message box.
        int ret = ZegoExpressEngineJniAPI.setCustomVideoCaptureFillModeJni(mode.value(), channel.value());
        if (ret != 0) {
            printDebugInfo(ret == 0 ? ZegoDebugLevel.INFO : ZegoDebugLevel.ERROR, ZegoInnerModule.CUSTOM_VIDEO_IO, "setCustomVideoCaptureFillMode", ret);
        }
    }

    /**
     * 设置自定义视频采集的翻转模式 (主通道)
     *
     * @param mode 翻转模式
     */
    @Override
    public void setCustomVideoCaptureFlipMode(ZegoVideoFlipMode mode) {
        setCustomVideoCaptureFlipMode(mode, ZegoPublishChannel.MAIN);
    }

    /**
     * 设置自定义视频采集的翻转模式
     *
     * @param mode    翻转模式
     * @param channel 推流通道
     */
    @Override
    public void setCustomVideoCaptureFlipMode(ZegoVideoFlipMode mode, ZegoPublishChannel channel) {
        // No result is read and nothing is printed; mode must be non-null.
        ZegoExpressEngineJniAPI.setCustomVideoCaptureFlipModeJni(mode.value(), channel.value());
    }

    /**
     * 将视频数据通过 Texture ID 传递给 SDK (主通道)
     *
     * @param textureID             视频数据的 Texture ID
     * @param width                 视频宽度
     * @param height                视频高度
     * @param refTimeMs             参考时间戳, 单位毫秒
     */
    @Override
    public void sendCustomVideoCaptureTextureData(int textureID, int width, int height, double refTimeMs) {
        sendCustomVideoCaptureTextureData(textureID, width, height, refTimeMs, ZegoPublishChannel.MAIN);
    }

    /**
     * 将视频数据通过 Texture ID 传递给 SDK, 失败时只输出调试信息不弹窗
     *
     * @param textureID             视频数据的 Texture ID
     * @param width                 视频宽度
     * @param height                视频高度
     * @param refTimeMs             参考时间戳, 单位毫秒
     * @param channel               推流通道
     */
    @Override
    public void sendCustomVideoCaptureTextureData(int textureID, int width, int height, double refTimeMs, ZegoPublishChannel channel) {
        // refTimeMs is a double here, while the raw and encoded senders take a long. Failure
        // handling matches them.
        int ret = ZegoExpressEngineJniAPI.sendCustomVideoCaptureTextureDataJni(textureID, width, height, refTimeMs, channel.value());
        if (ret != 0) {
            printDebugInfoEx(ret == 0 ? ZegoDebugLevel.INFO : ZegoDebugLevel.ERROR, ZegoInnerModule.CUSTOM_VIDEO_IO, "sendCustomVideoCaptureTextureData", ret, false);
        }
    }

    @Override
    public SurfaceTexture getCustomVideoCaptureSurfaceTexture() {
        // Asks native for the MAIN channel's SurfaceTexture directly instead of going through the
        // channel overload.
        return ZegoExpressEngineJniAPI.getCustomVideoCaptureSurfaceTextureJni(ZegoPublishChannel.MAIN.value());
    }

    @Override
    public SurfaceTexture getCustomVideoCaptureSurfaceTexture(ZegoPublishChannel channel) {
        return ZegoExpressEngineJniAPI.getCustomVideoCaptureSurfaceTextureJni(channel.value());
    }

    /**
     * 将编码后的视频数据传递给 SDK (主通道)
     *
     * @param data                  编码后的视频数据
     * @param dataLength            数据长度
     * @param params                编码帧参数
     * @param refTimeMs             参考时间戳, 单位毫秒
     */
    @Override
    public void sendCustomVideoCaptureEncodedData(ByteBuffer data, int dataLength, ZegoVideoEncodedFrameParam params, long refTimeMs) {
        sendCustomVideoCaptureEncodedData(data, dataLength, params, refTimeMs, ZegoPublishChannel.MAIN);
    }

    @Override
    public void setBuiltInSpeakerOn(boolean enable) {
        // Tagged with the DEVICE module, as are the headphone monitor setters.
        int ret = ZegoExpressEngineJniAPI.setBuiltInSpeakerOnJni(enable);
        printDebugInfo(ret == 0 ? ZegoDebugLevel.INFO : ZegoDebugLevel.ERROR, ZegoInnerModule.DEVICE, "setBuiltInSpeakerOn", ret);
    }

    /**
     * 输出调试信息, 出错时允许弹窗
     *
     * @param level    调试级别
     * @param module   模块标识
     * @param function 函数名称
     * @param errCode  错误码
     * @param args     附加参数
     */
    public static void printDebugInfo(ZegoDebugLevel level, int module, String function, int errCode, Object... args) {
        // Used by nearly every setter with level INFO for code 0 and ERROR otherwise. It passes
        // isToast true, so an error may raise the test-environment message box.
        printDebugInfoEx(level, module, function, errCode, true, args);
    }

    /**
     * 输出调试信息
     *
     * @param level    调试级别
     * @param module   模块标识
     * @param function 函数名称
     * @param errCode  错误码
     * @param isToast  出错时是否允许弹窗
     * @param args     附加参数
     */
    public static void printDebugInfoEx(ZegoDebugLevel level, int module, String function, int errCode, boolean isToast, Object... args) {
        // The native layer formats the message from level, module, function name and code, with
        // args as extra values. level must be non-null.
        String errInfo = ZegoExpressEngineJniAPI.printDebugInfoJni(level.value(), module, function, errCode, args);
        // When the native layer returns no message text, nothing further happens: no message box
        // and no onDebugError.
        if (errInfo.equals("")) {
            return;
        }
        // The message box needs all four conditions: a nonzero code, the test environment, the
        // toast flag and isToast. For example, a failing setter after createEngine with
        // isTestEnvironment false shows no box, but it still reaches onDebugError below.
        if (0 != errCode && mIsTestEnv && enableToastOnTestEnv && isToast) {
            ZegoExpressEngineJniAPI.showDebugMessageBoxJni(language.value(), errCode, function, errInfo);
        }
        // Successful calls stop here unless enableDebugErrorAlways is set; error codes always
        // continue. For example, code 0 with the flag off ends with only the native formatting
        // having run.
        if (0 == errCode && !enableDebugErrorAlways) {
            return;
        }

        // Before createEngine, or after release, there is no main-thread handler, so onDebugError
        // is not attempted.
        if (mUIHandler == null) {
            return;
        }
        onDebugError(errCode, function, errInfo);
    }

    /**
     * 设置音频数据回调
     * @param handler 回调实现
     */
    @Override
    public void setAudioDataHandler(IZegoAudioDataHandler handler) {
        // Replaces any earlier handler; release sets it to null.
        iZegoAudioDataHandler = handler;
    }

    /**
     * 启用/关闭自定义音频IO (主通道)
     * @param config 自定义音频配置
     */
    @Override
    public void enableCustomAudioIO(boolean enable, ZegoCustomAudioConfig config) {
        // Delegates with MAIN; the channel overload supplies a default config when it is null.
        enableCustomAudioIO(enable, config, ZegoPublishChannel.MAIN);
    }

    /**
     * 展示信息
     *
     * @param info    要展示的信息
     * @param context 应用程序的上下文
     */
    public static void showToastMsg(final String info, final Context context) {
        // A null context returns at once. On the main thread the toast is shown directly; on any
        // other thread it is posted through mUIHandler. Any exception, including one from a null
        // mUIHandler, is caught and dropped, so the message is simply not shown.
        if (context == null) {
            return;
        }
        try {
            if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
                Toast.makeText(context, info, Toast.LENGTH_LONG).show();
            } else {
                mUIHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        Toast.makeText(context, info, Toast.LENGTH_LONG).show();
                    }
                });
            }

        } catch (Exception e) {
        }
    }

    /**
     * 在主线程上报错误码
     *
     * @param errorCode 错误码
     * @param funcName  发生错误的函数名称
     * @param info      错误消息描述
     */
    public static void onDebugError(final int errorCode, final String funcName, final String info) {
        // Posts to the main thread so the app's handler always runs there, whatever thread made
        // the failing call.
        if (mUIHandler == null) {
            return;
        }
        mUIHandler.post(new Runnable() {
            @Override
            public void run() {
                // eventHandler is read when the runnable runs, not when it is posted. It is copied
                // to a local so the null check and the call use the same reference even if
                // setEventHandler or release changes the field in between. A handler cleared
                // between post and run receives nothing.
                IZegoEventHandler mEventHandler = eventHandler;
                if (mEventHandler != null) {
                    mEventHandler.onDebugError(errorCode, funcName, info);
                }
            }
        });
    }

    /**
     * 送入通过自定义音频采集的 PCM 数据 (主通道)
     * @param data 音频数据的缓存
     * @param dataLength 音频数据的长度
     * @param param 采集的音频数据参数
     */
    @Override
    public void sendCustomAudioCapturePCMData(ByteBuffer data, int dataLength, ZegoAudioFrameParam param) {
        // Delegates with MAIN; defaults for a null param are applied in the channel overload.
        sendCustomAudioCapturePCMData(data, dataLength, param, ZegoPublishChannel.MAIN);
    }

    /**
     * 送入通过自定义音频采集的 PCM 数据
     * @param data 音频数据的缓存
     * @param dataLength 音频数据的长度
     * @param param 采集的音频数据参数
     * @param channel 推流通道
     */
    @Override
    public void sendCustomAudioCapturePCMData(ByteBuffer data, int dataLength, ZegoAudioFrameParam param, ZegoPublishChannel channel) {
        // A null param falls back to the default ZegoAudioFrameParam and a null channel to MAIN. A
        // failure is printed without a message box, as with video frames.
        if (param == null) {
            param = new ZegoAudioFrameParam();
        }
        int ret = ZegoExpressEngineJniAPI.sendCustomAudioCapturePCMDataJni(data, dataLength, param.sampleRate.value(), param.channel.value(),
                channel == null? ZegoPublishChannel.MAIN.value(): channel.value());
        if (ret != 0) {
            printDebugInfoEx(ret == 0 ? ZegoDebugLevel.INFO : ZegoDebugLevel.ERROR, ZegoInnerModule.CUSTOM_AUDIO_IO, "sendCustomAudioCapturePCMData", ret, false);
        }
    }

    /**
     * 送入通过自定义音频采集的 AAC 数据 (主通道)
     * @param data 音频数据的缓存
     * @param dataLength 音频数据的长度
     * @param configLength ASC配置数据的长度
     * @param refTimeMs 当前 AAC 数据的参考时间，毫秒为单位
     * @param param 采集的音频数据参数
     */
    @Override
    public void sendCustomAudioCaptureAACData(ByteBuffer data, int dataLength, int configLength, long refTimeMs, ZegoAudioFrameParam param) {
        // Delegates with MAIN after passing configLength and refTimeMs through.
        sendCustomAudioCaptureAACData(data, dataLength, configLength, refTimeMs, param, ZegoPublishChannel.MAIN);
    }

    /**
     * 送入通过自定义音频采集的 AAC 数据
     * @param data 音频数据的缓存
     * @param dataLength 音频数据的长度
     * @param configLength ASC配置数据的长度
     * @param refTimeMs 当前 AAC 数据的参考时间，毫秒为单位
     * @param param 采集的音频数据参数
     * @param channel 推流通道
     */
    @Override
    public void sendCustomAudioCaptureAACData(ByteBuffer data, int dataLength, int configLength, long refTimeMs, ZegoAudioFrameParam param, ZegoPublishChannel channel) {
        // configLength and refTimeMs are passed along with the same null defaults as the PCM
        // sender. Failure is reported without a message box.
        if (param == null) {
            param = new ZegoAudioFrameParam();
        }
        int ret = ZegoExpressEngineJniAPI.sendCustomAudioCaptureAACDataJni(data, dataLength, configLength, refTimeMs, param.sampleRate.value(), param.channel.value(),
                channel == null? ZegoPublishChannel.MAIN.value(): channel.value());
        if (ret != 0) {
            printDebugInfoEx(ret == 0 ? ZegoDebugLevel.INFO : ZegoDebugLevel.ERROR, ZegoInnerModule.CUSTOM_AUDIO_IO, "sendCustomAudioCaptureAACData", ret, false);
        }
    }

    /**
     * 拉取通过自定义音频渲染的 PCM 数据
     * @param data 音频数据的缓存
     * @param dataLength 音频数据的长度
     * @param param 音频数据参数
     */
    @Override
    public void fetchCustomAudioRenderPCMData(ByteBuffer data, int dataLength, ZegoAudioFrameParam param) {
        // Fills data from the render side. It uses the same default for a null param and takes no
        // channel argument.
        if (param == null) {
            param = new ZegoAudioFrameParam();
        }
        int ret = ZegoExpressEngineJniAPI.fetchCustomAudioRenderPCMDataJni(data, dataLength, param.sampleRate.value(), param.channel.value());
        if (ret != 0) {
            printDebugInfoEx(ret == 0 ? ZegoDebugLevel.INFO : ZegoDebugLevel.ERROR, ZegoInnerModule.CUSTOM_AUDIO_IO, "fetchCustomAudioRenderPCMData", ret, false);
        }
    }

    /**
     * 启用/关闭自定义音频IO
     *
     * @param config 自定义音频配置, 为空时使用默认配置
     * @param channel 推流通道
     */
    @Override
    public void enableCustomAudioIO(boolean enable, ZegoCustomAudioConfig config, ZegoPublishChannel channel) {
        // A null config becomes a default ZegoCustomAudioConfig, whose sourceType is sent; a null
        // channel becomes MAIN.
        if (config == null) {
            config = new ZegoCustomAudioConfig();
        }
        int ret = ZegoExpressEngineJniAPI.enableCustomAudioIOJni(enable, config.sourceType.value(),
                channel != null? channel.value(): ZegoPublishChannel.MAIN.value());
        printDebugInfo(ret == 0 ? ZegoDebugLevel.INFO : ZegoDebugLevel.ERROR, ZegoInnerModule.CUSTOM_AUDIO_IO, "enableCustomAudioIO", ret);
    }

    /**
     * 启动采集数据录制任务
     *
     * @param config  录制配置, 为空时使用默认配置
     * @param channel 推流通道
     **/
    @Override
    public void startRecordingCapturedData(ZegoDataRecordConfig config, ZegoPublishChannel channel) {
        // A null config becomes a default ZegoDataRecordConfig, whose filePath and recordType are
        // sent; a null channel becomes MAIN. Debug output is tagged RECORDER.
        if (config == null) {
            config = new ZegoDataRecordConfig();
        }
        int ret = ZegoExpressEngineJniAPI.startRecordingCapturedDataJni(config.filePath, config.recordType.value(),
                channel != null? channel.value(): ZegoPublishChannel.MAIN.value());
        printDebugInfo(ret == 0 ? ZegoDebugLevel.INFO : ZegoDebugLevel.ERROR, ZegoInnerModule.RECORDER, "startRecordingCapturedData", ret);
    }

    /**
     * 停止指定的数据录制任务
     *
     * @param channel 推流通道
     */
    @Override
    public void stopRecordingCapturedData(ZegoPublishChannel channel) {
        // A null channel stops recording on MAIN.
        int ret = ZegoExpressEngineJniAPI.stopRecordingCapturedDataJni(channel != null? channel.value(): ZegoPublishChannel.MAIN.value());
        printDebugInfo(ret == 0 ? ZegoDebugLevel.INFO : ZegoDebugLevel.ERROR, ZegoInnerModule.RECORDER, "stopRecordingCapturedData", ret);
    }

    /**
     * 设置数据录制回调
     **/
    @Override
    public void setDataRecordEventHandler(IZegoDataRecordEventHandler handler) {
        // Replaces any earlier handler; release sets it to null.
        iZegoDataRecordEventHandler = handler;
    }

    /**
     * 启用/关闭采集音频的自定义处理
     * @param enable 是否开启
     * @param config 采集音频数据的配置
     */
    @Override
    public void enableCustomAudioCaptureProcessing(boolean enable, ZegoCustomAudioProcessConfig config) {
        // A null config sends 0 for samples, channel and sample rate alike. With a config, channel
        // and sampleRate must be non-null because their value() is read. The native result is not
        // read and nothing is printed.
        int samples = 0;
        int channel = 0;
        int sampleRate = 0;

        if (config != null) {
            samples = config.samples;
            channel = config.channel.value();
            sampleRate = config.sampleRate.value();
        }

        ZegoExpressEngineJniAPI.enableCustomAudioCaptureProcessingJni(enable, samples, channel, sampleRate);
    }

    /**
     * 启用/关闭拉流音频的自定义处理
     * @param enable 是否开启
     * @param config 拉流音频数据的配置
     */
    @Override
    public void enableCustomAudioRemoteProcessing(boolean enable, ZegoCustomAudioProcessConfig config) {
        // Uses the same defaults and null rules as enableCustomAudioCaptureProcessing, but calls
        // the remote-processing native method.
        int samples = 0;
        int channel = 0;
        int sampleRate = 0;

        if (config != null) {
            samples = config.samples;
            channel = config.channel.value();
            sampleRate = config.sampleRate.value();
        }

        ZegoExpressEngineJniAPI.enableCustomAudioRemoteProcessingJni(enable, samples, channel, sampleRate);
    }

    private static void setPlatformLanguage(int language) {
        ZegoExpressEngineJniAPI.setPlatformLanguageJni(language);
    }

    /**
     * 日志提示
     */
    private static void logNotice(String log, String module) {
        ZegoExpressEngineJniAPI.logNoticeJni(log, module);
    }
}
