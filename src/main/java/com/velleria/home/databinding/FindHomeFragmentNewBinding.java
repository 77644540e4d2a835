/*
 * Gathers the thirteen required child views of the find_home_fragment_new layout, plus its root,
 * into one object of public final fields. The inflate overloads build the view tree from that
 * layout and pass its root to bind. bind finds every child with findViewById and passes them to
 * the constructor. On the first missing id it throws, naming that id. Compared with the other home
 * bindings, this layout has two filter menu groups, whose ids ending in _2 are bound to fields
 * ending in Second, and no banner, app bar or live sections.
 */
package com.velleria.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.facebook.drawee.view.SimpleDraweeView;
import com.flyco.tablayout.SlidingScaleTabLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.velleria.home.R;
import com.velleria.home.views.MoodImageView;

/**
 * It keeps only the view references set in the constructor, so one instance stays bound to a
 * single view tree.
 */
public final class FindHomeFragmentNewBinding implements ViewBinding {
  /**
   * The root passed to bind, cast to FrameLayout, so the layout's top element must be a
   * FrameLayout.
   */
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final FrameLayout filterMenu;

  /**
   * Bound from the id filter_menu_2, not from a name matching the field; the same holds for
   * filterMenuIconSecond and filterMenuTvSecond with their _2 ids.
   */
  @NonNull
  public final FrameLayout filterMenuSecond;

  @NonNull
  public final ImageView filterMenuIcon;

  @NonNull
  public final ImageView filterMenuIconSecond;

  @NonNull
  public final TextView filterMenuTv;

  @NonNull
  public final TextView filterMenuTvSecond;

  /**
   * Typed as the module's MoodImageView; the view in the layout must be that class or a subclass
   * for the cast in bind to pass.
   */
  @NonNull
  public final MoodImageView moodImgViewAnimation;

  @NonNull
  public final SimpleDraweeView operationIcon;

  @NonNull
  public final SmartRefreshLayout refreshView;

  @NonNull
  public final FrameLayout tabOuter;

  @NonNull
  public final SlidingScaleTabLayout tablayoutFeed;

  @NonNull
  public final ViewPager viewpagerBusiness;

  /**
   * Stores each argument as given without checks; non-null values are guaranteed only when bind is
   * the caller.
   */
  public FindHomeFragmentNewBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout filterMenu, @NonNull FrameLayout filterMenuSecond,
      @NonNull ImageView filterMenuIcon, @NonNull ImageView filterMenuIconSecond,
      @NonNull TextView filterMenuTv, @NonNull TextView filterMenuTvSecond,
      @NonNull MoodImageView moodImgViewAnimation, @NonNull SimpleDraweeView operationIcon,
      @NonNull SmartRefreshLayout refreshView, @NonNull FrameLayout tabOuter,
      @NonNull SlidingScaleTabLayout tablayoutFeed, @NonNull ViewPager viewpagerBusiness) {
    this.rootView = rootView;
    this.filterMenu = filterMenu;
    this.filterMenuSecond = filterMenuSecond;
    this.filterMenuIcon = filterMenuIcon;
    this.filterMenuIconSecond = filterMenuIconSecond;
    this.filterMenuTv = filterMenuTv;
    this.filterMenuTvSecond = filterMenuTvSecond;
    this.moodImgViewAnimation = moodImgViewAnimation;
    this.operationIcon = operationIcon;
    this.refreshView = refreshView;
    this.tabOuter = tabOuter;
    this.tablayoutFeed = tablayoutFeed;
    this.viewpagerBusiness = viewpagerBusiness;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FindHomeFragmentNewBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach, so the root stays detached and gets no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FindHomeFragmentNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false even when attaching is asked for, so the parent only supplies layout params
    // and inflate returns the root itself, which is what bind needs.
    View root = inflater.inflate(R.layout.find_home_fragment_new, parent, false);
    // A true flag requires a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FindHomeFragmentNewBinding bind(@NonNull View rootView) {
    // Remembers the id of the current lookup so the message after the labeled block can name the
    // one that failed.
    int id;
    // Lookups stop at the first null. For example, if filter_menu is found but filter_menu_2 is
    // absent, id is left at R.id.filter_menu_2 and the remaining eleven lookups are skipped.
    missingId: {
      id = R.id.filter_menu;
      FrameLayout filterMenu = (FrameLayout) rootView.findViewById(id);
      if (filterMenu == null) {
        break missingId;
      }

      id = R.id.filter_menu_2;
      FrameLayout filterMenuSecond = (FrameLayout) rootView.findViewById(id);
      if (filterMenuSecond == null) {
        break missingId;
      }

      id = R.id.filter_menu_icon;
      ImageView filterMenuIcon = (ImageView) rootView.findViewById(id);
      if (filterMenuIcon == null) {
        break missingId;
      }

      id = R.id.filter_menu_icon_2;
      ImageView filterMenuIconSecond = (ImageView) rootView.findViewById(id);
      if (filterMenuIconSecond == null) {
        break missingId;
      }

      id = R.id.filter_menu_tv;
      TextView filterMenuTv = (TextView) rootView.findViewById(id);
      if (filterMenuTv == null) {
        break missingId;
      }

      id = R.id.filter_menu_tv_2;
      TextView filterMenuTvSecond = (TextView) rootView.findViewById(id);
      if (filterMenuTvSecond == null) {
        break missingId;
      }

      id = R.id.mood_img_view_animation;
      MoodImageView moodImgViewAnimation = (MoodImageView) rootView.findViewById(id);
      if (moodImgViewAnimation == null) {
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

      id = R.id.viewpager_business;
      ViewPager viewpagerBusiness = (ViewPager) rootView.findViewById(id);
      if (viewpagerBusiness == null) {
        break missingId;
      }

      // Children can sit at any depth, because findViewById searches the whole subtree, but the
      // root itself must be a FrameLayout for this cast to succeed.
      return new FindHomeFragmentNewBinding((FrameLayout) rootView, filterMenu, filterMenuSecond,
          filterMenuIcon, filterMenuIconSecond, filterMenuTv, filterMenuTvSecond,
          moodImgViewAnimation, operationIcon, refreshView, tabOuter, tablayoutFeed,
          viewpagerBusiness);
    }
    // Reached only through a break; getResourceName gives the id's package:type/entry name, such
    // as one ending in id/filter_menu_2, for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
