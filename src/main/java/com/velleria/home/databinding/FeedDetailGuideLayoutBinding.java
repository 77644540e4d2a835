/*
 * Binds the feed_detail_guide_layout layout: a FrameLayout root holding the finishBtn TextView and
 * a nested FrameLayout middleCard. bind looks both up by ID and throws with the missing ID's
 * resource name if either is absent. The inflate overloads inflate the layout and delegate to
 * bind.
 */
package com.velleria.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.velleria.home.R;

public final class FeedDetailGuideLayoutBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final TextView finishBtn;

  /**
   * Found by ID under the root, so it is a distinct view from rootView even though both are
   * FrameLayouts.
   */
  @NonNull
  public final FrameLayout middleCard;

  public FeedDetailGuideLayoutBinding(@NonNull FrameLayout rootView,
      @NonNull TextView finishBtn, @NonNull FrameLayout middleCard) {
    this.rootView = rootView;
    this.finishBtn = finishBtn;
    this.middleCard = middleCard;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FeedDetailGuideLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FeedDetailGuideLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, if given, only supplies layout params here. The add to parent happens below, which
    // needs parent non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.feed_detail_guide_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FeedDetailGuideLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Lookups set id first, so if finish_btn is missing the message names finish_btn and
    // middle_card is never searched.
    missingId: {
      id = R.id.finish_btn;
      TextView finishBtn = (TextView) rootView.findViewById(id);
      if (finishBtn == null) {
        break missingId;
      }

      id = R.id.middle_card;
      FrameLayout middleCard = (FrameLayout) rootView.findViewById(id);
      if (middleCard == null) {
        break missingId;
      }

      return new FeedDetailGuideLayoutBinding((FrameLayout) rootView, finishBtn, middleCard);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
