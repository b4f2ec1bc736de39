/*
 * Exposes the library's public entry points over a shared local Realm database and a remote API.
 * The constructor stores the context, migrates, compacts and prepares the database, and puts its
 * configuration in the static AppState. init or initAsync logs in, loads server settings and
 * starts background jobs. start and showSummaryReport then open MainActivityIR through intents,
 * while reports, notFound, getLastVisit, assortmentCorrect and loadSamples read or write visit
 * data as JSON. Login, token and database configuration live in AppState, so the constructor must
 * run before any Realm access, and init must leave authToken set before start can launch anything.
 */
package com.eldatia.lib;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

import com.eldatia.lib.download.ApiClient;
import com.eldatia.lib.download.AppFlags;
import com.eldatia.lib.download.AppState;
import com.eldatia.lib.download.NetworkHelper;
import com.eldatia.lib.download.api.StoreSyncManager;
import com.eldatia.lib.util.AppLog;
import com.eldatia.lib.util.JsonParser;
import com.eldatia.lib.util.RealmMigrator;
import com.eldatia.lib.model2.Account;
import com.eldatia.lib.model2.Bookmark;
import com.eldatia.lib.model2.CachedRecord;
import com.eldatia.lib.model2.CatalogItem2;
import com.eldatia.lib.model2.Contact;
import com.eldatia.lib.model2.Event;
import com.eldatia.lib.model2.Expression;
import com.eldatia.lib.model2.Order;
import com.eldatia.lib.model2.Panel;
import com.eldatia.lib.model2.Photo;
import com.eldatia.lib.model2.Product2;
import com.eldatia.lib.model2.RealmQueries;
import com.eldatia.lib.model2.Reminder;
import com.eldatia.lib.model2.Schedule;
import com.eldatia.lib.model2.Session3;
import com.eldatia.lib.model2.ShareShelfVisit;
import com.eldatia.lib.model2.Tag2;
import com.eldatia.lib.model2.Track;
import com.eldatia.lib.model3.DataHolder;
import com.eldatia.lib.nativeClasses.ConstsNative;
import com.eldatia.lib.service.SendReciveJobIR;
import com.eldatia.lib.utils.DeviceUtils;
import com.microsoft.appcenter.AppCenter;
import com.microsoft.appcenter.analytics.Analytics;
import com.microsoft.appcenter.crashes.Crashes;

import io.realm.Realm;
import io.realm.RealmConfiguration;
import io.realm.RealmResults;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Keeps only the Context, the visit parameters, the init listener and the busy flag per instance;
 * login, token, base URL and the Realm configuration sit in static AppState, so every instance
 * sees the same session and database.
 */
public class EldaTia {
    /**
     * Numeric codes written as codeInt next to the Results name in JSON results; IR_RESULT_OK is
     * also the success value 1 hard-coded in fillReport.
     */
    public static final int IR_RESULT_OK = 1;
    private final int IR_RESULT_EMPTY = 2;
    private final int IR_RESULT_NEED_RETAKE = 3;
    private final int IR_RESULT_OFFLINE = 4;
    private final int IR_ERROR = 5;
    private final int IR_ERROR_NO_INET = 6;
    private final int IR_ERROR_TOKEN = 7;
    private final int IR_ERROR_STORE_CATALOG = 8;
    private final int IR_ERROR_CATALOGS = 9;
    private final int IR_ERROR_STORE_ID_INCORRECT = 10;
    private final int IR_ERROR_STORES_EMPTY = 11;
    private final int IR_ERROR_VISIT_ID_INCORRECT = 12;
    public final int IR_ERROR_AUTH = 13;
    private final int IR_ERROR_CRASH = 14;
    private final int IR_NULLED_CONTEXT = 15;
    private final int IR_RESULT_INPROGRESS = 16;
    private final int IR_ERROR_NOVISIT = 17;
    private final int IR_ERROR_NOTRESPONSE = 18;
    private final int IR_ERROR_ASSORTMENT = 19;
    public final int IR_ERROR_INCORRECT_INPUT_PARAMS = 20;
    public final int IR_ERROR_INCORRECT_NAME = 21;
    private String external_visit_id;
    private Context ctx;
    private Realm realm;
    /**
     * Five caller-supplied strings, overwritten as a whole by each setVisitParams call.
     */
    private DataHolder visitParams = new DataHolder();
    /**
     * Receives the outcome of initAsync; it is read after init returns, so a listener registered
     * later than that is not called for that run.
     */
    private InitListener initListener;
    public final String IR_INTENT_NAME_VISIT = "visit";
    public final String IR_INTENT_NAME_REPORT = "report";
    public final String IR_INTENT_NAME_SUMMARY_REPORT = "summaryReport";
    public final String IR_INTENT_NAME_SYNC = "sync";
    public final String BROADCAST_ERROR = "ERROR";
    /**
     * Set while init runs so that a second concurrent or nested call gets ERROR_BUSY; init clears
     * it in its outer finally, and before its single retry.
     */
    private boolean isInInit;

    /**
     * With a null context nothing is set up, so AppState.realmConfig keeps whatever an earlier
     * instance stored, and may still be null; every failure inside is swallowed, so the
     * constructor never throws.
     */
    public EldaTia(Context ctx) {
        if (ctx != null) {
            try {
                AppLog.info("IRLib", "Version lib: 938 db: " + AppFlags.buildNumber);
                this.ctx = ctx;
                // The application context is stored statically so library code can reach a context
                // that outlives this caller.
                LibApplication.appContext = ctx.getApplicationContext();
                try {
                    // Migration failures are caught here on their own so that compaction and the
                    // database set-up below still run.
                    RealmMigrator.migrateFromExternal(this.ctx);
                } catch (Exception e) {
                    Toast.makeText(this.ctx, "Import base error!", 1);
                }
                // Realm can compact a file only while no instance of it is open, so compaction
                // runs before this constructor opens its own realm.
                Realm.compactRealm(RealmQueries.buildRealmConfiguration(this.ctx));
                AppState.realmConfig = RealmQueries.buildRealmConfiguration(this.ctx);
                // One short-lived realm is used for start-up cleanup of open scenes and pending
                // assortment requests, then closed in the finally below even if loading
                // preferences fails.
                Realm realm = RealmQueries.openRealm(AppState.realmConfig);
                RealmQueries.closeOpenScenes(realm);
                RealmQueries.resetAssortmentRequests(ctx, realm, this.ctx);
                try {
                    // Restores the saved settings into AppState; a failure leaves the defaults in
                    // place and is ignored.
                    RealmQueries.loadPreferences(this.ctx);
                } catch (Exception e) {

                } finally {
                    realm.close();
                }

            } catch (Exception e) {

            }
        }
    }

    /**
     * Result of getLastVisit: id, dt_start, dt_end and timestamp stay null when the server omits
     * them, and result carries the outcome code.
     */
    public class IrLastVisit {
        String id;
        String dt_start;
        String dt_end;
        String timestamp;
        Results result;

        @Override
        public String toString() {
            return "IrLastVisit{" +
                    "id='" + id + '\'' +
                    ", dt_start='" + dt_start + '\'' +
                    ", dt_end='" + dt_end + '\'' +
                    ", timestamp='" + timestamp + '\'' +
                    ", result=" + result +
                    '}';
        }
    }

    /**
     * Counts CatalogItem2 rows linking this photo to this product; fillReport writes the count as
     * facing_group, which is 0 when no row matches.
     */
    private long count_facing_group(Realm realm, String photo_id, String product_id) {
        return realm.where(CatalogItem2.class)
                .equalTo("photo_id", photo_id)
                .equalTo("product_id", product_id)
                .findAll()
                .size();
    }

    /**
     * Counts the Order rows for one visit and product; 0 when there are none.
     */
    private int facing_plan(Realm realm, String visit_id, String product_id) {
        return realm.where(Order.class)
                .equalTo("visit_id", visit_id)
                .equalTo("product_id", product_id)
                .findAll()
                .size();
    }

    /**
     * Builds the JSON report of one visit on the caller's Realm; on every path the "result" block
     * holds code, codeInt and message.
     */
    private JSONObject fillReport(Realm realm, Schedule schedule) {
        // Starts as success and is overwritten by whichever check below fails last; the block at
        // the end turns these three values into the "result" object.
        Results code = Results.RESULT_OK;
        JSONObject json_report = new JSONObject();
        JSONObject json_response = new JSONObject();
        int errorCode = 1;
        String errorMsg = "Успешно обработан";// success
        // A missing context is checked before the schedule, so a null context gives NULLED_CONTEXT
        // even when the visit exists.
        if (this.ctx == null) {
            code = Results.NULLED_CONTEXT;
            errorCode = this.IR_NULLED_CONTEXT;
            errorMsg = "Ошибка";
        } else if (schedule == null) {
            code = Results.ERROR_NOVISIT;
            errorCode = this.IR_ERROR_NOVISIT;
            errorMsg = "Визит не найден";
        } else {
            // readName is the internal visit key used by every query below, while readDescription
            // is what goes out as visit_id in the result block.
            String visit_id = schedule.readName();

            int photos_total_count = 0;

            // Candidate photos are the ones not deleted, not held back from sending and already
            // compressed.
            RealmResults<Photo> photosAll = realm.where(Photo.class)
                    .equalTo("visit_id", schedule.readName())
                    .equalTo("is_deleted", 0)
                    .equalTo("is_not_send", 0)
                    .equalTo("is_compressed", 1).findAll();
            // only photos that count towards the report
            for (Photo photo : photosAll) {
                // Kind 0 always counts, kind 1 counts only when marked for the report; e.g. photos
                // of kinds 0, 1 (include 0) and 1 (include 1) give a total of 2.
                if (photo.getPhotoKind() == 0 || (photo.getPhotoKind() == 1 && photo.getIncludeInReport() == 1)) {
                    photos_total_count++;
                }
            }

            // Counts treated photos without the kind filter, so excluded kind-1 photos that are
            // treated also add to this number.
            int photos_sended_count = realm.where(Photo.class).
                    equalTo("visit_id", schedule.readName())
                    .equalTo("is_deleted", 0)
                    .equalTo("is_not_send", 0)
                    .equalTo("is_treated", 1)
                    .equalTo("is_compressed", 1)
                    .findAll().size();

            try {
                json_response.put("visit_id", schedule.readDescription());
                json_response.put("total_photos", photos_total_count);
                json_response.put("sended_photos", photos_sended_count);
            } catch (Exception e) {
                e.printStackTrace();
            }


            // Marks the report as in progress while sent photos lag behind the total or the visit
            // has pending work; e.g. total 2 and sent 1 gives RESULT_INPROGRESS, codeInt 16. An
            // empty photo set or an exception further down still replaces this status.
            if ((photos_sended_count < photos_total_count) || RealmQueries.hasPendingVisitWork(realm, schedule.readName())) {
                code = Results.RESULT_INPROGRESS;
                errorCode = this.IR_RESULT_INPROGRESS;
                errorMsg = "Данные в обработке";
            }

            // The same filter without the kind check; its size decides between building the report
            // and RESULT_EMPTY, and the loop below applies the kind check again.
            RealmResults<Photo> photos = realm.where(Photo.class).equalTo("is_deleted", 0)
                    .equalTo("is_not_send", 0)
                    .equalTo("is_compressed", 1)
                    .equalTo("visit_id", visit_id)
                    .findAll();
            if (photos.size() > 0) {
                try {
                    JSONObject json_photos = new JSONObject();
                    JSONArray json_assortment_achievement = new JSONArray();
                    // The per-photo section is written only when the shared AppState.bottomOffset
                    // flag equals 1; with any other value "photos" is left out entirely.
                    if (AppState.bottomOffset == 1) {

                        for (Photo photo : photos) {
                            if (photo.getPhotoKind() == 0 || (photo.getPhotoKind() == 1 && photo.getIncludeInReport() == 1)) {
                                JSONObject product = new JSONObject();
                                JSONArray json_items = new JSONArray();
                                Results pcode = Results.RESULT_OK;
                                int pcodeData = 1;
                                String pmsg = this.ctx.getString(R.string.apiSuccess);
                                // A photo reports in progress until both the processed and the
                                // result-ready flags are 1; only then are recognition errors
                                // checked, and products are listed only when neither error flag is
                                // set.
                                if ((photo.getIsProcessed() != 1 || photo.getIsResultReady() != 1)) {
                                    pcode = Results.RESULT_INPROGRESS;
                                    pcodeData = this.IR_RESULT_INPROGRESS;
                                    pmsg = "Запрос в обработке";
                                } else {
                                    if (photo.getAssortmentError() == 1 || photo.getRecognitionError() == 1) {
                                        pcode = Results.IR_ERROR_ASSORTMENT;
                                        pcodeData = this.IR_ERROR_ASSORTMENT;
                                        // A stored error message takes priority over the generic
                                        // text.
                                        pmsg = (photo.getErrorMessage() != null) ? photo.getErrorMessage() : "Ошибка получения ассортимента";
                                    } else {
                                        // Each Account row tied to the photo becomes one product
                                        // line; its readToken is the product id used both for the
                                        // facing-group count and for the Order lookup.
                                        RealmResults<Account> products = realm.where(Account.class).equalTo("photo_id", photo.getPhotoId()).findAll();
                                        for (Account i : products) {
                                            long facing_group = count_facing_group(realm, photo.getPhotoId(), i.readToken());
                                            JSONObject product_item = new JSONObject();
                                            product_item.put("external_id", i.readEmail());
                                            product_item.put("facing", i.readLoginCount());
                                            product_item.put("price", i.readBalance());
                                            product_item.put("price_type", i.readRank());
                                            try {
                                                // The width value is kept as a nested object when it
                                                // parses as JSON, otherwise as the raw string.
                                                JSONObject j = JsonParser.parse(i.readAvatarUrl());
                                                product_item.put("width", j);
                                            } catch (JSONException e) {
                                                product_item.put("width", i.readAvatarUrl());
                                            }
                                            product_item.put("category_id", i.readNickname());
                                            // Name and category come from the visit's Order for
                                            // this product; without one, both keys are left out of
                                            // the product line.
                                            Order order = realm.where(Order.class).equalTo("product_id", i.readToken()).equalTo("visit_id", photo.getVisitId()).findFirst();
                                            if (order != null) {
                                                product_item.put("name", order.readBillingAddress());
                                                product_item.put("category_name", order.readCustomerName());
                                            }
                                            product_item.put("facing_group", facing_group);
                                            json_items.put(product_item);
                                        }
                                    }
                                }
                                // Each photo gets its own status block with the same code, codeInt
                                // and message shape as the report's result.
                                JSONObject summary_photo = new JSONObject();
                                summary_photo.put("code", pcode);
                                summary_photo.put("codeInt", pcodeData);
                                summary_photo.put("message", pmsg);
                                product.put("error", summary_photo);
                                product.put("products", json_items);
                                product.put("scene_id", photo.getSceneId());
                                // The scene type label needs two hops, scene_id to Product2 and
                                // then its scene type to Session3; if either row is missing,
                                // scene_type is left out.
                                Product2 p = realm.where(Product2.class).equalTo("scene_id", photo.getSceneId()).findFirst();
                                if (p != null) {
                                    Session3 st = realm.where(Session3.class).equalTo("type_id", p.readSceneType()).findFirst();
                                    if (st != null) {
                                        product.put("scene_type", st.getLabel());
                                    }
                                }
                                // Null URLs and paths are written as empty strings, so both keys
                                // are always present for each listed photo.
                                if (photo.getImageUrl() != null) {
                                    product.put("image_url", photo.getImageUrl());
                                } else {
                                    product.put("image_url", "");
                                }
                                if (photo.getImagePath() != null) {
                                    product.put("image_path", photo.getImagePath());
                                } else {
                                    product.put("image_path", "");
                                }
                                // Photos are keyed by photo id, so a later photo with the same id
                                // would replace the earlier entry.
                                json_photos.put(photo.getPhotoId(), product);
                            }

                        }
                        json_report.put("photos", json_photos);
                    }
                    // Assortment achievement is written only when the shared AppState.hitCount
                    // flag equals 1, with one entry per Order of the visit.
                    if (AppState.hitCount == 1) {
                        for (Order o : realm.where(Order.class).equalTo("visit_id", visit_id).findAll()) {
                            JSONObject json_item = new JSONObject();
                            json_item.put("external_id", o.readStatus());
                            json_item.put("facing_fact", o.readPieces());
                            json_item.put("facing_plan", o.readWeight());
                            json_item.put("facing_real", o.readVersion());
                            json_item.put("id", o.readNote());
                            json_item.put("price", o.readUnits());
                            json_item.put("price_type", o.readSignature());
                            json_item.put("name", o.readBillingAddress());
                            json_item.put("category_name", o.readCustomerName());
                            json_assortment_achievement.put(json_item);
                        }
                        json_report.put("assortment_achievement", json_assortment_achievement);
                    }
                    JSONObject json_share = new JSONObject();

                    // Shelf shares are gathered at three levels: the whole visit, brands and
                    // categories.
                    JSONArray json_by_visit = new JSONArray();
                    JSONArray json_by_brands = new JSONArray();
                    JSONArray json_by_categories = new JSONArray();

                    RealmResults<ShareShelfVisit> visitShareList = realm.where(ShareShelfVisit.class).equalTo("visit_id", visit_id).findAll();
                    for (ShareShelfVisit visitShare : visitShareList) {
                        JSONObject share_visit_item = new JSONObject();
                        share_visit_item.put("value", visitShare.getValue());
                        share_visit_item.put("value_previous", visitShare.getValuePrevious());
                        json_by_visit.put(share_visit_item);
                    }

                    // Categories are sorted by name, so their output order is stable between
                    // calls.
                    RealmResults<Track> trackList = realm.where(Track.class).equalTo("visit_id", visit_id).sort("product_category_name").findAll();
                    for (Track track : trackList) {
                        JSONObject share_category_item = new JSONObject();
                        share_category_item.put("product_category_id", track.getProductCategoryId());
                        share_category_item.put("product_category_name", track.getProductCategoryName());
                        share_category_item.put("value", track.getValue());
                        share_category_item.put("value_previous", track.getValuePrevious());
                        share_category_item.put("facing", track.getFacing());

                        json_by_categories.put(share_category_item);
                    }

                    // Brands are sorted by brand_name and written with their fields under the
                    // report's key names.
                    RealmResults<Contact> contactList = realm.where(Contact.class).equalTo("visit_id", visit_id).sort("brand_name").findAll();
                    for (Contact contact : contactList) {
                        JSONObject share_brand_item = new JSONObject();
                        share_brand_item.put("is_own", contact.getRank());
                        share_brand_item.put("brand_id", contact.getBrandId());
                        share_brand_item.put("brand_name", contact.getAddress());
                        share_brand_item.put("brand_owner_id", contact.getWebsite());
                        share_brand_item.put("product_category_id", contact.getEmail());
                        share_brand_item.put("value", contact.getCount());
                        share_brand_item.put("value_previous", contact.getLevel());
                        share_brand_item.put("facing", contact.getFacing());
                        json_by_brands.put(share_brand_item);
                    }


                    json_share.put("share_shelf_by_visit", json_by_visit);
                    json_share.put("share_shelf_by_brands", json_by_brands);
                    json_share.put("share_shelf_by_categories", json_by_categories);

                    // The share_shelf key appears only when at least one of the three arrays has
                    // entries.
                    if ((json_by_visit.length() > 0) || (json_by_brands.length() > 0) || (json_by_categories.length() > 0))
                        json_report.put("share_shelf", json_share);

                    // Builds a three-level tree: each Expression of the visit, its Reminder
                    // categories matched by expression name, and under each category the Event
                    // brands whose product_category_id equals that category's id.
                    RealmResults<Expression> res = realm.where(Expression.class).equalTo("visit_id", visit_id).findAll();
                    JSONArray customJsonArray = new JSONArray();
                    for (Expression expression : res) {
                        JSONObject expressionJson = new JSONObject();

                        expressionJson.put("expression_name", expression.getExpressionName());
                        expressionJson.put("total_facing", expression.getTotalFacing());
                        expressionJson.put("total_width", expression.getTotalWidth());
                        expressionJson.put("relevant_facing", expression.getRelevantFacing());
                        expressionJson.put("relevant_width", expression.getRelevantWidth());
                        expressionJson.put("total_facing_value", expression.getTotalFacingValue());
                        expressionJson.put("total_width_value", expression.getTotalWidthValue());

                        JSONArray custom_category_json_array = new JSONArray();
                        for (Reminder reminder : realm.where(Reminder.class).equalTo("visit_id", visit_id).and().equalTo("expression_name", expression.getExpressionName()).findAll()) {
                            JSONObject reminderJson = new JSONObject();
                            reminderJson.put("id", reminder.getId());
                            reminderJson.put("name", reminder.getName());
                            reminderJson.put("parent_category", reminder.getParentCategory());
                            reminderJson.put("total_facing", reminder.getTotalFacing());
                            reminderJson.put("total_width", reminder.getTotalWidth());
                            reminderJson.put("relevant_facing", reminder.getRelevantFacing());
                            reminderJson.put("relevant_width", reminder.getRelevantWidth());
                            reminderJson.put("total_facing_value", reminder.getTotalFacingValue());
                            reminderJson.put("total_width_value", reminder.getTotalWidthValue());

                            JSONArray custom_brands_json_array = new JSONArray();
                            for (Event event : realm.where(Event.class).equalTo("visit_id", visit_id).and().equalTo("expression_name", expression.getExpressionName()).and().equalTo("product_category_id", reminder.getId()).findAll()) {
                                JSONObject eventJson = new JSONObject();
                                eventJson.put("id", event.getId());
                                eventJson.put("name", event.getName());
                                eventJson.put("facing", event.getFacing());
                                eventJson.put("width", event.getWidth());
                                eventJson.put("product_category_id", event.getProductCategoryId());
                                eventJson.put("is_relevant", event.getIsRelevant());
                                eventJson.put("facing_value", event.getFacingValue());
                                eventJson.put("width_value", event.getWidthValue());
                                custom_brands_json_array.put(eventJson);
                            }
                            reminderJson.put("brands", custom_brands_json_array);
                            custom_category_json_array.put(reminderJson);
                        }
                        expressionJson.put("categories", custom_category_json_array);
                        customJsonArray.put(expressionJson);
                    }
                    json_report.put("custom", customJsonArray);

                    // Adds the visit's photo statistics before the "result" block is added below.
                    RealmQueries.putVisitStats(realm, json_report, visit_id, null);
                } catch (Exception e) {
                    errorCode = 1;
                    code = Results.RESULT_OK;
                    errorMsg = "Успешно обработан, но не корректно сформирован";
                }
            } else {
                // No candidate photos at all gives RESULT_EMPTY, even when pending work marked the
                // visit as in progress above.
                code = Results.RESULT_EMPTY;
                errorCode = this.IR_RESULT_EMPTY;
                errorMsg = "Нет данных в отчете";
            }
        }
        // The result block is added last on every path; code holds the Results constant, which
        // org.json writes as its name, and codeInt its numeric counterpart.
        try {
            json_response.put("code", code);
            json_response.put("codeInt", errorCode);
            json_response.put("message", errorMsg);
            json_report.put("result", json_response);
        } catch (JSONException e) {
        }
        return json_report;
    }

    /**
     * Returns null until a constructor has stored the Realm configuration; an exception stops the
     * loop and returns the reports collected up to that point.
     */
    public JSONArray reports() {
        if (AppState.realmConfig != null) {

            JSONArray ret = new JSONArray();
            Realm realm = RealmQueries.openRealm(AppState.realmConfig);
            try {
                RealmResults<Schedule> schedules = realm.where(Schedule.class).findAll();
                for (Schedule schedule : schedules) {
                    JSONObject json_report = fillReport(realm, schedule);
                    ret.put(json_report);
                }
            } catch (Exception e) {

            } finally {
                realm.close();
            }
            return ret;
        }
        return null;
    }

    /**
     * The visit is looked up by external_id first and then by id_; when neither matches,
     * fillReport returns an ERROR_NOVISIT result, and an exception leaves an empty object.
     */
    public JSONObject reports(String visit_id) {
        RealmConfiguration conf = AppState.realmConfig;
        if (conf != null) {
            Realm realm = RealmQueries.openRealm(conf);
            JSONObject json = new JSONObject();
            try {
                Schedule schedule = realm.where(Schedule.class).equalTo("external_id", visit_id).findFirst();
                if (schedule == null) {
                    schedule = realm.where(Schedule.class).equalTo("id_", visit_id).findFirst();
                }
                json = fillReport(realm, schedule);
            } catch (Exception e) {

            } finally {
                realm.close();
            }
            return json;
        }
        return null;
    }

    /**
     * The first argument goes through getIdByExternalId and is matched against store_id together
     * with the exact timestamp; no match gives an ERROR_NOVISIT result.
     */
    public JSONObject reports(String visit_id, String timestamp) {
        RealmConfiguration conf = AppState.realmConfig;
        if (conf != null) {
            Realm realm = RealmQueries.openRealm(conf);
            JSONObject json = new JSONObject();
            try {
                long store_id = RealmQueries.getIdByExternalId(realm, visit_id);
                Schedule schedule = realm.where(Schedule.class).equalTo("timestamp", timestamp).equalTo("store_id", store_id).findFirst();
                json = fillReport(realm, schedule);
            } catch (Exception e) {

            } finally {
                realm.close();
            }
            return json;
        }
        return null;
    }

    /**
     * Finds the first Account whose product_id equals the token and returns its readEmail value,
     * the same value fillReport writes as external_id; null when no account matches.
     */
    private String getExternalProductId(Realm realm, String token) {

        Account customer = realm.where(Account.class).equalTo("product_id", token).findFirst();
        if (customer != null) {
            return customer.readEmail();
        }

        return null;
    }

    /**
     * Stores one Panel per entry of "data" and then queues a sync; both "visit_id" and "data" must
     * be present and the visit must resolve to an external code, otherwise ERROR. A null argument
     * throws inside the try and also gives ERROR.
     */
    public Results assortmentCorrect(JSONObject jsonObject) {

        Results code = Results.RESULT_OK;
        String visit_id;

        int c = 0;
        // The realm is closed in the finally block, which also runs on each early return inside
        // the try.
        Realm realm = RealmQueries.openRealm(AppState.realmConfig);
        try {

            if (jsonObject.isNull("visit_id") || jsonObject.isNull("data")) {
                return Results.ERROR;
            }

            visit_id = jsonObject.getString("visit_id");
            JSONArray data = jsonObject.getJSONArray("data");
            String external_visit_id = RealmQueries.getExternalVisitCode(realm, visit_id);
            if (external_visit_id == null)
                return Results.ERROR;
            // Every entry is committed in its own transaction, so when entry 3 fails to parse,
            // entries 1 and 2 stay saved and the method returns ERROR.
            for (int i = 0; i < data.length(); i++) {
                JSONObject j = data.getJSONObject(i);

                RealmQueries.beginTransactionIfNeeded(realm);
                Panel p = realm.createObject(Panel.class);
                p.setTitle(external_visit_id);


                if (!j.isNull("externalid")) {
                    p.setDescription(j.getString("externalid"));
                } else {
                    p.setDescription(null);
                }

                // For {"values":{"facing":4}} width becomes 4 and height and depth become -1; when
                // "values" is absent, none of the three setters is called.
                if (!j.isNull("values")) {
                    JSONObject val = j.getJSONObject("values");
                    if (!val.isNull("facing")) {
                        p.setWidth(val.getInt("facing"));
                    } else {
                        p.setWidth(-1);
                    }
                    if (!val.isNull("price")) {
                        p.setHeight(val.getInt("price"));
                    } else {
                        p.setHeight(-1);
                    }
                    if (!val.isNull("promo")) {
                        p.setDepth(val.getInt("promo"));
                    } else {
                        p.setDepth(-1);
                    }

                }

                // The reason's id and name become subtitle and footer, with null for either key
                // that is missing.
                if (!j.isNull("reason")) {
                    JSONObject reason = j.getJSONObject("reason");

                    if (!reason.isNull("id")) {
                        p.setSubtitle(reason.getString("id"));
                    } else {
                        p.setSubtitle(null);
                    }
                    if (!reason.isNull("name")) {
                        p.setFooter(reason.getString("name"));
                    } else {
                        p.setFooter(null);
                    }

                }
                realm.commitTransaction();
                c++;

            }

            // RESULT_OK here means only that the sync was asked for with a network present,
            // whatever syncData returns; without a network the rows stay stored and RESULT_OFFLINE
            // is returned.
            if (c > 0) {
                if (new NetworkHelper(ctx).hasNetworkConnection()) {
                    syncData();
                    code = Results.RESULT_OK;
                } else code = Results.RESULT_OFFLINE;
                return code;
            }
            // An empty "data" array stores nothing and returns RESULT_EMPTY.
            return Results.RESULT_EMPTY;
        } catch (Exception e) {
            code = Results.ERROR;
            return code;
        } finally {
            realm.close();
        }
    }

    public void registerOnInitEventListener(InitListener listener) {
        this.initListener = listener;
    }

    /**
     * Runs init on a new thread and hands the outcome to the registered listener on that same
     * thread, not on the caller's thread.
     */
    public void initAsync(String url, String sid, String aid, String storageBase64Encoded, boolean isShowLog) {
        new Thread(() -> initAndNotify(url, sid, aid, storageBase64Encoded, isShowLog)).start();
    }

    private void initAndNotify(String url, String sid, String aid, String storageBase64Encoded, boolean isShowLog) {
        Results code = init(url, sid, aid, storageBase64Encoded, isShowLog);
        if (initListener != null) {
            initListener.onResult(code);
        }
    }

    public void initAsync(String sid, String aid, String storageBase64Encoded) {
        initAsync(null, sid, aid, storageBase64Encoded, false);
    }

    /**
     * Takes the URL third and maps it to init's first parameter, with logging off.
     */
    public void initAsync(String sid, String aid, String url, String storageBase64Encoded) {
        initAsync(url, sid, aid, storageBase64Encoded, false);
    }

    /**
     * Uses an empty storage string, which init stores in AppState.imagePath unchanged.
     */
    public void initAsync(String sid, String aid) {
        initAsync(null, sid, aid, "", false);
    }

    /**
     * Calls init with a null URL, an empty storage string and logging off.
     */
    public Results init(String sid, String aid) {
        return init(null, sid, aid, "", false);
    }

    public Results init(String sid, String aid, String url) {
        return init(null, sid, aid, url, false);
    }

    /**
     * Reorders the arguments into init's full form with isShowLog false.
     */
    public Results init(String sid, String aid, String url, String storageBase64Encoded) {
        return init(url, sid, aid, storageBase64Encoded, false);
    }

    /**
     * Logs in when no token is stored, then with a network refreshes settings, scene types and
     * miss reasons, and starts background jobs only when the result is RESULT_OK. Returns
     * ERROR_BUSY while another call runs and NULLED_CONTEXT without a context.
     */
    public Results init(String url, String sid, String aid, String storageBase64Encoded, boolean isShowLog) {
        if (isInInit)
            return Results.ERROR_BUSY;
        if (this.ctx == null) {

            return Results.NULLED_CONTEXT;
        }
        try {
            isInInit = true;
            // The storage argument is kept as given in AppState.imagePath, and null becomes an
            // empty string.
            if (storageBase64Encoded != null) {
                AppState.imagePath = storageBase64Encoded;
            } else {
                AppState.imagePath = "";
            }
            Results code = Results.RESULT_OK;

            Realm realm = RealmQueries.openRealm(AppState.realmConfig);

            try {
                // Any null credential, or a sid or aid that differs from the saved login, wipes
                // the local data before logging in; e.g. saved login "a" with sid "b" clears
                // everything, and the token is reset with it.
                if (AppState.login == null || sid == null || AppState.password == null || aid == null || (!AppState.login.equals(sid)) || (!AppState.password.equals(aid))) {
                    DeviceUtils.clearAllData(ctx);
                }


                // A login round trip happens only when no token is stored, and it needs a network;
                // the early return still closes the realm and clears the busy flag in the finally
                // blocks.
                if (AppState.authToken == null) {
                    if (!new NetworkHelper(ctx).hasNetworkConnection()) {
                        return Results.ERROR_NO_INET;
                    }
                    String authorize_result = new ApiClient(ctx).loginAndLoadServices(sid, aid, realm);
                    if (authorize_result != null) {
                        // An empty URL is turned into null before it is passed to authenticate.
                        if (url != null && url.equals("")) {
                            url = null;
                        }
                        // The login reply must be "ok" in any letter case; any other reply, or
                        // none, ends as ERROR_AUTH.
                        if (authorize_result.equalsIgnoreCase("ok")) {
                            Bookmark bookmark = realm.where(Bookmark.class).findFirst();
                            if (bookmark != null) {
                                // The first Bookmark's subtitle becomes the API base URL, and the
                                // Retrofit client is reset so that later calls use it.
                                AppState.baseUrl = bookmark.getSubtitle();
                                new StoreSyncManager(ctx).resetRetrofit();
                                new ApiClient(ctx).authenticate(realm, sid, aid ,url);
                                if (!new ApiClient(ctx).authenticate(realm, sid, aid, url)) {
                                    // A failed authentication clears the token and the timing and
                                    // limit fields and saves them, so the next init starts a fresh
                                    // login.
                                    AppState.isTracking = false;
                                    AppState.authToken = null;
                                    AppState.lastLoginMillis = 0;
                                    AppState.expiryMillis = 0;
                                    AppState.photoLimit = 0;
                                    RealmQueries.saveSettingsToPrefs(ctx);
                                    code = Results.ERROR_AUTH;
                                }
                            } else {
                                code = Results.ERROR_AUTH;
                            }
                        } else {
                            code = Results.ERROR_AUTH;
                        }
                    } else {
                        code = Results.ERROR_AUTH;
                    }
                }

                // Reached both with a token kept from an earlier session and with one just
                // obtained above.
                if (AppState.authToken != null) {
                    if (new NetworkHelper(ctx).hasNetworkConnection()) {
                        // Credentials are saved before the settings requests, so the check on the
                        // next init compares against these values; the URL is stored as apiKey.
                        AppState.login = sid;
                        AppState.password = aid;
                        AppState.apiKey = url;
                        RealmQueries.saveSettingsToPrefs(ctx);
                        boolean success = new ApiClient(ctx).requestSettings(realm, 0);
                        if (success) {
                            // Scene types are fetched only when AppState.retryAttempt equals 1,
                            // and only after settings succeeded; miss reasons are fetched whenever
                            // everything before them succeeded.
                            if (AppState.retryAttempt == 1) {
                                if (!new ApiClient(ctx).requestSceneTypes(realm))
                                    success = false;
                            }
                        }

                        if (success) {
                            if (!new ApiClient(ctx).requestMissReasons(realm))
                                success = false;
                        }


                        if (!success) {
                            AppState.authToken = null;
                            AppState.lastSyncLabel = null;
                            AppState.lastLoginMillis = 0;
                            AppState.expiryMillis = 0;
                            AppState.photoLimit = 0;
                            AppState.lastPingMillis = 0;
                            RealmQueries.saveSettingsToPrefs(ctx);
                            code = Results.ERROR_AUTH;
                            // On failure, retries once with isShowLog set to true; the busy flag
                            // is cleared first so that the nested call gets past its check.
                            if (!isShowLog) {
                                isInInit = false;
                                // The nested call's result replaces this one's, and its own
                                // finally also clears the busy flag.
                                code = init(url, sid, aid, storageBase64Encoded, true);
                            }
                        } else {
                            // isTracking marks a session that loaded its settings at least once;
                            // it lets a later offline init keep RESULT_OK.
                            AppState.isTracking = true;
                            RealmQueries.saveSettingsToPrefs(ctx);
                        }
                    } else {
                        // Offline with a token: a session that tracked before keeps its current
                        // code, otherwise ERROR_NO_INET.
                        if (!AppState.isTracking) code = Results.ERROR_NO_INET;
                    }
                } else {
                    code = Results.ERROR_AUTH;
                }
            } catch (Exception e) {
                // An unexpected exception gives ERROR; the realm is still closed and the busy flag
                // is still cleared.
                code = Results.ERROR;
            } finally {
                realm.close();
            }

            // The first realm is already closed, so a fresh one is opened to reset cropped photos
            // whenever a token survived, whatever the code is.
            if (AppState.authToken != null) {
                try {
                    realm = RealmQueries.openRealm(AppState.realmConfig);
                    RealmQueries.resetCroppedPhotos(realm);
                } catch (Exception e) {

                } finally {
                    realm.close();
                }
            }


            // Background jobs start only on full success, so ERROR_NO_INET or ERROR_AUTH leaves
            // them unscheduled.
            if (code == Results.RESULT_OK) {
                DeviceUtils.startBackgroundJobs(ctx);
            }
            return code;

        } catch (Exception e) {

            return Results.ERROR;
        } finally {
            isInInit = false;
        }

    }


    /**
     * Returns an object with "not_found", holding the summaries of the visit's Tag2 rows, and
     * "result", holding code, codeInt and message. An unknown visit gives ERROR_NOVISIT, and no
     * rows give RESULT_EMPTY.
     */
    public JSONObject notFound(String external_id) {

        Results code = Results.RESULT_OK;
        JSONObject json_result = new JSONObject();
        JSONObject json_status = new JSONObject();
        JSONArray json_data = new JSONArray();
        int errorCode = this.IR_RESULT_OK;
        String errorMsg = "Успешно обработан";
        if (this.ctx == null) {
            code = Results.NULLED_CONTEXT;
            errorCode = this.IR_NULLED_CONTEXT;
            errorMsg = "Ошибка";
        } else {

            Realm realm = RealmQueries.openRealm(AppState.realmConfig);
            try {
                String visit_id = RealmQueries.getExternalVisitCode(realm, external_id);
                if (visit_id == null) {
                    code = Results.ERROR_NOVISIT;
                    errorCode = this.IR_ERROR_NOVISIT;
                    errorMsg = "Визит не найден";
                } else {
                    RealmResults<Tag2> tp = realm.where(Tag2.class).equalTo("visit_id", visit_id).findAll();
                    if (tp.size() > 0) {
                        for (Tag2 t : tp) {
                            json_data.put(t.getSummary());
                        }
                        code = Results.RESULT_OK;
                        errorCode = this.IR_RESULT_OK;
                        errorMsg = "Успешно обработан";
                    } else {

                        code = Results.RESULT_EMPTY;
                        errorCode = this.IR_RESULT_EMPTY;
                        errorMsg = "Нет данных";
                    }

                }
            } catch (Exception e) {
                // An exception still reports success, with whatever summaries were collected
                // before it.
                code = Results.RESULT_OK;
                errorCode = this.IR_RESULT_OK;
                errorMsg = "Успешно обработан";
            } finally {
                realm.close();
            }
        }
        try {
            json_status.put("code", code);
            json_status.put("codeInt", errorCode);
            json_status.put("message", errorMsg);

            json_result.put("not_found", json_data);
            json_result.put("result", json_status);
        } catch (JSONException e) {
        }
        return json_result;
    }

    /**
     * The shorter start overloads pass isShowLog false, a null skipTask and -1 for the scene
     * group.
     */
    public Results start(String storeId, String visitId) {
        return this.start(storeId, visitId, false, null, -1);
    }

    public Results start(String storeId, String visitId, String skipTask) {
        return this.start(storeId, visitId, false, skipTask, -1);
    }

    public Results start(String storeId, String visitId, String skipTask, int srcSceneGroup) {
        return this.start(storeId, visitId, false, skipTask, srcSceneGroup);
    }

    /**
     * Refuses with ERROR_BUSY while MainActivityIR is alive, and reloads saved preferences so that
     * the token check sees the stored session.
     */
    public Results start(String storeId, String visitId, boolean isShowLog, String skipTask, int srcSceneGroup) {

        if (MainActivityIR.isAlive)
            return Results.ERROR_BUSY;

        if (ctx == null)
            return Results.NULLED_CONTEXT;
        try {
            RealmQueries.loadPreferences(ctx);
            Results code = Results.RESULT_OK;
            Realm realm = RealmQueries.openRealm(AppState.realmConfig);
            try {
                // Checks run in a fixed order, token first, then store id, then visit id, so an
                // empty store id with no token reports ERROR_TOKEN.
                if (AppState.authToken != null) {
                    if (storeId == null || storeId.length() <= 0) {
                        code = Results.ERROR_STORE_ID_INCORRECT;
                    } else {
                        if (visitId == null || visitId.length() <= 0) {
                            code = Results.ERROR_VISIT_ID_INCORRECT;
                        } else {
                            // After the launch the code stays RESULT_OK; an exception at this
                            // point is swallowed, and the code it returns is whatever was set
                            // before it.
                            startMainIR(storeId, null, visitId, isShowLog, skipTask, srcSceneGroup);
                        }
                    }
                } else {
                    code = Results.ERROR_TOKEN;
                }
            } catch (Exception e) {

            } finally {
                realm.close();
            }
            return code;
        } catch (Exception e) {
            return Results.ERROR;
        }
    }

    /**
     * Passes the external ids and options to MainActivityIR as extras; the camera mode is 137
     * without currentViewVisitId and 138 with it, and the only caller in this class passes null,
     * so start always uses 137.
     */
    private void startMainIR(String storeId, String currentViewVisitId, String visitId, boolean isShowLog, String skipTask, int srcSceneGroup) {
        Intent intent = new Intent(ctx, MainActivityIR.class);
        intent.putExtra("isShowLog", isShowLog);
        intent.putExtra("externalStoreId", storeId);
        intent.putExtra("externalVisitId", visitId);
        intent.putExtra("externalSessionId", skipTask);
        intent.putExtra("externalSceneGroup", srcSceneGroup);
        int mode = 137;
        if (currentViewVisitId != null) {
            intent.putExtra("currentViewVisitId", currentViewVisitId);
            mode = 138;
        }
        intent.putExtra("cameraMode", mode);
        intent.setAction(Intent.ACTION_VIEW);
        // FLAG_ACTIVITY_NEW_TASK is required when the stored context is not an Activity, such as
        // the application context.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        ctx.startActivity(intent);
    }


    /**
     * Unlike reports(visit_id), the visit is looked up only by external_id, with no id_ fallback;
     * an empty id gives ERROR_VISIT_ID_INCORRECT and an unknown one gives ERROR_NOVISIT.
     */
    public Results showSummaryReport(String visit_id) {
        if (ctx == null)
            return Results.NULLED_CONTEXT;

        Results code = Results.RESULT_OK;
        if (visit_id == null || visit_id.length() <= 0) {
            code = Results.ERROR_VISIT_ID_INCORRECT;
        } else {
            Realm realm = RealmQueries.openRealm(AppState.realmConfig);
            try {
                Schedule visit = realm.where(Schedule.class).equalTo("external_id", visit_id).findFirst();
                if (visit == null) {
                    code = Results.ERROR_NOVISIT;
                } else {
                    // The stored visit supplies the store id from its organizer, the external
                    // visit id from its description and the current view id from its name,
                    // together with camera mode 218.
                    Intent intent = new Intent(ctx, MainActivityIR.class);
                    String storeId = visit.readOrganizer();
                    intent.putExtra("externalStoreId", storeId);
                    intent.putExtra("externalVisitId", visit.readDescription());
                    intent.putExtra("currentViewVisitId", visit.readName());
                    intent.putExtra("cameraMode", 218);
                    intent.setAction(Intent.ACTION_VIEW);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    ctx.startActivity(intent);
                }
            } catch (Exception e) {

            } finally {
                realm.close();
            }
        }
        return code;
    }

    public Context getContext() {
        return ctx;
    }

    /**
     * Asks the server for the last visit of a store; RESULT_OK is returned even when the reply has
     * no visit, in which case every field stays null. An empty id, a missing token, no network or
     * a failed request set the matching error in result.
     */
    public IrLastVisit getLastVisit(String external_store_id) {
        IrLastVisit result = new IrLastVisit();
        result.result = Results.RESULT_OK;


        Results code;
        if (external_store_id == null || external_store_id.length() <= 0) {
            code = Results.ERROR_STORE_ID_INCORRECT;
        } else {
            Realm realm;
            if (AppState.authToken != null && AppState.authToken.length() > 0) {
                if (new NetworkHelper(ctx).hasNetworkConnection()) {
                    // The request id is a shared counter raised before each call, and the payload
                    // is built from id, method and params.
                    AppState.lastAction++;
                    JSONObject payload = new JSONObject();
                    JSONObject params = new JSONObject();

                    try {
                        params.put("external_store_id", external_store_id);
                        params.put("token", AppState.authToken);
                        payload.put("id", AppState.lastAction);
                        payload.put("method", "getLastVisit");
                        payload.put("params", params);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    realm = RealmQueries.openRealm(AppState.realmConfig);
                    JSONObject resultJson = new ApiClient(ctx).sendRequestWithRetry(realm, payload.toString(), null);
                    realm.close();
                    // A reply without "result" counts as ERROR, the same as no reply.
                    if (resultJson != null && !resultJson.isNull("result")) {
                        try {
                            if (!resultJson.getJSONObject("result").isNull("visit")) {
                                JSONObject data = resultJson.getJSONObject("result").getJSONObject("visit");
                                if (!data.isNull("id")) result.id = data.getString("id");
                                if (!data.isNull("dt_start"))
                                    result.dt_start = data.getString("dt_start");
                                if (!data.isNull("dt_end")) result.dt_end = data.getString("dt_end");
                                if (!data.isNull("timestamp"))
                                    result.timestamp = data.getString("timestamp");
                            }
                            return result;
                        } catch (Exception e) {
                            code = Results.ERROR;
                        }
                    } else {
                        code = Results.ERROR;
                    }
                } else {
                    code = Results.ERROR_NO_INET;
                }
            } else {
                code = Results.ERROR_TOKEN;
            }


        }
        result.result = code;
        return result;
    }

    public Results syncData(String externalId) {
        Results code = Results.RESULT_OK;
        return code;
    }

    /**
     * RESULT_OK means only that a sync job was enqueued, not that data was sent; without a network
     * nothing is queued, and an enqueue failure is also reported as ERROR_NO_INET.
     */
    public Results syncData() {
        Results code = Results.RESULT_OK;

        if (!new NetworkHelper(ctx).hasNetworkConnection()) {
            return Results.ERROR_NO_INET;
        }

        try {

            SendReciveJobIR.enqueueSync(ctx);
        } catch (Exception e) {

            code = Results.ERROR_NO_INET;
        }
        return code;
    }

    /**
     * Reports the same library and database numbers that the constructor logs.
     */
    public String getVersion() {

        return "Lib: 938 DB: " + AppFlags.buildNumber;
    }

    public void setVisitParams(String str1, String str2, String str3, String str4, String str5) {
        this.visitParams.firstValue = str1;
        this.visitParams.secondValue = str2;
        this.visitParams.thirdValue = str3;
        this.visitParams.fourthValue = str4;
        this.visitParams.fifthValue = str5;
    }

    /**
     * Returns the held DataHolder itself, not a copy, so changes the caller makes to it show up in
     * later calls.
     */
    public DataHolder getVisitParams() {
        return this.visitParams;
    }

    /**
     * Both accessors delegate the development-environment flag to ConstsNative.
     */
    public Boolean getDevEnv() {
        return ConstsNative.getDevMode();
    }

    public void setDevEnv(Boolean enabled) {
        ConstsNative.setDevMode(enabled);
    }

    /**
     * Fetches thumbnails changed since AppState.startTimeMillis and replaces the whole
     * CachedRecord cache with them; no reply or no "result" gives ERROR, and no or empty thumbs
     * give RESULT_EMPTY with the old cache left in place.
     */
    public Results loadSamples() {
        if (this.ctx == null) {
            return Results.NULLED_CONTEXT;
        }
        Results code = Results.RESULT_OK;
        Realm realm = RealmQueries.openRealm(AppState.realmConfig);
        try {
            if (realm != null) {

                AppState.lastAction++;
                JSONObject payload = new JSONObject();
                JSONObject params = new JSONObject();
                try {
                    params.put("user",  AppState.login);
                    params.put("date", AppState.startTimeMillis);
                    params.put("token", AppState.authToken);
                    payload.put("id", AppState.lastAction);
                    payload.put("method", "getThumbs");
                    payload.put("params", params);
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                JSONObject json = new ApiClient(ctx).sendRequestWithRetry(realm, payload.toString(), null);
                if (json != null) {
                    try {
                        if(!json.isNull("result")) {
                            if(!json.getJSONObject("result").isNull("thumbs")){
                                JSONArray thumbs = json.getJSONObject("result").getJSONArray("thumbs");
                                try {
                                    // The server's time_updated becomes the start point of the
                                    // next request, and when it is missing the start point falls
                                    // back to 0 so that the next call asks for everything.
                                    AppState.startTimeMillis = json.getJSONObject("result").getLong("time_updated");
                                } catch (Exception e) {
                                    AppState.startTimeMillis = 0;
                                }
                                // The old cache is deleted and committed before the new rows are
                                // created, so an entry without product_id or url ends with ERROR
                                // after the old records are already gone.
                                if (thumbs.length() > 0) {
                                    RealmQueries.beginTransactionIfNeeded(realm);
                                    RealmResults<CachedRecord> records = realm.where(CachedRecord.class).findAll();
                                    records.deleteAllFromRealm();
                                    realm.commitTransaction();
                                    RealmQueries.beginTransactionIfNeeded(realm);
                                    for (int i = 0; i < thumbs.length(); i++) {
                                        // product_id is used as the primary key, so a product id
                                        // repeated in the list makes Realm throw and is reported
                                        // as ERROR.
                                        CachedRecord cachedRecord = realm.createObject(CachedRecord.class, thumbs.getJSONObject(i).getString("product_id"));
                                        cachedRecord.setDisplayName(thumbs.getJSONObject(i).getString("url"));
                                    }
                                    realm.commitTransaction();
                                    RealmQueries.saveSettingsToPrefs(ctx);
                                } else {
                                    code =Results.RESULT_EMPTY;
                                }
                            } else {
                                code = Results.RESULT_EMPTY;
                            }
                            // Clears the shared running flag whenever the reply had a result,
                            // including the empty cases.
                            AppState.isRunning = false;
                        } else {
                            code = Results.ERROR;
                        }
                    } catch (Exception e) {
                        code = Results.ERROR;
                    }
                } else {
                    code = Results.ERROR;
                }
                // Closed here on the normal path; the finally block checks isClosed so it does not
                // close the realm twice.
                if (!realm.isClosed()) realm.close();
            } else {
                code = Results.ERROR;
            }
        } catch (Exception e) {

        } finally {
            if (!realm.isClosed()) realm.close();
        }

        return code;
    }

    /**
     * Starts App Center with the Analytics and Crashes services for the given application.
     */
    public void initAnalytics(Application application){
        AppCenter.start(application, "APP_CENTER_APP_SECRET",
                Analytics.class, Crashes.class);
    }

    /**
     * Callback for initAsync; onResult runs on the worker thread started there, so UI work must be
     * moved to the main thread.
     */
    public interface InitListener {
        void onResult(Results result);
    }

    /**
     * Outcomes returned by public methods and written as "code" in JSON results. ordinal()+1
     * matches the int constants only up to ERROR_AUTH (ordinal 12, code 13); after that they
     * diverge, e.g. fillReport pairs RESULT_INPROGRESS with 16 while its ordinal is 13, so never
     * derive codeInt from ordinal().
     */
    public enum Results {
        RESULT_OK,
        RESULT_EMPTY,
        RESULT_NEED_RETAKE,
        RESULT_OFFLINE,
        ERROR,
        ERROR_NO_INET,
        ERROR_TOKEN,
        ERROR_STORE_CATALOG,
        ERROR_CATALOGS,
        ERROR_STORE_ID_INCORRECT,
        ERROR_STORES_EMPTY,
        ERROR_VISIT_ID_INCORRECT,
        ERROR_AUTH,
        RESULT_INPROGRESS,
        RESULT_INPROGRESS_OFFLINE,
        ERROR_NOVISIT,
        ERROR_NOTRESPONSE,
        NULLED_CONTEXT,
        IR_ERROR_ASSORTMENT,
        ERROR_INCORRECT_INPUT_PARAMS,
        ERROR_INCORRECT_METHOD,
        ERROR_EXCEPTION_IN_ACTIVITY_RESULT,
        ERROR_BUSY,
    }
}
