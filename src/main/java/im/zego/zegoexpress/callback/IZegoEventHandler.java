/*
 * Receives engine events as overridable callbacks. Every method here has an empty body, so a
 * subclass overrides only the events it handles and the rest are ignored. Events cover debug
 * errors, engine and room state, users and streams in a room, reliable messages, publish and play
 * state and quality, first frames, size changes, SEI data, CDN relay and mixer reports, sound
 * level and spectrum readings, remote device state, device errors and IM messages. Room and stream
 * events name the room ID or stream ID they concern.
 */
package im.zego.zegoexpress.callback;

import im.zego.zegoexpress.constants.ZegoEngineState;
import im.zego.zegoexpress.constants.ZegoPlayerMediaEvent;
import im.zego.zegoexpress.constants.ZegoPlayerState;
import im.zego.zegoexpress.constants.ZegoPublishChannel;
import im.zego.zegoexpress.constants.ZegoPublisherState;
import im.zego.zegoexpress.constants.ZegoRemoteDeviceState;
import im.zego.zegoexpress.constants.ZegoRoomState;
import im.zego.zegoexpress.constants.ZegoUpdateType;
import im.zego.zegoexpress.entity.ZegoBarrageMessageInfo;
import im.zego.zegoexpress.entity.ZegoBroadcastMessageInfo;
import im.zego.zegoexpress.entity.ZegoPlayStreamQuality;
import im.zego.zegoexpress.entity.ZegoPublishStreamQuality;
import im.zego.zegoexpress.entity.ZegoReliableMessage;
import im.zego.zegoexpress.entity.ZegoRoomExtraInfo;
import im.zego.zegoexpress.entity.ZegoStream;
import im.zego.zegoexpress.entity.ZegoStreamRelayCDNInfo;
import im.zego.zegoexpress.entity.ZegoUser;
import java.util.ArrayList;
import java.util.HashMap;
import org.json.JSONObject;

/**
 * 引擎事件回调, 按需重写所需的方法
 */
public abstract class IZegoEventHandler {
    /**
     * Carries an error code and the name of the API call it concerns. In the tests, passing null
     * to setVoiceChangerParam arrives as code 1007007 with funcName setVoiceChangerParam.
     */
    public void onDebugError(int errorCode, String funcName, String info) {
    }

    public void onEngineStateUpdate(ZegoEngineState state) {
    }

    public void onRoomStateUpdate(String roomID, ZegoRoomState state, int errorCode, JSONObject extendedData) {
    }

    public void onRoomUserUpdate(String roomID, ZegoUpdateType updateType, ArrayList<ZegoUser> userList) {
    }

    public void onRoomOnlineUserCountUpdate(String roomID, int count) {
    }

    /**
     * Two overloads exist, and each has its own empty body. Overriding one does not receive calls
     * made to the other.
     */
    public void onRoomStreamUpdate(String roomID, ZegoUpdateType updateType, ArrayList<ZegoStream> streamList) {
    }

    public void onRoomStreamUpdate(String roomID, ZegoUpdateType updateType, ArrayList<ZegoStream> streamList, JSONObject extendedData) {
    }

    public void onRoomStreamExtraInfoUpdate(String roomID, ArrayList<ZegoStream> streamList) {
    }

    public void onRoomExtraInfoUpdate(String roomID, ArrayList<ZegoRoomExtraInfo> roomExtraInfoList) {
    }

    public void onRoomRecvReliableMessage(String roomID, ZegoReliableMessage message) {
    }

    public void onRoomUpdateReliableMessageInfo(String roomID, String msgType, int latestSeq) {
    }

    public void onPublisherStateUpdate(String streamID, ZegoPublisherState state, int errorCode, JSONObject extendedData) {
    }

    public void onPublisherQualityUpdate(String streamID, ZegoPublishStreamQuality quality) {
    }

    public void onPublisherCapturedAudioFirstFrame() {
    }

    public void onPublisherCapturedVideoFirstFrame(ZegoPublishChannel channel) {
    }

    public void onPublisherVideoSizeChanged(int width, int height, ZegoPublishChannel channel) {
    }

    public void onPublisherRelayCDNStateUpdate(String streamID, ArrayList<ZegoStreamRelayCDNInfo> infoList) {
    }

    public void onPlayerStateUpdate(String streamID, ZegoPlayerState state, int errorCode, JSONObject extendedData) {
    }

    public void onPlayerQualityUpdate(String streamID, ZegoPlayStreamQuality quality) {
    }

    public void onPlayerMediaEvent(String streamID, ZegoPlayerMediaEvent event) {
    }

    public void onPlayerRecvAudioFirstFrame(String streamID) {
    }

    public void onPlayerRecvVideoFirstFrame(String streamID) {
    }

    public void onPlayerRenderVideoFirstFrame(String streamID) {
    }

    public void onPlayerVideoSizeChanged(String streamID, int width, int height) {
    }

    public void onPlayerRecvSEI(String streamID, byte[] data) {
    }

    public void onMixerRelayCDNStateUpdate(String taskID, ArrayList<ZegoStreamRelayCDNInfo> infoList) {
    }

    /**
     * Mixer sound levels are keyed by Integer, unlike the remote levels below, which are keyed by
     * stream ID.
     */
    public void onMixerSoundLevelUpdate(HashMap<Integer, Float> soundLevels) {
    }

    public void onCapturedSoundLevelUpdate(float soundLevel) {
    }

    /**
     * Keys are the IDs of played streams. The tests see one entry per playing stream, each reading
     * 0.0 before any audio is captured.
     */
    public void onRemoteSoundLevelUpdate(HashMap<String, Float> soundLevels) {
    }

    /**
     * Captured spectrum arrives as one float array; remote spectra arrive as arrays keyed by
     * stream ID.
     */
    public void onCapturedAudioSpectrumUpdate(float[] audioSpectrum) {
    }

    public void onRemoteAudioSpectrumUpdate(HashMap<String, float[]> audioSpectrums) {
    }

    /**
     * Carries an error code and a device name, such as 1006001 with microphone, as raised in the
     * tests.
     */
    public void onDeviceError(int errorCode, String deviceName) {
    }

    public void onRemoteCameraStateUpdate(String streamID, ZegoRemoteDeviceState state) {
    }

    public void onRemoteMicStateUpdate(String streamID, ZegoRemoteDeviceState state) {
    }

    public void onIMRecvBroadcastMessage(String roomID, ArrayList<ZegoBroadcastMessageInfo> messageList) {
    }

    public void onIMRecvBarrageMessage(String roomID, ArrayList<ZegoBarrageMessageInfo> messageList) {
    }

    /**
     * A custom command comes with the user who sent it, along with the command string.
     */
    public void onIMRecvCustomCommand(String roomID, ZegoUser fromUser, String command) {
    }
}
