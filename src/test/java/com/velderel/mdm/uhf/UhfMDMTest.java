/*
 * Checks that UhfMDM counts RFID tags read through the UHF service only while started, deletes
 * counted reads by time range, and turns the reader on and off through a system setting. The
 * reader registered with the service manager returns the same two tags on each inventory, so every
 * counted inventory adds two. A callback that ignores the results is used because only the counts
 * matter.
 */
package com.velderel.mdm.uhf;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.provider.Settings;

import com.velderel.uhf.IUhfAdapter;
import com.velderel.uhf.UhfAdapter;
import com.velderel.uhf.UhfManager;
import com.velderel.uhf.UhfReaderStandIn;
import com.velderel.uhf.tech.ISO1800_6C;
import com.velderel.uhf.tech.IUhfCallback;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowServiceManager;

@RunWith(RobolectricTestRunner.class)
public class UhfMDMTest {
    /**
     * The range spans every read the test makes, so the counts do not depend on the clock.
     */
    private static final String FROM = "2000-01-01 00:00:00";
    private static final String TO = "2999-12-31 23:59:59";

    @Test
    public void countsTagsReadWhileStartedAndRemovesThem() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        ShadowServiceManager.addBinderService(UhfAdapter.SERVICE_NAME, IUhfAdapter.class,
                new UhfReaderStandIn(app, "C13000E200001", "C23000E200002"));
        UhfMDM mdm = new UhfMDM(app);
        mdm.enable(true);
        assertEquals(1, Settings.System.getInt(app.getContentResolver(), "uhf_enable"));
        UhfManager manager = UhfAdapter.getUhfManager(app);
        assertTrue(manager.open());
        ISO1800_6C iso6c = manager.getISO1800_6C();
        IUhfCallback ignore = new IUhfCallback.Stub() {
            @Override
            public void doInventory(List<String> list) {
            }

            @Override
            public void doTIDAndEPC(List<String> list) {
            }
        };

        iso6c.inventory(ignore); // not counted before start
        mdm.start();
        iso6c.inventory(ignore);
        iso6c.inventory(ignore);
        mdm.stop();
        iso6c.inventory(ignore);
        // Only the two inventories between start and stop count, two tags each, giving 4.
        assertEquals(4, mdm.getRFIDCount(FROM, TO));

        // This range ends long before the test runs, so nothing is removed.
        mdm.remove(FROM, "2000-12-31 23:59:59");
        assertEquals(4, mdm.getRFIDCount(FROM, TO));
        mdm.remove(FROM, TO);
        assertEquals(0, mdm.getRFIDCount(FROM, TO));

        mdm.start();
        iso6c.inventory(ignore);
        // Counting resumes after a second start, and the single inventory adds two.
        assertEquals(2, mdm.getRFIDCount(FROM, TO));
        mdm.removeAll();
        assertEquals(0, mdm.getRFIDCount(FROM, TO));

        mdm.enable(false);
        assertEquals(0, Settings.System.getInt(app.getContentResolver(), "uhf_enable"));
        // Once disabled, the reader no longer opens.
        assertFalse(manager.open());
    }
}
