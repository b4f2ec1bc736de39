/*
 * Drives the planogram camera flow end to end under Robolectric, checking that a two-shot manual
 * panorama is saved as one scene that keeps both shots. A fake audit server and stored preferences
 * log the main activity in. Its planogram button starts the camera activity, which is then built
 * by hand from the captured intent. The ShelfCamera shadow stands in for the hardware: each
 * takePicture returns the next queued synthetic shelf JPEG, and each autofocus succeeds at once,
 * so the test controls exactly which bytes get saved. tearDown resets the server and static flags
 * because they outlive the test.
 */
package com.eldatia.lib.camera;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.hardware.Camera;
import android.os.Looper;

import com.eldatia.lib.MainActivityIR;
import com.eldatia.lib.R;
import com.eldatia.lib.download.AppFlags;
import com.eldatia.lib.download.AppState;
import com.eldatia.lib.download.api.RetrofitProvider;
import com.eldatia.lib.model2.Clip;
import com.eldatia.lib.views.FormActivityTest;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import ru.soldalia.mobile.QtHost;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowCamera;

import java.io.ByteArrayOutputStream;
import java.util.ArrayDeque;
import java.util.Queue;

import ru.soldalia.server.AuditServer;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = PlanogramCameraTest.ShelfCamera.class)
public class PlanogramCameraTest {

    /** The camera sees the shelf (each shot is the next JPEG the test gives) and focuses at once. */
    @Implements(Camera.class)
    public static class ShelfCamera extends ShadowCamera {
        /**
         * Static, so the test can fill it before the activity's camera exists. Shots come out in
         * FIFO order, so the first capture gets the first queued image. poll returns null when the
         * queue is empty, which is why one shot is queued for each capture.
         */
        static final Queue<byte[]> shots = new ArrayDeque<>();
        /**
         * The real Camera this shadow stands in for, passed back to the callbacks as the camera
         * they came from.
         */
        @RealObject Camera real;

        @Implementation
        @Override
        protected void takePicture(Camera.ShutterCallback shutter, Camera.PictureCallback raw, Camera.PictureCallback jpeg) {
            // Only the JPEG callback is called, synchronously, so the shutter and raw callbacks
            // never fire.
            jpeg.onPictureTaken(shots.poll(), real);
        }

        @Implementation
        @Override
        protected void autoFocus(Camera.AutoFocusCallback callback) {
            // Reporting success at once lets any code waiting on focus go on without a delay.
            callback.onAutoFocus(true, real);
        }
    }

    private AuditServer server;
    private ActivityController<MainActivityIR> main;

    @After
    public void tearDown() {
        main.destroy();
        // server stays null if the test failed before starting it.
        if (server != null) server.close();
        // The flag is static, so leaving it off would carry the disabled network check into later
        // tests.
        AppFlags.networkCheckEnabled = true;
    }

    /** A shelf: coloured boxes along it, shifted by offset pixels. */
    static byte[] shelf(int offset) {
        // 640x480 is the width the saved left image is later asserted to keep.
        Bitmap bitmap = Bitmap.createBitmap(640, 480, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.WHITE);
        Paint paint = new Paint();
        for (int i = 0; i < 12; i++) {
            // Twelve boxes at 30-degree hue steps span the whole colour wheel, so neighbouring
            // boxes differ. Their tops step by 40 px with i % 3.
            paint.setColor(Color.HSVToColor(new float[]{i * 30, 1, 0.8f}));
            // Example: at offset 0, box 0 spans x 0–60, so pixel (10, 300) is hue 0. At offset
            // 300, box 3 spans x -30–30, so the same pixel is hue 90.
            int x = i * 90 - offset;
            canvas.drawRect(x, 100 + (i % 3) * 40, x + 60, 400, paint);
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // JPEG is lossy, so the checks compare pixels decoded from these bytes rather than the
        // drawn colours.
        bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        return out.toByteArray();
    }

    @Test
    public void planogramFormedFromTwoSamples() throws Exception {
        server = AuditServer.start();
        server.tokens.put("tok", "anna");
        server.stores.put(new JSONObject().put("id", 5).put("name", "Corner shop").put("name_lower_case", "corner shop"));
        Context context = RuntimeEnvironment.getApplication();
        // Stored before the activity is built, so its startup reads the server address, the token
        // the server accepts and the user name.
        context.getSharedPreferences("EldaTiaMainPrefs", Context.MODE_PRIVATE).edit()
                .putString("ip", server.url("/")).putString("token", "tok").putString("user_name", "anna")
                .putInt("mode_pano", 180).commit();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.READ_EXTERNAL_STORAGE,
                android.Manifest.permission.CAMERA);
        AppFlags.networkCheckEnabled = false;
        RetrofitProvider.resetInstance(); // as in a new process: no REST client for an earlier server
        main = Robolectric.buildActivity(MainActivityIR.class).setup();
        // Goes on only once AppState.pendingItems has an entry, so the button click below comes
        // after the activity has filled it.
        QtHost.runUntil(() -> AppState.pendingItems.size() > 0);
        main.get().findViewById(R.id.btPhotoPlanogram).performClick();
        Intent intent = shadowOf(main.get()).getNextStartedActivity();
        // The main activity may start other activities first. This skips started intents until the
        // camera activity's intent, or null, turns up.
        while (intent != null && !intent.getComponent().getClassName().equals(CamPlanogramaActivity.class.getName())) {
            intent = shadowOf(main.get()).getNextStartedActivity();
        }
        // Robolectric does not launch started intents itself, so the camera activity is built from
        // the captured one.
        CamPlanogramaActivity camera = Robolectric.buildActivity(CamPlanogramaActivity.class, intent).setup().get();
        camera.findViewById(R.id.ivAddPhoto).performClick();
        // Runs work the click posted to the main looper before the next click. The same idle
        // follows each later click.
        shadowOf(Looper.getMainLooper()).idle();
        // tvMode is clicked once before the two captures and once after them. The second click
        // closes the sequence before the checks.
        camera.findViewById(R.id.tvMode).performClick();
        // The 300 px shift puts a different box under pixel (10, 300) in each shot.
        byte[] first = shelf(0), second = shelf(300);
        // Queued in capture order, so the first saved path holds shift 0 and the second holds
        // shift 300.
        ShelfCamera.shots.add(first);
        ShelfCamera.shots.add(second);
        camera.findViewById(R.id.ivCapture).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        camera.findViewById(R.id.ivCapture).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        camera.findViewById(R.id.tvMode).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The manual panorama keeps both shots as one planogram scene.
        assertEquals(1, AppState.realm.where(Clip.class).count());
        // The stored value is a list's text form. Stripping the brackets and splitting on ", "
        // turns "[a, b]" into two paths.
        String[] paths = AppState.realm.where(Clip.class).findFirst().f().replaceAll("[\\[\\]]", "").split(", ");
        assertEquals(2, paths.length);
        // Each shot is kept as taken (its JPEG with the orientation tag added).
        Bitmap left = BitmapFactory.decodeFile(paths[0]), right = BitmapFactory.decodeFile(paths[1]);
        assertEquals(640, left.getWidth());
        assertEquals(BitmapFactory.decodeByteArray(second, 0, second.length).getPixel(10, 300), right.getPixel(10, 300));
        // Box 0 (hue 0) against box 3 (hue 90) shows the two files are not the same shot saved
        // twice.
        assertNotEquals(left.getPixel(10, 300), right.getPixel(10, 300));
    }
}
