// Stand-in for MPAndroidChart (no registry serves it): a chart part (description, legend) that is
// drawn only while enabled.
package com.github.mikephil.charting.components;

public class ComponentBase {
    protected boolean enabled = true;

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public boolean isEnabled() {
        return enabled;
    }
}
