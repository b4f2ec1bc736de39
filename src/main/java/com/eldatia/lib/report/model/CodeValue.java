/*
 * Gson-mapped pair of a string code and an integer value.
 */
package com.eldatia.lib.report.model;

import com.google.gson.annotations.SerializedName;

public class CodeValue {

    @SerializedName("code")
    public String code;

    @SerializedName("value")
    public int value;
}
