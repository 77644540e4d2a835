/*
 * Binds the voice effect test dialog layout to typed fields. inflate builds the view tree from
 * live_room_voice_effect_test_dialog and hands it to bind. bind looks up eight SeekBar and
 * TextView pairs and one confirm TextView by id, then passes them to the constructor with the root
 * cast to LinearLayout. Callers read the seek bars and their labels straight from the final fields
 * and show getRoot(), and each binding keeps the views found in its single bind call.
 */
package com.velleria.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.velleria.home.R;

public final class LiveRoomVoiceEffectTestDialogBinding implements ViewBinding {
  /**
   * Root of the inflated tree, the same object bind received; getRoot returns it unchanged.
   */
  @NonNull
  public final LinearLayout rootView;

  /**
   * Each SeekBar field is paired with the TextView after it, and both come from ids sharing a
   * prefix, such as bandFreq_seek and bandFreq_tv.
   */
  @NonNull
  public final SeekBar bandFreqSeek;

  @NonNull
  public final TextView bandFreqText;

  @NonNull
  public final SeekBar bandGainSeek;

  @NonNull
  public final TextView bandGainText;

  @NonNull
  public final SeekBar drySignalSeek;

  @NonNull
  public final TextView drySignalText;

  /**
   * Bound from normal_confirm_id; it is the only TextView here without a matching seek bar.
   */
  @NonNull
  public final TextView normalConfirm;

  @NonNull
  public final SeekBar pitchSeek;

  @NonNull
  public final TextView pitchText;

  @NonNull
  public final SeekBar reverbSeek;

  @NonNull
  public final TextView reverbText;

  @NonNull
  public final SeekBar roomSizeSeek;

  @NonNull
  public final TextView roomSizeText;

  @NonNull
  public final SeekBar wetDelaySeek;

  @NonNull
  public final TextView wetDelayText;

  @NonNull
  public final SeekBar wetSignalSeek;

  @NonNull
  public final TextView wetSignalText;

  /**
   * Stores the views as given without checking them; bind is the path that rejects a null lookup,
   * so a direct caller must pass views from this layout.
   */
  public LiveRoomVoiceEffectTestDialogBinding(@NonNull LinearLayout rootView,
      @NonNull SeekBar bandFreqSeek, @NonNull TextView bandFreqText,
      @NonNull SeekBar bandGainSeek, @NonNull TextView bandGainText,
      @NonNull SeekBar drySignalSeek, @NonNull TextView drySignalText,
      @NonNull TextView normalConfirm, @NonNull SeekBar pitchSeek, @NonNull TextView pitchText,
      @NonNull SeekBar reverbSeek, @NonNull TextView reverbText, @NonNull SeekBar roomSizeSeek,
      @NonNull TextView roomSizeText, @NonNull SeekBar wetDelaySeek,
      @NonNull TextView wetDelayText, @NonNull SeekBar wetSignalSeek,
      @NonNull TextView wetSignalText) {
    this.rootView = rootView;
    this.bandFreqSeek = bandFreqSeek;
    this.bandFreqText = bandFreqText;
    this.bandGainSeek = bandGainSeek;
    this.bandGainText = bandGainText;
    this.drySignalSeek = drySignalSeek;
    this.drySignalText = drySignalText;
    this.normalConfirm = normalConfirm;
    this.pitchSeek = pitchSeek;
    this.pitchText = pitchText;
    this.reverbSeek = reverbSeek;
    this.reverbText = reverbText;
    this.roomSizeSeek = roomSizeSeek;
    this.roomSizeText = roomSizeText;
    this.wetDelaySeek = wetDelaySeek;
    this.wetDelayText = wetDelayText;
    this.wetSignalSeek = wetSignalSeek;
    this.wetSignalText = wetSignalText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LiveRoomVoiceEffectTestDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout_ attributes from the XML are ignored and the
    // caller must attach the returned root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiveRoomVoiceEffectTestDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root's layout params are built for it; attach is always
    // false here and done by hand below, so the call returns the layout's own root and not the
    // parent.
    View root = inflater.inflate(R.layout.live_room_voice_effect_test_dialog, parent, false);
    // When attachToParent is true, parent must be non-null or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiveRoomVoiceEffectTestDialogBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      // Lookups run in a fixed order and each sets id first, so when several views are missing the
      // error names the first one in this order.
      id = R.id.bandFreq_seek;
      // findViewById is generic, so a view with this id but another type throws ClassCastException
      // on assignment instead of breaking out.
      SeekBar bandFreqSeek = rootView.findViewById(id);
      if (bandFreqSeek == null) {
        break missingId;
      }

      id = R.id.bandFreq_tv;
      TextView bandFreqText = rootView.findViewById(id);
      if (bandFreqText == null) {
        break missingId;
      }

      id = R.id.bandGain_seek;
      SeekBar bandGainSeek = rootView.findViewById(id);
      if (bandGainSeek == null) {
        break missingId;
      }

      id = R.id.bandGain_tv;
      TextView bandGainText = rootView.findViewById(id);
      if (bandGainText == null) {
        break missingId;
      }

      id = R.id.drySignal_seek;
      SeekBar drySignalSeek = rootView.findViewById(id);
      if (drySignalSeek == null) {
        break missingId;
      }

      id = R.id.drySignal_tv;
      TextView drySignalText = rootView.findViewById(id);
      if (drySignalText == null) {
        break missingId;
      }

      id = R.id.normal_confirm_id;
      TextView normalConfirm = rootView.findViewById(id);
      if (normalConfirm == null) {
        break missingId;
      }

      id = R.id.pitch_seek;
      SeekBar pitchSeek = rootView.findViewById(id);
      if (pitchSeek == null) {
        break missingId;
      }

      id = R.id.pitch_tv;
      TextView pitchText = rootView.findViewById(id);
      if (pitchText == null) {
        break missingId;
      }

      id = R.id.reverb_seek;
      SeekBar reverbSeek = rootView.findViewById(id);
      if (reverbSeek == null) {
        break missingId;
      }

      id = R.id.reverb_tv;
      TextView reverbText = rootView.findViewById(id);
      if (reverbText == null) {
        break missingId;
      }

      id = R.id.roomSize_seek;
      SeekBar roomSizeSeek = rootView.findViewById(id);
      if (roomSizeSeek == null) {
        break missingId;
      }

      id = R.id.roomSize_tv;
      TextView roomSizeText = rootView.findViewById(id);
      if (roomSizeText == null) {
        break missingId;
      }

      id = R.id.wetDelay_seek;
      SeekBar wetDelaySeek = rootView.findViewById(id);
      if (wetDelaySeek == null) {
        break missingId;
      }

      id = R.id.wetDelay_tv;
      TextView wetDelayText = rootView.findViewById(id);
      if (wetDelayText == null) {
        break missingId;
      }

      id = R.id.wetSignal_seek;
      SeekBar wetSignalSeek = rootView.findViewById(id);
      if (wetSignalSeek == null) {
        break missingId;
      }

      id = R.id.wetSignal_tv;
      TextView wetSignalText = rootView.findViewById(id);
      if (wetSignalText == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; any other root throws
      // ClassCastException here, and only after every lookup has succeeded.
      return new LiveRoomVoiceEffectTestDialogBinding((LinearLayout) rootView, bandFreqSeek,
          bandFreqText, bandGainSeek, bandGainText, drySignalSeek, drySignalText, normalConfirm,
          pitchSeek, pitchText, reverbSeek, reverbText, roomSizeSeek, roomSizeText, wetDelaySeek,
          wetDelayText, wetSignalSeek, wetSignalText);
    }
    // Reached only through a break, so id holds the missing view's id;
    // getResources().getResourceName turns it into a readable package:type/name string for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
