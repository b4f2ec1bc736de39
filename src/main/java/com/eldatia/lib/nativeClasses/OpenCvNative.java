/*
 * Thin Java wrappers over native OpenCV routines: each method hands the native side the addresses
 * of Java-owned Mat objects. Outputs are Mats allocated here and filled in place by the native
 * call. The native library must already be loaded, or the calls fail with UnsatisfiedLinkError.
 */
package com.eldatia.lib.nativeClasses;

import android.graphics.Bitmap;

import org.opencv.android.Utils;
import org.opencv.core.CvType;
import org.opencv.core.Mat;
import org.opencv.core.MatOfPoint2f;

public class OpenCvNative {

    /**
     * The native call fills m2f, which is then wrapped as a MatOfPoint2f. The four long values are
     * passed through unchanged.
     */
    public static MatOfPoint2f getInverseCoords(Mat perspectiveMatrix, long shift, long shiftY, long width, long height) {

        Mat m2f = new Mat();

        getIverseCoordsNative(perspectiveMatrix.getNativeObjAddr(), m2f.getNativeObjAddr(), shift, shiftY, width, height);

        return new MatOfPoint2f(m2f);
    }

    public static Mat initPerspectiveMatrix(Mat m1f) {

        Mat m2f = new Mat();

        initPerspectiveMatrixNative(m1f.getNativeObjAddr(), m2f.getNativeObjAddr());

        return m2f;
    }

    public static double detectBlur(Mat m) {
        double result = detectBlurNative(m.getNativeObjAddr());

        return result;
    }

    /**
     * The native routine writes a four-channel image into mi, sized like the input, and returns
     * the score. mi is released here, so only the number leaves this method.
     */
    public static double detectWhiteness(Mat mr) {

        double result = 0;

        Mat mi = new Mat(mr.rows(), mr.cols(), CvType.CV_8UC4);

        result = whiteDetectionNative(mr.getNativeObjAddr(), mi.getNativeObjAddr());

        Bitmap mImgNotification = Bitmap.createBitmap(mi.cols(), mi.rows(), Bitmap.Config.ARGB_8888);
        Utils.matToBitmap(mi, mImgNotification);

        mi.release();

        return result;
    }

    private static native double detectBlurNative(long matRef);

    private static native double whiteDetectionNative(long matRinRef, long matroutRef);

    private static native void initPerspectiveMatrixNative(long mat1fRef, long mat2fRef);

    private static native void getIverseCoordsNative(long perspectiveMatriPointerInserse32, long result, long shift, long shiftY, long width, long height);

}
