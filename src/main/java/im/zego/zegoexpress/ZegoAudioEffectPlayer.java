package im.zego.zegoexpress;

import im.zego.zegoexpress.callback.IZegoAudioEffectPlayerEventHandler;
import im.zego.zegoexpress.callback.IZegoAudioEffectPlayerLoadResourceCallback;
import im.zego.zegoexpress.callback.IZegoAudioEffectPlayerSeekToCallback;
import im.zego.zegoexpress.entity.ZegoAudioEffectPlayConfig;

/**
 * 音效播放控制类。
 */
public abstract class ZegoAudioEffectPlayer {

    /**
     * 音效播放对象内部编号，SDK内部用于ZegoAudioEffectPlayer对象的区分。
     */
    public abstract int getIndex();


    /**
     * 设置事件回调。
     * @param eventHandler 事件回调句柄，传 null 即可取消注册回调。
     */
    public abstract void setEventHandler(IZegoAudioEffectPlayerEventHandler eventHandler);

    /**
     * 开始播放。
     * 播放音效时，用户必须传一个 audioEffectID，以作为音频效果文件在引擎内的标识，以方便后续在停止播放时传入相同的 audioEffectID ，即可停止播放。
     *
     * 音效播放有两对接口：start、stop 接口用于播放小型的音频文件，其特点是无缓存播放，直接播放完整的音效数据；
     * loadResource、unloadResource 接口，用于播放大型的音频文件，其特点是有缓存播放，底层将分块读取音效数据。
     *
     * @param audioEffectID 音效 ID
     * @param path 音频数据源。支持本地文件全路径和 assets 下的文件相对路径和 url。
     * @param config 音效播放配置
     */
    public abstract void start(int audioEffectID, String path, ZegoAudioEffectPlayConfig config);

    /**
     * 停止播放。
     *
     * 音效播放有两对接口：start、stop 接口用于播放小型的音频文件，其特点是无缓存播放，直接播放完整的音效数据；
     * loadResource、unloadResource 接口，用于播放大型的音频文件，其特点是有缓存播放，底层将分块读取音效数据。
     *
     * @param audioEffectID 音效 ID
     */
    public abstract void stop(int audioEffectID);

    /**
     * 暂停播放。
     *
     * 音效播放有两对接口：start、stop 接口用于播放小型的音频文件，其特点是无缓存播放，直接播放完整的音效数据；
     * loadResource、unloadResource 接口，用于播放大型的音频文件，其特点是有缓存播放，底层将分块读取音效数据。
     *
     * @param audioEffectID 音效 ID
     */
    public abstract void pause(int audioEffectID);

    /**
     * 恢复播放。
     *
     * 音效播放有两对接口：start、stop 接口用于播放小型的音频文件，其特点是无缓存播放，直接播放完整的音效数据；
     * loadResource、unloadResource 接口，用于播放大型的音频文件，其特点是有缓存播放，底层将分块读取音效数据。
     *
     * @param audioEffectID 音效 ID
     */
    public abstract void resume(int audioEffectID);

    /**
     * 停止播放所有音效。
     */
    public abstract void stopAll();

    /**
     * 暂停播放所有音效。
     */
    public abstract void pauseAll();

    /**
     * 恢复播放所有音效。
     */
    public abstract void resumeAll();

    /**
     * 定位到指定时间戳。
     *
     * @param audioEffectID 音效 ID
     * @param millisecond 时间戳（毫秒）
     * @param callback seekTo 结果回调
     */
    public abstract void seekTo(int audioEffectID, long millisecond, IZegoAudioEffectPlayerSeekToCallback callback);

    /**
     * 设置指定 audioEffectID 的音效音量。
     *
     * @param audioEffectID 音效 ID
     * @param volume 音效音量，有效值 [0, 100]
     */
    public abstract void setVolume(int audioEffectID, int volume);

    /**
     * 设置所有音效音量。
     *
     * @param volume 音效音量，有效值 [0, 100]
     */
    public abstract void setVolumeAll(int volume);

    /**
     * 获取指定 audioEffectID 的音效的总时长。
     *
     * @param audioEffectID 音效 ID
     *
     * @return 音效总时长
     */
    public abstract long getTotalDuration(int audioEffectID);

    /**
     * 获取指定 audioEffectID 的音效的当前时间戳。
     *
     * @param audioEffectID 音效 ID
     *
     * @return 音效当前时间戳
     */
    public abstract long getCurrentProgress(int audioEffectID);

    /**
     * 预加载音频资源。
     * 预加载一个音频文件到内存中，可以减少 start 接口耗时。
     *
     * 音效播放有两对接口：start、stop 接口用于播放小型的音频文件，其特点是无缓存播放，直接播放完整的音效数据；
     * loadResource、unloadResource 接口，用于播放大型的音频文件，其特点是有缓存播放，底层将分块读取音效数据。
     *
     * @param audioEffectID 音效 ID
     * @param path 音频数据源。支持本地文件全路径和 assets 下的文件相对路径和 url。
     * @param callback 加载资源回调
     */
    public abstract void loadResource(int audioEffectID, String path, IZegoAudioEffectPlayerLoadResourceCallback callback);

    /**
     * 卸载指定 audioEffectID 的音效。
     *
     * 音效播放有两对接口：start、stop 接口用于播放小型的音频文件，其特点是无缓存播放，直接播放完整的音效数据；
     * loadResource、unloadResource 接口，用于播放大型的音频文件，其特点是有缓存播放，底层将分块读取音效数据。
     *
     * @param audioEffectID 音效 ID
     */
    public abstract void unloadResource(int audioEffectID);
}
