/*
 * Picks which activity opens for the summary's assortment and share-of-shelf reports, and starts
 * it from the given activity. Both starters read the same switch, so one setting chooses either
 * the categorised variant or the flat variant of both reports.
 */
package com.eldatia.lib.reportViews.launch;

import android.app.Activity;
import android.content.Intent;

import com.eldatia.lib.download.AppState;
import com.eldatia.lib.reportViews.reports.AssortmentReport;
import com.eldatia.lib.reportViews.reports.AssortmentWithoutCategoriesReport;
import com.eldatia.lib.reportViews.reports.ShareshelfCustomReport;
import com.eldatia.lib.reportViews.reports.ShareshelfCustomWithoutCategoriesReport;

/**
 * Opens the summary's sub-reports, with or without category sections as the server's
 * report.show_categories setting (AppState.cacheSize) asks.
 */
public class ReportLauncher {

    /**
     * Only the value 1 turns category sections on; any other value opens the flat variants.
     */
    private static boolean showCategories() {
        return AppState.cacheSize == 1;
    }

    public static void startAssortmentReport(Activity activity) {
        activity.startActivity(new Intent(activity, showCategories()
                ? AssortmentReport.class : AssortmentWithoutCategoriesReport.class));
    }

    public static void startShareShelfReport(Activity activity) {
        activity.startActivity(new Intent(activity, showCategories()
                ? ShareshelfCustomReport.class : ShareshelfCustomWithoutCategoriesReport.class));
    }
}
