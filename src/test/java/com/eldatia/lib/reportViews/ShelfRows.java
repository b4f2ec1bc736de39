package com.eldatia.lib.reportViews;

import android.app.Activity;
import android.graphics.Bitmap;
import android.view.View;

import com.eldatia.lib.data.model.store.StoreObject;
import com.eldatia.lib.download.AppState;
import com.eldatia.lib.model.assortment.AssortmentSnapshot;
import com.eldatia.lib.model2.Photo;
import com.eldatia.lib.model2.RealmQueries;
import com.eldatia.lib.model2.Schedule;
import com.google.gson.Gson;

import io.realm.Realm;

import java.io.File;
import java.io.FileOutputStream;

import org.opencv.android.OpenCVLoader;
import org.opencv.core.CvType;
import org.opencv.core.Mat;
import org.opencv.core.Scalar;
import org.opencv.imgcodecs.Imgcodecs;
import org.robolectric.RuntimeEnvironment;

/** Rows of one visit (v1, store 7 "Shop 7") for the realogram, matrix and missing-assortment screens. */
final class ShelfRows {
    static final String VISIT = "v1";
    static final int STORE = 7;

    /** An empty library database, opened as the app opens it, with the visit and its store. */
    static Realm visit() {
        // Loads OpenCV's native library before photo() creates any Mat.
        OpenCVLoader.initDebug();
        AppState.cacheDir = RuntimeEnvironment.getApplication().getCacheDir();
        AppState.storageDir = RuntimeEnvironment.getApplication().getFilesDir();
        // Cleared so ensureDefaultRealm opens a fresh database into AppState.realm, which the next
        // line reads.
        AppState.realm = null;
        RealmQueries.ensureDefaultRealm(RuntimeEnvironment.getApplication());
        Realm realm = AppState.realm;
        realm.beginTransaction();
        // Removes rows left by earlier tests.
        realm.deleteAll();
        Schedule visit = realm.createObject(Schedule.class);
        visit.assignName(VISIT);
        visit.assignOrganizer(VISIT);
        // Same number as the store's primary key below. The realogram title checks for "<Shop 7>".
        visit.assignStartTime(STORE);
        StoreObject store = realm.createObject(StoreObject.class, (long) STORE);
        store.name = "Shop 7";
        realm.commitTransaction();
        AppState.deviceName = VISIT;
        AppState.phoneNumber = VISIT;
        return realm;
    }

    /** A shelf photo (dark, 1700x1200, so boxes are drawn 2 px wide) of the visit in the given scene. */
    static void photo(Realm realm, String photoId, String sceneId, int sceneNo) {
        File file = new File(AppState.cacheDir, photoId + ".jpeg");
        // Mat takes rows then columns: 1200 high, 1700 wide. The (20, 20, 20) background is what
        // "nothing drawn" checks compare against.
        Imgcodecs.imwrite(file.getPath(), new Mat(1200, 1700, CvType.CV_8UC3, new Scalar(20, 20, 20)));
        // 85x60 keeps the photo's ratio: 1700/1200 and 85/60 are both about 1.42.
        Imgcodecs.imwrite(file.getPath().replace(".jpeg", "-thumb.jpeg"), new Mat(60, 85, CvType.CV_8UC3, new Scalar(90, 60, 20)));
        RealmQueries.beginTransactionIfNeeded(realm);
        Photo photo = realm.createObject(Photo.class);
        photo.setPhotoId(photoId);
        photo.setVisitId(VISIT);
        photo.setSceneId(sceneId);
        photo.setSceneNo(sceneNo);
        photo.setPhotoNumber(1);
        photo.setIsDeleted(0);
        photo.setFilePath(file.getPath());
        realm.commitTransaction();
    }

    /** A recognition result as the upload job receives it from the server and saves it. */
    static void result(Realm realm, String sceneId, String json) {
        RealmQueries.savePanoramaResponse(realm, new Gson().fromJson(json, AssortmentSnapshot.class), VISIT, sceneId);
    }

    /** Saves the activity's window as target/<name>.png to be looked at. */
    static void png(Activity activity, String name) throws Exception {
        View root = activity.getWindow().getDecorView();
        // A fixed 480x800 measure and layout makes every snapshot the same size.
        root.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 480, 800);
        Bitmap bitmap = Bitmap.createBitmap(480, 800, Bitmap.Config.ARGB_8888);
        root.draw(new android.graphics.Canvas(bitmap));
        // The path is relative to the working directory. If target/ does not exist,
        // FileOutputStream throws.
        try (FileOutputStream out = new FileOutputStream("target/" + name + ".png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
