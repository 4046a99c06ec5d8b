/*
 * Tests room login, switching and logout, room extra info, reliable messages and room events that
 * are fed straight to the handler. Each test drives the engine inherited from EngineTestBase. It
 * then compares the ordered list from events() with expected strings. Each expected string is a
 * callback name followed by its arguments, separated by spaces.
 */
package im.zego.zegoexpress;

import static org.junit.Assert.assertEquals;

import im.zego.zegoexpress.entity.ZegoReliableMessage;
import im.zego.zegoexpress.entity.ZegoRoomConfig;
import im.zego.zegoexpress.entity.ZegoRoomExtraInfo;
import im.zego.zegoexpress.entity.ZegoStream;
import im.zego.zegoexpress.entity.ZegoUser;
import im.zego.zegoexpress.internal.ZegoExpressEngineInternalImpl;

import java.util.List;

import org.junit.Test;

public class RoomTest extends EngineTestBase {

    @Test
    public void loginSwitchAndLogout() {
        ZegoUser user = new ZegoUser("alice");
        engine.loginRoom("room1", user);
        // A null room ID is expected to be reported as an empty ID, which is why the list has two
        // spaces in "onRoomStateUpdate  CONNECTING 0".
        engine.loginRoom(null, user, new ZegoRoomConfig());
        ((ZegoExpressEngineInternalImpl) engine).loginRoom("room2", user, new ZegoRoomConfig(), "token");
        engine.loginMultiRoom("room3", null);
        // A switch is expected to disconnect the room it leaves before connecting the new one, so
        // "room1 DISCONNECTED" comes before "room4 CONNECTING".
        engine.switchRoom("room1", "room4");
        engine.switchRoom("room4", "room5", new ZegoRoomConfig());
        // Only room5 is logged out, so no DISCONNECTED entry is expected for room2 or room3.
        engine.logoutRoom("room5");
        assertEquals(List.of(
                "onRoomStateUpdate room1 CONNECTING 0", "onRoomStateUpdate room1 CONNECTED 0",
                "onRoomStateUpdate  CONNECTING 0", "onRoomStateUpdate  CONNECTED 0",
                "onRoomStateUpdate room2 CONNECTING 0", "onRoomStateUpdate room2 CONNECTED 0",
                "onRoomStateUpdate room3 CONNECTING 0", "onRoomStateUpdate room3 CONNECTED 0",
                "onRoomStateUpdate room1 DISCONNECTED 0",
                "onRoomStateUpdate room4 CONNECTING 0", "onRoomStateUpdate room4 CONNECTED 0",
                "onRoomStateUpdate room4 DISCONNECTED 0",
                "onRoomStateUpdate room5 CONNECTING 0", "onRoomStateUpdate room5 CONNECTED 0",
                "onRoomStateUpdate room5 DISCONNECTED 0"), events());
    }

    @Test
    public void extraInfoAndReliableMessages() {
        engine.loginRoom("room1", new ZegoUser("alice"));
        // One-element arrays let the lambdas store results that the test reads later. The -1 stays
        // in place if the callback never runs.
        int[] extraInfoError = {-1};
        engine.setRoomExtraInfo("room1", "topic", "music", errorCode -> extraInfoError[0] = errorCode);
        StringBuilder results = new StringBuilder();
        engine.sendReliableMessage("room1", "notice", "first", 0,
                (errorCode, roomID, msgType, latestSeq) -> results.append(errorCode + " " + roomID + " " + msgType + " " + latestSeq + ";"));
        engine.sendReliableMessage("room1", "notice", "second", 1,
                (errorCode, roomID, msgType, latestSeq) -> results.append(errorCode + " " + roomID + " " + msgType + " " + latestSeq + ";"));
        ZegoReliableMessage[] got = new ZegoReliableMessage[1];
        engine.getReliableMessage("room1", "notice", (errorCode, roomID, message) -> got[0] = message);
        // The checks are placed after idle(), so the callback results are read only once it
        // returns.
        idle();
        assertEquals(0, extraInfoError[0]);
        // The latest sequence is expected to be one more than the value passed. Passing 0 gives 1
        // for "first", and passing 1 gives 2 for "second".
        assertEquals("0 room1 notice 1;0 room1 notice 2;", results.toString());
        // Fetching type "notice" is expected to return the latest message, "second", with sequence
        // 2 and alice as the user who updated it.
        assertEquals("second", got[0].content);
        assertEquals(2, got[0].latestSeq);
        assertEquals("alice", got[0].updateUser.userID);
    }

    @Test
    public void serverEventsReachTheHandler() throws Exception {
        ZegoStream stream = new ZegoStream();
        stream.user = new ZegoUser("bob");
        stream.streamID = "s1";
        stream.extraInfo = "extra";
        ZegoRoomExtraInfo extraInfo = new ZegoRoomExtraInfo();
        extraInfo.key = "topic";
        extraInfo.value = "music";
        ZegoReliableMessage message = new ZegoReliableMessage();
        message.type = "notice";
        message.content = "hello";
        message.latestSeq = 3;
        // raise() takes a callback name and its arguments. The expected strings show update type 0
        // as ADD and 1 as DELETE.
        raise("onRoomUserUpdate", "room1", 0, new ZegoUser[]{new ZegoUser("bob"), new ZegoUser("carol")});
        // A stream update that carries extended data is expected to produce two entries, one with
        // the JSON and one without it.
        raise("onRoomStreamUpdate", "room1", 1, new ZegoStream[]{stream}, "{\"k\":1}");
        raise("onRoomStreamExtraInfoUpdate", "room1", new ZegoStream[]{stream});
        raise("onRoomExtraInfoUpdate", "room1", new ZegoRoomExtraInfo[]{extraInfo});
        raise("onRoomOnlineUserCountUpdate", "room1", 3);
        raise("onRoomRecvReliableMessage", "room1", message);
        raise("onRoomUpdateReliableMessageInfo", "room1", "notice", 4);
        // With error code 1002033, an onDebugError entry naming onRoomStateUpdate is expected
        // first. The state update itself is then expected to read DISCONNECTED with that same
        // code.
        raise("onRoomStateUpdate", "room1", 0, 1002033, "{}");
        assertEquals(List.of(
                "onRoomUserUpdate room1 ADD bob carol",
                "onRoomStreamUpdate room1 DELETE s1 {\"k\":1}", "onRoomStreamUpdate room1 DELETE s1",
                "onRoomStreamExtraInfoUpdate room1 extra",
                "onRoomExtraInfoUpdate room1 topic=music",
                "onRoomOnlineUserCountUpdate room1 3",
                "onRoomRecvReliableMessage room1 notice hello 3",
                "onRoomUpdateReliableMessageInfo room1 notice 4",
                "onDebugError 1002033 onRoomStateUpdate", "onRoomStateUpdate room1 DISCONNECTED 1002033"), events());
    }
}
