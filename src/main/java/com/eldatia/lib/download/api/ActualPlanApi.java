/*
 * Retrofit endpoint that fetches one store's actual plan as a KpiResponse, with the store id
 * filling the path.
 */
package com.eldatia.lib.download.api;

import com.eldatia.lib.model.kpi.KpiResponse;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Path;

public interface ActualPlanApi {
    @GET("/api/v0/stores/{storeId}/actualplan")
    Call<KpiResponse> getActualPlan(@Path("storeId") int storeId);
}
