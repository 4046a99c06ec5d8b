/*
 * Player snapshot result: an error code and the captured Android Bitmap.
 */
package im.zego.zegoexpress.callback;

import android.graphics.Bitmap;

/**
 * 拉流截图结果回调
 */
public interface IZegoPlayerTakeSnapshotCallback {
    void onPlayerTakeSnapshotResult(int errorCode, Bitmap image);
}
