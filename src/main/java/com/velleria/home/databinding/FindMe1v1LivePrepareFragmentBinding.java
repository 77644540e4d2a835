/*
 * Holds typed references to the views of the find_me_1v1_live_prepare_fragment layout, so callers
 * reach them without repeated lookups. Both inflate overloads inflate that layout and pass its
 * root to bind. bind looks up nine required child views in a fixed order and builds the binding
 * only when every one of them is found. If a lookup comes back null, bind throws a
 * NullPointerException that names the first absent id, so removing or renaming one of these ids in
 * the layout fails at bind time rather than at first use. getRoot returns the LinearLayout that
 * bind received as the root.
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
import androidx.emoji.widget.EmojiEditText;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.velleria.base.ui.botton.WJToggleButton;
import com.velleria.home.R;

public final class FindMe1v1LivePrepareFragmentBinding implements ViewBinding {
  /**
   * Root of the inflated layout. bind casts the given view to LinearLayout, so the layout's
   * top-level element must be a LinearLayout.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView countTips;

  @NonNull
  public final RecyclerView coverList;

  @NonNull
  public final TextView createRoom;

  @NonNull
  public final LinearLayout freshManLayout;

  @NonNull
  public final WJToggleButton freshManToggle;

  @NonNull
  public final FrameLayout inputEditLayout;

  @NonNull
  public final EmojiEditText inputEditText;

  @NonNull
  public final LinearLayout privateRoomLayout;

  @NonNull
  public final WJToggleButton privateRoomToggle;

  public FindMe1v1LivePrepareFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull TextView countTips, @NonNull RecyclerView coverList, @NonNull TextView createRoom,
      @NonNull LinearLayout freshManLayout, @NonNull WJToggleButton freshManToggle,
      @NonNull FrameLayout inputEditLayout, @NonNull EmojiEditText inputEditText,
      @NonNull LinearLayout privateRoomLayout, @NonNull WJToggleButton privateRoomToggle) {
    this.rootView = rootView;
    this.countTips = countTips;
    this.coverList = coverList;
    this.createRoom = createRoom;
    this.freshManLayout = freshManLayout;
    this.freshManToggle = freshManToggle;
    this.inputEditLayout = inputEditLayout;
    this.inputEditText = inputEditText;
    this.privateRoomLayout = privateRoomLayout;
    this.privateRoomToggle = privateRoomToggle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FindMe1v1LivePrepareFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached to anything.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FindMe1v1LivePrepareFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed to false so that the parent is used only to create layout params. With
    // true, inflate would return the parent instead of the layout root, and bind would search the
    // wrong view.
    View root = inflater.inflate(R.layout.find_me_1v1_live_prepare_fragment, parent, false);
    // Passing attachToParent as true requires a non-null parent, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FindMe1v1LivePrepareFragmentBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores the id before its lookup, so a break leaves id holding the id that was not
    // found. The lookups run in field order: if both cover_list and create_room were absent,
    // cover_list is the one reported.
    missingId: {
      id = R.id.count_tips;
      TextView countTips = rootView.findViewById(id);
      if (countTips == null) {
        break missingId;
      }

      id = R.id.cover_list;
      RecyclerView coverList = rootView.findViewById(id);
      if (coverList == null) {
        break missingId;
      }

      id = R.id.create_room;
      TextView createRoom = rootView.findViewById(id);
      if (createRoom == null) {
        break missingId;
      }

      id = R.id.fresh_man_layout;
      LinearLayout freshManLayout = rootView.findViewById(id);
      if (freshManLayout == null) {
        break missingId;
      }

      id = R.id.fresh_man_toggle;
      WJToggleButton freshManToggle = rootView.findViewById(id);
      if (freshManToggle == null) {
        break missingId;
      }

      id = R.id.input_edit_layout;
      FrameLayout inputEditLayout = rootView.findViewById(id);
      if (inputEditLayout == null) {
        break missingId;
      }

      id = R.id.input_edit_text;
      EmojiEditText inputEditText = rootView.findViewById(id);
      if (inputEditText == null) {
        break missingId;
      }

      id = R.id.private_room_layout;
      LinearLayout privateRoomLayout = rootView.findViewById(id);
      if (privateRoomLayout == null) {
        break missingId;
      }

      id = R.id.private_room_toggle;
      WJToggleButton privateRoomToggle = rootView.findViewById(id);
      if (privateRoomToggle == null) {
        break missingId;
      }

      // Reached only after all nine lookups returned views. The cast throws ClassCastException if
      // rootView is not a LinearLayout.
      return new FindMe1v1LivePrepareFragmentBinding((LinearLayout) rootView, countTips, coverList,
          createRoom, freshManLayout, freshManToggle, inputEditLayout, inputEditText,
          privateRoomLayout, privateRoomToggle);
    }
    // getResourceName turns the numeric id into its package:id/entry form, for example one ending
    // in id/count_tips, for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
