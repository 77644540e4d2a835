/*
 * Connects PrepareLiveRoomConsultTableFragment's annotated view fields to views found by id in the
 * inflated layout. It also routes clicks on the create, input area, modify and close views to the
 * matching fragment methods. It keeps the four clickable views so that unbind can detach their
 * listeners and then null every field it filled on the fragment.
 */
package com.velleria.home.fragments.mefragment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.emoji.widget.EmojiEditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velleria.home.R;

public class PrepareLiveRoomConsultTableFragment_ViewBinding implements Unbinder {
  /**
   * This is null once unbind has run, and unbind uses that to detect a second call.
   */
  public PrepareLiveRoomConsultTableFragment target;

  /**
   * These clickable views are held only so that unbind can remove their listeners.
   */
  public View viewCreateRoom;

  public View viewModify;

  public View viewInputEditLayout;

  public View viewClose;

  @UiThread
  public PrepareLiveRoomConsultTableFragment_ViewBinding(
      final PrepareLiveRoomConsultTableFragment target, View source) {
    this.target = target;

    View view;
    // The lookup fails with the quoted field and method names if the layout lacks this id, so a
    // missing view is reported at bind time rather than later as a null.
    view = Utils.findRequiredView(source, R.id.create_room, "field 'mCreateRoomTv' and method 'creatOneLiveRoom'");
    target.mCreateRoomTv = Utils.castView(view, R.id.create_room, "field 'mCreateRoomTv'", TextView.class);
    viewCreateRoom = view;
    // DebouncingOnClickListener drops clicks that arrive in quick succession, so a rapid double
    // tap runs creatOneLiveRoom only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.creatOneLiveRoom();
      }
    });
    // Views without click handlers are found and cast in a single call, and only the fragment
    // keeps a reference to them.
    target.mInputEv = Utils.findRequiredViewAsType(source, R.id.input_edit_text, "field 'mInputEv'", EmojiEditText.class);
    view = Utils.findRequiredView(source, R.id.input_edit_layout, "field 'mInputOuterLayout' and method 'supportOuterLaunchEdit'");
    target.mInputOuterLayout = Utils.castView(view, R.id.input_edit_layout, "field 'mInputOuterLayout'", FrameLayout.class);
    viewInputEditLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.supportOuterLaunchEdit();
      }
    });
    target.mCountTipsTv = Utils.findRequiredViewAsType(source, R.id.count_tips, "field 'mCountTipsTv'", TextView.class);
    target.mLiveDateSetting = Utils.findRequiredViewAsType(source, R.id.live_time_date_setting, "field 'mLiveDateSetting'", FrameLayout.class);
    target.mLiveDateTv = Utils.findRequiredViewAsType(source, R.id.date_tv, "field 'mLiveDateTv'", TextView.class);
    target.mLiveTimeSetting = Utils.findRequiredViewAsType(source, R.id.live_time_setting, "field 'mLiveTimeSetting'", FrameLayout.class);
    target.mLiveTimeTv = Utils.findRequiredViewAsType(source, R.id.time_tv, "field 'mLiveTimeTv'", TextView.class);
    target.mModifyLayout = Utils.findRequiredViewAsType(source, R.id.modify_layout, "field 'mModifyLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.modify_tv, "field 'mModifyTv' and method 'modifyLiveRoomInfo'");
    target.mModifyTv = Utils.castView(view, R.id.modify_tv, "field 'mModifyTv'", TextView.class);
    viewModify = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.modifyLiveRoomInfo();
      }
    });
    // closeRoom is wired here the same way as the other buttons. Whether it can be reached is
    // controlled only by the visibility of the modify layout.
    view = Utils.findRequiredView(source, R.id.close_tv, "field 'mCloseTv' and method 'closeRoom'");
    target.mCloseTv = Utils.castView(view, R.id.close_tv, "field 'mCloseTv'", TextView.class);
    viewClose = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.closeRoom();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PrepareLiveRoomConsultTableFragment target = this.target;
    // A second unbind call throws instead of quietly doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared first, so the binding no longer refers to the fragment even if
    // clearing the views later fails.
    this.target = null;

    target.mCreateRoomTv = null;
    target.mInputEv = null;
    target.mInputOuterLayout = null;
    target.mCountTipsTv = null;
    target.mLiveDateSetting = null;
    target.mLiveDateTv = null;
    target.mLiveTimeSetting = null;
    target.mLiveTimeTv = null;
    target.mModifyLayout = null;
    target.mModifyTv = null;
    target.mCloseTv = null;

    // Removing each listener drops the view's reference to the fragment held by the anonymous
    // click listener, and then the stored view is released.
    viewCreateRoom.setOnClickListener(null);
    viewCreateRoom = null;
    viewInputEditLayout.setOnClickListener(null);
    viewInputEditLayout = null;
    viewModify.setOnClickListener(null);
    viewModify = null;
    viewClose.setOnClickListener(null);
    viewClose = null;
  }
}
