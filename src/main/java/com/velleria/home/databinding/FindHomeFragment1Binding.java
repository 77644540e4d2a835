/*
 * Gathers the views of the find_home_fragment1 layout into one object whose public final fields
 * point at each child by its id. Both inflate overloads build the view tree from that layout and
 * pass its root to bind. bind finds each of the sixteen required children with findViewById and
 * hands them, with the root, to the constructor. The result holds only these references, so
 * anything set through a field changes the live view on screen. If any id is absent, bind throws
 * rather than return a partly filled object.
 */
package com.velleria.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.velleria.base.ui.banner.Banner;
import com.velleria.home.R;
import com.velleria.home.views.HorizontalViewPager;
import com.velleria.home.views.WJTabView;

/**
 * Keeps no state besides the view references set once in the constructor, so one instance stays
 * tied to the single view tree it was bound from for its whole life.
 */
public final class FindHomeFragment1Binding implements ViewBinding {
  /**
   * The root that bind received, cast to FrameLayout; a layout whose top element is another class
   * fails in bind with ClassCastException before any field is set.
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
   * Typed as the module's HorizontalViewPager, so the view carrying live_suggest_recycler in the
   * layout must be that class or a subclass, or the cast in bind throws.
   */
  @NonNull
  public final HorizontalViewPager liveSuggestRecycler;

  @NonNull
  public final LinearLayout llHeader;

  @NonNull
  public final SmartRefreshLayout refreshView;

  @NonNull
  public final RelativeLayout rlFloatSearch;

  @NonNull
  public final FrameLayout tabOuter;

  /**
   * Typed as the module's WJTabView; the same cast rule as the other fields applies to the view
   * with id tablayout_feed.
   */
  @NonNull
  public final WJTabView tablayoutFeed;

  @NonNull
  public final TextView topCreateFeedLayout;

  @NonNull
  public final FrameLayout topToolbar;

  @NonNull
  public final ViewPager viewpagerBusiness;

  /**
   * Stores each argument as given and checks nothing; the non-null guarantees on the fields come
   * from bind, which is the path that calls this with every view found.
   */
  public FindHomeFragment1Binding(@NonNull FrameLayout rootView, @NonNull AppBarLayout appBar,
      @NonNull Banner banner, @NonNull FrameLayout bannerOuterLayout,
      @NonNull TextView createFeedLayout, @NonNull TextView liveMoreTv,
      @NonNull FrameLayout liveRoomListOuter, @NonNull LinearLayout liveSuggestOuter,
      @NonNull HorizontalViewPager liveSuggestRecycler, @NonNull LinearLayout llHeader,
      @NonNull SmartRefreshLayout refreshView, @NonNull RelativeLayout rlFloatSearch,
      @NonNull FrameLayout tabOuter, @NonNull WJTabView tablayoutFeed,
      @NonNull TextView topCreateFeedLayout, @NonNull FrameLayout topToolbar,
      @NonNull ViewPager viewpagerBusiness) {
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
    this.refreshView = refreshView;
    this.rlFloatSearch = rlFloatSearch;
    this.tabOuter = tabOuter;
    this.tablayoutFeed = tablayoutFeed;
    this.topCreateFeedLayout = topCreateFeedLayout;
    this.topToolbar = topToolbar;
    this.viewpagerBusiness = viewpagerBusiness;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    // Returns the same FrameLayout passed to the constructor, which meets the ViewBinding contract
    // so callers can handle every binding the same way.
    return rootView;
  }

  @NonNull
  public static FindHomeFragment1Binding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attach, so the root gets no layout params from a parent and
    // stays detached until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FindHomeFragment1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false even when attaching is asked for. The parent still supplies the
    // root's layout params, and inflate returns the root itself rather than the parent, which is
    // the view bind must receive.
    View root = inflater.inflate(R.layout.find_home_fragment1, parent, false);
    // A true flag needs a non-null parent, because addView is then called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FindHomeFragment1Binding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so the code after the labeled block can name
    // whichever view was missing.
    int id;
    // Each lookup leaves this block on its first null, and only a complete set reaches the return
    // inside it. For example, with app_bar present but banner absent, id is left at R.id.banner
    // and the throw below names that id.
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
      HorizontalViewPager liveSuggestRecycler = (HorizontalViewPager) rootView.findViewById(id);
      if (liveSuggestRecycler == null) {
        break missingId;
      }

      id = R.id.ll_header;
      LinearLayout llHeader = (LinearLayout) rootView.findViewById(id);
      if (llHeader == null) {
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
      WJTabView tablayoutFeed = (WJTabView) rootView.findViewById(id);
      if (tablayoutFeed == null) {
        break missingId;
      }

      id = R.id.top_create_feed_layout;
      TextView topCreateFeedLayout = (TextView) rootView.findViewById(id);
      if (topCreateFeedLayout == null) {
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

      // Children are found anywhere below the root, since findViewById searches the whole subtree,
      // but the root itself must be a FrameLayout for this cast.
      return new FindHomeFragment1Binding((FrameLayout) rootView, appBar, banner, bannerOuterLayout,
          createFeedLayout, liveMoreTv, liveRoomListOuter, liveSuggestOuter, liveSuggestRecycler,
          llHeader, refreshView, rlFloatSearch, tabOuter, tablayoutFeed, topCreateFeedLayout,
          topToolbar, viewpagerBusiness);
    }
    // Reached only through a break; getResourceName turns the id into its package:type/entry name,
    // such as one ending in id/banner, so the message shows the missing id by name rather than as
    // a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
