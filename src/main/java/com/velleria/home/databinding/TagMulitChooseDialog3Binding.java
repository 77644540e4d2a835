/*
 * Binds the tag_mulit_choose_dialog3 layout, a FrameLayout holding done and reset TextViews and
 * three RecyclerViews for pro, sex and tag items. Both inflate overloads funnel into bind, which
 * resolves five children by id and either builds an instance with all seven fields set or throws.
 * Every field is final and non-null once construction succeeds, so callers may read them without
 * checks.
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

public final class TagMulitChooseDialog3Binding implements ViewBinding {
  @NonNull
  public final FrameLayout root;

  @NonNull
  public final TextView doneButton;

  @NonNull
  public final RecyclerView proRecyclerView;

  @NonNull
  public final TextView resetButton;

  @NonNull
  public final RecyclerView sexRecyclerView;

  @NonNull
  public final FrameLayout rootAlias;

  @NonNull
  public final RecyclerView tagRecyclerView;

  public TagMulitChooseDialog3Binding(@NonNull FrameLayout root, @NonNull TextView doneButton,
      @NonNull RecyclerView proRecyclerView, @NonNull TextView resetButton,
      @NonNull RecyclerView sexRecyclerView, @NonNull FrameLayout rootAlias,
      @NonNull RecyclerView tagRecyclerView) {
    this.root = root;
    this.doneButton = doneButton;
    this.proRecyclerView = proRecyclerView;
    this.resetButton = resetButton;
    this.sexRecyclerView = sexRecyclerView;
    this.rootAlias = rootAlias;
    this.tagRecyclerView = tagRecyclerView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static TagMulitChooseDialog3Binding bind(@NonNull View rootView) {
    // A missing view breaks out with its id so the error can name it.
    int id;
    // Lookups run in the order done, pro, reset, sex, tag. If, say, both reset_btn and
    // tag_recyclerview are absent, the block breaks at reset_btn and the message names that one.
    missingId: {
      id = R.id.done_btn;
      TextView doneButton = rootView.findViewById(id);
      if (doneButton == null) {
        break missingId;
      }

      id = R.id.pro_recyclerview;
      RecyclerView proRecyclerView = rootView.findViewById(id);
      if (proRecyclerView == null) {
        break missingId;
      }

      id = R.id.reset_btn;
      TextView resetButton = rootView.findViewById(id);
      if (resetButton == null) {
        break missingId;
      }

      id = R.id.sex_recyclerview;
      RecyclerView sexRecyclerView = rootView.findViewById(id);
      if (sexRecyclerView == null) {
        break missingId;
      }

      // Not a lookup: the root view cast to FrameLayout serves as rootAlias, so root and rootAlias
      // are one object.
      FrameLayout rootAlias = (FrameLayout) rootView;

      id = R.id.tag_recyclerview;
      RecyclerView tagRecyclerView = rootView.findViewById(id);
      if (tagRecyclerView == null) {
        break missingId;
      }

      return new TagMulitChooseDialog3Binding((FrameLayout) rootView, doneButton, proRecyclerView,
          resetButton, sexRecyclerView, rootAlias, tagRecyclerView);
    }
    // Reached only by a break, so id is the first id whose findViewById returned null.
    // getResourceName yields its package-qualified name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static TagMulitChooseDialog3Binding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root gets no layout params from one and is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TagMulitChooseDialog3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.tag_mulit_choose_dialog3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
