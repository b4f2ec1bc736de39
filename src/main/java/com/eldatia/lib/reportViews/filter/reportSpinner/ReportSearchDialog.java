/*
 * Provides the search dialog for the report shop spinner. The item list travels to it in the
 * fragment's argument bundle and is read back in setupViews, where a search view, a filtering list
 * adapter and a click handler are wired up. The search view is set up without focus and with the
 * soft keyboard hidden. A tapped item is passed to the owning spinner before the dialog closes.
 */
package com.eldatia.lib.reportViews.filter.reportSpinner;

import android.app.SearchManager;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.SearchView;

import com.eldatia.lib.R;
import com.eldatia.lib.widget.SearchDialog;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ReportSearchDialog extends SearchDialog {

    /**
     * The list is stored as Serializable under "items", so it must implement Serializable or this
     * cast throws.
     */
    public static ReportSearchDialog newInstance(
            List items) {
        ReportSearchDialog dialog = new ReportSearchDialog();

        Bundle args = new Bundle();
        args.putSerializable("items", (Serializable) items);
        dialog.setArguments(args);

        return dialog;
    }

    @Override
    public void setupViews(View v) {
        SearchManager searchManager =
                (SearchManager) getActivity().getSystemService(Context.SEARCH_SERVICE);

        searchView = (SearchView) v.findViewById(R.id.search);

        searchView.setSearchableInfo(searchManager.getSearchableInfo(getActivity().getComponentName()));

        searchView.setIconifiedByDefault(false);
        // setup events
        searchView.setOnQueryTextListener(this);
        searchView.setOnCloseListener(this);
        searchView.clearFocus();

        //code to disable keyboard
        InputMethodManager mgr = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        mgr.hideSoftInputFromWindow(searchView.getWindowToken(), 0);

        // Reads the list back under the same key that newInstance used.
        ArrayList items = (ArrayList) getArguments().getSerializable("items");

        listView = (ListView) v.findViewById(R.id.listItems);

        adapter = new ReportSpinnerAdapter(this.getActivity(), android.R.layout.simple_list_item_1, items);
        listView.setAdapter((ReportSpinnerAdapter) adapter);
        // Turns on text filtering, which goes through the adapter's getFilter.
        listView.setTextFilterEnabled(true);

        listView.setOnItemClickListener((parent, view, position, id) -> onItemClicked(parent, view, position, id));
    }

    /**
     * Hands the adapter's item at the tapped position to the spinner, if one is set, and dismisses
     * the dialog either way.
     */
    private void onItemClicked(AdapterView parent, View view, int position, long id) {
        if (spinner != null) {
            spinner.onItemChosen(adapter.getItem(position), position);
        }
        getDialog().dismiss();
    }
}
