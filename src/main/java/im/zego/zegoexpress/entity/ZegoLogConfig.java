/*
 * Log settings, where logSize defaults to 5 * 1024 * 1024 = 5,242,880.
 */
package im.zego.zegoexpress.entity;

/**
 * 日志配置
 */
public class ZegoLogConfig {
    public String logPath = "";
    public long logSize = 5 * 1024 * 1024;
}
