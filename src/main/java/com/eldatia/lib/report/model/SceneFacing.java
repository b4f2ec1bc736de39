/*
 * Gson-mapped actual facing count for one product within a scene.
 */
package com.eldatia.lib.report.model;

import com.google.gson.annotations.SerializedName;

public class SceneFacing {

    @SerializedName("scene_id")
    public String sceneId;

    @SerializedName("facing_fact")
    public int facingFact;
}
