// Stand-in for OpenCV's Android loader: loads the served OpenCV Java build's native library for
// this machine (org.openpnp:opencv, Linux x86-64 and Arm64) in place of the app's opencv_java3.
package org.opencv.android;

public class OpenCVLoader {
    public static boolean initDebug() {
        try {
            nu.pattern.OpenCV.loadLocally();
            return true;
        } catch (Throwable t) {
            return false;
        }
    }
}
