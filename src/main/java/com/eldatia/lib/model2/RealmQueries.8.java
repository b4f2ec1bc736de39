package com.eldatia.lib.model2;

import com.eldatia.lib.data.model.store.StoreObject;
import com.eldatia.lib.download.AppFlags;
import com.eldatia.lib.download.AppState;
import com.eldatia.lib.utils.Store;
import io.realm.Realm;
import io.realm.RealmQuery;
import io.realm.RealmResults;
import io.realm.Sort;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * Read/write helpers for the Realm database.
 *
 * All methods work on a Realm instance supplied by the caller; write helpers open the
 * transaction through {@code beginTransactionIfNeeded} and commit it themselves.
 */
public class RealmQueries {

    private static boolean initialized = false;

    public static long getIdByExternalId(Realm realm, String externalId) {
        StoreObject store = realm.where(StoreObject.class).equalTo("externalId", externalId).findFirst();
        // This returns 0 when no store has the given externalId, so 0 cannot be told apart from a
        // real id of 0.
        return store != null ? store.getId() : 0;
    }

    // Photos that failed to upload, were retried fewer than 3 times and not yet retried today.
    public static RealmResults<Photo> findPhotosToResend(Realm realm) {
        // Only the day of the month is compared, so a photo last retried on the 5th is skipped
        // again on the 5th of the next month.
        int day = Calendar.getInstance().get(Calendar.DAY_OF_MONTH);
        return realm.where(Photo.class).equalTo("is_deleted", 0).greaterThan("is_treated", 0).equalTo("is_error", 1).lessThan("resendCounter", 3).notEqualTo("lastResendDay", day).findAll();
    }

    public static void closeScene(Realm realm, String photographId) {
        // The name openScene holds as it stands, but the filter matches scenes with is_closed
        // equal to 1.
        RealmResults<Product2> openScene = realm.where(Product2.class).equalTo("scene_id", photographId).equalTo("is_deleted", 0).equalTo("is_closed", 1).findAll();
        if (openScene.size() > 0) {
            beginTransactionIfNeeded(realm);
            RealmResults<Product2> items = realm.where(Product2.class).equalTo("scene_id", photographId).equalTo("is_deleted", 0).equalTo("is_closed", 0).findAll();
            for (Product2 item : items) {
                // Open scenes for this id are given position 1.
                item.assignPosition(1);
            }
            if (openScene.size() > 1) {
                // Index 0 is skipped, so the first matching closed scene keeps its position and
                // only the extra ones get position 1.
                for (int i = 1; i < openScene.size(); i++) {
                    openScene.get(i).assignPosition(1);
                }
            }
            // Nothing is written when no closed scene matches, and then no transaction is opened.
            realm.commitTransaction();
        }
    }

    public static void setPhotoMode(Realm realm, String photoId, int mode) {
        Photo photo = findPhotoById(realm, photoId);
        if (photo != null) {
            beginTransactionIfNeeded(realm);
            photo.setMode(mode);
            realm.commitTransaction();
        }
    }

    public static RealmResults<Product2> findClosedUnsentScenes(Realm realm) {
        return realm.where(Product2.class).equalTo("is_deleted", 0).equalTo("is_sended", 0).equalTo("is_closed", 1).equalTo("is_error", 0).findAll();
    }

    public static void clearVisitBookmarks(Realm realm, String photographId) {
        beginTransactionIfNeeded(realm);
        realm.where(Reading.class).equalTo("visit_id", photographId).findAll().deleteAllFromRealm();
        realm.commitTransaction();
    }

    // Runs without its own transaction; the caller has to hold one.
    public static void setSceneItemsGroup(Realm realm, String sceneId, int group) {
        // Deleted photos are included, because no is_deleted filter is applied.
        for (Photo photo : realm.where(Photo.class).equalTo("scene_id", sceneId).findAll()) {
            photo.setGroup(group);
        }
    }

    public static void clearVisitRecords(Realm realm, String visitId) {
        beginTransactionIfNeeded(realm);
        realm.where(VisitRecord.class).equalTo("visit_id", visitId).findAll().deleteAllFromRealm();
        realm.commitTransaction();
    }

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
        // areScenesReady.
        RealmResults<Product2> scenes = realm.where(Product2.class).equalTo("is_deleted", 0).equalTo("is_sended", 0).equalTo("is_closed", 1).equalTo("is_error", 0).findAll();
        return areScenesReady(realm, scenes);
    }

    public static int countActiveItems(Realm realm) {
        // Every non-deleted photo is loaded only to read the size.
        return realm.where(Photo.class).equalTo("is_deleted", 0).findAll().size();
    }

    public static void clearVisitEntries(Realm realm, String visitId) {
        beginTransactionIfNeeded(realm);
        realm.where(VisitEntry.class).equalTo("visit_id", visitId).findAll().deleteAllFromRealm();
        realm.commitTransaction();
    }

    public static void setPathItemState(Realm realm, String path, int flag) {
        Photo photo = realm.where(Photo.class).equalTo("path", path).findFirst();
        if (photo != null) {
            beginTransactionIfNeeded(realm);
            photo.setState(flag);
            realm.commitTransaction();
        }
    }

    public static RealmResults<StoreObject> findAllLocations(Realm realm) {
        return realm.where(StoreObject.class).findAll();
    }

    public static void clearVisitTasks(Realm realm, String photographId) {
        beginTransactionIfNeeded(realm);
        realm.where(Measurement.class).equalTo("visit_id", photographId).findAll().deleteAllFromRealm();
        realm.commitTransaction();
    }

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
        ArrayList<Store> list = new ArrayList<>();
        RealmResults<StoreObject> stores = storesWithinDistance(realm, 10000.D);
        // The radius is widened when nothing lies within 10 km, or when a current store is set and
        // it is the only hit.
        boolean select = (stores.isEmpty() || ((AppState.nextId > 0) && (stores.size() == 1)));
        int selectedIndex = 0;
        if (select) {
            stores = storesWithinDistance(realm, 50000.D);
        }
        // Reached when the 50 km query (or, if the 10 km list was non-empty and usable, the 10 km
        // query) is empty or holds only the current store. The list then falls back to every other
        // store sorted by name.
        if ((stores.isEmpty() || ((AppState.nextId > 0) && (stores.size() == 1)))) {
            // At most 1000 stores are taken before sorting, so the name order is applied to that
            // subset only.
            stores = queryExcludingCurrent(realm).limit(1000).findAll();
            stores = stores.sort("name");
            if ((AppState.nextId > 0)) {
                // The current store is looked up separately so it can sit at index 0 ahead of the
                // name-sorted stores.
                StoreObject stored = realm.where(StoreObject.class).equalTo("id_",AppState.nextId).findFirst();
                if (stored != null) {
                    list.add(new Store(stored.getId(), stored.getExternalId(), stored.getName(), stored.getLat(), stored.getLon(), stored.getDistance()));
                    // Because the current store takes index 0, counting for the loop below starts
                    // at 1.
                    selectedIndex = 1;
                    // The current store is at index 0 here; the loop below cannot move rightOffset
                    // because the fallback query leaves out nextId.
                    AppState.rightOffset = 0;
                }
            }
        }
        for(StoreObject store: stores) {
            if (store != null) {
                list.add(new Store(store.getId(), store.getExternalId(), store.getName(), store.getLat(), store.getLon(), store.getDistance()));
                // rightOffset records the position in the returned list of the store whose id
                // equals nextId. It counts only stores that were added, so null entries do not
                // shift it.
                if (AppState.nextId == store.getId()) {
                    AppState.rightOffset = selectedIndex;
                }
                selectedIndex++;
            }
        }
        return list;
    }

    public static void clearVisitItems(Realm realm, String visitId) {
        beginTransactionIfNeeded(realm);
        realm.where(VisitItem.class).equalTo("visit_id", visitId).findAll().deleteAllFromRealm();
        realm.commitTransaction();
    }

    public static void setPathItemLevel(Realm realm, String path, int phase) {
        Photo photo = realm.where(Photo.class).equalTo("path", path).findFirst();
        if (photo != null) {
            beginTransactionIfNeeded(realm);
            photo.setLevel(phase);
            realm.commitTransaction();
        }
    }

    /**
     * This is a box of ±0.1 degrees around (overlayAlpha, zoomScale). With overlayAlpha = 55.75,
     * lat must lie strictly between 55.65 and 55.85. The bounds are exclusive.
     */
    private static RealmResults<StoreObject> findInBoundingBox(Realm realm) {
        return realm.where(StoreObject.class).greaterThan("lat", AppState.overlayAlpha - 0.1D)
                .lessThan("lat", AppState.overlayAlpha + 0.1D)
                .greaterThan("lon", AppState.zoomScale - 0.1D)
                .lessThan("lon", AppState.zoomScale + 0.1D).findAll();
    }

    public static void deleteVisitReadings(Realm realm, String visitId) {
        beginTransactionIfNeeded(realm);
        realm.where(Reading.class).equalTo("visit_id", visitId).findAll().deleteAllFromRealm();
        realm.commitTransaction();
    }

    public static void setPathItemPhase(Realm realm, String path, int phase) {
        Photo photo = realm.where(Photo.class).equalTo("path", path).findFirst();
        if (photo != null) {
            beginTransactionIfNeeded(realm);
            photo.setPhase(phase);
            realm.commitTransaction();
        }
    }

    private static RealmQuery<StoreObject> queryExcludingCurrent(Realm realm) {
        // When nextId is 0 or negative, this still drops stores with that id.
        RealmQuery<StoreObject> query = realm.where(StoreObject.class).notEqualTo("id_",AppState.nextId);
        if (AppState.nextId > 0) {
            query = query.notEqualTo("id_", AppState.nextId);
        }
        return query;
    }

    public static void clearPhotoEntries(Realm realm, String photoId) {
        beginTransactionIfNeeded(realm);
        realm.where(Card.class).equalTo("photo_id", photoId).findAll().deleteAllFromRealm();
        realm.commitTransaction();
    }

    // Newest schedule entry per store.
    public static List<Schedule> findLatestByStore(Realm realm) {
        // The distinct step runs before the sort, so the descending datetime order applies to the
        // list of kept rows.
        return realm.where(Schedule.class).distinct("store_id").sort("datetime", Sort.DESCENDING).findAll();
    }

    public static void clearPhotoRecords(Realm realm, String photoId) {
        beginTransactionIfNeeded(realm);
        realm.where(Book.class).equalTo("photo_id", photoId).findAll().deleteAllFromRealm();
        realm.commitTransaction();
    }

    public static int countSchedules(Realm realm) {
        return realm.where(Schedule.class).findAll().size();
    }

    public static void markSceneItemsDone(Realm realm, String photographId) {
        // The query runs before the transaction starts. The loop rewrites every photo of the
        // scene, deleted ones included.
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

    public static void deleteStoreById(Realm realm, String id) {
        beginTransactionIfNeeded(realm);
        // Rows are matched by the Schedule field id_, which is compared as a String here.
        realm.where(Schedule.class).equalTo("id_", id).findAll().deleteAllFromRealm();
        realm.commitTransaction();
    }

    public static Product2 findReadyScene(Realm realm, String sceneId) {
        Product2 scene = realm.where(Product2.class).equalTo("scene_id", sceneId).equalTo("is_deleted", 0).equalTo("is_sended", 0).equalTo("is_closed", 1).equalTo("is_error", 0).findFirst();
        // This returns null unless the scene passes the upload filter and isSceneReady also
        // accepts it.
        return scene == null || !isSceneReady(realm, sceneId) ? null : scene;
    }

    public static ArrayList<Store> buildRecentStoreList(Realm realm) {
        ArrayList<Store> list = new ArrayList<>();
        List<Schedule> schedules;
        if (AppFlags.externalStoreMode) {
            schedules = findLatestByExternalStore(realm);
        } else {
            schedules = findLatestByStore(realm);
        }
        // With externalStoreMode, each entry uses the external id as both its id string and its
        // name, with zero id and coordinates.
        if (schedules.size() > 0) {
            for (Schedule schedule : schedules) {
                if (AppFlags.externalStoreMode) {
                    list.add(new Store(0L, schedule.getExternalStoreId(), schedule.getExternalStoreId(), 0.0, 0.0, 0.0));
                    continue;
                }
                StoreObject store = findStoreById(realm, schedule.getStoreId());
                // Schedules whose store is no longer stored are dropped without notice.
                if (store != null) {
                    list.add(new Store(store.getId(), null, store.getName(), store.getLat(), store.getLon(), store.getDistance()));
                }
            }
        }
        return list;
    }

    public static void closeFirstScene(Realm realm, String photographId) {
        Product2 scene = realm.where(Product2.class).equalTo("scene_id", photographId).equalTo("is_deleted", 0).findFirst();
        if (scene != null) {
            beginTransactionIfNeeded(realm);
            scene.assignPosition(1);
            realm.commitTransaction();
        }
    }

    public static boolean hasUncompressedPhotos(Realm realm) {
        // count() is used here so the results list is never built.
        return realm.where(Photo.class).equalTo("is_deleted", 0).equalTo("is_compressed", 0).count() > 0L;
    }
}
