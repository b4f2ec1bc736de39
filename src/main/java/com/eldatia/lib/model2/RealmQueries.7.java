package com.eldatia.lib.model2;

import android.content.Context;
import android.content.SharedPreferences;
import com.eldatia.lib.download.AppState;
import com.eldatia.lib.utils.DeviceUtils;
import com.eldatia.lib.utils.Store;
import io.realm.Realm;
import io.realm.RealmConfiguration;
import io.realm.RealmQuery;
import io.realm.RealmResults;

import java.io.File;
import java.util.ArrayList;
import java.util.Locale;

// Realm helpers: cleanup of old visits and their records, photo and scene flags, and saving settings.
public class RealmQueries {
    // <editor-folder desc="Constants">
    private static final String PREFS_NAME = "EldaTiaMainPrefs";
    // </editor-folder>

    private static boolean initialized = false;

    // <editor-folder desc="Photos">
    public static void trimOldVisits(Realm realm) {
        // Sorted by datetime ascending, so index 0 is the oldest visit and is the one trimmed.
        RealmResults<Schedule> visits = realm.where(Schedule.class).sort("datetime").findAll(); // trim visits

        // An empty schedule leaves nothing to trim.
        if (visits.size() > 0) {
            String visitId = visits.get(0).readName();

            getVisitAddress(realm, visitId);

            // The photo files are removed when the visit count is over either stored limit, but
            // the other tables are only cleared when it is over the progressPercent limit below.
            if (visits.size() > AppState.pendingUploads || visits.size() > AppState.progressPercent) {

                RealmResults<Photo> photoResults = realm.where(Photo.class).equalTo("visit_id", visitId).findAll();
                for (Photo photo : photoResults) {
                    File photoFile = new File(photo.getPath());
                    if (photoFile.exists()) {
                        photoFile.delete();
                    }

                    // The thumbnail sits next to the full image under the same name with "-thumb"
                    // before ".jpeg"; a path without ".jpeg" maps to itself and that file is tried
                    // twice.
                    photoFile = new File(photo.getPath().replace(".jpeg", "-thumb.jpeg"));
                    if (photoFile.exists()) {
                        photoFile.delete();
                    }

                    // Each photo is flagged in its own transaction, so if this stops partway the
                    // earlier photos stay flagged even though some files are already gone.
                    beginTransactionIfNeeded(realm);

                    // The row is kept and only flagged as deleted, so queries filtering on
                    // is_deleted = 0 skip it.
                    photo.setDeleted(1);

                    realm.commitTransaction();
                }
            }

            // Only past this limit are the visit's records removed from the other tables; over
            // pendingUploads alone, only its photos are dropped.
            if (visits.size() > AppState.progressPercent) {

                // remove the visit's records from the other tables
                clearVisitAlerts(realm, visitId);

                clearVisitTasks(realm, visitId);

                clearVisitBookmarks(realm, visitId);

                clearVisitNotes(realm, visitId);

                deleteStoreById(realm, visitId);

                deleteVisitPhotos(realm, visitId);

                deleteVisitNotes(realm, visitId);
            }
        }
    }

    /**
     * Returns 2 on the first untreated photo, which stops all further cleanup, and 1 otherwise,
     * including when it stops for lack of free space.
     */
    public static short cleanupOldVisitsByDate(Realm realm) {
        RealmResults<Schedule> visits = realm.where(Schedule.class).sort("datetime").findAll(); // trim visits

        // Walks visits from oldest to newest and stops as soon as the device reports enough space
        // is lacking.
        for (int c = 0; c < visits.size(); c++) {
            if (!DeviceUtils.hasEnoughSpace()) {
                // Setting the index to the size ends the loop after this pass; nothing more is
                // deleted.
                c = visits.size(); // not enough free space: stop the loop
            } else {
                String visitId = visits.get(c).readName();

                // Visits that still have pending work are skipped whole; their photos and records
                // stay.
                if (!hasPendingVisitWork(realm, visitId)) {
                    RealmResults<Photo> photos = realm.where(Photo.class).equalTo("visit_id", visitId).findAll();
                    for (Photo photo : photos) {
                        // Only photos with the treated flag set to 1 are deleted. Photos met
                        // before an untreated one are already deleted and flagged, while the
                        // visit's other records stay in place.
                        if (photo.getTreatedFlag() == 1) {
                            File photoFile = new File(photo.getPath());
                            if (photoFile.exists()) {
                                photoFile.delete();
                            }

                            photoFile = new File(photo.getPath().replace(".jpeg", "-thumb.jpeg"));

                            if (photoFile.exists()) {
                                photoFile.delete();
                            }

                            beginTransactionIfNeeded(realm);

                            photo.setDeleted(1);

                            realm.commitTransaction();
                        } else {
                            // an untreated photo is still pending
                            return 2;
                        }
                    }


                    // Reached only when every photo of the visit was treated, so the visit's
                    // records are removed from the other tables.
                    clearVisitAlerts(realm, visitId);

                    clearVisitTasks(realm, visitId);

                    clearVisitBookmarks(realm, visitId);

                    clearVisitNotes(realm, visitId);

                    deleteStoreById(realm, visitId);

                    deleteVisitPhotos(realm, visitId);

                    deleteVisitNotes(realm, visitId);
                }
            }
        }

        return 1;
    }

    public static RealmResults<Photo> findErrorPhotos(Realm realm) {
        // Error photos are those still present, treated at least once, with the error flag at 1.
        return realm.where(Photo.class).equalTo("is_deleted", 0).greaterThan("is_treated", 0)
                .equalTo("is_error", 1).findAll();
    }

    public static void resetVisitPhotoFlags(Realm realm, String visitId) {
        // Opened before the query so that all the flag resets commit together.
        beginTransactionIfNeeded(realm);

        RealmResults<Photo> photos = realm.where(Photo.class).equalTo("is_deleted", 0).equalTo("visit_id", visitId).findAll();
        for (Photo photo : photos) {
            photo.setTracked(0);
        }

        realm.commitTransaction();
    }

    public static void setPathFlagI(Realm realm, String path, int flag_i) {
        LegacyPhoto photo = realm.where(LegacyPhoto.class).equalTo("path", path).findFirst();
        if (photo != null) {
            beginTransactionIfNeeded(realm);
            photo.setFlagI(flag_i);
            realm.commitTransaction();
        }
    }

    public static void deletePhotoRecords(Realm realm, String type) {
        beginTransactionIfNeeded(realm);

        // an empty id deletes all records
        RealmQuery<Customer> customers_query;
        // An empty id deletes every Customer record, not just those with an empty photo_id.
        if (type.length() > 0) {
            customers_query = realm.where(Customer.class).equalTo("photo_id", type);
        } else {
            customers_query = realm.where(Customer.class);
        }

        // The query runs inside the open transaction, so the delete and the commit form one step.
        customers_query.findAll().deleteAllFromRealm();

        realm.commitTransaction();
    }

    public static void deletePhotoAccounts(Realm realm, String type) {
        beginTransactionIfNeeded(realm);

        realm.where(Account.class).equalTo("photo_id", type).findAll().deleteAllFromRealm();

        realm.commitTransaction();
    }

    public static void deletePhotoMeasurements(Realm realm, String type) {
        beginTransactionIfNeeded(realm);

        realm.where(Measurement2.class).equalTo("photo_id", type).findAll().deleteAllFromRealm();

        realm.commitTransaction();
    }

    public static void deletePhotoIntervals(Realm realm, String type) {
        beginTransactionIfNeeded(realm);

        realm.where(Interval.class).equalTo("photo_id", type).findAll().deleteAllFromRealm();

        realm.commitTransaction();
    }

    /**
     * No transaction is opened here; called outside one, Realm rejects the delete.
     */
    public static void deleteProfileById(Realm realm, String type) {
        // expects the caller to have started a transaction
        realm.where(Profile2.class).equalTo("id", type).findAll().deleteAllFromRealm();
    }
    // </editor-folder>

    // <editor-folder desc="Tables">
    public static void clearNotes(Realm realm) {
        beginTransactionIfNeeded(realm);

        realm.where(Note.class).findAll().deleteAllFromRealm();

        realm.commitTransaction();
    }

    public static void clearLabeledItems(Realm realm) {
        beginTransactionIfNeeded(realm);

        realm.where(LabeledItem.class).findAll().deleteAllFromRealm();

        realm.commitTransaction();
    }

    public static void clearSessions(Realm realm) {
        beginTransactionIfNeeded(realm);

        realm.where(Session3.class).findAll().deleteAllFromRealm();

        realm.commitTransaction();
    }

    public static void clearCatalogItems(Realm realm) {
        beginTransactionIfNeeded(realm);

        realm.where(CatalogItem.class).findAll().deleteAllFromRealm();

        realm.commitTransaction();
    }

    public static void clearBookmarks(Realm realm) {
        beginTransactionIfNeeded(realm);

        realm.where(Bookmark.class).findAll().deleteAllFromRealm();

        realm.commitTransaction();
    }
    // </editor-folder>

    // <editor-folder desc="Visits">
    public static RealmResults<Expression> findExpressionsByVisit(String visitId) {
        // Uses the shared AppState.realm rather than a passed instance, so it must be called on
        // the thread that owns that instance.
        return AppState.realm.where(Expression.class).equalTo("visit_id", visitId)
                .sort("expression_name")
                .findAll();
    }

    public static void deleteVisitPhotos(Realm realm, String visitId) {
        beginTransactionIfNeeded(realm);

        realm.where(ShareShelfVisit.class).equalTo("visit_id", visitId).findAll().deleteAllFromRealm();
        realm.where(Contact.class).equalTo("visit_id", visitId).findAll().deleteAllFromRealm();
        realm.where(Track.class).equalTo("visit_id", visitId).findAll().deleteAllFromRealm();
        realm.where(Message2.class).equalTo("visit_id", visitId).findAll().deleteAllFromRealm();

        realm.commitTransaction();
    }

    public static void deleteVisitNotes(Realm realm, String visitId) {
        beginTransactionIfNeeded(realm);

        realm.where(Ranking.class).equalTo("visitId", visitId).findAll().deleteAllFromRealm();

        realm.commitTransaction();
    }

    public static void deleteVisitExpressions(Realm realm, String visitId) {
        beginTransactionIfNeeded(realm);

        realm.where(Expression.class).equalTo("visit_id", visitId).findAll().deleteAllFromRealm();
        realm.where(Reminder.class).equalTo("visit_id", visitId).findAll().deleteAllFromRealm();
        realm.where(Event.class).equalTo("visit_id", visitId).findAll().deleteAllFromRealm();

        realm.commitTransaction();
    }

    public static void deleteVisitReports(Realm realm, String visitId) {
        beginTransactionIfNeeded(realm);

        realm.where(Window.class).equalTo("visit_id", visitId).findAll().deleteAllFromRealm();
        realm.where(Profile.class).equalTo("visit_id", visitId).findAll().deleteAllFromRealm();
        realm.where(Category.class).equalTo("visit_id", visitId).findAll().deleteAllFromRealm();
        realm.where(Message3.class).equalTo("visit_id", visitId).findAll().deleteAllFromRealm();

        realm.commitTransaction();
    }

    public static void deleteVisitDetails(Realm realm, String visitId) {
        beginTransactionIfNeeded(realm);

        // This removes Coordinate rows only; deleteVisitSubRecords removes these together with
        // other tables.
        realm.where(Coordinate.class).equalTo("visit_id", visitId).findAll().deleteAllFromRealm();

        realm.commitTransaction();
    }

    public static void deleteVisitSubRecords(Realm realm, String visitId) {
        beginTransactionIfNeeded(realm);

        realm.where(Stop.class).equalTo("visit_id", visitId).findAll().deleteAllFromRealm();
        realm.where(Measurement.class).equalTo("visit_id", visitId).findAll().deleteAllFromRealm();
        realm.where(Reading.class).equalTo("visit_id", visitId).findAll().deleteAllFromRealm();
        realm.where(Coordinate.class).equalTo("visit_id", visitId).findAll().deleteAllFromRealm();

        realm.commitTransaction();
    }

    public static void deleteVisitDetectionRecords(Realm realm, String visitId) {
        beginTransactionIfNeeded(realm);

        realm.where(Card.class).equalTo("visit_id", visitId).findAll().deleteAllFromRealm();
        realm.where(Order.class).equalTo("visit_id", visitId).findAll().deleteAllFromRealm();

        realm.commitTransaction();
    }

    public static void markPathDeleted(Realm realm, String path) {
        // Both lookups use the same path, so a path can match a photo, a clip, both or neither; a
        // transaction is opened and committed even when neither is found.
        LegacyPhoto photo = realm.where(LegacyPhoto.class).equalTo("path", path).findFirst();
        Clip clip = realm.where(Clip.class).equalTo("path", path).findFirst();

        beginTransactionIfNeeded(realm);

        if (photo != null) {
            photo.setDeletedFlag(1);
        }

        if (clip != null) {
            // The clip is set active with 1, while the photo gets its deleted flag set to 1.
            clip.setActive(1);
        }

        realm.commitTransaction();
    }

    public static void trimExcessVisits(Realm realm) {
        RealmResults<Schedule> visits = realm.where(Schedule.class).sort("datetime").findAll(); // trim visits

        if (visits.size() > 0) {
            // amount is how far the visit count goes over the stored limit; at or under the limit
            // nothing happens.
            int amount = visits.size() - AppState.progressPercent;
            if (amount > 0) {
                // r runs from 0 to amount inclusive, so amount + 1 passes run; with 12 visits and
                // a limit of 10 that is 3 passes, not 2.
                for (int r = 0; r <= amount; r++) { // delete extra visits

                    // Every pass reads index 0 of the sorted results, so the same oldest visit id
                    // is processed on each pass unless removing its records also drops it from the
                    // results.
                    String visitId = visits.get(0).readName();

                    getVisitAddress(realm, visitId);

                    // The visit count is read again on each pass, so these conditions hold on
                    // every pass while the results keep their size.
                    if (visits.size() > AppState.pendingUploads || visits.size() > AppState.progressPercent) {
                        RealmResults<Photo> photoResults = realm.where(Photo.class).equalTo("visit_id", visitId).findAll();
                        for (Photo photo : photoResults) {
                            File photoFile = new File(photo.getPath());
                            if (photoFile.exists()) {
                                photoFile.delete();
                            }

                            photoFile = new File(photo.getPath().replace(".jpeg", "-thumb.jpeg"));
                            if (photoFile.exists()) {
                                photoFile.delete();
                            }

                            beginTransactionIfNeeded(realm);

                            photo.setDeleted(1);

                            realm.commitTransaction();
                        }
                    }

                    if (visits.size() > AppState.progressPercent) {

                        // remove the visit's records from the other tables
                        clearVisitAlerts(realm, visitId);

                        clearVisitTasks(realm, visitId);

                        clearVisitBookmarks(realm, visitId);

                        clearVisitNotes(realm, visitId);

                        deleteStoreById(realm, visitId);

                        deleteVisitPhotos(realm, visitId);

                        deleteVisitNotes(realm, visitId);
                    }
                }
            }
        }
    }

    public static void saveSettingsToPrefs(Context context) {
        // This name matches PREFS_NAME, so this writes to the same file as the single-key savers
        // below.
        SharedPreferences prefs = context.getSharedPreferences("EldaTiaMainPrefs", Context.MODE_PRIVATE);
        SharedPreferences.Editor ed = prefs.edit();
        ed.putString("ip", AppState.baseUrl);
        ed.putInt("port", AppState.currentStep);
        ed.putString("user_name", AppState.login);
        ed.putString("user_password", AppState.password);
        ed.putString("external_user_id", AppState.apiKey);
        ed.putInt("stored_visits_amount", AppState.progressPercent);
        ed.putInt("stored_visits_amount_realogram", AppState.pendingUploads);
        ed.putInt("current_store_id", AppState.nextId);
        ed.putString("current_visit_id", AppState.deviceName);
        ed.putInt("plano_control", AppState.retryIndex);
        ed.putInt("show_panorama_help", AppState.zoomLevel);
        ed.putLong("last_thumb_date", AppState.startTimeMillis);
        ed.putInt("show_row", AppState.photoQuality);
        ed.putInt("dontshow_assortment_empty", AppState.minZoom);
        ed.putInt("wave_correction", AppState.photoCount);
        ed.putInt("blender", AppState.orderIndex);
        ed.putInt("compressValue", AppState.refreshIntervalSeconds);
        ed.putInt("maxHeight", AppState.timeoutMillis);
        ed.putInt("maxWeight", AppState.retryTimeoutMillis);
        ed.putInt("show_plano_virtual", AppState.pendingCount);
        ed.putInt("show_plano_wrong", AppState.queueSize);
        ed.putInt("camera_crop", AppState.sortOrder);
        ed.putInt("mode_pano", AppState.footerHeight);
        ed.putInt("show_shareshelf_only_owner", AppState.rowIndex);

        ed.putString("flashMode", AppState.serverTime);

        ed.putInt("auto_focus", AppState.columnCount);

        ed.putInt("isShowEditorPlano", AppState.rowCount);
        ed.putInt("trackingEnabled",AppState.gridPadding);
        ed.putInt("placesSaleType", AppState.maxRetries);
        ed.putInt("double_compression", AppState.lastIndex);
        ed.putInt("hotCrop", AppState.timeoutSeconds);
        ed.putString("is_quality_error", AppState.sessionKey);
        ed.putInt("geolocation_error_thershold", AppState.retryDelay);
        ed.putString("geolocationErrorBlockVisit", AppState.channelId);
        ed.putInt("mobile_photo_send", AppState.scrollPosition);
        ed.putInt("wifi_photo_send", AppState.initialPosition);
        ed.putInt("mobile_report", AppState.dialogStyle);
        ed.putInt("wifi_report", AppState.viewMode);
        ed.putString("broadcast", AppState.imagePath);
        ed.putInt("globalFacingCalcGroup",AppState.countdown);
        ed.putString("auth_type", AppState.defaultScope);
        ed.putInt("useSceneType", AppState.retryAttempt);
        ed.putBoolean("isInternalStore", AppState.isEmailVerified);
        ed.putInt("show_blur_always", AppState.attempts);
        ed.putInt("show_report_info", AppState.photoIndex);
        ed.putInt("angle_control", AppState.topOffset);
        ed.putInt("reportByPhoto", AppState.bottomOffset);
        ed.putInt("reportByScene", AppState.colorIndex);
        ed.putInt("reportByVisit", AppState.hitCount);
        ed.putLong("syncPeriod", AppState.lastPhotoMillis);
        ed.putLong("syncLast", AppState.lastPingMillis);
        ed.putInt("free_size", AppState.syncBatch);
        ed.putInt("show_previous_image", AppState.columnIndex);
        ed.putInt("scene_type_filter", AppState.errorCount);
        ed.putLong("dt_update_store", AppState.lastLoginMillis);
        ed.putLong("dt_update_all_store", AppState.expiryMillis);
        ed.putString("dtUpdateStores", AppState.storesSyncTime);
        ed.putLong("dtForceUpdateStores", AppState.lastSyncMillis);
        ed.putInt("update_store", AppState.photoLimit);
        ed.putString("token", AppState.authToken);
        ed.putString("tokenExpireTime", AppState.lastSyncLabel);
        ed.putFloat("lat", AppState.overlayAlpha);
        ed.putFloat("lon", AppState.zoomScale);
        // The locale is stored in lower case, so a region such as en_US is written as "en_us".
        ed.putString("language", Locale.getDefault().toString().toLowerCase());
        ed.putBoolean("isCanControlBrightness", AppState.isLocked);
        ed.putBoolean("isShownCanControlBrightness", AppState.isUploading);
        ed.putBoolean("show_tips", AppState.isOfflineMode);
        ed.putBoolean("show_instructions", AppState.isFirstRun);
        ed.putString("appServerName", AppState.refreshToken);
        ed.putString("logoUrl", AppState.serverHost);
        ed.putBoolean("isNeedShowVideoTraning", AppState.isHandled);
        ed.putInt("loaReason", AppState.batchSize);
        ed.putInt("reportShowAvailability", AppState.totalVisits);
        ed.putInt("reportMinNumberFactFaces", AppState.visitCount);
        ed.putInt("planByCategoryV2", AppState.selectedIndex);
        ed.putInt("report.showAvailabilityColumn", AppState.prefetchCount);
        ed.putInt("report.showCategories", AppState.cacheSize);
        ed.putInt("report.assortmentCorrects", AppState.netErrorCount);
        ed.putInt("report.facingCalcWidth", AppState.sampleSize);
        ed.putInt("report.widgets.customSos", AppState.leftOffset);
        ed.putBoolean("isCatalogsRecived", AppState.isTracking);
        ed.putInt("camera.resetCameraInterval", AppState.listPosition);
        // commit() writes synchronously and blocks the calling thread until the file is written.
        ed.commit();

    }
    // </editor-folder>

    // <editor-folder desc="Tools">
    public static void reloadVisits(Context context) {
        RealmConfiguration configuration = buildRealmConfiguration(context);

        // The instance is closed in finally, so it is released even when the update throws.
        Realm realm = Realm.getInstance(configuration);
        try {
            updateLocationDistances(realm);
        } finally {
            realm.close();
        }
    }

    public static ArrayList<Store> loadVisitList(Context context) {
        RealmConfiguration configuration = buildRealmConfiguration(context);

        Realm realm = openRealm(configuration);
        try {
            // The list is built before close runs, so it must not hold live Realm objects after
            // this returns.
            return buildItemList(realm);
        } finally {
            realm.close();
        }
    }

    public static void resetSceneState(Realm realm, String sceneId) {
        Product2 scene = realm.where(Product2.class).equalTo("scene_id", sceneId).equalTo("is_deleted", 0).findFirst();
        if (scene != null) {
            // The visit is looked up through the scene's code; when it is missing only the scene
            // is reset.
            Schedule visit = realm.where(Schedule.class).equalTo("id_", scene.readCode()).findFirst();

            // The transaction is opened only after both lookups, so reads stay outside the write.
            beginTransactionIfNeeded(realm);

            if (visit != null) {
                visit.assignLevel(0);
                visit.assignCount(0);
            }

            scene.assignSortOrder(0);

            realm.commitTransaction();
        }
    }

    public static void setSceneFlag(Realm realm, String sceneId, int flag) {
        Product2 scene = realm.where(Product2.class).equalTo("scene_id", sceneId).equalTo("is_deleted", 0).findFirst();
        if (scene != null) {
            beginTransactionIfNeeded(realm);
            scene.assignSortOrder(flag);
            realm.commitTransaction();
        }
    }

    public static void setSceneSecondaryFlag(Realm realm, String sceneId, int flag) {
        Product2 scene = realm.where(Product2.class).equalTo("scene_id", sceneId).equalTo("is_deleted", 0).findFirst();
        if (scene != null) {
            beginTransactionIfNeeded(realm);
            scene.assignHeight(flag);
            realm.commitTransaction();
        }
    }

    public static void resetVisitSendState(Realm realm, String visitId) {
        Schedule visit = findVisitById(realm, visitId);
        if (visit != null) {
            // Both counters are cleared together if either equals 1; other values leave the visit
            // as it is.
            if (visit.readLevel() == 1 || visit.readCount() == 1) {
                beginTransactionIfNeeded(realm);
                visit.assignLevel(0);
                visit.assignCount(0);
                realm.commitTransaction();
            }
        }
    }

    /**
     * Clears the assortment flag on one photo once no photo of the visit is still waiting for a
     * result.
     */
    public static void resetAssortmentFlag(Realm realm, String visitId) {
        // photos of the visit still waiting for an assortment result
        long waitingCount = realm.where(Photo.class)
                .equalTo("visit_id", visitId)
                .equalTo("is_deleted", 0)
                .equalTo("is_not_send", 0)
                .equalTo("is_error", 0)
                .beginGroup()
                .equalTo("is_quality_error", 0)
                .or()
                .equalTo("is_quality_error_approved", 1)
                .endGroup()
                .equalTo("is_assortment_result", 0)
                .count();

        // If even one photo is still waiting, nothing changes.
        if (waitingCount == 0L) {
            // Only the first matching photo is cleared, not every one that matches.
            Photo photo = realm.where(Photo.class)
                    .equalTo("visit_id", visitId)
                    .equalTo("is_deleted", 0)
                    .equalTo("is_treated", 1)
                    .equalTo("is_assortment_result", 1)
                    .equalTo("is_assortment_error", 0)
                    .findFirst();

            if (photo != null) {
                beginTransactionIfNeeded(realm);
                photo.setAssortmentFlag(0);
                realm.commitTransaction();
            }
        }
    }

    public static void setPhotoTracked(Realm realm, String visitId, int flag_c) {
        // The id given is used as the photo's id, despite the parameter name.
        Photo photo = findPhotoById(realm, visitId);
        if (photo != null) {
            beginTransactionIfNeeded(realm);
            photo.setTracked(flag_c);
            realm.commitTransaction();
        }
    }

    public static void setPhotoFlagF(Realm realm, String visitId, int flag_f) {
        Photo photo = findPhotoById(realm, visitId);
        if (photo != null) {
            beginTransactionIfNeeded(realm);
            photo.setFlagF(flag_f);
            realm.commitTransaction();
        }
    }

    public static void setPathFlagR(Realm realm, String path, int flag_r) {
        LegacyPhoto photo = realm.where(LegacyPhoto.class).equalTo("path", path).findFirst();
        if (photo != null) {
            beginTransactionIfNeeded(realm);
            photo.setFlagR(flag_r);
            realm.commitTransaction();
        }
    }

    public static void setPathFlagA(Realm realm, String path, int flag_a) {
        Photo photo = realm.where(Photo.class).equalTo("path", path).findFirst();
        if (photo != null) {
            beginTransactionIfNeeded(realm);
            photo.setFlagA(flag_a);
            realm.commitTransaction();
        }
    }

    public static void setPhotoStatus(Realm realm, String path, int status) {
        Photo photo = realm.where(Photo.class).equalTo("path", path).findFirst();
        if (photo != null) {
            beginTransactionIfNeeded(realm);
            photo.setStatus(status);
            realm.commitTransaction();
        }
    }

    public static String getStoreName(Realm realm, String plan_id, int scene_id) {
        Bounds pog = realm.where(Bounds.class).equalTo("id", scene_id).findFirst();
        if (pog != null) {
            // The planogram must match both the bounds' end id and the given store id.
            Listing planogram = realm.where(Listing.class).equalTo("id", pog.getEnd()).equalTo("store_id", plan_id).findFirst();
            if (planogram != null) {
                return planogram.getLabel();
            }
        }

        // An empty string means that either the bounds or the listing was not found.
        return "";
    }
    // </editor-folder>

    public static void saveShowTipsPref(Context context) {
        SharedPreferences prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor ed = prefs.edit();
        // Same key as in saveSettingsToPrefs, so whichever saves last wins.
        ed.putBoolean("show_tips", AppState.isOfflineMode);
        ed.commit();
    }

    public static void saveShowInstructionsPref(Context context) {
        SharedPreferences prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor ed = prefs.edit();
        ed.putBoolean("show_instructions", AppState.isFirstRun);
        ed.commit();
    }
}
