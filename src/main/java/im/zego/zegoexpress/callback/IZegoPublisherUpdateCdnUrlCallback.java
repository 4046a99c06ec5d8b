/*
 * One result callback shared by adding and removing a relay CDN URL, carrying only an error code.
 */
package im.zego.zegoexpress.callback;

/**
 * 添加/删除转推 CDN 地址结果回调
 */
public interface IZegoPublisherUpdateCdnUrlCallback {
    void onPublisherUpdateCdnUrlResult(int errorCode);
}
