/*
 * Robolectric tests that drive whole visits: a host API (EldaTia or the native recognizer) is
 * started, the MainActivityIR intent it launches is built into an activity, and the camera
 * activity that one starts is driven by clicks on its views. Camera shots come from the
 * FramesCamera shadow, which hands each takePicture call the next JPEG queued by shoot. Work the
 * code enqueues is run by runJob, which looks up the pending JobInfo, binds its service and feeds
 * it through a hand-made IJobCallback. All tests share one AuditServer, and the static
 * JobIntentService enqueuer map is emptied before each test.
 */
package com.eldatia.lib;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Notification;
import android.app.Service;
import android.app.job.IJobCallback;
import android.app.job.IJobService;
import android.app.job.JobInfo;
import android.app.job.JobParameters;
import android.app.job.JobScheduler;
import android.app.job.JobWorkItem;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.hardware.Camera;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.eldatia.lib.camera.CamActivity;
import com.eldatia.lib.model2.Photo;
import com.eldatia.lib.model2.Product2;
import com.eldatia.lib.model2.RealmQueries;
import com.eldatia.lib.service.QualityJobIRTest;

import androidx.core.app.JobIntentService;

import io.realm.Realm;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.util.ArrayDeque;
import java.util.Deque;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.json.JSONObject;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.ConscryptMode;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowCamera;

import ru.soldalia.mobile.JniContextWrapper;
import ru.soldalia.mobile.irrecognition.IntelligenceRetailRecognizer;
import ru.soldalia.server.AuditServer;

/**
 * A visit started through EldaTia.start opens MainActivityIR,
 * which opens the visit camera; photos go into a scene, the scene is closed, and the upload job,
 * run as the system runs an enqueued job, sends them to the audit server stand-in and stores
 * their results.
 */
@RunWith(RobolectricTestRunner.class)
@ConscryptMode(ConscryptMode.Mode.OFF)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = VisitTest.FramesCamera.class, instrumentedPackages = "com.eldatia.lib")
public class VisitTest {
    private static AuditServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = AuditServer.start();
        server.accounts.put("agent", "secret");
        server.settings = new JSONObject().put("photo", new JSONObject());
        System.setProperty("eldatia.auth.url", server.url(AuditServer.AUTH_PATH));
        System.setProperty("eldatia.dns", server.url("").replaceAll("https://(.*)/?", "$1"));
    }

    /** One test is one app run: JobIntentService's enqueuers, cached per process, start empty. */
    @Before
    public void freshJobQueues() throws Exception {
        // Private static field of androidx JobIntentService, reached by reflection; a cached
        // enqueuer left from an earlier test would be reused instead of one made for this test's
        // application.
        Field enqueuers = JobIntentService.class.getDeclaredField("sClassWorkEnqueuer");
        enqueuers.setAccessible(true);
        ((Map<?, ?>) enqueuers.get(null)).clear();
    }

    /**
     * Closed once, after the last test, because the server is shared.
     */
    @AfterClass
    public static void stopServer() {
        server.close();
    }

    @Test
    public void visitFromStartTakesPhotosIntoAClosedSceneAndUploadsThem() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        EldaTia eldaTia = new EldaTia(app);
        // A host that names a broadcast action gets the visit's progress under it.
        assertEquals(EldaTia.Results.RESULT_OK, eldaTia.init(null, "agent", "secret", "IR_BROADCAST", false));
        assertEquals(EldaTia.Results.RESULT_OK, eldaTia.start("store-7", "visit-1"));
        // Robolectric records startActivity calls instead of launching them, so the test builds
        // each activity itself from the recorded intent.
        Intent main = shadowOf(app).getNextStartedActivity();
        assertEquals(137, main.getIntExtra("cameraMode", 0));
        ActivityController<MainActivityIR> mainController = Robolectric.buildActivity(MainActivityIR.class, main).setup();
        // MainActivityIR starts the camera only after its worker posts back, so the main looper
        // must be pumped until that happens.
        Intent cam = awaitStarted(mainController.get());
        assertEquals(CamActivity.class.getName(), cam.getComponent().getClassName());
        ActivityController<CamActivity> camController = Robolectric.buildActivity(CamActivity.class, cam).setup();
        CamActivity camera = camController.get();
        // Writes PNGs for looking at the screens by eye; real pixels need the NATIVE graphics mode
        // set on the class.
        saveScreen(mainController.get(), "main_ir");
        saveScreen(camera, "cam");

        // Three shots, the third (blurred) deleted from the gallery and the second retaken.
        shoot(camera, jpeg(false));
        shoot(camera, jpeg(false));
        shoot(camera, jpeg(true));
        ViewGroup gallery = camera.findViewById(R.id.llGallery);
        assertEquals(3, gallery.getChildCount());
        click(gallery.getChildAt(2));
        click(camera.findViewById(R.id.ivDelTop));
        click(gallery.getChildAt(1));
        click(camera.findViewById(R.id.ivRetakeTop));
        shoot(camera, jpeg(false));
        // ivFixScene closes the scene, and ivClose then finishes the camera with RESULT_OK.
        click(camera.findViewById(R.id.ivFixScene));
        click(camera.findViewById(R.id.ivClose));
        assertTrue(camera.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(camera).getResultCode());
        // The camera is destroyed before Realm is read, so its writes are done.
        camController.pause().stop().destroy();

        Realm realm = Realm.getInstance(RealmQueries.buildRealmConfiguration(app));
        // Deleted photos stay as rows flagged with is_deleted, so only rows with 0 are counted:
        // three shots, one deleted, the retake replacing rather than adding, leaves two.
        List<Photo> photos = realm.where(Photo.class).equalTo("is_deleted", 0).findAll();
        assertEquals(2, photos.size());
        for (Photo photo : photos) {
            assertTrue(new File(photo.getFilePath()).exists());
            assertEquals(photos.get(0).getSceneId(), photo.getSceneId());
        }
        // The closed scene is a Product2 row with the photos' scene_id and is_closed 1.
        assertEquals(1, realm.where(Product2.class).equalTo("scene_id", photos.get(0).getSceneId()).equalTo("is_closed", 1).count());

        // The upload job: the photos go up, their results are polled (202 until the recognizer
        // has them) and stored; the visit's share of shelf and product groups are fetched.
        Thread recognizer = new Thread(() -> {
            try {
                while (server.photos.size() < 2 || server.received("GET").isEmpty()) {
                    Thread.sleep(50);
                }
                for (String id : server.photos.keySet()) {
                    String visit = server.photos.get(id).get("visit_id");
                    // These maps are keyed by the visit_id each upload carried; both photos share
                    // one visit, so the second put just overwrites the first.
                    server.shareShelf.put(visit, new JSONObject("{total:{value:40,value_previous:30}}"));
                    server.shareShelfCustom.put(visit, new JSONObject("{expressions:[]}"));
                    server.productGroups.put(visit, new org.json.JSONArray());
                    // Each photo gets an image URL, one assortment line (plan 2, fact 3) and two
                    // not-found items.
                    server.results.put(id, new JSONObject().put("image_url", "https://127.0.0.1/" + id).put("old_assortment",
                            new JSONObject("{assortment_achievement:[{product_id:'p1',product_name:'Milk',facing_plan:2,facing_fact:3}]}"))
                            .put("not_found", new org.json.JSONArray("[{product_id:'p8',product_name:'Tea'},{product_id:'p9',product_name:'Juice'}]")));
                }
            } catch (Exception e) {
                // This only ends the recognizer thread; the test notices through the job's wait or
                // the assertions that follow.
                throw new RuntimeException(e);
            }
        });
        recognizer.start();
        // Runs the pending job with id 1009, the one enqueued for the upload.
        runJob(app, 1009);
        // The job wrote on other threads; refresh lets this thread's Realm instance see those
        // writes.
        realm.refresh();
        assertEquals(2, server.photos.size());
        for (Photo photo : photos) {
            // The upload carries the external ids given to start.
            assertEquals("external visit id sent", "visit-1", server.photos.get(photo.getPhotoId()).get("external_visit_id"));
            assertEquals("store-7", server.photos.get(photo.getPhotoId()).get("external_store_id"));
            assertEquals(1, photo.getCompressed());
            assertEquals(1, photo.getTreated());
            assertEquals(1, photo.getAssortmentResult());
            assertEquals("https://127.0.0.1/" + photo.getPhotoId(), photo.getImageUrl());
        }
        assertTrue("polled until the result was there", server.received("GET").size() > 2);
        List<String> broadcasts = new java.util.ArrayList<>();
        // Each broadcast is flattened to "action visit count"; a missing SENDED_PHOTOS extra reads
        // as -1.
        for (Intent sent : shadowOf(app).getBroadcastIntents()) {
            broadcasts.add(sent.getAction() + " " + sent.getStringExtra("EXTERNAL_VISIT_ID") + " " + sent.getIntExtra("SENDED_PHOTOS", -1));
        }
        assertTrue(broadcasts.toString(), broadcasts.contains("IR_BROADCAST visit-1 2"));
        // The share-of-shelf broadcast uses the host's action name with a suffix and carries no
        // photo count, hence -1.
        assertTrue(broadcasts.toString(), broadcasts.contains("IR_BROADCAST_SHARESHELF visit-1 -1"));
        String report = eldaTia.reports("visit-1").toString();
        assertTrue(report, report.contains("Milk"));
        // Each photo's result names the visit's two missing items; the last one stands.
        org.json.JSONArray notFound = eldaTia.notFound("visit-1").getJSONArray("not_found");
        // Two entries, not four, shows the second photo's list replaced the first; each entry is a
        // JSON string that is parsed again.
        assertEquals(2, notFound.length());
        assertEquals("Tea", new JSONObject(notFound.getString(0)).getString("product_name"));
        assertEquals("Juice", new JSONObject(notFound.getString(1)).getString("product_name"));
        mainController.pause().stop().destroy();
    }

    /** Plays the system's part for a job the code enqueued: binds its service and runs its work. */
    private static void runJob(Application app, int jobId) throws Exception {
        // Throws a NullPointerException later if nothing is pending under jobId.
        JobInfo job = app.getSystemService(JobScheduler.class).getPendingJob(jobId);
        // The service class is read from the JobInfo, and create() runs its onCreate as the system
        // would before binding.
        Service service = Robolectric.buildService(Class.forName(job.getService().getClassName()).asSubclass(Service.class)).create().get();
        // One work item; dequeueWork hands it out once and then returns null, which tells
        // JobIntentService the queue is empty.
        Deque<JobWorkItem> work = new ArrayDeque<>();
        work.add(new JobWorkItem(new Intent().setComponent(job.getService())));
        // Counted down either by the empty dequeue or by jobFinished; with a count of one,
        // whichever comes first ends the wait.
        CountDownLatch done = new CountDownLatch(1);
        IJobCallback callback = new IJobCallback.Stub() {
            @Override public JobWorkItem dequeueWork(int id) {
                JobWorkItem item = work.poll();
                if (item == null) {
                    done.countDown();
                }
                return item;
            }
            @Override public boolean completeWork(int id, int workId) { return true; }
            @Override public void jobFinished(int id, boolean reschedule) { done.countDown(); }
            @Override public void acknowledgeStartMessage(int id, boolean ongoing) { }
            @Override public void acknowledgeStopMessage(int id, boolean reschedule) { }
            @Override public void acknowledgeGetTransferredDownloadBytesMessage(int id, int workId, long bytes) { }
            @Override public void acknowledgeGetTransferredUploadBytesMessage(int id, int workId, long bytes) { }
            @Override public void updateEstimatedNetworkBytes(int id, JobWorkItem item, long down, long up) { }
            @Override public void updateTransferredNetworkBytes(int id, JobWorkItem item, long down, long up) { }
            @Override public void setNotification(int id, int notificationId, Notification notification, int policy) { }
        };
        // The callback binder is how the service reaches dequeueWork and jobFinished; the
        // remaining arguments are left empty or false.
        JobParameters params = new JobParameters(callback.asBinder(), null, jobId, job.getExtras(), job.getTransientExtras(),
                null, 0, false, false, false, null, null, null);
        // onBind returns the JobService's IJobService binder, and startJob is called on it just as
        // the system would.
        IJobService.Stub.asInterface(service.onBind(new Intent().setComponent(job.getService()))).startJob(params);
        // JobService hands startJob to the main thread, so the looper must be idled before any
        // work begins.
        shadowOf(Looper.getMainLooper()).idle();
        // The work runs on JobIntentService's background thread; this waits up to 60 seconds for
        // it to end.
        assertTrue("the job ends", done.await(60, TimeUnit.SECONDS));
        // Idled again so results the job posted to the main thread reach the activities before the
        // asserts.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void panoramaShotsFromNativeStartAreStitchedIntoOnePhoto() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Built before the recognizer is used; the instance itself isn't kept.
        new JniContextWrapper(app, app, null);
        IntelligenceRetailRecognizer recognizer = new IntelligenceRetailRecognizer();
        // The native-facing API answers with strings rather than EldaTia.Results values.
        assertEquals("RESULT_OK", recognizer.init(null, "agent", "secret"));
        assertEquals("RESULT_OK", recognizer.start("store-7", "visit-4"));
        ActivityController<MainActivityIR> mainController = Robolectric.buildActivity(MainActivityIR.class,
                shadowOf(app).getNextStartedActivity()).setup();
        ActivityController<CamActivity> camController = Robolectric.buildActivity(CamActivity.class,
                awaitStarted(mainController.get())).setup();
        CamActivity camera = camController.get();

        // Two overlapping shots of a 2400 px shelf, 1400 px each, in panorama mode.
        Bitmap shelf = BitmapFactory.decodeFile(QualityJobIRTest.shelf(app.getCacheDir(), "shelf", 12, false, 0).getPath());
        click(camera.findViewById(R.id.ivPanorama));
        shoot(camera, jpeg(Bitmap.createBitmap(shelf, 0, 0, 1400, 1200)));
        shoot(camera, jpeg(Bitmap.createBitmap(shelf, 1000, 0, 1400, 1200)));
        ViewGroup gallery = camera.findViewById(R.id.llGallery);
        // While panorama mode is on, shots are held back and no thumbnail appears.
        assertEquals(0, gallery.getChildCount());
        // Leaving panorama mode yields one thumbnail for the frames, before stitching runs.
        click(camera.findViewById(R.id.ivPanorama));
        assertEquals(1, gallery.getChildCount());

        runJob(app, 1002);
        assertEquals(View.VISIBLE, camera.findViewById(R.id.ivPreview).getVisibility());
        assertEquals(1, gallery.getChildCount());
        BitmapFactory.Options size = new BitmapFactory.Options();
        size.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(CamActivity.photoItems.get(CamActivity.currentPosition).filePath, size);
        // The stitched photo's long side must be within 30 px of 2400: 2390 passes, 2431 fails.
        assertTrue(size.outWidth + "x" + size.outHeight, Math.abs(Math.max(size.outWidth, size.outHeight) - 2400) <= 30);

        // A panorama whose second frame is no image fails: its first frame stands as the photo.
        click(camera.findViewById(R.id.ivAddPhoto));
        click(camera.findViewById(R.id.ivPanorama));
        shoot(camera, jpeg(Bitmap.createBitmap(shelf, 0, 0, 1400, 1200)));
        // Three bytes that no decoder reads as an image.
        shoot(camera, new byte[] {1, 2, 3});
        click(camera.findViewById(R.id.ivPanorama));
        runJob(app, 1002);
        // The failed panorama still adds an item, so the gallery has two.
        assertEquals(2, gallery.getChildCount());
        assertEquals(app.getString(R.string.stitching_error), ((TextView) camera.findViewById(R.id.tvMsg)).getText().toString());
        camController.pause().stop().destroy();
        mainController.pause().stop().destroy();
    }

    @Test
    public void startRefusesWithoutTokenWithEmptyIdsAndWhileAVisitRuns() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        EldaTia eldaTia = new EldaTia(app);
        // Before init there is no token, so start refuses.
        assertEquals(EldaTia.Results.ERROR_TOKEN, eldaTia.start("store-7", "visit-2"));
        assertEquals(EldaTia.Results.RESULT_OK, eldaTia.init(null, "agent", "secret", null, false));
        assertEquals(EldaTia.Results.ERROR_STORE_ID_INCORRECT, eldaTia.start("", "visit-2"));
        assertEquals(EldaTia.Results.ERROR_VISIT_ID_INCORRECT, eldaTia.start("store-7", null, "task-1"));
        // None of the refused starts launched an activity.
        assertEquals(null, shadowOf(app).getNextStartedActivity());
        // The four-argument start passes the session id and scene group on as intent extras.
        assertEquals(EldaTia.Results.RESULT_OK, eldaTia.start("store-7", "visit-2", "task-1", 3));
        Intent main = shadowOf(app).getNextStartedActivity();
        assertEquals("task-1", main.getStringExtra("externalSessionId"));
        assertEquals(3, main.getIntExtra("externalSceneGroup", 0));
        ActivityController<MainActivityIR> controller = Robolectric.buildActivity(MainActivityIR.class, main).setup();
        // A second visit is refused while MainActivityIR is alive.
        assertEquals(EldaTia.Results.ERROR_BUSY, eldaTia.start("store-7", "visit-3"));
        controller.pause().stop().destroy();
    }

    @Test
    public void mode138OpensTheCameraWithoutANewVisit() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        assertEquals(EldaTia.Results.RESULT_OK, new EldaTia(app).init(null, "agent", "secret", null, false));
        // The intent EldaTia.startMainIR builds for a visit being viewed (currentViewVisitId).
        Intent main = new Intent(app, MainActivityIR.class).setAction(Intent.ACTION_VIEW)
                .putExtra("externalStoreId", "store-7").putExtra("externalVisitId", "visit-1")
                .putExtra("currentViewVisitId", "visit-0").putExtra("cameraMode", 138);
        // The hand-built intent carries cameraMode 138 and currentViewVisitId instead of coming
        // from start.
        ActivityController<MainActivityIR> controller = Robolectric.buildActivity(MainActivityIR.class, main).setup();
        assertEquals(CamActivity.class.getName(), awaitStarted(controller.get()).getComponent().getClassName());
        Realm realm = Realm.getInstance(RealmQueries.buildRealmConfiguration(app));
        // No Schedule rows means no new visit was created.
        assertEquals(0, realm.where(com.eldatia.lib.model2.Schedule.class).count());
        controller.pause().stop().destroy();
    }

    /** Presses the capture button; the camera focuses and shoots the next frame. */
    private static void shoot(CamActivity camera, byte[] frame) {
        // Queued before the click, because takePicture takes the head of the queue; with an empty
        // queue the callback would get null.
        FramesCamera.frames.add(frame);
        click(camera.findViewById(R.id.ivCapture));
    }

    private static void click(View view) {
        // Posted work such as focus and capture callbacks runs only when the main looper is idled.
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main looper until the activity starts the next one (its worker threads post back). */
    private static Intent awaitStarted(Activity activity) throws InterruptedException {
        // Up to 500 rounds with 20 ms sleeps, about ten seconds, before giving up.
        for (int i = 0; i < 500; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Intent next = shadowOf(activity).getNextStartedActivity();
            if (next != null) {
                return next;
            }
            Thread.sleep(20);
        }
        throw new AssertionError("nothing started");
    }

    private static void saveScreen(Activity activity, String name) throws Exception {
        View root = activity.getWindow().getDecorView();
        // The decor view has its size from setup's layout; a zero width or height would make
        // createBitmap throw.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // The path is relative to the working directory, and target/ must already exist.
        try (FileOutputStream out = new FileOutputStream("target/" + name + ".png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    /** A shelf: coloured packs with labels above lines; blurred when asked. */
    private static byte[] jpeg(boolean blurred) {
        // Eight packs 80 px wide at a 95 px step: the last spans x 685 to 765, and the shelf lines
        // run from y 360 to 500.
        Bitmap bitmap = Bitmap.createBitmap(800, 600, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.rgb(200, 190, 170));
        Paint paint = new Paint();
        paint.setTextSize(28);
        for (int i = 0; i < 8; i++) {
            paint.setColor(Color.rgb(30 * i, 90, 200 - 20 * i));
            canvas.drawRect(20 + 95 * i, 100, 100 + 95 * i, 300, paint);
            paint.setColor(Color.BLACK);
            canvas.drawText("P" + i, 40 + 95 * i, 340, paint);
            canvas.drawLine(0, 360 + 20 * i, 800, 360 + 20 * i, paint);
        }
        if (blurred) {
            // Shrinking to 40x30, a twentieth of each side, and scaling back up to 800x600 throws
            // away fine detail, giving the blur.
            bitmap = Bitmap.createScaledBitmap(Bitmap.createScaledBitmap(bitmap, 40, 30, true), 800, 600, true);
        }
        return jpeg(bitmap);
    }

    private static byte[] jpeg(Bitmap bitmap) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // Quality 90.
        bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        return out.toByteArray();
    }

    /** The camera device: each shot delivers the next JPEG the test gives. */
    @Implements(Camera.class)
    public static class FramesCamera extends ShadowCamera {
        /**
         * Static, so it is shared across tests; frames not taken by one test would feed the next.
         */
        static final Deque<byte[]> frames = new ArrayDeque<>();
        /**
         * The shadowed Camera, handed back to the callback as the camera that shot.
         */
        @RealObject
        private Camera real;

        @Implementation
        @Override
        protected void takePicture(Camera.ShutterCallback shutter, Camera.PictureCallback raw, Camera.PictureCallback jpeg) {
            // Only the JPEG callback is called; the shutter and raw callbacks are never used.
            jpeg.onPictureTaken(frames.poll(), real);
        }
    }
}
