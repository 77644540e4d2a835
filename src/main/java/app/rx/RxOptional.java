/*
 * Wraps an Observable holding zero or one value and reads that value back by blocking.
 */
package app.rx;

import io.reactivex.Observable;

public class RxOptional<T> {
    public Observable<T> source;

    public RxOptional(Observable<T> source) {
        this.source = source;
    }

    public static <T> RxOptional<T> of(T value) {
        if (value == null) {
            // Throwing null raises a NullPointerException, so of rejects null; ofNullable gives an
            // empty source instead.
            throw null;
        }
        return new RxOptional<>(Observable.just(value));
    }

    public T getValue() {
        // blockingSingle throws on an empty source, so use orElse after ofNullable.
        return source.blockingSingle();
    }

    public static <T> RxOptional<T> ofNullable(T value) {
        if (value == null) {
            return new RxOptional<>(Observable.empty());
        }
        return new RxOptional<>(Observable.just(value));
    }

    public T orElse(T value) {
        // On an empty source blockingGet returns null, and the fallback value is returned.
        T v = source.singleElement().blockingGet();
        return v != null ? v : value;
    }
}
