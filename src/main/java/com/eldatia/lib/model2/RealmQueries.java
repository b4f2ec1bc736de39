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

// Realm query and update helpers for visits, scenes, photos, products and stores.
public class RealmQueries {
    private static boolean initialized = false;
    private static boolean processing = false;

    public static boolean hasPendingProcessing(Realm realm) {
        return realm.where(Gallery.class).equalTo("is_deleted", Integer.valueOf(0)).equalTo("is_processed", Integer.valueOf(0)).equalTo("in_process", Integer.valueOf(0)).count() > 0L;
    }

    public static boolean hasUnsentScenes(Realm realm, String visitId) {
        return containsUnsent(realm, realm.where(Product2.class).equalTo("is_deleted", Integer.valueOf(0)).equalTo("is_sended", Integer.valueOf(0)).equalTo("is_error", Integer.valueOf(0)).equalTo("visit_id", visitId).findAll());
    }

    /**
     * Answers whether anything in the store still has to go out or come back: sendable photos,
     * panels, pending uploads, catalogs and visits flagged for sending, missing planogram or
     * assortment results, and filled but unsent profiles. Checks stop at the first hit.
     */
    public static boolean hasUnsentData(Realm realm) {
        boolean result = false;
        boolean found;
        try {
            // A photo is sendable only when compressed, untreated, not excluded from sending, and
            // either without a quality error or with the error approved. If this first query
            // throws, the method reports nothing pending.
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

            // Missing planogram results are only looked for when retry index is 1; missing
            // assortment and shelf-share results only when min version is 1.
            if (!found && AppState.retryIndex == 1 && realm.where(Photo.class).equalTo("is_deleted", Integer.valueOf(0)).equalTo("is_treated", Integer.valueOf(1)).equalTo("is_plano_result", Integer.valueOf(0)).findAll().size() > 0) {
                found = true;
            }

            // Only photos with an assortment count below 23 are still waiting for an assortment
            // result here.
            if (!found && AppState.minVersion == 1 && realm.where(Photo.class).equalTo("is_deleted", Integer.valueOf(0)).equalTo("is_treated", Integer.valueOf(1)).lessThan("assortmentCnt", 23).equalTo("is_assortment_result", Integer.valueOf(0)).findAll().size() > 0) {
                found = true;
            }

            if (!found && AppState.minVersion == 1 && realm.where(Schedule.class).equalTo("is_recived_shareshelf", Integer.valueOf(0)).or().equalTo("is_recived_shareshelf_custom", Integer.valueOf(0)).findAll().size() > 0) {
                found = true;
            }

            // Exactly one media query runs for each combination of the two flags except both being
            // 0, in which case no media item is checked.
            if (!found) {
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

                if (mediaItems != null && mediaItems.size() > 0) {
                    result = true;
                } else {
                    result = found;
                }
            } else {
                result = found;
            }
        } catch (Exception e) {
            // A failure in the middle checks keeps whatever the photo query found, skipping the
            // profile and visit checks.
            return found;
        }

        try {
            if (!result) {
                RealmResults profiles = realm.where(UserProfile2.class).equalTo("isSent", Boolean.FALSE).equalTo("isFilled", Boolean.TRUE).findAll();
                if (profiles != null && profiles.size() > 0) {
                    result = true;
                }
            }

            if (!result) {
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

    public static boolean hasUnsentClosedScenes(Realm realm, String visitId) {
        return containsUnsent(realm, realm.where(Product2.class).equalTo("is_deleted", Integer.valueOf(0)).equalTo("is_sended", Integer.valueOf(0)).equalTo("is_closed", Integer.valueOf(1)).equalTo("is_error", Integer.valueOf(0)).equalTo("visit_id", visitId).findAll());
    }

    /**
     * Reopens the scene and clears its display name; a missing or deleted scene is left untouched
     * and no transaction is started.
     */
    public static void resetScene(Realm realm, String sceneId) {
        Product2 scene = (Product2)realm.where(Product2.class).equalTo("scene_id", sceneId).equalTo("is_deleted", Integer.valueOf(0)).findFirst();
        if (scene != null) {
            startTransaction(realm);
            scene.assignClosed(0);
            scene.assignDisplayName("");
            realm.commitTransaction();
        }

    }

    /**
     * True when no cached record is still waiting to be loaded, including when there are none at
     * all.
     */
    public static boolean allLoaded(Realm realm) {
        return realm.where(CachedRecord.class).equalTo("is_loaded", Integer.valueOf(0)).findAll().size() <= 0;
    }

    private static RealmResults<Photo> findUncompressedPhotos(Realm realm) {
        // Refreshes first so photos written by other threads are included in the result.
        realm.refresh();
        return realm.where(Photo.class).equalTo("is_deleted", Integer.valueOf(0)).equalTo("is_compressed", Integer.valueOf(0)).notEqualTo("is_not_send", Integer.valueOf(1)).notEqualTo("cropped", Integer.valueOf(1)).findAll();
    }

    /**
     * Marks every live scene of the visit as unsent so it is sent again.
     */
    public static void resetScenesForVisit(Realm realm, String visitId) {
        RealmResults scenes = realm.where(Product2.class).equalTo("visit_id", visitId).equalTo("is_deleted", Integer.valueOf(0)).findAll();
        startTransaction(realm);
        Iterator iterator = scenes.iterator();

        while(iterator.hasNext()) {
            ((Product2)iterator.next()).assignSended(0);
        }

        realm.commitTransaction();
    }

    public static long getVisitTime(Realm realm, String visitId) {
        Schedule visit = (Schedule)realm.where(Schedule.class).equalTo("id_", visitId).findFirst();
        return visit != null ? visit.readStartTime() : 0L;
    }

    public static void resetCroppedPhotos(Realm realm) {
        RealmResults photos = realm.where(Photo.class).equalTo("is_deleted", Integer.valueOf(0)).equalTo("cropped", Integer.valueOf(1)).findAll();
        startTransaction(realm);
        Iterator iterator = photos.iterator();

        while(iterator.hasNext()) {
            ((Photo)iterator.next()).setCropped(0);
        }

        realm.commitTransaction();
    }

    public static PhotoInfo loadPhotoInfo(Realm realm, String path) {
        Photo photo = (Photo)realm.where(Photo.class).equalTo("path", path).findFirst();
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
            // The closed state is looked up from the scene at read time, not stored on the photo.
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

    public static void resetProcessedItems(Realm realm) {
        RealmResults items = realm.where(Gallery.class).equalTo("is_processed", Integer.valueOf(0)).findAll();
        startTransaction(realm);
        Iterator iterator = items.iterator();

        while(iterator.hasNext()) {
            ((Gallery)iterator.next()).setScore(0);
        }

        realm.commitTransaction();
    }

    /**
     * Legacy photos never carry scene, visit or location data and are always returned as not
     * editable.
     */
    public static PhotoInfo loadLegacyPhotoInfo(Realm realm, String path) {
        LegacyPhoto photo = (LegacyPhoto)realm.where(LegacyPhoto.class).equalTo("path", path).findFirst();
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

    public static void resetTasks(Realm realm) {
        RealmResults tasks = realm.where(Article.class).equalTo("is_processed", Integer.valueOf(0)).findAll();
        startTransaction(realm);
        Iterator iterator = tasks.iterator();

        while(iterator.hasNext()) {
            ((Article)iterator.next()).setRank(0);
        }

        realm.commitTransaction();
    }

    /**
     * Returns the highest inner number among the scene's live photos, or 0 when it has none, so
     * the next photo can take that value plus one.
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

    public static void resetJobs(Realm realm) {
        RealmResults jobs = realm.where(Post.class).equalTo("is_processed", Integer.valueOf(0)).findAll();
        startTransaction(realm);
        Iterator iterator = jobs.iterator();

        while(iterator.hasNext()) {
            ((Post)iterator.next()).setRank3(0);
        }

        realm.commitTransaction();
    }

    /**
     * Returns the highest scene number for the visit's live scenes, or 0 when none exist.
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

    public static void resetSteps(Realm realm) {
        RealmResults steps = realm.where(Clip.class).equalTo("is_processed", Integer.valueOf(0)).findAll();
        startTransaction(realm);
        Iterator iterator = steps.iterator();

        while(iterator.hasNext()) {
            ((Clip)iterator.next()).setRank(0);
        }

        realm.commitTransaction();
    }

    public static Photo findPhotoById(Realm realm, String photoId) {
        return (Photo)realm.where(Photo.class).equalTo("id_", photoId).equalTo("is_deleted", Integer.valueOf(0)).findFirst();
    }

    private static void resetDistances(Realm realm) {
        // The sentinel equals the largest int value stored as a double.
        realm.where(StoreObject.class).findAll().setDouble("distance", 2.147483647E9D);
    }

    /**
     * A selected store id of -1 means no filter, so every scene group is returned.
     */
    public static RealmResults<Session3> getSceneGroups(Realm realm) {
        RealmResults groups = realm.where(Session3.class).findAll();
        RealmResults result = groups;
        if (AppState.selectedStoreId != -1) {
            result = groups.where().equalTo("scene_group_id", Integer.valueOf(AppState.selectedStoreId)).findAll();
        }

        return result;
    }

    public static String getPhotoName(Realm realm, String path) {
        Photo photo = (Photo)realm.where(Photo.class).equalTo("path", path).findFirst();
        return photo != null ? photo.getName() : "";
    }

    public static int getSceneGroupIdByName(Realm realm, String nameId) {
        Session3 group = (Session3)realm.where(Session3.class).equalTo("name_id", nameId).findFirst();
        // The returned value is the group's start hour; 0 means no group carries that name.
        return group != null ? group.getStartHour() : 0;
    }

    public static void migrateProductVisits(Realm realm) {
        RealmResults products = realm.where(Product.class).findAll();
        // With no legacy products there is nothing to copy and no transaction is opened.
        if (products.size() == 0) {
            return;
        }

        // Scenes are looked up once, keyed by the first product's visit, and that set is reused
        // for every product in the loop.
        RealmResults<Product2> scenes = findScenes(AppState.realm, ((Product)products.get(0)).getName3(), AppState.lastCacheMillis);
        startTransaction(realm);
        Iterator iterator = products.iterator();

        while(iterator.hasNext()) {
            Product product = (Product)iterator.next();
            Order order = (Order)realm.where(Order.class).equalTo("visit_id", product.getName3()).equalTo("product_id", product.getColor2()).findFirst();
            if (order != null) {
                int stock = product.getStock();
                order.assignUnits(product.getRating2());
                // Where the stock goes depends on which cache marker is set: with neither set it
                // becomes the order's piece count; with a last-cache time it goes to the first tag
                // whose label matches a scene found for that time; otherwise to the discount whose
                // scene group equals the start marker.
                if (AppState.lastCacheMillis == -1L && AppState.startMillis == -1L) {
                    order.assignPieces(stock);
                } else if (AppState.lastCacheMillis != -1L) {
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

        // All legacy products are removed in the same transaction, so a product whose order is
        // missing is dropped without its stock being copied.
        realm.delete(Product.class);
        realm.commitTransaction();
    }

    public static String getVisitAddress(Realm realm, String visitId) {
        Schedule visit = (Schedule)realm.where(Schedule.class).equalTo("id_", visitId).findFirst();
        if (visit != null) {
            return getAddress(realm, visit.readStartTime());
        }

        return "";
    }

    /**
     * Recomputes each store's distance from the current position; does nothing while the network
     * check flag is on. Any failure is printed and swallowed.
     */
    public static void updateLocationDistances(Realm realm) {
        if (!AppFlags.networkCheckEnabled) {
            try {
                RealmResults<StoreObject> stores = findInBoundingBox(realm);
                startTransaction(realm);
                // Every store is first reset to the sentinel distance so stores outside the
                // bounding box sort after all measured ones.
                resetDistances(realm);
                if (stores.size() > 0) {
                    float[] distanceResult = new float[]{0.0F};

                    for (StoreObject store : stores) {
                        double latitude = store.getLatitude();
                        double longitude = store.getLongitude();
                        double distance = Double.MAX_VALUE;
                        // A zero latitude or longitude is taken as having no position, so the
                        // store keeps the largest possible double as its distance.
                        if (latitude != 0.0D && longitude != 0.0D) {
                            // The distance is measured from the coordinates held in the overlay
                            // alpha and zoom scale fields; the array receives the result in meters
                            // at index 0.
                            Location.distanceBetween(latitude, longitude, AppState.overlayAlpha, AppState.zoomScale, distanceResult);
                            distance = (double)distanceResult[0];
                        }

                        if (store != null) {
                            try {
                                store.setDistance(distance);
                                // The lowercase search name is filled only once, when absent, so
                                // later name changes do not update it.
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

    public static Schedule findCurrentVisit(Realm realm) {
        Schedule visit;
        // A non-empty photo prefix selects the visit by external id; otherwise the session id is
        // matched against the visit id.
        if (AppState.photoPrefix != null && !AppState.photoPrefix.isEmpty()) {
            visit = (Schedule)realm.where(Schedule.class).equalTo("external_id", AppState.photoPrefix).findFirst();
        } else {
            visit = (Schedule)realm.where(Schedule.class).equalTo("id_", AppState.sessionId).findFirst();
        }

        return visit;
    }

    public static Schedule findVisitById(Realm realm, String visitId) {
        return (Schedule)realm.where(Schedule.class).equalTo("id_", visitId).findFirst();
    }

    public static String getExternalVisitCode(Realm realm, String externalId) {
        Schedule visit = (Schedule)realm.where(Schedule.class).equalTo("external_id", externalId).findFirst();
        return visit != null ? visit.readName() : null;
    }

    public static RealmResults<Photo> findExternalSessions(Realm realm, String visitId) {
        return realm.where(Photo.class).equalTo("is_deleted", Integer.valueOf(0)).equalTo("visit_id", visitId).isNotNull("externalSessionId").distinct("externalSessionId").findAll();
    }

    public static RealmResults<Schedule> findVisitsByStore(Realm realm, String externalStoreId) {
        return realm.where(Schedule.class).equalTo("externalStoreId", externalStoreId).sort("datetime", Sort.DESCENDING).findAll();
    }

    public static long countSendablePhotos(Realm realm, String sceneId) {
        RealmQuery query = realm.where(Photo.class).equalTo("is_deleted", Integer.valueOf(0)).equalTo("scene_id", sceneId).equalTo("is_not_send", Integer.valueOf(0)).equalTo("is_compressed", Integer.valueOf(1)).beginGroup().equalTo("is_quality_error", Integer.valueOf(0)).or().equalTo("is_quality_error_approved", Integer.valueOf(1)).endGroup();
        return query.count();
    }

    public static PageInfo getUploadStats(Realm realm, String visitId) {
        PageInfo stats = new PageInfo();

        try {
            Iterator iterator = realm.where(Photo.class).equalTo("visit_id", visitId).equalTo("is_deleted", Integer.valueOf(0)).equalTo("is_not_send", Integer.valueOf(0)).equalTo("is_compressed", Integer.valueOf(1)).findAll().iterator();
            int awaitingResultCount = 0;
            int toSendCount = 0;
            long sizeKb = 0L;

            while (iterator.hasNext()) {
                Photo photo = (Photo)iterator.next();
                // A photo counts toward the upload only while untreated and either free of a
                // quality error or with that error approved; its file size is added in whole
                // kilobytes, so a 1500-byte file adds 1 and a file under 1024 bytes adds 0.
                if (photo.getTreated() == 0 && (photo.getQualityError() == 0 || photo.getQualityError() == 1 && photo.getQualityErrorApproved() == 1)) {
                    toSendCount++;
                    sizeKb += (new File(photo.getPath())).length() / 1024L;
                }

                // A treated photo is still counted as awaiting a result when either the planogram
                // or the assortment result has not arrived, independent of the send count above.
                if (photo.getTreated() == 1 && (photo.getPlanoResult() == 0 || photo.getAssortmentResult() == 0)) {
                    awaitingResultCount++;
                }
            }

            // The page fields carry upload counters: page index holds photos to send, page count
            // holds photos awaiting results, and timestamp holds the total size in kilobytes. On
            // any exception all three keep their defaults.
            stats.setPageIndex(toSendCount);
            stats.setPageCount(awaitingResultCount);
            stats.setTimestamp(sizeKb);
        } catch (Exception e) {
        }

        return stats;
    }

    public static boolean isVisitComplete(Realm realm, String visitId) {
        RealmQuery query = realm.where(Photo.class).equalTo("visit_id", visitId).equalTo("is_deleted", Integer.valueOf(0)).equalTo("is_not_send", Integer.valueOf(0)).equalTo("is_error", Integer.valueOf(0)).beginGroup().equalTo("is_quality_error", Integer.valueOf(0)).or().equalTo("is_quality_error_approved", Integer.valueOf(1)).endGroup().beginGroup().equalTo("is_treated", Integer.valueOf(0)).or().equalTo("is_assortment_result", Integer.valueOf(0)).or().equalTo("is_plano_result", Integer.valueOf(0)).endGroup();
        // The visit counts as complete only when no sendable photo is still untreated or awaiting
        // an assortment or planogram result, and no open scene of the visit is unsent; an unsent
        // scene alone is enough to keep it incomplete.
        return query.count() > 0L ? false : hasUnsentScenes(realm, visitId) ^ true;
    }

    public static boolean hasPendingVisitWork(Realm realm, String visitId) {
        boolean found = false;
        try {
            // Same sendable-photo rule as the global check, limited to one visit; a failure here
            // reports no pending work.
            found = realm.where(Photo.class).equalTo("visit_id", visitId).equalTo("is_deleted", Integer.valueOf(0)).equalTo("is_not_send", Integer.valueOf(0)).equalTo("is_treated", Integer.valueOf(0)).equalTo("is_compressed", Integer.valueOf(1)).beginGroup().equalTo("is_quality_error", Integer.valueOf(0)).or().equalTo("is_quality_error_approved", Integer.valueOf(1)).endGroup().count() > 0L;
        } catch (Exception e) {
            return found;
        }

        try {
            if (!found) {
                // Only closed scenes count for the visit, unlike the completeness check, which
                // counts all unsent scenes.
                found = hasUnsentClosedScenes(realm, visitId);
            }

            if (!found && AppState.retryIndex == 1 && realm.where(Photo.class).equalTo("visit_id", visitId).equalTo("is_deleted", Integer.valueOf(0)).equalTo("is_treated", Integer.valueOf(1)).equalTo("is_plano_result", Integer.valueOf(0)).findAll().size() > 0) {
                found = true;
            }

            if (!found && AppState.minVersion == 1 && realm.where(Photo.class).equalTo("visit_id", visitId).equalTo("is_deleted", Integer.valueOf(0)).equalTo("is_treated", Integer.valueOf(1)).equalTo("is_assortment_result", Integer.valueOf(0)).findAll().size() > 0) {
                found = true;
            }

            if (!found && AppState.minVersion == 1 && realm.where(Schedule.class).equalTo("id_", visitId).beginGroup().equalTo("is_recived_shareshelf", Integer.valueOf(0)).or().equalTo("is_recived_shareshelf_custom", Integer.valueOf(0)).endGroup().findAll().size() > 0) {
                found = true;
            }

            if (!found) {
                // Each later flag combination overrides the earlier choice; with both flags 0 the
                // result stays null and no media item is checked.
                RealmResults planoItems = AppState.retryIndex == 1 && AppState.minVersion == 0
                        ? realm.where(MediaItem.class).equalTo("visit_id", visitId).equalTo("is_recived_plano", Integer.valueOf(0)).findAll() : null;
                // The status filter runs over all media items first and is then narrowed to the
                // visit, so the or-conditions are not mixed with the visit id.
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

}
