/*
 * Binds a PrepareLiveRoomOneVsOneFragment's view fields to views found by id under a source view,
 * and routes a debounced click on the input layout to the fragment's supportOuterLaunchEdit. The
 * constructor does every lookup and keeps the target. unbind must then be called once to null
 * those fields and detach the listener, and a second call throws.
 */
package com.velleria.home.fragments.mefragment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.emoji.widget.EmojiEditText;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velleria.base.ui.botton.WJToggleButton;
import com.velleria.home.R;

public class PrepareLiveRoomOneVsOneFragment_ViewBinding implements Unbinder {
    /**
     * Holds the fragment until unbind. A null value marks the bindings as cleared.
     */
    public PrepareLiveRoomOneVsOneFragment target;

    /**
     * Kept separately so unbind can still remove the click listener after the target's own layout
     * field has been nulled.
     */
    public View inputEditLayoutView;

    @UiThread
    public PrepareLiveRoomOneVsOneFragment_ViewBinding(final PrepareLiveRoomOneVsOneFragment target, View source) {
        this.target = target;

        View view;
        // Each required lookup fails with an exception if the id is missing or the view has the
        // wrong type, and the quoted text names the field in that error.
        target.mCreateRoomTv = Utils.findRequiredViewAsType(source, R.id.create_room, "field 'mCreateRoomTv'", TextView.class);
        target.mInputEv = Utils.findRequiredViewAsType(source, R.id.input_edit_text, "field 'mInputEv'", EmojiEditText.class);
        // The view is looked up once and used twice: it is cast into mInputOuterLayout and it gets
        // the click listener, so the description names both.
        view = Utils.findRequiredView(source, R.id.input_edit_layout, "field 'mInputOuterLayout' and method 'supportOuterLaunchEdit'");
        target.mInputOuterLayout = Utils.castView(view, R.id.input_edit_layout, "field 'mInputOuterLayout'", FrameLayout.class);
        inputEditLayoutView = view;
        // The debouncing listener filters out rapid repeat taps, so a burst of clicks does not
        // call supportOuterLaunchEdit several times.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.supportOuterLaunchEdit();
            }
        });
        target.mCountTipsTv = Utils.findRequiredViewAsType(source, R.id.count_tips, "field 'mCountTipsTv'", TextView.class);
        target.mFreshManLayout = Utils.findRequiredViewAsType(source, R.id.fresh_man_layout, "field 'mFreshManLayout'", LinearLayout.class);
        target.mFreshManToggle = Utils.findRequiredViewAsType(source, R.id.fresh_man_toggle, "field 'mFreshManToggle'", WJToggleButton.class);
        target.mPrivateRoomToggle = Utils.findRequiredViewAsType(source, R.id.private_room_toggle, "field 'mPrivateRoomToggle'", WJToggleButton.class);
        target.mCoverList = Utils.findRequiredViewAsType(source, R.id.cover_list, "field 'mCoverList'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        PrepareLiveRoomOneVsOneFragment target = this.target;
        // Guards against a double unbind, because the fields below would otherwise be cleared on a
        // target already released.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mCreateRoomTv = null;
        target.mInputEv = null;
        target.mInputOuterLayout = null;
        target.mCountTipsTv = null;
        target.mFreshManLayout = null;
        target.mFreshManToggle = null;
        target.mPrivateRoomToggle = null;
        target.mCoverList = null;

        // Detaching the listener drops the anonymous class's reference to the fragment along with
        // the saved view.
        inputEditLayoutView.setOnClickListener(null);
        inputEditLayoutView = null;
    }
}
