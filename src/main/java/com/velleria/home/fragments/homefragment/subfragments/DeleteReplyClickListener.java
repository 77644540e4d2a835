/*
 * Delete item of a row's long-press menu: it keeps the fragment and the row position, then shows a
 * confirmation dialog whose cancel and confirm listeners receive this object to reach both.
 */
package com.velleria.home.fragments.homefragment.subfragments;

import android.view.View;

import com.we4.whisper.ui.dialog.MAlertDialog;

/**
 * 删除回复
 */
class DeleteReplyClickListener implements View.OnClickListener {
    public final SubHuobanSaysInOtherFeedFragment fragment;
    public final int position;

    DeleteReplyClickListener(SubHuobanSaysInOtherFeedFragment fragment, int position) {
        this.fragment = fragment;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        MAlertDialog.createConfirmDialog(fragment.getContext(), "删除此条回复", "取消", "确认删除", new CancelDeleteListener(this), new ConfirmDeleteListener(this)).show();
    }


}
