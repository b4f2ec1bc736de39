/*
 * Checks that VCamera hands a picture request to the device's camera app and reports the outcome
 * to native code. The NativeCamera shadow replaces VCamera's two native notifications with methods
 * that append to a static list, which setup clears. Setup starts STMobile through QtHost,
 * registers a camera app so ACTION_IMAGE_CAPTURE resolves, and creates the photo's directory.
 * takePicture then issues the request, and each test answers it with receiveResult before checking
 * the file and the recorded calls.
 */
package ru.soldalia.mobile;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;

import androidx.core.content.FileProvider;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.OutputStream;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = VCameraTest.NativeCamera.class)
public class VCameraTest {
    /** Plays the native side of VCamera: records what reaches it. */
    @Implements(VCamera.class)
    public static class NativeCamera {
        /**
         * Static so the shadow's static methods can reach it; it outlives each test, hence the
         * clear in setup.
         */
        static final List<String> calls = new ArrayList<>();

        @Implementation
        protected static void notifyCameraPictureTaken(String imagePath) {
            calls.add("taken " + imagePath);
        }

        @Implementation
        protected static void notifyCameraClosed() {
            calls.add("closed");
        }
    }

    private STMobile activity;
    private File photo;

    @Before
    public void startAppWithCameraApp() {
        NativeCamera.calls.clear();
        // FileProvider caches its roots for the process; each test here has new storage dirs.
        ReflectionHelpers.<Map<?, ?>>getStaticField(FileProvider.class, "sCache").clear();
        activity = QtHost.start(QtHost.launchParameters("Core")).get();
        // Without a ResolveInfo for ACTION_IMAGE_CAPTURE the package manager would find no camera
        // app to send the request to.
        ResolveInfo cameraApp = new ResolveInfo();
        cameraApp.activityInfo = new ActivityInfo();
        cameraApp.activityInfo.packageName = "com.example.camera";
        cameraApp.activityInfo.name = "com.example.camera.Capture";
        shadowOf(activity.getPackageManager())
                .addResolveInfoForIntent(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), cameraApp);
        // This is the plain path native code passes; its directory is created up front for the
        // camera app's write.
        photo = new File(Environment.getExternalStorageDirectory(), "STMobile/photo/visit1.jpg");
        photo.getParentFile().mkdirs();
    }

    /** Native code's call; returns the request the camera app got. */
    private ShadowActivity.IntentForResult takePicture() {
        // Calls VCamera as native code would, with a file path rather than a URI.
        new VCamera(activity).takePicture(photo.getPath());
        ShadowActivity.IntentForResult request = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, request.intent.getAction());
        // The result must come back with request code 65281 to reach VCamera's handler.
        assertEquals(65281, request.requestCode);
        return request;
    }

    @Test
    public void pictureTakenReachesNativeWithItsPath() throws Exception {
        ShadowActivity.IntentForResult request = takePicture();
        // The camera app writes the picture through the FileProvider URI it was given.
        Uri output = request.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        // A few bytes suffice: the check compares the saved file with them byte for byte.
        byte[] jpeg = {(byte) 0xFF, (byte) 0xD8, 1, 2, 3, (byte) 0xFF, (byte) 0xD9};
        // Writing through the content URI lands in the photo file only if the FileProvider URI
        // VCamera gave out points at that path.
        try (OutputStream out = activity.getContentResolver().openOutputStream(output)) {
            out.write(jpeg);
        }
        // The result is delivered against the original request intent so it matches the pending
        // request code.
        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK, null);

        assertArrayEquals(jpeg, Files.readAllBytes(photo.toPath()));
        // On success native code gets the path first, then the close, in that order.
        assertEquals(List.of("taken " + photo.getPath(), "closed"), NativeCamera.calls);
    }

    @Test
    public void cancelledCameraOnlyReportsClosed() {
        ShadowActivity.IntentForResult request = takePicture();
        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_CANCELED, null);

        // A cancel skips the taken notification but still reports closed, so native code learns
        // the camera ended either way.
        assertEquals(List.of("closed"), NativeCamera.calls);
        assertFalse(photo.exists());
    }
}
