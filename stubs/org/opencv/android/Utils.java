// Stand-in for OpenCV's Android Utils: copies an 8-bit Mat (RGBA, RGB or grey) into a Bitmap.
package org.opencv.android;

import android.graphics.Bitmap;
import android.graphics.Color;

import org.opencv.core.Mat;

public class Utils {
    public static void matToBitmap(Mat mat, Bitmap bitmap) {
        // Unlike OpenCV, which accepts only 8-bit Mats with 1, 3 or 4 channels, this stub checks
        // no type.
        int w = mat.cols(), h = mat.rows(), ch = mat.channels();
        if (w != bitmap.getWidth() || h != bitmap.getHeight()) {
            throw new IllegalArgumentException("Mat and Bitmap sizes differ");
        }
        byte[] data = new byte[w * h * ch];
        mat.get(0, 0, data);
        int[] pixels = new int[w * h];
        for (int i = 0; i < pixels.length; i++) {
            int o = i * ch;
            int r = data[o] & 0xff;
            int g = ch >= 3 ? data[o + 1] & 0xff : r;
            int b = ch >= 3 ? data[o + 2] & 0xff : r;
            int a = ch == 4 ? data[o + 3] & 0xff : 255;
            pixels[i] = Color.argb(a, r, g, b);
        }
        bitmap.setPixels(pixels, 0, w, 0, 0, w, h);
    }
}
