/*
 * Runs PanoramaJobIR on two overlapping JPEG frames cut from one generated shelf image and checks
 * the stitched result. The test records the frames as a panorama in Realm and calls onHandleWork
 * directly on the current thread. It then checks the output image's size, its thumbnail, which
 * frames were deleted and the Gallery row the job left.
 */
package com.eldatia.lib.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Environment;

import com.eldatia.lib.download.ItemInfo;
import com.eldatia.lib.model2.Gallery;
import com.eldatia.lib.model2.RealmQueries;

import io.realm.Realm;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.opencv.android.OpenCVLoader;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
// The library's System.loadLibrary calls need its classes instrumented (no native-lib here).
@Config(instrumentedPackages = "com.eldatia.lib")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PanoramaJobIRTest {

    /**
     * Crops a full-height strip of width pixels starting at x = left and saves it as name.jpeg at
     * quality 95 beside the shelf file; left plus width must stay within the image width or
     * createBitmap throws.
     */
    private static File cut(File shelf, int left, int width, String name) throws Exception {
        Bitmap whole = BitmapFactory.decodeFile(shelf.getPath());
        File f = new File(shelf.getParentFile(), name + ".jpeg");
        try (FileOutputStream out = new FileOutputStream(f)) {
            Bitmap.createBitmap(whole, left, 0, width, whole.getHeight()).compress(Bitmap.CompressFormat.JPEG, 95, out);
        }
        return f;
    }

    @Test
    public void stitchesTwoOverlappingShotsIntoOnePanorama() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        OpenCVLoader.initDebug();
        Realm realm = Realm.getInstance(RealmQueries.buildRealmConfiguration(app));
        // Two shots of a 2400 px shelf, 1400 px each, overlapping by 400 px.
        File shelf = QualityJobIRTest.shelf(app.getCacheDir(), "shelf", 12, false, 0);
        ArrayList<ItemInfo> items = new ArrayList<>();
        // The strips cover x 0–1400 and 1000–2400, so the shared 400 px region is what the
        // stitcher must match.
        for (File f : new File[]{cut(shelf, 0, 1400, "left"), cut(shelf, 1000, 1400, "right")}) {
            ItemInfo item = new ItemInfo();
            item.setUrl(f.getPath());
            item.setTitle(f.getName());
            items.add(item);
        }
        RealmQueries.savePanoramaRecord(realm, "scene1", "pano1", 0, items, null, 0, 0);

        PanoramaJobIR job = Robolectric.buildService(PanoramaJobIR.class).create().get();
        job.onHandleWork(new Intent(app, PanoramaJobIR.class));

        // The panorama is written to the external Pictures folder under the first frame's name;
        // its size is read with inJustDecodeBounds, so only the header is decoded.
        File panorama = new File(app.getExternalFilesDir(Environment.DIRECTORY_PICTURES), "left.jpeg");
        BitmapFactory.Options size = new BitmapFactory.Options();
        size.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(panorama.getPath(), size);
        assertEquals(1200, size.outHeight);
        // The width only has to be within 30 px of the shelf's 2400 px, not exact; the failure
        // message shows the actual width.
        assertTrue(String.valueOf(size.outWidth), Math.abs(size.outWidth - 2400) <= 30);
        assertTrue(new File(panorama.getPath().replace(".jpeg", "-thumb.jpeg")).exists());
        // the second frame is gone, the first stays
        assertFalse(new File(items.get(1).getUrl()).exists());
        assertTrue(new File(items.get(0).getUrl()).exists());
        // refresh lets this Realm instance see what the job committed through its own instance
        // before the Gallery row is queried.
        realm.refresh();
        Gallery row = realm.where(Gallery.class).equalTo("panorama_id", "pano1").findFirst();
        assertEquals(0, row.n());
        assertEquals(1, row.d());
        realm.close();
    }
}
