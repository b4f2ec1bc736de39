/*
 * Lazily builds one Retrofit client shared by every caller and hands out the four API interfaces
 * from it. The OkHttp client allows reads up to 240 seconds and passes each request through an
 * interceptor that adds a JSON content type and the bearer token. AppState.baseUrl is read only in
 * the constructor, so a changed URL needs resetInstance followed by getInstance.
 */
package com.eldatia.lib.download.api;

import com.eldatia.lib.download.AppState;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class RetrofitProvider {
    private static RetrofitProvider instance;
    private Retrofit retrofit;

    private RetrofitProvider() {
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        builder.readTimeout(240000, TimeUnit.MILLISECONDS);
        builder.addInterceptor(chain -> authInterceptor(chain));
        retrofit = new Retrofit.Builder().baseUrl(AppState.baseUrl)
                .addConverterFactory(GsonConverterFactory.create()).client(builder.build()).build();
    }

    /**
     * Rebuilds each request with the same method and body but with both headers replaced; the
     * token is read at call time, not when the client is built.
     */
    private static Response authInterceptor(Interceptor.Chain chain) throws IOException {
        Request original = chain.request();
        Request request = original.newBuilder()
                .header("Content-Type", "application/json")
                .header("Authorization", "Bearer " + AppState.authToken)
                .method(original.method(), original.body())
                .build();
        return chain.proceed(request);
    }

    /**
     * Only drops the reference: API objects and providers that callers already hold keep using the
     * old client.
     */
    public static void resetInstance() {
        instance = null;
    }

    public static RetrofitProvider getInstance() {
        if (instance == null) {
            instance = new RetrofitProvider();
        }
        return instance;
    }

    public PhotoUploadApi photoUploadApi() {
        return retrofit.create(PhotoUploadApi.class);
    }

    public ActualPlanApi actualPlanApi() {
        return retrofit.create(ActualPlanApi.class);
    }

    public StoreListApi storeListApi() {
        return retrofit.create(StoreListApi.class);
    }

    public PhotoResultApi photoResultApi() {
        return retrofit.create(PhotoResultApi.class);
    }
}
