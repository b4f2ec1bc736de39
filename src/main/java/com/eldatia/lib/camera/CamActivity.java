package com.eldatia.lib.camera;

import android.app.Activity;
import android.content.Intent;
import android.gesture.Gesture;
import android.gesture.GestureOverlayView;
import android.hardware.Camera;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.eldatia.lib.MainActivityIR;
import com.eldatia.lib.R;
import com.eldatia.lib.download.AppState;
import com.eldatia.lib.download.ItemInfo;
import com.eldatia.lib.download.NetworkHelper;
import com.eldatia.lib.download.PhotoInfo;
import com.eldatia.lib.model2.Photo;
import com.eldatia.lib.model2.Product2;
import com.eldatia.lib.model2.RealmQueries;
import com.eldatia.lib.openCV.BlurDetector;
import com.eldatia.lib.reportViews.RealogramActivity;
import com.eldatia.lib.service.QualityJobIR;
import com.eldatia.lib.service.SendReciveJobIR;
import com.eldatia.lib.utils.DeviceUtils;
import com.eldatia.lib.utils.ImageUtils;
import com.eldatia.lib.utils.TouchImageView;

import io.realm.Realm;
import io.realm.RealmResults;
import io.realm.Sort;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * The visit camera. Photos of the visit (AppState.deviceName) are taken into the open scene
 * (activeSceneId); closing the scene hands it to the upload job. The gallery strip shows every
 * live photo of the visit, ordered by scene and photo number; a shown photo can be deleted,
 * retaken, or its whole scene deleted. Closing the screen finishes the visit's shooting with
 * RESULT_OK, which MainActivityIR reads for request code 1. Mode 137 (AppState.defaultRequestCode)
 * opens with the camera, 138 with the first photo. A shown photo's Assortment and Realogram
 * buttons open its recognized boxes in RealogramActivity, which pages through photoItems.
 * The panorama button (ivPanorama, tvMode) toggles panorama mode: its shots are kept as frames,
 * and leaving the mode with two or more saves them as one photo of the open scene, the first
 * frame, with a panorama record that PanoramaJobIR stitches over it (169 shows the result, 167
 * says stitching failed).
 */
public class CamActivity extends Activity implements View.OnClickListener,
        GestureOverlayView.OnGesturePerformedListener, CameraEventListener, SensorEventListener {

    /** True from onCreate to onDestroy; workers post to uiHandler/handler only then. */
    public static boolean isActive;
    /** True while the screen is in the foreground. */
    public static boolean isVisible;
    /**
     * One handler under both names. 169: a worker stored a refreshed photo in currentItem, or a
     * stitched one in panoramaResult, which is shown; 167: stitching failed; 148: highlight currentPosition;
     * 150/151: zoomed / back at base zoom; 233: the connection state changed.
     */
    public static Handler uiHandler, handler;
    public static PhotoInfo currentItem, panoramaResult;
    public static List<PhotoInfo> photoItems = new ArrayList<>();
    public static int currentPosition, previousPosition;
    /** The open scene new shots go into, null when none is open. */
    public static String activeSceneId;
    public static int activeSceneNumber;

    private Camera camera;
    private CameraPreview cameraView;
    private Realm realm;
    private GestureOverlayView gov;
    private TouchImageView touchImage;
    private final List<View> galleryViews = new ArrayList<>();
    private boolean galleryMode, capturing, wasPaused, gestureListenerRemoved, panoramaMode;
    /** The frames of the panorama being shot, in the pictures folder where the stitch is written. */
    private ArrayList<ItemInfo> panoramaItems;
    // The EXIF orientation of the next shot and the screen rotation in degrees, from the
    // accelerometer as in the planogram camera: 6 for 0, 8 for 180, 1 for 90 and 3 for 270.
    private int orientation = 6, rotation;

    private final Camera.PictureCallback pictureCallback = new Camera.PictureCallback() {
        @Override
        public void onPictureTaken(final byte[] data, Camera cam) {
            if (camera != null) {
                try {
                    // The preview stops after takePicture, so it is restarted first to keep the
                    // viewfinder live while the file is written.
                    camera.startPreview();
                } catch (Exception e) {
                }
            }
            final File file = createImageFile();
            try {
                FileOutputStream fos = new FileOutputStream(file);
                fos.write(data);
                fos.close();
            } catch (IOException e) {
                // A failed write leaves a partial file, so the file is removed and capturing is
                // cleared to allow the next shot. No 169 message is sent in this case.
                DeviceUtils.deleteFile(file.getAbsolutePath());
                capturing = false;
                return;
            }
            // A failed EXIF write keeps the photo as taken, without the orientation tag.
            try {
                ExifInterface exif = new ExifInterface(file.getAbsolutePath());
                exif.setAttribute(ExifInterface.TAG_ORIENTATION, orientation + "");
                exif.saveAttributes();
            } catch (IOException e) {
            }
            // Panorama frames get no Realm row here. They become a photo only when panorama mode
            // is left with two or more of them.
            if (panoramaMode) {
                ItemInfo frame = new ItemInfo();
                frame.setUrl(file.getAbsolutePath());
                frame.setTitle(file.getName());
                panoramaItems.add(frame);
            } else {
                savePhoto(file.getAbsolutePath());
            }
            capturing = false;
            uiHandler.obtainMessage(169).sendToTarget();
        }
    };

    /**
     * Names the file timestamp-XX-o.jpeg in cacheDir/visitId, or for a panorama frame in the
     * pictures folder, creating the folder.
     */
    private File createImageFile() {
        String timeStamp = new SimpleDateFormat("yyyy-MM-dd-HH-mm-ss").format(new Date());
        File dir = panoramaMode ? getExternalFilesDir(Environment.DIRECTORY_PICTURES)
                : new File(AppState.cacheDir, AppState.deviceName);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        // Timestamps have one-second resolution, so two random characters keep two shots in the
        // same second apart. The "-o.jpeg" ending gives thumbnails named "...-o-thumb.jpeg",
        // because savePhoto and bindCell replace ".jpeg".
        return new File(dir, timeStamp + "-" + DeviceUtils.randomString(2) + "-o.jpeg");
    }

    /**
     * Opens a scene when none is open, stores the photo through the quality check's raw record,
     * numbers it in its scene and queues the compression and quality job.
     */
    private void savePhoto(String path) {
        if (activeSceneId == null) {
            openScene();
        }
        Photo last = realm.where(Photo.class).equalTo("is_deleted", 0)
                .equalTo("scene_id", activeSceneId).sort("photo_number", Sort.DESCENDING).findFirst();
        // The next number is one above the highest live number in the scene, so a deleted photo
        // frees its number only when it was the highest. With live photos 1 and 3, the next is 4.
        int number = last == null ? 1 : last.getPhotoNumber() + 1;
        String photoId = DeviceUtils.generateId();
        BlurDetector.checkImageQuality(this, realm, photoId, AppState.deviceName, activeSceneId,
                path, path.replace(".jpeg", "-thumb.jpeg"), path, "image/jpeg", 0, 0.0, rotation,
                null, 0, false, "", 0, 0, 0, 0f);
        // The row is found by path, so it must be the one checkImageQuality wrote for this file.
        // When none is found, the photo gets no scene or photo number, but the quality job is
        // still queued.
        Photo photo = RealmQueries.findPhotoByPath(realm, path);
        if (photo != null) {
            RealmQueries.beginTransactionIfNeeded(realm);
            photo.setSceneNo(activeSceneNumber);
            photo.setPhotoNumber(number);
            realm.commitTransaction();
        }
        QualityJobIR.enqueue(this);
    }

    /**
     * Enters or leaves panorama mode. Leaving with two or more frames stores the first as the
     * scene's photo and the frames as a panorama record, and has MainActivityIR start the
     * panorama job (145); a single frame is dropped.
     */
    private void togglePanorama() {
        if (!panoramaMode) {
            panoramaMode = true;
            // Each entry starts a fresh list, so frames of an earlier panorama never join the next
            // one.
            panoramaItems = new ArrayList<>();
            findViewById(R.id.tvMode).setBackgroundResource(R.drawable.round_transparent_green);
            return;
        }
        panoramaMode = false;
        findViewById(R.id.tvMode).setBackgroundResource(R.drawable.round_transparent);
        // Zero or one frame makes no panorama, so those frames are deleted.
        if (panoramaItems.size() > 1) {
            String first = panoramaItems.get(0).getUrl();
            // savePhoto runs before the panorama record because it opens a scene when none is
            // open. Only after it is activeSceneId sure to name the scene the record belongs to.
            savePhoto(first);
            RealmQueries.savePanoramaRecord(realm, activeSceneId, DeviceUtils.generateId(), 0,
                    panoramaItems, first, 0, 0);
            MainActivityIR.mainHandler.obtainMessage(145).sendToTarget();
        } else {
            for (ItemInfo frame : panoramaItems) {
                DeviceUtils.deleteFile(frame.getUrl());
            }
        }
        refreshGallery();
    }

    /** A new open scene row of the visit, numbered after its last scene. */
    private void openScene() {
        activeSceneId = DeviceUtils.generateId();
        // The scene number is one above the visit's last scene number as
        // RealmQueries.getLastSceneNo gives it.
        activeSceneNumber = RealmQueries.getLastSceneNo(realm, AppState.deviceName) + 1;
        RealmQueries.beginTransactionIfNeeded(realm);
        Product2 scene = realm.createObject(Product2.class);
        // visit_id, scene_id, scene_no, is_closed and is_deleted through the row's accessors
        scene.a(AppState.deviceName);
        scene.setSceneId(activeSceneId);
        scene.a(activeSceneNumber);
        scene.assignClosed(0);
        scene.c(0);
        realm.commitTransaction();
    }

    /**
     * Closes the open scene, so the upload job sends it. A scene without photos is dropped
     * instead.
     */
    private void closeScene() {
        // With no open scene nothing is written and no sync is queued.
        if (activeSceneId == null) {
            return;
        }
        RealmResults<Product2> scenes = realm.where(Product2.class)
                .equalTo("scene_id", activeSceneId).equalTo("is_deleted", 0).findAll();
        RealmQueries.beginTransactionIfNeeded(realm);
        // A scene with a live photo is closed for upload, and an empty one is marked deleted
        // instead. The sync is queued in both cases.
        if (realm.where(Photo.class).equalTo("is_deleted", 0)
                .equalTo("scene_id", activeSceneId).count() > 0) {
            scenes.setInt("is_closed", 1);
        } else {
            scenes.setInt("is_deleted", 1);
        }
        realm.commitTransaction();
        activeSceneId = null;
        activeSceneNumber = 0;
        SendReciveJobIR.enqueueSync(this);
    }

    /** Marks the photo deleted and removes its files; an emptied scene is deleted too. */
    private void deletePhoto(PhotoInfo item) {
        RealmQueries.beginTransactionIfNeeded(realm);
        realm.where(Photo.class).equalTo("path", item.path).findAll().setInt("is_deleted", 1);
        realm.commitTransaction();
        DeviceUtils.deleteFileWithThumb(item.path);
        // The open scene is kept even when emptied, so new shots can still go into it. closeScene
        // drops it later if it is still without photos.
        if (item.sceneId != null && !item.sceneId.equals(activeSceneId)
                && realm.where(Photo.class).equalTo("is_deleted", 0)
                .equalTo("scene_id", item.sceneId).count() == 0) {
            RealmQueries.beginTransactionIfNeeded(realm);
            realm.where(Product2.class).equalTo("scene_id", item.sceneId).findAll()
                    .setInt("is_deleted", 1);
            realm.commitTransaction();
        }
    }

    private void deleteScene(String sceneId) {
        // Files are removed only for live photos. Every row of the scene, including those already
        // deleted, is then marked deleted.
        for (Photo photo : realm.where(Photo.class).equalTo("is_deleted", 0)
                .equalTo("scene_id", sceneId).findAll()) {
            DeviceUtils.deleteFileWithThumb(photo.getFilePath());
        }
        RealmQueries.beginTransactionIfNeeded(realm);
        realm.where(Photo.class).equalTo("scene_id", sceneId).findAll().setInt("is_deleted", 1);
        realm.where(Product2.class).equalTo("scene_id", sceneId).findAll().setInt("is_deleted", 1);
        realm.commitTransaction();
        // Clearing the open scene makes the next shot open a new one.
        if (sceneId.equals(activeSceneId)) {
            activeSceneId = null;
            activeSceneNumber = 0;
        }
    }

    /** The visit's live photos, by scene and photo number. */
    private void loadPhotos() {
        List<PhotoInfo> items = new ArrayList<>();
        RealmResults<Photo> photos = realm.where(Photo.class).equalTo("is_deleted", 0)
                .equalTo("visit_id", AppState.deviceName)
                .sort(new String[]{"scene_no", "photo_number"}, new Sort[]{Sort.ASCENDING, Sort.ASCENDING})
                .findAll();
        for (Photo photo : photos) {
            PhotoInfo info = RealmQueries.photoToInfo(realm, photo);
            info.filePath = photo.getFilePath();
            info.sceneNo = photo.getSceneNo();
            info.sceneNumber = photo.getSceneNo();
            info.photoNumber = photo.getPhotoNumber();
            info.qualityError = photo.getQualityError();
            info.treated = photo.getTreated();
            info.messageText = photo.getErrorMessage();
            info.scheduleId = photo.getScheduleId();
            items.add(info);
        }
        for (PhotoInfo info : items) {
            for (PhotoInfo other : items) {
                // photoCount counts every listed photo of the same scene, the photo itself
                // included, so all photos of a scene get the same count. Photos without a scene
                // are never counted.
                if (info.sceneId != null && info.sceneId.equals(other.sceneId)) {
                    info.photoCount++;
                }
            }
        }
        photoItems = items;
        // Deleting photos can shrink the list below currentPosition. It is pulled back to the last
        // index, or to 0 when the list is empty.
        if (currentPosition >= items.size()) {
            currentPosition = Math.max(0, items.size() - 1);
        }
    }

    private void refreshGallery() {
        loadPhotos();
        LinearLayout llGallery = (LinearLayout) findViewById(R.id.llGallery);
        llGallery.removeAllViews();
        galleryViews.clear();
        for (int i = 0; i < photoItems.size(); i++) {
            View cell = LayoutInflater.from(this).inflate(R.layout.cell_gallery, llGallery, false);
            bindCell(cell, i);
            llGallery.addView(cell);
            galleryViews.add(cell);
        }
        ((TextView) findViewById(R.id.tvScene)).setText(activeSceneId == null ? ""
                : getString(R.string.scene) + " " + activeSceneNumber);
    }

    /** Thumbnail, scene number, the scene's border, the selection and the quality mark. */
    private void bindCell(View cell, final int position) {
        PhotoInfo item = photoItems.get(position);
        File thumb = new File(item.filePath.replace(".jpeg", "-thumb.jpeg"));
        if (thumb.exists()) {
            ((ImageView) cell.findViewById(R.id.image)).setImageURI(Uri.fromFile(thumb));
        }
        ((TextView) cell.findViewById(R.id.tvSceneThumb)).setText(item.sceneNo + "." + item.photoNumber);
        // first and last draw the bracket around a scene in the strip. A scene of three photos
        // draws a left edge, a middle and a right edge; a scene of one draws both edges. last
        // holds only when the numbers run from 1 to photoCount.
        boolean first = item.photoNumber == 1, last = item.photoNumber == item.photoCount;
        cell.findViewById(R.id.rlSceneBorder).setBackgroundResource(
                item.sceneId != null && item.sceneId.equals(activeSceneId) ? R.drawable.border_top_bottom_active
                        : first && last ? R.drawable.border_top_bottom_left_right
                        : first ? R.drawable.border_top_bottom_left
                        : last ? R.drawable.border_top_bottom_right : R.drawable.border_top_bottom);
        cell.findViewById(R.id.ivSelection).setVisibility(
                galleryMode && position == currentPosition ? View.VISIBLE : View.GONE);
        TextView tvError = (TextView) cell.findViewById(R.id.tvError);
        tvError.setVisibility(item.qualityError == 1 ? View.VISIBLE : View.GONE);
        tvError.setText(R.string.bad_photo_quality);
        // The updating mark shows until the photo is treated (treated == 1).
        cell.findViewById(R.id.imageUpdating).setVisibility(item.treated == 1 ? View.GONE : View.VISIBLE);
        cell.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showPhoto(position);
            }
        });
    }

    /** Gallery view of one photo; the camera is released meanwhile. */
    private void showPhoto(int position) {
        // Positions out of range are ignored, as happens with an empty list.
        if (position < 0 || position >= photoItems.size()) {
            return;
        }
        galleryMode = true;
        // The camera is released while a photo is shown and reopened by showCamera.
        releaseCamera();
        previousPosition = currentPosition;
        currentPosition = position;
        PhotoInfo item = photoItems.get(position);
        findViewById(R.id.camera_preview).setVisibility(View.GONE);
        findViewById(R.id.rlControl).setVisibility(View.GONE);
        RelativeLayout ivPreview = (RelativeLayout) findViewById(R.id.ivPreview);
        ivPreview.setVisibility(View.VISIBLE);
        ivPreview.removeAllViews();
        touchImage = new TouchImageView(this);
        touchImage.setLayoutParams(new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
        ImageUtils.loadImageNoCache(this, item.filePath, touchImage);
        ivPreview.addView(touchImage);
        for (int id : new int[]{R.id.ivDelTop, R.id.ivRetakeTop, R.id.ivAddPhotoTop, R.id.ivDelSceneTop, R.id.rlAddPhoto}) {
            findViewById(id).setVisibility(View.VISIBLE);
        }
        ((TextView) findViewById(R.id.tvScene)).setText(getString(R.string.scene) + " "
                + item.sceneNo + ", " + getString(R.string.photo) + " " + item.photoNumber);
        showMessage(item.qualityError == 1 ? item.messageText : null);
        // Every cell is rebound so the selection mark moves to the new position.
        for (int i = 0; i < galleryViews.size(); i++) {
            bindCell(galleryViews.get(i), i);
        }
    }

    /** Camera view; new shots go into the open scene. */
    private void showCamera() {
        galleryMode = false;
        findViewById(R.id.ivPreview).setVisibility(View.GONE);
        findViewById(R.id.camera_preview).setVisibility(View.VISIBLE);
        findViewById(R.id.rlControl).setVisibility(View.VISIBLE);
        for (int id : new int[]{R.id.ivDelTop, R.id.ivRetakeTop, R.id.ivAddPhotoTop, R.id.ivDelSceneTop, R.id.rlAddPhoto}) {
            findViewById(id).setVisibility(View.GONE);
        }
        showMessage(null);
        if (camera == null) {
            startCamera();
        }
        refreshGallery();
    }

    private void showMessage(String text) {
        ((TextView) findViewById(R.id.tvMsg)).setText(text);
        findViewById(R.id.rlMsg).setVisibility(text == null || text.isEmpty() ? View.GONE : View.VISIBLE);
    }

    private void startCamera() {
        camera = CamPlanogramaActivity.openCameraSafely();
        // Without a camera the screen stays usable for the gallery and shows the no_camera
        // message.
        if (camera == null) {
            showMessage(getString(R.string.no_camera));
            return;
        }
        // A failure here is ignored, so the preview still starts with the camera's default
        // parameters.
        try {
            Camera.Parameters params = camera.getParameters();
            Camera.Size pictureSize = DeviceUtils.getBestPictureSize(params);
            Camera.Size previewSize = DeviceUtils.getBestPreviewSize(params);
            params.setPictureSize(pictureSize.width, pictureSize.height);
            params.setPreviewSize(previewSize.width, previewSize.height);
            // 256 is ImageFormat.JPEG, and the file is written at JPEG quality 85.
            params.setPictureFormat(256);
            params.setJpegQuality(85);
            camera.setParameters(params);
        } catch (Exception e) {
        }
        // The preview is added at index 0, beneath the frame's other children.
        cameraView = new CameraPreview(this, camera);
        ((FrameLayout) findViewById(R.id.camera_preview)).addView(cameraView, 0);
    }

    private void releaseCamera() {
        // capturing is cleared so that a shot pending when the camera goes away does not block
        // shots once it is reopened.
        capturing = false;
        if (camera != null) {
            try {
                camera.release();
            } catch (Exception e) {
            }
            camera = null;
        }
        if (cameraView != null) {
            ((FrameLayout) findViewById(R.id.camera_preview)).removeView(cameraView);
            cameraView = null;
        }
    }

    /** One shot at a time. */
    private void takePicture() {
        // A second press before the callback returns is ignored. capturing is cleared only by the
        // callback or by releaseCamera.
        if (camera == null || capturing) {
            return;
        }
        capturing = true;
        camera.takePicture(null, null, pictureCallback);
    }

    /** CameraPreview focused for a pending shot: the shot is taken now. */
    @Override
    public void onReady() {
        // The flag is cleared before shooting so a later focus event does not take another
        // picture.
        cameraView.setNeedToTakePic(false);
        takePicture();
    }

    /** Ends the shooting: the open scene is closed and the caller gets RESULT_OK. */
    private void finishVisit() {
        closeScene();
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void onBackPressed() {
        // Back from a shown photo returns to the camera. Back from the camera ends the shooting,
        // as ivClose does.
        if (galleryMode) {
            showCamera();
        } else {
            finishVisit();
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // item is null when currentPosition is past the end of the list, for example when the list
        // is empty. The delete, delete-scene, retake and add actions need it.
        PhotoInfo item = currentPosition < photoItems.size() ? photoItems.get(currentPosition) : null;
        if (id == R.id.ivCapture && cameraView != null) {
            // Focuses on the middle of the frame (camera area coordinates), then onReady shoots.
            cameraView.setNeedToTakePic(true);
            // Camera focus areas use coordinates from -1000 to 1000 on each axis, so this
            // rectangle covers 200 of 2000 units: a tenth of the frame's width and height, around
            // its middle.
            cameraView.focusOnArea(new android.graphics.Rect(-100, -100, 100, 100));

        } else if (id == R.id.ivPanorama || id == R.id.tvMode) {
            togglePanorama();
        } else if (id == R.id.ivFixScene) {
            closeScene();
            refreshGallery();
        } else if (id == R.id.ivClose) {
            finishVisit();
        } else if (id == R.id.ivAddPhoto) {
            showCamera();
        } else if (id == R.id.btAssortement || id == R.id.btRealogram) {
            // The shown photo's recognized boxes: the assortment (143) or the realogram against the plan (144).
            RealogramActivity.viewMode = id == R.id.btAssortement ? 143 : 144;
            startActivity(new Intent(this, RealogramActivity.class));
        } else if (item != null && id == R.id.ivDelTop) {
            deletePhoto(item);
            // refreshGallery clamps currentPosition, so the same index now shows the next photo,
            // or the previous one when the last photo was deleted.
            refreshGallery();
            if (photoItems.isEmpty()) {
                showCamera();
            } else {
                showPhoto(currentPosition);
            }
        } else if (item != null && id == R.id.ivDelSceneTop) {
            deleteScene(item.sceneId);
            showCamera();
        } else if (item != null && (id == R.id.ivRetakeTop || id == R.id.ivAddPhotoTop)) {
            // The shown photo's scene becomes the open one again: a retake replaces the photo,
            // an added photo joins the scene.
            closeScene();
            // The scene open until now has just been closed, or dropped if it was empty, before
            // the shown photo's scene takes its place. A retake deletes the photo before the scene
            // is reset.
            if (id == R.id.ivRetakeTop) {
                deletePhoto(item);
            }
            RealmQueries.resetScene(realm, item.sceneId);
            activeSceneId = item.sceneId;
            activeSceneNumber = item.sceneNo;
            showCamera();
        }
    }

    /** The orientation changes only when one axis clearly dominates (the other within ±4 m/s²). */
    @Override
    public void onSensorChanged(SensorEvent event) {
        float x = event.values[0], y = event.values[1];
        // x and y are accelerations in m/s². When both lie outside the ±4 band, as when the phone
        // is held diagonally, the previous orientation is kept. When both lie inside it, as when
        // the phone lies flat, the first branch runs and the sign of y decides.
        if (x < 4 && x > -4) {
            orientation = y > 0 ? 6 : 8;
            rotation = y > 0 ? 0 : 180;
        } else if (y < 4 && y > -4) {
            orientation = x > 0 ? 1 : 3;
            rotation = x > 0 ? 90 : 270;
        }
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }

    @Override
    public void onGesturePerformed(GestureOverlayView overlay, Gesture gesture) {
        if (galleryMode && !photoItems.isEmpty()) {
            float[] points = gesture.getStrokes().get(0).points;
            // Gesture points are x,y pairs, so points[length - 2] is the last x of the first
            // stroke. A stroke that moves right steps back one photo, and one that moves left
            // steps forward.
            int step = points[0] < points[points.length - 2] ? -1 : 1;
            // Adding the size keeps a step back from position 0 from going negative. With 5
            // photos, (0 - 1 + 5) % 5 = 4, the last photo.
            showPhoto((currentPosition + step + photoItems.size()) % photoItems.size());
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cam);
        isActive = true;
        realm = Realm.getInstance(RealmQueries.buildRealmConfiguration(this));
        // These fields are static and outlive an earlier instance, so each new screen starts with
        // no open scene and at the first position.
        activeSceneId = null;
        activeSceneNumber = 0;
        currentPosition = 0;
        previousPosition = 0;

        gov = (GestureOverlayView) findViewById(R.id.gov);
        gov.addOnGesturePerformedListener(this);
        gov.setGestureVisible(false);
        for (int id : new int[]{R.id.ivRetake, R.id.ivUse, R.id.ivCropClear,
                R.id.ivEditTop, R.id.ivUseTop, R.id.rlAddPhoto, R.id.btPlanoCheck, R.id.btCommon}) {
            findViewById(id).setVisibility(View.GONE);
        }
        for (int id : new int[]{R.id.ivCapture, R.id.ivPanorama, R.id.tvMode, R.id.ivFixScene, R.id.ivClose, R.id.ivAddPhoto,
                R.id.ivDelTop, R.id.ivDelSceneTop, R.id.ivRetakeTop, R.id.ivAddPhotoTop, R.id.btAssortement, R.id.btRealogram}) {
            findViewById(id).setOnClickListener(this);
        }

        uiHandler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                if (msg.what == 169) {
                    // panoramaResult is read and cleared before refreshGallery. The stitched photo
                    // is then found in the reloaded list by its path and shown.
                    PhotoInfo stitched = panoramaResult;
                    currentItem = null;
                    panoramaResult = null;
                    refreshGallery();
                    for (int i = 0; stitched != null && i < photoItems.size(); i++) {
                        if (stitched.path.equals(photoItems.get(i).path)) {
                            showPhoto(i);
                        }
                    }
                } else if (msg.what == 167) {
                    refreshGallery();
                    showMessage(getString(R.string.stitching_error));
                } else if (msg.what == 148) {
                    for (int i = 0; i < galleryViews.size(); i++) {
                        bindCell(galleryViews.get(i), i);
                    }
                } else if (msg.what == 150 && !gestureListenerRemoved) {
                    gestureListenerRemoved = true;
                    gov.removeAllOnGesturePerformedListeners();
                } else if (msg.what == 151 && gestureListenerRemoved) {
                    gestureListenerRemoved = false;
                    gov.addOnGesturePerformedListener(CamActivity.this);
                } else if (msg.what == 233) {
                    // The label shows "offline" only while NetworkHelper.online is false.
                    TextView tvFD = (TextView) findViewById(R.id.tvFD);
                    tvFD.setText(R.string.offline);
                    tvFD.setVisibility(NetworkHelper.online ? View.GONE : View.VISIBLE);
                }
            }
        };
        // handler is the same object as uiHandler, so workers can post under either name.
        handler = uiHandler;

        refreshGallery();
        // Mode 138 opens the first photo only when there is one. Otherwise, and in every other
        // mode, the camera is shown.
        if (AppState.defaultRequestCode == 138 && !photoItems.isEmpty()) {
            showPhoto(0);
        } else {
            showCamera();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        isVisible = true;
        SensorManager sensorManager = (SensorManager) getSystemService(SENSOR_SERVICE);
        sensorManager.registerListener(this, sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER),
                SensorManager.SENSOR_DELAY_NORMAL);
        // wasPaused skips the first onResume after onCreate, which has already built the screen.
        if (wasPaused) {
            wasPaused = false;
            if (galleryMode) {
                refreshGallery();
            } else {
                showCamera();
            }
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        isVisible = false;
        ((SensorManager) getSystemService(SENSOR_SERVICE)).unregisterListener(this);
        wasPaused = true;
        // The camera is released on every pause so other apps can open it. onResume reopens it
        // through showCamera when the camera view was showing.
        releaseCamera();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        isActive = false;
        // Nulling the handlers, after isActive goes false, stops workers from posting into a
        // destroyed screen.
        uiHandler = null;
        handler = null;
        releaseCamera();
        if (!realm.isClosed()) {
            realm.close();
        }
    }
}
