/*
 * Makes a spinner that opens a search dialog instead of a dropdown. setUp creates an empty items
 * list, builds the dialog over it and registers this spinner as its listener. A chosen item is
 * selected by its index in items, and the adapter is installed only on the first choice.
 */
package com.eldatia.lib.reportViews.filter.reportSpinner;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.eldatia.lib.widget.SearchableSpinner;

import java.util.ArrayList;

public class ReportSearchableSpinner extends SearchableSpinner {

    public ReportSearchableSpinner(Context context) {
        super(context);
    }

    public ReportSearchableSpinner(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public ReportSearchableSpinner(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setUp() {
        // The dialog is created over this same list object.
        items = new ArrayList();
        dialog = ReportSearchDialog.newInstance(items);
        dialog.setSelectionListener(this);
        dialog.listener = this;
        super.setOnTouchListener(this);
        adapter = (ReportSpinnerAdapter) super.getAdapter();
    }

    @Override
    public void onItemChosen(Object item, int position) {
        shown = false;
        // indexOf returns -1 when the item is not in items.
        setSelection(items.indexOf(item));
        // The adapter is installed on the first choice only, and the selection is set again so
        // that it applies to the adapter just installed.
        if (!adapterSet) {
            adapterSet = true;
            super.setAdapter(adapter);
            setSelection(items.indexOf(item));
        }
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP) {
            return super.onTouch(v, event);
        }

        return true;
    }
}
