/*
 * Checks that mixer task and in-room messaging calls answer their callbacks once the main looper
 * idles. It also checks that mixer and IM events raised through the JNI callback class reach the
 * handler as recorded lines.
 */
package im.zego.zegoexpress;

import static org.junit.Assert.assertEquals;

import im.zego.zegoexpress.constants.ZegoStreamRelayCDNState;
import im.zego.zegoexpress.entity.ZegoBarrageMessageInfo;
import im.zego.zegoexpress.entity.ZegoBroadcastMessageInfo;
import im.zego.zegoexpress.entity.ZegoMixerTask;
import im.zego.zegoexpress.entity.ZegoStreamRelayCDNInfo;
import im.zego.zegoexpress.entity.ZegoUser;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.junit.Test;

public class MixerAndIMTest extends EngineTestBase {

    @Test
    public void mixerTaskStartsAndStops() throws Exception {
        ZegoMixerTask task = new ZegoMixerTask("task1");
        List<String> results = new ArrayList<>();
        // Neither callback runs until idle(). The expected list shows start answering before stop,
        // with error 0 and an empty JSON object as extendedData.
        engine.startMixerTask(task, (errorCode, extendedData) -> results.add("start " + errorCode + " " + extendedData));
        engine.stopMixerTask(task, errorCode -> results.add("stop " + errorCode));
        idle();
        assertEquals(List.of("start 0 {}", "stop 0"), results);

        HashMap<Integer, Float> levels = new HashMap<>();
        levels.put(7, 0.5f);
        ZegoStreamRelayCDNInfo info = new ZegoStreamRelayCDNInfo();
        info.url = "rtmp://cdn/mix";
        info.state = ZegoStreamRelayCDNState.RELAY_REQUESTING;
        raise("onMixerSoundLevelUpdate", levels);
        // The JNI callback takes the info array first and the task ID second, yet the recorded
        // line still reads task ID first.
        raise("onMixerRelayCDNStateUpdate", new ZegoStreamRelayCDNInfo[]{info}, "task1");
        assertEquals(List.of("onMixerSoundLevelUpdate {7=0.5}", "onMixerRelayCDNStateUpdate task1 rtmp://cdn/mix RELAY_REQUESTING"), events());
    }

    @Test
    public void messagesAreSentAndReceived() throws Exception {
        List<String> results = new ArrayList<>();
        // The expected IDs 1, 2 and 3 rise in send order across broadcast and barrage messages
        // alike, starting at 1 on a fresh engine.
        engine.sendBroadcastMessage("room1", "hi", (errorCode, messageID) -> results.add("broadcast " + errorCode + " " + messageID));
        engine.sendBroadcastMessage("room1", "hi again", (errorCode, messageID) -> results.add("broadcast " + errorCode + " " + messageID));
        engine.sendBarrageMessage("room1", "wow", (errorCode, messageID) -> results.add("barrage " + errorCode + " " + messageID));
        ArrayList<ZegoUser> toUsers = new ArrayList<>(List.of(new ZegoUser("bob")));
        engine.sendCustomCommand("room1", "cmd", toUsers, errorCode -> results.add("command " + errorCode));
        idle();
        assertEquals(List.of("broadcast 0 1", "broadcast 0 2", "barrage 0 3", "command 0"), results);

        ZegoBroadcastMessageInfo broadcast = new ZegoBroadcastMessageInfo();
        broadcast.message = "hello";
        broadcast.messageID = 9;
        ZegoBarrageMessageInfo barrage = new ZegoBarrageMessageInfo();
        barrage.message = "cool";
        barrage.messageID = "b1";
        // Messages are raised as arrays, and the recorded lines show only the first element's ID
        // and text.
        raise("onIMRecvBroadcastMessage", "room1", new ZegoBroadcastMessageInfo[]{broadcast});
        raise("onIMRecvBarrageMessage", "room1", new ZegoBarrageMessageInfo[]{barrage});
        // The sender is passed as a ZegoUser, and only its userID appears in the line.
        raise("onIMRecvCustomCommand", "room1", new ZegoUser("bob"), "ping");
        assertEquals(List.of("onIMRecvBroadcastMessage room1 9 hello", "onIMRecvBarrageMessage room1 b1 cool",
                "onIMRecvCustomCommand room1 bob ping"), events());
    }
}
