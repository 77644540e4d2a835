/*
 * Binds the activity_temp_group_conversation layout, whose root is a LinearLayout, to a
 * ConversationLayout and a TitleBarLayout found by ID, and also exposes the root as
 * tempGroupConversationLayout. inflate hands the new tree to bind, which resolves the two children
 * in order and then builds the binding. A missing child ends binding with an exception naming its
 * ID.
 */
package com.velleria.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.wj.tencent.qcloud.tim.uikit.component.TitleBarLayout;
import com.wj.tencent.qcloud.tim.uikit.modules.conversation.ConversationLayout;
import com.velleria.home.R;

public final class ActivityTempGroupConversationBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ConversationLayout conversationLayout;

  @NonNull
  public final TitleBarLayout conversationTitleOuter;

  /**
   * Refers to the same object as rootView; bind assigns the root here instead of looking it up.
   */
  @NonNull
  public final LinearLayout tempGroupConversationLayout;

  /**
   * Stores references as given, with no checks; the non-null guarantee comes from the lookups in
   * bind.
   */
  public ActivityTempGroupConversationBinding(@NonNull LinearLayout rootView,
      @NonNull ConversationLayout conversationLayout,
      @NonNull TitleBarLayout conversationTitleOuter,
      @NonNull LinearLayout tempGroupConversationLayout) {
    this.rootView = rootView;
    this.conversationLayout = conversationLayout;
    this.conversationTitleOuter = conversationTitleOuter;
    this.tempGroupConversationLayout = tempGroupConversationLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTempGroupConversationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTempGroupConversationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching returns the layout's root itself; it is added to parent only
    // when asked, and parent must then be non-null.
    View root = inflater.inflate(R.layout.activity_temp_group_conversation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTempGroupConversationBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.conversation_layout;
      ConversationLayout conversationLayout = rootView.findViewById(id);
      if (conversationLayout == null) {
        break missingId;
      }

      id = R.id.conversation_title_outer;
      TitleBarLayout conversationTitleOuter = rootView.findViewById(id);
      if (conversationTitleOuter == null) {
        break missingId;
      }

      // Comes after both lookups and involves no search, so it cannot reach the missing-ID path;
      // only a root that is not a LinearLayout fails here, with ClassCastException.
      LinearLayout tempGroupConversationLayout = (LinearLayout) rootView;

      return new ActivityTempGroupConversationBinding((LinearLayout) rootView, conversationLayout,
          conversationTitleOuter, tempGroupConversationLayout);
    }
    // id holds whichever of the two IDs was missing; if both are absent, conversation_layout is
    // reported, since it is checked first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
