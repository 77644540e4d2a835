/*
 * Shows another user's profile details in a lazily initialized fragment and opens that user's fans
 * group from an entrance view. The owner passes in the profile bean through setProfileData before
 * lazyInit runs. lazyInit then fills the ButterKnife-bound views. It shows the consult sections
 * only for user type 8, and shows the fans-group entrance only when the group id and name are both
 * non-empty. A click on the entrance first reads the joined-group list from the IM group manager
 * to decide membership, then queries the group's details and shows them in a GroupInfoDialog.
 * Views are bound in onCreateView; they and the EventBus registration made in lazyInit are
 * released in onDestroyView.
 */
package com.velleria.home.fragments.mefragment;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.emoji.widget.EmojiTextView;

import app.dialog.GroupInfoDialog;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.tencent.imsdk.v2.V2TIMGroupInfo;
import com.tencent.imsdk.v2.V2TIMGroupInfoResult;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMValueCallback;
import com.wj.tencent.qcloud.tim.uikit.modules.group.info.GroupInfo;
import com.velleria.androidxlazyload.LazyFragment;
import com.velleria.base.http.api.apibeans.UserProfileBean;
import com.velleria.base.ui.tagview.Tag;
import com.velleria.base.ui.tagview.TagListView;
import com.velleria.base.ui.tagview.TagListViewFlowLayout;
import com.velleria.home.R;
import com.velleria.home.R;
import com.velleria.home.views.UserProfileFansGroupEntranceView;

import util.ResourceUtils;
import util.StringUtils;

import callback.DataCallback;

import group.GroupQueryApi;

import event.BaseEvent;

import java.util.ArrayList;
import java.util.List;

import toast.ToastUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import xb.TextPreDrawListener;

public class UserProfileInfoFragment extends LazyFragment {
    @BindView(R.id.consult_domain_item)
    public LinearLayout mConsultDomainItem;

    @BindView(R.id.domains_list)
    public TagListView mConsultDomainList;

    @BindView(R.id.consult_perfession_item)
    public LinearLayout mConsultPerfessionItem;

    @BindView(R.id.words_consult)
    public EmojiTextView mConsultWordsTv;

    @BindView(R.id.about_info_item)
    public LinearLayout mAboutInfoItem;

    @BindView(R.id.age_tv)
    public TextView mAgeTv;

    @BindView(R.id.star_tv)
    public TextView mStarTv;

    @BindView(R.id.city_tv)
    public TextView mCityTv;

    @BindView(R.id.industry_tv)
    public TextView mIndustryTv;

    /**
     * Bound optionally: the binding leaves this null when the inflated layout has no view with
     * this id, and the same holds for mIdTv below.
     */
    @Nullable
    @BindView(R.id.velleria_id_layou)
    public FrameLayout mIdLayout;

    @Nullable
    @BindView(R.id.velleria_id_tv)
    public TextView mIdTv;

    @BindView(R.id.fans_group_entrance_view)
    public UserProfileFansGroupEntranceView mUserProfileFansGroupEntranceView;

    /**
     * Set only through setProfileData; lazyInit does nothing while it is null, and the fans-group
     * click path reads the group id from it.
     */
    public UserProfileBean.DataBean profileData;
    /**
     * Filled by setLabelTags from the profile's labels; it is appended to and never cleared here.
     */
    public List<Tag> labelTags = new ArrayList<>();

    /**
     * Returned by ButterKnife.bind in onCreateView and released in onDestroyView.
     */
    public Unbinder unbinder;
    /**
     * Created on first use and reused for every later group-info display.
     */
    public GroupInfoDialog fansGroupDialog;
    public View rootView;

    public static UserProfileInfoFragment newInstance() {
        return new UserProfileInfoFragment();
    }

    /**
     * Receives BaseEvent posts on the main thread once lazyInit has registered the fragment; the
     * body is empty, so events are accepted and dropped.
     */
    @Subscribe(threadMode = ThreadMode.MAIN) //ui线程
    public void onMessageEvent(BaseEvent event) {
    }

    /**
     * isJoin tells the dialog whether the current user is already a member of the group.
     */
    private void showGroupInfo(GroupInfo data, boolean isJoin) {
        if (fansGroupDialog == null) {
            fansGroupDialog = new GroupInfoDialog(getActivity());
        }
        fansGroupDialog.showGroupInfo(data, isJoin);
    }

    /**
     * Fetches details for the profile's fans-group id and copies them into the UI kit's GroupInfo;
     * a query error shows its message as a toast.
     */
    private void queryFansGroup(boolean isJoin) {
        new GroupQueryApi().queryGroupInfo(profileData.getUserFans().getGroupId(), new DataCallback() {
            @Override
            public void onError(String module, int code, String message) {
                ToastUtils.showMessage(message);
            }

            @Override
            public void onSuccess(Object data) {
                // Results of any other type are ignored without feedback.
                if (data instanceof V2TIMGroupInfoResult) {
                    V2TIMGroupInfoResult result = (V2TIMGroupInfoResult) data;
                    // Success needs both non-null group info and a result code of 0; any other
                    // outcome shows a failure toast.
                    if (result.getGroupInfo() != null && result.getResultCode() == 0) {
                        GroupInfo info = new GroupInfo();
                        info.setChatName(result.getGroupInfo().getGroupName());
                        info.setGroupName(result.getGroupInfo().getGroupName());
                        info.setId(result.getGroupInfo().getGroupID());
                        info.setNotice(result.getGroupInfo().getNotification());
                        info.setMemberCount(result.getGroupInfo().getMemberCount());
                        info.setGroupType(result.getGroupInfo().getGroupType());
                        info.setOwner(result.getGroupInfo().getOwner());
                        info.setGroupAddOpt(result.getGroupInfo().getGroupAddOpt());
                        info.setGroupFaceUrl(result.getGroupInfo().getFaceUrl());
                        info.setNotice(result.getGroupInfo().getIntroduction());
                        showGroupInfo(info, isJoin);
                    } else {
                        ToastUtils.showToast("查询群组信息失败");
                    }
                }
            }
        });
    }

    /**
     * The view binding class wraps this in a debouncing listener. It acts only when both the group
     * name and id are non-empty, the same condition lazyInit uses to show the entrance.
     */
    @OnClick(R.id.fans_group_entrance_view)
    public void gotoThisFansGroup() {
        if (profileData != null && profileData.getUserFans() != null && StringUtils.isNotEmpty(profileData.getUserFans().getGroupName())
                && StringUtils.isNotEmpty(profileData.getUserFans().getGroupId())) {
            // Membership is found by scanning the whole joined-group list for the profile's group
            // id.
            V2TIMManager.getGroupManager().getJoinedGroupList(new V2TIMValueCallback<List<V2TIMGroupInfo>>() {
                @Override
                public void onSuccess(List<V2TIMGroupInfo> v2TIMGroupInfoResult) {
                    boolean isMemberThisGroup = false;
                    for (V2TIMGroupInfo info : v2TIMGroupInfoResult) {
                        // Ids are compared ignoring case, so a joined id "ab12" matches a profile
                        // group id "AB12"; null entries and empty ids are skipped.
                        if (null != info && !StringUtils.isEmpty(info.getGroupID())
                                && info.getGroupID().equalsIgnoreCase(profileData.getUserFans().getGroupId())) {
                            isMemberThisGroup = true;
                            break;
                        }
                    }
                    // Details are queried whether or not the user is a member; the flag only
                    // changes what the dialog is told.
                    queryFansGroup(isMemberThisGroup);
                }

                @Override
                public void onError(int code, String desc) {
                    // Errors with an empty description show nothing.
                    if (StringUtils.isNotEmpty(desc)) {
                        ToastUtils.showToast(desc);
                    }
                }
            });
        }
    }

    /**
     * Fills the bound views from profileData; with no data set it returns before touching any view
     * or registering with EventBus.
     */
    @Override
    public void lazyInit() {
        if (profileData == null) {
            return;
        }
        // Type 8 first shows both consult sections, then hides each one whose content is missing;
        // every other type hides both.
        if (profileData.getUser_type() == 8) {
            mConsultDomainItem.setVisibility(View.VISIBLE);
            mConsultPerfessionItem.setVisibility(View.VISIBLE);
            if (profileData.getLabel() != null && profileData.getLabel().size() != 0) {
                setLabelTags();
            } else {
                mConsultDomainItem.setVisibility(View.GONE);
            }
            if (profileData.getExtend() == null
                    || StringUtils.isEmpty(profileData.getExtend().getIntroduct())) {
                mConsultPerfessionItem.setVisibility(View.GONE);
            } else {
                mConsultWordsTv.setText(profileData.getExtend().getIntroduct());
                mConsultWordsTv.getViewTreeObserver().addOnPreDrawListener(new TextPreDrawListener(mConsultWordsTv, profileData.getExtend().getIntroduct()));
            }
        } else {
            mConsultDomainItem.setVisibility(View.GONE);
            mConsultPerfessionItem.setVisibility(View.GONE);
        }
        // Concatenating with "" yields a String, so setText never takes the int overload that
        // treats its argument as a string resource id.
        mAgeTv.setText(profileData.getAge() + "");
        mCityTv.setText(profileData.getCity());
        mIdTv.setText(profileData.getU_id());
        // Tapping the id area copies the user's id to the clipboard.
        mIdLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                copyUserId();
            }
        });
        // When ext is null, star and industry keep whatever text the layout gave them.
        if (profileData.getExt() != null) {
            mStarTv.setText(profileData.getExt().getStar());
            mIndustryTv.setText(profileData.getExt().getIndustry());
        }
        //设置粉丝群入口
        if (profileData.getUserFans() != null
                && StringUtils.isNotEmpty(profileData.getUserFans().getGroupId())
                && StringUtils.isNotEmpty(profileData.getUserFans().getGroupName())) {
            mUserProfileFansGroupEntranceView.setVisibility(View.VISIBLE);
            mUserProfileFansGroupEntranceView.setGroupName(profileData.getUserFans().getGroupName());
        } else {
            mUserProfileFansGroupEntranceView.setVisibility(View.GONE);
        }
        // Registration comes after the views are filled; onDestroyView unregisters.
        EventBus.getDefault().register(this);
    }

    /**
     * Turns each label string into a Tag, keeping their order, before handing the list to the tag
     * view.
     */
    private void setLabelTags() {
        for (int i = 0; i < profileData.getLabel().size(); i++) {
            Tag tag = new Tag();
            tag.setTitle(profileData.getLabel().get(i));
            labelTags.add(tag);
        }
        // maxLines is a static field, so this setting applies to every TagListViewFlowLayout, not
        // only this fragment's list.
        TagListViewFlowLayout.maxLines = Double.POSITIVE_INFINITY;
        mConsultDomainList.setTags(labelTags, false);
    }

    /**
     * Copies the user id as plain text under the clip label "Label", replacing the current primary
     * clip, then confirms with a toast.
     */
    private void copyUserId() {
        ClipboardManager clipboard = (ClipboardManager) ResourceUtils.getContext().getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData clip = ClipData.newPlainText("Label", profileData.getU_id());
        clipboard.setPrimaryClip(clip);
        ToastUtils.showToast("复制无间号成功");
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflates without attaching to container, since the fragment manager attaches the
        // returned view, then binds fields and the click handler and keeps the root in rootView.
        unbinder = ButterKnife.bind(this, rootView = inflater.inflate(R.layout.other_user_profile_info_fragment, container, false));
        return rootView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Must be called before lazyInit runs, or lazyInit returns early; a later call does not
     * refresh views already filled.
     */
    public void setProfileData(UserProfileBean.DataBean profileData) {
        this.profileData = profileData;
    }

    /**
     * Unregisters from EventBus before unbinding, which sets every bound view field back to null.
     */
    @Override
    public void onDestroyView() {
        EventBus.getDefault().unregister(this);
        if (unbinder != null) {
            unbinder.unbind();
        }
        super.onDestroyView();
    }
}
