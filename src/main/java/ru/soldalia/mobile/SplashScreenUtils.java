/*
 * Converts between dp and px using the display density and derives the bottom offsets, in pixels,
 * for the splash screen elements from the display height in dp.
 */
package ru.soldalia.mobile;

import android.content.pm.ActivityInfo;
import android.graphics.Point;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.Surface;

public class SplashScreenUtils {
    public static int dpToPx(double dp, DisplayMetrics displayMetrix)
    {
        // The cast truncates toward zero, e.g. 11 dp at density 2.75 gives 30 px rather than
        // 30.25.
        return  (int)(dp*displayMetrix.density);
    }

    public static double pxToDp(double px, DisplayMetrics displayMetrix)
    {
        return  px/(double)displayMetrix.density;
    }

    // Display height in dp
    public static double displayHeight(Display display, DisplayMetrics displayMetrix) {
        Point point = new Point();
        display.getSize(point);

        return pxToDp((double) point.y, displayMetrix);
    }

    public static double displayWidth(Display display, DisplayMetrics displayMetrix) {
        Point point = new Point();
        display.getSize(point);

        return pxToDp((double) point.x, displayMetrix);
    }

    public static double drawableBackgroundHeight(DisplayMetrics displayMetrix)
    {
        // Multiplying by density and dividing by it again leaves 480 dp on any screen.
        return pxToDp(displayMetrix.density *480.0, displayMetrix);
    }

    public static double areaY(Display display, DisplayMetrics displayMetrix)
    {
        Point point = new Point();
        display.getSize(point);

        float scaledDensity = displayMetrix.scaledDensity;
        int densityDpi = displayMetrix.densityDpi;

        // With a 1600 px tall display at density 2 the height is 800 dp, so areaY = 89.3 + (800 -
        // 25 - 480) × 0.56305… ≈ 255.4 dp.
        return 89.3 + (displayHeight(display, displayMetrix) - 25 - drawableBackgroundHeight(displayMetrix))*0.56305170239596469;
    }

    public static int progressBarPositionFromBotPx(Display display, DisplayMetrics displayMetrix, double padding)
    {
        // Continuing that example with padding 35: 255.4 + 59 - 35 ≈ 279.4 dp, which is 558 px
        // after truncation; a title offset of 23 dp then gives 558 - 46 = 512 px.
        return dpToPx(areaY(display, displayMetrix) + 59.0 - padding, displayMetrix);
    }

    public static int setPositionFromProgressbar(double value, Display display, DisplayMetrics displayMetrix, double padding)
    {
        return progressBarPositionFromBotPx(display, displayMetrix, padding) - dpToPx(value, displayMetrix);
    }

    public static int getCurrentOrientation(Display display)
    {
        int currentOrientation = display.getRotation();
        // Rotation 0 and any other value map to portrait.
        switch (currentOrientation)
        {
            case Surface.ROTATION_90:
                return ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE;
            case Surface.ROTATION_180:
                return ActivityInfo.SCREEN_ORIENTATION_REVERSE_PORTRAIT;
            case Surface.ROTATION_270:
                return ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE;
            default:
                return  ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
        }
    }
}
