/*
 * Wires FindConversationFragment's views and click handlers when ButterKnife.bind is called with
 * it, and tears them down again in unbind. The constructor looks up each required view in the
 * inflated source, casts five of them into the fragment's fields, and attaches click listeners
 * that call searchViewExit, searchEditClear, searchViewEnter or gotoMatching. The five views that
 * get listeners are also kept in fields so unbind can detach them.
 */
package com.velleria.home.fragments.conversationfragment;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.wj.tencent.qcloud.tim.uikit.component.TitleBarLayout;
import com.wj.tencent.qcloud.tim.uikit.modules.conversation.ConversationLayout;
import com.velleria.home.R;

public class FindConversationFragment_ViewBinding implements Unbinder {

    /**
     * Cleared first in unbind, so it doubles as the marker that bindings are still active.
     */
    public FindConversationFragment target;

    public View searchOuterView;

    public View editClearView;

    public View searchLayoutView;

    public View cancelView;

    public View matchingEnterView;

    @UiThread
    public FindConversationFragment_ViewBinding(final FindConversationFragment target, View source) {
        this.target = target;

        target.mTitleBarLayout = Utils.findRequiredViewAsType(source, R.id.conversation_title_outer, "field 'mTitleBarLayout'", TitleBarLayout.class);
        target.mConversationLayout = Utils.findRequiredViewAsType(source, R.id.conversation_layout, "field 'mConversationLayout'", ConversationLayout.class);

        // search_outer is both a field and a click target, so it is found once and then cast
        // instead of being looked up twice.
        View view = Utils.findRequiredView(source, R.id.search_outer, "field 'mSearchOuter' and method 'searchViewExit'");

        target.mSearchOuter = Utils.castView(view, R.id.search_outer, "field 'mSearchOuter'", FrameLayout.class);
        searchOuterView = view;
        // DebouncingOnClickListener filters rapid repeated taps, so a double tap runs the handler
        // once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.searchViewExit();
            }
        });

        target.mSearchEdit = Utils.findRequiredViewAsType(source, R.id.input_edit, "field 'mSearchEdit'", EditText.class);

        View view2 = Utils.findRequiredView(source, R.id.input_clear, "field 'mEditClear' and method 'searchEditClear'");

        target.mEditClear = Utils.castView(view2, R.id.input_clear, "field 'mEditClear'", ImageView.class);
        editClearView = view2;
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.searchEditClear();
            }
        });

        View view3 = Utils.findRequiredView(source, R.id.search_layout, "method 'searchViewEnter'");
        searchLayoutView = view3;
        view3.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.searchViewEnter();
            }
        });

        View view4 = Utils.findRequiredView(source, R.id.cancel_view, "method 'searchViewExit'");
        cancelView = view4;
        view4.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.searchViewExit();
            }
        });

        // Stored like the other click targets so unbind can remove its listener.
        View view5 = Utils.findRequiredView(source, R.id.matching_enter, "method 'gotoMatching'");

        matchingEnterView = view5;
        view5.setOnClickListener(new DebouncingOnClickListener() {

            @Override
            public void doClick(View v) {

                target.gotoMatching();
            }
        });
    }
    
    @Override
    @CallSuper
    public void unbind() {

        FindConversationFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        
        this.target = null;

        target.mTitleBarLayout = null;
        target.mConversationLayout = null;
        target.mSearchOuter = null;
        target.mSearchEdit = null;
        target.mEditClear = null;

        searchOuterView.setOnClickListener(null);
        searchOuterView = null;
        editClearView.setOnClickListener(null);
        editClearView = null;
        searchLayoutView.setOnClickListener(null);
        searchLayoutView = null;
        cancelView.setOnClickListener(null);
        cancelView = null;
        matchingEnterView.setOnClickListener(null);
        matchingEnterView = null;
    }
}
