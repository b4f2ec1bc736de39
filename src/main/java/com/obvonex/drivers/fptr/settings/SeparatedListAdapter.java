/*
 * Flattens titled sections into one list: each section takes one header row plus its adapter's
 * rows, and locate maps a flat position to a section and an inner position by walking the sections
 * in order. View types are offset so that each section's types get a range of their own after the
 * header type 0. The observer registered on each added adapter forwards its change and
 * invalidation events, so the whole list refreshes when any section changes.
 */
package com.obvonex.drivers.fptr.settings;

import android.content.Context;
import android.database.DataSetObserver;
import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Adapter;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * One list made of titled sections: each section is a header row followed by the rows of its own
 * adapter. Headers can't be clicked; changes in a section's adapter are passed on to the list.
 */
public class SeparatedListAdapter extends BaseAdapter {
    private static final int TYPE_HEADER = 0;

    private final Context context;
    private final List<String> titles = new ArrayList<String>();
    private final List<Adapter> sections = new ArrayList<Adapter>();
    private final DataSetObserver observer = new DataSetObserver() {
        @Override
        public void onChanged() {
            notifyDataSetChanged();
        }

        @Override
        public void onInvalidated() {
            notifyDataSetInvalidated();
        }
    };

    public SeparatedListAdapter(Context context) {
        this.context = context;
    }

    public void addSection(String title, Adapter adapter) {
        titles.add(title);
        sections.add(adapter);
        adapter.registerDataSetObserver(observer);
        notifyDataSetChanged();
    }

    /** The section of a list position and the position inside it, -1 for its header. */
    private int[] locate(int position) {
        // Example: sections of 2 and 3 rows have sizes 3 and 4; position 4 is past the first
        // (4-3=1), so it maps to section 1, inner 0, while position 3 maps to section 1, -1, its
        // header.
        for (int s = 0; s < sections.size(); s++) {
            int size = sections.get(s).getCount() + 1;
            if (position < size)
                return new int[] {s, position - 1};
            position -= size;
        }
        // Positions at or past getCount belong to no section.
        throw new IndexOutOfBoundsException();
    }

    @Override
    public int getCount() {
        int count = 0;
        for (Adapter adapter : sections)
            count += adapter.getCount() + 1;
        return count;
    }

    @Override
    public Object getItem(int position) {
        int[] at = locate(position);
        return at[1] < 0 ? titles.get(at[0]) : sections.get(at[0]).getItem(at[1]);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getViewTypeCount() {
        // Starts at 1 to count the header type.
        int count = 1;
        for (Adapter adapter : sections)
            count += adapter.getViewTypeCount();
        return count;
    }

    @Override
    public int getItemViewType(int position) {
        int[] at = locate(position);
        if (at[1] < 0)
            return TYPE_HEADER;
        // Skips the type ranges of earlier sections; e.g. if section 0 has 2 types, section 1's
        // type 0 becomes 1+2+0=3.
        int type = 1;
        for (int s = 0; s < at[0]; s++)
            type += sections.get(s).getViewTypeCount();
        return type + sections.get(at[0]).getItemViewType(at[1]);
    }

    @Override
    public boolean areAllItemsEnabled() {
        return false;
    }

    @Override
    public boolean isEnabled(int position) {
        // Only headers get type 0 as long as the section adapters return no negative types.
        return getItemViewType(position) != TYPE_HEADER;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        int[] at = locate(position);
        if (at[1] >= 0)
            return sections.get(at[0]).getView(at[1], convertView, parent);
        TextView header = convertView instanceof TextView ? (TextView) convertView : new TextView(context);
        header.setTypeface(Typeface.DEFAULT_BOLD);
        header.setPadding(16, 8, 16, 8);
        header.setText(titles.get(at[0]));
        return header;
    }
}
