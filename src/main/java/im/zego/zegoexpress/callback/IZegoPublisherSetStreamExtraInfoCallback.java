/*
 * Result of setting stream extra info, carrying only an error code.
 */
package im.zego.zegoexpress.callback;

/**
 * 设置推流附加信息结果回调
 */
public interface IZegoPublisherSetStreamExtraInfoCallback {
    void onPublisherSetStreamExtraInfoResult(int errorCode);
}
