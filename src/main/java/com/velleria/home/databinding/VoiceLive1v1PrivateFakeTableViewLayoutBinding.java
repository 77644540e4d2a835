/*
 * Binds the voice_live_1v1_private_fake_table_view_layout tree. inflate builds it, and bind
 * resolves the hoster and linker item views and the private_marks LinearLayout beneath a
 * LinearLayout root. hoster and linker have the same view type, so they are told apart only by the
 * ID each was found under. A missing ID ends bind with a NullPointerException naming it.
 */
package com.velleria.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.velleria.home.R;
import com.velleria.home.live.ui.views.VoiceLiveOneVsOnePrivateFakeTableItemView;

public final class VoiceLive1v1PrivateFakeTableViewLayoutBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final VoiceLiveOneVsOnePrivateFakeTableItemView hoster;

  @NonNull
  public final VoiceLiveOneVsOnePrivateFakeTableItemView linker;

  @NonNull
  public final LinearLayout privateMarks;

  public VoiceLive1v1PrivateFakeTableViewLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull VoiceLiveOneVsOnePrivateFakeTableItemView hoster,
      @NonNull VoiceLiveOneVsOnePrivateFakeTableItemView linker,
      @NonNull LinearLayout privateMarks) {
    this.rootView = rootView;
    this.hoster = hoster;
    this.linker = linker;
    this.privateMarks = privateMarks;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VoiceLive1v1PrivateFakeTableViewLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VoiceLive1v1PrivateFakeTableViewLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false stops the inflater from attaching anything. parent, if given, only sizes
    // root's layout params, and the addView below does the attaching.
    View root = inflater.inflate(R.layout.voice_live_1v1_private_fake_table_view_layout, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VoiceLive1v1PrivateFakeTableViewLayoutBinding bind(@NonNull View rootView) {
    int id;
    // The first null lookup breaks out of this block, leaving id on that view. Example: if linker
    // is absent, id is R.id.linker and the hoster already found is discarded.
    missingId: {
      id = R.id.hoster;
      VoiceLiveOneVsOnePrivateFakeTableItemView hoster = rootView.findViewById(id);
      if (hoster == null) {
        break missingId;
      }

      id = R.id.linker;
      VoiceLiveOneVsOnePrivateFakeTableItemView linker = rootView.findViewById(id);
      if (linker == null) {
        break missingId;
      }

      id = R.id.private_marks;
      LinearLayout privateMarks = rootView.findViewById(id);
      if (privateMarks == null) {
        break missingId;
      }

      // The root has to be a LinearLayout itself, or this cast throws ClassCastException.
      return new VoiceLive1v1PrivateFakeTableViewLayoutBinding((LinearLayout) rootView, hoster,
          linker, privateMarks);
    }
    // Turns the integer ID into its resource name so the exception says which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
