/*
 * Shows a camera's live frames in a SurfaceView and turns taps into focus and metering areas for
 * the hardware camera. The constructor reads the camera's parameters and registers the view for
 * surface callbacks. When the surface appears or changes, the code picks a focus mode, applies
 * picture and preview sizes and a display rotation, and then starts the preview. A tap builds a
 * rectangle in camera area coordinates and runs autofocus on it. If the needToTakePic flag has
 * been set, the host context is then told through its CameraEventListener.
 */
package com.eldatia.lib.camera;

import android.content.Context;
import android.graphics.Rect;
import android.hardware.Camera;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import com.eldatia.lib.download.AppState;
import com.eldatia.lib.util.AppLog;
import com.eldatia.lib.utils.ClipboardLog;
import com.eldatia.lib.utils.DeviceUtils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * The CameraPreview class takes the incoming frames from the camera and
 * renders them to a SurfaceView surface.
 */
public class CameraPreview extends SurfaceView implements SurfaceHolder.Callback {
    /**
     * Set only when the constructor gets a non-null camera; surfaceChanged relies on it being the
     * same holder passed to the callbacks.
     */
    private SurfaceHolder holder;
    private Camera camera;
    /**
     * Supported preview sizes, read once in the constructor; null when no camera was given.
     */
    public List<Camera.Size> previewSizes;
    private Camera.Parameters parameters;
    private CameraEventListener listener;
    /**
     * Set by the owner; each tap-to-focus checks it and, when true, calls listener.onReady().
     */
    private boolean needToTakePic = false;

    /**
     * With a null camera nothing is registered, so the surface callbacks never run and holder,
     * parameters and listener stay null.
     */
    public CameraPreview(Context context, Camera camera) {
        super(context);
        this.camera = camera;

        if(camera != null) {
            previewSizes = camera.getParameters().getSupportedPreviewSizes();
            this.parameters = this.camera.getParameters();
            // Install a SurfaceHolder.Callback so we get notified when the
            // underlying surface is created and destroyed.
            holder = getHolder();
            // Registration has to happen before the surface exists, or surfaceCreated and
            // surfaceChanged would never be called.
            holder.addCallback(this);

            // deprecated setting
            holder.setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);

            // Fixes the surface buffer at 100x100 pixels whatever the view's laid-out size; the
            // system scales it to fit the view.
            holder.setFixedSize(100, 100);
            // Precondition: the context must implement CameraEventListener, otherwise this cast
            // throws ClassCastException.
            listener = (CameraEventListener) context;
        }
    }

    /**
     * Shared autofocus callback used by every tap-to-focus request.
     */
    private Camera.AutoFocusCallback autoFocusCallback = new Camera.AutoFocusCallback() {

        @Override
        public void onAutoFocus(boolean success, Camera camera) {
            if (success) {
                // Uses the view's own camera field, not the callback argument; a failed focus
                // leaves the camera's focus untouched.
                CameraPreview.this.camera.cancelAutoFocus();
            }
        }
    };

    /**
     * Expects touchRect already in the camera's -1000..1000 area space. Any exception from the
     * camera, including a null camera, is swallowed, so the pending-capture check below still
     * runs.
     */
    public void focusOnArea(Rect touchRect) {
        try {
            List<Camera.Area> focusList = new ArrayList<>();
            // 1000 is the highest weight a Camera.Area allows; with a single area the weight only
            // matters for validity.
            Camera.Area focusArea = new Camera.Area(touchRect, 1000);
            focusList.add(focusArea);

            // The same list is set as focus and metering areas, so exposure follows the tapped
            // spot.
            Camera.Parameters p = camera.getParameters();
            p.setFocusAreas(focusList);
            p.setMeteringAreas(focusList);
            camera.setParameters(p);
            camera.autoFocus(autoFocusCallback);
        } catch (Exception ignored) { }

        // Runs after autofocus has been requested, not after it completes, so onReady can fire
        // before focus settles.
        if (isNeedToTakePic()) {
            listener.onReady();
        }
    }

    public boolean isNeedToTakePic() {
        return needToTakePic;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        final int width = resolveSize(getSuggestedMinimumWidth(), widthMeasureSpec);
        final int height = resolveSize(getSuggestedMinimumHeight(), heightMeasureSpec);
        setMeasuredDimension(width, height);

        if (previewSizes != null) {
            DeviceUtils.getBestPreviewSize(parameters);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Only the initial press is handled; move and up events carry no focus action here.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            // Get the pointer's current position
            float x = event.getX();
            float y = event.getY();

            // A 200x200 pixel square centred on the touch point, kept inside the view.
            Rect touchRect = new Rect(
                    (int)Math.max(x - 100.0F, 0.0F),
                    (int)Math.max(y - 100.0F, 0.0F),
                    (int)Math.min(x + 100.0F, (float) getWidth()),
                    (int)Math.min(y + 100.0F, (float) getHeight()));

            // Map view coordinates to the camera's -1000..1000 area space; the preview is shown
            // rotated (270 on Nexus 5X, otherwise 90), so view y runs along sensor x.
            boolean rotated270 = android.os.Build.MODEL.equals("Nexus 5X");
            // Multiplying before dividing keeps integer precision. Example, 90 branch: in a
            // 1000x2000 view a tap at (500,1000) gives touchRect (400,900,600,1100), which maps to
            // (900*2000/2000-1000, 1000-600*2000/1000, 1100-1000, 1000-400*2) =
            // (-100,-200,100,200), centred on the sensor.
            final Rect targetFocusRect = rotated270 ? new Rect(
                    1000 - touchRect.bottom * 2000/getHeight(),
                    touchRect.left * 2000/getWidth() - 1000,
                    1000 - touchRect.top * 2000/getHeight(),
                    touchRect.right * 2000/getWidth() - 1000) : new Rect(
                    touchRect.top * 2000/getHeight() - 1000,
                    1000 - touchRect.right * 2000/getWidth(),
                    touchRect.bottom * 2000/getHeight() - 1000,
                    1000 - touchRect.left * 2000/getWidth());

            focusOnArea(targetFocusRect);
        }
        // Returning false on ACTION_DOWN means this view gets no further events of that gesture.
        return false;
    }

    public void setNeedToTakePic(boolean needToTakePic) {
        this.needToTakePic = needToTakePic;
    }

    @Override
    public void surfaceChanged(SurfaceHolder surfaceHolder, int format, int weight, int height) {
        // Skips setup while there is no surface to draw to.
        if (holder.getSurface() == null){
            // preview surface does not exist
            return;
        }

        // stop preview before making changes
        try {
            // Preview size and other parameters cannot be changed while the preview runs, so the
            // preview is stopped first; if none is running, the error is ignored.
            camera.stopPreview();
        } catch (Exception e){
            // ignore
        }

        try {
            Camera.Parameters parameters = camera.getParameters();
            List<String> FocusModes = parameters.getSupportedFocusModes();
            AppState.isLoggedIn = false;
            // When AppState.columnCount is non-zero only FOCUS_MODE_AUTO is tried. When it is
            // zero, continuous-picture focus is preferred and auto is the fallback.
            // AppState.isLoggedIn ends true only if one of these modes was set.
            if (!(AppState.columnCount == 0)) {
                if (FocusModes.contains(Camera.Parameters.FOCUS_MODE_AUTO)) {
                    ClipboardLog.appendToClipboard("FOCUS_MODE_AUTO");
                    AppState.isLoggedIn = true;
                    parameters.setFocusMode(Camera.Parameters.FOCUS_MODE_AUTO);
                }
            } else if (FocusModes.contains(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE)) {
                ClipboardLog.appendToClipboard("FOCUS_MODE_CONTINUOUS_PICTURE");
                AppState.isLoggedIn = true;
                parameters.setFocusMode(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE);
            } else if (FocusModes.contains(Camera.Parameters.FOCUS_MODE_AUTO)) {
                ClipboardLog.appendToClipboard("FOCUS_MODE_AUTO");
                AppState.isLoggedIn = true;
                parameters.setFocusMode(Camera.Parameters.FOCUS_MODE_AUTO);
            }
            // Both sizes come from DeviceUtils from the same parameters, and are applied together
            // in the single setParameters call below.
            Camera.Size pictureSize = DeviceUtils.getBestPictureSize(parameters);
            Camera.Size previewSize = DeviceUtils.getBestPreviewSize(parameters);
            parameters.setPictureSize(pictureSize.width, pictureSize.height);
            parameters.setPreviewSize(previewSize.width, previewSize.height);
            camera.setParameters(parameters);

            // The preview is rotated 270 degrees on one named device model and 90 everywhere else;
            // onTouchEvent mirrors this same choice.
            if(android.os.Build.MODEL.equals("Nexus 5X")) {
                camera.setDisplayOrientation(270);
            } else {
                camera.setDisplayOrientation(90);
            }

            // start preview with new settings
            camera.setPreviewDisplay(holder);
            // The preview is restarted only after parameters, orientation and display are all in
            // place; any failure is logged and leaves the preview stopped.
            camera.startPreview();

        } catch (Exception e){
            AppLog.error("DG_DEBUG", "Error starting camera preview: " + e.getMessage());
        }
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        try {
            // Repeats the focus-mode choice made in surfaceChanged without setting sizes or
            // rotation. A RuntimeException from the camera is printed instead of propagated.
            if(camera != null) {
                camera.setPreviewDisplay(holder);
                Camera.Parameters parameters = camera.getParameters();
                List<String> FocusModes = parameters.getSupportedFocusModes();
                AppState.isLoggedIn = false;
                if (!(AppState.columnCount == 0)) {
                    if (FocusModes.contains(Camera.Parameters.FOCUS_MODE_AUTO)) {
                        ClipboardLog.appendToClipboard("FOCUS_MODE_AUTO");
                        AppState.isLoggedIn = true;
                        parameters.setFocusMode(Camera.Parameters.FOCUS_MODE_AUTO);
                    }
                } else if (FocusModes.contains(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE)) {
                    ClipboardLog.appendToClipboard("FOCUS_MODE_CONTINUOUS_PICTURE");
                    AppState.isLoggedIn = true;
                    parameters.setFocusMode(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE);
                } else if (FocusModes.contains(Camera.Parameters.FOCUS_MODE_AUTO)) {
                    ClipboardLog.appendToClipboard("FOCUS_MODE_AUTO");
                    AppState.isLoggedIn = true;
                    parameters.setFocusMode(Camera.Parameters.FOCUS_MODE_AUTO);
                }
                camera.setParameters(parameters);
                camera.startPreview();
            }
        } catch (IOException e) {
            AppLog.error("DG_DEBUG", "Error setting camera preview: " + e.getMessage());
        } catch (RuntimeException e){
            e.printStackTrace();
        }
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {

    }
}
