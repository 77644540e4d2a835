/*
 * Binds the voice_live_audience_new_list_card_layout tree, a LinearLayout root with one required
 * RecyclerView under the ID list, through the same inflate-then-bind path as the other bindings.
 */
package com.velleria.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.velleria.home.R;

public final class VoiceLiveAudienceNewListCardLayoutBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RecyclerView list;

  public VoiceLiveAudienceNewListCardLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView list) {
    this.rootView = rootView;
    this.list = list;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VoiceLiveAudienceNewListCardLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VoiceLiveAudienceNewListCardLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attaching leaves parent to supply layout params only, and addView below does any
    // attaching, which needs a non-null parent.
    View root = inflater.inflate(R.layout.voice_live_audience_new_list_card_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VoiceLiveAudienceNewListCardLayoutBinding bind(@NonNull View rootView) {
    // With a single required view there is no labeled block: the one result is checked directly
    // and the throw happens inline.
    int id = R.id.list;
    RecyclerView list = rootView.findViewById(id);
    if (list == null) {
      // Resolves the resource name of list for the message.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // Besides the list check, the root must itself be a LinearLayout, or ClassCastException
    // follows.
    return new VoiceLiveAudienceNewListCardLayoutBinding((LinearLayout) rootView, list);
  }
}
