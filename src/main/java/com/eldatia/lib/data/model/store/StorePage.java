/*
 * Gson-mapped page of a store listing: the total, offset and count values, with the page's
 * StoreObject items in data.
 */
package com.eldatia.lib.data.model.store;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class StorePage {

    public StorePage() {
    }

    @SerializedName("total")
    public int total;

    @SerializedName("offset")
    public int offset;

    @SerializedName("count")
    public int count;

    @SerializedName("data")
    public List<StoreObject> data = null;
}
