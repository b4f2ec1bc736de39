/*
 * Turns a server settings JSON object into app-wide values. Each apply method reads the sections
 * in a fixed order (resolution, internet, photo, report, forced_update_store, sync,
 * global_use_scene_type, logo, limit, scene_type, LOA_reason). Some values go straight into
 * AppState; others are gathered in instance fields and copied to AppState in one block at the end,
 * just before RealmQueries.saveSettingsToPrefs is called. The instance fields live on between
 * calls, so on a reused parser an optional key that is absent keeps the previous call's value. A
 * required key that is missing throws JSONException part way through, and AppState keeps whatever
 * was written before that point.
 */
package com.eldatia.lib.download;

import android.content.Context;

import com.eldatia.lib.model2.RealmQueries;
import com.eldatia.lib.utils.DeviceUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class ConfigParser {

    /**
     * Filled crosswise: height takes the JSON "width" and width takes the JSON "height". Only
     * applyConfigWithResolution publishes them, and it crosses them back.
     */
    private int width;
    private int height;
    private boolean photoSend3G;
    /**
     * Boxed values start as null, but both branches of the "internet" check assign all four, so
     * none is null by the time the final block publishes them.
     */
    private Boolean reportSend3G = null;
    private Boolean photoSendWifi = null;
    private Boolean reportSendWifi = null;
    /**
     * These initial values apply only when "report" exists and omits the key. For example, on a
     * fresh parser {"report":{"by-photo":2}} gives byPhoto 2, byScene 0 and byVisit 1. When
     * "report" is absent, all three become 1.
     */
    private int byPhoto = 1;
    private int byScene = 0;
    private int byVisit = 1;
    /**
     * Along with syncPeriod, filter and required, this is assigned only when its key is present.
     * Otherwise it keeps the last call's value, or 0 on a fresh parser. A value of 0 also means
     * AppState.photoLimit is left untouched.
     */
    private int forcedUpdateStore;
    private int filter;
    private String qualityError;
    private int threshold;
    private String blockVisit;
    private long syncPeriod;
    private int sceneType;
    private String logo;
    private int required;

    /**
     * Returns true whenever it gets to the end; any missing required key throws instead. Unlike
     * applyConfigWithResolution, it never publishes the photo dimensions. It also leaves
     * totalVisits and visitCount unchanged when their report keys are absent.
     */
    public boolean applyConfig(JSONObject jsonData, Context appContext) throws JSONException {

        // разрешение читается, но в этом методе не сохраняется глобально
        if (!jsonData.isNull("resolution")) {
            height = jsonData.getJSONObject("resolution").getJSONObject("default").getInt("width");
            width = jsonData.getJSONObject("resolution").getJSONObject("default").getInt("height");
            // The value is thrown away, but getInt still throws JSONException if "compression" is
            // missing. So once "resolution" is present, default.width, default.height and
            // default.compression are all required.
            jsonData.getJSONObject("resolution").getJSONObject("default").getInt("compression");
        } else {
            // No "resolution" section: both dimensions fall back to 3500.
            height = 3500;
            width = 3500;
        }

        if (!jsonData.isNull("internet")) {
            // Once "internet" is present, both "mobile" and "wifi" must hold "photo-send" and
            // "report" booleans, or getBoolean throws. When "internet" is absent, all four flags
            // become true.
            photoSend3G = jsonData.getJSONObject("internet").getJSONObject("mobile").getBoolean("photo-send");;
            reportSend3G = jsonData.getJSONObject("internet").getJSONObject("mobile").getBoolean("report");
            photoSendWifi = jsonData.getJSONObject("internet").getJSONObject("wifi").getBoolean("photo-send");
            reportSendWifi = jsonData.getJSONObject("internet").getJSONObject("wifi").getBoolean("report");
        } else {
            photoSend3G = true;
            reportSend3G = photoSendWifi = reportSendWifi = true;
        }

        // The "photo" object is required whether or not geolocation_error is set, because
        // getJSONObject throws on a missing key. When geolocation_error is present,
        // "is_quality_error" must also exist as a string.
        if (!jsonData.getJSONObject("photo").isNull("geolocation_error")) {
            qualityError = jsonData.getJSONObject("photo").getString("is_quality_error");
            threshold = 500;
            // значение по-умолчанию
            JSONObject json3 = jsonData.getJSONObject("photo").getJSONObject("geolocation_error");
            // The key is read with this spelling, "thershold". If it is absent or null, threshold
            // stays at 500; {"thershold":200} gives 200.
            if (!json3.isNull("thershold"))
                threshold = json3.getInt("thershold");
            blockVisit = "none";
            // значение по-умолчанию
            if (!json3.isNull("block_visit"))
                blockVisit = json3.getString("block_visit");
        } else {
            // значение по-умолчанию
            qualityError = "access";
            threshold = 500;
            blockVisit = "none";
        }

        // isNull is true both for a missing key and for an explicit JSON null, so either case
        // takes the same fallback.
        if (!jsonData.isNull("report")) {
            if (!jsonData.getJSONObject("report").isNull("by-photo"))
                byPhoto = jsonData.getJSONObject("report").getInt("by-photo");
            if (!jsonData.getJSONObject("report").isNull("by-scene"))
                byScene = jsonData.getJSONObject("report").getInt("by-scene");
            if (!jsonData.getJSONObject("report").isNull("by-visit"))
                byVisit = jsonData.getJSONObject("report").getInt("by-visit");
            // Unlike the keys below it, show_availability and min_number_fact_faces have no else
            // branch. An absent key leaves AppState.totalVisits or visitCount at its earlier
            // value.
            if (!jsonData.getJSONObject("report").isNull("show_availability"))
                AppState.totalVisits = jsonData.getJSONObject("report").getInt("show_availability");
            if (!jsonData.getJSONObject("report").isNull("min_number_fact_faces"))
                AppState.visitCount = jsonData.getJSONObject("report").getInt("min_number_fact_faces");
            if (!jsonData.getJSONObject("report").isNull("plan_by_category"))
                AppState.selectedIndex = jsonData.getJSONObject("report").getInt("plan_by_category");
            else AppState.selectedIndex = 0;
            if (!jsonData.getJSONObject("report").isNull("availability_column"))
                AppState.prefetchCount = jsonData.getJSONObject("report").getInt("availability_column");
            else AppState.prefetchCount = 0;
            if (!jsonData.getJSONObject("report").isNull("show_categories"))
                AppState.cacheSize = jsonData.getJSONObject("report").getInt("show_categories");
            else AppState.cacheSize = 0;
            if (!jsonData.getJSONObject("report").isNull("assortment_corrects"))
                AppState.netErrorCount = jsonData.getJSONObject("report").getInt("assortment_corrects");
            else AppState.netErrorCount = 0;
            if (!jsonData.getJSONObject("report").isNull("global_facing_calc_width"))
                AppState.sampleSize = jsonData.getJSONObject("report").getInt("global_facing_calc_width");
            else AppState.sampleSize = 0;
            // customsos is read only when "widgets" exists. If either one is missing, leftOffset
            // becomes 0.
            if (!jsonData.getJSONObject("report").isNull("widgets"))
                if (!jsonData.getJSONObject("report").getJSONObject("widgets").isNull("customsos"))
                    AppState.leftOffset = jsonData.getJSONObject("report").getJSONObject("widgets").getInt("customsos");
                else AppState.leftOffset = 0;
            else AppState.leftOffset = 0;
        } else {
            // Without "report", byScene becomes 1 even though the field starts at 0.
            // AppState.prefetchCount, cacheSize and netErrorCount are not reset here and keep
            // their earlier values.
            byPhoto = 1;
            byScene = 1;
            byVisit = 1;
            AppState.totalVisits = 0;
            AppState.visitCount = 0;
            AppState.selectedIndex = 0;
            AppState.sampleSize = 0;
            AppState.leftOffset = 0;
        }

        // принудительно обновлять для всех
        if (!jsonData.isNull("forced_update_store"))
            forcedUpdateStore = jsonData.getInt("forced_update_store");
        // период синхронизации
        if (!jsonData.isNull("sync"))
            if (!jsonData.getJSONObject("sync").isNull("period"))
                syncPeriod = jsonData.getJSONObject("sync").getLong("period");
        // использование типа сцены
        if (!jsonData.isNull("global_use_scene_type"))
            sceneType = jsonData.getInt("global_use_scene_type");
        else sceneType = 1; // значение по-умолчанию
        // логотип
        if (!jsonData.isNull("logo"))
            logo = jsonData.getString("logo");
        else logo = null;
        // количество фотографий в одном визите
        if (!jsonData.isNull("limit")) {
            // A "limit" section must contain "visit". Only a value above 1 is used: it goes to
            // both progressPercent and pendingUploads, and free_size then becomes required. For
            // example, visit 30 with free_size 500 gives 30, 30 and 500, while visit 1 gives 20,
            // 20 and 0.
            if (jsonData.getJSONObject("limit").getInt("visit") > 1) {
                AppState.progressPercent = jsonData.getJSONObject("limit").getInt("visit");
                AppState.pendingUploads = jsonData.getJSONObject("limit").getInt("visit");
                AppState.syncBatch = jsonData.getJSONObject("limit").getInt("free_size");
            } else {
                AppState.pendingUploads = 20;
                AppState.progressPercent = 20;
                AppState.syncBatch = 0;
            }
        } else {
            AppState.pendingUploads = 20;
            AppState.progressPercent = 20;
            AppState.syncBatch = 0;
        }
        // filter - фильтр типа сцены
        if (!jsonData.isNull("scene_type")) {
            // Without scene_type.filter, the filter field keeps its previous value.
            if (!jsonData.getJSONObject("scene_type").isNull("filter"))
                filter = jsonData.getJSONObject("scene_type").getInt("filter");
        }
        // required - обязательная причина LOA
        if (!jsonData.isNull("LOA_reason")) {
            // Without LOA_reason.required, the required field keeps its previous value.
            if (!jsonData.getJSONObject("LOA_reason").isNull("required"))
                required = jsonData.getJSONObject("LOA_reason").getInt("required");
        }

        // сохраним глобальные настройки
        AppState.sessionKey = qualityError;
        // This block runs only if every read above succeeded. The field values reach AppState
        // together, and saveSettingsToPrefs is called after all AppState writes.
        AppState.retryDelay = threshold;
        AppState.channelId = blockVisit;
        AppState.scrollPosition = DeviceUtils.boolToInt(photoSend3G);
        AppState.initialPosition = DeviceUtils.boolToInt(photoSendWifi);
        AppState.dialogStyle = DeviceUtils.boolToInt(reportSend3G);
        AppState.viewMode = DeviceUtils.boolToInt(reportSendWifi);
        AppState.retryAttempt = sceneType;
        // A zero forcedUpdateStore, whether from a fresh parser or from the JSON, leaves the
        // current AppState.photoLimit in place.
        if (forcedUpdateStore != 0)
            AppState.photoLimit = forcedUpdateStore;
        AppState.bottomOffset = byPhoto;
        AppState.colorIndex = byScene;
        AppState.hitCount = byVisit;
        AppState.lastPhotoMillis = syncPeriod;
        AppState.errorCount = filter;
        AppState.serverHost = logo;
        AppState.batchSize = required;
        RealmQueries.saveSettingsToPrefs(appContext);

        return true;

    }

    /**
     * Runs the same steps as applyConfig with two differences. It resets totalVisits and
     * visitCount to 0 when their keys are absent. It also publishes the resolution as
     * AppState.maxPhotoWidth and maxPhotoHeight.
     */
    public boolean applyConfigWithResolution(JSONObject settingsData, Context appContext) throws JSONException {

        if (!settingsData.isNull("resolution")) {
            height = settingsData.getJSONObject("resolution").getJSONObject("default").getInt("width");
            width = settingsData.getJSONObject("resolution").getJSONObject("default").getInt("height");
            // Same rule as above: "compression" must exist even though its value is discarded.
            settingsData.getJSONObject("resolution").getJSONObject("default").getInt("compression");
        } else {
            height = 3500;
            width = 3500;
        }

        if (!settingsData.isNull("internet")) {
            photoSend3G = settingsData.getJSONObject("internet").getJSONObject("mobile").getBoolean("photo-send");;
            reportSend3G = settingsData.getJSONObject("internet").getJSONObject("mobile").getBoolean("report");
            photoSendWifi = settingsData.getJSONObject("internet").getJSONObject("wifi").getBoolean("photo-send");
            reportSendWifi = settingsData.getJSONObject("internet").getJSONObject("wifi").getBoolean("report");
        } else {
            photoSend3G = true;
            reportSend3G = photoSendWifi = reportSendWifi = true;
        }

        // As in applyConfig, a missing "photo" object throws here before any AppState write in
        // this method.
        if (!settingsData.getJSONObject("photo").isNull("geolocation_error")) {
            qualityError = settingsData.getJSONObject("photo").getString("is_quality_error");
            threshold = 500;
            // значение по-умолчанию
            JSONObject json3 = settingsData.getJSONObject("photo").getJSONObject("geolocation_error");
            if (!json3.isNull("thershold"))
                threshold = json3.getInt("thershold");
            blockVisit = "none";
            // значение по-умолчанию
            if (!json3.isNull("block_visit"))
                blockVisit = json3.getString("block_visit");
        } else {
            // значение по-умолчанию
            qualityError = "access";
            threshold = 500;
            blockVisit = "none";
        }

        if (!settingsData.isNull("report")) {
            if (!settingsData.getJSONObject("report").isNull("by-photo"))
                byPhoto = settingsData.getJSONObject("report").getInt("by-photo");
            if (!settingsData.getJSONObject("report").isNull("by-scene"))
                byScene = settingsData.getJSONObject("report").getInt("by-scene");
            if (!settingsData.getJSONObject("report").isNull("by-visit"))
                byVisit = settingsData.getJSONObject("report").getInt("by-visit");
            // These two keys fall back to 0 here, unlike in applyConfig.
            if (!settingsData.getJSONObject("report").isNull("show_availability"))
                AppState.totalVisits = settingsData.getJSONObject("report").getInt("show_availability");
            else AppState.totalVisits = 0;
            if (!settingsData.getJSONObject("report").isNull("min_number_fact_faces"))
                AppState.visitCount = settingsData.getJSONObject("report").getInt("min_number_fact_faces");
            else AppState.visitCount = 0;
            if (!settingsData.getJSONObject("report").isNull("plan_by_category"))
                AppState.selectedIndex = settingsData.getJSONObject("report").getInt("plan_by_category");
            else AppState.selectedIndex = 0;
            if (!settingsData.getJSONObject("report").isNull("availability_column"))
                AppState.prefetchCount = settingsData.getJSONObject("report").getInt("availability_column");
            else AppState.prefetchCount = 0;
            if (!settingsData.getJSONObject("report").isNull("show_categories"))
                AppState.cacheSize = settingsData.getJSONObject("report").getInt("show_categories");
            else AppState.cacheSize = 0;
            if (!settingsData.getJSONObject("report").isNull("assortment_corrects"))
                AppState.netErrorCount = settingsData.getJSONObject("report").getInt("assortment_corrects");
            else AppState.netErrorCount = 0;
            if (!settingsData.getJSONObject("report").isNull("global_facing_calc_width"))
                AppState.sampleSize = settingsData.getJSONObject("report").getInt("global_facing_calc_width");
            else AppState.sampleSize = 0;
            if (!settingsData.getJSONObject("report").isNull("widgets"))
                if (!settingsData.getJSONObject("report").getJSONObject("widgets").isNull("customsos"))
                    AppState.leftOffset = settingsData.getJSONObject("report").getJSONObject("widgets").getInt("customsos");
                else AppState.leftOffset = 0;
            else AppState.leftOffset = 0;
        } else {
            // Same fallback as applyConfig: byScene becomes 1, and prefetchCount, cacheSize and
            // netErrorCount keep their earlier values.
            byPhoto = 1;
            byScene = 1;
            byVisit = 1;
            AppState.totalVisits = 0;
            AppState.visitCount = 0;
            AppState.selectedIndex = 0;
            AppState.sampleSize = 0;
            AppState.leftOffset = 0;
        }

        // принудительно обновлять для всех
        if (!settingsData.isNull("forced_update_store"))
            forcedUpdateStore = settingsData.getInt("forced_update_store");
        // период синхронизации
        if (!settingsData.isNull("sync"))
            if (!settingsData.getJSONObject("sync").isNull("period"))
                syncPeriod = settingsData.getJSONObject("sync").getLong("period");
        // использование типа сцены
        if (!settingsData.isNull("global_use_scene_type"))
            sceneType = settingsData.getInt("global_use_scene_type");
        else sceneType = 1; // значение по-умолчанию
        // логотип
        if (!settingsData.isNull("logo"))
            logo = settingsData.getString("logo");
        else logo = null;
        // количество фотографий в одном визите
        if (!settingsData.isNull("limit")) {
            // The limit rule matches applyConfig: a visit of 1 or less yields 20, 20 and 0.
            if (settingsData.getJSONObject("limit").getInt("visit") > 1) {
                AppState.progressPercent = settingsData.getJSONObject("limit").getInt("visit");
                AppState.pendingUploads = settingsData.getJSONObject("limit").getInt("visit");
                AppState.syncBatch = settingsData.getJSONObject("limit").getInt("free_size");
            } else {
                AppState.pendingUploads = 20;
                AppState.progressPercent = 20;
                AppState.syncBatch = 0;
            }
        } else {
            AppState.pendingUploads = 20;
            AppState.progressPercent = 20;
            AppState.syncBatch = 0;
        }
        // filter - фильтр типа сцены
        if (!settingsData.isNull("scene_type")) {
            if (!settingsData.getJSONObject("scene_type").isNull("filter"))
                filter = settingsData.getJSONObject("scene_type").getInt("filter");
        }
        // required - обязательная причина LOA
        if (!settingsData.isNull("LOA_reason")) {
            if (!settingsData.getJSONObject("LOA_reason").isNull("required"))
                required = settingsData.getJSONObject("LOA_reason").getInt("required");
        }

        // сохраним глобальные настройки
        AppState.sessionKey = qualityError;
        AppState.retryDelay = threshold;
        AppState.channelId = blockVisit;
        AppState.scrollPosition = DeviceUtils.boolToInt(photoSend3G);
        AppState.initialPosition = DeviceUtils.boolToInt(photoSendWifi);
        AppState.dialogStyle = DeviceUtils.boolToInt(reportSend3G);
        AppState.viewMode = DeviceUtils.boolToInt(reportSendWifi);
        AppState.retryAttempt = sceneType;
        if (forcedUpdateStore != 0)
            AppState.photoLimit = forcedUpdateStore;
        AppState.bottomOffset = byPhoto;
        AppState.colorIndex = byScene;
        AppState.hitCount = byVisit;
        AppState.lastPhotoMillis = syncPeriod;
        AppState.errorCount = filter;
        // Undoes the crosswise fill. For example, resolution.default {"width":1920,"height":1080}
        // sets height=1920 and width=1080, which gives maxPhotoHeight 1080 and maxPhotoWidth 1920.
        // Without "resolution", both are 3500.
        AppState.maxPhotoHeight = width;
        AppState.maxPhotoWidth = height;
        AppState.serverHost = logo;
        AppState.batchSize = required;
        // Called only after every AppState write above, the same as in applyConfig.
        RealmQueries.saveSettingsToPrefs(appContext);

        return true;

    }

}
