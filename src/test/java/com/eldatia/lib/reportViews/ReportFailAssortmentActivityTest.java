/*
 * Robolectric test of the missing-assortment screen. It seeds a recognition result with two
 * missing products and two reason notes, and gives a sample thumbnail to only one product. It
 * opens the screen as the main screen's end of visit does, then checks each row, the sample clicks
 * and the reason choice. chooseReason opens a row's reason dialog and picks an entry. The
 * assertions then follow the stored reason row and whether the screen finishes.
 */
package com.eldatia.lib.reportViews;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.eldatia.lib.R;
import com.eldatia.lib.model2.RealmQueries;
import com.eldatia.lib.model2.UserProfile2;
import com.eldatia.lib.utils.ImageUtils;

import io.realm.Realm;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.opencv.core.CvType;
import org.opencv.core.Mat;
import org.opencv.core.Scalar;
import org.opencv.imgcodecs.Imgcodecs;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ReportFailAssortmentActivityTest {

    /**
     * Needs the row's view holder to exist; reason is the dialog item's index. Idling the main
     * looper lets the work posted by the click run before the caller checks the database.
     */
    private static void chooseReason(RecyclerView list, int row, int reason) {
        list.findViewHolderForAdapterPosition(row).itemView.findViewById(R.id.btnReasonItemRecycler).performClick();
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        shadowOf(dialog).clickOnItem(reason);
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void missingProductsGetTheirReasonsAndTheScreenClosesWhenAllHaveOne() throws Exception {
        Realm realm = ShelfRows.visit();
        // The lack of assortment the server found in two scenes, saved as the upload job saves it.
        ShelfRows.result(realm, "s1", "{\"old_assortment\":{\"lack_of_assortment\":{\"values\":["
                + "{\"id\":\"milk\",\"name\":\"Milk 1l\",\"plan\":3,\"fact\":0,\"is_own\":1},"
                + "{\"id\":\"juice\",\"name\":\"Juice 2l\",\"plan\":2,\"fact\":0,\"is_own\":0}]}}}");
        realm.beginTransaction();
        RealmQueries.insertNote(realm, 1, "Out of stock", "Out of stock", "out_of_stock");
        RealmQueries.insertNote(realm, 2, "Not delivered", "Not delivered", "not_delivered");
        realm.commitTransaction();
        // Only milk gets a thumbnail, so juice's row shows no sample.
        File thumb = new File(ImageUtils.getThumbPath("milk"));
        thumb.getParentFile().mkdirs();
        Imgcodecs.imwrite(thumb.getPath(), new Mat(40, 40, CvType.CV_8UC3, new Scalar(0, 160, 0)));

        // The main screen's end of visit opens it while reasons are missing.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ReportFailAssortmentActivity.class).putExtra("isFromMain", true);
        ReportFailAssortmentActivity screen = Robolectric.buildActivity(ReportFailAssortmentActivity.class, intent).setup().get();
        RecyclerView list = screen.findViewById(R.id.rvFailAssortment);
        // One item for each of the two lack_of_assortment values.
        assertEquals(2, list.getAdapter().getItemCount());
        android.view.View milk = list.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("Milk 1l", ((TextView) milk.findViewById(R.id.tvSku)).getText().toString());
        // The value shown is the plan, 3; the fact is 0.
        assertEquals("3", ((TextView) milk.findViewById(R.id.tvValue)).getText().toString());
        assertNotNull("the product's sample", ((ImageView) milk.findViewById(R.id.ivSample)).getDrawable());
        assertNull(((ImageView) list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.ivSample)).getDrawable());

        // A product's sample opens large; one without a sample says so.
        milk.findViewById(R.id.ivSample).performClick();
        assertTrue(ShadowAlertDialog.getLatestDialog().isShowing());
        // Dismissed so that it is not still showing when later dialogs are checked.
        ShadowAlertDialog.getLatestDialog().dismiss();
        list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.ivSample).performClick();
        assertEquals(screen.getString(R.string.no_sample), ShadowToast.getTextOfLatestToast());

        // Index 1 yields "not_delivered", the second note inserted above.
        chooseReason(list, 0, 1);
        // The assertions show the reason code stored in the email column and the product name in
        // the address column.
        UserProfile2 row = realm.where(UserProfile2.class).equalTo("visit_id", ShelfRows.VISIT).isNotNull("reason").findFirst();
        assertEquals("not_delivered", row.getEmail());
        assertEquals("Milk 1l", row.getAddress());
        assertTrue(row.isVerified());
        // Juice still has no reason, so the screen stays open.
        assertFalse(screen.isFinishing());
        ShelfRows.png(screen, "fail_assortment");

        chooseReason(list, 1, 0);
        // Once both products have a reason, the screen opened with isFromMain finishes.
        assertTrue(screen.isFinishing());
    }
}
