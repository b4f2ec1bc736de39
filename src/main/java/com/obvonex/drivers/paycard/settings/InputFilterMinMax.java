package com.obvonex.drivers.paycard.settings;

/**
 * Accepts only typed numbers within min..max, as in the printer driver's settings.
 */
public class InputFilterMinMax extends com.obvonex.drivers.fptr.settings.InputFilterMinMax {
    /**
     * Bounds are passed unchanged to the printer driver's filter.
     */
    public InputFilterMinMax(int min, int max) {
        super(min, max);
    }
}
