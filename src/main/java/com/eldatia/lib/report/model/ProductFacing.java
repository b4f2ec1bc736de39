/*
 * Gson-mapped facing count for one product with its category, price and price type; unlike
 * FacingReport, price_type here is read as an int, and width is a nested object.
 */
package com.eldatia.lib.report.model;

import com.google.gson.annotations.SerializedName;

public class ProductFacing {

    @SerializedName("product_id")
    public String productId;

    @SerializedName("external_id")
    public String externalId;

    @SerializedName("category_id")
    public String categoryId;

    @SerializedName("facing")
    public int facing;

    @SerializedName("price")
    public String price;

    @SerializedName("price_type")
    public int priceType;

    @SerializedName("width")
    public ProductWidth width;
}
