/*
 * Binds the voice_live_audience_item_layout tree, a FrameLayout root holding an avatar, a consult
 * icon, a force_leave_room_btn TextView and a name EmojiTextView. inflate builds the tree and
 * passes it to bind, which resolves the four IDs in that order and stores them in final fields.
 * The first ID not found ends bind with a NullPointerException that names it.
 */
package com.velleria.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.emoji.widget.EmojiTextView;
import androidx.viewbinding.ViewBinding;

import com.velleria.home.R;
import com.velleria.home.views.FeedAvatarImageView;

public final class VoiceLiveAudienceItemLayoutBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final FeedAvatarImageView avatar;

  @NonNull
  public final AppCompatImageView consultIcon;

  @NonNull
  public final TextView forceLeaveRoomBtn;

  @NonNull
  public final EmojiTextView name;

  public VoiceLiveAudienceItemLayoutBinding(@NonNull FrameLayout rootView,
      @NonNull FeedAvatarImageView avatar, @NonNull AppCompatImageView consultIcon,
      @NonNull TextView forceLeaveRoomBtn, @NonNull EmojiTextView name) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.consultIcon = consultIcon;
    this.forceLeaveRoomBtn = forceLeaveRoomBtn;
    this.name = name;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VoiceLiveAudienceItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VoiceLiveAudienceItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so parent only shapes root's layout params. The optional
    // addView below is the only place the tree gets attached.
    View root = inflater.inflate(R.layout.voice_live_audience_item_layout, parent, false);
    // attachToParent set to true requires a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VoiceLiveAudienceItemLayoutBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run avatar, consult_icon, force_leave_room_btn, then name, and the first null
    // breaks out. Example: if only name is absent, the first three views are found and then thrown
    // away, and id is R.id.name.
    missingId: {
      id = R.id.avatar;
      FeedAvatarImageView avatar = rootView.findViewById(id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.consult_icon;
      AppCompatImageView consultIcon = rootView.findViewById(id);
      if (consultIcon == null) {
        break missingId;
      }

      // This button is required like the other children, and a layout without it cannot be bound.
      id = R.id.force_leave_room_btn;
      TextView forceLeaveRoomBtn = rootView.findViewById(id);
      if (forceLeaveRoomBtn == null) {
        break missingId;
      }

      id = R.id.name;
      EmojiTextView name = rootView.findViewById(id);
      if (name == null) {
        break missingId;
      }

      // The root must be a FrameLayout itself, or this cast throws ClassCastException.
      return new VoiceLiveAudienceItemLayoutBinding((FrameLayout) rootView, avatar, consultIcon,
          forceLeaveRoomBtn, name);
    }
    // Looks up the name for the ID still held in id, so the message points at the view that was
    // not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
