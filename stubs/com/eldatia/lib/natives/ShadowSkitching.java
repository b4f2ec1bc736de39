// Stand-in for the photo-audit library's native-lib (absent here) behind openCV.Skitching: a
// Robolectric shadow, listed under shadows= in robolectric.properties, that stitches with the served
// OpenCV Java build (org.openpnp:opencv, which has no stitching module). The frames are scaled to a
// common height; each next frame's overlap with the panorama so far is the width (10% to 60% of the
// frame) whose strips differ least in grey, and the frame is appended past it.
package com.eldatia.lib.natives;

import org.opencv.core.Core;
import org.opencv.core.Mat;
import org.opencv.core.Rect;
import org.opencv.core.Size;
import org.opencv.imgcodecs.Imgcodecs;
import org.opencv.imgproc.Imgproc;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@Implements(className = "com.eldatia.lib.openCV.Skitching")
public class ShadowSkitching {
    static {
        nu.pattern.OpenCV.loadLocally();
    }

    /** 0 when the panorama was written into imgDest, -1 when fewer than two frames could be read. */
    @Implementation
    protected static int makeSkitching(String[] paths, int length, int deviceTier, long imgDest) {
        List<Mat> frames = new ArrayList<>();
        for (String path : Arrays.copyOf(paths, Math.min(length, paths.length))) {
            Mat frame = Imgcodecs.imread(path);
            if (!frame.empty()) {
                frames.add(frame);
            }
        }
        if (frames.size() < 2) {
            return -1;
        }
        int height = Integer.MAX_VALUE;
        for (Mat frame : frames) {
            height = Math.min(height, frame.rows());
        }
        Mat panorama = scale(frames.get(0), height);
        for (int i = 1; i < frames.size(); i++) {
            Mat next = scale(frames.get(i), height);
            int overlap = findOverlap(panorama, next);
            Mat rest = new Mat(next, new Rect(overlap, 0, next.cols() - overlap, height));
            Mat joined = new Mat();
            Core.hconcat(Arrays.asList(panorama, rest), joined);
            panorama = joined;
        }
        panorama.copyTo(ShadowOpenCvNative.borrow(imgDest));
        return 0;
    }

    @Implementation
    protected static int makeSkitchingSmall(String[] paths, int length, int deviceTier, long imgDest) {
        return makeSkitching(paths, length, deviceTier, imgDest);
    }

    private static Mat scale(Mat frame, int height) {
        if (frame.rows() == height) {
            return frame;
        }
        Mat scaled = new Mat();
        Imgproc.resize(frame, scaled, new Size(Math.round(frame.cols() * (double) height / frame.rows()), height));
        return scaled;
    }

    private static int findOverlap(Mat left, Mat right) {
        Mat leftGray = ShadowOpenCvNative.gray(left), rightGray = ShadowOpenCvNative.gray(right);
        int maxWidth = Math.min(right.cols(), left.cols()) * 6 / 10;
        int best = 0;
        double bestDiff = Double.MAX_VALUE;
        for (int w = Math.max(1, right.cols() / 10); w <= maxWidth; w += Math.max(1, right.cols() / 100)) {
            Mat a = new Mat(leftGray, new Rect(left.cols() - w, 0, w, left.rows()));
            Mat b = new Mat(rightGray, new Rect(0, 0, w, right.rows()));
            Mat diff = new Mat();
            Core.absdiff(a, b, diff);
            double d = Core.mean(diff).val[0];
            if (d < bestDiff) {
                bestDiff = d;
                best = w;
            }
        }
        return best;
    }
}
