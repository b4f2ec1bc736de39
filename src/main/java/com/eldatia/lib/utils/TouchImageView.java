/*
 * ImageView that pans and zooms its image with a Matrix. The touch listener feeds each event to a
 * pinch detector and a double-tap detector, then handles single-finger dragging; zoomTo multiplies
 * saveScale within minZoom and maxZoom, and fixTranslation pulls the image back inside the allowed
 * range after every move or scale. onMeasure fits and centres the image while saveScale is 1 and
 * records the fitted imageWidth and imageHeight that dragging and clamping depend on. Zoom changes
 * post message 150 or 151 to whichever of two activity handlers is active, and dragging toggles
 * whether the parent may intercept touches.
 */
package com.eldatia.lib.utils;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.os.Message;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.widget.ImageView;

import com.eldatia.lib.camera.CamActivity;
import com.eldatia.lib.reportViews.RealogramActivity;

public class TouchImageView extends ImageView {

    /**
     * Shared with ImageView through setImageMatrix; every pan and scale is posted onto it.
     */
    Matrix matrix;

    // We can be in one of these 3 states
    static final int NONE = 0;
    static final int DRAG = 1;
    static final int ZOOM = 2;
    int touchMode = NONE;

    // Remember some things for zooming
    PointF lastTouch = new PointF();
    /**
     * Point of ACTION_DOWN, used on release to tell a tap from a drag.
     */
    PointF startTouch = new PointF();
    float minZoom = 1f, maxZoom = 3f;
    /**
     * Cumulative zoom relative to the fitted size, kept between minZoom and maxZoom by zoomTo.
     */
    float saveScale = 1f;
    /**
     * Fitted image size in view pixels at scale 1, set by onMeasure; both stay 0 until a drawable
     * has been fitted.
     */
    protected float imageWidth, imageHeight;
    /**
     * Used during scaling and zooming
     */
    ScaleGestureDetector scaleDetector;

    public TouchImageView(Context context) {
        super(context);
        init(context);
    }

    public TouchImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        // Clickable so that performClick on a tap reaches click listeners.
        super.setClickable(true);
        scaleDetector = new ScaleGestureDetector(context, new ScaleListener());
        matrix = new Matrix();
        // Allocated here because fixTranslation fills it and ACTION_MOVE reads it.
        matrixValues = new float[9];
        setImageMatrix(matrix);
        // MATRIX scale type is what makes the view draw with the image matrix.
        setScaleType(ScaleType.MATRIX);
        final GestureDetector gestureDetector = new GestureDetector(context,
                new GestureDetector.SimpleOnGestureListener() {
                    @Override
                    public boolean onDoubleTap(MotionEvent e) {
                        // Toggles zoom: at minZoom the factor 2.5 gives scale 2.5; otherwise 0.1
                        // is applied, e.g. 2.5 * 0.1 = 0.25, which zoomTo clamps back to minZoom
                        // 1.
                        float targetZoom = (saveScale == minZoom) ? 2.5f : 0.1f;
                        zoomTo(targetZoom, e.getX(), e.getY());
                        return true;
                    }
                });

        setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Both detectors see every event before the switch; onScaleBegin sets ZOOM, so
                // moves during a pinch are not treated as drags.
                scaleDetector.onTouchEvent(event);
                gestureDetector.onTouchEvent(event);
                PointF curr = new PointF(event.getX(), event.getY());

                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        lastTouch.set(curr);
                        startTouch.set(lastTouch);
                        touchMode = DRAG;
                        // The parent is kept from stealing the gesture from its start.
                        disallowParentTouch();
                        break;

                    case MotionEvent.ACTION_MOVE:
                        if (touchMode == DRAG) {
                            float deltaX = curr.x - lastTouch.x;
                            float deltaY = curr.y - lastTouch.y;
                            // Example: imageWidth 800 at saveScale 1.5 is 1200 wide in a 1000 wide
                            // view, so horizontal drag passes through; at 600 wide it would be 0.
                            float fixTransX = getDragLimited(deltaX, viewWidth, imageWidth * saveScale);
                            float fixTransY = getDragLimited(deltaY, viewHeight, imageHeight * saveScale);
                            matrix.postTranslate(fixTransX, fixTransY);
                            // Clamps right after the move, so the image never stays out of range.
                            fixTranslation();
                            lastTouch.set(curr.x, curr.y);

                            // decide whether the parent may intercept the drag
                            float diffTrans = getFixTrans(matrixValues[Matrix.MTRANS_X],
                                    viewWidth, imageWidth * saveScale);
                            // matrixValues still holds the unclamped translation, so diffTrans is
                            // the correction just applied and the sum is the real horizontal
                            // movement. Example: image at its left edge with transX 0, drag +20
                            // gives transX 20, correction -20, sum 0, so the parent may take over.
                            if ((int) (diffTrans + fixTransX) != 0) {
                                disallowParentTouch();
                            } else {
                                allowParentTouch();
                            }
                        }
                        break;

                    case MotionEvent.ACTION_UP:
                        touchMode = NONE;
                        int xDiff = (int) Math.abs(curr.x - startTouch.x);
                        int yDiff = (int) Math.abs(curr.y - startTouch.y);
                        // A release within 3 pixels of the down point on both axes counts as a
                        // tap.
                        if (xDiff < 3 && yDiff < 3) {
                            performClick();
                        }
                        // The parent regains interception on every release.
                        allowParentTouch();
                        break;

                    case MotionEvent.ACTION_POINTER_UP:
                        touchMode = NONE;
                        break;
                }

                // Re-applied after each event so the view draws the updated matrix.
                setImageMatrix(matrix);
                invalidate();
                return true; // indicate event was handled
            }

        });
    }

    private void allowParentTouch() {
        getParent().requestDisallowInterceptTouchEvent(false);
    }

    private void disallowParentTouch() {
        getParent().requestDisallowInterceptTouchEvent(true);
    }

    /**
     * dragging doesn't do anything if the scaled image size is not larger than the view's size
     */
    float getDragLimited(float deltaX, float width, float fullWidth) {
        // When the scaled image fits in the view along this axis, no drag is allowed along it.
        if (fullWidth <= width) {
            return 0;
        }
        return deltaX;
    }

    /**
     * Reposition
     */
    void fixTranslation() {
        // Snapshot of the current matrix into matrixValues, which ACTION_MOVE reads afterwards.
        matrix.getValues(matrixValues);
        float transX = matrixValues[Matrix.MTRANS_X];
        float transY = matrixValues[Matrix.MTRANS_Y];

        float fixTransX = getFixTrans(transX, viewWidth, imageWidth * saveScale);
        float fixTransY = getFixTrans(transY, viewHeight, imageHeight * saveScale);

        if (fixTransX != 0 || fixTransY != 0) {
            matrix.postTranslate(fixTransX, fixTransY);
        }
    }

    /**
     * Returns the correction that moves the translation back into the range
     * allowed for the given view size and scaled image size, or 0 if it is already inside.
     */
    float getFixTrans(float trans, float width, float fullWidth) {
        float minTrans;
        float maxTrans;

        // Example: view 1000, scaled image 1200 gives the range -200 to 0, so trans -250 returns
        // 50; an image 600 wide may sit anywhere from 0 to 400.
        if (fullWidth <= width) {
            minTrans = 0;
            maxTrans = width - fullWidth;
        } else {
            minTrans = width - fullWidth;
            maxTrans = 0;
        }

        if (trans < minTrans) {
            return -trans + minTrans;
        }
        if (trans > maxTrans) {
            return -trans + maxTrans;
        }
        return 0;
    }

    public void zoomTo(float scale, float focusX, float focusY) {
        float origScale = saveScale;
        // scale is a factor relative to the current zoom. When the product passes a bound, the
        // factor is recomputed to land on it exactly: saveScale 2 with factor 2 gives 4, clamped
        // to 3 with factor 1.5.
        saveScale *= scale;
        if (saveScale > maxZoom) {
            saveScale = maxZoom;
            scale = maxZoom / origScale;
        } else if (saveScale < minZoom) {
            saveScale = minZoom;
            scale = minZoom / origScale;
        }

        // While the scaled image fits the view in either dimension it scales about the view
        // centre; otherwise about the gesture focus.
        if (imageWidth * saveScale <= viewWidth || imageHeight * saveScale <= viewHeight) {
            matrix.postScale(scale, scale, viewWidth / 2, viewHeight / 2);
        } else {
            matrix.postScale(scale, scale, focusX, focusY);
        }
        // Scaling about a focus can push the image out of range, so it is clamped again.
        fixTranslation();

        // After clamping to minZoom the value is exactly 1, so this compare matches; 151 is sent
        // at fit scale and 150 otherwise, to RealogramActivity if active, else CamActivity.
        if (saveScale == 1f) {
            Message msg;
            if (RealogramActivity.isActive) {
                msg = RealogramActivity.handler.obtainMessage(151);
                msg.sendToTarget();
            } else if (CamActivity.isActive) {
                msg = CamActivity.uiHandler.obtainMessage(151);
                msg.sendToTarget();
            }
        } else {
            Message msg;
            if (RealogramActivity.isActive) {
                msg = RealogramActivity.handler.obtainMessage(150);
                msg.sendToTarget();
            } else if (CamActivity.isActive) {
                msg = CamActivity.uiHandler.obtainMessage(150);
                msg.sendToTarget();
            }
        }
    }

    /**
     * Listener for pinch ( scaling )
     */
    private class ScaleListener extends ScaleGestureDetector.SimpleOnScaleGestureListener {

        @Override
        public boolean onScaleBegin(ScaleGestureDetector detector) {
            // ZOOM stops ACTION_MOVE from panning while the pinch lasts.
            touchMode = ZOOM;
            return true;
        }

        @Override
        public boolean onScale(ScaleGestureDetector detector) {
            // The factor is the change since the previous scale event, which zoomTo multiplies
            // into saveScale.
            float mScaleFactor = detector.getScaleFactor();
            zoomTo(mScaleFactor, detector.getFocusX(), detector.getFocusY());
            return true;
        }
    }

    public int getMode() {
        return touchMode;
    }

    public float getSaveScale() {
        return saveScale;
    }

    /**
     * Sizes taken from the measure specs in onMeasure; they are 0 before the first measure.
     */
    int viewWidth, viewHeight;
    float[] matrixValues;

    /**
     * Height recorded at the last refit; the block below runs whenever both sizes are nonzero and
     * not both equal to this value.
     */
    private int lastViewHeight;

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        viewWidth = MeasureSpec.getSize(widthMeasureSpec);
        viewHeight = MeasureSpec.getSize(heightMeasureSpec);

        //Rescales image on rotation
        if ((lastViewHeight != viewWidth || lastViewHeight != viewHeight)
                && viewWidth != 0 && viewHeight != 0) {
            lastViewHeight = viewHeight;
            // Refit only at scale 1, so a user's zoom is not reset by a new measure.
            if (saveScale == 1f) {
                Drawable drawable = getDrawable();
                if (drawable == null || drawable.getIntrinsicWidth() == 0 || drawable.getIntrinsicHeight() == 0) {
                    // Without a drawable or with zero intrinsic size nothing is fitted and
                    // imageWidth and imageHeight keep their old values.
                    return;
                }
                int bmWidth = drawable.getIntrinsicWidth();
                int bmHeight = drawable.getIntrinsicHeight();

                float scaleX = (float) viewWidth / (float) bmWidth;
                float scaleY = (float) viewHeight / (float) bmHeight;
                // The smaller scale fits the whole image. Example: view 1000x800, bitmap 2000x1000
                // gives 0.5 and 0.8, so 0.5 and a 1000x500 image.
                float scale = Math.min(scaleX, scaleY);
                matrix.setScale(scale, scale);

                // Center the image
                float redundantYSpace = (float) viewHeight - (scale * (float) bmHeight);
                float redundantXSpace = (float) viewWidth - (scale * (float) bmWidth);
                redundantYSpace /= (float) 2;
                // Continuing the example, (800 - 500) / 2 = 150 pixels top and bottom and 0 at the
                // sides.
                redundantXSpace /= (float) 2;

                matrix.postTranslate(redundantXSpace, redundantYSpace);
                /* Then initialize them with the scaled bitmap width and height */
                imageWidth = viewWidth - 2 * redundantXSpace;
                imageHeight = viewHeight - 2 * redundantYSpace;
                setImageMatrix(matrix);
            }
            // Also runs when zoomed, keeping the image in range after a size change.
            fixTranslation();
        }
    }

    public void setMaxZoom(float max) {
        // Only later zooms use the new limit; a current saveScale above it stays until the next
        // zoomTo.
        maxZoom = max;
    }
}
