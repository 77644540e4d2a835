/*
 * Binds the voice_live_audience_list_layout tree, a LinearLayout root holding a RecyclerView under
 * list and a TextView under title. inflate builds the tree and delegates to bind, which requires
 * both IDs and throws a NullPointerException naming the first one absent.
 */
package com.velleria.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.velleria.home.R;

public final class VoiceLiveAudienceListLayoutBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final TextView title;

  public VoiceLiveAudienceListLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView list, @NonNull TextView title) {
    this.rootView = rootView;
    this.list = list;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VoiceLiveAudienceListLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VoiceLiveAudienceListLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Without attaching, a given parent only supplies layout params, and the addView below
    // attaches when asked, which needs parent to be non-null.
    View root = inflater.inflate(R.layout.voice_live_audience_list_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VoiceLiveAudienceListLayoutBinding bind(@NonNull View rootView) {
    int id;
    // list is checked before title, so if both are missing the message names list.
    missingId: {
      id = R.id.list;
      RecyclerView list = rootView.findViewById(id);
      if (list == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // A root that is not a LinearLayout makes this cast throw ClassCastException.
      return new VoiceLiveAudienceListLayoutBinding((LinearLayout) rootView, list, title);
    }
    // id here is the ID whose lookup failed, and its resource name completes the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
