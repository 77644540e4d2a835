/*
 * Binds the user_profile_fans_group_entrance_layout: a FrameLayout root containing an entrance
 * FrameLayout and an emoji-capable group name text. inflate turns the layout into views and
 * delegates to bind. bind fetches both children by id. It either returns a binding with both set
 * or throws with the resource name of the first one that is missing.
 */
package com.velleria.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.emoji.widget.EmojiTextView;
import androidx.viewbinding.ViewBinding;

import com.velleria.home.R;

public final class UserProfileFansGroupEntranceLayoutBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final FrameLayout entranceLayout;

  @NonNull
  public final EmojiTextView fansGroupName;

  public UserProfileFansGroupEntranceLayoutBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout entranceLayout, @NonNull EmojiTextView fansGroupName) {
    this.rootView = rootView;
    this.entranceLayout = entranceLayout;
    this.fansGroupName = fansGroupName;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserProfileFansGroupEntranceLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserProfileFansGroupEntranceLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false lets it provide layout params without attaching.
    // When attachToParent is true, addView attaches the root and requires a non-null parent.
    View root = inflater.inflate(R.layout.user_profile_fans_group_entrance_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserProfileFansGroupEntranceLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // The entrance frame is a separate child found by id, distinct from the root frame. It is
      // checked before the name text, so it is the one reported when both are absent.
      id = R.id.fans_group_entrance;
      FrameLayout entranceLayout = rootView.findViewById(id);
      if (entranceLayout == null) {
        break missingId;
      }

      id = R.id.fans_group_name;
      EmojiTextView fansGroupName = rootView.findViewById(id);
      if (fansGroupName == null) {
        break missingId;
      }

      // The root is cast only after both lookups succeed. A root that is not a FrameLayout throws
      // ClassCastException here.
      return new UserProfileFansGroupEntranceLayoutBinding((FrameLayout) rootView, entranceLayout,
          fansGroupName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
