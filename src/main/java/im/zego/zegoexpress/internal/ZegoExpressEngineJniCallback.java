/*
 * Turns engine events that arrive as primitive codes, arrays and strings into typed objects and
 * hands them to the handlers and callbacks held in static fields of ZegoExpressEngineInternalImpl.
 * Most event methods convert their arguments, then post a Runnable to the shared mUIHandler, which
 * reads the current handler only when the Runnable runs on that handler's thread. One-shot result
 * methods look up a callback by a request key (seq, channel or stream ID) in a map, call it and
 * remove the entry. Audio and video data methods, the audio-mixing copy and the destroy-completion
 * method run on the calling thread with no posting. The audio data methods reuse static
 * frame-parameter objects.
 */
package im.zego.zegoexpress.internal;

import android.graphics.Bitmap;
import android.os.Handler;

import im.zego.zegoexpress.callback.IZegoAudioDataHandler;
import im.zego.zegoexpress.callback.IZegoAudioMixingHandler;
import im.zego.zegoexpress.callback.IZegoCustomAudioProcessHandler;
import im.zego.zegoexpress.callback.IZegoDataRecordEventHandler;
import im.zego.zegoexpress.callback.IZegoDestroyCompletionCallback;
import im.zego.zegoexpress.callback.IZegoEventHandler;
import im.zego.zegoexpress.callback.IZegoIMSendBarrageMessageCallback;
import im.zego.zegoexpress.callback.IZegoIMSendBroadcastMessageCallback;
import im.zego.zegoexpress.callback.IZegoIMSendCustomCommandCallback;
import im.zego.zegoexpress.callback.IZegoMixerStartCallback;
import im.zego.zegoexpress.callback.IZegoMixerStopCallback;
import im.zego.zegoexpress.callback.IZegoPlayerTakeSnapshotCallback;
import im.zego.zegoexpress.callback.IZegoPublisherSetStreamExtraInfoCallback;
import im.zego.zegoexpress.callback.IZegoPublisherTakeSnapshotCallback;
import im.zego.zegoexpress.callback.IZegoPublisherUpdateCdnUrlCallback;
import im.zego.zegoexpress.callback.IZegoRoomGetReliableMessageCallback;
import im.zego.zegoexpress.callback.IZegoRoomSendReliableMessageCallback;
import im.zego.zegoexpress.callback.IZegoRoomSetRoomExtraInfoCallback;
import im.zego.zegoexpress.constants.ZegoAudioChannel;
import im.zego.zegoexpress.constants.ZegoAudioSampleRate;
import im.zego.zegoexpress.constants.ZegoDataRecordState;
import im.zego.zegoexpress.constants.ZegoDataRecordType;
import im.zego.zegoexpress.constants.ZegoEngineState;
import im.zego.zegoexpress.constants.ZegoPlayerMediaEvent;
import im.zego.zegoexpress.constants.ZegoPlayerState;
import im.zego.zegoexpress.constants.ZegoPublishChannel;
import im.zego.zegoexpress.constants.ZegoPublisherState;
import im.zego.zegoexpress.constants.ZegoRemoteDeviceState;
import im.zego.zegoexpress.constants.ZegoRoomState;
import im.zego.zegoexpress.constants.ZegoUpdateType;
import im.zego.zegoexpress.constants.ZegoVideoEncodedFrameFormat;
import im.zego.zegoexpress.constants.ZegoVideoFlipMode;
import im.zego.zegoexpress.constants.ZegoVideoFrameFormat;
import im.zego.zegoexpress.entity.ZegoAudioFrameParam;
import im.zego.zegoexpress.entity.ZegoAudioMixingData;
import im.zego.zegoexpress.entity.ZegoBarrageMessageInfo;
import im.zego.zegoexpress.entity.ZegoBroadcastMessageInfo;
import im.zego.zegoexpress.entity.ZegoDataRecordConfig;
import im.zego.zegoexpress.entity.ZegoDataRecordProgress;
import im.zego.zegoexpress.entity.ZegoPlayStreamQuality;
import im.zego.zegoexpress.entity.ZegoPublishStreamQuality;
import im.zego.zegoexpress.entity.ZegoReliableMessage;
import im.zego.zegoexpress.entity.ZegoRoomExtraInfo;
import im.zego.zegoexpress.entity.ZegoStream;
import im.zego.zegoexpress.entity.ZegoStreamRelayCDNInfo;
import im.zego.zegoexpress.entity.ZegoUser;
import im.zego.zegoexpress.entity.ZegoVideoEncodedFrameParam;
import im.zego.zegoexpress.entity.ZegoVideoFrameParam;
import im.zego.zegoexpress.utils.ZegoCallbackHelpers;
import im.zego.zegoexpress.utils.ZegoDebugLevel;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Only static methods and static reusable parameter objects; no instance state. Every event method
 * checks mUIHandler for null first, so events that arrive when it is null are dropped rather than
 * queued.
 */
class ZegoExpressEngineJniCallback {
    
    /**
     * The enum comes from getZegoPublishChannel, not from an ordinal index as in the stop path.
     */
    static void onCustomVideoCaptureWillStart(int channel) {
        // A null UI handler drops the event, so isCustomVideoCapturing stays unchanged.
        if (ZegoExpressEngineInternalImpl.mUIHandler == null) return;
        ZegoExpressEngineInternalImpl.mUIHandler.post(new Runnable() {
            @Override
            public void run() {
                // The capture handler is read when the Runnable runs, not when the event arrives;
                // if it was cleared in between, onStart is skipped and the flag is not set.
                if (ZegoExpressEngineInternalImpl.mCustomVideoCaptureHandler != null) {
                    ZegoCallbackHelpers.callCustomVideoCaptureOnStartMethod(ZegoExpressEngineInternalImpl.mCustomVideoCaptureHandler,
                        ZegoPublishChannel.getZegoPublishChannel(channel));
                    // The flag is set only after onStart returns, and onCustomVideoCaptureWillStop
                    // checks it, so a stop event without a matching start or traffic-control event
                    // does not call onStop.
                    ZegoExpressEngineInternalImpl.isCustomVideoCapturing = true;
                }
            }
        });
    }


    /**
     * Counterpart of onCustomVideoCaptureWillStart: calls onStop only while the capturing flag is
     * set, then clears it.
     */
    public static void onCustomVideoCaptureWillStop(int channel) {
        if (ZegoExpressEngineInternalImpl.mUIHandler == null) return;
        ZegoExpressEngineInternalImpl.mUIHandler.post(new Runnable() {
            @Override
            public void run() {
                // Both conditions are needed; with the flag already false (for example a second
                // stop in a row), nothing is called.
                if (ZegoExpressEngineInternalImpl.mCustomVideoCaptureHandler != null && ZegoExpressEngineInternalImpl.isCustomVideoCapturing) {
                    // values()[channel] treats the int as an ordinal: 0 picks the first declared
                    // channel, and a value past the last constant throws
                    // ArrayIndexOutOfBoundsException on the handler thread.
                    ZegoCallbackHelpers.callCustomVideoCaptureOnStopMethod(ZegoExpressEngineInternalImpl.mCustomVideoCaptureHandler,
                        ZegoPublishChannel.values()[channel]);
                    // Cleared only after onStop returns, so a later start has to set it again
                    // before another stop is delivered.
                    ZegoExpressEngineInternalImpl.isCustomVideoCapturing = false;
                }                
            }
        });
    }

    /**
     * Copies the stream array into a new ArrayList on the calling thread, then posts one Runnable
     * that makes two calls to the event handler.
     */
    public static void onRoomStreamUpdate(final String roomID, final int updateType, final ZegoStream[] streamList, final String extendedData) {
        // The copy happens before the mUIHandler check, so a null streamList throws
        // NullPointerException here even when the event would be dropped.
        ArrayList<ZegoStream> streamArrayList = new ArrayList<ZegoStream>();
        // Copying the slots means later writes to the array's slots do not change the list the
        // handler receives; the ZegoStream objects themselves are shared.
        for (int index = 0; index < streamList.length; index++) {
            streamArrayList.add(streamList[index]);
        }
        
        if (ZegoExpressEngineInternalImpl.mUIHandler == null) return;
        ZegoExpressEngineInternalImpl.mUIHandler.post(new Runnable() {
            @Override
            public void run() {
                if (ZegoExpressEngineInternalImpl.eventHandler != null) {
                    // updateType is used as an ordinal of ZegoUpdateType; the extended data is
                    // parsed by getJsonObject, so unparsable text arrives as an empty JSONObject.
                    ZegoExpressEngineInternalImpl.eventHandler.onRoomStreamUpdate(roomID, ZegoUpdateType.values()[updateType], streamArrayList, getJsonObject(extendedData));
                    // Both overloads get the same list instance, with and without the JSON data,
                    // in this order; a handler that changes the list in the first call changes
                    // what the second sees.
                    ZegoExpressEngineInternalImpl.eventHandler.onRoomStreamUpdate(roomID, ZegoUpdateType.values()[updateType], streamArrayList);
                }
            }
        });

    }


    /**
     * Runs synchronously and returns the mixing handler's data directly to the caller; with no
     * handler it returns null.
     */
    public static ZegoAudioMixingData onAudioMixingCopyData(int dataLength) {

        IZegoAudioMixingHandler mZegoAudioMixingHandle;
        // Reading the static field once into a local means the null check and the call use the
        // same object even if the field is cleared at the same time on another thread.
        if ((mZegoAudioMixingHandle = ZegoExpressEngineInternalImpl.iZegoAudioMixingHandler) != null) {
            return mZegoAudioMixingHandle.onAudioMixingCopyData(dataLength);
        }else {
            return null;
        }
    }

    /**
     * Logs a disconnect that has a non-zero error on the calling thread, then posts the state
     * change with parsed extended data.
     */
    public static void onRoomStateUpdate(final String roomID, final int state, final int errorCode, final String extendedData) {
        // The log runs before the mUIHandler check, so it happens even when the event itself is
        // dropped. Example: DISCONNECTED with error 0 logs nothing; with any other code it logs.
        if (state == ZegoRoomState.DISCONNECTED.value() && errorCode != 0) {
            ZegoExpressEngineInternalImpl.printDebugInfo(ZegoDebugLevel.INFO, ZegoExpressEngineInternalImpl.ZegoInnerModule.ROOM, "onRoomStateUpdate", errorCode);
        }
        if (ZegoExpressEngineInternalImpl.mUIHandler == null) return;
        ZegoExpressEngineInternalImpl.mUIHandler.post(new Runnable() {
            @Override
            public void run() {
                if (ZegoExpressEngineInternalImpl.eventHandler != null) {
                    // state is compared with DISCONNECTED.value() above but here indexes values()
                    // as an ordinal, so for this path each constant's value() must equal its
                    // declaration position.
                    ZegoExpressEngineInternalImpl.eventHandler.onRoomStateUpdate(roomID, ZegoRoomState.values()[state], errorCode, getJsonObject(extendedData));
                }
            }
        });
    }

    /**
     * Same array-to-list copy as the stream events; the list is built before the UI handler check.
     */
    public static void onRoomExtraInfoUpdate(final String roomID, final ZegoRoomExtraInfo[] roomExtraInfoList) {
        ArrayList<ZegoRoomExtraInfo> infoArrayList = new ArrayList<ZegoRoomExtraInfo>();
        for (int index = 0; index < roomExtraInfoList.length; index++) {
            infoArrayList.add(roomExtraInfoList[index]);
        }
        if (ZegoExpressEngineInternalImpl.mUIHandler == null) return;
        ZegoExpressEngineInternalImpl.mUIHandler.post(new Runnable() {
            @Override
            public void run() {
                if (ZegoExpressEngineInternalImpl.eventHandler != null) {
                    // The copied list is passed as is, with no conversion of its elements.
                    ZegoExpressEngineInternalImpl.eventHandler.onRoomExtraInfoUpdate(roomID, infoArrayList);
                }
            }
        });
    }

    /**
     * Delivers the result of a set-room-extra-info request to the callback stored under seq, then
     * drops the entry.
     */
    public static void onRoomSetRoomExtraInfoResult(final String roomID, final String key, final int errorCode, final int seq) {
        if (ZegoExpressEngineInternalImpl.mUIHandler == null) return;
        ZegoExpressEngineInternalImpl.mUIHandler.post(new Runnable() {
            @Override
            public void run() {
                // The lookup and removal are done under the engine implementation class's lock,
                // which keeps them together for any code that also takes that lock on this map.
                synchronized (ZegoExpressEngineInternalImpl.class) {
                    // A missing seq gives null, and then no callback runs.
                    IZegoRoomSetRoomExtraInfoCallback mCallback = ZegoExpressEngineInternalImpl.sRoomSetExtraInfoHandler.get(seq);
                    if (mCallback != null) {
                        mCallback.onRoomSetRoomExtraInfoResult(errorCode);
                    }
                    // Removed whether or not a callback was found, so each seq is answered at most
                    // once from this map.
                    ZegoExpressEngineInternalImpl.sRoomSetExtraInfoHandler.remove(seq);
                }
            }
        });
    }

    /**
     * Posts a Runnable that only takes and releases the engine implementation class's lock;
     * neither argument reaches any handler.
     */
    public static void onStreamExtraInfoUpdate(final ZegoStream[] streamList, int streamInfoCount, final String roomID) {
        if (ZegoExpressEngineInternalImpl.mUIHandler == null) return;
        ZegoExpressEngineInternalImpl.mUIHandler.post(new Runnable() {
            @Override
            public void run() {
                synchronized (ZegoExpressEngineInternalImpl.class) {
                }
            }
        });
    }

    /**
     * Runs synchronously so the handler can work on the remote audio buffer before the call
     * returns; no posting and no copy of the buffer.
     */
    public static void onProcessRemoteAudioData(ByteBuffer data, int dataLength, ZegoAudioFrameParam param, String streamID) {
        IZegoCustomAudioProcessHandler zegoCustomAudioProcessHandler;
        // Reading the field once keeps the null check and the call on the same handler object.
        if ((zegoCustomAudioProcessHandler = ZegoExpressEngineInternalImpl.iZegoCustomAudioProcessHandler) != null) {
            zegoCustomAudioProcessHandler.onProcessRemoteAudioData(data,dataLength,param,streamID);
        }
    }

    /**
     * Same synchronous pattern as the remote path, without a stream ID; the buffer and dataLength
     * pass through unchanged.
     */
    public static void onProcessCapturedAudioData(ByteBuffer data, int dataLength, ZegoAudioFrameParam param) {

        IZegoCustomAudioProcessHandler zegoCustomAudioProcessHandler;
        if ((zegoCustomAudioProcessHandler = ZegoExpressEngineInternalImpl.iZegoCustomAudioProcessHandler) != null) {

            zegoCustomAudioProcessHandler.onProcessCapturedAudioData(data,dataLength,param);
        }
    }

    /**
     * User lists are copied into an ArrayList before posting, as with streams; a null array throws
     * here.
     */
    public static void onRoomUserUpdate(final String roomID, final int updateType, final ZegoUser[] userList) {
        ArrayList<ZegoUser> userArrayList = new ArrayList<ZegoUser>();
        for (int index = 0; index < userList.length; index++) {
            userArrayList.add(userList[index]);
        }
        if (ZegoExpressEngineInternalImpl.mUIHandler == null) return;
        ZegoExpressEngineInternalImpl.mUIHandler.post(new Runnable() {
            @Override
            public void run() {
                if (ZegoExpressEngineInternalImpl.eventHandler != null) {
                    // updateType is taken as an ordinal of ZegoUpdateType, so it must be below the
                    // number of declared constants.
                    ZegoExpressEngineInternalImpl.eventHandler.onRoomUserUpdate(roomID, ZegoUpdateType.values()[updateType], userArrayList);
                }
            }
        });
    }

    /**
     * Logs a stop with a non-zero error before posting, mirroring the room and player state
     * methods.
     */
    public static void onPublisherStateUpdate(final String streamID, final int state, final int errorCode, final String extendedData) {
        // Example: NO_PUBLISH with error 0 is a normal stop and is not logged; NO_PUBLISH with a
        // non-zero code is logged under the PUBLISHER module.
        if (state == ZegoPublisherState.NO_PUBLISH.value() && errorCode != 0) {
            ZegoExpressEngineInternalImpl.printDebugInfo(ZegoDebugLevel.INFO, ZegoExpressEngineInternalImpl.ZegoInnerModule.PUBLISHER, "onPublisherStateUpdate", errorCode);
        }
        if (ZegoExpressEngineInternalImpl.mUIHandler == null) return;
        ZegoExpressEngineInternalImpl.mUIHandler.post(new Runnable() {
            @Override
            public void run() {
                if (ZegoExpressEngineInternalImpl.eventHandler != null) {
                    // As with room state, state serves as both value() and ordinal, so the two
                    // have to coincide for the enum to match.
                    ZegoExpressEngineInternalImpl.eventHandler.onPublisherStateUpdate(streamID, ZegoPublisherState.values()[state], errorCode, getJsonObject(extendedData));
                }
            }
        });
    }

    /**
     * Parses the engine's extended-data text, never returning null: any text JSONObject rejects
     * gives a fresh empty object instead. Example: {"a":1} gives an object with key a; the text
     * abc throws JSONException, which is printed, and an empty object is returned.
     */
    private static JSONObject getJsonObject(String extendedData) {
        try {
            return new JSONObject(extendedData);

        } catch (JSONException e) {
            e.printStackTrace();
        }
        return new JSONObject();
    }

    /**
     * Result of a CDN URL update, keyed by seq; not synchronized, unlike the room extra info
     * result.
     */
    public static void onPublisherUpdateCdnUrlResult(final String streamID, final int errorCode, final int seq) {
        if (ZegoExpressEngineInternalImpl.mUIHandler == null) return;
        ZegoExpressEngineInternalImpl.mUIHandler.post(new Runnable() {
            @Override
            public void run() {
                IZegoPublisherUpdateCdnUrlCallback mCallback = ZegoExpressEngineInternalImpl.sPublisherUpdateCDNURLHandler.get(seq);
                // The entry is removed only when a callback was found, so a seq mapped to null
                // stays in the map.
                if (mCallback != null) {
                    mCallback.onPublisherUpdateCdnUrlResult(errorCode);
                    ZegoExpressEngineInternalImpl.sPublisherUpdateCDNURLHandler.remove(seq);
                }
            }
        });
    }

    /**
     * dataLength is not forwarded; the handler gets the whole array, whose own length applies.
     */
    public static void onPlayerRecvSEI(final String streamID, final byte[] data, int dataLength) {
        if (ZegoExpressEngineInternalImpl.mUIHandler == null) return;
        ZegoExpressEngineInternalImpl.mUIHandler.post(new Runnable() {
            @Override
            public void run() {
                if (ZegoExpressEngineInternalImpl.eventHandler != null) {
                    ZegoExpressEngineInternalImpl.eventHandler.onPlayerRecvSEI(streamID, data);
                }
            }
        });
    }

    /**
     * Matches the update result to the stored callback by seq only; no stream ID is passed.
     */
    public static void onPublisherUpdateStreamExtraInfoResult(final int errorCode, final int seq) {
        if (ZegoExpressEngineInternalImpl.mUIHandler == null) return;
        ZegoExpressEngineInternalImpl.mUIHandler.post(new Runnable() {
            @Override
            public void run() {
                IZegoPublisherSetStreamExtraInfoCallback mCallback = ZegoExpressEngineInternalImpl.sPublisherUpdateStreamExtraInfoHandler.get(seq);
                // As with the CDN URL result, removal happens only inside the non-null branch.
                if (mCallback != null) {
                    mCallback.onPublisherSetStreamExtraInfoResult(errorCode);
                    ZegoExpressEngineInternalImpl.sPublisherUpdateStreamExtraInfoHandler.remove(seq);
                }

            }
        });
    }

    /**
     * The quality object is passed straight through, so the handler sees the same instance the
     * caller passed in.
     */
    public static void onPublisherQualityUpdate(final String streamID, final ZegoPublishStreamQuality quality) {
        if (ZegoExpressEngineInternalImpl.mUIHandler == null) return;
        ZegoExpressEngineInternalImpl.mUIHandler.post(new Runnable() {
            @Override
            public void run() {
                if (ZegoExpressEngineInternalImpl.eventHandler != null) {
                    ZegoExpressEngineInternalImpl.eventHandler.onPublisherQualityUpdate(streamID, quality);
                }
            }
        });
    }

    /**
     * Posts a Runnable whose non-null check has an empty body, so none of the three arguments
     * reaches the event handler.
     */
    public static void onPublisherMediaEvent(final int media_event, final int reason, final String streamID) {
        if (ZegoExpressEngineInternalImpl.mUIHandler == null) return;
        ZegoExpressEngineInternalImpl.mUIHandler.post(new Runnable() {
            @Override
            public void run() {
                if (ZegoExpressEngineInternalImpl.eventHandler != null) {
                }
            }
        });
    }

    /**
     * Takes no arguments and forwards to the handler's captured-audio first-frame callback.
     */
    public static void onPublisherRecvAudioFirstFrame() {
        if (ZegoExpressEngineInternalImpl.mUIHandler == null) return;
        ZegoExpressEngineInternalImpl.mUIHandler.post(new Runnable() {
            @Override
            public void run() {
                if (ZegoExpressEngineInternalImpl.eventHandler != null) {
                    ZegoExpressEngineInternalImpl.eventHandler.onPublisherCapturedAudioFirstFrame();
                }
            }
        });

    }

    /**
     * zegoPublishChannel is an ordinal into ZegoPublishChannel; the call goes through
     * ZegoCallbackHelpers instead of the handler directly.
     */
    public static void onPublisherRecvVideoFirstFrame(final int zegoPublishChannel) {
        if (ZegoExpressEngineInternalImpl.mUIHandler == null) return;
        ZegoExpressEngineInternalImpl.mUIHandler.post(new Runnable() {
            @Override
            public void run() {
                if (ZegoExpressEngineInternalImpl.eventHandler != null) {
                    ZegoCallbackHelpers.callOnPublisherCapturedVideoFirstFrameMethod(ZegoExpressEngineInternalImpl.eventHandler, ZegoPublishChannel.values()[zegoPublishChannel]);
                }
            }
        });
    }

    /**
     * Width and height pass through unchanged; only the channel is converted, by ordinal.
     */
    public static void onPublisherVideoSizeChanged(final int width, final int height, final int channel) {
        if (ZegoExpressEngineInternalImpl.mUIHandler == null) return;
        ZegoExpressEngineInternalImpl.mUIHandler.post(new Runnable() {
            @Override
            public void run() {
                if (ZegoExpressEngineInternalImpl.eventHandler != null) {
                    ZegoCallbackHelpers.callOnPublisherVideoSizeChangedMethod(ZegoExpressEngineInternalImpl.eventHandler, width, height, ZegoPublishChannel.values()[channel]);
                }
            }
        });
    }

    /**
     * Relay CDN states for one stream; the array becomes a list before posting, and a null array
     * throws before any check.
     */
    public static void onPublisherRelayCDNStateUpdate(final String streamID, final ZegoStreamRelayCDNInfo[] infoList) {
        ArrayList<ZegoStreamRelayCDNInfo> infoArrayList = new ArrayList<ZegoStreamRelayCDNInfo>();
        for (int index = 0; index < infoList.length; index++) {
            infoArrayList.add(infoList[index]);
        }
        if (ZegoExpressEngineInternalImpl.mUIHandler == null) return;
        ZegoExpressEngineInternalImpl.mUIHandler.post(new Runnable() {
            @Override
            public void run() {
                if (ZegoExpressEngineInternalImpl.eventHandler != null) {
                    ZegoExpressEngineInternalImpl.eventHandler.onPublisherRelayCDNStateUpdate(streamID, infoArrayList);
                }
            }
        });

    }

    /**
     * Logs a stop with a non-zero error on the calling thread, then posts the state change with
     * parsed extended data.
     */
    public static void onPlayerStateUpdate(final String streamID, final int state, final int errorCode, final String extendedData) {
        // Example: NO_PLAY with error 0 is not logged; any other code is logged under the PLAYER
        // module, even if mUIHandler is null.
        if (state == ZegoPlayerState.NO_PLAY.value() && errorCode != 0) {
            ZegoExpressEngineInternalImpl.printDebugInfo(ZegoDebugLevel.INFO, ZegoExpressEngineInternalImpl.ZegoInnerModule.PLAYER, "onPlayerStateUpdate", errorCode);
        }
        if (ZegoExpressEngineInternalImpl.mUIHandler == null) return;
        ZegoExpressEngineInternalImpl.mUIHandler.post(new Runnable() {
            @Override
            public void run() {
                if (ZegoExpressEngineInternalImpl.eventHandler != null) {
                    // state is used as both value() and ordinal, like the room and publisher state
                    // methods.
                    ZegoExpressEngineInternalImpl.eventHandler.onPlayerStateUpdate(streamID, ZegoPlayerState.values()[state], errorCode, getJsonObject(extendedData));
                }
            }
        });

    }

    /**
     * Forwarded unchanged; the quality object is the caller's instance.
     */
    public static void onPlayerQualityUpdate(final String streamID, final ZegoPlayStreamQuality quality) {
        if (ZegoExpressEngineInternalImpl.mUIHandler == null) return;
        ZegoExpressEngineInternalImpl.mUIHandler.post(new Runnable() {
            @Override
            public void run() {
                if (ZegoExpressEngineInternalImpl.eventHandler != null) {
                    ZegoExpressEngineInternalImpl.eventHandler.onPlayerQualityUpdate(streamID, quality);
                }
            }
        });

    }

    /**
     * mediaEvent is an ordinal into ZegoPlayerMediaEvent; a value past the last constant throws on
     * the handler thread.
     */
    public static void onPlayerMediaEvent(final String streamID, final int mediaEvent) {
        if (ZegoExpressEngineInternalImpl.mUIHandler == null) return;
        ZegoExpressEngineInternalImpl.mUIHandler.post(new Runnable() {
            @Override
            public void run() {
                if (ZegoExpressEngineInternalImpl.eventHandler != null) {
                    ZegoExpressEngineInternalImpl.eventHandler.onPlayerMediaEvent(streamID, ZegoPlayerMediaEvent.values()[mediaEvent]);
                }
            }
        });
    }

    /**
     * Only the stream ID is passed; the call is made on the handler directly.
     */
    public static void onPlayerRecvAudioFirstFrame(final String streamID) {
        if (ZegoExpressEngineInternalImpl.mUIHandler == null) return;
        ZegoExpressEngineInternalImpl.mUIHandler.post(new Runnable() {
            @Override
            public void run() {
                if (ZegoExpressEngineInternalImpl.eventHandler != null) {
                    ZegoExpressEngineInternalImpl.eventHandler.onPlayerRecvAudioFirstFrame(streamID);
                }
            }
        });
    }

    /**
     * Goes through ZegoCallbackHelpers rather than calling the handler directly.
     */
    public static void onPlayerRecvVideoFirstFrame(final String streamID) {
        if (ZegoExpressEngineInternalImpl.mUIHandler == null) return;
        ZegoExpressEngineInternalImpl.mUIHandler.post(new Runnable() {
            @Override
            public void run() {
                if (ZegoExpressEngineInternalImpl.eventHandler != null) {
                    ZegoCallbackHelpers.callOnPlayerRecvVideoFirstFrameMethod(ZegoExpressEngineInternalImpl.eventHandler, streamID);
                }
            }
        });
    }

    /**
     * Same routing through ZegoCallbackHelpers as the received-frame event, for the rendered first
     * frame.
     */
    public static void onPlayerRenderVideoFirstFrame(final String streamID) {
        if (ZegoExpressEngineInternalImpl.mUIHandler == null) return;
        ZegoExpressEngineInternalImpl.mUIHandler.post(new Runnable() {
            @Override
            public void run() {
                if (ZegoExpressEngineInternalImpl.eventHandler != null) {
                    ZegoCallbackHelpers.callOnPlayerRenderVideoFirstFrameMethod(ZegoExpressEngineInternalImpl.eventHandler, streamID);
                }
            }
        });
    }

    /**
     * Width and height are forwarded as received, with no validation.
     */
    public static void onPlayerVideoSizeChanged(final String streamID, final int width, final int height) {
        if (ZegoExpressEngineInternalImpl.mUIHandler == null) return;
        ZegoExpressEngineInternalImpl.mUIHandler.post(new Runnable() {
            @Override
            public void run() {
                if (ZegoExpressEngineInternalImpl.eventHandler != null) {
                    ZegoCallbackHelpers.callOnPlayerVideoSizeChangedMethod(ZegoExpressEngineInternalImpl.eventHandler, streamID, width, height);
                }
            }
        });
    }

    /**
     * Stream extra-info changes for a room; the stream array is copied into a list before the
     * handler check.
     */
    public static void onRoomStreamExtraInfoUpdate(final String roomID, final ZegoStream[] streamList) {
        ArrayList<ZegoStream> streamArrayList = new ArrayList<ZegoStream>();
        for (int index = 0; index < streamList.length; index++) {
            streamArrayList.add(streamList[index]);
        }
        if (ZegoExpressEngineInternalImpl.mUIHandler == null) return;
        ZegoExpressEngineInternalImpl.mUIHandler.post(new Runnable() {
            @Override
            public void run() {
                if (ZegoExpressEngineInternalImpl.eventHandler != null) {
                    ZegoExpressEngineInternalImpl.eventHandler.onRoomStreamExtraInfoUpdate(roomID, streamArrayList);
                }
            }
        });
    }

    /**
     * Messages are copied into a list before posting; an empty array gives an empty list, which is
     * still delivered.
     */
    public static void onIMRecvBroadcastMessage(final String roomID, final ZegoBroadcastMessageInfo[] messageList) {
        ArrayList<ZegoBroadcastMessageInfo> messageArrayList = new ArrayList<ZegoBroadcastMessageInfo>();
        for (int i = 0; i < messageList.length; i++) {
            messageArrayList.add(messageList[i]);
        }
        if (ZegoExpressEngineInternalImpl.mUIHandler == null) return;
        ZegoExpressEngineInternalImpl.mUIHandler.post(new Runnable() {
            @Override
            public void run() {
                if (ZegoExpressEngineInternalImpl.eventHandler != null) {
                    ZegoExpressEngineInternalImpl.eventHandler.onIMRecvBroadcastMessage(roomID, messageArrayList);
                }
            }
        });

    }

    /**
     * The sender and command text pass through unchanged.
     */
    public static void onIMRecvCustomCommand(final String roomID, final ZegoUser fromUser, final String command) {
        if (ZegoExpressEngineInternalImpl.mUIHandler == null) return;
        ZegoExpressEngineInternalImpl.mUIHandler.post(new Runnable() {
            @Override
            public void run() {
                if (ZegoExpressEngineInternalImpl.eventHandler != null) {
                    ZegoExpressEngineInternalImpl.eventHandler.onIMRecvCustomCommand(roomID, fromUser, command);
                }
            }
        });
    }

    /**
     * Send result of a broadcast message, keyed by seq; the message ID from the engine goes to the
     * callback with the error code.
     */
    public static void onIMSendBroadcastMessageResult(final String roomID, final int errorCode, final int seq, final long messageID) {
        if (ZegoExpressEngineInternalImpl.mUIHandler == null) return;
        ZegoExpressEngineInternalImpl.mUIHandler.post(new Runnable() {
            @Override
            public void run() {
                // Lookup and removal happen under the engine implementation class's lock, as for
                // the room extra info result.
                synchronized (ZegoExpressEngineInternalImpl.class) {
                    IZegoIMSendBroadcastMessageCallback mCallback = ZegoExpressEngineInternalImpl.sIMSendBroadcastMessageHandler.get(seq);
                    if (mCallback != null) {
                        mCallback.onIMSendBroadcastMessageResult(errorCode, messageID);
                    }
                    // Removed whether or not a callback was found.
                    ZegoExpressEngineInternalImpl.sIMSendBroadcastMessageHandler.remove(seq);
                }
            }
        });
    }

    /**
     * Arrays.asList wraps the array, and addAll copies its slots into a new ArrayList, with the
     * same effect as the index loops elsewhere.
     */
    public static void onIMRecvBarrageMessage(final String roomID, final ZegoBarrageMessageInfo[] messageList) {
        ArrayList<ZegoBarrageMessageInfo> messageArrayList = new ArrayList<ZegoBarrageMessageInfo>();
        messageArrayList.addAll(Arrays.asList(messageList));

        if (ZegoExpressEngineInternalImpl.mUIHandler == null) return;
        ZegoExpressEngineInternalImpl.mUIHandler.post(new Runnable() {
            @Override
            public void run() {
                if (ZegoExpressEngineInternalImpl.eventHandler != null) {
                    ZegoExpressEngineInternalImpl.eventHandler.onIMRecvBarrageMessage(roomID, messageArrayList);
                }
            }
        });
    }

    /**
     * seq comes first here, unlike most result methods, and the message ID is a String instead of
     * a long.
     */
    public static void onIMSendBarrageMessageResult(final int seq, final int errorCode, final String messageID) {
        if (ZegoExpressEngineInternalImpl.mUIHandler == null) return;
        ZegoExpressEngineInternalImpl.mUIHandler.post(new Runnable() {
            @Override
            public void run() {
                IZegoIMSendBarrageMessageCallback mCallback = ZegoExpressEngineInternalImpl.sIMSendBarrageMessageHandler.get(seq);

                if (mCallback != null) {
                    mCallback.onIMSendBarrageMessageResult(errorCode, messageID);
                }

                // Removed unconditionally and without a lock.
                ZegoExpressEngineInternalImpl.sIMSendBarrageMessageHandler.remove(seq);
            }
        });
    }

    /**
     * roomID is not forwarded; the callback receives only the error code.
     */
    public static void onIMSendCustomCommandResult(final String roomID, final int errorCode, final int seq) {
        if (ZegoExpressEngineInternalImpl.mUIHandler == null) return;
        ZegoExpressEngineInternalImpl.mUIHandler.post(new Runnable() {
            @Override
            public void run() {
                IZegoIMSendCustomCommandCallback mCallback = ZegoExpressEngineInternalImpl.sIMSendCustomCommandHandler.get(seq);
                if (mCallback != null) {
                    mCallback.onIMSendCustomCommandResult(errorCode);
                }

                // The seq entry is cleared even when no callback was stored.
                ZegoExpressEngineInternalImpl.sIMSendCustomCommandHandler.remove(seq);
            }
        });
    }

    /**
     * The callback is stored under sendSeq, while latestSeq is a separate number forwarded to the
     * caller.
     */
    public static void onRoomSendReliableMessageResult(final int errorCode, final String roomID, final String msgType, final int sendSeq, final int latestSeq) {
        if (ZegoExpressEngineInternalImpl.mUIHandler == null) return;
        ZegoExpressEngineInternalImpl.mUIHandler.post(new Runnable() {
            @Override
            public void run() {
                // Lookup and removal under the engine implementation class's lock.
                synchronized (ZegoExpressEngineInternalImpl.class) {
                    IZegoRoomSendReliableMessageCallback mCallback = ZegoExpressEngineInternalImpl.sRoomSendReliableMessageResultHandler.get(sendSeq);

                    if (mCallback != null) {
                        mCallback.onRoomSendReliableMessageResult(errorCode, roomID, msgType, latestSeq);
                    }

                    // Removed whether or not a callback was found, so a repeated result for the
                    // same sendSeq finds nothing.
                    ZegoExpressEngineInternalImpl.sRoomSendReliableMessageResultHandler.remove(sendSeq);
                }
            }
        });
    }

    /**
     * Fetched-message result, keyed by sendSeq; the message object goes to the callback as
     * received.
     */
    public static void onRoomGetReliableMessageResult(final int errorCode, final String roomID, final ZegoReliableMessage message, final int sendSeq) {
        if (ZegoExpressEngineInternalImpl.mUIHandler == null) return;
        ZegoExpressEngineInternalImpl.mUIHandler.post(new Runnable() {
            @Override
            public void run() {
                synchronized (ZegoExpressEngineInternalImpl.class) {
                    IZegoRoomGetReliableMessageCallback mCallback = ZegoExpressEngineInternalImpl.sRoomGetReliableMessageResultHandler.get(sendSeq);

                    if (mCallback != null) {
                        mCallback.onRoomGetReliableMessageResult(errorCode, roomID, message);
                    }

                    // Unconditional removal under the same lock as the lookup.
                    ZegoExpressEngineInternalImpl.sRoomGetReliableMessageResultHandler.remove(sendSeq);
                }
            }
        });
    }

    /**
     * The message object is forwarded unchanged, with no per-seq lookup because this is a push,
     * not a reply.
     */
    public static void onRoomRecvReliableMessage(final String roomID, final ZegoReliableMessage message) {
        if (ZegoExpressEngineInternalImpl.mUIHandler == null) return;
        ZegoExpressEngineInternalImpl.mUIHandler.post(new Runnable() {
            @Override
            public void run() {
                if (ZegoExpressEngineInternalImpl.eventHandler != null) {
                    ZegoExpressEngineInternalImpl.eventHandler.onRoomRecvReliableMessage(roomID, message);
                }
            }
        });
    }

    /**
     * msgType and latestSeq pass straight through.
     */
    public static void onRoomUpdateReliableMessageInfo(final String roomID, final String msgType, final int latestSeq) {
        if (ZegoExpressEngineInternalImpl.mUIHandler == null) return;
        ZegoExpressEngineInternalImpl.mUIHandler.post(new Runnable() {
            @Override
            public void run() {
                if (ZegoExpressEngineInternalImpl.eventHandler != null) {
                    ZegoExpressEngineInternalImpl.eventHandler.onRoomUpdateReliableMessageInfo(roomID, msgType, latestSeq);
                }
            }
        });
    }

    /**
     * state is an ordinal into ZegoRemoteDeviceState; the call goes through ZegoCallbackHelpers.
     */
    public static void onRemoteCameraStateUpdate(final String streamID, final int state) {
        if (ZegoExpressEngineInternalImpl.mUIHandler == null) return;
        ZegoExpressEngineInternalImpl.mUIHandler.post(new Runnable() {
            @Override
            public void run() {
                if (ZegoExpressEngineInternalImpl.eventHandler != null) {
                    ZegoCallbackHelpers.callOnRemoteCameraStateUpdateMethod(ZegoExpressEngineInternalImpl.eventHandler, streamID, ZegoRemoteDeviceState.values()[state]);
                }
            }
        });
    }

    /**
     * Same state mapping as the camera path, but the handler is called directly as
     * onRemoteMicStateUpdate.
     */
    public static void onRemoteMICStateUpdate(final String streamID, final int state) {
        if (ZegoExpressEngineInternalImpl.mUIHandler == null) return;
        ZegoExpressEngineInternalImpl.mUIHandler.post(new Runnable() {
            @Override
            public void run() {
                if (ZegoExpressEngineInternalImpl.eventHandler != null) {
                    ZegoExpressEngineInternalImpl.eventHandler.onRemoteMicStateUpdate(streamID, ZegoRemoteDeviceState.values()[state]);
                }
            }
        });
    }

    /**
     * Uses getZegoEngineState rather than an ordinal index for the conversion.
     */
    public static void onEngineStateUpdate(final int zegoEngineState) {
        if (ZegoExpressEngineInternalImpl.mUIHandler == null) return;
        ZegoExpressEngineInternalImpl.mUIHandler.post(new Runnable() {
            @Override
            public void run() {
                if (ZegoExpressEngineInternalImpl.eventHandler != null) {
                    ZegoExpressEngineInternalImpl.eventHandler.onEngineStateUpdate(ZegoEngineState.getZegoEngineState(zegoEngineState));
                }
            }
        });
    }

    /**
     * Runs synchronously, not through mUIHandler, so the completion callback fires even when the
     * UI handler is null.
     */
    public static void onEngineUninitUpdate() {
        // The callback is read once into a local; if it is null nothing happens.
        IZegoDestroyCompletionCallback mIZegoDestroyCompletionCallback = ZegoExpressEngineInternalImpl.iZegoDestroyCompletionCallback;
        if (mIZegoDestroyCompletionCallback != null) {
            mIZegoDestroyCompletionCallback.onDestroyCompletion();
            // Cleared after the call, so a second uninit event does not call the same callback
            // again.
            ZegoExpressEngineInternalImpl.iZegoDestroyCompletionCallback = null;
        }
    }

    /**
     * Forwards the error code and device name without conversion.
     */
    public static void onDeviceError(final int errorCode, final String deviceName) {
        if (ZegoExpressEngineInternalImpl.mUIHandler == null) return;
        ZegoExpressEngineInternalImpl.mUIHandler.post(new Runnable() {
            @Override
            public void run() {
                if (ZegoExpressEngineInternalImpl.eventHandler != null) {
                    ZegoExpressEngineInternalImpl.eventHandler.onDeviceError(errorCode, deviceName);
                }
            }
        });
    }

    /**
     * The map from the caller goes to the handler as the same instance, with no copy.
     */
    public static void onMixerSoundLevelUpdate(final HashMap<Integer, Float> soundLevelHashMap) {
        if (ZegoExpressEngineInternalImpl.mUIHandler == null) return;
        ZegoExpressEngineInternalImpl.mUIHandler.post(new Runnable() {
            @Override
            public void run() {
                if (ZegoExpressEngineInternalImpl.eventHandler != null) {
                    ZegoExpressEngineInternalImpl.eventHandler.onMixerSoundLevelUpdate(soundLevelHashMap);
                }
            }
        });
    }

    /**
     * Forwarded under a different handler name, onRemoteSoundLevelUpdate; the map is not copied.
     */
    public static void onPlayerSoundLevelUpdate(final HashMap<String, Float> soundLevelHashMap) {
        if (ZegoExpressEngineInternalImpl.mUIHandler == null) return;
        ZegoExpressEngineInternalImpl.mUIHandler.post(new Runnable() {
            @Override
            public void run() {
                if (ZegoExpressEngineInternalImpl.eventHandler != null) {
                    ZegoExpressEngineInternalImpl.eventHandler.onRemoteSoundLevelUpdate(soundLevelHashMap);
                }
            }
        });
    }

    /**
     * A single float for the captured audio, forwarded to the handler on the UI thread.
     */
    public static void onCapturedSoundLevelUpdate(final float soundLevel) {
        if (ZegoExpressEngineInternalImpl.mUIHandler == null) return;
        ZegoExpressEngineInternalImpl.mUIHandler.post(new Runnable() {
            @Override
            public void run() {
                if (ZegoExpressEngineInternalImpl.eventHandler != null) {
                    ZegoExpressEngineInternalImpl.eventHandler.onCapturedSoundLevelUpdate(soundLevel);
                }
            }
        });
    }

    /**
     * Forwarded as onCapturedAudioSpectrumUpdate; the float array is not copied.
     */
    public static void onCapturedFrequencySpectrumUpdate(final float[] frequencySpectrum) {
        if (ZegoExpressEngineInternalImpl.mUIHandler == null) return;
        ZegoExpressEngineInternalImpl.mUIHandler.post(new Runnable() {
            @Override
            public void run() {
                if (ZegoExpressEngineInternalImpl.eventHandler != null) {
                    ZegoExpressEngineInternalImpl.eventHandler.onCapturedAudioSpectrumUpdate(frequencySpectrum);
                }
            }
        });
    }

    /**
     * Per-stream spectra; the map and its arrays are the caller's instances.
     */
    public static void onPlayerFrequencySpectrumUpdate(final HashMap<String, float[]> frequencySpectrums) {
        if (ZegoExpressEngineInternalImpl.mUIHandler == null) return;
        ZegoExpressEngineInternalImpl.mUIHandler.post(new Runnable() {
            @Override
            public void run() {
                if (ZegoExpressEngineInternalImpl.eventHandler != null) {
                    ZegoExpressEngineInternalImpl.eventHandler.onRemoteAudioSpectrumUpdate(frequencySpectrums);
                }
            }
        });
    }

    /**
     * Start result of a mixer task, keyed by seq; extended data is parsed only when a callback
     * exists.
     */
    public static void onMixerStartResult(final int seq, final int errorCode, final String extendedData) {
        if (ZegoExpressEngineInternalImpl.mUIHandler == null) return;
        ZegoExpressEngineInternalImpl.mUIHandler.post(new Runnable() {
            @Override
            public void run() {
                IZegoMixerStartCallback mZegoMixerStartCallback = ZegoExpressEngineInternalImpl.sMixerStartResultHandler.get(seq);

                if (mZegoMixerStartCallback != null) {

                    mZegoMixerStartCallback.onMixerStartResult(errorCode, getJsonObject(extendedData));

                }
                // Removed unconditionally and without a lock.
                ZegoExpressEngineInternalImpl.sMixerStartResultHandler.remove(seq);
            }
        });

    }

    /**
     * Stop counterpart of the start result; only the error code reaches the callback.
     */
    public static void onMixerStopResult(final int seq, final int errorCode) {
        if (ZegoExpressEngineInternalImpl.mUIHandler == null) return;
        ZegoExpressEngineInternalImpl.mUIHandler.post(new Runnable() {
            @Override
            public void run() {
                IZegoMixerStopCallback mZegoMixerStopCallback = ZegoExpressEngineInternalImpl.sMixerStopResultHandler.get(seq);

                if (mZegoMixerStopCallback != null) {

                    mZegoMixerStopCallback.onMixerStopResult(errorCode);

                }
                // The seq entry is dropped even when no callback was stored.
                ZegoExpressEngineInternalImpl.sMixerStopResultHandler.remove(seq);
            }
        });

    }

    /**
     * count is forwarded as received.
     */
    public static void onRoomOnlineUserCountUpdate(final String roomID, final int count) {
        if (ZegoExpressEngineInternalImpl.mUIHandler == null) return;
        ZegoExpressEngineInternalImpl.mUIHandler.post(new Runnable() {
            @Override
            public void run() {
                if (ZegoExpressEngineInternalImpl.eventHandler != null) {
                    ZegoExpressEngineInternalImpl.eventHandler.onRoomOnlineUserCountUpdate(roomID, count);
                }
            }
        });
    }

    /**
     * Parameters arrive with the list first and the task ID second, and the handler receives them
     * the other way round.
     */
    public static void onMixerRelayCDNStateUpdate(final ZegoStreamRelayCDNInfo[] infoList, final String taskID) {
        ArrayList<ZegoStreamRelayCDNInfo> infoArrayList = new ArrayList<ZegoStreamRelayCDNInfo>();
        for (int index = 0; index < infoList.length; index++) {
            infoArrayList.add(infoList[index]);
        }
        if (ZegoExpressEngineInternalImpl.mUIHandler == null) return;
        ZegoExpressEngineInternalImpl.mUIHandler.post(new Runnable() {
            @Override
            public void run() {
                if (ZegoExpressEngineInternalImpl.eventHandler != null) {
                    ZegoExpressEngineInternalImpl.eventHandler.onMixerRelayCDNStateUpdate(taskID, infoArrayList);
                }
            }
        });
    }

    /**
     * Shared, reused frame parameters for captured audio: each call overwrites sampleRate and
     * channel before handing the same object to the handler.
     */
    static ZegoAudioFrameParam zegoCaptureAudioFrameParam = new ZegoAudioFrameParam();

    /**
     * Runs synchronously on the calling thread; the buffer is passed as is and only the frame
     * parameters are rewritten.
     */
    public static void onCapturedAudioData(ByteBuffer data, int dataLength, int sampleRate, int channel) {
        IZegoAudioDataHandler mIZegoAudioDataHandler;
        if ((mIZegoAudioDataHandler = ZegoExpressEngineInternalImpl.iZegoAudioDataHandler) != null) {
            // Both fields are set before the call, so the handler sees the rates of this frame; a
            // handler that keeps the object sees them overwritten by the next frame.
            zegoCaptureAudioFrameParam.sampleRate = ZegoAudioSampleRate.getZegoAudioSampleRate(sampleRate);
            zegoCaptureAudioFrameParam.channel = ZegoAudioChannel.getZegoAudioChannel(channel);
            mIZegoAudioDataHandler.onCapturedAudioData(data, dataLength, zegoCaptureAudioFrameParam);
        }
    }

    /**
     * Writes into zegoCaptureAudioFrameParam, the same object onCapturedAudioData uses, and adds
     * the stream ID as a separate argument.
     */
    public static void onPlayerAudioData(ByteBuffer data, int dataLength, String streamID, int sampleRate, int channel) {
        IZegoAudioDataHandler mIZegoAudioDataHandler;
        if ((mIZegoAudioDataHandler = ZegoExpressEngineInternalImpl.iZegoAudioDataHandler) != null) {            
            zegoCaptureAudioFrameParam.sampleRate = ZegoAudioSampleRate.getZegoAudioSampleRate(sampleRate);
            zegoCaptureAudioFrameParam.channel = ZegoAudioChannel.getZegoAudioChannel(channel);
            mIZegoAudioDataHandler.onPlayerAudioData(data, dataLength, zegoCaptureAudioFrameParam, streamID);
        }
    }

    /**
     * Reused frame parameters for the remote audio path, separate from the captured and playback
     * objects.
     */
    static ZegoAudioFrameParam zegoRemoteAudioFrameParam = new ZegoAudioFrameParam();

    /**
     * Same pattern as captured audio: rewrite the shared parameters, then call the handler
     * synchronously.
     */
    public static void onRemoteAudioData(ByteBuffer data, int dataLength, int sampleRate, int channel) {
        IZegoAudioDataHandler mIZegoAudioDataHandler;
        if ((mIZegoAudioDataHandler = ZegoExpressEngineInternalImpl.iZegoAudioDataHandler) != null) {
            zegoRemoteAudioFrameParam.sampleRate = ZegoAudioSampleRate.getZegoAudioSampleRate(sampleRate);
            zegoRemoteAudioFrameParam.channel = ZegoAudioChannel.getZegoAudioChannel(channel);
            mIZegoAudioDataHandler.onRemoteAudioData(data, dataLength, zegoRemoteAudioFrameParam);
        }
    }

    /**
     * Reused frame parameters for playback audio.
     */
    static ZegoAudioFrameParam zegoPlaybackAudioFrameParam = new ZegoAudioFrameParam();

    /**
     * Playback audio follows the same synchronous rewrite-then-call order as the other data paths.
     */
    public static void onPlaybackAudioData(ByteBuffer data, int dataLength, int sampleRate, int channel) {
        IZegoAudioDataHandler mIZegoAudioDataHandler;
        if ((mIZegoAudioDataHandler = ZegoExpressEngineInternalImpl.iZegoAudioDataHandler) != null) {
            zegoPlaybackAudioFrameParam.sampleRate = ZegoAudioSampleRate.getZegoAudioSampleRate(sampleRate);
            zegoPlaybackAudioFrameParam.channel = ZegoAudioChannel.getZegoAudioChannel(channel);
            mIZegoAudioDataHandler.onPlaybackAudioData(data, dataLength, zegoPlaybackAudioFrameParam);
        }
    }

    /**
     * Reused frame parameters for mixed audio.
     */
    static ZegoAudioFrameParam zegoMixedAudioFrameParam = new ZegoAudioFrameParam();

    /**
     * Mixed audio uses its own parameter object but the same rewrite-then-call order.
     */
    public static void onMixedAudioData(ByteBuffer data, int dataLength, int sampleRate, int channel) {
        IZegoAudioDataHandler mIZegoAudioDataHandler;
        if ((mIZegoAudioDataHandler = ZegoExpressEngineInternalImpl.iZegoAudioDataHandler) != null) {
            zegoMixedAudioFrameParam.sampleRate = ZegoAudioSampleRate.getZegoAudioSampleRate(sampleRate);
            zegoMixedAudioFrameParam.channel = ZegoAudioChannel.getZegoAudioChannel(channel);
            mIZegoAudioDataHandler.onMixedAudioData(data, dataLength, zegoMixedAudioFrameParam);
        }
    }

    /**
     * Builds a new parameter object for each encoded frame and calls the render handler
     * synchronously; the payload buffer, the reference time and the stream ID go as separate
     * arguments.
     */
    public static void onRemoteVideoFrameEncodedData(final ByteBuffer buffers, final int dataLen, final int format, final boolean isKeyFrame, final int width, final int height, final ByteBuffer SEIData, final int SEIDataLength, final long referenceTimeMillisecond, final String streamID) {
        if (ZegoExpressEngineInternalImpl.mCustomVideoRenderHandler != null) {
            ZegoVideoEncodedFrameParam param = new ZegoVideoEncodedFrameParam();
            param.isKeyFrame = isKeyFrame;
            param.format = ZegoVideoEncodedFrameFormat.getZegoVideoEncodedFrameFormat(format);
            param.width = width;
            param.height = height;
            // The SEI buffer is the caller's ByteBuffer, not a copy, so it is valid only as long
            // as the caller keeps it.
            param.SEIData = SEIData;
            param.SEIDataLength = SEIDataLength;
            ZegoCallbackHelpers.callCustomVideoRenderOnRemoteVideoFrameEncodedDataMethod(ZegoExpressEngineInternalImpl.mCustomVideoRenderHandler,
                    buffers, dataLen, param, referenceTimeMillisecond, streamID);
        }
    }

    /**
     * Posts a recording state change; a config is rebuilt from the file path and record type so
     * the handler gets the same shape it configured.
     */
    public static void onCapturedDataRecordStateUpdate(final int state, final int errorCode, final String filePath, final int recordType, final int channel){

        if (ZegoExpressEngineInternalImpl.mUIHandler == null) return;
        ZegoExpressEngineInternalImpl.mUIHandler.post(new Runnable() {
            @Override
            public void run() {
                // The handler is read once into a local inside the Runnable, so a null check and
                // call on the same object are guaranteed.
                IZegoDataRecordEventHandler handler = ZegoExpressEngineInternalImpl.iZegoDataRecordEventHandler;
                if (handler != null) {

                    // Only filePath and recordType are filled; any other config fields keep their
                    // defaults.
                    ZegoDataRecordConfig zegoDataRecordConfig = new ZegoDataRecordConfig();
                    zegoDataRecordConfig.filePath = filePath;
                    zegoDataRecordConfig.recordType = ZegoDataRecordType.getZegoDataRecordType(recordType);
                    handler.onCapturedDataRecordStateUpdate(ZegoDataRecordState.getZegoDataRecordState(state), errorCode,zegoDataRecordConfig,ZegoPublishChannel.getZegoPublishChannel(channel));
                }
            }
        });

    }

    /**
     * Wraps duration and file size into a progress object and rebuilds the config the same way as
     * the state update.
     */
    public static void onCapturedDataRecordProgressUpdate(final long duration, final long currentFileSize, final String filePath,final int recordType, final int channel) {
        if (ZegoExpressEngineInternalImpl.mUIHandler == null) return;
        ZegoExpressEngineInternalImpl.mUIHandler.post(new Runnable() {
            @Override
            public void run() {
                IZegoDataRecordEventHandler handler = ZegoExpressEngineInternalImpl.iZegoDataRecordEventHandler;
                if (handler != null) {
                    // A new progress object per event, so the handler may keep it without later
                    // overwrites.
                    ZegoDataRecordProgress zegoDataRecordProgress = new ZegoDataRecordProgress();
                    zegoDataRecordProgress.currentFileSize = currentFileSize;
                    zegoDataRecordProgress.duration = duration;

                    ZegoDataRecordConfig zegoDataRecordConfig = new ZegoDataRecordConfig();
                    zegoDataRecordConfig.filePath = filePath;
                    zegoDataRecordConfig.recordType = ZegoDataRecordType.getZegoDataRecordType(recordType);

                    handler.onCapturedDataRecordProgressUpdate(zegoDataRecordProgress,zegoDataRecordConfig,ZegoPublishChannel.getZegoPublishChannel(channel));

                }
            }
        });
    }

    /**
     * Builds new frame parameters per frame and calls the render handler synchronously, with no
     * posting.
     */
    public static void onCustomVideoRenderCapturedFrameData(final ByteBuffer[] buffers, final int[] dataLen, final int[] strides, final int width, final int height, final int videoPixelFormat, final int videoFlipMode, final int channel) {
        if (ZegoExpressEngineInternalImpl.mCustomVideoRenderHandler != null) {
            ZegoVideoFrameParam mZegoVideoFrameParam = new ZegoVideoFrameParam();
            // Copies each stride into the same index; the parameter object's strides array must be
            // at least as long as strides, or this throws ArrayIndexOutOfBoundsException.
            for (int index = 0; index < strides.length; index++) {
                mZegoVideoFrameParam.strides[index] = strides[index];
            }
            // videoPixelFormat, videoFlipMode and channel are all ordinal indexes into their
            // enums.
            mZegoVideoFrameParam.format = ZegoVideoFrameFormat.values()[videoPixelFormat];
            mZegoVideoFrameParam.width = width;
            mZegoVideoFrameParam.height = height;
            ZegoCallbackHelpers.callCustomVideoRenderOnCapturedVideoFrameRawDataMethod(ZegoExpressEngineInternalImpl.mCustomVideoRenderHandler,
                    buffers, dataLen, mZegoVideoFrameParam, ZegoVideoFlipMode.values()[videoFlipMode], ZegoPublishChannel.values()[channel]);
        }

    }

    /**
     * Remote counterpart of the captured-frame path: same stride copy and format ordinal, keyed by
     * stream ID, with no flip mode or channel.
     */
    public static void onCustomVideoRenderRemoteFrameData(final ByteBuffer[] buffers, final int[] dataLen, final int[] strides, final int width, final int height, final int videoPixelFormat, final String streamID) {
        if (ZegoExpressEngineInternalImpl.mCustomVideoRenderHandler != null) {
            ZegoVideoFrameParam mZegoVideoFrameParam = new ZegoVideoFrameParam();
            for (int index = 0; index < strides.length; index++) {
                mZegoVideoFrameParam.strides[index] = strides[index];
            }
            mZegoVideoFrameParam.format = ZegoVideoFrameFormat.values()[videoPixelFormat];
            mZegoVideoFrameParam.width = width;
            mZegoVideoFrameParam.height = height;
            ZegoCallbackHelpers.callCustomVideoRenderOnCustomVideoRenderRemoteFrameDataMethod(ZegoExpressEngineInternalImpl.mCustomVideoRenderHandler,
                    buffers, dataLen, mZegoVideoFrameParam, streamID);
        }
    }

    /**
     * Posts the encoder's traffic-control values to the capture handler and also sets the
     * capturing flag.
     */
    public static void onEncodedDataTrafficControl(final int width, final int height, final int fps, final int bitrate, final int channel) {
        if (ZegoExpressEngineInternalImpl.mUIHandler == null) return;
        ZegoExpressEngineInternalImpl.mUIHandler.post(new Runnable() {
            @Override
            public void run() {
                if (ZegoExpressEngineInternalImpl.mCustomVideoCaptureHandler != null) {
                    ZegoCallbackHelpers.callCustomVideoCaptureOnEncodedDataTrafficControlMethod(ZegoExpressEngineInternalImpl.mCustomVideoCaptureHandler,
                        width, height, fps, bitrate, ZegoPublishChannel.getZegoPublishChannel(channel));
                    // Setting the flag here lets a later onCustomVideoCaptureWillStop call onStop
                    // even if no start event was seen.
                    ZegoExpressEngineInternalImpl.isCustomVideoCapturing = true;
                }                
            }
        });

    }

    /**
     * Snapshot results are keyed by the channel int instead of a seq, so only one pending callback
     * per channel can be stored.
     */
    public static void onPublisherTakeSnapshotResult(final int channel, final int errorCode, final Bitmap bitmap) {
        if (ZegoExpressEngineInternalImpl.mUIHandler == null) return;
        ZegoExpressEngineInternalImpl.mUIHandler.post(new Runnable() {
            @Override
            public void run() {
                IZegoPublisherTakeSnapshotCallback mCallback = ZegoExpressEngineInternalImpl.sPublisherTakeSnapshotResultHandler.get(channel);
                if (mCallback != null) {
                    mCallback.onPublisherTakeSnapshotResult(errorCode, bitmap);
                    // Removed only after a callback was found and called.
                    ZegoExpressEngineInternalImpl.sPublisherTakeSnapshotResultHandler.remove(channel);
                }
            }
        });
    }

    /**
     * Keyed by stream ID, so one pending snapshot callback per stream; the entry is removed only
     * when a callback was found.
     */
    public static void onPlayerTakeSnapshotResult(final String streamId, final int errorCode, final Bitmap bitmap) {
        if (ZegoExpressEngineInternalImpl.mUIHandler == null) return;
        ZegoExpressEngineInternalImpl.mUIHandler.post(new Runnable() {
            @Override
            public void run() {
                IZegoPlayerTakeSnapshotCallback mCallback = ZegoExpressEngineInternalImpl.sPlayerTakeSnapshotResultHandler.get(streamId);
                if (mCallback != null) {
                    mCallback.onPlayerTakeSnapshotResult(errorCode, bitmap);
                    ZegoExpressEngineInternalImpl.sPlayerTakeSnapshotResultHandler.remove(streamId);
                }
            }
        });
    }
}
