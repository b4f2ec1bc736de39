/*
 * View that draws two rectangles in one paint, red when AppState.isDebugMode is set and green
 * otherwise, on a canvas rotated about its centre by an angle derived from the constructor's last
 * argument.
 */
package com.eldatia.lib.utils;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import com.eldatia.lib.download.AppState;

public class PlanogramItemView extends View {

    private Paint paint = new Paint();
    private Rect bounds = new Rect();
    private int left, right, bottom, angle;

    public PlanogramItemView(Context context, int l, int b, int r, int t, int a) {
        super(context);
        left = l;
        bottom = b;
        right = r;
        angle = a;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        paint.setColor(AppState.isDebugMode ? Color.RED : Color.GREEN);
        paint.setStrokeWidth(1);
        /*
         * firstly rotate the canvas around its centre
         */
        int rotation = 360 - (angle + 180);
        canvas.rotate(rotation, canvas.getWidth() / 2, canvas.getHeight() / 2);
        // Widens the stored left to right span by 100 pixels on each side and runs from y = -100
        // down to the stored bottom, in the rotated coordinates.
        canvas.drawRect(left - 100, -100, right + 100, bottom, paint);
        canvas.drawRect(bounds, paint);
    }
}
