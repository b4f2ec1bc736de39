/*
 * Reports a loaded bitmap together with the key or path it came from.
 */
package com.eldatia.lib.download;

import android.graphics.Bitmap;

public interface BitmapCallback {
    void onBitmapLoaded(Bitmap bitmap, String filepath);
}
