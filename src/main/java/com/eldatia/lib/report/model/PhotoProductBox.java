/*
 * Gson-mapped product detection on one photo, tied to its visit, scene and photo, with two sets of
 * integer corner coordinates.
 */
package com.eldatia.lib.report.model;

import com.google.gson.annotations.SerializedName;

public class PhotoProductBox {

    @SerializedName("id")
    public String id;
    @SerializedName("visit_id")
    public String visitId;
    @SerializedName("scene_id")
    public String sceneId;
    @SerializedName("photo_id")
    public String photoId;
    @SerializedName("product_id")
    public String productId;

    @SerializedName("product_name")
    public String productName;

    @SerializedName("tiny_name")
    public String tinyName;
    @SerializedName("product_realo_status_id")
    public int productRealoStatusId;
    /**
     * x1, y1 and x2, y2 form one pair of corners; x01 through y02 are a second, separately mapped
     * set.
     */
    @SerializedName("x1")
    public int x1;
    @SerializedName("y1")
    public int y1;
    @SerializedName("x2")
    public int x2;
    @SerializedName("y2")
    public int y2;

    @SerializedName("x01")
    public int x01;
    @SerializedName("y01")
    public int y01;
    @SerializedName("x02")
    public int x02;
    @SerializedName("y02")
    public int y02;

    /**
     * is_other arrives as an int flag.
     */
    @SerializedName("is_other")
    public int isOther;
}
