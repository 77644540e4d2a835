/*
 * Lets a stream be composed so that an error switches it to the source ErrorResumeFunction
 * returns, instead of ending it.
 */
package app.transform;

import io.reactivex.annotations.NonNull;

import func.ErrorResumeFunction;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;

// Hands every upstream error to ErrorResumeFunction.
public class ErrorResumeTransformer<T> implements ObservableTransformer<T, T> {
    @Override
    public ObservableSource<T> apply(@NonNull Observable<T> upstream) {
        // A new function is created each time the transformer is applied.
        return upstream.onErrorResumeNext(new ErrorResumeFunction());
    }
}
