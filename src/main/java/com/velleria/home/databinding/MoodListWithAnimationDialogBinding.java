/*
 * Holds typed references to the views of the mood_list_with_animation_dialog layout. It uses the
 * same child ids and types as MoodListDialogBinding, but its root is a FrameLayout. inflate builds
 * the tree and passes its root to bind. bind checks close_btn, mood_list and sure_layout in that
 * order and stores them through the constructor. The first id not found is named in a
 * NullPointerException, and a root of another type fails on the FrameLayout cast.
 */
package com.velleria.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.velleria.home.R;

public final class MoodListWithAnimationDialogBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final FrameLayout closeBtn;

  @NonNull
  public final RecyclerView moodList;

  @NonNull
  public final FrameLayout sureLayout;

  public MoodListWithAnimationDialogBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout closeBtn, @NonNull RecyclerView moodList,
      @NonNull FrameLayout sureLayout) {
    this.rootView = rootView;
    this.closeBtn = closeBtn;
    this.moodList = moodList;
    this.sureLayout = sureLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    // Returns FrameLayout rather than View, so callers can use it as that type without a cast.
    return rootView;
  }

  @NonNull
  public static MoodListWithAnimationDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MoodListWithAnimationDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching keeps the layout root as the returned view for bind; a given
    // parent still supplies layout params of its own type.
    View root = inflater.inflate(R.layout.mood_list_with_animation_dialog, parent, false);
    // If attachToParent is true, parent must be non-null, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MoodListWithAnimationDialogBinding bind(@NonNull View rootView) {
    // Any missing view leaves this block with its id, which is reported below.
    int id;
    // Only the first missing id in lookup order is reported, even if later ones are missing too.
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

      // Runs only when all three children were found.
      return new MoodListWithAnimationDialogBinding((FrameLayout) rootView, closeBtn, moodList,
          sureLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
