// Stand-in for Firebase ML Vision's image (not served): keeps the luminance (Y) plane of an NV21
// frame, turned upright by the metadata's rotation, for the detectors to read.
package com.google.firebase.ml.vision.common;

import android.graphics.ImageFormat;

public class FirebaseVisionImage {
    private final byte[] luminance;
    private final int width, height;

    private FirebaseVisionImage(byte[] luminance, int width, int height) {
        this.luminance = luminance;
        this.width = width;
        this.height = height;
    }

    public static FirebaseVisionImage fromByteArray(byte[] data, FirebaseVisionImageMetadata m) {
        if (m.format != ImageFormat.NV21 && m.format != ImageFormat.YV12) {
            throw new IllegalArgumentException("Unsupported image format: " + m.format);
        }
        int w = m.width, h = m.height;
        boolean quarter = m.rotation % 2 == 1;
        int ow = quarter ? h : w, oh = quarter ? w : h;
        byte[] out = new byte[w * h];
        // Each source pixel (x, y) goes to its place after m.rotation clockwise quarter turns.
        for (int y = 0; y < h; y++) {
            for (int x = 0; x < w; x++) {
                int ox = x, oy = y;
                switch (m.rotation) {
                    case 1: ox = h - 1 - y; oy = x; break;
                    case 2: ox = w - 1 - x; oy = h - 1 - y; break;
                    case 3: ox = y; oy = w - 1 - x; break;
                }
                out[oy * ow + ox] = data[y * w + x];
            }
        }
        return new FirebaseVisionImage(out, ow, oh);
    }

    public byte[] getLuminance() { return luminance; }
    public int getWidth() { return width; }
    public int getHeight() { return height; }
}
