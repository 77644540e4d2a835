/*
 * Binds the chat_sub_page_item_list layout, whose root is a LinearLayout, to typed final fields,
 * so callers reach a header image, a name, an online indicator frame and three texts without
 * lookups of their own. Both inflate overloads end in bind. bind finds the six children by ID in a
 * fixed order and builds the binding only once all are present. The first absent ID ends the
 * search and is reported by its resource name in a NullPointerException.
 */
package com.velleria.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.velleria.home.R;

public final class ChatSubPageItemListBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final SimpleDraweeView headerImage;

  @NonNull
  public final TextView nickName;

  @NonNull
  public final FrameLayout onlineCircle;

  @NonNull
  public final TextView onlineDes;

  @NonNull
  public final TextView questionDes;

  @NonNull
  public final TextView questionDomain;

  public ChatSubPageItemListBinding(@NonNull LinearLayout rootView,
      @NonNull SimpleDraweeView headerImage, @NonNull TextView nickName,
      @NonNull FrameLayout onlineCircle, @NonNull TextView onlineDes,
      @NonNull TextView questionDes, @NonNull TextView questionDomain) {
    this.rootView = rootView;
    this.headerImage = headerImage;
    this.nickName = nickName;
    this.onlineCircle = onlineCircle;
    this.onlineDes = onlineDes;
    this.questionDes = questionDes;
    this.questionDomain = questionDomain;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatSubPageItemListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatSubPageItemListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false stops the inflater from attaching the view itself, so parent, when given, only
    // supplies layout parameters. Attaching is then done explicitly, and bind always receives the
    // layout's own root rather than the parent.
    View root = inflater.inflate(R.layout.chat_sub_page_item_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatSubPageItemListBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its ID in id before searching, so a break out of this block leaves id
    // naming the first missing view. For example, if the header is found but R.id.nick is not, id
    // still holds R.id.nick when the throw below runs.
    missingId: {
      id = R.id.header;
      SimpleDraweeView headerImage = rootView.findViewById(id);
      if (headerImage == null) {
        break missingId;
      }

      id = R.id.nick;
      TextView nickName = rootView.findViewById(id);
      if (nickName == null) {
        break missingId;
      }

      id = R.id.online_circle;
      FrameLayout onlineCircle = rootView.findViewById(id);
      if (onlineCircle == null) {
        break missingId;
      }

      id = R.id.online_des;
      TextView onlineDes = rootView.findViewById(id);
      if (onlineDes == null) {
        break missingId;
      }

      id = R.id.question_des;
      TextView questionDes = rootView.findViewById(id);
      if (questionDes == null) {
        break missingId;
      }

      id = R.id.question_domain;
      TextView questionDomain = rootView.findViewById(id);
      if (questionDomain == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; any other root type fails here
      // with a ClassCastException instead of the NullPointerException below.
      return new ChatSubPageItemListBinding((LinearLayout) rootView, headerImage, nickName,
          onlineCircle, onlineDes, questionDes, questionDomain);
    }
    // getResourceName turns the numeric ID into its package:type/entry name, so the message names
    // the view rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
