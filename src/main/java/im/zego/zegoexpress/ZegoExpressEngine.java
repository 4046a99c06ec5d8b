package im.zego.zegoexpress;

import android.app.Application;
import android.graphics.SurfaceTexture;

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
import im.zego.zegoexpress.constants.ZegoPublishChannel;
import im.zego.zegoexpress.constants.ZegoReverbPreset;
import im.zego.zegoexpress.constants.ZegoScenario;
import im.zego.zegoexpress.constants.ZegoTrafficControlMinVideoBitrateMode;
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
import im.zego.zegoexpress.internal.ZegoAudioEffectPlayerInternalImpl;
import im.zego.zegoexpress.internal.ZegoExpressEngineInternalImpl;
import im.zego.zegoexpress.internal.ZegoMediaPlayerInternalImpl;

import java.nio.ByteBuffer;
import java.util.ArrayList;

/**
 * 提供音视频的能力，可实现直播、RTC、低延迟直播、连麦PK、视频会议、在线教育、语聊房等场景。
 */
public abstract class ZegoExpressEngine {

    /**
     * 初始化 SDK， 返回 SDK 的单例对象。 请确保返回值已被正确保存，以便调用其他方法。
     * @param appID 派发的数字ID, 各个开发者的唯一标识
     * @param appSign 派发的签名, 各个开发者的唯一标识
     * @param isTestEnv 测试环境或正式环境, 填 true 则使用测试环境, 正式上线时需要改为 false
     * @param scenario 场景
     * @param application 安卓的application，在这里请填写入获取的Context.getApplicationContext();
     * @param eventHandler 事件回调句柄，需要监听回调请传 ZegoEventHandler 的实例，不监听则传 null
     *
     * @return ZegoExpressEngine 实例
     */
    public static ZegoExpressEngine createEngine(long appID, String appSign, boolean isTestEnv, ZegoScenario scenario, Application application, IZegoEventHandler eventHandler) {
        // Only the public entry point: all six arguments are passed through unchanged and in the
        // same order, and the internal class decides what instance to return. Any check on appID,
        // appSign, scenario or a null eventHandler happens there, not here. Keep the returned
        // reference, because the instance methods of this abstract class can only be reached
        // through an object.
        return ZegoExpressEngineInternalImpl.createEngine(appID, appSign, isTestEnv, scenario, application, eventHandler);
    }

    /**
     * 销毁 SDK。
     * @param callback 销毁引擎完成回调句柄
     */
    public static void destroyEngine(IZegoDestroyCompletionCallback callback) {
        // Both destroy overloads end in this same internal call. This one forwards the caller's
        // callback as is, so it is the overload to use when later work must wait until teardown
        // has finished.
        ZegoExpressEngineInternalImpl.destroyEngine(callback);
    }

    /**
     * 销毁 SDK。
     */
    @Deprecated
    public static void destroyEngine() {
        // Passes a null completion callback, so a caller using this deprecated overload gets no
        // notice when destruction completes. Code that creates a new engine right after destroying
        // the old one should use the callback overload and wait for it.
        ZegoExpressEngineInternalImpl.destroyEngine(null);
    }

    /**
     * 获取 SDK 实例。
     *
     * @return ZegoExpressEngine 实例。
     */
    public static ZegoExpressEngine getEngine() {
        // Only reads what the internal class holds; nothing is created here. The result reflects
        // the most recent createEngine or destroyEngine call handled by that class.
        return ZegoExpressEngineInternalImpl.getEngine();
    }

    /**
     * 设置引擎配置。
     *
     * @param config 高级引擎配置。
     */
    public static void setEngineConfig(ZegoEngineConfig config) {
        // Static, so it can run before any engine object exists. Nothing here orders it against
        // createEngine; the config is handed over as given, and any ordering rule is applied
        // internally.
        ZegoExpressEngineInternalImpl.setEngineConfig(config);
    }

    /**
     * 获取当前版本号。
     *
     * @return 当前版本号
     */
    public static String getVersion() {
        // Static and needs no engine instance, so it can be used for logging or checks before
        // createEngine runs.
        return ZegoExpressEngineInternalImpl.getVersion();
    }

    /**
     * 设置事件回调。
     * @param eventHandler 事件回调句柄，传 null 即可取消注册回调。
     */
    public abstract void setEventHandler(IZegoEventHandler eventHandler);

    /**
     * 上传日志。
     * 如果您需要获取调试日志，或技术支持请求获取 SDK 实时日志，可以通过该接口上传到服务器进行问题排查和定位。
     */
    public abstract void uploadLog();

    /**
     * 开启调试模式，输出调试日志。
     *
     * @param enable   bool 类型，true 为开启调试模式，false 为关闭调试模式。
     * @param language 日志语言, ZEGO_LANGUAGE_ENGLISH 为英文版, ZEGO_LANGUAGE_CHINESE 为中文版。
     */
    public abstract void setDebugVerbose(boolean enable, ZegoLanguage language);

    /**
     * 登录房间。
     * 您可以通过房间 ID 创建或者加入一个房间，如果房间 ID 不存在，服务器会自动为您创建一个新房间。
     * 一个 AppID 支持用户在多个房间间进行切换。如果两个用户登录了同一个房间，则他们能够相互收听到对方的流信息。
     * **注意事项**：<br>
     * · 如需在登录房间前配置房间属性，请使用带 config 的接口。<br>
     * · 用户登录房间时必须指定用户名，否则会导致登录房间失败。<br>
     * · 开发者不应该使用相同的用户 ID 和不同用户名多次登录单个房间，这会导致用户在 SDK 内部被区分成不同的用户对象，用户的房间内流广播会有不可预测的问题，如：其他用户两次接收到用户的JoinRoomUpdate，但只收到一次LeaveRoomUpdate。<br>
     * · **在网络或 App 切换到前台等极端情况下，服务器可能会因为没有收到客户端心跳而踢出用户，导致 App 无法主动登录房间，这时 App 必须要调用 **logoutRoom** 接口登出房间后再调用 **loginRoom** 接口进行登录，否则，stream 仍然无法推出，用户也不会收到被踢出的回调通知。**<br>
     * · 使用该接口主动登出房间后，如果您仍然需要使用本地预览或推拉流等功能，请重新进房。<br>
     *
     * @param roomID  房间 ID，最大长度为 128 字节。
     *                 建议格式是 “平台名_房间 ID”，其中 “平台名” 为 IOS、ANDROID、H5、WINDOWS、MAC 等应用所在的平台。
     *                 支持如下 49 个字符：a-z，A-Z，0-9，空格，!#$%&()+-<=>@[]^_.,"
     * @param user    用户信息。
     */
    public abstract void loginRoom(String roomID, ZegoUser user);

    /**
     * 登录房间。
     * 您可以通过房间 ID 创建或者加入一个房间，如果房间 ID 不存在，服务器会自动为您创建一个新房间。<br>
     * 一个 AppID 支持用户在多个房间间进行切换。如果两个用户登录了同一个房间，则他们能够相互收听到对方的流信息。<br>
     * **注意事项**：<br>
     * · 如需在登录房间前配置房间属性，请使用带 config 的接口。<br>
     * · 用户登录房间时必须指定用户名，否则会导致登录房间失败。<br>
     * · 开发者不应该使用相同的用户 ID 和不同用户名多次登录单个房间，这会导致用户在 SDK 内部被区分成不同的用户对象，用户的房间内流广播会有不可预测的问题，如：其他用户两次接收到用户的JoinRoomUpdate，但只收到一次LeaveRoomUpdate。<br>
     * · **在网络或 App 切换到前台等极端情况下，服务器可能会因为没有收到客户端心跳而踢出用户，导致 App 无法主动登录房间，这时 App 必须要调用 **logoutRoom** 接口登出房间后再调用 **loginRoom** 接口进行登录，否则，stream 仍然无法推出，用户也不会收到被踢出的回调通知。**<br>
     * · 使用该接口主动登出房间后，如果您仍然需要使用本地预览或推拉流等功能，请重新进房。<br>
     *
     * @param roomID  房间 ID，最大长度为 128 字节。
     *                 建议格式是 “平台名_房间 ID”，其中 “平台名” 为 IOS、ANDROID、H5、WINDOWS、MAC 等应用所在的平台。
     *                 支持如下 49 个字符：a-z，A-Z，0-9，空格，!#$%&()+-<=>@[]^_.,"
     * @param user    用户信息。
     * @param config  登录房间的配置（包含房间的回调通知类型、房间的最大用户数，房间的用户角色等信息）。
     */
    public abstract void loginRoom(String roomID, ZegoUser user, ZegoRoomConfig config);

    /**
     * 登录多房间接口，同时可以加入多个房间，接收房间通知。
     * <br>**注意事项：**<br>
     * · 当用户多房间登录接口 (loginMultiRoom) 与单房间登录接口 (loginRoom) 同时使用时，单房间登录接口登录的房间不受最多登录房间数的限制。<br>
     *
     * @param roomID 房间 ID
     * @param config 登录房间的配置（包含房间的回调通知类型、房间的最大用户数，房间的用户角色等信息）
     */
    public abstract void loginMultiRoom(String roomID, ZegoRoomConfig config);

    /**
     * 登出房间。
     * 登出房间将停止该房间内所有的推拉流。
     * **注意事项：**<br>
     * · 如果需要同时推流与拉流，请先停止推流再停止拉流。<br>
     *
     * @param roomID 房间 ID。
     */
    public abstract void logoutRoom(String roomID);

    /**
     * 快速切换用户使用的房间。
     * 从一个房间切换到另一个房间，效率上优于先后执行 logoutRoom 与 loginRoom。
     * 注意事项：<br>
     * · 如果从登录房间时使用过 roomConfig 参数设置了房间属性，在调用此接口的时候，仍需要调用 `switchRoom` 传递 `config` 参数进去。<br>
     * · **在网络或 App 切换到前台等极端情况下，服务器可能会因为没有收到客户端心跳而踢出用户，导致 App 无法主动切换房间，这时 App 必须要调用 **logoutRoom** 接口登出房间后再调用 **loginRoom** 接口进行登录，否则，stream 仍然无法推出，用户也不会收到被踢出的回调通知。**<br>
     * · **并且房间内的流会自动断开，需要在成功登录新房间后，重新通过 _startPublishingStream_ 接口进行推流。**<br>
     * · 使用该接口主动登出房间后，如果您仍然需要使用本地预览或推拉流等功能，请重新进房。<br>
     * · 使用该接口切换房间的方式，最终从房间内其他用户角度看到的效果，与使用登出房间（logoutRoom）再登录房间（loginRoom）看到的效果一致。<br>
     *
     * @param fromRoomID 正要离开的房间 ID。
     * @param toRoomID 后续要加入的房间 ID。
     */
    public abstract void switchRoom(String fromRoomID, String toRoomID);

    /**
     * 快速切换用户使用的房间。
     * 从一个房间切换到另一个房间，效率上优于先后执行 logoutRoom 与 loginRoom。
     * 注意事项：<br>
     * · 如果从登录房间时使用过 roomConfig 参数设置了房间属性，在调用此接口的时候，仍需要调用 `switchRoom` 传递 `config` 参数进去。<br>
     * · **在网络或 App 切换到前台等极端情况下，服务器可能会因为没有收到客户端心跳而踢出用户，导致 App 无法主动切换房间，这时 App 必须要调用 **logoutRoom** 接口登出房间后再调用 **loginRoom** 接口进行登录，否则，stream 仍然无法推出，用户也不会收到被踢出的回调通知。**<br>
     * · **并且房间内的流会自动断开，需要在成功登录新房间后，重新通过 _startPublishingStream_ 接口进行推流。**<br>
     * · 使用该接口主动登出房间后，如果您仍然需要使用本地预览或推拉流等功能，请重新进房。<br>
     * · 使用该接口切换房间的方式，最终从房间内其他用户角度看到的效果，与使用登出房间（logoutRoom）再登录房间（loginRoom）看到的效果一致。<br>
     *
     * @param fromRoomID 正要离开的房间 ID。
     * @param toRoomID 后续要加入的房间 ID。
     * @param config 登录房间的配置（包含房间的回调通知类型、房间的最大用户数，房间的用户角色等信息）。
     */
    public abstract void switchRoom(String fromRoomID, String toRoomID, ZegoRoomConfig config);

    /**
     * 在房间内设置房间扩展信息。
     *
     * @param roomID 房间 ID。
     * @param key 属性标识。
     * @param value 属性值。
     * @param callback 设置房间扩展信息完成的回调
     */
    public abstract void setRoomExtraInfo(String roomID, String key, String value, IZegoRoomSetRoomExtraInfoCallback callback);

    /**
     * 发送房间广播消息。
     *
     * @param roomID 房间 ID。
     * @param msgType 消息类型。
     * @param content 消息内容。
     * @param latestSeq 最新的消息序号。
     * @param callback 想要发送房间广播消息的结果回调。
     */
    public abstract void sendReliableMessage(String roomID, String msgType, String content, int latestSeq, IZegoRoomSendReliableMessageCallback callback);

    /**
     * 获取当前房间内的广播消息。
     *
     * @param roomID 广播消息所在的房间 ID。
     * @param msgType 广播消息对应的消息类型 （即调用 sendReliableMessage 接口时传入的 msgType 参数）。
     * @param callback 获取广播消息的结果回调。
     */
    public abstract void getReliableMessage(String roomID, String msgType, IZegoRoomGetReliableMessageCallback callback);

    /**
     * 推流到音视频流服务器。
     *
     * @param streamID 流 ID，为您的音视频流提供唯一的 ID，<br>最大长度为 256 字节。
     *                 <br>建议格式是 “平台名_主播ID”。其中 “平台名”为 IOS、ANDROID、H5、WINDOWS、MAC 等应用所在的平台。
     *                 <br>支持如下 49 个字符：a-z，A-Z，0-9，空格，!#$%&()+-<=>@[]^_.,"
     */
    public abstract void startPublishingStream(String streamID);

    /**
     * 推流到音视频流服务器。
     *
     * @param streamID 流 ID，为您的音视频流提供唯一的 ID，<br>最大长度为 256 字节。
     *                 <br>建议格式是 “平台名_主播ID”。其中 “平台名”为 IOS、ANDROID、H5、WINDOWS、MAC 等应用所在的平台。
     *                 <br>支持如下 49 个字符：a-z，A-Z，0-9，空格，!#$%&()+-<=>@[]^_.,"
     * @param channel  推流通道
     */
    public abstract void startPublishingStream(String streamID, ZegoPublishChannel channel);

    /**
     * 停止推流。
     */
    public abstract void stopPublishingStream();

    /**
     * 停止推流。
     *
     * @param channel 推流通道
     */
    public abstract void stopPublishingStream(ZegoPublishChannel channel);

    /**
     * 更新推流对应的附属信息。
     * 更新的流附加信息，SDK 会通过回调的方式通知本次房间所有用户。
     *
     * @param extraInfo 流附加信息。
     * @param callback 设置流附加信息的结果回调。
     */
    public abstract void setStreamExtraInfo(String extraInfo, IZegoPublisherSetStreamExtraInfoCallback callback);

    /**
     * 更新推流对应的附属信息。
     * 更新的流附加信息，SDK 会通过回调的方式通知本次房间所有用户。
     *
     * @param extraInfo 流附加信息。
     * @param channel  推流通道
     * @param callback 设置流附加信息的结果回调。
     */
    public abstract void setStreamExtraInfo(String extraInfo, ZegoPublishChannel channel,
                                            IZegoPublisherSetStreamExtraInfoCallback callback);

    /**
     * 开始预览。
     *
     * @param canvas 视频显示画布。包括要在其上显示视频的视图，以及显示模式。
     */
    public abstract void startPreview(ZegoCanvas canvas);

    /**
     * 开始预览。
     *
     * @param canvas  视频显示画布。包括要在其上显示视频的视图，以及显示模式。
     * @param channel  要预览的推流通道
     */
    public abstract void startPreview(ZegoCanvas canvas, ZegoPublishChannel channel);

    /**
     * 开启预览，但是不推流。
     * **注意事项：**<br>
     * · 请在引擎初始化完成后调用。<br>
     */
    public abstract void startPreview();

    /**
     * 停止预览。
     */
    public abstract void stopPreview();

    /**
     * 停止预览。
     *
     * @param channel 关闭预览的流所用的推流通道
     */
    public abstract void stopPreview(ZegoPublishChannel channel);

    /**
     * 设置视频编码配置（分辨率、帧率、码率等）。
     *
     * @param config 视频编码配置
     */
    public abstract void setVideoConfig(ZegoVideoConfig config);

    /**
     * 设置视频编码配置（分辨率、帧率、码率等）。
     *
     * @param config 视频编码配置
     * @param channel 要设置视频编码配置的推流通道
     */
    public abstract void setVideoConfig(ZegoVideoConfig config, ZegoPublishChannel channel);

    /**
     * 获取视频编码配置。
     *
     * @return 视频编码配置
     */
    public abstract ZegoVideoConfig getVideoConfig();

    /**
     * 获取视频编码配置。
     *
     * @param channel 要获取视频编码配置的推流通道
     * @return 视频编码配置
     */
    public abstract ZegoVideoConfig getVideoConfig(ZegoPublishChannel channel);

    /**
     * 设置视频镜像模式。
     * 设置推流视频本地预览和远端播放的镜像模式。
     *
     * @param mode 镜像模式。
     */
    public abstract void setVideoMirrorMode(ZegoVideoMirrorMode mode);

    /**
     * 设置视频镜像模式。
     * 设置推流视频本地预览和远端播放的镜像模式。
     *
     * @param mode  镜像模式。
     * @param channel 推流通道。
     */
    public abstract void setVideoMirrorMode(ZegoVideoMirrorMode mode, ZegoPublishChannel channel);

    /**
     * 设置推流视频的采集方向以及编码方向。
     *
     * @param orientation 旋转角度。
     */
    public abstract void setAppOrientation(ZegoOrientation orientation);

    /**
     * 设置推流视频的采集方向以及编码方向。
     *
     * @param orientation 旋转角度。
     * @param channel     指定通道。
     */
    public abstract void setAppOrientation(ZegoOrientation orientation, ZegoPublishChannel channel);

    /**
     * 设置推流音频编码配置。
     *
     * @param config 音频编码配置
     */
    public abstract void setAudioConfig(ZegoAudioConfig config);

    /**
     * 获取推流音频编码配置。
     *
     * @return 音频编码配置
     */
    public abstract ZegoAudioConfig getAudioConfig();

    /**
     * 设置推流加密密钥
     *
     * @param key   加密密钥
     */
    public abstract void setPublishStreamEncryptionKey(String key);

    /**
     * 设置推流加密密钥
     *
     * @param key     加密密钥
     * @param channel 推流通道
     */
    public abstract void setPublishStreamEncryptionKey(String key, ZegoPublishChannel channel);


    /**
     * 截取推流视频画面。
     *
     * @param callback 截图结果回调。
     */
    public abstract void takePublishStreamSnapshot(IZegoPublisherTakeSnapshotCallback callback);

    /**
     * 截取推流视频画面。
     *
     * @param callback 截图结果回调。
     * @param channel  推流通道
     */
    public abstract void takePublishStreamSnapshot(IZegoPublisherTakeSnapshotCallback callback, ZegoPublishChannel channel);

    /**
     * 静音推流上行的音频。
     *
     * @param mute 静音或者取消静音。 true: 静音。 false: 恢复（默认）
     */
    public abstract void mutePublishStreamAudio(boolean mute);

    /**
     * 静音推流上行的音频。
     *
     * @param mute  静音或者取消静音。true: 静音。false: 恢复（默认）
     * @param channel 需要静音的流的推流通道
     **/
    public abstract void mutePublishStreamAudio(boolean mute, ZegoPublishChannel channel);

    /**
     * 关闭/打开推流上行的视频。
     *
     * @param mute 关闭或者打开。 true: 关闭。 false: 恢复（默认）
     */
    public abstract void mutePublishStreamVideo(boolean mute);

    /**
     * 关闭/打开推流上行的视频。
     *
     * @param mute    关闭或者打开。true: 关闭。false: 恢复（默认）
     * @param channel 关闭/打开的流所用的推流通道
     */
    public abstract void mutePublishStreamVideo(boolean mute, ZegoPublishChannel channel);

    /**
     * 启用流量控制。
     * 调用该接口启用流量控制，底层将根据设置的流量属性启用相应的流量控制策略。
     *
     * @param enable     是否启用流量控制。
     * @param properties 流量控制属性组合。
     */
    public abstract void enableTrafficControl(boolean enable, int properties);

    /**
     * 设置流量控制的最低视频码率，以及低于该码率时的处理模式。
     *
     * @param bitrate 最低视频码率。
     * @param mode 流量控制模式。
     */
    public abstract void setMinVideoBitrateForTrafficControl(int bitrate, ZegoTrafficControlMinVideoBitrateMode mode);

    /**
     * 调节推流音量。（在已推流和非推流的状态下均可设置）。
     *
     * @param volume 推流音量大小，取值范围为 0 - 200，0 为静音，100 为原始音量，200 为原始音量的 2 倍(自带溢出保护)。
     */
    public abstract void setCaptureVolume(int volume);

    /**
     * 设置采集的立体声模式。
     *
     * @param mode 立体声模式。
     */
    public abstract void setAudioCaptureStereoMode(ZegoAudioCaptureStereoMode mode);

    /***
     * 添加第三方CDN推流地址，用于客户主动向第三方CDN服务器推流。
     * 该接口可以在推流过程中调用，用于发起第三方CDN推流。
     * <br>**注意事项：**<br>
     * · SDK 暂不保证此调用后的此 URL 一定推流成功。详细的错误码，可通过 IZegoPublisherUpdateCdnUrlCallback 中的 errorCode 进行获取。<br>
     *
     * @param streamID 流 ID
     * @param targetUrl 第三方 CDN 推流地址
     * @param callback 开始向第三方CDN服务器推流的结果回调。
     */
    public abstract void addPublishCdnUrl(String streamID, String targetUrl, IZegoPublisherUpdateCdnUrlCallback callback);


    /***
     * 移除第三方CDN推流地址，用于客户停止主动向第三方CDN服务器推流。
     * 该接口可以在推流过程中调用，用于停止向第三方CDN服务器推流。
     *
     * @param streamID 流 ID
     * @param targetUrl 第三方 CDN 推流地址
     * @param callback 停止向第三方CDN服务器推流的结果回调。
     */
    public abstract void removePublishCdnUrl(String streamID, String targetUrl, IZegoPublisherUpdateCdnUrlCallback callback);

    /**
     * 启动推流直推CDN。
     * **注意事项**：<br>
     * · 该接口默认是推主通道，关于通道的定义请参考 ZegoPublishChannel 枚举类型。<br>
     *
     * @param enable 是否直推CDN。true: 开启直推CDN，false: 关闭直推CDN。
     * @param config 直推CDN配置参数。详见 ZegoCDNConfig 类。
     */
    public abstract void enablePublishDirectToCDN(boolean enable, ZegoCDNConfig config);

    /**
     * 启动推流直推CDN。
     * **注意事项**：<br>
     * · 关于通道的定义请参考 ZegoPublishChannel 枚举类型。<br>
     *
     * @param enable  是否直推CDN。true: 开启直推CDN，false: 关闭直推CDN。
     * @param config  直推CDN配置参数。详见 ZegoCDNConfig 类。
     * @param channel 推流通道
     */
    public abstract void enablePublishDirectToCDN(boolean enable, ZegoCDNConfig config, ZegoPublishChannel channel);

    /**
     * 设置推流水印。
     *
     * @param watermark        水印配置
     * @param isPreviewVisible 是否在预览时显示水印
     */
    public abstract void setPublishWatermark(ZegoWatermark watermark, boolean isPreviewVisible);

    /**
     * 设置推流水印。
     *
     * @param watermark        水印配置
     * @param isPreviewVisible 是否在预览时显示水印
     * @param channel          推流通道
     */
    public abstract void setPublishWatermark(ZegoWatermark watermark, boolean isPreviewVisible, ZegoPublishChannel channel);

    /**
     * 设置媒体次要信息相关配置。
     * <br>**注意事项：**<br>
     * · 请在调用 startPublishingStream 发布流之前调用。<br>
     *
     * @param config 媒体次要信息配置。
     */
    public abstract void setSEIConfig(ZegoSEIConfig config);

    /**
     * 发送媒体次要信息
     * <br>此接口用于向直播推流内容中添加可传输的额外数据，其作用在于与播放端进行内容同步（如歌词、歌谱等）。
     *
     * @param data    媒体次要信息内容。
     */
    public abstract void sendSEI(byte[] data);

    /**
     * 发送媒体次要信息
     * <br>此接口用于向直播推流内容中添加可传输的额外数据，其作用在于与播放端进行内容同步（如歌词、歌谱等）。
     *
     * @param data    媒体次要信息内容。
     * @param channel 推流通道
     */
    public abstract void sendSEI(byte[] data, ZegoPublishChannel channel);

    /**
     * 开启硬件编码。
     * 在开启硬编时，将优先使用硬件编码（手机硬件），当不满足或初始化硬件编码失败时，将切换为软件编码。
     * （推流前使用）
     *
     * @param enable 是否开启硬编。true：开启。false：不开启，但采用软编。
     */
    public abstract void enableHardwareEncoder(boolean enable);

    /**
     * 设置预览/推流视频大小的缩放模式。
     *
     * @param mode  模式
     */
    public abstract void setCapturePipelineScaleMode(ZegoCapturePipelineScaleMode mode);

    /**
     * 开始拉流。
     * 通过流 ID 将一路串流拉取并播放。
     * **注意事项：**<br>
     * · SDK 支持同时拉多路流，如需拉流时设置拉流配置，请使用带 config 的接口。<br>
     *
     * @param streamID   流 ID，其值应与推流端相应串流传入的流 ID 相同。
     *                   最大长度为 256 字节。
     *                   请注意不要设置成相同的流 ID，否则只能有一路流可以拉流。
     *                   支持如下 49 个字符：a-z，A-Z，0-9，空格，!#$%&()+-<=>@[]^_.,"
     * @param canvas     视频显示画布。包括要在其上显示视频的视图，以及显示模式。
     */
    public abstract void startPlayingStream(String streamID, ZegoCanvas canvas);

    /**
     * 开始拉流。
     * 通过流 ID 将一路串流拉取并播放。 配置 config 可设置拉流参数。
     *
     * @param streamID  流 ID，其值应与推流端相应串流传入的流 ID 相同。
     *                  最大长度为 256 字节。
     *                  请注意不要设置成相同的流 ID，否则只能有一路流可以拉流。
     *                  支持如下 49 个字符：a-z，A-Z，0-9，空格，!#$%&()+-<=>@[]^_.,"
     * @param canvas    视频显示画布。包括要在其上显示视频的视图，以及显示模式。
     * @param config    播放流的配置
     */
    public abstract void startPlayingStream(String streamID, ZegoCanvas canvas, ZegoPlayerConfig config);

    /**
     * 开始拉流。
     * 通过流 ID 将一路串流拉取并播放。
     * **注意事项：**<br>
     * · SDK 支持同时拉多路流。<br>
     *
     * @param streamID 流 ID，其值应与推流端相应串流传入的流 ID 相同。
     *                 最大长度为 256 字节。
     *                 请注意不要设置成相同的流 ID，否则只能有一路流可以拉流。
     *                 支持如下 49 个字符：a-z，A-Z，0-9，空格，!#$%&()+-<=>@[]^_.,"
     */
    public abstract void startPlayingStream(String streamID);

    /**
     * 开始拉流。
     * 通过流 ID 将一路串流拉取并播放。 配置 config 可设置拉流参数。
     *
     * @param streamID  流 ID，其值应与推流端相应串流传入的流 ID 相同。
     *                  最大长度为 256 字节。
     *                  请注意不要设置成相同的流 ID，否则只能有一路流可以拉流。
     *                  支持如下 49 个字符：a-z，A-Z，0-9，空格，!#$%&()+-<=>@[]^_.,"
     * @param config    播放流的配置
     */
    public abstract void startPlayingStream(String streamID, ZegoPlayerConfig config);

    /**
     * 停止拉流。
     * **注意事项：**<br>
     * · 如需同时推拉流，请先停止推流再停止拉流。<br>
     *
     * @param streamID 流 ID，其值应与推流端相应串流传入的流 ID 相同。
     */
    public abstract void stopPlayingStream(String streamID);

    /**
     * 设置拉流解密密钥
     *
     * @param streamID 流 ID
     * @param key      密钥
     */
    public abstract void setPlayStreamDecryptionKey(String streamID, String key);

    /**
     * 截取指定拉流视频画面。
     *
     * @param streamID 流 ID
     * @param callback 截图结果回调
     */
    public abstract void takePlayStreamSnapshot(String streamID, IZegoPlayerTakeSnapshotCallback callback);

    /**
     * 调节指定流播放音量。
     *
     * @param streamID 流 ID
     * @param volume   播放音量大小，取值范围为 0 - 200，0 为静音，100 为原始音量，200 为原始音量的 2 倍（自带溢出保护）。
     */
    public abstract void setPlayVolume(String streamID, int volume);

    /**
     * 静音指定拉流的音频。
     *
     * @param streamID 流 ID，其值应与推流端相应串流传入的流 ID 相同。
     * @param mute     true: 静音。 false: 恢复（默认）。
     */
    public abstract void mutePlayStreamAudio(String streamID, boolean mute);

    /**
     * 静音指定拉流的视频。
     *
     * @param streamID 流 ID，其值应与推流端相应串流传入的流 ID 相同。
     * @param mute     true: 静音。 false: 恢复（默认）。
     */
    public abstract void mutePlayStreamVideo(String streamID, boolean mute);

    /**
     * 开启硬件解码。
     * （拉流前使用）
     *
     * @param enable 是否开启硬解。 true：开启 false：不开启，采用软解
     */
    public abstract void enableHardwareDecoder(boolean enable);

    /**
     * 检查无效的 H.265 流。
     * <br>开启后，当检查出推流端推送的 H.265 流出现问题时，SDK 会抛出相应回调。
     *
     * @param enable 是否开启 H.265 流检查。true：开启 false：不开启
     */
    public abstract void enableCheckPoc(boolean enable);

    /**
     * 启动混流任务。
     * <br>房间内多个流进行混流，结果会通过回调通知。
     *
     * @param task     混流任务。
     * @param callback 开始房间内混流结果回调。
     */
    public abstract void startMixerTask(ZegoMixerTask task, IZegoMixerStartCallback callback);

    /**
     * 停止混流任务。
     *
     * @param task     混流任务。
     * @param callback 停止房间内混流结果回调。
     */
    public abstract void stopMixerTask(ZegoMixerTask task, IZegoMixerStopCallback callback);

    /**
     * 静音/取消麦克风。
     *
     * @param mute 是否静音
     */
    public abstract void muteMicrophone(boolean mute);

    /**
     * 获取当前麦克风是否为静音状态。
     *
     * @return 当前麦克风是否为静音状态
     */
    public abstract boolean isMicrophoneMuted();

    /**
     * 静音扬声器。
     *
     * @param mute 是否静音
     */
    public abstract void muteSpeaker(boolean mute);

    /**
     * 获取扬声器是否为静音状态。
     *
     * @return 是否静音
     */
    public abstract boolean isSpeakerMuted();

    /**
     * 开启或关闭音频设备（如麦克风等）。
     *
     * @param enable 是否开启。true：开启；false为关闭。
     */
    public abstract void enableAudioCaptureDevice(boolean enable);

    /**
     * 设置开启使用扬声器。
     * 该方法设置是否使用扬声器模式。 如果设置为使用扬声器模式，则始终通过扬声器输出音频信号。
     *
     * @param enable true：使用扬声器模式。 false：不使用扬声器模式。
     */
    public abstract void setBuiltInSpeakerOn(boolean enable);

    /**
     * 开启/关闭相机。
     *
     * @param enable bool 类型。 true: 开启。 false: 关闭。
     */
    public abstract void enableCamera(boolean enable);

    /**
     * 开启/关闭相机。
     *
     * @param enable   bool 类型。 true: 开启。 false: 关闭。
     * @param channel  开启/关闭的通道。
     */
    public abstract void enableCamera(boolean enable, ZegoPublishChannel channel);

    /**
     * 使用前置或后置摄像头。
     *
     * @param enable true使用前置摄像头，false使用后置摄像头。
     */
    public abstract void useFrontCamera(boolean enable);

    /**
     * 使用前置或后置摄像头。
     *
     * @param enable true使用前置摄像头，false使用后置摄像头。
     * @param channel 使用前置或后置摄像头的通道
     */
    public abstract void useFrontCamera(boolean enable, ZegoPublishChannel channel);

    /**
     * 开始音浪监听。
     */
    public abstract void startSoundLevelMonitor();

    /**
     * 开始音浪监听。
     * 使用定时器，每 millisecond 毫秒收到指定音浪。
     *
     * @param millisecond 自定义监听音浪时间间隔，单位 ms。
     */
    public abstract void startSoundLevelMonitor(int millisecond);

    /**
     * 停止音浪监听。
     */
    public abstract void stopSoundLevelMonitor();

    /**
     * 开始音频频谱监听。
     */
    public abstract void startAudioSpectrumMonitor();

    /**
     * 开始音频频谱监听。
     * 使用定时器，每 millisecond 毫秒收到指定频谱。
     *
     * @param millisecond 自定义监听频谱时间间隔，单位 ms。
     */
    public abstract void startAudioSpectrumMonitor(int millisecond);

    /**
     * 停止音频频谱监听。
     */
    public abstract void stopAudioSpectrumMonitor();

    /**
     * 开启耳返。
     * 开启后，对着麦克风说话，能听到自己的声音。
     *
     * @param enable 开启/关闭耳返。 true 开启，false 关闭。
     */
    public abstract void enableHeadphoneMonitor(boolean enable);

    /**
     * 设置耳返音量。
     *
     * @param volume 设置耳返音量大小。
     */
    public abstract void setHeadphoneMonitorVolume(int volume);

    /**
     * 设置是否开启声学回声消除（AEC）。
     * 需在引擎初始化后调用生效。
     *
     * @param enable 是否开启 AEC 功能。 true：开启 AEC 功能。 false：关闭 AEC 功能。
     */
    public abstract void enableAEC(boolean enable);

    /**
     * 是否开启耳机回声消除。
     *
     * @param enable      是否开启回声消除  true 开启，false 关闭。
     */
    public abstract void enableHeadphoneAEC(boolean enable);

    /**
     * 设置声学回声消除（AEC）模式。
     * 需在引擎初始化后调用生效。
     *
     * @param mode 声学回声消除模式。
     */
    public abstract void setAECMode(ZegoAECMode mode);

    /**
     * 设置是否开启自动增益控制（AGC）。
     * 需在引擎初始化后调用生效。
     *
     * @param enable 是否开启 AGC 功能。 true：开启 AGC 功能。 false：关闭 AGC 功能。
     */
    public abstract void enableAGC(boolean enable);

    /**
     * 设置是否开启自动噪声抑制（ANS）。
     *
     * @param enable 是否开启 ANS 功能。 true：开启 ANS 功能。 false：关闭 ANS 功能。
     */
    public abstract void enableANS(boolean enable);

    /**
     * 设置是否开启键盘敲击声抑制。
     *
     * @param enable 是否开启键盘敲击声抑制。 true：开启。 false：关闭。
     */
    public abstract void enableTransientANS(boolean enable);

    /**
     * 设置自动噪声抑制（ANS）模式。
     * 需在引擎初始化后调用生效。
     *
     * @param mode 自动噪声抑制模式
     */
    public abstract void setANSMode(ZegoANSMode mode);

    /**
     * 开启混音。
     *
     * @param enable 是否开启混音。 true：开启。 false：关闭。
     */
    public abstract void enableAudioMixing(boolean enable);

    /**
     * 设置混音监听。
     *
     * @param handler 混音监听。
     */
    public abstract void setAudioMixingHandler(IZegoAudioMixingHandler handler);

    /**
     * 静音混音。
     *
     * @param mute 是否静音混音。 true：静音。 false：非静音。
     */
    public abstract void muteLocalAudioMixing(boolean mute);

    /**
     * 设置混音音量。
     *
     * @param volume 取值范围为 0 - 200，0 为静音，100 为原始音量，200 为原始音量的 2 倍（自带溢出保护）
     */
    public abstract void setAudioMixingVolume(int volume);


    /**
     * 设置混音音量。
     *
     * @param volume 取值范围为 0 - 200，0 为静音，100 为原始音量，200 为原始音量的 2 倍（自带溢出保护）
     * @param volumeType 要设置混音音量的对象
     */
    public abstract void setAudioMixingVolume(int volume, ZegoVolumeType volumeType);

    /**
     * 设置美颜功能。
     *
     * @param featureBitmask 美颜功能，可多选。（多个美颜功能时，可传入位或运算后的值）
     */
    public abstract void enableBeautify(int featureBitmask);

    /**
     * 设置美颜功能。
     *
     * @param featureBitmask 美颜功能，可多选。（多个美颜功能时，可传入位或运算后的值）
     * @param channel 指定通道
     */
    public abstract void enableBeautify(int featureBitmask, ZegoPublishChannel channel);

    /**
     * 设置美颜的具体参数。
     *
     * @param option        美颜参数。美颜参数的类型，可详见ZegoBeautifyOption。
     */
    public abstract void setBeautifyOption(ZegoBeautifyOption option);

    /**
     * 设置美颜的具体参数。设置具体的通道参数，支持主/辅通道分别设置。
     *
     * @param option        美颜参数。美颜参数的类型，可详见ZegoBeautifyOption。
     * @param channel       推流通道，只对指定通道生效。
     */
    public abstract void setBeautifyOption(ZegoBeautifyOption option, ZegoPublishChannel channel);

    /**
     * 设置音频均衡器增益。
     *
     * @param bandIndex 中心频率索引。
     * @param bandGain  中心频率 Band 的增益。
     *
     */
    public abstract void setAudioEqualizerGain(int bandIndex, float bandGain);

    /**
     * 设置 SDK 采集麦克风音频的变声预设。
     *
     * @param preset 变声预设枚举类型。
     */
    public abstract void setVoiceChangerPreset(ZegoVoiceChangerPreset preset);

    /**
     * 设置 SDK 采集麦克风音频的变声参数。
     *
     * @param param 变声参数。
     */
    public abstract void setVoiceChangerParam(ZegoVoiceChangerParam param);

    /**
     * 设置 SDK 采集麦克风音频的混响预设。
     *
     * @param preset 混响预设枚举。
     */
    public abstract void setReverbPreset(ZegoReverbPreset preset);

    /**
     * 设置 SDK 采集麦克风音频的混响参数。
     *
     * @param param 混响参数。
     */
    @Deprecated
    public abstract void setReverbParam(ZegoReverbParam param);

    /**
     * 设置采集麦克风音频的混响高级参数。
     *
     * @param param 混响高级参数。
     */
    public abstract void setReverbAdvancedParam(ZegoReverbAdvancedParam param);

    /**
     * 设置混响回声。
     *
     * @param param 混响回声。
     */
    public abstract void setReverbEchoParam(ZegoReverbEchoParam param);

    /**
     * 开启虚拟立体声。
     *
     * @param enable     是否开启虚拟立体声。
     * @param angle      声源位置角度。
     */
    public abstract void enableVirtualStereo(boolean enable, int angle);

    /**
     * 发送房间内广播消息。
     *
     * @param roomID   房间 ID。
     * @param message  消息内容。
     * @param callback 房间信息发送结果回调。
     */
    public abstract void sendBroadcastMessage(String roomID, String message, IZegoIMSendBroadcastMessageCallback callback);

    /**
     * 发送房间内弹幕消息。
     *
     * @param roomID   房间 ID。
     * @param message  消息内容。
     * @param callback 房间信息发送结果回调。
     */
    public abstract void sendBarrageMessage(String roomID, String message, IZegoIMSendBarrageMessageCallback callback);

    /**
     * 房间内发送自定义信令。
     *
     * @param roomID    房间 ID。
     * @param command   自定义信令内容。
     * @param toUserList 发送给自定义用户列表，目标用户列表。
     * @param callback 自定义信息发送结果回调。
     */
    public abstract void sendCustomCommand(String roomID, String command, ArrayList<ZegoUser> toUserList, IZegoIMSendCustomCommandCallback callback);


    /**
     * 创建自定义播放器。
     *
     * @return 自定义播放器实例。
     */
    public ZegoMediaPlayer createMediaPlayer() {
        // An instance method, but the engine object itself is never passed on: the static factory
        // receives no arguments. The caller owns the returned player until it is passed back to
        // destroyMediaPlayer.
        return ZegoMediaPlayerInternalImpl.createMediaPlayer();
    }

    /**
     * 销毁自定义播放器。
     *
     * @param mediaPlayer 自定义播放器。
     */
    public void destroyMediaPlayer(ZegoMediaPlayer mediaPlayer) {
        // Hands the player to the same internal class that created it. Release only objects
        // obtained from createMediaPlayer, and stop using the reference once this call returns.
        ZegoMediaPlayerInternalImpl.destroyMediaPlayer(mediaPlayer);
    }


    /**
     * 音效播放控制类获取接口。
     *
     * @return 返回 ZegoAudioEffectPlayer 音效播放控制的获取的实例。
     */
    public ZegoAudioEffectPlayer createAudioEffectPlayer() {
        // Like createMediaPlayer, this ignores which engine object it is called on and hands out a
        // player from the static factory. Players are told apart internally by getIndex. The
        // sounds on one player are then keyed by the audioEffectID the caller passes to start or
        // loadResource.
        return ZegoAudioEffectPlayerInternalImpl.createAudioEffectPlayer();
    }

    /**
     * 音效播放控制类销毁接口。
     *
     * @param audioEffectPlayer 音效控制对象。
     */
    public void destroyAudioEffectPlayer(ZegoAudioEffectPlayer audioEffectPlayer) {
        // Returns the player to its internal owner; pass only objects from
        // createAudioEffectPlayer. Sounds started or loaded on this player are addressed only
        // through it, so stop or unload them before destroying it if the caller keeps track of
        // their state.
        ZegoAudioEffectPlayerInternalImpl.destroyAudioEffectPlayer(audioEffectPlayer);
    }


    /**
     * 开始录制本地流音视频数据。
     *
     * @param recordConfig 录制配置，有关设置详情，请参考 ZegoDataRecordConfig。
     * @param channel 录制发布流通道。
     */
    public abstract void startRecordingCapturedData(ZegoDataRecordConfig recordConfig, ZegoPublishChannel channel);

    /**
     * 结束录制本地流音视频数据。
     *
     * @param channel 录制发布流通道。
     */
    public abstract void stopRecordingCapturedData(ZegoPublishChannel channel);

    /**
     * 设置数据录制事件回调。
     *
     * @param handler 数据录制事件回调句柄，传 null 即可取消注册回调。
     */
    public abstract void setDataRecordEventHandler(IZegoDataRecordEventHandler handler);

    /**
     * 开启/关闭自定义视频渲染。
     *
     * @param enable 是否开始自定义视频渲染,true为开启自定义视频渲染，false为关闭自定义视频渲染。
     * @param config 视频帧格式配置。当 `enable` 取 true 的时候，可使用该参数设置自定义渲染所需视频帧的格式。
     */
    public abstract void enableCustomVideoRender(boolean enable, ZegoCustomVideoRenderConfig config);

    /**
     * 设置自定义视频渲染回调。
     *
     * @param handler 自定义视频渲染回调。
     */
    public abstract void setCustomVideoRenderHandler(IZegoCustomVideoRenderHandler handler);

    /**
     * 开启/关闭自定义视频采集。
     * 开启后，通过 sendCustomVideoCaptureRawData、sendCustomVideoCaptureTextureData 发送自定义视频数据，或从 getCustomVideoCaptureSurfaceTexture 获取到 surfaceTexture。
     *
     * @param enable 是否启动自定义视频采集。true 开启，false 不开启。
     * @param config 自定义视频采集配置。
     */
    public abstract void enableCustomVideoCapture(boolean enable, ZegoCustomVideoCaptureConfig config);

    /**
     * 开启/关闭自定义视频采集。
     * 开启后，通过 sendCustomVideoCaptureRawData、sendCustomVideoCaptureTextureData 发送自定义视频数据，或从 getCustomVideoCaptureSurfaceTexture 获取到 surfaceTexture。
     *
     * @param enable 是否启动自定义视频采集。true 开启，false 不开启。
     * @param config 自定义视频采集配置。
     * @param channel 指定通道。
     */
    public abstract void enableCustomVideoCapture(boolean enable, ZegoCustomVideoCaptureConfig config, ZegoPublishChannel channel);

    /**
     * 设置自定义视频采集回调。
     *
     * @param handler 自定义视频采集回调。
     */
    public abstract void setCustomVideoCaptureHandler(IZegoCustomVideoCaptureHandler handler);

    /**
     * 推送自定义采集的视频数据。
     *
     * @param data 视频数据。
     * @param dataLength 视频数据长度。
     * @param param 数据参数。
     * @param referenceTimeMillisecond 数据的参考时间戳（单位毫秒）。
     */
    public abstract void sendCustomVideoCaptureRawData(ByteBuffer data, int dataLength, ZegoVideoFrameParam param, long referenceTimeMillisecond);

    /**
     * 推送自定义采集的视频数据，通过 channel 参数指定推流通道。
     *
     * @param data 视频数据。
     * @param dataLength 视频数据长度。
     * @param param 数据参数。
     * @param referenceTimeMillisecond 数据的参考时间戳（单位毫秒）。
     * @param channel 指定通道。
     */
    public abstract void sendCustomVideoCaptureRawData(ByteBuffer data, int dataLength, ZegoVideoFrameParam param, long referenceTimeMillisecond, ZegoPublishChannel channel);

    /**
     * 推送自定义采集的视频 texture 数据。
     *
     * @param textureID 纹理 ID。
     * @param width     视频宽度。
     * @param height    视频高度。
     * @param referenceTimeMillisecond 数据的参考时间戳（单位毫秒）。
     */
    public abstract void sendCustomVideoCaptureTextureData(int textureID, int width, int height, double referenceTimeMillisecond);

    /**
     * 推送自定义采集的视频 texture 数据，通过 channel 参数指定推流通道。
     *
     * @param textureID 纹理 ID。
     * @param width     视频宽度。
     * @param height    视频高度。
     * @param referenceTimeMillisecond 数据的参考时间戳（单位毫秒）。
     * @param channel 指定通道。
     */
    public abstract void sendCustomVideoCaptureTextureData(int textureID, int width, int height, double referenceTimeMillisecond, ZegoPublishChannel channel);

    /**
     * 获取自定义视频采集的 SurfaceTexture。
     *
     * @return 获取的 SurfaceTexture。
     */
    public abstract SurfaceTexture getCustomVideoCaptureSurfaceTexture();

    /**
     * 获取自定义视频采集的 SurfaceTexture。
     *
     * @param channel 指定通道。
     * @return 获取的 SurfaceTexture。
     */
    public abstract SurfaceTexture getCustomVideoCaptureSurfaceTexture(ZegoPublishChannel channel);

    /**
     * 推送自定义采集编码后视频数据。
     * 必须先调用 enableCustomVideoCapture 开启自定义视频采集。
     *
     * @param data 视频数据。
     * @param dataLength 视频数据长度。
     * @param param 数据参数。
     * @param referenceTimeMillisecond 数据的参考时间戳（单位毫秒）。
     */
    public abstract void sendCustomVideoCaptureEncodedData(ByteBuffer data, int dataLength, ZegoVideoEncodedFrameParam param, long referenceTimeMillisecond);

    /**
     * 推送自定义采集编码后视频数据，通过 channel 参数指定推流通道。
     * 必须先调用 enableCustomVideoCapture 开启自定义视频采集。
     *
     * @param data 视频数据。
     * @param dataLength 视频数据长度。
     * @param param 数据参数。
     * @param referenceTimeMillisecond 数据的参考时间戳（单位毫秒）。
     * @param channel 指定通道。
     */
    public abstract void sendCustomVideoCaptureEncodedData(ByteBuffer data, int dataLength, ZegoVideoEncodedFrameParam param, long referenceTimeMillisecond, ZegoPublishChannel channel);


    /**
     * 设置自定义采集视频时使用的填充模式。
     *
     * @param mode 视频填充模式。
     */
    public abstract void setCustomVideoCaptureFillMode(ZegoViewMode mode);

    /**
     * 设置自定义采集视频时使用的填充模式，通过 channel 参数指定推流通道。
     *
     * @param mode 视频填充模式。
     * @param channel 指定通道。
     */
    public abstract void setCustomVideoCaptureFillMode(ZegoViewMode mode, ZegoPublishChannel channel);

    /**
     * 设置自定义采集预览或推流时视频上下左右翻转的模式。
     *
     * @param flipMode 翻转模式。
     */
    public abstract void setCustomVideoCaptureFlipMode(ZegoVideoFlipMode flipMode);

    /**
     * 设置自定义采集预览或推流时视频上下左右翻转的模式，通过 channel 参数指定推流通道。
     *
     * @param flipMode 翻转模式。
     * @param channel 指定通道。
     */
    public abstract void setCustomVideoCaptureFlipMode(ZegoVideoFlipMode flipMode, ZegoPublishChannel channel);

    /**
     * 开启自定义音频采集处理功能。
     *
     * @param enable 是否启用自定义音频处理。
     * @param config 自定义音频处理配置项。
     */
    public abstract void enableCustomAudioCaptureProcessing(boolean enable, ZegoCustomAudioProcessConfig config);

    /**
     * 开启自定义音频远端处理功能。
     *
     * @param enable 是否启用自定义音频处理。
     * @param config 自定义音频远端处理配置项。
     */
    public abstract void enableCustomAudioRemoteProcessing(boolean enable, ZegoCustomAudioProcessConfig config);

    /**
     * 设置自定义音频处理回调对象。用户通过此回调接收 SDK 的音频数据并处理回传。
     *
     * @param handler 自定义音频处理回调句柄，传 null 即可取消注册回调。
     */
    public abstract void setCustomAudioProcessHandler(IZegoCustomAudioProcessHandler handler);

    /**
     * 开启音频数据回调。
     * 内部会因开启的回调类型和音频帧参数开启对应功能，用于获取对应的音频帧数据。
     *
     * @param enable 是否启用音频数据回调。true 为开启，false 为关闭。
     * @param callbackBitmask 音频数据回调的类型。
     * @param param 返回音频帧的格式。
     */
    public abstract void enableAudioDataCallback(boolean enable, int callbackBitmask, ZegoAudioFrameParam param);

    /**
     * 设置音频数据回调句柄。
     * 需调用 enableAudioDataCallback 接口打开音频数据回调功能。
     *
     * @param handler 音频数据回调。
     */
    public abstract void setAudioDataHandler(IZegoAudioDataHandler handler);

    /**
     * 开启/关闭自定义音频 IO，并设置配置。
     *
     * @param enable 是否启动自定义音频 IO。false 不开启，true 开启。
     * @param config 自定义音频 IO 配置。
     */
    public abstract void enableCustomAudioIO(boolean enable, ZegoCustomAudioConfig config);

    /**
     * 开启/关闭自定义音频 IO，并设置配置，通过 channel 参数指定推流通道。
     *
     * @param enable 是否启动自定义音频 IO。false 不开启，true 开启。
     * @param config 自定义音频 IO 配置。
     * @param channel 指定通道。
     */
    public abstract void enableCustomAudioIO(boolean enable, ZegoCustomAudioConfig config, ZegoPublishChannel channel);

    /**
     * 发送自定义采集的 AAC 音频数据。
     * 在自定义音频采集下使用。
     *
     * @param data 音频数据。
     * @param dataLength 音频数据长度。
     * @param configLength AAC 音频配置长度。
     * @param referenceTimeMillisecond 数据的参考时间戳（单位毫秒）。
     * @param param 数据参数。
     */
    public abstract void sendCustomAudioCaptureAACData(ByteBuffer data, int dataLength, int configLength, long referenceTimeMillisecond, ZegoAudioFrameParam param);

    /**
     * 发送指定通道自定义采集的 AAC 音频数据。
     * 在自定义音频采集下使用。
     *
     * @param data 音频数据。
     * @param dataLength 音频数据长度。
     * @param configLength AAC 音频配置长度。
     * @param referenceTimeMillisecond 数据的参考时间戳（单位毫秒）。
     * @param param 数据参数。
     * @param channel 指定通道。
     */
    public abstract void sendCustomAudioCaptureAACData(ByteBuffer data, int dataLength, int configLength, long referenceTimeMillisecond, ZegoAudioFrameParam param, ZegoPublishChannel channel);

    /**
     * 发送自定义采集的 PCM 音频数据
     * 在自定义音频采集下使用。
     *
     * @param data 指定的 buffer
     * @param dataLength 音频数据的长度
     * @param param 数据参数
     */
    public abstract void sendCustomAudioCapturePCMData(ByteBuffer data, int dataLength, ZegoAudioFrameParam param);

    /**
     * 发送指定通道自定义采集的 PCM 音频数据。
     * 在自定义音频采集下使用。
     *
     * @param data 指定的 buffer
     * @param dataLength 音频数据的长度
     * @param param 数据参数
     * @param channel 指定推流通道
     */
    public abstract void sendCustomAudioCapturePCMData(ByteBuffer data, int dataLength, ZegoAudioFrameParam param, ZegoPublishChannel channel);

    /**
     * 获取拉到远端的外部渲染音频数据。
     * 用于开启外部音频设备渲染后，拉取远端的音频数据。
     *
     * @param data 音频数据。
     * @param dataLength 音频数据长度。
     * @param param 音频数据格式。
     */
    public abstract void fetchCustomAudioRenderPCMData(ByteBuffer data, int dataLength, ZegoAudioFrameParam param);

    /**
     * 静音音频输出。
     *
     * @param mute 是否静音
     */
    @Deprecated
    public abstract void muteAudioOutput(boolean mute);
}
