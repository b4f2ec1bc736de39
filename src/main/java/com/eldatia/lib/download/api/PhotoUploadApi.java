/*
 * Retrofit endpoint that posts one photo and its metadata as multipart parts, built by
 * StoreSyncManager.buildPhotoParts; the server answers with a Stub.
 */
package com.eldatia.lib.download.api;

import com.eldatia.lib.data.model.stub.Stub;

import java.util.List;

import okhttp3.MultipartBody;

import retrofit2.Call;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;

public interface PhotoUploadApi {
    @POST("/api/v1/photos/")
    @Multipart
    Call<Stub> uploadPhotos(@Part List<MultipartBody.Part> parts);
}
