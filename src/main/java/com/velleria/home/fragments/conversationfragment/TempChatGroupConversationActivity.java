/*
 * Shows a list of temporary group conversations only, and lets the user open, delete or end each
 * one. initView() binds the views, restricts the ConversationLayout to temp group conversations
 * and attaches the item click listener. A tap opens ChatActivity and marks the list for reload on
 * the next onResume. Ending a conversation calls GroupExitCtcApi and removes the row when the
 * server confirms. After any removal that leaves the list empty, the activity closes 700 ms later.
 * A popup menu path built from PopMenuItem listeners offers the same end and delete actions.
 */
package com.velleria.home.fragments.conversationfragment;

import app.dialog.PopMenuHelper;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;

import androidx.annotation.Nullable;

import analytics.AnalyticsTracker;

import app.api.request.GroupExitCtcApi;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.we4.whisper.ui.dialog.MAlertDialog;
import com.wj.tencent.qcloud.tim.uikit.base.ITitleBarLayout;
import com.wj.tencent.qcloud.tim.uikit.component.TitleBarLayout;
import com.wj.tencent.qcloud.tim.uikit.component.action.PopDialogAdapter;
import com.wj.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;
import com.wj.tencent.qcloud.tim.uikit.modules.conversation.ConversationLayout;
import com.wj.tencent.qcloud.tim.uikit.modules.conversation.ConversationListLayout;
import com.wj.tencent.qcloud.tim.uikit.modules.conversation.base.ConversationInfo;
import com.velleria.base.http.exception.ApiException;
import com.velleria.home.BaseFragmentActivity;
import com.velleria.home.R;
import com.velleria.home.chat.ChatActivity;

import event.BaseEvent;

import popmenu.ItemActionListener;
import popmenu.PopMenuItem;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import ui.PopupHelper;
import toast.ToastUtils;

import statusbar.StatusBarUtils;
import com.tencent.imsdk.v2.V2TIMConversation;

/**
 * 临时对话群聊列表
 */
@Route(path = "/conversation/temp_chat_group")
public class TempChatGroupConversationActivity extends BaseFragmentActivity {
    @BindView(R.id.conversation_layout)
    public ConversationLayout mConversationLayout;
    @BindView(R.id.root_view)
    public LinearLayout mBaseView;

    /**
     * Shown or hidden by the title bar's right-click listener set in bindTitleBarClicks.
     */
    public PopMenuHelper popMenuController;
    @BindView(R.id.conversation_title_outer)
    public TitleBarLayout mTitleBarLayout;
    /**
     * Holds the most recent popup from showPopMenu; both the menu item click and the 10 second
     * timer dismiss whichever popup this field holds at that moment.
     */
    public PopupWindow popupWindow;
    public ListView popMenuListView;
    public PopDialogAdapter popDialogAdapter;


    /**
     * Created while the activity is constructed on the main thread, so the delayed finish() calls
     * posted through it run on the UI thread.
     */
    public Handler handler = new Handler();
    /**
     * Filled by buildPopMenuItems; showPopMenu returns without showing anything while it is empty.
     */
    public List<PopMenuItem> popMenuItems = new ArrayList<>();

    /**
     * Set when a chat is opened from this list, so that onResume reloads the conversations once on
     * return and then clears it.
     */
    public boolean needRefresh = false;

    @Override
    public boolean needsIMLogin() {
        return false;
    }

    @Override
    public void onCustomMessageEvent(BaseEvent baseEvent) {
    }

    @Override
    public void finish() {
        super.finish();
        // Called after super.finish() so that leaving this screen uses the left-in, right-out
        // slide animations.
        overridePendingTransition(R.anim.tb_activity_left_in, R.anim.tb_activity_right_out);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initView must run before initData and before any list callback, since it sets the
        // content view and binds the fields that everything else uses.
        initView();
        initData();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloading only when flagged avoids refetching on every resume; the flag comes from
        // openChat.
        if (needRefresh) {
            mConversationLayout.loadConversations();
            needRefresh = false;
        }
    }

    private void initData() {

    }

    /**
     * Builds a ChatInfo from the conversation, choosing the group or one-to-one chat type from
     * isGroup(), and starts ChatActivity with it under the extra key "chatInfo".
     */
    private void openChat(ConversationInfo conversation) {
        ChatInfo chatInfo = new ChatInfo();
        chatInfo.setType(conversation.isGroup() ? V2TIMConversation.V2TIM_GROUP : V2TIMConversation.V2TIM_C2C);
        chatInfo.setId(conversation.getId());
        chatInfo.setChatName(conversation.getTitle());
        Intent intent = new Intent(this, ChatActivity.class);
        intent.putExtra("chatInfo", chatInfo);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
        // Marking needRefresh here means that returning from the chat reloads the list, picking up
        // any change made in the chat.
        needRefresh = true;
    }

    private void initView() {
        setContentView(R.layout.activity_temp_group_conversation);
        // Binding must follow setContentView, because the views are looked up in the window's
        // decor view.
        ButterKnife.bind(this);

        StatusBarUtils.setTransparent(this);
        StatusBarUtils.setLightMode(true, this);
        // The temp-group filter is set before initDefaultView is called, so the restriction is
        // already in place when the default view is set up.
        mConversationLayout.setOnlyNeedTempGroupConversation(true);
        mConversationLayout.initDefaultView();

        mTitleBarLayout.setTitle("临时对话", ITitleBarLayout.POSITION.MIDDLE);

        mTitleBarLayout.getLeftGroup().setVisibility(View.VISIBLE);
        mTitleBarLayout.getLeftIcon().setVisibility(View.VISIBLE);
        mTitleBarLayout.getLeftIcon().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // The right group is hidden; only the left icon, which calls finish(), stays active in the
        // title bar.
        mTitleBarLayout.getRightGroup().setVisibility(View.GONE);

        mConversationLayout.getConversationList().setOnItemClickListener(new ConversationListLayout.OnItemClickListener() {
            @Override
            public void onEndConversationClick(View view, int position, ConversationInfo messageInfo) {
                MAlertDialog.createConfirmDialog(TempChatGroupConversationActivity.this,
                                "确认要结束对话 ？", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                                endConversation(position, messageInfo);
                            }
                        })
                        .show();

            }

            @Override
            public void onItemClick(View view, int position, ConversationInfo messageInfo) {
                openChat(messageInfo);
            }

            @Override
            public void onDeleteClick(View view, int position, ConversationInfo messageInfo) {
                try {
                    if (mConversationLayout != null && messageInfo != null) {
                        mConversationLayout.deleteConversation(position, messageInfo);
                        mConversationLayout.removeItem(position);
                        // A null provider, a null data source and an empty data source are all
                        // treated as an empty list. The toast shows at once and the activity
                        // finishes 700 ms later.
                        if (mConversationLayout.getConversationProvider() == null || mConversationLayout.getConversationProvider().getDataSource() == null || mConversationLayout.getConversationProvider().getDataSource().size() == 0) {
                            ToastUtils.show("临时对话被全部删除");
                            handler.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    finish();
                                }
                            }, 700);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        });
    }

    /**
     * Builds two menu entries, end conversation and delete, and replaces the contents of
     * popMenuItems with them; clearing first keeps repeated calls from duplicating entries.
     */
    private void buildPopMenuItems() {
        List<PopMenuItem> menuItems = new ArrayList<>();

        PopMenuItem itemExitConversation = new PopMenuItem();
        itemExitConversation.setActionName("结束对话");
        itemExitConversation.setActionClickListener(new ItemActionListener() {
            @Override
            public void onActionClick(int index, Object item) {
                MAlertDialog.createConfirmDialog(TempChatGroupConversationActivity.this,
                                "确认要结束对话 ？", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                                endConversation(index, item);
                            }
                        })
                        .show();
            }
        });
        menuItems.add(itemExitConversation);
        PopMenuItem itemDelete = new PopMenuItem();
        itemDelete.setActionClickListener(new ItemActionListener() {
            @Override
            public void onActionClick(int index, Object item) {
                // The item Object is cast to ConversationInfo; showPopMenu always passes a
                // ConversationInfo as this argument.
                mConversationLayout.deleteConversation(index, (ConversationInfo) item);
                mConversationLayout.removeItem(index);
                if (mConversationLayout.getConversationProvider() == null || mConversationLayout.getConversationProvider().getDataSource() == null || mConversationLayout.getConversationProvider().getDataSource().size() == 0) {
                    ToastUtils.show("临时对话被全部删除");
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            finish();
                        }
                    }, 700);
                }
            }
        });
        itemDelete.setActionName(getResources().getString(R.string.chat_delete));
        menuItems.add(itemDelete);
        popMenuItems.clear();
        popMenuItems.addAll(menuItems);
    }

    /**
     * Asks the server to end the temp group conversation by its id and removes the row when the
     * server confirms. It also records a quit_click analytics event straight away, before the
     * server answers and even when item is null.
     */
    private void endConversation(int position, Object item) {
        try {
            ConversationInfo conversation = (ConversationInfo) item;
            if (conversation != null) {
                GroupExitCtcApi.exitGroupCtc(conversation.getId(), new GroupExitCtcApi.GroupExitCtcListener() {
                    @Override
                    public void onError(ApiException apiException) {
                        if (apiException != null) {
                            // Error code 411 is handled like a success: the same finished toast is
                            // shown and the row is removed. Any other error shows the exception's
                            // message and leaves the list unchanged.
                            if (apiException.getCode() == 411) {
                                ToastUtils.show("已结束对话");
                                try {
                                    mConversationLayout.deleteConversation(position, (ConversationInfo) item);
                                    mConversationLayout.removeItem(position);
                                    if (mConversationLayout.getConversationProvider() == null ||
                                            mConversationLayout.getConversationProvider().getDataSource() == null
                                            || mConversationLayout.getConversationProvider().getDataSource().size() == 0) {
                                        ToastUtils.show("临时对话被全部删除");
                                        handler.postDelayed(new Runnable() {
                                            @Override
                                            public void run() {
                                                finish();
                                            }
                                        }, 700);
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            } else {
                                ToastUtils.show(apiException.getMessage());
                            }
                        }
                    }

                    @Override
                    public void onSuccess(Boolean isTrue) {
                        // A false result shows nothing and keeps the row.
                        if (isTrue) {
                            ToastUtils.show("已结束对话");
                            try {
                                mConversationLayout.deleteConversation(position, (ConversationInfo) item);
                                mConversationLayout.removeItem(position);
                                if (mConversationLayout.getConversationProvider() == null ||
                                        mConversationLayout.getConversationProvider().getDataSource() == null
                                        || mConversationLayout.getConversationProvider().getDataSource().size() == 0) {
                                    ToastUtils.show("临时对话被全部删除");
                                    handler.postDelayed(new Runnable() {
                                        @Override
                                        public void run() {
                                            finish();
                                        }
                                    }, 700);
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }
                });
            }

            // 数据打点
            try {
                // The event is sent when the end action is confirmed, not when the server answers,
                // so it is counted even if the request later fails.
                Map<String, Object> params = new HashMap<>();
                params.put("conversation_action", "quit_click");
                AnalyticsTracker.getInstance().trackObjectEvent("im_event", params);
            } catch (Exception e) {
                e.printStackTrace();
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Opens the pop menu anchored on the view at the given offsets. The chosen entry receives the
     * list position and conversation passed in here, not the menu row index, and the popup is
     * dismissed right after.
     */
    private void showPopMenu(View view, int position, ConversationInfo messageInfo, float dx, float dy) {
        if (popMenuItems == null || popMenuItems.size() == 0) {
            return;
        }
        View popView = LayoutInflater.from(this).inflate(R.layout.pop_menu_layout, null);
        popMenuListView = popView.findViewById(R.id.pop_menu_list);
        popMenuListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int mPosition, long id) {
                PopMenuItem item = popMenuItems.get(mPosition);
                if (item.getActionClickListener() != null) {
                    item.getActionClickListener().onActionClick(position, messageInfo);
                }
                popupWindow.dismiss();
            }
        });
        popDialogAdapter = new PopDialogAdapter();
        popMenuListView.setAdapter(popDialogAdapter);
        popDialogAdapter.setDataSource(popMenuItems);
        popupWindow = PopupHelper.showPopup(popView, view, (int)dx, (int) dy);

        // The popup also closes on its own after 10 * 1000 ms, that is 10 seconds, if no entry is
        // picked.
        mBaseView.postDelayed(new Runnable() {
            @Override
            public void run() {
                popupWindow.dismiss();
            }
        }, 10 * 1000);

    }
    private void showPopMenuForItem(View view, int position, ConversationInfo messageInfo) {
        // Anchors the menu at the view's left edge and its vertical middle: for a view at y = 300
        // with height 120, dy is 300 + 60 = 360.
        showPopMenu(view, position, messageInfo, view.getX(), view.getY() + view.getHeight() / 2);
    }

    /**
     * A right click toggles popMenuController between shown and hidden; a left click closes the
     * activity, like the back icon in initView.
     */
    private void bindTitleBarClicks() {
        mTitleBarLayout.setOnRightClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (popMenuController.isShowing()) {
                    popMenuController.dismiss();
                } else {
                    popMenuController.show();
                }
            }
        });

        mTitleBarLayout.setOnLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}
