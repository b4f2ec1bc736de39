/*
 * Shows a live camera preview in a SurfaceView. About once a second at most, it turns the current
 * preview frame into a JPEG, decodes it and shows it as the only child of the result list. Startup
 * first checks permissions, and the views are built either straight away or from the permission
 * result. Adding the SurfaceView then drives the camera through the surface callbacks:
 * surfaceCreated opens the camera and picks a preview size, surfaceChanged applies that size and
 * starts the preview, and surfaceDestroyed releases the camera. These callbacks share the camera
 * field, the preview size fields and parameters.
 */
package com.eldatia.lib.camera;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Rect;
import android.graphics.YuvImage;
import android.hardware.Camera;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.eldatia.lib.R;
import com.eldatia.lib.utils.DeviceUtils;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

/**
 * Test activity that shows a live camera preview and, about once a second, shows a JPEG-decoded
 * still of the current frame in the result list.
 */
public class CamPlanTest extends Activity
    implements
    SurfaceHolder.Callback,
    Camera.PreviewCallback{

    /**
     * Host layout found in setupViews. It stays null until then, and onRequestPermissionsResult
     * relies on that so the views are not built twice.
     */
    private RelativeLayout container;
    private SurfaceView surfaceView;
    private ImageView previewImage = null;
    /**
     * Written by both surfaceCreated and surfaceChanged. surfaceChanged re-reads it from the
     * camera before it applies the preview size.
     */
    public Camera.Parameters parameters;
    private Camera camera;
    /**
     * Start at 640x480 and size the on-screen views. surfaceCreated overwrites them with the
     * camera's best preview size, which surfaceChanged then applies.
     */
    private int previewWidth = 640;
    private int previewHeight = 480;
    /**
     * Time in milliseconds of the last captured still. Because it starts at 0, the first delivered
     * frame passes the one-second check.
     */
    private long lastFrameTime = 0;
    private Bitmap previewBitmap = null;
    /**
     * surfaceCreated opens the camera opposite to this value, so with FRONT here the back camera
     * is opened.
     */
    private int cameraFacing = Camera.CameraInfo.CAMERA_FACING_FRONT;

    private void requestPermissions() {
        // Only the read-storage permission decides whether to ask. If it is already granted, the
        // views are built at once, even when other listed permissions such as the camera are not
        // granted.
        if(ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE)!= PackageManager.PERMISSION_GRANTED)
        {
            // Both branches request the same nine permissions with request code 1111, which
            // onRequestPermissionsResult matches.
            if(ActivityCompat.shouldShowRequestPermissionRationale(this,Manifest.permission.READ_EXTERNAL_STORAGE))
            {
                String[] permissions = {
                        Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.INTERNET,
                        Manifest.permission.CAMERA,
                        Manifest.permission.ACCESS_COARSE_LOCATION,
                        Manifest.permission.ACCESS_FINE_LOCATION,
                        Manifest.permission.RECEIVE_BOOT_COMPLETED,
                        Manifest.permission.WAKE_LOCK,
                        Manifest.permission.ACCESS_NETWORK_STATE};
                ActivityCompat.requestPermissions(this,permissions,1111);
            }
            else
            {
                String[] permissions = {
                        Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.INTERNET,
                        Manifest.permission.CAMERA,
                        Manifest.permission.ACCESS_COARSE_LOCATION,
                        Manifest.permission.ACCESS_FINE_LOCATION,
                        Manifest.permission.RECEIVE_BOOT_COMPLETED,
                        Manifest.permission.WAKE_LOCK,
                        Manifest.permission.ACCESS_NETWORK_STATE};
                ActivityCompat.requestPermissions(this,permissions,1111);
            }
        }else{
            setupViews();
        }
    }

    private void setupViews() {
        container = (RelativeLayout)findViewById(R.id.container);

        // previewImage is added after the surface, so it is drawn above it at the same margins and
        // half the size.
        previewImage = new ImageView(this);
        surfaceView = new SurfaceView(this);
        SurfaceHolder holder = surfaceView.getHolder();
        holder.addCallback(this);
        holder.setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);

        int sMargin = 10;
        // The surface is sized from the preview fields as they are now, before surfaceCreated
        // replaces them with the best preview size.
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(previewWidth, previewHeight);
        layoutParams.leftMargin = sMargin;
        layoutParams.topMargin = sMargin;
        container.addView(surfaceView,layoutParams);

        int sMargin1 = 10;
        // Example: with the default 640x480, the still overlay is 320x240.
        RelativeLayout.LayoutParams layoutParams1 = new RelativeLayout.LayoutParams(previewWidth / 2, previewHeight / 2);
        layoutParams1.leftMargin = sMargin1;
        layoutParams1.topMargin = sMargin1;
        container.addView(previewImage,layoutParams1);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Log.i("CamPlanTest", "setting content view");
        setContentView(R.layout.activity_cam_plan_test);
        requestPermissions();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Builds the views only once, because container is null exactly when setupViews has not
        // yet run. The read-storage permission must also now be granted.
        if (requestCode == 1111 && container == null
                && ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
            setupViews();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // The camera is not opened while permissions are still being requested
        if (camera != null) {
            // Only stops the preview. The camera stays open and is released in surfaceDestroyed.
            camera.stopPreview();
        }
    }

    @Override
    public void onPreviewFrame(byte[] data, Camera camera) {
        Log.i("CamPlanTest", "onPreviewFrame");
        // Example of the throttle: after a capture at 4200 ms, a frame at 5000 ms is skipped (800
        // is not over 1000), while a frame at 5300 ms is captured and becomes the new
        // lastFrameTime.
        if (System.currentTimeMillis() - lastFrameTime > 1000) {
            Log.i("CamPlanTest", "onPreviewFrame get image");
            lastFrameTime = System.currentTimeMillis();
            // Size and format come from the member camera's current parameters, not from the
            // camera argument.
            Camera.Size size = this.camera.getParameters().getPreviewSize();
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            YuvImage yuv = new YuvImage(data, this.camera.getParameters().getPreviewFormat(), size.width, size.height, null);
            // Compresses the whole frame at quality 100 and decodes it back at full size
            // (inSampleSize 1). The result is a Bitmap with the preview width and height.
            yuv.compressToJpeg(new Rect(0, 0, size.width, size.height), 100, out);
            byte[] bytes = out.toByteArray();
            final BitmapFactory.Options options = new BitmapFactory.Options();
            options.inSampleSize = 1;
            final Bitmap bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length, options);
            // A new ImageView is added per captured frame, replacing the previous one, so the result
            // list holds only the latest still.
            ImageView imageView = new ImageView(this);
            imageView.setMaxHeight(previewHeight);
            imageView.setMaxWidth(previewWidth);
            imageView.setImageBitmap(bitmap);
            LinearLayout resultLinear = findViewById(R.id.result_linear);
            resultLinear.removeAllViews();
            resultLinear.addView(imageView);
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
        // The camera is null after surfaceDestroyed or when surfaceCreated could not attach the
        // preview display. In either case nothing is configured.
        if (camera == null) {
            return;
        }
        parameters = camera.getParameters();
        // One specific device model gets 270 degrees and every other model gets 90.
        int degrees =
                Build.MODEL.equals("Nexus 5X") ?
                        270 :
                        90;
        camera.setDisplayOrientation(degrees);
        // previewWidth and previewHeight hold the size chosen in surfaceCreated by this point.
        parameters.setPreviewSize(previewWidth, previewHeight);
        // Each surface change gives previewImage a new empty bitmap of the preview size.
        previewBitmap = Bitmap.createBitmap(previewWidth, previewHeight, Bitmap.Config.ARGB_8888);
        previewImage.setImageBitmap(previewBitmap);
        // The parameters are applied before startPreview, so the preview starts with the chosen
        // size.
        camera.setParameters(parameters);
        camera.startPreview();
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        camera = Camera.open(cameraFacing == Camera.CameraInfo.CAMERA_FACING_BACK ? Camera.CameraInfo.CAMERA_FACING_FRONT : Camera.CameraInfo.CAMERA_FACING_BACK);
        // If attaching the display fails, the camera is released and left null, so the other
        // callbacks skip it.
        try {
            camera.setPreviewDisplay(holder);
            // Every preview frame is routed to onPreviewFrame, which does its own throttling.
            camera.setPreviewCallback(this);
        } catch (IOException e) {
            camera.release();
            camera = null;
            return;
        }
        // Runs only when setPreviewDisplay succeeded.
        parameters = camera.getParameters();
        Camera.Size size = DeviceUtils.getBestPreviewSize(camera.getParameters());
        // Example: a best size of 1920x1080 gives 1920x1080 here, and surfaceChanged later passes
        // these values to setPreviewSize.
        previewWidth = size.width;
        previewHeight = size.height;
        // The camera itself gets this size when surfaceChanged re-reads the parameters and sets
        // previewWidth and previewHeight on them.
        parameters.setPreviewSize(previewWidth, previewHeight);
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        if (camera == null) {
            return;
        }
        // The callback is cleared before stopping and releasing, so no frame reaches
        // onPreviewFrame once the camera is released. Nulling the field makes onPause and
        // surfaceChanged skip it.
        camera.setPreviewCallback(null);
        camera.stopPreview();
        camera.release();
        camera = null;
    }
}
