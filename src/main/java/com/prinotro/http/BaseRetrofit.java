/*
 * Base class for request models. Each instance builds a Retrofit that uses the configured server
 * address, Gson for bodies and RxJava 2 call adapters, over an OkHttp client that adds the session
 * cookie to every request. Subclasses create service interfaces from the retrofit field. They pass
 * the resulting Observable and an Observer to subscribeWithRetry, which runs the request off the
 * main thread and delivers the results on it. The address in HttpServletAddress must be set before
 * an instance is created, because the base URL is read when this field initializes.
 */
package com.prinotro.http;

import com.prinotro.http.app.Constant;
import com.prinotro.http.app.HttpServletAddress;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Predicate;
import io.reactivex.schedulers.Schedulers;

import java.io.IOException;
import java.util.Map;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * 网络请求基类，子类（Model）通过retrofit创建接口
 */
public abstract class BaseRetrofit {
    //连接失败时的重试次数
    private static final int RETRY_COUNT = 3;

    /**
     * This is an instance field, so every object, including each one made by createInstance,
     * builds its own Retrofit and OkHttp client.
     */
    protected Retrofit retrofit = new Retrofit.Builder()
            .baseUrl(HttpServletAddress.getInstance().getOnlineAddress())
            .client(createClient())
            .addConverterFactory(GsonConverterFactory.create())
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .build();

    protected abstract Map<String, String> getCommonParams();

    /**
     * 每个请求都带上当前的会话cookie
     */
    private static OkHttpClient createClient() {
        return new OkHttpClient.Builder()
                .addInterceptor(new Interceptor() {
                    @Override
                    public Response intercept(Chain chain) throws IOException {
                        Request.Builder builder = chain.request().newBuilder();
                        // Constant.TOKEN is read on every request, so a token set after login
                        // applies to later calls without rebuilding the client. Before login, no
                        // Cookie header is sent.
                        if (Constant.TOKEN != null) {
                            builder.header("Cookie", "JSESSIONID=" + Constant.TOKEN);
                        }
                        return chain.proceed(builder.build());
                    }
                })
                .build();
    }

    /**
     * 每次调用都新建一个实例，每个请求从空的参数开始
     */
    protected static <T extends BaseRetrofit> T createInstance(Class<T> clazz) {
        try {
            // The subclass needs a no-argument constructor. Any reflective failure is rethrown
            // unchecked.
            return clazz.getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * 在IO线程请求，主线程回调；连接失败时重试
     */
    protected <T> void subscribeWithRetry(Observable<T> observable, Observer<T> observer) {
        observable.subscribeOn(Schedulers.io())
                .retry(RETRY_COUNT, new Predicate<Throwable>() {
                    @Override
                    public boolean test(Throwable throwable) {
                        return throwable instanceof IOException;
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }
}
