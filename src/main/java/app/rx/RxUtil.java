/*
 * Supplies the transformers that requests compose with. Each one unwraps an ApiResult into its
 * data through data, and maps any error, whether from the request or from data, to an ApiException
 * through toApiException. The async one also moves the work to the io scheduler and the results to
 * the main thread.
 */
package app.rx;

import com.velleria.base.http.exception.ApiException;
import com.velleria.base.http.model.ApiResult;

import io.reactivex.Observable;
import io.reactivex.ObservableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

/**
 * Turns parsed answers into their data: a failed answer (code other than 0) becomes an ApiException with
 * the server's code and msg, and any other failure an ApiException too.
 */
public class RxUtil {

    /** Runs the request on the io scheduler and delivers on the main thread. */
    public static <T> ObservableTransformer<ApiResult<T>, T> asyncTransformer() {
        return upstream -> upstream.subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(RxUtil::<T>data)
                .onErrorResumeNext((Function<Throwable, Observable<T>>) RxUtil::toApiException);
    }

    /** Runs the request on the subscribing thread. */
    public static <T> ObservableTransformer<ApiResult<T>, T> syncTransformer() {
        return upstream -> upstream.map(RxUtil::<T>data)
                .onErrorResumeNext((Function<Throwable, Observable<T>>) RxUtil::toApiException);
    }

    private static <T> T data(ApiResult<T> result) throws ApiException {
        if (!result.isOk()) {
            throw new ApiException(result.getCode(), result.getMsg());
        }
        // An ok answer with no data still fails, because an RxJava 2 map may not emit null.
        if (result.getData() == null) {
            throw new ApiException(ApiException.PARSE_ERROR, "data is null");
        }
        return result.getData();
    }

    private static <T> Observable<T> toApiException(Throwable t) {
        return Observable.error(ApiException.handleException(t));
    }
}
