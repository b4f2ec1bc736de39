package com.eldatia.lib.reportViews.launch;

import com.eldatia.lib.download.AppState;

/**
 * Report switches from the server settings (ConfigParser).
 */
public class ReportFlags {

    /** report.widgets.customsos: the share of shelf is the custom one (expressions, by scene). */
    public static boolean isCustomReportEnabled() {
        // Only the value 1 turns it on; 0 or any other value means off.
        return AppState.leftOffset == 1;
    }
}
