/*
 * Holds typed references for the activity_find_feed_dialog_content layout: a FrameLayout root, an
 * EmojiTextView for the dialog content and two FrameLayouts, scrollLayout and touchLayout. bind
 * resolves dialog_content, scroll_layout and touch_layout in that order. The first absent view
 * stops the lookups and produces a NullPointerException carrying its resource name. inflate goes
 * through bind after inflating the layout.
 */
package com.velleria.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.emoji.widget.EmojiTextView;
import androidx.viewbinding.ViewBinding;

import com.velleria.home.R;

public final class ActivityFindFeedDialogContentBinding implements ViewBinding {
  @NonNull
  public final FrameLayout root;

  @NonNull
  public final EmojiTextView dialogContent;

  @NonNull
  public final FrameLayout scrollLayout;

  @NonNull
  public final FrameLayout touchLayout;

  public ActivityFindFeedDialogContentBinding(@NonNull FrameLayout root,
      @NonNull EmojiTextView dialogContent, @NonNull FrameLayout scrollLayout,
      @NonNull FrameLayout touchLayout) {
    this.root = root;
    this.dialogContent = dialogContent;
    this.scrollLayout = scrollLayout;
    this.touchLayout = touchLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static ActivityFindFeedDialogContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFindFeedDialogContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached and adds the root itself when attachToParent is true, which then
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_find_feed_dialog_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFindFeedDialogContentBinding bind(@NonNull View rootView) {
    // id is reassigned before each lookup, so the error path after the labeled block reports
    // exactly the view that was missing. For example, a layout lacking touch_layout fails on that
    // name after the first two lookups succeed.
    int id;
    missingId: {
      id = R.id.dialog_content;
      EmojiTextView dialogContent = rootView.findViewById(id);
      if (dialogContent == null) {
        break missingId;
      }

      id = R.id.scroll_layout;
      FrameLayout scrollLayout = rootView.findViewById(id);
      if (scrollLayout == null) {
        break missingId;
      }

      id = R.id.touch_layout;
      FrameLayout touchLayout = rootView.findViewById(id);
      if (touchLayout == null) {
        break missingId;
      }

      // The root view must be a FrameLayout for this cast.
      return new ActivityFindFeedDialogContentBinding((FrameLayout) rootView, dialogContent,
          scrollLayout, touchLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
