/*
 * Builds a signed-in user's account tab: it inflates a layout, binds its views with ButterKnife,
 * then fetches the user profile and a configurable menu over the network and draws them. Fetching
 * and drawing are separate steps. loadUserProfile and loadMenuConfig always store their result in
 * profile and menuData, but they redraw only when their flag says so. Calls made before lazyInit
 * therefore just store data, and lazyInit then issues its own requests with drawing on. Menu
 * entries come in three groups (main, pay, other), each shown in a four-column grid whose clicks
 * pass the entry URL to ArouterManager.
 */
package com.velleria.home.fragments.mefragment;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.emoji.widget.EmojiTextView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import analytics.AnalyticsTracker;

import app.api.request.ConfigMenuApi;
import app.api.request.PayUserCouponApi;
import app.api.request.UserProfileApi;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import cc.shinichi.library.ImagePreview;

import com.facebook.drawee.view.SimpleDraweeView;
import com.velleria.androidxlazyload.LazyFragment;
import com.velleria.base.http.api.apibeans.ConfigMenuBean;
import com.velleria.base.http.api.apibeans.PayUserCounponBean;
import com.velleria.base.http.api.apibeans.UserSingleProfileBean;
import com.velleria.base.http.exception.ApiException;
import com.velleria.base.ui.adapter.recyclerview.CommonAdapter;
import com.velleria.base.ui.adapter.recyclerview.MultiItemTypeAdapter;
import com.velleria.base.ui.adapter.recyclerview.base.ViewHolder;
import com.velleria.home.R;
import com.velleria.im.SplashActivity;

import events.MeTabRefreshEvent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

import app.push.ArouterManager;
import app.push.EventBus2;

import app.prefs.UserSession;

import toast.ToastUtils;

import utils.ActivityUtils;
import util.AppContext;
import util.StringUtils;

public class FindMeFragment extends LazyFragment {
    /**
     * Holds the binding made in onCreateView; onDestroyView releases it when the view hierarchy
     * goes away.
     */
    public Unbinder unbinder;
    @BindView(R.id.my_header)
    public SimpleDraweeView mHeaderView;
    @BindView(R.id.goto_home_page_btn)
    public TextView mGotoMyHomePageBtn;
    @BindView(R.id.nick_tv)
    public EmojiTextView mNick;
    @BindView(R.id.identification_tv)
    public ImageView mIdentityVimg;
    @BindView(R.id.follow_layout)
    public LinearLayout mFollowLayout;
    @BindView(R.id.fans_layout)
    public LinearLayout mFanLayout;
    @BindView(R.id.group_layout)
    public LinearLayout mGroupLayou;

    @BindView(R.id.fans_num)
    public TextView mFansNumTV;
    @BindView(R.id.group_num)
    public TextView mGroupNumTV;
    @BindView(R.id.follow_num)
    public TextView mFollerNumTV;

    @BindView(R.id.top_layout)
    public RecyclerView mTopRecyclerView;
    /**
     * Rebuilt on each bindMenuViews call; it reads topItems through the same list instance it was
     * created with.
     */
    public CommonAdapter<ConfigMenuBean.ItemBean> topAdapter;
    /**
     * Backing list for topAdapter. bindMenuViews clears and refills this same instance rather than
     * replacing it, and the click handler indexes into it by adapter position.
     */
    public List<ConfigMenuBean.ItemBean> topItems = new ArrayList<>();

    @BindView(R.id.pay_recyclerview)
    public RecyclerView mPayRecyclerView;

    @BindView(R.id.pay_group_layout)
    public LinearLayout mPayGroupLayout;
    /**
     * Adapter for the pay grid, recreated on each bindMenuViews call over payItems.
     */
    public CommonAdapter<ConfigMenuBean.ItemBean> payAdapter;
    /**
     * Backing list for payAdapter; it is cleared and refilled in place, like topItems.
     */
    public List<ConfigMenuBean.ItemBean> payItems = new ArrayList<>();

    @BindView(R.id.other_recyclerview)
    public RecyclerView mOtherRecyclerView;
    @BindView(R.id.other_group_layout)
    public LinearLayout mOtherGroupLayout;
    /**
     * Adapter for the other grid, recreated on each bindMenuViews call over otherItems.
     */
    public CommonAdapter<ConfigMenuBean.ItemBean> otherAdapter;
    /**
     * Backing list for otherAdapter; it is cleared and refilled in place, like topItems.
     */
    public List<ConfigMenuBean.ItemBean> otherItems = new ArrayList<>();

    /**
     * Last non-null profile from loadUserProfile. It stays null until the first successful
     * response, and goToMyProfile checks it before navigating.
     */
    public UserSingleProfileBean.DataBean profile;
    public View rootView;
    /**
     * Last menu configuration from loadMenuConfig. It may be null; bindMenuViews reads it and does
     * nothing in that case.
     */
    public ConfigMenuBean.DataBean menuData;


    @BindView(R.id.top_group_layout)
    public FrameLayout mTopGroupLayout;

    @Override
    @Nullable
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable
            Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.find_me_fragment, container, false);
        unbinder = ButterKnife.bind(this, rootView);
        // With no user signed in, no request is made and the views keep their layout defaults.
        // Passing false fetches and stores the data without touching any view.
        if (UserSession.getInstance().isLoggedIn()) {
            loadUserProfile(false);
            loadMenuConfig(false);
        }
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Null only if onCreateView never bound, so unbind is skipped in that case.
        if (unbinder != null) {
            unbinder.unbind();
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    /**
     * Opens FindmeMyRelationShipActivity with an "index" extra chosen by the caller: 0 from the
     * follow layout, 1 from fans, 2 from groups. getActivity() is used without a null check, so
     * this relies on the fragment being attached.
     */
    private void openRelationShipActivity(int index) {
        Intent intent = new Intent(getActivity(), FindmeMyRelationShipActivity.class);
        intent.putExtra("index", index);
        getActivity().startActivity(intent);
        getActivity().overridePendingTransition(R.anim.tb_slide_in_from_right, R.anim.tb_activity_left_out);
    }

    /**
     * Wires the click listeners, then loads the profile and the menu with drawing on, so the views
     * fill in as the responses arrive.
     */
    @Override
    public void lazyInit() {
        mFollowLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openRelationShipActivity(0);

                // Tracking is wrapped so that an analytics exception only prints a trace after the
                // screen has already been opened.
                try {
                    Map<String, Object> map = new HashMap();
                    map.put("my_action", "my_follows_click");
                    AnalyticsTracker.getInstance().trackObjectEvent("me_event", map);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        mFanLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openRelationShipActivity(1);

                try {
                    Map<String, Object> map = new HashMap();
                    map.put("my_action", "my_fans_click");
                    AnalyticsTracker.getInstance().trackObjectEvent("me_event", map);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        mGroupLayou.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openRelationShipActivity(2);

                try {
                    Map<String, Object> map = new HashMap();
                    map.put("my_action", "my_groups_click");
                    AnalyticsTracker.getInstance().trackObjectEvent("me_event", map);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        mGotoMyHomePageBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                goToMyProfile();
            }
        });


        // Both calls pass true because the views are bound and their listeners set at this point.
        loadUserProfile(true);

        loadMenuConfig(true);

        // The tab click is recorded twice, once as a "me_event" with an action key and once as a
        // plain named event. Each call has its own try, so a failure in the first does not skip
        // the second.
        try {
            Map<String, Object> map = new HashMap();
            map.put("my_action", "my_tab_click");
            AnalyticsTracker.getInstance().trackObjectEvent("me_event", map);
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            AnalyticsTracker.getInstance().trackEvent("my_tab_click");
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Sets the coupon flag to false before the request, so an error or an empty list leaves it
     * off; only a non-empty list turns it on. On success a MeTabRefreshEvent is posted whether or
     * not coupons exist, while an error posts nothing. The pay grid reads this flag when it binds
     * cells, so a change shows only once that grid is redrawn.
     */
    private void loadCouponStatus() {
        UserSession.getInstance().setCouponShown(false);
        PayUserCouponApi.loadPayCoupons(new PayUserCouponApi.PayUserCouponCallback() {
            @Override
            public void onSuccess(List<PayUserCounponBean.DataBean> couponList) {
                if (couponList != null && couponList.size() > 0) {
                    UserSession.getInstance().setCouponShown(true);
                }
                EventBus.getDefault().post(new MeTabRefreshEvent());
            }

            @Override
            public void onError(ApiException error) {

            }
        });
    }

    /**
     * Refreshes on every resume, but views are redrawn only after lazyInit has run
     * (initialized). Before that, the data is cached and drawn later by lazyInit.
     */
    @Override
    public void onResume() {
        super.onResume();

        if (UserSession.getInstance().isLoggedIn()) {
            // Runs on every resume while signed in. getInitialized() decides whether the responses
            // redraw the views or are only stored.
            loadUserProfile(getInitialized());

            loadCouponStatus();
            loadMenuConfig(getInitialized());

        }
        // This tag is posted on every resume, whether the user is signed in or not.
        EventBus2.getInstance().post("FindMeFragment");
    }

    public static FindMeFragment newInstance() {
        return new FindMeFragment();
    }

    /**
     * Opens the profile screen only when a profile with a non-empty user_id has loaded. Before the
     * first successful loadUserProfile, or when the id is empty, it shows a fixed toast instead
     * and records no event.
     */
    private void goToMyProfile() {
        if (profile != null && !StringUtils.isEmpty(profile.getUser_id())) {
            MyUserProfileActivity.openOtherUserProfile(getActivity(), profile.getUser_id());

            try {
                Map<String, Object> map = new HashMap();
                map.put("my_action", "my_profile_click");
                AnalyticsTracker.getInstance().trackObjectEvent("me_event", map);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            ToastUtils.show("\u5f53\u524d\u8d44\u6599\u53c2\u6570\u5f02\u5e38\u6682\u4e0d\u652f\u6301\u67e5\u770b");
        }
    }

    /**
     * Fetches the current user's profile. A non-null result is stored in profile and pushed into
     * UserSession even when autoRefreshUI is false, while a null result is ignored and the earlier
     * profile is kept. runOnUiThread moves the redraw to the main thread whatever thread the
     * callback arrives on. The redraw is skipped when the activity is null or not alive, and
     * exceptions from bindProfileViews only print a trace.
     */
    private void loadUserProfile(boolean autoRefreshUI) {
        UserProfileApi.queryUserProfile(new UserProfileApi.UserProfileCallback() {
            @Override
            public void onSuccess(UserSingleProfileBean.DataBean data) {
                if (null != data) {
                    FindMeFragment.this.profile = data;
                    UserSession.getInstance().applyProfile(data);

                    if (autoRefreshUI) {
                        if (getActivity() != null && ActivityUtils.isAlive(getActivity())) {
                            getActivity().runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    try {
                                        bindProfileViews();
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }
                            });
                        }
                    }
                }
            }

            @Override
            public void onError(ApiException error) {
                if (error != null) {
                    // Any other error code is ignored, and the earlier profile stays in place.
                    if (error.getCode() == 1005
                            || error.getCode() == 401
                            || error.getCode() == 403) { // session no longer valid: log out and go back to the splash screen
                        UserSession.getInstance().logout("api/user/single/profile");

                        // No splash screen is started when it is already the current activity,
                        // which would stack a second copy. None is started when the fragment is
                        // detached either, because the Intent needs getActivity().
                        if (AppContext.getInstance().getCurrentActivity() instanceof SplashActivity) {
                            return;
                        }
                        if (getActivity() == null) {
                            return;
                        }
                        FindMeFragment.this.startActivity(new Intent(getActivity(), SplashActivity.class));
                    }
                }
            }
        });
    }

    /**
     * Stores whatever the menu API returns, including null, over any earlier data; an error leaves
     * menuData as it was. getView() and mTopRecyclerView are checked because the response can
     * arrive after the view has been destroyed.
     */
    private void loadMenuConfig(boolean autoRefresh) {
        ConfigMenuApi.fetchConfigMenu(new ConfigMenuApi.ConfigMenuListener() {
            @Override
            public void onSuccess(ConfigMenuBean.DataBean data) {
                menuData = data;
                if (autoRefresh && getView() != null && mTopRecyclerView != null) {
                    bindMenuViews();
                }
            }

            @Override
            public void onError() {

            }
        });
    }

    /**
     * Writes profile into the header views and does nothing while profile is null. When a field is
     * missing from the response, its view keeps its earlier content, except for the nickname,
     * which is cleared to empty text.
     */
    private void bindProfileViews() {

        if (this.profile != null) {
            if (StringUtils.isNotEmpty(this.profile.getNick_name())) {
                String nick_name = this.profile.getNick_name();
                // Nicknames longer than 8 characters are cut to the first 8 plus "...". For
                // example, a 10-character name is shown as 8 characters followed by three dots, 11
                // in all, while a name of exactly 8 is shown unchanged.
                if (StringUtils.isNotEmpty(nick_name) && nick_name.length() > 8) {
                    nick_name = nick_name.substring(0, 8) + "...";
                }
                mNick.setText(nick_name);
            } else {
                mNick.setText("");
            }

            if (this.profile.getRelation() != null &&
                    this.profile.getRelation().getCount() != null) {
                UserSingleProfileBean.DataBean.RelationBean.CountBean count = this.profile.getRelation().getCount();
                // Concatenating with "" turns each count into text, so it is shown as a number
                // rather than passed to a setText overload as a number.
                mFansNumTV.setText("" + count.getFollower());
                mFollerNumTV.setText("" + count.getFollowing());
            }

            // The group count is shown when it is zero or more; a negative value leaves the
            // earlier text in place.
            if (this.profile.getRelation() != null &&
                    this.profile.getRelation().getGroups() >= 0) {
                mGroupNumTV.setText("" + this.profile.getRelation().getGroups());
            }

            // The identity badge is visible only when user_type is 8 and is hidden for every other
            // value.
            if (this.profile.getUser_type() == 8) {
                mIdentityVimg.setVisibility(View.VISIBLE);
            } else {
                mIdentityVimg.setVisibility(View.GONE);
            }

            // The preview listener reads profile again at click time, so it always opens the
            // avatar from the most recent bind. When there is no avatar URL, the local placeholder
            // image is shown instead.
            if (!TextUtils.isEmpty(this.profile.getAvatar())) {
                mHeaderView.setImageURI(this.profile.getAvatar());

                mHeaderView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ImagePreview.getInstance()
                                .setContext(FindMeFragment.this.getActivity())
                                .setIndex(0)
                                .setImage(FindMeFragment.this.profile.getAvatar())
                                .start();
                    }
                });

            } else {
                mHeaderView.setActualImageResource(R.mipmap.icon_my_avatar_placeholder);
            }

        }
    }

    /**
     * Rebuilds each of the three grids from menuData: for every group with a non-empty list, it
     * creates a new GridLayoutManager and a new adapter. A null or empty group is skipped, and its
     * grid keeps whatever it showed before.
     */
    private void bindMenuViews() {
        if (this.menuData != null) {
            if (this.menuData.getMain() != null && this.menuData.getMain().size() > 0) {
                topItems.clear();
                topItems.addAll(menuData.getMain());

                // Four columns: for example, 6 main items fill one row of 4 and a second row of 2.
                mTopRecyclerView.setLayoutManager(new GridLayoutManager(getContext(), 4));

                topAdapter = new CommonAdapter<ConfigMenuBean.ItemBean>(getContext(),
                        R.layout.find_me_header_layout_item_view
                        , topItems) {
                    @Override
                    public void convert(ViewHolder holder, ConfigMenuBean.ItemBean item, int position) {

                        // Each cell shows the item's icon and name. The banner layout is shown for
                        // non-empty banner text and hidden otherwise; both cases are set because
                        // recycled holders keep the visibility of their last item.
                        if (holder != null && item != null) {
                            holder.setImageUrl(R.id.content_img, item.getIcon());
                            holder.setText(R.id.content_name, item.getName());

                            if (StringUtils.isNotEmpty(item.getBanner())) {
                                holder.setVisible(R.id.banner_layout, true);
                                holder.setText(R.id.banner_tv, item.getBanner());
                            } else {
                                holder.setVisible(R.id.banner_layout, false);
                            }
                        }
                    }
                };

                topAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(View view, RecyclerView.ViewHolder vh, int position) {
                        // The position is checked against topItems because a later bindMenuViews
                        // can refill that list. An entry with a null or empty URL does nothing,
                        // and a URL that fails to parse or route only prints a trace.
                        if (position >= 0 &&
                                position < topItems.size() && topItems.get(position) != null &&
                                StringUtils.isNotEmpty(topItems.get(position).getUrl())) {
                            try {
                                Uri uri = Uri.parse(topItems.get(position).getUrl());
                                ArouterManager.getInstance().handleUri(uri);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }

                    }

                    @Override
                    public boolean onItemLongClick(View view, RecyclerView.ViewHolder vh, int position) {
                        // Returning false leaves long presses unhandled.
                        return false;
                    }
                });

                mTopRecyclerView.setAdapter(topAdapter);
                topAdapter.notifyDataSetChanged();
            }


            if (this.menuData.getPay() != null && this.menuData.getPay().size() > 0) {
                mPayRecyclerView.setLayoutManager(new GridLayoutManager(getContext(), 4));

                payItems.clear();
                payItems.addAll(menuData.getPay());

                payAdapter = new CommonAdapter<ConfigMenuBean.ItemBean>(getContext(),
                        R.layout.find_me_menu_layout_item_view
                        , payItems) {
                    @Override
                    public void convert(ViewHolder holder, ConfigMenuBean.ItemBean item, int position) {
                        if (holder != null && item != null) {
                            holder.setImageUrl(R.id.content_img, item.getIcon());
                            holder.setText(R.id.content_name, item.getName());
                            // The red dot is hidden first so that a recycled holder does not keep
                            // a dot from another entry. It is shown only when the item has no
                            // banner, its name equals the fixed coupon label and UserSession's
                            // coupon flag is set.
                            holder.setVisible(R.id.red_dot_view, false);

                            if (StringUtils.isNotEmpty(item.getBanner())) {
                                holder.setVisible(R.id.banner_layout, true);
                                holder.setText(R.id.banner_tv, item.getBanner());
                            } else {
                                holder.setVisible(R.id.banner_layout, false);

                                boolean couponReddotShown = UserSession.getInstance().isCouponShown();

                                // red dot on the coupon entry
                                if (StringUtils.equals("\u4f18\u60e0\u5238", item.getName()) &&
                                        couponReddotShown) {
                                    holder.setVisible(R.id.red_dot_view, true);
                                }
                            }

                        }
                    }
                };

                payAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(View view, RecyclerView.ViewHolder vh, int position) {
                        // The same guarded routing as the top grid, checked against payItems.
                        if (position >= 0 &&
                                position < payItems.size() && payItems.get(position) != null &&
                                StringUtils.isNotEmpty(payItems.get(position).getUrl())) {
                            try {
                                Uri uri = Uri.parse(payItems.get(position).getUrl());
                                ArouterManager.getInstance().handleUri(uri);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }

                    @Override
                    public boolean onItemLongClick(View view, RecyclerView.ViewHolder vh, int position) {
                        return false;
                    }
                });

                mPayRecyclerView.setAdapter(payAdapter);
                payAdapter.notifyDataSetChanged();
            }

            if (this.menuData.getOther() != null && this.menuData.getOther().size() > 0) {
                // Built like the pay grid, except that its red dot follows UserSession's score
                // flag and the fixed points label.
                mOtherRecyclerView.setLayoutManager(new GridLayoutManager(getContext(), 4));

                otherItems.clear();
                otherItems.addAll(menuData.getOther());

                otherAdapter = new CommonAdapter<ConfigMenuBean.ItemBean>(getContext(),
                        R.layout.find_me_menu_layout_item_view
                        , otherItems) {
                    @Override
                    public void convert(ViewHolder holder, ConfigMenuBean.ItemBean item, int position) {
                        if (holder != null && item != null) {
                            holder.setImageUrl(R.id.content_img, item.getIcon());
                            holder.setText(R.id.content_name, item.getName());
                            holder.setVisible(R.id.red_dot_view, false);

                            if (StringUtils.isNotEmpty(item.getBanner())) {
                                holder.setVisible(R.id.banner_layout, true);
                                holder.setText(R.id.banner_tv, item.getBanner());
                            } else {
                                holder.setVisible(R.id.banner_layout, false);

                                boolean scoreRedDotShown = UserSession.getInstance().isScoreShown();

                                // red dot on the points entry
                                if (StringUtils.equals("\u79ef\u5206", item.getName()) &&
                                        scoreRedDotShown) {
                                    holder.setVisible(R.id.red_dot_view, true);
                                }
                            }

                        }
                    }
                };

                otherAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(View view, RecyclerView.ViewHolder vh, int position) {
                        // The same guarded routing, checked against otherItems.
                        if (position >= 0 &&
                                position < otherItems.size() && otherItems.get(position) != null &&
                                StringUtils.isNotEmpty(otherItems.get(position).getUrl())) {
                            try {
                                Uri uri = Uri.parse(otherItems.get(position).getUrl());
                                ArouterManager.getInstance().handleUri(uri);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }

                    @Override
                    public boolean onItemLongClick(View view, RecyclerView.ViewHolder vh, int position) {
                        return false;
                    }
                });

                mOtherRecyclerView.setAdapter(otherAdapter);
                otherAdapter.notifyDataSetChanged();
            }
        }
    }

}
