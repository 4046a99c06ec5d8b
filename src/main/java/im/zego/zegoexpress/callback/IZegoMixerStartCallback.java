/*
 * Mixer start result: an error code plus extended data as a JSONObject.
 */
package im.zego.zegoexpress.callback;

import org.json.JSONObject;

/**
 * 开始混流结果回调
 */
public interface IZegoMixerStartCallback {
    void onMixerStartResult(int errorCode, JSONObject extendedData);
}
