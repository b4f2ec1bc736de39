/*
 * Checks UhfManager over the UHF service binder. A manager fetched from the service manager
 * returns tag ids through the inventory callback once it is opened. A manager over an adapter
 * whose every call throws RemoteException turns each failure into a fixed error value instead of
 * throwing.
 */
package com.velderel.uhf;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.os.RemoteException;

import com.velderel.uhf.tech.ISO1800_6C;
import com.velderel.uhf.tech.IUhfCallback;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowServiceManager;

@RunWith(RobolectricTestRunner.class)
public class UhfManagerTest {
    @Test
    public void managerFromServiceOpensAndInventoriesTags() {
        // The registered reader holds two tags, which each inventory reports in this order.
        ShadowServiceManager.addBinderService(UhfAdapter.SERVICE_NAME, IUhfAdapter.class,
                new UhfReaderStandIn(RuntimeEnvironment.getApplication(), "C13000E200001", "C23000E200002"));
        UhfManager manager = UhfAdapter.getUhfManager(RuntimeEnvironment.getApplication());
        ISO1800_6C iso6c = manager.getISO1800_6C();
        List<String> read = new ArrayList<>();
        IUhfCallback callback = new IUhfCallback.Stub() {
            @Override
            public void doInventory(List<String> list) {
                read.addAll(list);
            }

            @Override
            public void doTIDAndEPC(List<String> list) {
            }
        };

        // Before open, inventory delivers nothing to the callback.
        iso6c.inventory(callback);
        assertTrue(read.isEmpty()); // not open yet
        assertTrue(manager.open());
        iso6c.inventory(callback);
        assertEquals(Arrays.asList("C13000E200001", "C23000E200002"), read);
    }

    @Test
    public void remoteFailuresBecomeErrorValues() {
        // The dynamic proxy throws RemoteException from every adapter method, as a dead binder
        // would.
        IUhfAdapter dead = (IUhfAdapter) Proxy.newProxyInstance(IUhfAdapter.class.getClassLoader(),
                new Class<?>[] {IUhfAdapter.class}, (proxy, method, args) -> {
                    throw new RemoteException("dead object");
                });
        UhfManager manager = new UhfManager(dead);
        // Each manager and tag-technology call catches the failure: false for open, -1 for numeric
        // results, null for the status text, an empty version, and a fixed text for error
        // descriptions.
        assertFalse(manager.open());
        assertEquals(-1, manager.getStatus());
        assertNull(manager.getStatusDescribe());
        assertEquals("", manager.getISO1800_6C().getVersion());
        assertEquals("unknow", manager.getISO1800_6C().getErrorDescription(5));
        assertEquals(-1, manager.getISO1800_6C().kill(new byte[4], 4, new byte[12]));
        assertEquals(-1, manager.getISO1800_6B().read(new byte[8], 0, 0, new byte[8], 0, 8));
    }
}
