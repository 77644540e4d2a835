/*
 * Binds nine views of FindmeAudioRecordActivity's layout into its fields and clears them again on
 * unbind. The constructor must run once the content view exists, and each lookup fails fast if its
 * id is missing or holds another view type. unbind may be called only once per binder.
 */
package com.velleria.home.fragments.mefragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.velleria.base.ui.progressbar.CircleProgressBar;
import com.wj.tencent.qcloud.tim.uikit.component.TitleBarLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velleria.home.R;

/** ButterKnife binder for FindmeAudioRecordActivity: looks up each @BindView field of the target in the inflated layout. */
public class FindmeAudioRecordActivity_ViewBinding implements Unbinder {
    /**
     * Held until unbind; null afterwards makes a second unbind throw.
     */
    public FindmeAudioRecordActivity target;

    @UiThread
    public FindmeAudioRecordActivity_ViewBinding(FindmeAudioRecordActivity target, View source) {
        this.target = target;

        // TitleBarLayout and CircleProgressBar are custom views. The layout must use exactly these
        // classes, or subclasses, under title_bar_layout and progress, or the lookup throws
        // IllegalStateException.
        target.mTitleBarLayout = Utils.findRequiredViewAsType(source, R.id.title_bar_layout,
                "field 'mTitleBarLayout'", TitleBarLayout.class);
        target.mResetLayout = Utils.findRequiredViewAsType(source, R.id.reset_layout,
                "field 'mResetLayout'", LinearLayout.class);
        target.mCenterLayout = Utils.findRequiredViewAsType(source, R.id.center_layout,
                "field 'mCenterLayout'", LinearLayout.class);
        target.mCenterBtn = Utils.findRequiredViewAsType(source, R.id.center_btn,
                "field 'mCenterBtn'", ImageView.class);
        target.mCenterBtnTv = Utils.findRequiredViewAsType(source, R.id.center_btn_tv,
                "field 'mCenterBtnTv'", TextView.class);
        // progress_bg is bound as a plain View, so any view type under that id passes the type
        // check.
        target.mProgressBgView = Utils.findRequiredViewAsType(source, R.id.progress_bg,
                "field 'mProgressBgView'", View.class);
        target.mProgress = Utils.findRequiredViewAsType(source, R.id.progress,
                "field 'mProgress'", CircleProgressBar.class);
        target.mTimeTv = Utils.findRequiredViewAsType(source, R.id.time_tv,
                "field 'mTimeTv'", TextView.class);
        target.mUploadBtn = Utils.findRequiredViewAsType(source, R.id.upload_btn,
                "field 'mUploadBtn'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // Clearing this.target first means any further unbind call throws rather than nulling an
        // activity that is already cleared.
        FindmeAudioRecordActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After these assignments the activity's view fields are null, so code that runs after
        // unbind must not dereference them.
        target.mTitleBarLayout = null;
        target.mResetLayout = null;
        target.mCenterLayout = null;
        target.mCenterBtn = null;
        target.mCenterBtnTv = null;
        target.mProgressBgView = null;
        target.mProgress = null;
        target.mTimeTv = null;
        target.mUploadBtn = null;
    }
}
