/*
 * Clips a FrameLayout and everything inside it to a rounded rectangle whose radius is set through
 * setCornerRadius. Each draw builds a round-rect path the size of the canvas, clips the canvas to
 * it, lets FrameLayout draw its children, then restores the canvas. The constructors chain down to
 * the three-argument one, which moves the view onto a software layer.
 */
package com.eldatia.lib.custom;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

public class RoundedCornerLayout extends FrameLayout {

    /**
     * Radius in canvas pixels, used as both the x and y radius, so corners are circular arcs. It
     * starts at 0, which clips to a plain rectangle until a value is set.
     */
    private double cornerRadius;

    /**
     * Constructor for internal object creation
     */
    public RoundedCornerLayout(Context context) {
        this(context, null);
    }

    /**
     * Constructor for XML object creation without a custom style.
     */
    public RoundedCornerLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Main constructor for XML object creation.
     */
    public RoundedCornerLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context, attrs, defStyle);
    }


    /**
     * Shared initialization code used by all constructors.
     */
    private void init(Context context, AttributeSet attrs, int defStyle) {
        context.getResources().getDisplayMetrics();
        // Renders the view into a software layer, so the clipPath in draw is applied by the
        // software renderer.
        setLayerType(View.LAYER_TYPE_SOFTWARE, null);
    }

    @Override
    public void draw(Canvas canvas) {
        // The save count lets restoreToCount remove the clip afterwards, so it does not stay on
        // the canvas for whatever is drawn next.
        int checkpoint = canvas.save();
        Path mPath = new Path();
        // Uses the canvas size, not the view size. For a 200 by 100 canvas and radius 16, each
        // corner of that rectangle becomes a 16-pixel arc.
        RectF rect = new RectF(0,0,canvas.getWidth(), canvas.getHeight());

        mPath.addRoundRect(rect, (float)cornerRadius, (float)cornerRadius, Path.Direction.CW);
        canvas.clipPath(mPath);
        super.draw(canvas);
        canvas.restoreToCount(checkpoint);
    }

    public double getCornerRadius() {
        return cornerRadius;
    }

    /**
     * Does not invalidate, so the new radius appears on the next draw.
     */
    public void setCornerRadius(double cornerRadius) {
        this.cornerRadius = cornerRadius;
    }

}
