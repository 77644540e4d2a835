/*
 * Wraps one inflated layout and holds a typed, non-null reference to each of its views that has an
 * id, plus the root FrameLayout. Callers either inflate the layout through the two inflate
 * overloads, which both end in bind, or pass an already inflated hierarchy straight to bind. bind
 * looks up every view by id in a fixed order and builds the object only once all of them are
 * found. Otherwise it throws with the readable name of the first id that was missing. The fields
 * are final, so the references stay tied to that one hierarchy for the object's lifetime.
 */
package com.velleria.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.emoji.widget.EmojiEditText;
import androidx.emoji.widget.EmojiTextView;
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
 * Implements ViewBinding so generic code can reach the top-level view through getRoot without
 * knowing the concrete layout type.
 */
public final class ActivityFindHomeFeedDetailsBackUpBinding implements ViewBinding {
  /**
   * The top-level view of the hierarchy: bind fills it with the very object it was given, cast to
   * FrameLayout, so it is the same instance getRoot returns and an ancestor of every other field's
   * view.
   */
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final TextView appliedNumTv;

  @NonNull
  public final TextView applyToJoinGroup;

  @NonNull
  public final ImageView baobaoImg;

  @NonNull
  public final LinearLayout baobaoLayout;

  @NonNull
  public final TextView baobaoNumTv;

  @NonNull
  public final SimpleDraweeView bgBlurImg;

  @NonNull
  public final ScrollView contentScroll;

  @NonNull
  public final LinearLayout extInfoLayout;

  @NonNull
  public final FeedAvatarImageView feedAvatorImg;

  @NonNull
  public final FrameLayout feedContentLayout;

  @NonNull
  public final FrameLayout feedContentTotalLayout;

  @NonNull
  public final EmojiTextView feedContentTv;

  @NonNull
  public final LinearLayout feedIsPrivateVisibilityLayout;

  @NonNull
  public final LinearLayout feedIsPublicVisibilityLayout;

  @NonNull
  public final FeedTableView feedTableView;

  @NonNull
  public final TitleBarLayout feedToolbar;

  @NonNull
  public final FrameLayout feedTopLayout;

  @NonNull
  public final FrameLayout hiddenAvaLayout;

  /**
   * hiddenAvatar, feedAvatorImg and identityAvatar share the FeedAvatarImageView type but come
   * from three distinct ids, so each refers to a separate view.
   */
  @NonNull
  public final FeedAvatarImageView hiddenAvatar;

  @NonNull
  public final ConstraintLayout idLayout;

  @NonNull
  public final FeedAvatarImageView identityAvatar;

  @NonNull
  public final EmojiEditText inputEditText;

  @NonNull
  public final LinearLayout inputEnableLayout;

  @NonNull
  public final RecyclerView myFeedListLayout;

  @NonNull
  public final EmojiTextView nickTv;

  @NonNull
  public final FrameLayout personInfoLayout;

  @NonNull
  public final TextView recordTime;

  @NonNull
  public final TextView sendBtn;

  @NonNull
  public final FrameLayout tabLayout;

  @NonNull
  public final SlidingScaleTabLayout tableLayout;

  @NonNull
  public final TextView tagLayout;

  @NonNull
  public final LinearLayout textUpTv1;

  /**
   * viewpager and the next field are bound from different ids, R.id.viewpager and R.id.vp, so they
   * hold two distinct ViewPager instances; code must pick the right field by name.
   */
  @NonNull
  public final ViewPager viewpager;

  @NonNull
  public final ViewPager vp;

  @NonNull
  public final ImageView vpCloseBtn;

  @NonNull
  public final LinearLayout vpLayout;

  @NonNull
  public final FrameLayout vpOuterLayout;

  /**
   * Stores the given views as they are, without checking them against each other or the layout;
   * the non-null annotations are only hints, so the guarantee that every field is present comes
   * from bind.
   */
  public ActivityFindHomeFeedDetailsBackUpBinding(@NonNull FrameLayout rootView,
      @NonNull TextView appliedNumTv, @NonNull TextView applyToJoinGroup,
      @NonNull ImageView baobaoImg, @NonNull LinearLayout baobaoLayout,
      @NonNull TextView baobaoNumTv, @NonNull SimpleDraweeView bgBlurImg,
      @NonNull ScrollView contentScroll, @NonNull LinearLayout extInfoLayout,
      @NonNull FeedAvatarImageView feedAvatorImg, @NonNull FrameLayout feedContentLayout,
      @NonNull FrameLayout feedContentTotalLayout, @NonNull EmojiTextView feedContentTv,
      @NonNull LinearLayout feedIsPrivateVisibilityLayout,
      @NonNull LinearLayout feedIsPublicVisibilityLayout, @NonNull FeedTableView feedTableView,
      @NonNull TitleBarLayout feedToolbar, @NonNull FrameLayout feedTopLayout,
      @NonNull FrameLayout hiddenAvaLayout, @NonNull FeedAvatarImageView hiddenAvatar,
      @NonNull ConstraintLayout idLayout, @NonNull FeedAvatarImageView identityAvatar,
      @NonNull EmojiEditText inputEditText, @NonNull LinearLayout inputEnableLayout,
      @NonNull RecyclerView myFeedListLayout, @NonNull EmojiTextView nickTv,
      @NonNull FrameLayout personInfoLayout, @NonNull TextView recordTime,
      @NonNull TextView sendBtn, @NonNull FrameLayout tabLayout,
      @NonNull SlidingScaleTabLayout tableLayout, @NonNull TextView tagLayout,
      @NonNull LinearLayout textUpTv1, @NonNull ViewPager viewpager, @NonNull ViewPager vp,
      @NonNull ImageView vpCloseBtn, @NonNull LinearLayout vpLayout,
      @NonNull FrameLayout vpOuterLayout) {
    // Argument order must match the field list exactly, because bind passes every view
    // positionally and several share a type, so a swap would still compile yet bind the wrong
    // view.
    this.rootView = rootView;
    this.appliedNumTv = appliedNumTv;
    this.applyToJoinGroup = applyToJoinGroup;
    this.baobaoImg = baobaoImg;
    this.baobaoLayout = baobaoLayout;
    this.baobaoNumTv = baobaoNumTv;
    this.bgBlurImg = bgBlurImg;
    this.contentScroll = contentScroll;
    this.extInfoLayout = extInfoLayout;
    this.feedAvatorImg = feedAvatorImg;
    this.feedContentLayout = feedContentLayout;
    this.feedContentTotalLayout = feedContentTotalLayout;
    this.feedContentTv = feedContentTv;
    this.feedIsPrivateVisibilityLayout = feedIsPrivateVisibilityLayout;
    this.feedIsPublicVisibilityLayout = feedIsPublicVisibilityLayout;
    this.feedTableView = feedTableView;
    this.feedToolbar = feedToolbar;
    this.feedTopLayout = feedTopLayout;
    this.hiddenAvaLayout = hiddenAvaLayout;
    this.hiddenAvatar = hiddenAvatar;
    this.idLayout = idLayout;
    this.identityAvatar = identityAvatar;
    this.inputEditText = inputEditText;
    this.inputEnableLayout = inputEnableLayout;
    this.myFeedListLayout = myFeedListLayout;
    this.nickTv = nickTv;
    this.personInfoLayout = personInfoLayout;
    this.recordTime = recordTime;
    this.sendBtn = sendBtn;
    this.tabLayout = tabLayout;
    this.tableLayout = tableLayout;
    this.tagLayout = tagLayout;
    this.textUpTv1 = textUpTv1;
    this.viewpager = viewpager;
    this.vp = vp;
    this.vpCloseBtn = vpCloseBtn;
    this.vpLayout = vpLayout;
    this.vpOuterLayout = vpOuterLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    // Returns the stored root with no lookup, so it is cheap to call repeatedly and never null for
    // an instance built by bind.
    return rootView;
  }

  @NonNull
  public static ActivityFindHomeFeedDetailsBackUpBinding inflate(@NonNull LayoutInflater inflater) {
    // Form with no parent: the inflated root gets no layout parameters from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFindHomeFeedDetailsBackUpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false so the call returns the layout's own root rather
    // than the parent; a non-null parent is still used to generate layout parameters for that
    // root.
    View root = inflater.inflate(R.layout.activity_find_home_feed_details_back_up, parent, false);
    // Attaching is done by hand after inflation; a true flag requires a non-null parent, since
    // addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so if a view is missing the exception is thrown while the root
    // may already sit inside the parent.
    return bind(root);
  }

  /**
   * Accepts any hierarchy whose root is a FrameLayout containing all the listed ids; a root of
   * another type passes the lookups but fails the final cast with ClassCastException.
   */
  @NonNull
  public static ActivityFindHomeFeedDetailsBackUpBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // The labeled block lets each failed lookup jump straight to the error code after it with id
    // still holding the identifier just tried; only the success path returns from inside it.
    missingId: {
      // id is assigned before each lookup so the value left in it on a break names exactly the
      // view that was not found.
      id = R.id.applied_num_tv;
      // findViewById checks rootView itself as well as its descendants, so an id placed on the
      // root would also satisfy a lookup.
      TextView appliedNumTv = rootView.findViewById(id);
      if (appliedNumTv == null) {
        break missingId;
      }

      id = R.id.apply_to_join_group;
      TextView applyToJoinGroup = rootView.findViewById(id);
      if (applyToJoinGroup == null) {
        break missingId;
      }

      id = R.id.baobao_img;
      ImageView baobaoImg = rootView.findViewById(id);
      if (baobaoImg == null) {
        break missingId;
      }

      id = R.id.baobao_layout;
      LinearLayout baobaoLayout = rootView.findViewById(id);
      if (baobaoLayout == null) {
        break missingId;
      }

      id = R.id.baobao_num_tv;
      TextView baobaoNumTv = rootView.findViewById(id);
      if (baobaoNumTv == null) {
        break missingId;
      }

      id = R.id.bg_blur_img;
      SimpleDraweeView bgBlurImg = rootView.findViewById(id);
      if (bgBlurImg == null) {
        break missingId;
      }

      id = R.id.content_scroll;
      ScrollView contentScroll = rootView.findViewById(id);
      if (contentScroll == null) {
        break missingId;
      }

      id = R.id.ext_info_layout;
      LinearLayout extInfoLayout = rootView.findViewById(id);
      if (extInfoLayout == null) {
        break missingId;
      }

      id = R.id.feed_avator_img;
      FeedAvatarImageView feedAvatorImg = rootView.findViewById(id);
      if (feedAvatorImg == null) {
        break missingId;
      }

      id = R.id.feed_content_layout;
      FrameLayout feedContentLayout = rootView.findViewById(id);
      if (feedContentLayout == null) {
        break missingId;
      }

      id = R.id.feed_content_total_layout;
      FrameLayout feedContentTotalLayout = rootView.findViewById(id);
      if (feedContentTotalLayout == null) {
        break missingId;
      }

      id = R.id.feed_content_tv;
      EmojiTextView feedContentTv = rootView.findViewById(id);
      if (feedContentTv == null) {
        break missingId;
      }

      id = R.id.feed_is_private_visibility_layout;
      LinearLayout feedIsPrivateVisibilityLayout = rootView.findViewById(id);
      if (feedIsPrivateVisibilityLayout == null) {
        break missingId;
      }

      id = R.id.feed_is_public_visibility_layout;
      LinearLayout feedIsPublicVisibilityLayout = rootView.findViewById(id);
      if (feedIsPublicVisibilityLayout == null) {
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

      id = R.id.my_feed_list_layout;
      RecyclerView myFeedListLayout = rootView.findViewById(id);
      if (myFeedListLayout == null) {
        break missingId;
      }

      id = R.id.nick_tv;
      EmojiTextView nickTv = rootView.findViewById(id);
      if (nickTv == null) {
        break missingId;
      }

      id = R.id.person_info_layout;
      FrameLayout personInfoLayout = rootView.findViewById(id);
      if (personInfoLayout == null) {
        break missingId;
      }

      id = R.id.record_time;
      TextView recordTime = rootView.findViewById(id);
      if (recordTime == null) {
        break missingId;
      }

      id = R.id.send_btn;
      TextView sendBtn = rootView.findViewById(id);
      if (sendBtn == null) {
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

      id = R.id.tag_layout;
      TextView tagLayout = rootView.findViewById(id);
      if (tagLayout == null) {
        break missingId;
      }

      id = R.id.text_up_tv_1;
      LinearLayout textUpTv1 = rootView.findViewById(id);
      if (textUpTv1 == null) {
        break missingId;
      }

      id = R.id.viewpager;
      ViewPager viewpager = rootView.findViewById(id);
      if (viewpager == null) {
        break missingId;
      }

      id = R.id.vp;
      ViewPager vp = rootView.findViewById(id);
      if (vp == null) {
        break missingId;
      }

      id = R.id.vp_close_btn;
      ImageView vpCloseBtn = rootView.findViewById(id);
      if (vpCloseBtn == null) {
        break missingId;
      }

      id = R.id.vp_layout;
      LinearLayout vpLayout = rootView.findViewById(id);
      if (vpLayout == null) {
        break missingId;
      }

      id = R.id.vp_outer_layout;
      FrameLayout vpOuterLayout = rootView.findViewById(id);
      if (vpOuterLayout == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; the arguments follow the constructor's parameter
      // order, and rootView is cast here rather than type-checked.
      return new ActivityFindHomeFeedDetailsBackUpBinding((FrameLayout) rootView, appliedNumTv,
          applyToJoinGroup, baobaoImg, baobaoLayout, baobaoNumTv, bgBlurImg, contentScroll,
          extInfoLayout, feedAvatorImg, feedContentLayout, feedContentTotalLayout, feedContentTv,
          feedIsPrivateVisibilityLayout, feedIsPublicVisibilityLayout, feedTableView, feedToolbar,
          feedTopLayout, hiddenAvaLayout, hiddenAvatar, idLayout, identityAvatar, inputEditText,
          inputEnableLayout, myFeedListLayout, nickTv, personInfoLayout, recordTime, sendBtn,
          tabLayout, tableLayout, tagLayout, textUpTv1, viewpager, vp, vpCloseBtn, vpLayout,
          vpOuterLayout);
    }
    // Turns the numeric id into its full resource name in package:type/entry form; for example, if
    // applied_num_tv is found but apply_to_join_group is not, id still holds
    // R.id.apply_to_join_group, so the message ends with "<package>:id/apply_to_join_group".
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here means no instance with a null field is ever returned; callers see a
    // NullPointerException carrying the id name instead of failing later on a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
