/*
 * Lets the user drag out a crop rectangle over other content, drawing its outline and shading
 * everything outside it. Touch events store the raw start and end points. onDraw puts the corners
 * in order and rebuilds four shading rectangles around the selection. getNewRectF reads the
 * selection back from those rectangles, so it reflects the last drawn frame, while getRectF
 * returns the raw, possibly inverted, points.
 */
package com.eldatia.lib.crop;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.eldatia.lib.R;

/**
 * The view stays focusable so it can receive input once the user touches it.
 */
public class DrawCrop extends View {
    Paint strokePaint = new Paint();
    Paint fillPaint = new Paint();

    int startX;
    int startY;
    int endX;
    int endY;
    /**
     * Filled in by onDraw to tile the whole area outside the selection without overlap: full-width
     * top band, left and right columns below it, and a strip under the selection.
     */
    Rect topRect = new Rect();
    Rect leftRect = new Rect();
    Rect rightRect = new Rect();
    Rect bottomRect = new Rect();

    public DrawCrop(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DrawCrop(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        strokePaint.setColor(ContextCompat.getColor(context, R.color.gray));
        strokePaint.setStrokeWidth(5);
        strokePaint.setStyle(Paint.Style.STROKE);

        fillPaint.setColor(ContextCompat.getColor(context, R.color.gray_transparent));
        fillPaint.setStyle(Paint.Style.FILL);
        setFocusable(true);
    }

    /**
     * Collapses the selection to a point at the origin; onDraw then shades nothing because the
     * width is zero.
     */
    public void reset() {
        startX = 0;
        startY = 0;
        endX = 0;
        endY = 0;
        invalidate();
    }

    public int getEndX() {
        return endX;
    }

    public int getEndY() {
        return endY;
    }

    /**
     * Always ordered left<right and top<bottom, but stale until onDraw has run after the last
     * touch.
     */
    public RectF getNewRectF() {
        RectF rect = new RectF();
        rect.left = leftRect.right;
        rect.right = rightRect.left;
        rect.top = topRect.bottom;
        rect.bottom = bottomRect.top;
        return rect;
    }

    /**
     * Unordered: dragging up or left yields left>right or top>bottom.
     */
    public RectF getRectF() {
        RectF rect = new RectF();
        rect.left = startX;
        rect.right = endX;
        rect.top = startY;
        rect.bottom = endY;
        return rect;
    }

    public int getStartX() {
        return startX;
    }

    public int getStartY() {
        return startY;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        int startX, endX, startY, endY;
        // Swapping into locals lets a drag in any direction draw correctly without changing the
        // stored touch points.
        if (this.startX > this.endX) {
            startX = this.endX;
            endX = this.startX;
        } else {
            startX = this.startX;
            endX = this.endX;
        }

        if (this.startY > this.endY) {
            startY = this.endY;
            endY = this.startY;
        } else {
            startY = this.startY;
            endY = this.endY;
        }

        topRect.left = 0;
        topRect.top = 0;
        topRect.right = getWidth();
        topRect.bottom = startY;

        leftRect.left = 0;
        leftRect.top = startY;
        leftRect.right = startX;
        leftRect.bottom = getHeight();

        rightRect.left = endX;
        rightRect.top = startY;
        rightRect.right = getWidth();
        rightRect.bottom = getHeight();

        bottomRect.left = startX;
        bottomRect.top = endY;
        bottomRect.right = endX;
        bottomRect.bottom = getHeight();

        canvas.drawRect(startX, startY, endX, endY, strokePaint);

        // Shading only happens when the selection has some width, so a reset view shows no grey
        // veil.
        if (Math.abs(startX - endX) > 0) {
            canvas.drawRect(topRect, fillPaint);
            canvas.drawRect(leftRect, fillPaint);
            canvas.drawRect(rightRect, fillPaint);
            canvas.drawRect(bottomRect, fillPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            default:
                super.onTouchEvent(ev);
                return true;
            // 0, 1 and 2 are ACTION_DOWN, ACTION_UP and ACTION_MOVE.
            case 0:
                startX = (int) ev.getX();
                startY = (int) ev.getY();
                return true;
            case 1:
                this.endX = (int) ev.getX();
                this.endY = (int) ev.getY();
                int absX = Math.abs(this.endX - startX);
                int absY = Math.abs(this.endY - startY);
                // Selections smaller than a tenth of the view are discarded
                if (absX < getWidth() * 0.1) {
                    reset();
                    return true;
                }
                if (absY < getHeight() * 0.1) {
                    reset();
                    return true;
                }
            // An accepted release falls through here, sets the same end point again and redraws.
            case 2:
                this.endX = (int) ev.getX();
                this.endY = (int) ev.getY();
        }
        invalidate();
        return true;
    }
}
