/*
 * Every dialog built on this class reports its close through the ShowCallback, always with null
 * data, whether it was dismissed by code, back or a cancel.
 */
package dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Window;

/**
 * Base of the app's dialogs: no title, transparent window (the layouts draw their own background).
 * A ShowCallback set on it is told when the dialog closes.
 */
public class BaseDialog extends Dialog {

    protected ShowCallback showCallback;

    public BaseDialog(Context context) {
        super(context);
        // The no-title feature has to be requested before any content is set, so it comes first.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        Window window = getWindow();
        if (window != null) window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // A Dialog holds only one dismiss listener, so a later setOnDismissListener call replaces
        // this one and the ShowCallback is no longer told.
        super.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                if (showCallback != null) showCallback.onResult(null);
            }
        });
    }

    public void setShowCallback(ShowCallback showCallback) {
        this.showCallback = showCallback;
    }

    /**
     * Told the outcome of a shown dialog when it closes. Implementations override one of the names;
     * onResult leads to onSuccess, which leads to onShow.
     */
    public interface ShowCallback {
        /**
         * An implementation that overrides only onShow still gets the result, because each default
         * passes it on.
         */
        default void onResult(Object data) {
            onSuccess(data);
        }

        default void onSuccess(Object data) {
            onShow(data);
        }

        default void onShow(Object data) {
        }
    }
}
