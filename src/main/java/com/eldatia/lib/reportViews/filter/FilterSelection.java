/*
 * Plain value holder for one filter snapshot, built by publishSelection.
 */
package com.eldatia.lib.reportViews.filter;

public class FilterSelection {

    public String date;
    public String matrixId;
    public String visitId;
    public long sceneId;
    public long sceneType;

}
