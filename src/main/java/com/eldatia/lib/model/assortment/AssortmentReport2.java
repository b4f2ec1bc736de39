/*
 * Gson model of one assortment report, with each field filled from the JSON key named in its
 * SerializedName. It carries three lists of report entries, a wrapped lack-of-assortment value,
 * and the performance figures with their deltas.
 */
package com.eldatia.lib.model.assortment;

import com.google.gson.annotations.SerializedName;
import com.eldatia.lib.report.model.FacingReport;
import com.eldatia.lib.report.model.PhotoProductBox;
import com.eldatia.lib.report.model.ProductFacing;
import com.eldatia.lib.report.model.ValueWrapper;

import java.util.List;

public class AssortmentReport2 {

    @SerializedName("assortment_achievement")
    public List<FacingReport> assortmentAchievement;

    @SerializedName("realogram_assortment")
    public List<PhotoProductBox> realogramAssortment;

    @SerializedName("actual_assortment")
    public List<ProductFacing> actualAssortment;

    @SerializedName("lack_of_assortment")
    public ValueWrapper lackOfAssortment;

    /**
     * Primitive doubles stay 0.0 when their key is missing from the JSON, so a missing value looks
     * the same as a real zero.
     */
    @SerializedName("performance_assortment")
    public double performanceAssortment;

    @SerializedName("lack_of_assortment_delta")
    public double lackOfAssortmentDelta;

    @SerializedName("performance_assortment_delta")
    public double performanceAssortmentDelta;
}
