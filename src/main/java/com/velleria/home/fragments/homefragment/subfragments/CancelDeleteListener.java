/*
 * Cancel button of the delete-reply confirmation dialog: it only dismisses the dialog, leaving the
 * list and the server untouched.
 */
package com.velleria.home.fragments.homefragment.subfragments;

import android.content.DialogInterface;

/**
 * 取消删除回复
 */
class CancelDeleteListener implements DialogInterface.OnClickListener {
    public final DeleteReplyClickListener deleteReplyClickListener;

    CancelDeleteListener(DeleteReplyClickListener deleteReplyClickListener) {
        this.deleteReplyClickListener = deleteReplyClickListener;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
