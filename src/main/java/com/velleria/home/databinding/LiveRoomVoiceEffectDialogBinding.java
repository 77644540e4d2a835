/*
 * Binds the live_room_voice_effect_dialog layout, a LinearLayout root with six text views:
 * boy_voice, girl_voice, original_voice, cancel_btn, normal_confirm_id and title_tip. bind casts
 * the root to rootAlias, then resolves the six ids in a fixed order. It then either builds the
 * holder or throws naming the first missing id. inflate produces the tree and defers to bind.
 */
package com.velleria.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.velleria.home.R;

public final class LiveRoomVoiceEffectDialogBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Same object as rootView, taken from a cast of the root rather than a lookup.
   */
  @NonNull
  public final LinearLayout rootAlias;

  @NonNull
  public final TextView boyVoice;

  @NonNull
  public final TextView cancelBtn;

  @NonNull
  public final TextView girlVoice;

  @NonNull
  public final TextView normalConfirm;

  @NonNull
  public final TextView originalVoice;

  @NonNull
  public final TextView titleTip;

  public LiveRoomVoiceEffectDialogBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout rootAlias, @NonNull TextView boyVoice, @NonNull TextView cancelBtn,
      @NonNull TextView girlVoice, @NonNull TextView normalConfirm,
      @NonNull TextView originalVoice, @NonNull TextView titleTip) {
    this.rootView = rootView;
    this.rootAlias = rootAlias;
    this.boyVoice = boyVoice;
    this.cancelBtn = cancelBtn;
    this.girlVoice = girlVoice;
    this.normalConfirm = normalConfirm;
    this.originalVoice = originalVoice;
    this.titleTip = titleTip;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LiveRoomVoiceEffectDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiveRoomVoiceEffectDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag makes inflate return the layout root, not parent; parent must be non-null
    // when attachToParent is true because addView is called on it.
    View root = inflater.inflate(R.layout.live_room_voice_effect_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiveRoomVoiceEffectDialogBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Cast before any lookup, so a root that is not a LinearLayout throws ClassCastException
      // even if every id is present.
      LinearLayout rootAlias = (LinearLayout) rootView;

      id = R.id.boy_voice;
      TextView boyVoice = rootView.findViewById(id);
      if (boyVoice == null) {
        break missingId;
      }

      id = R.id.cancel_btn;
      TextView cancelBtn = rootView.findViewById(id);
      if (cancelBtn == null) {
        break missingId;
      }

      id = R.id.girl_voice;
      TextView girlVoice = rootView.findViewById(id);
      if (girlVoice == null) {
        break missingId;
      }

      // The id carries an _id suffix that the field name drops, so a search by field name will not
      // find this id in the layout.
      id = R.id.normal_confirm_id;
      TextView normalConfirm = rootView.findViewById(id);
      if (normalConfirm == null) {
        break missingId;
      }

      id = R.id.original_voice;
      TextView originalVoice = rootView.findViewById(id);
      if (originalVoice == null) {
        break missingId;
      }

      id = R.id.title_tip;
      TextView titleTip = rootView.findViewById(id);
      if (titleTip == null) {
        break missingId;
      }

      // Six TextViews follow one another in this call, so swapping two compiles and silently gives
      // the fields the wrong views.
      return new LiveRoomVoiceEffectDialogBinding((LinearLayout) rootView, rootAlias, boyVoice,
          cancelBtn, girlVoice, normalConfirm, originalVoice, titleTip);
    }
    // Example: with boy_voice and cancel_btn present but girl_voice absent, id holds
    // R.id.girl_voice and the message names it; the later ids are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
