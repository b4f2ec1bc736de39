/*
 * Static query and write helpers over one Realm database of visits (Schedule), scenes (Product2),
 * photos (Photo, LegacyPhoto), panoramas (Gallery), stores (StoreObject) and recognition results,
 * plus its schema migration and the app's preference load and save. Records carry int flags such
 * as is_deleted, is_compressed, is_treated and is_assortment_result, and the pending checks decide
 * a visit's state by combining them. AppState steers many calls: retryIndex and minVersion pick
 * which result checks apply, nextId is the current store, and deviceName is the current visit.
 * Most writers wrap their changes in beginTransactionIfNeeded and commitTransaction; the bare
 * insert helpers need the caller's open transaction.
 */
package com.eldatia.lib.model2;

import android.location.Location;
import com.eldatia.lib.data.model.store.StoreObject;
import com.eldatia.lib.download.AppFlags;
import com.eldatia.lib.download.AppState;
import com.eldatia.lib.download.PageInfo;
import com.eldatia.lib.download.PhotoInfo;
import io.realm.Realm;
import io.realm.RealmQuery;
import io.realm.RealmResults;
import io.realm.Sort;
import java.io.File;
import java.util.Iterator;
import android.content.Context;
import android.util.Log;
import com.eldatia.lib.EldaTia;
import com.eldatia.lib.R;
import com.eldatia.lib.download.NetworkHelper;
import com.eldatia.lib.model.kpi.product.ProductVariant;
import com.eldatia.lib.data.model.store.StorePage;
import com.eldatia.lib.util.AppLog;
import com.eldatia.lib.service.SendReciveJobIR;
import com.eldatia.lib.utils.ClipboardLog;
import com.eldatia.lib.utils.DeviceUtils;
import com.eldatia.lib.utils.ImageUtils;
import io.realm.RealmConfiguration;
import io.realm.RealmList;
import io.realm.RealmModel;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import org.json.JSONException;
import org.json.JSONObject;
import android.os.Environment;
import com.eldatia.lib.camera.CamActivity;
import com.eldatia.lib.download.ItemInfo;
import com.eldatia.lib.download.StatusData;
import com.eldatia.lib.model.assortment.AssortmentSnapshot;
import com.eldatia.lib.report.model.CodeValue;
import com.eldatia.lib.report.model.FacingReport;
import com.eldatia.lib.report.model.PhotoProductBox;
import com.eldatia.lib.report.model.PlanFactItem;
import com.eldatia.lib.report.model.ProductFacing;
import com.eldatia.lib.report.model.SceneFacing;
import com.eldatia.lib.report.model.SceneGroupFacing;
import com.eldatia.lib.model.kpi.KpiResponse;
import com.eldatia.lib.openCV.BlurDetector;
import com.eldatia.lib.openCV.Skitching;
import com.eldatia.lib.utils.ResourceMonitorThread;
import java.util.Date;
import java.util.LinkedList;
import java.util.List;
import android.net.Uri;
import androidx.core.content.FileProvider;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.eldatia.lib.report.model.ProductWidth;
import java.io.FileWriter;
import org.json.JSONArray;
import org.opencv.android.OpenCVLoader;
import android.content.SharedPreferences;
import java.util.Locale;
import io.realm.DynamicRealm;
import io.realm.DynamicRealmObject;
import io.realm.RealmMigration;
import io.realm.RealmObjectSchema;
import io.realm.RealmSchema;
import com.eldatia.lib.utils.Store;

// Realm query and update helpers for visits, scenes, photos, products and stores.
public class RealmQueries {
    /**
     * Re-entry guard for compressPendingPhotos. It is set while that method runs and cleared in
     * its finally block, so a second call during a run returns at once.
     */
    private static boolean initialized = false;
    /**
     * Re-entry guard for processPendingImages. It is set for the length of a run and cleared in
     * its finally block, so a nested call returns without doing any work.
     */
    private static boolean processing = false;

    /**
     * True when at least one panorama (Gallery) is live, unprocessed and not yet claimed.
     * processPendingImages uses the same filter, so a true result means its next run finds work.
     * processPendingImages calls setInProcess(1) on each panorama before stitching it.
     */
    public static boolean hasPendingProcessing(Realm realm) {
        return realm.where(Gallery.class).equalTo("is_deleted", Integer.valueOf(0)).equalTo("is_processed", Integer.valueOf(0)).equalTo("in_process", Integer.valueOf(0)).count() > 0L;
    }

    /**
     * Looks at the visit's scenes that are live, not sent and not in error, whether open or
     * closed. The answer is true only if at least one of them has a live photo in any state, which
     * hasCountedPhotos checks. A scene without photos does not count. hasUnsentClosedScenes is the
     * same test limited to closed scenes.
     */
    public static boolean hasUnsentScenes(Realm realm, String visitId) {
        return hasCountedPhotos(realm, realm.where(Product2.class).equalTo("is_deleted", Integer.valueOf(0)).equalTo("is_sended", Integer.valueOf(0)).equalTo("is_error", Integer.valueOf(0)).equalTo("visit_id", visitId).findAll());
    }

    /**
     * Database-wide check for anything still to upload or to receive. It runs as a cascade in
     * which each later test runs only while nothing has been found. The order is: photos ready to
     * send, unsent panels, closed scenes ready for upload, Catalog rows flagged isSent 1, missing
     * plano or assortment results, visits missing share-of-shelf results, media items missing
     * results, filled unsent profiles, and visits flagged isSent 1. If the first photo query
     * throws, the answer is false.
     */
    public static boolean hasUnsentData(Realm realm) {
        boolean result = false;
        boolean found;
        try {
            // A photo is ready to send when it is live, not excluded from sending, not yet treated
            // and already compressed, and it either has no quality error or has the error
            // approved. A photo with an unapproved quality error is held back by this test.
            found = realm.where(Photo.class).equalTo("is_deleted", Integer.valueOf(0)).equalTo("is_not_send", Integer.valueOf(0)).equalTo("is_treated", Integer.valueOf(0)).equalTo("is_compressed", Integer.valueOf(1)).beginGroup().equalTo("is_quality_error", Integer.valueOf(0)).or().equalTo("is_quality_error_approved", Integer.valueOf(1)).endGroup().count() > 0L;
        } catch (Exception e) {
            return false;
        }

        try {
            if (!found) {
                found = realm.where(Panel.class).equalTo("is_sended", Integer.valueOf(0)).findAll().size() > 0;
            }

            if (!found) {
                found = hasPendingUploads(realm);
            }

            if (!found && realm.where(Catalog.class).equalTo("isSent", Integer.valueOf(1)).findAll().size() > 0) {
                found = true;
            }

            // With retryIndex 1, a treated photo whose plano result has not arrived keeps the data
            // pending.
            if (!found && AppState.retryIndex == 1 && realm.where(Photo.class).equalTo("is_deleted", Integer.valueOf(0)).equalTo("is_treated", Integer.valueOf(1)).equalTo("is_plano_result", Integer.valueOf(0)).findAll().size() > 0) {
                found = true;
            }

            // With minVersion 1, treated photos still waiting for an assortment result count only
            // while assortmentCnt is below 23. From 23 on, resetAssortmentRequests handles them,
            // so they no longer hold the upload state open. A photo with assortmentCnt 22 counts
            // here; one with 23 does not.
            if (!found && AppState.minVersion == 1 && realm.where(Photo.class).equalTo("is_deleted", Integer.valueOf(0)).equalTo("is_treated", Integer.valueOf(1)).lessThan("assortmentCnt", 23).equalTo("is_assortment_result", Integer.valueOf(0)).findAll().size() > 0) {
                found = true;
            }

            // The two flags are joined by or() with no group, so a visit that lacks either the
            // share-of-shelf result or the custom share-of-shelf result makes the data pending.
            if (!found && AppState.minVersion == 1 && realm.where(Schedule.class).equalTo("is_recived_shareshelf", Integer.valueOf(0)).or().equalTo("is_recived_shareshelf_custom", Integer.valueOf(0)).findAll().size() > 0) {
                found = true;
            }

            if (!found) {
                // The media-item query depends on the (retryIndex, minVersion) pair. (1, 0) checks
                // only plano results; (1, 1) checks plano, assortment or share-of-shelf; (0, 1)
                // checks assortment or share-of-shelf. For (0, 0) no query runs, mediaItems stays
                // null and result falls back to found. After loadPreferences the pair is (0, 1).
                RealmResults mediaItems = null;
                if (AppState.retryIndex == 1 && AppState.minVersion == 0) {
                    mediaItems = realm.where(MediaItem.class).equalTo("is_recived_plano", Integer.valueOf(0)).findAll();
                }

                if (AppState.retryIndex == 1 && AppState.minVersion == 1) {
                    mediaItems = realm.where(MediaItem.class).equalTo("is_recived_plano", Integer.valueOf(0)).or().equalTo("is_recived_assortment", Integer.valueOf(0)).or().equalTo("is_recived_shareshelf", Integer.valueOf(0)).findAll();
                }

                if (AppState.retryIndex == 0 && AppState.minVersion == 1) {
                    mediaItems = realm.where(MediaItem.class).equalTo("is_recived_assortment", Integer.valueOf(0)).or().equalTo("is_recived_shareshelf", Integer.valueOf(0)).findAll();
                }

                // From here on, result carries the answer; found serves only as the fallback when
                // no media item is pending.
                if (mediaItems != null && mediaItems.size() > 0) {
                    result = true;
                } else {
                    result = found;
                }
            } else {
                result = found;
            }
        } catch (Exception e) {
            // A query failure in this block returns the value found so far and skips the profile
            // and visit checks below.
            return found;
        }

        try {
            if (!result) {
                // Profiles that are filled in but not yet sent keep the data pending.
                RealmResults profiles = realm.where(UserProfile2.class).equalTo("isSent", Boolean.FALSE).equalTo("isFilled", Boolean.TRUE).findAll();
                if (profiles != null && profiles.size() > 0) {
                    result = true;
                }
            }

            if (!result) {
                // A visit flagged isSent 1 ends the check at once with true, without updating
                // result.
                RealmResults visits = realm.where(Schedule.class).equalTo("isSent", Integer.valueOf(1)).findAll();
                if (visits != null && visits.size() > 0) {
                    return true;
                }
            }
        } catch (Exception e) {
            // a failed query leaves the result found so far
        }

        return result;
    }

    /**
     * Like hasUnsentScenes, but only closed scenes count; a scene that is still open is not
     * offered for upload by this check. hasPendingVisitWork uses this variant.
     */
    public static boolean hasUnsentClosedScenes(Realm realm, String visitId) {
        return hasCountedPhotos(realm, realm.where(Product2.class).equalTo("is_deleted", Integer.valueOf(0)).equalTo("is_sended", Integer.valueOf(0)).equalTo("is_closed", Integer.valueOf(1)).equalTo("is_error", Integer.valueOf(0)).equalTo("visit_id", visitId).findAll());
    }

    /**
     * Reopens a live scene by clearing its closed flag and its display name in one transaction. An
     * unknown or deleted scene id leaves the database untouched, and no transaction is opened.
     */
    public static void resetScene(Realm realm, String sceneId) {
        Product2 scene = realm.where(Product2.class).equalTo("scene_id", sceneId).equalTo("is_deleted", Integer.valueOf(0)).findFirst();
        if (scene != null) {
            beginTransactionIfNeeded(realm);
            scene.assignClosed(0);
            scene.assignDisplayName("");
            realm.commitTransaction();
        }

    }

    /**
     * True when no CachedRecord still has is_loaded 0. An empty table also gives true.
     */
    public static boolean allLoaded(Realm realm) {
        return realm.where(CachedRecord.class).equalTo("is_loaded", Integer.valueOf(0)).findAll().size() <= 0;
    }

    /**
     * refresh() first brings this realm up to the newest committed state, so changes committed
     * since the last read are seen. compressPendingPhotos calls this once per pass and stops when
     * it comes back empty. notEqualTo keeps photos whose is_not_send or cropped value is anything
     * other than 1, including 0.
     */
    private static RealmResults<Photo> findUncompressedPhotos(Realm realm) {
        realm.refresh();
        return realm.where(Photo.class).equalTo("is_deleted", Integer.valueOf(0)).equalTo("is_compressed", Integer.valueOf(0)).notEqualTo("is_not_send", Integer.valueOf(1)).notEqualTo("cropped", Integer.valueOf(1)).findAll();
    }

    /**
     * Clears the sent flag on every live scene of the visit, so the scene-based pending checks
     * (hasUnsentScenes, hasPendingUploads) see those scenes again. The transaction is opened and
     * committed even when the visit has no scenes.
     */
    public static void resetScenesForVisit(Realm realm, String visitId) {
        RealmResults scenes = realm.where(Product2.class).equalTo("visit_id", visitId).equalTo("is_deleted", Integer.valueOf(0)).findAll();
        beginTransactionIfNeeded(realm);
        Iterator iterator = scenes.iterator();

        while(iterator.hasNext()) {
            ((Product2)iterator.next()).assignSended(0);
        }

        realm.commitTransaction();
    }

    /**
     * Returns readStartTime() of the visit, or 0 when the id is unknown. createVisit writes
     * AppState.nextId through assignStartTime, and getVisitAddress passes this same value to
     * findStoreName as a store id.
     */
    public static long getVisitTime(Realm realm, String visitId) {
        Schedule visit = realm.where(Schedule.class).equalTo("id_", visitId).findFirst();
        return visit != null ? visit.readStartTime() : 0L;
    }

    /**
     * Sets cropped back to 0 on live photos where it is 1. findUncompressedPhotos skips cropped
     * photos, so after this call those that are still uncompressed can be selected again.
     */
    public static void resetCroppedPhotos(Realm realm) {
        RealmResults photos = realm.where(Photo.class).equalTo("is_deleted", Integer.valueOf(0)).equalTo("cropped", Integer.valueOf(1)).findAll();
        beginTransactionIfNeeded(realm);
        Iterator iterator = photos.iterator();

        while(iterator.hasNext()) {
            ((Photo)iterator.next()).setCropped(0);
        }

        realm.commitTransaction();
    }

    /**
     * Copies a photo found by path into a detached PhotoInfo that callers can keep after the realm
     * changes or closes. sceneClosed is not a stored field; hasClosedScene computes it from the
     * photo's scene id. The lookup does not filter is_deleted, so a deleted photo with this path
     * is returned too. Returns null when no photo has the path.
     */
    public static PhotoInfo loadPhotoInfo(Realm realm, String path) {
        Photo photo = realm.where(Photo.class).equalTo("path", path).findFirst();
        if (photo != null) {
            PhotoInfo info = new PhotoInfo();
            info.name = photo.getName();
            info.path = photo.getPath();
            info.qualityError = photo.getQualityError();
            info.qualityErrorApproved = photo.getQualityErrorApproved();
            info.treated = photo.getTreated();
            info.compressed = photo.getCompressed();
            info.notSend = photo.getNotSend();
            info.sceneId = photo.getSceneId();
            info.visitId = photo.getVisitId();
            info.sceneClosed = hasClosedScene(realm, photo.getSceneId());
            info.rotation = photo.getRotation();
            info.innerNumber = photo.getInnerNumber();
            info.externalSessionId = photo.getExternalSessionId();
            info.id = photo.getId();
            info.error = photo.getError();
            info.assortmentCount = photo.getAssortmentCount();
            info.planoResult = photo.getPlanoResult();
            info.assortmentResult = photo.getAssortmentResult();
            info.latitude = photo.getLatitude();
            info.longitude = photo.getLongitude();
            info.timestamp = photo.getTimestamp();
            info.comment = photo.getComment();
            info.hash = photo.getHash();
            info.createdAt = photo.getCreatedAt();
            return info;
        } else {
            return null;
        }
    }

    /**
     * Sets score to 0 on every Gallery whose is_processed is 0. The single transaction is opened
     * even when no Gallery matches.
     */
    public static void resetProcessedItems(Realm realm) {
        RealmResults items = realm.where(Gallery.class).equalTo("is_processed", Integer.valueOf(0)).findAll();
        beginTransactionIfNeeded(realm);
        Iterator iterator = items.iterator();

        while(iterator.hasNext()) {
            ((Gallery)iterator.next()).setScore(0);
        }

        realm.commitTransaction();
    }

    /**
     * LegacyPhoto counterpart of loadPhotoInfo. It copies fewer fields, has no scene or location
     * data, and always sets editable to false; archived is read from the record.
     */
    public static PhotoInfo loadLegacyPhotoInfo(Realm realm, String path) {
        LegacyPhoto photo = realm.where(LegacyPhoto.class).equalTo("path", path).findFirst();
        if (photo != null) {
            PhotoInfo info = new PhotoInfo();
            info.name = photo.getName();
            info.path = photo.getPath();
            info.qualityError = photo.getQualityError();
            info.qualityErrorApproved = photo.getQualityErrorApproved();
            info.treated = photo.getTreated();
            info.compressed = photo.getCompressed();
            info.notSend = photo.getNotSend();
            info.rotation = photo.getRotation();
            info.id = photo.getId();
            info.error = photo.getError();
            info.assortmentCount = photo.getAssortmentCount();
            info.editable = false;
            info.hash = photo.getHash();
            info.createdAt = photo.getCreatedAt();
            info.archived = photo.isArchived();
            return info;
        } else {
            return null;
        }
    }

    /**
     * Sets rank to 0 on every Article whose is_processed is 0, in one transaction.
     */
    public static void resetTasks(Realm realm) {
        RealmResults tasks = realm.where(Article.class).equalTo("is_processed", Integer.valueOf(0)).findAll();
        beginTransactionIfNeeded(realm);
        Iterator iterator = tasks.iterator();

        while(iterator.hasNext()) {
            ((Article)iterator.next()).setRank(0);
        }

        realm.commitTransaction();
    }

    /**
     * Returns the highest inner_number among the scene's live photos, or 0 when it has none. For
     * photos numbered 1, 2 and 5 the result is 5; gaps are not filled.
     */
    public static int getLastInnerNumber(Realm realm, String sceneId) {
        RealmResults photos = realm.where(Photo.class).equalTo("is_deleted", Integer.valueOf(0)).equalTo("scene_id", sceneId).findAll();
        if (photos.size() > 0) {
            Photo photo = (Photo)photos.sort("inner_number", Sort.DESCENDING).first();
            if (photo != null) {
                return photo.getInnerNumber();
            }
        }

        return 0;
    }

    /**
     * Sets rank3 to 0 on every Post whose is_processed is 0, in one transaction. Posts written by
     * saveTaskRecord are affected.
     */
    public static void resetJobs(Realm realm) {
        RealmResults jobs = realm.where(Post.class).equalTo("is_processed", Integer.valueOf(0)).findAll();
        beginTransactionIfNeeded(realm);
        Iterator iterator = jobs.iterator();

        while(iterator.hasNext()) {
            ((Post)iterator.next()).setRank3(0);
        }

        realm.commitTransaction();
    }

    /**
     * Returns the highest scene_no among the visit's live scenes, or 0 when there are none. For
     * example, scenes 1, 3 and 4 give 4.
     */
    public static int getLastSceneNo(Realm realm, String visitId) {
        RealmResults scenes = realm.where(Product2.class).equalTo("is_deleted", Integer.valueOf(0)).equalTo("visit_id", visitId).findAll();
        if (scenes.size() > 0) {
            Product2 scene = (Product2)scenes.sort("scene_no", Sort.DESCENDING).first();
            if (scene != null) {
                return scene.readSceneNo();
            }
        }

        return 0;
    }

    /**
     * Sets rank to 0 on every Clip whose is_processed is 0, in one transaction. insertShelfRecord
     * writes these clips.
     */
    public static void resetSteps(Realm realm) {
        RealmResults steps = realm.where(Clip.class).equalTo("is_processed", Integer.valueOf(0)).findAll();
        beginTransactionIfNeeded(realm);
        Iterator iterator = steps.iterator();

        while(iterator.hasNext()) {
            ((Clip)iterator.next()).setRank(0);
        }

        realm.commitTransaction();
    }

    /**
     * Matches on the id_ column and ignores deleted photos. Several helpers pass a parameter named
     * as a visit id or a path into this method, so that value is matched as a photo id.
     */
    public static Photo findPhotoById(Realm realm, String photoId) {
        return realm.where(Photo.class).equalTo("id_", photoId).equalTo("is_deleted", Integer.valueOf(0)).findFirst();
    }

    /**
     * Bulk-sets distance to 2147483647.0 on every store. It writes without opening a transaction,
     * so the caller must hold one, as updateLocationDistances does. Stores that then get no
     * computed distance keep this value, which exceeds both the 10,000 and 50,000 limits that
     * buildItemList passes to storesWithinDistance.
     */
    private static void resetDistances(Realm realm) {
        realm.where(StoreObject.class).findAll().setDouble("distance", 2.147483647E9D);
    }

    /**
     * Returns all scene groups (Session3), or only those whose scene_group_id equals
     * AppState.selectedStoreId unless that value is -1. The narrowing runs as a second query on
     * the first result.
     */
    public static RealmResults<Session3> getSceneGroups(Realm realm) {
        RealmResults groups = realm.where(Session3.class).findAll();
        RealmResults result = groups;
        if (AppState.selectedStoreId != -1) {
            result = groups.where().equalTo("scene_group_id", Integer.valueOf(AppState.selectedStoreId)).findAll();
        }

        return result;
    }

    /**
     * Returns the name of the photo with this path, deleted photos included, or an empty string
     * when no photo has the path.
     */
    public static String getPhotoName(Realm realm, String path) {
        Photo photo = realm.where(Photo.class).equalTo("path", path).findFirst();
        return photo != null ? photo.getName() : "";
    }

    /**
     * Returns getStartHour() of the first Session3 whose name_id matches, or 0 when none matches.
     */
    public static int getSceneGroupIdByName(Realm realm, String nameId) {
        Session3 group = realm.where(Session3.class).equalTo("name_id", nameId).findFirst();
        return group != null ? group.getStartHour() : 0;
    }

    /**
     * Writes edited Product values back into the Order with the same visit and product, then
     * deletes every Product row. Units take the product's facing price. The stock goes to one of
     * three places chosen by AppState. With lastCacheMillis and startMillis both -1 it goes into
     * the order's pieces. Otherwise, with lastCacheMillis set, it goes into a Tag labelled with a
     * scene of that type; else into the Payment whose scene_group_id equals startMillis.
     * countProductsInVisit reads from the same three places.
     */
    public static void migrateProductVisits(Realm realm) {
        RealmResults products = realm.where(Product.class).findAll();
        if (products.size() == 0) {
            return;
        }

        // Loads the scenes of the type held in lastCacheMillis through AppState.realm, using the
        // visit of the first product only. Tags of products from any other visit are matched
        // against this same scene set.
        RealmResults<Product2> scenes = findPhotosByType(AppState.realm, ((Product)products.get(0)).getVisitId(), AppState.lastCacheMillis);
        beginTransactionIfNeeded(realm);
        Iterator iterator = products.iterator();

        while(iterator.hasNext()) {
            Product product = (Product)iterator.next();
            Order order = realm.where(Order.class).equalTo("visit_id", product.getVisitId()).equalTo("product_id", product.getProductId()).findFirst();
            if (order != null) {
                int stock = product.getStock();
                order.assignUnits(product.getFacingPrice());
                if (AppState.lastCacheMillis == -1L && AppState.startMillis == -1L) {
                    order.assignPieces(stock);
                } else if (AppState.lastCacheMillis != -1L) {
                    // The stock goes only into the first Tag whose label names one of those
                    // scenes; the loop breaks after it. countProductsInVisit sums every matching
                    // Tag, so values already stored in later matching Tags stay in its total.
                    Iterator tags = order.readItems().iterator();

                    while(tags.hasNext()) {
                        Tag tag = (Tag)tags.next();
                        if (scenes.where().equalTo("scene_id", tag.readLabel()).count() > 0L) {
                            tag.assignCount(stock);
                            break;
                        }
                    }
                } else if (AppState.startMillis != -1L) {
                    Payment payment = (Payment)order.readDiscounts().where().equalTo("scene_group_id", Long.valueOf(AppState.startMillis)).findFirst();
                    if (payment != null) {
                        payment.setAmount(stock);
                    }
                }
            }
        }

        // Every Product row is removed inside the same transaction, not only the rows that had a
        // matching Order, so edits without a matching Order are dropped.
        realm.delete(Product.class);
        realm.commitTransaction();
    }

    /**
     * Resolves a visit to its store name. readStartTime() holds the store id written by
     * createVisit, and findStoreName turns it into the store's lower-cased name. An unknown visit
     * or store gives an empty string.
     */
    public static String getVisitAddress(Realm realm, String visitId) {
        Schedule visit = realm.where(Schedule.class).equalTo("id_", visitId).findFirst();
        if (visit != null) {
            return findStoreName(realm, visit.readStartTime());
        }

        return "";
    }

    /**
     * Recomputes store distances from AppState.latitude and longitude, and does nothing when
     * AppFlags.networkCheckEnabled is set. Every store is first reset to the large default. Then
     * only stores inside findInBoundingBox's ±0.1-degree box get a distance in metres; stores
     * outside the box keep the default. Any exception is printed and swallowed.
     */
    public static void updateLocationDistances(Realm realm) {
        if (!AppFlags.networkCheckEnabled) {
            try {
                // The box is read before the reset. Distance is not part of the box filter, so the
                // reset does not change which stores the results hold.
                RealmResults<StoreObject> stores = findInBoundingBox(realm);
                beginTransactionIfNeeded(realm);
                resetDistances(realm);
                if (stores.size() > 0) {
                    // One-element output buffer reused for every store. Location.distanceBetween
                    // writes the distance in metres into index 0.
                    float[] distanceResult = new float[]{0.0F};

                    for (StoreObject store : stores) {
                        double latitude = store.getLatitude();
                        double longitude = store.getLongitude();
                        double distance = Double.MAX_VALUE;
                        // A store with latitude or longitude exactly 0 is treated as having no
                        // position and gets Double.MAX_VALUE, which is larger even than the reset
                        // default. For example, a store at (55.76, 37.60) with the device at
                        // (55.75, 37.60) gets about 1,110 metres.
                        if (latitude != 0.0D && longitude != 0.0D) {
                            Location.distanceBetween(latitude, longitude, AppState.latitude, AppState.longitude, distanceResult);
                            distance = (double)distanceResult[0];
                        }

                        if (store != null) {
                            try {
                                store.setDistance(distance);
                                // A missing search name is filled with the lower-cased store name.
                                if (store.getSearchName() == null) {
                                    store.setSearchName(store.getName().toLowerCase());
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }
                }

                realm.commitTransaction();
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    }

    /**
     * Finds the current visit. A non-null, non-empty AppState.photoPrefix is matched against
     * external_id; otherwise AppState.sessionId is matched against id_. Returns null when nothing
     * matches.
     */
    public static Schedule findCurrentVisit(Realm realm) {
        Schedule visit;
        if (AppState.photoPrefix != null && !AppState.photoPrefix.isEmpty()) {
            visit = realm.where(Schedule.class).equalTo("external_id", AppState.photoPrefix).findFirst();
        } else {
            visit = realm.where(Schedule.class).equalTo("id_", AppState.sessionId).findFirst();
        }

        return visit;
    }

    public static Schedule findVisitById(Realm realm, String visitId) {
        return realm.where(Schedule.class).equalTo("id_", visitId).findFirst();
    }

    /**
     * Maps an external visit id to readName(), the value other helpers pass as visit_id. Returns
     * null when no visit carries that external id.
     */
    public static String getExternalVisitCode(Realm realm, String externalId) {
        Schedule visit = realm.where(Schedule.class).equalTo("external_id", externalId).findFirst();
        return visit != null ? visit.readName() : null;
    }

    /**
     * Returns one photo per external session among the visit's live photos that have a session id;
     * distinct() keeps one record per value. putVisitStats builds one stats block for each record
     * returned.
     */
    public static RealmResults<Photo> findExternalSessions(Realm realm, String visitId) {
        return realm.where(Photo.class).equalTo("is_deleted", Integer.valueOf(0)).equalTo("visit_id", visitId).isNotNull("externalSessionId").distinct("externalSessionId").findAll();
    }

    /**
     * Returns the visits for a store's external id, newest datetime first.
     */
    public static RealmResults<Schedule> findVisitsByStore(Realm realm, String externalStoreId) {
        return realm.where(Schedule.class).equalTo("externalStoreId", externalStoreId).sort("datetime", Sort.DESCENDING).findAll();
    }

    /**
     * Counts a scene's sendable photos: live, not excluded, compressed, and with quality passing
     * or approved. Treated and untreated photos are both counted.
     */
    public static long countSendablePhotos(Realm realm, String sceneId) {
        RealmQuery query = realm.where(Photo.class).equalTo("is_deleted", Integer.valueOf(0)).equalTo("scene_id", sceneId).equalTo("is_not_send", Integer.valueOf(0)).equalTo("is_compressed", Integer.valueOf(1)).beginGroup().equalTo("is_quality_error", Integer.valueOf(0)).or().equalTo("is_quality_error_approved", Integer.valueOf(1)).endGroup();
        return query.count();
    }

    /**
     * Builds an upload summary for a visit from its live, sendable, compressed photos. A photo
     * counts as to-send while untreated with quality 0, or quality 1 with approval 1. It counts as
     * awaiting while treated with a plano or assortment result still 0. Size is summed per file in
     * whole kilobytes, so files of 1,500 and 2,600 bytes add 1 + 2 = 3, not 4. A missing file has
     * length 0 and adds nothing.
     */
    public static PageInfo getUploadStats(Realm realm, String visitId) {
        PageInfo stats = new PageInfo();

        try {
            Iterator iterator = realm.where(Photo.class).equalTo("visit_id", visitId).equalTo("is_deleted", Integer.valueOf(0)).equalTo("is_not_send", Integer.valueOf(0)).equalTo("is_compressed", Integer.valueOf(1)).findAll().iterator();
            int awaitingResultCount = 0;
            int toSendCount = 0;
            long sizeKb = 0L;

            while (iterator.hasNext()) {
                Photo photo = (Photo)iterator.next();
                // Quality must be exactly 0, or exactly 1 with approval 1; any other stored value
                // leaves the photo out of the to-send count.
                if (photo.getTreated() == 0 && (photo.getQualityError() == 0 || photo.getQualityError() == 1 && photo.getQualityErrorApproved() == 1)) {
                    toSendCount++;
                    sizeKb += (new File(photo.getPath())).length() / 1024L;
                }

                if (photo.getTreated() == 1 && (photo.getPlanoResult() == 0 || photo.getAssortmentResult() == 0)) {
                    awaitingResultCount++;
                }
            }

            // On any exception all three counters keep their defaults.
            stats.setToSendCount(toSendCount);
            stats.setAwaitingResultCount(awaitingResultCount);
            stats.setSizeKb(sizeKb);
        } catch (Exception e) {
        }

        return stats;
    }

    /**
     * A visit is complete when none of its live, sendable, error-free photos with passing or
     * approved quality is untreated or lacks its plano or assortment result, and no unsent scene
     * with photos remains. The XOR with true negates hasUnsentScenes. The scene check runs only
     * when the photo query counts nothing.
     */
    public static boolean isVisitComplete(Realm realm, String visitId) {
        RealmQuery query = realm.where(Photo.class).equalTo("visit_id", visitId).equalTo("is_deleted", Integer.valueOf(0)).equalTo("is_not_send", Integer.valueOf(0)).equalTo("is_error", Integer.valueOf(0)).beginGroup().equalTo("is_quality_error", Integer.valueOf(0)).or().equalTo("is_quality_error_approved", Integer.valueOf(1)).endGroup().beginGroup().equalTo("is_treated", Integer.valueOf(0)).or().equalTo("is_assortment_result", Integer.valueOf(0)).or().equalTo("is_plano_result", Integer.valueOf(0)).endGroup();
        return query.count() > 0L ? false : hasUnsentScenes(realm, visitId) ^ true;
    }

    /**
     * hasPendingVisitWork for the visit whose external id is code; an unknown code has none.
     */
    public static boolean hasAccessByCode(Realm realm, String code) {
        Schedule visit = realm.where(Schedule.class).equalTo("external_id", code).findFirst();
        return visit != null && hasPendingVisitWork(realm, visit.readName());
    }

    /**
     * Per-visit form of hasUnsentData, using the same cascade with these differences: unsent
     * scenes count only when closed, and assortment results count whatever assortmentCnt is.
     * Panels, catalogs, profiles and sent-flagged visits are not checked. A failure in the first
     * query returns false; a later failure returns what has been found so far.
     */
    public static boolean hasPendingVisitWork(Realm realm, String visitId) {
        boolean found = false;
        try {
            found = realm.where(Photo.class).equalTo("visit_id", visitId).equalTo("is_deleted", Integer.valueOf(0)).equalTo("is_not_send", Integer.valueOf(0)).equalTo("is_treated", Integer.valueOf(0)).equalTo("is_compressed", Integer.valueOf(1)).beginGroup().equalTo("is_quality_error", Integer.valueOf(0)).or().equalTo("is_quality_error_approved", Integer.valueOf(1)).endGroup().count() > 0L;
        } catch (Exception e) {
            return found;
        }

        try {
            if (!found) {
                found = hasUnsentClosedScenes(realm, visitId);
            }

            // With retryIndex 1, a treated photo of the visit that lacks its plano result keeps
            // the visit pending.
            if (!found && AppState.retryIndex == 1 && realm.where(Photo.class).equalTo("visit_id", visitId).equalTo("is_deleted", Integer.valueOf(0)).equalTo("is_treated", Integer.valueOf(1)).equalTo("is_plano_result", Integer.valueOf(0)).findAll().size() > 0) {
                found = true;
            }

            if (!found && AppState.minVersion == 1 && realm.where(Photo.class).equalTo("visit_id", visitId).equalTo("is_deleted", Integer.valueOf(0)).equalTo("is_treated", Integer.valueOf(1)).equalTo("is_assortment_result", Integer.valueOf(0)).findAll().size() > 0) {
                found = true;
            }

            // The group keeps the visit filter applied to both share-of-shelf flags; the visit
            // stays pending while either result is absent.
            if (!found && AppState.minVersion == 1 && realm.where(Schedule.class).equalTo("id_", visitId).beginGroup().equalTo("is_recived_shareshelf", Integer.valueOf(0)).or().equalTo("is_recived_shareshelf_custom", Integer.valueOf(0)).endGroup().findAll().size() > 0) {
                found = true;
            }

            if (!found) {
                // Picks the media-item query by mode through a chain in which each later ternary
                // either replaces the earlier pick or passes it on. The modes are (retryIndex 1,
                // minVersion 0) plano only; (1, 1) plano, assortment or share-of-shelf; (0, 1)
                // assortment or share-of-shelf. With (0, 0) pendingItems is null and the answer
                // stays at found.
                RealmResults planoItems = AppState.retryIndex == 1 && AppState.minVersion == 0
                        ? realm.where(MediaItem.class).equalTo("visit_id", visitId).equalTo("is_recived_plano", Integer.valueOf(0)).findAll() : null;
                // The or-chain runs first, and its results are narrowed to the visit with a second
                // where(). This way the visit filter applies to the whole chain instead of joining
                // it as one more term.
                RealmResults combinedItems = AppState.retryIndex == 1 && AppState.minVersion == 1
                        ? realm.where(MediaItem.class).equalTo("is_recived_plano", Integer.valueOf(0)).or().equalTo("is_recived_assortment", Integer.valueOf(0)).or().equalTo("is_recived_shareshelf", Integer.valueOf(0)).findAll().where().equalTo("visit_id", visitId).findAll() : planoItems;
                RealmResults pendingItems = AppState.retryIndex == 0 && AppState.minVersion == 1
                        ? realm.where(MediaItem.class).equalTo("is_recived_assortment", Integer.valueOf(0)).or().equalTo("is_recived_shareshelf", Integer.valueOf(0)).findAll().where().equalTo("visit_id", visitId).findAll() : combinedItems;
                if (pendingItems != null && pendingItems.size() > 0) {
                    return true;
                }
            }
        } catch (Exception e) {
            // a failed query leaves the result found so far
        }

        return found;
    }


    private static boolean stateFlag;

    /**
     * True when at least one live photo with this id has compress state 0, or compress state 1
     * together with quality state 1. Other combinations are not counted.
     */
    public static boolean hasValidPhotos(Realm realm, String id) {
        RealmResults<Photo> photos = realm.where(Photo.class)
                .equalTo("id_", id)
                .equalTo("is_deleted", 0)
                .findAll();
        int count = 0;
        for (Photo photo : photos) {
            if (photo.getCompressState() == 0 || (photo.getCompressState() == 1 && photo.getQualityState() == 1))
                count++;
        }
        return (count > 0);
    }

    /**
     * True when a live photo with this id exists and either its sent state or its upload state is
     * still 0. An unknown id gives false.
     */
    public static boolean hasPendingPhoto(Realm realm, String id) {
        Photo photo = findPhotoById(realm, id);
        return (photo != null && (photo.getSentState() == 0 || photo.getUploadState() == 0));
    }

    /**
     * True when no Media record for the photo has is_sended 0, which also holds when the photo has
     * no Media at all. saveMedia deletes earlier rows with the same photo_id before it inserts a
     * new one.
     */
    public static boolean noPhotoSent(Realm realm, String id) {
        Media media = realm.where(Media.class)
                .equalTo("is_sended", 0)
                .equalTo("photo_id", id)
                .findFirst();
        return media == null;
    }

    /**
     * Whether any live scene record with this id is closed. loadPhotoInfo and photoToInfo use it
     * to fill sceneClosed.
     */
    public static boolean hasClosedScene(Realm realm, String id) {
        return realm.where(Product2.class)
                .equalTo("is_deleted", 0)
                .equalTo("scene_id", id)
                .equalTo("is_closed", 1)
                .findAll().size() > 0;
    }

    /**
     * Whether the visit has a live compressed photo whose quality error is not yet approved. The
     * same filter produces nonValidPhotosCounter in buildVisitStatus and badQuality in
     * buildPhotoStats.
     */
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
     * Returns an order's actual facings in the current report mode. With lastCacheMillis set, it
     * sums the counts of Tags labelled with a scene of that type in the order's visit; for scenes
     * S1 and S2 and Tags S1:3, S2:4, S3:5 the result is 7. With only startMillis set, it returns
     * the matching Payment amount, or 0. Otherwise it returns the order's pieces.
     */
    public static int countProductsInVisit(Order order) {
        int count = 0;

        RealmList<Tag> listIn;
        RealmList<Payment> listOut;
        RealmResults<Product2> scenes;

        listIn = order.readItems();
        listOut = order.readDiscounts();
        if (AppState.lastCacheMillis != -1) {
            // readReference() holds the visit id, because saveOrder stores its first field there.
            // The scenes are read through AppState.realm.
            scenes = RealmQueries.findPhotosByType(AppState.realm, order.readReference(), AppState.lastCacheMillis);

            for (Tag input : listIn) {
                if (scenes.where().equalTo("scene_id", input.readLabel()).count() > 0)
                    count += input.readCount();
            }

        } else if (AppState.startMillis != -1) {
            Payment output = listOut.where().equalTo("scene_group_id", AppState.startMillis).findFirst();
            return (output != null) ? output.getAmount() : 0;
        } else
            count = order.readPieces();

        return count;
    }

    // The target the order's facings (countProductsInVisit) are measured against: its facing_plan.
    public static int countTargetFacings(Order order) {
        return order.readWeight();
    }

    /**
     * Counts the live scenes in a visit. A typeId of -1 or below counts every scene type; 0 and
     * above counts only that type.
     */
    public static long countScenesInVisit(Realm realm, String visitId, long typeId) {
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

    /**
     * Builds a PhotoInfo with a different set of fields than loadPhotoInfo; a null photo returns
     * null. sceneClosed is computed by query, not copied from the photo.
     */
    public static PhotoInfo photoToInfo(Realm realm, Photo photo) {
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

    /**
     * Returns the ProductVariant for a store id and id, read from AppState.realm; null when
     * absent.
     */
    public static ProductVariant findStoreRecord(long storeId, String id) {
        return AppState.realm
                .where(ProductVariant.class)
                .equalTo("storeId", storeId)
                .equalTo("id", id)
                .findFirst();
    }

    /**
     * Returns the store with this internal id_, or null.
     */
    public static StoreObject findStoreById(Realm realm, long storeId) {
        return realm.where(StoreObject.class).equalTo("id_", storeId).findFirst();
    }

    /**
     * Returns the assortment Card for a visit, product and code, ignoring cards whose value is 0
     * or below. hasProductCode applies the same filter.
     */
    public static Card findAssortment(Realm realm, String visitId, String productId, String ean) {
        return realm.where(Card.class).equalTo("visit_id", visitId)
                .equalTo("product_id", productId).equalTo("code", ean)
                .greaterThan("value", 0).findFirst();
    }

    // This package's Store; the file's import names utils.Store.
    public static com.eldatia.lib.model2.Store findRegion(int storeId) {
        // Falls back to the record stored under store id -1 when the store has none; the result is
        // null only when both records are absent.
        com.eldatia.lib.model2.Store region = com.eldatia.lib.model2.Store.queryByStoreId(AppState.realm, storeId).findFirst();
        if (region == null)
            region = com.eldatia.lib.model2.Store.queryByStoreId(AppState.realm, -1).findFirst();
        return region;
    }

    /**
     * Returns the given realm while it is open. A null or closed realm is replaced by a newly
     * opened one, which is null when opening fails.
     */
    public static Realm ensureRealm(Realm realmBase, Context context) {
        if (realmBase == null || realmBase.isClosed())
            return openRealm(RealmQueries.buildRealmConfiguration(context));

        return realmBase;
    }

    /**
     * Opens a realm and runs clearReportFlags on it; that call acts only when the migration has
     * set AppState.isReady. Any exception is printed and null is returned.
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

    /**
     * Returns one Product per category name among visible products with a planned facing above 0,
     * sorted by that name; distinct() keeps one row for each prod_cat_name.
     */
    public static RealmResults<Product> getVisibleProducts() {
        return AppState.realm.where(Product.class)
                .equalTo("visible", true)
                .greaterThan("facing_plan", 0)
                .distinct("prod_cat_name")
                .sort("prod_cat_name")
                .findAll();
    }

    /**
     * Returns the stores closer than the given distance in metres, as set by
     * updateLocationDistances, sorted nearest first. buildItemList calls it with 10,000 and then
     * with 50,000.
     */
    private static RealmResults<StoreObject> storesWithinDistance(Realm realm, double distance) {
        RealmQuery<StoreObject> storeQuery = realm.where(StoreObject.class).lessThan("distance", distance);
        // the current store is always included, whatever its distance
        if (AppState.nextId > 0)
            storeQuery = storeQuery.or().equalTo("id_", AppState.nextId);
        return storeQuery.findAll().sort("distance");
    }

    /**
     * Returns records of any Realm class that has visit_id and facing_plan columns, limited to the
     * visit and to a planned facing above 0. A class without those columns makes Realm reject the
     * query.
     */
    public static <E extends RealmModel> RealmResults<E> findVisitRecords(Class<E> entityClass, String visitId) {
        return AppState.realm.where(entityClass)
                .equalTo("visit_id", visitId)
                .greaterThan("facing_plan", 0)
                .findAll();
    }

    /**
     * Like getVisibleProducts, except that a product also qualifies with an actual facing above 0,
     * and the results are limited to one macro category. A null macroId selects products whose
     * macrocategory id is null.
     */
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

        if (macroId != null) {
            query = query.equalTo("product_macrocat_id", macroId);
        } else {
            query = query.isNull("product_macrocat_id");
        }

        return query.findAll();
    }

    /**
     * Returns the Events of one expression in a visit, sorted by name.
     */
    public static RealmResults<Event> getExpressions(String visitId, long expressionId) {
        return AppState.realm.where(Event.class)
                .equalTo("visit_id", visitId)
                .equalTo("expression_id", expressionId)
                .sort("name")
                .findAll();
    }

    /**
     * Same as getExpressions, further limited to one product category.
     */
    public static RealmResults<Event> getExpressionsByCategory(String visitId, long expressionId, String unitId) {
        return AppState.realm.where(Event.class)
                .equalTo("visit_id", visitId)
                .equalTo("expression_id", expressionId)
                .equalTo("product_category_id", unitId)
                .sort("name")
                .findAll();
    }

    /**
     * Stores a shelf photo as a LegacyPhoto, creates its thumbnail and returns the id used; a null
     * uuid is replaced by a generated one. laying is stored in thousandths and truncated, so
     * 1.2345 becomes 1234. The record is committed before the thumbnail is made.
     */
    public static String savePhotoRecord(Realm realm, String uuid, int type,
                                         String photoId, String filePath, int sceneNo,
                                         String barcode, int photoCount, double laying,
                                         int autoSample, int quality, int realmNo) {
        if (uuid == null) uuid = DeviceUtils.generateId();
        // Arguments bind by position: uuid goes into saveShelfRecord's visitId, type into
        // planogramShelvingId, photoId into shelfName and filePath into shelfImagePath. realmNo
        // fills roleId, which saveShelfRecord does not store, and is also passed to
        // createThumbnail.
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

        ImageUtils.createThumbnail(filePath, true, realmNo);

        return uuid;
    }

    /**
     * Stores a raw camera photo through insertRawPhoto, creates its thumbnail and returns the id
     * used; a null uuid is replaced by a generated one. nextValue and the 26 AppState sensor
     * values are multiplied by 1000 and truncated, so 0.5 becomes 500 and 1.23456 becomes 1234.
     */
    public static String saveRawPhoto(Realm realm, String uuid, String visitFileName,
                                      String activity, String returnUrl, String app,
                                      String filePath, int delay, String parent, int item,
                                      String deviceId, int service, double nextValue, int options,
                                      double lat, double lng, int speedValue, String newPath,
                                      int valueInt3, int valueInt, int valueInt2, boolean bool) {

        String photoUuid;

        AppLog.trackEvent("CamActivity saveRawPhoto");
        photoUuid = uuid;
        if (uuid == null) photoUuid = DeviceUtils.generateId();

        // the stored readings are scaled by 1000 and kept as ints
        RealmQueries.insertRawPhoto(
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

        // Arguments reached insertRawPhoto by position, so the two parameter lists must be read
        // side by side. This method's filePath arrived there as uploadUrl and valueInt3 as
        // captureIndex; both are reused here for the thumbnail.
        ImageUtils.createThumbnail(filePath, true, valueInt3);

        return photoUuid;
    }

    /**
     * Searches stores case-insensitively. The term is lower-cased and matched as a substring of
     * lowerCaseName, which saveStores fills. Results are sorted by name and then re-sorted by
     * distance. A null term or a failed open throws inside the try and yields an empty list.
     */
    public static ArrayList<Store> searchStoresByName(Context context, String term) {
        Realm internalBase = RealmQueries.openRealm(RealmQueries.buildRealmConfiguration(context));
        ArrayList<Store> searchResult = new ArrayList<Store>();

        try {
            RealmResults<StoreObject> storesByName = internalBase.where(StoreObject.class)
                    .contains("lowerCaseName", term.toLowerCase())
                    .sort("name")
                    .findAll()
                    .sort("distance");

            // Each match is copied into a plain Store, so the list stays usable after the realm is
            // closed.
            for (StoreObject store : storesByName) {
                Store result = new Store(store.getId(), store.getExternalId(), store.getName(), store.getLat(), store.getLon(), store.getDistance());
                searchResult.add(result);
            }

            internalBase.close();
        } catch (Exception e) {
            e.printStackTrace();
        }

        return searchResult;
    }

    /**
     * Builds a JSON status for the visit whose external id is the fourth visit parameter. A
     * non-null visitStatus is returned as is. Otherwise counters are added and a status chosen: no
     * live photos gives RESULT_EMPTY; pending work per hasPendingVisitWork gives
     * RESULT_INPROGRESS, or RESULT_INPROGRESS_OFFLINE when NetworkHelper.online is false; anything
     * else gives RESULT_OK, with the report attached when includeReport is true. An unknown visit
     * gives ERROR_VISIT_ID_INCORRECT.
     */
    public static JSONObject buildVisitStatus(EldaTia api, String visitStatus, Boolean includeReport) throws JSONException {
        JSONObject buildResult = new JSONObject();

        // Uses a realm of its own, closed before returning, so the AppState.realm instance is left
        // untouched.
        Realm internalBase = RealmQueries.openRealm(AppState.realmConfig);
        Schedule schedule = internalBase
                .where(Schedule.class)
                .equalTo("external_id", api.getVisitParams().fourthValue)
                .findFirst();

        if (visitStatus != null) {
            buildResult.put("status", visitStatus);
        } else {
            String result;
            if (schedule != null) {

                // photosCounter counts all live photos. The other counters look only at compressed
                // photos whose quality passes or is approved.
                long photoCount, noMatchCount = 0, autoCount, clrCount;

                photoCount = internalBase.where(Photo.class)
                        .equalTo("visit_id", schedule.readName())
                        .equalTo("is_deleted", 0)
                        .count();

                RealmResults<Product2> results = internalBase.where(Product2.class)
                        .equalTo("visit_id", schedule.readName())
                        .equalTo("is_deleted", 0)
                        .findAll();

                // A scene counts as not detected when at least one of its usable photos has no
                // assortment result. For example, three scenes of which only one has such a photo
                // give 1.
                for (Product2 scene : results) {
                    if (internalBase.where(Photo.class)
                            .equalTo("visit_id", schedule.readName())
                            .equalTo("scene_id", scene.readSceneId())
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

                // Counts the visit's usable photos still without an assortment result, one per
                // distinct id_.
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
                if (photoCount == 0) {
                    status = EldaTia.Results.RESULT_EMPTY;
                } else if (RealmQueries.hasPendingVisitWork(internalBase, schedule.readName())) {
                    if (NetworkHelper.online)
                        status = EldaTia.Results.RESULT_INPROGRESS;
                    else
                        status = EldaTia.Results.RESULT_INPROGRESS_OFFLINE;
                } else {
                    if (includeReport) {
                        buildResult.put(
                                "report",
                                api.reports(api.getVisitParams().fourthValue)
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

    /**
     * Reopens AppState.realm when it is null or closed. If opening fails, AppState.realm is left
     * null.
     */
    public static void ensureDefaultRealm(Context context) {
        Realm realm = AppState.realm;
        if (realm == null || realm.isClosed()) {
            AppState.realm = RealmQueries.openRealm(RealmQueries.buildRealmConfiguration(context));
        }
    }

    /**
     * Saves one page of downloaded stores. The first page of a full sync, where
     * AppState.storesSyncTime is null and offset is 0, wipes all stores, records the time in
     * lastSyncMillis and saves preferences; later pages only add or update. It calls
     * Realm.getInstance directly, so clearReportFlags does not run here, and the realm is closed
     * at the end.
     */
    public static void saveStores(Context context, StorePage page) {
        Realm internalBase = Realm.getInstance(RealmQueries.buildRealmConfiguration(context));
        internalBase.beginTransaction();

        if (AppState.storesSyncTime == null && page.offset == 0) {
            internalBase.where(StoreObject.class).findAll().deleteAllFromRealm();
            AppState.lastSyncMillis = System.currentTimeMillis();
            RealmQueries.saveSettingsToPrefs(context);
        }

        ClipboardLog.logDebug("getStores", "insert lowercase name");

        // Stores are searched by a lower-cased term on this field
        for (StoreObject store : page.data) {
            // The name field is lower-cased in place before the insert, so lowercase search terms
            // match it.
            store.setNameLowerCase(store.getNameLowerCase().toLowerCase());
        }

        ClipboardLog.logDebug("getStores", "save to base " + page.offset);

        // Persisting store records
        internalBase.insertOrUpdate(page.data);
        // The insertOrUpdate above needs StoreObject to have a primary key, as Realm requires; a
        // store sent again is updated rather than duplicated. The commit makes the page visible to
        // other realm instances.
        internalBase.commitTransaction();
        internalBase.close();

        ClipboardLog.logDebug("getStores", "save to base done");
        ClipboardLog.logDebug("getStores", "-----------------------------");
    }

    /**
     * Compresses or rotates every live, sendable, uncropped photo that is not yet compressed, then
     * rates its quality. The initialized flag makes a second call return at once while one is
     * running, and the finally block clears the flag even when a photo fails. The OpenCV and
     * native libraries are loaded only when there is work.
     */
    public static void compressPendingPhotos(Context context, Realm dataStore) {
        RealmResults<Photo> compressPhotos;

        if (RealmQueries.initialized)
            return;

        try {
            RealmQueries.initialized = true;

            compressPhotos = RealmQueries.findUncompressedPhotos(dataStore);
            if (compressPhotos.size() > 0) {
                System.loadLibrary("opencv_java3");
                System.loadLibrary("native-lib");

                // Repeats until a fresh findUncompressedPhotos query returns nothing, so photos
                // stored while a pass runs are handled on a later pass. A photo that stays
                // uncompressed after processing is tried again on every pass.
                while (compressPhotos.size() > 0) {

                    for (Photo pendingPhoto : compressPhotos) {
                        if (pendingPhoto != null) {
                            String action;
                            // Quality-only photos are just rotated and saved; other photos are
                            // rotated and compressed. Both kinds then get a quality rating through
                            // BlurDetector.
                            if (pendingPhoto.isQualityOnly()) {
                                ImageUtils.rotateAndSave(pendingPhoto.getImagePath(), true, pendingPhoto.getRotationDegrees());
                                action = "onlyQuality";
                            } else {
                                ImageUtils.rotateAndCompress(context, pendingPhoto.getImagePath(), false, true, pendingPhoto.getRotationDegrees());
                                action = "compressByPath";
                            }

                            ClipboardLog.appendToClipboard(action);
                            BlurDetector.updatePhotoQuality(context, dataStore, pendingPhoto);
                        }
                    }

                    compressPhotos = RealmQueries.findUncompressedPhotos(dataStore);
                }
            }
        } finally {
            RealmQueries.initialized = false;
        }
    }

    /**
     * Handles photos still without an assortment result after 23 or more requests. A photo created
     * within the window gets error code 20 and stays retryable. An older photo is closed as
     * failed, with the not-received message, send state 1 and a broadcast. context sends the
     * broadcast and resContext supplies the strings.
     */
    public static void resetAssortmentRequests(Context context, Realm dataStore, Context resContext) {
        RealmResults<Photo> requests = dataStore.where(Photo.class)
                .equalTo("is_assortment_result", 0)
                .equalTo("is_deleted", 0)
                .greaterThanOrEqualTo("assortmentCnt", 23)
                .findAll();
        // requests created within the last four days are retried, older ones fail
        long expired = Calendar.getInstance().getTimeInMillis() / 1000 - 345600;

        if (requests.size() > 0) {
            RealmQueries.beginTransactionIfNeeded(dataStore);
            String s;
            for (Photo pending : requests) {
                // createdAt is compared in seconds. With now at 400,000 s the cutoff is 54,400, so
                // a photo created at 60,000 is retried and one created at 50,000 fails.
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

    /**
     * Sets the send state in its own transaction and broadcasts the photo only for state 1, after
     * the commit. A null photo does nothing.
     */
    public static void setPhotoStatus(Context context, Realm dataStore, Photo pending, int sendState) {
        if (pending != null) {
            RealmQueries.beginTransactionIfNeeded(dataStore);
            pending.setSendState(sendState);
            dataStore.commitTransaction();
            if (sendState == 1)
                SendReciveJobIR.broadcastPhotoStatus(context, dataStore, pending);
        }
    }

    /**
     * Finds or creates today's visit and makes it current. Without an external id (null counts as
     * empty), today's visit is matched by date and AppState.nextId; with one, by date and external
     * id. A new visit gets a generated id stored in AppState.deviceName, the store id, the store
     * code, the day and full time strings, the creation millis, the day of month, and level and
     * count 1. In both cases preferences are saved, so current_visit_id keeps the id.
     */
    public static void createVisit(Context context, Realm realm, String api) {
        if (api == null) {
            api = "";
        }

        Calendar now = Calendar.getInstance();

        // Dates use the device's default time zone and locale. The dd.MM.yyyy string is also the
        // lookup key, so a visit started on another day is not matched.
        SimpleDateFormat baseDay = new SimpleDateFormat("dd.MM.yyyy");
        SimpleDateFormat fullTime = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

        String day = baseDay.format(now.getTime());
        String time = fullTime.format(now.getTime());

        RealmQuery<Schedule> query;

        if (api.length() == 0) {
            query = realm.where(Schedule.class).equalTo("timestamp", day).equalTo("store_id", AppState.nextId);
        } else
            query = realm.where(Schedule.class).equalTo("timestamp", day).equalTo("external_id", api);

        Schedule scheduleItem = query.findFirst();
        if (scheduleItem == null) {
            RealmQueries.beginTransactionIfNeeded(realm);

            scheduleItem = realm.createObject(Schedule.class);
            AppState.deviceName = DeviceUtils.generateId();
            scheduleItem.assignName(AppState.deviceName);
            scheduleItem.assignDescription(api);
            scheduleItem.assignStartTime((long) AppState.nextId);
            scheduleItem.assignOrganizer(AppState.storeCode);

            scheduleItem.assignLocation(day);
            scheduleItem.assignSummary(time);

            scheduleItem.assignEndTime(now.getTimeInMillis());
            scheduleItem.assignPriority(now.get(Calendar.DAY_OF_MONTH));
            scheduleItem.assignRank(0);
            scheduleItem.assignLevel(1);
            scheduleItem.assignCount(1);
            realm.commitTransaction();

        } else {
            AppState.deviceName = scheduleItem.readName();
        }

        RealmQueries.saveSettingsToPrefs(context);
    }

    /**
     * Same as setPhotoStatus, but looks the photo up by id; an unknown id does nothing.
     */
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

    /**
     * Marks the photo stored under the given path as failed to stitch, with the reason and the
     * localized stitching-error message. The transaction is opened and committed even when no
     * photo matches. stitchPanorama passes the planned output path and, as the reason, the first
     * frame's path.
     */
    public static void markStitchingError(Context context, Realm dataStore, String uuid, String reason) {
        Photo pending = dataStore.where(Photo.class)
                .equalTo("path", uuid)
                .findFirst();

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
     * Joins a transaction the caller already has open instead of starting a nested one. The
     * helpers still call commitTransaction themselves, so calling one inside a caller's
     * transaction commits that transaction early, and the caller needs a new beginTransaction
     * before further writes.
     */
    public static void beginTransactionIfNeeded(Realm dataStore) {
        if (!dataStore.isInTransaction()) dataStore.beginTransaction();
    }

    /**
     * Deletes every Tag with this id in its own transaction.
     */
    public static void deleteTagById(Realm dataStore, int index) {
        RealmQueries.beginTransactionIfNeeded(dataStore);
        dataStore.where(Tag.class)
                .equalTo("id", index).findAll()
                .deleteAllFromRealm();
        dataStore.commitTransaction();
    }

    /**
     * Creates a Bounds row without opening a transaction, so the caller must hold one, as Realm's
     * createObject requires. getStoreName later looks up a Bounds by id and uses its End value,
     * which is the percent argument here.
     */
    public static void createStats(Realm dataStore, int version, int percent, int userId,
                                   int value, int count, int weight) {
        Bounds stats = dataStore.createObject(Bounds.class);
        stats.setStart(version);
        stats.setEnd(percent);
        stats.setFirst(userId);
        stats.setSecond(value);
        stats.setThird(count);
        stats.setFourth(weight);
    }


    /**
     * Creates a Session row for one frame rectangle inside the caller's transaction.
     * deleteSessionsForStore removes these rows by store_id.
     */
    public static void saveFrame(Realm realm, int id, int index, String path, int startX, int startY, int endX, int endY) {
        Session record = realm.createObject(Session.class);
        record.setId((long) id);
        record.setIndex(index);
        record.setPath(path);
        record.setStartX(startX);
        record.setStartY(startY);
        record.setEndX(endX);
        record.setEndY(endY);
    }

    public static void rejectFailedResult(Realm realm, int sceneId, KpiResponse kpiResponse) {
        if (kpiResponse != null && kpiResponse.getKpi() != null) {
            kpiResponse.getKpi().getDetail();
            throw null;
        }
    }

    /**
     * Creates a LabeledItem inside the caller's transaction; clearLabeledItems removes all of
     * them.
     */
    public static void saveSetting(Realm realm, int id, String itemName, int itemCount, int sourceId) {
        LabeledItem item = realm.createObject(LabeledItem.class);
        item.setId(id);
        item.setName(itemName);
        item.setCount(itemCount);
        item.setSourceId(sourceId);
    }

    /**
     * Creates a Bookmark inside the caller's transaction; clearBookmarks removes all of them.
     */
    public static void saveNote(Realm realm, int noteId, String title, String content, String sceneId) {
        Bookmark bookmark = realm.createObject(Bookmark.class);
        bookmark.setId(noteId);
        bookmark.setTitle(title);
        bookmark.setContent(content);
        bookmark.setSceneId(sceneId);
    }

    /**
     * Creates a Listing in its own transaction. getStoreName reads Listing rows by id and
     * store_id.
     */
    public static void saveTagRecord(Realm realm, int metaId, String tagText, String classList, String animation, int id) {
        beginTransactionIfNeeded(realm);
        Listing tag = realm.createObject(Listing.class);
        tag.setMetaId(metaId);
        tag.setTagText(tagText);
        tag.setClassList(classList);
        tag.setAnimation(animation);
        tag.setId(id);
        realm.commitTransaction();
    }

    // Stitches the panorama's frames into one image, checks it for blur and marks the panorama as done or failed.
    public static void stitchPanorama(Realm realm, Context context, String panoramaId) {
        // CPU and memory samples are collected only when AppFlags.cacheEnabled is off, and the
        // monitor thread starts only when AppState.gridPadding, the trackingEnabled preference, is
        // 1.
        LinkedList<Float> linkedList = new LinkedList();
        LinkedList<Long> linkedList2 = new LinkedList();
        if (!AppFlags.cacheEnabled) {
            linkedList.add(Float.valueOf(DeviceUtils.averageCpuUsage()));
            linkedList2.add(Long.valueOf(DeviceUtils.getUsedMemoryMb()));
            Thread cpuCalc = new ResourceMonitorThread(linkedList, linkedList2);
            if (AppState.gridPadding == 1) {
                cpuCalc.start();
            }
        }
        long startTime = System.currentTimeMillis();
        // The panorama is looked up by panorama_id; processPendingImages passes the Gallery's
        // image path as that id.
        Gallery resultGallery = realm.where(Gallery.class).equalTo("is_deleted", Integer.valueOf(0)).equalTo("panorama_id", panoramaId).findFirst();
        String path = null;
        if (resultGallery != null) {
            ArrayList<ItemInfo> fileList = resultGallery.getItems();
            List<String> pathList = new ArrayList();
            for (ItemInfo o : fileList) {
                pathList.add(o.getUrl());
            }
            String[] pathObjs = new String[pathList.size()];
            pathList.toArray(pathObjs);
            // Stitching runs only when there is more than one frame. With one frame or none,
            // nothing is stitched, path stays null and no duration event is saved.
            if (fileList.size() > 1) {
                DeviceUtils.prepareStitching();
                // The result is written to the app's Pictures directory on external storage, under
                // the first frame's title.
                path = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES).getAbsolutePath() + "/" + ((ItemInfo)fileList.get(0)).getTitle();
                AppLog.debug("PanoramaServiceLog", "panoPath: " + path);
                AppLog.debug("PanoramaServiceLog", "panoResultPath: " + path);
                int stitched;
                try {
                    // Any exception in stitching or in the quality steps counts as a failed
                    // stitch.
                    if (Skitching.stitchImages(context, pathObjs, path, resultGallery.getStitchingMode())) {
                        ImageUtils.processImage(path, false, 0);
                        long startBlurTime = new Date().getTime();
                        StatusData retVal = BlurDetector.analyzeImageFile(path);
                        AppLog.debug("PanoramaServiceLog", "quality: blurDetectionUsingContours");
                        if (retVal != null) {
                            AppLog.debug("PanoramaServiceLog", "quality: " + retVal);
                            String text = "";
                            int blurry;
                            // A blurry result gets quality 0 and a message with the detection time
                            // in whole seconds, so 2,500 ms gives 2. Both branches then store the
                            // blur flag, the text and the analyzer's count through updateByPath.
                            if (retVal.isActive()) {
                                long timeElapsed = ((new Date().getTime() - startBlurTime) / 1000);
                                text = context.getString(R.string.very_blurry) + "\n";
                                text = text + DeviceUtils.formatDuration(timeElapsed) + " " + context.getString(R.string.blur) + ": " + retVal.getLabel() + "\n";
                                updatePhotoQuality(realm, path, 0);
                                blurry = 1;
                            } else {
                                text = context.getString(R.string.blur) + ": " + retVal.getLabel() + "\n";
                                blurry = 0;
                            }
                            updateByPath(realm, path, blurry, text, retVal.getCount());
                        }
                        // The photo is marked processed whether or not blur analysis returned a
                        // result.
                        setPhotoProcessed(realm, path, 1);
                        // When the camera screen is active, the stitched photo's info is handed to
                        // it and message 169 is posted to its handler.
                        if (CamActivity.isActive && CamActivity.handler != null) {
                            CamActivity.panoramaResult = loadPhotoInfo(realm, path);
                            CamActivity.handler.obtainMessage(169).sendToTarget();
                        }
                        stitched = 1;
                    } else {
                        stitched = 0;
                    }
                } catch (Exception e) {
                    stitched = 0;
                }
                // After a success, the other frames are deleted except any that equal the result
                // path; the first frame's file is kept. The Gallery is then flagged stitched in
                // its own transaction.
                if (stitched != 0) {
                    AppLog.debug("PanoramaServiceLog", "!!! is OK");
                    AppLog.debug("PanoramaServiceLog", "panoPath: " + path);
                    for (int i = 1; i < fileList.size(); i++) {
                        if (!((ItemInfo)fileList.get(i)).getUrl().equals(path)) {
                            DeviceUtils.deleteFile(((ItemInfo)fileList.get(i)).getUrl());
                        }
                    }
                    beginTransactionIfNeeded(realm);
                    resultGallery.setStitched(1);
                    realm.commitTransaction();
                } else {
                    // After a failure, the photo at the result path is marked with a stitching
                    // error and ImageUtils.processImage runs on the first frame. The Gallery is
                    // then flagged deleted and the frames after the first are removed. The camera
                    // screen, if active, gets message 167.
                    AppLog.debug("PanoramaServiceLog", "!!! is not OK");
                    markStitchingError(context, realm, path, ((ItemInfo)fileList.get(0)).getUrl());
                    ImageUtils.processImage(((ItemInfo)fileList.get(0)).getUrl(), false, 0);
                    beginTransactionIfNeeded(realm);
                    resultGallery.setDeleted(1);
                    realm.commitTransaction();
                    AppLog.debug("PanoramaServiceLog", "panoramsRaw pano path as deleted: " + resultGallery.getPanoramaPath());
                    for (int i = 1; i < fileList.size(); i++) {
                        AppLog.debug("PanoramaServiceLog", "path for delete: " + ((ItemInfo)fileList.get(i)).getUrl());
                        DeviceUtils.deleteFile(((ItemInfo)fileList.get(i)).getUrl());
                    }
                    if (CamActivity.isActive && CamActivity.handler != null) {
                        CamActivity.handler.obtainMessage(167).sendToTarget();
                    }
                }
            }
        }
        long endTime = System.currentTimeMillis();
        // The duration goes into the event value, AppState.deviceName into the scene id and the
        // result photo's name into the object name; the remaining figures are 0.
        if (AppState.gridPadding == 1 && path != null) {
            saveLaunchEventWithDuration(realm, "Stitching", Math.abs(endTime - startTime), AppState.deviceName, getPhotoName(realm, path), (long) 0.0d, 0.0f, 0.0f, 0, 0);
        }
    }

    /**
     * Stores one recognition response for a visit and scene. Each part is stored only when
     * present: not-found items; assortment achievement with per-scene and per-group facings and
     * product-group codes; actual assortment; realogram boxes; and lack-of-assortment rows. Where
     * a clear step precedes a part, it replaces that part's earlier rows. Finally the performance
     * figures are rounded and saved through saveVisit.
     */
    public static void savePanoramaResponse(Realm realm, AssortmentSnapshot recognitionResult, String visitId, String sceneId) {
        if (recognitionResult != null && recognitionResult.notFound != null) {
            // The result's not-found items replace the visit's earlier ones (EldaTia.notFound).
            beginTransactionIfNeeded(realm);
            realm.where(Tag2.class).equalTo("visit_id", visitId).findAll().deleteAllFromRealm();
            // Each not-found item is stored as its JSON text, with the visit id as its name.
            for (JsonObject item : recognitionResult.notFound) {
                Tag2 row = realm.createObject(Tag2.class);
                row.setName(visitId);
                row.setSummary(item.toString());
            }
            realm.commitTransaction();
        }
        if (!(recognitionResult == null || recognitionResult.oldAssortment == null)) {

            if (recognitionResult.oldAssortment.assortmentAchievement != null) {
                // The photo's realogram boxes are cleared whenever items is non-null, even if it
                // is empty. Detection records for the visit are removed only when there is at
                // least one item.
                clearPhotoEntries(realm, sceneId);
                if (recognitionResult.oldAssortment.assortmentAchievement.size() > 0) {
                    deleteVisitDetectionRecords(realm, visitId);
                }
                // One transaction covers every report and its children. The saveOrder, Tag,
                // Payment and Card writes all rely on it being open.
                beginTransactionIfNeeded(realm);
                for (FacingReport aReport : recognitionResult.oldAssortment.assortmentAchievement) {
                    RealmList<Tag> recognitionSceneFacings = new RealmList();
                    RealmList<Payment> recognitionSceneGroupFacings = new RealmList();
                    // Per-scene facts become Tags (code = scene id, count = facing fact) and
                    // per-group facts become Payments; both lists are attached to the Order that
                    // saveOrder creates.
                    if (aReport.scene != null) {
                        for (SceneFacing sceneFacing : aReport.scene) {
                            Tag recognitionSceneFacingRealmObject = realm.createObject(Tag.class);
                            recognitionSceneFacingRealmObject.setCode(sceneFacing.sceneId);
                            recognitionSceneFacingRealmObject.setCount(sceneFacing.facingFact);
                            recognitionSceneFacings.add(recognitionSceneFacingRealmObject);
                        }
                    }
                    if (aReport.sceneGroup != null) {
                        for (SceneGroupFacing sceneGroupFacing : aReport.sceneGroup) {
                            Payment recognitionSceneGroupFacingRealmObject = realm.createObject(Payment.class);
                            recognitionSceneGroupFacingRealmObject.setCode(sceneGroupFacing.sceneGroupId);
                            recognitionSceneGroupFacingRealmObject.setCount(sceneGroupFacing.facingFact);
                            recognitionSceneGroupFacings.add(recognitionSceneGroupFacingRealmObject);
                        }
                    }
                    // Arguments map to saveOrder by position: visit id into reference, facing plan
                    // into weight (read by countTargetFacings), facing fact into pieces (read by
                    // countProductsInVisit) and facing real into version. The price passes through
                    // DeviceUtils.toIntOrZero into units, the price type into signature and isOwn
                    // into quantity.
                    saveOrder(realm, visitId, aReport.prodCatName, aReport.productCategoryId, aReport.productName, aReport.productId, aReport.externalId, aReport.productMacrocatId, aReport.productMacrocatName, aReport.facingPlan, aReport.facingFact, aReport.facingReal, DeviceUtils.toIntOrZero(aReport.price), aReport.priceType, aReport.isOwn, recognitionSceneFacings, recognitionSceneGroupFacings);
                    if (aReport.productGroup != null) {
                        try {
                            // A failure while storing product-group codes is printed, and that
                            // report's remaining codes are skipped; the transaction stays open for
                            // the next report.
                            for (CodeValue _field : aReport.productGroup) {
                                Card field = realm.createObject(Card.class);
                                field.setVisitId(visitId);
                                field.setProductId(aReport.productId);
                                field.setCode(_field.code);
                                field.setValue(_field.value);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
                realm.commitTransaction();
            }
            // The photo's actual-assortment rows are cleared in their own transaction and then
            // rewritten only when the list is non-empty, so an empty list just clears them.
            if (recognitionResult.oldAssortment.actualAssortment != null) {
                clearProductFacings(realm, sceneId);
                if (recognitionResult.oldAssortment.actualAssortment.size() > 0) {
                    beginTransactionIfNeeded(realm);
                    for (ProductFacing object : recognitionResult.oldAssortment.actualAssortment) {
                        // The price string is parsed to a double, and saveAccount stores the width
                        // object as JSON.
                        saveAccount(realm, sceneId, object.productId, object.externalId, object.categoryId, object.facing, DeviceUtils.parseDouble(object.price), object.priceType, object.width);
                    }
                    realm.commitTransaction();
                }
            }
            // Boxes are cleared first only when the response carries assortmentAchievement (above).
            if (recognitionResult.oldAssortment.realogramAssortment != null) {
                beginTransactionIfNeeded(realm);
                for (PhotoProductBox o : recognitionResult.oldAssortment.realogramAssortment) {
                    saveCatalogItem(realm, o.id, o.productId, o.photoId, o.visitId, o.sceneId, o.productName, o.tinyName, o.productRealoStatusId, o.x1, o.y1, o.x2, o.y2, o.x01, o.y01, o.x02, o.y02, o.isOther);
                }
                realm.commitTransaction();
            }
            // The visit's lack-of-assortment rows are replaced. Each item is saved without photo
            // URLs, so savePlanFactItem marks it as having no photo.
            if (recognitionResult.oldAssortment.lackOfAssortment != null) {
                clearVisitLogs(realm, visitId);
                beginTransactionIfNeeded(realm);
                for (PlanFactItem recognitionPlanFactItem : recognitionResult.oldAssortment.lackOfAssortment.values) {
                    savePlanFactItem(realm, recognitionPlanFactItem.id, visitId, recognitionPlanFactItem.name, recognitionPlanFactItem.plan, recognitionPlanFactItem.fact, sceneId, recognitionPlanFactItem.isOwn, null, null);
                }
                realm.commitTransaction();
            }
            // Math.round rounds halves up, so 72.5 becomes 73 and -2.5 becomes -2. The three
            // values go to saveVisit's score, shareOfShelf and completeness, in that order.
            saveVisit(realm, visitId, (int) Math.round(recognitionResult.oldAssortment.performanceAssortment), (int) Math.round(recognitionResult.oldAssortment.lackOfAssortmentDelta), (int) Math.round(recognitionResult.oldAssortment.performanceAssortmentDelta));
        }
    }

    // The actual assortment rows savePanoramaResponse writes for the photo (saveAccount).
    public static void clearProductFacings(Realm realm, String photoId) {
        beginTransactionIfNeeded(realm);
        realm.where(Account.class).equalTo("photo_id", photoId).findAll().deleteAllFromRealm();
        realm.commitTransaction();
    }

    /**
     * Sets the processed value on the photo with this path; nothing happens when no photo has it.
     */
    public static void setPhotoProcessed(Realm realm, String path, int processed) {
        Photo photo = findPhotoByPath(realm, path);
        if (photo != null) {
            beginTransactionIfNeeded(realm);
            photo.setIsProcessed(processed);
            realm.commitTransaction();
        }
    }

    /**
     * A sample photo of the planogram-forming screen. Boxed values left null are not written, so
     * they stay 0.
     */
    public static void savePhotoEntry(Realm realm, String path, String visitId, String sceneName, String productCode, String photoType, Integer sceneNo, Integer photoNumber, Integer rotation, Integer flag) {
        beginTransactionIfNeeded(realm);
        Photo photo = realm.createObject(Photo.class);
        photo.setFilePath(path);
        photo.setVisitId(visitId);
        photo.setSceneName(sceneName);
        photo.setStoreCode(productCode);
        photo.setPhotoType(DeviceUtils.toIntOrZero(photoType));
        if (sceneNo != null) photo.setSceneNo(sceneNo);
        if (photoNumber != null) photo.setPhotoNumber(photoNumber);
        if (rotation != null) photo.setRotation(rotation);
        if (flag != null) photo.setFlag(flag);
        realm.commitTransaction();
    }

    /**
     * Sets the status on a managed photo in its own transaction; null is ignored.
     */
    public static void setStatus(Realm realm, Photo entry, int status) {
        if (entry != null) {
            beginTransactionIfNeeded(realm);
            entry.setStatus(status);
            realm.commitTransaction();
        }
    }

    /**
     * Stores a review status and its text together in one transaction; null is ignored.
     */
    public static void updateStatusWithText(Realm realm, Photo entry, int status, String text) {
        if (entry != null) {
            beginTransactionIfNeeded(realm);
            entry.setReviewStatus(status);
            entry.setReviewText(text);
            realm.commitTransaction();
        }
    }

    /**
     * Stores blur analysis results: the blurry flag, the text and the quality score. Every call
     * also resets the checked flag to 0.
     */
    public static void updateEntry(Realm realm, Photo entry, int blurry, String blurInfo, int qualityScore) {
        if (entry != null) {
            beginTransactionIfNeeded(realm);
            // -1 leaves the blur flag unchanged
            if (blurry != -1) {
                entry.setBlurry(blurry);
            }
            entry.setBlurInfo(blurInfo);
            entry.setChecked(0);
            entry.setQualityScore(qualityScore);
            realm.commitTransaction();
        }
    }

    /**
     * Unlike most helpers here, it calls beginTransaction directly, so it must not run while the
     * realm already has an open transaction, and entry must not be null. It sets upload state 2
     * and the three finder flags to 1, and stores the given objects.
     */
    public static void resetEntry(Realm realm, Photo entry, String finderObjects) {
        realm.beginTransaction();
        entry.setUploadState(2);
        entry.setFinderStatus(1);
        entry.setFinderUploaded(1);
        entry.setFinderSynced(1);
        entry.setFinderObjects(finderObjects);
        realm.commitTransaction();
    }

    /**
     * Creates a Coordinate in its own transaction. deleteVisitDetails and deleteVisitSubRecords
     * remove these rows by visit_id.
     */
    public static void saveLocation(Realm realm, String id, double latitude, double longitude) {
        beginTransactionIfNeeded(realm);
        Coordinate medium = realm.createObject(Coordinate.class);
        medium.setId(id);
        medium.setLatitude(latitude);
        medium.setLongitude(longitude);
        realm.commitTransaction();
    }

    /**
     * Deletes without a transaction of its own, so the caller must hold one.
     */
    public static void deleteVisitShelving(Realm realm, String visitId, int planogramShelvingId) {
        realm.where(Stop.class).equalTo("visit_id", visitId).equalTo("planogram_shelving_id", Integer.valueOf(planogramShelvingId)).findAll().deleteAllFromRealm();
    }

    /**
     * Creates a Measurement2 inside the caller's transaction. deletePhotoMeasurements removes
     * these rows by photo_id.
     */
    public static void saveGeoPoint(Realm realm, String visitId, int position, double latitude, double longitude) {
        Measurement2 visitGeoPoint = realm.createObject(Measurement2.class);
        visitGeoPoint.setVisitId(visitId);
        visitGeoPoint.setPosition(position);
        visitGeoPoint.setLatitude(latitude);
        visitGeoPoint.setLongitude(longitude);
    }

    /**
     * Sets the scene's state and type and resets its recognition and upload states to 0, then runs
     * closeScene. closeScene runs even when no live scene has this id.
     */
    public static void updateSceneState(Realm realm, String sceneId, int state, int sceneType) {
        Product2 scene = realm.where(Product2.class).equalTo("scene_id", sceneId).equalTo("is_deleted", Integer.valueOf(0)).findFirst();
        if (scene != null) {
            beginTransactionIfNeeded(realm);
            scene.setState(state);
            scene.setRecognitionState(0);
            scene.setUploadState(0);
            scene.setSceneType(sceneType);
            realm.commitTransaction();
        }
        closeScene(realm, sceneId);
    }

    /**
     * Upserts the visit's Ranking: the first row with this visitId is updated, or a new row is
     * created. There stays one Ranking per visit as long as rows are written only here.
     */
    public static void saveVisit(Realm realm, String visitId, int score, int shareOfShelf, int completeness) {
        Ranking entry = realm.where(Ranking.class).equalTo("visitId", visitId).findFirst();
        beginTransactionIfNeeded(realm);
        if (entry == null) {
            entry = realm.createObject(Ranking.class);
        }
        entry.setVisitId(visitId);
        entry.setShareOfShelf(shareOfShelf);
        entry.setScore(score);
        entry.setCompleteness(completeness);
        realm.commitTransaction();
    }

    /**
     * Creates one ShareShelfVisit row per call in its own transaction. deleteVisitPhotos removes
     * these rows by visit_id.
     */
    public static void saveTimeSlot(Realm realm, String visitId, int timeSlotId, int shift, int plannedVolume, int factVolume) {
        beginTransactionIfNeeded(realm);
        ShareShelfVisit recognitionShiftRealmObject = realm.createObject(ShareShelfVisit.class);
        recognitionShiftRealmObject.setVisitId(visitId);
        recognitionShiftRealmObject.setTimeSlotId(timeSlotId);
        recognitionShiftRealmObject.setShift(shift);
        recognitionShiftRealmObject.setPlannedVolume(plannedVolume);
        recognitionShiftRealmObject.setFactVolume(factVolume);
        realm.commitTransaction();
    }

    /**
     * Upserts an ItemType by type_id without opening a transaction, so the caller must hold one.
     */
    public static void saveItemType(Realm realm, String code, int typeId, int groupId, String title, int position) {
        ItemType existing = realm.where(ItemType.class).equalTo("type_id", Integer.valueOf(typeId)).findFirst();
        if (existing == null) {
            ItemType created = realm.createObject(ItemType.class);
            created.setCode(code);
            created.setTypeId(typeId);
            created.setGroupId(groupId);
            created.setTitle(title);
            created.setPosition(position);
        } else {
            existing.setCode(code);
            existing.setTypeId(typeId);
            existing.setGroupId(groupId);
            existing.setTitle(title);
            existing.setPosition(position);
        }
    }

    /**
     * Returns the first photo with this path, deleted or not, or null when none has it.
     */
    public static Photo findPhotoByPath(Realm realm, String path) {
        return realm.where(Photo.class).equalTo("path", path).findFirst();
    }

    /**
     * Sets quality on the photo with this path; stitchPanorama sets 0 for blurry panoramas.
     */
    public static void updatePhotoQuality(Realm realm, String path, int quality) {
        Photo photo = findPhotoByPath(realm, path);
        if (photo != null) {
            beginTransactionIfNeeded(realm);
            photo.setQuality(quality);
            realm.commitTransaction();
        }
    }

    /**
     * Sets finder status and finder objects on the photo with this path; nothing happens when none
     * has it.
     */
    public static void updateStatusByPath(Realm realm, String path, int status, String finderObjects) {
        Photo entry = findPhotoByPath(realm, path);
        if (entry != null) {
            beginTransactionIfNeeded(realm);
            entry.setFinderStatus(status);
            entry.setFinderObjects(finderObjects);
            realm.commitTransaction();
        }
    }

    /**
     * Creates a Photo2 row in its own transaction.
     */
    public static void saveCoordinate(Realm realm, String id, int thumbUpload, String thumb, double x, double y) {
        beginTransactionIfNeeded(realm);
        Photo2 photoNew = realm.createObject(Photo2.class);
        photoNew.setId(id);
        photoNew.setThumbUpload(thumbUpload);
        photoNew.setThumb(thumb);
        photoNew.setX(x);
        photoNew.setY(y);
        realm.commitTransaction();
    }

    /**
     * Makes the same updates as updateEntry but finds the photo by path itself. stitchPanorama
     * calls it after blur analysis.
     */
    public static void updateByPath(Realm realm, String path, int blurry, String blurInfo, int qualityScore) {
        Photo entry = realm.where(Photo.class).equalTo("path", path).findFirst();
        if (entry != null) {
            beginTransactionIfNeeded(realm);
            // -1 leaves the blur flag unchanged
            if (blurry != -1) {
                entry.setBlurry(blurry);
            }
            entry.setBlurInfo(blurInfo);
            entry.setChecked(0);
            entry.setQualityScore(qualityScore);
            realm.commitTransaction();
        }
    }

    /**
     * Creates a Measurement in its own transaction. deleteShelvingRecords and clearVisitTasks
     * delete these rows.
     */
    public static void saveMeasurement(Realm realm, String id, int thumbUpload, String thumb, int width, int height, double x, double y, int uploadBD) {
        beginTransactionIfNeeded(realm);
        Measurement visitWarehouse = realm.createObject(Measurement.class);
        visitWarehouse.setId(id);
        visitWarehouse.setThumbUpload(thumbUpload);
        visitWarehouse.setThumb(thumb);
        visitWarehouse.setWidth(width);
        visitWarehouse.setHeight(height);
        visitWarehouse.setX(x);
        visitWarehouse.setY(y);
        visitWarehouse.setUploadBD(uploadBD);
        realm.commitTransaction();
    }

    /**
     * Creates a Stop without a transaction, so the caller must hold one. deleteVisitShelving and
     * deleteVisitSubRecords delete these rows.
     */
    public static void saveProduct(Realm realm, String id, int size, String productGroupId, int uploadInterval, int minPhotoCount, String title, String categoryTitle, String shelfTitle, String blockImagePath, String sceneTitle, int radiusReport) {
        Stop shelf = realm.createObject(Stop.class);
        shelf.setId(id);
        shelf.setSize(size);
        shelf.setProductGroupId(productGroupId);
        shelf.setUploadInterval(uploadInterval);
        shelf.setMinPhotoCount(minPhotoCount);
        shelf.setTitle(title);
        shelf.setCategoryTitle(categoryTitle);
        shelf.setShelfTitle(shelfTitle);
        shelf.setBlockImagePath(blockImagePath);
        shelf.setSceneTitle(sceneTitle);
        shelf.setRadiusReport(radiusReport);
    }

    /**
     * Creates a LegacyPhoto with sync and upload status 0 in its own transaction. roleId is
     * accepted but not stored.
     */
    public static void saveShelfRecord(Realm realm, String visitId, int planogramShelvingId, String shelfName, String shelfImagePath, int productShelvingId, int inToneFacingCount, int outToneFacingCount, String barcodeImagePath, int measurementResultId, int vitality, int featurePointCountXsqrt, int calibrated, int roleId) {
        beginTransactionIfNeeded(realm);
        LegacyPhoto shelf = realm.createObject(LegacyPhoto.class);
        shelf.setVisitId(visitId);
        shelf.setPlanogramShelvingId(planogramShelvingId);
        shelf.setShelfName(shelfName);
        shelf.setShelfImagePath(shelfImagePath);
        shelf.setProductShelvingId(productShelvingId);
        shelf.setInToneFacingCount(inToneFacingCount);
        shelf.setOutToneFacingCount(outToneFacingCount);
        shelf.setSyncStatus(0);
        shelf.setBarcodeImagePath(barcodeImagePath);
        shelf.setMeasurementResultId(measurementResultId);
        shelf.setUploadStatus(0);
        shelf.setVitality(vitality);
        shelf.setFeaturePointCountXsqrt(featurePointCountXsqrt);
        shelf.setCalibrated(calibrated);
        realm.commitTransaction();
    }

    /**
     * Creates a Profile2 inside the caller's transaction; deleteProfileById removes these rows by
     * id.
     */
    public static void saveDetailRecord(Realm realm, String barcode, int shelfNumber, String shelfNumberFact, String positionFact, String exciseFact, String promoFact, int promoMech, int promienFact, int shelfLevel, String positionExcise, String shiftFact, String countFact, String firstDateProductFact, String diffFact, String productGroup, String brand, String subBrand, String package_, String flavor, String productGroupFact, double quantityFact, String productTypeFact, String segmentFact, String positionContract) {
        Profile2 visitWarehouseProductInfo = realm.createObject(Profile2.class);
        visitWarehouseProductInfo.setBarcode(barcode);
        visitWarehouseProductInfo.setShelfNumber(shelfNumber);
        visitWarehouseProductInfo.setShelfNumberFact(shelfNumberFact);
        visitWarehouseProductInfo.setPositionFact(positionFact);
        visitWarehouseProductInfo.setExciseFact(exciseFact);
        visitWarehouseProductInfo.setPromoFact(promoFact);
        visitWarehouseProductInfo.setPromoMech(promoMech);
        visitWarehouseProductInfo.setPromienFact(promienFact);
        visitWarehouseProductInfo.setShelfLevel(shelfLevel);
        visitWarehouseProductInfo.setPositionExcise(positionExcise);
        visitWarehouseProductInfo.setShiftFact(shiftFact);
        visitWarehouseProductInfo.setCountFact(countFact);
        visitWarehouseProductInfo.setFirstDateProductFact(firstDateProductFact);
        visitWarehouseProductInfo.setDiffFact(diffFact);
        visitWarehouseProductInfo.setProductGroup(productGroup);
        visitWarehouseProductInfo.setBrand(brand);
        visitWarehouseProductInfo.setSubBrand(subBrand);
        visitWarehouseProductInfo.setPackage(package_);
        visitWarehouseProductInfo.setFlavor(flavor);
        visitWarehouseProductInfo.setProductGroupFact(productGroupFact);
        visitWarehouseProductInfo.setQuantityFact(quantityFact);
        visitWarehouseProductInfo.setProductTypeFact(productTypeFact);
        visitWarehouseProductInfo.setSegmentFact(segmentFact);
        visitWarehouseProductInfo.setPositionContract(positionContract);
    }

    /**
     * Creates a Contact inside the caller's transaction; deleteVisitPhotos removes these rows by
     * visit_id.
     */
    public static void saveLabel(Realm realm, String id, int planogramId, String planogramTitle, String visitStartDate, String visitEndDate, String visitRank, String visitScore, int retailerId, int categoryId, String timeSlots) {
        Contact planogramRealmObject = realm.createObject(Contact.class);
        planogramRealmObject.setId(id);
        planogramRealmObject.setPlanogramId(planogramId);
        planogramRealmObject.setPlanogramTitle(planogramTitle);
        planogramRealmObject.setVisitStartDate(visitStartDate);
        planogramRealmObject.setVisitEndDate(visitEndDate);
        planogramRealmObject.setVisitRank(visitRank);
        planogramRealmObject.setVisitScore(visitScore);
        planogramRealmObject.setRetailerId(retailerId);
        planogramRealmObject.setCategoryId(categoryId);
        planogramRealmObject.setTimeSlots(timeSlots);
    }

    /**
     * Stores an unsynced event in its own transaction; a null sceneId is stored as "first_launch".
     * taskId becomes the event value.
     */
    public static void saveLaunchEvent(Realm realm, String eventName, long taskId, String sceneId, String objectName, float fps, float humanHpi, long heapSize, long memory) {
        beginTransactionIfNeeded(realm);
        Session2 launch = realm.createObject(Session2.class);
        launch.setEventName(eventName);
        launch.setEventValue(taskId);
        launch.setSynced(0);
        launch.setObjectName(objectName);
        launch.setFps(fps);
        launch.setHumanHpi(humanHpi);
        launch.setHeapSize(heapSize);
        launch.setMemory(memory);
        if (sceneId != null) {
            launch.setSceneId(sceneId);
        } else {
            launch.setSceneId("first_launch");
        }
        realm.commitTransaction();
    }

    /**
     * Same as saveLaunchEvent with a duration field added; eventDuration becomes the event value.
     */
    public static void saveLaunchEventWithDuration(Realm realm, String eventName, long eventDuration, String sceneId, String objectName, long duration, float fps, float humanHpi, long heapSize, long memory) {
        beginTransactionIfNeeded(realm);
        Session2 launch = realm.createObject(Session2.class);
        launch.setEventName(eventName);
        launch.setEventValue(eventDuration);
        launch.setSynced(0);
        launch.setObjectName(objectName);
        launch.setDuration(duration);
        launch.setFps(fps);
        launch.setHumanHpi(humanHpi);
        launch.setHeapSize(heapSize);
        launch.setMemory(memory);
        if (sceneId != null) {
            launch.setSceneId(sceneId);
        } else {
            launch.setSceneId("first_launch");
        }
        realm.commitTransaction();
    }

    public static void savePanoramaEntry(Realm realm, String sceneId, String panoramaPath) {
        // Realogram boxes stored under this id are cleared in their own step first.
        clearPhotoEntries(realm, sceneId);
        beginTransactionIfNeeded(realm);
        MediaItem batchTask = realm.createObject(MediaItem.class);
        batchTask.setSceneId(sceneId);
        batchTask.setPanoramaPath(panoramaPath);
        batchTask.setStatus(0);
        realm.commitTransaction();
    }

    /**
     * Creates a scene record (Product2) with the given status and sync values in its own
     * transaction.
     */
    public static void saveSceneRecord(Realm realm, String sceneId, String productGroupId, int status, int sync) {
        beginTransactionIfNeeded(realm);
        Product2 singleTradeScene = realm.createObject(Product2.class);
        singleTradeScene.setSceneId(sceneId);
        singleTradeScene.setProductGroupId(productGroupId);
        singleTradeScene.setStatus(status);
        singleTradeScene.setSync(sync);
        realm.commitTransaction();
    }

    /**
     * Creates an Annotation inside the caller's transaction. The owner from the argument is
     * overwritten by AppState.deviceName on the next line, so the stored owner is the current
     * visit id.
     */
    public static void saveOutputRecord(Realm realm, String idx, String photoPath, int result, String owner) {
        Annotation entry = realm.createObject(Annotation.class);
        entry.setIdx(idx);
        entry.setPhotoPath(photoPath);
        entry.setResult(result);
        entry.setOwner(owner);
        entry.setOwner(AppState.deviceName);
    }

    /**
     * Creates a Gallery (panorama) with stitched 0 in its own transaction; the processed value
     * comes from the caller.
     */
    public static void savePanoramaRecord(Realm realm, String sceneId, String panoramaId, int facingLineInViewport, ArrayList<ItemInfo> items, String panoramaPath, int panoramaType, int isProcessed) {
        beginTransactionIfNeeded(realm);
        Gallery panorama = realm.createObject(Gallery.class);
        panorama.setSceneId(sceneId);
        panorama.setPanoramaId(panoramaId);
        panorama.setFacingLineInViewport(facingLineInViewport);
        panorama.setPanoramaType(panoramaType);
        panorama.setItems(items);
        panorama.setPanoramaPath(panoramaPath);
        panorama.setStitched(0);
        panorama.setProcessed(isProcessed);
        realm.commitTransaction();
    }

    /**
     * Creates a Message2 inside the caller's transaction; deleteVisitPhotos removes these rows by
     * visit_id.
     */
    public static void saveProductFacing(Realm realm, String sceneId, String productId, String productName, int planFacings, int factFacings, int available, int position, String comment) {
        Message2 facing = realm.createObject(Message2.class);
        facing.setSceneId(sceneId);
        facing.setProductId(productId);
        facing.setProductName(productName);
        facing.setPlanFacings(planFacings);
        facing.setFactFacings(factFacings);
        facing.setAvailable(available);
        facing.setPosition(position);
        facing.setComment(comment);
    }

    /**
     * Creates a plan/fact row inside the caller's transaction. A null photo URL, or the text
     * "null", means no photo: both photo flags are false and the URLs are not set. The
     * photo-downloaded flag is false in every case.
     */
    public static void savePlanFactItem(Realm realm, String itemId, String visitId, String productName, int planCount, int factCount, String sceneId, int status, String photoUrl, String thumbUrl) {
        UserProfile2 menuEntry = realm.createObject(UserProfile2.class);
        menuEntry.setItemId(itemId);
        menuEntry.setProductName(productName);
        menuEntry.setVisitId(visitId);
        menuEntry.setPlanCount(planCount);
        menuEntry.setFactCount(factCount);
        if (photoUrl == null || photoUrl.equals("null")) {
            menuEntry.setShowPhoto(false);
            menuEntry.setHasPhoto(false);
        } else {
            menuEntry.setHasPhoto(true);
            menuEntry.setPhotoUrl(photoUrl);
            menuEntry.setThumbUrl(thumbUrl);
            menuEntry.setShowPhoto(true);
        }
        menuEntry.setPhotoDownloaded(false);
        menuEntry.setSceneId(sceneId);
        menuEntry.setStatus(status);
    }

    /**
     * Creates a Post with status 0 in its own transaction; resetJobs later zeroes rank3 on
     * unprocessed posts.
     */
    public static void saveTaskRecord(Realm realm, String userId, String taskId, String visitId, String planogramId, int storeId) {
        beginTransactionIfNeeded(realm);
        Post dataBaseTask = realm.createObject(Post.class);
        dataBaseTask.setUserId(userId);
        dataBaseTask.setStoreId(storeId);
        dataBaseTask.setTaskId(taskId);
        dataBaseTask.setVisitId(visitId);
        dataBaseTask.setPlanogramId(planogramId);
        dataBaseTask.setStatus(0);
        realm.commitTransaction();
    }



    /**
     * Creates an Account inside the caller's transaction. The width object is stored as its Gson
     * JSON text, so a null width becomes the text "null". clearProductFacings and
     * deletePhotoAccounts remove these rows by photo_id.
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
        item.assignAvatarUrl(new Gson().toJson(field8));
    }

    /**
     * Creates a Customer inside the caller's transaction; deletePhotoRecords removes these rows.
     */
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

    /**
     * Creates a Track inside the caller's transaction; deleteVisitPhotos removes these rows by
     * visit_id.
     */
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
     * Replaces a photo's Media in one transaction. Existing rows whose photo_id equals field1 are
     * deleted first, and the new row stores field1 through assignAlt.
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

    /**
     * Creates a Photo from a camera capture in its own transaction. Its processing flags start at
     * 0, so it begins uncompressed, sendable, free of quality errors and without results, ready
     * for the compression pass. The timestamp is the current time in milliseconds, and inRange is
     * 1 when DeviceUtils.isWithinRange() is false.
     */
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
        // the visit's external id, which the upload and the photo broadcast send
        item.setExternalVisitId(AppState.photoPrefix);
        item.setFilePath(filePath);
        item.setThumbPath(thumbPath);
        item.setUploadUrl(uploadUrl);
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
        item.setTimestamp(System.currentTimeMillis());
        item.setSpeed(speed);
        item.setIsFlagged(isFlagged);
        item.setCaptureIndex(captureIndex);
        item.setInRange(!DeviceUtils.isWithinRange() ? 1 : 0);

        realm.commitTransaction();
    }

    /**
     * Creates a realogram box row inside the caller's transaction; clearPhotoEntries removes these
     * rows by photo_id.
     */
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

    /**
     * Creates a Book inside the caller's transaction; clearPhotoRecords and deleteMarkers remove
     * these rows.
     */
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

    /**
     * Creates an Order inside the caller's transaction. Other helpers read its fields by position:
     * reference holds the visit id, note the product id, weight the facing plan, pieces the facing
     * fact and units the price.
     */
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
     * Adds a visit_stats entry to json. When the visit's photos carry external session ids, the
     * entry is an array with one {sessionId, stats} object per session; otherwise it is a single
     * stats object for the whole visit. Any failure is printed, and json then gets no visit_stats.
     */
    public static void  putVisitStats(Realm realm, JSONObject json, String visitId, String pendingPhotoId) {
        try {
            RealmResults<Photo> externalSessions = findExternalSessions(realm, visitId);

            if (externalSessions.size() > 0) {
                JSONArray sessionArray = new JSONArray();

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
     * Creates a Panel in AppState.realm without a transaction, so the caller must hold one there.
     * A null title or description stores nothing. hasUnsentData counts panels whose is_sended is
     * 0.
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
     * Stops at the first scene that has any live photo and returns true. No scenes, or only scenes
     * without photos, give false.
     */
    private static boolean hasCountedPhotos(Realm realm, RealmResults<Product2> products) {
        for (Product2 item : products) {
            long count = countScenePhotos(realm, item.readSceneId());

            if (count > 0) {
                return true;
            }
        }

        return false;
    }

    /**
     * A scene is complete when it has live photos and all of them are treated: 3 photos with 3
     * treated give true, and 0 photos give false. sessionId is matched against scene_id.
     */
    public static boolean isSceneComplete(Realm realm, String sessionId) {
        long uploadedCount = realm.where(Photo.class)
                .equalTo("is_deleted", 0)
                .equalTo("scene_id", sessionId)
                .equalTo("is_treated", 1)
                .count();

        long totalCount = countScenePhotos(realm, sessionId);

        return uploadedCount >= totalCount && totalCount > 0;
    }

    private static long countScenePhotos(Realm realm, String sceneId) {
        return realm.where(Photo.class)
                .equalTo("is_deleted", 0)
                .equalTo("scene_id", sceneId)
                .count();
    }

    /**
     * Counts a visit's live photos in any state.
     */
    public static long countVisitPhotos(Realm realm, String visitId) {
        return realm.where(Photo.class)
                .equalTo("is_deleted", 0)
                .equalTo("visit_id", visitId)
                .count();
    }

    /**
     * Returns the assortment count of the order's product for AppState.tokenType, or 0 when
     * tokenType is null or no Card with a positive value exists.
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
        // Collects the scene numbers of the current visit (AppState.deviceName) in descending
        // order. Because equal numbers are adjacent, comparing each with the previous one removes
        // duplicates. Photos with scene number 0 are not collected, because the tracker starts at
        // 0.
        RealmResults<Photo> items = realm.where(Photo.class)
                .equalTo("is_deleted", 0)
                .equalTo("visit_id", AppState.deviceName)
                .sort("scene_no", Sort.DESCENDING)
                .findAll();

        int currentId = 0;
        ArrayList<String> keys = new ArrayList<>();

        for (Photo item : items) {
            if (item.getSceneNo() != currentId) {
                keys.add(String.valueOf(item.getSceneNo()));
                currentId = item.getSceneNo();
            }
        }

        // The answer is the smallest number from 1 to n that is not taken, or n + 1. Scenes 4, 2,
        // 1 give 3; scenes 3, 2, 1 give 4; no photos give 1.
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
     * Writes data to a fixed file in the external cache directory, replacing the previous one, and
     * returns a content URI from the app's FileProvider, whose authority is the package name plus
     * ".provider". A write failure is printed and the URI is still returned.
     */
    public static Uri saveResultFile(Context context, String data) {
        String fileName = "IrResult";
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

    /**
     * Returns the ProductVariant for a store id and name, read from AppState.realm.
     */
    public static ProductVariant findProductVariant(long variantId, String variantData) {
        return AppState.realm.where(ProductVariant.class)
                .equalTo("storeId", variantId)
                .equalTo("name", variantData)
                .findFirst();
    }

    /**
     * Same filter as getProductsByMacroCat, without the macrocategory limit.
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
     * Returns a visit's live scenes of one scene type; the long type id is cast to int for the
     * query. migrateProductVisits and countProductsInVisit pass AppState.lastCacheMillis here.
     */
    private static RealmResults<Product2> findPhotosByType(Realm realm, String visitId, long typeId) {
        return realm.where(Product2.class)
                .equalTo("is_deleted", 0)
                .equalTo("visit_id", visitId)
                .equalTo("scene_type", (int) typeId)
                .findAll();
    }

    /**
     * Generic form of the planned-or-actual facing filter for any class with these columns,
     * limited to one visit.
     */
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

    /**
     * Returns a visit's visible products with planned or actual facings, one per category name.
     */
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

    /**
     * Returns the Reminders of one expression in a visit, sorted by name.
     */
    public static RealmResults<Reminder> findRemindersForExpression(String visitId, long expressionId) {
        RealmResults<Reminder> result = AppState.realm.where(Reminder.class)
                .equalTo("visit_id", visitId)
                .equalTo("expression_id", expressionId)
                .sort("name")
                .findAll();

        return result;
    }

    /**
     * Returns the lower-cased name field, not the display name; an unknown id gives an empty
     * string.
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
     * Builds photo statistics for a visit or one external session of it. Counts are taken from the
     * visit's photos, deleted ones included, and each count adds its own is_deleted filter. status
     * is RESULT_OK when the good-quality sendable count equals the count of photos treated with
     * both results: 5 and 5 give OK, 5 and 4 give INPROGRESS. A pending photo id adds 1 to sent
     * and to wait, and is listed in photo_wait.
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

        // created has no is_deleted or is_not_send filter, so deleted and excluded photos with
        // passing quality count too.
        long compressedCount = photos.where()
                .equalTo("is_compressed", 1)
                .beginGroup()
                .equalTo("is_quality_error", 0)
                .or()
                .equalTo("is_quality_error_approved", 1)
                .endGroup()
                .count();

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

        long treatedCount = photos.where()
                .equalTo("is_deleted", 0)
                .equalTo("is_treated", 1)
                .equalTo("is_plano_result", 1)
                .equalTo("is_assortment_result", 1)
                .count();

        // Deleted compressed photos with passing quality, one per id_, sorted by id_. The loop
        // below checks each one for a live, usable photo with the same id.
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

        // Treated live photos still without an assortment result, one per id_.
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

            // Equal counts give RESULT_OK even when both are 0, for example for a visit with no
            // photos.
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

            // For example, a deleted photo P with a live, usable copy is listed in photo_retake,
            // while a deleted photo Q with no such copy goes to photo_deleted.
            Iterator<Photo> iterator = badPhotos.iterator();
            long badCount = 0;
            long goodCount = 0;

            // A deleted photo without a usable replacement counts as deleted, otherwise as retaken.
            while (iterator.hasNext()) {
                Photo bad = iterator.next();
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
     * Deletes all stores in a realm of its own and closes it. Unlike saveStores, it leaves
     * preferences untouched.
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
     * Stitches every live panorama that is neither processed nor in process. Each one gets
     * setInProcess(1) in its own commit before stitching, so a later run's query skips it. The
     * OpenCV status is only logged; stitching runs either way.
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

                AppLog.info(tag, message);

                for (Gallery image : images) {
                    beginTransactionIfNeeded(realm);
                    image.setInProcess(1);
                    realm.commitTransaction();

                    // The Gallery's image path is passed as the panorama id that stitchPanorama
                    // looks up.
                    stitchPanorama(realm, context, image.getImagePath());
                }
            }
        } finally {
            processing = false;
        }
    }

    /**
     * Deletes the store's Session rows in one transaction.
     */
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
        // the second title (titleEng) is the one the reasons list shows when not in Russian
        item.c(child);
        item.setNote(name);
    }

    /**
     * Calls beginTransaction directly, so it must not run while the realm already has an open
     * transaction. A null photo does nothing.
     */
    public static void markPhotoTreated(Realm realm, Photo photo) {
        if (photo != null) {
            realm.beginTransaction();

            photo.setIsTreated(1);

            realm.commitTransaction();
        }
    }

    /**
     * Queues photos to be sent again. Their scenes are reopened for sending, and the visits
     * matched by each photo's external id get both share-of-shelf received flags cleared. Each
     * photo is set untreated and sendable, its error text and plano result are cleared, its
     * attempt count rises by one, and its capture day becomes today's day of month. An empty list
     * changes nothing.
     */
    public static void markPhotosForResend(Realm realm, RealmResults<Photo> photos) {
        if (photos.size() == 0) return;

        // The distinct queries run on the given results before the transaction starts, giving one
        // photo per scene and one per visit value.
        RealmResults<Photo> scenes = photos.where()
                .distinct("scene_id")
                .findAll();

        RealmResults<Photo> visits = photos.where()
                .distinct("visit_id")
                .findAll();

        int captureDay = Calendar.getInstance().get(Calendar.DAY_OF_MONTH);

        beginTransactionIfNeeded(realm);

        for (Photo photo : scenes) {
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
            photo.setAttemptCount(photo.getAttemptCount() + 1);
            photo.setCaptureDay(captureDay);
        }

        realm.commitTransaction();
    }

    /**
     * Deletes the Reading rows of one visit and planogram; the other overload deletes all of the
     * visit's Reading rows.
     */
    public static void deleteVisitReadings(Realm realm, String visitId, int planogramId) {
        beginTransactionIfNeeded(realm);

        realm.where(Reading.class)
                .equalTo("visit_id", visitId)
                .equalTo("planogram_id", planogramId)
                .findAll()
                .deleteAllFromRealm();

        realm.commitTransaction();
    }

    /**
     * Creates an Interval inside the caller's transaction; deletePhotoIntervals removes these rows
     * by photo_id.
     */
    public static void insertInterval(Realm realm, String name, int count, double value1, double value2) {
        Interval item = realm.createObject(Interval.class);
        item.setName(name);
        item.setCount(count);
        item.setMinimum(value1);
        item.setMaximum(value2);
    }

    /**
     * Creates a Window in its own transaction. right and bottom are stored as width and height
     * without subtracting left or top.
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
     * Stores the error code through setIsNotSend, together with the message, on the live photo
     * with this id.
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



    /**
     * Вставка записи в таблицу CatalogItem
     */
    public static void insertSceneRecord(Realm realm, String surface, int number, String shelfTitle,
                                         String locationName, String planogramOption, String status,
                                         int variant, int locationType, int kind, String slotTitle,
                                         String zonePosition, String surface2, String nickname, String labelTitle,
                                         String basement, String offsetValue, String placement, String layworTags, String editorMode,
                                         String tagText, double utreShare, String providerName, String deviceId, String dealerCode) {
        // Writes without a transaction, so the caller must hold one.
        CatalogItem r = realm.createObject(CatalogItem.class);
        r.setType(surface);
        r.setSequence(number);
        r.setTitle(shelfTitle);
        r.setDescription(locationName);
        r.setAuthor(planogramOption);
        r.setSource(status);
        r.setVersion(variant);
        r.setPriority(locationType);
        r.setRank(kind);
        r.setCode(slotTitle);
        r.setRegion(zonePosition);
        r.setCountry(surface2);
        r.setLanguage(nickname);
        r.setPath(labelTitle);
        r.setStatus(basement);
        r.setCategory(offsetValue);
        r.setSubtitle(placement);
        r.setSummary(layworTags);
        r.setKeyword(editorMode);
        r.setTag(tagText);
        r.setWeight(utreShare);
        r.setNote(providerName);
        r.setLabel(deviceId);
        r.setExtra(dealerCode);
    }

    /**
     * Вставка записи в таблицу Profile
     */
    public static void insertVisitRecord(Realm realm, String checkpointId, int batchNumber,
                                         String shelfTitle, String planogramOption,
                                         String productPositionGroup, String subgroupTitle, String zonePosition,
                                         int surface, int matchType, String labelTitle) {
        // Writes without a transaction; deleteVisitReports removes Profile rows by visit_id.
        Profile r = realm.createObject(Profile.class);
        r.assignName(checkpointId);
        r.assignScore(batchNumber);
        r.assignEmail(shelfTitle);
        r.assignPhone(planogramOption);
        r.assignAddress(productPositionGroup);
        r.assignPostalCode(subgroupTitle);
        r.assignCountry(zonePosition);
        r.assignRank(surface);
        r.assignLevel(matchType);
        r.assignNickname(labelTitle);
    }

    /**
     * Вставка записи в таблицу MediaItem
     **/
    public static void insertMarkerRecord(Realm realm, String panoramaCode, String statusCode) {
        // Creates the MediaItem in its own transaction, with position 0.
        beginTransactionIfNeeded(realm);
        MediaItem r = realm.createObject(MediaItem.class);
        r.setName(panoramaCode);
        r.setUrl(statusCode);
        r.setPosition2(0);
        realm.commitTransaction();
    }

    /**
     * Вставка записи в таблицу Message3
     **/
    public static void insertPlanogramRecord(Realm realm, String saleType, String brandCode,
                                             String editor, int visible, int orderIndex, int surface, int grOrder, String subcategoryCode) {
        // Writes without a transaction; deleteVisitReports removes Message3 rows by visit_id.
        Message3 r = realm.createObject(Message3.class);
        r.setName(saleType);
        r.setBody(brandCode);
        r.setSubject(editor);
        r.setPriority(visible);
        r.setVersion(orderIndex);
        r.setFlags(surface);
        r.setCount(grOrder);
        r.setSummary(subcategoryCode);
    }

    /**
     * Вставка записи в таблицу Clip; транзакция открывается здесь, если вызывающий код её не открыл, и фиксируется
     **/
    public static void insertShelfRecord(Realm realm, String facingPlan, String facingReal, String ordered, String brandCode, int editor) {
        RealmQueries.beginTransactionIfNeeded(realm);
        // The score starts at 0; resetSteps later zeroes rank on unprocessed clips.
        Clip r = realm.createObject(Clip.class);
        r.setTitle(facingPlan);
        r.setCount(editor);
        r.setAuthor(facingReal);
        r.setUrl(ordered);
        r.setImagePath(brandCode);
        r.setScore(0);
        realm.commitTransaction();
    }

    /**
     * Вставка записи в таблицу Category
     **/
    public static void insertCategoryRecord(Realm realm, String brandCode, String subcategoryName, String categoryName, String subcategoryCode, int editor,
                                            int zeroPlan, String statusCode) {
        // Writes without a transaction; deleteVisitReports removes Category rows by visit_id.
        Category r = realm.createObject(Category.class);
        r.assignName(brandCode);
        r.assignSlug(subcategoryName);
        r.assignDescription(categoryName);
        r.assignCode(subcategoryCode);
        r.assignRank(editor);
        r.assignCount(zeroPlan);
        r.assignColor(statusCode);
    }

    // Delete marks not sent yet; the upload job's sendPendingMarks sends them again on each pass.
    public static RealmResults<MediaItem> findResendableItems(Realm realm) {
        return realm.where(MediaItem.class).equalTo("is_sended", 0).findAll();
    }

    // Whether the scene of any of these marks is pending; marks of single photos have no scene.
    public static boolean hasPendingScene(Realm realm, List<MediaItem> items) {
        for (MediaItem item : items) {
            // A mark whose getName12() is null is skipped; the first pending scene ends the loop
            // with true.
            if (item.getName12() != null && hasPendingScene(realm, item.getName12())) {
                return true;
            }
        }
        return false;
    }

    /**
     * Есть ли у сцены незакрытые или уже отправленные записи
     */
    public static boolean hasPendingScene(Realm realm, String sceneId) {
        boolean hasOpened = false;

        RealmResults<Product2> scenes = realm.where(Product2.class)
                .equalTo("is_deleted", 0)
                .equalTo("scene_id", sceneId)
                .findAll();

        // For example, a scene whose live records are all closed and unsent gives false, as does
        // an unknown id; one open record, or one already sent, gives true.
        RealmResults<Product2> openScenes = scenes.where().equalTo("is_closed", 0).or().equalTo("is_sended", 1).findAll();
        if (openScenes.size() > 0) {
            hasOpened = true;
        }

        return hasOpened;
    }

    /**
     * Количество необработанных фотографий сцены
     */
    public static long countUntreatedPhotos(Realm realm, String sceneId) {
        // Counts live, untreated, sendable, error-free photos with passing or approved quality.
        // Unlike countSendablePhotos, it does not require compression.
        return realm.where(Photo.class)
                .equalTo("is_deleted", 0)
                .equalTo("scene_id", sceneId)
                .equalTo("is_treated", 0)
                .equalTo("is_not_send", 0)
                .equalTo("is_error", 0)
                .beginGroup()
                .equalTo("is_quality_error", 0).or().equalTo("is_quality_error_approved", 1)
                .endGroup()
                .count();
    }

    /**
     * Returns one product per macrocategory among visible products with a planned facing, sorted
     * by macrocategory name. Products without a macrocategory id are left out.
     */
    public static RealmResults<Product> findMacroCategories() {
        return AppState.realm.where(Product.class)
                .equalTo("visible", true)
                .greaterThan("facing_plan", 0)
                .isNotNull("product_macrocat_id")
                .distinct("product_macrocat_id")
                .sort("product_macrocat_name")
                .findAll();
    }

    /**
     * Returns the visits of a store id, newest first.
     */
    public static RealmResults<Schedule> findStoreEvents(Realm realm, long selectedStoreId) {
        return realm.where(Schedule.class)
                .equalTo("store_id", selectedStoreId)
                .sort("datetime",  Sort.DESCENDING)
                .findAll();
    }

    /**
     * Like getVisibleProducts, limited to one macrocategory; null selects products without one.
     */
    public static RealmResults<Product> findCategoriesForGroup(String macroCategoryId) {
        RealmQuery<Product> query = AppState.realm.where(Product.class)
                .equalTo("visible", true)
                .greaterThan("facing_plan", 0)
                .distinct("prod_cat_name")
                .sort("prod_cat_name");

        if (macroCategoryId != null) {
            query = query.equalTo("product_macrocat_id", macroCategoryId);
        } else {
            query = query.isNull("product_macrocat_id");
        }
        return query.findAll();
    }

    /**
     * Loads settings from the EldaTiaMainPrefs preferences into AppState. Keys often differ from
     * field names; for example stored_visits_amount fills progressPercent. Missing keys take the
     * defaults passed here, and saveSettingsToPrefs writes the same keys back.
     */
    public static void loadPreferences(Context context) {
        SharedPreferences sp = context.getSharedPreferences("EldaTiaMainPrefs", Context.MODE_PRIVATE);
        AppState.baseUrl = sp.getString("ip", "");
        AppState.currentStep = sp.getInt("port", 443);
        AppState.login = sp.getString("user_name", "");
        AppState.password = sp.getString("user_password", "");
        AppState.apiKey = sp.getString("external_user_id", "");

        // With networkCheckEnabled, the current store and visit are not loaded and keep their
        // values.
        if(!AppFlags.networkCheckEnabled) {
            AppState.nextId = sp.getInt("current_store_id", 0);
            AppState.deviceName = sp.getString("current_visit_id", "");
        }

        // Both visit-count limits default to 20; trimOldVisits and trimExcessVisits compare the
        // number of visits against them.
        AppState.progressPercent = sp.getInt("stored_visits_amount", 20);
        AppState.pendingUploads = sp.getInt("stored_visits_amount_realogram", 20);

        // These two are not read from preferences. Every load sets retryIndex to 0 and minVersion
        // to 1, which selects the assortment and share-of-shelf result checks and leaves out the
        // plano checks. saveSettingsToPrefs writes retryIndex under plano_control, which is not
        // read here.
        AppState.retryIndex = 0;
        AppState.minVersion = 1;

        AppState.zoomLevel = sp.getInt("show_panorama_help", 1);

        AppState.startTimeMillis = sp.getLong("last_thumb_date", 0);

        AppState.photoQuality = sp.getInt("show_row", 0);
        AppState.minZoom = sp.getInt("dontshow_assortment_empty", 1);

        AppState.photoCount = sp.getInt("wave_correction", 0);
        AppState.orderIndex = sp.getInt("blender", 0);
        AppState.jpegQuality = sp.getInt("compressValue", 60);
        AppState.maxPhotoHeight = sp.getInt("maxHeight", 3500);
        AppState.maxPhotoWidth = sp.getInt("maxWeight", 3500);

        AppState.pendingCount = sp.getInt("show_plano_virtual", 1);
        AppState.queueSize = sp.getInt("show_plano_wrong", 1);

        AppState.sortOrder = sp.getInt("camera_crop", 1);
        AppState.footerHeight = sp.getInt("mode_pano", 180);
        AppState.rowIndex = sp.getInt("show_shareshelf_only_owner", 1);

        AppState.serverTime = sp.getString("flashMode", "auto");
        AppState.columnCount = sp.getInt("auto_focus", 1);
        AppState.rowCount = sp.getInt("isShowEditorPlano", 0);
        AppState.gridPadding = sp.getInt("trackingEnabled", 1);

        AppState.maxRetries = sp.getInt("placesSaleType", 0);
        AppState.lastIndex = sp.getInt("double_compression", 1);
        AppState.timeoutSeconds = sp.getInt("hotCrop", 0);
        AppState.sessionKey = sp.getString("is_quality_error", "deny");
        AppState.retryDelay = sp.getInt("geolocation_error_thershold", 500);
        AppState.channelId = sp.getString("geolocationErrorBlockVisit", "none");
        AppState.scrollPosition = sp.getInt("mobile_photo_send", 1);
        AppState.initialPosition = sp.getInt("wifi_photo_send", 1);

        AppState.dialogStyle = sp.getInt("mobile_report", 1);
        AppState.viewMode = sp.getInt("wifi_report", 1);
        AppState.imagePath = sp.getString("broadcast", "");
        AppState.countdown = sp.getInt("globalFacingCalcGroup", 0);
        AppState.retryAttempt = sp.getInt("useSceneType", 1);
        AppState.isEmailVerified = sp.getBoolean("isInternalStore", false);
        AppState.attempts = sp.getInt("show_blur_always", 0);
        AppState.photoIndex = sp.getInt("show_report_info", 1);
        AppState.topOffset = sp.getInt("angle_control", 1);
        AppState.bottomOffset = sp.getInt("reportByPhoto", 1);
        AppState.colorIndex = sp.getInt("reportByScene", 0);

        AppState.hitCount = sp.getInt("reportByVisit", 1);
        AppState.lastPhotoMillis = sp.getLong("syncPeriod", 0);
        AppState.lastPingMillis = sp.getLong("syncLast", 0);

        AppState.syncBatch = sp.getInt("free_size", 200);

        AppState.columnIndex = sp.getInt("show_previous_image", 0);
        AppState.errorCount = sp.getInt("scene_type_filter", 0);

        AppState.photoLimit = sp.getInt("update_store", 14);
        AppState.lastLoginMillis = sp.getLong("dt_update_store", 0);
        AppState.expiryMillis = sp.getLong("dt_update_all_store", 0);
        // A null storesSyncTime makes the next saveStores page at offset 0 wipe all stores first.
        AppState.storesSyncTime = sp.getString("dtUpdateStores", null);
        AppState.lastSyncMillis = sp.getLong("dtForceUpdateStores", 0);

        AppState.authToken = sp.getString("token", null);

        AppState.lastSyncLabel = sp.getString("tokenExpireTime", null);

        AppState.latitude = sp.getFloat("lat", 0);
        AppState.longitude = sp.getFloat("lon", 0);

        String deviceLang;

        // The stored language, or the device locale when none is stored, picks deviceId by
        // substring, tested in the order ru, en, es. "ru_ru" gives ru-ru, "en_us" gives en-en, and
        // "de_de" leaves deviceId unchanged.
        deviceLang = sp.getString("language", Locale.getDefault().toString().toLowerCase());
        if (deviceLang.contains("ru")) {
            AppState.deviceId = "ru-ru";
        }
        else if (deviceLang.contains("en")) {
            AppState.deviceId = "en-en";
        }
        else if (deviceLang.contains("es")) {
            AppState.deviceId = "es-es";
        }

        AppState.isLocked = sp.getBoolean("isCanControlBrightness", false);
        AppState.isUploading = sp.getBoolean("isShownCanControlBrightness", false);

        // With networkCheckEnabled, both flags are forced to false whatever is stored.
        AppState.isOfflineMode = AppFlags.networkCheckEnabled ? false : sp.getBoolean("show_tips", false);
        AppState.isFirstRun = AppFlags.networkCheckEnabled ? false : sp.getBoolean("show_instructions", false);

        AppState.refreshToken = sp.getString("appServerName", "");
        AppState.serverHost = sp.getString("logoUrl", null);


        AppState.isHandled = sp.getBoolean("isNeedShowVideoTraning", true);

        AppState.batchSize = sp.getInt("loaReason", 0);


        AppState.totalVisits = sp.getInt("reportShowAvailability", 0);
        AppState.visitCount = sp.getInt("reportMinNumberFactFaces", 0);
        AppState.selectedIndex = sp.getInt("planByCategoryV2", 0);

        AppState.prefetchCount = sp.getInt("report.showAvailabilityColumn", 0);
        AppState.cacheSize = sp.getInt("report.showCategories", 0);
        AppState.netErrorCount = sp.getInt("report.assortmentCorrects", 0);

        AppState.sampleSize = sp.getInt("report.facingCalcWidth", 0);
        AppState.leftOffset = sp.getInt("report.widgets.customSos", 0);
        AppState.isTracking = sp.getBoolean("isCatalogsRecived", false);

        AppState.listPosition = sp.getInt("camera.resetCameraInterval", 20000);
    }

    /**
     * Closes every open live scene in one bulk update and sets its scene type. With no Session3
     * rows the type is 0. When no scene is open, no transaction is opened.
     */
    public static void closeOpenScenes(Realm realm) {
        RealmResults<Product2> scenes = realm
                .where(Product2.class)
                .equalTo("is_deleted", 0)
                .equalTo("is_closed", 0)
                .findAll();

        if (scenes.size() > 0) {
            // тип сцены берётся из первой по id_ записи Session3
            Session3 session = realm.where(Session3.class).sort("id_", Sort.ASCENDING).findFirst();
            long scene_type = session != null ? session.getSceneType() : 0;

            beginTransactionIfNeeded(realm);
            scenes.setLong("scene_type", scene_type);
            scenes.setInt("is_closed", 1);
            realm.commitTransaction();
        }
    }

    /**
     * Deletes the store's Bounds rows in one transaction.
     */
    public static void deleteStoreRecords(Realm realm, int storeId) {
        beginTransactionIfNeeded(realm);

        RealmResults<Bounds> records = realm.where(Bounds.class).equalTo("store_id", storeId).findAll();
        records.deleteAllFromRealm();

        realm.commitTransaction();
    }

    /**
     * Records one more save. The first timestamp is set once, while still 0, and the last
     * timestamp on every call, both in seconds.
     */
    public static void markPhotoSaved(Realm realm, Photo photo) {
        if (photo != null) {
            beginTransactionIfNeeded(realm);
            if (photo.getFirstTimestamp() == 0) {
                photo.setFirstTimestamp(Calendar.getInstance().getTimeInMillis() / 1000L);
            }

            photo.setCounter(photo.getCounter() + 1);
            photo.setLastTimestamp(Calendar.getInstance().getTimeInMillis() / 1000L);
            realm.commitTransaction();
        }
    }

    /**
     * Пересчет таблицы Product по позициям визита
     *
     */
    public static void rebuildFacingGroups(Realm realm, String visitId) {
        // Rebuilds the Product table from the visit's Orders. All Product rows are deleted first,
        // including those of other visits. Only orders with a positive assortment Card for
        // AppState.tokenType get a Product. Its count comes from the card and its fact from
        // countProductsInVisit, so the rows follow the current report mode.
        RealmResults<Order> orders = realm.where(Order.class).equalTo("visit_id", visitId).findAll();
        beginTransactionIfNeeded(realm);

        realm.delete(Product.class);

        for(Order o : orders) {
            // readNote() holds the product id, because saveOrder stores the product id in note.
            Card pp = findAssortment(realm, o.readReference(), o.readNote(), AppState.tokenType);

            if(pp != null) {
                Product dp = new Product(
                        o.readId(),
                        o.readReference(),
                        o.readQuantity(),
                        o.readCustomerName(),
                        o.readShippingAddress(),
                        o.readBillingAddress(),
                        o.readNote(),
                        o.readStatus(),
                        o.readTrackingCode(),
                        o.readCurrency(),
                        o.readItems(),
                        o.readDiscounts(),
                        pp != null ? pp.getCount() : 0,
                        countProductsInVisit(o),
                        o.readPriority(),
                        o.readUnits(),
                        o.readVersion(),
                        o.readSignature(),
                        0,
                        AppState.tokenType != null ? pp != null : true);

                realm.insert(dp);
            }
        }

        realm.commitTransaction();

    }

    /**
     * Удаление записей Measurement по визиту и стеллажу
     *
     */
    public static void deleteShelvingRecords(Realm realm, String visitId, int shelvingId) {
        // Deletes the rows in one transaction, which is opened even when none match.
        beginTransactionIfNeeded(realm);

        RealmResults<Measurement> records = realm.where(Measurement.class).equalTo("visit_id", visitId).equalTo("planogram_shelving_id", shelvingId).findAll();
        records.deleteAllFromRealm();

        realm.commitTransaction();
    }

    /**
     * photoPath is matched as a photo id through findPhotoById; an unknown id does nothing.
     */
    public static void updatePhotoSetting(Realm realm, String photoPath, int errorId, String captionText ) {
        Photo photo = findPhotoById(realm, photoPath);

        if(photo != null) {
            beginTransactionIfNeeded(realm);

            photo.setErrorId(errorId);
            photo.setCaptionText(captionText);

            realm.commitTransaction();
        }
    }

    /**
     * Deletes without a transaction, so the caller must hold one.
     */
    public static void deleteMarkers(Realm realm, String id, String idPlanograma)
    {
        RealmResults<Book> markers = realm.where(Book.class).equalTo("visit_id", id).equalTo("id", idPlanograma).findAll();
        markers.deleteAllFromRealm();
    }

    /**
     * Same filter as findAssortment, returned as a boolean.
     */
    public static boolean hasProductCode(Realm realm, String visitId, String productId, String code) {
        Card record = realm.where(Card.class).equalTo("visit_id", visitId).equalTo("product_id", productId).equalTo("code", code).greaterThan("value", 0).findFirst();

        return (record!=null);
    }

    /**
     * Переназначение номеров фотографий для посещения
     *
     */
    public static void renumberPhotos(Realm realm, String visitId) {

        // Photos are sorted by scene number, then photo number. Numbering restarts at 1 whenever
        // the scene id changes, and each step writes the running number as group to all photos of
        // that scene. After the loop, a scene's group therefore equals its photo count: a scene
        // with three photos gets numbers 1, 2, 3 and group 3.
        RealmResults<Photo> photos = realm
                .where(Photo.class)
                .equalTo("is_deleted", 0)
                .equalTo("visit_id", visitId)
                .sort(new String[]{"scene_no", "photo_number"}, new Sort[] {Sort.ASCENDING, Sort.ASCENDING })
                .findAll();

        if (photos.size() > 0) {
            int nxt = 0;
            String scene = "";

            for (Photo p : photos) {
                beginTransactionIfNeeded(realm);
                // A null scene id is compared as it is and never equals the stored "", so every
                // photo without a scene gets number 1. Each photo is written in its own
                // transaction.
                if (scene.equals(p.getSceneId())) {
                    nxt++;
                    setSceneItemsGroup(realm, scene, nxt);
                } else {
                    scene = p.getSceneId() != null ? p.getSceneId() : "";
                    nxt = 1;
                    setSceneItemsGroup(realm, scene, nxt);
                }

                p.setPhotoNumber(nxt);
                realm.commitTransaction();
            }
        }
    }

    /**
     * Конфигурация Realm
     *
     */
    public static RealmConfiguration buildRealmConfiguration(Context context) {
        // Realm.init must run before a configuration is built. A null context skips it, which
        // works only if Realm was initialized earlier. The schema version is AppFlags.buildNumber,
        // so a build with a higher number runs getMigration on an existing file.
        if (context != null) {
            Realm.init(context);
        }

        return new RealmConfiguration.Builder()
                .schemaVersion(AppFlags.buildNumber)
                 .migration(getMigration())
                .build();
    }

    /**
     * Like findMacroCategories, but planned or actual facings qualify.
     */
    public static RealmResults<Product> findMacroCategoriesWithFacing() {
        return AppState.realm.where(Product.class)
                .equalTo("visible", true)
                .beginGroup()
                .greaterThan("facing_plan", 0)
                .or()
                .greaterThan("facing_real", 0)
                .endGroup()
                .isNotNull("product_macrocat_id")
                .distinct("product_macrocat_id")
                .sort("product_macrocat_name")
                .findAll();
    }

    // Методы выборки данных

    public static RealmResults<Product> findCategoriesForVisit(String visitId) {
        // Returns a visit's visible products with a planned facing, one per category name.
        return AppState.realm.where(Product.class)
                .equalTo("visit_id", visitId)
                .equalTo("visible", true)
                .greaterThan("facing_plan", 0)
                .distinct("prod_cat_name")
                .sort("prod_cat_name")
                .findAll();
    }

    /**
     * Runs once after a migration that set AppState.isReady, and clears that flag first. Each
     * visit with no closed, error-free scene that is unsent or lacks a share-of-shelf result gets
     * level and count 1, the same values createVisit gives a new visit. resetVisitSendState sets
     * them back to 0.
     */
    public static void clearReportFlags(Realm realm) {
        if(AppState.isReady) {
            AppState.isReady = false;

            RealmResults<Schedule> visits = realm.where(Schedule.class).findAll();

            for (Schedule s : visits) {

                RealmResults<Product2> scenes = realm
                        .where(Product2.class)
                        .equalTo("visit_id", s.readName())
                        .equalTo("is_deleted", 0)
                        .equalTo("is_closed", 1)
                        .equalTo("is_error", 0)
                        .beginGroup()
                        .equalTo("is_sended", 0)
                        .or()
                        .equalTo("is_recived_shareshelf", 0)
                        .or()
                        .equalTo("is_recived_shareshelf_custom", 0)
                        .endGroup()
                        .findAll();

                if (scenes.size() == 0) {
                    beginTransactionIfNeeded(realm);
                    s.assignLevel(1);
                    s.assignCount(1);
                    realm.commitTransaction();

                }
            }
        }

    }

    /**
     * Flags the file as deleted on the photo and on the panorama with this path, in one
     * transaction; either record may be absent.
     */
    public static void markPhotoPathDeleted(Realm realm, String photoPath) {
        Photo p = realm.where(Photo.class).equalTo("path", photoPath).findFirst();
        Gallery pano = realm.where(Gallery.class).equalTo("pano_path", photoPath).findFirst();

        beginTransactionIfNeeded(realm);

        if (p != null) {
            p.setFileDeleted(1);
        }
        if(pano != null){
            pano.setFileDeleted(1);
        }
        realm.commitTransaction();
    }

    /**
     * Sets the scene type, then runs closeScene even when no live scene has this id.
     */
    public static void updateSceneStatus(Realm realm, String sceneId, int sceneType) {
        Product2 s = realm
                .where(Product2.class)
                .equalTo("scene_id", sceneId)
                .equalTo("is_deleted", 0)
                .findFirst();

        if (s != null) {
            beginTransactionIfNeeded(realm);
            s.setSceneType(sceneType);
            realm.commitTransaction();
        }

        closeScene(realm, sceneId);
    }

    /**
     * Stores the received flag and the flags on the legacy photo with this path, and resets its
     * state to 0.
     */
    public static void updateShareshelfPath(Realm realm, String pathId, int isReceived, String flags) {
        LegacyPhoto s = realm
                .where(LegacyPhoto.class)
                .equalTo("path", pathId)
                .findFirst();

        if (s != null) {
            beginTransactionIfNeeded(realm);
            s.setReceived(isReceived);
            s.setFlags(flags);
            s.setState(0);
            realm.commitTransaction();
        }
    }
    /**
     * Returns the group's scene type, or 0 when the group is unknown.
     */
    public static int getSceneGroupType(Realm realm, int sceneGroupId) {
        Session3 sess = realm.where(Session3.class).equalTo("scene_group_id", sceneGroupId).findFirst();
        return sess != null ? sess.getSceneType() : 0;
    }

    /**
     * Присвоение порядкого номер фотографии в рамках сцены
     *
     */
    public static void numberScenePhotos(Realm realm, String sceneId) {

        // Photos are numbered in the query's result order, with no sort: the first gets 1, the
        // next 2. A null entry still advances the counter. Each photo is written in its own
        // transaction.
        RealmResults<Photo> photos = realm.where(Photo.class)
                .equalTo("is_deleted", 0)
                .equalTo("scene_id", sceneId)
                .findAll();

        if (photos.size() > 0) {
            int nxt = 1;

            for (Photo p : photos) {
                if (p != null) {
                    beginTransactionIfNeeded(realm);
                    p.setPhotoNumber(nxt);
                    realm.commitTransaction();
                }
                nxt++;
            }
        }
    }

    private static boolean isBusy = false;

    public static RealmMigration getMigration() {
        // Each call returns a new migration object, and equals and hashCode make all of them
        // equal. Configurations built by separate buildRealmConfiguration calls therefore compare
        // equal, which Realm checks when one file is opened with more than one configuration.
        return new RealmMigration() {
            @Override
            public boolean equals(Object obj) {
                return obj != null && obj instanceof RealmMigration;
            }

            @Override
            public int hashCode() {
                return RealmMigration.class.hashCode();
            }

            @Override
            public void migrate(DynamicRealm realm, long oldVersion, long newVersion) {
                RealmSchema schema = realm.getSchema();
                AppLog.info("migration", "old version: "+ oldVersion);
                if (oldVersion < 7) {
                    try {
                        schema.get("PhotoRawPlano")
                                .addField("lat", double.class)
                                .addField("lon", double.class)
                        ;
                    } catch (Exception e) {

                    }
                    oldVersion++;
                }
                if (oldVersion < 8) {
                    try {
                        schema.get("RealogramAssortmentUpdatedPlano")
                                .addField("old_photo_id", String.class);
                    } catch (Exception e) {

                    }
                    oldVersion++;
                }
                if (oldVersion < 9) {
                    try {
                        schema.create("ProductInfo")
                                .addField("id", String.class)
                                .addField("reason", String.class)
                                .addField("comment", String.class);
                    } catch (Exception e) {

                    }
                    oldVersion++;
                }
                if (oldVersion < 10) {
                    try {
                        schema.create("ActualAssortment")
                                .addField("id_", long.class)
                                .addField("photo_id", String.class)
                                .addField("product_id", String.class)
                                .addField("external_id", String.class)
                                .addField("facing", int.class)
                                .addField("price", double.class)
                                .addField("price_type", int.class)
                                .addField("width", String.class)
                        ;
                    } catch (Exception e) {

                    }
                    oldVersion++;
                }

                if (oldVersion < 11) {
                    try {
                        schema.get("ActualAssortment")
                                .addField("category_id", String.class);
                        schema.get("Stores")
                                .addField("external_id", String.class);
                    } catch (Exception e) {

                    }
                    oldVersion++;
                }
                if (oldVersion < 12) {
                    try {
                        schema.get("ProductInfo")
                                .addField("num_id", int.class)
                                .addField("isSent", boolean.class)
                                .addField("isFilled", boolean.class)
                                .addField("visit_id", String.class)
                        ;
                    } catch (Exception e) {

                    }
                    oldVersion++;
                }
                if (oldVersion < 13) {
                    try {
                        // Steps that touch Parameter first check that the class exists, because a
                        // later step removes it.
                        if (schema.contains("Parameter")) {
                            schema.get("Parameter")
                                    .addField("broadcast", String.class);
                            schema.get("Visit")
                                    .addField("external_id", String.class);
                        }
                    } catch (Exception e) {

                    }
                    oldVersion++;
                }
                if (oldVersion < 14) {
                    try {
                        schema.get("PhotoRaw")
                                .addField("external_id_visit", String.class);
                    } catch (Exception e) {

                    }
                    oldVersion++;
                }
                if (oldVersion < 15) {
                    try {
                        if (schema.contains("Parameter"))
                            schema.get("Parameter")
                                    .addField("globalFacingCalcGroup", int.class);
                    } catch (Exception e) {

                    }
                    oldVersion++;
                }
                if (oldVersion < 16) {
                    try {
                        schema.get("ProductInfo")
                                .addField("name", String.class)
                                .addField("picturePath", String.class)
                                .addField("plan", int.class)
                                .addField("fact", int.class)
                                .addField("prodCatName", String.class)
                                .addField("photoId", String.class)
                        ;
                    } catch (Exception ignore) { }
                    oldVersion++;
                }
                if (oldVersion < 17) {
                    try {
                        schema.get("ProductInfo")
                                .addField("isOwn", int.class)
                        ;
                    } catch (Exception ignore) { }
                    oldVersion++;
                }
                if (oldVersion < 18) {
                    try {
                        schema.get("Shareshelf")
                                .addField("globalFacingCalcGroup", int.class)
                        ;
                    } catch (Exception ignore) { }
                    oldVersion++;
                }
                if (oldVersion < 19) {
                    try {
                        schema.get("ProductInfo")
                                .addField("isSends", boolean.class)
                        ;
                    } catch (Exception ignore) { }
                    oldVersion++;
                }
                if (oldVersion < 20) {
                    try {
                        schema.create("ReasonsLackOfAssortment")
                                .addField("id", int.class)
                                .addField("titleRus", String.class)
                                .addField("titleEng", String.class)
                                .addField("value", String.class)
                        ;
                    } catch (Exception ignore) { }
                    oldVersion++;
                }

                if (oldVersion < 21) {
                    try {
                        schema.get("Tracking")
                                .addField("count", long.class);
                    } catch (Exception ignore) {
                    }
                    oldVersion++;
                }
                if (oldVersion < 22) {
                    try {
                        schema.create("AvailableServers")
                                .addField("id", int.class)
                                .addField("name", String.class)
                                .addField("url", String.class)
                                .addField("type", String.class);
                    } catch (Exception ignore) {

                    }
                    oldVersion++;
                }
                if (oldVersion < 23) {
                    try {
                        schema.create("Token")
                                .addField("name", String.class)
                                .addField("expireTime", String.class);
                    } catch (Exception ignore) {

                    }
                    oldVersion++;
                }
                if (oldVersion < 24) {
                    try {
                        if (schema.contains("Parameter"))
                            schema.get("Parameter")
                                    .addField("auth_type", String.class);
                    } catch (Exception ignore) {

                    }
                    oldVersion++;
                }
                if (oldVersion < 25) {
                    try {
                        if (schema.contains("Parameter"))
                            schema.get("Parameter")
                                    .addField("useSceneType", int.class);
                    } catch (Exception ignore) {

                    }
                    oldVersion++;
                }
                if (oldVersion < 26) {
                    try {
                        schema.get("Realogram")
                                .addField("x01", int.class)
                                .addField("y01", int.class)
                                .addField("x02", int.class)
                                .addField("y02", int.class)
                        ;
                        schema.get("RealogramAssortment")
                                .addField("x01", int.class)
                                .addField("y01", int.class)
                                .addField("x02", int.class)
                                .addField("y02", int.class)
                        ;
                    } catch (Exception ignore) {}
                    oldVersion++;
                }
                if (oldVersion < 27) {
                    try {
                        if (schema.contains("Parameter"))
                            schema.get("Parameter")
                                    .addField("isInternalStore", boolean.class);
                    } catch (Exception ignore) {}
                    oldVersion++;
                }
                if (oldVersion < 28) {
                    try {
                        schema.get("Thumbs")
                                .addField("is_loaded_sd", int.class)
                        ;
                    } catch (Exception ignore) {}
                    oldVersion++;
                }
                // From this step on, oldVersion is no longer read; the steps below check the
                // schema instead.
                if (oldVersion < 29) {
                    try {
                        if (schema.contains("Parameter"))
                            schema.get("Parameter")
                                    .addField("show_blur_always", int.class);
                    } catch (Exception ignore) {
                    }
                }

                // From here on each step checks the schema itself instead of the version number.
                try {
                    if (schema.contains("Parameter"))
                        if (!schema.get("Parameter").hasField("show_report_info"))
                            schema.get("Parameter").addField("show_report_info", int.class);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                try {
                    if (!schema.get("Shareshelf").hasField("globalFacingCalcWidth"))
                        schema.get("Shareshelf").addField("globalFacingCalcWidth", int.class);
                } catch (Exception e) {
                    e.printStackTrace();
                }

                try {
                    if (schema.contains("Parameter"))
                        if (!schema.get("Parameter").hasField("angle_control"))
                            schema.get("Parameter").addField("angle_control", int.class);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                try {
                    if (!schema.contains("AssortmentCorrect"))
                        schema.create("AssortmentCorrect")
                                .addField("visit_id", String.class)
                                .addField("external_id", String.class)
                                .addField("facing", int.class)
                                .addField("price", int.class)
                                .addField("promo", int.class)
                                .addField("reason_id", String.class)
                                .addField("reason_name", String.class)
                                .addField("is_sended", int.class)
                        ;
                } catch (Exception e) {
                    e.printStackTrace();
                }
                try {
                    if (schema.contains("Parameter")) {
                        if (!schema.get("Parameter").hasField("reportByPhoto"))
                            schema.get("Parameter").addField("reportByPhoto", int.class);
                        if (!schema.get("Parameter").hasField("reportByScene"))
                            schema.get("Parameter").addField("reportByScene", int.class);
                        if (!schema.get("Parameter").hasField("reportByVisit"))
                            schema.get("Parameter").addField("reportByVisit", int.class);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                try {
                    if (!schema.get("AssortmentAchievement").hasField("external_id"))
                        schema.get("AssortmentAchievement").addField("external_id", String.class);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                try {
                    if (schema.contains("Parameter")) {
                        if (!schema.get("Parameter").hasField("syncPeriod"))
                            schema.get("Parameter").addField("syncPeriod", long.class);
                        if (!schema.get("Parameter").hasField("syncLast"))
                            schema.get("Parameter").addField("syncLast", long.class);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                try {
                    if (!schema.get("FixScenes").hasField("is_recived_shareshelf_custom"))
                        schema.get("FixScenes").addField("is_recived_shareshelf_custom", int.class);
                    if (!schema.get("DeletePhotos").hasField("is_recived_shareshelf_custom"))
                        schema.get("DeletePhotos").addField("is_recived_shareshelf_custom", int.class);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                try {
                    if (!schema.get("Visit").hasField("isSent"))
                        schema.get("Visit").addField("isSent", int.class);
                    if (schema.contains("Parameter"))
                        if (!schema.get("Parameter").hasField("startFinishMode"))
                            schema.get("Parameter").addField("startFinishMode", int.class);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                try {
                    // closeDateTime is added as a boxed Long, which is nullable, only when it is
                    // missing, so the stored close times are kept.
                    if (!schema.get("Visit").hasField("closeDateTime"))
                        schema.get("Visit").addField("closeDateTime", Long.class);
                    if (!schema.get("Visit").hasField("today"))
                        schema.get("Visit").addField("today", int.class);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                try {
                    if (!schema.get("Visit").hasField("closeDateTimeV2"))
                        schema.get("Visit").addField("closeDateTimeV2", long.class);
                    if (!schema.get("Visit").hasField("todayV2"))
                        schema.get("Visit").addField("todayV2", int.class);

                    // Answer and CompletedAnswer are created before the classes whose lists point
                    // to them, and Question before Form, so schema.get finds each target class.
                    if (!schema.contains("Answer"))
                        schema.create("Answer")
                                .addField("id", int.class)
                                .addField("question_id", int.class)
                                .addField("name", String.class)
                                .addField("type", String.class)
                        ;
                    if (!schema.contains("CompletedAnswer"))
                        schema.create("CompletedAnswer")
                                .addField("id", int.class)
                                .addField("question_id", int.class)
                                .addField("question_type", int.class)
                                .addField("name", String.class)
                                .addField("type", String.class)
                        ;
                    if (!schema.contains("CompletedForm"))
                        schema.create("CompletedForm")
                                .addField("id", int.class)
                                .addField("storeId", int.class)
                                .addField("name", String.class)
                                .addRealmListField("questionList", schema.get("CompletedAnswer"))
                        ;
                    if (!schema.contains("Question"))
                        schema.create("Question")
                                .addField("id", int.class)
                                .addField("form_id", int.class)
                                .addField("name", String.class)
                                .addField("type", int.class)
                                .addRealmListField("answerList", schema.get("Answer"))
                        ;
                    if (!schema.contains("Form"))
                        schema.create("Form")
                                .addField("id", int.class)
                                .addField("storeId", int.class)
                                .addField("visit_id", String.class)
                                .addField("name", String.class)
                                .addField("isSent", Boolean.class)
                                .addRealmListField("questionList", schema.get("Question"))
                        ;
                } catch (Exception e) {
                    e.printStackTrace();
                }
                try {
                    if (!schema.contains("ShareShelfCustom"))
                        schema.create("ShareShelfCustom")
                                .addField("visit_id", String.class)
                                .addField("expression_name", String.class)
                                .addField("total_facing", long.class)
                                .addField("total_width", long.class)
                        ;
                    if (!schema.contains("ShareShelfCustomCategories"))
                        schema.create("ShareShelfCustomCategories")
                                .addField("visit_id", String.class)
                                .addField("expression_name", String.class)
                                .addField("id", String.class)
                                .addField("name", String.class)
                                .addField("parent_category", String.class)
                                .addField("total_facing", long.class)
                                .addField("total_width", long.class)
                        ;
                    if (!schema.contains("ShareShelfCustomBrands"))
                        schema.create("ShareShelfCustomBrands")
                                .addField("visit_id", String.class)
                                .addField("expression_name", String.class)
                                .addField("category_id", String.class)
                                .addField("id", String.class)
                                .addField("name", String.class)
                                .addField("facing", long.class)
                                .addField("width", long.class)
                                .addField("product_category_id", String.class)
                                .addField("is_relevant", long.class)
                                .addField("facing_value", long.class)
                                .addField("width_value", long.class)
                        ;

                    if (!schema.contains("ShareShelfCustomV2"))
                        schema.create("ShareShelfCustomV2")
                                .addField("visit_id", String.class)
                                .addField("expression_name", String.class)
                                .addField("total_facing", long.class)
                                .addField("total_width", long.class)
                        ;
                    if (!schema.contains("ShareShelfCustomCategoriesV2"))
                        schema.create("ShareShelfCustomCategoriesV2")
                                .addField("visit_id", String.class)
                                .addField("expression_name", String.class)
                                .addField("id", String.class)
                                .addField("name", String.class)
                                .addField("parent_category", String.class)
                                .addField("total_facing", long.class)
                                .addField("total_width", long.class)
                        ;
                    if (!schema.contains("ShareShelfCustomBrandsV2"))
                        schema.create("ShareShelfCustomBrandsV2")
                                .addField("visit_id", String.class)
                                .addField("expression_name", String.class)
                                .addField("category_id", String.class)
                                .addField("id", String.class)
                                .addField("name", String.class)
                                .addField("facing", long.class)
                                .addField("width", long.class)
                                .addField("product_category_id", String.class)
                                .addField("is_relevant", long.class)
                                .addField("facing_value", long.class)
                                .addField("width_value", long.class)
                        ;

                } catch (Exception e) {
                    e.printStackTrace();
                }
                try {
                    if (!schema.get("CompletedForm").hasField("isSent"))
                        schema.get("CompletedForm").addField("isSent", int.class);
                    if (!schema.get("CompletedForm").hasField("visitId"))
                        schema.get("CompletedForm").addField("visitId", String.class);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                try {
                    if (!schema.get("ShareShelfCustomCategoriesV2").hasField("relevant_facing"))
                        schema.get("ShareShelfCustomCategoriesV2").addField("relevant_facing", long.class);
                    if (!schema.get("ShareShelfCustomCategoriesV2").hasField("relevant_width"))
                        schema.get("ShareShelfCustomCategoriesV2").addField("relevant_width", long.class);
                    if (!schema.get("ShareShelfCustomCategoriesV2").hasField("total_facing_value"))
                        schema.get("ShareShelfCustomCategoriesV2").addField("total_facing_value", long.class);
                    if (!schema.get("ShareShelfCustomCategoriesV2").hasField("total_width_value"))
                        schema.get("ShareShelfCustomCategoriesV2").addField("total_width_value", long.class);
                    if (!schema.get("ShareShelfCustomV2").hasField("relevant_facing"))
                        schema.get("ShareShelfCustomV2").addField("relevant_facing", long.class);
                    if (!schema.get("ShareShelfCustomV2").hasField("relevant_width"))
                        schema.get("ShareShelfCustomV2").addField("relevant_width", long.class);
                    if (!schema.get("ShareShelfCustomV2").hasField("total_facing_value"))
                        schema.get("ShareShelfCustomV2").addField("total_facing_value", long.class);
                    if (!schema.get("ShareShelfCustomV2").hasField("total_width_value"))
                        schema.get("ShareShelfCustomV2").addField("total_width_value", long.class);
                    if (!schema.get("PhotoRaw").hasField("image_url"))
                        schema.get("PhotoRaw").addField("image_url", String.class);
                    if (schema.contains("Parameter")) {
                        if (!schema.get("Parameter").hasField("show_previous_image"))
                            schema.get("Parameter").addField("show_previous_image", int.class);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                try {
                    if (!schema.contains("PlannedAssortmentItem")) {
                        schema.create("PlannedAssortmentItem")
                                .addField("store_id", int.class)
                                .addField("product_id", String.class)
                                .addField("facing_plan", int.class)
                                .addField("product_name", String.class)
                                .addField("product_cat_name", String.class)
                                .addField("product_macrocat_name", String.class)
                        ;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                try {
                    if (schema.contains("Parameter")) {
                        if (!schema.get("Parameter").hasField("free_size"))
                            schema.get("Parameter").addField("free_size", int.class);
                        if (!schema.get("Parameter").hasField("external_user_id"))
                            schema.get("Parameter").addField("external_user_id", String.class);
                        if (!schema.get("Parameter").hasField("scene_type_filter"))
                            schema.get("Parameter").addField("scene_type_filter", int.class);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                try {
                    if (!schema.get("AssortmentAchievement").hasField("facing_real"))
                        schema.get("AssortmentAchievement").addField("facing_real", int.class);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                try {
                    if (!schema.get("Tracking").hasField("max_cpu"))
                        schema.get("Tracking").addField("max_cpu", float.class);
                    if (!schema.get("Tracking").hasField("avg_cpu"))
                        schema.get("Tracking").addField("avg_cpu", float.class);
                    if (!schema.get("Tracking").hasField("max_mem"))
                        schema.get("Tracking").addField("max_mem", long.class);
                    if (!schema.get("Tracking").hasField("avg_mem"))
                        schema.get("Tracking").addField("avg_mem", long.class);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                try {
                    if (!schema.get("Question").hasField("required"))
                        schema.get("Question").addField("required", int.class);
                } catch (Exception e) {
                    e.printStackTrace();
                }

                try {
                    if (!schema.get("Scenes").hasField("scene_group_id"))
                        schema.get("Scenes")
                                .addField("scene_group_id", int.class)
                                .addField("scene_group", String.class)
                                .addField("sos_enable", int.class)
                        ;
                } catch (Exception e) {
                    e.printStackTrace();
                }
                try {
                    if (!schema.contains("ShareshelfTmp")) {
                        schema.create("ShareshelfTmp")
                                .addField("visit_id", String.class)
                                .addField("value", int.class)
                                .addField("value_previous", int.class)
                                .addField("globalFacingCalcGroup", int.class)
                                .addField("globalFacingCalcWidth", int.class)
                        ;
                    }
                    if (!schema.contains("ShareshelfByBrandsTmp")) {
                        schema.create("ShareshelfByBrandsTmp")
                                .addField("visit_id", String.class)
                                .addField("is_own", int.class)
                                .addField("brand_id", String.class)
                                .addField("brand_name", String.class)
                                .addField("brand_owner_id", String.class)
                                .addField("product_category_id", String.class)
                                .addField("value", int.class)
                                .addField("value_previous", int.class)
                                .addField("facing", String.class)
                        ;
                    }
                    if (!schema.contains("ShareshelfByCategoriesTmp")) {
                        schema.create("ShareshelfByCategoriesTmp")
                                .addField("visit_id", String.class)
                                .addField("product_category_id", String.class)
                                .addField("product_category_name", String.class)
                                .addField("value", int.class)
                                .addField("value_previous", int.class)
                                .addField("facing", String.class)
                        ;
                    }

                    if (!schema.get("RealogramAssortment").hasField("is_other")) {
                        schema.get("RealogramAssortment").addField("is_other", int.class);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                try {
                    if (!schema.contains("DynamicPerformance"))
                        schema.create("DynamicPerformance")
                                .addField("visitId", String.class)
                                .addField("performanceAssortment", int.class)
                                .addField("lackOfAssortmentDelta", int.class)
                                .addField("performanceAssortmentDelta", int.class)
                        ;
                } catch (Exception e) {
                    e.printStackTrace();
                }
                try {
                    if (!schema.contains("NotFound"))
                        schema.create("NotFound")
                                .addField("visit_id", String.class)
                                .addField("external_id", String.class)
                        ;
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Token was created by the step for version 23; it is removed here on every
                // migration in which it still exists.
                try {
                    if (schema.contains("Token"))
                        schema.remove("Token");
                } catch (Exception e) {
                    e.printStackTrace();
                }
                try {
                    if (!schema.get("PanoramsRaw").hasField("orientation_rotate"))
                        schema.get("PanoramsRaw").addField("orientation_rotate", int.class);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                try {
                    if (!schema.get("PhotoRaw").hasField("tilt_angle"))
                        schema.get("PhotoRaw").addField("tilt_angle", int.class)
                                .addField("geolocation_error", int.class)
                        ;
                } catch (Exception e) {
                    e.printStackTrace();
                }
                try {
                    if (!schema.contains("ProductGroup"))
                        schema.create("ProductGroup")
                                .addField("code", int.class)
                                .addField("name", String.class)
                                .addField("visitId", String.class)
                                .addField("main", int.class)
                        ;
                } catch (Exception e) {
                    e.printStackTrace();
                }
                try {
                    if (!schema.get("ProductGroup").hasField("product_group_code"))
                        schema.get("ProductGroup").addField("product_group_code", String.class);

                } catch (Exception e) {
                    e.printStackTrace();
                }
                try {
                    if (!schema.contains("AssortmentProductGroup"))
                        schema.create("AssortmentProductGroup")
                                .addField("visit_id", String.class)
                                .addField("product_id", String.class)
                                .addField("code", String.class)
                                .addField("value", int.class)
                        ;
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Tables without a primary key are emptied and rebuilt with the key field as primary key.
                try {
                    if (!schema.get("Thumbs").hasPrimaryKey()) {
                        // The rows are deleted first, so the transform has nothing to copy. The
                        // field is re-created and renamed back only so that it can carry the
                        // primary key.
                        realm.delete("Thumbs");
                        schema.get("Thumbs").addField("newProductId", String.class).transform(new RealmObjectSchema.Function() {
                            @Override
                            public void apply(DynamicRealmObject obj) {
                                obj.setString("newProductId", obj.getString("product_id"));
                            }
                        }).removeField("product_id").renameField("newProductId", "product_id").addPrimaryKey("product_id");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

                try {
                    if (!schema.get("PhotoRaw").hasField("creation_date"))
                        schema.get("PhotoRaw").addField("creation_date", long.class);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                try {
                    if (!schema.get("Stores").hasPrimaryKey()) {
                        // Same conversion for Stores on its id_ field; existing stores are
                        // dropped.
                        realm.delete("Stores");
                        schema.get("Stores").addField("newId", long.class).transform(new RealmObjectSchema.Function() {
                            @Override
                            public void apply(DynamicRealmObject obj) {
                                obj.setLong("newId", obj.getLong("id_"));
                            }
                        }).removeField("id_").renameField("newId", "id_").addPrimaryKey("id_");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

                try {
                    if (!schema.get("PanoramsRaw").hasField("status"))
                        schema.get("PanoramsRaw").addField("status", int.class);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                try {
                    if (!schema.contains("PanoramsRawResult"))
                        schema.create("PanoramsRawResult")
                                .addField("id", String.class)
                                .addField("panorama_id", String.class)
                                .addField("scene_id", String.class)
                                .addField("scene_no", int.class)
                                .addField("filename", String.class)
                                .addField("path", String.class)
                                .addRealmListField("images", String.class)
                                .addField("orientation_rotate", int.class)
                                .addField("status", int.class);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                try {
                    if (!schema.get("PhotoRaw").hasField("cropped"))
                        schema.get("PhotoRaw").addField("cropped", int.class);
                } catch (Exception e) {
                    e.printStackTrace();
                }

                try {
                    if (!schema.get("PhotoRaw").hasField("postPhotoCnt"))
                        schema.get("PhotoRaw").addField("postPhotoCnt", int.class);
                } catch (Exception e) {
                    e.printStackTrace();
                }

                try {
                    if (!schema.get("PhotoRaw").hasField("assortmentCnt"))
                        schema.get("PhotoRaw").addField("assortmentCnt", int.class);
                } catch (Exception e) {
                    e.printStackTrace();
                }

                try {
                    if (!schema.get("PhotoRaw").hasField("assortmentFirstRequestTime"))
                        schema.get("PhotoRaw").addField("assortmentFirstRequestTime", long.class);
                } catch (Exception e) {
                    e.printStackTrace();
                }

                try {
                    if (!schema.get("PhotoRaw").hasField("assortmentLastRequestTime"))
                        schema.get("PhotoRaw").addField("assortmentLastRequestTime", long.class);
                } catch (Exception e) {
                    e.printStackTrace();
                }

                try {
                    // Adding either share-of-shelf flag to Visit, or images to PanoramsRaw, sets
                    // AppState.isReady, so the next openRealm runs clearReportFlags once to set
                    // the visit flags.
                    if (!schema.get("Visit").hasField("is_recived_shareshelf")) {
                        schema.get("Visit").addField("is_recived_shareshelf", int.class);
                        AppState.isReady = true;
                    }
                    if (!schema.get("Visit").hasField("is_recived_shareshelf_custom")) {
                        schema.get("Visit").addField("is_recived_shareshelf_custom", int.class);
                        AppState.isReady = true;
                    }
                    if (!schema.get("Visit").hasField("is_recived_product_group")) {
                        schema.get("Visit").addField("is_recived_product_group", int.class);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

                try {
                    if (!schema.get("PanoramsRaw").hasField("images")) {
                        schema.get("PanoramsRaw").addField("images", String.class);
                        AppState.isReady = true;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

                try {
                    if (!schema.contains("AssortmentAchievementTmp"))
                        schema.create("AssortmentAchievementTmp")
                                .addField("id_", long.class)
                                .addField("visit_id", String.class)
                                .addField("is_own", int.class)
                                .addField("prod_cat_name", String.class)
                                .addField("product_category_id", String.class)
                                .addField("product_name", String.class)
                                .addField("product_id", String.class)
                                .addField("external_id", String.class)
                                .addField("facing_plan", int.class)
                                .addField("facing_fact", int.class)
                                .addField("facing_stock", int.class)
                                .addField("facing_price", int.class)
                                .addField("facing_real", int.class)
                                .addField("changed", int.class)
                                .addField("price_type", String.class)
                        ;
                    if (!schema.get("AssortmentAchievementTmp").hasField("changed")) {
                        schema.get("AssortmentAchievementTmp").addField("changed", int.class);
                    }
                    if (!schema.get("AssortmentAchievement").hasField("changed")) {
                        schema.get("AssortmentAchievement").addField("changed", int.class);
                    }
                    if (!schema.get("AssortmentAchievementTmp").hasField("visible")) {
                        schema.get("AssortmentAchievementTmp").addField("visible", boolean.class);
                    }
                    if (!schema.get("AssortmentAchievementTmp").hasField("visible")) {
                        schema.get("AssortmentAchievementTmp").addField("visible", boolean.class);
                    }
                    if (!schema.get("AssortmentAchievement").hasField("product_category_id")) {
                        schema.get("AssortmentAchievement").addField("product_category_id", String.class);
                    }
                    if (!schema.get("AssortmentAchievementTmp").hasField("product_category_id")) {
                        schema.get("AssortmentAchievementTmp").addField("product_category_id", String.class);
                    }
                    if (!schema.get("AssortmentAchievementTmp").hasField("isExpanded")) {
                        schema.get("AssortmentAchievementTmp").addField("isExpanded", boolean.class);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

                try {
                    if (!schema.contains("ProductCategory"))
                        schema.create("ProductCategory")
                                .addField("uniqueId", String.class)
                                .addField("id", String.class)
                                .addField("storeId", long.class)
                                .addField("name", String.class)
                                .addField("sku", String.class)
                                .addField("facing", String.class)
                                .addField("width", String.class)
                                .addPrimaryKey("uniqueId")
                        ;
                } catch (Exception e) {
                    e.printStackTrace();
                }

                try {
                    if (!schema.get("ProductCategory").hasField("sku")) {
                        schema.get("ProductCategory").addField("sku", String.class);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

                try {
                    if (!schema.get("Form").hasField("storeId"))
                        schema.get("Form").addField("storeId", int.class);
                    if (schema.get("Form").hasField("isSent"))
                        schema.get("Form").removeField("isSent");
                    if (!schema.get("Answer").hasField("storeId"))
                        schema.get("Answer").addField("storeId", int.class);
                    if (!schema.get("Question").hasField("storeId"))
                        schema.get("Question").addField("storeId", int.class);
                    if (!schema.get("CompletedAnswer").hasField("storeId"))
                        schema.get("CompletedAnswer").addField("storeId", int.class);
                } catch (Exception e) {
                    e.printStackTrace();
                }

                // Parameter is removed here. The earlier steps that add fields to it check
                // schema.contains first, so they are skipped on later migrations.
                try {
                    if (schema.contains("Parameter")) {
                        schema.remove("Parameter");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

                try {
                    if (!schema.contains("ShareshelfByParentCategories")) {
                        schema.create("ShareshelfByParentCategories")
                                .addField("visit_id", String.class)
                                .addField("product_macrocat_id", String.class)
                                .addField("product_macrocat_name", String.class)
                                .addField("value", int.class)
                                .addField("value_previous", int.class)
                                .addField("is_own", int.class)
                                .addField("facing_own", int.class)
                                .addField("facing", String.class);
                    }

                    if (!schema.contains("ShareshelfByParentCategoriesTmp")) {
                        schema.create("ShareshelfByParentCategoriesTmp")
                                .addField("visit_id", String.class)
                                .addField("product_macrocat_id", String.class)
                                .addField("product_macrocat_name", String.class)
                                .addField("value", int.class)
                                .addField("value_previous", int.class)
                                .addField("is_own", int.class)
                                .addField("facing_own", int.class)
                                .addField("facing", String.class);
                    }

                    if (!schema.get("ShareshelfByCategories").hasField("product_macrocat_id")) {
                        schema.get("ShareshelfByCategories").addField("product_macrocat_id", String.class);
                    }

                    if (!schema.get("ShareshelfByCategoriesTmp").hasField("product_macrocat_id")) {
                        schema.get("ShareshelfByCategoriesTmp").addField("product_macrocat_id", String.class);
                    }

                    if (!schema.get("ShareshelfByBrands").hasField("product_macrocat_id")) {
                        schema.get("ShareshelfByBrands").addField("product_macrocat_id", String.class);
                    }

                    if (!schema.get("ShareshelfByBrandsTmp").hasField("product_macrocat_id")) {
                        schema.get("ShareshelfByBrandsTmp").addField("product_macrocat_id", String.class);
                    }

                    if (!schema.contains("Brand"))
                        schema.create("Brand")
                                .addField("uniqueId", String.class)
                                .addField("id", String.class)
                                .addField("storeId", long.class)
                                .addField("name", String.class)
                                .addField("sku", String.class)
                                .addField("facing", String.class)
                                .addField("width", String.class)
                                .addPrimaryKey("uniqueId")
                        ;

                    if (!schema.get("PhotoRaw").hasField("postPhotoServerResponse")) {
                        schema.get("PhotoRaw").addField("postPhotoServerResponse", String.class);
                    }

                    if (!schema.get("PhotoRaw").hasField("getAssortmentServerResponse")) {
                        schema.get("PhotoRaw").addField("getAssortmentServerResponse", String.class);
                    }

                    if (schema.contains("ScenesTypes"))
                        schema.remove("ScenesTypes");

                    if (!schema.contains("AssortmentAchievementScene"))
                        schema.create("AssortmentAchievementScene")
                                .addField("scene_id", String.class)
                                .addField("facing_fact", int.class)
                        ;

                    if (!schema.contains("AssortmentAchievementSceneGroups"))
                        schema.create("AssortmentAchievementSceneGroups")
                                .addField("scene_group_id", long.class)
                                .addField("facing_fact", int.class)
                        ;

                    if (!schema.get("AssortmentAchievement").hasField("product_macrocat_id")) {
                        schema.get("AssortmentAchievement").addField("product_macrocat_id", String.class);
                    }

                    if (!schema.get("AssortmentAchievement").hasField("product_macrocat_name")) {
                        schema.get("AssortmentAchievement").addField("product_macrocat_name", String.class);
                    }

                    if (!schema.get("AssortmentAchievement").hasField("scene")) {
                        schema.get("AssortmentAchievement").addRealmListField("scene", schema.get("AssortmentAchievementScene"));
                    }

                    if (!schema.get("AssortmentAchievement").hasField("scene_groups")) {
                        schema.get("AssortmentAchievement").addRealmListField("scene_groups", schema.get("AssortmentAchievementSceneGroups"));
                    }

                    if (!schema.get("AssortmentAchievementTmp").hasField("product_macrocat_id")) {
                        schema.get("AssortmentAchievementTmp").addField("product_macrocat_id", String.class);
                    }

                    if (!schema.get("AssortmentAchievementTmp").hasField("product_macrocat_name")) {
                        schema.get("AssortmentAchievementTmp").addField("product_macrocat_name", String.class);
                    }

                    if (!schema.get("AssortmentAchievementTmp").hasField("scene")) {
                        schema.get("AssortmentAchievementTmp").addRealmListField("scene", schema.get("AssortmentAchievementScene"));
                    }

                    if (!schema.get("AssortmentAchievementTmp").hasField("scene_groups")) {
                        schema.get("AssortmentAchievementTmp").addRealmListField("scene_groups", schema.get("AssortmentAchievementSceneGroups"));
                    }

                    if (!schema.contains("SosExpression"))
                        schema.create("SosExpression")
                                .addField("id", String.class)
                                .addField("name", String.class)
                                .addField("planValueShare", long.class)
                                .addField("sceneType", String.class)
                        ;

                    if (!schema.contains("SosBrand"))
                        schema.create("SosBrand")
                                .addField("id", String.class)
                                .addField("name", String.class)
                                .addField("planValueShare", long.class)
                                .addField("sceneType", String.class)
                        ;

                    if (!schema.contains("SosMacroCategory"))
                        schema.create("SosMacroCategory")
                                .addField("id", String.class)
                                .addField("name", String.class)
                                .addField("planValueShare", long.class)
                                .addField("sceneType", String.class)
                        ;

                    if (!schema.contains("SosProductCategory"))
                        schema.create("SosProductCategory")
                                .addField("id", String.class)
                                .addField("name", String.class)
                                .addField("planValueShare", long.class)
                                .addField("sceneType", String.class)
                        ;

                    if (!schema.contains("Sos"))
                        schema.create("Sos")
                                .addField("storeId", long.class)
                                .addRealmListField("expression", schema.get("SosExpression"))
                                .addRealmListField("brand", schema.get("SosBrand"))
                                .addRealmListField("macroCategory", schema.get("SosMacroCategory"))
                                .addRealmListField("productCategory", schema.get("SosProductCategory"))
                                .addPrimaryKey("storeId")
                        ;

                    // Covers a Sos class that already exists without storeId or brand.
                    if (schema.contains("Sos") && !schema.get("Sos").hasField("storeId")) {
                        schema.get("Sos").addField("storeId", long.class).addPrimaryKey("storeId");
                    }

                    if (schema.contains("Sos") && !schema.get("Sos").hasField("brand")) {
                        schema.get("Sos").addRealmListField("brand", schema.get("SosBrand"));
                    }

                    if (!schema.get("ShareShelfCustomV2").hasField("expression_id"))
                        schema.get("ShareShelfCustomV2").addField("expression_id", long.class);

                    if (!schema.get("ShareShelfCustomV2").hasField("global_facing_calc_width"))
                        schema.get("ShareShelfCustomV2").addField("global_facing_calc_width", long.class);

                    if (!schema.get("ShareShelfCustomCategoriesV2").hasField("expression_id"))
                        schema.get("ShareShelfCustomCategoriesV2").addField("expression_id", long.class);

                    if (!schema.get("ShareShelfCustomBrandsV2").hasField("expression_id"))
                        schema.get("ShareShelfCustomBrandsV2").addField("expression_id", long.class);

                    if (schema.get("ShareShelfCustomBrandsV2").hasField("category_id"))
                        schema.get("ShareShelfCustomBrandsV2").removeField("category_id");

                    if (!schema.get("PhotoRaw").hasField("resendCounter"))
                        schema.get("PhotoRaw").addField("resendCounter", int.class);

                    if (!schema.get("PhotoRaw").hasField("lastResendDay"))
                        schema.get("PhotoRaw").addField("lastResendDay", int.class);

                    if (!schema.get("PhotoRaw").hasField("externalSessionId"))
                        schema.get("PhotoRaw").addField("externalSessionId", String.class);

                    if (!schema.get("PhotoRaw").hasField("taskId"))
                        schema.get("PhotoRaw").addField("taskId", String.class);

                    if (!schema.get("PhotoRaw").hasField("tasks"))
                        schema.get("PhotoRaw").addField("tasks", String.class);

                    // Store is created with id_ as its primary key. lowerCaseName is added in a
                    // separate step, so files that already have Store get it too.
                    if (!schema.contains("Store"))
                        schema.create("Store")
                                .addField("id_",long.class)
                                .addField("name", String.class)
                                .addField("address", String.class)
                                .addField("cityId", String.class)
                                .addField("cityName", String.class)
                                .addField("regionId", long.class)
                                .addField("regionName", String.class)
                                .addField("storeTypeId", String.class)
                                .addField("segmentId", String.class)
                                .addField("externalId", String.class)
                                .addField("externalId2", String.class)
                                .addField("territory1Id", String.class)
                                .addField("territory", String.class)
                                .addField("retailerId", String.class)
                                .addField("retailerName", String.class)
                                .addField("lat", double.class)
                                .addField("lon", double.class)
                                .addField("category", String.class)
                                .addField("type", String.class)
                                .addField("dtUpdate", String.class)
                                .addField("activeMatricesCount", String.class)
                                .addField("distance", double.class)

                                .addPrimaryKey("id_")
                        ;

                    if (!schema.get("Store").hasField("lowerCaseName"))
                        schema.get("Store").addField("lowerCaseName", String.class);

                    if (!schema.get("Visit").hasField("externalStoreId"))
                        schema.get("Visit").addField("externalStoreId",  String.class);

                    if(!schema.get("PhotoRaw").hasField("isHiRes")) {
                        schema.get("PhotoRaw").addField("isHiRes", boolean.class);
                        schema.get("PhotoRaw").addField("orientationRotate", int.class);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

                AppLog.info("migration", "ok");
            }
        };
    }


// Realm helpers: cleanup of old visits and their records, photo and scene flags, and saving settings.
    // <editor-folder desc="Constants">
    private static final String PREFS_NAME = "EldaTiaMainPrefs";
    // </editor-folder>


    // <editor-folder desc="Photos">
    public static void trimOldVisits(Realm realm) {
        // Visits are sorted by datetime ascending, so index 0 is the oldest; each call trims at
        // most that one visit.
        RealmResults<Schedule> visits = realm.where(Schedule.class).sort("datetime").findAll(); // trim visits

        if (visits.size() > 0) {
            String visitId = visits.get(0).readName();

            getVisitAddress(realm, visitId);

            // Photo files are removed when the visit count is above either limit,
            // stored_visits_amount_realogram (pendingUploads) or stored_visits_amount
            // (progressPercent). Each photo's file and its -thumb.jpeg file are deleted and the
            // record is flagged deleted, one transaction per photo. With limits 20 and 30 and 25
            // visits, the oldest visit's photos go but its records stay.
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

            // Records are removed only above the progressPercent limit, including the Schedule row
            // itself through deleteStoreById; each helper commits its own transaction.
            if (visits.size() > AppState.progressPercent) {

                // remove the visit's records from the other tables
                clearVisitRecords(realm, visitId);

                clearVisitTasks(realm, visitId);

                clearVisitBookmarks(realm, visitId);

                clearVisitEntries(realm, visitId);

                deleteStoreById(realm, visitId);

                deleteVisitPhotos(realm, visitId);

                deleteVisitNotes(realm, visitId);
            }
        }
    }

    /**
     * Cleans visits from the oldest on, skipping any with pending work per hasPendingVisitWork.
     * For each visit cleaned, all its photos must be treated; their files are deleted and each is
     * flagged deleted. The first untreated photo ends the method with 2, leaving earlier photos of
     * that visit already deleted and its records in place; otherwise the method returns 1.
     */
    public static short cleanupOldVisitsByDate(Realm realm) {
        RealmResults<Schedule> visits = realm.where(Schedule.class).sort("datetime").findAll(); // trim visits

        for (int c = 0; c < visits.size(); c++) {
            if (DeviceUtils.isLowOnSpace()) {
                c = visits.size(); // not enough free space: stop the loop
            } else {
                String visitId = visits.get(c).readName();

                if (!hasPendingVisitWork(realm, visitId)) {
                    RealmResults<Photo> photos = realm.where(Photo.class).equalTo("visit_id", visitId).findAll();
                    for (Photo photo : photos) {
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


                    clearVisitRecords(realm, visitId);

                    clearVisitTasks(realm, visitId);

                    clearVisitBookmarks(realm, visitId);

                    clearVisitEntries(realm, visitId);

                    deleteStoreById(realm, visitId);

                    deleteVisitPhotos(realm, visitId);

                    deleteVisitNotes(realm, visitId);
                }
            }
        }

        return 1;
    }

    /**
     * Live photos with a positive treated value and the error flag set; findPhotosToResend adds
     * the retry limits.
     */
    public static RealmResults<Photo> findErrorPhotos(Realm realm) {
        return realm.where(Photo.class).equalTo("is_deleted", 0).greaterThan("is_treated", 0)
                .equalTo("is_error", 1).findAll();
    }

    /**
     * Sets tracked to 0 on every live photo of the visit.
     */
    public static void resetVisitPhotoFlags(Realm realm, String visitId) {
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

    /**
     * Deletes Customer rows for one photo id in one transaction.
     */
    public static void deletePhotoRecords(Realm realm, String type) {
        beginTransactionIfNeeded(realm);

        // an empty id deletes all records
        RealmQuery<Customer> customers_query;
        if (type.length() > 0) {
            customers_query = realm.where(Customer.class).equalTo("photo_id", type);
        } else {
            customers_query = realm.where(Customer.class);
        }

        customers_query.findAll().deleteAllFromRealm();

        realm.commitTransaction();
    }

    /**
     * Deletes the photo's Account rows, written by saveAccount, in one transaction.
     */
    public static void deletePhotoAccounts(Realm realm, String type) {
        beginTransactionIfNeeded(realm);

        realm.where(Account.class).equalTo("photo_id", type).findAll().deleteAllFromRealm();

        realm.commitTransaction();
    }

    /**
     * Deletes the photo's Measurement2 rows in one transaction.
     */
    public static void deletePhotoMeasurements(Realm realm, String type) {
        beginTransactionIfNeeded(realm);

        realm.where(Measurement2.class).equalTo("photo_id", type).findAll().deleteAllFromRealm();

        realm.commitTransaction();
    }

    /**
     * Deletes the photo's Interval rows in one transaction.
     */
    public static void deletePhotoIntervals(Realm realm, String type) {
        beginTransactionIfNeeded(realm);

        realm.where(Interval.class).equalTo("photo_id", type).findAll().deleteAllFromRealm();

        realm.commitTransaction();
    }

    public static void deleteProfileById(Realm realm, String type) {
        // expects the caller to have started a transaction
        realm.where(Profile2.class).equalTo("id", type).findAll().deleteAllFromRealm();
    }
    // </editor-folder>

    // <editor-folder desc="Tables">
    public static void clearNotes(Realm realm) {
        // Deletes every Note row in one transaction; insertNote writes them.
        beginTransactionIfNeeded(realm);

        realm.where(Note.class).findAll().deleteAllFromRealm();

        realm.commitTransaction();
    }

    /**
     * Deletes every LabeledItem row in one transaction; saveSetting writes them.
     */
    public static void clearLabeledItems(Realm realm) {
        beginTransactionIfNeeded(realm);

        realm.where(LabeledItem.class).findAll().deleteAllFromRealm();

        realm.commitTransaction();
    }

    /**
     * Deletes every Session3 (scene group) row in one transaction, which leaves getSceneGroups
     * empty.
     */
    public static void clearSessions(Realm realm) {
        beginTransactionIfNeeded(realm);

        realm.where(Session3.class).findAll().deleteAllFromRealm();

        realm.commitTransaction();
    }

    /**
     * Deletes every CatalogItem row in one transaction; insertSceneRecord writes them.
     */
    public static void clearCatalogItems(Realm realm) {
        beginTransactionIfNeeded(realm);

        realm.where(CatalogItem.class).findAll().deleteAllFromRealm();

        realm.commitTransaction();
    }

    /**
     * Deletes every Bookmark row in one transaction; saveNote writes them.
     */
    public static void clearBookmarks(Realm realm) {
        beginTransactionIfNeeded(realm);

        realm.where(Bookmark.class).findAll().deleteAllFromRealm();

        realm.commitTransaction();
    }
    // </editor-folder>

    // <editor-folder desc="Visits">
    public static ArrayList<Expression> findExpressionsByVisit(String visitId) {
        // Copies the results into an ArrayList sorted by expression name. The list does not grow
        // when rows are added later, but its objects stay managed by AppState.realm.
        return new ArrayList<>(AppState.realm.where(Expression.class).equalTo("visit_id", visitId)
                .sort("expression_name")
                .findAll());
    }

    /**
     * Deletes the visit's ShareShelfVisit, Contact, Track and Message2 rows in one transaction.
     * The visit cleanup methods call it when removing a visit.
     */
    public static void deleteVisitPhotos(Realm realm, String visitId) {
        beginTransactionIfNeeded(realm);

        realm.where(ShareShelfVisit.class).equalTo("visit_id", visitId).findAll().deleteAllFromRealm();
        realm.where(Contact.class).equalTo("visit_id", visitId).findAll().deleteAllFromRealm();
        realm.where(Track.class).equalTo("visit_id", visitId).findAll().deleteAllFromRealm();
        realm.where(Message2.class).equalTo("visit_id", visitId).findAll().deleteAllFromRealm();

        realm.commitTransaction();
    }

    /**
     * Deletes the visit's Ranking rows, which saveVisit writes.
     */
    public static void deleteVisitNotes(Realm realm, String visitId) {
        beginTransactionIfNeeded(realm);

        realm.where(Ranking.class).equalTo("visitId", visitId).findAll().deleteAllFromRealm();

        realm.commitTransaction();
    }

    /**
     * Deletes the visit's Expression, Reminder and Event rows in one transaction.
     */
    public static void deleteVisitExpressions(Realm realm, String visitId) {
        beginTransactionIfNeeded(realm);

        realm.where(Expression.class).equalTo("visit_id", visitId).findAll().deleteAllFromRealm();
        realm.where(Reminder.class).equalTo("visit_id", visitId).findAll().deleteAllFromRealm();
        realm.where(Event.class).equalTo("visit_id", visitId).findAll().deleteAllFromRealm();

        realm.commitTransaction();
    }

    /**
     * Deletes the visit's Window, Profile, Category and Message3 rows in one transaction.
     */
    public static void deleteVisitReports(Realm realm, String visitId) {
        beginTransactionIfNeeded(realm);

        realm.where(Window.class).equalTo("visit_id", visitId).findAll().deleteAllFromRealm();
        realm.where(Profile.class).equalTo("visit_id", visitId).findAll().deleteAllFromRealm();
        realm.where(Category.class).equalTo("visit_id", visitId).findAll().deleteAllFromRealm();
        realm.where(Message3.class).equalTo("visit_id", visitId).findAll().deleteAllFromRealm();

        realm.commitTransaction();
    }

    /**
     * Deletes the visit's Coordinate rows in one transaction.
     */
    public static void deleteVisitDetails(Realm realm, String visitId) {
        beginTransactionIfNeeded(realm);

        realm.where(Coordinate.class).equalTo("visit_id", visitId).findAll().deleteAllFromRealm();

        realm.commitTransaction();
    }

    /**
     * Deletes the visit's Stop, Measurement, Reading and Coordinate rows in one transaction.
     */
    public static void deleteVisitSubRecords(Realm realm, String visitId) {
        beginTransactionIfNeeded(realm);

        realm.where(Stop.class).equalTo("visit_id", visitId).findAll().deleteAllFromRealm();
        realm.where(Measurement.class).equalTo("visit_id", visitId).findAll().deleteAllFromRealm();
        realm.where(Reading.class).equalTo("visit_id", visitId).findAll().deleteAllFromRealm();
        realm.where(Coordinate.class).equalTo("visit_id", visitId).findAll().deleteAllFromRealm();

        realm.commitTransaction();
    }

    /**
     * Deletes the visit's assortment Cards and Orders. savePanoramaResponse calls it before
     * writing a non-empty achievement list.
     */
    public static void deleteVisitDetectionRecords(Realm realm, String visitId) {
        beginTransactionIfNeeded(realm);

        realm.where(Card.class).equalTo("visit_id", visitId).findAll().deleteAllFromRealm();
        realm.where(Order.class).equalTo("visit_id", visitId).findAll().deleteAllFromRealm();

        realm.commitTransaction();
    }

    /**
     * Flags the legacy photo with this path as deleted and sets the clip with this path active, in
     * one transaction; either may be absent.
     */
    public static void markPathDeleted(Realm realm, String path) {
        LegacyPhoto photo = realm.where(LegacyPhoto.class).equalTo("path", path).findFirst();
        Clip clip = realm.where(Clip.class).equalTo("path", path).findFirst();

        beginTransactionIfNeeded(realm);

        if (photo != null) {
            photo.setDeletedFlag(1);
        }

        if (clip != null) {
            clip.setActive(1);
        }

        realm.commitTransaction();
    }

    /**
     * Trims the oldest visits while the count exceeds progressPercent. With 23 visits and a limit
     * of 20, amount is 3 and the loop makes 4 passes (0 to 3 inclusive). Each pass takes the first
     * entry of visits, re-checks visits.size() against both limits, and cleans files and records
     * as trimOldVisits does.
     */
    public static void trimExcessVisits(Realm realm) {
        RealmResults<Schedule> visits = realm.where(Schedule.class).sort("datetime").findAll(); // trim visits

        if (visits.size() > 0) {
            int amount = visits.size() - AppState.progressPercent;
            if (amount > 0) {
                for (int r = 0; r <= amount; r++) { // delete extra visits

                    String visitId = visits.get(0).readName();

                    getVisitAddress(realm, visitId);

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
                        clearVisitRecords(realm, visitId);

                        clearVisitTasks(realm, visitId);

                        clearVisitBookmarks(realm, visitId);

                        clearVisitEntries(realm, visitId);

                        deleteStoreById(realm, visitId);

                        deleteVisitPhotos(realm, visitId);

                        deleteVisitNotes(realm, visitId);
                    }
                }
            }
        }
    }

    /**
     * Writes the AppState settings under the keys loadPreferences reads, using commit(), which
     * writes synchronously. plano_control and auth_type are written but not read back there.
     * language is written from the current device locale, replacing any stored choice.
     */
    public static void saveSettingsToPrefs(Context context) {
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
        ed.putInt("compressValue", AppState.jpegQuality);
        ed.putInt("maxHeight", AppState.maxPhotoHeight);
        ed.putInt("maxWeight", AppState.maxPhotoWidth);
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
        ed.putFloat("lat", AppState.latitude);
        ed.putFloat("lon", AppState.longitude);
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
        ed.commit();

    }
    // </editor-folder>

    // <editor-folder desc="Tools">
    public static void reloadVisits(Context context) {
        // Recomputes store distances in a realm of its own, which is closed in finally even when
        // the update fails.
        RealmConfiguration configuration = buildRealmConfiguration(context);

        Realm realm = Realm.getInstance(configuration);
        try {
            updateLocationDistances(realm);
        } finally {
            realm.close();
        }
    }

    /**
     * Builds the store list in a realm of its own and closes it in finally. The returned Store
     * objects are plain copies, so they stay usable after the realm is closed.
     */
    public static ArrayList<Store> loadVisitList(Context context) {
        RealmConfiguration configuration = buildRealmConfiguration(context);

        Realm realm = openRealm(configuration);
        try {
            return buildItemList(realm);
        } finally {
            realm.close();
        }
    }

    /**
     * Resets a live scene's sort order to 0, and its visit's level and count to 0; the visit is
     * found by using the scene's readCode() as its id_. Both writes share one transaction.
     */
    public static void resetSceneState(Realm realm, String sceneId) {
        Product2 scene = realm.where(Product2.class).equalTo("scene_id", sceneId).equalTo("is_deleted", 0).findFirst();
        if (scene != null) {
            Schedule visit = realm.where(Schedule.class).equalTo("id_", scene.readCode()).findFirst();

            beginTransactionIfNeeded(realm);

            if (visit != null) {
                visit.assignLevel(0);
                visit.assignCount(0);
            }

            scene.assignSortOrder(0);

            realm.commitTransaction();
        }
    }

    /**
     * Sets the sort order value on a live scene; resetSceneState sets it back to 0.
     */
    public static void setSceneFlag(Realm realm, String sceneId, int flag) {
        Product2 scene = realm.where(Product2.class).equalTo("scene_id", sceneId).equalTo("is_deleted", 0).findFirst();
        if (scene != null) {
            beginTransactionIfNeeded(realm);
            scene.assignSortOrder(flag);
            realm.commitTransaction();
        }
    }

    /**
     * Sets the height value on a live scene.
     */
    public static void setSceneSecondaryFlag(Realm realm, String sceneId, int flag) {
        Product2 scene = realm.where(Product2.class).equalTo("scene_id", sceneId).equalTo("is_deleted", 0).findFirst();
        if (scene != null) {
            beginTransactionIfNeeded(realm);
            scene.assignHeight(flag);
            realm.commitTransaction();
        }
    }

    /**
     * Sets the visit's level and count back to 0, writing only when either is 1. clearReportFlags
     * and createVisit set them to 1.
     */
    public static void resetVisitSendState(Realm realm, String visitId) {
        Schedule visit = findVisitById(realm, visitId);
        if (visit != null) {
            if (visit.readLevel() == 1 || visit.readCount() == 1) {
                beginTransactionIfNeeded(realm);
                visit.assignLevel(0);
                visit.assignCount(0);
                realm.commitTransaction();
            }
        }
    }

    /**
     * When no usable photo of the visit still lacks an assortment result, clears the assortment
     * flag on the first treated photo that has a result and no assortment error; only that one
     * photo changes.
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

        if (waitingCount == 0L) {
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

    /**
     * The id is matched as a photo id through findPhotoById, whatever the parameter name; sets
     * tracked on that photo.
     */
    public static void setPhotoTracked(Realm realm, String visitId, int flag_c) {
        Photo photo = findPhotoById(realm, visitId);
        if (photo != null) {
            beginTransactionIfNeeded(realm);
            photo.setTracked(flag_c);
            realm.commitTransaction();
        }
    }

    /**
     * Sets flag F on the photo found by id.
     */
    public static void setPhotoFlagF(Realm realm, String visitId, int flag_f) {
        Photo photo = findPhotoById(realm, visitId);
        if (photo != null) {
            beginTransactionIfNeeded(realm);
            photo.setFlagF(flag_f);
            realm.commitTransaction();
        }
    }

    /**
     * Sets flag R on the legacy photo with this path.
     */
    public static void setPathFlagR(Realm realm, String path, int flag_r) {
        LegacyPhoto photo = realm.where(LegacyPhoto.class).equalTo("path", path).findFirst();
        if (photo != null) {
            beginTransactionIfNeeded(realm);
            photo.setFlagR(flag_r);
            realm.commitTransaction();
        }
    }

    /**
     * Sets flag A on the photo with this path.
     */
    public static void setPathFlagA(Realm realm, String path, int flag_a) {
        Photo photo = realm.where(Photo.class).equalTo("path", path).findFirst();
        if (photo != null) {
            beginTransactionIfNeeded(realm);
            photo.setFlagA(flag_a);
            realm.commitTransaction();
        }
    }

    /**
     * Sets status on the photo found by path. The setPhotoStatus overload that takes a Context
     * sets the send state instead and can broadcast.
     */
    public static void setPhotoStatus(Realm realm, String path, int status) {
        Photo photo = realm.where(Photo.class).equalTo("path", path).findFirst();
        if (photo != null) {
            beginTransactionIfNeeded(realm);
            photo.setStatus(status);
            realm.commitTransaction();
        }
    }

    /**
     * Returns the label of a Listing reached through a Bounds row. The Bounds with this id
     * supplies its End value (createStats' percent argument), which is matched against a Listing
     * id within plan_id's store. Returns an empty string when either row is absent.
     */
    public static String getStoreName(Realm realm, String plan_id, int scene_id) {
        Bounds pog = realm.where(Bounds.class).equalTo("id", scene_id).findFirst();
        if (pog != null) {
            Listing planogram = realm.where(Listing.class).equalTo("id", pog.getEnd()).equalTo("store_id", plan_id).findFirst();
            if (planogram != null) {
                return planogram.getLabel();
            }
        }

        return "";
    }
    // </editor-folder>

    public static void saveShowTipsPref(Context context) {
        // Writes only show_tips, taken from AppState.isOfflineMode; loadPreferences reads it back
        // only when networkCheckEnabled is off.
        SharedPreferences prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor ed = prefs.edit();
        ed.putBoolean("show_tips", AppState.isOfflineMode);
        ed.commit();
    }

    /**
     * Writes only show_instructions, taken from AppState.isFirstRun.
     */
    public static void saveShowInstructionsPref(Context context) {
        SharedPreferences prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor ed = prefs.edit();
        ed.putBoolean("show_instructions", AppState.isFirstRun);
        ed.commit();
    }


/**
 * Read/write helpers for the Realm database.
 *
 * All methods work on a Realm instance supplied by the caller; write helpers open the
 * transaction through {@code beginTransactionIfNeeded} and commit it themselves.
 */


    public static long getIdByExternalId(Realm realm, String externalId) {
        // Returns the internal store id for an external id, or 0 when none matches.
        StoreObject store = realm.where(StoreObject.class).equalTo("externalId", externalId).findFirst();
        return store != null ? store.getId() : 0;
    }

    // Photos that failed to upload, were retried fewer than 3 times and not yet retried today.
    public static RealmResults<Photo> findPhotosToResend(Realm realm) {
        // lastResendDay is compared with today's day of month, so a photo retried on the 5th of
        // one month is also skipped on the 5th of the next.
        int day = Calendar.getInstance().get(Calendar.DAY_OF_MONTH);
        return realm.where(Photo.class).equalTo("is_deleted", 0).greaterThan("is_treated", 0).equalTo("is_error", 1).lessThan("resendCounter", 3).notEqualTo("lastResendDay", day).findAll();
    }

    /**
     * Handles duplicates for a scene that has at least one closed live record: every open live
     * record, and every closed one after the first, gets position 1. With C1 and C2 closed and O1
     * open, C2 and O1 get position 1 and C1 is unchanged. Without a closed record nothing changes.
     */
    public static void closeScene(Realm realm, String photographId) {
        RealmResults<Product2> openScene = realm.where(Product2.class).equalTo("scene_id", photographId).equalTo("is_deleted", 0).equalTo("is_closed", 1).findAll();
        if (openScene.size() > 0) {
            beginTransactionIfNeeded(realm);
            RealmResults<Product2> items = realm.where(Product2.class).equalTo("scene_id", photographId).equalTo("is_deleted", 0).equalTo("is_closed", 0).findAll();
            for (Product2 item : items) {
                item.assignPosition(1);
            }
            if (openScene.size() > 1) {
                for (int i = 1; i < openScene.size(); i++) {
                    openScene.get(i).assignPosition(1);
                }
            }
            realm.commitTransaction();
        }
    }

    /**
     * Sets mode on the photo found by id.
     */
    public static void setPhotoMode(Realm realm, String photoId, int mode) {
        Photo photo = findPhotoById(realm, photoId);
        if (photo != null) {
            beginTransactionIfNeeded(realm);
            photo.setMode(mode);
            realm.commitTransaction();
        }
    }

    /**
     * Returns closed, unsent, error-free live scenes; hasPendingUploads repeats this filter.
     */
    public static RealmResults<Product2> findClosedUnsentScenes(Realm realm) {
        return realm.where(Product2.class).equalTo("is_deleted", 0).equalTo("is_sended", 0).equalTo("is_closed", 1).equalTo("is_error", 0).findAll();
    }

    /**
     * Deletes the visit's Reading rows in one transaction.
     */
    public static void clearVisitBookmarks(Realm realm, String photographId) {
        beginTransactionIfNeeded(realm);
        realm.where(Reading.class).equalTo("visit_id", photographId).findAll().deleteAllFromRealm();
        realm.commitTransaction();
    }

    // Runs without its own transaction; the caller has to hold one.
    public static void setSceneItemsGroup(Realm realm, String sceneId, int group) {
        for (Photo photo : realm.where(Photo.class).equalTo("scene_id", sceneId).findAll()) {
            photo.setGroup(group);
        }
    }

    // The plan/fact rows savePlanFactItem writes for the visit.
    public static void clearVisitLogs(Realm realm, String visitId) {
        beginTransactionIfNeeded(realm);
        realm.where(UserProfile2.class).equalTo("visit_id", visitId).findAll().deleteAllFromRealm();
        realm.commitTransaction();
    }

    /**
     * Deletes the visit's VisitRecord rows in one transaction.
     */
    public static void clearVisitRecords(Realm realm, String visitId) {
        beginTransactionIfNeeded(realm);
        realm.where(VisitRecord.class).equalTo("visit_id", visitId).findAll().deleteAllFromRealm();
        realm.commitTransaction();
    }

    /**
     * Sets the flag on the photo found by id.
     */
    public static void setItemFlag(Realm realm, String photoId, int status) {
        Photo photo = findPhotoById(realm, photoId);
        if (photo != null) {
            beginTransactionIfNeeded(realm);
            photo.setFlag(status);
            realm.commitTransaction();
        }
    }

    public static boolean hasPendingUploads(Realm realm) {
        // This uses the same filter as findClosedUnsentScenes, and readiness is then decided by
        // hasCountedPhotos.
        RealmResults<Product2> scenes = realm.where(Product2.class).equalTo("is_deleted", 0).equalTo("is_sended", 0).equalTo("is_closed", 1).equalTo("is_error", 0).findAll();
        return hasCountedPhotos(realm, scenes);
    }

    /**
     * Counts live photos in any state.
     */
    public static int countActiveItems(Realm realm) {
        return realm.where(Photo.class).equalTo("is_deleted", 0).findAll().size();
    }

    /**
     * Deletes the visit's VisitEntry rows in one transaction.
     */
    public static void clearVisitEntries(Realm realm, String visitId) {
        beginTransactionIfNeeded(realm);
        realm.where(VisitEntry.class).equalTo("visit_id", visitId).findAll().deleteAllFromRealm();
        realm.commitTransaction();
    }

    /**
     * Sets state on the photo found by path.
     */
    public static void setPathItemState(Realm realm, String path, int flag) {
        Photo photo = realm.where(Photo.class).equalTo("path", path).findFirst();
        if (photo != null) {
            beginTransactionIfNeeded(realm);
            photo.setState(flag);
            realm.commitTransaction();
        }
    }

    /**
     * Returns every store, unfiltered.
     */
    public static RealmResults<StoreObject> findAllLocations(Realm realm) {
        return realm.where(StoreObject.class).findAll();
    }

    /**
     * Deletes the visit's Measurement rows in one transaction.
     */
    public static void clearVisitTasks(Realm realm, String photographId) {
        beginTransactionIfNeeded(realm);
        realm.where(Measurement.class).equalTo("visit_id", photographId).findAll().deleteAllFromRealm();
        realm.commitTransaction();
    }

    /**
     * Sets flags on the legacy photo found by path.
     */
    public static void setPathSubItem(Realm realm, String path, int flags) {
        LegacyPhoto legacyImageObj = realm.where(LegacyPhoto.class).equalTo("path",path).findFirst();
        if (legacyImageObj != null) {
            beginTransactionIfNeeded(realm);
            legacyImageObj.setFlags(flags);
            realm.commitTransaction();
        }
    }

    // Nearby stores first, then a wider radius, then all other stores by name with the current one on top.
    public static ArrayList<Store> buildItemList(Realm realm) {
        // Nearby stores come from storesWithinDistance, in metres as stored by
        // updateLocationDistances. The radius widens from 10 km to 50 km when the first result is
        // empty or holds only the current store (AppState.nextId).
        ArrayList<Store> list = new ArrayList<>();
        RealmResults<StoreObject> stores = storesWithinDistance(realm, 10000.D);
        boolean select = (stores.isEmpty() || ((AppState.nextId > 0) && (stores.size() == 1)));
        int selectedIndex = 0;
        if (select) {
            stores = storesWithinDistance(realm, 50000.D);
        }
        // Fallback when the wider search is still empty or holds only the current store: up to
        // 1000 other stores, with the limit applied before the name sort, and the current store
        // placed first. For nextId 7 the list becomes [7, then the others by name], and
        // AppState.rightOffset is 0. If store 7 is not found, rightOffset keeps its previous
        // value.
        if ((stores.isEmpty() || ((AppState.nextId > 0) && (stores.size() == 1)))) {
            stores = queryExcludingCurrent(realm).limit(1000).findAll();
            stores = stores.sort("name");
            if ((AppState.nextId > 0)) {
                StoreObject stored = realm.where(StoreObject.class).equalTo("id_",AppState.nextId).findFirst();
                if (stored != null) {
                    list.add(new Store(stored.getId(), stored.getExternalId(), stored.getName(), stored.getLat(), stored.getLon(), stored.getDistance()));
                    selectedIndex = 1;
                    AppState.rightOffset = 0;
                }
            }
        }
        for(StoreObject store: stores) {
            if (store != null) {
                list.add(new Store(store.getId(), store.getExternalId(), store.getName(), store.getLat(), store.getLon(), store.getDistance()));
                if (AppState.nextId == store.getId()) {
                    AppState.rightOffset = selectedIndex;
                }
                selectedIndex++;
            }
        }
        return list;
    }

    /**
     * Deletes the visit's VisitItem rows in one transaction.
     */
    public static void clearVisitItems(Realm realm, String visitId) {
        beginTransactionIfNeeded(realm);
        realm.where(VisitItem.class).equalTo("visit_id", visitId).findAll().deleteAllFromRealm();
        realm.commitTransaction();
    }

    /**
     * Sets level on the photo found by path.
     */
    public static void setPathItemLevel(Realm realm, String path, int phase) {
        Photo photo = realm.where(Photo.class).equalTo("path", path).findFirst();
        if (photo != null) {
            beginTransactionIfNeeded(realm);
            photo.setLevel(phase);
            realm.commitTransaction();
        }
    }

    /**
     * This is a box of ±0.1 degrees around (latitude, longitude). With latitude = 55.75,
     * lat must lie strictly between 55.65 and 55.85. The bounds are exclusive.
     */
    private static RealmResults<StoreObject> findInBoundingBox(Realm realm) {
        return realm.where(StoreObject.class).greaterThan("lat", AppState.latitude - 0.1D)
                .lessThan("lat", AppState.latitude + 0.1D)
                .greaterThan("lon", AppState.longitude - 0.1D)
                .lessThan("lon", AppState.longitude + 0.1D).findAll();
    }

    /**
     * Deletes all Reading rows of the visit; the overload with a planogram id deletes only that
     * planogram's rows.
     */
    public static void deleteVisitReadings(Realm realm, String visitId) {
        beginTransactionIfNeeded(realm);
        realm.where(Reading.class).equalTo("visit_id", visitId).findAll().deleteAllFromRealm();
        realm.commitTransaction();
    }

    /**
     * Sets phase on the photo found by path.
     */
    public static void setPathItemPhase(Realm realm, String path, int phase) {
        Photo photo = realm.where(Photo.class).equalTo("path", path).findFirst();
        if (photo != null) {
            beginTransactionIfNeeded(realm);
            photo.setPhase(phase);
            realm.commitTransaction();
        }
    }

    /**
     * Query for stores other than the current one, used by buildItemList for its fallback list.
     */
    private static RealmQuery<StoreObject> queryExcludingCurrent(Realm realm) {
        RealmQuery<StoreObject> query = realm.where(StoreObject.class).notEqualTo("id_",AppState.nextId);
        if (AppState.nextId > 0) {
            query = query.notEqualTo("id_", AppState.nextId);
        }
        return query;
    }

    /**
     * Deletes realogram boxes (CatalogItem2) whose photo_id matches. savePanoramaResponse and
     * savePanoramaEntry pass a scene id here.
     */
    public static void clearPhotoEntries(Realm realm, String photoId) {
        beginTransactionIfNeeded(realm);
        realm.where(CatalogItem2.class).equalTo("photo_id", photoId).findAll().deleteAllFromRealm();
        realm.commitTransaction();
    }

    // Newest schedule entry per store.
    public static List<Schedule> findLatestByStore(Realm realm) {
        return realm.where(Schedule.class).distinct("store_id").sort("datetime", Sort.DESCENDING).findAll();
    }

    /**
     * Deletes Book rows whose photo_id matches, in one transaction.
     */
    public static void clearPhotoRecords(Realm realm, String photoId) {
        beginTransactionIfNeeded(realm);
        realm.where(Book.class).equalTo("photo_id", photoId).findAll().deleteAllFromRealm();
        realm.commitTransaction();
    }

    /**
     * Counts visits (Schedule rows).
     */
    public static int countSchedules(Realm realm) {
        return realm.where(Schedule.class).findAll().size();
    }

    /**
     * Sets done on every photo of the scene, deleted ones included.
     */
    public static void markSceneItemsDone(Realm realm, String photographId) {
        RealmResults<Photo> items = realm.where(Photo.class).equalTo("scene_id", photographId).findAll();
        beginTransactionIfNeeded(realm);
        for(Photo gridData: items) {
            gridData.setDone(1);
        }
        realm.commitTransaction();
    }

    // Newest schedule entry per external store id.
    public static List<Schedule> findLatestByExternalStore(Realm realm) {
        return realm.where(Schedule.class).distinct("externalStoreId").sort("datetime", Sort.DESCENDING).findAll();
    }

    /**
     * Deletes the Schedule (visit) row with this id_; the cleanup methods call it to remove the
     * visit itself.
     */
    public static void deleteStoreById(Realm realm, String id) {
        beginTransactionIfNeeded(realm);
        realm.where(Schedule.class).equalTo("id_", id).findAll().deleteAllFromRealm();
        realm.commitTransaction();
    }

    public static Product2 findReadyScene(Realm realm, String sceneId) {
        Product2 scene = realm.where(Product2.class).equalTo("scene_id", sceneId).equalTo("is_deleted", 0).equalTo("is_sended", 0).equalTo("is_closed", 1).equalTo("is_error", 0).findFirst();
        // This returns null unless the scene passes the upload filter and isSceneComplete also
        // accepts it.
        return scene == null || !isSceneComplete(realm, sceneId) ? null : scene;
    }

    /**
     * Builds recent stores from the newest visit per store. Without networkCheckEnabled, each
     * store is looked up in StoreObject; stores no longer present are skipped, and the external id
     * is left null.
     */
    public static ArrayList<Store> buildRecentStoreList(Realm realm) {
        ArrayList<Store> list = new ArrayList<>();
        List<Schedule> schedules;
        if (AppFlags.networkCheckEnabled) {
            schedules = findLatestByExternalStore(realm);
        } else {
            schedules = findLatestByStore(realm);
        }
        // With networkCheckEnabled, each entry uses the external id as both its id string and its
        // name, with zero id and coordinates.
        if (schedules.size() > 0) {
            for (Schedule schedule : schedules) {
                if (AppFlags.networkCheckEnabled) {
                    list.add(new Store(0L, schedule.getExternalStoreId(), schedule.getExternalStoreId(), 0.0, 0.0, 0.0));
                    continue;
                }
                StoreObject store = findStoreById(realm, schedule.getStoreId());
                if (store != null) {
                    list.add(new Store(store.getId(), null, store.getName(), store.getLat(), store.getLon(), store.getDistance()));
                }
            }
        }
        return list;
    }

    /**
     * Sets position 1 on the first live record of the scene only; closeScene handles the other
     * duplicates.
     */
    public static void closeFirstScene(Realm realm, String photographId) {
        Product2 scene = realm.where(Product2.class).equalTo("scene_id", photographId).equalTo("is_deleted", 0).findFirst();
        if (scene != null) {
            beginTransactionIfNeeded(realm);
            scene.assignPosition(1);
            realm.commitTransaction();
        }
    }

    /**
     * True for any live uncompressed photo, without the is_not_send and cropped exclusions of
     * findUncompressedPhotos. It can therefore be true while compressPendingPhotos finds nothing
     * to do.
     */
    public static boolean hasUncompressedPhotos(Realm realm) {
        return realm.where(Photo.class).equalTo("is_deleted", 0).equalTo("is_compressed", 0).count() > 0L;
    }
}
