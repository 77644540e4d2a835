/*
 * Binds the fedd_identity_choose_dialog layout: a FrameLayout root plus three parallel groups
 * named benren, daoshi and linshi. Each group has a LinearLayout, a tip LinearLayout, and tip
 * title and tip more TextViews, plus either a SimpleDraweeView icon (benren, daoshi) or an
 * EmojiTextView name (linshi). bind looks up the fifteen child views in a fixed order and throws
 * on the first one missing; the inflate overloads inflate the layout and delegate to bind. The
 * container field is not looked up by ID but is the root itself.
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
import androidx.emoji.widget.EmojiTextView;
import androidx.viewbinding.ViewBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.velleria.home.R;

public final class FeddIdentityChooseDialogBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  /**
   * SimpleDraweeView is Fresco's image view. The benren and daoshi groups each carry one, while
   * the linshi group has the EmojiTextView linshiName in its place.
   */
  @NonNull
  public final SimpleDraweeView benrenIcon;

  @NonNull
  public final LinearLayout benrenLayout;

  @NonNull
  public final LinearLayout benrenTipLayout;

  @NonNull
  public final TextView benrenTipMore;

  @NonNull
  public final TextView benrenTipTitle;

  @NonNull
  public final SimpleDraweeView daoshiIcon;

  @NonNull
  public final LinearLayout daoshiLayout;

  @NonNull
  public final LinearLayout daoshiTipLayout;

  @NonNull
  public final TextView daoshiTipMore;

  @NonNull
  public final TextView daoshiTipTitle;

  @NonNull
  public final LinearLayout linshiLayout;

  @NonNull
  public final EmojiTextView linshiName;

  @NonNull
  public final LinearLayout linshiTipLayout;

  @NonNull
  public final TextView linshiTipMore;

  @NonNull
  public final TextView linshiTipTitle;

  /**
   * Refers to the same FrameLayout object as rootView, since bind passes the root for both, so
   * changes made through either reference affect the same view.
   */
  @NonNull
  public final FrameLayout container;

  public FeddIdentityChooseDialogBinding(@NonNull FrameLayout rootView,
      @NonNull SimpleDraweeView benrenIcon, @NonNull LinearLayout benrenLayout,
      @NonNull LinearLayout benrenTipLayout, @NonNull TextView benrenTipMore,
      @NonNull TextView benrenTipTitle, @NonNull SimpleDraweeView daoshiIcon,
      @NonNull LinearLayout daoshiLayout, @NonNull LinearLayout daoshiTipLayout,
      @NonNull TextView daoshiTipMore, @NonNull TextView daoshiTipTitle,
      @NonNull LinearLayout linshiLayout, @NonNull EmojiTextView linshiName,
      @NonNull LinearLayout linshiTipLayout, @NonNull TextView linshiTipMore,
      @NonNull TextView linshiTipTitle, @NonNull FrameLayout container) {
    this.rootView = rootView;
    this.benrenIcon = benrenIcon;
    this.benrenLayout = benrenLayout;
    this.benrenTipLayout = benrenTipLayout;
    this.benrenTipMore = benrenTipMore;
    this.benrenTipTitle = benrenTipTitle;
    this.daoshiIcon = daoshiIcon;
    this.daoshiLayout = daoshiLayout;
    this.daoshiTipLayout = daoshiTipLayout;
    this.daoshiTipMore = daoshiTipMore;
    this.daoshiTipTitle = daoshiTipTitle;
    this.linshiLayout = linshiLayout;
    this.linshiName = linshiName;
    this.linshiTipLayout = linshiTipLayout;
    this.linshiTipMore = linshiTipMore;
    this.linshiTipTitle = linshiTipTitle;
    this.container = container;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FeddIdentityChooseDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FeddIdentityChooseDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so parent can still provide layout params and the returned view
    // is the dialog root, not parent. A true attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.fedd_identity_choose_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FeddIdentityChooseDialogBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup first stores its ID in id, so a break leaves id pointing at the missing view.
    // Lookups run in field order, so with several views absent only the first is reported, e.g.
    // benren_icon before linshi_name.
    missingId: {
      id = R.id.benren_icon;
      // findViewById searches the root and its descendants. The cast throws ClassCastException if
      // the view with that ID has a different type, which the null check does not catch.
      SimpleDraweeView benrenIcon = (SimpleDraweeView) rootView.findViewById(id);
      if (benrenIcon == null) {
        break missingId;
      }

      id = R.id.benren_layout;
      LinearLayout benrenLayout = (LinearLayout) rootView.findViewById(id);
      if (benrenLayout == null) {
        break missingId;
      }

      id = R.id.benren_tip_layout;
      LinearLayout benrenTipLayout = (LinearLayout) rootView.findViewById(id);
      if (benrenTipLayout == null) {
        break missingId;
      }

      id = R.id.benren_tip_more;
      TextView benrenTipMore = (TextView) rootView.findViewById(id);
      if (benrenTipMore == null) {
        break missingId;
      }

      id = R.id.benren_tip_title;
      TextView benrenTipTitle = (TextView) rootView.findViewById(id);
      if (benrenTipTitle == null) {
        break missingId;
      }

      id = R.id.daoshi_icon;
      SimpleDraweeView daoshiIcon = (SimpleDraweeView) rootView.findViewById(id);
      if (daoshiIcon == null) {
        break missingId;
      }

      id = R.id.daoshi_layout;
      LinearLayout daoshiLayout = (LinearLayout) rootView.findViewById(id);
      if (daoshiLayout == null) {
        break missingId;
      }

      id = R.id.daoshi_tip_layout;
      LinearLayout daoshiTipLayout = (LinearLayout) rootView.findViewById(id);
      if (daoshiTipLayout == null) {
        break missingId;
      }

      id = R.id.daoshi_tip_more;
      TextView daoshiTipMore = (TextView) rootView.findViewById(id);
      if (daoshiTipMore == null) {
        break missingId;
      }

      id = R.id.daoshi_tip_title;
      TextView daoshiTipTitle = (TextView) rootView.findViewById(id);
      if (daoshiTipTitle == null) {
        break missingId;
      }

      id = R.id.linshi_layout;
      LinearLayout linshiLayout = (LinearLayout) rootView.findViewById(id);
      if (linshiLayout == null) {
        break missingId;
      }

      id = R.id.linshi_name;
      EmojiTextView linshiName = (EmojiTextView) rootView.findViewById(id);
      if (linshiName == null) {
        break missingId;
      }

      id = R.id.linshi_tip_layout;
      LinearLayout linshiTipLayout = (LinearLayout) rootView.findViewById(id);
      if (linshiTipLayout == null) {
        break missingId;
      }

      id = R.id.linshi_tip_more;
      TextView linshiTipMore = (TextView) rootView.findViewById(id);
      if (linshiTipMore == null) {
        break missingId;
      }

      id = R.id.linshi_tip_title;
      TextView linshiTipTitle = (TextView) rootView.findViewById(id);
      if (linshiTipTitle == null) {
        break missingId;
      }

      // No lookup here: the root is reused as container, so this step cannot fail and adds no ID
      // to the check.
      FrameLayout container = (FrameLayout) rootView;

      return new FeddIdentityChooseDialogBinding((FrameLayout) rootView, benrenIcon, benrenLayout,
          benrenTipLayout, benrenTipMore, benrenTipTitle, daoshiIcon, daoshiLayout, daoshiTipLayout,
          daoshiTipMore, daoshiTipTitle, linshiLayout, linshiName, linshiTipLayout, linshiTipMore,
          linshiTipTitle, container);
    }
    // Reached only via break. id still holds the ID whose lookup returned null, and
    // getResourceName gives its readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
