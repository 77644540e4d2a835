/*
 * Gives typed access to the tag_mulit_choose_dialog2 layout: a FrameLayout root, two TextView
 * controls and a tag RecyclerView. inflate builds the tree without attaching it, attaches it only
 * when asked, then calls bind. bind resolves each child by id in a fixed order and fails on the
 * first one missing.
 */
package com.velleria.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.velleria.home.R;

public final class TagMulitChooseDialog2Binding implements ViewBinding {
  @NonNull
  public final FrameLayout root;

  @NonNull
  public final TextView doneButton;

  @NonNull
  public final TextView resetButton;

  @NonNull
  public final FrameLayout rootAlias;

  @NonNull
  public final RecyclerView tagRecyclerView;

  public TagMulitChooseDialog2Binding(@NonNull FrameLayout root, @NonNull TextView doneButton,
      @NonNull TextView resetButton, @NonNull FrameLayout rootAlias,
      @NonNull RecyclerView tagRecyclerView) {
    this.root = root;
    this.doneButton = doneButton;
    this.resetButton = resetButton;
    this.rootAlias = rootAlias;
    this.tagRecyclerView = tagRecyclerView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static TagMulitChooseDialog2Binding bind(@NonNull View rootView) {
    // A missing view breaks out with its id so the error can name it.
    int id;
    // Lookups run done, reset, then tag list. id always holds the latest one tried, so when
    // several views are absent the error names the earliest in that order.
    missingId: {
      id = R.id.done_btn;
      TextView doneButton = rootView.findViewById(id);
      if (doneButton == null) {
        break missingId;
      }

      id = R.id.reset_btn;
      TextView resetButton = rootView.findViewById(id);
      if (resetButton == null) {
        break missingId;
      }

      // This is a cast of the root itself, stored as rootAlias beside root; it is the same object,
      // not a child lookup.
      FrameLayout rootAlias = (FrameLayout) rootView;

      id = R.id.tag_recyclerview;
      RecyclerView tagRecyclerView = rootView.findViewById(id);
      if (tagRecyclerView == null) {
        break missingId;
      }

      return new TagMulitChooseDialog2Binding((FrameLayout) rootView, doneButton, resetButton,
          rootAlias, tagRecyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static TagMulitChooseDialog2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TagMulitChooseDialog2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attachToRoot is false lets the inflater build layout params for the
    // root from that parent, yet leaves adding it to the caller's choice below.
    View root = inflater.inflate(R.layout.tag_mulit_choose_dialog2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
