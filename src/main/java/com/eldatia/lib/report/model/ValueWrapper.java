/*
 * Gson-mapped wrapper whose values key holds a list of PlanFactItem rows.
 */
package com.eldatia.lib.report.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ValueWrapper {

    @SerializedName("values")
    public List<PlanFactItem> values;
}
