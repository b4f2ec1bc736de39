/*
 * Runs the photo quality pipeline under Robolectric with native graphics. shelf() paints a
 * synthetic shelf as a JPEG: sharp, blurred by scaling down and back up, or on a white wall.
 * takePhoto() records each file as a new photo through BlurDetector.checkImageQuality. The first
 * test then runs one pass of QualityJobIR.onHandleWork and checks the compression flag and the
 * error messages stored in the Realm. The second test runs the thumbnail step and the quality
 * analysis on a file named .jpg and expects its size to stay the same.
 */
package com.eldatia.lib.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import com.eldatia.lib.R;
import com.eldatia.lib.download.AppState;
import com.eldatia.lib.model2.Photo;
import com.eldatia.lib.model2.RealmQueries;
import com.eldatia.lib.openCV.BlurDetector;
import com.eldatia.lib.utils.ImageUtils;

import io.realm.Realm;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.opencv.android.OpenCVLoader;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/**
 * NATIVE graphics mode gives real pixel drawing and JPEG encoding, so the generated shelves have
 * content that the blur and brightness checks can measure.
 */
@RunWith(RobolectricTestRunner.class)
// The library's System.loadLibrary calls need its classes instrumented (no native-lib here).
@Config(instrumentedPackages = "com.eldatia.lib")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class QualityJobIRTest {

    /**
     * A shelf photo: rows of coloured packs with labels on a grey (or, over-exposed, white) wall,
     * cols packs wide; blurred by scaling down by blur and back up. Saved as JPEG at quality 95.
     */
    public static File shelf(File dir, String name, int cols, boolean white, int blur) throws Exception {
        // Each pack gets a 200-pixel column and each of the six rows is 200 pixels high, so 8
        // columns give a 1600 x 1200 image.
        Bitmap bm = Bitmap.createBitmap(cols * 200, 1200, Bitmap.Config.ARGB_8888);
        Canvas c = new Canvas(bm);
        c.drawColor(white ? Color.WHITE : Color.rgb(150, 150, 160));
        Paint p = new Paint();
        p.setTextSize(60);
        for (int row = 0; row < 6; row++) {
            for (int col = 0; col < cols; col++) {
                // The modulo keeps red and green below 200. For example, col 3 and row 2 give
                // rgb(111, 82, 62), where the blue value is 200 - ((23*3*2) % 200) = 200 - 138.
                p.setColor(Color.rgb(37 * col % 200, 41 * row % 200, (200 - 23 * col * row % 200)));
                // The right edge moves in by 7 pixels for each step of col % 5, so pack widths run
                // from 140 down to 112 pixels rather than forming an even grid.
                c.drawRect(col * 200 + 20, row * 200 + 20, col * 200 + 160 - 7 * (col % 5), row * 200 + 170, p);
                p.setColor(Color.BLACK);
                // Black labels such as P03 at text size 60 add fine edges inside each pack, and
                // the blurred variant loses them.
                c.drawText("P" + row + col, col * 200 + 30, row * 200 + 110, p);
            }
        }
        if (blur > 0) {
            // Scaling down by blur and back up with filtering throws away detail. With blur 16, an
            // 8-column shelf passes through 100 x 75 pixels and returns to 1600 x 1200.
            bm = Bitmap.createScaledBitmap(Bitmap.createScaledBitmap(bm, bm.getWidth() / blur, 1200 / blur, true),
                    bm.getWidth(), 1200, true);
        }
        File f = new File(dir, name + ".jpeg");
        try (FileOutputStream out = new FileOutputStream(f)) {
            // Quality 95 makes a large file, which the first test needs so it can see the job
            // shrink it below three quarters of its size.
            bm.compress(Bitmap.CompressFormat.JPEG, 95, out);
        }
        return f;
    }

    /** As the visit camera stores a shot: the raw record through the quality check's entry. */
    private static void takePhoto(Application app, Realm realm, File f) {
        // The file's path is passed as both the photo path and the original path, with -thumb
        // inserted before .jpeg for the thumbnail path. The remaining arguments are zeros, null,
        // false and an empty string.
        BlurDetector.checkImageQuality(app, realm, f.getName(), AppState.deviceName, "scene1", f.getPath(),
                f.getPath().replace(".jpeg", "-thumb.jpeg"), f.getPath(), "image/jpeg", 0, 0.0, 0,
                null, 0, false, "", 0, 0, 0, 0f);
    }

    @Test
    public void compressesEachNewPhotoAndMarksTheBlurredAndOverExposedOnes() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // The app's process has OpenCV loaded since MainActivityIR started.
        OpenCVLoader.initDebug();
        // This Realm instance is opened before the job runs, so it is refreshed after the job
        // before the asserts read the job's writes.
        Realm realm = Realm.getInstance(RealmQueries.buildRealmConfiguration(app));
        // takePhoto passes deviceName into every record, so it is set before any photo is taken.
        AppState.deviceName = "v1";
        File sharp = shelf(app.getCacheDir(), "sharp", 8, false, 0);
        File blurred = shelf(app.getCacheDir(), "blurred", 8, false, 16);
        File glare = shelf(app.getCacheDir(), "glare", 8, true, 0);
        // The size is taken before the job, because the job is expected to rewrite this same file
        // in place.
        long sharpSize = sharp.length();
        for (File f : new File[]{sharp, blurred, glare}) {
            takePhoto(app, realm, f);
        }

        // onHandleWork is called directly on a service created by Robolectric, so one pass runs on
        // the test thread before the asserts.
        QualityJobIR job = Robolectric.buildService(QualityJobIR.class).create().get();
        job.onHandleWork(new Intent(app, QualityJobIR.class));

        realm.refresh();
        // No Photo may keep is_compressed at 0 after the pass, and that covers all three shots
        // taken above.
        assertEquals(0, realm.where(Photo.class).equalTo("is_compressed", 0).count());
        // recompressed in place at the configured JPEG quality (60)
        assertTrue(sharp.length() < sharpSize * 3 / 4);
        Photo ok = RealmQueries.findPhotoByPath(realm, sharp.getPath());
        // The sharp grey shelf must pass. Each faulty shelf must carry only its own message, so
        // the blur check and the whiteness check are tested apart.
        assertEquals(0, ok.getQualityError());
        Photo bad = RealmQueries.findPhotoByPath(realm, blurred.getPath());
        assertEquals(1, bad.getQualityError());
        assertTrue(bad.getErrorMessage().contains(app.getString(R.string.very_blurry)));
        assertFalse(bad.getErrorMessage().contains(app.getString(R.string.more_whiteness)));
        Photo bright = RealmQueries.findPhotoByPath(realm, glare.getPath());
        assertEquals(1, bright.getQualityError());
        assertTrue(bright.getErrorMessage().contains(app.getString(R.string.more_whiteness)));
        assertFalse(bright.getErrorMessage().contains(app.getString(R.string.very_blurry)));
        realm.close();
    }

    @Test
    public void panoramaQualityCheckKeepsAPhotoNamedWithoutJpeg() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        OpenCVLoader.initDebug();
        File photo = new File(app.getCacheDir(), "pano.jpg");
        // renameTo returns false when it fails, so asserting it keeps the size check from running
        // on a file that is not there.
        assertTrue(shelf(app.getCacheDir(), "pano", 8, false, 0).renameTo(photo));
        long size = photo.length();
        // As the panorama job checks a stitched photo: its thumbnail, then its quality.
        ImageUtils.processImage(photo.getPath(), false, 0);
        BlurDetector.analyzeImageFile(photo.getPath());
        // File.length() gives 0 for a missing file, so an equal length means the file survived
        // both calls.
        assertEquals(size, photo.length());
    }
}
