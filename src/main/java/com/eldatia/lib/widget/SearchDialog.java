/*
 * Shows a dialog with a search field over a list filtered by SearchAdapter, and reports the tapped
 * item to the callback stored in spinner. The items travel in the fragment arguments, so the
 * dialog is built through create, and setupViews reads them back. Title and query may be set
 * before the dialog exists; they are kept in fields and applied when the views are built.
 */
package com.eldatia.lib.widget;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ListView;
import android.widget.SearchView;

import com.eldatia.lib.R;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * The store search that a SearchableSpinner opens: a search field over the spinner's items; the
 * chosen item goes back to the spinner. The items list is the spinner's own, kept by reference.
 */
public class SearchDialog extends DialogFragment implements SearchView.OnQueryTextListener, SearchView.OnCloseListener {

    public interface SelectionListener {
        void onItemChosen(Object item, int position);
    }

    public SelectionListener listener;
    protected SelectionListener spinner;
    protected SearchView searchView;
    protected ListView listView;
    protected SearchAdapter adapter;
    private String searchQuery;
    private String title;

    public static SearchDialog create(List items) {
        SearchDialog dialog = new SearchDialog();
        Bundle args = new Bundle();
        // The cast requires a Serializable list, and setupViews later casts it to ArrayList, so
        // the list must be an ArrayList.
        args.putSerializable("items", (Serializable) items);
        dialog.setArguments(args);
        return dialog;
    }

    /**
     * Both setters store the same callback in spinner, which is the one item clicks report to.
     */
    public void setListener(SelectionListener listener) {
        spinner = listener;
    }

    public void setSelectionListener(SelectionListener listener) {
        spinner = listener;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        View v = LayoutInflater.from(getActivity()).inflate(R.layout.search_dialog, null);
        setupViews(v);
        return new AlertDialog.Builder(getActivity()).setTitle(title).setView(v)
                .setNegativeButton(R.string.cancel, (dialog, which) -> dialog.dismiss()).create();
    }

    public void setupViews(View v) {
        searchView = (SearchView) v.findViewById(R.id.search);
        searchView.setIconifiedByDefault(false);
        searchView.setOnQueryTextListener(this);
        searchView.setOnCloseListener(this);
        // Restores a query given through setSearchQuery before the views existed.
        if (searchQuery != null) {
            searchView.setQuery(searchQuery, false);
        }
        ArrayList items = (ArrayList) getArguments().getSerializable("items");
        listView = (ListView) v.findViewById(R.id.listItems);
        adapter = new SearchAdapter(getActivity(), R.layout.spinner_item_small_ir, items);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener((parent, view, position, id) -> {
            if (spinner != null) {
                // The position is within the adapter, and after filtering it may differ from the
                // item's index in the original list; the item itself also comes from the adapter.
                spinner.onItemChosen(adapter.getItem(position), position);
            }
            // The dialog closes after a choice even when no callback is set.
            getDialog().dismiss();
        });
    }

    public void setTitle(String title) {
        this.title = title;
        if (getDialog() != null) {
            getDialog().setTitle(title);
        }
    }

    public String getSearchQuery() {
        return searchQuery;
    }

    public void setSearchQuery(String query) {
        searchQuery = query;
        if (searchView != null) {
            searchView.setQuery(query, false);
        }
    }

    @Override
    public boolean onQueryTextSubmit(String query) {
        // Submitting filters the same way as typing.
        return onQueryTextChange(query);
    }

    @Override
    public boolean onQueryTextChange(String text) {
        searchQuery = text;
        if (adapter != null) {
            // Filtering runs through the adapter's Filter, which publishes results asynchronously;
            // returning true marks the change as handled.
            adapter.getFilter().filter(text);
        }
        return true;
    }

    @Override
    public boolean onClose() {
        // Returning false leaves closing to SearchView's default handling.
        return false;
    }
}
