/*
 * Dropdown adapter for Store entries whose visible rows come from shownItems, not from the list
 * handed to ArrayAdapter. At construction it loads the full visit list from RealmQueries as the
 * fallback set. Its filter either returns that set or runs a name search. Publishing a result
 * swaps shownItems and also stores the list in the static AppState.pendingItems, which
 * SearchableSpinner reads when a choice is made. getView draws each row as the store name plus a
 * formatted distance.
 */
package com.eldatia.lib.widget;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import com.eldatia.lib.R;
import com.eldatia.lib.download.AppState;
import com.eldatia.lib.model2.RealmQueries;
import com.eldatia.lib.utils.Store;

import java.util.ArrayList;
import java.util.Locale;

public class SearchAdapter extends ArrayAdapter<Store> implements Filterable {
    protected final Context context;
    protected ArrayList<Store> items;
    protected ArrayList<Store> shownItems;
    private ArrayList<Store> allItems;
    private Filter searchFilter;

    public SearchAdapter(final Context context, final int textViewResourceId, final ArrayList<Store> items) {
        super(context, textViewResourceId, items);
        this.items = items;
        // shownItems starts as the same list object as items. getItem, getCount and getView all
        // read shownItems, so after a filter runs, the superclass list is no longer what is shown.
        this.shownItems = items;
        this.context = context;
        this.allItems = RealmQueries.loadVisitList(context);
    }

    @Override
    public Store getItem(int index) {
        return shownItems.get(index);
    }

    @Override
    public int getCount() {
        return shownItems != null ? shownItems.size() : 0;
    }

    @Override
    public Filter getFilter() {
        if (searchFilter == null) { searchFilter = new SearchFilter(); }
        return searchFilter;
    }

    @Override public View getView(int position, View convertView, ViewGroup parent) {
        String lang = Locale.getDefault().getLanguage();

        if (convertView == null) {
            LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // Compares the parent's exact class name, so a subclass of ListView gets the
            // dropdown_list_selected layout.
            convertView = inflater.inflate(parent.getClass().getName().equalsIgnoreCase("android.widget.ListView") ?
                    R.layout.dropdown_list : R.layout.dropdown_list_selected, null);
        }

        if (shownItems != null && position < shownItems.size() ) {
            Store item = shownItems.get(position);

            if (item != null) {
                TextView tv1 = (TextView) convertView.findViewById(R.id.text1);
                tv1.setText(item.getName());

                TextView tv2 = (TextView) convertView.findViewById(R.id.text2);

                double distance = item.getDistance();
                String text;
                // Double.MAX_VALUE marks an unknown distance and shows blank text.
                if (distance == Double.MAX_VALUE) {
                    text = "";
                } else if (distance > 100000) {
                    text = "> 100 " + this.context.getString(R.string.km);
                } else if (distance > 1000) {
                    // Values are treated as metres and shown with two decimals: for example 2345
                    // becomes 2.35 in English and 2,35 under the Russian locale's decimal comma.
                    distance /= 1000d;
                    if (lang.equals("ru")) {
                        text = String.format(new Locale("ru"), "%(.2f", distance) + " " + this.context.getString(R.string.km);
                    } else {
                        text = String.format(Locale.ENGLISH, "%(.2f", distance) + " " + this.context.getString(R.string.km);
                    }
                } else {
                    // At 1000 or below the value is cut, not rounded: 999.7 shows as 999 metres
                    // and exactly 1000 shows as 1000 metres.
                    text = (int) distance + " " + this.context.getString(R.string.metres);
                }


                tv2.setText(text);
            }
        }

        return convertView;
    }

    @Override
    public void notifyDataSetChanged() {
        super.notifyDataSetChanged();
    }

    private class SearchFilter extends Filter {
        @Override
        protected FilterResults performFiltering(final CharSequence constraint) {
            FilterResults result = new FilterResults();
            ArrayList<Store> filteredItems;
            // Runs on Filter's worker thread. A null or shorter-than-three-character query
            // restores the full list, so typing ab shows everything and abc starts a name search.
            if (constraint == null || constraint.length() < 3) {
                filteredItems = allItems;
            } else {
                filteredItems = RealmQueries.searchStoresByName(context,constraint.toString());
            }
            result.values = filteredItems;
            result.count = filteredItems.size();

            return result;
        }

        @Override
        protected void publishResults(CharSequence constraint, FilterResults results) {
            // Runs on the UI thread. The same list object is shared with AppState so the spinner
            // can find the chosen item's position in it.
            shownItems = AppState.pendingItems = (ArrayList<Store>) results.values;
            notifyDataSetChanged();

        }
    }
}
