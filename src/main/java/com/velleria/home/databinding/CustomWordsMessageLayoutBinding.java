/*
 * Wraps the inflated custom_words_message_layout tree with typed references to its LinearLayout
 * root and six child views, so callers read fields instead of repeating lookups. A caller gets an
 * instance from inflate, which builds the tree from the layout resource and passes it to bind, or
 * calls bind directly on a tree inflated elsewhere. bind looks up every child by ID and throws
 * before construction if any is absent, so no field of a built instance is null.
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

import com.velleria.home.R;

public final class CustomWordsMessageLayoutBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final FrameLayout bodyLayout;

  @NonNull
  public final View dividerView;

  @NonNull
  public final TextView gotoTv;

  @NonNull
  public final LinearLayout headLayout;

  @NonNull
  public final TextView subTitle;

  @NonNull
  public final EmojiTextView title;

  public CustomWordsMessageLayoutBinding(@NonNull LinearLayout root,
      @NonNull FrameLayout bodyLayout, @NonNull View dividerView, @NonNull TextView gotoTv,
      @NonNull LinearLayout headLayout, @NonNull TextView subTitle, @NonNull EmojiTextView title) {
    this.root = root;
    this.bodyLayout = bodyLayout;
    this.dividerView = dividerView;
    this.gotoTv = gotoTv;
    this.headLayout = headLayout;
    this.subTitle = subTitle;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static CustomWordsMessageLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomWordsMessageLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false even when attaching. When attaching, LayoutInflater returns the parent instead
    // of the new view, and bind needs the layout's own root. Passing parent still lets the root's
    // layout params be resolved against it.
    View root = inflater.inflate(R.layout.custom_words_message_layout, parent, false);
    // When attachToParent is true, parent must not be null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomWordsMessageLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its ID in id before searching. A break therefore leaves id holding the
    // first ID not found, and the exception below names it. For example, if goto_tv is missing,
    // head_layout, sub_title and title are never searched.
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
      // The cast assumes the layout root is a LinearLayout; any other root type throws
      // ClassCastException here.
      return new CustomWordsMessageLayoutBinding((LinearLayout) rootView, bodyLayout, dividerView,
          gotoTv, headLayout, subTitle, title);
    }
    // getResourceName turns the failing int ID into its resource name, so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
