/*
 * Publisher snapshot result: an error code and the captured Android Bitmap.
 */
package im.zego.zegoexpress.callback;

import android.graphics.Bitmap;

/**
 * 推流截图结果回调
 */
public interface IZegoPublisherTakeSnapshotCallback {
    void onPublisherTakeSnapshotResult(int errorCode, Bitmap image);
}
