/*
 * An observer that forwards a request's start, each value, its error and its completion to a
 * CallBack. Every step is skipped when the callback is null.
 */
package app.subscriber;

import android.content.Context;

import com.velleria.base.http.callback.CallBack;
import com.velleria.base.http.callback.ProgressDialogCallBack;
import com.velleria.base.http.exception.ApiException;

import io.reactivex.observers.DisposableObserver;

/** Hands a request's events to its CallBack. */
public class CallBackSubscriber<T> extends DisposableObserver<T> {
    public final Context context;
    private final CallBack<T> mCallBack;

    public CallBackSubscriber(Context context, CallBack<T> callBack) {
        this.context = context;
        mCallBack = callBack;
        // A progress-dialog callback is handed this observer while it is being built, before any
        // event arrives.
        if (callBack instanceof ProgressDialogCallBack) {
            ((ProgressDialogCallBack<T>) callBack).subscription(this);
        }
    }

    @Override
    protected void onStart() {
        if (mCallBack != null) {
            mCallBack.onStart();
        }
    }

    @Override
    public void onNext(T t) {
        if (mCallBack != null) {
            mCallBack.onSuccess(t);
        }
    }

    @Override
    public void onError(Throwable e) {
        if (mCallBack != null) {
            // Errors reach the callback after conversion by ApiException.handleException, and by
            // the Rx contract onComplete does not follow an error.
            mCallBack.onError(ApiException.handleException(e));
        }
    }

    @Override
    public void onComplete() {
        if (mCallBack != null) {
            mCallBack.onCompleted();
        }
    }
}
