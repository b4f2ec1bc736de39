package com.eldatia.lib.model2;

import android.content.Context;
import android.util.Log;
import com.eldatia.lib.EldaTia;
import com.eldatia.lib.R;
import com.eldatia.lib.download.AppState;
import com.eldatia.lib.download.NetworkHelper;
import com.eldatia.lib.download.PhotoInfo;
import com.eldatia.lib.model.kpi.product.ProductVariant;
import com.eldatia.lib.data.model.store.StoreObject;
import com.eldatia.lib.data.model.store.StorePage;
import com.eldatia.lib.util.AppLog;
import com.eldatia.lib.openCV.PhotoAnalyzer;
import com.eldatia.lib.service.SendReciveJobIR;
import com.eldatia.lib.utils.ClipboardLog;
import com.eldatia.lib.utils.DeviceUtils;
import com.eldatia.lib.utils.ImageUtils;
import com.eldatia.lib.utils.StoreItem;
import io.realm.Realm;
import io.realm.RealmConfiguration;
import io.realm.RealmList;
import io.realm.RealmModel;
import io.realm.RealmQuery;
import io.realm.RealmResults;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import org.json.JSONException;
import org.json.JSONObject;

public class RealmQueries {

    private static boolean initialized;
    private static boolean stateFlag;

    /**
     * A photo counts as valid when it is not yet compressed, or when it is compressed and its
     * quality state is 1. Deleted photos never count.
     */
    public static boolean hasValidPhotos(Realm realm, String id) {
        RealmResults<Photo> photos = realm.where(Photo.class)
                .equalTo("id_", id)
                .equalTo("is_deleted", 0)
                .findAll();
        int count = 0;
        for (Photo photo : photos) {
            // Compress state 0 is accepted whatever its quality state. Compress state 1 is
            // accepted only with quality state 1. Any other compress state is never counted.
            if (photo.getCompressState() == 0 || (photo.getCompressState() == 1 && photo.getQualityState() == 1))
                count++;
        }
        return (count > 0);
    }

    public static boolean hasPendingPhoto(Realm realm, String id) {
        Photo photo = findPhotoById(realm, id);
        // An unknown id gives false. A known photo is pending while either its sent state or its
        // upload state is still 0.
        return (photo != null && (photo.getSentState() == 0 || photo.getUploadState() == 0));
    }

    public static boolean noPhotoSent(Realm realm, String id) {
        Media media = realm.where(Media.class)
                .equalTo("is_sended", 0)
                .equalTo("photo_id", id)
                .findFirst();
        // True when no unsent media row exists for this photo id. This includes the case where the
        // photo has no media rows at all.
        return media == null;
    }

    public static boolean hasClosedScene(Realm realm, String id) {
        return realm.where(Product2.class)
                .equalTo("is_deleted", 0)
                .equalTo("scene_id", id)
                .equalTo("is_closed", 1)
                .findAll().size() > 0;
    }

    public static boolean hasUnapprovedQualityError(Realm realm, String visitId) {
        return realm.where(Photo.class)
                .equalTo("is_deleted", 0)
                .equalTo("is_compressed", 1)
                .equalTo("visit_id", visitId)
                .equalTo("is_quality_error", 1)
                .equalTo("is_quality_error_approved", 0)
                .count() > 0;
    }

    /**
     * The three branches are exclusive and checked in order: the cache time wins over the start
     * time, and the order's own piece count is used only when both are -1.
     */
    public static int countProductsInVisit(Order order) {
        int count = 0;

        RealmList<SceneTarget> listIn;
        RealmList<Payment> listOut;
        RealmResults<Product2> scenes;

        listIn = order.readItems();
        listOut = order.readDiscounts();
        // Only items whose scene label matches a scene of the cached type are summed. An item with
        // no matching scene adds nothing.
        if (AppState.lastCacheMillis != -1) {
            scenes = RealmQueries.findScenesByType(AppState.realm, order.readReference(), AppState.lastCacheMillis);

            for (SceneTarget input : listIn) {
                if (scenes.where().equalTo("scene_id", input.readLabel()).count() > 0)
                    count += input.readCount();
            }

        } else if (AppState.startMillis != -1) {
            // The start time is used as a scene group id here. The amount of the first matching
            // discount is returned directly, or 0 when none matches.
            Payment output = listOut.where().equalTo("scene_group_id", AppState.startMillis).findFirst();
            return (output != null) ? output.getAmount() : 0;
        } else
            count = order.readPieces();

        return count;
    }

    public static long countScenesInVisit(Realm realm, String visitId, long typeId) {
        // A type id of -1 or below means no type filter, so scenes of every type in the visit are
        // counted.
        return (typeId > -1)
                ? realm
                .where(Product2.class)
                .equalTo("is_deleted", 0)
                .equalTo("visit_id", visitId)
                .equalTo("scene_type", typeId)
                .findAll().size()
                : realm
                .where(Product2.class)
                .equalTo("is_deleted", 0)
                .equalTo("visit_id", visitId)
                .findAll().size();
    }

    public static PhotoInfo photoToInfo(Realm realm, Photo photo) {
        // A null photo gives a null info rather than an empty one.
        PhotoInfo info = null;

        if (photo != null) {
            info = new PhotoInfo();
            info.photoId = photo.getPhotoId();
            info.imagePath = photo.getImagePath();
            info.compressState = photo.getCompressState();
            info.qualityState = photo.getQualityState();
            info.sentState = photo.getSentState();
            info.photoIndex = photo.getPhotoIndex();
            info.sampleNo = photo.getSampleNo();
            info.sceneId = photo.getSceneId();
            info.sceneUuid = photo.getSceneUuid();
            // This runs an extra query for every photo converted.
            info.sceneClosed = RealmQueries.hasClosedScene(realm, photo.getSceneId());
            info.uploadedAt = photo.getUploadedAt();
            info.title = photo.getTitle();
            info.notes = photo.getNotes();
            info.photoName = photo.getPhotoName();
            info.deviceName = photo.getDeviceName();
            info.size = photo.getSize();
            info.rotation = photo.getRotation();
            info.uploadState = photo.getUploadState();
            info.statusCode = photo.getStatusCode();
            info.deviceId = photo.getDeviceId();
            info.retryCount = photo.getRetryCount();
            info.location = photo.getLocation();
            info.storeId = photo.getStoreId();
            info.path = photo.getPath();
        }

        return info;
    }

    public static ProductVariant findStoreRecord(long storeId, String id) {
        return AppState.realm
                .where(ProductVariant.class)
                .equalTo("storeId", storeId)
                .equalTo("id", id)
                .findFirst();
    }

    public static StoreObject findStoreById(Realm realm, long storeId) {
        return realm.where(StoreObject.class).equalTo("id_", storeId).findFirst();
    }

    public static Card findAssortment(Realm realm, String visitId, String productId, String ean) {
        return realm.where(Card.class).equalTo("visit_id", visitId)
                .equalTo("product_id", productId).equalTo("code", ean)
                .greaterThan("value", 0).findFirst();
    }

    public static Store findRegion(int storeId) {
        // When the store has no region of its own, the region stored under store id -1 is used.
        // Null comes back only when that row is missing too.
        Store region = (Store) Store.queryByStoreId(AppState.realm, storeId).findFirst();
        if (region == null)
            region = (Store) Store.queryByStoreId(AppState.realm, -1).findFirst();
        return region;
    }

    public static Realm ensureRealm(Realm realmBase, Context context) {
        // A new instance is opened only when the given one is null or closed. Because openRealm
        // returns null on failure, callers can still get null.
        if (realmBase == null || realmBase.isClosed())
            return openRealm(RealmQueries.buildRealmConfiguration(context));

        return realmBase;
    }

    /**
     * Report flags are cleared on every open, so each fresh instance starts without them. Any
     * failure is printed and turned into a null return rather than thrown.
     */
    public static Realm openRealm(RealmConfiguration realmConfig) {
        try {
            Realm realm = Realm.getInstance(realmConfig);
            RealmQueries.clearReportFlags(realm);
            return realm;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    public static <E extends RealmModel> RealmQuery<E> queryOf(Realm realm, Class<E> entityClass) {
        return realm.where(entityClass);
    }

    public static RealmResults<Product> getVisibleProducts() {
        return AppState.realm.where(Product.class)
                .equalTo("visible", true)
                .greaterThan("facing_plan", 0)
                .distinct("prod_cat_name")
                .sort("prod_cat_name")
                .findAll();
    }

    private static RealmResults<StoreObject> storesWithinDistance(Realm realm, double distance) {
        RealmQuery<StoreObject> storeQuery = realm.where(StoreObject.class).lessThan("distance", distance);
        // the current store is always included, whatever its distance
        if (AppState.nextId > 0)
            storeQuery = storeQuery.or().equalTo("id_", AppState.nextId);
        // The results are sorted by distance, so the current store lands wherever its own distance
        // places it.
        return storeQuery.findAll().sort("distance");
    }

    public static <E extends RealmModel> RealmResults<E> findVisitRecords(Class<E> entityClass, String visitId) {
        return AppState.realm.where(entityClass)
                .equalTo("visit_id", visitId)
                .greaterThan("facing_plan", 0)
                .findAll();
    }

    public static RealmResults<Product> getProductsByMacroCat(String macroId) {
        RealmQuery<Product> query = AppState.realm.where(Product.class)
                .equalTo("visible", true)
                .beginGroup()
                .greaterThan("facing_plan", 0)
                .or()
                .greaterThan("facing_real", 0)
                .endGroup()
                .distinct("prod_cat_name")
                .sort("prod_cat_name");

        // A null macro id selects products with no macro category rather than every category. Only
        // products that have a plan or a real facing above 0 are included.
        if (macroId != null) {
            query = query.equalTo("product_macrocat_id", macroId);
        } else {
            query = query.isNull("product_macrocat_id");
        }

        return query.findAll();
    }

    public static RealmResults<Event> getExpressions(String visitId, long expressionId) {
        return AppState.realm.where(Event.class)
                .equalTo("visit_id", visitId)
                .equalTo("expression_id", expressionId)
                .sort("name")
                .findAll();
    }

    public static RealmResults<Event> getExpressionsByCategory(String visitId, long expressionId, String unitId) {
        return AppState.realm.where(Event.class)
                .equalTo("visit_id", visitId)
                .equalTo("expression_id", expressionId)
                .equalTo("product_category_id", unitId)
                .sort("name")
                .findAll();
    }

    public static String savePhotoRecord(Realm realm, String uuid, int type,
                                         String photoId, String filePath, int sceneNo,
                                         String barcode, int photoCount, double laying,
                                         int autoSample, int quality, int realmNo) {
        // A missing uuid gets a new id, and the caller receives it back so it can refer to the
        // saved record.
        if (uuid == null) uuid = DeviceUtils.generateId();
        RealmQueries.saveShelfRecord(
                realm,
                uuid,
                type,
                photoId,
                filePath,
                0,
                0,
                sceneNo,
                barcode,
                photoCount,
                (int) (1000 * laying),
                autoSample,
                quality,
                realmNo);

        // The thumbnail is made after the record is saved, using the same realm number.
        ImageUtils.createThumbnail(filePath, true, realmNo);

        return uuid;
    }

    public static String saveRawPhoto(Realm realm, String uuid, String visitFileName,
                                      String activity, String returnUrl, String app,
                                      String filePath, int delay, String parent, int item,
                                      String deviceId, int service, double nextValue, int options,
                                      double lat, double lng, int speedValue, String newPath,
                                      int valueInt3, int valueInt, int valueInt2, boolean bool) {

        String photoUuid;

        AppLog.trackEvent("CamActivity saveRawPhoto");
        photoUuid = uuid;
        // As in savePhotoRecord, a null uuid is replaced, and the id actually used is returned.
        if (uuid == null) photoUuid = DeviceUtils.generateId();

        // the stored readings are scaled by 1000 and kept as ints
        RealmQueries.saveRawPhotoRecord(
                realm,
                photoUuid,
                visitFileName,
                activity,
                returnUrl,
                app,
                filePath,
                0,
                0,
                delay,
                parent,
                item,
                deviceId,
                service,
                (int) (1000 * nextValue),
                options,
                (int) (AppState.sensorValue01 * 1000.0F),
                (int) (AppState.sensorValue02 * 1000.0F),
                (int) (AppState.sensorValue03 * 1000.0F),
                (int) (AppState.sensorValue04 * 1000.0F),
                (int) (AppState.sensorValue05 * 1000.0F),
                (int) (AppState.sensorValue06 * 1000.0F),
                (int) (AppState.sensorValue07 * 1000.0F),
                (int) (AppState.sensorValue08 * 1000.0F),
                (int) (AppState.sensorValue09 * 1000.0F),
                (int) (AppState.sensorValue10 * 1000.0F),
                (int) (AppState.sensorValue11 * 1000.0F),
                (int) (AppState.sensorValue12 * 1000.0F),
                (int) (AppState.sensorValue13 * 1000.0F),
                (int) (AppState.sensorValue14 * 1000.0F),
                (int) (AppState.sensorValue15 * 1000.0F),
                (int) (AppState.sensorValue16 * 1000.0F),
                (int) (AppState.sensorValue17 * 1000.0F),
                (int) (AppState.sensorValue18 * 1000.0F),
                (int) (AppState.sensorValue19 * 1000.0F),
                (int) (AppState.sensorValue20 * 1000.0F),
                (int) (AppState.sensorValue21 * 1000.0F),
                (int) (AppState.sensorValue22 * 1000.0F),
                (int) (AppState.sensorValue23 * 1000.0F),
                (int) (AppState.sensorValue24 * 1000.0F),
                (int) (AppState.sensorValue25 * 1000.0F),
                (int) (AppState.sensorValue26 * 1000.0F),
                newPath,
                lat,
                lng,
                speedValue,
                valueInt,
                valueInt2,
                bool,
                valueInt3);

        ImageUtils.createThumbnail(filePath, true, valueInt3);

        return photoUuid;
    }

    public static ArrayList<StoreItem> searchStoresByName(Context context, String term) {
        Realm internalBase = RealmQueries.openRealm(RealmQueries.buildRealmConfiguration(context));
        ArrayList<StoreItem> searchResult = new ArrayList<StoreItem>();

        try {
            // The term is lower-cased to match the lower-cased name written in saveStores. The
            // final sort is by distance, so the earlier sort by name only orders stores at equal
            // distance.
            RealmResults<StoreObject> storesByName = internalBase.where(StoreObject.class)
                    .contains("lowerCaseName", term.toLowerCase())
                    .sort("name")
                    .findAll()
                    .sort("distance");

            for (StoreObject store : storesByName) {
                StoreItem result = new StoreItem(store.getName(), store.getRetailerName(),
                        store.getNameLowerCase(), store.getSegmentId(), store.getExternalId(), store.getDistance());
                searchResult.add(result);
            }

            // Any exception, including a null term or a realm that failed to open, is printed and
            // skipped. The list collected up to that point is still returned.
            internalBase.close();
        } catch (Exception e) {
            e.printStackTrace();
        }

        return searchResult;
    }

    public static JSONObject buildVisitStatus(EldaTia api, String visitStatus, Boolean includeReport) throws JSONException {
        JSONObject buildResult = new JSONObject();

        Realm internalBase = RealmQueries.openRealm(AppState.realmConfig);
        Schedule schedule = internalBase
                .where(Schedule.class)
                .equalTo("external_id", api.getVisitParams().externalVisitId)
                .findFirst();

        // An explicit status is returned as given. No counters are computed and no report is
        // attached.
        if (visitStatus != null) {
            buildResult.put("status", visitStatus);
        } else {
            String result;
            if (schedule != null) {

                long photoCount, noMatchCount = 0, autoCount, clrCount;

                photoCount = internalBase.where(Photo.class)
                        .equalTo("visit_id", schedule.readName())
                        .equalTo("is_deleted", 0)
                        .count();

                RealmResults<Product2> results = internalBase.where(Product2.class)
                        .equalTo("visit_id", schedule.readName())
                        .equalTo("is_deleted", 0)
                        .findAll();

                // A scene counts when it has at least one compressed photo whose quality passed or
                // was approved, and whose assortment result has not arrived yet.
                for (Product2 scene : results) {
                    if (internalBase.where(Photo.class)
                            .equalTo("visit_id", schedule.readName())
                            .equalTo("scene_id", scene.readDisplayName())
                            .equalTo("is_deleted", 0)
                            .equalTo("is_compressed", 1)
                            .beginGroup()
                            .equalTo("is_quality_error", 0)
                            .or()
                            .equalTo("is_quality_error_approved", 1)
                            .endGroup()
                            .equalTo("is_assortment_result", 0)
                            .distinct("id_")
                            .count() > 0)
                        noMatchCount++;
                }

                autoCount = internalBase.where(Photo.class)
                        .equalTo("visit_id", schedule.readName())
                        .equalTo("is_deleted", 0)
                        .equalTo("is_compressed", 1)
                        .beginGroup()
                        .equalTo("is_quality_error", 0)
                        .or()
                        .equalTo("is_quality_error_approved", 1)
                        .endGroup()
                        .equalTo("is_assortment_result", 0)
                        .distinct("id_")
                        .count();

                // This counts compressed photos that have a quality error not yet approved, the
                // same rule as hasUnapprovedQualityError.
                clrCount = internalBase.where(Photo.class)
                        .equalTo("is_deleted", 0)
                        .equalTo("is_compressed", 1)
                        .equalTo("visit_id", schedule.readName())
                        .equalTo("is_quality_error", 1)
                        .equalTo("is_quality_error_approved", 0)
                        .count();

                buildResult.put("photosCounter", photoCount);
                buildResult.put("scenesCounter", results.size());
                buildResult.put("notDetectedPhotosCounter", autoCount);
                buildResult.put("notDetectedScenesCounter", noMatchCount);
                buildResult.put("nonValidPhotosCounter", clrCount);

                EldaTia.Results status;
                // The status is chosen in this order: no photos gives empty, pending work gives in
                // progress, and only otherwise is it OK. The report is fetched only in the OK
                // case, and only when asked for.
                if (photoCount == 0) {
                    status = EldaTia.Results.RESULT_EMPTY;
                } else if (RealmQueries.hasPendingVisitWork(internalBase, schedule.readName())) {
                    if (NetworkHelper.online)
                        status = EldaTia.Results.RESULT_INPROGRESS;
                    else
                        status = EldaTia.Results.RESULT_INPROGRESS_OFFLINE;
                } else {
                    // includeReport is unboxed here, so a null value throws.
                    if (includeReport) {
                        buildResult.put(
                                "report",
                                api.reports(api.getVisitParams().externalVisitId)
                        );
                    }
                    status = EldaTia.Results.RESULT_OK;
                }
                result = status.name();

            } else {
                result = EldaTia.Results.ERROR_VISIT_ID_INCORRECT.name();
            }
            buildResult.put("status", result);
        }

        internalBase.close();

        return buildResult;
    }

    public static void ensureDefaultRealm(Context context) {
        Realm realm = AppState.realm;
        if (realm == null || realm.isClosed()) {
            AppState.realm = RealmQueries.openRealm(RealmQueries.buildRealmConfiguration(context));
        }
    }

    public static void saveStores(Context context, StorePage page) {
        // This opens the realm directly, so an open failure throws instead of giving null as
        // openRealm does.
        Realm internalBase = Realm.getInstance(RealmQueries.buildRealmConfiguration(context));
        internalBase.beginTransaction();

        // Stored stores are wiped only on the first page of a sync that has no previous sync time.
        // Later pages are added on top of that first page.
        if (AppState.storesSyncTime == null && page.offset == 0) {
            internalBase.where(StoreObject.class).findAll().deleteAllFromRealm();
            AppState.lastSyncMillis = System.currentTimeMillis();
            RealmQueries.saveSettingsToPrefs(context);
        }

        ClipboardLog.logDebug("getStores", "insert lowercase name");

        // Stores are searched by a lower-cased term on this field
        for (StoreObject store : page.data) {
            // Every store must arrive with a lower-case name field. The value is lower-cased in
            // place before it is saved.
            store.setNameLowerCase(store.getNameLowerCase().toLowerCase());
        }

        ClipboardLog.logDebug("getStores", "save to base " + page.offset);

        // Persisting store records
        internalBase.insertOrUpdate(page.data);
        internalBase.commitTransaction();
        internalBase.close();

        ClipboardLog.logDebug("getStores", "save to base done");
        ClipboardLog.logDebug("getStores", "-----------------------------");
    }

    public static void compressPendingPhotos(Context context, Realm dataStore) {
        RealmResults<Photo> compressPhotos;

        // This flag stops a second call from starting while one is already running. The finally
        // block resets it so that an exception does not block later runs.
        if (RealmQueries.initialized)
            return;

        try {
            RealmQueries.initialized = true;

            compressPhotos = RealmQueries.findUncompressedPhotos(dataStore);
            if (compressPhotos.size() > 0) {
                // The native libraries are loaded only when there is work to do.
                System.loadLibrary("opencv_java3");
                System.loadLibrary("native-lib");

                // The set is queried again after each pass, so photos that arrive during a pass
                // are handled too. The loop ends only once no photo is returned as uncompressed.
                while (compressPhotos.size() > 0) {

                    for (Photo pendingPhoto : compressPhotos) {
                        if (pendingPhoto != null) {
                            String action;
                            // Photos that need only the quality check are rotated and saved; all
                            // others are also compressed. Both kinds are then analysed.
                            if (pendingPhoto.isQualityOnly()) {
                                ImageUtils.rotateAndSave(pendingPhoto.getImagePath(), true, pendingPhoto.getRotationDegrees());
                                action = "onlyQuality";
                            } else {
                                ImageUtils.rotateAndCompress(context, pendingPhoto.getImagePath(), false, true, pendingPhoto.getRotationDegrees());
                                action = "compressByPath";
                            }

                            ClipboardLog.appendToClipboard(action);
                            PhotoAnalyzer.analyze(context, dataStore, pendingPhoto);
                        }
                    }

                    compressPhotos = RealmQueries.findUncompressedPhotos(dataStore);
                }
            }
        } finally {
            RealmQueries.initialized = false;
        }
    }

    public static void resetAssortmentRequests(Context context, Realm dataStore, Context resContext) {
        // Only photos still waiting for an assortment result after at least 23 attempts are
        // handled here.
        RealmResults<Photo> requests = dataStore.where(Photo.class)
                .equalTo("is_assortment_result", 0)
                .equalTo("is_deleted", 0)
                .greaterThanOrEqualTo("assortmentCnt", 23)
                .findAll();
        // requests created within the last four days are retried, older ones fail
        long expired = Calendar.getInstance().getTimeInMillis() / 1000 - 345600;

        if (requests.size() > 0) {
            // The transaction is opened and committed only when there is something to update.
            RealmQueries.beginTransactionIfNeeded(dataStore);
            String s;
            for (Photo pending : requests) {
                // createdAt is in seconds. A photo created 3 days ago is newer than the cutoff, so
                // it only gets error code 20. One created 5 days ago is failed and broadcast.
                if (pending.getCreatedAt() > expired) {
                    pending.setErrorCode(20);
                    s = "ERROR_PROCESSING reset";
                } else {
                    pending.setAssortmentFlag(1);
                    pending.setNeedsReview(1);
                    pending.setStatusText(resContext.getString(R.string.report_not_recived));
                    pending.setMessage(resContext.getString(R.string.report_not_recived));
                    pending.setSendState(1);

                    Log.i("mars", "brodcast from resetAssortmentRequestCnt");

                    SendReciveJobIR.broadcastPhotoStatus(context, dataStore, pending);
                    s = "ERROR_PROCESSING error";
                }

                AppLog.info("getAssortmentAX", s);
            }

            dataStore.commitTransaction();
        }
    }

    public static void setPhotoStatus(Context context, Realm dataStore, Photo pending, int sendState) {
        if (pending != null) {
            RealmQueries.beginTransactionIfNeeded(dataStore);
            pending.setSendState(sendState);
            dataStore.commitTransaction();
            // The broadcast is sent after the commit, and only for send state 1.
            if (sendState == 1)
                SendReciveJobIR.broadcastPhotoStatus(context, dataStore, pending);
        }
    }

    public static void createVisit(Context context, Realm realm, String api) {
        if (api == null) {
            api = "";
        }

        Calendar now = Calendar.getInstance();

        SimpleDateFormat baseDay = new SimpleDateFormat("dd.MM.yyyy");
        SimpleDateFormat fullTime = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

        String day = baseDay.format(now.getTime());
        String time = fullTime.format(now.getTime());

        RealmQuery<Schedule> query;

        // Without an external id, today's visit is looked up by the current store. With one, it is
        // looked up by that id. At most one visit per day is reused for each key.
        if (api.length() == 0) {
            query = realm.where(Schedule.class).equalTo("timestamp", day).equalTo("store_id", AppState.nextId);
        } else
            query = realm.where(Schedule.class).equalTo("timestamp", day).equalTo("external_id", api);

        Schedule scheduleItem = query.findFirst();
        if (scheduleItem == null) {
            RealmQueries.beginTransactionIfNeeded(realm);

            scheduleItem = realm.createObject(Schedule.class);
            // deviceName holds the visit id: a new id for a new visit, or the existing visit's id
            // otherwise.
            AppState.deviceName = DeviceUtils.generateId();
            scheduleItem.assignName(AppState.deviceName);
            scheduleItem.assignDescription(api);
            scheduleItem.assignStartTime((long) AppState.nextId);
            scheduleItem.assignLocation(AppState.storeCode);

            scheduleItem.assignOrganizer(day);
            scheduleItem.assignSummary(time);

            scheduleItem.assignEndTime(now.getTimeInMillis());
            // The priority is the day of the month, from 1 to 31.
            scheduleItem.assignPriority(now.get(Calendar.DAY_OF_MONTH));
            scheduleItem.assignRank(0);
            scheduleItem.assignLevel(1);
            scheduleItem.assignCount(1);
            realm.commitTransaction();

        } else {
            AppState.deviceName = scheduleItem.readName();
        }

        // Settings are saved on both paths, so the stored visit id follows deviceName.
        RealmQueries.saveSettingsToPrefs(context);
    }

    public static void setPhotoStatusById(Context context, Realm dataStore, String pendingId, int sendState) {
        Photo pendingPhoto = RealmQueries.findPhotoById(dataStore, pendingId);
        if (pendingPhoto != null) {
            RealmQueries.beginTransactionIfNeeded(dataStore);
            pendingPhoto.setSendState(sendState);
            dataStore.commitTransaction();
            if (sendState == 1)
                SendReciveJobIR.broadcastPhotoStatus(context, dataStore, pendingPhoto);
        }
    }

    public static void markStitchingError(Context context, Realm dataStore, String uuid, String reason) {
        Photo pending = dataStore.where(Photo.class)
                .equalTo("path", uuid)
                .findFirst();

        // The transaction is opened and committed even when no photo has that path.
        RealmQueries.beginTransactionIfNeeded(dataStore);
        if (pending != null) {
            pending.setErrorDetail(reason);
            pending.setStitchStatus(-1);
            pending.setStitchFailed(1);
            pending.setNeedsReview(1);
            pending.setMessage(
                    context.getString(R.string.stitching_error)
            );
        }
        dataStore.commitTransaction();
    }

    /**
     * This lets a call join a transaction the caller already opened. The next commit ends the
     * shared transaction.
     */
    public static void beginTransactionIfNeeded(Realm dataStore) {
        if (!dataStore.isInTransaction()) dataStore.beginTransaction();
    }

    public static void deleteTagById(Realm dataStore, int index) {
        RealmQueries.beginTransactionIfNeeded(dataStore);
        dataStore.where(Tag.class)
                .equalTo("id", index).findAll()
                .deleteAllFromRealm();
        dataStore.commitTransaction();
    }

    public static void createStats(Realm dataStore, int version, int percent, int userId,
                                   int value, int count, int weight) {
        // The caller must already be in a transaction, and the caller commits. Nothing here
        // commits.
        Bounds stats = dataStore.createObject(Bounds.class);
        stats.setStart(version);
        stats.setEnd(percent);
        stats.setFirst(userId);
        stats.setSecond(value);
        stats.setThird(count);
        stats.setFourth(weight);
    }
}
