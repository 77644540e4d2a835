/*
 * Holds typed references to the views of the mood_gift_tip_layout tree, with the same fields and
 * lookups as MoodGiftTip2LayoutBinding but a different layout. inflate builds the tree and passes
 * its root to bind. bind finds the container LinearLayout and the desc_tv TextView, and throws a
 * NullPointerException naming the first id it cannot find. Otherwise it casts the root to
 * FrameLayout for the constructor.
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
import androidx.viewbinding.ViewBinding;

import com.velleria.home.R;

public final class MoodGiftTipLayoutBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final TextView descTv;

  public MoodGiftTipLayoutBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout container, @NonNull TextView descTv) {
    this.rootView = rootView;
    this.container = container;
    this.descTv = descTv;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MoodGiftTipLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MoodGiftTipLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching makes the layout root the returned view, which is what bind
    // casts; a given parent still shapes the layout params.
    View root = inflater.inflate(R.layout.mood_gift_tip_layout, parent, false);
    // If attachToParent is true, parent must be non-null, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MoodGiftTipLayoutBinding bind(@NonNull View rootView) {
    // Any missing view leaves this block with its id, which is reported below.
    int id;
    // container is checked before desc_tv, so when both are absent only container is reported.
    missingId: {
      id = R.id.container;
      LinearLayout container = rootView.findViewById(id);
      if (container == null) {
        break missingId;
      }

      id = R.id.desc_tv;
      TextView descTv = rootView.findViewById(id);
      if (descTv == null) {
        break missingId;
      }

      // Runs only when both children were found; a root that is not a FrameLayout throws
      // ClassCastException here.
      return new MoodGiftTipLayoutBinding((FrameLayout) rootView, container, descTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
