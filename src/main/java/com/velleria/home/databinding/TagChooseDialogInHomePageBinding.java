/*
 * Wraps the inflated tag_choose_dialog_in_home_page layout so callers reach its LinearLayout root
 * and tag RecyclerView through typed final fields. Either inflate overload builds the view tree
 * and hands it to bind. bind looks up the one child by id and either returns a binding or throws,
 * naming the missing id.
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

public final class TagChooseDialogInHomePageBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final LinearLayout rootAlias;

  @NonNull
  public final RecyclerView tagRecyclerView;

  public TagChooseDialogInHomePageBinding(@NonNull LinearLayout root,
      @NonNull LinearLayout rootAlias, @NonNull RecyclerView tagRecyclerView) {
    this.root = root;
    this.rootAlias = rootAlias;
    this.tagRecyclerView = tagRecyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static TagChooseDialogInHomePageBinding bind(@NonNull View rootView) {
    // The root itself is exposed twice, as root and rootAlias, and both hold this one
    // LinearLayout. A root of any other type fails here with a ClassCastException.
    LinearLayout rootAlias = (LinearLayout) rootView;

    // A missing view breaks out with its id so the error can name it.
    int id;
    missingId: {
      id = R.id.tag_recyclerview;
      RecyclerView tagRecyclerView = rootView.findViewById(id);
      if (tagRecyclerView == null) {
        break missingId;
      }

      return new TagChooseDialogInHomePageBinding((LinearLayout) rootView, rootAlias,
          tagRecyclerView);
    }
    // Turns the id recorded just before the break into its full resource name, so the message
    // names the view that is absent from the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static TagChooseDialogInHomePageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TagChooseDialogInHomePageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.tag_choose_dialog_in_home_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
