/*
 * List adapter that shows a flat list of tree nodes, keeping only those whose every ancestor is
 * expanded. The visible list is computed once in the constructor and again whenever a Refresher
 * runs. Toggling an item only changes its flag, so a refresh must follow before rows appear or
 * disappear. The refresh rebuilds the list on a background thread, then swaps it in and notifies
 * the list view on the main thread.
 */
package com.eldatia.lib.tree;

import android.os.AsyncTask;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

public class TreeAdapter extends BaseAdapter{

    /**
     * Full node list; the visible list keeps this order, so rows appear exactly in the order given
     * here.
     */
    private List<TreeNode> items;
    private List<TreeItem> visibleItems;

    public TreeAdapter(List<TreeNode> items) {
        this.items = items;
        visibleItems = buildVisibleItems();

    }

    // An item is visible only when all of its ancestors are expanded.
    private List<TreeItem> buildVisibleItems() {
        List<TreeItem> visibleItems = new ArrayList<TreeItem>();
        for (TreeItem item : this.items) {
            boolean expanded = true;
            TreeItem parent = item;
            // Walks upward through the parents, so a root item with no parent is always visible.
            // For A > B > C with A expanded and B collapsed, C is hidden once the walk reaches B.
            while (parent.getParent() != null) {
                parent = parent.getParent();
                if (!parent.isExpanded()) {
                    expanded = false;
                    break;
                }
            }
            if (expanded) {
                visibleItems.add(item);
            }
        }
        return visibleItems;
    }

    private void setVisibleItems(ArrayList<TreeItem> visibleItems) {
        this.visibleItems = visibleItems;
    }

    public Refresher createRefresher() {
        return new Refresher();
    }

    public class Refresher {
        public void loadAsync() {
            new BackgroundTask().execute();
        }

        class BackgroundTask extends AsyncTask<Void, Void, ArrayList<TreeItem>> {
            @Override
            protected ArrayList<TreeItem> doInBackground(Void... params) {
                // Reads items and their expanded flags off the main thread; the result is applied
                // only in onPostExecute.
                return (ArrayList<TreeItem>) buildVisibleItems();
            }

            @Override
            protected void onPostExecute(ArrayList<TreeItem> result) {
                setVisibleItems(result);
                notifyDataSetChanged();
            }
        }
    }

    @Override
    public int getCount() {
        return visibleItems.size();
    }

    @Override
    public TreeItem getItem(int position) {
        return visibleItems.get(position);
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        return getItem(position).render();
    }

    public void toggleItem(int position) {
        // Position indexes the visible list, not items, and the visible list is not rebuilt here.
        visibleItems.get(position).toggle();
    }
}
