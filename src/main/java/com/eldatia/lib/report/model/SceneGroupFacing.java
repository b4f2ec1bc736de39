/*
 * Gson-mapped actual facing count per scene group, keyed by an integer group id.
 */
package com.eldatia.lib.report.model;

import com.google.gson.annotations.SerializedName;

public class SceneGroupFacing {

    @SerializedName("scene_group_id")
    public int sceneGroupId;
    @SerializedName("facing_fact")
    public int facingFact;
}
