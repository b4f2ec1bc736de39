/*
 * Checks the assortment matrix screen. Planned rows for the selected store are summed into a tree
 * of total, macro group, category and product, and sample images are downloaded for the products
 * that have an address. A local HTTP server answers every request with one generated PNG, and
 * CachedRecord rows point at it. waitFor advances the main looper until the screen's asynchronous
 * loading has finished, and the server is stopped in finally.
 */
package com.eldatia.lib.reportViews;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.eldatia.lib.R;
import com.eldatia.lib.download.AppState;
import com.eldatia.lib.model2.CachedRecord;
import com.eldatia.lib.model2.ParcelableItem;
import com.eldatia.lib.utils.ImageUtils;
import com.sun.net.httpserver.HttpServer;

import io.realm.Realm;

import java.io.File;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.opencv.core.CvType;
import org.opencv.core.Mat;
import org.opencv.core.MatOfByte;
import org.opencv.core.Scalar;
import org.opencv.imgcodecs.Imgcodecs;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MatrixActivityTest {

    /** A planned assortment row as MainActivityIR stores the server's getPlanedAssortment rows. */
    private static void planned(Realm realm, int store, String productId, String name, String category, String macro, int facings) {
        ParcelableItem item = realm.createObject(ParcelableItem.class);
        item.assignRank(store);
        item.assignTitle(productId);
        item.assignSize(facings);
        item.assignSubtitle(name);
        item.assignUrl(category);
        item.assignIconPath(macro);
    }

    /**
     * Renders one list item and joins its name and count text, giving strings such as "Dairy 5".
     */
    private static String row(ListView list, int position) {
        View view = list.getAdapter().getView(position, null, list);
        return ((TextView) view.findViewById(R.id.tvName)).getText() + " " + ((TextView) view.findViewById(R.id.tvCnt)).getText();
    }

    /**
     * Polls for at most 20 s of wall time, advancing the main looper 50 ms each round so posted
     * and delayed work can run. It fails with "timed out" when time runs out.
     */
    private static void waitFor(java.util.function.BooleanSupplier done) {
        long end = System.currentTimeMillis() + 20000;
        while (!done.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
    }

    @Test
    public void matrixTreeSumsTheStoresPlanAndLoadsTheSamples() throws Exception {
        // The device has Play services, so the thumbnail client's provider check passes.
        PackageInfo gms = new PackageInfo();
        gms.packageName = "com.google.android.gms";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(gms);
        Realm realm = ShelfRows.visit();
        MatOfByte png = new MatOfByte();
        // A small solid-colour image encoded as PNG, served as every sample.
        Imgcodecs.imencode(".png", new Mat(30, 30, CvType.CV_8UC3, new Scalar(0, 0, 200)), png);
        // Port 0 lets the system choose a free port on the loopback address.
        HttpServer samples = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        samples.createContext("/", exchange -> {
            byte[] body = png.toArray();
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        samples.start();
        try {
            realm.beginTransaction();
            planned(realm, ShelfRows.STORE, "milk", "Milk", "Milk products", "Dairy", 3);
            planned(realm, ShelfRows.STORE, "kefir", "Kefir", "Milk products", "Dairy", 2);
            planned(realm, ShelfRows.STORE, "juice", "Juice", "Juices", "Drinks", 4);
            // This row belongs to another store, so its 9 facings must stay out of the totals.
            planned(realm, 8, "other", "Other store's", "Juices", "Drinks", 9);
            // The samples' addresses as loadSamples stores them.
            for (String id : new String[]{"milk", "juice"}) {
                // Only milk and juice get addresses, so two loaded records mark the end of the
                // download.
                realm.createObject(CachedRecord.class, id).setDisplayName("http://127.0.0.1:" + samples.getAddress().getPort() + "/" + id + ".png");
            }
            realm.commitTransaction();
            // Removing milk's thumbnail first means its later presence shows the download wrote
            // it.
            new File(ImageUtils.getThumbPath("milk")).delete();

            // MainActivityIR's matrix button opens it for the selected store.
            Intent intent = new Intent(RuntimeEnvironment.getApplication(), MatrixActivity.class).putExtra("store_id", ShelfRows.STORE);
            MatrixActivity matrix = Robolectric.buildActivity(MatrixActivity.class, intent).setup().get();
            ListView list = matrix.findViewById(R.id.lvList);
            waitFor(() -> list.getAdapter() != null);
            assertEquals(1, list.getAdapter().getCount());
            // A single collapsed row: 3 + 2 + 4 = 9, without the other store's 9.
            assertEquals("Total 9", row(list, 0));
            waitFor(() -> realm.where(CachedRecord.class).equalTo("is_loaded_sd", 1).count() == 2);
            assertTrue(new File(ImageUtils.getThumbPath("milk")).exists());

            // Opening total, Dairy and its category shows the products under them.
            for (int position : new int[]{0, 1, 2}) {
                int shown = list.getAdapter().getCount();
                list.performItemClick(null, position, 0);
                waitFor(() -> list.getAdapter().getCount() > shown);
            }
            // Dairy is 3 + 2 = 5, and Drinks stays collapsed at 4.
            assertEquals("Dairy 5", row(list, 1));
            assertEquals("Milk products 5", row(list, 2));
            assertEquals("Kefir 2", row(list, 3));
            assertEquals("Milk 3", row(list, 4));
            assertEquals("Drinks 4", row(list, 5));
            ShelfRows.png(matrix, "matrix");
            // Row 4 is Milk, whose sample was downloaded. Clicking its name shows the large
            // picture view.
            list.getAdapter().getView(4, null, list).findViewById(R.id.tvName).performClick();
            assertEquals(View.VISIBLE, matrix.findViewById(R.id.rlBigPic).getVisibility());
        } finally {
            // Stopped in finally, so the server thread does not outlive a failed assertion.
            samples.stop(0);
        }
    }
}
