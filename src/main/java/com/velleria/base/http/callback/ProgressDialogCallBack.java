/*
 * Ties a dialog's lifetime to a request: the constructor takes the dialog from the provider once,
 * onStart shows it, and onCompleted or onError hides it. The request's Disposable must be passed
 * to subscription before a cancel can stop the request. onSuccess is left for subclasses to write.
 */
package com.velleria.base.http.callback;

import android.app.Dialog;
import android.content.DialogInterface;

import com.velleria.base.http.exception.ApiException;

import dialog.DialogProvider;
import io.reactivex.disposables.Disposable;

/**
 * A CallBack that shows the provider's dialog while the request runs and dismisses it when the request
 * ends. With isCancel, cancelling the dialog disposes of the request.
 */
public abstract class ProgressDialogCallBack<T> extends CallBack<T> {
    private final DialogProvider dialogProvider;
    private final boolean isShowProgress;
    private Dialog dialog;
    private Disposable disposable;

    public ProgressDialogCallBack(DialogProvider dialogProvider) {
        // Shows progress but makes the dialog not cancelable.
        this(dialogProvider, true, false);
    }

    public ProgressDialogCallBack(DialogProvider dialogProvider, boolean isShowProgress, boolean isCancel) {
        this.dialogProvider = dialogProvider;
        this.isShowProgress = isShowProgress;
        if (dialogProvider != null) {
            dialog = dialogProvider.getDialog();
            if (dialog != null) {
                // Set even when isCancel is false, so a back press cannot close the dialog while
                // the request runs.
                dialog.setCancelable(isCancel);
                if (isCancel) {
                    dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
                        @Override
                        public void onCancel(DialogInterface d) {
                            // Does nothing if subscription was never called or the request has
                            // already ended; the dialog still closes.
                            if (disposable != null && !disposable.isDisposed()) {
                                disposable.dispose();
                            }
                        }
                    });
                }
            }
        }
    }

    /** The subscription of the request, disposed of when the dialog is cancelled. */
    public void subscription(Disposable disposable) {
        this.disposable = disposable;
    }

    private void showProgress() {
        // The isShowing checks make repeated show or dismiss calls harmless, and with
        // isShowProgress false the dialog is never touched.
        if (isShowProgress && dialog != null && !dialog.isShowing()) {
            dialog.show();
        }
    }

    private void dismissProgress() {
        if (isShowProgress && dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    @Override
    public void onStart() {
        showProgress();
    }

    @Override
    public void onCompleted() {
        dismissProgress();
    }

    @Override
    public void onError(ApiException e) {
        dismissProgress();
    }
}
