/*
 * Builds the group member list screen and connects its member-management actions to other screens
 * and to the network. The fragment inflates its view, reads a GroupInfo and a feed id from its
 * arguments, gives the group to GroupMemberManagerLayout and restyles that layout's title bar. It
 * then installs a router that the layout's action sheet calls. The delete path registers a static
 * callback on GroupMemberDeleteActivity before starting it, so the accounts it removes flow back
 * into the layout's removeMembers. The edit path fetches feed details by feed id and either opens
 * them through EventReporter or shows the error as a toast.
 */
package com.wj.tencent.qcloud.tim.uikit.modules.group.member;

import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import com.wj.tencent.qcloud.tim.uikit.R;
import com.wj.tencent.qcloud.tim.uikit.base.BaseFragment;
import com.wj.tencent.qcloud.tim.uikit.base.ITitleBarLayout;
import com.wj.tencent.qcloud.tim.uikit.modules.group.info.GroupInfo;
import com.velleria.base.http.api.apibeans.FeedBean;
import com.velleria.base.http.exception.ApiException;

import app.api.request.FeedDetailApi;

import util.ResourceUtils;

import g9.EventReporter;

import group.listener.GroupInfoListener;

import toast.ToastUtils;

public class GroupMemberManagerFragment extends BaseFragment {

    public View rootView;

    public GroupInfo groupInfo;
    public String feedId;

    public GroupMemberManagerLayout layout;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        // Inflated with attachToRoot false, so the fragment framework attaches the view to the
        // container.
        rootView = inflater.inflate(R.layout.group_fragment_members, container, false);
        layout = rootView.findViewById(R.id.group_member_grid_layout);
        // initData must run after the layout is looked up, because every step in it goes through
        // the layout field.
        initData();
        return rootView;
    }

    private void initData() {
        // The arguments must hold a serializable "groupInfo" and a "feed_id" string; without an
        // arguments bundle getArguments() returns null and this line throws.
        groupInfo = (GroupInfo) getArguments().getSerializable("groupInfo");
        feedId = getArguments().getString("feed_id");
        layout.setDataSource(groupInfo);
        // The unit argument 1 in setTextSize is TypedValue.COMPLEX_UNIT_DIP, so the sizes are in
        // dp.
        layout.getTitleBar().setTitle("成员列表", ITitleBarLayout.POSITION.MIDDLE);
        layout.getTitleBar().getMiddleTitle().setTextSize(1, 17f);
        layout.getTitleBar().getRightTitle().setTextSize(1, 15f);
        layout.getTitleBar().getRightTitle().setGravity(Gravity.RIGHT);
        layout.getTitleBar().getRightIcon().setVisibility(View.GONE);
        layout.getTitleBar().getRightTitle().setText("管理");
        // This runs after the layout's own initView has coloured the right title with
        // wj_main_color, so here the black colour wins.
        layout.getTitleBar().getRightTitle().setTextColor(ResourceUtils.getColor(R.color.wj_black_color));
        layout.getTitleBar().setOnLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                GroupMemberManagerFragment.this.getActivity().finish();
            }
        });
        // The layout's action sheet calls onGroupEdited for the add item and onGroupSelected for
        // the delete item; it never calls onGroupDeleted.
        layout.setRouter(new GroupInfoListener() {
            @Override
            public void onGroupDeleted(GroupInfo v) {

            }

            @Override
            public void onGroupSelected(GroupInfo v) {
                // The callback is registered before startActivity so it is in place when the
                // delete screen reports removals. It passes them to removeMembers, which expects a
                // List<String> of accounts, and skips the call once layout is null.
                GroupMemberDeleteActivity.setDelCallback(new GroupMemberDeleteActivity.DeleteCallback() {
                    @Override
                    public void onDeleted(Object v) {
                        if (GroupMemberManagerFragment.this.layout != null) {
                            GroupMemberManagerFragment.this.layout.removeMembers(v);
                        }
                    }
                });
                Intent intent = new Intent(GroupMemberManagerFragment.this.getActivity(), GroupMemberDeleteActivity.class);
                Bundle bundle = new Bundle();
                bundle.putSerializable("groupInfo", v);
                intent.putExtras(bundle);
                GroupMemberManagerFragment.this.getActivity().startActivity(intent);
            }

            @Override
            public void onGroupEdited(GroupInfo v) {
                // The request uses the feed id from the arguments, not the GroupInfo passed in,
                // which goes unused here.
                FeedDetailApi.fetchFeedDetail(GroupMemberManagerFragment.this.feedId, new FeedDetailApi.FeedDetailListener() {
                    @Override
                    public void onSuccess(FeedBean feedBean) {
                        // Opening the detail is skipped when no EventReporter instance exists.
                        if (EventReporter.getInstance() != null) {
                            EventReporter.getInstance().openFeedDetail(GroupMemberManagerFragment.this.getActivity(),feedBean);
                         }
                    }

                    @Override
                    public void onError(ApiException e) {
                        if (e!=null) {
                            ToastUtils.show(e.getMessage());
                         }
                    }
                });
             }
        });
    }

}
