/*
 * Grades photo sharpness and whiteness and records the outcome in Realm. analyzeImageFile reads a
 * downscaled copy and passes it to assessPhotoQuality. That method splits the image into a 3x3
 * grid, scores each cell by counting mid-sized contours, and runs the native blur measure only on
 * the best-scoring cell. updatePhotoQuality turns the resulting StatusData into a numbered issue
 * text, stores it with the photo and signals CamActivity. processPlanogramPhoto instead measures
 * blur on the whole image. Throughout, blur values below AppFlags.timeoutSeconds count as blurry.
 */
package com.eldatia.lib.openCV;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.RectF;

import com.eldatia.lib.MainActivityIR;
import com.eldatia.lib.R;
import com.eldatia.lib.camera.CamActivity;
import com.eldatia.lib.camera.CamPlanogramaActivity;
import com.eldatia.lib.download.AppFlags;
import com.eldatia.lib.download.AppState;
import com.eldatia.lib.download.StatusData;
import com.eldatia.lib.util.AppLog;
import com.eldatia.lib.model2.Photo;
import com.eldatia.lib.model2.RealmQueries;
import com.eldatia.lib.nativeClasses.OpenCvNative;
import com.eldatia.lib.utils.ClipboardLog;
import com.eldatia.lib.utils.DeviceUtils;
import com.eldatia.lib.utils.ImageUtils;

import io.realm.Realm;

import java.io.File;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.opencv.core.Mat;
import org.opencv.core.MatOfPoint;
import org.opencv.core.Range;
import org.opencv.imgcodecs.Imgcodecs;
import org.opencv.imgproc.Imgproc;

public class BlurDetector {

    /**
     * Counts contours on both a normal and an inverted threshold and keeps the larger, so
     * dark-on-light and light-on-dark detail score alike. For example, 3 normal and 5 inverted
     * gives 5.
     */
    private static double getContourScore(Mat mat) {
        double normalContours = countContours(mat);
        double invertedContours = countInvertedContours(mat);

        return invertedContours > normalContours ? invertedContours : normalContours;
    }

    /**
     * Works on a 1000px copy, which is deleted afterwards. An unreadable copy is reported as
     * active with the label "image blank". A name without ".jpeg" gets no copy: the photo itself
     * is read, and kept.
     */
    public static StatusData analyzeImageFile(String mPath) {

        // String.replace swaps every ".jpeg" occurrence, so "/p/a.jpeg" becomes
        // "/p/a-1000px.jpeg". A path without ".jpeg" stays unchanged and equals mPath.
        String pathTh = mPath.replace(".jpeg", "-1000px.jpeg");

        ImageUtils.saveResized1000(mPath, false, 0);

        StatusData data = new StatusData();
        // imread returns an empty Mat rather than throwing when the file is missing or unreadable,
        // which is why width and height are checked next.
        Mat cntMat = Imgcodecs.imread(pathTh);

        if (cntMat.width() > 0 && cntMat.height() > 0) {
            // assessPhotoQuality returns null when any step inside it throws, so data can be null
            // after this line.
            data = assessPhotoQuality(cntMat);
        } else {
            data.setActive(true);
            data.setLabel("image blank");
            data.setCount(0);
        }

        // The Mat holds native pixel memory that is freed explicitly rather than left to the
        // garbage collector.
        cntMat.release();

        File contoursTmp = new File(pathTh);

        // The equality check is what keeps the original photo when no ".jpeg" was found to
        // replace.
        if (contoursTmp.exists() && !pathTh.equals(mPath)) {
            contoursTmp.delete();
        }

        return data;
    }

    /**
     * Decodes the full photo only to test that it is readable; the analysis itself reads the
     * 1000px copy made by analyzeImageFile.
     */
    public static void updatePhotoQuality(Context ctx, Realm realm, Photo entry) {

        StatusData data = null;

        BitmapFactory.Options o = new BitmapFactory.Options();
        o.inPreferredConfig = Bitmap.Config.ARGB_8888;

        Bitmap bm = BitmapFactory.decodeFile(entry.getPath(), o);

        int visibleIssues = 0;
        String issue = "";

        if (bm != null) {
            data = analyzeImageFile(entry.getPath());
            if (data != null) {
                // An angle flag of 1 is copied onto the result so it can be listed as the
                // incorrect-angle issue.
                data.setFlagged(entry.getAngleFlag() == 1);
            }

            ClipboardLog.appendToClipboard("blurDetection1000px");

            // Reset to 0 so that a null analysis result stores 0. Otherwise it is overwritten with
            // the blur count (1 blurry, 0 sharp) and passed as the last updateEntry argument.
            AppState.pageIndex = 0;

            if (data != null) {

                // Numbers the listed issues from 1. It advances only for blur and whiteness, so a
                // value above 1 means a real problem was found.
                int issueNumber = 1;

                AppState.pageIndex = data.getCount();

                if (data.isActive()) {
                    issue += issueNumber + ". " + ctx.getString(R.string.very_blurry) + "\n";
                    visibleIssues++;
                    issueNumber++;
                }

                // Whiteness score from the native detector. Scores above 40000 are reported; 40000
                // itself is not.
                if (data.getRatio() > 40000) {
                    issue += issueNumber + ". " + ctx.getString(R.string.more_whiteness) + "\n";
                    visibleIssues++;
                    issueNumber++;
                }

                // an incorrect angle is listed but does not mark the photo as bad
                if (data.isFlagged()) {
                    issue += issueNumber + ". " + ctx.getString(R.string.incorrect_angle);
                }

                // Example: blurry with a wrong angle gives the bad_photo_quality heading, then the
                // very_blurry line numbered 1 and the incorrect_angle line numbered 2. An angle
                // problem alone gives just the line numbered 1, with no heading.
                if (issueNumber > 1) {
                    issue = ctx.getString(R.string.bad_photo_quality) + "\n" + issue;
                }
            }

            // The second argument is 1 when blur or whiteness was found and 0 otherwise, so an
            // angle-only or null analysis stores 0.
            RealmQueries.updateEntry(realm, entry,
                    visibleIssues == 0 ? 0 : 1,
                    issue,
                    AppState.pageIndex);

            ClipboardLog.appendToClipboard("updatePhotoQualityRaw");

        } else {
            // An undecodable file is stored with 1, the image_error text and a count of 0.
            RealmQueries.updateEntry(realm, entry, 1,
                    ctx.getString(R.string.image_error),
                    0);
        }

        // Runs after either branch, so every call ends with status 1 whatever the outcome.
        RealmQueries.setStatus(realm, entry, 1);

        // The UI is signalled only while CamActivity is active and has a handler. The item is
        // reloaded from Realm so it shows the values just written.
        if (CamActivity.isActive && CamActivity.uiHandler != null) {

            CamActivity.currentItem = RealmQueries.photoToInfo(realm, entry);

            CamActivity.uiHandler.obtainMessage(169).sendToTarget();
        }

        DeviceUtils.sendRefreshMessage();
    }

    /**
     * After THRESH_BINARY_INV, pixels of 128 or below become foreground, so this counts dark
     * regions. The cell is cloned because the conversion works in place and the cell shares pixels
     * with the full image.
     */
    private static double countInvertedContours(Mat cntMat) {

        double count = 0;

        Mat grayMat = cntMat.clone();

        Imgproc.cvtColor(grayMat, grayMat, Imgproc.COLOR_BGR2GRAY);
        Imgproc.threshold(grayMat, grayMat, 128, 255, Imgproc.THRESH_BINARY_INV);

        List<MatOfPoint> contours = new ArrayList<MatOfPoint>();
        Imgproc.findContours(grayMat, contours, new Mat(), Imgproc.RETR_LIST, Imgproc.CHAIN_APPROX_NONE);

        for (int idx = 0; idx < contours.size(); idx++) {
            Mat contour = contours.get(idx);

            double contourarea = Imgproc.contourArea(contour, false);

            // Only areas strictly between 2000 and 20000 pixels count; an area of exactly 2000 or
            // 20000 is ignored, as are smaller and larger ones.
            if (contourarea > 2000 && contourarea < 20000) {
                count++;
            }
        }

        grayMat.release();

        return count;
    }

    /**
     * Same count as countInvertedContours but with THRESH_BINARY, so pixels above 128 form the
     * regions.
     */
    private static double countContours(Mat cntMat) {

        double count = 0;

        Mat grayMat = cntMat.clone();

        Imgproc.cvtColor(grayMat, grayMat, Imgproc.COLOR_BGR2GRAY);
        Imgproc.threshold(grayMat, grayMat, 128, 255, Imgproc.THRESH_BINARY);

        List<MatOfPoint> contours = new ArrayList<MatOfPoint>();
        Imgproc.findContours(grayMat, contours, new Mat(), Imgproc.RETR_LIST, Imgproc.CHAIN_APPROX_NONE);

        for (int idx = 0; idx < contours.size(); idx++) {
            Mat contour = contours.get(idx);

            double contourarea = Imgproc.contourArea(contour, false);

            if (contourarea > 2000 && contourarea < 20000) {
                count++;
            }
        }

        grayMat.release();

        return count;
    }

    /**
     * Expects a three-channel BGR image, as the gray conversion in the contour counters requires.
     * Any exception turns the whole result into null. An image with no rows or columns returns a
     * result with only the whiteness ratio set.
     */
    public static StatusData assessPhotoQuality(Mat intermediateMat) {

        StatusData result = null;

        try {

            result = new StatusData();

            // Whiteness is measured on the whole image before the size check and the grid.
            result.setRatio(OpenCvNative.detectWhiteness(intermediateMat));

            if (intermediateMat.cols() > 0 && intermediateMat.rows() > 0) {

                double blur = 0.0;

                double max = 0;

                int pos = -1;

                // split the image into a 3x3 grid
                Mat cut1 = new Mat(intermediateMat, new Range(0, intermediateMat.rows() / 3 - 1),
                        new Range(0, intermediateMat.cols() / 3 - 1));

                // Cells are views into intermediateMat, not copies. Band starts come from integer
                // thirds: for 1000 columns they start at 0, 333 and 666, since 1000 * 2 / 3 is
                // computed as 2000 / 3.
                Mat cut2 = new Mat(intermediateMat, new Range(0, intermediateMat.rows() / 3 - 1),
                        new Range(intermediateMat.cols() / 3, (int) (intermediateMat.cols() * 2 / 3) - 1));

                Mat cut3 = new Mat(intermediateMat, new Range(0, intermediateMat.rows() / 3 - 1),
                        new Range((int) (intermediateMat.cols() * 2 / 3), intermediateMat.cols() - 1));

                Mat cut4 = new Mat(intermediateMat, new Range(intermediateMat.rows() / 3, (int) (intermediateMat.rows() * 2 / 3) - 1),
                        new Range(0, intermediateMat.cols() / 3 - 1));

                Mat cut5 = new Mat(intermediateMat, new Range(intermediateMat.rows() / 3, (int) (intermediateMat.rows() * 2 / 3) - 1),
                        new Range(intermediateMat.cols() / 3, (int) (intermediateMat.cols() * 2 / 3) - 1));

                Mat cut6 = new Mat(intermediateMat, new Range(intermediateMat.rows() / 3, (int) (intermediateMat.rows() * 2 / 3) - 1),
                        new Range((int) (intermediateMat.cols() * 2 / 3), intermediateMat.cols() - 1));

                Mat cut7 = new Mat(intermediateMat, new Range((int) (intermediateMat.rows() * 2 / 3), intermediateMat.rows() - 1),
                        new Range(0, intermediateMat.cols() / 3 - 1));

                Mat cut8 = new Mat(intermediateMat, new Range((int) (intermediateMat.rows() * 2 / 3), intermediateMat.rows() - 1),
                        new Range(intermediateMat.cols() / 3, (int) (intermediateMat.cols() * 2 / 3) - 1));

                Mat cut9 = new Mat(intermediateMat, new Range((int) (intermediateMat.rows() * 2 / 3), intermediateMat.rows() - 1),
                        new Range((int) (intermediateMat.cols() * 2 / 3), intermediateMat.cols() - 1));

                // All nine cells are scored before one is chosen, so nine pairs of contour counts
                // run on every call.
                double count1 = getContourScore(cut1);
                double count2 = getContourScore(cut2);
                double count3 = getContourScore(cut3);
                double count4 = getContourScore(cut4);
                double count5 = getContourScore(cut5);
                double count6 = getContourScore(cut6);
                double count7 = getContourScore(cut7);
                double count8 = getContourScore(cut8);
                double count9 = getContourScore(cut9);

                double[] array = new double[]{
                        count1,
                        count2,
                        count3,
                        count4,
                        count5,
                        count6,
                        count7,
                        count8,
                        count9
                };

                // pick the cell with the most contours to measure the blur on
                for (int c = 0; c < array.length; c++) {

                    // Per-cell scores are logged only while AppFlags.networkCheckEnabled is false.
                    if (!AppFlags.networkCheckEnabled) {
                        AppLog.info("contours", String.valueOf(array[c]));
                    }

                    // The strict comparison keeps the first cell on ties and leaves pos at -1 when
                    // every score is 0. For example, scores 0, 4, 4 pick index 1.
                    if (max < array[c]) {
                        max = array[c];
                        pos = c;
                    }
                }

                boolean active = false;

                if (pos > -1) {

                    Mat nMat = new Mat();

                    // Clones the chosen cell so the native blur measure gets its own buffer, which
                    // is released right after the measure.
                    if (pos == 0) {
                        nMat = cut1.clone();
                    }

                    if (pos == 1) {
                        nMat = cut2.clone();
                    }

                    if (pos == 2) {
                        nMat = cut3.clone();
                    }

                    if (pos == 3) {
                        nMat = cut4.clone();
                    }

                    if (pos == 4) {
                        nMat = cut5.clone();
                    }

                    if (pos == 5) {
                        nMat = cut6.clone();
                    }

                    if (pos == 6) {
                        nMat = cut7.clone();
                    }

                    if (pos == 7) {
                        nMat = cut8.clone();
                    }

                    if (pos == 8) {
                        nMat = cut9.clone();
                    }

                    blur = OpenCvNative.detectBlur(nMat);

                    nMat.release();

                    // A blur value under AppFlags.timeoutSeconds marks the photo blurry, with
                    // active true and count 1; otherwise the count is 0.
                    if (blur < AppFlags.timeoutSeconds) {
                        active = true;
                        result.setCount(1);
                    } else {
                        result.setCount(0);
                    }

                } else {
                    // With no cell holding a mid-sized contour, nothing is measured and the photo
                    // is treated as blurry.
                    active = true;
                    result.setCount(1);
                }

                result.setActive(active);

                if (!AppFlags.networkCheckEnabled) {
                    AppLog.info("contours", "-------------------------------");
                    AppLog.info("contours", "max: " + max);
                    AppLog.info("contours", "pos: " + pos);
                }

                // The nine cell views are released here; intermediateMat itself stays with the
                // caller, who releases it.
                cut1.release();
                cut2.release();
                cut3.release();
                cut4.release();
                cut5.release();
                cut6.release();
                cut7.release();
                cut8.release();
                cut9.release();

                if (!AppFlags.networkCheckEnabled) {
                    AppLog.info("contours", "blur: " + blur);
                    AppLog.info("contours", "contours -------------------------------");
                }

            }
        } catch (Exception ex) {

            // Any exception discards partial results and returns null, which callers treat as no
            // analysis.
            result = null;
        }

        return result;
    }

    /**
     * Saves the raw photo record first. Then, when AppState.sortOrder is 1 and crop borders are
     * given, it rotates and crops the file and refreshes the camera UI. It runs no quality
     * analysis itself.
     */
    public static void checkImageQuality(
            Context context,
            Realm realm,
            String visitId,
            String valueOf,
            String dbType,
            String shopCode,
            String criteriaName,
            String pathFull,
            String pathThumb,
            int pageIndex,
            double ratio,
            int rotation,
            RectF borders,
            int cropPosition,
            boolean skipaddPhoto,
            String tag,
            int sceneOrientation,
            int width0,
            int height0,
            float zoom
    ) {

        AppLog.debug("CamActivity checkImageQuality");

        // The scene orientation is stored only for a shot with zoom exactly 0.0; any other zoom
        // records 0. Latitude and longitude are read from AppState at save time.
        RealmQueries.saveRawPhoto(realm,
                visitId,
                valueOf,
                dbType,
                shopCode,
                criteriaName,
                pathFull,
                0,
                "",
                2,
                pathThumb,
                pageIndex,
                ratio,
                rotation,
                AppState.latitude,
                AppState.longitude,
                0,
                tag,
                zoom == 0.0 ? sceneOrientation : 0,
                width0,
                height0,
                skipaddPhoto
        );

        if (AppState.sortOrder == 1) {
            if (borders != null) {
                AppLog.debug("CamActivity checkImageQuality crop");
                // The file is rotated in place first; cropAndRotate then crops it and may turn it
                // again by a quarter.
                ImageUtils.rotateAndSave(pathFull, true, sceneOrientation);

                ClipboardLog.appendToClipboard("onlyQuality");
                cropAndRotate(pathFull, borders, zoom, sceneOrientation);

                if (CamActivity.isActive) {

                    // Reloads the photo from Realm by path so CamActivity sees the record saved
                    // above.
                    CamActivity.currentItem = RealmQueries.loadPhotoInfo(realm, pathFull);

                    if (CamActivity.uiHandler != null) {
                        CamActivity.uiHandler.obtainMessage(169).sendToTarget();
                    }
                }

                DeviceUtils.sendRefreshMessage();
            }
        }
    }

    /**
     * Runs a planogram photo through record creation, rotation and compression, an optional crop,
     * a whole-image blur check, Realm flags and UI signals. With skipaddPhoto true, no record is
     * created and no blur check runs, so the stored code stays 0.
     */
    public static void processPlanogramPhoto(Context context,
                                             Realm realm,
                                             String visitId,
                                             int cameraId,
                                             String cameraName,
                                             String pathFull,
                                             boolean skipaddPhoto,
                                             double zoomRatio,
                                             int sceneId,
                                             int borders,
                                             float[] rect,
                                             int index,
                                             int brightness,
                                             int rotation) {

        String errorMessage = "";
        int errorCode = 0;

        if (!skipaddPhoto) {

            RealmQueries.savePhotoRecord(
                    realm,
                    visitId,
                    cameraId,
                    cameraName,
                    pathFull,
                    0,
                    "",
                    2,
                    zoomRatio,
                    sceneId,
                    index,
                    rotation
            );

            // Relies on uiHandler being set whenever isRunning is true, since it is not
            // null-checked here.
            if (CamPlanogramaActivity.isRunning) {
                CamPlanogramaActivity.uiHandler.obtainMessage(167).sendToTarget();
                CamPlanogramaActivity.uiHandler.obtainMessage(126).sendToTarget();
            }
        }

        // Runs on every call; its fourth argument is true only when a new record was just saved.
        ImageUtils.rotateAndCompress(context, pathFull, false, !skipaddPhoto, rotation);

        if (AppState.sortOrder == 1) {
            if (borders > 0) {
                // rect must hold at least four values when borders is positive; they are passed in
                // order to cropAndSave.
                ImageUtils.cropAndSave(pathFull, rect[0], rect[1], rect[2], rect[3], rotation);
                ImageUtils.createThumbnail(pathFull, false, rotation);
            }
        }

        if (!skipaddPhoto) {

            // Times the blur measure. secs is in whole seconds by integer division, so 1900 ms
            // gives 1.
            long startTime = new Date().getTime();
            Mat destFull = Imgcodecs.imread(pathFull);
            // Blur is measured on the full image here, not on a grid cell as in
            // assessPhotoQuality.
            double focus = OpenCvNative.detectBlur(destFull);
            System.out.println("Размытие: " + focus);

            long secs = (new Date().getTime() - startTime) / 1000;

            String criteria = DeviceUtils.formatDuration(secs);
            // Needs MainActivityIR.instance to be set, since its resources supply the labels.
            String summary = criteria + " " + MainActivityIR.instance.getString(R.string.blur) + ": " + focus + "\n";

            boolean flagged = false;

            if (focus < AppFlags.timeoutSeconds) {
                flagged = true;
                summary += MainActivityIR.instance.getString(R.string.very_blurry) + "\n";
            } else {
                summary += "\n";
            }

            // the message is stored only for a blurry photo
            if (flagged) {
                errorMessage = summary;
            }
            errorCode = flagged ? 1 : 0;
        }

        // A new photo gets its path record updated with the code and message. A skipped one only
        // gets setPathFlagR, with code 0.
        if (!skipaddPhoto) {
            RealmQueries.updateShareshelfPath(realm, pathFull, errorCode, errorMessage);
        } else {
            RealmQueries.setPathFlagR(realm, pathFull, errorCode);
        }

        // Every call ends with setPathFlagI set to 1, whether or not a record was added.
        RealmQueries.setPathFlagI(realm, pathFull, 1);


        if (CamPlanogramaActivity.isRunning) {

            // The scene is reloaded by path so the planogram screen shows the values just stored.
            CamPlanogramaActivity.pendingScene = RealmQueries.loadLegacyPhotoInfo(realm, pathFull);

            CamPlanogramaActivity.uiHandler.obtainMessage(169).sendToTarget();
        }

        DeviceUtils.sendRefreshMessage();
    }

    /**
     * Crops the file in place, then turns it a further quarter when any border is non-zero.
     * Rotation 180 gives +90, rotation 0 gives -90, and any other rotation gets no extra turn. The
     * thumbnail is always rebuilt from the final file.
     */
    public static void cropAndRotate(String pathFull, RectF borders, float zoom, int rotation) {
        ImageUtils.cropImage(pathFull, borders, zoom, rotation);
        if (borders.top != 0 || borders.bottom != 0 || borders.left != 0 || borders.right != 0) {
            if (rotation == 180) {
                ImageUtils.rotateAndSave(pathFull, true, 90);
            } else if (rotation == 0) {
                ImageUtils.rotateAndSave(pathFull, true, -90);
            }
        }
        ImageUtils.createThumbnail(pathFull, false, rotation);
    }
}
