/*
 * Starts voice live rooms. A join request is refused when a floating room window is showing or an
 * RTC engine already exists. Otherwise it picks a path by whether the current user owns the room
 * and whether it is a secret one-to-one room. Secret one-to-one rooms go through openOneVsOneRoom.
 * Other rooms are opened directly by their owner, or for anyone else go through an audience-info
 * query whose callback may show an identity dialog before calling back into forwardEnterRoom.
 * Successful paths end by starting a room or prepare screen on the activity AppContext reports as
 * current.
 */
package app.chat.message2;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.velleria.base.http.api.apibeans.LiveQueryAudienceInfoBean;
import com.velleria.base.http.api.apibeans.LiveRoomEnterDataBean;
import com.velleria.base.http.api.apibeans.LiveRoomListBean;
import com.velleria.base.http.exception.ApiException;
import com.velleria.home.R;
import com.velleria.home.live.ui.VoiceLiveFloatWinfowServices;
import com.velleria.home.live.ui.VoiceLiveRoomActivity;
import com.velleria.home.live.ui.VoiceLiveRoomOneVsOneActivity;
import com.velleria.home.live.ui.VoiceLiveRoomOneVsOnePrepareActivity;
import com.velleria.home.live.ui.VoiceLiveRoomOneVsOnePrivateActivity;

import app.api.request.LiveEnterRoomApi;
import app.api.request.LiveOpenRoomApi;
import app.api.request.LiveQueryAudienceInfoApi;
import app.api.request.LiveRoomInfoApi;
import app.prefs.UserSession;
import app.rtc.RtcManager;

import util.AppContext;
import util.StringUtils;

import toast.ToastUtils;

public class VoiceLiveRoomLauncher {
    /**
     * Holds the launcher created by getInstance; it stays null until the first call.
     */
    public static VoiceLiveRoomLauncher instance;

    // Used by the query callbacks and dialog listeners to enter a room with the chosen options.
    public static void forwardEnterRoom(VoiceLiveRoomLauncher launcher, LiveRoomListBean.ListBean roomInfo,
            String password, String isEnterAudience, String inviteCode) {
        // Routes to the private openRoomActivity so the callbacks and listeners can reach it; the
        // launcher argument must not be null.
        launcher.openRoomActivity(roomInfo, password, isEnterAudience, inviteCode);
    }

    /**
     * Handles secret one-to-one rooms by first asking the server for the user's audience info. It
     * picks the private room screen when the user is already in the room and the prepare screen
     * otherwise. A null audience result or a failed query leaves the user where they are, apart
     * from the error toast.
     */
    private  void openOneVsOneRoom(final boolean isOwner, final LiveRoomListBean.ListBean roomInfo){
        LiveQueryAudienceInfoApi.queryAudienceInfo(roomInfo.getRoomId(), new LiveQueryAudienceInfoApi.Callback() {
            @Override
            public void onError(ApiException t) {
                if(t != null) {
                    ToastUtils.show(t.getMessage());
                }
            }

            @Override
            public void onSuccess(LiveQueryAudienceInfoBean.DataBean audienceInfo) {
                // Already in the room: the owner reopens it and others re-enter with empty
                // password, audience flag and invite code. Both then land on the private
                // one-to-one screen, with the server response under voice_live_data_me and the
                // room under voice_live_data.
                if(audienceInfo != null && audienceInfo.isInRoomAlready()) {
                    if(isOwner) {
                        LiveOpenRoomApi.openRoom(roomInfo.getRoomId(), new LiveOpenRoomApi.LiveOpenRoomCallback() {
                            @Override
                            public void onError(ApiException t) {
                                ToastUtils.show(t.getMessage());
                            }

                            @Override
                            public void onSuccess(LiveRoomEnterDataBean t) {
                                Intent intent = new Intent(AppContext.getInstance().getCurrentActivity(), VoiceLiveRoomOneVsOnePrivateActivity.class);

                                Bundle bundle = new Bundle();
                                bundle.putParcelable("voice_live_data_me", t);
                                bundle.putParcelable("voice_live_data", roomInfo);
                                intent.putExtras(bundle);
                                AppContext.getInstance().getCurrentActivity().startActivity(intent);
                                AppContext.getInstance().getCurrentActivity().overridePendingTransition(R.anim.tb_slide_in_from_right, R.anim.tb_activity_left_out);
                            }
                        });
                    } else {
                        LiveEnterRoomApi.enterLiveRoom(roomInfo.getRoomId(), "", "", "", new LiveEnterRoomApi.LiveEnterRoomCallback
                                () {
                            @Override
                            public void onError(ApiException t) {
                                ToastUtils.show(t.getMessage());
                            }

                            @Override
                            public void onSuccess(LiveRoomEnterDataBean t) {
                                Intent intent = new Intent(AppContext.getInstance().getCurrentActivity(), VoiceLiveRoomOneVsOnePrivateActivity.class);

                                Bundle bundle = new Bundle();
                                bundle.putParcelable("voice_live_data_me", t);
                                bundle.putParcelable("voice_live_data", roomInfo);
                                intent.putExtras(bundle);
                                AppContext.getInstance().getCurrentActivity().startActivity(intent);
                                AppContext.getInstance().getCurrentActivity().overridePendingTransition(R.anim.tb_slide_in_from_right, R.anim.tb_activity_left_out);
                            }
                        });
                    }

                } else if(audienceInfo != null && !audienceInfo.isInRoomAlready()) {
                    // Not yet in the room: a non-owner fetches fresh room info and hands that bean
                    // to the prepare screen, while the owner below reuses the bean passed in. In
                    // both cases has_fresh_right carries the coupon flag from the audience query.
                    if(!isOwner) {
                        LiveRoomInfoApi.queryRoomInfo(roomInfo.getRoomId(), new LiveRoomInfoApi.RoomInfoCallback() {
                            @Override
                            public void onError(ApiException t) {
                                if(t != null) {
                                    ToastUtils.show(t.getMessage());
                                }
                            }

                            @Override
                            public void onSuccess(LiveRoomListBean.ListBean t) {
                                // A null room info from the server opens nothing and shows no
                                // toast.
                                if(t != null) {
                                    Intent intent = new Intent(AppContext.getInstance().getCurrentActivity(), VoiceLiveRoomOneVsOnePrepareActivity.class);

                                    Bundle bundle = new Bundle();
                                    bundle.putParcelable("voice_live_data", t);
                                    bundle.putBoolean("has_fresh_right", audienceInfo.isCouponAvaible());
                                    intent.putExtras(bundle);
                                    AppContext.getInstance().getCurrentActivity().startActivity(intent);
                                }
                            }
                        });

                    } else {
                        Intent intent = new Intent(AppContext.getInstance().getCurrentActivity(), VoiceLiveRoomOneVsOnePrepareActivity.class);

                        Bundle bundle = new Bundle();
                        bundle.putParcelable("voice_live_data", roomInfo);
                        bundle.putBoolean("has_fresh_right", audienceInfo.isCouponAvaible());
                        intent.putExtras(bundle);
                        AppContext.getInstance().getCurrentActivity().startActivity(intent);
                    }
                }
            }
        });
    }

    /**
     * Enters a room once the user's options are known, returning silently when roomInfo is null or
     * its room id is empty. The owner, matched by user id against the session, opens the room and
     * the password, audience flag and invite code are ignored. Anyone else enters with them.
     */
    private void openRoomActivity(final LiveRoomListBean.ListBean roomInfo, String password, String
            isEnterAudience, String inviteCode) {
        if(roomInfo != null && StringUtils.isNotEmpty(roomInfo.getRoomId())) {
            if (StringUtils.isEqual(roomInfo.getUserId(), UserSession.getInstance().getUserId())) {
                LiveOpenRoomApi.openRoom(roomInfo.getRoomId(), new LiveOpenRoomApi.LiveOpenRoomCallback() {
                    @Override
                    public void onError(ApiException t) {
                        ToastUtils.show(t.getMessage());
                    }

                    @Override
                    public void onSuccess(LiveRoomEnterDataBean t) {
                        // Screen choice: ONE_TO_ONE uses the one-to-one activity, while
                        // MULTI_VOICE_LIVE and any other type fall back to VoiceLiveRoomActivity.
                        Class<?> clazz = VoiceLiveRoomActivity.class;
                        if(StringUtils.isEqual("MULTI_VOICE_LIVE", roomInfo.getRoomType())) {
                            clazz = VoiceLiveRoomActivity.class;
                        } else if (StringUtils.isEqual("ONE_TO_ONE", roomInfo.getRoomType())) {
                            clazz = VoiceLiveRoomOneVsOneActivity.class;
                        }
                        Intent intent = new Intent(AppContext.getInstance().getCurrentActivity(), clazz);

                        Bundle bundle = new Bundle();
                        bundle.putParcelable("voice_live_data_me", t);
                        bundle.putParcelable("voice_live_data", roomInfo);
                        intent.putExtras(bundle);
                        // The slide transition is applied to the current activity right after the
                        // room screen is started.
                        AppContext.getInstance().getCurrentActivity().startActivity(intent);
                        AppContext.getInstance().getCurrentActivity().overridePendingTransition(R.anim.tb_slide_in_from_right, R.anim.tb_activity_left_out);
                    }
                });
            } else {
                // Non-owner entry passes the options through unchanged. From joinRoom or a dialog
                // cancel they are all empty strings; from a dialog confirm they hold the typed
                // password, audience flag and promo code id.
                LiveEnterRoomApi.enterLiveRoom(roomInfo.getRoomId(), password, isEnterAudience,
                        inviteCode, new LiveEnterRoomApi.LiveEnterRoomCallback() {
                            @Override
                            public void onError(ApiException t) {
                                ToastUtils.show(t.getMessage());
                            }

                            @Override
                            public void onSuccess(LiveRoomEnterDataBean t) {
                                Class<?> clazz = VoiceLiveRoomActivity.class;
                                if(StringUtils.isEqual("MULTI_VOICE_LIVE", roomInfo.getRoomType())) {
                                    clazz = VoiceLiveRoomActivity.class;
                                } else if (StringUtils.isEqual("ONE_TO_ONE", roomInfo.getRoomType())) {
                                    clazz = VoiceLiveRoomOneVsOneActivity.class;
                                }
                                Intent intent = new Intent(AppContext.getInstance().getCurrentActivity(), clazz);

                                Bundle bundle = new Bundle();
                                bundle.putParcelable("voice_live_data_me", t);
                                bundle.putParcelable("voice_live_data", roomInfo);
                                intent.putExtras(bundle);
                                AppContext.getInstance().getCurrentActivity().startActivity(intent);
                                AppContext.getInstance().getCurrentActivity().overridePendingTransition(R.anim.tb_slide_in_from_right, R.anim.tb_activity_left_out);
                        }
                    });
            }
        }
    }

    /**
     * Creates the launcher on the first call under a class lock and checks again inside the lock,
     * so two threads racing past the first check do not create two. Later calls return the stored
     * object.
     */
    public static VoiceLiveRoomLauncher getInstance() {
        if(instance == null) {
            synchronized (VoiceLiveRoomLauncher.class) {
                if(instance == null) {
                    instance = new VoiceLiveRoomLauncher();
                }
            }
        }
        return instance;
    }

    /**
     * Entry point for joining a room. Example: a non-secret ONE_TO_ONE room owned by someone else
     * goes to the audience query. RoomQueryCallback then enters directly or shows the identity
     * dialog, and a successful enter opens VoiceLiveRoomOneVsOneActivity.
     */
    public void joinRoom(final LiveRoomListBean.ListBean roomBean) {
        // Blocks a second join while a room is still live, either as a floating window or as an
        // existing RTC engine; the toast tells the user they are already in a chat room.
        if(VoiceLiveFloatWinfowServices.isFloatShowing || RtcManager.getInstance().getEngine() != null) {
            ToastUtils.show("您当前正在聊天室");
            return;
        }
        // Ownership is decided by comparing the room's user id with the logged-in user's id.
        if(StringUtils.isEqual(roomBean.getUserId(), UserSession.getInstance().getUserId())) {
            // Only rooms that are both ONE_TO_ONE and secret take the one-to-one path; the owner's
            // other rooms open at once without an audience query.
            if(roomBean != null && (StringUtils.isEqual("ONE_TO_ONE", roomBean.getRoomType()) && roomBean.isSecret())) {
                openOneVsOneRoom(true, roomBean);
            } else {
                openRoomActivity(roomBean, "", "", "");
            }
        } else {
            if(roomBean != null && (StringUtils.isEqual("ONE_TO_ONE", roomBean.getRoomType()) && roomBean.isSecret())) {
                openOneVsOneRoom(false, roomBean);
            } else {
                // Other users' regular rooms need the audience query first; its callback builds
                // the dialog on the activity that is current when the response arrives.
                LiveQueryAudienceInfoApi.queryAudienceInfo(roomBean.getRoomId(), new
                        RoomQueryCallback(this, roomBean));
            }
        }
    }

    /**
     * Makes the same decisions as joinRoom, except that the audience-query callback receives the
     * given activity and builds the identity dialog on it. The owner and secret one-to-one paths
     * still start screens from the current activity known to AppContext.
     */
    public void joinRoomFromActivity(final LiveRoomListBean.ListBean roomBean, Activity activity) {
        if(VoiceLiveFloatWinfowServices.isFloatShowing || RtcManager.getInstance().getEngine() != null) {
            ToastUtils.show("您当前正在聊天室");
            return;
        }
        if(StringUtils.isEqual(roomBean.getUserId(), UserSession.getInstance().getUserId())) {
            if(roomBean != null && (StringUtils.isEqual("ONE_TO_ONE", roomBean.getRoomType()) && roomBean.isSecret())) {
                openOneVsOneRoom(true, roomBean);
            } else {
                openRoomActivity(roomBean, "", "", "");
            }
        } else {
            if(roomBean != null && (StringUtils.isEqual("ONE_TO_ONE", roomBean.getRoomType()) && roomBean.isSecret())) {
                openOneVsOneRoom(false, roomBean);
            } else {
                LiveQueryAudienceInfoApi.queryAudienceInfo(roomBean.getRoomId(), new
                        ActivityRoomQueryCallback(this, roomBean, activity));
            }
        }
    }
}
