/*
 * Gson-mapped plan-versus-fact row with a name, an id, planned and actual integers, an optional
 * reason id and comment, and an is_own int flag.
 */
package com.eldatia.lib.report.model;

import com.google.gson.annotations.SerializedName;

public class PlanFactItem {

    @SerializedName("name")
    public String name;
    @SerializedName("plan")
    public int plan;
    @SerializedName("fact")
    public int fact;
    @SerializedName("reason_id")
    public String reasonId;
    @SerializedName("comment")
    public String comment;

    @SerializedName("id")
    public String id;

    @SerializedName("is_own")
    public int isOwn;
}
