/*
 * Handles the confirm button of the delete dialog: it closes the dialog, looks up the row that its
 * DeleteClickListener points at in the fragment's dataList, and sends a delete request for that
 * row's dialog id with a DeleteResultCallback that updates the list once the server answers.
 */
package com.velleria.home.fragments.homefragment.subfragments;

import android.content.DialogInterface;

import com.velleria.base.http.api.apibeans.FeedCommonDialogListBean;

import app.api.request.FeedDelDialogRequest;

public class ConfirmDeleteClickListener implements DialogInterface.OnClickListener {

    public final DeleteClickListener deleteListener;

    public ConfirmDeleteClickListener(DeleteClickListener deleteListener) {
        this.deleteListener = deleteListener;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();

        if (deleteListener.fragment.dataList != null
                && deleteListener.fragment.dataList.size() > 0) {
            // Skips a position that no longer fits the list, e.g. position 5 after the list shrank
            // to 3 rows; such a click sends nothing.
            if (deleteListener.position >= 0 && deleteListener.position < deleteListener.fragment.dataList.size()) {
                FeedCommonDialogListBean item = deleteListener.fragment.dataList.get(deleteListener.position);

                if (item != null) {

                    String dialogId = item.getDialogId();

                    FeedDelDialogRequest.deleteDialog(dialogId, new DeleteResultCallback(this));
                }
            }
        }
    }
}
