package com.obvonex.drivers.paycard.settings;

import com.eldatia.lib.reportViews.assortment.RangeInputFilter;

/**
 * Accepts only typed numbers within min..max.
 */
public class InputFilterMinMax extends RangeInputFilter {
    public InputFilterMinMax(int min, int max) {
        super(min, max);
    }
}
