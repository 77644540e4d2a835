/*
 * Binds the voice_live_1v1_table_view_layout tree, whose LinearLayout root holds two views of one
 * item type under the IDs hoster and linker. inflate creates the tree and delegates to bind, which
 * resolves both children or throws a NullPointerException naming the missing one.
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
import com.velleria.home.live.ui.views.VoiceLiveOneVsOneTableItemView;

public final class VoiceLive1v1TableViewLayoutBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final VoiceLiveOneVsOneTableItemView hoster;

  @NonNull
  public final VoiceLiveOneVsOneTableItemView linker;

  public VoiceLive1v1TableViewLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull VoiceLiveOneVsOneTableItemView hoster,
      @NonNull VoiceLiveOneVsOneTableItemView linker) {
    this.rootView = rootView;
    this.hoster = hoster;
    this.linker = linker;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VoiceLive1v1TableViewLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VoiceLive1v1TableViewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false argument keeps the inflater from attaching. A given parent only supplies layout
    // params, and addView below attaches when asked, which needs parent to be non-null.
    View root = inflater.inflate(R.layout.voice_live_1v1_table_view_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VoiceLive1v1TableViewLayoutBinding bind(@NonNull View rootView) {
    int id;
    // A null result for hoster or linker breaks to the throw. hoster is checked first, so if both
    // are absent only hoster is reported.
    missingId: {
      id = R.id.hoster;
      VoiceLiveOneVsOneTableItemView hoster = rootView.findViewById(id);
      if (hoster == null) {
        break missingId;
      }

      id = R.id.linker;
      VoiceLiveOneVsOneTableItemView linker = rootView.findViewById(id);
      if (linker == null) {
        break missingId;
      }

      // ClassCastException results if the root passed to bind is not a LinearLayout.
      return new VoiceLive1v1TableViewLayoutBinding((LinearLayout) rootView, hoster, linker);
    }
    // id still holds the failing lookup's ID here, and its resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
