/*
 * Runs a login on a background thread through Android's AsyncTask. onPreExecute shows
 * progressView, doInBackground opens a Realm and calls ApiClient.authenticate, and onPostExecute
 * passes the Boolean to the callback and then hides the view. The execute arguments are not used;
 * login and password come from the constructor.
 */
package com.eldatia.lib.download;

import android.content.Context;
import android.os.AsyncTask;
import android.view.View;

import com.eldatia.lib.model2.RealmQueries;

import io.realm.Realm;

public class SyncTask extends AsyncTask<Object, Void, Boolean> {

    private Context context;
    private View progressView;
    private String login;
    private String password;
    private ResultCallback callback;

    public SyncTask(Context appContext, ResultCallback resultCallback, View progressView, String login, String password) {
        callback = resultCallback;
        this.progressView = progressView;
        this.login = login;
        this.password = password;
        context = appContext;
    }

    protected Boolean doInBackground(Object[] p1) {

        Boolean success = false;
        // The configuration is built with null rather than the context. If openRealm returns null,
        // no login is attempted and the result is false. Any exception also yields false, and the
        // Realm is closed in finally on the same worker thread that opened it.
        Realm realm = RealmQueries.openRealm(RealmQueries.buildRealmConfiguration(null));
        if (realm != null)
            try {
                // вход выполняется дважды, используется второй результат
                success = new ApiClient(context).authenticate(realm, login, password);
                success = new ApiClient(context).authenticate(realm, login, password);
            } catch (Exception e) {
                // не удалось
            } finally {
                realm.close();
            }

        return success;

    }

    @Override
    protected void onPostExecute(Boolean result) {
        super.onPostExecute(result);
        // The callback runs before the progress view is hidden.
        callback.onResult(result);
        progressView.setVisibility(View.GONE);
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        progressView.setVisibility(View.VISIBLE);
    }

    public interface ResultCallback {
        void onResult(Boolean result);
    }

}
