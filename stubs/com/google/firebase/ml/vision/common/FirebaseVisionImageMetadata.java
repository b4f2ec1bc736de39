// Stand-in for Firebase ML Vision's frame description (not served): size, format and a rotation
// of 0-3 quarter turns.
package com.google.firebase.ml.vision.common;

public class FirebaseVisionImageMetadata {
    public static final int ROTATION_0 = 0;
    public static final int ROTATION_90 = 1;
    public static final int ROTATION_180 = 2;
    public static final int ROTATION_270 = 3;

    /**
     * Package fields with no public getters, unlike Firebase's metadata, which has getWidth,
     * getHeight, getFormat and getRotation.
     */
    int width, height, format, rotation;

    public static class Builder {
        private final FirebaseVisionImageMetadata m = new FirebaseVisionImageMetadata();

        public Builder setWidth(int width) { m.width = width; return this; }
        public Builder setHeight(int height) { m.height = height; return this; }
        public Builder setFormat(int format) { m.format = format; return this; }

        public Builder setRotation(int rotation) {
            if (rotation < ROTATION_0 || rotation > ROTATION_270) {
                throw new IllegalArgumentException("Invalid rotation: " + rotation);
            }
            m.rotation = rotation;
            return this;
        }

        public FirebaseVisionImageMetadata build() { return m; }
    }
}
