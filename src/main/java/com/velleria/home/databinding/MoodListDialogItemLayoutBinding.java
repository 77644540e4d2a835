/*
 * Holds typed references to the views of the mood_list_dialog_item_layout tree. inflate builds the
 * tree and hands its root to bind. bind looks up face_des, face_img and selected_bg by id, takes
 * rootContainer from the root itself, and passes everything to the constructor, which only stores
 * it. A missing id produces a NullPointerException naming that id; a root that is not a
 * LinearLayout throws ClassCastException.
 */
package com.velleria.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.velleria.home.R;

public final class MoodListDialogItemLayoutBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView faceDes;

  @NonNull
  public final ImageView faceImg;

  /**
   * This is the same object as rootView, because bind assigns it by casting the root instead of by
   * an id lookup.
   */
  @NonNull
  public final LinearLayout rootContainer;

  /**
   * This is typed as plain View, so a view of any class carrying the selected_bg id satisfies
   * bind.
   */
  @NonNull
  public final View selectedBg;

  public MoodListDialogItemLayoutBinding(@NonNull LinearLayout rootView, @NonNull TextView faceDes,
      @NonNull ImageView faceImg, @NonNull LinearLayout rootContainer, @NonNull View selectedBg) {
    this.rootView = rootView;
    this.faceDes = faceDes;
    this.faceImg = faceImg;
    this.rootContainer = rootContainer;
    this.selectedBg = selectedBg;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MoodListDialogItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MoodListDialogItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so bind receives the layout root; if attachToParent is true,
    // parent must be non-null.
    View root = inflater.inflate(R.layout.mood_list_dialog_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MoodListDialogItemLayoutBinding bind(@NonNull View rootView) {
    // Any missing view leaves this block with its id, which is reported below.
    int id;
    // Each lookup sets id before the search, so a break leaves the id of the first view not found.
    missingId: {
      id = R.id.face_des;
      TextView faceDes = rootView.findViewById(id);
      if (faceDes == null) {
        break missingId;
      }

      id = R.id.face_img;
      ImageView faceImg = rootView.findViewById(id);
      if (faceImg == null) {
        break missingId;
      }

      // This step needs no id and cannot break out of the block; it only requires the root to be a
      // LinearLayout.
      LinearLayout rootContainer = (LinearLayout) rootView;

      id = R.id.selected_bg;
      View selectedBg = rootView.findViewById(id);
      if (selectedBg == null) {
        break missingId;
      }

      // The root is passed twice, as rootView and as rootContainer.
      return new MoodListDialogItemLayoutBinding((LinearLayout) rootView, faceDes, faceImg,
          rootContainer, selectedBg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
