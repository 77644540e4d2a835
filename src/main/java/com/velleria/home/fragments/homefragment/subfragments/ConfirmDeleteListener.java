/*
 * Confirm button of the delete-reply dialog: it dismisses the dialog, then, if the stored position
 * still indexes a non-null row, sends that row's dialog id for deletion, with DeleteReplyCallback
 * receiving the result.
 */
package com.velleria.home.fragments.homefragment.subfragments;

import android.content.DialogInterface;

import app.api.request.FeedDelDialogRequest;

/**
 * 确认删除回复
 */
class ConfirmDeleteListener implements DialogInterface.OnClickListener {
    public final DeleteReplyClickListener listener;

    ConfirmDeleteListener(DeleteReplyClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        if (listener.fragment.dialogList != null && listener.fragment.dialogList.size() > 0) {
            // An out-of-range position makes the confirm do nothing beyond closing the dialog.
            if (listener.position >= 0 && listener.position < listener.fragment.dialogList.size()
                    && null != listener.fragment.dialogList.get(listener.position)) {
                String dialogId = listener.fragment.dialogList.get(listener.position).getDialogId();
                FeedDelDialogRequest.deleteDialog(dialogId, new DeleteReplyCallback(this));
            }
        }
    }
}
