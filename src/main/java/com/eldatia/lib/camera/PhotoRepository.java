package com.eldatia.lib.camera;

import android.content.Context;
import android.os.Handler;

import com.eldatia.lib.download.AppState;
import com.eldatia.lib.download.PhotoInfo;
import com.eldatia.lib.model2.Photo;
import com.eldatia.lib.model2.RealmQueries;

import io.realm.Realm;
import io.realm.RealmResults;
import io.realm.Sort;

import java.io.File;
import java.util.ArrayList;

/**
 * PhotoRepository - loads and deletes photo records stored in Realm.
 *
 * Usage:
 * <pre>
 * PhotoRepository repo = new PhotoRepository();
 * ArrayList<PhotoInfo> photos = repo.loadPhotos(context, handler, photoPath, visitId);
 * </pre>
 */
class PhotoRepository {

    /**
     * Load photos for a visit from Realm
     *
     * @param context         Android context (for Realm configuration)
     * @param handler         Handler to send messages back to UI (can be null)
     * @param currentPhotoPath Current photo path to mark as selected
     * @param visitId         Visit ID to filter photos
     * @return ArrayList of PhotoInfo objects
     */
    ArrayList<PhotoInfo> loadPhotos(Context context, Handler handler, String currentPhotoPath, String visitId) {
        // Opens its own Realm and closes it in the finally block, so the returned records must not
        // hold live Realm objects; every field is copied out in toRecord while the instance is
        // open.
        Realm realm = RealmQueries.openRealm(RealmQueries.buildRealmConfiguration(context));
        ArrayList<PhotoInfo> result = new ArrayList<>();

        try {
            // Only non-deleted photos of this visit, ordered by scene number and then photo
            // number, so the list groups photos by scene.
            RealmResults<Photo> results = realm.where(Photo.class)
                    .equalTo("is_deleted", 0)
                    .equalTo("visit_id", visitId)
                    .sort(new String[] { "scene_no", "photo_number" },
                          new Sort[] { Sort.ASCENDING, Sort.ASCENDING })
                    .findAll();

            // Message 230 goes out only when at least one photo matches; an empty visit sends
            // nothing and returns an empty list.
            if (results.size() > 0) {
                if (handler != null) {
                    handler.obtainMessage(230).sendToTarget();
                }

                for (Photo photoResponse : results) {
                    String currentPhotoLoop = photoResponse.getPhotoPath();
                    PhotoInfo photoInfo = toRecord(realm, photoResponse, currentPhotoLoop);

                    // At most the photos whose path equals currentPhotoPath are marked selected; a
                    // null path on either side selects nothing.
                    if (currentPhotoPath != null && currentPhotoLoop != null) {
                        if (currentPhotoPath.equals(currentPhotoLoop)) {
                            photoInfo.selected = true;
                        }
                    }
                    result.add(photoInfo);
                }
            }
        } catch (Exception e) {
            // Any query or mapping failure is swallowed and the photos collected so far are
            // returned.
            e.printStackTrace();
        } finally {
            if (realm != null && !realm.isClosed()) {
                realm.close();
            }
        }

        return result;
    }

    /**
     * Convert Photo model to PhotoInfo record
     */
    private PhotoInfo toRecord(Realm realm, Photo photo, String photoPath) {
        int occurrence = photo.getSceneNo();
        int photoNumber = photo.getPhotoNumber();

        PhotoInfo photoInfo = new PhotoInfo();
        photoInfo.visitId = photo.getVisitId();
        photoInfo.photoPath = photoPath;
        photoInfo.sceneNo = occurrence;
        photoInfo.photoNumber = photoNumber;
        photoInfo.type = photo.getType();
        photoInfo.status = photo.getStatus();
        photoInfo.flag = photo.getFlag();
        photoInfo.sceneId = photo.getSceneId();
        photoInfo.storeCode = photo.getStoreCode();
        // Runs one extra Realm query per photo, which is why the open Realm is passed in.
        photoInfo.sceneClosed = RealmQueries.hasClosedScene(realm, photo.getSceneId());
        photoInfo.width = photo.getWidth();
        photoInfo.height = photo.getHeight();
        photoInfo.size = photo.getSize();
        photoInfo.photoKey = photo.getPhotoKey();
        photoInfo.sceneName = photo.getSceneName();
        photoInfo.zoom = photo.getZoom();
        photoInfo.angle = photo.getAngle();
        photoInfo.quality = photo.getQuality();
        photoInfo.thumbPath = photo.getThumbPath();
        photoInfo.fileSize = photo.getFileSize();
        photoInfo.exposure = photo.getExposure();
        photoInfo.timestamp = photo.getTimestamp();
        photoInfo.rotation = photo.getRotation();
        photoInfo.photoIndex = photo.getPhotoIndex();
        photoInfo.stepIndex = photo.getStepIndex();
        photoInfo.latitude = photo.getLatitude();
        photoInfo.longitude = photo.getLongitude();

        // Set canEdit based on photo ownership
        photoInfo.canEdit = AppState.userId == null ||
                (photo.getUserId() != null && AppState.userId.equals(photo.getUserId()));

        return photoInfo;
    }

    /**
     * Delete a photo from database and file system
     *
     * @param realm     Realm instance
     * @param photoInfo PhotoInfo record to delete
     */
    void deletePhoto(Realm realm, PhotoInfo photoInfo) {
        // Delete files
        new File(photoInfo.photoPath).delete();
        // The thumbnail path is derived by name, e.g. a.jpeg gives a-thumb.jpeg; a path without
        // ".jpeg" is unchanged, so the same file is deleted twice.
        new File(photoInfo.photoPath.replace(".jpeg", "-thumb.jpeg")).delete();

        // File deletion results are ignored, so the record is marked deleted even when the files
        // were already gone.
        RealmQueries.markPhotoPathDeleted(realm, photoInfo.photoPath);

        RealmQueries.savePanoramaEntry(realm, photoInfo.visitId, photoInfo.photoKey);
    }

    /**
     * Check if any photo in the list has flag 1
     */
    boolean anyMarked(ArrayList<PhotoInfo> list) {
        // True as soon as one record has flag 1; an empty list gives false.
        for (PhotoInfo ph : list) {
            if (ph.flag == 1) {
                return true;
            }
        }
        return false;
    }
}
