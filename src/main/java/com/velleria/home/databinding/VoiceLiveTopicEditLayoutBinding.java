/*
 * Gives typed, final access to the views of voice_live_topic_edit_layout, whose root is a
 * LinearLayout. inflate builds the layout and passes its root to bind, which looks up three child
 * views by ID and hands them to the constructor.
 */
package com.velleria.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.emoji.widget.EmojiEditText;
import androidx.viewbinding.ViewBinding;

import com.velleria.home.R;

public final class VoiceLiveTopicEditLayoutBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView closeIcon;

  @NonNull
  public final EmojiEditText modifyEdit;

  @NonNull
  public final TextView sureButton;

  /**
   * Stores the references as given; bind is the path that guarantees each of them is non-null.
   */
  public VoiceLiveTopicEditLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView closeIcon, @NonNull EmojiEditText modifyEdit,
      @NonNull TextView sureButton) {
    this.rootView = rootView;
    this.closeIcon = closeIcon;
    this.modifyEdit = modifyEdit;
    this.sureButton = sureButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VoiceLiveTopicEditLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VoiceLiveTopicEditLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies only layout params here. If attachToParent is true, parent must be non-null
    // or addView throws, and attachment happens before bind can fail.
    View root = inflater.inflate(R.layout.voice_live_topic_edit_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks close_icon, modify_edit and sure_btn in that order under rootView and stops at the
   * first one that is missing.
   */
  @NonNull
  public static VoiceLiveTopicEditLayoutBinding bind(@NonNull View rootView) {
    // Any missing view breaks out so its ID can be reported.
    int id;
    missingId: {
      id = R.id.close_icon;
      AppCompatImageView closeIcon = rootView.findViewById(id);
      if (closeIcon == null) {
        break missingId;
      }

      id = R.id.modify_edit;
      EmojiEditText modifyEdit = rootView.findViewById(id);
      if (modifyEdit == null) {
        break missingId;
      }

      // The ID sure_btn binds to the field sureButton; renaming one does not affect the other.
      id = R.id.sure_btn;
      TextView sureButton = rootView.findViewById(id);
      if (sureButton == null) {
        break missingId;
      }

      // The cast throws ClassCastException unless the root is a LinearLayout.
      return new VoiceLiveTopicEditLayoutBinding((LinearLayout) rootView, closeIcon, modifyEdit,
          sureButton);
    }
    // For example, a missing sure_btn produces a message ending in id/sure_btn.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
