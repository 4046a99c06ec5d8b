/*
 * Recording target path and record type, where recordType starts as DEFAULT.
 */
package im.zego.zegoexpress.entity;

import im.zego.zegoexpress.constants.ZegoDataRecordType;

/**
 * 数据录制配置
 */
public class ZegoDataRecordConfig {
    public String filePath = "";
    public ZegoDataRecordType recordType = ZegoDataRecordType.DEFAULT;
}
