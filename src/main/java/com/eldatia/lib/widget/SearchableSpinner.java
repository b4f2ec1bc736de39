/*
 * Spinner that replaces its own dropdown with a SearchDialog. A touch copies the adapter's current
 * rows into a list shared with the dialog and opens it, and the dialog reports the choice back
 * through onItemChosen. On a choice the list is refilled from AppState.pendingItems, the last
 * filter result SearchAdapter published, and the selection is set to the chosen item's index
 * there. While a hint is set and no choice has attached the adapter, the selection getters report
 * nothing selected.
 */
package com.eldatia.lib.widget;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Spinner;
import android.widget.SpinnerAdapter;

import com.eldatia.lib.R;
import com.eldatia.lib.download.AppState;

import io.reactivex.subjects.Subject;

import java.util.ArrayList;
import java.util.List;

public class SearchableSpinner extends Spinner implements View.OnTouchListener, SearchDialog.SelectionListener {
    protected SearchAdapter adapter;
    protected boolean shown;
    protected List items;
    protected SearchDialog dialog;
    protected boolean adapterSet;

    private String hint;
    private Context context;
    private Subject<Boolean> subject;
    private String query;
    private boolean suppressAdapter;

    public SearchableSpinner(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.SearchableSpinner);
        // The spinner's hint attribute and the report spinner's hint attribute both fill the same
        // hint. Only this constructor reads attributes, so the other two leave hint null.
        for (int i = 0, N = a.getIndexCount(); i < N; i++) {
            int attr = a.getIndex(i);
            if (attr == R.styleable.SearchableSpinner_hintText || attr == R.styleable.ReportSearchableSpinner_reportHintText) {
                hint = a.getString(attr);
            }
        }
        a.recycle();
        setUp();
    }

    public SearchableSpinner(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;
        setUp();
    }

    public SearchableSpinner(Context context) {
        super(context);
        this.context = context;
        setUp();
    }

    /**
     * Unwraps ContextWrapper layers until an Activity is found, and returns null when the chain
     * has none.
     */
    private Activity findActivity(Context cont) {
        if (cont == null)
            return null;
        else if (cont instanceof Activity)
            return (Activity) cont;
        else if (cont instanceof ContextWrapper)
            return findActivity(((ContextWrapper) cont).getBaseContext());

        return null;
    }

    public void setUp() {
        // This list is handed to the dialog and afterwards only cleared and refilled, never
        // replaced, so spinner and dialog keep working on one list object.
        this.items = new ArrayList();
        dialog = SearchDialog.create(items);
        dialog.setListener(this);
        dialog.listener = this;
        setOnTouchListener(this);
        // Picks up any adapter already attached during construction; setAdapter keeps this field
        // current afterwards.
        adapter = (SearchAdapter) getAdapter();
    }

    public void setSubject(final Subject<Boolean> subject) {
        this.subject = subject;
    }

    @Override public void onItemChosen(Object item, int position) {
        this.shown = false;
        // Notifies the subscriber, if one was set, that a selection was made.
        if (subject != null) { subject.onNext(true); }
        items.clear();
        items.addAll(AppState.pendingItems);
        // indexOf gives -1 when the chosen item is not in the pending list.
        setSelection(items.indexOf(item));
        if ( ! adapterSet ) {
            adapterSet = true;
            // Attaching an adapter resets the selection, so the index is set again after it.
            setAdapter(adapter);
            setSelection(items.indexOf(item));
        }
    }

    public SearchDialog getDialog() {
        return dialog;
    }

    public String getQuery() {
        return query;
    }

    @Override public Object getSelectedItem() {
        // With a hint set and no choice made yet, this reports no selection instead of the
        // spinner's first row.
        if ( ! TextUtils.isEmpty(hint) && ! adapterSet) {
            return null;
        } else {
            return super.getSelectedItem();
        }
    }

    @Override public int getSelectedItemPosition() {
        if ( ! TextUtils.isEmpty(hint) && ! adapterSet) {
            return -1;
        } else {
            return super.getSelectedItemPosition();
        }
    }

    /**
     * Returns the dialog-open flag rather than View visibility: it is true from a touch until a
     * choice is made or setIsShown(false) is called.
     */
    @Override public boolean isShown() {
        return shown;
    }

    @Override public boolean onTouch(View view, MotionEvent e) {
        if (e.getAction() == MotionEvent.ACTION_UP) {
            if (adapter != null) {
                this.shown = true;
                items.clear();
                for (int i = 0; i < adapter.getCount(); i++) {
                    items.add(adapter.getItem(i));
                }

                // Skips showing when the fragment is already added, so repeated taps do not stack
                // dialogs.
                if ( ! dialog.isAdded() ) dialog.show(findActivity(context).getFragmentManager(), "TAG");
            }
        }
        // Consuming every touch keeps the built-in Spinner dropdown from opening.
        return true;
    }

    @Override public void setAdapter(SpinnerAdapter adapter) {
        // suppressAdapter skips storing one adapter and then clears itself. Any adapter that is
        // stored must be a SearchAdapter, or the cast throws.
        if (!suppressAdapter) {
            this.adapter = (SearchAdapter) adapter;
        } else {
            suppressAdapter = false;
        }
        super.setAdapter(adapter);
    }

    public void setIsShown(boolean shown) {
        this.shown = shown;
    }

    public void setQuery(String query) {
        this.query = query;
    }

    public void setTitle(String title) {
        this.dialog.setTitle(title);
    }

}
