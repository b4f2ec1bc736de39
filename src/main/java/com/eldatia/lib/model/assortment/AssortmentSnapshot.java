package com.eldatia.lib.model.assortment;

import com.google.gson.annotations.SerializedName;

/**
 * Earlier assortment report with the image URL that goes with it.
 */
public class AssortmentSnapshot {

    @SerializedName("old_assortment")
    public AssortmentReport2 oldAssortment;

    @SerializedName("image_url")
    public String imageUrl;
}
