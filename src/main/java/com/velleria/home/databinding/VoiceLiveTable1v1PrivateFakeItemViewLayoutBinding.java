/*
 * Gives typed access to the voice_live_table_1v1_private_fake_item_view_layout resource: a
 * FrameLayout root plus twelve children for audience and hoster names and mic icons, a table
 * avatar, two ring frames, a linker section with a timer, and a private tip frame. It looks up the
 * same ids as VoiceLiveTable1v1ItemViewLayoutBinding except that fresh_man_right_layout is absent
 * and private_tip_layout is added. Inflation always ends in bind, which either returns a binding
 * with every final field set or throws naming the first missing id.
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

public final class VoiceLiveTable1v1PrivateFakeItemViewLayoutBinding implements ViewBinding {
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

  @NonNull
  public final FrameLayout privateTipLayout;

  public VoiceLiveTable1v1PrivateFakeItemViewLayoutBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatImageView audienceMicInTable,
      @NonNull FrameLayout audienceMicInTableOuter, @NonNull EmojiTextView audienceNameInTable,
      @NonNull VoiceLiveTableAvatarImageView avatar, @NonNull LinearLayout hosterLayout,
      @NonNull AppCompatImageView hosterMicInTable, @NonNull EmojiTextView hosterNameInTable,
      @NonNull FrameLayout itemBgRing, @NonNull FrameLayout itemBgRingOuter,
      @NonNull LinearLayout linkerLayout, @NonNull TextView linkerTimer,
      @NonNull FrameLayout privateTipLayout) {
    this.rootView = rootView;
    this.audienceMicInTable = audienceMicInTable;
    this.audienceMicInTableOuter = audienceMicInTableOuter;
    this.audienceNameInTable = audienceNameInTable;
    this.avatar = avatar;
    this.hosterLayout = hosterLayout;
    this.hosterMicInTable = hosterMicInTable;
    this.hosterNameInTable = hosterNameInTable;
    this.itemBgRing = itemBgRing;
    this.itemBgRingOuter = itemBgRingOuter;
    this.linkerLayout = linkerLayout;
    this.linkerTimer = linkerTimer;
    this.privateTipLayout = privateTipLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VoiceLiveTable1v1PrivateFakeItemViewLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Nothing is attached and no parent shapes the root's layout parameters, so callers add
    // getRoot() to a container themselves.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VoiceLiveTable1v1PrivateFakeItemViewLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach so it returns the new root rather than the parent; parent
    // only supplies layout parameters. When attachToParent is true a null parent makes addView
    // fail.
    View root = inflater.inflate(R.layout.voice_live_table_1v1_private_fake_item_view_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VoiceLiveTable1v1PrivateFakeItemViewLayoutBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first missing one is reported by its resource name.
    int id;
    // Each lookup that returns null breaks out of this labeled block, leaving id set to the view
    // that was not found and skipping the constructor.
    missingId: {
      id = R.id.audience_mic_in_table;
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
      // A view found under this id but of another class fails the implicit cast with
      // ClassCastException rather than being reported as missing.
      VoiceLiveTableAvatarImageView avatar = rootView.findViewById(id);
      if (avatar == null) {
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

      id = R.id.private_tip_layout;
      // private_tip_layout is checked last, so it is named in the error only when all eleven
      // earlier lookups succeeded.
      FrameLayout privateTipLayout = rootView.findViewById(id);
      if (privateTipLayout == null) {
        break missingId;
      }

      // The FrameLayout cast runs only after every child is found, so a root of another type fails
      // here with ClassCastException.
      return new VoiceLiveTable1v1PrivateFakeItemViewLayoutBinding((FrameLayout) rootView,
          audienceMicInTable, audienceMicInTableOuter, audienceNameInTable, avatar, hosterLayout,
          hosterMicInTable, hosterNameInTable, itemBgRing, itemBgRingOuter, linkerLayout,
          linkerTimer, privateTipLayout);
    }
    // getResourceName turns the int id back into its package-qualified name for the message, such
    // as one ending in id/linker_timer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
