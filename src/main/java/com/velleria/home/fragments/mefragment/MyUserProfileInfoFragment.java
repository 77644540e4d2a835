/*
 * Displays a user profile held in userProfile: a consult section (domain tags and introduction)
 * shown only for one user type, basic details (name, age, city, id, star, industry) and a fans
 * group entrance. setUserProfile only stores the profile, and bindProfile draws it, once in
 * lazyInit and again on each updateUserProfile call; it returns early while no profile is set.
 * ButterKnife fills the view fields in onCreateView and clears them in onDestroyView, so
 * bindProfile works only between those two points. Tapping the id copies it to the clipboard, and
 * tapping the fans group entrance queries that group and opens it in a GroupInfoDialog.
 */
package com.velleria.home.fragments.mefragment;

import app.dialog.GroupInfoDialog;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.emoji.widget.EmojiTextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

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

import event.BaseEvent;

import java.util.ArrayList;
import java.util.List;

import toast.ToastUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import group.GroupQueryApi;

import xb.TextPreDrawListener;

public class MyUserProfileInfoFragment extends LazyFragment {

    @BindView(R.id.consult_domain_item)
    public LinearLayout mConsultDomainItem;

    @BindView(R.id.domains_list)
    public TagListView mConsultDomainList;

    @BindView(R.id.add_domain)
    public TextView mAddConsultDomain;

    @BindView(R.id.consult_perfession_item)
    public LinearLayout mConsultPerfessionItem;


    @BindView(R.id.words_consult)
    public EmojiTextView mConsultWordsTv;

    @BindView(R.id.add_words)
    public TextView mAddConsultWords;

    @BindView(R.id.about_info_item)
    public LinearLayout mAboutInfoItem;


    @BindView(R.id.tmp_name)
    public EmojiTextView mTmpNameTv;

    @BindView(R.id.age_tv)
    public TextView mAgeTv;

    @BindView(R.id.star_tv)
    public TextView mStarTv;

    @BindView(R.id.city_tv)
    public TextView mCityTv;

    @BindView(R.id.industry_tv)
    public TextView mIndustryTv;

    @Nullable
    @BindView(R.id.velleria_id_layou)
    public FrameLayout mIdLayout;

    @Nullable
    @BindView(R.id.velleria_id_tv)
    public TextView mIdTv;

   
    @BindView(R.id.fans_group_entrance_view)
    public UserProfileFansGroupEntranceView mUserProfileFansGroupEntranceView;

    /**
     * Returned by ButterKnife.bind; holds the binding until onDestroyView releases it.
     */
    public Unbinder unbinder;
    public View rootView;
    /**
     * Reused for every fill: fillConsultDomainTags clears it first, so repeated binds do not pile
     * up duplicate tags.
     */
    public List<Tag> tags = new ArrayList<>();

    /**
     * Null until setUserProfile or updateUserProfile runs; bindProfile does nothing while it is
     * null.
     */
    public UserProfileBean.DataBean userProfile;

    /**
     * Created on the first group open and reused for later ones.
     */
    public GroupInfoDialog groupInfoDialog;

    public MyUserProfileInfoFragment() {
    }


    @Nullable
    @Override
    public View onCreateView(@androidx.annotation.NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.my_user_profile_info_fragment, container, false);
        // Binding assigns every @BindView field and wires the fans group entrance click to
        // gotoMyFansGroup; the fields stay null before this.
        unbinder = ButterKnife.bind(this, rootView);
        return rootView;
    }


    @Override
    public void lazyInit() {
        // A failure while binding is caught and printed, so the event bus registration below still
        // happens.
        try {
            bindProfile();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Paired with the unregister call in onDestroyView.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroyView() {
        EventBus.getDefault().unregister(this);
        if (unbinder != null) {
            // Nulls every bound view field, so bindProfile must not run after this point.
            unbinder.unbind();
        }
        super.onDestroyView();

    }

    /**
     * Runs only when getLabel is non-empty and makes one Tag per label, in order: labels ["a",
     * "b"] give two tags titled a and b. maxLines is a static field, so the line limit set below
     * applies to every TagListViewFlowLayout, not only this list.
     */
    private void fillConsultDomainTags() {
        tags.clear();
        for (int i = 0; i < userProfile.getLabel().size(); i++) {
            Tag tag = new Tag();
            tag.setTitle(userProfile.getLabel().get(i));
            tags.add(tag);
        }
        // no line limit for the domain tags
        TagListViewFlowLayout.maxLines = Double.POSITIVE_INFINITY;
        mConsultDomainList.setTags(tags, false);
    }

    @Override
    public void onResume() {
        super.onResume();
    }


    @Override
    public void onViewCreated(@androidx.annotation.NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    /**
     * Only stores the profile; nothing is drawn until lazyInit or updateUserProfile calls
     * bindProfile.
     */
    public void setUserProfile(UserProfileBean.DataBean userProfile) {
        this.userProfile = userProfile;
    }

    /**
     * Replaces the profile and redraws at once, so the views must already be bound.
     */
    public void updateUserProfile(UserProfileBean.DataBean userProfile) {
        this.userProfile = userProfile;
        bindProfile();
    }

    /**
     * Fills every section from userProfile. Consult items are shown or hidden by user type, then
     * the shared details and the fans group entrance are drawn for all types.
     */
    private void bindProfile() {
        if (this.userProfile == null) {
            return;
        }
        // user type 8 gets the consult domain and introduction items
        if (this.userProfile.getUser_type() == 8) {
            // Wrapped so a failure setting visibility does not skip the rest of the bind.
            try {
                mConsultDomainItem.setVisibility(View.VISIBLE);
                mConsultPerfessionItem.setVisibility(View.VISIBLE);
            } catch (Exception e) {
                e.printStackTrace();
            }
            // A null label list and an empty one both show the add prompt instead of the tag list.
            if (this.userProfile.getLabel() == null || this.userProfile.getLabel().size() == 0) {
                mAddConsultDomain.setVisibility(View.VISIBLE);
                mConsultDomainList.setVisibility(View.GONE);
            } else {
                mAddConsultDomain.setVisibility(View.GONE);
                mConsultDomainList.setVisibility(View.VISIBLE);
                fillConsultDomainTags();
            }
            // The introduction counts as missing when extend is null or its text is empty.
            if (this.userProfile.getExtend() == null || StringUtils.isEmpty(this.userProfile.getExtend().getIntroduct())) {
                mConsultWordsTv.setVisibility(View.GONE);
                mAddConsultWords.setVisibility(View.VISIBLE);
            } else {
                mConsultWordsTv.setVisibility(View.VISIBLE);
                mAddConsultWords.setVisibility(View.GONE);
                mConsultWordsTv.setText(this.userProfile.getExtend().getIntroduct());
                // Hands the view and its full text to TextPreDrawListener, which runs just before
                // the next draw, once the layout is known.
                mConsultWordsTv.getViewTreeObserver().addOnPreDrawListener(new TextPreDrawListener(mConsultWordsTv, this.userProfile.getExtend().getIntroduct()));
            }
            // setOnClickListener replaces any earlier listener, so rebinding does not stack
            // handlers.
            if (mConsultDomainItem != null) {
                mConsultDomainItem.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(getActivity(), FindmeEditMyDomainTagsActivity.class);
                        getActivity().overridePendingTransition(R.anim.tb_slide_in_from_right, R.anim.tb_activity_left_out);
                        // Started through the host activity with request code 1999, so the result
                        // goes to the activity's onActivityResult rather than to this fragment.
                        getActivity().startActivityForResult(intent, 1999);
                    }
                });
            }

            if (mConsultPerfessionItem != null) {
                mConsultPerfessionItem.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(getActivity(), FindmeEditDaoshiProfileIntroduceActivity.class);
                        // The current introduction is passed under "datas" only when it is
                        // non-empty; otherwise the editor gets no extra.
                        if (userProfile.getExtend() != null && util.StringUtils.isNotEmpty(userProfile.getExtend().getIntroduct())) {
                            intent.putExtra("datas", userProfile.getExtend().getIntroduct());
                        }
                        getActivity().overridePendingTransition(R.anim.tb_slide_in_from_right, R.anim.tb_activity_left_out);
                        // Request code 2999 keeps this result apart from the domain editor's 1999.
                        getActivity().startActivityForResult(intent, 2999);
                    }
                });
            }

        } else {
            // Any other user type hides both consult items.
            try {
                mConsultDomainItem.setVisibility(View.GONE);
                mConsultPerfessionItem.setVisibility(View.GONE);
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
        mTmpNameTv.setText(this.userProfile.getTemp_name());
        // Appending an empty string turns the age into text, e.g. 25 becomes "25".
        mAgeTv.setText(this.userProfile.getAge() + "");
        mCityTv.setText(this.userProfile.getCity());
        mIdTv.setText(this.userProfile.getU_id());
        // When ext is null, star and industry keep whatever text they had before.
        if (this.userProfile.getExt() != null) {
            mStarTv.setText(this.userProfile.getExt().getStar());
            mIndustryTv.setText(this.userProfile.getExt().getIndustry());
        }
        // copyUserId reads userProfile when the tap happens, so it copies the profile current at
        // that moment.
        mIdLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                copyUserId();
            }
        });


        // The entrance shows only when the fans group has both an id and a name; if either is
        // missing, it is hidden.
        if (userProfile.getUserFans() != null && StringUtils.isNotEmpty(userProfile.getUserFans().getGroupId()) && StringUtils.isNotEmpty(userProfile.getUserFans().getGroupName())) {
            mUserProfileFansGroupEntranceView.setVisibility(View.VISIBLE);
            mUserProfileFansGroupEntranceView.setGroupName(userProfile.getUserFans().getGroupName());
        } else {
            mUserProfileFansGroupEntranceView.setVisibility(View.GONE);
        }

    }

    public static MyUserProfileInfoFragment newInstance() {
        return new MyUserProfileInfoFragment();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(BaseEvent event) {

    }

    /**
     * Copies u_id as plain text under the clip label "Label", then confirms with a toast.
     */
    private void copyUserId() {
        ClipboardManager cm = (ClipboardManager) ResourceUtils.getContext().getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData mClipData = ClipData.newPlainText("Label", userProfile.getU_id());
        cm.setPrimaryClip(mClipData);
        ToastUtils.show("复制无间号成功");
    }


    /**
     * One dialog per fragment is reused for each open; enterChat is passed straight through.
     */
    private void showGroupInfo(GroupInfo info, boolean enterChat) {
        if (groupInfoDialog == null) {
            groupInfoDialog = new GroupInfoDialog(getActivity());
        }
        groupInfoDialog.showGroupInfo(info, enterChat);
    }

    @OnClick(R.id.fans_group_entrance_view)
    public void gotoMyFansGroup() {
        // Ignores taps that come before a profile with fans data is set.
        if (userProfile == null || userProfile.getUserFans() == null) return;
        if (StringUtils.isNotEmpty(userProfile.getUserFans().getGroupName()) && StringUtils.isNotEmpty(userProfile.getUserFans().getGroupId())) {
            // The query is asynchronous: an error shows its message, and a success opens the
            // dialog only when the data is a GroupInfo; any other data does nothing.
            new GroupQueryApi().queryGroupInfo(userProfile.getUserFans().getGroupId(), new DataCallback() {
                @Override
                public void onError(String key, int errorCode, String errorMessage) {
                    ToastUtils.showError(errorMessage);
                }

                @Override
                public void onSuccess(@Nullable Object data) {
                    if (data instanceof GroupInfo) {
                        showGroupInfo((GroupInfo) data, true);
                    }
                }

            });
        }
    }
}
