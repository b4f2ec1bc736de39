/*
 * Retrofit endpoint that lists stores one page at a time: dt_update passes the last sync time,
 * limit and offset choose the page, and no_total is set on every page after the first.
 */
package com.eldatia.lib.download.api;

import com.eldatia.lib.data.model.store.StorePage;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface StoreListApi {
    @GET("/api/v1/stores/")
    Call<StorePage> getStores(@Query("dt_update") String dtUpdate,
                              @Query("limit") int limit,
                              @Query("offset") int offset,
                              @Query("no_total") boolean noTotal);
}
