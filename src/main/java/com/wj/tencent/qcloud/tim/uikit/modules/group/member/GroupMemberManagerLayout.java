/*
 * Renders a group's members as a vertical list under a title bar and a member-count label, and for
 * group owners offers an action sheet to add members from a feed or delete them. setDataSource
 * copies the group's member details into memberList, which the adapter shares. removeMembers
 * prunes that same list by account and refreshes it. Menu choices are forwarded to the listener
 * given through setRouter, so without a router they do nothing. When manageMode is on, rows show
 * checkboxes, and checking or unchecking a row adds or removes its account in selectedAccounts.
 */
package com.wj.tencent.qcloud.tim.uikit.modules.group.member;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.wj.tencent.qcloud.tim.uikit.R;
import com.wj.tencent.qcloud.tim.uikit.component.TitleBarLayout;
import com.wj.tencent.qcloud.tim.uikit.modules.group.info.GroupInfo;
import com.velleria.base.ui.adapter.recyclerview.CommonAdapter;
import com.velleria.base.ui.adapter.recyclerview.base.ViewHolder;
import com.velleria.base.ui.views.ChatAvatarImageView;

import util.AppContext;
import util.ResourceUtils;
import util.StringUtils;

import g9.ContextHolder;

import group.listener.GroupInfoListener;

import layout.GroupInfoView;

import java.util.ArrayList;
import java.util.List;

import actionsheet.ActionSheetDialog;
import actionsheet.MenuItem;
import actionsheet.MenuItemClickListener;

public class GroupMemberManagerLayout extends LinearLayout implements GroupInfoView {

    public TitleBarLayout titleBar;

    public TextView groupNumbers;

    public RecyclerView recyclerView;

    public ActionSheetDialog bottomDialog;

    public CommonAdapter adapter;

    public GroupInfoListener router;

    public GroupInfo groupInfo;

    /**
     * The adapter keeps this same list object, so it must be changed in place (clear, addAll,
     * remove), never reassigned.
     */
    public List<GroupMemberInfo> memberList = new ArrayList<>();

    public boolean manageMode = false;

    /**
     * Accounts ticked in manage mode, filled only by the checkbox listener bound in convert.
     */
    public List<String> selectedAccounts = new ArrayList<>();

    public GroupMemberManagerLayout(Context context) {
        super(context);
        initView();
    }

    public GroupMemberManagerLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public GroupMemberManagerLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {
        inflate(getContext(), R.layout.group_member_layout, this);
        groupNumbers = findViewById(R.id.group_numbers);

        recyclerView = findViewById(R.id.group_recycler);
        titleBar = findViewById(R.id.group_member_title_bar);

        titleBar.getRightIcon().setVisibility(View.GONE);
        titleBar.getMiddleTitle().setTextSize(1, 17f);
        titleBar.getRightTitle().setTextSize(1, 15f);
        titleBar.getRightTitle().setGravity(Gravity.RIGHT);
        titleBar.getRightIcon().setVisibility(View.GONE);
        titleBar.getRightTitle().setText("管理");
        titleBar.getRightTitle().setTextColor(ResourceUtils.getColor(R.color.wj_main_color));

        adapter = new CommonAdapter<GroupMemberInfo>(getContext(), R.layout.wj_group_member_adpater, memberList) {
            @Override
            public void convert(ViewHolder holder, GroupMemberInfo v, int position) {

                if (v != null) {

                    // Members with identity 1 get an avatar drawn from their name card instead of
                    // their icon URL.
                    if (v.getIdentity() == 1) {
                        ChatAvatarImageView iconView = (ChatAvatarImageView) holder.getView(R.id.group_member_icon);
                        iconView.setHiddenNickAvator(v.getNameCard(), 0, 14);
                    } else {
                        ChatAvatarImageView iconView = (ChatAvatarImageView) holder.getView(R.id.group_member_icon);
                        iconView.setAvator(v.getIconUrl(), false);
                    }

                    holder.setText(R.id.group_member_name, v.getNameCard());
                    holder.setText(R.id.group_member_introduce, v.getSignature());

                    // In manage mode the user's own row keeps an INVISIBLE checkbox, so rows stay
                    // aligned but it cannot be ticked. Outside manage mode GONE removes the
                    // checkbox's space entirely.
                    if (manageMode) {
                        // The current user cannot select themselves
                        if (StringUtils.isEqual(v.getAccount(), ContextHolder.getUserId())) {
                            holder.getView(R.id.item_check_box).setVisibility(View.INVISIBLE);
                        } else  {
                            holder.getView(R.id.item_check_box).setVisibility(View.VISIBLE);
                        }

                    } else {
                        holder.getView(R.id.item_check_box).setVisibility(View.GONE);
                    }
                    CheckBox checkBox = (CheckBox) holder.getView(R.id.item_check_box);
                    // Holders are recycled, so the listener is replaced on every bind and captures
                    // the member bound at this position.
                    checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                        @Override
                        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                            if (isChecked) {
                                selectedAccounts.add(v.getAccount());
                            } else {
                                selectedAccounts.remove(v.getAccount());
                            }
                        }
                    });

                }
            }
        };

        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
        recyclerView.setAdapter(adapter);

    }

    private void showBottomDialog() {
        // The dialog is built on the app's current activity rather than this view's context.
        bottomDialog = new ActionSheetDialog(AppContext.getInstance().getCurrentActivity());
        bottomDialog.builder().setRadius(20.0f);
        // The add item closes the sheet first and then forwards the group to the router's
        // onGroupEdited.
        MenuItem menuItem = new MenuItem("从发言添加成员", new MenuItemClickListener() {
            @Override
            public void onClick(MenuItem menuItem) {
                GroupMemberManagerLayout.this.bottomDialog.dismiss();
                if (GroupMemberManagerLayout.this.router != null) {
                    GroupMemberManagerLayout.this.router.onGroupEdited(GroupMemberManagerLayout.this.groupInfo);
                }
            }
        });

        menuItem.setTextColor(ResourceUtils.getColor(R.color.wj_cancel_blue_color));

        MenuItem deleteMenu = new MenuItem("删除成员", new MenuItemClickListener() {
            @Override
            public void onClick(MenuItem menuItem) {
                if (GroupMemberManagerLayout.this.router != null) {
                    GroupMemberManagerLayout.this.router.onGroupSelected(GroupMemberManagerLayout.this.groupInfo);
                }
            }
        });
        deleteMenu.setTextColor(ResourceUtils.getColor(R.color.wj_delete_gray_color));

        MenuItem cancelMenu = new MenuItem("取消", new MenuItemClickListener() {
            @Override
            public void onClick(MenuItem menuItem) {
                GroupMemberManagerLayout.this.bottomDialog.dismiss();
            }
        });
        cancelMenu.setTextColor(ResourceUtils.getColor(R.color.wj_cancel_blue_color));

        // The items are passed as cancel, delete, add, with an empty title string.
        bottomDialog.show("", false, cancelMenu, deleteMenu, menuItem);


    }

    public void removeMembers(Object data) {
        // The unchecked cast expects the list of account strings sent by the delete screen; any
        // other type throws ClassCastException. For null or empty input the list and the count
        // label stay as they are.
        List<String> deleteAccounts = (List<String>) data;
        if (deleteAccounts != null && deleteAccounts.size() > 0) {
            for (String account : deleteAccounts) {
                // Breaking right after remove both ends the search at the first match and stops
                // the for-each iterator before it can throw ConcurrentModificationException.
                // Example: members [a,b,c] and data [b,c] remove b, then c, and the label shows 1.
                for (GroupMemberInfo memberInfo: memberList) {
                   if (StringUtils.isEqual(account,memberInfo.getAccount())) {
                       memberList.remove(memberInfo);
                       break;
                    }
                }
            }

            groupNumbers.setText("群成员(" + memberList.size() + "人)");
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void setDataSource(GroupInfo v) {
        groupInfo = v;
        // Only an owner sees the right title group and gets the click listener that opens the
        // action sheet.
        if (v.isOwner()) {
            titleBar.getRightGroup().setVisibility(View.VISIBLE);
            titleBar.setOnRightClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    GroupMemberManagerLayout.this.showBottomDialog();
                }
            });
        } else {
            titleBar.getRightGroup().setVisibility(View.GONE);
        }
        // clear and addAll refill the list the adapter already holds instead of swapping the
        // reference.
        memberList.clear();
        memberList.addAll(groupInfo.getMemberDetails());

        if (v != null) {
            // Right after the copy, the count from getMemberDetails() equals memberList.size().
            groupNumbers.setText("群成员(" + v.getMemberDetails().size() + "人)");

        }
    }

    @Override
    public void setParentLayout(Object parent) {

    }

    public void setRouter(GroupInfoListener router) {
        this.router = router;
    }

    @Override
    public TitleBarLayout getTitleBar() {
        return titleBar;
    }
}
