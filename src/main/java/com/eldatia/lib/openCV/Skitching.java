/*
 * Merges photos through the native stitcher and writes the result to disk. stitchImages first
 * rewrites each input file in place with the given angle, then passes the paths, the device tier
 * and an empty Mat to fill. stitchPair skips the rewrite, uses a fixed tier value and overwrites
 * its first image. Native status 0 means success; any other status or any exception gives false.
 */
package com.eldatia.lib.openCV;

import android.content.Context;

import com.eldatia.lib.util.AppLog;
import com.eldatia.lib.utils.DeviceUtils;
import com.eldatia.lib.utils.ImageUtils;

import org.opencv.core.Mat;
import org.opencv.imgcodecs.Imgcodecs;

public class Skitching {

    public static boolean stitchImages(Context ctx, String[] paths, String finalPath, int angle) {

        boolean result = false;

        AppLog.info("Stitching", "make start");

        try {

            AppLog.info("angle inside panorama", "" + angle);

            for (String i : paths) {

                ImageUtils.rotateAndCompress(ctx, i, false, true, angle);
            }

            Mat matResult = new Mat();

            // The native side reads the images from the paths and fills matResult through its
            // address.
            int status = makeSkitching(paths, paths.length, DeviceUtils.getDeviceTier(ctx), matResult.getNativeObjAddr());

            AppLog.info("Stitching", "status: " + status);

            // Only status 0 writes finalPath; matResult is released in both branches.
            if (status == 0) {
                Imgcodecs.imwrite(finalPath, matResult);
                result = true;
                matResult.release();
            } else {
                matResult.release();
            }

        } catch (Exception ex) {
            // Exceptions here are logged and reported as false, while stitchPair reports them as
            // false without logging.
            result = false;
            AppLog.error("Stitching", "exception: " + ex.getMessage());
        }

        return result;
    }

    public static boolean stitchPair(String pathA, String pathB) {

        boolean result = false;

        try {

            String[] paths = new String[] {pathA, pathB};

            Mat matResult = new Mat();

            // 117 is passed as the device tier instead of a value from DeviceUtils.
            int status = makeSkitchingSmall(paths, paths.length, 117, matResult.getNativeObjAddr());

            if (status == 0) {
                // the stitched result replaces the first image
                Imgcodecs.imwrite(pathA, matResult);
                result = true;
                matResult.release();
            } else {
                matResult.release();
            }

        } catch (Exception ex) {
            result = false;
        }

        return result;
    }

    private static native int makeSkitching(String[] paths, int length, int deviceTier, long imgDest);
    private static native int makeSkitchingSmall(String[] paths, int length, int deviceTier, long imgDest);


}
