/*
 * Holds typed references to the views of the mood_gift_dialog layout: a LinearLayout root, two
 * FrameLayout children and two TextView children. inflate builds the tree and hands its root to
 * bind. bind looks up each child by id and passes the found views to the constructor, which only
 * stores them. A missing id makes bind throw a NullPointerException naming that id; a root that is
 * not a LinearLayout fails on the final cast.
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

public final class MoodGiftDialogBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final FrameLayout closeBtn;

  @NonNull
  public final TextView expiredDateTv;

  @NonNull
  public final TextView nextTimeChose;

  @NonNull
  public final FrameLayout sureLayout;

  public MoodGiftDialogBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout closeBtn,
      @NonNull TextView expiredDateTv, @NonNull TextView nextTimeChose,
      @NonNull FrameLayout sureLayout) {
    this.rootView = rootView;
    this.closeBtn = closeBtn;
    this.expiredDateTv = expiredDateTv;
    this.nextTimeChose = nextTimeChose;
    this.sureLayout = sureLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the LinearLayout type itself, so callers need no cast.
    return rootView;
  }

  @NonNull
  public static MoodGiftDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MoodGiftDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that the returned view is the layout root that bind expects;
    // if attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.mood_gift_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in the order close_btn, expired_date_tv, next_time_chose, sure_layout, and only
   * the first missing id is reported.
   */
  @NonNull
  public static MoodGiftDialogBinding bind(@NonNull View rootView) {
    // Any missing view leaves this block with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.close_btn;
      FrameLayout closeBtn = rootView.findViewById(id);
      if (closeBtn == null) {
        break missingId;
      }

      id = R.id.expired_date_tv;
      TextView expiredDateTv = rootView.findViewById(id);
      if (expiredDateTv == null) {
        break missingId;
      }

      id = R.id.next_time_chose;
      TextView nextTimeChose = rootView.findViewById(id);
      if (nextTimeChose == null) {
        break missingId;
      }

      id = R.id.sure_layout;
      FrameLayout sureLayout = rootView.findViewById(id);
      if (sureLayout == null) {
        break missingId;
      }

      // The root is never looked up by id; it is cast here, after all four children are found.
      return new MoodGiftDialogBinding((LinearLayout) rootView, closeBtn, expiredDateTv,
          nextTimeChose, sureLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
