// Stand-in for the photo-audit library's native-lib (absent here) behind OpenCvNative: a Robolectric
// shadow, listed under shadows= in robolectric.properties, that computes each measure with the served
// OpenCV Java build (org.openpnp:opencv). Named by class name so the build needs no link to the
// library's own classes.
package com.eldatia.lib.natives;

import org.opencv.core.Core;
import org.opencv.core.CvType;
import org.opencv.core.Mat;
import org.opencv.core.MatOfDouble;
import org.opencv.core.MatOfPoint;
import org.opencv.core.MatOfPoint2f;
import org.opencv.core.Point;
import org.opencv.core.Scalar;
import org.opencv.imgproc.Imgproc;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.util.ArrayList;
import java.util.List;

@Implements(className = "com.eldatia.lib.nativeClasses.OpenCvNative")
public class ShadowOpenCvNative {
    static {
        nu.pattern.OpenCV.loadLocally();
    }

    /** Wrappers of the caller's Mats, kept so that their finalizers never delete what the caller owns. */
    private static final List<Mat> BORROWED = new ArrayList<>();

    static synchronized Mat borrow(long ref) {
        Mat mat = new Mat(ref);
        BORROWED.add(mat);
        return mat;
    }

    static Mat gray(Mat image) {
        Mat gray = new Mat();
        if (image.channels() == 1) {
            image.copyTo(gray);
        } else {
            Imgproc.cvtColor(image, gray, image.channels() == 4 ? Imgproc.COLOR_BGRA2GRAY : Imgproc.COLOR_BGR2GRAY);
        }
        return gray;
    }

    /** Focus measure: the variance of the Laplacian of the grey image; low means blurred. */
    @Implementation
    protected static double detectBlurNative(long matRef) {
        Mat gray = gray(borrow(matRef));
        Mat laplacian = new Mat();
        Imgproc.Laplacian(gray, laplacian, CvType.CV_64F);
        MatOfDouble mean = new MatOfDouble(), stdDev = new MatOfDouble();
        Core.meanStdDev(laplacian, mean, stdDev);
        double sd = stdDev.toArray()[0];
        gray.release();
        laplacian.release();
        return sd * sd;
    }

    /**
     * Over-exposure: the number of near-white pixels (every channel at 240 or more). The output
     * image is the RGBA mask of those pixels.
     */
    @Implementation
    protected static double whiteDetectionNative(long matInRef, long matOutRef) {
        Mat in = borrow(matInRef);
        Mat mask = new Mat();
        Core.inRange(in, new Scalar(240, 240, 240, 0), new Scalar(255, 255, 255, 255), mask);
        Imgproc.cvtColor(mask, borrow(matOutRef), Imgproc.COLOR_GRAY2RGBA);
        double count = Core.countNonZero(mask);
        mask.release();
        return count;
    }

    /**
     * The perspective that maps the image's largest four-cornered outline (a shelf front seen at
     * an angle) onto its bounding rectangle; the identity when the image has none.
     */
    @Implementation
    protected static void initPerspectiveMatrixNative(long mat1fRef, long mat2fRef) {
        Mat gray = gray(borrow(mat1fRef));
        Mat edges = new Mat();
        Imgproc.Canny(gray, edges, 50, 150);
        List<MatOfPoint> contours = new ArrayList<>();
        Imgproc.findContours(edges, contours, new Mat(), Imgproc.RETR_EXTERNAL, Imgproc.CHAIN_APPROX_SIMPLE);
        MatOfPoint2f best = null;
        double bestArea = gray.total() * 0.1;
        for (MatOfPoint contour : contours) {
            MatOfPoint2f c = new MatOfPoint2f(contour.toArray()), approx = new MatOfPoint2f();
            Imgproc.approxPolyDP(c, approx, 0.02 * Imgproc.arcLength(c, true), true);
            double area = Math.abs(Imgproc.contourArea(approx));
            if (approx.total() == 4 && area > bestArea) {
                bestArea = area;
                best = approx;
            }
        }
        Mat out = borrow(mat2fRef);
        if (best == null) {
            Mat.eye(3, 3, CvType.CV_64F).copyTo(out);
        } else {
            Point[] corners = sortCorners(best.toArray());
            org.opencv.core.Rect box = Imgproc.boundingRect(new MatOfPoint(corners));
            MatOfPoint2f target = new MatOfPoint2f(new Point(box.x, box.y), new Point(box.x + box.width, box.y),
                    new Point(box.x + box.width, box.y + box.height), new Point(box.x, box.y + box.height));
            Imgproc.getPerspectiveTransform(new MatOfPoint2f(corners), target).copyTo(out);
        }
        gray.release();
        edges.release();
    }

    /** Top-left, top-right, bottom-right, bottom-left. */
    private static Point[] sortCorners(Point[] p) {
        Point[] sorted = new Point[4];
        for (Point q : p) {
            int i = q.x + q.y <= minSum(p) ? 0 : q.x + q.y >= maxSum(p) ? 2 : q.x - q.y >= maxDiff(p) ? 1 : 3;
            sorted[i] = q;
        }
        for (int i = 0; i < 4; i++) {
            if (sorted[i] == null) {
                return p;
            }
        }
        return sorted;
    }

    private static double minSum(Point[] p) {
        double m = Double.MAX_VALUE;
        for (Point q : p) m = Math.min(m, q.x + q.y);
        return m;
    }

    private static double maxSum(Point[] p) {
        double m = -Double.MAX_VALUE;
        for (Point q : p) m = Math.max(m, q.x + q.y);
        return m;
    }

    private static double maxDiff(Point[] p) {
        double m = -Double.MAX_VALUE;
        for (Point q : p) m = Math.max(m, q.x - q.y);
        return m;
    }

    /** The corners (l, t) and (r, b) taken back through the inverse of the perspective. */
    @Implementation
    protected static void getIverseCoordsNative(long perspectiveRef, long resultRef, long l, long t, long r, long b) {
        Mat inverse = new Mat(borrow(perspectiveRef).rows(), 3, CvType.CV_64F);
        Core.invert(borrow(perspectiveRef), inverse);
        MatOfPoint2f points = new MatOfPoint2f(new Point(l, t), new Point(r, b));
        Core.perspectiveTransform(points, borrow(resultRef), inverse);
    }
}
