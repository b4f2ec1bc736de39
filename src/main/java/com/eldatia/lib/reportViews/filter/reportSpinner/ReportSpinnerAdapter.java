/*
 * Adapts a list of stores with a case-insensitive filter on the store name. One filter instance is
 * created lazily and reused. Filtering never changes items; it only replaces shownItems and
 * notifies the attached views.
 */
package com.eldatia.lib.reportViews.filter.reportSpinner;

import android.content.Context;
import android.widget.Filter;
import android.widget.Filterable;

import com.eldatia.lib.utils.Store;
import com.eldatia.lib.widget.SearchAdapter;

import java.util.ArrayList;

public class ReportSpinnerAdapter extends SearchAdapter implements Filterable {

    private Filter filter;

    public ReportSpinnerAdapter(Context context, int textViewResourceId, ArrayList<Store> items) {
        super(context, textViewResourceId, items);
    }

    @Override
    public Filter getFilter() {
        if (filter == null) {
            filter = new ReportSpinnerFilter();
        }
        return filter;
    }

    private class ReportSpinnerFilter extends Filter {
        @Override
        protected FilterResults performFiltering(CharSequence constraint) {
            FilterResults results = new FilterResults();
            int count = 0;
            // A null or empty query copies all items, so clearing the search shows the full list
            // again.
            if (constraint == null || constraint.length() == 0) {
                ArrayList list = new ArrayList(items);
                results.values = list;
                count = list.size();
            } else {
                ArrayList list = new ArrayList();
                for (Store item : items) {
                    // Both sides are lowercased, so "mar" matches a store named "Central Market".
                    if (item.getName().toLowerCase().contains(constraint.toString().toLowerCase())) {
                        list.add(item);
                    }
                }
                results.values = list;
                count = list.size();
            }

            results.count = count;
            return results;
        }

        @Override
        protected void publishResults(CharSequence constraint, FilterResults results) {
            // Only shownItems changes, so later queries always search the full items list.
            shownItems = (ArrayList) results.values;
            notifyDataSetChanged();
        }
    }
}
