/*
 * Click handler for the delete entry of a row's pop-up menu; it holds the fragment and the row
 * position, and opens a two-button alert whose cancel and confirm listeners both read these back
 * through it.
 */
package com.velleria.home.fragments.homefragment.subfragments;

import android.view.View;

import com.we4.whisper.ui.dialog.MAlertDialog;

public class DeleteClickListener implements View.OnClickListener {

    public final SubConsultSaysInMyFeedFragment fragment;

    public final int position;

    public DeleteClickListener(SubConsultSaysInMyFeedFragment fragment, int position) {
        this.fragment = fragment;
        this.position = position;
    }

    @Override
    public void onClick(final View v) {
        MAlertDialog alertDialog = MAlertDialog.create(fragment.getContext(), "删除此条回复",
                "取消", "确认删除",
                new CancelClickListener(this),
                new ConfirmDeleteClickListener(this));
        alertDialog.show();
    }
}
