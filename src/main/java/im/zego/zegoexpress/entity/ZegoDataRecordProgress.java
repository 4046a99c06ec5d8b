/*
 * Recording progress: duration and current file size, both as longs.
 */
package im.zego.zegoexpress.entity;

/**
 * 数据录制进度
 */
public class ZegoDataRecordProgress {
    public long duration;
    public long currentFileSize;
}
