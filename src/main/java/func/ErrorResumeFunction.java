/*
 * RxJava error function for onErrorResumeNext. It maps any Throwable through
 * ApiException.handleException and emits the result as a new error Observable.
 */
package func;

import com.velleria.base.http.exception.ApiException;

import io.reactivex.Observable;
import io.reactivex.functions.Function;

/** Resumes a failed stream with the same failure as an ApiException, so callers see one error type. */
public class ErrorResumeFunction<T> implements Function<Throwable, Observable<T>> {
    @Override
    public Observable<T> apply(Throwable throwable) {
        // Observable.error keeps the stream in a failed state, so no items are emitted in place of
        // the ones lost.
        return Observable.error(ApiException.handleException(throwable));
    }
}
