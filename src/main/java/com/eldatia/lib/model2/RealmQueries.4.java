package com.eldatia.lib.model2;

import android.content.Context;
import android.net.Uri;

import androidx.core.content.FileProvider;

import com.google.gson.Gson;
import com.eldatia.lib.EldaTia;
import com.eldatia.lib.download.AppState;
import com.eldatia.lib.util.AppLog;
import com.eldatia.lib.model.kpi.product.ProductVariant;
import com.eldatia.lib.report.model.ProductWidth;
import com.eldatia.lib.data.model.store.StoreObject;
import com.eldatia.lib.utils.DeviceUtils;
import io.realm.Realm;
import io.realm.RealmConfiguration;
import io.realm.RealmList;
import io.realm.RealmModel;
import io.realm.RealmQuery;
import io.realm.RealmResults;
import io.realm.Sort;

import java.io.File;
import java.io.FileWriter;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Iterator;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.opencv.android.OpenCVLoader;

public class RealmQueries {

    private static boolean initialized;
    private static boolean processing;

    /**
     * Like the other save/insert methods that do not open a transaction themselves, this needs a
     * write transaction already open by the caller, because Realm createObject requires one.
     */
    public static void saveAccount(Realm realm, String field1, String field2, String field3, String field4, int field5, double field6, int field7, ProductWidth field8) {
        Account item = realm.createObject(Account.class);
        item.assignName(field1);
        item.assignToken(field2);
        item.assignEmail(field3);
        item.assignNickname(field4);
        item.assignLoginCount(field5);
        item.assignBalance(field6);
        item.assignRank(field7);
        // field8 is stored as a Gson JSON string, and null becomes "null".
        item.assignAvatarUrl(new Gson().toJson(field8));
    }

    public static void saveCustomer(Realm realm, String field1, String field2, String field3, String field4, int field5, int field6, int field7, int field8) {
        Customer item = realm.createObject(Customer.class);
        item.assignEmail(field1);
        item.assignPhone(field2);
        item.assignAddress(field3);
        item.assignNote(field4);
        item.assignAge(field5);
        item.assignVisits(field6);
        item.assignRating(field7);
        item.assignLevel(field8);
    }

    public static void saveTrack(Realm realm, String field1, String field2, String field3, String field4, int field5, int field6, String field7) {
        Track item = realm.createObject(Track.class);
        item.assignTitle(field1);
        item.assignArtist(field2);
        item.assignAlbum(field3);
        item.assignGenre(field4);
        item.assignYear(field5);
        item.assignDuration(field6);
        item.assignNote(field7);
    }

    /**
     * Removes every Media row whose photo_id matches field1, then creates the new row in the same
     * transaction, so the delete and the insert are committed together.
     */
    public static void saveMedia(Realm realm, String field1, String field2, String field3, String field4, String field5, int field6, int field7, int field8, int field9) {
        beginTransactionIfNeeded(realm);

        realm.where(Media.class)
                .equalTo("photo_id", field1)
                .findAll()
                .deleteAllFromRealm();

        Media item = realm.createObject(Media.class);
        item.assignAlt(field1);
        item.assignFileName(field4);
        item.assignMimeType(field3);
        item.assignUrl(field2);
        item.assignHash(field5);
        item.assignWidth(field6);
        item.assignQuality(field7);
        item.assignHeight(field8);
        item.assignDuration(field9);

        realm.commitTransaction();
    }

    public static void insertRawPhoto(Realm realm,
                              String photoId,
                              String visitId,
                              String sceneId,
                              String filePath,
                              String thumbPath,
                              String uploadUrl,
                              int isTreated,
                              int sceneNo,
                              int orderNo,
                              String localPath,
                              int quality,
                              String mimeType,
                              int isDeleted,
                              int sceneType,
                              int pixelWidth,
                              int orientation,
                              int rotation,
                              int focus,
                              int exposure,
                              int iso,
                              int whiteBalance,
                              int flash,
                              int zoom,
                              int brightness,
                              int contrast,
                              int sharpness,
                              int saturation,
                              int hue,
                              int gamma,
                              int distance,
                              int height,
                              int attemptLimit,
                              int maxAttempts,
                              int lastError,
                              int errorCode,
                              int retryAfter,
                              int cropLeft,
                              int cropTop,
                              int cropRight,
                              int cropBottom,
                              int cropScale,
                              String comment,
                              double latitude,
                              double longitude,
                              int accuracy,
                              int heading,
                              int speed,
                              boolean isFlagged,
                              int captureIndex) {
        AppLog.trackEvent("CamActivity insertPhotoRaw");

        beginTransactionIfNeeded(realm);

        Photo item = realm.createObject(Photo.class);
        item.setPhotoId(photoId);
        item.setVisitId(visitId);
        item.setSceneId(sceneId);
        item.setFilePath(filePath);
        item.setThumbPath(thumbPath);
        item.setUploadUrl(uploadUrl);
        // Photos start as not compressed, sendable, without quality error and without results;
        // later stages set these flags.
        item.setIsTreated(isTreated);
        item.setSceneNo(sceneNo);
        item.setOrderNo(orderNo);
        item.setIsCompressed(0);
        item.setLocalPath(localPath);
        item.setQuality(quality);
        item.setMimeType(mimeType);
        item.setIsDeleted(isDeleted);
        item.setIsNotSend(0);
        item.setIsQualityError(0);
        item.setIsQualityErrorApproved(0);
        item.setIsAssortmentResult(0);
        item.setIsPlanoResult(0);
        item.setSceneType(sceneType);
        item.setPixelWidth(pixelWidth);
        item.setOrientation(orientation);
        item.setRotation(rotation);
        item.setFocus(focus);
        item.setExposure(exposure);
        item.setIso(iso);
        item.setWhiteBalance(whiteBalance);
        item.setFlash(flash);
        item.setZoom(zoom);
        item.setBrightness(brightness);
        item.setContrast(contrast);
        item.setSharpness(sharpness);
        item.setSaturation(saturation);
        item.setHue(hue);
        item.setGamma(gamma);
        item.setDistance(distance);
        item.setHeight(height);
        item.setAttemptLimit(attemptLimit);
        item.setMaxAttempts(maxAttempts);
        item.setLastError(lastError);
        item.setErrorCode(errorCode);
        item.setRetryAfter(retryAfter);
        item.setCropLeft(cropLeft);
        item.setCropTop(cropTop);
        item.setCropRight(cropRight);
        item.setCropBottom(cropBottom);
        item.setCropScale(cropScale);
        item.setComment(comment);
        item.setLatitude(latitude);
        item.setLongitude(longitude);
        item.setAccuracy(accuracy);
        item.setHeading(heading);
        // The capture time is the insert time on this device, not a value passed in by the caller.
        item.setTimestamp(System.currentTimeMillis());
        item.setSpeed(speed);
        item.setIsFlagged(isFlagged);
        item.setCaptureIndex(captureIndex);
        // Stores 1 when DeviceUtils.isWithinRange() returns false and 0 when it returns true.
        item.setInRange(!DeviceUtils.isWithinRange() ? 1 : 0);

        realm.commitTransaction();
    }

    public static void saveCatalogItem(Realm realm, String field1, String field2, String field3, String field4, String field5, String field6, String field7, int field8, int field9, int field10, int field11, int field12, int field13, int field14, int field15, int field16, int field17) {
        CatalogItem2 item = realm.createObject(CatalogItem2.class);
        item.assignKey(field1);
        item.assignLabel(field2);
        item.assignTitle(field3);
        item.assignSubtitle(field4);
        item.assignDescription(field5);
        item.assignNote(field6);
        item.assignCategory(field7);
        item.assignAmount(field8);
        item.assignDiscount(field9);
        item.assignQuantity(field10);
        item.assignStock(field11);
        item.assignMinQty(field12);
        item.assignMaxQtyAgain(field13);
        item.assignReorderLevel(field14);
        item.assignSortOrder(field15);
        item.assignWeight(field16);
        item.assignMaxQty(field17);
    }

    public static void saveBook(Realm realm, String field1, String field2, String field3, String field4, String field5, String field6, String field7, String field8, int field9, int field10, int field11, int field12, int field13, int field14, int field15, int field16, int field17, int field18, int field19, int field20, int field21) {
        Book item = realm.createObject(Book.class);
        item.assignAuthor(field1);
        item.assignSummary(field2);
        item.setAuthorText(field3);
        item.assignPublisher(field4);
        item.assignLanguage(field5);
        item.assignIsbn(field6);
        item.assignCoverUrl(field7);
        item.assignLink(field8);
        item.assignRating(field9);
        item.assignPageCount(field10);
        item.assignYear(field11);
        item.assignEdition(field12);
        item.assignCopies(field13);
        item.assignSortOrder(field14);
        item.assignStatus(field15);
        item.assignPriority(field16);
        item.assignVersion(field17);
        item.assignWeight(field18);
        item.assignWidth(field19);
        item.assignOrdinal(field20);
        item.assignUpdatedAt(field21);
    }

    public static void saveOrder(Realm realm, String field1, String field2, String field3, String field4, String field5, String field6, String field7, String field8, int field9, int field10, int field11, int field12, String field13, int field14, RealmList<Tag> field15, RealmList<Payment> field16) {
        Order item = realm.createObject(Order.class);
        item.assignReference(field1);
        item.assignCustomerName(field2);
        item.assignShippingAddress(field3);
        item.assignBillingAddress(field4);
        item.assignNote(field5);
        item.assignStatus(field6);
        item.assignTrackingCode(field7);
        item.assignCurrency(field8);
        item.assignWeight(field9);
        item.assignPieces(field10);
        item.assignVersion(field11);
        item.assignUnits(field12);
        item.assignSignature(field13);
        item.assignQuantity(field14);
        item.assignItems(field15);
        item.assignDiscounts2(field16);
    }

    /**
     * With external sessions present, visit_stats is an array with one stats object per session
     * photo. Otherwise it is one stats object for the whole visit. Any failure is only printed, so
     * json may have no visit_stats key.
     */
    public static void  putVisitStats(Realm realm, JSONObject json, String visitId, String pendingPhotoId) {
        try {
            RealmResults<Photo> externalSessions = findExternalSessions(realm, visitId);

            if (externalSessions.size() > 0) {
                JSONArray sessionArray = new JSONArray();

                // A session id that repeats across photos gives repeated entries here, because
                // findExternalSessions results are used as they are.
                for (Photo item : externalSessions) {
                    JSONObject session = new JSONObject();
                    session.put("sessionId", item.getExternalSessionId());

                    JSONObject stats = buildPhotoStats(realm, visitId, pendingPhotoId, item.getExternalSessionId());
                    session.put("stats", stats);

                    sessionArray.put(session);
                }

                json.put("visit_stats", sessionArray);
            } else {
                JSONObject stats = buildPhotoStats(realm, visitId, pendingPhotoId, null);
                json.put("visit_stats", stats);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Does nothing unless both title and description are non-null. It writes to AppState.realm
     * inside the caller's transaction.
     */
    public static void savePanel(String title, String description, int width, int height) {
        if (title != null && description != null) {
            Realm realm = AppState.realm;

            Panel item = realm.createObject(Panel.class);
            item.setTitle(title);
            item.setDescription(description);
            item.setWidth(width);
            item.setHeight(height);
        }
    }

    /**
     * Returns true at the first product whose expected photo count is above 0. It returns false
     * for an empty result.
     */
    private static boolean hasCountedPhotos(Realm realm, RealmResults<Product2> products) {
        for (Product2 item : products) {
            long count = countExpectedPhotos(realm, item.readDisplayName());

            if (count > 0) {
                return true;
            }
        }

        return false;
    }

    /**
     * Complete means the sent, non-deleted photos of the scene reach the expected count. A scene
     * that expects 0 photos is never complete.
     */
    public static boolean isSceneComplete(Realm realm, String sessionId) {
        long uploadedCount = realm.where(Photo.class)
                .equalTo("is_deleted", 0)
                .equalTo("scene_id", sessionId)
                .equalTo("is_treated", 1)
                .count();

        long totalCount = countExpectedPhotos(realm, sessionId);

        // The comparison is >=, so extra photos beyond the expected count still mark the scene
        // complete.
        return uploadedCount >= totalCount && totalCount > 0;
    }

    public static long countVisitPhotos(Realm realm, String visitId) {
        return realm.where(Photo.class)
                .equalTo("is_deleted", 0)
                .equalTo("visit_id", visitId)
                .count();
    }

    /**
     * Returns 0 when there is no token type or no matching card.
     */
    public static int countAssortmentItems(Order item) {
        int count = 0;

        if (AppState.tokenType != null) {
            Card card = findAssortment(AppState.realm, item.readReference(), item.readExternalId(), AppState.tokenType);

            if (card != null) {
                count = card.getCount();
            }
        }

        return count;
    }

    // Lowest scene number not yet taken in the current visit.
    public static int findFreeSceneNumber(Realm realm) {
        // Sorted by scene number, high to low, so equal numbers sit next to each other and the
        // loop below can drop repeats by comparing with the previous one.
        RealmResults<Photo> items = realm.where(Photo.class)
                .equalTo("is_deleted", 0)
                .equalTo("visit_id", AppState.deviceName)
                .sort("scene_no", Sort.DESCENDING)
                .findAll();

        // Starting at 0 means photos with scene number 0 are never added to keys.
        int currentId = 0;
        ArrayList<String> keys = new ArrayList<>();

        for (Photo item : items) {
            if (item.getSceneNo() != currentId) {
                keys.add(String.valueOf(item.getSceneNo()));
                currentId = item.getSceneNo();
            }
        }

        // With n distinct scene numbers, the answer is the smallest of 1..n that is not taken, or
        // n + 1 if all are taken. For scenes {1, 2, 4} the keys are [4, 2, 1], 3 is missing and is
        // returned. For {1, 2, 3} the result is 4.
        int freeId = keys.size() + 1;

        for (int i = 1; i < keys.size() + 1; i++) {
            String key = String.valueOf(i);

            if (!keys.contains(key)) {
                freeId = i;
                break;
            }
        }

        return freeId;
    }

    /**
     * Always writes to the same file name in the external cache, replacing the previous result.
     * The authority is packageName + ".provider" and must match a FileProvider declared in the
     * manifest. The URI is returned even if writing failed.
     */
    public static Uri saveResultFile(Context context, String data) {
        String fileName = "IrResult";
        // getExternalCacheDir() can return null when external storage is unavailable, and this
        // line then throws.
        String dir = context.getExternalCacheDir().getAbsolutePath();
        File file = new File(dir, fileName);

        if (file.exists()) {
            file.delete();
        }

        try {
            FileWriter fw = new FileWriter(file);
            fw.append(data);
            fw.flush();
            fw.close();
        } catch (Exception e) {
            e.printStackTrace();
        }

        return FileProvider.getUriForFile(context, context.getApplicationContext().getPackageName() + ".provider", file);
    }

    public static ProductVariant findProductVariant(long variantId, String variantData) {
        return AppState.realm.where(ProductVariant.class)
                .equalTo("storeId", variantId)
                .equalTo("name", variantData)
                .findFirst();
    }

    /**
     * distinct keeps one product per category name, and the list is then ordered by that name.
     */
    public static RealmResults<Product> findVisibleFacingProducts() {
        return AppState.realm.where(Product.class)
                .equalTo("visible", true)
                .beginGroup()
                .greaterThan("facing_plan", 0)
                .or()
                .greaterThan("facing_real", 0)
                .endGroup()
                .distinct("prod_cat_name")
                .sort("prod_cat_name")
                .findAll();
    }

    /**
     * Narrowing a long to int changes type ids that are outside the int range.
     */
    private static RealmResults<Product2> findPhotosByType(Realm realm, String visitId, long typeId) {
        return realm.where(Product2.class)
                .equalTo("is_deleted", 0)
                .equalTo("visit_id", visitId)
                .equalTo("scene_type", (int) typeId)
                .findAll();
    }

    public static <E extends RealmModel> RealmResults<E> findFacingRecords(Class<E> clazz, String visitId) {
        return AppState.realm.where(clazz)
                .equalTo("visit_id", visitId)
                .beginGroup()
                .greaterThan("facing_plan", 0)
                .or()
                .greaterThan("facing_real", 0)
                .endGroup()
                .findAll();
    }

    public static RealmResults<Product> findVisitProducts(String visitId) {
        return AppState.realm.where(Product.class)
                .equalTo("visit_id", visitId)
                .equalTo("visible", true)
                .beginGroup()
                .greaterThan("facing_plan", 0)
                .or()
                .greaterThan("facing_real", 0)
                .endGroup()
                .distinct("prod_cat_name")
                .sort("prod_cat_name")
                .findAll();
    }

    public static RealmResults<Reminder> findRemindersForExpression(String visitId, long expressionId) {
        RealmResults<Reminder> result = AppState.realm.where(Reminder.class)
                .equalTo("visit_id", visitId)
                .equalTo("expression_id", expressionId)
                .sort("name")
                .findAll();

        return result;
    }

    /**
     * Returns an empty string, never null, when no store matches.
     */
    public static String findStoreName(Realm realm, long storeId) {
        StoreObject item = realm.where(StoreObject.class)
                .equalTo("id_", storeId)
                .findFirst();

        if (item != null) {
            return item.getNameLowerCase();
        } else {
            return "";
        }
    }

    /**
     * Counts photos in one visit, limited to one external session when sessionId is not null.
     * pendingPhotoId stands for a photo that has been captured but is not stored as sent yet, and
     * it is added to the sent and waiting figures.
     */
    public static JSONObject buildPhotoStats(Realm realm, String visitId, String pendingPhotoId, String sessionId) {
        RealmResults<Photo> photos = realm.where(Photo.class)
                .equalTo("visit_id", visitId)
                .findAll();

        if (sessionId != null) {
            photos = photos.where()
                    .equalTo("externalSessionId", sessionId)
                    .findAll();
        }

        // Usable photos: not deleted, allowed to send, compressed, and either without a quality
        // error or with the error approved.
        long goodQuality = photos.where()
                .equalTo("is_deleted", 0)
                .equalTo("is_not_send", 0)
                .equalTo("is_compressed", 1)
                .beginGroup()
                .equalTo("is_quality_error", 0)
                .or()
                .equalTo("is_quality_error_approved", 1)
                .endGroup()
                .count();

        // Same as goodQuality but also counts deleted and unsendable photos. This is reported as
        // "created".
        long compressedCount = photos.where()
                .equalTo("is_compressed", 1)
                .beginGroup()
                .equalTo("is_quality_error", 0)
                .or()
                .equalTo("is_quality_error_approved", 1)
                .endGroup()
                .count();

        // Photos with an unapproved quality error that are still present.
        long badQuality = photos.where()
                .equalTo("is_deleted", 0)
                .equalTo("is_compressed", 1)
                .equalTo("is_quality_error", 1)
                .equalTo("is_quality_error_approved", 0)
                .count();

        RealmResults<Photo> sentPhotos = photos.where()
                .equalTo("is_deleted", 0)
                .equalTo("is_treated", 1)
                .findAll();

        long unprocessedCount = photos.where()
                .equalTo("is_deleted", 0)
                .equalTo("is_compressed", 0)
                .count();

        // A photo counts as completed only when it has been sent and has both plano and assortment
        // results.
        long treatedCount = photos.where()
                .equalTo("is_deleted", 0)
                .equalTo("is_treated", 1)
                .equalTo("is_plano_result", 1)
                .equalTo("is_assortment_result", 1)
                .count();

        // Deleted photos that were usable, one per id_. Each is checked below against any live
        // replacement.
        RealmResults<Photo> badPhotos = photos.where()
                .equalTo("is_deleted", 1)
                .equalTo("is_compressed", 1)
                .beginGroup()
                .equalTo("is_quality_error", 0)
                .or()
                .equalTo("is_quality_error_approved", 1)
                .endGroup()
                .distinct("id_")
                .findAll()
                .sort("id_", Sort.ASCENDING);

        // Sent photos that are still waiting for an assortment result, one per id_.
        RealmResults<Photo> waitPhotos = photos.where()
                .equalTo("is_deleted", 0)
                .equalTo("is_treated", 1)
                .equalTo("is_assortment_result", 0)
                .distinct("id_")
                .findAll()
                .sort("id_", Sort.ASCENDING);

        JSONObject result = new JSONObject();
        JSONObject statsJson = new JSONObject();

        try {
            statsJson.put("created", compressedCount);
            statsJson.put("completed", treatedCount);
            statsJson.put("uncompressed", unprocessedCount);
            statsJson.put("badQuality", badQuality);
            statsJson.put("goodQuality", goodQuality);

            // The status is OK only when every usable photo is also completed. With no photos,
            // both counts are 0 and the status is OK.
            String status = (goodQuality == treatedCount) ? EldaTia.Results.RESULT_OK.name() : EldaTia.Results.RESULT_INPROGRESS.name();
            statsJson.put("status", status);

            // The pending photo counts as already sent and still waiting for results.
            int waitCount;
            if (pendingPhotoId != null) {
                statsJson.put("sent", sentPhotos.size() + 1);
                waitCount = waitPhotos.size() + 1;
            } else {
                statsJson.put("sent", sentPhotos.size());
                waitCount = waitPhotos.size();
            }

            statsJson.put("wait", waitCount);

            JSONArray waitArray = new JSONArray();
            JSONArray badArray = new JSONArray();
            JSONArray goodArray = new JSONArray();

            for (Photo photo : waitPhotos) {
                waitArray.put(photo.getPhotoId());
            }

            if (pendingPhotoId != null) {
                waitArray.put(pendingPhotoId);
            }

            Iterator<Photo> iterator = badPhotos.iterator();
            long badCount = 0;
            long goodCount = 0;

            // A deleted photo without a usable replacement counts as deleted, otherwise as retaken.
            while (iterator.hasNext()) {
                Photo bad = iterator.next();
                // Looks for a live, compressed, usable photo whose id_ equals the deleted photo's
                // photo id. Such a photo counts as a retake.
                long count = photos.where()
                        .equalTo("is_deleted", 0)
                        .equalTo("is_compressed", 1)
                        .equalTo("id_", bad.getPhotoId())
                        .beginGroup()
                        .equalTo("is_quality_error", 0)
                        .or()
                        .equalTo("is_quality_error_approved", 1)
                        .endGroup()
                        .count();

                if (count == 0) {
                    badArray.put(bad.getPhotoId());
                    badCount++;
                } else {
                    goodArray.put(bad.getPhotoId());
                    goodCount++;
                }
            }

            statsJson.put("deleted", badCount);
            statsJson.put("retake", goodCount);

            result.put("photo", statsJson);
            result.put("photo_wait", waitArray);
            result.put("photo_deleted", badArray);
            result.put("photo_retake", goodArray);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return result;
    }

    /**
     * Opens its own Realm instance from a fresh configuration and closes it, so this does not
     * depend on AppState.realm.
     */
    public static void clearStoreObjects(Context context) {
        RealmConfiguration realmConfiguration = buildRealmConfiguration(context);
        Realm realm = Realm.getInstance(realmConfiguration);

        realm.beginTransaction();

        RealmResults<StoreObject> objects = realm.where(StoreObject.class).findAll();

        objects.deleteAllFromRealm();
        realm.commitTransaction();

        realm.close();
    }

    /**
     * processing is a static flag, so this guard applies to every caller in the process, not just
     * to one Realm.
     */
    public static void processPendingImages(Context context, Realm realm) {
        // Guards against re-entering while a batch is being processed.
        if (processing) {
            return;
        }

        try {
            processing = true;

            RealmResults<Gallery> images = realm.where(Gallery.class)
                    .equalTo("is_deleted", 0)
                    .equalTo("is_processed", 0)
                    .equalTo("in_process", 0)
                    .findAll();

            // The native libraries are loaded only when there is work to do.
            if (images.size() > 0) {
                System.loadLibrary("opencv_java3");
                System.loadLibrary("native-lib");

                String tag;
                String message;

                if (!OpenCVLoader.initDebug()) {
                    tag = context.getClass().getSimpleName();
                    message = "  OpenCVLoader.initDebug(), not working.";
                } else {
                    tag = context.getClass().getSimpleName();
                    message = "  OpenCVLoader.initDebug(), working.";
                }

                AppLog.log(tag, message);

                for (Gallery image : images) {
                    // Each image is marked in_process and committed before it is processed. A
                    // later query that filters on in_process = 0 then skips it, even if
                    // processImage fails.
                    beginTransactionIfNeeded(realm);
                    image.setInProcess(1);
                    realm.commitTransaction();

                    processImage(realm, context, image.getPath());
                }
            }
        } finally {
            // Cleared in finally so that an exception does not block all later calls.
            processing = false;
        }
    }

    public static void deleteSessionsForStore(Realm realm, int storeId) {
        beginTransactionIfNeeded(realm);

        realm.where(Session.class)
                .equalTo("store_id", storeId)
                .findAll()
                .deleteAllFromRealm();

        realm.commitTransaction();
    }

    public static void insertNote(Realm realm, int id, String parent, String child, String name) {
        Note item = realm.createObject(Note.class);
        item.setCount(id);
        item.setTitle(parent);
        item.setTitle(child);
        item.setNote(name);
    }

    public static void markPhotoTreated(Realm realm, Photo photo) {
        if (photo != null) {
            // Calls beginTransaction directly, so it must not be called while a transaction is
            // already open on this Realm; Realm throws in that case.
            realm.beginTransaction();

            photo.setIsTreated(1);

            realm.commitTransaction();
        }
    }

    /**
     * Returns before opening a transaction when there is nothing to resend.
     */
    public static void markPhotosForResend(Realm realm, RealmResults<Photo> photos) {
        if (photos.size() == 0) return;

        // These distinct queries run before the flags change, so every scene and visit in the
        // input is covered once.
        RealmResults<Photo> scenes = photos.where()
                .distinct("scene_id")
                .findAll();

        RealmResults<Photo> visits = photos.where()
                .distinct("visit_id")
                .findAll();

        // Day of the month, 1 to 31, recorded on each resent photo.
        int captureDay = Calendar.getInstance().get(Calendar.DAY_OF_MONTH);

        beginTransactionIfNeeded(realm);

        for (Photo photo : scenes) {
            // Products of each affected scene are marked unsent so they are sent again together
            // with the photos.
            realm.where(Product2.class)
                    .equalTo("is_deleted", 0)
                    .equalTo("scene_id", photo.getSceneId())
                    .findAll()
                    .setInt("is_sended", 0);
        }

        for (Photo photo : visits) {
            RealmResults<Schedule> schedules = realm.where(Schedule.class)
                    .equalTo("id_", photo.getExternalId())
                    .findAll();

            schedules.setInt("is_recived_shareshelf", 0);
            schedules.setInt("is_recived_shareshelf_custom", 0);
        }

        for (Photo photo : photos) {
            photo.setIsTreated(0);
            photo.setIsNotSend(0);
            photo.setErrorText("");
            photo.setIsPlanoResult(0);
            // Each resend increases the attempt count by one.
            photo.setAttemptCount(photo.getAttemptCount() + 1);
            photo.setCaptureDay(captureDay);
        }

        realm.commitTransaction();
    }

    public static void deleteVisitReadings(Realm realm, String visitId, int planogramId) {
        beginTransactionIfNeeded(realm);

        realm.where(Reading.class)
                .equalTo("visit_id", visitId)
                .equalTo("planogram_id", planogramId)
                .findAll()
                .deleteAllFromRealm();

        realm.commitTransaction();
    }

    public static void insertInterval(Realm realm, String name, int count, double value1, double value2) {
        Interval item = realm.createObject(Interval.class);
        item.setName(name);
        item.setCount(count);
        item.setMinimum(value1);
        item.setMaximum(value2);
    }

    /**
     * right and bottom are stored as width and height exactly as passed in, with no subtraction.
     */
    public static void insertWindow(Realm realm, String title, int left, int top, int right, int bottom) {
        beginTransactionIfNeeded(realm);

        Window item = realm.createObject(Window.class);
        item.setTitle(title);
        item.setLeft(left);
        item.setTop(top);
        item.setWidth(right);
        item.setHeight(bottom);

        realm.commitTransaction();
    }

    /**
     * Does nothing when no photo has this id. errorCode is stored in the is_not_send field.
     */
    public static void updatePhotoError(Realm realm, String photoId, int errorCode, String errorMessage) {
        Photo photo = findPhotoById(realm, photoId);

        if (photo != null) {
            beginTransactionIfNeeded(realm);

            photo.setIsNotSend(errorCode);
            photo.setErrorText(errorMessage);

            realm.commitTransaction();
        }
    }

}
