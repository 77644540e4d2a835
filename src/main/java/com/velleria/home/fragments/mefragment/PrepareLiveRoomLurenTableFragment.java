/*
 * Lets the user enter a topic title for a multi-voice live room, then either opens the room or
 * saves the setting. setRoomData may supply existing room data, and lazyInit uses it to prefill
 * the title; lazyInit also registers with EventBus, which onDestroyView undoes. Tapping create
 * sends the title to LiveRoomPrepareApi. A reply with a room id leads to LiveOpenRoomApi and then
 * VoiceLiveRoomActivity. A reply without one posts RoomExitEvent, marks the room as saved and
 * closes the host activity. confirmExit uses roomCreated and the input text to decide whether
 * leaving needs a confirmation dialog.
 */
package com.velleria.home.fragments.mefragment;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.emoji.widget.EmojiEditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.we4.whisper.ui.dialog.MAlertDialog;
import com.velleria.androidxlazyload.LazyFragment;
import com.velleria.base.http.api.apibeans.LiveQueryMyRoomBean;
import com.velleria.base.http.api.apibeans.LiveRoomEnterDataBean;
import com.velleria.base.http.api.apibeans.LiveRoomListBean;
import com.velleria.base.http.exception.ApiException;
import com.velleria.home.R;
import com.velleria.home.R;
import com.velleria.home.live.ui.VoiceLiveRoomActivity;

import util.KeyboardUtils;
import util.Logger;
import util.StringUtils;

import event.BaseEvent;
import event.RoomExitEvent;

import java.util.concurrent.atomic.AtomicBoolean;

import toast.ToastUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import app.api.request.LiveOpenRoomApi;
import app.api.request.LiveRoomPrepareApi;

public class PrepareLiveRoomLurenTableFragment extends LazyFragment {
    public Unbinder unbinder;
    public View rootView;

    @BindView(R.id.create_room)
    public TextView mCreateRoomTv;
    @BindView(R.id.input_edit_text)
    public EmojiEditText mInputEv;
    @BindView(R.id.input_edit_layout)
    public FrameLayout mInputOuterLayout;
    @BindView(R.id.count_tips)
    public TextView mCountTipsTv;

    /**
     * Room data from setRoomData; only the title of its first list entry is read, to prefill the
     * input, and null means no prefill.
     */
    public LiveQueryMyRoomBean.DataBean roomData;
    /**
     * Becomes true once the prepare call succeeds without a room id; from then on confirmExit
     * finishes the activity without asking.
     */
    public AtomicBoolean roomCreated = new AtomicBoolean(false);


    public static PrepareLiveRoomLurenTableFragment newInstance() {
        return new PrepareLiveRoomLurenTableFragment();
    }

    /**
     * Prefills only when the first room entry exists and has a non-empty title, putting the cursor
     * at the end and setting the counter by hand; a 12-character title shows 12/30字.
     */
    private void fillInputFromRoom() {
        if (roomData != null && roomData.getList() != null && roomData.getList().size() > 0 && roomData.getList().get(0) != null && StringUtils.isNotEmpty(roomData.getList().get(0).getTitle())) {
            mInputEv.setText(roomData.getList().get(0).getTitle());
            mInputEv.setSelection(roomData.getList().get(0).getTitle().length());
            mCountTipsTv.setText(String.format("%s/30字", roomData.getList().get(0).getTitle().length()));
        }
        // The watcher is attached after the prefill, so the setText above never reaches it, which
        // is why the counter is set explicitly there; every later edit refreshes the counter with
        // the new length.
        mInputEv.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                mCountTipsTv.setText(String.format("%s/30字", s.length()));
            }
        });
    }

    @OnClick(R.id.create_room)
    public void creatOneLiveRoom() {
        // The title is read at click time; an empty title only shows a toast and no request is
        // sent.
        String title = mInputEv.getEditableText().toString();
        if (StringUtils.isEmpty(title)) {
            ToastUtils.show("输入话题内容为空");
            return;
        }
        // Apart from the title, the arguments are fixed for this screen: room type
        // MULTI_VOICE_LIVE, the count 6, POINT, and both flags false.
        LiveRoomPrepareApi.prepareRoom(
                null,
                title,
                null,
                "MULTI_VOICE_LIVE",
                "",
                "",
                6,
                "POINT",
                false,
                false,
                new LiveRoomPrepareApi.Callback() {
                    @Override
                    public void onError(ApiException e) {
                        ToastUtils.show(e.getMessage());
                    }

                    @Override
                    public void onSuccess(LiveRoomListBean.ListBean room) {
                        // A room with a non-empty id is opened at once; anything else, including a
                        // null room, is handled as a saved setting.
                        if (room != null && StringUtils.isNotEmpty(room.getRoomId())) {
                            LiveOpenRoomApi.openRoom(room.getRoomId(), new LiveOpenRoomApi.LiveOpenRoomCallback() {
                                @Override
                                public void onError(ApiException e) {
                                    ToastUtils.show(e.getMessage());
                                }

                                @Override
                                public void onSuccess(LiveRoomEnterDataBean bean) {
                                    // The reply arrives asynchronously, so the fragment may have
                                    // lost its activity by then; without one there is nothing to
                                    // start or finish.
                                    if (getActivity() == null) {
                                        return;
                                    }
                                    Intent intent = new Intent(getActivity(), VoiceLiveRoomActivity.class);
                                    Logger.log("LiveRoomPrepareRequest result:" + room.toString());
                                    Bundle bundle = new Bundle();
                                    // VoiceLiveRoomActivity receives the open-room reply under
                                    // voice_live_data_me and the prepared room under
                                    // voice_live_data.
                                    bundle.putParcelable("voice_live_data_me", bean);
                                    bundle.putParcelable("voice_live_data", room);
                                    intent.putExtras(bundle);
                                    getActivity().startActivity(intent);
                                    // The host activity finishes after the slide transition is
                                    // set, so it is no longer on the back stack behind the live
                                    // room.
                                    getActivity().overridePendingTransition(R.anim.tb_slide_in_from_right, R.anim.tb_activity_left_out);
                                    getActivity().finish();
                                }
                            });
                        } else {
                            // Posts RoomExitEvent, then sets roomCreated before confirmExit so
                            // that call finishes the activity directly instead of showing the
                            // dialog.
                            EventBus.getDefault().post(new RoomExitEvent());
                            // 标记房间可关闭
                            roomCreated.set(true);
                            ToastUtils.show("设置成功");
                            confirmExit();

                        }
                    }
                });
    }


    /**
     * Uses the bound views and roomData, so onCreateView must have run and setRoomData must come
     * first for a prefill to happen.
     */
    @Override
    public void lazyInit() {
        fillInputFromRoom();
        EventBus.getDefault().register(this);
    }

    /**
     * Leaves at once when a room was saved or the input is empty; otherwise it shows a confirm
     * dialog, and only its confirm button finishes the activity.
     */
    public void confirmExit() {
        if (roomCreated.get() || StringUtils.isEmpty(mInputEv.getEditableText().toString())) {
            if (getActivity() != null) {
                getActivity().finish();
            }
            return;
        }
        MAlertDialog.createConfirmDialog(getActivity(), "尚未保存成功, 确定要离开吗?",
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        getActivity().finish();
                    }
                }).show();
    }

    /**
     * Public entry that only delegates to confirmExit.
     */
    public void requestExit() {
        confirmExit();
    }


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.find_me_luren_live_prepare_fragment, container, false);
        // The Unbinder is kept so onDestroyView can clear the bound views and their click
        // listeners.
        unbinder = ButterKnife.bind(this, rootView);


        return rootView;
    }

    @Override
    public void onDestroyView() {
        // Pairs with the register call in lazyInit.
        EventBus.getDefault().unregister(this);
        if (unbinder != null) {
            unbinder.unbind();
        }
        super.onDestroyView();
    }

    @Override
    public void onResume() {
        super.onResume();

    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(BaseEvent event) {

    }

    /**
     * Must be called before lazyInit to prefill the title; a later call only changes the field.
     */
    public void setRoomData(LiveQueryMyRoomBean.DataBean room) {
        roomData = room;
    }

    /**
     * A tap anywhere on the frame around the input focuses the edit text and opens the soft
     * keyboard.
     */
    @OnClick(R.id.input_edit_layout)
    public void supportOuterLaunchEdit() {
        if (mInputEv != null) {
            mInputEv.requestFocus();
            KeyboardUtils.showSoftInput(mInputEv);
        }
    }
}
