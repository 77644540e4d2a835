/*
 * Builds a typed holder for the new-user guide screen by finding 34 child views under one inflated
 * root and keeping each in a final field, so callers reach them without further lookups. The call
 * path runs from either inflate overload to bind and then to the constructor; bind can also be
 * called on its own with a view that is already inflated. The layout has to contain every listed
 * id. bind stops at the first id it cannot find and throws, naming that id, so no half-filled
 * instance is ever returned.
 */
package com.velleria.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.emoji.widget.EmojiEditText;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.facebook.drawee.view.SimpleDraweeView;
import com.flyco.tablayout.SlidingScaleTabLayout;
import com.wj.tencent.qcloud.tim.uikit.component.TitleBarLayout;
import com.velleria.home.R;
import com.velleria.home.views.FeedAvatarImageView;
import com.velleria.home.views.FeedTableView;

/**
 * Implements the AndroidX ViewBinding contract. Instances are created only through the
 * constructor, and bind is the single place that checks the views before calling it. Fields are
 * final, so one instance always points at the same view tree.
 */
public final class ActivityNewUserGuideBinding implements ViewBinding {
  /**
   * The top view of the layout, which getRoot returns. bind casts the passed view to FrameLayout,
   * so the root element of the layout must be a FrameLayout or one of its subclasses.
   */
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final TextView applyToJoinGroup;

  @NonNull
  public final LinearLayout businessLayout;

  @NonNull
  public final SimpleDraweeView fakeAvatarInHuobanList;

  @NonNull
  public final FeedAvatarImageView fakeAvatarInTable;

  @NonNull
  public final LinearLayout feedIsPublicVisibilityLayout;

  @NonNull
  public final RecyclerView feedRecyclerView;

  @NonNull
  public final FeedTableView feedTableView;

  @NonNull
  public final TitleBarLayout feedToolbar;

  @NonNull
  public final FrameLayout feedTopLayout;

  /**
   * Filled from the id fh_filter_layout, not from an id spelled like the field name, and typed
   * TextView, so that id must sit on a TextView in the layout.
   */
  @NonNull
  public final TextView fhFilter;

  @NonNull
  public final LinearLayout guideFeedDetailLayout;

  @NonNull
  public final TextView guideNextBtn;

  @NonNull
  public final FrameLayout hiddenAvaLayout;

  @NonNull
  public final FeedAvatarImageView hiddenAvatar;

  @NonNull
  public final FrameLayout homePageTitleBar;

  @NonNull
  public final ConstraintLayout idLayout;

  @NonNull
  public final FeedAvatarImageView identityAvatar;

  @NonNull
  public final LinearLayout identityChooseLayout;

  @NonNull
  public final EmojiEditText inputEditText;

  @NonNull
  public final LinearLayout inputEnableLayout;

  @NonNull
  public final TextView jumpFinishBtn;

  @NonNull
  public final FrameLayout matchSoonLayout;

  @NonNull
  public final TextView sendBtn;

  @NonNull
  public final FrameLayout sendFeedLayout;

  @NonNull
  public final LinearLayout step1Layout;

  @NonNull
  public final LinearLayout step2Layout;

  @NonNull
  public final LinearLayout step3Layout;

  @NonNull
  public final LinearLayout step4Layout;

  @NonNull
  public final LinearLayout step5Layout;

  @NonNull
  public final LinearLayout step6Layout;

  @NonNull
  public final LinearLayout step7Layout;

  /**
   * Filled from tab_layout as a plain FrameLayout. It is a different view from tableLayout below,
   * which is the SlidingScaleTabLayout found under table_layout.
   */
  @NonNull
  public final FrameLayout tabLayout;

  @NonNull
  public final SlidingScaleTabLayout tableLayout;

  /**
   * Looked up under the id viewpager, written without an underscore.
   */
  @NonNull
  public final ViewPager viewPager;

  public ActivityNewUserGuideBinding(@NonNull FrameLayout rootView,
      @NonNull TextView applyToJoinGroup, @NonNull LinearLayout businessLayout,
      @NonNull SimpleDraweeView fakeAvatarInHuobanList,
      @NonNull FeedAvatarImageView fakeAvatarInTable,
      @NonNull LinearLayout feedIsPublicVisibilityLayout, @NonNull RecyclerView feedRecyclerView,
      @NonNull FeedTableView feedTableView, @NonNull TitleBarLayout feedToolbar,
      @NonNull FrameLayout feedTopLayout, @NonNull TextView fhFilter,
      @NonNull LinearLayout guideFeedDetailLayout, @NonNull TextView guideNextBtn,
      @NonNull FrameLayout hiddenAvaLayout, @NonNull FeedAvatarImageView hiddenAvatar,
      @NonNull FrameLayout homePageTitleBar, @NonNull ConstraintLayout idLayout,
      @NonNull FeedAvatarImageView identityAvatar, @NonNull LinearLayout identityChooseLayout,
      @NonNull EmojiEditText inputEditText, @NonNull LinearLayout inputEnableLayout,
      @NonNull TextView jumpFinishBtn, @NonNull FrameLayout matchSoonLayout,
      @NonNull TextView sendBtn, @NonNull FrameLayout sendFeedLayout,
      @NonNull LinearLayout step1Layout, @NonNull LinearLayout step2Layout,
      @NonNull LinearLayout step3Layout, @NonNull LinearLayout step4Layout,
      @NonNull LinearLayout step5Layout, @NonNull LinearLayout step6Layout,
      @NonNull LinearLayout step7Layout, @NonNull FrameLayout tabLayout,
      @NonNull SlidingScaleTabLayout tableLayout, @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.applyToJoinGroup = applyToJoinGroup;
    this.businessLayout = businessLayout;
    this.fakeAvatarInHuobanList = fakeAvatarInHuobanList;
    this.fakeAvatarInTable = fakeAvatarInTable;
    this.feedIsPublicVisibilityLayout = feedIsPublicVisibilityLayout;
    this.feedRecyclerView = feedRecyclerView;
    this.feedTableView = feedTableView;
    this.feedToolbar = feedToolbar;
    this.feedTopLayout = feedTopLayout;
    this.fhFilter = fhFilter;
    this.guideFeedDetailLayout = guideFeedDetailLayout;
    this.guideNextBtn = guideNextBtn;
    this.hiddenAvaLayout = hiddenAvaLayout;
    this.hiddenAvatar = hiddenAvatar;
    this.homePageTitleBar = homePageTitleBar;
    this.idLayout = idLayout;
    this.identityAvatar = identityAvatar;
    this.identityChooseLayout = identityChooseLayout;
    this.inputEditText = inputEditText;
    this.inputEnableLayout = inputEnableLayout;
    this.jumpFinishBtn = jumpFinishBtn;
    this.matchSoonLayout = matchSoonLayout;
    this.sendBtn = sendBtn;
    this.sendFeedLayout = sendFeedLayout;
    this.step1Layout = step1Layout;
    this.step2Layout = step2Layout;
    this.step3Layout = step3Layout;
    this.step4Layout = step4Layout;
    this.step5Layout = step5Layout;
    this.step6Layout = step6Layout;
    this.step7Layout = step7Layout;
    this.tabLayout = tabLayout;
    this.tableLayout = tableLayout;
    this.viewPager = viewPager;
  }

  /**
   * Returns the same FrameLayout that bind received. An activity would normally pass it to
   * setContentView.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut that inflates with no parent and no attaching. The root therefore gets no layout
   * params from a parent, and the caller must add it to a view or window itself.
   */
  @NonNull
  public static ActivityNewUserGuideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNewUserGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always passed as false here. With false, the inflater returns the root of
    // the layout file itself instead of the parent, and bind needs that root. When a parent is
    // given it still supplies the layout params.
    View root = inflater.inflate(R.layout.activity_new_user_guide, parent, false);
    // Attaching is done by hand after inflation, so the view that is returned and bound stays the
    // layout root whichever way the flag is set. parent is only read on this branch.
    if (attachToParent) {
      parent.addView(root);
    }
    // Any missing view causes bind to throw before a binding is returned, so a successful inflate
    // always yields a complete binding.
    return bind(root);
  }

  /**
   * Resolves each id with findViewById, which searches rootView and all its descendants. The
   * lookups run in a fixed order, and the result holds the first match for each id. rootView must
   * be the root of this layout, or a view with the same ids under it, and it must be a
   * FrameLayout.
   */
  @NonNull
  public static ActivityNewUserGuideBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so that a missing view can be reported by resource name.
    int id;
    // The labelled block serves as a single exit for failures. Each null check breaks out of it,
    // which skips the return at the end and lands on the throw, while id still holds the id that
    // was last tried.
    missingId: {
      id = R.id.apply_to_join_group;
      // findViewById is generic, so its result is cast to the type of the local variable. A view
      // of an unrelated class under this id would therefore fail here with ClassCastException
      // rather than with the missing-view error.
      TextView applyToJoinGroup = rootView.findViewById(id);
      if (applyToJoinGroup == null) {
        break missingId;
      }

      id = R.id.business_layout;
      LinearLayout businessLayout = rootView.findViewById(id);
      if (businessLayout == null) {
        break missingId;
      }

      id = R.id.fake_avatar_in_huoban_list;
      SimpleDraweeView fakeAvatarInHuobanList = rootView.findViewById(id);
      if (fakeAvatarInHuobanList == null) {
        break missingId;
      }

      id = R.id.fake_avatar_in_table;
      FeedAvatarImageView fakeAvatarInTable = rootView.findViewById(id);
      if (fakeAvatarInTable == null) {
        break missingId;
      }

      id = R.id.feed_is_public_visibility_layout;
      LinearLayout feedIsPublicVisibilityLayout = rootView.findViewById(id);
      if (feedIsPublicVisibilityLayout == null) {
        break missingId;
      }

      id = R.id.feed_recycler_view;
      RecyclerView feedRecyclerView = rootView.findViewById(id);
      if (feedRecyclerView == null) {
        break missingId;
      }

      id = R.id.feed_table_view;
      FeedTableView feedTableView = rootView.findViewById(id);
      if (feedTableView == null) {
        break missingId;
      }

      id = R.id.feed_toolbar;
      TitleBarLayout feedToolbar = rootView.findViewById(id);
      if (feedToolbar == null) {
        break missingId;
      }

      id = R.id.feed_top_layout;
      FrameLayout feedTopLayout = rootView.findViewById(id);
      if (feedTopLayout == null) {
        break missingId;
      }

      // The local variable and the field are named fhFilter, but the id that is searched is
      // fh_filter_layout.
      id = R.id.fh_filter_layout;
      TextView fhFilter = rootView.findViewById(id);
      if (fhFilter == null) {
        break missingId;
      }

      id = R.id.guide_feed_detail_layout;
      LinearLayout guideFeedDetailLayout = rootView.findViewById(id);
      if (guideFeedDetailLayout == null) {
        break missingId;
      }

      id = R.id.guide_next_btn;
      TextView guideNextBtn = rootView.findViewById(id);
      if (guideNextBtn == null) {
        break missingId;
      }

      id = R.id.hidden_ava_layout;
      FrameLayout hiddenAvaLayout = rootView.findViewById(id);
      if (hiddenAvaLayout == null) {
        break missingId;
      }

      id = R.id.hidden_avatar;
      FeedAvatarImageView hiddenAvatar = rootView.findViewById(id);
      if (hiddenAvatar == null) {
        break missingId;
      }

      id = R.id.home_page_title_bar;
      FrameLayout homePageTitleBar = rootView.findViewById(id);
      if (homePageTitleBar == null) {
        break missingId;
      }

      id = R.id.id_layout;
      ConstraintLayout idLayout = rootView.findViewById(id);
      if (idLayout == null) {
        break missingId;
      }

      id = R.id.identity_avatar;
      FeedAvatarImageView identityAvatar = rootView.findViewById(id);
      if (identityAvatar == null) {
        break missingId;
      }

      id = R.id.identity_choose_layout;
      LinearLayout identityChooseLayout = rootView.findViewById(id);
      if (identityChooseLayout == null) {
        break missingId;
      }

      id = R.id.input_edit_text;
      EmojiEditText inputEditText = rootView.findViewById(id);
      if (inputEditText == null) {
        break missingId;
      }

      id = R.id.input_enable_layout;
      LinearLayout inputEnableLayout = rootView.findViewById(id);
      if (inputEnableLayout == null) {
        break missingId;
      }

      id = R.id.jump_finish_btn;
      TextView jumpFinishBtn = rootView.findViewById(id);
      if (jumpFinishBtn == null) {
        break missingId;
      }

      id = R.id.match_soon_layout;
      FrameLayout matchSoonLayout = rootView.findViewById(id);
      if (matchSoonLayout == null) {
        break missingId;
      }

      id = R.id.send_btn;
      TextView sendBtn = rootView.findViewById(id);
      if (sendBtn == null) {
        break missingId;
      }

      id = R.id.send_feed_layout;
      FrameLayout sendFeedLayout = rootView.findViewById(id);
      if (sendFeedLayout == null) {
        break missingId;
      }

      id = R.id.step_1_layout;
      LinearLayout step1Layout = rootView.findViewById(id);
      if (step1Layout == null) {
        break missingId;
      }

      id = R.id.step_2_layout;
      LinearLayout step2Layout = rootView.findViewById(id);
      if (step2Layout == null) {
        break missingId;
      }

      id = R.id.step_3_layout;
      LinearLayout step3Layout = rootView.findViewById(id);
      if (step3Layout == null) {
        break missingId;
      }

      id = R.id.step_4_layout;
      LinearLayout step4Layout = rootView.findViewById(id);
      if (step4Layout == null) {
        break missingId;
      }

      id = R.id.step_5_layout;
      LinearLayout step5Layout = rootView.findViewById(id);
      if (step5Layout == null) {
        break missingId;
      }

      id = R.id.step_6_layout;
      LinearLayout step6Layout = rootView.findViewById(id);
      if (step6Layout == null) {
        break missingId;
      }

      id = R.id.step_7_layout;
      LinearLayout step7Layout = rootView.findViewById(id);
      if (step7Layout == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      FrameLayout tabLayout = rootView.findViewById(id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.table_layout;
      SlidingScaleTabLayout tableLayout = rootView.findViewById(id);
      if (tableLayout == null) {
        break missingId;
      }

      id = R.id.viewpager;
      ViewPager viewPager = rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      // Reached only when all 34 lookups found a view. The cast of rootView happens here, after
      // the checks, so a root that is not a FrameLayout fails only once every child has been
      // found.
      return new ActivityNewUserGuideBinding((FrameLayout) rootView, applyToJoinGroup,
          businessLayout, fakeAvatarInHuobanList, fakeAvatarInTable, feedIsPublicVisibilityLayout,
          feedRecyclerView, feedTableView, feedToolbar, feedTopLayout, fhFilter,
          guideFeedDetailLayout, guideNextBtn, hiddenAvaLayout, hiddenAvatar, homePageTitleBar,
          idLayout, identityAvatar, identityChooseLayout, inputEditText, inputEnableLayout,
          jumpFinishBtn, matchSoonLayout, sendBtn, sendFeedLayout, step1Layout, step2Layout,
          step3Layout, step4Layout, step5Layout, step6Layout, step7Layout, tabLayout, tableLayout,
          viewPager);
    }
    // Turns the numeric id into its full resource name, for example the package, type and entry
    // for step_3_layout if that was the first view missing. If several are missing, only the
    // earliest in lookup order is reported.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException is thrown instead of returning null, so the caller of bind or inflate
    // never receives a binding that has null fields.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
