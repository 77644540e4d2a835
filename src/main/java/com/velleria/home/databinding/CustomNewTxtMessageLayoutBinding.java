/*
 * Binds a text message layout with a LinearLayout root to a Fresco icon and two emoji text views
 * for title and subtitle. The inflate overloads build the tree and pass it to bind. bind finds
 * icon, sub_title and title in that order, and either throws a NullPointerException naming the
 * first absent id or returns the binding, whose getRoot returns the root.
 */
package com.velleria.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.emoji.widget.EmojiTextView;
import androidx.viewbinding.ViewBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.velleria.home.R;

public final class CustomNewTxtMessageLayoutBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final SimpleDraweeView icon;

  @NonNull
  public final EmojiTextView subTitle;

  @NonNull
  public final EmojiTextView title;

  public CustomNewTxtMessageLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull SimpleDraweeView icon, @NonNull EmojiTextView subTitle, @NonNull EmojiTextView title) {
    this.rootView = rootView;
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
  public static CustomNewTxtMessageLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomNewTxtMessageLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached, letting parent only provide layout params. addView then attaches the
    // view, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.custom_new_txt_message_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomNewTxtMessageLayoutBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its id.
    int id;
    // A break from the labeled block leaves id at the failed lookup. For example, with icon
    // present but sub_title absent, title is never looked up and the message names sub_title.
    missingId: {
      id = R.id.icon;
      SimpleDraweeView icon = rootView.findViewById(id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.sub_title;
      EmojiTextView subTitle = rootView.findViewById(id);
      if (subTitle == null) {
        break missingId;
      }

      id = R.id.title;
      EmojiTextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root, or it throws ClassCastException.
      return new CustomNewTxtMessageLayoutBinding((LinearLayout) rootView, icon, subTitle, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
