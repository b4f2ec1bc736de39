/*
 * Empty KPI detail type with only a no-argument constructor. It is the type that Kpi.getDetail
 * declares.
 */
package com.eldatia.lib.model.kpi.product;

public class KpiDetail {

    public KpiDetail() {
    }
}
