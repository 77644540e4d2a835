/*
 * Turns the find_me_my_relations_sub_followed_list_item layout into an object holding typed view
 * references. Both inflate variants build the view tree and pass its root to bind. bind looks up
 * header, indroduct, nick and online_dot in that order, and throws a NullPointerException naming
 * the first id it cannot find.
 */
package com.velleria.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.emoji.widget.EmojiTextView;
import androidx.viewbinding.ViewBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.velleria.home.R;

public final class FindMeMyRelationsSubFollowedListItemBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Not looked up by id: bind fills it with the root view itself, so contentLayout and rootView
   * hold the same LinearLayout.
   */
  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final SimpleDraweeView header;

  @NonNull
  public final EmojiTextView indroduct;

  @NonNull
  public final EmojiTextView nick;

  @NonNull
  public final View onlineDot;

  public FindMeMyRelationsSubFollowedListItemBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout contentLayout, @NonNull SimpleDraweeView header,
      @NonNull EmojiTextView indroduct, @NonNull EmojiTextView nick, @NonNull View onlineDot) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.header = header;
    this.indroduct = indroduct;
    this.nick = nick;
    this.onlineDot = onlineDot;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FindMeMyRelationsSubFollowedListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FindMeMyRelationsSubFollowedListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can build layout params for the root, but attachToRoot
    // stays false and any adding is done by hand below; attachToParent true requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.find_me_my_relations_sub_followed_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FindMeMyRelationsSubFollowedListItemBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view id for the error message
    int id;
    missingId: {
      // This cast runs before any lookup, so a root that is not a LinearLayout fails with
      // ClassCastException instead of the missing-id message.
      LinearLayout contentLayout = (LinearLayout) rootView;

      id = R.id.header;
      SimpleDraweeView header = rootView.findViewById(id);
      if (header == null) {
        break missingId;
      }

      id = R.id.indroduct;
      EmojiTextView indroduct = rootView.findViewById(id);
      if (indroduct == null) {
        break missingId;
      }

      id = R.id.nick;
      EmojiTextView nick = rootView.findViewById(id);
      if (nick == null) {
        break missingId;
      }

      id = R.id.online_dot;
      View onlineDot = rootView.findViewById(id);
      if (onlineDot == null) {
        break missingId;
      }

      return new FindMeMyRelationsSubFollowedListItemBinding((LinearLayout) rootView, contentLayout,
          header, indroduct, nick, onlineDot);
    }
    // Gives the package:id/entry name of the failed lookup; if both indroduct and nick are absent,
    // the message names indroduct, the one checked first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
