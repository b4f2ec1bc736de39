/*
 * Gson-mapped record of one product's facing results within a visit: planned, actual and real
 * facing counts, product and category identifiers, and price data. Nested lists break the actual
 * count down by scene and by scene group, and carry product-group code and value pairs.
 */
package com.eldatia.lib.report.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class FacingReport {

    @SerializedName("visit_id")
    public String visitId;

    @SerializedName("facing_plan")
    public int facingPlan;
    @SerializedName("facing_fact")
    public int facingFact;

    @SerializedName("product_id")
    public String productId;
    @SerializedName("external_id")
    public String externalId;
    @SerializedName("product_name")
    public String productName;
    /**
     * This annotation applies to prodCatName below; the blank line between them does not change
     * that.
     */
    @SerializedName("prod_cat_name")

    public String prodCatName;

    @SerializedName("product_macrocat_id")
    public String productMacrocatId;

    @SerializedName("product_macrocat_name")
    public String productMacrocatName;

    @SerializedName("product_category_id")
    public String productCategoryId;

    /**
     * An int flag read from is_own, not a boolean.
     */
    @SerializedName("is_own")
    public int isOwn;
    @SerializedName("facing_real")
    public int facingReal;

    @SerializedName("product_group")
    public List<CodeValue> productGroup;

    @SerializedName("scene")
    public List<SceneFacing> scene;

    @SerializedName("scene_group")
    public List<SceneGroupFacing> sceneGroup;

    @SerializedName("price")
    public String price;

    @SerializedName("price_type")
    public String priceType;
}
