/*
 * Binds the voice_live_1v1_private_table_view_layout tree to typed fields: a LinearLayout root,
 * hoster and linker views of one item type, and a private_marks LinearLayout. inflate creates the
 * tree and always finishes through bind, which checks the three IDs in order. bind throws a
 * NullPointerException naming the first ID that returns nothing, so a returned binding has no null
 * field.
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
import com.velleria.home.live.ui.views.VoiceLiveOneVsOnePrivateTableItemView;

public final class VoiceLive1v1PrivateTableViewLayoutBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final VoiceLiveOneVsOnePrivateTableItemView hoster;

  @NonNull
  public final VoiceLiveOneVsOnePrivateTableItemView linker;

  @NonNull
  public final LinearLayout privateMarks;

  public VoiceLive1v1PrivateTableViewLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull VoiceLiveOneVsOnePrivateTableItemView hoster,
      @NonNull VoiceLiveOneVsOnePrivateTableItemView linker,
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
  public static VoiceLive1v1PrivateTableViewLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VoiceLive1v1PrivateTableViewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params here, because the inflater is never told to
    // attach. Attaching, if requested, happens just below.
    View root = inflater.inflate(R.layout.voice_live_1v1_private_table_view_layout, parent, false);
    // parent must be non-null whenever attachToParent is true, or addView fails.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VoiceLive1v1PrivateTableViewLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Checks run hoster, then linker, then private_marks. Whichever first returns null triggers
    // the break, and id keeps that ID for the error.
    missingId: {
      id = R.id.hoster;
      VoiceLiveOneVsOnePrivateTableItemView hoster = rootView.findViewById(id);
      if (hoster == null) {
        break missingId;
      }

      id = R.id.linker;
      VoiceLiveOneVsOnePrivateTableItemView linker = rootView.findViewById(id);
      if (linker == null) {
        break missingId;
      }

      id = R.id.private_marks;
      LinearLayout privateMarks = rootView.findViewById(id);
      if (privateMarks == null) {
        break missingId;
      }

      // Casting to LinearLayout requires the passed root to be one, or ClassCastException follows.
      return new VoiceLive1v1PrivateTableViewLayoutBinding((LinearLayout) rootView, hoster, linker,
          privateMarks);
    }
    // Example: with private_marks absent, the message ends in the resource name for
    // R.id.private_marks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
