/*
 * Tutorial overlay that paints a translucent color over its whole area, then erases holes in it so
 * the content beneath shows through. The holes are either two circles or one rounded rectangle,
 * depending on shape. Setters store the hole positions and invalidate the view. A hole is drawn
 * only when all its coordinates are above zero, so the -1 defaults keep it hidden.
 */
package com.eldatia.lib.camera;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.FrameLayout;

public class TutorialView extends FrameLayout {

    private Paint paint;
    private float radius = 100.f;
    private float firstX = -1, firstY = -1;
    private float secondX = -1, secondY = -1;
    private float rectBottom = -1, rectLeft = -1, rectRight = -1, rectTop = -1;
    private Shape shape = Shape.Circle;

    private int overlayColor = Color.parseColor("#AA999999");

    enum Shape {
        Circle,
        Square
    }

    public TutorialView(Context context) {
        super(context);
        init();
    }

    public TutorialView(Context context, AttributeSet set) {
        super(context, set);
        init();
    }

    public TutorialView(Context context, AttributeSet set, int defStyleAttr) {
        super(context, set, defStyleAttr);
        init();
    }

    public TutorialView(Context context, AttributeSet set, int defStyleAttr, int defStyleRes) {
        super(context, set, defStyleAttr, defStyleRes);
        init();
    }

    private void init() {
        // A FrameLayout skips onDraw by default, so drawing is switched on here.
        setWillNotDraw(false);
        // Drawing into the view's own layer lets the CLEAR paint erase just this overlay rather
        // than whatever lies behind the view.
        setLayerType(View.LAYER_TYPE_HARDWARE, null);
        paint = new Paint();
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
    }

    private void drawFirstCircle(Canvas canvas) {
        // A coordinate of exactly 0 also hides the circle.
        if(firstX > 0 && firstY > 0) {
            canvas.drawCircle(firstX, firstY, radius, paint);
        }
    }

    private void drawSecondCircle(Canvas canvas) {
        if(secondX > 0 && secondY > 0) {
            canvas.drawCircle(secondX, secondY, radius, paint);
        }
    }

    private void drawSquare(Canvas canvas) {
        if (rectBottom > 0 && rectLeft > 0 && rectRight > 0 && rectTop > 0) {
            RectF rectF = new RectF();
            rectF.bottom = rectBottom;
            rectF.left = rectLeft;
            rectF.right = rectRight;
            rectF.top = rectTop;
            // Corner radius is 6 dp, for example 18 px at 480 dpi.
            canvas.drawRoundRect(rectF, dpToPx(6), dpToPx(6), paint);
        }
    }

    public float dpToPx(float dp){
        DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
        // 160 dpi is the baseline, so 6 dp at 480 dpi gives 6 × 3 = 18 px.
        float px = dp * (displayMetrics.densityDpi / 160f);
        return px;
    }

    public void setFirstCenter(float x, float y) {
        firstX = x;
        firstY = y;
        invalidate();
    }

    /**
     * Arguments come in the order bottom, left, right, top.
     */
    public void setRectBounds(float b, float l, float r, float t) {
        rectBottom = b;
        rectLeft = l;
        rectRight = r;
        rectTop = t;
        invalidate();
    }

    public void setSecondCenter(float x, float y) {
        secondX = x;
        secondY = y;
        invalidate();
    }

    protected void onDraw(Canvas canvas) {
        canvas.drawColor(overlayColor);
        // Circle draws both circles and Square draws only the rectangle; the bounds stored for the
        // other shape are ignored.
        switch (shape) {
            case Circle:
                drawFirstCircle(canvas);
                drawSecondCircle(canvas);
                break;
            case Square:
                drawSquare(canvas);
                break;
        }
    }

    /**
     * Nothing is invalidated here, so a new radius shows only at the next redraw.
     */
    public void setRadius(int radius) {
        this.radius = radius;
    }

    public void setTutorialViewType(Shape shape) {
        this.shape = shape;
        invalidate();
    }
}
