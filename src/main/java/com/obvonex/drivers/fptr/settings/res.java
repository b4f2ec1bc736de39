/*
 * Resolves resource IDs by name and type within the running app's package, returning 0 when
 * nothing matches.
 */
package com.obvonex.drivers.fptr.settings;

import android.content.Context;

public class res {
    public static int get(Context context, String name, String type) {
        return context.getResources().getIdentifier(name, type, context.getPackageName());
    }
}
