/*
 * Inflates the find_me_edit_profile_tmp_name_activity layout and binds a toolbar, an emoji-capable
 * text input and a plain TextView under a LinearLayout root. The flow matches the other bindings:
 * inflate produces the root, and bind looks up each id in turn. The constructor runs only when all
 * three views exist; otherwise bind throws, naming the first missing id.
 */
package com.velleria.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.emoji.widget.EmojiEditText;
import androidx.viewbinding.ViewBinding;

import com.wj.tencent.qcloud.tim.uikit.component.TitleBarLayout;
import com.velleria.home.R;

public final class FindMeEditProfileTmpNameActivityBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TitleBarLayout titleBar;

  @NonNull
  public final EmojiEditText inputEditText;

  /**
   * Typed as TextView, so the layout may use any TextView subclass at random_change, but not
   * another view type.
   */
  @NonNull
  public final TextView randomChange;

  public FindMeEditProfileTmpNameActivityBinding(@NonNull LinearLayout rootView,
      @NonNull TitleBarLayout titleBar, @NonNull EmojiEditText inputEditText,
      @NonNull TextView randomChange) {
    this.rootView = rootView;
    this.titleBar = titleBar;
    this.inputEditText = inputEditText;
    this.randomChange = randomChange;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FindMeEditProfileTmpNameActivityBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FindMeEditProfileTmpNameActivityBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches by itself; the optional addView below does, keeping bind's argument
    // the layout root. Attaching requires a non-null parent.
    View root = inflater.inflate(R.layout.find_me_edit_profile_tmp_name_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FindMeEditProfileTmpNameActivityBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // These ids are also used by the introduce binding; that causes no conflict, because
      // findViewById searches only the tree under the root passed in.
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

      // Checked last, so when several views are missing the toolbar or input is the one reported.
      id = R.id.random_change;
      TextView randomChange = rootView.findViewById(id);
      if (randomChange == null) {
        break missingId;
      }

      return new FindMeEditProfileTmpNameActivityBinding((LinearLayout) rootView, titleBar,
          inputEditText, randomChange);
    }
    // Builds the message from the id left behind by the failing step, e.g. text ending in
    // id/random_change.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
