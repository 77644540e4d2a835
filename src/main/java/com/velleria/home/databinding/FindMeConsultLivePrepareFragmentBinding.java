/*
 * Connects the find_me_consult_live_prepare_fragment layout to eleven typed child view fields and
 * its LinearLayout root. inflate produces the layout's root view and hands it to bind. bind
 * checks, one after another, that each required id resolves under that root. Only if all of them
 * resolve does bind call the constructor, which just stores the references. The first unresolved
 * id aborts bind with a NullPointerException carrying that id's resource name, so the layout and
 * the id list here must stay in step.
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

public final class FindMeConsultLivePrepareFragmentBinding implements ViewBinding {
  /**
   * Top-level view of the layout. It is stored as given and returned unchanged by getRoot.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView closeTv;

  @NonNull
  public final TextView countTips;

  @NonNull
  public final TextView createRoom;

  @NonNull
  public final TextView dateTv;

  @NonNull
  public final FrameLayout inputEditLayout;

  @NonNull
  public final EmojiEditText inputEditText;

  /**
   * This frame and the one below are separate ids, live_time_date_setting and live_time_setting.
   * bind requires both to exist, so each needs its own element in the layout.
   */
  @NonNull
  public final FrameLayout liveTimeDateSetting;

  @NonNull
  public final FrameLayout liveTimeSetting;

  @NonNull
  public final LinearLayout modifyLayout;

  @NonNull
  public final TextView modifyTv;

  @NonNull
  public final TextView timeTv;

  public FindMeConsultLivePrepareFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull TextView closeTv, @NonNull TextView countTips, @NonNull TextView createRoom,
      @NonNull TextView dateTv, @NonNull FrameLayout inputEditLayout,
      @NonNull EmojiEditText inputEditText, @NonNull FrameLayout liveTimeDateSetting,
      @NonNull FrameLayout liveTimeSetting, @NonNull LinearLayout modifyLayout,
      @NonNull TextView modifyTv, @NonNull TextView timeTv) {
    this.rootView = rootView;
    this.closeTv = closeTv;
    this.countTips = countTips;
    this.createRoom = createRoom;
    this.dateTv = dateTv;
    this.inputEditLayout = inputEditLayout;
    this.inputEditText = inputEditText;
    this.liveTimeDateSetting = liveTimeDateSetting;
    this.liveTimeSetting = liveTimeSetting;
    this.modifyLayout = modifyLayout;
    this.modifyTv = modifyTv;
    this.timeTv = timeTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FindMeConsultLivePrepareFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false, which is the only combination where a
    // null parent cannot fail.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FindMeConsultLivePrepareFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The final false keeps the inflater from attaching the root itself, so root is always the
    // layout's own top view and can be passed to bind.
    View root = inflater.inflate(R.layout.find_me_consult_live_prepare_fragment, parent, false);
    if (attachToParent) {
      // Attaches manually when asked. A null parent here would throw, so callers asking to attach
      // must supply one.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FindMeConsultLivePrepareFragmentBinding bind(@NonNull View rootView) {
    int id;
    // Labeled block: every lookup that returns null jumps past the constructor call to the error
    // path. Because id is reassigned before each lookup, id at that point is exactly the failed
    // one. For example, if only modify_tv were missing, the first eight lookups succeed and id
    // ends as the modify_tv id.
    missingId: {
      id = R.id.close_tv;
      TextView closeTv = rootView.findViewById(id);
      if (closeTv == null) {
        break missingId;
      }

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

      id = R.id.date_tv;
      TextView dateTv = rootView.findViewById(id);
      if (dateTv == null) {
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

      id = R.id.live_time_date_setting;
      FrameLayout liveTimeDateSetting = rootView.findViewById(id);
      if (liveTimeDateSetting == null) {
        break missingId;
      }

      id = R.id.live_time_setting;
      FrameLayout liveTimeSetting = rootView.findViewById(id);
      if (liveTimeSetting == null) {
        break missingId;
      }

      id = R.id.modify_layout;
      LinearLayout modifyLayout = rootView.findViewById(id);
      if (modifyLayout == null) {
        break missingId;
      }

      id = R.id.modify_tv;
      TextView modifyTv = rootView.findViewById(id);
      if (modifyTv == null) {
        break missingId;
      }

      id = R.id.time_tv;
      TextView timeTv = rootView.findViewById(id);
      if (timeTv == null) {
        break missingId;
      }

      // Only reached with all eleven views non-null. The cast requires the layout's root to be a
      // LinearLayout.
      return new FindMeConsultLivePrepareFragmentBinding((LinearLayout) rootView, closeTv, countTips,
          createRoom, dateTv, inputEditLayout, inputEditText, liveTimeDateSetting, liveTimeSetting,
          modifyLayout, modifyTv, timeTv);
    }
    // Builds a readable name such as one ending in id/close_tv for the thrown message. The
    // exception type is NullPointerException even though no null was dereferenced.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
