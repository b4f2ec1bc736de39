/*
 * Draws overlay bitmaps for the planogram camera. The mask shades the area outside a band set by
 * up to four clip points, the grid bitmap is transparent apart from rule-of-thirds lines, and
 * fillCornerLayout puts one PlanogramItemView into a rounded-corner layout. Each method builds its
 * result fresh and keeps no state.
 */
package com.eldatia.lib.camera;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Point;

import com.eldatia.lib.custom.RoundedCornerLayout;
import com.eldatia.lib.utils.DeviceUtils;
import com.eldatia.lib.utils.PlanogramItemView;

class PlanogramOverlays {

    /**
     * Fills the closed path through the points and draws nothing when given fewer than two. The
     * first lineTo targets polygon[0] itself, so it adds no edge.
     */
    private static void fillPolygon(Canvas canvas, int color, Point[] polygon) {
        if (polygon.length < 2)
            return;
        Paint paint = new Paint();
        paint.setColor(color);
        paint.setStyle(Paint.Style.FILL);
        Path path = new Path();
        path.moveTo(polygon[0].x, polygon[0].y);
        for (Point pixel : polygon)
            path.lineTo(pixel.x, pixel.y);
        path.lineTo(polygon[0].x, polygon[0].y);
        canvas.drawPath(path, paint);
    }

    /**
     * Lines sit at one and two thirds of each side, using integer division. For 1080x1920, the
     * vertical lines fall at x 360 and 720 and the horizontal ones at y 640 and 1280.
     */
    private static void drawGrid(Canvas canvas, int color, int width, int height) {
        Paint paint = new Paint();
        paint.setColor(color);
        paint.setStyle(Paint.Style.FILL);
        paint.setStrokeWidth(2.0f);
        canvas.drawLine(0, 0 + height / 3, 0 + width, 0 + height / 3, paint);
        canvas.drawLine(0, 0 + height * 2 / 3, 0 + width, 0 + height * 2 / 3, paint);
        canvas.drawLine(0 + width / 3, 0, 0 + width / 3, 0 + height, paint);
        canvas.drawLine(0 + width * 2 / 3, 0, 0 + width * 2 / 3, 0 + height, paint);
    }

    Bitmap createMaskBitmap(Point[] clips, int clipCount, int width, int height) {

        // clips[0] and clips[1] give the x band and clips[2] and clips[3] give the y band. Each
        // pair is sorted so that left ≤ right and top ≤ bottom.
        int left=0, right=0, top=0, bottom=0;

        // Reads clips[0] and clips[1] only when clipCount > 0, so at least two points are then
        // required.
        if(clipCount > 0) {
            if(clips[0].x < clips[1].x) {
                left = clips[0].x;
                right = clips[1].x;
            } else {
                left = clips[1].x;
                right = clips[0].x;
            }
        }

        // With exactly three clips only top is known, bottom stays 0, and only the top strip is
        // shaded.
        if(clipCount > 2) {
            top = clips[2].y;
        }

        if(clipCount > 3) {
            if(clips[2].y < clips[3].y) {
                top = clips[2].y;
                bottom = clips[3].y;
            } else {
                top = clips[3].y;
                bottom = clips[2].y;
            }
        }

        // A new ARGB_8888 bitmap starts fully transparent, so only the shaded strips show.
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);

        Point[] polygon;

        // Left mask part
        if(clipCount > 0) {
            // Example: with width 100 and clip x values 80 and 20, left is 20 and right is 80.
            // Strips 0–20 and 80–100 are shaded and 20–80 stays clear.
            polygon = new Point[5];
            polygon[0] = new Point(0, 0);
            polygon[1] = new Point(left, 0);
            polygon[2] = new Point(left, height);
            polygon[3] = new Point(0, height);
            polygon[4] = new Point(0, 0);
            fillPolygon(canvas, Color.parseColor("#aae3dada"), polygon);
        }
        // Right mask part
        if(clipCount > 0) {
            polygon = new Point[5];
            polygon[0] = new Point(right, 0);
            polygon[1] = new Point(width, 0);
            polygon[2] = new Point(width, height);
            polygon[3] = new Point(right, height);
            polygon[4] = new Point(right, 0);
            fillPolygon(canvas, Color.parseColor("#aae3dada"), polygon);
        }
        // Top mask part
        if(clipCount > 2) {
            polygon = new Point[5];
            polygon[0] = new Point(0, 0);
            polygon[1] = new Point(0, top);
            polygon[2] = new Point(width, top);
            polygon[3] = new Point(width, 0);
            polygon[4] = new Point(0, 0);
            fillPolygon(canvas, Color.parseColor("#aae3dada"), polygon);
        }
        // Bottom mask part
        if(clipCount > 3) {
            polygon = new Point[5];
            polygon[0] = new Point(0, bottom);
            polygon[1] = new Point(0, height);
            polygon[2] = new Point(width, height);
            polygon[3] = new Point(width, bottom);
            polygon[4] = new Point(0, bottom);
            fillPolygon(canvas, Color.parseColor("#aae3dada"), polygon);
        }
        return bitmap;
    }

    /**
     * Returns a transparent bitmap that carries only the grid lines.
     */
    Bitmap createGrayBitmap(int width, int height) {

        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        drawGrid(canvas, Color.parseColor("#7fc8c8c8"), width, height);

        return bitmap;
    }

    void fillCornerLayout(RoundedCornerLayout layout, Context context, float roundCornersSize) {
        // The layout radius is fixed at 15 whatever roundCornersSize is. roundCornersSize only
        // goes to the item view, cut to an int. Old children are removed, so repeated calls leave
        // a single child.
        layout.setCornerRadius(15.0);
        layout.removeAllViews();
        layout.addView(new PlanogramItemView(context,
                0,
                DeviceUtils.dpToPxRounded(context, 22),
                DeviceUtils.dpToPxRounded(context, 44),
                DeviceUtils.dpToPxRounded(context, 44),
                (int) roundCornersSize));
    }
}
