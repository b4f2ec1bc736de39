/*
 * KPI object handed out by KpiResponse, with a getDetail accessor typed as KpiDetail.
 */
package com.eldatia.lib.model.kpi;

import com.eldatia.lib.model.kpi.product.KpiDetail;

public class Kpi {

    public KpiDetail getDetail() {
        throw null;
    }
}
