/*
 * Holds typed references to the views of the mood_no_gift_dialog layout: a LinearLayout root and
 * two FrameLayouts found by close_btn and sure_layout. inflate builds the tree and passes its root
 * to bind. bind looks up the two children in order and throws a NullPointerException naming the
 * first one it cannot find. Otherwise it casts the root to LinearLayout and calls the constructor,
 * which only stores the three views.
 */
package com.velleria.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.velleria.home.R;

public final class MoodNoGiftDialogBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final FrameLayout closeBtn;

  @NonNull
  public final FrameLayout sureLayout;

  public MoodNoGiftDialogBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout closeBtn,
      @NonNull FrameLayout sureLayout) {
    this.rootView = rootView;
    this.closeBtn = closeBtn;
    this.sureLayout = sureLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MoodNoGiftDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MoodNoGiftDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching makes the returned view the layout root that bind expects; if
    // attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.mood_no_gift_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MoodNoGiftDialogBinding bind(@NonNull View rootView) {
    // Any missing view leaves this block with its id, which is reported below.
    int id;
    // Since close_btn is checked first, its id is the one reported when both children are absent.
    missingId: {
      id = R.id.close_btn;
      FrameLayout closeBtn = rootView.findViewById(id);
      if (closeBtn == null) {
        break missingId;
      }

      id = R.id.sure_layout;
      FrameLayout sureLayout = rootView.findViewById(id);
      if (sureLayout == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException here, after both lookups
      // succeeded.
      return new MoodNoGiftDialogBinding((LinearLayout) rootView, closeBtn, sureLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
