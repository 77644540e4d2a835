/*
 * Gives typed, final access to the views of the voice_live_table_1v1_private_item_view_layout
 * resource, whose root is a FrameLayout. Either inflate overload builds the layout and hands its
 * root to bind. bind looks up twelve child views by ID and passes them, with the root, to the
 * constructor. Callers may also call bind directly on a view hierarchy they inflated themselves.
 * The binding holds no state beyond these view references.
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
import androidx.appcompat.widget.AppCompatImageView;
import androidx.emoji.widget.EmojiTextView;
import androidx.viewbinding.ViewBinding;

import com.velleria.home.R;
import com.velleria.home.live.ui.views.VoiceLiveTableAvatarImageView;

public final class VoiceLiveTable1v1PrivateItemViewLayoutBinding implements ViewBinding {
  /**
   * Root of the inflated layout, and the same object that getRoot returns.
   */
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final AppCompatImageView audienceMicInTable;

  @NonNull
  public final FrameLayout audienceMicInTableOuter;

  @NonNull
  public final EmojiTextView audienceNameInTable;

  @NonNull
  public final VoiceLiveTableAvatarImageView avatar;

  @NonNull
  public final FrameLayout freshManRightLayout;

  @NonNull
  public final LinearLayout hosterLayout;

  @NonNull
  public final AppCompatImageView hosterMicInTable;

  @NonNull
  public final EmojiTextView hosterNameInTable;

  @NonNull
  public final FrameLayout itemBgRing;

  @NonNull
  public final FrameLayout itemBgRingOuter;

  @NonNull
  public final LinearLayout linkerLayout;

  @NonNull
  public final TextView linkerTimer;

  public VoiceLiveTable1v1PrivateItemViewLayoutBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatImageView audienceMicInTable,
      @NonNull FrameLayout audienceMicInTableOuter, @NonNull EmojiTextView audienceNameInTable,
      @NonNull VoiceLiveTableAvatarImageView avatar, @NonNull FrameLayout freshManRightLayout,
      @NonNull LinearLayout hosterLayout, @NonNull AppCompatImageView hosterMicInTable,
      @NonNull EmojiTextView hosterNameInTable, @NonNull FrameLayout itemBgRing,
      @NonNull FrameLayout itemBgRingOuter, @NonNull LinearLayout linkerLayout,
      @NonNull TextView linkerTimer) {
    this.rootView = rootView;
    this.audienceMicInTable = audienceMicInTable;
    this.audienceMicInTableOuter = audienceMicInTableOuter;
    this.audienceNameInTable = audienceNameInTable;
    this.avatar = avatar;
    this.freshManRightLayout = freshManRightLayout;
    this.hosterLayout = hosterLayout;
    this.hosterMicInTable = hosterMicInTable;
    this.hosterNameInTable = hosterNameInTable;
    this.itemBgRing = itemBgRing;
    this.itemBgRingOuter = itemBgRingOuter;
    this.linkerLayout = linkerLayout;
    this.linkerTimer = linkerTimer;
  }

  /**
   * Meets the ViewBinding contract with the narrower FrameLayout type, so callers need no cast to
   * use FrameLayout methods on the root.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the inflater turns none of the root's layout_ attributes into
   * layout params, and the root is left unattached for the caller to place.
   */
  @NonNull
  public static VoiceLiveTable1v1PrivateItemViewLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VoiceLiveTable1v1PrivateItemViewLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params from parent
    // while leaving the attaching to the step below.
    View root = inflater.inflate(R.layout.voice_live_table_1v1_private_item_view_layout, parent, false);
    // When attachToParent is true, parent must be non-null, otherwise addView throws
    // NullPointerException. The root is added before bind runs, so a missing view still throws
    // after the root is already inside parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * findViewById searches rootView and its descendants. The lookups run in a fixed order, and the
   * first one that returns null ends the search, so a binding is returned only when all twelve
   * views are found.
   */
  @NonNull
  public static VoiceLiveTable1v1PrivateItemViewLayoutBinding bind(@NonNull View rootView) {
    // Any missing view breaks out so its ID can be reported.
    int id;
    missingId: {
      // id is set before each lookup so that, after a break, it holds exactly the ID whose lookup
      // failed.
      id = R.id.audience_mic_in_table;
      // The generic findViewById casts its result to the declared type, so a view under this ID
      // that is not an AppCompatImageView throws ClassCastException rather than reaching the null
      // check.
      AppCompatImageView audienceMicInTable = rootView.findViewById(id);
      if (audienceMicInTable == null) {
        break missingId;
      }

      id = R.id.audience_mic_in_table_outer;
      FrameLayout audienceMicInTableOuter = rootView.findViewById(id);
      if (audienceMicInTableOuter == null) {
        break missingId;
      }

      id = R.id.audience_name_in_table;
      EmojiTextView audienceNameInTable = rootView.findViewById(id);
      if (audienceNameInTable == null) {
        break missingId;
      }

      id = R.id.avatar;
      VoiceLiveTableAvatarImageView avatar = rootView.findViewById(id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.fresh_man_right_layout;
      FrameLayout freshManRightLayout = rootView.findViewById(id);
      if (freshManRightLayout == null) {
        break missingId;
      }

      id = R.id.hoster_layout;
      LinearLayout hosterLayout = rootView.findViewById(id);
      if (hosterLayout == null) {
        break missingId;
      }

      id = R.id.hoster_mic_in_table;
      AppCompatImageView hosterMicInTable = rootView.findViewById(id);
      if (hosterMicInTable == null) {
        break missingId;
      }

      id = R.id.hoster_name_in_table;
      EmojiTextView hosterNameInTable = rootView.findViewById(id);
      if (hosterNameInTable == null) {
        break missingId;
      }

      id = R.id.item_bg_ring;
      FrameLayout itemBgRing = rootView.findViewById(id);
      if (itemBgRing == null) {
        break missingId;
      }

      id = R.id.item_bg_ring_outer;
      FrameLayout itemBgRingOuter = rootView.findViewById(id);
      if (itemBgRingOuter == null) {
        break missingId;
      }

      id = R.id.linker_layout;
      LinearLayout linkerLayout = rootView.findViewById(id);
      if (linkerLayout == null) {
        break missingId;
      }

      id = R.id.linker_timer;
      TextView linkerTimer = rootView.findViewById(id);
      if (linkerTimer == null) {
        break missingId;
      }

      // This cast throws ClassCastException if a caller passes a root that contains all twelve IDs
      // but is not itself a FrameLayout.
      return new VoiceLiveTable1v1PrivateItemViewLayoutBinding((FrameLayout) rootView,
          audienceMicInTable, audienceMicInTableOuter, audienceNameInTable, avatar,
          freshManRightLayout, hosterLayout, hosterMicInTable, hosterNameInTable, itemBgRing,
          itemBgRingOuter, linkerLayout, linkerTimer);
    }
    // Reached only through a break. For example, if linker_timer is absent, the message ends with
    // its full resource name, such as package:id/linker_timer. If several views are missing, only
    // the first in lookup order is named.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
