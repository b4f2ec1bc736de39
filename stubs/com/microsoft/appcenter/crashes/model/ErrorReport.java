// Stand-in for App Center's crash report: when the crashed run started and what was thrown.
package com.microsoft.appcenter.crashes.model;

import java.util.Date;

public class ErrorReport {
    private final Date appStartTime;

    public ErrorReport(Date appStartTime) {
        this.appStartTime = appStartTime;
    }

    public Date getAppStartTime() {
        return appStartTime;
    }
}
