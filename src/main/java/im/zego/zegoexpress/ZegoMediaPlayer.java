package im.zego.zegoexpress;

import im.zego.zegoexpress.constants.ZegoMediaPlayerAudioChannel;
import im.zego.zegoexpress.constants.ZegoMediaPlayerState;
import im.zego.zegoexpress.constants.ZegoVideoFrameFormatSeries;
import im.zego.zegoexpress.entity.ZegoCanvas;
import im.zego.zegoexpress.entity.ZegoVoiceChangerParam;

/**
 * 媒体播放器。
 */
public abstract class ZegoMediaPlayer {

    /**
     * 媒体播放器对象内部编号，SDK内部用于ZegoMediaPlayer对象的区分。
     */
    public abstract int getIndex();

    /**
     * 获取当前播放状态。
     *
     * @return 当前播放状态
     */
    public abstract ZegoMediaPlayerState getCurrentState();

    /**
     * 加载媒体资源。
     *
     * @param path 本地资源路径或网络资源的 URL
     */
    public abstract void loadResource(String path);

    /**
     * 开始播放。
     */
    public abstract void start();

    /**
     * 停止播放。
     */
    public abstract void stop();

    /**
     * 暂停播放。
     */
    public abstract void pause();

    /**
     * 恢复播放。
     */
    public abstract void resume();

    /**
     * 设置指定的播放进度。
     *
     * @param millisecond 播放进度（毫秒）
     */
    public abstract void seekTo(long millisecond);

    /**
     * 是否重复播放。
     *
     * @param enable 是否重复播放
     */
    public abstract void enableRepeat(boolean enable);

    /**
     * 是否将播放器的声音混入正在推的流中。
     *
     * @param enable 是否混音
     */
    public abstract void enableAux(boolean enable);

    /**
     * 是否静默本地播放。
     *
     * @param mute 本地是否静音
     */
    public abstract void muteLocal(boolean mute);

    /**
     * 设置播放器的视图。
     *
     * @param canvas 视频渲染画布
     */
    public abstract void setPlayerCanvas(ZegoCanvas canvas);

    /**
     * 设置播放器音量，会同时设置本地播放音量和推流音量。
     *
     * @param volume 音量，有效值 [0, 200]
     */
    public abstract void setVolume(int volume);

    /**
     * 获取当前播放器音量。
     *
     * @return 当前音量
     */
    public abstract int getVolume();

    /**
     * 设置本地播放音量。
     *
     * @param volume 音量，有效值 [0, 200]
     */
    public abstract void setPlayVolume(int volume);

    /**
     * 获取当前本地播放音量。
     *
     * @return 当前本地播放音量
     */
    public abstract int getPlayVolume();

    /**
     * 设置推流音量。
     *
     * @param volume 音量，有效值 [0, 200]
     */
    public abstract void setPublishVolume(int volume);

    /**
     * 获取当前推流音量。
     *
     * @return 当前推流音量
     */
    public abstract int getPublishVolume();

    /**
     * 设置播放进度回调间隔。
     *
     * @param millisecond 回调间隔（毫秒）
     */
    public abstract void setProgressInterval(long millisecond);

    /**
     * 获取媒体资源的总时长。
     *
     * @return 总时长（毫秒）
     */
    public abstract long getTotalDuration();

    /**
     * 获取当前播放进度。
     *
     * @return 当前播放进度（毫秒）
     */
    public abstract long getCurrentProgress();

    /**
     * 获取媒体资源的音轨数。
     *
     * @return 音轨数
     */
    public abstract int getAudioTrackCount();

    /**
     * 设置播放的音轨。
     *
     * @param index 音轨序号
     */
    public abstract void setAudioTrackIndex(int index);

    /**
     * 设置播放器的变声参数。
     *
     * @param audioChannel 作用的声道
     * @param param 变声参数
     */
    public abstract void setVoiceChangerParam(ZegoMediaPlayerAudioChannel audioChannel, ZegoVoiceChangerParam param);

    /**
     * 是否抛出播放器的音频数据。
     *
     * @param enable 是否抛出
     */
    public abstract void enableAudioData(boolean enable);

    /**
     * 是否抛出播放器的视频数据。
     *
     * @param enable 是否抛出
     * @param format 视频帧格式系列
     */
    public abstract void enableVideoData(boolean enable, ZegoVideoFrameFormatSeries format);
}
