/*
 * Holds typed references to the views of the mood_list_dialog layout: a LinearLayout root, two
 * FrameLayouts and a RecyclerView. inflate builds the tree and hands the root to bind. bind looks
 * up close_btn, mood_list and sure_layout in that order and passes them to the constructor, which
 * only stores them. The first id that is not found is named in a NullPointerException; a root that
 * is not a LinearLayout fails on the cast.
 */
package com.velleria.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.velleria.home.R;

public final class MoodListDialogBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final FrameLayout closeBtn;

  /**
   * This is found by the mood_list id; since the field's type is RecyclerView, a view with that id
   * of any other type would fail with ClassCastException inside bind.
   */
  @NonNull
  public final RecyclerView moodList;

  @NonNull
  public final FrameLayout sureLayout;

  public MoodListDialogBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout closeBtn,
      @NonNull RecyclerView moodList, @NonNull FrameLayout sureLayout) {
    this.rootView = rootView;
    this.closeBtn = closeBtn;
    this.moodList = moodList;
    this.sureLayout = sureLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MoodListDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MoodListDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the returned view is the layout root rather than the parent;
    // attaching follows only when asked, and then parent must be non-null.
    View root = inflater.inflate(R.layout.mood_list_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MoodListDialogBinding bind(@NonNull View rootView) {
    // Any missing view leaves this block with its id, which is reported below.
    int id;
    // If mood_list is missing but close_btn is present, the break leaves id holding mood_list's
    // id, and that name appears in the message.
    missingId: {
      id = R.id.close_btn;
      FrameLayout closeBtn = rootView.findViewById(id);
      if (closeBtn == null) {
        break missingId;
      }

      id = R.id.mood_list;
      RecyclerView moodList = rootView.findViewById(id);
      if (moodList == null) {
        break missingId;
      }

      id = R.id.sure_layout;
      FrameLayout sureLayout = rootView.findViewById(id);
      if (sureLayout == null) {
        break missingId;
      }

      // Runs only after all three lookups succeed; the root is cast, not looked up.
      return new MoodListDialogBinding((LinearLayout) rootView, closeBtn, moodList, sureLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
