/*
 * Gson wrapper whose kpi key fills a private Kpi. The Kpi is read through getKpi and is null when
 * the key is absent.
 */
package com.eldatia.lib.model.kpi;

import com.google.gson.annotations.SerializedName;

public class KpiResponse {

    @SerializedName ("kpi")
    private Kpi kpi = null;

    public Kpi getKpi(){
        return kpi;
    }
}
