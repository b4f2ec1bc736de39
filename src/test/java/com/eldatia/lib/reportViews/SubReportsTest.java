/*
 * Robolectric tests of the reports opened from the summary screen, compared as flattened row text.
 * open() clicks a summary button, checks which activity the recorded intent names and builds it.
 * rows() and texts() turn each row into its visible TextView texts, joined by "|". The first test
 * sets AppState.cacheSize and prefetchCount to 1 and then 0. It expects the category or the
 * without-categories report classes accordingly, so the settings must be set before each open().
 */
package com.eldatia.lib.reportViews;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.eldatia.lib.R;
import com.eldatia.lib.download.AppState;
import com.eldatia.lib.reportViews.reports.AssortmentReport;
import com.eldatia.lib.reportViews.reports.AssortmentWithoutCategoriesReport;
import com.eldatia.lib.reportViews.reports.ShareshelfCustomReport;
import com.eldatia.lib.reportViews.reports.ShareshelfCustomWithoutCategoriesReport;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "com.eldatia.lib")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SubReportsTest {

    /** Presses the summary's button and opens the report it starts. */
    private static Activity open(SummaryReportActivity summary, int button, Class<?> expected) {
        summary.findViewById(button).performClick();
        Intent intent = shadowOf(summary).getNextStartedActivity();
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        // asSubclass fails fast if the expected class is not an Activity.
        return (Activity) Robolectric.buildActivity(expected.asSubclass(Activity.class), intent).setup().get();
    }

    /** The texts of the report's rows, one string per row, its texts joined by "|". */
    private static List<String> rows(Activity report) {
        List<String> rows = new ArrayList<>();
        LinearLayout content = report.findViewById(R.id.contentLayout);
        for (int i = 0; i < content.getChildCount(); i++) {
            StringBuilder row = new StringBuilder();
            texts(content.getChildAt(i), row);
            rows.add(row.toString());
        }
        return rows;
    }

    /**
     * Depth first. A hidden TextView is skipped, but the children of a hidden group are still
     * read. The separator depends only on whether out is empty, so an empty first text adds none.
     */
    private static void texts(View view, StringBuilder out) {
        if (view instanceof TextView && view.getVisibility() == View.VISIBLE) {
            out.append(out.length() > 0 ? "|" : "").append(((TextView) view).getText());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }

    @Test
    public void summaryButtonsOpenTheReportsTheSettingsChoose() throws Exception {
        SummaryReportActivity summary = SummaryReportTest.openSummary(0);
        // With both set to 1, the buttons below must open the category versions.
        AppState.cacheSize = 1;
        AppState.prefetchCount = 1;
        // Plan: products planned, fact: planned ones found; by macro category, then category.
        Activity assortment = open(summary, R.id.btAssortement, AssortmentReport.class);
        // Plan 3 products, 2 found, 2/3 shown as 67 %. Milk has plan 2 and fact 1, giving 50 %.
        // Each category's last row is its facings, e.g. Milk 3 + 0 = 3.
        assertEquals(Arrays.asList("Total|3|2|Availability|67 %", "Dairy|3|2|Availability|67 %",
                "Cheese|1|1|Availability|100 %", "Product|Plan|Fact|Availability", "Brie|1|1", "Total|1",
                "Milk|2|1|Availability|50 %", "Product|Plan|Fact|Availability", "Milk 1l|2|3", "Milk 2l|2|0", "Total|3"), rows(assortment));
        ShelfRows.png(assortment, "assortment_report");
        Activity shelf = open(summary, R.id.btShelf, ShareshelfCustomReport.class);
        // 4 relevant facings of 10 give 40 %; BrandB's 6 of 10 give 60 %.
        assertEquals(Arrays.asList("Own brands|10|40 %", "Dairy|10|40 %", "Brand|Facings|Share", "BrandA|4|40 %", "BrandB|6|60 %"), rows(shelf));
        ShelfRows.png(shelf, "shareshelf_report");

        // The missing assortment.
        Activity fail = open(summary, R.id.btFailAssortment, ReportFailAssortmentActivity.class);
        androidx.recyclerview.widget.RecyclerView list = fail.findViewById(R.id.rvFailAssortment);
        // Zero specs mean unspecified; the layout call is what makes the list create its child
        // rows, without which getChildCount would be 0.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        List<String> missing = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            StringBuilder row = new StringBuilder();
            texts(list.getChildAt(i), row);
            missing.add(row.toString());
        }
        // Each missing product with its planned facings, neither with a reason yet.
        assertEquals(Arrays.asList("Milk 2l|2|Reason", "Salt|1|Reason"), missing);
        ShelfRows.png(fail, "fail_assortment_report");

        // Without categories (and without the availability column): one list per macro category.
        AppState.cacheSize = 0;
        AppState.prefetchCount = 0;
        // One list for the macro category, whose total is 1 + 3 + 0 = 4 facings.
        assertEquals(Arrays.asList("Total|3|2", "Product|Plan|Fact", "Brie|1|1", "Milk 1l|2|3", "Milk 2l|2|0", "Total|4"),
                rows(open(summary, R.id.btAssortement, AssortmentWithoutCategoriesReport.class)));
        assertEquals(Arrays.asList("Own brands|10|40 %", "Brand|Facings|Share", "BrandA|4|40 %", "BrandB|6|60 %"),
                rows(open(summary, R.id.btShelf, ShareshelfCustomWithoutCategoriesReport.class)));
    }

    @Test
    public void assortmentMatrixListsTheVisitsCategoriesAndProducts() throws Exception {
        // Opened and finished at once; only the state opening it leaves behind is used.
        SummaryReportTest.openSummary(0).finish();
        // Nothing in the app starts this screen; it opens from its manifest entry on the current visit.
        ReportMatrixAssortmentActivity matrix = Robolectric.buildActivity(ReportMatrixAssortmentActivity.class).setup().get();
        android.widget.ExpandableListView list = matrix.findViewById(R.id.lvAssortment);
        android.widget.ExpandableListAdapter adapter = list.getExpandableListAdapter();
        List<String> groups = new ArrayList<>();
        for (int g = 0; g < adapter.getGroupCount(); g++) {
            StringBuilder row = new StringBuilder();
            // A null convertView makes the adapter create a fresh view for each group and child.
            texts(adapter.getGroupView(g, true, null, list), row);
            for (int c = 0; c < adapter.getChildrenCount(g); c++) {
                // out is never empty here, so the child's first text gets a leading "|", as in " /
                // |Product" below.
                row.append(" / ");
                texts(adapter.getChildView(g, c, c == adapter.getChildrenCount(g) - 1, null, list), row);
            }
            groups.add(row.toString());
        }
        // Each category: planned, found and achieved products; then its products' fact, price and
        // plan, and the facings found.
        assertEquals(Arrays.asList("Cheese|1|1|1 / |Product|Fact|Price|Plan / |Brie|1|0|1 / |Total|1",
                "Milk|2|1|1 / |Product|Fact|Price|Plan / |Milk 1l|3|0|2 / |Milk 2l|0|0|2 / |Total|3"), groups);
        // Expanding Milk makes the saved picture show its products.
        list.expandGroup(1);
        ShelfRows.png(matrix, "matrix_assortment");
    }
}
