/*
 * Builds a read-only share-of-shelf breakdown by inflating rows into one LinearLayout. For each
 * expression of the visit it adds a grey title row, then each of its categories as a title row, a
 * column header and one row per brand. Each expression's width-or-facings choice is passed down,
 * so its categories and brands use the same measure. Expression and category shares are computed
 * here from own and total values, while brand shares are shown as stored.
 */
package com.eldatia.lib.reportViews.sos;

import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.eldatia.lib.R;
import com.eldatia.lib.download.AppState;
import com.eldatia.lib.model2.Event;
import com.eldatia.lib.model2.Expression;
import com.eldatia.lib.model2.RealmQueries;
import com.eldatia.lib.model2.Reminder;

import io.realm.RealmResults;

/**
 * The custom share-of-shelf report of the summary's visit (AppState.phoneNumber): for each
 * expression its share, then its categories with their brands. The long passed with an
 * expression is its global_facing_calc_width: 0 counts facings, anything else shelf width.
 */
public class SosReportActivity extends AppCompatActivity {

    protected String visitId;
    protected LinearLayout contentLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.report_content);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        setTitle(getString(R.string.share_of_shelf));
        RealmQueries.ensureDefaultRealm(this);
        if (AppState.realm == null) {
            finish();
            return;
        }
        // Set before the loop, since every query below filters by this visit id.
        visitId = AppState.phoneNumber;
        contentLayout = findViewById(R.id.contentLayout);
        for (Expression expression : RealmQueries.findExpressionsByVisit(visitId)) {
            // A nonzero l() switches this expression and everything under it from facings to
            // width. k() is the id used to look up its categories and brands.
            boolean byWidth = expression.l() != 0;
            long own = byWidth ? expression.getRelevantWidth() : expression.getRelevantFacing();
            long total = byWidth ? expression.getTotalWidth() : expression.getTotalFacing();
            contentLayout.addView(buildRow(expression.getExpressionName(), String.valueOf(total), share(own, total), true));
            addCategories(contentLayout, expression.k(), expression.l());
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /** The expression's categories, each with a header and its brands. */
    public void addCategories(LinearLayout contentLayout, long expressionId, long calcWidth) {
        for (Reminder category : RealmQueries.findRemindersForExpression(visitId, expressionId)) {
            // Recomputed for each category from the same calcWidth, so all rows of one expression
            // agree on the measure.
            boolean byWidth = calcWidth != 0;
            long own = byWidth ? category.getRelevantWidth() : category.getRelevantFacing();
            long total = byWidth ? category.getTotalWidth() : category.getTotalFacing();
            contentLayout.addView(buildRow(category.getName(), String.valueOf(total), share(own, total), true));
            // Each category gets its own header, whose value column names the measure in use.
            contentLayout.addView(buildHeaderView(calcWidth));
            for (Event event : RealmQueries.getExpressionsByCategory(visitId, expressionId, category.getId())) {
                contentLayout.addView(buildEventView(event, calcWidth));
            }
        }
    }

    /** The brands of one expression. */
    public RealmResults<Event> getEvents(long expressionId) {
        return RealmQueries.getExpressions(visitId, expressionId);
    }

    public View buildHeaderView(long calcWidth) {
        return buildRow(getString(R.string.brand), getString(calcWidth != 0 ? R.string.width : R.string.facings),
                getString(R.string.share), false);
    }

    public View buildEventView(Event event, long calcWidth) {
        boolean byWidth = calcWidth != 0;
        View row = buildRow(event.getName(), String.valueOf(byWidth ? event.getWidth() : event.getFacing()),
                (byWidth ? event.getWidthValue() : event.getFacingValue()) + " %", false);
        // Brands with getIsRelevant above 0 get a bold name; title rows are bold as well, but also
        // grey.
        if (event.getIsRelevant() > 0) {
            ((TextView) row.findViewById(R.id.nameTextView)).setTypeface(null, Typeface.BOLD);
        }
        return row;
    }

    /**
     * Rounds own/total to a whole percent: 30 of 120 gives 25 %. A total of 0 or less gives 0 %
     * rather than dividing by zero.
     */
    private static String share(long own, long total) {
        return (total > 0 ? Math.round(100.0 * own / total) : 0) + " %";
    }

    private View buildRow(String name, String value, String share, boolean title) {
        // Rows are inflated against contentLayout without attaching, so contentLayout must already
        // be set and the caller decides where each row goes.
        View row = LayoutInflater.from(this).inflate(R.layout.report_sos_row, contentLayout, false);
        TextView nameView = row.findViewById(R.id.nameTextView);
        nameView.setText(name);
        ((TextView) row.findViewById(R.id.valueTextView)).setText(value);
        ((TextView) row.findViewById(R.id.shareTextView)).setText(share);
        if (title) {
            // Title rows get an opaque light grey background and a bold name, which sets them
            // apart from brand rows.
            row.setBackgroundColor(0xFFE0E0E0);
            nameView.setTypeface(null, Typeface.BOLD);
        }
        return row;
    }
}
