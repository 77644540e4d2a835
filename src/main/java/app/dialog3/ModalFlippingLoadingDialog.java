/*
 * A flipping loading dialog that ignores touches outside it, while the back key still cancels it.
 */
package app.dialog3;

import android.content.Context;

public class ModalFlippingLoadingDialog extends FlippingLoadingDialog {

    public ModalFlippingLoadingDialog(Context context) {
        super(context);
        setCanceledOnTouchOutside(false);
    }
}
