package com.eldatia.lib.model.assortment;

import com.google.gson.JsonObject;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Earlier assortment report with the image URL that goes with it.
 */
public class AssortmentSnapshot {

    @SerializedName("old_assortment")
    public AssortmentReport2 oldAssortment;

    @SerializedName("image_url")
    public String imageUrl;

    /** The items not found on the photo, each kept as its JSON for EldaTia.notFound. */
    @SerializedName("not_found")
    public List<JsonObject> notFound;
}
