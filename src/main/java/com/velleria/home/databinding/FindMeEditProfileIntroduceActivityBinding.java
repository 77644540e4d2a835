/*
 * Inflates the find_me_edit_profile_introduce_activity layout and binds its LinearLayout root, a
 * toolbar and an emoji-capable text input. inflate always routes through bind, which checks both
 * views before the constructor stores them, and otherwise throws naming the first missing id.
 */
package com.velleria.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.emoji.widget.EmojiEditText;
import androidx.viewbinding.ViewBinding;

import com.wj.tencent.qcloud.tim.uikit.component.TitleBarLayout;
import com.velleria.home.R;

public final class FindMeEditProfileIntroduceActivityBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TitleBarLayout titleBar;

  @NonNull
  public final EmojiEditText inputEditText;

  public FindMeEditProfileIntroduceActivityBinding(@NonNull LinearLayout rootView,
      @NonNull TitleBarLayout titleBar, @NonNull EmojiEditText inputEditText) {
    this.rootView = rootView;
    // Filled from the edit_second_toolbar id rather than an id matching the field name, so a
    // rename in the layout must be matched in bind.
    this.titleBar = titleBar;
    this.inputEditText = inputEditText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FindMeEditProfileIntroduceActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FindMeEditProfileIntroduceActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to addView so the returned root, not the parent, reaches bind;
    // attachToParent true with a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.find_me_edit_profile_introduce_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FindMeEditProfileIntroduceActivityBinding bind(@NonNull View rootView) {
    // Set before each lookup so that after a break it holds the id that was not found.
    int id;
    missingId: {
      id = R.id.edit_second_toolbar;
      TitleBarLayout titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.input_edit_text;
      EmojiEditText inputEditText = rootView.findViewById(id);
      if (inputEditText == null) {
        break missingId;
      }

      return new FindMeEditProfileIntroduceActivityBinding((LinearLayout) rootView, titleBar,
          inputEditText);
    }
    // Converts the int id to its resource name so the exception states which view the layout
    // lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
