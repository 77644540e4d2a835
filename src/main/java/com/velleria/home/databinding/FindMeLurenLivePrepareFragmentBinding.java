/*
 * Binds find_me_luren_live_prepare_fragment, a LinearLayout root holding two TextViews, a
 * FrameLayout and an EmojiEditText. bind looks up count_tips, create_room, input_edit_layout and
 * input_edit_text in that order. It either returns all four with the root or throws, naming the
 * first ID it could not find.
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
import androidx.viewbinding.ViewBinding;

import com.velleria.home.R;

public final class FindMeLurenLivePrepareFragmentBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView countTips;

  @NonNull
  public final TextView createRoom;

  @NonNull
  public final FrameLayout inputEditLayout;

  /**
   * Looked up from rootView rather than from inputEditLayout, so it is found wherever it sits
   * under the root.
   */
  @NonNull
  public final EmojiEditText inputEditText;

  public FindMeLurenLivePrepareFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull TextView countTips, @NonNull TextView createRoom,
      @NonNull FrameLayout inputEditLayout, @NonNull EmojiEditText inputEditText) {
    this.rootView = rootView;
    this.countTips = countTips;
    this.createRoom = createRoom;
    this.inputEditLayout = inputEditLayout;
    this.inputEditText = inputEditText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FindMeLurenLivePrepareFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FindMeLurenLivePrepareFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Unlike the FrameLayout-rooted bindings beside it, this layout's top element must be a
    // LinearLayout for the cast in bind to succeed. Inflation stays detached, so root is that
    // LinearLayout and not the parent.
    View root = inflater.inflate(R.layout.find_me_luren_live_prepare_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FindMeLurenLivePrepareFragmentBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the current lookup. If create_room is missing, for instance, count_tips has passed
    // and id holds R.id.create_room at the break.
    missingId: {
      id = R.id.count_tips;
      TextView countTips = rootView.findViewById(id);
      if (countTips == null) {
        break missingId;
      }

      id = R.id.create_room;
      TextView createRoom = rootView.findViewById(id);
      if (createRoom == null) {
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

      // All four children are non-null here. A root of any type other than LinearLayout throws
      // ClassCastException at this cast.
      return new FindMeLurenLivePrepareFragmentBinding((LinearLayout) rootView, countTips,
          createRoom, inputEditLayout, inputEditText);
    }
    // Converts the failing int ID to its resource name so the message identifies the layout entry,
    // and the throw means bind never returns a binding with null fields.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
