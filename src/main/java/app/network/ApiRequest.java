/*
 * Sends a request that has a body and turns the response into typed results through an RxJava
 * chain. The chain maps the raw response into an ApiResult of the requested type with
 * ApiResultFunc. It then applies the synchronous or asynchronous transformer according to
 * isSyncRequest, applies the cache transformer for cacheMode, and retries failures with
 * RetryExceptionFunc. observeClass and observeType return an Observable of unwrapped data, while
 * execute and executeProxy subscribe a CallBackSubscriber and return its Disposable.
 */
package app.network;

import com.google.gson.reflect.TypeToken;
import com.velleria.base.http.cache.model.CacheResult;
import com.velleria.base.http.callback.CallBack;
import com.velleria.base.http.callback.CallBackProxy;
import com.velleria.base.http.callback.CallClazzProxy;
import com.velleria.base.http.model.ApiResult;
import com.velleria.base.http.request.BaseBodyRequest;

import java.lang.reflect.Type;

import okhttp3.ResponseBody;

import app.func.ApiResultFunc;
import app.func.HandleFunc;
import app.func.RetryExceptionFunc;
import app.rx.RxUtil;
import app.subscriber.CallBackSubscriber;

import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;
import io.reactivex.Observable;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;

public class ApiRequest extends BaseBodyRequest<ApiRequest> {

    public ApiRequest(String url) {
        super(url);
    }


    /**
     * Produces CacheResult items rather than plain data; executeProxy decides whether to unwrap
     * them. ApiResultFunc parses with the proxy's type, while the cache transformer receives the
     * callback's own type.
     */
    private <T> Observable<CacheResult<T>> applyCache(Observable observable, CallBackProxy<? extends ApiResult<T>, T> proxy) {
        Type type = proxy != null ? proxy.getType() : new TypeToken<ResponseBody>() {
        }.getType();
        observable = observable.map(new ApiResultFunc<>(type));
        observable = isSyncRequest ? observable.compose(RxUtil.syncTransformer())
                : observable.compose(RxUtil.asyncTransformer());
        // retryWhen sits after the cache step, so a retry resubscribes the whole chain and sends
        // the request again.
        observable = observable.compose(rxCache.transformer(cacheMode, proxy.getCallBack().getType()))
                .retryWhen(new RetryExceptionFunc(retryCount, retryDelay, retryIncreaseDelay));
        return observable;
    }

    public <T> Observable<T> observeClazz(final CallClazzProxy<? extends ApiResult<T>, T> proxy) {
        Observable<ResponseBody> observable = build().generateRequest();
        Type type = proxy.getType();
        Observable tObservable = observable.map(new ApiResultFunc<>(type));
        tObservable = isSyncRequest ? tObservable.compose(RxUtil.syncTransformer())
                : tObservable.compose(RxUtil.asyncTransformer());
        return tObservable.compose(rxCache.transformer(cacheMode, proxy.getCallType()))
                .retryWhen(new RetryExceptionFunc(retryCount, retryDelay, retryIncreaseDelay))
                .compose(new ObservableTransformer() {
                    @Override
                    public ObservableSource apply(@NonNull Observable upstream) {
                        // HandleFunc maps each CacheResult to the plain data, so callers of
                        // observeClass or observeType never see the cache wrapper.
                        return upstream.map(new HandleFunc<>());
                    }
                });
    }

    /**
     * 返回类型是实体类的
     */
    public <T> Observable<T> observeClass(Class<T> clazz) {
        return observeClazz(new CallClazzProxy<ApiResult<T>, T>(clazz) {
        });
    }

    /**
     * 返回类型是List<T></T> 的
     */
    public <T> Observable<T> observeType(Type type) {
        return observeClazz(new CallClazzProxy<ApiResult<T>, T>(type) {
        });
    }


    public <T> Disposable execute(CallBack<T> callBack) {
        return executeProxy(new CallBackProxy<ApiResult<T>, T>(callBack) {
        });
    }

    public <T> Disposable executeProxy(CallBackProxy<? extends ApiResult<T>, T> proxy) {
        // build() is evaluated as the receiver before the generateRequest() argument, so building
        // happens before the request observable is made.
        Observable observable = build().applyCache(generateRequest(), proxy);
        Type rawType = proxy.getCallBack().getRawType();
        // A callback whose raw type is CacheResult receives the wrapped items as they are; any
        // other callback gets the data after HandleFunc unwraps it below.
        if (CacheResult.class == rawType) {//需要缓存
            return (Disposable) observable.subscribeWith(
                    new CallBackSubscriber<>(context, proxy.getCallBack()));
        } else {//部明确要求返回是缓存的
            return (Disposable) observable.compose(new ObservableTransformer<CacheResult<T>, T>() {
                @Override
                public ObservableSource<T> apply(@NonNull Observable<CacheResult<T>> upstream) {
                    return upstream.map(new HandleFunc<>());
                }
            })
                    .subscribeWith(new CallBackSubscriber<>(context, proxy.getCallBack()));

        }
    }
}
