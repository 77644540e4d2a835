/*
 * Wraps one RTM client and at most one channel behind a lazily created singleton, so callers share
 * a single login and channel state. The first login creates the client, then createChannel
 * (replacing any earlier channel), joinChannel and the send methods build on it in that order. SDK
 * events are logged and forwarded to the clientListener and channelListener fields. Those fields
 * are read when each event arrives, so a listener set or cleared later takes effect for later
 * events. logout clears the listeners but keeps the client for reuse, while release discards both
 * the channel and the client.
 */
package app.rtc;

import com.velleria.home.R;

import util.Logger;
import util.ResourceUtils;

import io.agora.rtm.ErrorInfo;
import io.agora.rtm.ResultCallback;
import io.agora.rtm.RtmAttribute;
import io.agora.rtm.RtmChannel;
import io.agora.rtm.RtmChannelAttribute;
import io.agora.rtm.RtmChannelListener;
import io.agora.rtm.RtmChannelMember;
import io.agora.rtm.RtmClient;
import io.agora.rtm.RtmClientListener;
import io.agora.rtm.RtmFileMessage;
import io.agora.rtm.RtmImageMessage;
import io.agora.rtm.RtmMediaOperationProgress;
import io.agora.rtm.RtmMessage;
import io.agora.rtm.RtmStatusCode;
import io.agora.rtm.SendMessageOptions;

import java.util.List;
import java.util.Map;

public class RtmManager {
    /**
     * Volatile so that the double-checked locking in getInstance publishes a fully constructed
     * instance to other threads.
     */
    public volatile static RtmManager instance;
    public final static String TAG = "AgoraRtmManager_dev";

    public RtmClient client;
    public RtmChannel channel;
    /**
     * Set true only by a successful login result and false by a failed one; logout and release
     * leave it unchanged.
     */
    public volatile boolean loggedIn;
    /**
     * The login wrapper reads this field when the result arrives, not when login was called, so a
     * second login before the first completes routes both results to the newer callback.
     */
    public ResultCallback loginCallback;
    public RtmChannelListener channelListener;
    public RtmClientListener clientListener;
    /**
     * Like loginCallback, read when the join result arrives, so a later joinChannel call redirects
     * an earlier pending result.
     */
    public ResultCallback joinCallback;

    public static RtmManager getInstance() {
        // The unsynchronized check skips the lock once the instance exists; the second check
        // inside the lock stops two racing threads from both constructing one.
        if (instance == null) {
            synchronized (RtmManager.class) {
                if (instance == null) {
                    instance = new RtmManager();
                }
            }
        }
        return instance;
    }

    /**
     * Creates the client with a listener that logs every event and forwards it to whatever
     * clientListener holds at that moment, so setClientListener works before or after creation.
     */
    private void initClient() {
        try {
            client = RtmClient.createInstance(ResourceUtils.getContext(), ResourceUtils.getContext().getString(R.string.agora_app_id), new RtmClientListener() {

                @Override
                public void onConnectionStateChanged(int i, int i1) {
                    Logger.i(TAG, "Connection state changes to " + i + " reason: " + i1);
                    // Each forward is guarded because clientListener may never be set, and logout
                    // sets it back to null.
                    if (clientListener != null) {
                        clientListener.onConnectionStateChanged(i, i1);
                    }
                }

                @Override
                public void onFileMessageReceivedFromPeer(RtmFileMessage rtmFileMessage, String s) {
                    Logger.i(TAG, "Message onFileMessageReceivedFromPeer ");
                    if (clientListener != null) {
                        clientListener.onFileMessageReceivedFromPeer(rtmFileMessage, s);
                    }
                }

                @Override
                public void onImageMessageReceivedFromPeer(RtmImageMessage rtmImageMessage, String s) {
                    Logger.i(TAG, "Message onImageMessageReceivedFromPeer ");
                    if (clientListener != null) {
                        clientListener.onImageMessageReceivedFromPeer(rtmImageMessage, s);
                    }
                }

                @Override
                public void onMediaDownloadingProgress(RtmMediaOperationProgress rtmMediaOperationProgress, long l) {
                    Logger.i(TAG, "Message onMediaDownloadingProgress ");
                    if (clientListener != null) {
                        clientListener.onMediaDownloadingProgress(rtmMediaOperationProgress, l);
                    }
                }

                @Override
                public void onMediaUploadingProgress(RtmMediaOperationProgress rtmMediaOperationProgress, long l) {
                    Logger.i(TAG, "Message onMediaUploadingProgress ");

                    if (clientListener != null) {
                        clientListener.onMediaUploadingProgress(rtmMediaOperationProgress, l);
                    }
                }

                @Override
                public void onMessageReceived(RtmMessage rtmMessage, String s) {
                    Logger.i(TAG, "Message received  from " + s + rtmMessage.getText());
                    if (clientListener != null) {
                        clientListener.onMessageReceived(rtmMessage, s);
                    }
                }

                @Override
                public void onPeersOnlineStatusChanged(Map<String, Integer> map) {
                    Logger.i(TAG, "Message onPeersOnlineStatusChanged ");
                    if (clientListener != null) {
                        clientListener.onPeersOnlineStatusChanged(map);
                    }
                }

                @Override
                public void onTokenExpired() {
                    Logger.i(TAG, "Message onTokenExpired ");
                    if (clientListener != null) {
                        clientListener.onTokenExpired();
                    }
                }
            });
        } catch (Exception e) {
            // Any creation failure becomes an unchecked exception, so login propagates it instead
            // of going on with a null client.
            Logger.i(TAG, "RTM SDK init fatal error!");
            throw new RuntimeException("You need to check the RTM init process.");
        }
    }

    /**
     * Does nothing, and never calls the callback, when createChannel has not produced a channel.
     */
    public void joinChannel(ResultCallback callback) {
        if (channel != null) {
            joinCallback = callback;
            channel.join(new ResultCallback<Void>() {
                @Override
                public void onSuccess(Void aVoid) {
                    Logger.i(TAG, "Successfully joins the channel!");
                    if (joinCallback != null) {
                        joinCallback.onSuccess(aVoid);
                    }
                }

                @Override
                public void onFailure(ErrorInfo errorInfo) {
                    Logger.i(TAG, "join channel failure! errorCode = " + errorInfo.getErrorCode());
                    if (joinCallback != null) {
                        joinCallback.onFailure(errorInfo);
                    }
                }
            });
        }
    }

    /**
     * Only leaves; the channel object is kept and can be joined again, and it is released by
     * createChannel or release.
     */
    public void leaveChannel() {
        if (channel != null) {
            channel.leave(null);
        }
    }

    /**
     * The client is created lazily here, so every other method that needs a client depends on a
     * login having been started first.
     */
    public void login(String token, String account, ResultCallback callback) {
        if (client == null) {
            initClient();
        }

        // initClient either sets client or throws, so this check only guards the case where
        // creation returned null.
        if (client != null) {
            //start new login
            loginCallback = callback;
            client.login(token, account, new ResultCallback<Void>() {
                @Override
                public void onSuccess(Void nullAvoid) {
                    loggedIn = true;
                    Logger.i(TAG, "RTM SDK login success!");
                    if (loginCallback != null) {
                        loginCallback.onSuccess(nullAvoid);
                    }
                }

                @Override
                public void onFailure(ErrorInfo errorInfo) {
                    loggedIn = false;
                    Logger.i(TAG, "RTM SDK login failure!");
                    if (loginCallback != null) {
                        loginCallback.onFailure(errorInfo);
                    }
                }
            });
        }
    }

    /**
     * Clearing the listeners and joinCallback stops later events from reaching callers, while the
     * client stays so the next login reuses it without initClient. Any exception from logout is
     * printed and swallowed.
     */
    public void logout() {
        try {
            if (client != null) {
                client.logout(null);
            }
            clientListener = null;
            channelListener = null;
            joinCallback = null;
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Releases the channel and the client and clears both fields, so joinChannel and the send
     * methods skip their work afterwards.
     */
    public void release() {
        // The channel is released before the client because it was created from that client.
        if (channel != null) {
            channel.release();
            channel = null;
        }
        if (client != null) {
            client.release();
        }
        client = null;
    }

    /**
     * Fire-and-forget: needs both client and channel or silently does nothing, and the send result
     * is only logged, never reported to the caller.
     */
    public void sendChannelMessage(String text) {
        if (client != null && channel != null) {
            RtmMessage message = client.createMessage();
            message.setText(text);

            SendMessageOptions sendOptions = new SendMessageOptions();
            sendOptions.enableHistoricalMessaging = false;//true可以添加到历史

            channel.sendMessage(message, sendOptions, new ResultCallback<Void>() {
                @Override
                public void onSuccess(Void aVoid) {
                    Logger.i(TAG, "Message sendChannelMessage onSuccess ");
                }

                @Override
                public void onFailure(ErrorInfo errorInfo) {
                    Logger.i(TAG, "Message sendChannelMessage onFailure :" + errorInfo.toString());
                }
            });
        }
    }

    /**
     * Same as sendChannelMessage, except the caller chooses whether the message is kept in channel
     * history.
     */
    public void sendChannelMessageWithHistory(String text, boolean history) {
        if (client != null && channel != null) {
            RtmMessage message = client.createMessage();
            message.setText(text);

            SendMessageOptions sendOptions = new SendMessageOptions();
            sendOptions.enableHistoricalMessaging = history;//true可以添加到历史

            channel.sendMessage(message, sendOptions, new ResultCallback<Void>() {
                @Override
                public void onSuccess(Void aVoid) {
                    Logger.i(TAG, "Message sendChannelMessage onSuccess ");
                }

                @Override
                public void onFailure(ErrorInfo errorInfo) {
                    Logger.i(TAG, "Message sendChannelMessage onFailure :" + errorInfo.toString());
                }
            });
        }
    }

    /**
     * Calling it before login reports failure through resultCallback.
     */
    public void sendPeerMessage(String userId, String str, ResultCallback resultCallback) {
        // Without a client the callback gets a not-initialized peer-message error right away, and
        // no message is created.
        if (client == null) {
            if (resultCallback != null) {
                resultCallback.onFailure(new ErrorInfo(RtmStatusCode.PeerMessageError.PEER_MESSAGE_ERR_NOT_INITIALIZED));
            }
            return;
        }
        RtmMessage message = client.createMessage();
        message.setText(str);

        // create a option instance for message
        SendMessageOptions options = new SendMessageOptions();
        // Offline messaging is turned off, so the SDK does not store the message for a peer who is
        // offline.
        options.enableOfflineMessaging = false;
        // Send message peer to peer
        client.sendMessageToPeer(userId, message, options, new ResultCallback<Void>() {
            @Override
            public void onSuccess(Void aVoid) {
                if (resultCallback != null) {
                    resultCallback.onSuccess(aVoid);
                }
            }

            @Override
            public void onFailure(ErrorInfo errorInfo) {
                if (resultCallback != null) {
                    resultCallback.onFailure(errorInfo);
                }
            }
        });
    }

    /**
     * Takes effect for the next client event, because the wrapper created in initClient reads this
     * field on every event.
     */
    public void setClientListener(RtmClientListener clientListener) {
        this.clientListener = clientListener;
    }

    /**
     * set or update user's attributes
     *
     * @param attrList list of user attributes
     */
    public void setLocalUserAttributes(List<RtmAttribute> attrList, ResultCallback resultCallback) {
        // Silently skipped without a client; resultCallback is not called in that case.
        if (client != null) {
            client.setLocalUserAttributes(attrList, resultCallback);
        }
    }

    /**
     * Requires a client from an earlier login; a null client throws here and is caught below,
     * returning null.
     */
    public RtmChannel createChannel(String channelName, RtmChannelListener listener) {
        try {
            // Stored before anything can fail, so the listener stays set even when creation
            // throws, and the wrapper below reads it on every channel event.
            channelListener = listener;
            // Leaves and releases any earlier channel before creating the new one.
            if (channel != null) {
                // Leaving and releasing the old channel first keeps at most one channel per
                // client; the field is nulled so a failure below cannot leave a released channel
                // in place.
                channel.leave(null);
                channel.release();
                channel = null;
            }
            // With a null client this throws a NullPointerException, which the RuntimeException
            // handler below catches.
            channel = client.createChannel(channelName, new RtmChannelListener() {
                @Override
                public void onAttributesUpdated(List<RtmChannelAttribute> list) {
                    // Each channel event is logged and then forwarded only when a channelListener
                    // is present, since logout clears it.
                    Logger.i(TAG, "mRtmChannelListener onAttributesUpdated ");
                    if (channelListener != null) {
                        channelListener.onAttributesUpdated(list);
                    }
                }

                @Override
                public void onFileMessageReceived(RtmFileMessage rtmFileMessage, RtmChannelMember rtmChannelMember) {
                    Logger.i(TAG, "mRtmChannelListener onFileMessageReceived ");
                    if (channelListener != null) {
                        channelListener.onFileMessageReceived(rtmFileMessage, rtmChannelMember);
                    }
                }

                @Override
                public void onImageMessageReceived(RtmImageMessage rtmImageMessage, RtmChannelMember rtmChannelMember) {
                    Logger.i(TAG, "mRtmChannelListener onImageMessageReceived ");
                    if (channelListener != null) {
                        channelListener.onImageMessageReceived(rtmImageMessage, rtmChannelMember);
                    }
                }

                @Override
                public void onMemberCountUpdated(int i) {
                    Logger.i(TAG, "mRtmChannelListener onMemberCountUpdated ");
                    if (channelListener != null) {
                        channelListener.onMemberCountUpdated(i);
                    }
                }

                @Override
                public void onMemberJoined(RtmChannelMember rtmChannelMember) {
                    Logger.i(TAG, "mRtmChannelListener onMemberJoined ");
                    if (channelListener != null) {
                        channelListener.onMemberJoined(rtmChannelMember);
                    }
                }

                @Override
                public void onMemberLeft(RtmChannelMember rtmChannelMember) {
                    Logger.i(TAG, "mRtmChannelListener onMemberLeft ");
                    if (channelListener != null) {
                        channelListener.onMemberLeft(rtmChannelMember);
                    }
                }

                @Override
                public void onMessageReceived(RtmMessage rtmMessage, RtmChannelMember rtmChannelMember) {
                    // Text and sender are read before forwarding, so a message whose fields are
                    // missing fails here before the listener sees it.
                    String msg = rtmMessage.getText();
                    String accountId = rtmChannelMember.getUserId();
                    Logger.i(TAG, "mRtmChannelListener onMessageReceived ");
                    if (channelListener != null) {
                        channelListener.onMessageReceived(rtmMessage, rtmChannelMember);
                    }
                }
            });
        } catch (RuntimeException e) {
            // At this point channel is null, because any earlier channel was cleared before
            // creation was tried.
            Logger.e(TAG, "Fails to create channel. Maybe the channel ID is invalid, or already in use. See the API Reference for more information.");
        } finally {
            // Returning from finally gives the caller the field in every case: the new channel on
            // success, or null when creation threw.
            return channel;
        }
    }
}
