/*
 * ScrollView whose height is capped at maxHeight pixels. The constructors that receive attributes
 * read android:maxHeight through readAttributes, and onMeasure hands the parent class an AT_MOST
 * spec of that size, so content taller than the cap scrolls inside it.
 */
package com.eldatia.lib.utils;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.TypedArray;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ScrollView;

import com.eldatia.lib.R;

public class LimitHeightScrollView extends ScrollView {

    public LimitHeightScrollView(Context context) {
        super(context);
    }

    public LimitHeightScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Skipped in the layout editor preview, where maxHeight keeps its default.
        if (!isInEditMode()) {
            readAttributes(context, attrs);
        }
    }

    public LimitHeightScrollView(Context context, AttributeSet attrs,
                                 int defStyle) {
        super(context, attrs, defStyle);
        if (!isInEditMode()) {
            readAttributes(context, attrs);
        }
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public LimitHeightScrollView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        if (!isInEditMode()) {
            readAttributes(context, attrs);
        }
    }

    /**
     * Java runs field initializers right after super() returns and before the rest of the
     * constructor, so the default of 200 passed to getDimensionPixelSize is already set even
     * though the field is declared below.
     */
    private void readAttributes(Context context, AttributeSet attrs) {
        if (attrs != null) {
            TypedArray a = context.obtainStyledAttributes(attrs,
                    R.styleable.LimitHeightScrollView);
            // android:maxHeight, in pixels for the screen's density; without it maxHeight stays 200.
            maxHeight = a.getDimensionPixelSize(R.styleable.LimitHeightScrollView_android_maxHeight, maxHeight);
            // The TypedArray goes back to the pool once read and must not be used after this.
            a.recycle();
        }
    }

    /**
     * Stays 200 with the one-argument constructor, with null attrs and in edit mode.
     */
    private int maxHeight = 200;

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // AT_MOST replaces the parent's height spec entirely. The view is at most maxHeight
        // pixels.
        heightMeasureSpec = View.MeasureSpec.makeMeasureSpec(maxHeight, View.MeasureSpec.AT_MOST);
        // Example: with maxHeight 200 and 500 pixels of content the view measures 200 tall and
        // scrolls the other 300; with 120 pixels of content it measures 120.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
