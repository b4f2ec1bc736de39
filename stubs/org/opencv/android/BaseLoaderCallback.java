// Stand-in for OpenCV's Android loader callback base: a failed load is logged.
package org.opencv.android;

import android.content.Context;
import android.util.Log;

public abstract class BaseLoaderCallback implements LoaderCallbackInterface {
    protected Context mAppContext;

    public BaseLoaderCallback(Context context) {
        mAppContext = context;
    }

    @Override
    public void onManagerConnected(int status) {
        // OpenCV's own callback shows an error dialog.
        if (status != SUCCESS) {
            Log.e("OpenCVLoader", "OpenCV library not loaded, status " + status);
        }
    }
}
