package com.velderel.uhf;

import android.content.Context;
import android.os.IBinder;
import android.util.Log;

/**
 * Finds the UHF reader's system service, the way NfcAdapter finds "nfc".
 */
public final class UhfAdapter {
    /** Name under which the reader service is published in the system service manager. */
    public static final String SERVICE_NAME = "uhf";
    private static final String TAG = UhfAdapter.class.getSimpleName();

    /**
     * No instances: only the static lookup is used.
     */
    private UhfAdapter() {
    }

    /**
     * Returns a manager over the reader service, or null on a device without one. Each call looks
     * the service up again.
     */
    public static UhfManager getUhfManager(Context context) {
        IUhfAdapter adapter = null;
        try {
            // ServiceManager is hidden from the SDK, so it is reached by reflection.
            IBinder binder = (IBinder) Class.forName("android.os.ServiceManager")
                    .getMethod("getService", String.class).invoke(null, SERVICE_NAME);
            // A binder from another process gives null here, so the method then returns null too.
            adapter = IUhfAdapter.Stub.asInterface(binder);
        } catch (ReflectiveOperationException e) {
            // A reflection failure is logged, and the method then also returns null.
            Log.e(TAG, "service lookup failed", e);
        }
        // Callers must handle null when no reader service is found.
        return adapter == null ? null : new UhfManager(adapter);
    }
}
