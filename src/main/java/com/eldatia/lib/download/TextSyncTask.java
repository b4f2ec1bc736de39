/*
 * Runs a login-and-load on a background thread. It clears four AppState sync timestamps, then
 * calls ApiClient.loginAndLoadServices with the login and password taken from the first two
 * execute arguments. The returned string goes to the callback on the UI thread. progressView is
 * shown before the work starts, and no method here changes its visibility afterwards.
 */
package com.eldatia.lib.download;

import android.content.Context;
import android.os.AsyncTask;
import android.view.View;

import com.eldatia.lib.model2.RealmQueries;

import io.realm.Realm;

public class TextSyncTask extends AsyncTask<Object, Void, String> {


    public StringCallback callback;
    private Context context;
    private View progressView;

    public TextSyncTask(Context appContext, StringCallback resultCallback, View progressView) {
        context = appContext;
        callback = resultCallback;
        this.progressView = progressView;
    }

    protected String doInBackground(Object[] p1) {

        // Stays "" when openRealm returns null or when anything inside the try throws.
        String message = "";

        Realm realm = RealmQueries.openRealm(RealmQueries.buildRealmConfiguration(context));
        if (realm != null)
            try {
                // сбросим настройки
                AppState.expiryMillis = 0L;
                // The resets happen before the arguments are read, so they remain even if the call
                // fails. Passing fewer than two execute arguments throws inside the try and yields
                // "".
                AppState.lastLoginMillis = 0L;
                AppState.storesSyncTime = null;
                AppState.lastSyncMillis = 0L;
                // начнем синхронизацию
                message = new ApiClient(context).loginAndLoadServices(p1[0].toString(), p1[1].toString(), realm);
            } catch (Exception e) {
                // не удалось
            } finally {
                realm.close();
            }

        return message;

    }

    @Override
    protected void onPostExecute(String result) {
        super.onPostExecute(result);
        callback.onResult(result);
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        progressView.setVisibility(View.VISIBLE);
    }

    public interface StringCallback {
        void onResult(String result);
    }

}
