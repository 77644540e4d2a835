/*
 * Binds the profile-introduce layout, exposing its root, a title bar and one emoji-capable edit
 * field through final fields. inflate inflates the layout and passes the root to bind. bind looks
 * up the two ids in order and throws a NullPointerException whose message holds the resource name
 * of the first one absent.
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

public final class FindMeEditDaoshiProfileIntroduceActivityBinding implements ViewBinding {

  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final TitleBarLayout toolbar;

  @NonNull
  public final EmojiEditText inputEditText;

  /**
   * Stores the references as passed; bind calls this only after both lookups have returned views.
   */
  public FindMeEditDaoshiProfileIntroduceActivityBinding(@NonNull LinearLayout rootLayout,
      @NonNull TitleBarLayout toolbar, @NonNull EmojiEditText inputEditText) {
    this.rootLayout = rootLayout;
    this.toolbar = toolbar;
    this.inputEditText = inputEditText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static FindMeEditDaoshiProfileIntroduceActivityBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FindMeEditDaoshiProfileIntroduceActivityBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only. Attaching happens below when attachToParent is true, and
    // in that case parent must be non-null.
    View root = inflater.inflate(R.layout.find_me_edit_daoshi_profile_introduce_activity, parent,
        false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FindMeEditDaoshiProfileIntroduceActivityBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id still in "id" for the error message.
    int id;
    // id is set before each lookup, so on a break it holds the missing view's id; if
    // input_edit_text is absent, the toolbar lookup has already passed and id is the id of
    // input_edit_text.
    missingId: {
      id = R.id.edit_second_toolbar;
      TitleBarLayout toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.input_edit_text;
      EmojiEditText inputEditText = rootView.findViewById(id);
      if (inputEditText == null) {
        break missingId;
      }

      // The root must be a LinearLayout; otherwise this cast throws ClassCastException.
      return new FindMeEditDaoshiProfileIntroduceActivityBinding((LinearLayout) rootView, toolbar,
          inputEditText);
    }
    // Converts the id into its package:type/entry resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
