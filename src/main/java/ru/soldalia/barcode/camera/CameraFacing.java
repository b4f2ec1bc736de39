package ru.soldalia.barcode.camera;

/**
 * Values for requesting the back or front facing camera (if available).
 */
public enum CameraFacing {
    /**
     * The declaration order fixes each constant's ordinal, so BACK is 0 and FRONT is 1.
     */
    BACK, FRONT
}
