/*
 * Binds twenty-five view fields of FindHomeFragment: the refresh and app bar layouts, the banner,
 * two live-room suggestion sections, the feed tabs and pager, and the mood entrance. Clicks on
 * three of these views are routed to navigation methods. Those three clickable views are also kept
 * in this binding's own fields, so unbind can remove their listeners after nulling every fragment
 * field. The fragment stays referenced by target until unbind, which throws if called a second
 * time.
 */
package com.velleria.home.fragments.homefragment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

import com.facebook.drawee.view.SimpleDraweeView;
import com.flyco.tablayout.SlidingScaleTabLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.velleria.base.ui.banner.Banner;
import com.velleria.home.R;
import com.velleria.home.views.MoodImageView;

public class FindHomeFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, and unbind uses null to detect a repeat call.
   */
  public FindHomeFragment target;

  /**
   * Kept only so unbind can clear its click listener. The same holds for the two fields below.
   */
  public View m1v1LiveSuggestMoreView;

  public View liveSuggestMoreView;

  public View moodEntranceView;

  /**
   * Every lookup is required, so a layout lacking any of these ids makes the constructor throw and
   * leaves the later fields unset.
   */
  @UiThread
  public FindHomeFragment_ViewBinding(final FindHomeFragment target, View source) {
    this.target = target;

    // Reused for the three clickable views. Each one is found untyped, cast into its field, saved
    // for unbind, then given its listener.
    View view;
    target.mRefreshView = Utils.findRequiredViewAsType(source, R.id.refresh_view, "field 'mRefreshView'", RefreshLayout.class);
    target.mAppBarLayout = Utils.findRequiredViewAsType(source, R.id.app_bar, "field 'mAppBarLayout'", AppBarLayout.class);
    target.mFloatSearchRl = Utils.findRequiredViewAsType(source, R.id.rl_float_search, "field 'mFloatSearchRl'", RelativeLayout.class);
    target.mTopToolbar = Utils.findRequiredViewAsType(source, R.id.top_toolbar, "field 'mTopToolbar'", FrameLayout.class);
    target.mBannerOuter = Utils.findRequiredViewAsType(source, R.id.banner_outer_layout, "field 'mBannerOuter'", FrameLayout.class);
    target.mBanner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'mBanner'", Banner.class);
    target.m1v1LiveSuggestOuter = Utils.findRequiredViewAsType(source, R.id.one_vs_one_live_suggest_outer, "field 'm1v1LiveSuggestOuter'", LinearLayout.class);
    // The quoted description names both the field and the method, so a lookup failure points at
    // the binding that asked for it.
    view = Utils.findRequiredView(source, R.id.one_vs_one_live_more_tv, "field 'm1v1LiveSuggestMore' and method 'goto1v1LiveRoomListPage'");
    target.m1v1LiveSuggestMore = Utils.castView(view, R.id.one_vs_one_live_more_tv, "field 'm1v1LiveSuggestMore'", TextView.class);
    m1v1LiveSuggestMoreView = view;
    // Debounced, so clicks arriving together on the more label open the one-vs-one live room list
    // only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goto1v1LiveRoomListPage();
      }
    });
    target.m1v1LiveSuggestListOuter = Utils.findRequiredViewAsType(source, R.id.one_vs_one_live_room_list_outer, "field 'm1v1LiveSuggestListOuter'", FrameLayout.class);
    target.m1v1LiveSuggestList = Utils.findRequiredViewAsType(source, R.id.one_vs_one_live_suggest_recycler, "field 'm1v1LiveSuggestList'", RecyclerView.class);
    target.mLiveSuggestOuter = Utils.findRequiredViewAsType(source, R.id.live_suggest_outer, "field 'mLiveSuggestOuter'", LinearLayout.class);
    // Same pattern as above for the table live suggestion's more label, which calls
    // gotoTableLiveRoomListPage.
    view = Utils.findRequiredView(source, R.id.live_more_tv, "field 'mLiveSuggestMore' and method 'gotoTableLiveRoomListPage'");
    target.mLiveSuggestMore = Utils.castView(view, R.id.live_more_tv, "field 'mLiveSuggestMore'", TextView.class);
    liveSuggestMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.gotoTableLiveRoomListPage();
      }
    });
    target.mLiveSuggestListOuter = Utils.findRequiredViewAsType(source, R.id.live_room_list_outer, "field 'mLiveSuggestListOuter'", FrameLayout.class);
    target.mTabLiveSuggestList = Utils.findRequiredViewAsType(source, R.id.live_suggest_recycler, "field 'mTabLiveSuggestList'", RecyclerView.class);
    target.mTabOUter = Utils.findRequiredViewAsType(source, R.id.tab_outer, "field 'mTabOUter'", FrameLayout.class);
    target.mTabView = Utils.findRequiredViewAsType(source, R.id.tablayout_feed, "field 'mTabView'", SlidingScaleTabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewpager_business, "field 'mViewPager'", ViewPager.class);
    target.mCreateFeedTv = Utils.findRequiredViewAsType(source, R.id.create_feed_layout, "field 'mCreateFeedTv'", TextView.class);
    // The mood entrance is bound as a FrameLayout, and the cast throws if the layout declares a
    // different class there.
    view = Utils.findRequiredView(source, R.id.mood_entrance, "field 'mMoodEntranceLayout' and method 'gotoMoodMainPage'");
    target.mMoodEntranceLayout = Utils.castView(view, R.id.mood_entrance, "field 'mMoodEntranceLayout'", FrameLayout.class);
    moodEntranceView = view;
    // Calls gotoMoodMainPage. As with the other listeners, the captured final target keeps the
    // fragment reachable until unbind removes the listener.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.gotoMoodMainPage();
      }
    });
    target.mToadayMoodTv = Utils.findRequiredViewAsType(source, R.id.today_mood_tv, "field 'mToadayMoodTv'", TextView.class);
    target.mToadayMoodLayout = Utils.findRequiredViewAsType(source, R.id.today_mood_layout, "field 'mToadayMoodLayout'", FrameLayout.class);
    target.mToadayMoodImg = Utils.findRequiredViewAsType(source, R.id.today_mood_img, "field 'mToadayMoodImg'", ImageView.class);
    target.mToadayMoodDes = Utils.findRequiredViewAsType(source, R.id.today_mood_des, "field 'mToadayMoodDes'", TextView.class);
    target.mMoodImageView = Utils.findRequiredViewAsType(source, R.id.mood_img_view_animation, "field 'mMoodImageView'", MoodImageView.class);
    target.mOperationIcon = Utils.findRequiredViewAsType(source, R.id.operation_icon, "field 'mOperationIcon'", SimpleDraweeView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copied to a local before clearing, so the fields can still be nulled after this.target is
    // reset.
    FindHomeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this point the fragment no longer holds any of these views once they are discarded.
    target.mRefreshView = null;
    target.mAppBarLayout = null;
    target.mFloatSearchRl = null;
    target.mTopToolbar = null;
    target.mBannerOuter = null;
    target.mBanner = null;
    target.m1v1LiveSuggestOuter = null;
    target.m1v1LiveSuggestMore = null;
    target.m1v1LiveSuggestListOuter = null;
    target.m1v1LiveSuggestList = null;
    target.mLiveSuggestOuter = null;
    target.mLiveSuggestMore = null;
    target.mLiveSuggestListOuter = null;
    target.mTabLiveSuggestList = null;
    target.mTabOUter = null;
    target.mTabView = null;
    target.mViewPager = null;
    target.mCreateFeedTv = null;
    target.mMoodEntranceLayout = null;
    target.mToadayMoodTv = null;
    target.mToadayMoodLayout = null;
    target.mToadayMoodImg = null;
    target.mToadayMoodDes = null;
    target.mMoodImageView = null;
    target.mOperationIcon = null;

    // Listeners are detached last and the saved views dropped. This step needs only this binding's
    // own fields, not the fragment's.
    m1v1LiveSuggestMoreView.setOnClickListener(null);
    m1v1LiveSuggestMoreView = null;
    liveSuggestMoreView.setOnClickListener(null);
    liveSuggestMoreView = null;
    moodEntranceView.setOnClickListener(null);
    moodEntranceView = null;
  }
}
