/*
 * Runs requests through the same RxJava chain as ApiRequest: parse into ApiResult, sync or async
 * transformer, cache, retry, then optional unwrapping. It overrides generateRequest so the call
 * goes through apiManager's put methods. generateRequest picks exactly one body source in a fixed
 * priority, so observeClazz and executeProxy, which both call it after build(), send the first
 * source set in that order. execute and executeProxy return the Disposable of a
 * CallBackSubscriber, while observeClass and observeType leave subscribing to the caller.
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

import okhttp3.MediaType;
import okhttp3.RequestBody;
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

public class ParamBodyRequest extends BaseBodyRequest<ParamBodyRequest> {

    public ParamBodyRequest(String url) {
        super(url);
    }


    /**
     * Leaves items wrapped as CacheResult; the proxy's type goes to ApiResultFunc and the
     * callback's type to the cache transformer.
     */
    private <T> Observable<CacheResult<T>> applyCache(Observable observable, CallBackProxy<? extends ApiResult<T>, T> proxy) {
        Type type = proxy != null ? proxy.getType() : new TypeToken<ResponseBody>() {
        }.getType();
        observable = observable.map(new ApiResultFunc<>(type));
        observable = isSyncRequest ? observable.compose(RxUtil.syncTransformer())
                : observable.compose(RxUtil.asyncTransformer());
        // Placing retry after the cache step means each retry resubscribes the full chain and
        // sends the request again.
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
        // Always unwraps with HandleFunc at the end, so observeClass and observeType deliver plain
        // data rather than CacheResult.
        return tObservable.compose(rxCache.transformer(cacheMode, proxy.getCallType()))
                .retryWhen(new RetryExceptionFunc(retryCount, retryDelay, retryIncreaseDelay))
                .compose(new ObservableTransformer() {
                    @Override
                    public ObservableSource apply(@NonNull Observable upstream) {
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
        Observable observable = build().applyCache(generateRequest(), proxy);
        Type rawType = proxy.getCallBack().getRawType();
        // Callbacks whose raw type is CacheResult get the wrapped items untouched; all others
        // receive the data after HandleFunc unwraps it.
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

    @Override
    public Observable<ResponseBody> generateRequest() {
        if(requestBody!=null)
            return apiManager.putBody(url,requestBody);

        if(json!=null){
            // JSON text always gets a fixed UTF-8 JSON media type; mediaType applies only to the
            // string branch below.
            RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
            return apiManager.putJson(url,body);
        }

        if(object!=null)
            return apiManager.putBody(url,object);

        if(string!=null) {
            RequestBody body = RequestBody.create(mediaType, string);
            return apiManager.putBody(url, body);
        }

        // With no body source set, the request falls back to passing params.urlParamsMap to
        // apiManager.put.
        return apiManager.put(url, params.urlParamsMap);
    }

}
