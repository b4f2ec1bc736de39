package com.obvonex.drivers.paycard.settings;

import android.content.Context;

/**
 * Titled sections in one list, as in the printer driver's device search.
 */
public class SeparatedListAdapter extends com.obvonex.drivers.fptr.settings.SeparatedListAdapter {
    /**
     * All section and header handling comes from the printer driver's adapter.
     */
    public SeparatedListAdapter(Context context) {
        super(context);
    }
}
