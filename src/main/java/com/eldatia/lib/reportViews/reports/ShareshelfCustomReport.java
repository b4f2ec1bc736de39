/*
 * Runs SosReportActivity unchanged under its own class.
 */
package com.eldatia.lib.reportViews.reports;

import com.eldatia.lib.reportViews.sos.SosReportActivity;

public class ShareshelfCustomReport extends SosReportActivity {}
