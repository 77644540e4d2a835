/*
 * Wraps the business_news_view_list_item_layout layout, whose root is itself the EmojiTextView, so
 * bind needs no child lookup and only casts the root.
 */
package com.velleria.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.emoji.widget.EmojiTextView;
import androidx.viewbinding.ViewBinding;

import com.velleria.home.R;

public final class BusinessNewsViewListItemLayoutBinding implements ViewBinding {
  @NonNull
  public final EmojiTextView rootView;

  /**
   * Points to the same EmojiTextView as rootView, since the layout's root is the text view.
   */
  @NonNull
  public final EmojiTextView textView;

  public BusinessNewsViewListItemLayoutBinding(@NonNull EmojiTextView rootView,
      @NonNull EmojiTextView textView) {
    this.rootView = rootView;
    this.textView = textView;
  }

  @Override
  @NonNull
  public EmojiTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static BusinessNewsViewListItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BusinessNewsViewListItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.business_news_view_list_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BusinessNewsViewListItemLayoutBinding bind(@NonNull View rootView) {
    // Casting null does not throw, so without this check a null root would yield a binding whose
    // fields are null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    EmojiTextView textView = (EmojiTextView) rootView;

    return new BusinessNewsViewListItemLayoutBinding((EmojiTextView) rootView, textView);
  }
}
