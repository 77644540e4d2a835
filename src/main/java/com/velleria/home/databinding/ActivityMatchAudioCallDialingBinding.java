/*
 * Binds the views of layout activity_match_audio_call_dialing to final typed fields so callers
 * reach them without repeated lookups. Either inflate overload builds the view tree and passes its
 * root to bind. bind looks up the five child views by ID and throws a NullPointerException naming
 * the first one that is absent. Otherwise it passes the five views and the root, cast to
 * LinearLayout, to the constructor.
 */
package com.velleria.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.emoji.widget.EmojiTextView;
import androidx.viewbinding.ViewBinding;

import com.velleria.home.R;
import com.velleria.home.views.FeedAvatarImageView;

/**
 * A view binding class for the layout activity_match_audio_call_dialing
 */
public final class ActivityMatchAudioCallDialingBinding implements ViewBinding {

  /**
   * The same object that was passed to bind, cast to LinearLayout; getRoot returns it.
   */
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final ImageView accessButton;

  @NonNull
  public final FeedAvatarImageView avatar;

  @NonNull
  public final ImageView minButton;

  /**
   * Found under R.id.name; the field name does not follow the ID name.
   */
  @NonNull
  public final EmojiTextView nameText;

  @NonNull
  public final ImageView rejectButton;

  public ActivityMatchAudioCallDialingBinding(@NonNull LinearLayout root,
      @NonNull ImageView accessButton, @NonNull FeedAvatarImageView avatar,
      @NonNull ImageView minButton, @NonNull EmojiTextView nameText,
      @NonNull ImageView rejectButton) {
    this.root = root;
    this.accessButton = accessButton;
    this.avatar = avatar;
    this.minButton = minButton;
    this.nameText = nameText;
    this.rejectButton = rejectButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ActivityMatchAudioCallDialingBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the tree is built detached and gets no layout params from any parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMatchAudioCallDialingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false so the returned view is the layout's own root, because attach
    // true would return the parent instead. A given parent still supplies layout params, and
    // attaching is then done by hand, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_match_audio_call_dialing, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMatchAudioCallDialingBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before its lookup, so a break leaves id holding the first missing view's
    // ID. Later views are not checked.
    missingId: {
      id = R.id.access_btn;
      ImageView accessButton = rootView.findViewById(id);
      if (accessButton == null) {
        break missingId;
      }

      id = R.id.avatar;
      FeedAvatarImageView avatar = rootView.findViewById(id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.min_btn;
      ImageView minButton = rootView.findViewById(id);
      if (minButton == null) {
        break missingId;
      }

      id = R.id.name;
      EmojiTextView nameText = rootView.findViewById(id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.reject_btn;
      ImageView rejectButton = rootView.findViewById(id);
      if (rejectButton == null) {
        break missingId;
      }

      // Reached only when all five lookups succeeded; the cast throws ClassCastException if the
      // root is not a LinearLayout.
      return new ActivityMatchAudioCallDialingBinding((LinearLayout) rootView, accessButton, avatar,
          minButton, nameText, rejectButton);
    }
    // getResourceName yields the full package:type/entry name, so the message names the absent
    // layout ID rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
