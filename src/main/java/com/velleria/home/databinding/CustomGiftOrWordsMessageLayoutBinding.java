/*
 * Wraps a gift or words message layout whose root is a LinearLayout, exposing its body frame,
 * divider, two text views, header row and a Fresco SimpleDraweeView icon as final fields. Both
 * inflate overloads produce the view tree and pass it to bind, which resolves seven children by id
 * in a fixed order. If any child is absent, bind throws a NullPointerException naming the first
 * missing id. Otherwise the binding is returned, and getRoot gives back the root passed to bind.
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

public final class CustomGiftOrWordsMessageLayoutBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final FrameLayout bodyLayout;

  /**
   * Typed as plain View, so any widget type may carry the divider_view id without a cast failure.
   */
  @NonNull
  public final View dividerView;

  @NonNull
  public final TextView gotoTv;

  @NonNull
  public final LinearLayout headLayout;

  @NonNull
  public final SimpleDraweeView icon;

  @NonNull
  public final TextView subTitle;

  @NonNull
  public final EmojiTextView title;

  public CustomGiftOrWordsMessageLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout bodyLayout, @NonNull View dividerView, @NonNull TextView gotoTv,
      @NonNull LinearLayout headLayout, @NonNull SimpleDraweeView icon,
      @NonNull TextView subTitle, @NonNull EmojiTextView title) {
    this.rootView = rootView;
    this.bodyLayout = bodyLayout;
    this.dividerView = dividerView;
    this.gotoTv = gotoTv;
    this.headLayout = headLayout;
    this.icon = icon;
    this.subTitle = subTitle;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomGiftOrWordsMessageLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomGiftOrWordsMessageLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so the parent only supplies layout params. The following addView does the
    // attaching and requires a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.custom_gift_or_words_message_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomGiftOrWordsMessageLayoutBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its id.
    int id;
    // Breaking from the labeled block skips the return and leaves id at the failed lookup. For
    // example, if only goto_tv is absent, body_layout and divider_view pass and the message names
    // goto_tv.
    missingId: {
      id = R.id.body_layout;
      FrameLayout bodyLayout = rootView.findViewById(id);
      if (bodyLayout == null) {
        break missingId;
      }

      id = R.id.divider_view;
      View dividerView = rootView.findViewById(id);
      if (dividerView == null) {
        break missingId;
      }

      id = R.id.goto_tv;
      TextView gotoTv = rootView.findViewById(id);
      if (gotoTv == null) {
        break missingId;
      }

      id = R.id.head_layout;
      LinearLayout headLayout = rootView.findViewById(id);
      if (headLayout == null) {
        break missingId;
      }

      id = R.id.icon;
      SimpleDraweeView icon = rootView.findViewById(id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.sub_title;
      TextView subTitle = rootView.findViewById(id);
      if (subTitle == null) {
        break missingId;
      }

      id = R.id.title;
      EmojiTextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // Casting to LinearLayout ties this binding to layouts with that root type; another root
      // throws ClassCastException.
      return new CustomGiftOrWordsMessageLayoutBinding((LinearLayout) rootView, bodyLayout,
          dividerView, gotoTv, headLayout, icon, subTitle, title);
    }
    // getResourceName resolves the id against the root's resources to a readable name for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
