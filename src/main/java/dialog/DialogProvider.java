/*
 * The single method hands over a built Dialog; nothing here shows or closes it.
 */
package dialog;

import android.app.Dialog;

/** Supplies the dialog a request shows while it runs (ProgressDialogCallBack). */
public interface DialogProvider {
    Dialog getDialog();
}
