/*
 * Holds typed references into the tag_mulit_choose_dialog layout: a done control, a reset
 * TextView, a selected_tips TextView and a tag RecyclerView under a FrameLayout root. inflate
 * creates the tree and passes it to bind, which checks each id in turn and throws on the first
 * absent one. A returned instance therefore always has every field filled.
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

public final class TagMulitChooseDialogBinding implements ViewBinding {
  @NonNull
  public final FrameLayout root;

  /**
   * Unlike the other tag dialogs, this layout's done control is typed as a FrameLayout rather than
   * a TextView. bind assigns the lookup result to that type.
   */
  @NonNull
  public final FrameLayout doneButton;

  @NonNull
  public final TextView resetButton;

  @NonNull
  public final TextView selectedTips;

  @NonNull
  public final FrameLayout rootAlias;

  @NonNull
  public final RecyclerView tagRecyclerView;

  public TagMulitChooseDialogBinding(@NonNull FrameLayout root, @NonNull FrameLayout doneButton,
      @NonNull TextView resetButton, @NonNull TextView selectedTips, @NonNull FrameLayout rootAlias,
      @NonNull RecyclerView tagRecyclerView) {
    this.root = root;
    this.doneButton = doneButton;
    this.resetButton = resetButton;
    this.selectedTips = selectedTips;
    this.rootAlias = rootAlias;
    this.tagRecyclerView = tagRecyclerView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static TagMulitChooseDialogBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id so the error can name it.
    int id;
    missingId: {
      id = R.id.done_btn;
      FrameLayout doneButton = rootView.findViewById(id);
      if (doneButton == null) {
        break missingId;
      }

      id = R.id.reset_btn;
      TextView resetButton = rootView.findViewById(id);
      if (resetButton == null) {
        break missingId;
      }

      // The selected_tips check runs after reset_btn and before tag_recyclerview, which fixes
      // which id the error reports when more than one is absent.
      id = R.id.selected_tips;
      TextView selectedTips = rootView.findViewById(id);
      if (selectedTips == null) {
        break missingId;
      }

      FrameLayout rootAlias = (FrameLayout) rootView;

      id = R.id.tag_recyclerview;
      RecyclerView tagRecyclerView = rootView.findViewById(id);
      if (tagRecyclerView == null) {
        break missingId;
      }

      return new TagMulitChooseDialogBinding((FrameLayout) rootView, doneButton, resetButton,
          selectedTips, rootAlias, tagRecyclerView);
    }
    // At this point id still holds the id of the lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static TagMulitChooseDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TagMulitChooseDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach. The explicit addView below does it instead when
    // attachToParent is true, and bind sees the same root either way.
    View root = inflater.inflate(R.layout.tag_mulit_choose_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
