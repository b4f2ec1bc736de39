/*
 * Single callback a camera preview fires when a pending capture can proceed.
 */
package com.eldatia.lib.camera;

public interface CameraEventListener {
    void onReady();
}
