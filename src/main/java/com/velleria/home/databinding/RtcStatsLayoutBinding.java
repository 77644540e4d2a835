/*
 * Binds the rtc_stats_layout resource to final fields: a RelativeLayout root holding a close image
 * and a stats text view. inflate builds the tree and passes it to bind. bind looks up the two ids
 * in order and throws a NullPointerException naming the first one that is absent.
 */
package com.velleria.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.velleria.home.R;

public final class RtcStatsLayoutBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout root;

  @NonNull
  public final AppCompatImageView statsCloseBtn;

  @NonNull
  public final AppCompatTextView statsText;

  public RtcStatsLayoutBinding(@NonNull RelativeLayout root,
      @NonNull AppCompatImageView statsCloseBtn, @NonNull AppCompatTextView statsText) {
    this.root = root;
    this.statsCloseBtn = statsCloseBtn;
    this.statsText = statsText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static RtcStatsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RtcStatsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to build layout params for the root, and attaching is left to the
    // check below, so bind receives the root.
    View root = inflater.inflate(R.layout.rtc_stats_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RtcStatsLayoutBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error below.
    int id;
    missingId: {
      id = R.id.stats_close_btn;
      AppCompatImageView statsCloseBtn = rootView.findViewById(id);
      if (statsCloseBtn == null) {
        break missingId;
      }

      id = R.id.stats_text;
      AppCompatTextView statsText = rootView.findViewById(id);
      if (statsText == null) {
        break missingId;
      }

      // The cast requires the given root to be a RelativeLayout, or it throws ClassCastException.
      return new RtcStatsLayoutBinding((RelativeLayout) rootView, statsCloseBtn, statsText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
