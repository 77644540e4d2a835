/*
 * Gives typed access to the views of the find_conversation_fragment layout. inflate builds the
 * view tree from that layout, then bind looks up eight child views by id and packs them, with the
 * root, into one holder of final fields. Callers reach the widgets through those fields and reach
 * the tree through getRoot, which returns the FrameLayout given to the constructor. If the layout
 * lacks any of the eight ids, bind throws instead of returning a partly filled holder, so every
 * field of a built instance is set.
 */
package com.velleria.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.wj.tencent.qcloud.tim.uikit.component.TitleBarLayout;
import com.wj.tencent.qcloud.tim.uikit.modules.conversation.ConversationLayout;
import com.velleria.home.R;

public final class FindConversationFragmentBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final FrameLayout cancelView;

  @NonNull
  public final ConversationLayout conversationLayout;

  /**
   * This field is filled from the view with id conversation_title_outer, whose name differs from
   * the field's.
   */
  @NonNull
  public final TitleBarLayout conversationTitleBar;

  @NonNull
  public final ImageView inputClear;

  @NonNull
  public final EditText inputEdit;

  @NonNull
  public final ImageView matchingEnter;

  @NonNull
  public final FrameLayout searchLayout;

  @NonNull
  public final FrameLayout searchOuter;

  public FindConversationFragmentBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout cancelView, @NonNull ConversationLayout conversationLayout,
      @NonNull TitleBarLayout conversationTitleBar, @NonNull ImageView inputClear,
      @NonNull EditText inputEdit, @NonNull ImageView matchingEnter,
      @NonNull FrameLayout searchLayout, @NonNull FrameLayout searchOuter) {
    this.rootView = rootView;
    this.cancelView = cancelView;
    this.conversationLayout = conversationLayout;
    this.conversationTitleBar = conversationTitleBar;
    this.inputClear = inputClear;
    this.inputEdit = inputEdit;
    this.matchingEnter = matchingEnter;
    this.searchLayout = searchLayout;
    this.searchOuter = searchOuter;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FindConversationFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container, and the caller must attach
    // it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FindConversationFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attachToRoot false, so it only shapes the root's layout params.
    // The actual attach, if asked for, happens in the addView call below.
    View root = inflater.inflate(R.layout.find_conversation_fragment, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FindConversationFragmentBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id in id before searching, so a break out of this labelled block
    // leaves id naming the view that was not found. Lookups run in field order, so if both
    // input_clear and input_edit are absent, only input_clear is reported.
    missingId: {
      id = R.id.cancel_view;
      FrameLayout cancelView = rootView.findViewById(id);
      if (cancelView == null) {
        break missingId;
      }

      id = R.id.conversation_layout;
      ConversationLayout conversationLayout = rootView.findViewById(id);
      if (conversationLayout == null) {
        break missingId;
      }

      id = R.id.conversation_title_outer;
      TitleBarLayout conversationTitleBar = rootView.findViewById(id);
      if (conversationTitleBar == null) {
        break missingId;
      }

      id = R.id.input_clear;
      ImageView inputClear = rootView.findViewById(id);
      if (inputClear == null) {
        break missingId;
      }

      id = R.id.input_edit;
      EditText inputEdit = rootView.findViewById(id);
      if (inputEdit == null) {
        break missingId;
      }

      id = R.id.matching_enter;
      ImageView matchingEnter = rootView.findViewById(id);
      if (matchingEnter == null) {
        break missingId;
      }

      id = R.id.search_layout;
      FrameLayout searchLayout = rootView.findViewById(id);
      if (searchLayout == null) {
        break missingId;
      }

      id = R.id.search_outer;
      FrameLayout searchOuter = rootView.findViewById(id);
      if (searchOuter == null) {
        break missingId;
      }

      // The cast requires the layout root to be a FrameLayout. Any other root type raises
      // ClassCastException here, after all lookups have passed.
      return new FindConversationFragmentBinding((FrameLayout) rootView, cancelView,
          conversationLayout, conversationTitleBar, inputClear, inputEdit, matchingEnter,
          searchLayout, searchOuter);
    }
    // This line is reached only through a break. getResourceName turns the recorded numeric id
    // into its full package:id/entry name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
