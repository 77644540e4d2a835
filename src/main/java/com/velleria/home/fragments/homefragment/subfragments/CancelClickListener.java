/*
 * Closes the delete-confirmation dialog when its cancel button is pressed, leaving the list and
 * the server untouched; it keeps the DeleteClickListener that opened the dialog.
 */
package com.velleria.home.fragments.homefragment.subfragments;

import android.content.DialogInterface;

public class CancelClickListener implements DialogInterface.OnClickListener {

    public final DeleteClickListener deleteListener;

    public CancelClickListener(DeleteClickListener deleteListener) {
        this.deleteListener = deleteListener;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
