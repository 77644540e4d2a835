/*
 * Helpers shared by the room tests. They reset static singletons between tests and sign an account
 * in against the in-process backend. They create, open and enter rooms through the app's own
 * request classes, stand up a second RTM member in this process, find shown dialogs and wait for
 * asynchronous results. Each request helper stores its callback's answer in a one-element array
 * and then calls waitFor, which idles the main looper and sleeps briefly until the answer is there
 * or 15 s pass. API errors become AssertionErrors. The account last passed to login is the one
 * every later request acts as.
 */
package rooms;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.view.View;
import android.content.Intent;
import android.os.Looper;

import com.google.gson.Gson;
import com.velleria.base.http.api.apibeans.LiveRoomEnterDataBean;
import com.velleria.base.http.api.apibeans.LiveRoomListBean;
import com.velleria.base.http.api.apibeans.SocialLoginBean;
import com.velleria.base.http.exception.ApiException;
import com.velleria.home.live.struct.RtmMsg;
import com.velleria.home.live.ui.VoiceLiveFloatWinfowServices;
import com.velleria.home.live.ui.VoiceLiveRoomActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BooleanSupplier;

import app.api.request.LiveEnterRoomApi;
import app.api.request.LiveOpenRoomApi;
import app.api.request.LiveRoomPrepareApi;
import app.db.ChatDatabase;
import app.prefs.UserSession;
import app.rtc.RtcManager;
import app.rtc.RtmManager;
import backend.BackendServer;
import backend.BackendStore;
import butterknife.internal.DebouncingOnClickListener;
import io.agora.rtm.ErrorInfo;
import io.agora.rtm.ResultCallback;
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

/** Sign-in, rooms made through the app's requests, and the other side of a room over RTM. */
final class RoomsTestSupport {
    /**
     * Shared by Peer for RtmMsg text and by tests for command payloads such as SeatInfo.
     */
    static final Gson GSON = new Gson();

    private RoomsTestSupport() {
    }

    /**
     * Nulling the static instances makes the next getInstance build fresh ones, so nothing from an
     * earlier test's session, RTC or RTM state carries over.
     */
    static void reset() {
        UserSession.instance = null;
        RtcManager.instance = null;
        RtmManager.instance = null;
        VoiceLiveFloatWinfowServices.isFloatShowing = false;
        try {
            // ButterKnife's click gate is shared and opened again by a post to the main looper: a test
            // that ended right after a click (its looper queue dropped) leaves it shut for every later click
            Field gate = DebouncingOnClickListener.class.getDeclaredField("enabled");
            gate.setAccessible(true);
            // The field is static, hence the null target.
            gate.setBoolean(null, true);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        // Screens that need the microphone go on without a permission prompt.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
    }

    /**
     * Looks the account up by phone, issues it a token, and moves the backend's login data into
     * the app's bean by a JSON round trip between the two Gson instances.
     */
    static BackendStore.User login(String phone) {
        BackendStore.User u = BackendStore.userByPhone(phone);
        String token = BackendStore.issueToken(u);
        SocialLoginBean.DataBean bean = GSON.fromJson(BackendServer.GSON.toJson(u.loginData()), SocialLoginBean.DataBean.class);
        // A null instance makes getInstance start a new session instead of layering this login on
        // the previous account's.
        UserSession.instance = null;
        // a device holds one signed-in account: forget the login rows an earlier test left
        ChatDatabase.getInstance().getLoginStateRepository().deleteAll();
        UserSession.getInstance().onSocialLogin(phone, bean);
        UserSession.getInstance().setLoginUserId(token);
        UserSession.getInstance().setLoginSessionToken(u.wk);
        return u;
    }

    /** A room the signed-in user prepared and opened: [room, what openRoom answered]. */
    static Object[] prepareAndOpen(String title) {
        // The same as prepareAndOpen(title, false): no coupon.
        return prepareAndOpen(title, false);
    }

    /** A multi-seat room the signed-in user prepared, to open at openTime ("" for when its owner opens it). */
    static LiveRoomListBean.ListBean prepare(String title, boolean coupon, String openTime) {
        final LiveRoomListBean.ListBean[] out = new LiveRoomListBean.ListBean[1];
        // A six-seat multi-voice room priced in POINT; the seat count matches the six seats
        // startRoom waits for.
        LiveRoomPrepareApi.prepareRoom(null, title, null, "MULTI_VOICE_LIVE", openTime, "", 6, "POINT", coupon, false,
                new LiveRoomPrepareApi.Callback() {
                    @Override
                    public void onError(ApiException e) {
                        throw new AssertionError(e.getMessage());
                    }

                    @Override
                    public void onSuccess(LiveRoomListBean.ListBean room) {
                        out[0] = room;
                    }
                });
        waitFor("room prepared", () -> out[0] != null);
        return out[0];
    }

    /**
     * Prepares with openTime "" and opens right away, returning [room, open answer] from open.
     */
    static Object[] prepareAndOpen(String title, boolean coupon) {
        return open(prepare(title, coupon, ""));
    }

    /** A private 1v1 room the signed-in user prepared (as its prepare screen sends it) and opened: [room, what openRoom answered]. */
    static Object[] openPrivate(String title) {
        final LiveRoomListBean.ListBean[] room = new LiveRoomListBean.ListBean[1];
        // A two-seat ONE_TO_ONE room priced in CASH, with the last flag set, unlike prepare.
        LiveRoomPrepareApi.prepareRoom(null, title, "", "ONE_TO_ONE", "", "", 2, "CASH", false, true,
                new LiveRoomPrepareApi.Callback() {
                    @Override
                    public void onError(ApiException e) {
                        throw new AssertionError(e.getMessage());
                    }

                    @Override
                    public void onSuccess(LiveRoomListBean.ListBean r) {
                        room[0] = r;
                    }
                });
        waitFor("room prepared", () -> room[0] != null);
        return open(room[0]);
    }

    static Object[] open(LiveRoomListBean.ListBean room) {
        // Slot 0 holds the room and slot 1 the open answer; waiting on slot 1 tells when the
        // callback has run.
        final Object[] out = {room, null};
        LiveOpenRoomApi.openRoom(((LiveRoomListBean.ListBean) out[0]).getRoomId(), new LiveOpenRoomApi.LiveOpenRoomCallback() {
            @Override
            public void onError(ApiException e) {
                throw new AssertionError(e.getMessage());
            }

            @Override
            public void onSuccess(LiveRoomEnterDataBean bean) {
                out[1] = bean;
            }
        });
        waitFor("room opened", () -> out[1] != null);
        return out;
    }

    static LiveRoomEnterDataBean enter(LiveRoomListBean.ListBean room) {
        final LiveRoomEnterDataBean[] out = new LiveRoomEnterDataBean[1];
        // Only the room id is given; the other arguments are empty strings.
        LiveEnterRoomApi.enterLiveRoom(room.getRoomId(), "", "", "", new LiveEnterRoomApi.LiveEnterRoomCallback() {
            @Override
            public void onError(ApiException e) {
                throw new AssertionError(e.getMessage());
            }

            @Override
            public void onSuccess(LiveRoomEnterDataBean bean) {
                out[0] = bean;
            }
        });
        waitFor("room entered", () -> out[0] != null);
        return out[0];
    }

    /**
     * The intent for the multi-seat room screen, with the room and the entering account's data.
     */
    static Intent roomIntent(LiveRoomListBean.ListBean room, LiveRoomEnterDataBean me) {
        Intent i = new Intent(RuntimeEnvironment.getApplication(), VoiceLiveRoomActivity.class);
        i.putExtra(VoiceLiveRoomActivity.KEY_LIVE_DATA, room);
        i.putExtra(VoiceLiveRoomActivity.KEY_LIVE_DATA_ME, me);
        return i;
    }

    /** Starts the room screen and waits until its seats are drawn. */
    static VoiceLiveRoomActivity startRoom(Intent intent) {
        VoiceLiveRoomActivity a = Robolectric.buildActivity(VoiceLiveRoomActivity.class, intent).setup().get();
        // Six seats, as prepare makes, and at least two messages, the room notice and the entry
        // line, mean the screen has drawn its start state.
        waitFor("seats shown", () -> a.seats.size() == 6);
        waitFor("room notice and entry shown", () -> a.mMessageList.getAdapter().getItemCount() >= 2);
        return a;
    }

    /** Another member of the room, in this process, talking RTM as its app would. */
    static final class Peer {
        final RtmClient client;
        RtmChannel channel;
        /**
         * Messages from the channel and direct messages are kept apart; copy-on-write lists let
         * SDK callbacks add while gotCmd iterates on the test thread.
         */
        final List<RtmMsg> channelMessages = new CopyOnWriteArrayList<>();
        final List<RtmMsg> peerMessages = new CopyOnWriteArrayList<>();

        Peer(String agoraId, String channelId) throws Exception {
            client = RtmClient.createInstance(RuntimeEnvironment.getApplication(), "peer", new RtmClientListener() {
                public void onConnectionStateChanged(int state, int reason) {
                }

                public void onMessageReceived(RtmMessage m, String from) {
                    peerMessages.add(GSON.fromJson(m.getText(), RtmMsg.class));
                }

                public void onTokenExpired() {
                }

                public void onPeersOnlineStatusChanged(java.util.Map<String, Integer> map) {
                }

                public void onImageMessageReceivedFromPeer(RtmImageMessage m, String s) {
                }

                public void onFileMessageReceivedFromPeer(RtmFileMessage m, String s) {
                }

                public void onMediaUploadingProgress(RtmMediaOperationProgress p, long l) {
                }

                public void onMediaDownloadingProgress(RtmMediaOperationProgress p, long l) {
                }
            });
            final boolean[] in = new boolean[1];
            // The channel is created and joined only inside a successful login; failures are
            // ignored, so a failed login or join shows up as the waitFor below timing out.
            client.login("t", agoraId, new ResultCallback<Void>() {
                public void onSuccess(Void v) {
                    channel = client.createChannel(channelId, new RtmChannelListener() {
                        public void onMemberCountUpdated(int i) {
                        }

                        public void onAttributesUpdated(List<RtmChannelAttribute> list) {
                        }

                        public void onMessageReceived(RtmMessage m, RtmChannelMember member) {
                            channelMessages.add(GSON.fromJson(m.getText(), RtmMsg.class));
                        }

                        public void onImageMessageReceived(RtmImageMessage m, RtmChannelMember member) {
                        }

                        public void onFileMessageReceived(RtmFileMessage m, RtmChannelMember member) {
                        }

                        public void onMemberJoined(RtmChannelMember member) {
                        }

                        public void onMemberLeft(RtmChannelMember member) {
                        }
                    });
                    channel.join(new ResultCallback<Void>() {
                        public void onSuccess(Void v) {
                            in[0] = true;
                        }

                        public void onFailure(ErrorInfo e) {
                        }
                    });
                }

                public void onFailure(ErrorInfo e) {
                }
            });
            waitFor("peer in the channel", () -> in[0]);
        }

        void sendToPeer(String agoraId, RtmMsg msg) {
            RtmMessage m = client.createMessage();
            m.setText(GSON.toJson(msg, RtmMsg.class));
            // The idle after sending lets the receiving screen's main-thread handling run before
            // the caller checks for it.
            client.sendMessageToPeer(agoraId, m, null, null);
            idle(200);
        }

        void sendToChannel(RtmMsg msg) {
            RtmMessage m = client.createMessage();
            m.setText(GSON.toJson(msg, RtmMsg.class));
            channel.sendMessage(m, null);
            idle(200);
        }

        /**
         * Matches only cmd_msg messages with that subtype; messages without content are skipped.
         */
        boolean gotCmd(List<RtmMsg> box, int subType) {
            for (RtmMsg m : box) {
                if (m.getContent() != null && "cmd_msg".equals(m.getType()) && m.getContent().getSubType() == subType) {
                    return true;
                }
            }
            return false;
        }

        void leave() {
            // Logout and release free this client so a later test's peer with the same agora id is
            // not in its way.
            client.logout(null);
            client.release();
            idle(100);
        }
    }

    /** The showing dialog of a type, or null: dialogs left by screens of earlier tests are of other types. */
    static <T extends Dialog> T shown(Class<T> type) {
        // Returns the first shown dialog of that type that is still showing, so dismissed ones are
        // passed over.
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (type.isInstance(d) && d.isShowing()) {
                return type.cast(d);
            }
        }
        return null;
    }

    static <T extends Dialog> T waitShown(Class<T> type) {
        waitFor(type.getSimpleName() + " shown", () -> shown(type) != null);
        // Looked up again after the wait, which returns the dialog that waitFor saw.
        return shown(type);
    }

    /** Clicks the view of a dialog that shows this text (a row of an action sheet). */
    static void clickText(Dialog d, String text) {
        ArrayList<View> found = new ArrayList<>();
        d.getWindow().getDecorView().findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        // Clicks the first match; a dialog without that text throws IndexOutOfBoundsException
        // rather than failing an assertion.
        found.get(0).performClick();
        idle(200);
    }

    static void waitFor(String what, BooleanSupplier done) {
        // 15 s of wall-clock time, not looper time, since the replies come from other threads.
        long end = System.currentTimeMillis() + 15000;
        while (!done.getAsBoolean()) {
            assertTrue("timed out waiting for " + what, System.currentTimeMillis() < end);
            idle(100);
            try {
                // The short sleep gives HTTP and RTM threads time to post their results to the
                // main looper before the next idle.
                Thread.sleep(20);
            } catch (InterruptedException e) {
                // Keeps the interrupt flag set for the caller instead of swallowing it.
                Thread.currentThread().interrupt();
            }
        }
    }

    static void idle(long millis) {
        // Advances the paused main looper's clock by millis and runs every task that falls due
        // within it.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }
}
