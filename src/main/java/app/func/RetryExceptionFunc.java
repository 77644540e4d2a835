/*
 * Serves as a retryWhen handler. Each error is paired with the next number from 1 to count + 1,
 * and a network error numbered up to count becomes a timer whose emission resubscribes the
 * request. Network errors are connect failures, socket or Rx timeouts, and ApiException codes
 * NETWORK_ERROR or TIMEOUT_ERROR.
 */
package app.func;

import com.velleria.base.http.exception.ApiException;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

/**
 * Retries a request that failed to connect or timed out, up to count times, waiting delay plus
 * increaseDelay per earlier retry; any other error (a failed server answer included) is passed on.
 */
public class RetryExceptionFunc implements Function<Observable<? extends Throwable>, ObservableSource<?>> {
    private final int count;
    private final long delay;
    private final long increaseDelay;

    public RetryExceptionFunc(int count, long delay, long increaseDelay) {
        this.count = count;
        this.delay = delay;
        this.increaseDelay = increaseDelay;
    }

    @Override
    public ObservableSource<?> apply(Observable<? extends Throwable> errors) {
        return errors.zipWith(Observable.range(1, count + 1), (Throwable t, Integer index) -> new Object[]{t, index})
                .flatMap(pair -> {
                    Throwable t = (Throwable) pair[0];
                    int index = (Integer) pair[1];
                    // Errors other than ApiException get code 0, so only their class decides
                    // whether they count as network errors.
                    int code = t instanceof ApiException ? ((ApiException) t).getCode() : 0;
                    boolean network = t instanceof ConnectException || t instanceof SocketTimeoutException
                            || t instanceof TimeoutException
                            || code == ApiException.NETWORK_ERROR || code == ApiException.TIMEOUT_ERROR;
                    // E.g. count 3, delay 1000, increaseDelay 500: the waits are 1000, 1500 and
                    // 2000 ms, and the fourth failure (index 4) is passed on; count 0 never
                    // retries.
                    if (network && index < count + 1) {
                        return Observable.timer(delay + (index - 1) * increaseDelay, TimeUnit.MILLISECONDS);
                    }
                    return Observable.error(t);
                });
    }
}
