/*
 * Binds the mood_share_sub_consult_page_item layout, a LinearLayout row holding a CheckBox, an
 * AppCompatImageView, a Fresco SimpleDraweeView and an EmojiTextView, into one holder with a field
 * per view. inflate creates the view tree and passes its root to bind, which is also the entry
 * point for a root inflated elsewhere. bind resolves the four children in a fixed order and throws
 * on the first missing one, so every field of a returned holder is non-null.
 */
package com.velleria.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.emoji.widget.EmojiTextView;
import androidx.viewbinding.ViewBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.velleria.home.R;

public final class MoodShareSubConsultPageItemBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final CheckBox checkBox;

  @NonNull
  public final AppCompatImageView consultIcon;

  @NonNull
  public final SimpleDraweeView header;

  @NonNull
  public final EmojiTextView nick;

  public MoodShareSubConsultPageItemBinding(@NonNull LinearLayout rootView,
      @NonNull CheckBox checkBox, @NonNull AppCompatImageView consultIcon,
      @NonNull SimpleDraweeView header, @NonNull EmojiTextView nick) {
    this.rootView = rootView;
    this.checkBox = checkBox;
    this.consultIcon = consultIcon;
    this.header = header;
    this.nick = nick;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MoodShareSubConsultPageItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MoodShareSubConsultPageItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.mood_share_sub_consult_page_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MoodShareSubConsultPageItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.check_box;
      CheckBox checkBox = rootView.findViewById(id);
      if (checkBox == null) {
        break missingId;
      }

      id = R.id.consult_icon;
      AppCompatImageView consultIcon = rootView.findViewById(id);
      if (consultIcon == null) {
        break missingId;
      }

      id = R.id.header;
      SimpleDraweeView header = rootView.findViewById(id);
      if (header == null) {
        break missingId;
      }

      id = R.id.nick;
      EmojiTextView nick = rootView.findViewById(id);
      if (nick == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout; another root type fails here with a
      // ClassCastException, after all four lookups have passed.
      return new MoodShareSubConsultPageItemBinding((LinearLayout) rootView, checkBox, consultIcon,
          header, nick);
    }
    // getResourceName turns the numeric ID into a string of the form package:id/entry, so the
    // message names the layout ID rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
