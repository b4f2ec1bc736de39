// Stand-in for MPAndroidChart (no registry serves it): one slice's value and label.
package com.github.mikephil.charting.data;

public class PieEntry {
    private final float value;
    private final String label;
    private final Object data;

    public PieEntry(float value, String label, Object data) {
        this.value = value;
        this.label = label;
        this.data = data;
    }

    public float getValue() {
        return value;
    }

    public String getLabel() {
        return label;
    }
}
