/*
 * OpenCV helpers for comparing two photo files and for turning a Mat into an Android Bitmap.
 * compareImages first rewrites both files in place through com.eldatia.lib.utils.ImageUtils, so
 * calling it changes the files on disk.
 */
package com.eldatia.lib.openCV;

import android.content.Context;
import android.graphics.Bitmap;

import com.eldatia.lib.util.AppLog;

import org.opencv.android.Utils;
import org.opencv.core.Core;
import org.opencv.core.CvException;
import org.opencv.core.CvType;
import org.opencv.core.Mat;
import org.opencv.core.Scalar;
import org.opencv.imgcodecs.Imgcodecs;
import org.opencv.imgproc.Imgproc;

public class ImageUtils {

    public static int compareImages(Context ctx, String pathA, String pathB, int angle) {

        // 100 is returned unchanged when either image has no rows or columns, or when the sizes
        // differ.
        int result = 100;

        com.eldatia.lib.utils.ImageUtils.rotateAndCompress(ctx, pathA, false, true, angle);
        com.eldatia.lib.utils.ImageUtils.rotateAndCompress(ctx, pathB, false, true, angle);

        Mat matFirst = Imgcodecs.imread(pathA);
        Mat matSecond = Imgcodecs.imread(pathB);

        if (matFirst.rows() > 0 && matFirst.rows() == matSecond.rows()
                && matFirst.cols() > 0 && matFirst.cols() == matSecond.cols()) {

            double errorL2 = Core.norm(matFirst, matSecond, Core.NORM_L2);

            double denominator = matFirst.rows() * matFirst.cols();

            // Per-pixel L2 distance, scaled by 1000 and truncated. Two 100x100 images with an L2
            // norm of 50 give 50 / 10000 * 1000 = 5; identical images give 0.
            result = (int)(errorL2 / denominator * 1000);
        }

        return result;
    }


    /**
     * Returns null for an empty Mat. Three channels are read as RGB and one as gray, and both are
     * converted to four channels; any other channel count is used as it is. On a CvException the
     * error is logged and the bitmap is still returned.
     */
    public static Bitmap matToBitmap(Mat mat) {

        Bitmap bitmap = null;
        int width = mat.width();
        int height = mat.height();
        Mat tmp;

        if (width > 0 && height > 0) {

            bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);

            if (mat.channels() == 1) {
                tmp = new Mat(width, height, CvType.CV_8UC1, new Scalar(1));
            } else {
                tmp = new Mat(width, height, CvType.CV_8UC3, new Scalar(3));
            }

            try {

                if (mat.channels() == 3) {

                    Imgproc.cvtColor(mat, tmp, Imgproc.COLOR_RGB2BGRA);
                } else if (mat.channels() == 1) {
                    Imgproc.cvtColor(mat, tmp, Imgproc.COLOR_GRAY2BGRA);
                } else {
                    tmp = mat;
                }
                Utils.matToBitmap(tmp, bitmap);
            } catch (CvException e) {
                AppLog.error("Expection", e.getMessage());
            }

        }

        return bitmap;
    }
}
