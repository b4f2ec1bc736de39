/*
 * Robolectric tests of the realogram screen, which draw recognition boxes onto a seeded shelf
 * photo and read the result back as pixels. Each test seeds a visit through ShelfRows and stores
 * the server's boxes. It then opens the screen through open(), which clicks a camera button and
 * waits for the render. Finally it reads tmp.jpg from AppState.storageDir with OpenCV and samples
 * colours where the boxes should and should not be.
 */
package com.eldatia.lib.reportViews;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.gesture.Gesture;
import android.gesture.GesturePoint;
import android.gesture.GestureStroke;
import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;
import android.os.Looper;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.eldatia.lib.R;
import com.eldatia.lib.camera.CamActivity;
import com.eldatia.lib.download.AppState;
import com.eldatia.lib.model2.Book;
import com.eldatia.lib.utils.ImageUtils;

import io.realm.Realm;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.opencv.core.Core;
import org.opencv.core.CvType;
import org.opencv.core.Mat;
import org.opencv.core.Rect;
import org.opencv.core.Scalar;
import org.opencv.imgcodecs.Imgcodecs;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class RealogramActivityTest {

    /** Opens the visit camera on its first photo (mode 138) and presses one of its report buttons. */
    private static RealogramActivity open(int button) {
        // A static field, so it keeps its value across tests in one process; each call sets it
        // again before the camera is built.
        AppState.defaultRequestCode = 138;
        CamActivity cam = Robolectric.buildActivity(CamActivity.class).setup().get();
        cam.findViewById(button).performClick();
        // The shadow only records the intent, so the screen is built from it by hand below,
        // keeping its extras.
        Intent started = shadowOf(cam).getNextStartedActivity();
        assertEquals(RealogramActivity.class.getName(), started.getComponent().getClassName());
        RealogramActivity realogram = Robolectric.buildActivity(RealogramActivity.class, started).setup().get();
        // One deadline covers both waiting loops: 20 s in all, not 20 s each.
        long end = System.currentTimeMillis() + 20000;
        // Waits until the progress bar has gone and the title has text; each pass runs 50 ms of
        // queued main-thread work, and the assertion fails once the deadline passes.
        while (realogram.findViewById(R.id.pbProgress).getVisibility() == View.VISIBLE
                || ((TextView) realogram.findViewById(R.id.tvTitle)).getText().length() == 0) {
            assertTrue("render timed out", System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50));
        }
        // The rendered photo reaches the screen through Picasso's loader thread.
        android.view.ViewGroup picture = realogram.findViewById(R.id.rlPicRealo);
        // Assumes the container's first child is an ImageView; it waits until that child exists
        // and has a drawable.
        while (picture.getChildCount() == 0 || ((ImageView) picture.getChildAt(0)).getDrawable() == null) {
            assertTrue("photo not shown", System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50));
        }
        return realogram;
    }

    /** The mean colour (B, G, R) of the rendered photo around (x, y). */
    private static double[] colour(Mat image, int x, int y) {
        // A 7x7 window centred on the point, e.g. (450, 600) covers x 447..453 and y 597..603.
        // Points nearer than 3 px to an edge would fall outside the image. Channels come back in
        // imread's B, G, R order.
        return Core.mean(new Mat(image, new Rect(x - 3, y - 3, 7, 7))).val;
    }

    @Test
    public void recognizedBoxesAreDrawnOnThePhoto() throws Exception {
        Realm realm = ShelfRows.visit();
        ShelfRows.photo(realm, "p1", "s1", 1);
        ShelfRows.photo(realm, "p2", "s2", 2);
        // The server's boxes for the first photo: milk found (status 1), juice misplaced (status 3),
        // another maker's product (is_other); one box on the second photo, with its coordinates
        // corrected for the shelf's perspective.
        ShelfRows.result(realm, "s1", "{\"old_assortment\":{\"realogram_assortment\":["
                + "{\"id\":\"b1\",\"visit_id\":\"v1\",\"scene_id\":\"s1\",\"photo_id\":\"p1\",\"product_id\":\"milk\",\"product_name\":\"Milk\",\"product_realo_status_id\":1,\"x1\":100,\"y1\":100,\"x2\":500,\"y2\":600},"
                + "{\"id\":\"b2\",\"visit_id\":\"v1\",\"scene_id\":\"s1\",\"photo_id\":\"p1\",\"product_id\":\"juice\",\"product_name\":\"Juice\",\"product_realo_status_id\":3,\"x1\":800,\"y1\":200,\"x2\":1300,\"y2\":900},"
                + "{\"id\":\"b4\",\"visit_id\":\"v1\",\"scene_id\":\"s1\",\"photo_id\":\"p1\",\"product_id\":\"x\",\"product_name\":\"Other\",\"product_realo_status_id\":1,\"x1\":1400,\"y1\":100,\"x2\":1650,\"y2\":500,\"is_other\":1},"
                + "{\"id\":\"b3\",\"visit_id\":\"v1\",\"scene_id\":\"s2\",\"photo_id\":\"p2\",\"product_id\":\"tea\",\"product_name\":\"Tea\",\"product_realo_status_id\":1,\"x1\":50,\"y1\":50,\"x2\":150,\"y2\":150,"
                + "\"x01\":300,\"y01\":300,\"x02\":700,\"y02\":500}]}}");

        RealogramActivity realogram = open(R.id.btAssortement);

        // "Shop 7" is the store name ShelfRows.visit stores.
        assertTrue(((TextView) realogram.findViewById(R.id.tvTitle)).getText().toString().contains("<Shop 7>"));
        // Two photos were seeded, so two gallery entries are expected.
        assertEquals(2, ((LinearLayout) realogram.findViewById(R.id.llGallery)).getChildCount());
        Mat drawn = Imgcodecs.imread(new File(AppState.storageDir, "tmp.jpg").getPath());
        // Equals the seeded photo's width, so box coordinates map 1:1 onto pixels.
        assertEquals(1700, drawn.cols());
        // Milk's box spans 100..500 by 100..600, so (450, 600) lies on its bottom edge. Juice's
        // box ends at y 900, so (1250, 902) lies just outside it, where the outer box is checked.
        // (650, 1000) lies below every box.
        double[] milk = colour(drawn, 450, 600), juice = colour(drawn, 1250, 902), empty = colour(drawn, 650, 1000);
        assertTrue("milk's box is green", milk[1] > 100 && milk[2] < 60);
        assertTrue("juice's outer box is red", juice[2] > 100);
        double[] other = colour(drawn, 1600, 500);
        // Grey means green above 60 with all three channels within 30 of each other; (1600, 500)
        // lies on the bottom edge of the 1400..1650 by 100..500 box.
        assertTrue("the other maker's box is grey", other[1] > 60 && Math.abs(other[1] - other[2]) < 30 && Math.abs(other[1] - other[0]) < 30);
        // The seeded photo is filled with 20 in every channel, so undrawn pixels stay below 40.
        assertTrue("nothing drawn outside the boxes", empty[0] < 40 && empty[1] < 40 && empty[2] < 40);
        ShelfRows.png(realogram, "realogram");

        // A right-to-left swipe shows the next photo, the second scene's, with its own box.
        java.util.ArrayList<GesturePoint> points = new java.util.ArrayList<>();
        // Same y, x falling from 400 to 100 over 50 ms: a right-to-left stroke.
        points.add(new GesturePoint(400, 300, 0));
        points.add(new GesturePoint(100, 300, 50));
        Gesture swipe = new Gesture();
        swipe.addStroke(new GestureStroke(points));
        android.view.ViewGroup picture = realogram.findViewById(R.id.rlPicRealo);
        // Kept so that the wait below can tell when the view has been replaced.
        View first = picture.getChildAt(0);
        realogram.onGesturePerformed(null, swipe);
        long end = System.currentTimeMillis() + 20000;
        // Waits for the second scene's title, a new child view and its loaded drawable.
        while (!((TextView) realogram.findViewById(R.id.tvTitle)).getText().toString().contains("Scene 2/1")
                || picture.getChildCount() == 0 || picture.getChildAt(0) == first
                || ((android.widget.ImageView) picture.getChildAt(0)).getDrawable() == null) {
            assertTrue("next photo timed out", System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50));
        }
        // Read again because the file now holds the second photo's drawing.
        drawn = Imgcodecs.imread(new File(AppState.storageDir, "tmp.jpg").getPath());
        // The corrected box spans 300..700 by 300..500, so (650, 500) lies on its bottom edge.
        assertTrue("tea's box on the second photo, where its corrected coordinates put it", colour(drawn, 650, 500)[1] > 100);
        // (120, 150) lies on the bottom edge of the uncorrected 50..150 box.
        assertTrue("not where the uncorrected ones would", colour(drawn, 120, 150)[1] < 40);
        // Milk's sample point is blank here, so the first photo's boxes were not kept.
        assertTrue("no milk box there", colour(drawn, 450, 600)[1] < 40);
    }

    @Test
    public void planogramCheckIsDrawnAndItsPlanogramOpens() throws Exception {
        Realm realm = ShelfRows.visit();
        ShelfRows.photo(realm, "p1", "s1", 1);
        ShelfRows.photo(realm, "p2", "s2", 2);
        // The planogram check of the first photo against shelving 3: one product missing (status 3).
        realm.beginTransaction();
        // The four numeric values 800, 200, 1300, 900 are the ones the first test gives juice's
        // box, so (1250, 900) below lies on that box's bottom edge.
        Book box = realm.createObject(Book.class);
        box.assignIsbn("p1");
        box.assignLanguage("Juice");
        box.assignRating(3);
        box.assignReviewCount(3);
        box.assignUpdatedAt(800);
        box.assignEdition(200);
        box.assignYear(1300);
        box.assignLinkCount(900);
        realm.commitTransaction();
        File planogram = new File(ImageUtils.getPlanogramPath("7", "3"));
        // 300 rows by 400 columns; the width 400 is checked on the planogram screen below.
        Imgcodecs.imwrite(planogram.getPath(), new Mat(300, 400, CvType.CV_8UC3, new Scalar(200, 120, 40)));

        RealogramActivity realogram = open(R.id.btRealogram);

        Mat drawn = Imgcodecs.imread(new File(AppState.storageDir, "tmp.jpg").getPath());
        assertTrue("the missing product's box is red", colour(drawn, 1250, 900)[2] > 100);
        View plano = realogram.findViewById(R.id.btPlano);
        assertEquals(View.VISIBLE, plano.getVisibility());
        plano.performClick();
        Intent started = shadowOf(realogram).getNextStartedActivity();
        PlanogrammActivity shown = Robolectric.buildActivity(PlanogrammActivity.class, started).setup().get();
        // Shelving "3" and store 7 are the two values the planogram path was built from.
        assertTrue(((TextView) shown.findViewById(R.id.tvTitle)).getText().toString().contains("3 - <Shop 7>"));
        assertEquals(400, ((BitmapDrawable) ((ImageView) shown.findViewById(R.id.ivPic)).getDrawable()).getBitmap().getWidth());
        ShelfRows.png(realogram, "realogram_plano");
        ShelfRows.png(shown, "planogram");
    }
}
