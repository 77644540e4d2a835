/*
 * Gives typed, final access to the views of voice_live_table_item_view_layout, whose root is a
 * FrameLayout. inflate builds the layout, and bind resolves twelve child views by ID before the
 * constructor stores them alongside the root. Several IDs, such as avatar, hoster_layout and
 * audience_mic_in_table, also appear in the 1v1 private item binding. Each bind searches only
 * under its own root, so those shared names resolve within whichever layout is passed in.
 */
package com.velleria.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.emoji.widget.EmojiTextView;
import androidx.viewbinding.ViewBinding;

import com.velleria.home.R;
import com.velleria.home.live.ui.views.VoiceLiveTableAvatarImageView;

public final class VoiceLiveTableItemViewLayoutBinding implements ViewBinding {
  /**
   * Root of the inflated layout, returned unchanged by getRoot.
   */
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final FrameLayout audienceLayout;

  @NonNull
  public final AppCompatImageView audienceMicInTable;

  @NonNull
  public final FrameLayout audienceMicInTableLayout;

  @NonNull
  public final EmojiTextView audienceNameInTable;

  @NonNull
  public final VoiceLiveTableAvatarImageView avatar;

  /**
   * Declared here as a FrameLayout, while the 1v1 private item binding types hoster_layout as a
   * LinearLayout. Each binding must be given the layout whose view classes match its fields.
   */
  @NonNull
  public final FrameLayout hosterLayout;

  @NonNull
  public final AppCompatImageView hosterMicInTable;

  @NonNull
  public final EmojiTextView hosterNameInTable;

  @NonNull
  public final FrameLayout itemBgRing;

  @NonNull
  public final FrameLayout itemBgRingOuter;

  @NonNull
  public final AppCompatImageView seatNumberIcon;

  @NonNull
  public final AppCompatImageView vTagIcon;

  /**
   * Stores the twelve views and the root without validation; bind is the path that ensures none of
   * them is null.
   */
  public VoiceLiveTableItemViewLayoutBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout audienceLayout, @NonNull AppCompatImageView audienceMicInTable,
      @NonNull FrameLayout audienceMicInTableLayout, @NonNull EmojiTextView audienceNameInTable,
      @NonNull VoiceLiveTableAvatarImageView avatar, @NonNull FrameLayout hosterLayout,
      @NonNull AppCompatImageView hosterMicInTable, @NonNull EmojiTextView hosterNameInTable,
      @NonNull FrameLayout itemBgRing, @NonNull FrameLayout itemBgRingOuter,
      @NonNull AppCompatImageView seatNumberIcon, @NonNull AppCompatImageView vTagIcon) {
    this.rootView = rootView;
    this.audienceLayout = audienceLayout;
    this.audienceMicInTable = audienceMicInTable;
    this.audienceMicInTableLayout = audienceMicInTableLayout;
    this.audienceNameInTable = audienceNameInTable;
    this.avatar = avatar;
    this.hosterLayout = hosterLayout;
    this.hosterMicInTable = hosterMicInTable;
    this.hosterNameInTable = hosterNameInTable;
    this.itemBgRing = itemBgRing;
    this.itemBgRingOuter = itemBgRingOuter;
    this.seatNumberIcon = seatNumberIcon;
    this.vTagIcon = vTagIcon;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout_ attributes yield no layout params and the view
   * is not attached anywhere.
   */
  @NonNull
  public static VoiceLiveTableItemViewLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VoiceLiveTableItemViewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so parent contributes only layout params. Attaching
    // happens in the next step, and only on request.
    View root = inflater.inflate(R.layout.voice_live_table_item_view_layout, parent, false);
    // parent must be non-null when attachToParent is true, or addView throws NullPointerException.
    // Because addView runs before bind, a missing child still throws after the root has joined
    // parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Resolves the views in the order shown, which is alphabetical by ID, and stops at the first
   * null. The order decides which ID the error message names when more than one view is missing.
   */
  @NonNull
  public static VoiceLiveTableItemViewLayoutBinding bind(@NonNull View rootView) {
    // Any missing view breaks out so its ID can be reported.
    int id;
    missingId: {
      id = R.id.audience_layout;
      // findViewById casts to the declared type, so a view under this ID that is not a FrameLayout
      // throws ClassCastException instead of reaching the null check.
      FrameLayout audienceLayout = rootView.findViewById(id);
      if (audienceLayout == null) {
        break missingId;
      }

      id = R.id.audience_mic_in_table;
      AppCompatImageView audienceMicInTable = rootView.findViewById(id);
      if (audienceMicInTable == null) {
        break missingId;
      }

      id = R.id.audience_mic_in_table_layout;
      FrameLayout audienceMicInTableLayout = rootView.findViewById(id);
      if (audienceMicInTableLayout == null) {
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

      id = R.id.hoster_layout;
      FrameLayout hosterLayout = rootView.findViewById(id);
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

      id = R.id.seat_number_icon;
      AppCompatImageView seatNumberIcon = rootView.findViewById(id);
      if (seatNumberIcon == null) {
        break missingId;
      }

      id = R.id.v_tag_icon;
      AppCompatImageView vTagIcon = rootView.findViewById(id);
      if (vTagIcon == null) {
        break missingId;
      }

      // Casting rootView to FrameLayout throws ClassCastException if a caller binds a
      // non-FrameLayout root that still holds all twelve IDs.
      return new VoiceLiveTableItemViewLayoutBinding((FrameLayout) rootView, audienceLayout,
          audienceMicInTable, audienceMicInTableLayout, audienceNameInTable, avatar, hosterLayout,
          hosterMicInTable, hosterNameInTable, itemBgRing, itemBgRingOuter, seatNumberIcon,
          vTagIcon);
    }
    // Reached only after a break, when id holds the failing ID. A missing v_tag_icon, for example,
    // produces a message ending in id/v_tag_icon.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
