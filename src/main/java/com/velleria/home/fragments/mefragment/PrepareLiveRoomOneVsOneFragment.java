/*
 * Lets the user set a title, cover, mFreshManToggle state and private flag for a one-to-one live
 * room, then opens the room or saves the setting. lazyInit does all setup through initCoverList:
 * title prefill, counter, a network-gated create click, and a horizontal cover list built from
 * AppConfigManager's room background list. selectedCoverIndex and each CoverItem's selected flag
 * track the chosen cover, and a cover click posts LiveRoomEvent with its URL. A prepare reply with
 * a room id leads to LiveOpenRoomApi and a private or public one-to-one activity; otherwise
 * OneVsOneRoomSavedEvent is posted and the activity finishes.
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
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.emoji.widget.EmojiEditText;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.we4.whisper.ui.dialog.MAlertDialog;
import com.wj.tencent.qcloud.tim.tuikit.live.component.topbar.adapter.SpacesDecoration;
import com.velleria.androidxlazyload.LazyFragment;
import com.velleria.base.http.api.apibeans.LiveQueryMyRoomBean;
import com.velleria.base.http.api.apibeans.LiveRoomEnterDataBean;
import com.velleria.base.http.api.apibeans.LiveRoomListBean;
import com.velleria.base.http.exception.ApiException;
import com.velleria.base.ui.adapter.recyclerview.CommonAdapter;
import com.velleria.base.ui.adapter.recyclerview.MultiItemTypeAdapter;
import com.velleria.base.ui.adapter.recyclerview.base.ViewHolder;
import com.velleria.base.ui.adapter.recyclerview.wrapper.LoadMoreWrapper;
import com.velleria.base.ui.botton.WJToggleButton;
import com.velleria.home.R;
import com.velleria.home.R;
import com.velleria.home.live.ui.VoiceLiveRoomOneVsOneActivity;
import com.velleria.home.live.ui.VoiceLiveRoomOneVsOnePrivateActivity;
import com.velleria.home.views.ListLoadingMoreView;

import util.KeyboardUtils;
import util.Logger;
import dc.NetworkUtils;
import util.StringUtils;

import event.BaseEvent;
import ic.LiveRoomEvent;
import ic.OneVsOneRoomSavedEvent;

import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

import toast.ToastUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import app.api.request.LiveOpenRoomApi;
import app.api.request.LiveRoomPrepareApi;

import app.chat.AppConfigManager;

public class PrepareLiveRoomOneVsOneFragment extends LazyFragment {
    public Unbinder unbinder;
    public View rootView;

    @BindView(R.id.cover_list)
    public RecyclerView mCoverList;
    @BindView(R.id.create_room)
    public TextView mCreateRoomTv;
    @BindView(R.id.input_edit_text)
    public EmojiEditText mInputEv;
    @BindView(R.id.input_edit_layout)
    public FrameLayout mInputOuterLayout;
    @BindView(R.id.fresh_man_toggle)
    public WJToggleButton mFreshManToggle;
    @BindView(R.id.fresh_man_layout)
    public LinearLayout mFreshManLayout;
    @BindView(R.id.private_room_toggle)
    public WJToggleButton mPrivateRoomToggle;
    @BindView(R.id.count_tips)
    public TextView mCountTipsTv;
    /**
     * Adapter over coverItems; loadMoreWrapper wraps it, and the wrapper is what the RecyclerView
     * holds.
     */
    public CommonAdapter<CoverItem> coverAdapter;
    public LoadMoreWrapper loadMoreWrapper;
    public ListLoadingMoreView loadingMoreView;

    /**
     * Set by setRoomData; only the first entry's title is read, to prefill the input.
     */
    public LiveQueryMyRoomBean.DataBean roomData;

    /**
     * Position in coverItems of the highlighted cover; it starts at 0, item clicks update it, and
     * creatOneLiveRoom sends the URL found at it.
     */
    public int selectedCoverIndex = 0;
    /**
     * Covers built from config in initCoverList and passed to the adapter; item clicks change
     * their selected flags in place.
     */
    public ArrayList<CoverItem> coverItems = new ArrayList<>();
    /**
     * Set once the prepare call succeeds without a room id, so confirmExit then finishes without
     * asking.
     */
    public AtomicBoolean roomCreated = new AtomicBoolean(false);


    public static PrepareLiveRoomOneVsOneFragment newInstance() {
        return new PrepareLiveRoomOneVsOneFragment();
    }

    /**
     * Called from lazyInit and relies on the views being bound; it wires the input and the create
     * button, then builds the cover list and its adapter.
     */
    private void initCoverList() {
        if (roomData != null && roomData.getList() != null && roomData.getList().size() > 0 && roomData.getList().get(0) != null && StringUtils.isNotEmpty(roomData.getList().get(0).getTitle())) {
            mInputEv.setText(roomData.getList().get(0).getTitle());
            mInputEv.setSelection(roomData.getList().get(0).getTitle().length());
            mCountTipsTv.setText(String.format("%s/30字", roomData.getList().get(0).getTitle().length()));
        }
        // create_room has no @OnClick in this class, so its click is wired here; with no network
        // the tap does nothing.
        mCreateRoomTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NetworkUtils.isNetworkAvailable()) {
                    creatOneLiveRoom();
                }
            }
        });
        // Attached after the prefill, so only later edits reach it; each one shows the new length
        // against 30.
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


        // The list is hidden when config has no backgrounds or none with a URL. Null entries and
        // entries without a URL are skipped, and the item built from config index 0 starts
        // selected; with three valid entries, covers 0, 1 and 2 are added and only cover 0 is
        // highlighted.
        if (!(AppConfigManager.getInstance().getRoomBgList() != null && AppConfigManager.getInstance().getRoomBgList().size() > 0)) {
            mCoverList.setVisibility(View.GONE);
        } else {
            coverItems.clear();
            for (int i = 0; i < AppConfigManager.getInstance().getRoomBgList().size(); i++) {
                if (AppConfigManager.getInstance().getRoomBgList().get(i) != null && StringUtils.isNotEmpty(AppConfigManager.getInstance().getRoomBgList().get(i).getUrl())) {
                    coverItems.add(new CoverItem(AppConfigManager.getInstance().getRoomBgList().get(i).getUrl(), i == 0));
                }
            }
            if (coverItems.size() > 0) {
                mCoverList.setVisibility(View.VISIBLE);
            } else {
                mCoverList.setVisibility(View.GONE);
            }
        }

        // The layout manager, decoration and adapter are set even when the list is hidden.
        mCoverList.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.HORIZONTAL, false));
        mCoverList.addItemDecoration(new SpacesDecoration(getActivity(), 4, 1));

        // Each row loads its cover image and shows the selected_bg overlay only when that item is
        // marked selected.
        coverAdapter = new CommonAdapter<CoverItem>(getActivity(), R.layout.live_room_one_vs_one_cover_item, coverItems) {
            @Override
            public void convert(ViewHolder holder, CoverItem coverItem, int position) {
                if (coverItem != null) {
                    holder.setImageUrl(R.id.img_v, coverItem.url);
                    holder.setVisible(R.id.selected_bg, coverItem.selected);
                }
            }
        };

        coverAdapter.setOnItemClickListener(
                new MultiItemTypeAdapter.OnItemClickListener() {
                    @Override
                    public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                        return false;
                    }

                    @Override
                    public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {

                        // Clears the old highlight, then marks the clicked position, stores it and
                        // posts LiveRoomEvent with its URL; clicking cover 2 while cover 0 is
                        // selected leaves only cover 2 marked and selectedCoverIndex at 2.
                        if (coverItems != null && selectedCoverIndex < coverItems.size()) {

                            coverItems.get(selectedCoverIndex).selected = false;
                        }
                        if (coverItems != null && position < coverItems.size()) {
                            coverItems.get(position).selected = true;
                            selectedCoverIndex = position;
                            EventBus.getDefault().post(new LiveRoomEvent(coverItems.get(position).url));
                        }
                        // The wrapper is the adapter attached to the list, so it is the one
                        // notified; it is assigned below, before any click can arrive.
                        loadMoreWrapper.notifyDataSetChanged();
                    }
                }
        );
        // Load-more is disabled and its footer hidden, so the wrapper shows only the fixed cover
        // list.
        loadMoreWrapper = new LoadMoreWrapper(coverAdapter);
        loadingMoreView = new ListLoadingMoreView(getContext());
        loadMoreWrapper.setLoadMoreView(loadingMoreView);
        loadMoreWrapper.setLoadMoreEnabled(false);
        loadingMoreView.setContentVisible(false);
        mCoverList.setAdapter(loadMoreWrapper);
    }

    /**
     * Rejects an empty title with a toast, then sends the title, selected cover and both toggles
     * in one prepare request.
     */
    private void creatOneLiveRoom() {
        String title = mInputEv.getEditableText().toString();
        if (StringUtils.isEmpty(title)) {
            ToastUtils.show("输入话题内容为空");
            return;
        }

        String coverUrl = "";
        // The bounds check leaves coverUrl empty when there are no covers; with covers A and B and
        // index 1, the request carries B's URL.
        if (coverItems != null && selectedCoverIndex >= 0 && selectedCoverIndex < coverItems.size()) {
            coverUrl = coverItems.get(selectedCoverIndex).url;
        }
        // The private flag is read once and kept final, so the activity chosen later matches what
        // was sent even if the toggle changes during the call.
        final boolean privateRoom = mPrivateRoomToggle.isChecked();
        // Fixed for this screen: type ONE_TO_ONE, the count 2 and CASH, followed by
        // mFreshManToggle's state and the private flag.
        LiveRoomPrepareApi.prepareRoom(
                null,
                title,
                coverUrl,
                "ONE_TO_ONE",
                "",
                "",
                2,
                "CASH",
                mFreshManToggle.isChecked(),
                privateRoom,
                new LiveRoomPrepareApi.Callback() {
                    @Override
                    public void onError(ApiException e) {
                        ToastUtils.show(e.getMessage());
                    }

                    @Override
                    public void onSuccess(LiveRoomListBean.ListBean room) {
                        // A non-empty room id opens the room at once; a null room or an empty id
                        // is handled as a saved setting.
                        if (room != null && StringUtils.isNotEmpty(room.getRoomId())) {
                            LiveOpenRoomApi.openRoom(room.getRoomId(), new LiveOpenRoomApi.LiveOpenRoomCallback() {
                                @Override
                                public void onError(ApiException e) {
                                    ToastUtils.show(e.getMessage());
                                }

                                @Override
                                public void onSuccess(LiveRoomEnterDataBean bean) {
                                    // The reply is asynchronous, so the fragment may have lost its
                                    // activity; in that case nothing is started or finished.
                                    if (getActivity() == null) {
                                        return;
                                    }
                                    // Private rooms go to VoiceLiveRoomOneVsOnePrivateActivity and
                                    // others to VoiceLiveRoomOneVsOneActivity; both receive the
                                    // open-room reply under voice_live_data_me and the prepared
                                    // room under voice_live_data.
                                    if (privateRoom) {
                                        Intent intent = new Intent(getActivity(), VoiceLiveRoomOneVsOnePrivateActivity.class);
                                        Logger.log("LiveRoomPrepareRequest result:" + room.toString());
                                        Bundle bundle = new Bundle();
                                        bundle.putParcelable("voice_live_data_me", bean);
                                        bundle.putParcelable("voice_live_data", room);
                                        intent.putExtras(bundle);
                                        getActivity().startActivity(intent);
                                    } else {
                                        Intent intent = new Intent(getActivity(), VoiceLiveRoomOneVsOneActivity.class);
                                        Logger.log("LiveRoomPrepareRequest result:" + room.toString());
                                        Bundle bundle = new Bundle();
                                        bundle.putParcelable("voice_live_data_me", bean);
                                        bundle.putParcelable("voice_live_data", room);
                                        intent.putExtras(bundle);
                                        getActivity().startActivity(intent);
                                    }
                                    // The same transition and finish apply to both kinds of room.
                                    getActivity().overridePendingTransition(R.anim.tb_slide_in_from_right, R.anim.tb_activity_left_out);
                                    getActivity().finish();
                                }
                            });

                        } else {
                            // Posts OneVsOneRoomSavedEvent and sets roomCreated before
                            // confirmExit, so the activity finishes without the dialog.
                            EventBus.getDefault().post(new OneVsOneRoomSavedEvent());
                            // 标记房间可关闭
                            roomCreated.set(true);
                            ToastUtils.show("设置成功");
                            confirmExit();
                        }
                    }
                });
    }

    /**
     * setRoomData must be called before this for the prefill; the EventBus registration made here
     * is undone in onDestroyView.
     */
    @Override
    public void lazyInit() {
        initCoverList();
        EventBus.getDefault().register(this);
    }

    /**
     * Leaves at once when a room was saved or the input is empty; otherwise a confirm dialog asks
     * first, and only its confirm button finishes the activity.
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
        rootView = inflater.inflate(R.layout.find_me_1v1_live_prepare_fragment, container, false);
        // Kept so onDestroyView can clear the bound views and the input frame's click listener.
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
     * A tap on the frame around the input focuses the edit text and opens the soft keyboard.
     */
    @OnClick(R.id.input_edit_layout)
    public void supportOuterLaunchEdit() {
        if (mInputEv != null) {
            mInputEv.requestFocus();
            KeyboardUtils.showSoftInput(mInputEv);
        }
    }

    /**
     * Only takes effect if it runs before lazyInit, which reads the field once.
     */
    public void setRoomData(LiveQueryMyRoomBean.DataBean room) {
        roomData = room;
    }


    /**
     * One cover in the list: a background URL from config and whether it is the highlighted one;
     * item clicks change selected, and convert reads it to show the overlay.
     */
    public static class CoverItem {
        public String url;
        public boolean selected;

        public CoverItem(String url, boolean selected) {
            this.url = url;
            this.selected = selected;
        }
    }

}
