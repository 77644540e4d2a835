/*
 * Gives typed access to the thirteen views of the voice_live_table_1v1_item_view_layout resource:
 * a FrameLayout root plus twelve children covering audience and hoster name and mic views, a table
 * avatar, two ring frames, a linker section with a timer TextView, and a right-side frame. The
 * inflate overloads create the tree and pass it to bind, which resolves each child id in a fixed
 * order and either returns a binding whose every field is set or throws naming the first id it
 * could not find. All fields are final, so a binding stays tied to the tree it was built from.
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

public final class VoiceLiveTable1v1ItemViewLayoutBinding implements ViewBinding {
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

  public VoiceLiveTable1v1ItemViewLayoutBinding(@NonNull FrameLayout rootView,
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

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VoiceLiveTable1v1ItemViewLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent and false produce a detached tree whose root carries no parent-derived layout
    // parameters; the caller places getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VoiceLiveTable1v1ItemViewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here so the inflater returns this layout's root, not the parent; the
    // manual addView below attaches when asked. attachToParent true with a null parent fails at
    // addView, so callers must supply a parent in that case.
    View root = inflater.inflate(R.layout.voice_live_table_1v1_item_view_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VoiceLiveTable1v1ItemViewLayoutBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first missing one is reported by its resource name.
    int id;
    // Every failed lookup breaks out of this labeled block to the error path below, skipping the
    // constructor; id keeps the value of that lookup, so the error names exactly the view that was
    // missing.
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
      // findViewById returns the first match in the tree; a match of another class fails the cast
      // to VoiceLiveTableAvatarImageView with ClassCastException instead of a missing-view error.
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

      // Reached only after all twelve lookups succeed; the FrameLayout cast then checks the root
      // itself, so passing a different layout's root fails here.
      return new VoiceLiveTable1v1ItemViewLayoutBinding((FrameLayout) rootView, audienceMicInTable,
          audienceMicInTableOuter, audienceNameInTable, avatar, freshManRightLayout, hosterLayout,
          hosterMicInTable, hosterNameInTable, itemBgRing, itemBgRingOuter, linkerLayout,
          linkerTimer);
    }
    // With, say, linker_layout and linker_timer both absent, the message names linker_layout,
    // since lookups stop at the first miss.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
