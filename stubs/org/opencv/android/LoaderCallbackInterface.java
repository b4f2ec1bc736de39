// Stand-in for OpenCV's Android loader callback interface (status codes and the callback).
package org.opencv.android;

public interface LoaderCallbackInterface {
    int SUCCESS = 0;

    void onManagerConnected(int status);
}
