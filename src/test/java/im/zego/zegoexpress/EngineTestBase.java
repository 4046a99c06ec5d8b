/*
 * Sets up a fresh engine before each test and tears it down after. The engine's handler turns
 * every callback it receives into one space-separated text line in the shared events list. Tests
 * drive the engine, then call events() to run the queued main-looper work and take the lines heard
 * since the previous call. raise() injects callbacks by name through the JNI callback class, as if
 * the native side had fired them. Posted callbacks run only when the main looper is idled, so
 * results read before that may be incomplete.
 */
package im.zego.zegoexpress;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import im.zego.zegoexpress.callback.IZegoEventHandler;
import im.zego.zegoexpress.constants.ZegoEngineState;
import im.zego.zegoexpress.constants.ZegoPlayerMediaEvent;
import im.zego.zegoexpress.constants.ZegoPlayerState;
import im.zego.zegoexpress.constants.ZegoPublishChannel;
import im.zego.zegoexpress.constants.ZegoPublisherState;
import im.zego.zegoexpress.constants.ZegoRemoteDeviceState;
import im.zego.zegoexpress.constants.ZegoRoomState;
import im.zego.zegoexpress.constants.ZegoScenario;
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

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.TreeMap;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Creates the engine as an app does, with a handler that writes each event it hears as one line.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class EngineTestBase {

    /**
     * Recorder appends to this list on each callback and events() drains it. As an instance field,
     * each JUnit test instance gets its own list.
     */
    protected final List<String> events = new ArrayList<>();
    protected ZegoExpressEngine engine;

    @Before
    public void createEngine() {
        // Recorder is an inner class, so it writes into this test instance's events list. The app
        // ID 1, the sign string, the boolean flag and the GENERAL scenario are the same for every
        // test, and the context is Robolectric's application.
        engine = ZegoExpressEngine.createEngine(1L, "sign", true, ZegoScenario.GENERAL, RuntimeEnvironment.getApplication(), new Recorder());
    }

    @After
    public void destroyEngine() {
        // No completion callback is passed. Idling afterward runs whatever teardown posted to the
        // main looper while this test is still running.
        ZegoExpressEngine.destroyEngine(null);
        idle();
    }

    /**
     * Robolectric's main looper does not run posted tasks by itself. This runs the tasks queued
     * and due on it, so callbacks posted by the engine reach their handlers.
     */
    protected static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The events heard since the last call, in order. */
    protected List<String> events() {
        // Idle first, so callbacks the engine posted to the main looper are recorded before the
        // copy is taken.
        idle();
        // Copy, then clear, so each call returns only the lines added since the previous call.
        // Tests that want to skip earlier events call events() once and ignore the result.
        List<String> heard = new ArrayList<>(events);
        events.clear();
        return heard;
    }

    /** Raises an event as the native library does, through ZegoExpressEngineJniCallback. */
    protected static void raise(String event, Object... args) throws Exception {
        // Scans the JNI callback class's declared methods by name and invokes the first match
        // statically, with a null receiver. Arguments are passed as given, so their types and
        // order must match that method's parameters, which can differ from the handler's:
        // onMixerRelayCDNStateUpdate takes the info array before the task ID. A type mismatch
        // makes Method.invoke throw IllegalArgumentException.
        for (Method method : Class.forName("im.zego.zegoexpress.internal.ZegoExpressEngineJniCallback").getDeclaredMethods()) {
            if (method.getName().equals(event)) {
                // Lifts the Java access check, so non-public callback methods can be invoked too.
                method.setAccessible(true);
                method.invoke(null, args);
                return;
            }
        }
        // Reached only when no declared method has that name, for example a misspelt event.
        throw new NoSuchMethodException(event);
    }

    /**
     * Each user ID is prefixed by one space, ready to append to the update type. Users u1 and u2
     * give " u1 u2", and an empty list gives an empty string.
     */
    protected static String users(List<ZegoUser> users) {
        StringBuilder text = new StringBuilder();
        for (ZegoUser user : users) {
            text.append(' ').append(user.userID);
        }
        return text.toString();
    }

    /**
     * Records the handler callbacks that the tests check. Each line holds the event name and a few
     * fields that are easy to compare, and most overrides drop extendedData JSON and similar
     * detail.
     */
    private class Recorder extends IZegoEventHandler {
        /**
         * Joins parts with single spaces and no leading space. StringBuilder.append prints null as
         * null and enums through toString. Example: add("onPlayerStateUpdate", "s1", PLAYING, 0)
         * gives onPlayerStateUpdate s1 PLAYING 0. A first part that prints as empty text also
         * leaves the next part without a separator.
         */
        private void add(Object... parts) {
            StringBuilder line = new StringBuilder();
            for (Object part : parts) {
                line.append(line.length() == 0 ? "" : " ").append(part);
            }
            events.add(line.toString());
        }

        @Override
        public void onDebugError(int errorCode, String funcName, String info) {
            // Keeps the code and function name but not info, so expected lines do not depend on
            // message wording. In the tests this line comes just before a state update that
            // carries a non-zero error.
            add("onDebugError", errorCode, funcName);
        }

        @Override
        public void onEngineStateUpdate(ZegoEngineState state) {
            add("onEngineStateUpdate", state);
        }

        @Override
        public void onRoomStateUpdate(String roomID, ZegoRoomState state, int errorCode, JSONObject extendedData) {
            add("onRoomStateUpdate", roomID, state, errorCode);
        }

        @Override
        public void onRoomUserUpdate(String roomID, ZegoUpdateType updateType, ArrayList<ZegoUser> userList) {
            // The update type and the user IDs form one part: ADD with users u1 and u2 gives ADD
            // u1 u2.
            add("onRoomUserUpdate", roomID, updateType + users(userList));
        }

        @Override
        public void onRoomOnlineUserCountUpdate(String roomID, int count) {
            add("onRoomOnlineUserCountUpdate", roomID, count);
        }

        @Override
        public void onRoomStreamUpdate(String roomID, ZegoUpdateType updateType, ArrayList<ZegoStream> streamList) {
            // Only the first stream's ID is recorded, so a list of several streams shows as one
            // line naming the first.
            add("onRoomStreamUpdate", roomID, updateType, streamList.get(0).streamID);
        }

        @Override
        public void onRoomStreamUpdate(String roomID, ZegoUpdateType updateType, ArrayList<ZegoStream> streamList, JSONObject extendedData) {
            // Unlike the state-style callbacks, this overload keeps extendedData, printed through
            // its toString.
            add("onRoomStreamUpdate", roomID, updateType, streamList.get(0).streamID, extendedData);
        }

        @Override
        public void onRoomStreamExtraInfoUpdate(String roomID, ArrayList<ZegoStream> streamList) {
            add("onRoomStreamExtraInfoUpdate", roomID, streamList.get(0).extraInfo);
        }

        @Override
        public void onRoomExtraInfoUpdate(String roomID, ArrayList<ZegoRoomExtraInfo> roomExtraInfoList) {
            // Records only the first entry, as key=value.
            add("onRoomExtraInfoUpdate", roomID, roomExtraInfoList.get(0).key + "=" + roomExtraInfoList.get(0).value);
        }

        @Override
        public void onRoomRecvReliableMessage(String roomID, ZegoReliableMessage message) {
            add("onRoomRecvReliableMessage", roomID, message.type, message.content, message.latestSeq);
        }

        @Override
        public void onRoomUpdateReliableMessageInfo(String roomID, String msgType, int latestSeq) {
            add("onRoomUpdateReliableMessageInfo", roomID, msgType, latestSeq);
        }

        @Override
        public void onPublisherStateUpdate(String streamID, ZegoPublisherState state, int errorCode, JSONObject extendedData) {
            add("onPublisherStateUpdate", streamID, state, errorCode);
        }

        @Override
        public void onPublisherQualityUpdate(String streamID, ZegoPublishStreamQuality quality) {
            // Only the send frame rate is kept. It is floating-point, so 15 prints as 15.0.
            add("onPublisherQualityUpdate", streamID, quality.videoSendFPS);
        }

        @Override
        public void onPublisherCapturedAudioFirstFrame() {
            add("onPublisherCapturedAudioFirstFrame");
        }

        @Override
        public void onPublisherCapturedVideoFirstFrame(ZegoPublishChannel channel) {
            add("onPublisherCapturedVideoFirstFrame", channel);
        }

        @Override
        public void onPublisherVideoSizeChanged(int width, int height, ZegoPublishChannel channel) {
            // Width and height join into one part, such as 720x1280.
            add("onPublisherVideoSizeChanged", width + "x" + height, channel);
        }

        @Override
        public void onPublisherRelayCDNStateUpdate(String streamID, ArrayList<ZegoStreamRelayCDNInfo> infoList) {
            // Keeps the URL and state of the first CDN entry only.
            add("onPublisherRelayCDNStateUpdate", streamID, infoList.get(0).url, infoList.get(0).state);
        }

        @Override
        public void onPlayerStateUpdate(String streamID, ZegoPlayerState state, int errorCode, JSONObject extendedData) {
            add("onPlayerStateUpdate", streamID, state, errorCode);
        }

        @Override
        public void onPlayerQualityUpdate(String streamID, ZegoPlayStreamQuality quality) {
            add("onPlayerQualityUpdate", streamID, quality.delay);
        }

        @Override
        public void onPlayerMediaEvent(String streamID, ZegoPlayerMediaEvent event) {
            add("onPlayerMediaEvent", streamID, event);
        }

        @Override
        public void onPlayerRecvAudioFirstFrame(String streamID) {
            add("onPlayerRecvAudioFirstFrame", streamID);
        }

        @Override
        public void onPlayerRecvVideoFirstFrame(String streamID) {
            add("onPlayerRecvVideoFirstFrame", streamID);
        }

        @Override
        public void onPlayerRenderVideoFirstFrame(String streamID) {
            add("onPlayerRenderVideoFirstFrame", streamID);
        }

        @Override
        public void onPlayerVideoSizeChanged(String streamID, int width, int height) {
            add("onPlayerVideoSizeChanged", streamID, width + "x" + height);
        }

        @Override
        public void onPlayerRecvSEI(String streamID, byte[] data) {
            // Decodes the SEI bytes with the platform default charset. The tests send ASCII text,
            // which reads back unchanged.
            add("onPlayerRecvSEI", streamID, new String(data));
        }

        @Override
        public void onMixerRelayCDNStateUpdate(String taskID, ArrayList<ZegoStreamRelayCDNInfo> infoList) {
            add("onMixerRelayCDNStateUpdate", taskID, infoList.get(0).url, infoList.get(0).state);
        }

        @Override
        public void onMixerSoundLevelUpdate(HashMap<Integer, Float> soundLevels) {
            // Copying into a TreeMap sorts by key, so the printed map has a fixed order whatever
            // the HashMap's iteration order. One channel 7 at 0.5 prints {7=0.5}.
            add("onMixerSoundLevelUpdate", new TreeMap<>(soundLevels));
        }

        @Override
        public void onCapturedSoundLevelUpdate(float soundLevel) {
            add("onCapturedSoundLevelUpdate", soundLevel);
        }

        @Override
        public void onRemoteSoundLevelUpdate(HashMap<String, Float> soundLevels) {
            add("onRemoteSoundLevelUpdate", new TreeMap<>(soundLevels));
        }

        @Override
        public void onCapturedAudioSpectrumUpdate(float[] audioSpectrum) {
            // Only the spectrum length is kept, instead of printing the float array.
            add("onCapturedAudioSpectrumUpdate", audioSpectrum.length);
        }

        @Override
        public void onRemoteAudioSpectrumUpdate(HashMap<String, float[]> audioSpectrums) {
            // Keeps only the sorted keys, because the float arrays themselves would print as
            // identity strings.
            add("onRemoteAudioSpectrumUpdate", new TreeMap<>(audioSpectrums).keySet());
        }

        @Override
        public void onDeviceError(int errorCode, String deviceName) {
            add("onDeviceError", errorCode, deviceName);
        }

        @Override
        public void onRemoteCameraStateUpdate(String streamID, ZegoRemoteDeviceState state) {
            add("onRemoteCameraStateUpdate", streamID, state);
        }

        @Override
        public void onRemoteMicStateUpdate(String streamID, ZegoRemoteDeviceState state) {
            add("onRemoteMicStateUpdate", streamID, state);
        }

        @Override
        public void onIMRecvBroadcastMessage(String roomID, ArrayList<ZegoBroadcastMessageInfo> messageList) {
            // Records the first message's ID and text only; the barrage override below does the
            // same.
            add("onIMRecvBroadcastMessage", roomID, messageList.get(0).messageID, messageList.get(0).message);
        }

        @Override
        public void onIMRecvBarrageMessage(String roomID, ArrayList<ZegoBarrageMessageInfo> messageList) {
            add("onIMRecvBarrageMessage", roomID, messageList.get(0).messageID, messageList.get(0).message);
        }

        @Override
        public void onIMRecvCustomCommand(String roomID, ZegoUser fromUser, String command) {
            add("onIMRecvCustomCommand", roomID, fromUser.userID, command);
        }
    }
}
