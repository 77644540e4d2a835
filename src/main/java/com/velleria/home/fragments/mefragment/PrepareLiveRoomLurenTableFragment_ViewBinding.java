/*
 * Binds the fragment's four views by id when it is constructed, and attaches debounced click
 * listeners that call creatOneLiveRoom and supportOuterLaunchEdit. The two clickable views are
 * kept in fields so that unbind can detach their listeners and clear every bound field. A binding
 * can be unbound only once.
 */
package com.velleria.home.fragments.mefragment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.emoji.widget.EmojiEditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velleria.home.R;

public class PrepareLiveRoomLurenTableFragment_ViewBinding implements Unbinder {
  public PrepareLiveRoomLurenTableFragment target;

  public View createRoomView;

  public View inputLayoutView;

  /**
   * Every lookup is required, so a layout missing one of these ids fails here with the quoted
   * field description rather than leaving a null field.
   */
  @UiThread
  public PrepareLiveRoomLurenTableFragment_ViewBinding(final PrepareLiveRoomLurenTableFragment target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.create_room, "field 'mCreateRoomTv' and method 'creatOneLiveRoom'");
    target.mCreateRoomTv = Utils.castView(view, R.id.create_room, "field 'mCreateRoomTv'", TextView.class);
    createRoomView = view;
    // DebouncingOnClickListener ignores rapid repeat clicks, so a quick double tap does not call
    // creatOneLiveRoom twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.creatOneLiveRoom();
      }
    });
    target.mInputEv = Utils.findRequiredViewAsType(source, R.id.input_edit_text, "field 'mInputEv'", EmojiEditText.class);
    view = Utils.findRequiredView(source, R.id.input_edit_layout, "field 'mInputOuterLayout' and method 'supportOuterLaunchEdit'");
    target.mInputOuterLayout = Utils.castView(view, R.id.input_edit_layout, "field 'mInputOuterLayout'", FrameLayout.class);
    inputLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.supportOuterLaunchEdit();
      }
    });
    target.mCountTipsTv = Utils.findRequiredViewAsType(source, R.id.count_tips, "field 'mCountTipsTv'", TextView.class);
  }

  /**
   * Clearing target first makes a second unbind throw instead of running again; after that the
   * fragment's view fields become null and both listeners are removed.
   */
  @Override
  @CallSuper
  public void unbind() {
    PrepareLiveRoomLurenTableFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCreateRoomTv = null;
    target.mInputEv = null;
    target.mInputOuterLayout = null;
    target.mCountTipsTv = null;

    createRoomView.setOnClickListener(null);
    createRoomView = null;
    inputLayoutView.setOnClickListener(null);
    inputLayoutView = null;
  }
}
