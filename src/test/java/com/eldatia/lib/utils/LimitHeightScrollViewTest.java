/*
 * Checks that LimitHeightScrollView caps its measured height: 120 when maxHeight is 120px, and 200
 * when the attribute is absent.
 */
package com.eldatia.lib.utils;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class LimitHeightScrollViewTest {
    /** Measures the view over a 1000-pixel child, in a parent that allows 1000 pixels. */
    private static int measuredHeight(LimitHeightScrollView view) {
        View child = new View(view.getContext());
        child.setMinimumHeight(1000);
        view.addView(child);
        // Width is fixed at exactly 300 and height may go up to 1000, so a result below the
        // child's 1000 pixels can only come from the view's own cap.
        view.measure(View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.AT_MOST));
        return view.getMeasuredHeight();
    }

    @Test
    public void heightIsCappedAtTheLayoutsMaxHeightOrElse200() {
        Context context = RuntimeEnvironment.getApplication();
        assertEquals(120, measuredHeight(new LimitHeightScrollView(context,
                Robolectric.buildAttributeSet().addAttribute(android.R.attr.maxHeight, "120px").build())));
        assertEquals(200, measuredHeight(new LimitHeightScrollView(context)));
    }
}
