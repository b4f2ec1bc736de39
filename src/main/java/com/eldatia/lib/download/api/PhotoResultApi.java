/*
 * Retrofit endpoint that fetches the assortment result for one uploaded photo, with the photo id
 * filling the path.
 */
package com.eldatia.lib.download.api;

import com.eldatia.lib.model.assortment.AssortmentSnapshot;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Path;

public interface PhotoResultApi {
    @GET("/api/v1/photos/{photo_id}/result")
    Call<AssortmentSnapshot> getPhotoResult(@Path("photo_id") String photoId);
}
