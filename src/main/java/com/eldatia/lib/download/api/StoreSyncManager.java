/*
 * Talks to the server for the library: downloads the store list page by page into Realm, uploads
 * photos with their visit metadata, and fetches a photo's assortment result and a store's actual
 * plan. The store download starts at attachProgressSubject, which chains asynchronous loadStores
 * calls through handleStoresResponse, reports (total, loaded) pairs to the subject and, once
 * complete, records the sync time in AppState. uploadPhoto and fetchPhotoResult block on execute
 * and turn failures into ApiException. Every response checked by isOkResponse or
 * handleStoresResponse sends a 401 or 403 to handleNoAccess, which either wipes stored data and
 * credentials or tries to sign in again.
 */
package com.eldatia.lib.download.api;

import android.content.Context;
import android.os.Build;
import android.util.Pair;

import com.google.gson.Gson;
import com.eldatia.lib.MainActivityIR;
import com.eldatia.lib.R;
import com.eldatia.lib.download.ApiClient;
import com.eldatia.lib.download.AppFlags;
import com.eldatia.lib.download.AppState;
import com.eldatia.lib.download.NetworkHelper;
import com.eldatia.lib.model.MessageResponse;
import com.eldatia.lib.model.assortment.AssortmentSnapshot;
import com.eldatia.lib.data.model.stub.Stub;
import com.eldatia.lib.data.model.store.StoreObject;
import com.eldatia.lib.data.model.store.StorePage;
import com.eldatia.lib.model.kpi.KpiResponse;
import com.eldatia.lib.model2.Photo;
import com.eldatia.lib.model2.RealmQueries;
import com.eldatia.lib.model2.Schedule;
import com.eldatia.lib.utils.AppPrefs;
import com.eldatia.lib.utils.ClipboardLog;
import com.eldatia.lib.utils.DeviceUtils;
import com.eldatia.lib.views.TokenActivity;

import io.reactivex.subjects.Subject;
import io.realm.Realm;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;
import java.util.TimeZone;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class StoreSyncManager {

    private final RetrofitProvider retrofitProvider;

    private Context context;
    private Subject<Pair<Integer, Integer>> progressSubject;

    /**
     * Stores per page: 50000 when AppFlags.networkCheckEnabled is set, else 20000. A page whose
     * count is below this ends the download.
     */
    private final int pageSize;
    /**
     * totalCount is the server's total, taken only from the offset-0 page; loadedCount sums the
     * items saved so far. The two must be equal when the last page arrives for the download to
     * count as complete.
     */
    private int totalCount;
    private int loadedCount;

    public StoreSyncManager(Context context) {
        pageSize = AppFlags.networkCheckEnabled ? 50000 : 20000;
        this.context = context;
        retrofitProvider = RetrofitProvider.getInstance();
    }

    /**
     * Produces yyyy-MM-dd'T'HH:mm:ss.SSS with a literal Z in UTC. Locale.US keeps ASCII digits
     * whatever the device locale is, and a new formatter is made on each call.
     */
    public static String formatIsoTimestamp(long millis) {
        Calendar cal = Calendar.getInstance();
        cal.setTimeInMillis(millis);
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US);
        sdf.setTimeZone(TimeZone.getTimeZone("UTC"));
        return sdf.format(cal.getTime());
    }

    /**
     * Builds the form for one photo from the photo and its visit record. The visit must exist,
     * because its fields are read without a null check. A visit with a readOrganizer value sends
     * it as external_store_id and forces geolocation_error to 0. Otherwise the readStartTime value
     * goes as store_id with the photo's own geolocation error.
     */
    private MultipartBody.Builder buildPhotoParts(Realm realm, Photo photo) {
        Schedule photoVisit = RealmQueries.findVisitById(realm, photo.getVisitId());
        MultipartBody.Builder builder = new MultipartBody.Builder();
        builder.addFormDataPart("visit_id", photo.getVisitId());
        builder.addFormDataPart("photo_id", photo.getPhotoId());

        int geoError;
        if (photoVisit.readOrganizer() != null) {
            builder.addFormDataPart("external_store_id", photoVisit.readOrganizer());
            geoError = 0;
        } else {
            builder.addFormDataPart("store_id", String.valueOf(photoVisit.readStartTime()));
            geoError = photo.getGeolocationError();
        }
        builder.addFormDataPart("geolocation_error", String.valueOf(geoError));

        builder.addFormDataPart("scene_id", photo.getSceneId());
        builder.addFormDataPart("deviceinfo", buildDeviceInfo());
        builder.addFormDataPart("photo_number", String.valueOf(photo.getPhotoNumber()));
        builder.addFormDataPart("lat", String.valueOf(photo.getLatitude()));
        builder.addFormDataPart("lon", String.valueOf(photo.getLongitude()));
        // The timestamp comes from the visit's readEndTime, not from the photo.
        builder.addFormDataPart("timestamp", formatIsoTimestamp(photoVisit.readEndTime()));
        builder.addFormDataPart("visit_stats", RealmQueries.buildPhotoStats(realm, photo.getVisitId(), photo.getPhotoId(), null).toString());
        builder.addFormDataPart("external_visit_id", photo.getExternalVisitId());
        builder.addFormDataPart("is_quality_error", String.valueOf(photo.isQualityError()));
        builder.addFormDataPart("is_quality_error_approved", String.valueOf(photo.isQualityErrorApproved()));
        builder.addFormDataPart("blur", String.valueOf(photo.getBlur()));
        builder.addFormDataPart("tilt_angle_error", String.valueOf(photo.getTiltAngleError()));
        // OkHttp reads the file only when the body is written, so a missing image fails inside
        // call.execute as an IOException, which uploadPhoto reports as 502.
        builder.addFormDataPart("photo_data", "image.jpeg",
                RequestBody.create(MediaType.parse("image/jpeg"), new File(photo.getImagePath())));

        // task_id prefers getTaskId and falls back to getAlternateTaskId; it is left out when both
        // are null, and tasks is sent only when it is non-null.
        if (photo.getTaskId() != null) {
            builder.addFormDataPart("task_id", photo.getTaskId());
        } else if (photo.getAlternateTaskId() != null) {
            builder.addFormDataPart("task_id", photo.getAlternateTaskId());
        }

        if (photo.getTasks() != null) {
            builder.addFormDataPart("tasks", photo.getTasks());
        }

        return builder;
    }

    /**
     * Fails fast with 403 when no token exists. This 403 is built directly and never reaches
     * handleNoAccess, so the caller only gets the exception.
     */
    private void ensureAuthorized() throws ApiException {
        if (AppState.authToken == null) {
            throw new ApiException(403, "");
        }
    }

    /**
     * Requests one page asynchronously. When handleStoresResponse reports more pages, it calls
     * itself from the callback with the offset advanced by pageSize, for example 0, 20000, 40000.
     * no_total is true after the first page because only offset 0's total is used.
     */
    private void loadStores(final int offset) {
        ClipboardLog.logDebug("getStores", "getStores offset: " + offset + " limit: " + pageSize);
        retrofitProvider.storeListApi().getStores(AppState.storesSyncTime, pageSize, offset, offset != 0)
                .enqueue(new Callback<StorePage>() {
                    @Override
                    public void onResponse(Call<StorePage> call, Response<StorePage> response) {
                        NetworkHelper.setOnline();
                        if (handleStoresResponse(response)) {
                            loadStores(offset + pageSize);
                        }
                    }

                    @Override
                    public void onFailure(Call<StorePage> call, Throwable t) {
                        // A network failure before any complete sync wipes the stored stores. When
                        // an earlier sync time exists, the old stores are kept; progress resets to
                        // (0, 0) in either case.
                        if (AppState.storesSyncTime == null) {
                            clearSession();
                        }
                        notifyProgress(0, 0);
                        notifyUiRefresh();
                        t.printStackTrace();
                        NetworkHelper.setOffline();
                    }
                });
    }

    /**
     * Blocking call that returns the body on 200 or 201, which may be null. Any other code throws
     * ApiException with that code and the reason phrase, and an I/O failure becomes 502, which
     * marks the app offline. setOnline runs even when the HTTP status is an error.
     */
    public AssortmentSnapshot fetchPhotoResult(String photoId) throws ApiException {
        ensureAuthorized();

        Call<AssortmentSnapshot> call =
                retrofitProvider.photoResultApi().getPhotoResult(photoId);

        try {
            Response<AssortmentSnapshot> response = call.execute();

            NetworkHelper.setOnline();

            if (!isOkResponse(response)) {
                throw new ApiException(response.code(), response.message());
            }

            return response.body();

        } catch (IOException e) {
            throw new ApiException(502, null);
        }
    }

    /**
     * Asynchronous; emits (storeId, plan) on the subject only for 200 or 201. Other codes emit
     * nothing, though 401 and 403 still reach handleNoAccess, and a network failure only marks the
     * app offline.
     */
    public void fetchActualPlan(final int storeId,
                                  final Subject<Pair<Integer, KpiResponse>> subject) {
        retrofitProvider.actualPlanApi().getActualPlan(storeId)
                .enqueue(new Callback<KpiResponse>() {
                    @Override
                    public void onResponse(Call<KpiResponse> call, Response<KpiResponse> response) {
                        NetworkHelper.setOnline();
                        if (isOkResponse(response)) {
                            subject.onNext(new Pair<>(storeId, response.body()));
                        }
                    }

                    @Override
                    public void onFailure(Call<KpiResponse> call, Throwable t) {
                        NetworkHelper.setOffline();
                    }
                });
    }

    /**
     * Entry point of the store download: keeps the subject, emits (0, 0), then loads from offset
     * 0. Later the subject gets (total, loaded) after each full page and (0, 0) when the download
     * ends, whether it succeeded or not.
     */
    public void attachProgressSubject(Subject<Pair<Integer, Integer>> subject) {
        progressSubject = subject;
        notifyProgress(0, 0);
        loadStores(0);
    }

    /**
     * Blocking upload. Success needs a 200 or 201 status and a non-null body; otherwise the
     * server's error text from parseError goes into the ApiException. I/O failures become 502.
     */
    public Stub uploadPhoto(Realm realm, Photo photo) throws ApiException {
        ensureAuthorized();

        Call<Stub> call =
                retrofitProvider.photoUploadApi().uploadPhotos(buildPhotoParts(realm, photo).build().parts());

        try {
            Response<Stub> response = call.execute();

            NetworkHelper.setOnline();

            if (!isOkResponse(response)) {
                throw new ApiException(response.code(), parseError(response));
            }

            Stub stub = response.body();
            if (stub == null) {
                throw new ApiException(response.code(), parseError(response));
            }

            return stub;

        } catch (IOException e) {
            throw new ApiException(502, null);
        }
    }

    /**
     * Pair order is (total, loaded). Before a subject is attached, nothing is sent.
     */
    private void notifyProgress(int total, int loaded) {
        if (progressSubject != null) {
            progressSubject.onNext(new Pair<>(total, loaded));
        }
    }

    private <T> void handleAuthError(Response<T> response) {
        if (response.code() == 401 || response.code() == 403) {
            handleNoAccess();
        }
    }

    /**
     * Reads the error body as JSON with a message field and returns that field, which is null when
     * the JSON has no message. A missing, empty or non-matching body falls back to the HTTP reason
     * phrase, or UNKNOWN_ERROR when that is null.
     */
    private String parseError(Response<Stub> response) {
        try {
            Gson gson = new Gson();
            MessageResponse msg = gson.fromJson(response.errorBody().string(), MessageResponse.class);
            return msg.message;
        } catch (Exception e) {
            return response.message() != null ? response.message() : "UNKNOWN_ERROR";
        }
    }

    /**
     * Only managers created later get a rebuilt client: this instance keeps the provider it
     * captured in its constructor.
     */
    public void resetRetrofit() {
        RetrofitProvider.resetInstance();
    }

    /**
     * JSON with device, os and app, plus a lib entry only when networkCheckEnabled is set. If
     * anything throws, the exception is swallowed and the fields added so far are still returned.
     */
    private String buildDeviceInfo() {
        JSONObject info = new JSONObject();
        try {
            info.put("device", Build.MANUFACTURER + " " + Build.MODEL);
            info.put("os", "Android " + Build.VERSION.RELEASE);
            info.put("app", DeviceUtils.getAppVersionName() + " (" + DeviceUtils.getAppVersionCode() + ")");
            if (AppFlags.networkCheckEnabled) {
                info.put("lib", 938);
            }
        } catch (Exception e) {
        }
        return info.toString();
    }

    /**
     * Returns true only for a full page, which asks loadStores for the next one. Example with
     * pageSize 20000 and total 45000: two pages report count 20000 and return true. The third,
     * with 5000, leaves loaded at 45000 equal to the total, so visits are reloaded and
     * storesSyncTime is set to now.
     */
    private boolean handleStoresResponse(Response<StorePage> response) {
        if (response.isSuccessful()) {
            StorePage data = response.body();
            if (data != null) {
                if (data.offset == 0) {
                    totalCount = data.total;
                }
                if (data.data.size() > 0) {
                    RealmQueries.saveStores(context, data);
                    loadedCount += data.data.size();
                }
                if (data.count >= pageSize) {
                    notifyProgress(totalCount, loadedCount);
                    return true;
                } else if (totalCount == loadedCount) {
                    RealmQueries.reloadVisits(context);
                    AppState.storesSyncTime = formatIsoTimestamp(Calendar.getInstance().getTimeInMillis());
                    RealmQueries.saveSettingsToPrefs(context);
                } else {
                    clearSession();
                }
            } else {
                clearSession();
                handleAuthError(response);
            }
        } else {
            clearSession();
            handleAuthError(response);
        }
        // Every path that does not continue paging ends here: progress goes back to (0, 0) and the
        // screens are told to refresh.
        notifyProgress(0, 0);
        notifyUiRefresh();
        return false;
    }

    /**
     * Only in standalone mode, when networkCheckEnabled is off, and while MainActivityIR is alive
     * with a handler: posts five message codes, whose meaning is decided by that handler.
     */
    private void notifyUiRefresh() {
        if(!AppFlags.networkCheckEnabled) {
            if(MainActivityIR.isAlive && MainActivityIR.mainHandler != null) {
                MainActivityIR.mainHandler.obtainMessage(225).sendToTarget();
                MainActivityIR.mainHandler.obtainMessage(100).sendToTarget();
                MainActivityIR.mainHandler.obtainMessage(163).sendToTarget();
                MainActivityIR.mainHandler.obtainMessage(212).sendToTarget();
                MainActivityIR.mainHandler.obtainMessage(113).sendToTarget();
            }
        }
    }

    /**
     * Runs handleAuthError first, so a 401 or 403 triggers handleNoAccess before the status is
     * judged. Only 200 and 201 count as success, so 202 or 204 are failures here.
     */
    private <T> boolean isOkResponse(Response<T> response) {
        handleAuthError(response);
        return response.code() == 200 || response.code() == 201;
    }

    /**
     * Opens its own Realm instance, which it closes after either branch. Turning off first-run
     * happens in both branches.
     */
    private void handleNoAccess() {
        AppPrefs appPrefs = new AppPrefs(context);
        appPrefs.setFirstRun(false);
        Realm realm = Realm.getInstance(RealmQueries.buildRealmConfiguration(context));
        // Access refused for good: deletes every StoreObject, clears credentials and sync state,
        // saves them, and tells TokenActivity's handler, if one exists.
        if (AppState.isNoAccess) {
            AppState.lastErrorMessage = context.getString(R.string.no_access);
            realm.beginTransaction();
            realm.where(StoreObject.class).findAll().deleteAllFromRealm();
            realm.commitTransaction();
            AppState.login = "";
            AppState.password = "";
            AppState.storesSyncTime = null;
            AppState.lastSyncMillis = 0L;
            RealmQueries.saveSettingsToPrefs(context);
            appPrefs.setFirstRun(false);

            if (TokenActivity.uiHandler != null) {
                TokenActivity.uiHandler.obtainMessage(112).sendToTarget();
            }
        } else {
            AppState.lastErrorMessage = context.getString(R.string.no_access);
            // Signs in again with the saved login, password and apiKey; if that fails, the token
            // is cleared and saved, so later blocking calls stop at ensureAuthorized with 403.
            if(AppFlags.networkCheckEnabled) {
                ApiClient apiClient = new ApiClient(context);
                apiClient.authenticate(realm, AppState.login, AppState.password, AppState.apiKey);
                if(!apiClient.authenticate(realm, AppState.login, AppState.password, AppState.apiKey)) {
                    AppState.authToken = null;
                    RealmQueries.saveSettingsToPrefs(context);
                }
            } else {
                if(MainActivityIR.mainHandler != null) {
                    MainActivityIR.mainHandler.obtainMessage(157).sendToTarget();
                }
            }
        }
        realm.close();
    }

    /**
     * Removes the stored stores through RealmQueries and forgets the sync time, then saves, so the
     * next download is sent without dt_update and fetches the full list.
     */
    private void clearSession() {
        RealmQueries.clearStoreObjects(context);
        AppState.storesSyncTime = null;
        AppState.lastSyncMillis = 0L;
        RealmQueries.saveSettingsToPrefs(context);
    }
}
