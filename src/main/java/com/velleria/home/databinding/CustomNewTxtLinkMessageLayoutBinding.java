/*
 * Binds a text-and-link message layout with a LinearLayout root, exposing a divider, a goto text
 * view, a Fresco icon, a link frame, two emoji text views and an inner text row. Both inflate
 * overloads create the tree and call bind. bind checks seven ids in order and either returns a
 * binding holding all of them or throws a NullPointerException naming the first one absent.
 * getRoot returns the same root that bind received.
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

public final class CustomNewTxtLinkMessageLayoutBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final View dividerView;

  @NonNull
  public final TextView gotoTv;

  @NonNull
  public final SimpleDraweeView icon;

  @NonNull
  public final FrameLayout linkLayout;

  @NonNull
  public final EmojiTextView subTitle;

  @NonNull
  public final EmojiTextView title;

  @NonNull
  public final LinearLayout txtLayout;

  public CustomNewTxtLinkMessageLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull View dividerView, @NonNull TextView gotoTv, @NonNull SimpleDraweeView icon,
      @NonNull FrameLayout linkLayout, @NonNull EmojiTextView subTitle,
      @NonNull EmojiTextView title, @NonNull LinearLayout txtLayout) {
    this.rootView = rootView;
    this.dividerView = dividerView;
    this.gotoTv = gotoTv;
    this.icon = icon;
    this.linkLayout = linkLayout;
    this.subTitle = subTitle;
    this.title = title;
    this.txtLayout = txtLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomNewTxtLinkMessageLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomNewTxtLinkMessageLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so parent serves only for layout params. The addView that
    // follows attaches the view, and it requires a non-null parent whenever attachToParent is
    // true.
    View root = inflater.inflate(R.layout.custom_new_txt_link_message_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomNewTxtLinkMessageLayoutBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its id.
    int id;
    // Lookups run divider_view, goto_tv, icon, link_layout, sub_title, title and then txt_layout.
    // A break leaves id on the first absent one, so if only txt_layout is missing, the other six
    // are found and the message names txt_layout.
    missingId: {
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

      id = R.id.icon;
      SimpleDraweeView icon = rootView.findViewById(id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.link_layout;
      FrameLayout linkLayout = rootView.findViewById(id);
      if (linkLayout == null) {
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

      id = R.id.txt_layout;
      LinearLayout txtLayout = rootView.findViewById(id);
      if (txtLayout == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout, or it throws ClassCastException.
      return new CustomNewTxtLinkMessageLayoutBinding((LinearLayout) rootView, dividerView, gotoTv,
          icon, linkLayout, subTitle, title, txtLayout);
    }
    // Converts the numeric id into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
