/*
 * Runs a background sync that keeps sending locally stored visit data to a server until no work is
 * left. onHandleWork uses a static flag to turn away overlapping runs, then launchPhotoProcessing
 * opens one Realm and one ApiClient and repeats passes while there is unsent data, there are
 * uncompressed photos, or processing is pending. Each pass compresses photos when the camera
 * screen is not active, clears received results, and sends scenes, photo and assortment results,
 * share-shelf requests, deletion marks, uploads, visit closings, questionnaires, surveys,
 * corrections and a time report, then recomputes the three flags. A random service id stored in
 * shared preferences lets a newer run make an older loop stop after its current pass. Open screens
 * are told about progress through their static handlers, and status intents go out under an action
 * built from AppState.imagePath.
 */
package com.eldatia.lib.service;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.util.Log;

import androidx.core.app.JobIntentService;

import com.eldatia.lib.EldaTia;
import com.eldatia.lib.camera.CamActivity;
import com.eldatia.lib.camera.CamPlanogramaActivity;
import com.eldatia.lib.download.ApiClient;
import com.eldatia.lib.download.AppFlags;
import com.eldatia.lib.download.AppState;
import com.eldatia.lib.download.NetworkHelper;
import com.eldatia.lib.download.api.ApiException;
import com.eldatia.lib.download.api.StoreSyncManager;
import com.eldatia.lib.util.AppLog;
import com.eldatia.lib.model.assortment.AssortmentSnapshot;
import com.eldatia.lib.model2.Annotation;
import com.eldatia.lib.model2.Catalog;
import com.eldatia.lib.model2.MediaItem;
import com.eldatia.lib.model2.Panel;
import com.eldatia.lib.model2.Photo;
import com.eldatia.lib.model2.Product2;
import com.eldatia.lib.model2.RealmQueries;
import com.eldatia.lib.model2.Schedule;
import com.eldatia.lib.model2.Session2;
import com.eldatia.lib.model2.UserProfile2;
import com.eldatia.lib.reportViews.ReportMatrixAssortmentActivity;
import com.eldatia.lib.reportViews.SummaryReportActivity;
import com.eldatia.lib.utils.DeviceUtils;
import com.eldatia.lib.utils.ImageUtils;

import io.realm.Realm;
import io.realm.RealmResults;

import java.io.File;
import java.util.Calendar;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * onHandleWork runs on the JobIntentService worker thread rather than the main thread, so the loop
 * can block for a minute at a time.
 */
public class SendReciveJobIR extends JobIntentService {
    private static final String TAG = SendReciveJobIR.class.getSimpleName();

    /**
     * Static guard covering a whole run: onHandleWork sets it, launchPhotoProcessing clears it on
     * exit, and a second intent that arrives while it is true returns at once and is not queued
     * again.
     */
    private static boolean running = false;

    public static long lastStartMillis;

    /**
     * Random id for this run, kept in memory and also stored under "serviceId"; each pass compares
     * the two to find out whether another run has started since.
     */
    private String startServiceId = "";
    /**
     * Incremented when a run begins and decremented when it ends; the shown code only writes it to
     * the log.
     */
    private int activeLoops;

    /**
     * Reads the id most recently written by saveServiceId from the same preferences file and key,
     * falling back to the default when nothing has been saved.
     */
    private String getServiceId() {
        SharedPreferences prefs = getSharedPreferences("EldaTiaServicePrefs", Context.MODE_PRIVATE);
        return prefs.getString("serviceId", "");
    }

    /**
     * Every call uses job id 1009 for this class, since JobIntentService requires one fixed id per
     * service class; the intent carries no extras because the work is read from Realm.
     */
    public static void enqueueSync(Context context) {
        Log.i("mars", "SendReciveJobIR enqueueWork " + running);
        JobIntentService.enqueueWork(context, SendReciveJobIR.class, 1009,
                new Intent(context, SendReciveJobIR.class));
    }

    @Override
    protected void onHandleWork(Intent intent) {
        Log.i("mars", "SendReciveJobIR onHandleWork");
        // A second intent received while a run is active is dropped here rather than starting a
        // second loop over the same Realm data.
        if (running) {
            return;
        }
        running = true;
        // Preferences are loaded before the first pass; the loop reloads them at the start of
        // every later pass so changed settings take effect.
        RealmQueries.loadPreferences(this);
        AppLog.info(TAG, "doWakefulWork");
        launchPhotoProcessing();
        AppLog.info("getAssortmentAX ", "finish!!!");
    }

    private void launchPhotoProcessing() {
        // Storing a fresh id hands ownership to this run. If enqueueSync starts another run, that
        // run overwrites the stored id, and the older loop sees the mismatch at the top of its
        // next pass, finishes that pass and exits.
        startServiceId = DeviceUtils.generateId();
        saveServiceId(startServiceId);

        // When openRealm returns null nothing is processed, but the flag and counter below are
        // still reset so later intents can run.
        Realm realm = RealmQueries.openRealm(RealmQueries.buildRealmConfiguration(this));

        activeLoops++;
        Log.i("mars", "SendReciveJobIR launchPhotoProcessing");

        if (realm != null) {
            ApiClient apiClient = new ApiClient(this);

            try {
                boolean hasUnsent = false;
                boolean hasCompressible = false;
                boolean hasMediaPending = false;

                List<MediaItem> statusItems = RealmQueries.findResendableItems(realm);
                RealmQueries.hasPendingScene(realm, statusItems);

                // These three flags decide whether the loop runs at all; when all are false the
                // loop is skipped and isCompleted is set back to false.
                hasUnsent = RealmQueries.hasUnsentData(realm);
                hasCompressible = RealmQueries.hasUncompressedPhotos(realm);
                hasMediaPending = RealmQueries.hasPendingProcessing(realm);

                boolean stopLoop = false;

                // A detected newer run only sets stopLoop, so the rest of the current pass still
                // runs before the condition ends the loop.
                while ((hasUnsent || hasCompressible || hasMediaPending) && !stopLoop) {
                    Log.i("mars", "SendReciveJobIR LOOPer: " + startServiceId + " saved id: " + getServiceId());
                    RealmQueries.loadPreferences(this);
                    stopLoop = !startServiceId.equals(getServiceId());

                    if (stopLoop) {
                        Log.i("mars", "SendReciveJobIR realy NEED STOP!!!");
                    }

                    // isCompleted stays true for the whole loop and is cleared after a normal
                    // exit; when an exception leaves the try block it keeps the value true.
                    AppState.isCompleted = true;

                    // Compression and image processing are skipped while the camera screen is
                    // active; the sending steps below still run.
                    if (!CamActivity.isActive) {
                        RealmQueries.compressPendingPhotos(this, realm);
                        RealmQueries.processPendingImages(this, realm);
                    }

                    // Without a token, nothing in this pass is sent, but compression above still
                    // ran. The flags are recomputed on this path and the loop waits one minute
                    // before the next pass.
                    if (AppState.authToken == null) {
                        // refresh moves the Realm to its newest version so the checks below also
                        // see rows committed by other threads during the sleep.
                        realm.refresh();
                        hasUnsent = false;
                        hasCompressible = RealmQueries.hasUncompressedPhotos(realm);
                        hasMediaPending = RealmQueries.hasPendingProcessing(realm);
                        Thread.sleep(1000 * 60);
                        continue;
                    }

                    AppLog.info("getAssortmentAX", "launchPhotoProcessing while " + activeLoops);

                    // Received planogram and assortment results are handled before anything new is
                    // sent in this pass, which can reset photo flags that the later queries read.
                    markPlanogramReceived(realm);
                    processAssortmentRequests(realm);

                    List<Product2> pendingProducts = RealmQueries.findClosedUnsentScenes(realm);

                    // Only scenes that isSceneComplete accepts are sent; the others stay in the
                    // query result and are checked again on the next pass.
                    for (Product2 product : pendingProducts) {
                        if (RealmQueries.isSceneComplete(realm, product.readSceneId())) {
                            processScene(apiClient, realm, product);
                        }
                    }

                    // Treated photos still lacking a planogram result; records for each photo path
                    // are cleared before markPhotoShown updates its sent flag.
                    List<Photo> notSentPhotos = realm.where(Photo.class)
                            .equalTo("is_deleted", 0)
                            .equalTo("is_treated", 1)
                            .equalTo("is_plano_result", 0)
                            .findAll();

                    for (Photo photo : notSentPhotos) {
                        RealmQueries.clearPhotoRecords(realm, photo.getPhotoPath());
                        markPhotoShown(apiClient, realm, photo);

                        // currentItem is assigned before message 169 is posted, so the camera
                        // screen's handler sees this photo's data when it handles the message.
                        if (CamActivity.isActive && CamActivity.uiHandler != null) {
                            CamActivity.currentItem = RealmQueries.loadPhotoInfo(realm, photo.getFilePath());
                            CamActivity.uiHandler.obtainMessage(169).sendToTarget();
                        }
                        if (SummaryReportActivity.active && SummaryReportActivity.handler != null) {
                            SummaryReportActivity.handler.obtainMessage(211).sendToTarget();
                        }
                    }

                    // Treated photos still lacking an assortment result; entries for each photo
                    // path are cleared and processAssortment may fetch the result again.
                    List<Photo> photosNotSentAssortment = realm.where(Photo.class)
                            .equalTo("is_deleted", 0)
                            .equalTo("is_treated", 1)
                            .equalTo("is_assortment_result", 0)
                            .findAll();

                    for (Photo photo : photosNotSentAssortment) {
                        RealmQueries.clearPhotoEntries(realm, photo.getPhotoPath());

                        processAssortment(apiClient, realm, photo);

                        if (CamActivity.isActive && CamActivity.uiHandler != null) {
                            CamActivity.currentItem = RealmQueries.loadPhotoInfo(realm, photo.getFilePath());
                            CamActivity.uiHandler.obtainMessage(169).sendToTarget();
                        }
                        if (SummaryReportActivity.active && SummaryReportActivity.handler != null) {
                            SummaryReportActivity.handler.obtainMessage(211).sendToTarget();
                        }
                    }

                    // Schedules missing either share-shelf result; only those whose visit
                    // isVisitComplete accepts are handled.
                    List<Schedule> shelfReceivedNotNotified = realm.where(Schedule.class)
                            .equalTo("is_recived_shareshelf", 0)
                            .or()
                            .equalTo("is_recived_shareshelf_custom", 0)
                            .findAll();

                    for (Schedule schedule : shelfReceivedNotNotified) {
                        String visitId = schedule.readName();
                        if (RealmQueries.isVisitComplete(realm, visitId)) {
                            boolean needToCheckShareShelf = false;
                            // readLevel 0 means the standard share-shelf request is still
                            // outstanding and readCount 0 means the custom one is; each successful
                            // call sets its field to 1.
                            if (schedule != null && schedule.readLevel() == 0) {
                                markShelfSent(apiClient, realm, schedule);
                                needToCheckShareShelf = true;
                            }

                            if (schedule != null && schedule.readCount() == 0) {
                                sendShelfFlag(apiClient, realm, schedule);
                                needToCheckShareShelf = true;
                            }

                            // The broadcast is sent only when a request was made in this pass and
                            // both fields are now 1. Example: level 0 and count 1, markShelfSent
                            // succeeds, so level becomes 1, both equal 1, and the broadcast goes
                            // out.
                            if (needToCheckShareShelf && schedule.readLevel() == 1 && schedule.readCount() == 1) {
                                shareShelfBroadcast(realm, visitId);
                            }
                        }
                    }

                    // Deletion marks go out before uploads; uploads below run only after every
                    // mark has been accepted.
                    sendPendingMarks(apiClient, realm);

                    List<MediaItem> resultsSend = realm.where(MediaItem.class)
                            .equalTo("is_sended", 0)
                            .findAll();

                    // Any MediaItem still at is_sended 0 keeps uploads waiting until a later pass.
                    if (resultsSend.size() == 0) {
                        sendCompressedPhotos(apiClient, realm);
                    }

                    List<Schedule> scheduleList2 = realm.where(Schedule.class)
                            .equalTo("isSent", 1)
                            .findAll();

                    // Each visit marked isSent 1 is closed on the server; only a successful call
                    // writes rank 2, and a failed call writes nothing.
                    for (Schedule schedule : scheduleList2) {
                        if (apiClient.closeVisit(realm, schedule)) {
                            RealmQueries.beginTransactionIfNeeded(realm);
                            schedule.assignRank(2);
                            realm.commitTransaction();
                        }
                    }

                    List<Catalog> scheduleList3 = realm.where(Catalog.class)
                            .equalTo("isSent", 1).findAll();

                    for (Catalog catalog : scheduleList3) {
                        apiClient.saveQuestionnaire(realm, catalog);
                    }

                    sendFilledSurveys(apiClient, realm);

                    processSendableVisits(apiClient, realm);

                    // Messages 154 and 111 are posted once per pass so the planogram and matrix
                    // screens can update after this pass's changes.
                    if (CamPlanogramaActivity.isRunning && CamPlanogramaActivity.uiHandler != null) {
                        CamPlanogramaActivity.uiHandler.obtainMessage(154).sendToTarget();
                    }
                    if (ReportMatrixAssortmentActivity.handlerReady && ReportMatrixAssortmentActivity.messageHandler != null) {
                        ReportMatrixAssortmentActivity.messageHandler.obtainMessage(111).sendToTarget();
                    }

                    // The Session2 rows are dropped once the time report has been sent; a
                    // failed report keeps them for the next pass.
                    if (apiClient.sendTimeReport(realm)) {
                        RealmQueries.beginTransactionIfNeeded(realm);
                        realm.where(Session2.class).findAll().deleteAllFromRealm();
                        realm.commitTransaction();
                    }

                    // Refreshing first lets the recomputed flags include changes committed by
                    // other threads during the pass.
                    realm.refresh();

                    // Without a token hasUnsent is forced to false, so the loop goes on only while
                    // local compression or processing work remains.
                    hasUnsent = AppState.authToken != null && RealmQueries.hasUnsentData(realm);

                    hasCompressible = RealmQueries.hasUncompressedPhotos(realm);

                    hasMediaPending = RealmQueries.hasPendingProcessing(realm);

                    // The one-minute wait happens only when offline with no local work left;
                    // offline with local work, the next pass starts at once, and online there is
                    // never a wait here.
                    if (!NetworkHelper.online && !hasCompressible && !hasMediaPending) {
                        Log.i("mars", "start sleep");
                        Thread.sleep(1000 * 60);
                        Log.i("mars", "stop sleep");
                        broadcastDebug(this, "next loop with sleep and i still alive!");
                    }

                    AppLog.info("getAssortmentAX", "InternetConnection.isOnline: " + NetworkHelper.online);
                }

                AppState.isCompleted = false;
            } catch (Exception ex) {
                ex.printStackTrace();
            }
            finally {
                realm.close();
                apiClient.release();
            }
        }

        // running is cleared only after the Realm has been closed, so a new run cannot start while
        // this run still has it open.
        running = false;
        activeLoops--;
        Log.i("mars", "SendReciveJobIR stop");
    }

    /**
     * With retryIndex 1 the sent flag is set only after requestPlano succeeds and a failed request
     * leaves it for a later pass; with any other value the flag is set without contacting the
     * server.
     */
    private void markPhotoShown(ApiClient apiClient, Realm realm, Photo photo) {
        if (AppState.retryIndex == 1) {
            if (apiClient.requestPlano(realm, AppState.login, AppState.password, photo.getPhotoPath())) {
                RealmQueries.beginTransactionIfNeeded(realm);
                if (photo != null) {
                    photo.setSentFlag(1);
                }
                realm.commitTransaction();
            }
        } else {
            RealmQueries.beginTransactionIfNeeded(realm);
            if (photo != null) {
                photo.setSentFlag(1);
            }
            realm.commitTransaction();
        }
    }

    /**
     * Photos with assortment state 0 are skipped. With minVersion 1 the result is fetched from the
     * server using a backoff; any other minVersion marks the assortment result as done without a
     * request.
     */
    private void processAssortment(ApiClient apiClient, Realm realm, Photo photo) {
        if (photo.getAssortmentState() == 0) {
            return;
        }

        if (AppState.minVersion == 1) {
            // Time is taken in seconds, so getRequestTime is compared in seconds as well.
            long currentTime = Calendar.getInstance().getTimeInMillis() / 1000;
            long diffTime = (currentTime - photo.getRequestTime());
            boolean isSend = false;

            // Backoff by request count and seconds since the last request: fewer than 10 requests
            // need more than 4 s, fewer than 20 need more than 15 s, fewer than 23 need more than
            // 60 s. Example: count 12 with 10 s elapsed fails the first test (count is not below
            // 10) and the second (10 is not above 15), so nothing is sent; with 20 s it is sent. A
            // count of 23 or more is never sent here.
            if (photo.getRequestCount() < 10 && (diffTime > 4)) {
                isSend = true;
                AppLog.info("getAssortmentAX ", "getAssortment ASSORTMENT_REQUEST_LIMIT_TIME_1");
            } else if (photo.getRequestCount() < 20 && (diffTime > 15)) {
                isSend = true;
                AppLog.info("getAssortmentAX ", "getAssortment ASSORTMENT_REQUEST_LIMIT_TIME_2");
            } else if (photo.getRequestCount() < 23 && (diffTime > 60)) {
                isSend = true;
                AppLog.info("getAssortmentAX ", "getAssortment ASSORTMENT_REQUEST_LIMIT_TIME_3");
            }

            if (isSend) {
                try {
                    StoreSyncManager storeSyncManager = new StoreSyncManager(this);
                    AssortmentSnapshot assortmentSnapshot = storeSyncManager.fetchPhotoResult(photo.getPhotoPath());

                    // The snapshot is saved under the photo's visit and path before the checks
                    // below, even when it lacks an old assortment.
                    RealmQueries.savePanoramaResponse(realm, assortmentSnapshot, photo.getVisitId(), photo.getPhotoPath());

                    // Product groups are requested at most once per visit: only while the
                    // schedule's index is 0 and no Annotation exists for the visit, and success
                    // sets the index to 1.
                    Schedule schedule = RealmQueries.findVisitById(realm, photo.getVisitId());
                    if (schedule != null && schedule.readIndex() == 0) {
                        Annotation annotation = realm.where(Annotation.class)
                                .equalTo("visitId", photo.getVisitId())
                                .findFirst();

                        if (annotation == null && apiClient.requestProductGroups(realm, photo.getVisitId())) {
                            RealmQueries.beginTransactionIfNeeded(realm);
                            schedule.assignIndex(1);
                            realm.commitTransaction();
                        }
                    }

                    // The image URL and the finished assortment flag are written, and a status
                    // broadcast is sent, only when the snapshot includes an old assortment;
                    // otherwise the photo's fields are left unchanged.
                    if (photo != null && assortmentSnapshot != null && assortmentSnapshot.oldAssortment != null) {
                        RealmQueries.beginTransactionIfNeeded(realm);
                        photo.setImageUrl(assortmentSnapshot.imageUrl);
                        photo.setAssortmentResult(1);
                        realm.commitTransaction();
                        broadcastPhotoStatus(this, realm, photo);
                    }
                } catch (ApiException exc) {
                    // An accepted response marks the photo saved. Unauthorized and bad-gateway
                    // errors leave the photo untouched so it is tried again later. Any other error
                    // sets status 1 and stores the server message, or "UNKNOWN_ERROR" when the
                    // message is null.
                    if (photo != null) {
                        if (exc.isAccepted()) {
                            RealmQueries.markPhotoSaved(realm, photo);
                            System.currentTimeMillis();
                        } else if (!exc.isUnauthorized() && !exc.isBadGateway()){
                            RealmQueries.setPhotoStatus(this, realm, photo, 1);
                            String errorMsg = exc.errorMessage != null ? exc.errorMessage : "UNKNOWN_ERROR";
                            RealmQueries.updateStatusWithText(realm, photo, 1, errorMsg);
                        }
                    }
                }
            }
        } else {
            RealmQueries.beginTransactionIfNeeded(realm);
            if (photo != null) {
                photo.setAssortmentResult(1);
            }
            realm.commitTransaction();
        }
    }

    /**
     * When networkCheckEnabled is on and deviceName is set, compressed, untreated photos whose
     * visit_id equals deviceName are taken first, and all such photos are taken only if none
     * match. Otherwise all of them are taken at once.
     */
    private void sendCompressedPhotos(ApiClient apiClient, Realm realm) {
        RealmResults<Photo> photoSByName;

        if (!AppFlags.networkCheckEnabled || AppState.deviceName == null) {
            photoSByName = realm.where(Photo.class)
                    .equalTo("is_deleted", 0)
                    .equalTo("is_not_send", 0)
                    .equalTo("is_treated", 0)
                    .equalTo("is_compressed", 1)
                    .findAll();
        } else {
            photoSByName = realm.where(Photo.class)
                    .equalTo("visit_id", AppState.deviceName)
                    .equalTo("is_deleted", 0)
                    .equalTo("is_not_send", 0)
                    .equalTo("is_treated", 0)
                    .equalTo("is_compressed", 1)
                    .findAll();

            if (photoSByName.size() == 0) {
                photoSByName = realm.where(Photo.class)
                        .equalTo("is_deleted", 0)
                        .equalTo("is_not_send", 0)
                        .equalTo("is_treated", 0)
                        .equalTo("is_compressed", 1)
                        .findAll();
            }
        }

        // A photo is skipped when ImageUtils.shouldApply rejects it, when a photo for its path is
        // already recorded as sent, or when its visit no longer exists.
        for (Photo photo : photoSByName) {
            if (!ImageUtils.shouldApply(photo)) {
                continue;
            }

            if (!RealmQueries.noPhotoSent(realm, photo.getPhotoPath()) ||
                    RealmQueries.findVisitById(realm, photo.getVisitId()) == null) {
                continue;
            }

            long startTime = System.currentTimeMillis() / 1000;
            // The visit's send state is reset before the upload, so the visit is treated as having
            // new data whether or not the upload succeeds.
            RealmQueries.resetVisitSendState(realm, photo.getVisitId());

            try {
                StoreSyncManager storeSyncManager = new StoreSyncManager(this);
                storeSyncManager.uploadPhoto(realm, photo);
                // The photo is marked treated only after uploadPhoto returns without throwing; an
                // ApiException skips this and every step after it in the try block.
                RealmQueries.markPhotoTreated(realm, photo);

                if (photo != null && SummaryReportActivity.active) {
                    long endTime = System.currentTimeMillis() / 1000;
                    long diffInSeconds = endTime - startTime;
                    File file = new File(photo.getFilePath());
                    // Upload speed in KB per second, with the elapsed time clamped to at least 1 s
                    // so a sub-second upload does not divide by zero. Example: a 2,097,152-byte
                    // file gives 2048 KB; over 4 s that gives 512. altitude adds up these speeds
                    // and uploadProgress counts uploads.
                    AppState.accuracy = file.length() / 1024 / Math.max(diffInSeconds, 1);
                    AppState.altitude += AppState.accuracy;
                    AppState.uploadProgress++;
                }
                if (SummaryReportActivity.active && SummaryReportActivity.handler != null) {
                    SummaryReportActivity.handler.obtainMessage(211).sendToTarget();
                }

                // Sent flag, assortment fetch and any scene or share-shelf follow-up run right
                // after a successful upload instead of waiting for the next pass.
                afterPhotoSent(apiClient, realm, photo);

                if (SummaryReportActivity.active && SummaryReportActivity.handler != null) {
                    SummaryReportActivity.handler.obtainMessage(211).sendToTarget();
                }
            } catch (ApiException ex) {
                // Unauthorized and bad-gateway failures leave the photo as it is so it is uploaded
                // again later; other failures reset it and record "statusCode errorMessage".
                if (!ex.isUnauthorized() && !ex.isBadGateway()) {
                    RealmQueries.resetEntry(realm, photo, ex.statusCode + " " + ex.errorMessage);
                }
            }

            if (ReportMatrixAssortmentActivity.handlerReady && ReportMatrixAssortmentActivity.messageHandler != null) {
                ReportMatrixAssortmentActivity.messageHandler.obtainMessage(111).sendToTarget();
            }
            if (CamActivity.isActive && CamActivity.uiHandler != null) {
                CamActivity.currentItem = RealmQueries.loadPhotoInfo(realm, photo.getFilePath());
                CamActivity.uiHandler.obtainMessage(169).sendToTarget();
            }
        }
    }

    /**
     * Follow-up after a photo is uploaded: the sent flag follows the same retryIndex rule as
     * markPhotoShown, then the assortment is fetched, and once the scene has no untreated photos
     * left its scene and, if the visit is complete, that visit's share-shelf requests are sent.
     */
    private void afterPhotoSent(ApiClient apiClient, Realm realm, Photo photo) {
        if (AppState.retryIndex == 1) {
            if (apiClient.requestPlano(realm, AppState.login, AppState.password, photo.getPhotoPath())) {
                RealmQueries.beginTransactionIfNeeded(realm);
                if (photo != null) {
                    photo.setSentFlag(1);
                }
                realm.commitTransaction();
            }
        } else {
            RealmQueries.beginTransactionIfNeeded(realm);
            if (photo != null) {
                photo.setSentFlag(1);
            }
            realm.commitTransaction();
        }

        processAssortment(apiClient, realm, photo);

        if (photo != null) {
            String sceneId = photo.getSceneId();
            String visitId = photo.getVisitId();
            // Zero untreated photos means this upload was the last photo of the scene, which is
            // when the scene is ready to be sent.
            long photoForSceneLeft = RealmQueries.countUntreatedPhotos(realm, sceneId);

            if (photoForSceneLeft == 0) {
                Product2 product = RealmQueries.findReadyScene(realm, sceneId);

                if (product != null) {
                    processScene(apiClient, realm, product);
                }

                if (RealmQueries.isVisitComplete(realm, visitId)) {
                    boolean needToCheckShareShelf = false;
                    // beginGroup and endGroup make the query "id_ matches AND (either share-shelf
                    // flag is 0)"; without the group the OR would also match other visits.
                    Schedule schedule = realm.where(Schedule.class)
                            .equalTo("id_", visitId)
                            .beginGroup()
                            .equalTo("is_recived_shareshelf", 0)
                            .or()
                            .equalTo("is_recived_shareshelf_custom", 0)
                            .endGroup()
                            .findFirst();
                    if (schedule != null) {
                        if (schedule != null && schedule.readLevel() == 0) {
                            markShelfSent(apiClient, realm, schedule);
                            needToCheckShareShelf = true;
                        }

                        if (schedule != null && schedule.readCount() == 0) {
                            sendShelfFlag(apiClient, realm, schedule);
                            needToCheckShareShelf = true;
                        }

                        if (needToCheckShareShelf && schedule.readLevel() == 1 && schedule.readCount() == 1) {
                            shareShelfBroadcast(realm, visitId);
                        }
                    }
                }
            }
        }
    }

    /**
     * Each mark is sent according to its fields: a summary with no name12 deletes a photo, any
     * name12 deletes a scene, and a mark with neither is never sent. Success sets position2 to 1.
     */
    private void sendPendingMarks(ApiClient apiClient, Realm realm) {
        List<MediaItem> sendMarksResults = realm.where(MediaItem.class)
                .equalTo("is_sended", 0)
                .findAll();

        for (MediaItem mediaItem : sendMarksResults) {
            boolean send = false;
            if (mediaItem.getSummary() != null && mediaItem.getName12() == null) {
                send = apiClient.deletePhoto(realm, AppState.login, AppState.password, mediaItem.getSummary());
            } else if (mediaItem.getName12() != null) {
                send = apiClient.deleteScene(realm, AppState.login, AppState.password, mediaItem.getName12());
            }

            if (send) {
                RealmQueries.beginTransactionIfNeeded(realm);
                mediaItem.setPosition2(1);
                realm.commitTransaction();
            }
        }
    }

    /**
     * The standard share-shelf request is sent for the schedule's name; success sets level 1 and
     * failure leaves it at 0 for a retry.
     */
    private void markShelfSent(ApiClient apiClient, Realm realm, Schedule schedule) {
        if (apiClient.shareShelf(realm, AppState.login, AppState.password, schedule.readName())) {
            RealmQueries.beginTransactionIfNeeded(realm);
            if (schedule != null) {
                schedule.assignLevel(1);
            }
            realm.commitTransaction();
        }
    }

    /**
     * The custom share-shelf request; success sets count 1 and failure leaves it for a retry.
     */
    private void sendShelfFlag(ApiClient apiClient, Realm realm, Schedule schedule) {
        if (apiClient.requestShareShelfCustom(realm, schedule.readName())) {
            RealmQueries.beginTransactionIfNeeded(realm);
            if (schedule != null) {
                schedule.assignCount(1);
            }
            realm.commitTransaction();
        }
    }

    /**
     * With retryAttempt 0 the scene is marked done locally without a server call. Otherwise it is
     * marked only after saveScene succeeds, and then the assortment flag for its code is reset and
     * minQty is set to 0.
     */
    private void processScene(ApiClient apiClient, Realm realm, Product2 product) {
        if (AppState.retryAttempt == 0) {
            RealmQueries.beginTransactionIfNeeded(realm);
            if (product != null) {
                product.assignSortOrder(1);
            }
            realm.commitTransaction();
        } else {
            if (apiClient.saveScene(realm, product.readSceneId(), product.readSceneType())) {
                RealmQueries.resetAssortmentFlag(realm, product.readCode());
                RealmQueries.beginTransactionIfNeeded(realm);
                product.assignSortOrder(1);
                product.assignMinQty(0);
                realm.commitTransaction();
                AppLog.info("saveScene", product.readSceneId() + " " + product.readSceneType());
            }
        }
    }

    private void processSendableVisits(ApiClient apiClient, Realm realm) {
        try {
            // One Panel per distinct visit_id among unsent panels, sorted by visit, so each visit
            // is sent as a single batch.
            List<Panel> visitList1 = realm.where(Panel.class)
                    .equalTo("is_sended", 0)
                    .sort("visit_id")
                    .distinct("visit_id")
                    .findAll();

            for (Panel item : visitList1) {
                JSONArray jSONArrayCorrections = new JSONArray();

                // Every unsent panel of that visit is collected into one corrections array for a
                // single sendAssortmentCorrection call.
                List<Panel> prepareList = realm.where(Panel.class)
                        .equalTo("is_sended", 0)
                        .equalTo("visit_id", item.getTitle())
                        .findAll();

                for (Panel panel : prepareList) {
                    appendVisitJson(jSONArrayCorrections, panel);
                }

                final boolean success = apiClient.sendAssortmentCorrection(realm, item.getTitle(), jSONArrayCorrections);
                // Any exception, including JSONException from building the array, ends this method
                // for the rest of the pass without logging; visits already sent stay marked.
                if (success) {
                    markVisitSent(apiClient, realm, item);
                }
            }
        } catch (Exception ex) {
        }
    }

    /**
     * The unsent panels are queried before the photo is reprocessed. With networkCheckEnabled on,
     * the first photo of the visit with a good assortment result has that result reset to 0 and
     * goes through afterPhotoSent again, so the result is fetched once more after the correction;
     * then every panel is marked with margin 1.
     */
    private void markVisitSent(ApiClient apiClient, Realm realm, Panel visit) {
        RealmResults<Panel> results = realm.where(Panel.class)
                .equalTo("is_sended", 0)
                .equalTo("visit_id", visit.getTitle())
                .findAll();

        if (AppFlags.networkCheckEnabled) {
            Photo photo = realm.where(Photo.class)
                    .equalTo("is_deleted", 0)
                    .equalTo("is_treated", 1)
                    .equalTo("is_assortment_result", 1)
                    .equalTo("is_assortment_error", 0)
                    .equalTo("visit_id", visit.getTitle())
                    .findFirst();

            if (photo != null) {
                RealmQueries.resetVisitSendState(realm, photo.getVisitId());
                RealmQueries.beginTransactionIfNeeded(realm);
                photo.setAssortmentResult(0);
                realm.commitTransaction();

                afterPhotoSent(apiClient, realm, photo);
            }
        }

        RealmQueries.beginTransactionIfNeeded(realm);
        for (Panel item2 : results) {
            item2.setMargin(1);
        }
        realm.commitTransaction();
    }

    /**
     * Builds {"externalid": description, "values": {...}, "reason": {...}}. A dimension is written
     * only when it is -1 or greater; example: width 3, height -1, depth 0 gives values {"facing":
     * 3, "promo": 0}. reason is always added, even when both of its fields are null and it is
     * empty.
     */
    private void appendVisitJson(JSONArray jSONArrayCorrections, Panel panel) throws JSONException {
        JSONObject jsonTmp1 = new JSONObject();
        jsonTmp1.put("externalid", panel.getDescription());

        JSONObject jsonTmp2 = new JSONObject();
        if (panel.getWidth() > -1) {
            jsonTmp2.put("facing", panel.getWidth());
        }
        if (panel.getHeight() > -1) {
            jsonTmp2.put("price", panel.getHeight());
        }
        if (panel.getDepth() > -1) {
            jsonTmp2.put("promo", panel.getDepth());
        }

        jsonTmp1.put("values", jsonTmp2);

        JSONObject jsonTmp12 = new JSONObject();
        if (panel.getSubtitle() != null) {
            jsonTmp12.put("id", panel.getSubtitle());
        }
        if (panel.getFooter() != null) {
            jsonTmp12.put("name", panel.getFooter());
        }
        jsonTmp1.put("reason", jsonTmp12);
        jSONArrayCorrections.put(jsonTmp1);
    }

    /**
     * Does nothing unless networkCheckEnabled is on. A broadcast is sent when imagePath is
     * non-empty and either the camera screen is not active or the photo has no session, or when
     * the camera screen is active and the photo's session differs from a non-null userId.
     */
    public static void broadcastPhotoStatus(Context context, Realm realm, Photo photo) {
        if (AppFlags.networkCheckEnabled == false) {
            return;
        }

        if (AppState.imagePath == null) {
            AppState.imagePath = "";
        }

        if ((AppState.imagePath.length() > 0 && (!CamActivity.isActive || photo.getSessionId() == null))
                || (CamActivity.isActive && photo.getSessionId() != null && AppState.userId != null && !photo.getSessionId().equals(AppState.userId))) {
            Intent intent = new Intent(AppState.imagePath);
            intent.putExtra("VISIT_ID", photo.getVisitId());
            intent.putExtra("EXTERNAL_VISIT_ID", photo.getExternalVisitId());
            // With a session id the intent carries stats built for that session; without one it
            // carries photo totals for the whole visit.
            if (photo.getSessionId() != null) {
                String stats = RealmQueries.buildPhotoStats(realm, photo.getVisitId(), null, photo.getSessionId()).toString();
                intent.putExtra("VISIT_STATS", stats);
                intent.putExtra("SESSION_ID", photo.getSessionId());

                Log.i("mars", "photo brodcast! " + stats + " " + photo.getVisitId() + " " + photo.getSessionId());
            } else {

                int sentPhoto = 0;
                int totalPhoto = 0;

                RealmResults<Photo> photoList = realm.where(Photo.class)
                        .equalTo("visit_id", photo.getVisitId())
                        .equalTo("is_deleted", 0)
                        .equalTo("is_not_send", 0)
                        .equalTo("is_compressed", 1)
                        .findAll();

                // Counts a photo when its upload status is 0, or when it is 1 with stitch status
                // 1. Example: statuses 0, 1 with stitch 1, and 1 with stitch 0 give a total of 2.
                for (Photo photoListItem : photoList) {
                    if (photoListItem.getUploadStatus() == 0 ||
                            (photoListItem.getUploadStatus() == 1 && photoListItem.getStitchStatus() == 1)) {
                        totalPhoto++;
                    }
                }

                // A photo counts as sent only when it is treated and has both a planogram result
                // and an assortment result.
                RealmResults<Photo> photoList2 = realm.where(Photo.class)
                        .equalTo("visit_id", photo.getVisitId())
                        .equalTo("is_deleted", 0)
                        .equalTo("is_not_send", 0)
                        .equalTo("is_treated", 1)
                        .equalTo("is_compressed", 1)
                        .equalTo("is_plano_result", 1)
                        .equalTo("is_assortment_result", 1)
                        .findAll();

                sentPhoto = photoList2.size();

                intent.putExtra("TOTAL_PHOTOS", totalPhoto);
                intent.putExtra("SENDED_PHOTOS", sentPhoto);
            }
            context.sendBroadcast(intent);
        }
    }

    /**
     * Sends the message under the action imagePath + "_DEBUG", and only when networkCheckEnabled
     * is on and imagePath is non-empty.
     */
    public static void broadcastDebug(Context context, String message) {
        if (AppFlags.networkCheckEnabled == false) {
            return;
        }

        if (AppState.imagePath == null) {
            AppState.imagePath = "";
        }

        if (AppState.imagePath.length() > 0) {
            Intent intent = new Intent(AppState.imagePath + "_DEBUG");
            intent.putExtra("DEBUG_INFO", message);
            context.sendBroadcast(intent);
        }
    }

    /**
     * With a known visit, the broadcast needs both share-shelf fields of its schedule to be
     * nonzero; its extras are the visit ids and, when an external id exists, a JSON visit status.
     * Without a matching schedule it is sent only when no schedule still lacks a result.
     */
    private void shareShelfBroadcast(Realm realm, String visitId) {
        Log.i("mars", "shareShelf brodcast init!");
        if (AppFlags.networkCheckEnabled == false) {
            return;
        }

        if (AppState.imagePath == null) {
            AppState.imagePath = "";
        }

        if (AppState.imagePath.length() > 0) {
            String externalVisitId = null;
            String json = null;
            long pendingCount;
            Schedule schedule;

            if (visitId != null && (schedule = realm.where(Schedule.class).equalTo("id_", visitId).findFirst()) != null) {
                externalVisitId = schedule.readExternalId();
                // 0 means both the standard and the custom result have been received; any other
                // combination counts as 1 pending.
                pendingCount = schedule.readLevel() != 0 && schedule.readCount() != 0 ? 0L : 1L;
                if (externalVisitId != null && externalVisitId.length() > 0) {
                    try {
                        EldaTia eldaTia = new EldaTia(this);
                        eldaTia.setVisitParams(null, null, null, externalVisitId, null);
                        // When building the status fails, the stack trace is printed, json stays
                        // null and the intent is sent without it.
                        json = RealmQueries.buildVisitStatus(eldaTia, null, Boolean.FALSE).toString();
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                }
            } else {
                // nothing specific to report until every visit has its share shelf results
                pendingCount = realm.where(Schedule.class)
                        .equalTo("is_recived_shareshelf", 0)
                        .or()
                        .equalTo("is_recived_shareshelf_custom", 0)
                        .count();
            }

            if (pendingCount == 0L) {
                Intent intent = new Intent(AppState.imagePath + "_SHARESHELF");
                if (visitId != null) {
                    intent.putExtra("VISIT_ID", visitId);
                }
                if (externalVisitId != null) {
                    intent.putExtra("EXTERNAL_VISIT_ID", externalVisitId);
                }
                if (json != null) {
                    intent.putExtra("json", json);
                }
                sendBroadcast(intent);
                Log.i("mars", "shareShelf brodcast!");
            }
        }
    }

    /**
     * For each sent MediaItem whose planogram result is not yet recorded, with getUrl holding the
     * visit id, the visit's sub-records are deleted either way; if a good planogram photo exists
     * and retryIndex is 1, that visit's treated photos get their sent flag cleared. The item is
     * then marked received so it is not handled again.
     */
    private void markPlanogramReceived(Realm realm) {
        RealmResults<MediaItem> sendPlanoResults = realm.where(MediaItem.class)
                .equalTo("is_sended", 1)
                .equalTo("is_recived_plano", 0)
                .findAll();

        for (MediaItem item : sendPlanoResults) {
            final Photo photoForPlano = realm.where(Photo.class)
                    .equalTo("visit_id", item.getUrl())
                    .equalTo("is_deleted", 0)
                    .equalTo("is_treated", 1)
                    .equalTo("is_plano_result", 1)
                    .equalTo("is_plano_error", 0)
                    .findFirst();

            if (photoForPlano != null) {
                RealmQueries.deleteVisitSubRecords(realm, item.getUrl());
                if (AppState.retryIndex == 1) {
                    RealmResults<Photo> resetPhotoList = realm.where(Photo.class)
                            .equalTo("visit_id", item.getUrl())
                            .equalTo("is_deleted", 0)
                            .equalTo("is_treated", 1)
                            .equalTo("is_plano_error", 0)
                            .findAll();

                    RealmQueries.beginTransactionIfNeeded(realm);
                    for (Photo photo3 : resetPhotoList) {
                        if (photo3 != null) {
                            photo3.setSentFlag(0);
                        }
                    }
                    realm.commitTransaction();
                }
            } else {
                RealmQueries.deleteVisitSubRecords(realm, item.getUrl());
            }
            RealmQueries.beginTransactionIfNeeded(realm);
            item.setPlanoReceived(1);
            realm.commitTransaction();
        }
    }

    /**
     * For each sent MediaItem without a recorded assortment, with minVersion 1, the visit's data
     * is kept when its photo is valid or a good photo can be reprocessed; otherwise, and for any
     * other minVersion, the visit's detection records, items, photos, expressions and notes are
     * deleted. In every path the item gets rating, likes and duration 1.
     */
    private void processAssortmentRequests(Realm realm) {
        RealmResults<MediaItem> sendAssortmentResults = realm.where(MediaItem.class)
                .equalTo("is_sended", 1)
                .equalTo("is_recived_assortment", 0)
                .findAll();

        for (MediaItem item : sendAssortmentResults) {
            String visitId = item.getUrl();
            boolean shouldClearVisit = true;

            if (AppState.minVersion == 1) {
                if (item.getSummary() != null) {
                    // getSummary holds a photo id. When hasValidPhotos accepts it, the item is
                    // marked done and the visit is kept unchanged.
                    if (!RealmQueries.hasValidPhotos(realm, item.getSummary())) {
                        final Photo photoBase = realm.where(Photo.class)
                                .equalTo("id_", item.getSummary())
                                .findFirst();

                        if (photoBase == null) {
                            shouldClearVisit = true;
                        } else {
                            // Looks for another photo of the same visit, scene and inner number
                            // with a good assortment result; its result is reset to 0 so it is
                            // fetched again, and the visit keeps its data.
                            final Photo photoRetried = realm.where(Photo.class)
                                    .equalTo("visit_id", item.getUrl())
                                    .equalTo("scene_id", photoBase.getSceneId())
                                    .equalTo("inner_number", photoBase.getInnerNumber())
                                    .equalTo("is_deleted", 0)
                                    .equalTo("is_treated", 1)
                                    .equalTo("is_assortment_result", 1)
                                    .equalTo("is_assortment_error", 0)
                                    .findFirst();

                            if (photoRetried == null) {
                                shouldClearVisit = true;
                            } else {
                                RealmQueries.clearPhotoEntries(realm, photoRetried.getPhotoPath());
                                RealmQueries.beginTransactionIfNeeded(realm);
                                photoRetried.setAssortmentResult(0);
                                item.setRating(1);
                                item.setLikes(1);
                                item.setDuration(1);
                                realm.commitTransaction();

                                RealmQueries.resetVisitSendState(realm, visitId);
                                shouldClearVisit = false;
                            }
                        }
                    } else {
                        RealmQueries.beginTransactionIfNeeded(realm);
                        item.setRating(1);
                        item.setLikes(1);
                        item.setDuration(1);
                        realm.commitTransaction();
                        shouldClearVisit = false;
                    }
                } else {
                    shouldClearVisit = true;
                }

                if (!shouldClearVisit) {
                    continue;
                }

                // Fallback: any good assortment photo of the visit is reset and refetched in the
                // same way, which also keeps the visit from being deleted.
                Photo anotherPhotoRetried = realm.where(Photo.class)
                        .equalTo("visit_id", item.getUrl())
                        .equalTo("is_deleted", 0)
                        .equalTo("is_treated", 1)
                        .equalTo("is_assortment_result", 1)
                        .equalTo("is_assortment_error", 0)
                        .findFirst();

                if (anotherPhotoRetried != null) {
                    RealmQueries.clearPhotoEntries(realm, anotherPhotoRetried.getPhotoPath());
                    RealmQueries.beginTransactionIfNeeded(realm);
                    anotherPhotoRetried.setAssortmentResult(0);
                    item.setRating(1);
                    item.setLikes(1);
                    item.setDuration(1);
                    realm.commitTransaction();

                    RealmQueries.resetVisitSendState(realm, visitId);
                    continue;
                }
            }

            // Reached when minVersion is not 1, or when no photo could be reused.
            RealmQueries.deleteVisitDetectionRecords(realm, item.getUrl());
            RealmQueries.clearVisitItems(realm, visitId);
            RealmQueries.deleteVisitPhotos(realm, visitId);
            RealmQueries.deleteVisitExpressions(realm, visitId);
            RealmQueries.deleteVisitNotes(realm, visitId);

            RealmQueries.beginTransactionIfNeeded(realm);
            item.setRating(1);
            item.setLikes(1);
            item.setDuration(1);
            realm.commitTransaction();
        }
    }

    /**
     * Collects the distinct visit ids (getAvatar) of filled, unsent surveys and calls
     * saveVisitMissPosition once per visit; example: five surveys across two visits give two
     * calls. On success the matching rows get active true and enabled2 false.
     */
    private void sendFilledSurveys(ApiClient apiClient, Realm realm) {
        RealmResults<UserProfile2> objSurveyListSend = realm.where(UserProfile2.class)
                .equalTo("isSent", false).
                        equalTo("isFilled", true)
                .findAll();

        // The two transactions set enabled2 to false and then to true on the same rows, so each
        // row ends with enabled2 true before the requests.
        RealmQueries.beginTransactionIfNeeded(realm);
        for (UserProfile2 obj : objSurveyListSend) {
            obj.setEnabled2(false);
        }
        realm.commitTransaction();

        HashSet<String> surveyVisitIds = new HashSet<>();
        for (UserProfile2 obj : objSurveyListSend) {
            surveyVisitIds.add(obj.getAvatar());
        }

        RealmQueries.beginTransactionIfNeeded(realm);
        for (UserProfile2 obj : objSurveyListSend) {
            obj.setEnabled2(true);
        }
        realm.commitTransaction();

        // The HashSet removes duplicate visit ids, so a visit is sent once no matter how many of
        // its surveys qualify.
        if (objSurveyListSend.size() > 0 && surveyVisitIds.size() > 0) {
            Iterator<String> iteratorIds = surveyVisitIds.iterator();

            while (iteratorIds.hasNext()) {
                String surveyVisit = iteratorIds.next();

                final boolean sended = apiClient.saveVisitMissPosition(realm, surveyVisit);
                if (sended) {
                    RealmResults<UserProfile2> objSurveyListSend2 = realm.where(UserProfile2.class)
                            .equalTo("isSent", false)
                            .equalTo("isSends", true)
                            .equalTo("isFilled", true)
                            .equalTo("visit_id", surveyVisit)
                            .findAll();

                    RealmQueries.beginTransactionIfNeeded(realm);
                    for (UserProfile2 obj : objSurveyListSend2) {
                        obj.setActive(true);
                        obj.setEnabled2(false);
                    }
                    realm.commitTransaction();
                }
            }
        }
    }

    /**
     * commit() writes synchronously, so the new id is stored before the loop first compares it
     * through getServiceId, which reads the same file and key.
     */
    private void saveServiceId(String serviceId) {
        SharedPreferences prefs = getSharedPreferences("EldaTiaServicePrefs", Context.MODE_PRIVATE);

        SharedPreferences.Editor editor = prefs.edit();
        editor.putString("serviceId", serviceId);
        editor.commit();
    }
}
