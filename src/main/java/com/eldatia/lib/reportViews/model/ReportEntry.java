package com.eldatia.lib.reportViews.model;

/**
 * One choice of the report filter's scene list: rowId is the scene group's id and targetValue its
 * scene type; both are -1 for the "all scenes" entry. The spinner shows the title.
 */
public class ReportEntry {

    public long rowId;
    public long targetValue;
    public String title;

    public ReportEntry(long rowId, long targetValue, String title) {
        this.rowId = rowId;
        this.targetValue = targetValue;
        this.title = title;
    }

    /**
     * The spinner rows display this, so the title is what the user sees.
     */
    @Override
    public String toString() {
        return title;
    }
}
