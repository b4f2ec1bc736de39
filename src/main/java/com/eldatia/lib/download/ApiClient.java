package com.eldatia.lib.download;

import android.content.Context;
import android.os.StrictMode;

import com.eldatia.lib.model2.Annotation;
import com.eldatia.lib.model2.Bookmark;
import com.eldatia.lib.model2.Catalog;
import com.eldatia.lib.model2.Event;
import com.eldatia.lib.model2.Expression;
import com.eldatia.lib.model2.GridRange;
import com.eldatia.lib.model2.RealmQueries;
import com.eldatia.lib.model2.Reminder;
import com.eldatia.lib.model2.Schedule;
import com.eldatia.lib.model2.Session2;
import com.eldatia.lib.model2.Session3;
import com.eldatia.lib.model2.UserProfile2;
import com.eldatia.lib.nativeClasses.ConstsNative;
import com.eldatia.lib.util.AppLog;

import io.realm.Realm;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Locale;

import javax.net.ssl.HttpsURLConnection;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The client of the photo-audit server's JSON-RPC API and of the auth service.
 *
 * <p>Wire format:
 * <ul>
 * <li>Auth service: {@code POST ConstsNative.getAuthUrl()} with the JSON
 * {@code {"login":…, "password":…}}. 200 answers {@code {"services":[{"id":int, "name":…,
 * "url":…}]}}, each kept as an AvailableServers row (Bookmark: count id, title name, subtitle
 * url, the API's base URL, ending in "/"); any other status answers {@code {"message":…}}.</li>
 * <li>JSON-RPC: {@code POST AppState.baseUrl} (the path of the base URL itself), Content-Type
 * application/json, body {@code {"id":AppState.lastAction, "method":…, "params":{…}}}; the answer
 * is {@code {"id":…, "result":{…}}}, or {@code {"id":…, "error":{"code":int, "message":…}}} where
 * code 401 means the token is not (or no longer) valid. Every call but authenticate carries
 * {@code params.token}.</li>
 * <li>Methods and results: {@code authenticate {login, password, external_user_id?}} →
 * {@code {token, expire_time}}; {@code getSettings {language}} → {@code {settings:{…}}} (read by
 * ConfigParser); {@code getSceneTypes {language}} → {@code {scene_types:[{id, name,
 * scene_group_id, scene_group_name}]}}; {@code getMissReasons {language}} →
 * {@code {reasons:[{id, name, name_eng}]}}; {@code getProductGroups {visit_id}} →
 * {@code {product_groups:[{id, name, is_default}]}}; {@code shareShelf {visit_id, language}} (see
 * SummaryReportActivity); {@code shareShelfCustom {visit_id}} → {@code {expressions:[{expression_id, expression_name,
 * total_facing, …, categories:[{id, name, …, brands:[…]}]}]}} (the "custom" shape of EldaTia.reports);
 * {@code getPlano {photo_id}}; {@code saveScene {scene_id, scene_type_id}}; {@code closeVisit
 * {visit_id, external_visit_id, store_id, external_store_id, dt_end}}; {@code saveAnket {anket_id,
 * store_id, visit_id, answers:[{question_id, answer_id, value}]}}; {@code saveTimeReport
 * {data:[…]}}; {@code deletePhoto {photo_id}}; {@code deleteScene {scene_id}};
 * {@code saveAssortmentCorrects {visit_id, data}}; {@code saveVisitMissPosition {visit_id,
 * data:[…]}}; {@code getStoreData {store_id}}, {@code getData {offset}}, {@code getUpdates {}} and
 * the method sendPlanoData names. Each answers any {@code result} object on success. The callers
 * build getLastVisit, getThumbs, getAnket, getPlanedAssortment and shareShelf themselves and send
 * them through sendRequestWithRetry.</li>
 * </ul>
 */
public class ApiClient {
    /**
     * Counts network failures only. A resend after a fresh login is not counted.
     */
    private static final int ATTEMPTS = 3;
    private static final int TIMEOUT_MILLIS = 30000;

    private final Context context;
    private HttpsURLConnection connection;

    public ApiClient(Context context) {
        this.context = context;
    }

    /** Lets network calls run on the calling thread, main thread included. */
    public static void allowAllThreadPolicy() {
        StrictMode.setThreadPolicy(new StrictMode.ThreadPolicy.Builder().permitAll().build());
    }

    public static HttpsURLConnection openConnection(String url) throws IOException {
        // Because of the cast, url must be https. An http URL fails with a ClassCastException.
        HttpsURLConnection conn = (HttpsURLConnection) new URL(url).openConnection();
        // Connect and read may each take up to 30 s, so one attempt can wait about a minute and
        // three attempts about three minutes.
        conn.setConnectTimeout(TIMEOUT_MILLIS);
        conn.setReadTimeout(TIMEOUT_MILLIS);
        return conn;
    }

    /** Drops the connection of the last request. */
    public void release() {
        if (connection != null) {
            connection.disconnect();
            connection = null;
        }
    }

    /**
     * Posts a JSON-RPC body to url (null: AppState.baseUrl), retrying on network failures. Returns
     * the answer when it has a result, else null. A 401 error logs in again once with the saved
     * credentials and resends the body with the new token.
     */
    public JSONObject sendRequestWithRetry(Realm realm, String body, String url) {
        String target = url != null ? url : AppState.baseUrl;
        // With neither a url nor a base URL, nothing is sent.
        if (target == null) {
            return null;
        }
        boolean reauthenticated = false;
        for (int attempt = 0; attempt < ATTEMPTS; attempt++) {
            try {
                JSONObject answer = new JSONObject(post(target, body));
                // Any parsed answer, an error included, marks the network online. Only three
                // failed attempts in a row mark it offline.
                NetworkHelper.setOnline();
                if (!answer.isNull("result")) {
                    return answer;
                }
                JSONObject error = answer.optJSONObject("error");
                AppLog.error("ApiClient", String.valueOf(error));
                if (error == null || error.optInt("code") != 401 || reauthenticated || realm == null
                        || !authenticate(realm, AppState.login, AppState.password, AppState.apiKey)) {
                    return null;
                }
                reauthenticated = true;
                // The body is parsed and rebuilt so that only params.token changes. The id and
                // method stay as first sent.
                JSONObject request = new JSONObject(body);
                request.getJSONObject("params").put("token", AppState.authToken);
                body = request.toString();
                // The resend after a fresh login does not use up one of the three attempts.
                // reauthenticated lets this happen only once per call.
                attempt--;
            } catch (IOException e) {
                AppLog.error("ApiClient", "request failed: " + e);
            } catch (JSONException e) {
                return null;
            }
        }
        // This is reached only when every attempt failed with an IOException.
        NetworkHelper.setOffline();
        return null;
    }

    private String post(String url, String body) throws IOException {
        // An instance holds one connection at a time, so it serves one request at a time. The
        // previous connection is dropped first.
        release();
        connection = openConnection(url);
        connection.setRequestMethod("POST");
        connection.setDoOutput(true);
        connection.setRequestProperty("Content-Type", "application/json");
        try (OutputStream out = connection.getOutputStream()) {
            out.write(body.getBytes(StandardCharsets.UTF_8));
        }
        int code = connection.getResponseCode();
        // Error bodies come only through getErrorStream, which can be null.
        InputStream in = code < 400 ? connection.getInputStream() : connection.getErrorStream();
        ByteArrayOutputStream text = new ByteArrayOutputStream();
        if (in != null) {
            try (InputStream stream = in) {
                byte[] buffer = new byte[8192];
                for (int n; (n = stream.read(buffer)) > 0; ) {
                    text.write(buffer, 0, n);
                }
            }
        }
        String answer = text.toString("UTF-8");
        // A non-200 answer whose body is not JSON counts as a network failure and is retried. A
        // JSON error body is returned so that its error code can be read.
        if (code != 200 && !answer.startsWith("{")) {
            throw new IOException("HTTP " + code);
        }
        return answer;
    }

    /** Builds the request body of method with params (token added when one is held). */
    private static String request(String method, JSONObject params) throws JSONException {
        // The token is written into the caller's params object. A token already present there is
        // kept.
        if (AppState.authToken != null && params.isNull("token")) {
            params.put("token", AppState.authToken);
        }
        // Every request gets a new id, one above AppState.lastAction.
        AppState.lastAction++;
        JSONObject payload = new JSONObject();
        payload.put("id", AppState.lastAction);
        payload.put("method", method);
        payload.put("params", params);
        return payload.toString();
    }

    /** Calls method and returns its result object, or null on any failure. */
    private JSONObject call(Realm realm, String method, JSONObject params) {
        try {
            JSONObject answer = sendRequestWithRetry(realm, request(method, params), null);
            // A result that is not a JSON object also gives null.
            return answer == null ? null : answer.getJSONObject("result");
        } catch (JSONException e) {
            return null;
        }
    }

    private static String language() {
        // The default locale in lower case, for example "en_us" for Locale.US.
        return Locale.getDefault().toString().toLowerCase();
    }

    private static JSONObject params(Object... pairs) {
        JSONObject params = new JSONObject();
        try {
            for (int i = 0; i < pairs.length; i += 2) {
                // Keys and values alternate, so pairs needs an even length and String keys.
                // org.json's put with a null value removes the key, so a null value leaves that
                // field out of the request.
                params.put((String) pairs[i], pairs[i + 1]);
            }
        } catch (JSONException e) {
            throw new IllegalArgumentException(e);
        }
        return params;
    }

    /**
     * Asks the auth service for the user's services and keeps them as AvailableServers rows.
     * Returns "ok", or the service's message (or the failure) otherwise.
     */
    public String loginAndLoadServices(String login, String password, Realm realm) {
        try {
            // The auth call may run on the main thread, so StrictMode's network check is lifted
            // first.
            allowAllThreadPolicy();
            JSONObject answer = new JSONObject(post(ConstsNative.getAuthUrl(), params("login", login, "password", password).toString()));
            NetworkHelper.setOnline();
            // The answer is read before the status is checked, so a non-200 status still gives the
            // service's message, or "HTTP " and the code when there is none.
            if (connection.getResponseCode() != 200 || answer.isNull("services")) {
                return answer.optString("message", "HTTP " + connection.getResponseCode());
            }
            JSONArray services = answer.getJSONArray("services");
            RealmQueries.clearBookmarks(realm);
            RealmQueries.beginTransactionIfNeeded(realm);
            for (int i = 0; i < services.length(); i++) {
                JSONObject service = services.getJSONObject(i);
                Bookmark bookmark = realm.createObject(Bookmark.class);
                bookmark.setCount2(service.optInt("id"));
                bookmark.setTitle(service.optString("name"));
                // url is required. id and name default to 0 and "" when missing.
                bookmark.setSubtitle(service.getString("url"));
            }
            realm.commitTransaction();
            // An empty list returns "no services" rather than "ok".
            return services.length() > 0 ? "ok" : "no services";
        } catch (IOException e) {
            NetworkHelper.setOffline();
            return e.toString();
        } catch (JSONException e) {
            return e.toString();
        } finally {
            // The connection is dropped on every path, including the early return of the message.
            release();
        }
    }

    /**
     * Logs in to the API; on success keeps the token (AppState.authToken, its expiry in
     * lastSyncLabel, the login time in lastLoginMillis) and returns true.
     */
    public boolean authenticate(Realm realm, String login, String password, String externalUserId) {
        JSONObject params = params("login", login, "password", password);
        // The params are rebuilt rather than added to, so external_user_id is sent only when
        // given.
        if (externalUserId != null) {
            params = params("login", login, "password", password, "external_user_id", externalUserId);
        }
        try {
            // realm is null here, so a 401 answer to authenticate does not start another login,
            // which would recurse.
            JSONObject answer = sendRequestWithRetry(null, request("authenticate", params), null);
            // A result without a token counts as a failed login.
            if (answer == null || answer.getJSONObject("result").isNull("token")) {
                return false;
            }
            JSONObject result = answer.getJSONObject("result");
            AppState.authToken = result.getString("token");
            // expire_time is kept as text, or null when absent.
            AppState.lastSyncLabel = result.optString("expire_time", null);
            AppState.lastLoginMillis = System.currentTimeMillis();
            RealmQueries.saveSettingsToPrefs(context);
            return true;
        } catch (JSONException e) {
            return false;
        }
    }

    public boolean authenticate(Realm realm, String login, String password) {
        return authenticate(realm, login, password, null);
    }

    /** Sends a closed scene (saveScene) with its scene type. */
    public boolean saveScene(Realm realm, String sceneId, int sceneTypeId) {
        return call(realm, "saveScene", params("scene_id", sceneId, "scene_type_id", sceneTypeId)) != null;
    }

    /**
     * Loads the settings into AppState through ConfigParser; with keepResolution 0 the server's
     * photo resolution is stored too.
     */
    public boolean requestSettings(Realm realm, int keepResolution) {
        JSONObject result = call(realm, "getSettings", params("language", language()));
        try {
            if (result == null || result.isNull("settings")) {
                return false;
            }
            ConfigParser parser = new ConfigParser();
            // A keepResolution of 0 also stores the server's photo resolution; any other value
            // leaves the current one.
            return keepResolution == 0
                    ? parser.applyConfigWithResolution(result.getJSONObject("settings"), context)
                    : parser.applyConfig(result.getJSONObject("settings"), context);
        } catch (JSONException e) {
            return false;
        }
    }

    /** Replaces the scene types (Scenes rows: type_id, name_id, scene_group_id). */
    public boolean requestSceneTypes(Realm realm) {
        JSONObject result = call(realm, "getSceneTypes", params("language", language()));
        if (result == null || result.isNull("scene_types")) {
            return false;
        }
        try {
            JSONArray types = result.getJSONArray("scene_types");
            RealmQueries.clearSessions(realm);
            RealmQueries.beginTransactionIfNeeded(realm);
            for (int i = 0; i < types.length(); i++) {
                JSONObject type = types.getJSONObject(i);
                Session3 scene = realm.createObject(Session3.class);
                scene.a((long) type.getInt("id"));
                scene.setFlag(type.getInt("id"));
                scene.setLabel(type.getString("name"));
                scene.setStartHour(type.optInt("scene_group_id"));
                scene.setDetails(type.optString("scene_group_name", null));
            }
            realm.commitTransaction();
            return true;
        } catch (JSONException e) {
            // Rows written before a malformed entry are committed and kept, and the old types were
            // already cleared before the loop.
            if (realm.isInTransaction()) realm.commitTransaction();
            return false;
        }
    }

    /** Replaces the reasons for lack of assortment. */
    public boolean requestMissReasons(Realm realm) {
        JSONObject result = call(realm, "getMissReasons", params("language", language()));
        if (result == null || result.isNull("reasons")) {
            return false;
        }
        try {
            JSONArray reasons = result.getJSONArray("reasons");
            RealmQueries.clearNotes(realm);
            RealmQueries.beginTransactionIfNeeded(realm);
            for (int i = 0; i < reasons.length(); i++) {
                JSONObject reason = reasons.getJSONObject(i);
                RealmQueries.insertNote(realm, reason.getInt("id"), reason.getString("name"),
                        reason.optString("name_eng", reason.getString("name")), reason.getString("name"));
            }
            realm.commitTransaction();
            return true;
        } catch (JSONException e) {
            if (realm.isInTransaction()) realm.commitTransaction();
            return false;
        }
    }

    /** Replaces a visit's product groups (ProductGroup rows: label the group's code, text its name, hint the visit). */
    public boolean requestProductGroups(Realm realm, String visitId) {
        JSONObject result = call(realm, "getProductGroups", params("visit_id", visitId));
        if (result == null || result.isNull("product_groups")) {
            return false;
        }
        try {
            JSONArray groups = result.getJSONArray("product_groups");
            RealmQueries.beginTransactionIfNeeded(realm);
            // Only this visit's rows are deleted; groups of other visits stay.
            realm.where(Annotation.class).equalTo("visitId", visitId).findAll().deleteAllFromRealm();
            for (int i = 0; i < groups.length(); i++) {
                JSONObject group = groups.getJSONObject(i);
                Annotation row = realm.createObject(Annotation.class);
                row.setLabel(group.getString("id"));
                row.setText(group.getString("name"));
                row.setHint(visitId);
                row.setPriority(group.optInt("is_default"));
            }
            realm.commitTransaction();
            return true;
        } catch (JSONException e) {
            if (realm.isInTransaction()) realm.commitTransaction();
            return false;
        }
    }

    /** Asks for a photo's planogram result. */
    public boolean requestPlano(Realm realm, String login, String password, String photoId) {
        return call(realm, "getPlano", params("photo_id", photoId)) != null;
    }

    /**
     * Fetches a visit's share of shelf and keeps it as the visit's rows (Shareshelf, by brands, by
     * categories, by parent categories), which EldaTia.reports reads; SummaryReportActivity keeps
     * its filtered answers in the Tmp tables.
     */
    public boolean shareShelf(Realm realm, String login, String password, String visitId) {
        JSONObject result = call(realm, "shareShelf", params("visit_id", visitId, "language", language()));
        // A failed request returns here, before anything stored is deleted.
        if (result == null) {
            return false;
        }
        try {
            RealmQueries.deleteVisitPhotos(realm, visitId);
            // total is optional, but when it is present, value and value_previous are required.
            if (!result.isNull("total")) {
                JSONObject total = result.getJSONObject("total");
                RealmQueries.saveTimeSlot(realm, visitId, total.getInt("value"), total.getInt("value_previous"),
                        result.optInt("global_facing_calc_group"), result.optInt("global_facing_calc_width"));
            }
            JSONArray brands = result.optJSONArray("by_brands");
            JSONArray categories = result.optJSONArray("by_categories");
            JSONArray parents = result.optJSONArray("by_parent_categories");
            RealmQueries.beginTransactionIfNeeded(realm);
            for (int i = 0; brands != null && i < brands.length(); i++) {
                JSONObject item = brands.getJSONObject(i);
                RealmQueries.saveLabel(realm, visitId, item.optInt("is_own"), item.optString("brand_id"), item.optString("brand_name"), item.optString("brand_owner_id"), item.optString("product_category_id"), item.optString("product_macrocat_id"), item.optInt("value"), item.optInt("value_previous"), item.optString("facing"));
            }
            for (int i = 0; categories != null && i < categories.length(); i++) {
                JSONObject item = categories.getJSONObject(i);
                RealmQueries.saveTrack(realm, visitId, item.optString("product_category_id"), item.optString("product_category_name"), item.optString("product_macrocat_id"), item.optInt("value"), item.optInt("value_previous"), item.optString("facing"));
            }
            for (int i = 0; parents != null && i < parents.length(); i++) {
                JSONObject item = parents.getJSONObject(i);
                RealmQueries.saveProductFacing(realm, visitId, item.optString("product_macrocat_id"), item.optString("product_macrocat_name"), item.optInt("value"), item.optInt("value_previous"), item.optInt("is_own"), item.optInt("facing_own"), item.optString("facing"));
            }
            if (realm.isInTransaction()) realm.commitTransaction();
            return true;
        } catch (JSONException e) {
            if (realm.isInTransaction()) realm.commitTransaction();
            return false;
        }
    }

    /**
     * Replaces a visit's custom share of shelf: expressions (ShareShelfCustomV2), their categories
     * (Reminder) and brands (Event), in the shape EldaTia.reports gives back as "custom".
     */
    public boolean requestShareShelfCustom(Realm realm, String visitId) {
        JSONObject result = call(realm, "shareShelfCustom", params("visit_id", visitId));
        if (result == null) {
            return false;
        }
        try {
            JSONArray expressions = result.optJSONArray("expressions");
            RealmQueries.deleteVisitExpressions(realm, visitId);
            RealmQueries.beginTransactionIfNeeded(realm);
            for (int i = 0; expressions != null && i < expressions.length(); i++) {
                JSONObject item = expressions.getJSONObject(i);
                // expression_name and the category id are required (getString). A missing one ends
                // the load with false after committing the rows already written. Numeric fields
                // default to 0.
                String name = item.getString("expression_name");
                long id = item.optLong("expression_id");
                Expression expression = realm.createObject(Expression.class);
                expression.a(visitId);
                expression.d(name);
                expression.c(id);
                expression.b(item.optLong("total_facing"));
                expression.e(item.optLong("total_width"));
                expression.f(item.optLong("relevant_facing"));
                expression.g(item.optLong("relevant_width"));
                expression.h(item.optLong("total_facing_value"));
                expression.a(item.optLong("total_width_value"));
                expression.d(item.optLong("global_facing_calc_width"));
                JSONArray categories = item.optJSONArray("categories");
                for (int j = 0; categories != null && j < categories.length(); j++) {
                    JSONObject category = categories.getJSONObject(j);
                    Reminder row = realm.createObject(Reminder.class);
                    // Each category row and brand row repeats the visit, the expression name and
                    // its id, so it can be found by those values without a link to its parent.
                    row.setTitle(visitId);
                    row.setSummary(name);
                    row.setDeadline(id);
                    row.setPlace(category.getString("id"));
                    row.setComment(category.optString("name"));
                    row.setState(category.optString("parent_category"));
                    row.setCloseTime(category.optLong("total_facing"));
                    row.setOpenTime(category.optLong("total_width"));
                    row.setModifiedAt(category.optLong("relevant_facing"));
                    row.setDoneTime(category.optLong("relevant_width"));
                    row.setCreatedAt(category.optLong("total_facing_value"));
                    row.setAlarmTime(category.optLong("total_width_value"));
                    JSONArray brands = category.optJSONArray("brands");
                    for (int k = 0; brands != null && k < brands.length(); k++) {
                        JSONObject brand = brands.getJSONObject(k);
                        Event event = realm.createObject(Event.class);
                        event.setName(visitId);
                        event.setDescription(name);
                        event.setRemindAt(id);
                        // Brand rows also carry the id of their category.
                        event.setStatus(category.getString("id"));
                        event.setLocation(brand.optString("id"));
                        event.setNotes(brand.optString("name"));
                        event.setStartTime(brand.optLong("facing"));
                        event.setEndTime(brand.optLong("width"));
                        event.setDueTime(brand.optLong("is_relevant"));
                        event.setCompletedAt(brand.optLong("facing_value"));
                        event.setCreatedAt(brand.optLong("width_value"));
                    }
                }
            }
            realm.commitTransaction();
            return true;
        } catch (JSONException e) {
            if (realm.isInTransaction()) realm.commitTransaction();
            return false;
        }
    }

    public boolean closeVisit(Realm realm, Schedule schedule) {
        return call(realm, "closeVisit", params("visit_id", schedule.readName(), "external_visit_id", schedule.readExternalId(),
                "store_id", schedule.readStartTime(), "external_store_id", schedule.readOrganizer(), "dt_end", schedule.readEndTime())) != null;
    }

    /** Sends a filled questionnaire; on success marks it sent (3). */
    public boolean saveQuestionnaire(Realm realm, Catalog catalog) {
        JSONArray answers = new JSONArray();
        if (catalog.getItems() != null) {
            for (GridRange answer : catalog.getItems()) {
                answers.put(params("question_id", answer.getEndIndex(), "answer_id", answer.getStartIndex(), "value", answer.getUnit()));
            }
        }
        boolean sent = call(realm, "saveAnket", params("anket_id", catalog.b(), "store_id", catalog.f(),
                "visit_id", catalog.getDescription(), "answers", answers)) != null;
        // The questionnaire is marked sent (3) only after the server answered with a result.
        // catalog must be a row of realm.
        if (sent) {
            RealmQueries.beginTransactionIfNeeded(realm);
            catalog.setSize(3);
            realm.commitTransaction();
        }
        return sent;
    }

    /** Sends the tracking rows (time, CPU and memory per step); the caller deletes them after. */
    public boolean sendTimeReport(Realm realm) {
        JSONArray data = new JSONArray();
        for (Session2 row : realm.where(Session2.class).findAll()) {
            data.put(params("name_id", row.getTitle(), "delta_time", row.getUpdatedAt(), "visit_id", row.getTag(),
                    "photo_id", row.getOwner(), "count", row.getExpiresAt(), "max_cpu", row.getLatitude(),
                    "avg_cpu", row.getLongitude(), "max_mem", row.getStartTime(), "avg_mem", row.getEndTime()));
        }
        // With no rows no request is made, and the report counts as sent.
        return data.length() == 0 || call(realm, "saveTimeReport", params("data", data)) != null;
    }

    public boolean deletePhoto(Realm realm, String login, String password, String photoId) {
        return call(realm, "deletePhoto", params("photo_id", photoId)) != null;
    }

    public boolean deleteScene(Realm realm, String login, String password, String sceneId) {
        return call(realm, "deleteScene", params("scene_id", sceneId)) != null;
    }

    public boolean sendAssortmentCorrection(Realm realm, String visitId, JSONArray corrections) {
        return call(realm, "saveAssortmentCorrects", params("visit_id", visitId, "data", corrections)) != null;
    }

    /** Sends a visit's filled lack-of-assortment answers. */
    public boolean saveVisitMissPosition(Realm realm, String visitId) {
        JSONArray data = new JSONArray();
        for (UserProfile2 row : realm.where(UserProfile2.class).equalTo("visit_id", visitId).equalTo("isFilled", true).findAll()) {
            data.put(params("name", row.getItemId(), "reason", row.getEmail(), "comment", row.getPhone(), "count", row.getScore()));
        }
        return call(realm, "saveVisitMissPosition", params("visit_id", visitId, "data", data)) != null;
    }

    /** Sends a planogram's data under the given method. */
    public boolean sendPlanoData(Realm realm, String url, String method, String login, String password, int storeId,
                                 JSONArray data, String date, String name, String type) {
        // A null data is sent as an empty array.
        return call(realm, method, params("store_id", storeId, "data", data == null ? new JSONArray() : data,
                "date", date, "name", name, "type", type)) != null;
    }

    public boolean loadStoreData(Realm realm, String login, String password, String storeId) {
        return call(realm, "getStoreData", params("store_id", storeId)) != null;
    }

    public boolean loadData(Realm realm, String login, String password, int offset) {
        return call(realm, "getData", params("offset", offset)) != null;
    }

    public boolean loadUpdates(Realm realm, String login, String password) {
        // getUpdates carries only the token.
        return call(realm, "getUpdates", new JSONObject()) != null;
    }
}
