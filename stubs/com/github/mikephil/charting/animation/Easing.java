// Stand-in for MPAndroidChart (no registry serves it): the easing curves an animation names.
package com.github.mikephil.charting.animation;

public class Easing {
    /**
     * The library's enum lists many more curves.
     */
    public enum EasingOption { EaseInOutQuad }
}
