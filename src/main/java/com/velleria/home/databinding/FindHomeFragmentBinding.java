/*
 * Gathers the views of the find_home_fragment layout into one object whose public final fields
 * point at each of twenty-six required children by id, plus the root. Both inflate overloads build
 * the view tree from that layout and pass its root to bind. bind looks each child up in a fixed
 * order and constructs the object only when all are found. On the first missing id it throws with
 * that id's resource name. Compared with the FindHomeFragment1Binding layout, this one uses
 * RecyclerView for live_suggest_recycler and SlidingScaleTabLayout for tablayout_feed. It adds
 * mood, one_vs_one and today_mood views and an operation_icon, and has no top_create_feed_layout.
 */
package com.velleria.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.facebook.drawee.view.SimpleDraweeView;
import com.flyco.tablayout.SlidingScaleTabLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.velleria.base.ui.banner.Banner;
import com.velleria.home.R;
import com.velleria.home.views.MoodImageView;

/**
 * Besides the view references set once in the constructor, it keeps no state, so an instance
 * always refers to the single tree it was bound from.
 */
public final class FindHomeFragmentBinding implements ViewBinding {
  /**
   * The root that bind received, cast to FrameLayout, so the layout's top element must be a
   * FrameLayout or bind fails with ClassCastException.
   */
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final Banner banner;

  @NonNull
  public final FrameLayout bannerOuterLayout;

  @NonNull
  public final TextView createFeedLayout;

  @NonNull
  public final TextView liveMoreTv;

  @NonNull
  public final FrameLayout liveRoomListOuter;

  @NonNull
  public final LinearLayout liveSuggestOuter;

  /**
   * A RecyclerView in this layout, unlike the HorizontalViewPager bound under the same id by
   * FindHomeFragment1Binding. Code shared between the two bindings cannot treat this field as one
   * type.
   */
  @NonNull
  public final RecyclerView liveSuggestRecycler;

  @NonNull
  public final LinearLayout llHeader;

  @NonNull
  public final FrameLayout moodEntrance;

  /**
   * Typed as the module's MoodImageView; the view with id mood_img_view_animation must be that
   * class or a subclass for the cast in bind to pass.
   */
  @NonNull
  public final MoodImageView moodImgViewAnimation;

  /**
   * These four one_vs_one fields repeat the shape of the liveMoreTv, liveRoomListOuter,
   * liveSuggestOuter and liveSuggestRecycler group: a TextView, FrameLayout, LinearLayout and
   * RecyclerView, each looked up under its own one_vs_one id.
   */
  @NonNull
  public final TextView oneVsOneLiveMoreTv;

  @NonNull
  public final FrameLayout oneVsOneLiveRoomListOuter;

  @NonNull
  public final LinearLayout oneVsOneLiveSuggestOuter;

  @NonNull
  public final RecyclerView oneVsOneLiveSuggestRecycler;

  /**
   * A Fresco SimpleDraweeView, which loads its image through Fresco's drawee pipeline rather than
   * through a plain ImageView setter.
   */
  @NonNull
  public final SimpleDraweeView operationIcon;

  @NonNull
  public final SmartRefreshLayout refreshView;

  @NonNull
  public final RelativeLayout rlFloatSearch;

  @NonNull
  public final FrameLayout tabOuter;

  /**
   * A SlidingScaleTabLayout from the FlycoTabLayout library here, not the WJTabView that
   * FindHomeFragment1Binding binds under the same tablayout_feed id.
   */
  @NonNull
  public final SlidingScaleTabLayout tablayoutFeed;

  @NonNull
  public final TextView todayMoodDes;

  @NonNull
  public final ImageView todayMoodImg;

  @NonNull
  public final FrameLayout todayMoodLayout;

  @NonNull
  public final TextView todayMoodTv;

  @NonNull
  public final FrameLayout topToolbar;

  @NonNull
  public final ViewPager viewpagerBusiness;

  /**
   * Stores all twenty-seven arguments in order and checks none of them; bind is the call path that
   * guarantees each one is non-null and found inside rootView.
   */
  public FindHomeFragmentBinding(@NonNull FrameLayout rootView, @NonNull AppBarLayout appBar,
      @NonNull Banner banner, @NonNull FrameLayout bannerOuterLayout,
      @NonNull TextView createFeedLayout, @NonNull TextView liveMoreTv,
      @NonNull FrameLayout liveRoomListOuter, @NonNull LinearLayout liveSuggestOuter,
      @NonNull RecyclerView liveSuggestRecycler, @NonNull LinearLayout llHeader,
      @NonNull FrameLayout moodEntrance, @NonNull MoodImageView moodImgViewAnimation,
      @NonNull TextView oneVsOneLiveMoreTv, @NonNull FrameLayout oneVsOneLiveRoomListOuter,
      @NonNull LinearLayout oneVsOneLiveSuggestOuter,
      @NonNull RecyclerView oneVsOneLiveSuggestRecycler, @NonNull SimpleDraweeView operationIcon,
      @NonNull SmartRefreshLayout refreshView, @NonNull RelativeLayout rlFloatSearch,
      @NonNull FrameLayout tabOuter, @NonNull SlidingScaleTabLayout tablayoutFeed,
      @NonNull TextView todayMoodDes, @NonNull ImageView todayMoodImg,
      @NonNull FrameLayout todayMoodLayout, @NonNull TextView todayMoodTv,
      @NonNull FrameLayout topToolbar, @NonNull ViewPager viewpagerBusiness) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.banner = banner;
    this.bannerOuterLayout = bannerOuterLayout;
    this.createFeedLayout = createFeedLayout;
    this.liveMoreTv = liveMoreTv;
    this.liveRoomListOuter = liveRoomListOuter;
    this.liveSuggestOuter = liveSuggestOuter;
    this.liveSuggestRecycler = liveSuggestRecycler;
    this.llHeader = llHeader;
    this.moodEntrance = moodEntrance;
    this.moodImgViewAnimation = moodImgViewAnimation;
    this.oneVsOneLiveMoreTv = oneVsOneLiveMoreTv;
    this.oneVsOneLiveRoomListOuter = oneVsOneLiveRoomListOuter;
    this.oneVsOneLiveSuggestOuter = oneVsOneLiveSuggestOuter;
    this.oneVsOneLiveSuggestRecycler = oneVsOneLiveSuggestRecycler;
    this.operationIcon = operationIcon;
    this.refreshView = refreshView;
    this.rlFloatSearch = rlFloatSearch;
    this.tabOuter = tabOuter;
    this.tablayoutFeed = tablayoutFeed;
    this.todayMoodDes = todayMoodDes;
    this.todayMoodImg = todayMoodImg;
    this.todayMoodLayout = todayMoodLayout;
    this.todayMoodTv = todayMoodTv;
    this.topToolbar = topToolbar;
    this.viewpagerBusiness = viewpagerBusiness;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    // Returns the FrameLayout passed to the constructor, which meets the ViewBinding contract.
    return rootView;
  }

  @NonNull
  public static FindHomeFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attach, so the root is left detached and without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FindHomeFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here. The parent, when given, still supplies the root's layout
    // params, and the returned view is the root itself rather than the parent, which bind
    // requires.
    View root = inflater.inflate(R.layout.find_home_fragment, parent, false);
    // When the flag is true the parent must be non-null, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FindHomeFragmentBinding bind(@NonNull View rootView) {
    // Holds the id being looked up, so after a break the code below the labeled block knows which
    // view was missing.
    int id;
    // The twenty-six lookups run in order, and each null leaves the block at once. Example: if
    // every view up to ll_header is found but mood_entrance is absent, id stays at
    // R.id.mood_entrance, no later lookup runs, and the exception names mood_entrance.
    missingId: {
      id = R.id.app_bar;
      AppBarLayout appBar = (AppBarLayout) rootView.findViewById(id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.banner;
      Banner banner = (Banner) rootView.findViewById(id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.banner_outer_layout;
      FrameLayout bannerOuterLayout = (FrameLayout) rootView.findViewById(id);
      if (bannerOuterLayout == null) {
        break missingId;
      }

      id = R.id.create_feed_layout;
      TextView createFeedLayout = (TextView) rootView.findViewById(id);
      if (createFeedLayout == null) {
        break missingId;
      }

      id = R.id.live_more_tv;
      TextView liveMoreTv = (TextView) rootView.findViewById(id);
      if (liveMoreTv == null) {
        break missingId;
      }

      id = R.id.live_room_list_outer;
      FrameLayout liveRoomListOuter = (FrameLayout) rootView.findViewById(id);
      if (liveRoomListOuter == null) {
        break missingId;
      }

      id = R.id.live_suggest_outer;
      LinearLayout liveSuggestOuter = (LinearLayout) rootView.findViewById(id);
      if (liveSuggestOuter == null) {
        break missingId;
      }

      id = R.id.live_suggest_recycler;
      // A cast failure, when the view under an id has a different class, throws ClassCastException
      // here rather than the missing-view exception at the end.
      RecyclerView liveSuggestRecycler = (RecyclerView) rootView.findViewById(id);
      if (liveSuggestRecycler == null) {
        break missingId;
      }

      id = R.id.ll_header;
      LinearLayout llHeader = (LinearLayout) rootView.findViewById(id);
      if (llHeader == null) {
        break missingId;
      }

      id = R.id.mood_entrance;
      FrameLayout moodEntrance = (FrameLayout) rootView.findViewById(id);
      if (moodEntrance == null) {
        break missingId;
      }

      id = R.id.mood_img_view_animation;
      MoodImageView moodImgViewAnimation = (MoodImageView) rootView.findViewById(id);
      if (moodImgViewAnimation == null) {
        break missingId;
      }

      id = R.id.one_vs_one_live_more_tv;
      TextView oneVsOneLiveMoreTv = (TextView) rootView.findViewById(id);
      if (oneVsOneLiveMoreTv == null) {
        break missingId;
      }

      id = R.id.one_vs_one_live_room_list_outer;
      FrameLayout oneVsOneLiveRoomListOuter = (FrameLayout) rootView.findViewById(id);
      if (oneVsOneLiveRoomListOuter == null) {
        break missingId;
      }

      id = R.id.one_vs_one_live_suggest_outer;
      LinearLayout oneVsOneLiveSuggestOuter = (LinearLayout) rootView.findViewById(id);
      if (oneVsOneLiveSuggestOuter == null) {
        break missingId;
      }

      id = R.id.one_vs_one_live_suggest_recycler;
      RecyclerView oneVsOneLiveSuggestRecycler = (RecyclerView) rootView.findViewById(id);
      if (oneVsOneLiveSuggestRecycler == null) {
        break missingId;
      }

      id = R.id.operation_icon;
      SimpleDraweeView operationIcon = (SimpleDraweeView) rootView.findViewById(id);
      if (operationIcon == null) {
        break missingId;
      }

      id = R.id.refresh_view;
      SmartRefreshLayout refreshView = (SmartRefreshLayout) rootView.findViewById(id);
      if (refreshView == null) {
        break missingId;
      }

      id = R.id.rl_float_search;
      RelativeLayout rlFloatSearch = (RelativeLayout) rootView.findViewById(id);
      if (rlFloatSearch == null) {
        break missingId;
      }

      id = R.id.tab_outer;
      FrameLayout tabOuter = (FrameLayout) rootView.findViewById(id);
      if (tabOuter == null) {
        break missingId;
      }

      id = R.id.tablayout_feed;
      SlidingScaleTabLayout tablayoutFeed = (SlidingScaleTabLayout) rootView.findViewById(id);
      if (tablayoutFeed == null) {
        break missingId;
      }

      id = R.id.today_mood_des;
      TextView todayMoodDes = (TextView) rootView.findViewById(id);
      if (todayMoodDes == null) {
        break missingId;
      }

      id = R.id.today_mood_img;
      ImageView todayMoodImg = (ImageView) rootView.findViewById(id);
      if (todayMoodImg == null) {
        break missingId;
      }

      id = R.id.today_mood_layout;
      FrameLayout todayMoodLayout = (FrameLayout) rootView.findViewById(id);
      if (todayMoodLayout == null) {
        break missingId;
      }

      id = R.id.today_mood_tv;
      TextView todayMoodTv = (TextView) rootView.findViewById(id);
      if (todayMoodTv == null) {
        break missingId;
      }

      id = R.id.top_toolbar;
      FrameLayout topToolbar = (FrameLayout) rootView.findViewById(id);
      if (topToolbar == null) {
        break missingId;
      }

      id = R.id.viewpager_business;
      ViewPager viewpagerBusiness = (ViewPager) rootView.findViewById(id);
      if (viewpagerBusiness == null) {
        break missingId;
      }

      // The root cast needs the top view to be a FrameLayout; the children may sit at any depth
      // below it, since findViewById walks the subtree.
      return new FindHomeFragmentBinding((FrameLayout) rootView, appBar, banner, bannerOuterLayout,
          createFeedLayout, liveMoreTv, liveRoomListOuter, liveSuggestOuter, liveSuggestRecycler,
          llHeader, moodEntrance, moodImgViewAnimation, oneVsOneLiveMoreTv,
          oneVsOneLiveRoomListOuter, oneVsOneLiveSuggestOuter, oneVsOneLiveSuggestRecycler,
          operationIcon, refreshView, rlFloatSearch, tabOuter, tablayoutFeed, todayMoodDes,
          todayMoodImg, todayMoodLayout, todayMoodTv, topToolbar, viewpagerBusiness);
    }
    // Reached only through a break. getResourceName turns the id into its package:type/entry name,
    // such as one ending in id/mood_entrance, so the message names the view instead of giving the
    // raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
