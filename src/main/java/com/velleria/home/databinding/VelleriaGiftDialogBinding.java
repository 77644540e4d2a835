/*
 * Binds the views of the velleria_gift_dialog layout into one object of typed, final fields, so
 * callers reach each child without lookups of their own. Either inflate overload builds the view
 * tree and passes its root to bind. bind finds each child by id in a fixed order and throws on the
 * first one that is absent. getRoot returns the outermost FrameLayout, which bind also stores as
 * contentRoot.
 */
package com.velleria.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.emoji.widget.EmojiTextView;
import androidx.viewbinding.ViewBinding;

import com.velleria.base.ui.indicators.LineIndicator;
import com.velleria.home.R;
import com.velleria.home.views.FeedAvatarImageView;
import com.velleria.home.views.HorizontalViewPager;

public final class VelleriaGiftDialogBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final FeedAvatarImageView avatar;

  @NonNull
  public final FrameLayout chargeLayout;

  @NonNull
  public final AppCompatImageView closeIcon;

  @NonNull
  public final AppCompatImageView consultIcon;

  @NonNull
  public final TextView currentTotalMoney;

  @NonNull
  public final LineIndicator indicator;

  @NonNull
  public final FrameLayout layoutOuter;

  /**
   * Same object as rootView: bind passes the inflated root for both constructor arguments, so this
   * field adds no separate view.
   */
  @NonNull
  public final FrameLayout contentRoot;

  @NonNull
  public final EmojiTextView sentToTip;

  @NonNull
  public final HorizontalViewPager viewPager;

  /**
   * Stores the views as given, with no checks of its own; bind calls it only after every lookup
   * has returned non-null.
   */
  public VelleriaGiftDialogBinding(@NonNull FrameLayout rootView,
      @NonNull FeedAvatarImageView avatar, @NonNull FrameLayout chargeLayout,
      @NonNull AppCompatImageView closeIcon, @NonNull AppCompatImageView consultIcon,
      @NonNull TextView currentTotalMoney, @NonNull LineIndicator indicator,
      @NonNull FrameLayout layoutOuter, @NonNull FrameLayout contentRoot,
      @NonNull EmojiTextView sentToTip, @NonNull HorizontalViewPager viewPager) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.chargeLayout = chargeLayout;
    this.closeIcon = closeIcon;
    this.consultIcon = consultIcon;
    this.currentTotalMoney = currentTotalMoney;
    this.indicator = indicator;
    this.layoutOuter = layoutOuter;
    this.contentRoot = contentRoot;
    this.sentToTip = sentToTip;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout_ attributes have no container to be resolved
   * against; the caller must supply params when it attaches the root.
   */
  @NonNull
  public static VelleriaGiftDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater is always told not to attach, and addView runs afterwards instead, so parent must
   * be non-null whenever attachToParent is true.
   */
  @NonNull
  public static VelleriaGiftDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent here, even unattached, lets the inflater build layout params for the root
    // that suit the parent's type.
    View root = inflater.inflate(R.layout.velleria_gift_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up avatar, charge_layout, close_icon, consult_icon, current_total_money, indicator,
   * layout_outer, sent_to_tip and view_pager in that order. The labeled block is left at the first
   * null, with id still holding the id that failed. For example, if avatar and charge_layout
   * resolve but close_icon does not, id equals R.id.close_icon when the exception is built.
   */
  @NonNull
  public static VelleriaGiftDialogBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.avatar;
      FeedAvatarImageView avatar = (FeedAvatarImageView) rootView.findViewById(id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.charge_layout;
      FrameLayout chargeLayout = (FrameLayout) rootView.findViewById(id);
      if (chargeLayout == null) {
        break missingId;
      }

      id = R.id.close_icon;
      AppCompatImageView closeIcon = (AppCompatImageView) rootView.findViewById(id);
      if (closeIcon == null) {
        break missingId;
      }

      id = R.id.consult_icon;
      AppCompatImageView consultIcon = (AppCompatImageView) rootView.findViewById(id);
      if (consultIcon == null) {
        break missingId;
      }

      id = R.id.current_total_money;
      TextView currentTotalMoney = (TextView) rootView.findViewById(id);
      if (currentTotalMoney == null) {
        break missingId;
      }

      id = R.id.indicator;
      LineIndicator indicator = (LineIndicator) rootView.findViewById(id);
      if (indicator == null) {
        break missingId;
      }

      id = R.id.layout_outer;
      FrameLayout layoutOuter = (FrameLayout) rootView.findViewById(id);
      if (layoutOuter == null) {
        break missingId;
      }

      // No lookup here: the root itself is cast, so a root of another type throws
      // ClassCastException instead of the missing-view exception.
      FrameLayout contentRoot = (FrameLayout) rootView;

      id = R.id.sent_to_tip;
      EmojiTextView sentToTip = (EmojiTextView) rootView.findViewById(id);
      if (sentToTip == null) {
        break missingId;
      }

      id = R.id.view_pager;
      HorizontalViewPager viewPager = (HorizontalViewPager) rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      return new VelleriaGiftDialogBinding(contentRoot, avatar, chargeLayout, closeIcon,
          consultIcon, currentTotalMoney, indicator, layoutOuter, contentRoot, sentToTip,
          viewPager);
    }
    // Reached only through a break; getResourceName turns the int id into its full resource name,
    // so the message names the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
