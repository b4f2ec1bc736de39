package com.eldatia.lib.reportViews.adapter;

import android.content.Context;
import android.widget.ArrayAdapter;

import com.eldatia.lib.R;
import com.eldatia.lib.reportViews.model.ReportEntry;
import com.eldatia.lib.reportViews.scenes.SceneEntries;

/**
 * The filter's scene spinner: one row per entry, showing its title.
 */
public class SceneSpinnerAdapter extends ArrayAdapter<ReportEntry> {

    public SceneSpinnerAdapter(Context context, SceneEntries scenes) {
        // ArrayAdapter keeps the SceneEntries list itself and shows each entry's toString(), which
        // is its title.
        super(context, R.layout.spinner_item_ir, scenes);
        setDropDownViewResource(R.layout.spinner_item_dropdown_ir);
    }
}
