/*
 * Runs a camera screen that photographs shelves one shot at a time or as a multi-frame panorama,
 * and shows the current store's saved photos in a horizontal gallery with a full-screen viewer.
 * Each JPEG is written to a folder named after AppState.nextId under AppState.cacheDir and tagged
 * with an EXIF orientation taken from the accelerometer. Background threads then write Realm
 * records or stitch panorama frames. After a background step, UI changes go through the static
 * uiHandler, whose integer message codes reload the gallery, refocus the camera, switch between
 * viewer and capture screen, and refresh the panorama preview. The mode field, the static scene
 * list and selection index, and the retake fields previousScene and replacementCount are state
 * shared by the click handlers, the picture callback and the panorama timer.
 */
package com.eldatia.lib.camera;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.gesture.Gesture;
import android.gesture.GestureOverlayView;
import android.gesture.GestureStroke;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Point;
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
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.eldatia.lib.MainActivityIR;
import com.eldatia.lib.R;
import com.eldatia.lib.download.ApiClient;
import com.eldatia.lib.download.AppState;
import com.eldatia.lib.download.Option;
import com.eldatia.lib.download.PhotoInfo;
import com.eldatia.lib.custom.TouchImage;
import com.eldatia.lib.model2.Bounds;
import com.eldatia.lib.model2.Listing;
import com.eldatia.lib.model2.LegacyPhoto;
import com.eldatia.lib.model2.RealmQueries;
import com.eldatia.lib.openCV.BlurDetector;
import com.eldatia.lib.openCV.Skitching;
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
import java.util.Timer;
import java.util.TimerTask;

/**
 * Registers itself as the listener for sensor events, for gestures on the overlay, for clicks on
 * every toolbar button wired in onCreate, and for CameraEventListener, whose onReady fires a shot.
 */
public class CamPlanogramaActivity extends Activity implements
        SensorEventListener, GestureOverlayView.OnGesturePerformedListener, View.OnClickListener,
        CameraEventListener {
    /**
     * pictureHeight is the chosen camera picture height. previewWidth and previewHeight are the
     * on-screen preview size that drawBorder and updateCropOverlay draw into. previewWidthPx and
     * previewHeightPx are the measured size of the ivPreview area. shotCounter grows by one on
     * every capture button press and numbers new single shots.
     */
    private int pictureHeight, previewWidth, previewHeight, previewWidthPx, previewHeightPx, paddingPx, shotCounter;

    private ExifInterface exif;
    private Camera camera;
    private CameraPreview cameraView;

    /**
     * Static so background threads and other classes can post to it; onCreate replaces it and
     * onDestroy sets it to null.
     */
    public static Handler uiHandler;

    private ImageView retakeButton, useButton;
    private int orientation;
    /**
     * capturing blocks a second shot while one is in flight: it is set before takePicture and
     * cleared when the picture is saved or focus fails. scrollToEnd asks refreshGallery to scroll
     * to the newest cell. wasPaused makes onResume redo setup only after a real pause.
     * gestureListenerRemoved keeps messages 150 and 151 from removing or adding the swipe listener
     * twice.
     */
    private boolean wasPaused, scrollToEnd, gestureListenerRemoved, capturing;
    // 115: single shot mode, 116: panorama mode
    private int mode;
    /**
     * createImageFile sets these on every capture: filePath is the absolute path of the newest
     * JPEG, and fileName and lastFileName hold its bare name. The picture callback reads them
     * right after createImageFile, so the next capture overwrites them.
     */
    private String filePath, lastFileName, fileName, fileNamePrefix;
    /**
     * Repeating timer that fires panorama shots every 500 ms. It exists only while panorama mode
     * runs with AppState.footerHeight 181, and exitScreen and togglePanorama both cancel it.
     */
    private Timer pollTimer;
    private CamPlanogramaActivity self;
    /**
     * Layout params of the camera preview frame, which drawBorder reuses to size the border
     * overlay to the preview. It stays null until startCamera runs, and until then drawBorder does
     * nothing.
     */
    private RelativeLayout.LayoutParams cropLayoutParams;

    /**
     * Index of the gallery cell being viewed. A value of -1 hides the selection ring in
     * bindGalleryCell, and messages 141 and 142 step the index with wraparound.
     */
    public static int selectedPosition;
    /**
     * Gallery rows in display order: planogram shelf placeholders first, then saved photos.
     * loadScenes replaces the whole list, and galleryViews holds one inflated cell per entry at
     * the same index.
     */
    public static ArrayList<PhotoInfo> scenes = new ArrayList<>();
    private ArrayList<View> galleryViews;
    /**
     * True while the scene list is being rebuilt. updateCurrentScene skips its work then, so it
     * never indexes a list that is being swapped.
     */
    private boolean loadingGallery;

    /**
     * Panorama state. panoramaFirstPath is the first frame of a timed panorama and stays null
     * until that frame is taken. panoramaPreviewPath is that frame's small copy, into which later
     * frames are stitched. panoramaLastPath is the last frame kept after comparison and serves as
     * the reference for the next one.
     */
    private String panoramaFirstPath, panoramaPreviewPath, panoramaFirstName, panoramaLastPath;
    /**
     * Most actions reset this to 0. ivDelSceneTop and ivAddPhotoTop do nothing unless it is above
     * 0, and refreshGallery scrolls to the end only while it is 0.
     */
    public static int shotCount;
    public static String currentScenePath = "";


    /**
     * Recreated when panorama mode starts. panoramaNames and panoramaPaths collect frames taken by
     * button presses. panoramaSceneIds and panoramaSmallPaths collect the names and full-size
     * paths of timed frames that passed the comparison. panoramaSmallItems holds their small
     * copies, which the stitching pass reads and the finishing thread deletes.
     */
    public static ArrayList<String> panoramaPaths, panoramaNames, panoramaSmallPaths, panoramaSceneIds;
    public static ArrayList<Option> panoramaItems, panoramaSmallItems;
    /**
     * Index of the cell that showScene marked as selected last, so the next showScene or
     * clearSelection can unmark and redraw it.
     */
    public static int currentPosition;
    /**
     * maxShelfNumber is one more than the largest shelf start found by loadScenes and is passed
     * into the photo records. replacementCount is the scene number of a photo being retaken; the
     * replacement uses it instead of shotCounter, and it is reset to 0 once used.
     */
    private int maxShelfNumber, replacementCount;
    /**
     * photoThread saves one timed panorama frame. stitchThread runs the stitching pass of message
     * 145, and while it is non-null a new 145 starts no second pass.
     */
    private Thread photoThread, stitchThread;
    public static boolean isRunning;
    GestureOverlayView gov;
    /**
     * currentScene is the scene shown in the viewer. previousScene is the scene a retake replaces:
     * ivRetakeTop sets it, and deleteRetakenScene clears it once the new shot is saved.
     */
    private PhotoInfo currentScene, previousScene;
    /**
     * Updated scene that message 169 writes into the gallery through updateCurrentScene, matched
     * by file path.
     */
    public static PhotoInfo pendingScene;
    /**
     * Scene id that ivDelSceneTop uses to find and remove its photos; most navigation clears it to
     * empty.
     */
    private String sceneId;
    private TouchImageView touchImage;
    /**
     * True while the full-screen viewer is shown instead of the camera; swipe gestures act only
     * then.
     */
    private boolean galleryMode;
    /**
     * cropPointCount is the number of crop taps placed so far, 0 to 2. rotation is 0, 90, 180 or
     * 270 as classified from the accelerometer, and -1 before the first reading, so drawBorder
     * draws nothing until then.
     */
    private int cropPointCount, rotation = -1;
    /**
     * The two tapped crop edges on the preview. For each edge, cropScales holds the preview width
     * divided by the tap's x. resetCropState replaces both arrays with fresh ones.
     */
    private Point[] cropPoints;
    private float[] cropScales;
    /**
     * Position of the last accepted crop tap; a new tap at exactly the same spot is ignored.
     */
    private float touchDownX, touchDownY;

    private SensorManager sensorManager = null;
    private Realm realm;
    private File storageDir;
    /**
     * True when the shot came from the capture button and false for timer-driven panorama frames.
     * For timer frames the picture callback saves the file and returns before the scene-recording
     * steps.
     */
    private boolean captureRequested;

    /**
     * Draws a guide over the preview, but only in portrait (rotation 0) and single-shot mode: a
     * black frame plus a black wedge at each side edge. The frame stroke k scales with
     * previewWidth over pictureHeight. Example: with previewWidth 720 and pictureHeight 3000,
     * 3000/55 is about 54.5 and k is round(720/54.5) = 13. The lines are stroked along the bitmap
     * edges, so about half of each stroke falls outside and only the inner half shows.
     */
    private void drawBorder() {
        if (rotation == 0 && mode == 115) {
            if (cropLayoutParams == null) {
                return;
            }
            findViewById(R.id.ivBorder)
                    .setLayoutParams(cropLayoutParams);
            findViewById(R.id.ivBorder).setVisibility(
                    View.VISIBLE);
            ImageView iv = (ImageView) findViewById(R.id.ivBorder);
            // A fresh bitmap the size of the preview is made on each call, so earlier drawings
            // never remain.
            Bitmap bmp = Bitmap.createBitmap(previewWidth, previewHeight,
                    Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bmp);

            double d = previewWidth * 1.0, d1 = pictureHeight * 1.0;
            int k = (int) Math.round(d / (d1 / 55.0));

            // Left wedge: a triangle with its tip at the top at x = k/2 and its base along the
            // bottom, running from k/2 to 8% of the width beyond it. With width 720 and k 13 the
            // base spans x 6 to 63.
            drawPolygon(
                    canvas,
                    Color.BLACK,
                    new Point[]{
                            new Point(k / 2, 0),
                            new Point((int) (0.08d * previewWidth) + k / 2,
                                    previewHeight),
                            new Point(k / 2, previewHeight),
                            new Point(k / 2, 0)});

            // Mirror of the left wedge against the right edge: its base reaches 8% of the width
            // inward from width - k/2.
            drawPolygon(
                    canvas,
                    Color.BLACK,
                    new Point[]{
                            new Point(previewWidth - k / 2, 0),
                            new Point((int) (previewWidth - 0.08d
                                    * previewWidth)
                                    - k / 2, previewHeight),
                            new Point(previewWidth - k / 2, previewHeight),
                            new Point(previewWidth - k / 2, 0)});

            Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
            paint.setColor(Color.BLACK);
            paint.setStrokeWidth(k);
            canvas.drawLine(0, 0, previewWidth, 0, paint);
            canvas.drawLine(previewWidth, 0, previewWidth, previewHeight, paint);
            canvas.drawLine(previewWidth, previewHeight, 0, previewHeight, paint);
            canvas.drawLine(0, previewHeight, 0, 0, paint);
            iv.setImageBitmap(bmp);
        }
    }

    /**
     * Receives the JPEG bytes of each shot. Timed panorama frames are saved on photoThread; every
     * other shot is written on the callback thread. After saving, a user shot in single mode goes
     * to background processing, and a user shot in panorama mode is appended to the frame lists.
     */
    private Camera.PictureCallback pictureCallback = new Camera.PictureCallback() {
        @Override
        public void onPictureTaken(final byte[] data, Camera camera) {

            // Restarts the preview, which the camera stops after taking a picture, so the timer
            // can shoot again and the user sees a live view.
            if (CamPlanogramaActivity.this.camera != null) {
                CamPlanogramaActivity.this.camera.startPreview();
            }
            // Timed panorama: panorama mode with footerHeight 181 while the timer exists. data is
            // final so the thread can still read it after the callback returns.
            if (mode == 116
                    && AppState.footerHeight == 181 && pollTimer != null) {
                photoThread = new Thread(new Runnable() {

                    @Override
                    public void run() {
                        File pictureFile = createImageFile();
                        // The small copy sits next to the full file, with -small before the
                        // extension (a.jpeg and a-small.jpeg). Both get the same bytes, and only
                        // the small one is rotated later.
                        String smallFile = filePath.replace(".jpeg",
                                "-small.jpeg");
                        File smallPictureFile = new File(smallFile);

                        try {
                            FileOutputStream fos = new FileOutputStream(
                                    pictureFile);
                            fos.write(data);
                            fos.close();

                            FileOutputStream fos2 = new FileOutputStream(
                                    smallPictureFile);
                            fos2.write(data);
                            fos2.close();

                        } catch (IOException e) {
                            // A failed write removes both partial files and frees the capture
                            // flag, so the next timer tick can try again.
                            DeviceUtils.deleteFileWithThumb(filePath);
                            DeviceUtils.deleteFileWithThumb(smallFile);
                            capturing = false;
                            photoThread = null;
                            return;
                        }
                        // Writes the current accelerometer orientation into both files as the EXIF
                        // orientation. A failure here is ignored and the frame is kept.
                        try {
                            exif = new ExifInterface(filePath);
                            exif.setAttribute(ExifInterface.TAG_ORIENTATION,
                                    orientation + "");
                            exif.saveAttributes();

                            exif = new ExifInterface(smallFile);
                            exif.setAttribute(ExifInterface.TAG_ORIENTATION,
                                    orientation + "");
                            exif.saveAttributes();
                        } catch (IOException e) {
                        }

                        // The first frame of a run goes to the else branch; every later frame is
                        // compared against the last kept one.
                        if (panoramaFirstPath != null) {

                            // Before any frame has been kept, the first frame is the reference.
                            if (panoramaLastPath == null) {
                                panoramaLastPath = panoramaFirstPath;
                            }

                            // a frame is kept only when the comparison with the last kept frame exceeds 20
                            if (com.eldatia.lib.openCV.ImageUtils.compareImages(
                                    self, panoramaLastPath,
                                    filePath, -1) > 20) {

                                // Kept frame: its full path goes to panoramaItems and
                                // panoramaSmallPaths, its small copy to panoramaSmallItems for
                                // stitching, and its name to panoramaSceneIds. It then becomes the
                                // new reference.
                                Option option = new Option();
                                option.setText(filePath);
                                Option option1 = new Option();
                                option1.setText(smallFile);

                                ImageUtils.rotateImage(smallFile, -1);
                                panoramaItems.add(option);
                                panoramaSmallItems.add(option1);
                                panoramaSceneIds.add(lastFileName);
                                panoramaSmallPaths.add(filePath);
                                panoramaLastPath = filePath;
                            } else {
                                // The frame is too similar to the last kept one, so both copies
                                // are deleted and the lists stay unchanged.
                                DeviceUtils.deleteFileWithThumb(filePath);

                                DeviceUtils.deleteFileWithThumb(smallFile);
                            }
                            // Message 145 starts a stitching pass unless one is already running.
                            // Frames added during a pass are picked up by a later 145.
                            uiHandler
                                    .obtainMessage(145)
                                    .sendToTarget();
                        } else {
                            // First frame: remembered as the panorama's name, full path and
                            // preview base. Its preview copy is rotated and shown through message
                            // 187, and message 184 hides the capture buttons while timed shooting
                            // continues.
                            panoramaFirstName = lastFileName;

                            panoramaFirstPath = filePath;
                            panoramaPreviewPath = smallFile;

                            ImageUtils.rotateImage(panoramaPreviewPath, -1);
                            uiHandler
                                    .obtainMessage(187)
                                    .sendToTarget();
                            uiHandler.obtainMessage(184)
                                    .sendToTarget();

                        }

                        // The flag is cleared only after the lists are updated, so the timer never
                        // starts a new frame while this one is still being compared.
                        capturing = false;

                        if (photoThread != null) {
                            photoThread.interrupt();
                            photoThread = null;
                        }
                        uiHandler
                                .obtainMessage(183)
                                .sendToTarget();
                    }
                });

                photoThread.start();

            } else {
                // Button shots and non-timed modes save on the callback thread. createImageFile
                // sets fileName, so the EXIF path below, cacheDir/nextId/fileName, names the same
                // file.
                File pictureFile = createImageFile();
                try {
                    FileOutputStream fos = new FileOutputStream(pictureFile);
                    fos.write(data);
                    fos.close();
                } catch (IOException e) {
                    // On a failed write the partial file is removed, and for a user shot the
                    // capture button returns so the user can retry.
                    DeviceUtils.deleteFile(pictureFile.getAbsolutePath());
                    capturing = false;
                    if (captureRequested) {
                        showCaptureButton();
                    }
                    return;
                }
                try {
                    exif = new ExifInterface(AppState.cacheDir.toString() + "/" + AppState.nextId
                            + "/" + fileName);
                    exif.setAttribute(ExifInterface.TAG_ORIENTATION,
                            orientation + "");
                    exif.saveAttributes();
                } catch (IOException e) {
                }

            }

            // Timer shots end here; only button presses go on to record a scene.
            if (!captureRequested) {

                return;
            }
            // Single shot: the retake target is deleted first. The new photo is then processed in
            // the background under the retaken scene's number if there is one, otherwise under
            // shotCounter. Example: retaking a scene whose sceneCount is 3 stores the new shot as
            // scene 3 and then zeroes replacementCount.
            if (mode == 115) {
                String sourceId = (previousScene != null) ? previousScene.productId
                        : null;
                deleteRetakenScene(realm);

                final int sceneNumber = (replacementCount > 0) ? replacementCount
                        : shotCounter;
                replacementCount = 0;
                // Copies of the fields the thread needs, taken now because the next capture, or
                // message 155 (which resets the crop arrays), could change the fields before the
                // thread reads them.
                final String fileName = lastFileName;
                final String filePath = CamPlanogramaActivity.this.filePath;
                final int cropPointCount = CamPlanogramaActivity.this.cropPointCount;
                final float[] cropScales = CamPlanogramaActivity.this.cropScales;
                final int orientation = rotation;

                // Message 155 resets the crop overlay and refocuses the preview for the next shot.
                uiHandler.obtainMessage(155)
                        .sendToTarget();

                new Thread(new Runnable() {

                    @Override
                    public void run() {
                        // Opens its own Realm because a Realm instance may only be used on the
                        // thread that opened it; it is closed when processing ends.
                        Realm r = Realm.getInstance(RealmQueries.buildRealmConfiguration(self));
                        BlurDetector.processPlanogramPhoto(self, r,
                                sourceId, AppState.nextId, fileName, filePath, false, 0.0D, sceneNumber,
                                cropPointCount,
                                cropScales, maxShelfNumber, orientation, -1);
                        if (!r.isClosed()) {
                            r.close();
                        }
                    }
                }).start();

                resetZoom();

                capturing = false;
            } else if (mode == 116) {
                // Button shot in panorama mode: the frame joins the lists that togglePanorama
                // saves when the mode is left, and at least two frames are needed for a record.
                panoramaNames.add(lastFileName);
                panoramaPaths.add(filePath);

                CamPlanogramaActivity.this.camera.startPreview();
                showCaptureButton();
                findViewById(R.id.rlMsg).setVisibility(View.GONE);

                capturing = false;

                // With footerHeight 180 and portrait orientation, the right 60% of the last frame,
                // rotated 90 degrees, is shown at the left of the preview so the next frame can be
                // lined up with it. Example: a rotated width of 1000 gives a crop starting at x
                // 400 with width 600.
                if (AppState.footerHeight == 180) {
                    ImageView ivPartOfPanoramaLeft = (ImageView) findViewById(R.id.ivPartOfPanoramaLeft);
                    if (rotation == 0) {
                        File panoramaImage = new File(filePath);

                        if (panoramaImage.exists()) {

                            Bitmap bmp = BitmapFactory.decodeFile(panoramaImage
                                    .getAbsolutePath());
                            Matrix matrix = new Matrix();

                            matrix.postRotate(90);

                            Bitmap rotatedBitmap = Bitmap.createBitmap(bmp, 0,
                                    0, bmp.getWidth(), bmp.getHeight(), matrix,
                                    true);

                            ivPartOfPanoramaLeft
                                    .setImageBitmap(Bitmap.createBitmap(
                                            rotatedBitmap, rotatedBitmap.getWidth()
                                                    - (int) (rotatedBitmap
                                                    .getWidth() * 0.6),
                                            0,
                                            (int) (rotatedBitmap.getWidth() * 0.6),
                                            rotatedBitmap.getHeight()));

                            ivPartOfPanoramaLeft.setVisibility(View.VISIBLE);
                        }
                    } else {
                        // In the other orientations the overlap guide is hidden.
                        hidePanoramaLeft();
                    }
                }

            }

        }
    };

    /**
     * Shows the overlap guide again when the device returns to portrait; its bitmap is kept while
     * it is hidden.
     */
    private void showPanoramaLeft() {
        if (AppState.footerHeight == 180) {
            findViewById(R.id.ivPartOfPanoramaLeft).setVisibility(View.VISIBLE);
        }
    }

    /**
     * Resets the title to the first-shot label unless a retake is pending, in which case the title
     * set by ivRetakeTop stays.
     */
    private void setSceneTitle() {
        if (replacementCount == 0) {
            ((TextView) findViewById(R.id.tvScene)).setText(this
                    .getString(R.string.photoShooting) + " 1");
        }
    }

    /**
     * When columnCount is 0 and the device has autofocus, it shoots at once and relies on the
     * continuous focus set by message 155. Otherwise it autofocuses first and shoots only if focus
     * succeeds. A failed focus shoots nothing and clears capturing so a later shot can start.
     */
    private void takePicture() {
        if (camera != null) {
            if (AppState.columnCount == 0
                    && getPackageManager().hasSystemFeature(
                    PackageManager.FEATURE_CAMERA_AUTOFOCUS)) {
                camera.takePicture(null, null, pictureCallback);
            } else {
                camera.autoFocus(new Camera.AutoFocusCallback() {

                    @Override
                    public void onAutoFocus(boolean success, Camera camera) {
                        if (success) {
                            CamPlanogramaActivity.this.camera.takePicture(null, null, pictureCallback);
                        } else {
                            capturing = false;
                            if (captureRequested) {
                                showCaptureButton();
                            }
                        }
                    }
                });
            }
        }
    }

    /** CameraPreview casts its context to this; a pending shot is taken once focused. */
    @Override
    public void onReady() {
        takePicture();
    }

    /**
     * Marks the selected scene approved in memory and redraws its cell, so the pending overlay
     * disappears without a reload from Realm.
     */
    private void selectCurrent() {
        if (galleryViews != null) {
            if (selectedPosition > -1 && selectedPosition < galleryViews.size()) {
                scenes.get(selectedPosition).approvedFlag = 1;
                bindGalleryCell(galleryViews.get(selectedPosition),
                        selectedPosition);

            }
        }

    }

    /**
     * Swaps pendingScene in for the gallery entry with the same file path and redraws that cell;
     * only the first match is replaced. Any failure, such as pendingScene being null, is swallowed
     * and the gallery stays as it was.
     */
    private void updateCurrentScene() {
        try {
            if (galleryViews != null && !loadingGallery) {
                for (int i = 0; i < scenes.size(); i++) {
                    if (scenes.get(i).filePath != null
                            && scenes.get(i).filePath.equals(pendingScene.filePath)) {
                        if (i > -1 && i < galleryViews.size()) {
                            scenes.set(i, pendingScene);
                            bindGalleryCell(galleryViews.get(i), i);
                        }
                        break;
                    }
                }
            }
        } catch (Exception e) {
        }
    }

    /**
     * Builds a 250 ms rotation around the view center, from the current rotation to toDegrees,
     * taking the short way round. From 270 to 0 the difference is 270, so the offset becomes -360
     * and the target 360, a 90-degree turn forward. From 0 to 270 the target becomes -90.
     */
    private RotateAnimation createRotateAnimation(float toDegrees) {
        float offset = 0;
        if (Math.abs(rotation - toDegrees) > 180) {
            offset = 360;
        }

        if (toDegrees == 0) {
            offset = -offset;
        }

        RotateAnimation rotate = new RotateAnimation(rotation, toDegrees
                - offset, Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f);
        rotate.setDuration(250);
        rotate.setFillAfter(true);
        return rotate;
    }

    /**
     * Switches to the full-screen viewer for the scene at position. It clears crop state and
     * releases the camera, and if panorama mode is on it leaves it through togglePanorama, which
     * saves the frames taken so far. The whole body is in one try, so an out-of-range position or
     * a missing view silently stops the update partway.
     */
    private void showScene(final int position) {

        resetCropState();
        resetCropButton();
        hideAddPhotoButtons();

        scrollToEnd = false;
        shotCount = 0;
        // The add-photo row is offered only for request code 137.
        if (AppState.defaultRequestCode == 137) {
            findViewById(R.id.rlAddPhoto).setVisibility(View.VISIBLE);
        }

        galleryMode = true;
        releaseCamera();
        if (mode == 116) {
            togglePanorama();
        }
        hideBorder();

        try {

            findViewById(R.id.rlControlMain).setVisibility(View.GONE);

            findViewById(R.id.ivCrop).setVisibility(View.GONE);
            findViewById(R.id.ivCropClear).setVisibility(View.GONE);
            findViewById(R.id.ivCropArea).setVisibility(View.GONE);
            findViewById(R.id.camera_preview).setVisibility(View.GONE);
            findViewById(R.id.rlPanorama).setVisibility(View.GONE);
            findViewById(R.id.tvMode).setVisibility(View.GONE);

            findViewById(R.id.ivPreview).setVisibility(View.VISIBLE);

            RelativeLayout ivPreview = (RelativeLayout) findViewById(R.id.ivPreview);
            // Unmarks the previously shown cell only if that index still exists, since the list
            // may have shrunk after a reload.
            if (currentPosition < scenes.size()) {
                scenes.get(currentPosition).selected = false;
            }

            scenes.get(position).selected = true;
            currentScenePath = scenes.get(position).filePath;
            currentScene = scenes.get(position);
            if (currentPosition < scenes.size()) {
                bindGalleryCell(galleryViews.get(currentPosition),
                        currentPosition);
            }

            bindGalleryCell(galleryViews.get(position), position);
            currentPosition = position;
            onSceneChanged();
            findViewById(R.id.tvFD).setVisibility(View.GONE);

            ((TextView) findViewById(R.id.tvScene)).setText(String
                    .valueOf(currentScene.shelfNumber));

            // A null path becomes empty so new File below gets a non-null argument. An empty path
            // never exists, so the viewer then shows no image.
            if (scenes.get(position).filePath == null) {
                scenes.get(position).filePath = "";
            }
            File file = new File(scenes.get(position).filePath);
            if (file.exists()) {

                if (touchImage != null) {
                    touchImage = new TouchImageView(self);
                } else {
                    touchImage = new TouchImageView(self);
                }
                ivPreview.removeAllViews();

                RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(
                        RelativeLayout.LayoutParams.MATCH_PARENT,
                        RelativeLayout.LayoutParams.MATCH_PARENT);

                touchImage.setLayoutParams(lp);

                // Entries of type 1 get a blank image. Pending uploads and local photos go through
                // the cached loader, and the rest through loadImageNoCache.
                if (scenes.get(position).type == 1) {
                    touchImage.setImageBitmap(null);
                } else if (scenes.get(position).uploadPending == 1
                        || scenes.get(position).isLocal == true) {
                    ImageUtils.loadImage(self, (String) scenes.get(position).filePath, touchImage);
                } else {
                    ImageUtils.loadImageNoCache(self, (String) scenes.get(position).filePath, touchImage);
                }

                ivPreview.addView(touchImage);

                hideTopButtons();
                boolean showUse = false;
                String msgText = "";
                // The message collects the server error text for errorType 1 and the reason text
                // of a pending, unapproved photo; only the pending case also offers the use
                // button.
                if (scenes.get(position).errorType == 1) {
                    msgText += scenes.get(position).messageText;
                }
                if (scenes.get(position).pendingFlag == 1
                        && scenes.get(position).approvedFlag == 0) {
                    showUse = true;
                    msgText += scenes.get(position).reasonText + "\n";
                }

                if (msgText.length() > 0) {
                    ((TextView) findViewById(R.id.tvMsg)).setText(msgText);

                    findViewById(R.id.rlMsg).setVisibility(View.VISIBLE);
                } else {
                    findViewById(R.id.rlMsg).setVisibility(View.GONE);
                }

                showUseControls(showUse);

            } else {
                // No file on disk: the viewer is emptied, but the title and delete button still
                // show.
                findViewById(R.id.rlMsg).setVisibility(View.GONE);

                hideTopButtons();
                findViewById(R.id.tvScene).setVisibility(View.VISIBLE);
                findViewById(R.id.ivDelTop).setVisibility(View.VISIBLE);

                if (scenes.get(position).type == 0) {
                    showUseControls(false);
                }
                ivPreview.removeAllViews();
            }
            if (scenes.get(position).isLocal) {
                hideTopButtons();

            }

            // Edit is offered only for server photos with a pending download and no error; local
            // scenes get delete and retake instead.
            if (!scenes.get(position).isLocal) {
                if (scenes.get(position).downloadPending == 1
                        && scenes.get(position).errorType != 1) {
                    findViewById(R.id.ivEditTop).setVisibility(View.VISIBLE);
                } else {
                    findViewById(R.id.ivEditTop).setVisibility(View.GONE);
                }
            } else {
                findViewById(R.id.ivEditTop).setVisibility(View.GONE);
                findViewById(R.id.ivDelTop).setVisibility(View.VISIBLE);
                findViewById(R.id.ivRetakeTop).setVisibility(View.VISIBLE);
            }
        } catch (Exception e) {
        }
    }

    /**
     * Fills the closed path through the given points in color; fewer than two points draws
     * nothing. The first point goes to moveTo and again to the first lineTo, which adds no visible
     * segment.
     */
    private void drawPolygon(Canvas c, int color, Point[] pp) {
        if (pp.length < 2)
            return;

        Paint paint1 = new Paint();
        paint1.setColor(color);
        paint1.setStyle(Paint.Style.FILL);
        Path polyPath = new Path();

        polyPath.moveTo(pp[0].x, pp[0].y);

        for (int i = 0, l = pp.length; i < l; i++) {

            polyPath.lineTo(pp[i].x, pp[i].y);

        }

        polyPath.lineTo(pp[0].x, pp[0].y);
        c.drawPath(polyPath, paint1);

    }

    /**
     * Fills one gallery cell from scenes[position]: the thumbnail from the -thumb.jpeg file next
     * to the photo, the shelf number, a status icon and the selection ring. It also sets the click
     * that opens the scene. Positions past the end of the list are ignored, and any exception
     * leaves the cell partly drawn.
     */
    private void bindGalleryCell(View convertView, final int position) {

        try {
            if (position < scenes.size()) {
                convertView.setFocusable(true);

                LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(100, 100);

                ImageView iconImageView = (ImageView) convertView
                        .findViewById(R.id.image);
                ImageView imageBlockView = (ImageView) convertView
                        .findViewById(R.id.imageBlock);
                ImageView imageBgView = (ImageView) convertView
                        .findViewById(R.id.imageBg);

                ImageView imageUpdatingView = (ImageView) convertView
                        .findViewById(R.id.imageUpdating);
                final TextView tvError = (TextView) convertView
                        .findViewById(R.id.tvError);
                final TextView tvSceneThumb = (TextView) convertView
                        .findViewById(R.id.tvSceneThumb);
                ImageView imageSelection = (ImageView) convertView
                        .findViewById(R.id.ivSelection);
                ImageView imageButton = (ImageView) convertView
                        .findViewById(R.id.ivButton);

                // The thumbnail comes from name-thumb.jpeg, so x.jpeg gives x-thumb.jpeg. The
                // image is cleared first so a rebound cell never keeps another scene's picture,
                // and it stays blank if no thumbnail exists.
                if (scenes.get(position).filePath != null
                        && scenes.get(position).filePath.length() > 0
                        && iconImageView != null
                        && scenes.get(position).type != 1) {
                    try {
                        iconImageView.setImageBitmap(null);

                        File fileThumb = new File(scenes.get(position).filePath
                                .replace(".jpeg", "-thumb.jpeg"));
                        if (fileThumb.exists()) {
                            iconImageView.setImageURI(Uri.fromFile(fileThumb));
                        }
                    } catch (Exception e) {
                    }
                } else {
                    iconImageView.setImageBitmap(null);
                }
                tvSceneThumb.setText(scenes.get(position).shelfNumber + "");
                tvSceneThumb.setTextColor(Color.DKGRAY);

                // Status overlays apply only to server photos. A pending, unapproved photo gets
                // the block overlay; otherwise the flags below choose the icon.
                if (!scenes.get(position).isLocal) {
                    if (scenes.get(position).pendingFlag == 1
                            && scenes.get(position).approvedFlag == 0) {

                        imageBlockView.setVisibility(View.VISIBLE);
                        imageUpdatingView.setVisibility(View.GONE);
                        imageBgView.setVisibility(View.GONE);

                    } else {
                        imageBlockView.setVisibility(View.GONE);
                        imageBgView.setVisibility(View.GONE);
                        imageUpdatingView.setVisibility(View.GONE);
                        tvError.setVisibility(View.GONE);

                        // Unless the photo has an error, an icon is chosen when neither
                        // processFlag nor resultFlag is 1, or when the image or thumbnail is not
                        // yet downloaded. A photo that is processed and fully downloaded shows no
                        // icon.
                        if (scenes.get(position).errorType != 1
                                && ((scenes.get(position).processFlag != 1 && scenes
                                .get(position).resultFlag != 1) || (scenes.get(position).downloadFlag != 1 || scenes
                                .get(position).thumbDownloadFlag != 1))) {
                            if (scenes.get(position).type == 1) {
                                imageBgView.setVisibility(View.VISIBLE);
                                imageUpdatingView.setVisibility(View.VISIBLE);

                                imageUpdatingView
                                        .setImageResource(R.drawable.ic_panorama_horizontal);
                            } else if (scenes.get(position).uploadPending == 0
                                    && scenes.get(position).downloadPending == 0
                                    && ((scenes.get(position).pendingFlag == 1 && scenes
                                    .get(position).approvedFlag == 1) || scenes
                                    .get(position).pendingFlag == 0)) {
                                imageBgView.setVisibility(View.VISIBLE);
                                imageUpdatingView.setVisibility(View.VISIBLE);

                                imageUpdatingView
                                        .setImageResource(R.drawable.ic_alarm);

                            } else if (
                                    (scenes.get(position).uploadPending == 1 && scenes
                                            .get(position).downloadPending == 0)) {
                                imageBgView.setVisibility(View.VISIBLE);
                                imageUpdatingView.setVisibility(View.VISIBLE);

                                imageUpdatingView
                                        .setImageResource(R.drawable.ic_upload);

                                tvError.setVisibility(View.GONE);
                            } else if ((scenes.get(position).downloadPending == 1
                                    && (scenes.get(position).downloadFlag == 0 || scenes
                                    .get(position).thumbDownloadFlag == 0))) {
                                imageBgView.setVisibility(View.VISIBLE);
                                imageUpdatingView.setVisibility(View.VISIBLE);

                                imageUpdatingView
                                        .setImageResource(R.drawable.ic_download);
                                tvError.setVisibility(View.GONE);
                                if (!scenes.get(position).downloadRetry) {
                                    imageUpdatingView
                                            .setImageDrawable(null);
                                } else {
                                    imageUpdatingView
                                            .setImageResource(R.drawable.ic_download);
                                }
                            }
                        } else {
                            if (scenes.get(position).errorType == 1) {
                                imageBgView.setVisibility(View.VISIBLE);
                                imageUpdatingView.setVisibility(View.VISIBLE);

                                imageUpdatingView
                                        .setImageResource(R.drawable.ic_error);
                            }
                        }
                    }
                }

                // The ring shows only for the selected scene and only while selectedPosition is
                // not -1.
                if (scenes.get(position).selected && selectedPosition > -1) {

                    imageSelection.setVisibility(View.VISIBLE);

                } else {

                    imageSelection.setVisibility(View.GONE);
                }

                // Tapping the cell selects it, redraws all cells, and posts 133 so showScene opens
                // it after the click returns.
                imageButton.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        selectedPosition = position;
                        shotCount = 0;
                        sceneId = "";
                        refreshAllCells();

                        uiHandler.obtainMessage(133)
                                .sendToTarget();
                    }
                });

            }
        } catch (Exception e) {
        }
    }

    /**
     * Builds a new scene list from the given Realm and replaces scenes with it in one assignment.
     * Shelf placeholders from the store's first non-deleted Listing come first, ordered by
     * shelving_number, and saved photos follow in the same order. It runs on the UI Realm from
     * refreshGallery and on background Realms from messages 167 and 170.
     */
    private void loadScenes(Realm rr) {
        ArrayList<PhotoInfo> thumbs = new ArrayList<>();
        maxShelfNumber = 0;
        Listing listing = rr.where(Listing.class)
                .equalTo("is_deleted", 0)
                .equalTo("store_id", AppState.nextId).findFirst();

        if (listing != null) {
            // Each bound's start serves as the shelf number, the product id text and part of the
            // planogram path; maxShelfNumber tracks the largest start.
            RealmResults<Bounds> boundsRealmResults = rr.where(Bounds.class).equalTo("is_deleted", 0).equalTo("planogram_id", listing.getRank()).sort("shelving_number").findAll();
            for (Bounds bounds : boundsRealmResults) {
                int start = bounds.getStart();
                String path = ImageUtils.getPlanogramPath(String.valueOf(AppState.nextId), String.valueOf(start));
                PhotoInfo psi = new PhotoInfo();
                psi.productId = String.valueOf(start);
                psi.shelfNumber = start;
                psi.filePath = path;

                thumbs.add(psi);
                if (start > maxShelfNumber) {
                    maxShelfNumber = start;
                }
            }
        }
        // One past the largest shelf: starts 1, 2 and 5 give 6, and a missing listing or no bounds
        // gives 1.
        maxShelfNumber = maxShelfNumber + 1;

        RealmResults<LegacyPhoto> photos = rr.where(LegacyPhoto.class)
                .equalTo("is_deleted", 0)
                .equalTo("store_id", AppState.nextId).sort("shelving_number", Sort.ASCENDING).findAll();

        for (LegacyPhoto is : photos) {
            String value1 = is.getFilePath();
            int value2 = is.getPendingFlag();
            int value3 = is.getApprovedFlag();
            PhotoInfo psi = new PhotoInfo();
            psi.productId = is.getProductId();
            psi.filePath = value1;
            psi.pendingFlag = value2;
            psi.approvedFlag = value3;
            psi.downloadPending = is.getDownloadPending();
            psi.uploadPending = is.getUploadPending();
            psi.type = is.getType();
            psi.sceneCount = is.getSceneCount();
            psi.photoNumber = is.getPhotoNumber();
            psi.extraFlag = is.getExtraFlag();
            psi.visitId = is.getVisitId();
            psi.errorType = is.getErrorType();
            psi.messageText = is.getMessageText();
            psi.reasonText = is.getReasonText();
            psi.storeId = is.getStoreId();
            psi.shelfNumber = is.getShelfNumber();
            psi.isLocal = false;

            // The photo viewed before the reload stays marked as selected, matched by path.
            if (currentScenePath != null && value1 != null
                    && currentScenePath.equals(value1)) {
                psi.selected = true;
            }

            thumbs.add(psi);
        }
        scenes = thumbs;

    }

    /**
     * Request code 137 shows delete and retake, plus use for a pending, unapproved photo. Any
     * other request code hides the top buttons and keeps only the title.
     */
    private void showUseControls(boolean showUse) {
        if (AppState.defaultRequestCode == 137) {
            findViewById(R.id.ivDelTop).setVisibility(View.VISIBLE);
            findViewById(R.id.ivRetakeTop).setVisibility(View.VISIBLE);
            findViewById(R.id.tvScene).setVisibility(View.VISIBLE);
            if (showUse) {
                findViewById(R.id.ivUseTop).setVisibility(View.VISIBLE);
            }
        } else {
            hideTopButtons();
            findViewById(R.id.tvScene).setVisibility(View.VISIBLE);
        }

    }

    /**
     * Rebuilds the gallery cells only when galleryViews is null, which messages 167 and 170
     * arrange after reloading the list in the background; with reGenerate it first renumbers and
     * reloads on the UI Realm. Without saveScrollPosition it selects and opens the first scene. If
     * the list is empty, it finishes the screen for request code 138 or opens the camera for 137.
     */
    private void refreshGallery(boolean saveScrollPosition, boolean reGenerate) {
        loadingGallery = true;

        if (galleryViews == null) {
            if (reGenerate) {
                RealmQueries.renumberPhotos(realm, AppState.deviceName);
                loadScenes(realm);
            }

        }
        if (galleryViews == null) {
            galleryViews = new ArrayList<View>();

            LinearLayout llGallery = (LinearLayout) findViewById(R.id.llGallery);

            // Saves and restores the horizontal scroll so the rebuild does not jump back to the
            // start.
            int x = llGallery.getScrollX();
            llGallery.removeAllViews();

            for (int i = 0; i < scenes.size(); i++) {

                View item = LayoutInflater.from(self).inflate(
                        R.layout.cell_gallery, null, false);
                bindGalleryCell(item, i);

                // Each scene keeps its cell so requestFocusOn can scroll to it.
                scenes.get(i).cellView = item;
                llGallery.addView(item);
                if (galleryViews != null) {
                    galleryViews.add(item);
                }

            }

            llGallery.setScrollX(x);

            // On the capture screen, with no scene shots yet, scrolls to the newest cell; the 50
            // ms delay lets the new cells be laid out first.
            if (scrollToEnd && shotCount == 0) {
                findViewById(R.id.svGallery).postDelayed(new Runnable() {

                    @Override
                    public void run() {
                        ((HorizontalScrollView) findViewById(R.id.svGallery))
                                .fullScroll(HorizontalScrollView.FOCUS_RIGHT);

                    }
                }, 50);

            }
        }

        if (!saveScrollPosition) {
            selectedPosition = 0;
            if (AppState.defaultRequestCode == 138) {

                if (scenes.size() > 0) {
                    showScene(selectedPosition);
                } else {
                    finish();
                }
            } else if (AppState.defaultRequestCode == 137) {

                if (scenes.size() > 0) {

                    showScene(selectedPosition);
                } else {
                    showCaptureScreen();
                }
            }

        }
        loadingGallery = false;
    }

    private boolean isSdCardMounted() {
        return Environment.MEDIA_MOUNTED.equals(Environment
                .getExternalStorageState());
    }

    private boolean hasCamera(Context context) {
        return context.getPackageManager().hasSystemFeature(
                PackageManager.FEATURE_CAMERA);
    }

    /**
     * Unmarks the scene shown last and redraws its cell; used when the camera replaces the viewer.
     */
    private void clearSelection() {
        if (scenes != null) {
            if (galleryViews != null) {
                if (currentPosition < scenes.size()) {
                    scenes.get(currentPosition).selected = false;
                    bindGalleryCell(galleryViews.get(currentPosition),
                            currentPosition);

                }
            }
        }

    }

    /**
     * Brings the cell into view by having its parent request focus for it, so swiping keeps the
     * gallery strip on the shown scene.
     */
    private void requestFocusOn(int scrollViewPosition) {
        if (scenes.get(scrollViewPosition).cellView != null) {
            scenes.get(scrollViewPosition).cellView
                    .getParent()
                    .requestChildFocus(scenes.get(scrollViewPosition).cellView,
                            scenes.get(scrollViewPosition).cellView);
        }

    }

    /**
     * Opens the camera, sets the picture and preview sizes chosen by DeviceUtils, saves the
     * current flash mode in AppState.statusOn and applies the mode in AppState.serverTime. It then
     * adds a CameraPreview sized to the picture's aspect at the measured preview height. It needs
     * previewHeightPx, so initScreen starts it only after the first layout pass. Without a camera
     * the activity finishes.
     */
    private void startCamera() {
        camera = openCameraSafely();
        if (camera != null) {

            Camera.Parameters params = camera.getParameters();

            Camera.Size maxSize = DeviceUtils.getBestPictureSize(params);
            Camera.Size bestPrevSize = DeviceUtils.getBestPreviewSize(params);

            params.setPictureSize(maxSize.width, maxSize.height);
            params.setPreviewSize(bestPrevSize.width, bestPrevSize.height);
            int pictureWidth = maxSize.width;
            pictureHeight = maxSize.height;

            params.setPictureFormat(256);
            params.setJpegQuality(85);

            camera.setParameters(params);

            // A failure while changing the flash mode is ignored, and the preview setup continues.
            try {
                Camera.Parameters l_params = camera.getParameters();
                String curFlash = l_params.getFlashMode();
                AppState.statusOn = curFlash;
                l_params.setFlashMode(AppState.serverTime);
                camera.setParameters(l_params);
            } catch (Exception e) {

            }

            cameraView = new CameraPreview(this, camera);

            FrameLayout preview = (FrameLayout) findViewById(R.id.camera_preview);

            // The preview width keeps the picture's aspect at full height: a height of 1600 with a
            // 4000x3000 picture gives 1600 / 1.333 = 1200.
            int width = (int) ((double) previewHeightPx / ((double) maxSize.width / (double) maxSize.height));
            RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(
                    width, previewHeightPx);
            lp.addRule(RelativeLayout.CENTER_HORIZONTAL);

            preview.setLayoutParams(lp);
            preview.addView(cameraView, 0);

            // The same params later size the border overlay, and previewWidth and previewHeight
            // size the overlay bitmaps.
            cropLayoutParams = lp;
            previewWidth = width;
            previewHeight = previewHeightPx;

            // With sortOrder 1, the crop overlay is sized to the preview and taps on it set the
            // crop edges.
            if (AppState.sortOrder == 1) {
                ImageView imageCrop = (TouchImage) findViewById(R.id.ivCropArea);
                ViewGroup.LayoutParams params1 = imageCrop
                        .getLayoutParams();
                params1.width = width;
                params1.height = previewHeightPx;
                imageCrop.setLayoutParams(params1);

                imageCrop.setOnTouchListener(new View.OnTouchListener() {

                    @Override
                    public boolean onTouch(View v, MotionEvent ev) {

                        // Acts only when the view consumed the event, and only on finger down. It
                        // returns true in every case, so the overlay keeps receiving the touch
                        // stream.
                        if (v.onTouchEvent(ev)) {

                            if (ev.getAction() == MotionEvent.ACTION_DOWN) {

                                if (touchDownX != ev.getX()
                                        || touchDownY != ev.getY()) {

                                    int width = findViewById(R.id.ivCropArea)
                                            .getLayoutParams().width;
                                    // A third tap clears the crop: after two points the count
                                    // returns to 0 and the overlay is wiped.
                                    if (cropPointCount > 1) {
                                        cropPointCount = 0;

                                        ((TouchImage) findViewById(R.id.ivCropArea))
                                                .setImageBitmap(null);

                                    } else {
                                        cropPoints[cropPointCount] = new Point(
                                                (int) ev.getX(), (int) ev
                                                .getY());

                                        // The scale is the overlay width over the tap's x: with
                                        // width 1200, a tap at x 300 gives 4.0.
                                        cropScales[cropPointCount] = (float) ((float) width / ev
                                                .getX());
                                        cropPointCount++;

                                        touchDownX = ev.getX();
                                        touchDownY = ev.getY();

                                        // After the first tap the other edge is set to the far
                                        // side, so one tap already crops. A tap left of center
                                        // keeps the tap to the right edge (scale 1); a tap right
                                        // of center keeps x 1 to the tap (scale = width). A second
                                        // tap replaces that edge: taps at 300 then 900 on width
                                        // 1200 keep 300 to 900, with scales 4.0 and 1.33.
                                        if (cropPointCount == 1) {
                                            if (ev.getX() < width / 2) {
                                                cropPoints[1] = new Point(
                                                        width, (int) ev
                                                        .getY());
                                                cropScales[1] = 1f;
                                            } else {
                                                cropPoints[1] = new Point(1,
                                                        (int) ev.getY());
                                                cropScales[1] = width;
                                            }

                                        }

                                        updateCropOverlay();

                                    }
                                }

                            }
                        }
                        return true;
                    }
                });
            }

        } else {
            finish();
        }
    }

    /**
     * Creates the folder cacheDir/nextId if needed and returns a file there named with the
     * timestamp to the second, two random characters and -o.jpeg. Two shots in the same second get
     * different names unless the random characters repeat. It also sets filePath, fileName and
     * lastFileName, which the picture callback reads right after the call.
     */
    private File createImageFile() {
        // Create an image file name
        String timeStamp = new SimpleDateFormat("yyyy-MM-dd-HH-mm-ss")
                .format(new Date());

        fileName = timeStamp + "-" + DeviceUtils.randomString(2)
                + "-o"
                + ".jpeg";
        File dirFile = new File(AppState.cacheDir.toString() + "/" + AppState.nextId);
        if (!dirFile.exists()) {
            dirFile.mkdirs();
        }
        final File storageDir = new File(
                AppState.cacheDir.toString() + "/" + AppState.nextId);
        File image = new File(storageDir, fileName);
        filePath = image.getAbsolutePath();

        lastFileName = image.getName();
        return image;
    }

    /**
     * Removes the photo being retaken: deletes its file and thumbnail and marks its path deleted
     * in the given Realm. previousScene is cleared even when deletion fails, so this runs at most
     * once per retake; selectedPosition goes back to 0.
     */
    private void deleteRetakenScene(Realm rr) {
        if (previousScene != null) {
            try {

                selectedPosition = 0;

                new File(previousScene.filePath).delete();

                new File(previousScene.filePath.replace(".jpeg", "-thumb.jpeg"))
                        .delete();
                RealmQueries.markPathDeleted(rr, previousScene.filePath);

            } catch (Exception e) {
            }

            previousScene = null;
        }
    }

    /**
     * Shades the preview outside the two crop edges, whichever order they were tapped in, with
     * semi-transparent black. With edges at 900 and 300 on width 1200, the ranges 0 to 300 and 900
     * to 1200 are shaded.
     */
    private void updateCropOverlay() {
        int left, right;
        if (cropPoints[0].x < cropPoints[1].x) {
            left = cropPoints[0].x;
            right = cropPoints[1].x;
        } else {
            left = cropPoints[1].x;
            right = cropPoints[0].x;
        }

        Bitmap bmp = Bitmap.createBitmap(previewWidth,
                previewHeight,
                Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bmp);
        drawPolygon(canvas, Color.parseColor("#aa000000"), new Point[]{
                new Point(0, 0), new Point(left, 0),
                new Point(left, previewHeight), new Point(0,
                previewHeight),
                new Point(0, 0)});
        drawPolygon(canvas, Color.parseColor("#aa000000"), new Point[]{
                new Point(right, 0),
                new Point(previewWidth, 0),
                new Point(previewWidth, previewHeight),
                new Point(right,
                        previewHeight),
                new Point(right, 0)});
        ((TouchImage) findViewById(R.id.ivCropArea)).setImageBitmap(bmp);
    }

    /**
     * Camera.open() returns the first back-facing camera, or null when there is none; the second
     * try opens camera id 0, which covers devices with only a front camera. Exceptions are
     * swallowed, and null comes back when both tries fail.
     */
    public static Camera openCameraSafely() {
        Camera c = null;
        try {
            c = Camera.open(); // attempt to get a Camera instance
        } catch (Exception e) {
            // Camera is not available (in use or does not exist)
        }

        if (c == null) {
            try {
                c = Camera.open(0);
            } catch (Exception e) {
                // Camera is not available (in use or does not exist)
            }
        }

        return c; // returns null if camera is unavailable
    }

    /**
     * Returns the capture controls to the ready state: capture row visible, waiting row and result
     * controls hidden, fix-scene enabled.
     */
    private void showCaptureButton() {
        findViewById(R.id.ivFixScene).setEnabled(true);
        findViewById(R.id.rlCaptureWait).setVisibility(View.GONE);
        findViewById(R.id.rlCapture).setVisibility(View.VISIBLE);
        findViewById(R.id.rlControl).setVisibility(View.GONE);
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {

    }

    /**
     * Hides delete, use and retake but keeps the scene title visible.
     */
    private void hideTopButtons() {
        findViewById(R.id.ivDelTop).setVisibility(View.GONE);
        findViewById(R.id.ivUseTop).setVisibility(View.GONE);
        findViewById(R.id.ivRetakeTop).setVisibility(View.GONE);
        findViewById(R.id.tvScene).setVisibility(View.VISIBLE);

    }

    private void hideAddPhotoButtons() {
        findViewById(R.id.ivAddPhotoTop).setVisibility(View.GONE);
        findViewById(R.id.ivDelSceneTop).setVisibility(View.GONE);
    }

    /**
     * Hides every crop control and puts the crop button back to its inactive icon and background.
     */
    private void resetCropButton() {
        findViewById(R.id.ivCrop).setVisibility(View.GONE);
        findViewById(R.id.ivCropClear).setVisibility(View.GONE);
        findViewById(R.id.ivCropArea).setVisibility(View.GONE);
        ((ImageView) findViewById(R.id.ivCrop))
                .setImageResource(R.drawable.ic_crop_black_24dp);
        findViewById(R.id.ivCrop).setBackgroundResource(
                R.drawable.button_flat_empty);
    }

    private void hideBorder() {
        findViewById(R.id.ivBorder).setVisibility(View.GONE);
    }

    private void onSceneChanged() {

    }

    private void hidePanoramaLeft() {
        ((ImageView) findViewById(R.id.ivPartOfPanoramaLeft))
                .setVisibility(View.GONE);
    }

    /**
     * Starts a background store-data load on its own Realm and warns when there is no camera or
     * external storage is not mounted. It then waits for the first layout of ivPreview to measure
     * it. Only after that measurement, and only for request code 137, is the camera started,
     * because startCamera sizes the preview from that height. The layout listener removes itself,
     * so this runs once, and it also registers the sensors.
     */
    private void initScreen() {

        new Thread(new Runnable() {

            @Override
            public void run() {
                Realm r = RealmQueries.openRealm(RealmQueries.buildRealmConfiguration(self));
                ApiClient api = new ApiClient(self);
                api.loadStoreData(r, AppState.login, AppState.password, "" + AppState.nextId);
                r.close();
            }
        }).start();

        storageDir = AppState.cacheDir;
        fileNamePrefix = "" + AppState.nextId;

        if (!hasCamera(this)) {
            DeviceUtils.showMessageDialog(getString(R.string.no_camera), this);
        } else if (!isSdCardMounted()) {
            DeviceUtils
                    .showMessageDialog(getString(R.string.no_sd), this);
        }

        ((RelativeLayout) findViewById(R.id.ivPreview)).getViewTreeObserver()
                .addOnGlobalLayoutListener(
                        new ViewTreeObserver.OnGlobalLayoutListener() {
                            @Override
                            public void onGlobalLayout() {
                                ((RelativeLayout) findViewById(R.id.ivPreview))
                                        .getViewTreeObserver()
                                        .removeGlobalOnLayoutListener(this);
                                previewHeightPx = findViewById(R.id.ivPreview)
                                        .getMeasuredHeight();

                                previewWidthPx = findViewById(R.id.ivPreview)
                                        .getMeasuredWidth();
                                if (AppState.defaultRequestCode == 137) {
                                    startCamera();
                                }
                                // Message 104 shows the progress indicator.
                                uiHandler
                                        .obtainMessage(104)
                                        .sendToTarget();

                                registerSensors();

                            }
                        });
        // Starting state: the capture row and camera preview stay hidden until showCaptureScreen
        // or showScene picks a screen.
        hideTopButtons();
        showCaptureButton();
        hideAddPhotoButtons();
        onSceneChanged();
        findViewById(R.id.rlCapture).setVisibility(View.GONE);

        findViewById(R.id.camera_preview).setVisibility(View.GONE);

        findViewById(R.id.tvMode).setVisibility(View.GONE);
    }

    private static boolean canUse() {
        return true;
    }

    /**
     * Back goes through exitScreen so the panorama timer is cancelled too.
     */
    @Override
    public void onBackPressed() {
        exitScreen();
    }

    /**
     * Cancels the panorama timer before finishing, so no timer task calls takePicture while the
     * activity shuts down.
     */
    private void exitScreen() {

        if (pollTimer != null) {
            pollTimer.cancel();
            pollTimer = null;
        }
        finish();
    }

    /**
     * Switches between single-shot and panorama mode. Entering panorama resets the frame lists
     * and, for footerHeight 181, starts a 500 ms timer that shoots frames after the first button
     * shot. Leaving panorama saves what was shot. With two or more button frames it writes a shelf
     * record and a photo record. After a timed run, a thread stores the first frame's record and a
     * task record of the kept frames, then deletes the small copies. Both directions reset crop
     * state; leaving also resets zoom and redraws the border.
     */
    private void togglePanorama() {
        if (pollTimer != null) {
            pollTimer.cancel();
            pollTimer = null;
        }
        ImageView ivBtnPanorama = (ImageView) findViewById(R.id.ivPanorama);

        ImageView ivPartOfPanoramaLeft = (ImageView) findViewById(R.id.ivPartOfPanoramaLeft);

        ImageView btnMode = (ImageView) findViewById(R.id.tvMode);

        resetCropState();

        if (mode == 115) {
            mode = 116;
            panoramaItems = new ArrayList<Option>();
            panoramaSmallItems = new ArrayList<Option>();
            panoramaFirstPath = null;
            panoramaPreviewPath = null;
            panoramaFirstName = null;
            resetCropButton();
            hideBorder();
            // footerHeight 180 shows the overlap guide at 60% of the preview width: a preview 1200
            // wide gives a guide 720 wide.
            if (AppState.footerHeight == 180) {
                ivPartOfPanoramaLeft.setVisibility(View.VISIBLE);
                ivPartOfPanoramaLeft.setImageBitmap(null);
                ViewGroup.LayoutParams lp = ivPartOfPanoramaLeft.getLayoutParams();

                lp.width = (((FrameLayout) findViewById(R.id.camera_preview)))
                        .getLayoutParams().width;
                lp.width = (int) (lp.width * 0.6);

            }

            btnMode.setBackgroundResource(R.drawable.round_transparent_green);

            panoramaPaths = new ArrayList<String>();
            panoramaNames = new ArrayList<String>();
            panoramaSmallPaths = new ArrayList<String>();

            panoramaSceneIds = new ArrayList<String>();
            if (AppState.footerHeight == 181) {
                findViewById(R.id.ivPanoramaPreview)
                        .setVisibility(View.VISIBLE);
                ((ImageView) findViewById(R.id.ivPanoramaPreview))
                        .setImageBitmap(null);
                findViewById(R.id.tvTowSlow).setVisibility(View.GONE);
                // Runs on the Timer's thread every 500 ms, first after 500 ms. It shoots only once
                // the first frame exists and no frame is in flight, with captureRequested false so
                // the callback only saves the frame.
                TimerTask task = new TimerTask() {

                    @Override
                    public void run() {
                        if (AppState.footerHeight == 181
                                && mode == 116
                                && panoramaFirstPath != null && !capturing) {
                            try {

                                if (camera != null) {
                                    capturing = true;
                                    uiHandler
                                            .obtainMessage(182)
                                            .sendToTarget();
                                    captureRequested = false;
                                    takePicture();
                                }
                            } catch (Exception e) {
                                capturing = false;

                            }
                        }
                    }
                };

                pollTimer = new Timer();
                pollTimer.schedule(task, 500, 500);

            }
        } else {
            capturing = false;
            showCropButton();

            // Button-shot panorama: with fewer than two frames nothing is saved.
            if (AppState.footerHeight != 181) {

                if (panoramaPaths.size() > 1) {
                    int sceneNumber = shotCounter;
                    String sourceId = (previousScene != null) ? previousScene.productId
                            : null;

                    if (previousScene != null) {

                        // A retake keeps the replaced scene's number.
                        sceneNumber = (replacementCount > 0) ? replacementCount
                                : shotCounter;
                        replacementCount = 0;
                    }
                    deleteRetakenScene(realm);

                    // The first frame's name identifies the record and names the thumbnail in the
                    // app's pictures folder. The name and path lists are stored as their toString
                    // text, such as [a.jpeg, b.jpeg].
                    String sceneId = panoramaNames.get(0);
                    final String thumbPath = MainActivityIR.instance
                            .getExternalFilesDir(Environment.DIRECTORY_PICTURES).getAbsolutePath() + "/"
                            + panoramaNames.get(0);
                    RealmQueries.insertShelfRecord(realm, DeviceUtils.generateId(), panoramaNames
                            .toString(), panoramaPaths.toString(), thumbPath, sceneNumber);

                    RealmQueries.savePhotoRecord(realm, sourceId, AppState.nextId, sceneId, thumbPath, 0, "", 1, 0.0, sceneNumber, maxShelfNumber, -1);

                    // 167 reloads the gallery in the background; message 145 goes to the main
                    // activity's handler.
                    uiHandler.obtainMessage(167).sendToTarget();

                    MainActivityIR.mainHandler
                            .obtainMessage(145)
                            .sendToTarget();
                }
            } else {

                findViewById(R.id.ivPanoramaPreview).setVisibility(View.GONE);
                findViewById(R.id.tvTowSlow).setVisibility(View.GONE);
                uiHandler.obtainMessage(183).sendToTarget();

                // These values are read now because the thread outlives this call and clears the
                // fields at its end.
                final int sceneNumber = shotCounter;

                final String firstName = panoramaFirstName;

                final String thumbPath = panoramaFirstPath;

                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        // Records are written only if at least one frame beyond the first was
                        // kept; either way the small copies are deleted and the panorama state is
                        // cleared.
                        if (panoramaSmallPaths.size() > 0) {
                            int sn = sceneNumber;
                            String sId;

                            if (previousScene != null) {
                                sId = previousScene.productId;
                                if (replacementCount > 0) {
                                    sn = replacementCount;
                                }
                                replacementCount = 0;
                            } else {
                                sId = null;
                            }
                            Realm r = Realm.getInstance(RealmQueries.buildRealmConfiguration(self));
                            deleteRetakenScene(r);
                            RealmQueries.savePhotoRecord(r, sId, AppState.nextId, firstName, thumbPath, 0, "", 1, 0.0, sn, maxShelfNumber, -1);
                            ImageUtils.createThumbnail(thumbPath, false, 0);
                            uiHandler.obtainMessage(167).sendToTarget();
                            uiHandler.obtainMessage(182).sendToTarget();

                            RealmQueries.saveTaskRecord(r, DeviceUtils.generateId(), panoramaSceneIds.toString(), panoramaSmallPaths.toString(),
                                    thumbPath, sn);
                            r.close();
                        }

                        for (int i = 0; i < panoramaSmallItems.size(); i++) {
                            DeviceUtils.deleteFileWithThumb(panoramaSmallItems.get(i).getText());

                        }
                        panoramaFirstPath = null;
                        panoramaPreviewPath = null;
                        panoramaFirstName = null;
                        panoramaItems = new ArrayList<Option>();
                        panoramaSmallItems = new ArrayList<Option>();

                        uiHandler.obtainMessage(183).sendToTarget();
                        uiHandler.obtainMessage(126).sendToTarget();
                    }
                }).start();
            }
            // Back in single mode, zoom returns to 0 and the portrait border is drawn again.
            resetZoom();
            mode = 115;
            drawBorder();

            btnMode.setBackgroundResource(R.drawable.round_transparent);

            ivPartOfPanoramaLeft.setVisibility(View.GONE);
            ivPartOfPanoramaLeft.setImageBitmap(null);
        }

        btnMode.setPadding(paddingPx, paddingPx, paddingPx, paddingPx);
    }

    /**
     * Cancels autofocus when columnCount is 1, restores the flash mode saved by startCamera,
     * releases the camera and removes the preview view. Failures in each step are ignored, so the
     * field is cleared even if a step throws.
     */
    private void releaseCamera() {
        if (camera != null) {
            try {
                if (AppState.columnCount == 1) {
                    camera.cancelAutoFocus();
                }

                Camera.Parameters l_params = camera.getParameters();
                l_params.setFlashMode(AppState.statusOn);
                camera.setParameters(l_params);

            } catch (Exception e) {
            }
            try {
                camera.release();
            } catch (Exception e) {
            }
            camera = null;
        }

        if (cameraView != null) {
            FrameLayout preview = (FrameLayout) findViewById(R.id.camera_preview);
            preview.removeView(cameraView);
            cameraView = null;
        }
    }

    /**
     * Copies sensor readings into AppState fields and, for the accelerometer, updates orientation
     * and rotation while holding the activity's lock.
     */
    @Override
    public void onSensorChanged(SensorEvent event) {
        synchronized (this) {
            try {

                if (event.sensor.getType() == Sensor.TYPE_ACCELEROMETER) {

                    // Tilt angles in degrees: each axis value over the length of the other two.
                    // Values (0, 9.8, 0) give 0 for the first angle, 90 for the second (9.8 / 0 is
                    // infinity, whose atan is 90 degrees) and 0 for the third.
                    AppState.minWidth = Math
                            .round(Math
                                    .toDegrees(Math.atan((float) event.values[0]
                                            / (float) Math
                                            .sqrt(((double) (event.values[1] * event.values[1]) + (double) (event.values[2] * event.values[2]))))));
                    AppState.tiltAngle = Math
                            .round(Math
                                    .toDegrees(Math.atan((float) event.values[1]
                                            / (float) Math
                                            .sqrt(((double) (event.values[0] * event.values[0]) + (double) (event.values[2] * event.values[2]))))));
                    AppState.offsetX = Math
                            .round(Math
                                    .toDegrees(Math.atan((float) event.values[2]
                                            / (float) Math
                                            .sqrt(((double) (event.values[0] * event.values[0]) + (double) (event.values[1] * event.values[1]))))));
                }

                // Other sensors' readings are stored unchanged. Any exception in this block is
                // swallowed, so the orientation step below still runs.
                if (event.sensor.getType() == Sensor.TYPE_GRAVITY) {
                    AppState.offsetY = event.values[0];
                    AppState.scaleX = event.values[1];
                    AppState.scaleY = event.values[2];
                }

                if (event.sensor.getType() == Sensor.TYPE_GYROSCOPE) {
                    AppState.heading = event.values[0];
                    AppState.startX = event.values[1];
                    AppState.startY = event.values[2];
                }

                if (event.sensor.getType() == Sensor.TYPE_ROTATION_VECTOR) {
                    AppState.endX = event.values[0];
                    AppState.endY = event.values[1];
                    AppState.velocity = event.values[2];
                    AppState.sampleRate = event.values[3];
                    AppState.opacity = event.values[4];
                }

                if (event.sensor.getType() == Sensor.TYPE_MAGNETIC_FIELD) {
                    AppState.dpRatio = event.values[0];
                    AppState.rotation = event.values[1];
                    AppState.friction = event.values[2];
                }

                if (event.sensor.getType() == Sensor.TYPE_MOTION_DETECT) {
                    AppState.dimension = event.values[0];
                }
                if (event.sensor.getType() == Sensor.TYPE_GAME_ROTATION_VECTOR) {
                    AppState.brightness = event.values[0];
                    AppState.weight = event.values[1];
                    AppState.speed = event.values[2];
                }

            } catch (Exception e) {
            }

            // Classifies the device by the axis gravity lies along. If the first value is within
            // ±4, the sign of the second value picks portrait (EXIF orientation 6, rotation 0) or
            // upside-down (8, 180). If instead the second value is within ±4, the first value
            // picks 1/90 or 3/270. A diagonal hold such as (5, 5, z) matches neither and keeps the
            // last state, and a reading that repeats the current state changes nothing.
            if (event.sensor.getType() == Sensor.TYPE_ACCELEROMETER) {
                if (event.values[0] < 4 && event.values[0] > -4) {
                    if (event.values[1] > 0 && orientation != 6) {
                        orientation = 6;
                        createRotateAnimation(0);

                        rotation = 0;

                        // The border is drawn only while the crop overlay is hidden, so it never
                        // covers a crop in progress.
                        if (findViewById(R.id.ivCropArea).getVisibility() == View.GONE) {
                            drawBorder();
                        }

                        showPanoramaLeft();

                    } else if (event.values[1] < 0 && orientation != 8) {
                        orientation = 8;
                        createRotateAnimation(180);

                        rotation = 180;
                        hideBorder();

                        hidePanoramaLeft();

                    }
                } else if (event.values[1] < 4 && event.values[1] > -4) {
                    if (event.values[0] > 0 && orientation != 1) {
                        orientation = 1;
                        createRotateAnimation(90);

                        rotation = 90;

                        hideBorder();

                        hidePanoramaLeft();

                    } else if (event.values[0] < 0 && orientation != 3) {
                        orientation = 3;

                        createRotateAnimation(270);

                        rotation = 270;

                        hideBorder();

                        hidePanoramaLeft();
                    }
                }
            }
        }

    }

    /**
     * Allocates fresh arrays instead of clearing the old ones, so a background thread that
     * received the old cropScales array from the picture callback keeps its values.
     */
    private void resetCropState() {
        cropPointCount = 0;
        cropPoints = new Point[2];
        cropScales = new float[2];
    }

    /**
     * With cropping enabled (sortOrder 1), puts the crop button back to inactive, hides the
     * overlay, forgets the points and redraws the border.
     */
    private void resetCrop() {
        if (AppState.sortOrder == 1) {
            ((ImageView) findViewById(R.id.ivCrop))
                    .setImageResource(R.drawable.ic_crop_black_24dp);
            findViewById(R.id.ivCrop).setBackgroundResource(
                    R.drawable.button_flat_empty);
            findViewById(R.id.ivCropClear).setVisibility(View.GONE);
            findViewById(R.id.ivCropArea).setVisibility(View.GONE);

            resetCropState();
            drawBorder();
        }
    }

    /**
     * Redraws every cell; used after the selection moves so the old ring disappears.
     */
    private void refreshAllCells() {
        if (galleryViews != null) {
            for (int i = 0; i < galleryViews.size(); i++) {
                bindGalleryCell(galleryViews.get(i), i);
            }
        }

    }

    /**
     * Returns zoom to 0 on the open camera; without a camera it does nothing.
     */
    private void resetZoom() {
        if (camera != null) {
            Camera.Parameters p = camera.getParameters();
            p.setZoom(0);

            camera.setParameters(p);
        }

    }

    /**
     * Handles the toolbar buttons by view id; the gallery cells and crop buttons have their own
     * listeners.
     */
    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.ivEditTop) {
            // Opens the planogram form for the shown scene's product and shelf.
            final int sceneNumber = currentScene.shelfNumber;
            final String productId = currentScene.productId;
            Intent intent = new Intent(this, FormingPlanogrammActivity.class);
            Bundle b = new Bundle();
            b.putString("product_id", productId);
            b.putInt("shelving_id", sceneNumber);
            intent.putExtras(b);
            startActivity(intent);

        } else if (id == R.id.pbProgress) {

        } else if (id == R.id.ivClose) {
            exitScreen();

        } else if (id == R.id.ivAddPhoto) {
            // Starts a fresh shot: drops any retake and the viewed scene, leaves panorama mode
            // (saving its frames), then 134 opens the capture screen.
            shotCount = 0;
            sceneId = "";
            currentScene = null;
            previousScene = null;
            replacementCount = 0;
            currentScenePath = "";
            capturing = false;
            if (mode == 116) {
                togglePanorama();
            }
            uiHandler.obtainMessage(134).sendToTarget();
        } else if (id == R.id.ivCapture) {
            // shotCounter counts every press, including one ignored because a shot is already in
            // flight.
            if (AppState.footerHeight == 181
                    && mode == 116) {
                findViewById(R.id.tvTowSlow).setVisibility(View.VISIBLE);
            }
            shotCount = 0;
            sceneId = "";
            findViewById(R.id.rlCapture).setVisibility(View.GONE);
            findViewById(R.id.rlCaptureWait).setVisibility(View.VISIBLE);
            findViewById(R.id.ivFixScene).setEnabled(false);
            shotCounter++;
            // Only one shot at a time; captureRequested marks this as a user shot so the callback
            // records it.
            if (!capturing) {
                try {

                    if (camera != null) {
                        capturing = true;

                        captureRequested = true;

                        takePicture();
                    }

                } catch (Exception e) {
                    capturing = false;

                }
            }

        } else if (id == R.id.ivPanorama || id == R.id.tvMode) {

            togglePanorama();

        } else if (id == R.id.ivRetake) {
            selectedPosition = 0;
            new File(this.storageDir, fileNamePrefix + fileName).delete();
            camera.startPreview();
            showCaptureButton();
            findViewById(R.id.rlMsg).setVisibility(View.GONE);
        } else if (id == R.id.ivUse) {

        } else if (id == R.id.ivDelTop) {

            // Deleting the shown photo marks its Realm row deleted, removes its files and clears
            // the retake state; 170 then reloads the list and opens the first scene.
            if (currentScene == null) {
                return;
            }
            uiHandler.obtainMessage(104)
                    .sendToTarget();

            RealmQueries.markPathDeleted(realm, currentScene.filePath);
            try {
                new File(currentScene.filePath).delete();
                new File(currentScene.filePath.replace(".jpeg", "-thumb.jpeg")).delete();
            } catch (Exception e) {

            }

            currentScene = null;
            previousScene = null;
            replacementCount = 0;

            selectedPosition = 0;

            uiHandler.obtainMessage(170).sendToTarget();
        } else if (id == R.id.ivDelSceneTop) {
            // Deletes every photo of sceneId, records a marker for the first one's visit and
            // closes the scene in Realm. It does nothing unless shots were taken in this scene.
            if (shotCount <= 0) {
                return;
            }

            uiHandler.obtainMessage(104).sendToTarget();

            RealmResults<LegacyPhoto> ss = realm.where(LegacyPhoto.class)
                    .equalTo("is_deleted", 0)
                    .equalTo("scene_id", sceneId).findAll();


            for (LegacyPhoto s : ss) {
                try {

                    String path = s.getFilePath();
                    new File(path).delete();
                    new File(path.replace(".jpeg", "-thumb.jpeg")).delete();

                } catch (Exception e) {
                }
            }

            if (ss.size() > 0) {
                LegacyPhoto psi = ss.first();
                RealmQueries.insertMarkerRecord(realm, sceneId, psi.getVisitId());
            }

            RealmQueries.markSceneItemsDone(realm, sceneId);
            RealmQueries.closeFirstScene(realm, sceneId);

            hideAddPhotoButtons();
            sceneId = "";
            shotCount = 0;
            selectedPosition = -1;

            selectedPosition = 0;
            uiHandler.obtainMessage(170).sendToTarget();
        } else if (id == R.id.ivAddPhotoTop) {
            if (shotCount <= 0) {
                return;
            }
            currentScene = null;
            previousScene = null;
            replacementCount = 0;

            currentScenePath = "";
            uiHandler.obtainMessage(134).sendToTarget();
        } else if (id == R.id.ivRetakeTop) {
            // Retake is allowed only while Realm still has a pending scene for it. The shown scene
            // becomes previousScene, and its sceneCount is the number the new shot will reuse. Its
            // scene, visit and photo state in Realm are reset before the camera opens.
            if (currentScene == null
                    || !RealmQueries.hasPendingScene(realm,
                    currentScene.sceneId)) {

                return;
            }
            selectedPosition = 0;
            previousScene = currentScene;
            replacementCount = previousScene.sceneCount;

            // sceneStateMode 1 resets both state values; any other mode resets only the status.
            if (AppState.sceneStateMode == 1) {
                RealmQueries.updateSceneState(realm, sceneId, 0, 0);
            } else {
                RealmQueries.updateSceneStatus(realm, sceneId, 0);
            }

            RealmQueries.setSceneFlag(realm, currentScene.sceneId, 0);
            RealmQueries.resetScene(realm, currentScene.sceneId);

            RealmQueries.resetSceneState(realm,
                    currentScene.sceneId);

            RealmQueries.deleteVisitSubRecords(realm, currentScene.visitId);
            RealmQueries.resetVisitPhotoFlags(realm, currentScene.visitId);
            RealmQueries.resetScenesForVisit(realm,
                    currentScene.visitId);

            findViewById(R.id.ivFixScene).setVisibility(View.VISIBLE);

            ((TextView) findViewById(R.id.tvScene)).setText(getString(R.string.remaking_photo)
                    + " " + previousScene.photoNumber);

            showCaptureScreen();
        } else if (id == R.id.ivUseTop) {
            // Use flags the photo in Realm, notifies the main activity with 236 and marks the
            // photo approved locally so its cell updates.
            if (currentScene == null) {
                return;
            }
            findViewById(R.id.ivUseTop).setVisibility(View.GONE);

            RealmQueries.setPathSubItem(realm, currentScene.filePath, 1);
            if (canUse()) {
                MainActivityIR.mainHandler.obtainMessage(236)
                        .sendToTarget();
            }
            selectCurrent();
        }

    }

    /**
     * Switches from the viewer to the camera. It starts the camera if none is open, otherwise
     * resets zoom and refocuses through 155. It then unmarks the viewed cell, refreshes the
     * gallery and shows the preview and controls. When sortOrder is 1 it sets up the crop buttons,
     * and it finally draws the border.
     */
    private void showCaptureScreen() {
        setSceneTitle();
        scrollToEnd = true;
        findViewById(R.id.ivEditTop).setVisibility(View.GONE);
        findViewById(R.id.rlAddPhoto).setVisibility(View.GONE);

        galleryMode = false;
        if (camera == null) {
            startCamera();

        } else {

            resetZoom();

            uiHandler.obtainMessage(155).sendToTarget();
        }
        clearSelection();
        refreshGallery(true, true);
        // Cleared after the refresh so the next reload marks no scene as selected.
        currentScenePath = "";

        findViewById(R.id.rlControlMain).setVisibility(View.VISIBLE);
        findViewById(R.id.camera_preview).setVisibility(View.VISIBLE);
        findViewById(R.id.rlPanorama).setVisibility(View.VISIBLE);
        findViewById(R.id.tvMode).setVisibility(View.VISIBLE);

        if (AppState.sortOrder == 1) {
            showCropButton();

            // The crop button arms cropping: it hides the border, shows the overlay and clear
            // button, and forgets earlier points.
            findViewById(R.id.ivCrop).setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View arg0) {
                    hideBorder();
                    ((ImageView) findViewById(R.id.ivCrop))
                            .setImageResource(R.drawable.ic_crop_green);
                    findViewById(R.id.ivCrop).setBackgroundResource(
                            R.drawable.button_flat_empty_green);
                    findViewById(R.id.ivCropClear).setVisibility(View.VISIBLE);
                    findViewById(R.id.ivCropArea).setVisibility(View.VISIBLE);
                    resetCropState();
                    ((TouchImage) findViewById(R.id.ivCropArea)).setImageBitmap(null);
                }
            });

            // Clear returns to the uncropped border.
            findViewById(R.id.ivCropClear).setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View arg0) {
                    drawBorder();
                    resetCrop();

                }
            });
        } else {
            resetCropButton();
        }

        findViewById(R.id.ivPreview).setVisibility(View.GONE);
        findViewById(R.id.rlMsg).setVisibility(View.GONE);
        showCaptureButton();
        hideTopButtons();
        onSceneChanged();
        hideAddPhotoButtons();
        drawBorder();
    }

    private void showControls() {
        findViewById(R.id.rlCapture).setVisibility(View.GONE);
        findViewById(R.id.rlControl).setVisibility(View.VISIBLE);
    }

    private void showCropButton() {
        if (AppState.sortOrder == 1) {
            findViewById(R.id.ivCrop).setVisibility(View.VISIBLE);
        }

    }

    /**
     * Swipes in the viewer step through the scenes, but only while the image is at scale 1. The
     * first stroke's points are x,y pairs, so comparing the first x with the last x gives the
     * direction. Left to right posts 142 (previous); right to left posts 141 (next); equal x does
     * nothing.
     */
    @Override
    public void onGesturePerformed(GestureOverlayView arg0, Gesture gesture) {

        if (galleryMode) {

            float scale = 1f;
            if (touchImage != null) {
                scale = touchImage.getSaveScale();
            }
            if (scale == 1f) {
                ArrayList<GestureStroke> strokes = gesture
                        .getStrokes();
                float[] points = strokes.get(0).points;

                if (points[0] < points[points.length - 2]) {
                    uiHandler.obtainMessage(142).sendToTarget();

                } else if (points[0] > points[points.length - 2]) {

                    uiHandler.obtainMessage(141).sendToTarget();

                }

            }
        }

    }

    /**
     * Opens the UI Realm (closed in onDestroy), starts a background data load on a separate Realm,
     * wires the buttons to onClick, creates uiHandler and then calls initScreen. initScreen posts
     * to that handler, so the handler must exist first.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cam);
        self = this;
        isRunning = true;
        realm = Realm.getInstance(RealmQueries.buildRealmConfiguration(this));

        new Thread(new Runnable() {

            @Override
            public void run() {
                Realm r = Realm.getInstance(RealmQueries.buildRealmConfiguration(self));
                new ApiClient(self).loadData(r,
                        AppState.login,
                        AppState.password, 0);
                new ApiClient(self).loadUpdates(r, AppState.login,
                        AppState.password);

                if (!r.isClosed()) {
                    r.close();
                }
            }
        }).start();

        mode = 115;

        sensorManager = (SensorManager) getSystemService(SENSOR_SERVICE);

        retakeButton = (ImageView) findViewById(R.id.ivRetake);
        useButton = (ImageView) findViewById(R.id.ivUse);

        ImageView btnMode = (ImageView) findViewById(R.id.tvMode);

        float density = getResources().getDisplayMetrics().density;
        // 10 dp in pixels, rounded: density 2.0 gives 20 and 1.5 gives 15.
        paddingPx = (int) ((10 * density) + 0.5);
        btnMode.setBackgroundResource(R.drawable.round_transparent);
        btnMode.setPadding(paddingPx, paddingPx, paddingPx, paddingPx);

        gov = ((GestureOverlayView) findViewById(R.id.gov));

        gov.addOnGesturePerformedListener(this);
        gov.setGestureVisible(false);

        findViewById(R.id.rlMsg).setVisibility(View.GONE);

        findViewById(R.id.btAssortement).setVisibility(View.GONE);
        findViewById(R.id.btRealogram).setVisibility(View.GONE);
        findViewById(R.id.btPlanoCheck).setVisibility(View.GONE);
        findViewById(R.id.btCommon).setVisibility(View.GONE);

        findViewById(R.id.pbProgress).setOnClickListener(this);
        findViewById(R.id.ivClose).setOnClickListener(this);
        findViewById(R.id.ivFixScene).setOnClickListener(this);
        findViewById(R.id.ivAddPhoto).setOnClickListener(this);
        findViewById(R.id.ivCapture).setOnClickListener(this);
        findViewById(R.id.ivPanorama).setOnClickListener(this);
        findViewById(R.id.tvMode).setOnClickListener(this);
        retakeButton.setOnClickListener(this);
        useButton.setOnClickListener(this);
        findViewById(R.id.ivDelTop).setOnClickListener(this);
        findViewById(R.id.ivDelSceneTop).setOnClickListener(this);
        findViewById(R.id.ivAddPhotoTop).setOnClickListener(this);
        findViewById(R.id.ivRetakeTop).setOnClickListener(this);
        findViewById(R.id.ivUseTop).setOnClickListener(this);
        findViewById(R.id.ivEditTop).setOnClickListener(this);

        // Dispatches on msg.what. Each code is a separate check, so a message runs only its own
        // block.
        uiHandler = new Handler() {
            @Override
            public void handleMessage(Message msg) {

                if (msg.what == 154) {
                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            Realm r = RealmQueries.openRealm(RealmQueries.buildRealmConfiguration(self));
                            ApiClient api = new ApiClient(self);
                            api.loadStoreData(r, AppState.login,
                                    AppState.password, "" + AppState.nextId);
                            r.close();
                        }
                    }).start();
                }

                // Stitching pass, one at a time on stitchThread. Each small frame not yet marked
                // enabled is stitched into the preview file, the preview is refreshed by 187, and
                // the item is marked so later passes skip it. A frame that throws stays unmarked
                // and is tried again on the next 145.
                if (msg.what == 145
                        && stitchThread == null) {
                    stitchThread = new Thread(new Runnable() {

                        @Override
                        public void run() {

                            for (int i = 0; i < panoramaSmallItems.size(); i++) {
                                try {
                                    if (!panoramaSmallItems.get(i).isEnabled()) {

                                        Skitching.stitchPair(panoramaPreviewPath,
                                                panoramaSmallItems.get(i)
                                                        .getText());

                                        uiHandler
                                                .obtainMessage(187)
                                                .sendToTarget();

                                        panoramaSmallItems.get(i).setEnabled(true);
                                    }
                                } catch (Exception e) {
                                }
                            }

                            if (stitchThread != null) {
                                stitchThread.interrupt();
                                stitchThread = null;
                            }
                        }
                    });

                    stitchThread.start();

                }

                // Reloads the preview image from disk. Clearing it first makes the ImageView load
                // the same URI again after stitching has changed the file.
                if (msg.what == 187) {

                    ((ImageView) findViewById(R.id.ivPanoramaPreview))
                            .setImageBitmap(null);
                    if (panoramaPreviewPath != null) {
                        File fileThemba = new File(panoramaPreviewPath);

                        if (fileThemba.exists()) {
                            ((ImageView) findViewById(R.id.ivPanoramaPreview))
                                    .setImageURI(Uri.fromFile(fileThemba));
                        }

                    } else {

                        ((ImageView) findViewById(R.id.ivPanoramaPreview))
                                .setImageBitmap(null);

                    }
                }

                if (msg.what == 184) {
                    findViewById(R.id.rlCapture).setVisibility(View.GONE);
                    findViewById(R.id.rlCaptureWait).setVisibility(View.GONE);
                }

                if (msg.what == 169) {
                    updateCurrentScene();
                }

                // 167 and 170 reload the scene list on a background Realm and set galleryViews to
                // null so refreshGallery rebuilds the cells. 167 then keeps the selection (168),
                // while 170 selects the first scene (171).
                if (msg.what == 167) {
                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            Realm r = Realm.getInstance(RealmQueries
                                    .buildRealmConfiguration(self));


                            loadingGallery = true;
                            RealmQueries.renumberPhotos(r, AppState.deviceName);

                            loadScenes(r);
                            galleryViews = null;
                            r.close();
                            uiHandler.obtainMessage(168).sendToTarget();
                        }
                    }).start();

                }


                if (msg.what == 170) {
                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            Realm r = Realm.getInstance(RealmQueries
                                    .buildRealmConfiguration(self));

                            loadingGallery = true;

                            RealmQueries.renumberPhotos(r, AppState.deviceName);


                            loadScenes(r);
                            galleryViews = null;
                            r.close();
                            uiHandler.obtainMessage(171).sendToTarget();
                        }
                    }).start();

                }

                // Both end by hiding the progress indicator with 105.
                if (msg.what == 168) {
                    refreshGallery(true, false);
                    uiHandler.obtainMessage(105).sendToTarget();
                }


                if (msg.what == 171) {
                    refreshGallery(false, false);
                    uiHandler.obtainMessage(105).sendToTarget();
                }

                if (msg.what == 158) {
                    finish();
                }

                if (msg.what == 159) {
                    findViewById(R.id.pbPlanogramms)
                            .setVisibility(View.VISIBLE);
                }

                if (msg.what == 160) {
                    findViewById(R.id.pbPlanogramms).setVisibility(
                            View.GONE);
                }

                if (msg.what == 104) {
                    findViewById(R.id.pbProgress)
                            .setVisibility(View.VISIBLE);
                }

                if (msg.what == 105) {
                    findViewById(R.id.pbProgress).setVisibility(
                            View.GONE);
                }
                // 150 and 151 detach and re-attach the swipe listener; the flag keeps repeated
                // messages from adding it twice.
                if (msg.what == 150) {
                    if (gov != null && !gestureListenerRemoved) {
                        gestureListenerRemoved = true;
                        gov.removeAllOnGesturePerformedListeners();
                    }
                }
                if (msg.what == 151) {
                    if (gov != null && gestureListenerRemoved) {
                        gov.addOnGesturePerformedListener(self);
                        gestureListenerRemoved = false;
                    }
                }

                if (msg.what == 130) {
                    DeviceUtils.showMessageDialog(
                            getString(R.string.stitching_error), self);
                }

                // Shows AppState.errorText and the result controls.
                if (msg.what == 123) {
                    ((TextView) findViewById(R.id.tvMsg))
                            .setText(AppState.errorText);
                    findViewById(R.id.rlMsg).setVisibility(View.VISIBLE);
                    showControls();
                }

                // Prepares the preview for the next shot: resets the crop, restores the title and
                // restarts the preview with a new focus mode. With columnCount 0 and autofocus
                // hardware it prefers continuous picture focus, falling back to auto; otherwise it
                // sets auto, and takePicture then runs autofocus before each shot. Any failure
                // here is ignored.
                if (msg.what == 155) {
                    resetCrop();
                    setSceneTitle();

                    if (camera != null) {
                        try {
                            camera.stopPreview();

                            camera.cancelAutoFocus();

                            camera.getParameters().setFocusMode("auto");
                            Camera.Parameters parameters = camera
                                    .getParameters();

                            if (AppState.columnCount == 0) {
                                if (getPackageManager()
                                        .hasSystemFeature(
                                                PackageManager.FEATURE_CAMERA_AUTOFOCUS)) {
                                    List<String> focusModes = parameters
                                            .getSupportedFocusModes();
                                    if (focusModes
                                            .contains(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE)) {
                                        parameters
                                                .setFocusMode(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE);
                                    } else if (focusModes
                                            .contains(Camera.Parameters.FOCUS_MODE_AUTO))
                                        parameters
                                                .setFocusMode(Camera.Parameters.FOCUS_MODE_AUTO);
                                }
                            } else {
                                if (getPackageManager()
                                        .hasSystemFeature(
                                                PackageManager.FEATURE_CAMERA_AUTOFOCUS))
                                    parameters
                                            .setFocusMode(Camera.Parameters.FOCUS_MODE_AUTO);
                            }

                            camera.setParameters(parameters);

                            camera.startPreview();
                        } catch (Exception e) {

                        }
                    }
                }

                if (msg.what == 126) {
                    findViewById(R.id.rlMsg).setVisibility(View.GONE);
                    showCaptureButton();
                }

                if (msg.what == 149) {
                    if (touchImage != null) {
                        touchImage.getSaveScale();
                    }
                }

                if (msg.what == 133) {
                    showScene(selectedPosition);
                }

                if (msg.what == 134) {
                    showCaptureScreen();
                }

                // Next scene, wrapping from the last to the first: with 5 scenes, index 4 goes to
                // 0.
                if (msg.what == 141) {

                    if (selectedPosition < scenes.size() - 1) {
                        selectedPosition++;
                    } else {
                        selectedPosition = 0;
                    }

                    requestFocusOn(selectedPosition);
                    showScene(selectedPosition);
                }

                // Previous scene, wrapping from the first to the last: index 0 goes to
                // scenes.size() - 1.
                if (msg.what == 142) {

                    if (selectedPosition > 0) {
                        selectedPosition--;
                    } else {
                        selectedPosition = scenes.size() - 1;
                    }

                    requestFocusOn(selectedPosition);
                    showScene(selectedPosition);
                }

                if (msg.what == 148) {
                    requestFocusOn(selectedPosition);
                    showScene(selectedPosition);

                }
            }
        };

        initScreen();

    }

    /**
     * Redoes setup only after a pause, since onCreate handled the first start. It re-registers the
     * sensors, refreshes the gallery and, for request code 137, opens either the camera or the
     * remembered scene. refreshGallery rebuilds nothing here unless galleryViews is null.
     */
    @Override
    protected void onResume() {
        super.onResume();

        if (wasPaused) {
            wasPaused = false;
            registerSensors();

            refreshGallery(true, true);

            if (AppState.defaultRequestCode == 137) {

                if (scenes.size() == 0) {
                    showCaptureScreen();
                } else {
                    if (selectedPosition < scenes.size()) {
                        showScene(selectedPosition);
                    }
                }

            }
        }

    }

    /** Listens to the motion sensors; onPause stops them and onResume starts them again. */
    private void registerSensors() {
        int[] types = {Sensor.TYPE_ACCELEROMETER, Sensor.TYPE_LINEAR_ACCELERATION,
                Sensor.TYPE_GRAVITY, Sensor.TYPE_GYROSCOPE, Sensor.TYPE_ROTATION_VECTOR,
                Sensor.TYPE_MAGNETIC_FIELD, Sensor.TYPE_MOTION_DETECT,
                Sensor.TYPE_GAME_ROTATION_VECTOR};
        for (int type : types) {
            sensorManager.registerListener(self, sensorManager.getDefaultSensor(type),
                    SensorManager.SENSOR_DELAY_NORMAL);
        }
    }

    /**
     * Stops the sensors and frees the camera so other apps can use it; wasPaused tells onResume to
     * restore them. Removing the preview's first child ignores any failure, such as an empty
     * frame.
     */
    @Override
    protected void onPause() {
        super.onPause();
        sensorManager.unregisterListener(self);
        releaseCamera();
        wasPaused = true;

        FrameLayout preview = (FrameLayout) findViewById(R.id.camera_preview);
        try {
            preview.removeViewAt(0);
        } catch (Exception e) {
        }

    }

    /**
     * Clears the static handler and the running flag and closes the UI Realm opened in onCreate.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        isRunning = false;
        uiHandler = null;
        if (!realm.isClosed()) {
            realm.close();
        }
    }
}
