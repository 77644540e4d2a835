/*
 * Binds the views of layout activity_mood_choose_consult_page: a LinearLayout root and five
 * children, including a RecyclerView inside a SmartRefreshLayout. inflate builds the tree and
 * hands it to bind. bind looks up each child by ID, throwing a NullPointerException with the first
 * missing ID's resource name, and otherwise builds the binding.
 */
package com.velleria.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.emoji.widget.EmojiTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.velleria.home.R;

/**
 * A view binding class for the layout activity_mood_choose_consult_page
 */
public final class ActivityMoodChooseConsultPageBinding implements ViewBinding {

  /**
   * The view passed to bind, cast to LinearLayout, and the value getRoot returns.
   */
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final FrameLayout backIcon;

  @NonNull
  public final EmojiTextView barTitle;

  @NonNull
  public final FrameLayout container;

  /**
   * Looked up under R.id.id_recyclerview, not R.id.recycler_view.
   */
  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Looked up under R.id.refresh_layout as a SmartRefreshLayout; a view there of another type
   * fails the assignment with ClassCastException.
   */
  @NonNull
  public final SmartRefreshLayout refreshLayout;

  public ActivityMoodChooseConsultPageBinding(@NonNull LinearLayout root,
      @NonNull FrameLayout backIcon, @NonNull EmojiTextView barTitle,
      @NonNull FrameLayout container, @NonNull RecyclerView recyclerView,
      @NonNull SmartRefreshLayout refreshLayout) {
    this.root = root;
    this.backIcon = backIcon;
    this.barTitle = barTitle;
    this.container = container;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ActivityMoodChooseConsultPageBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation with no parent, so no parent layout params apply.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMoodChooseConsultPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is always false here so the call returns the layout root. Any attaching happens in
    // the next step, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_mood_choose_consult_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMoodChooseConsultPageBinding bind(@NonNull View rootView) {
    int id;
    // Setting id before each lookup lets the code after this block report the exact view that was
    // not found.
    missingId: {
      id = R.id.back_icon;
      FrameLayout backIcon = rootView.findViewById(id);
      if (backIcon == null) {
        break missingId;
      }

      id = R.id.bar_title;
      EmojiTextView barTitle = rootView.findViewById(id);
      if (barTitle == null) {
        break missingId;
      }

      id = R.id.container;
      FrameLayout container = rootView.findViewById(id);
      if (container == null) {
        break missingId;
      }

      id = R.id.id_recyclerview;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.refresh_layout;
      SmartRefreshLayout refreshLayout = rootView.findViewById(id);
      if (refreshLayout == null) {
        break missingId;
      }

      // All five lookups have succeeded at this point.
      return new ActivityMoodChooseConsultPageBinding((LinearLayout) rootView, backIcon, barTitle,
          container, recyclerView, refreshLayout);
    }
    // Turns the ID into its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
