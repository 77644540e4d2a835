/*
 * Binds a list item whose root LinearLayout is itself the item layout, plus four children: an
 * image, two emoji text views and a dot view. bind takes the root without a lookup, then searches
 * the four child ids in order, throwing a NullPointerException that names the first missing one;
 * inflate builds the layout and feeds it to bind.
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

public final class FindMeMyRelationsSubFansListItemBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Holds the same object as rootView, since bind passes the cast root for both parameters; code
   * treating them as different views would act on one view twice.
   */
  @NonNull
  public final LinearLayout itemLayout;

  @NonNull
  public final SimpleDraweeView header;

  @NonNull
  public final EmojiTextView introduction;

  @NonNull
  public final EmojiTextView nick;

  @NonNull
  public final View onlineDot;

  public FindMeMyRelationsSubFansListItemBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout itemLayout, @NonNull SimpleDraweeView header,
      @NonNull EmojiTextView introduction, @NonNull EmojiTextView nick,
      @NonNull View onlineDot) {
    this.rootView = rootView;
    this.itemLayout = itemLayout;
    this.header = header;
    this.introduction = introduction;
    this.nick = nick;
    this.onlineDot = onlineDot;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FindMeMyRelationsSubFansListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FindMeMyRelationsSubFansListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.find_me_my_relations_sub_fans_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FindMeMyRelationsSubFansListItemBinding bind(@NonNull View rootView) {
    // A missing child breaks out of the block with its id kept for the error message.
    LinearLayout itemLayout;
    SimpleDraweeView header;
    EmojiTextView introduction;
    EmojiTextView nick;
    View onlineDot;

    // The root cast happens before any lookup, so a root that is not a LinearLayout fails with
    // ClassCastException before any child is searched.
    itemLayout = (LinearLayout) rootView;

    int id;
    missingId: {
      id = R.id.header;
      header = (SimpleDraweeView) rootView.findViewById(id);
      if (header == null) {
        break missingId;
      }

      // The introduction field reads from the id indroduct, so the layout must keep that spelling
      // for the lookup to succeed.
      id = R.id.indroduct;
      introduction = (EmojiTextView) rootView.findViewById(id);
      if (introduction == null) {
        break missingId;
      }

      id = R.id.nick;
      nick = (EmojiTextView) rootView.findViewById(id);
      if (nick == null) {
        break missingId;
      }

      id = R.id.online_dot;
      // No cast: onlineDot accepts whatever view online_dot names, and bind only requires that it
      // exists.
      onlineDot = rootView.findViewById(id);
      if (onlineDot == null) {
        break missingId;
      }

      return new FindMeMyRelationsSubFansListItemBinding(itemLayout, itemLayout, header,
          introduction, nick, onlineDot);
    }
    String resourceName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }
}
