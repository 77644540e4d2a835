/*
 * Hosts the message tab: onCreateView inflates the layout, registers for EventBus events and binds
 * views, while the list, title bar and search listeners are only built once lazyInit runs and sets
 * the initialized flag that onResume checks. After that, each resume reloads conversations, syncs
 * the two notice entries and sends analytics, and events with codes 500/501 or 502/503 replace the
 * system or social notice entry after 300 ms and reload the list. Tapping a conversation routes by
 * its type to one of three list activities or to ChatActivity. For one-to-one chats it first
 * fetches the peer's nickname. A search bar opens a profile by the typed id, and the matching
 * button fetches a count before opening the match screen.
 */
package com.velleria.home.fragments.conversationfragment;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.tencent.imsdk.v2.V2TIMConversation;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMUserFullInfo;
import com.tencent.imsdk.v2.V2TIMValueCallback;
import com.wj.tencent.qcloud.tim.uikit.base.ITitleBarLayout;
import com.wj.tencent.qcloud.tim.uikit.component.TitleBarLayout;
import com.wj.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;
import com.wj.tencent.qcloud.tim.uikit.modules.conversation.ConversationLayout;
import com.wj.tencent.qcloud.tim.uikit.modules.conversation.ConversationListLayout;
import com.wj.tencent.qcloud.tim.uikit.modules.conversation.base.ConversationInfo;
import com.velleria.androidxlazyload.LazyFragment;
import com.velleria.base.http.api.apibeans.MatchMatchCountLastBean;
import com.velleria.home.R;
import com.velleria.home.R;
import com.velleria.home.chat.ChatActivity;
import com.velleria.home.fragments.homefragment.FindHomeApplyToMatchActivity;
import com.velleria.home.fragments.mefragment.MyUserProfileActivity;
import com.velleria.home.fragments.mefragment.OtherUserProfileActivity;

import utils.ActivityUtils;
import util.KeyboardUtils;
import dc.NetworkUtils;
import util.ResourceUtils;
import util.StringUtils;

import fa.InitManager;

import event.BaseEvent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import analytics.AnalyticsTracker;

import app.api.request.MatchCountLastRequest;

import app.prefs.UserSession;

/**
 * Depends on LazyFragment to call lazyInit; until then the bound views exist but have no listeners
 * or title content.
 */
public class FindConversationFragment extends LazyFragment {

    /**
     * These five fields are assigned by the generated binding when ButterKnife.bind runs in
     * onCreateView and set back to null by unbind, so they are usable only between those two
     * points.
     */
    @BindView(R.id.conversation_title_outer)
    public TitleBarLayout mTitleBarLayout;

    @BindView(R.id.conversation_layout)
    public ConversationLayout mConversationLayout;

    @BindView(R.id.search_outer)
    public FrameLayout mSearchOuter;

    @BindView(R.id.input_edit)
    public EditText mSearchEdit;

    @BindView(R.id.input_clear)
    public ImageView mEditClear;

    public View rootView;

    /**
     * Kept so onDestroyView can release the bindings; it stays null if onCreateView never ran,
     * which is why it is checked before use.
     */
    public Unbinder unbinder;

    /**
     * Every call through this factory runs InitManager's init again before constructing the
     * fragment.
     */
    public static FindConversationFragment newInstance() {

        InitManager.getInstance().init();
        return new FindConversationFragment();
    }

    /**
     * The no-argument Handler uses the looper of the thread that constructs the fragment, so the
     * delayed refreshes from onMessageEvent run on that thread.
     */
    public Handler handler = new Handler();

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
        Bundle savedInstanceState) {
        // attachToRoot is false because the fragment framework attaches the returned view to the
        // container itself.
        rootView = inflater.inflate(R.layout.find_conversation_fragment, container, false);

        // Paired with the unregister in onDestroyView; EventBus throws if the same subscriber is
        // registered twice, so a recreated view relies on that unregister having run.
        EventBus.getDefault().register(this);

        unbinder = ButterKnife.bind(this, rootView);

        return rootView;
    }

    /**
     * Builds the views first and only then sets initialized, so onResume cannot reload a layout
     * that has not been set up.
     */
    @Override
    public void lazyInit() {
        initViews();
        initialized = true;
    }

    @Override
    public void onDestroyView() {
        // Unregistering first stops new events; refreshes already posted to the handler may still
        // run after unbind clears mConversationLayout, which is why they check it for null.
        EventBus.getDefault().unregister(this);
        if (unbinder != null) {
            unbinder.unbind();
        }
        super.onDestroyView();
    }

    /**
     * Delivered on the main thread. Codes 502 and 503 rebuild the social notice entry, 500 and 501
     * the system notice entry, and every other code is ignored. Each match posts its refresh 300
     * ms later instead of applying it at once.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(BaseEvent event) {

        if (event.getCode() == 502 || event.getCode() == 503) {

            if (handler != null) {

                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {

                        // upgrade conversation layout
                        if (ActivityUtils.isAlive(getActivity())) {

                            // By the time the delayed task runs the activity may be gone or the
                            // view unbound, so both the activity and the layout are checked before
                            // use.
                            if (mConversationLayout != null) {

                                // A new SocialNoticeConversationInfo replaces the old entry before
                                // loadConversations, so the reloaded list is built with the fresh
                                // instance.
                                mConversationLayout.setSocialNoticeConversation(new SocialNoticeConversationInfo());
                                mConversationLayout.loadConversations();
                            }
                        }
                    }
                }, 300L);
            }
        } else if (event.getCode() == 500 || event.getCode() == 501) {

            if (handler != null) {

                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {

                        // upgrade conversation layout
                        if (ActivityUtils.isAlive(getActivity())) {

                            if (mConversationLayout != null) {

                                // Same pattern as the social branch, but replaces the system
                                // notice entry.
                                mConversationLayout.setSysNoticeConversation(new SysNoticeConversationInfo());
                                mConversationLayout.loadConversations();
                            }
                        }
                    }
                }, 300L);
            }
        }
    }

    /**
     * While initialized is false nothing happens here, because mConversationLayout has not been
     * set up yet. After lazyInit, every resume reloads the list, starts the web sync of both
     * notice entries and reports two analytics events.
     */
    @Override
    public void onResume() {

        super.onResume();

        if (initialized) {

            mConversationLayout.loadConversations();

            SysNoticeConversationInfo.syncWebApiForPerpare();
            SocialNoticeConversationInfo.syncWebApiForPerpare();

            // Each analytics call has its own try, so a failure in the first still lets the second
            // run and neither can interrupt the resume.
            try {

                Map<String, Object> params = new HashMap<>();
                params.put("im_action", "im_tab_click");

                AnalyticsTracker.getInstance().trackObjectEvent("im_event", params);
            } catch (Exception e) {

                e.printStackTrace();
            }

            try {
                AnalyticsTracker.getInstance().trackEvent("im_tab_click");
            } catch (Exception e) {

                e.printStackTrace();
            }
        }
    }

    /**
     * Set only in lazyInit and never reset in this class, so it stays true after onDestroyView.
     */
    public boolean initialized = false;

    private void initViews() {

        // Both notice entries are installed on the layout before initDefaultView is called.
        mConversationLayout.setSysNoticeConversation(new SysNoticeConversationInfo());
        mConversationLayout.setSocialNoticeConversation(new SocialNoticeConversationInfo());
        mConversationLayout.initDefaultView();

        mTitleBarLayout.setTitle("消息", ITitleBarLayout.POSITION.MIDDLE);

        // Unit 1 is TypedValue.COMPLEX_UNIT_SP, so the middle title is 20sp and the right title
        // 15sp.
        mTitleBarLayout.getMiddleTitle().setTextSize(1, 20.0f);
        mTitleBarLayout.getRightTitle().setTextSize(1, 15.0f);
        mTitleBarLayout.getRightTitle().setGravity(Gravity.RIGHT);
        mTitleBarLayout.getRightIcon().setVisibility(View.GONE);
        mTitleBarLayout.getRightTitle().setText("创建群聊");
        mTitleBarLayout.getRightTitle().setTextColor(ResourceUtils.getColor(R.color.wj_main_color));
        // A tap on the right group opens FindConversationGroupActionActivity with action 100 in
        // its extras, but only when the network is available; otherwise the tap does nothing.
        mTitleBarLayout.getRightGroup().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(NetworkUtils.isNetworkAvailable()) {

                    // open create group view
                    Intent intent = new Intent(getActivity(), FindConversationGroupActionActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putInt("action", 100);
                    intent.putExtras(bundle);
                    getActivity().startActivity(intent);
                }
            }
        });

        // set_up_title_layout_action
        mTitleBarLayout.getLeftGroup().setVisibility(View.INVISIBLE);

        // set up conversation event
        mConversationLayout.getConversationList().setOnItemClickListener(
                new ConversationListLayout.OnItemClickListener() {
            // Routes by getType: 3 opens the temp chat group list, 4 the system notice list, 5 the
            // social notice list, and any other type opens a chat. A null item is ignored.
            @Override
            public void onItemClick(View view, int position, ConversationInfo conversationInfo) {

                if (conversationInfo != null) {

                    if(conversationInfo.getType() == 3) {

                        openTempChatGroupList();

                    }else if (conversationInfo.getType() == 4) {

                        openSystemNoticeList();

                    }else if (conversationInfo.getType() == 5) {

                        openSocialNoticeList();

                    }else {

                        startChat(conversationInfo);
                    }
                }
            }

            // The null checks and the catch keep a delete against a torn-down layout or a bad
            // position from crashing the list callback.
            @Override
            public void onItemDelete(View view, int position, ConversationInfo conversationInfo) {

                try {
                    if (mConversationLayout != null) {
                        if (conversationInfo != null) {
                            mConversationLayout.deleteConversation(position, conversationInfo);
                        }
                    }
                }catch (Exception e) {

                    e.printStackTrace();
                }
            }

            // Left empty, so extra actions on an item have no effect here.
            @Override
            public void onItemExtraAction(View view, int position, ConversationInfo conversationInfo) {

            }
        });

        mConversationLayout.getConversationList().setOnItemLongClickListener(
                new ConversationListLayout.OnItemLongClickListener() {

                @Override
                public void onItemLongClick(View view, int position, ConversationInfo messageInfo) {

                    // only one-to-one conversations react to a long click
                    if(messageInfo.getType() == 1) {

                        onConversationLongClick(view, position, messageInfo);
                    }
                }
        });

        // On the IME search action the trimmed text is compared with the signed-in user's id: a
        // match opens MyUserProfileActivity through openOtherUserProfile, anything else opens
        // OtherUserProfileActivity with -1 as its last argument, and the search bar then closes.
        // Returning false leaves the editor's default handling in place.
        mSearchEdit.setOnEditorActionListener(new TextView.OnEditorActionListener() {

            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {

                 if(actionId == EditorInfo.IME_ACTION_SEARCH){

                     if (StringUtils.equals(UserSession.getInstance().getAvailableUserId(), mSearchEdit.getText().toString().trim())) {

                         /* go to my profile page. */
                         final String otherId = mSearchEdit.getText().toString().trim();

                         MyUserProfileActivity.openOtherUserProfile(getActivity(), otherId);
                     }
                     else {
                         OtherUserProfileActivity.start(getActivity(), mSearchEdit.getText().toString().trim(), -1);
                     }

                     searchViewExit();
                 }

                return false;
            }
        });
        mSearchEdit.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

                // The clear icon is shown once the trimmed text is non-empty and hidden once it is
                // empty or whitespace only; the isShown checks skip redundant visibility changes.
                // Example: typing two spaces keeps it hidden, typing " a" shows it.
                if(s != null && StringUtils.isNotEmpty(s.toString().trim()) && !mEditClear.isShown()) {

                    mEditClear.setVisibility(View.VISIBLE);
                }
                else if((s == null || StringUtils.isEmpty(s.toString()) || StringUtils.isEmpty(s.toString().trim()))
                        && mEditClear.isShown()) {

                    // hide the clear button
                    mEditClear.setVisibility(View.GONE);
                }
            }
        });
    }

    /**
     * The three open methods share one shape: a new-task intent for the target list activity, with
     * the slide-in transition requested on the host activity.
     */
    private void openTempChatGroupList() {

        Intent intent = new Intent(getActivity(), TempChatGroupConversationActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        getActivity().overridePendingTransition(R.anim.tb_slide_in_from_right, R.anim.tb_activity_left_out);
        getActivity().startActivity(intent);
    }

    private void openSystemNoticeList() {

        Intent intent = new Intent(getActivity(), SystemNoticeListActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        getActivity().overridePendingTransition(R.anim.tb_slide_in_from_right, R.anim.tb_activity_left_out);
        getActivity().startActivity(intent);
    }

    private void openSocialNoticeList() {

        Intent intent = new Intent(getActivity(), SocialNoticeListActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        getActivity().overridePendingTransition(R.anim.tb_slide_in_from_right, R.anim.tb_activity_left_out);
        getActivity().startActivity(intent);
    }

    private void onConversationLongClick(View view, int position, ConversationInfo conversationInfo) {
        // Anchors the menu at the view's left edge and vertical midpoint; getHeight() / 2 is
        // integer division, so a view at y 200 with height 81 gives y 240.
        showPopupMenu(view, position, conversationInfo, view.getX(), view.getY() + view.getHeight() / 2);
    }

    private void showPopupMenu(View view, int position, final ConversationInfo conversationInfo, float x, float y) {

    }

    /**
     * Group conversations open ChatActivity at once with the stored title. For one-to-one
     * conversations the peer's profile is fetched first: on success a non-empty nickname replaces
     * the stored title, on error the stored title is used, and an empty or null result opens
     * nothing.
     */
    private void startChat(ConversationInfo conversationInfo) {

        if (conversationInfo.isGroup()) {

            ChatInfo chatInfo = new ChatInfo();
            chatInfo.setType(V2TIMConversation.V2TIM_GROUP);
            chatInfo.setId(conversationInfo.getId());
            chatInfo.setChatName(conversationInfo.getTitle());
            Intent intent = new Intent(getActivity(), ChatActivity.class);
            intent.putExtra("chatInfo", chatInfo);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            getActivity().startActivity(intent);
        } else {

            List<String> uidList = new ArrayList<>();
            uidList.add(conversationInfo.getId());

            V2TIMManager.getInstance().getUsersInfo(uidList, new V2TIMValueCallback<List<V2TIMUserFullInfo>> (){

                @Override
                public void onSuccess(List<V2TIMUserFullInfo> v2TIMUserFullInfos) {

                    if(v2TIMUserFullInfos != null && v2TIMUserFullInfos.size() > 0) {

                        // Exceptions while building or starting the intent are caught and printed
                        // so the SDK callback does not throw.
                        try {
                            ChatInfo chatInfo = new ChatInfo();
                            chatInfo.setType(V2TIMConversation.V2TIM_C2C);
                            chatInfo.setId(conversationInfo.getId());
                            String title = conversationInfo.getTitle();
                            if(v2TIMUserFullInfos.get (0) != null) {

                                if(!StringUtils.isEmpty(v2TIMUserFullInfos.get (0).getNickName())) {

                                    title = v2TIMUserFullInfos.get (0).getNickName();
                                }
                            }
                            chatInfo.setChatName(title);
                            Intent intent = new Intent(getActivity(), ChatActivity.class);
                            intent.putExtra("chatInfo", chatInfo);
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            getActivity().startActivity(intent);
                        } catch (Exception e) {

                            e.printStackTrace();
                        }
                    }
                }

                @Override
                public void onError(int code, String s) {

                    ChatInfo chatInfo = new ChatInfo();
                    chatInfo.setType(V2TIMConversation.V2TIM_C2C);
                    chatInfo.setId(conversationInfo.getId());
                    chatInfo.setChatName(conversationInfo.getTitle());
                    Intent intent = new Intent(getActivity(), ChatActivity.class);
                    intent.putExtra("chatInfo", chatInfo);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    getActivity().startActivity(intent);
                }
            });
        }
    }

    /**
     * Bound to search_layout by the generated binding; shows the overlay with an empty, focused
     * field and raises the keyboard, then logs a search analytics event.
     */
    @OnClick(R.id.search_layout)
    public void searchViewEnter() {
        mSearchOuter.setVisibility(View.VISIBLE);
        mSearchEdit.setText("");
        mSearchEdit.requestFocus();
        KeyboardUtils.showSoftInput(mSearchEdit);

        try {

            Map<String, Object> params = new HashMap<>();
            params.put("conversation_action", "search");

            AnalyticsTracker.getInstance().trackObjectEvent("im_event", params);
        } catch (Exception e) {

            e.printStackTrace();
        }
    }

    /**
     * Bound to both cancel_view and search_outer and also called after an IME search; the
     * setText("") here fires the TextWatcher, which hides the clear icon if it is shown.
     */
    @OnClick({R.id.cancel_view, R.id.search_outer})
    public void searchViewExit() {

        mSearchOuter.setVisibility(View.GONE);
        mSearchEdit.setText("");

        KeyboardUtils.hideSoftInput(mSearchEdit);
    }

    /**
     * Hides the icon directly as well as through the TextWatcher triggered by setText.
     */
    @OnClick(R.id.input_clear)
    public void searchEditClear() {

        mSearchEdit.setText("");

        mEditClear.setVisibility(View.GONE);
    }

    /**
     * Opens FindHomeApplyToMatchActivity with a count extra: the fetched count on success, or 0 on
     * error or when the returned bean is null.
     */
    @OnClick(R.id.matching_enter)
    public void gotoMatching() {

        MatchCountLastRequest.fetchMatchCountLast(new MatchCountLastRequest.MatchCountLastListener() {

            @Override
            public void onError() {

                Intent intent = new Intent(getActivity(), FindHomeApplyToMatchActivity.class);
                intent.putExtra("count", 0);

                startActivity(intent);

                getActivity().overridePendingTransition(R.anim.tb_slide_in_from_right, R.anim.tb_activity_left_out);
            }

            @Override
            public void onSuccess(MatchMatchCountLastBean.DataBean dataBean) {

                Intent intent = new Intent(getActivity(), FindHomeApplyToMatchActivity.class);
                intent.putExtra("count", dataBean == null ? 0 : dataBean.getCount());

                startActivity(intent);
            }
        });
    }
}
