/*
 * ImageView that remembers where the latest touch began. Each ACTION_DOWN stores its view-local x
 * and y in touchPoint and requests a redraw, while onDraw only draws the image.
 */
package com.eldatia.lib.custom;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ImageView;

public class TouchImage extends ImageView
{
    class TouchPoint
    {
        float x;
        float y;
    }

    Paint paint = new Paint();
    TouchPoint touchPoint = new TouchPoint();

    public TouchImage(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(Color.GREEN);

    }
    @Override
    protected void onDraw(Canvas canvas)
    {
        super.onDraw(canvas);
    }
    @Override
    public boolean onTouchEvent(MotionEvent event)
    {
        // Only the first finger going down updates the point. Moves and lifts leave it unchanged.
        if(event.getAction() == MotionEvent.ACTION_DOWN)
        {
            touchPoint.x = event.getX();
            touchPoint.y = event.getY();
            invalidate();
        }

        // Returning true for every event, including ACTION_DOWN, keeps the rest of each gesture
        // delivered to this view.
        return true;
    }
}
