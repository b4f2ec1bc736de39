/*
 * Downloads a URL into a file asynchronously with OkHttp and can then load the saved thumbnail as
 * a Bitmap. The constructor installs the Play services security provider and then builds the
 * client. If either step throws, the exception is swallowed (printed only when
 * AppFlags.networkCheckEnabled is false), and client is left unset. downloadImage chains onto
 * downloadFile through a CompletionCallback, so the bitmap is loaded only after the file has been
 * written. All callbacks run on OkHttp's background thread, not the caller's.
 */
package com.eldatia.lib.download;

import android.content.Context;

import com.google.android.gms.security.ProviderInstaller;
import com.eldatia.lib.utils.AppPrefs;
import com.eldatia.lib.utils.ImageUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class HttpClient {
    private OkHttpClient client;

    public HttpClient(Context context) {
        try {
            // installIfNeeded throws when Play services can't supply the provider. Because it runs
            // first, a failure here also skips building the client.
            ProviderInstaller.installIfNeeded(context);

            String baseUrl = AppState.baseUrl;

            if (!AppFlags.networkCheckEnabled) {
                AppPrefs prefs = new AppPrefs(context);
            }

            client = createClient();
        } catch (Exception e) {
            if (!AppFlags.networkCheckEnabled) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Connect, write and read timeouts are each 240 seconds.
     */
    private static OkHttpClient createClient() {
        try {
            OkHttpClient.Builder builder = new OkHttpClient.Builder();

            builder
                    .connectTimeout(240, TimeUnit.SECONDS)
                    .writeTimeout(240, TimeUnit.SECONDS)
                    .readTimeout(240, TimeUnit.SECONDS);

            OkHttpClient okHttpClient = builder.build();

            return okHttpClient;

        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void downloadFile(String url, final File file, final CompletionCallback callback) {
        Request request_fileDownload = new Request.Builder().url(url).build();

        // enqueue returns at once, and onFailure or onResponse fires later on an OkHttp worker
        // thread.
        client
                .newCall(request_fileDownload)
                .enqueue(new Callback() {
                    @Override
                    public void onFailure(Call call, IOException e) { }

                    @Override
                    public void onResponse(Call call, Response response) {
                        try {
                            // bytes() reads the whole body into memory, which is then written to
                            // the file in one call. onComplete runs only if the write and close
                            // succeed. Any exception is printed, and the callback is skipped.
                            FileOutputStream output = new FileOutputStream(file);
                            output.write(response.body().bytes());
                            output.close();
                            callback.onComplete();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    public void downloadImage(String imageUrl, File file, final String key, final BitmapCallback callback) {
        try {
            downloadFile(imageUrl, file, new CompletionCallback() {
                @Override
                public void onComplete() {
                    // The bitmap is loaded by key through ImageUtils.loadThumb rather than from
                    // file, and key is also passed back as the filepath argument.
                    callback.onBitmapLoaded(ImageUtils.loadThumb(key), key);
                }
            });
        } catch (Exception e) {

        }
    }
}
