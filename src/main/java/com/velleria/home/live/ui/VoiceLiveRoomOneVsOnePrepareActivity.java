/*
 * Shows the private 1v1 room before entry from the room passed in the intent: the host on seat 0
 * and an empty seat 1, drawn by the panel's table view. Any seat tap goes to enterRoom. enterRoom
 * asks the server either to open the room, when the signed-in user owns it, or to enter it. On
 * success startRoom hands the answer and the room to the private room screen and closes this one.
 * Errors from either call only show their message, and the user stays here to try again.
 */
package com.velleria.home.live.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;

import com.velleria.base.http.api.apibeans.LiveRoomEnterDataBean;
import com.velleria.base.http.api.apibeans.LiveRoomListBean;
import com.velleria.base.http.exception.ApiException;
import com.velleria.home.BaseAppCompactActivity;
import com.velleria.home.R;
import com.velleria.home.databinding.ActivityVoiceLive1v1PrepareChatRoomBinding;
import com.velleria.home.live.interfaces.CoreService;
import com.velleria.home.live.struct.Seat;
import com.velleria.home.live.struct.SeatUser;
import com.velleria.home.live.ui.views.VoiceLiveOneVsOnePrivateFakeTableView;

import java.util.ArrayList;
import java.util.List;

import app.api.request.LiveEnterRoomApi;
import app.api.request.LiveOpenRoomApi;
import app.prefs.UserSession;
import toast.ToastUtils;
import util.StringUtils;

/**
 * The private 1v1 room before it is entered: the consultant on seat 0 and a free seat. Taking the
 * free seat opens the room (owner) or enters it, then the private room screen starts with the
 * room ("voice_live_data") and what the server answered ("voice_live_data_me").
 * "has_fresh_right" tells whether the user still has a free coupon for this room.
 */
public class VoiceLiveRoomOneVsOnePrepareActivity extends BaseAppCompactActivity {

    public ActivityVoiceLive1v1PrepareChatRoomBinding binding;
    public LiveRoomListBean.ListBean roomInfo;
    public boolean hasFreshRight;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getSupportActionBar().hide();
        binding = ActivityVoiceLive1v1PrepareChatRoomBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        Bundle bundle = getIntent().getExtras();
        // Without the room there is nothing to show or enter, so the screen closes and returns
        // before any view is filled.
        roomInfo = bundle == null ? null : (LiveRoomListBean.ListBean) bundle.getParcelable("voice_live_data");
        if (roomInfo == null) {
            finish();
            return;
        }
        hasFreshRight = bundle.getBoolean("has_fresh_right", false);
        binding.hosterIcon.setAvator(roomInfo.getAvatorUrl(), false);
        binding.hosterName.setText(roomInfo.getUserName());
        binding.topicTv.setText(roomInfo.getTitle());
        // The tag icon is shown only when the room's user type is exactly 8 and is hidden for
        // every other value.
        binding.vTagIcon.setVisibility(roomInfo.getUserType() == 8 ? View.VISIBLE : View.GONE);
        List<Seat> seats = new ArrayList<>();
        // The host seat is built on the client from the room's own fields with the owner role, so
        // the panel can draw the host before any server call.
        Seat hostSeat = new Seat(0);
        hostSeat.setIndexAndStatus(0, 1);
        hostSeat.setUser(new SeatUser(roomInfo.getUserId(), roomInfo.getAgoraId(), roomInfo.getUserName(), "",
                roomInfo.getAvatorUrl(), 0, roomInfo.getUserType(), true, false, CoreService.Role.owner.getValue()));
        seats.add(hostSeat);
        // Seat 1 is left without a user; it is the seat a tap on the panel is meant to take.
        seats.add(new Seat(1));
        binding.hostPanel.setLiveRoomData(roomInfo);
        binding.hostPanel.setSeats(seats);
        // Both callbacks run enterRoom and ignore the seat and index they receive, so tapping or
        // selecting any seat does the same thing.
        binding.hostPanel.tableView.setSeatClick(new VoiceLiveOneVsOnePrivateFakeTableView.OnSeatClickListener() {
            @Override
            public void onSeatClick() {
                enterRoom();
            }

            @Override
            public void onSeatSelected(Seat targetSeat, int newSeatIndex) {
                enterRoom();
            }
        });
        binding.exitButtonLayout.setOnClickListener(v -> finish());
    }

    private void enterRoom() {
        // The room's owner id is compared with the signed-in user's id. A match uses the open call
        // and any other user uses the enter call, with three empty strings for its extra
        // parameters.
        if (StringUtils.isEqual(roomInfo.getUserId(), UserSession.getInstance().getUserId())) {
            LiveOpenRoomApi.openRoom(roomInfo.getRoomId(), new LiveOpenRoomApi.LiveOpenRoomCallback() {
                @Override
                public void onError(ApiException e) {
                    // On failure only the error message is shown; the screen stays open so the
                    // seat can be tapped again.
                    ToastUtils.show(e.getMessage());
                }

                @Override
                public void onSuccess(LiveRoomEnterDataBean data) {
                    startRoom(data);
                }
            });
        } else {
            LiveEnterRoomApi.enterLiveRoom(roomInfo.getRoomId(), "", "", "", new LiveEnterRoomApi.LiveEnterRoomCallback() {
                @Override
                public void onError(ApiException e) {
                    ToastUtils.show(e.getMessage());
                }

                @Override
                public void onSuccess(LiveRoomEnterDataBean data) {
                    startRoom(data);
                }
            });
        }
    }

    private void startRoom(LiveRoomEnterDataBean data) {
        Intent intent = new Intent(this, VoiceLiveRoomOneVsOnePrivateActivity.class);
        Bundle bundle = new Bundle();
        // The private room screen reads the server answer under "voice_live_data_me" and the room
        // under "voice_live_data"; both extras are required there.
        bundle.putParcelable("voice_live_data_me", data);
        bundle.putParcelable("voice_live_data", roomInfo);
        intent.putExtras(bundle);
        startActivity(intent);
        overridePendingTransition(R.anim.tb_slide_in_from_right, R.anim.tb_activity_left_out);
        // Closing this screen after the start means going back from the private room skips the
        // prepare step.
        finish();
    }
}
