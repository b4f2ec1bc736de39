/*
 * Keeps one photo row for Realm. Every field here is stored, and the annotated fields use the
 * column name given. Beyond the constructor there are only getters, setters and three checks
 * against 1. Several accessor names share one field, so a value written under one name is what
 * every other name bound to that field returns, and when a field has two writers the last call
 * wins. On a managed object Realm's generated proxy serves these accessors, and a setter then
 * needs an open write transaction on that object's Realm. Unset fields keep Java defaults: 0, 0.0,
 * false or null.
 */
package com.eldatia.lib.model2;

import io.realm.RealmObject;
import io.realm.annotations.RealmClass;
import io.realm.annotations.RealmField;
import io.realm.internal.RealmObjectProxy;

/**
 * Realm model of a shelf photo (table PhotoRaw), written from its callers: the photo's file,
 * visit and scene, its upload, quality and recognition state, and its capture settings. Columns
 * that the queries and the migration name carry their column name; a column read under several
 * names (getPath and getFilePath, getTreated and getTreatedFlag, the assortment requests' count
 * as getAssortmentCount, getRequestCount and getCounter, ...) has one field.
 */
@RealmClass(name = "PhotoRaw")
public class Photo extends RealmObject {
    /**
     * Column id_. getId and getPhotoId both return this value, and setPhotoId is the only setter
     * that writes it, so a row built without setPhotoId keeps a null id.
     */
    @RealmField("id_")
    private String id;
    /**
     * setFilePath is its only writer, and getPath, getFilePath and getImagePath all return it.
     * localPath, originalPath and thumbPath are separate fields, so setting one of them leaves
     * this value unchanged.
     */
    private String path;
    /**
     * Column visit_id. getVisitId and getScheduleId both return it, and setVisitId writes it, so a
     * visit set through setVisitId is what getScheduleId reports.
     */
    @RealmField("visit_id")
    private String visitId;
    @RealmField("scene_id")
    private String sceneId;
    /**
     * Column scene_no. getSceneNo and getSceneNumber both read it, and setSceneNo is its writer.
     * sceneType and sceneName are separate fields with their own setters.
     */
    @RealmField("scene_no")
    private int sceneNo;
    @RealmField("scene_type")
    private int sceneType;
    @RealmField("photo_number")
    private int photoNumber;
    @RealmField("inner_number")
    private int innerNumber;
    /**
     * Column is_deleted. setDeleted and setIsDeleted both write it, so either call marks the row
     * the same way and the later call decides the stored value.
     */
    @RealmField("is_deleted")
    private int deleted;
    /**
     * Column is_treated. getTreated, getTreatedFlag and getIsProcessed all return it, and
     * setIsTreated is the setter that changes it.
     */
    @RealmField("is_treated")
    private int treated;
    /**
     * Column is_compressed. setIsCompressed and setStatus both write it, and getCompressed and
     * getCompressState both return it. The status field has no link to setStatus, so getStatus
     * does not see what setStatus stores.
     */
    @RealmField("is_compressed")
    private int compressed;
    @RealmField("is_not_send")
    private int notSend;
    /**
     * Column is_quality_error. setIsQualityError and setBlurry both write it. getQualityError and
     * getPhotoKind return the raw int, while isQualityError is true only when it is exactly 1.
     */
    @RealmField("is_quality_error")
    private int qualityError;
    /**
     * Column is_quality_error_approved. setIsQualityErrorApproved is its writer.
     * getQualityErrorApproved and getIncludeInReport return the raw int, and
     * isQualityErrorApproved tests it against 1.
     */
    @RealmField("is_quality_error_approved")
    private int qualityErrorApproved;
    /**
     * Column is_plano_result. setIsPlanoResult and setSentFlag both write it, and getPlanoResult
     * and getAssortmentState both return it, so setSentFlag(1) makes getAssortmentState() return
     * 1.
     */
    @RealmField("is_plano_result")
    private int planoResult;
    /**
     * Column is_assortment_result. setAssortmentResult and setIsAssortmentResult both write it,
     * and getAssortmentResult and getIsResultReady both return it.
     */
    @RealmField("is_assortment_result")
    private int assortmentResult;
    @RealmField("is_plano_error")
    private int planoError;
    @RealmField("is_assortment_error")
    private int assortmentError;
    @RealmField("is_error")
    private int error;
    /**
     * Column assortmentCnt. setCounter is its only writer, and getAssortmentCount, getRequestCount
     * and getCounter all return it. For example, setCounter(3) makes each of the three return 3.
     */
    @RealmField("assortmentCnt")
    private int assortmentCount;
    private int cropped;
    private String externalSessionId;
    /**
     * Kept under its own field name and reached only as the attempt count: setAttemptCount writes
     * it and getAttemptCount returns it.
     */
    private int resendCounter;
    private int lastResendDay;
    @RealmField("external_id_visit")
    private String externalVisitId;
    @RealmField("image_url")
    private String imageUrl;
    /**
     * Column tilt_angle, read through getTiltAngleError. This class has no setter for it.
     */
    @RealmField("tilt_angle")
    private int tiltAngle;
    @RealmField("geolocation_error")
    private int geolocationError;
    @RealmField("creation_date")
    private long createdAt;
    /**
     * Column postPhotoCnt, returned by getRetryCount. The retry count is therefore this stored
     * number and not a separate field.
     */
    @RealmField("postPhotoCnt")
    private int postPhotoCount;
    /**
     * Column assortmentFirstRequestTime. setFirstTimestamp writes it and getFirstTimestamp returns
     * it; it is a long, like lastRequestTime.
     */
    @RealmField("assortmentFirstRequestTime")
    private long firstRequestTime;
    /**
     * Column assortmentLastRequestTime. setLastTimestamp writes it, but the getter that returns it
     * is getRequestTime, not a getLastTimestamp.
     */
    @RealmField("assortmentLastRequestTime")
    private long lastRequestTime;
    /**
     * Column postPhotoServerResponse. The setter that writes it is setStatusText.
     */
    @RealmField("postPhotoServerResponse")
    private String postPhotoResponse;
    /**
     * Column getAssortmentServerResponse. getAssortmentMessage returns it, and this class has no
     * setter for it.
     */
    @RealmField("getAssortmentServerResponse")
    private String assortmentResponse;
    private String taskId;
    private String tasks;
    /**
     * Column isHiRes. setIsFlagged is the setter that changes it.
     */
    @RealmField("isHiRes")
    private boolean hiRes;
    /**
     * Quarter-turn state apart from rotation: setOrientation writes this field and
     * getRotationDegrees returns it, while setRotation and getRotation use the rotation field.
     */
    private int orientationRotate;
    private String alternateTaskId;
    private int angle;
    private int angleFlag;
    private int assortmentState;
    /**
     * A double. getBlur returns it, and the int passed to setQualityScore is widened into it. The
     * qualityScore field is separate and is not changed by setQualityScore.
     */
    private double blur;
    private String comment;
    private String deviceId;
    private String deviceName;
    private int errorCode;
    private int exposure;
    private String externalId;
    private long fileSize;
    private int flag;
    private String hash;
    private int height;
    private int processed;
    private double latitude;
    private String localPath;
    private String location;
    private int lockedFlag;
    private double longitude;
    private String name;
    private String notes;
    private String originalPath;
    private int photoCount;
    private int photoIndex;
    private String photoKey;
    private String photoName;
    private int photoType;
    private String planoMessage;
    private int quality;
    private int qualityState;
    private int recognitionState;
    private int rotation;
    private int sampleNo;
    private String sceneName;
    private String sceneUuid;
    private String scheduleId;
    private int sentState;
    private String serverId;
    private String sessionId;
    private int size;
    private int skipFlag;
    private int status;
    private int statusCode;
    private int stepIndex;
    private int stitchStatus;
    private String storeCode;
    private int storeId;
    private String thumbPath;
    private long timestamp;
    private String title;
    private int type;
    private int unlockedFlag;
    private int updating;
    private int uploadState;
    private int uploadStatus;
    private long uploadedAt;
    private String userId;
    private int width;
    private int zoom;
    /**
     * No setter writes it here. isQualityOnly is true only when it holds exactly 1, so a default 0
     * reads as false.
     */
    private int qualityOnly;
    private int accuracy;
    private int assortmentFlag;
    private int attemptLimit;
    private String blurInfo;
    private int blurry;
    private int brightness;
    private String captionText;
    private int captureDay;
    private int captureIndex;
    private int checked;
    private int contrast;
    private int cropBottom;
    private int cropLeft;
    private int cropRight;
    private int cropScale;
    private int cropTop;
    private int distance;
    private int done;
    private String errorDetail;
    private int errorId;
    private String errorText;
    private int fileDeleted;
    private String finderObjects;
    private int finderStatus;
    private int finderSynced;
    private int finderUploaded;
    private int flagA;
    private int flagF;
    private int flash;
    private int focus;
    private int gamma;
    private int group;
    private int heading;
    private int hue;
    private int inRange;
    private int iso;
    private int lastError;
    private int level;
    private int maxAttempts;
    private String message;
    private String mimeType;
    private int mode;
    private int needsReview;
    private int orderNo;
    private int phase;
    private int pixelWidth;
    private int qualityScore;
    private int retryAfter;
    /**
     * setReviewStatus writes it and getRecognitionError returns it, so both names refer to the
     * same stored value.
     */
    private int reviewStatus;
    /**
     * setReviewText and setBlurInfo both write it, and getErrorMessage returns it. Between the two
     * setters the later call wins, and the blurInfo field stays untouched.
     */
    private String reviewText;
    private int saturation;
    private int sendState;
    private int sentFlag;
    private int sharpness;
    private int speed;
    private int state;
    private int stitchFailed;
    private int tracked;
    private String uploadUrl;
    private int whiteBalance;

    /**
     * Realm builds managed rows as generated proxy subclasses, and for those the constructor
     * injects the current object context so the proxy is bound to its Realm. A plain new Photo()
     * skips the call and stays an unmanaged object.
     */
    public Photo() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    public String getAlternateTaskId() {
        return alternateTaskId;
    }

    public int getAngle() {
        return angle;
    }

    public int getAngleFlag() {
        return angleFlag;
    }

    public int getAssortmentCount() {
        return assortmentCount;
    }

    public int getAssortmentError() {
        return assortmentError;
    }

    public String getAssortmentMessage() {
        return assortmentResponse;
    }

    public int getAssortmentResult() {
        return assortmentResult;
    }

    /**
     * Reads planoResult, the is_plano_result column, not the assortmentState field.
     */
    public int getAssortmentState() {
        return planoResult;
    }

    /**
     * Returns resendCounter, the value setAttemptCount last stored.
     */
    public int getAttemptCount() {
        return resendCounter;
    }

    public double getBlur() {
        return blur;
    }

    public String getComment() {
        return comment;
    }

    /**
     * Same value as getCompressed, including whatever setStatus wrote into is_compressed.
     */
    public int getCompressState() {
        return compressed;
    }

    public int getCompressed() {
        return compressed;
    }

    /**
     * Shares assortmentCount with getAssortmentCount and getRequestCount.
     */
    public int getCounter() {
        return assortmentCount;
    }

    public long getCreatedAt() {
        return createdAt;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public String getDeviceName() {
        return deviceName;
    }

    public int getError() {
        return error;
    }

    public int getErrorCode() {
        return errorCode;
    }

    /** The result's error text, as updateStatusWithText stores it. */
    public String getErrorMessage() {
        return reviewText;
    }

    public int getExposure() {
        return exposure;
    }

    public String getExternalId() {
        return externalId;
    }

    public String getExternalSessionId() {
        return externalSessionId;
    }

    public String getExternalVisitId() {
        return externalVisitId;
    }

    public void setExternalVisitId(String externalVisitId) {
        this.externalVisitId = externalVisitId;
    }

    /**
     * Same path value as getPath and getImagePath.
     */
    public String getFilePath() {
        return path;
    }

    public long getFileSize() {
        return fileSize;
    }

    public long getFirstTimestamp() {
        return firstRequestTime;
    }

    public int getFlag() {
        return flag;
    }

    public int getGeolocationError() {
        return geolocationError;
    }

    public String getHash() {
        return hash;
    }

    public int getHeight() {
        return height;
    }

    public String getId() {
        return id;
    }

    /**
     * Returns path, the value setFilePath writes.
     */
    public String getImagePath() {
        return path;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    /** A quality error the user approved (is_quality_error_approved). */
    public int getIncludeInReport() {
        return qualityErrorApproved;
    }

    public int getInnerNumber() {
        return innerNumber;
    }

    /** The photo is sent (is_treated). */
    public int getIsProcessed() {
        return treated;
    }

    /** Its assortment result has come (is_assortment_result). */
    public int getIsResultReady() {
        return assortmentResult;
    }

    public double getLatitude() {
        return latitude;
    }

    public String getLocation() {
        return location;
    }

    public int getLockedFlag() {
        return lockedFlag;
    }

    public double getLongitude() {
        return longitude;
    }

    public String getName() {
        return name;
    }

    public int getNotSend() {
        return notSend;
    }

    public String getNotes() {
        return notes;
    }

    public String getOriginalPath() {
        return originalPath;
    }

    public String getPath() {
        return path;
    }

    public int getPhotoCount() {
        return photoCount;
    }

    /**
     * Returns id, the same value as getId.
     */
    public String getPhotoId() {
        return id;
    }

    public int getPhotoIndex() {
        return photoIndex;
    }

    public String getPhotoKey() {
        return photoKey;
    }

    /** 1 for a photo with a quality error (is_quality_error). */
    public int getPhotoKind() {
        // Same raw is_quality_error value as getQualityError. A value such as 2 comes back as 2
        // here even though isQualityError is false.
        return qualityError;
    }

    public String getPhotoName() {
        return photoName;
    }

    public int getPhotoNumber() {
        return photoNumber;
    }

    /**
     * Returns id, the same value as getId and getPhotoId.
     */
    public String getPhotoPath() {
        return id;
    }

    public int getPhotoType() {
        return photoType;
    }

    public int getPlanoError() {
        return planoError;
    }

    public String getPlanoMessage() {
        return planoMessage;
    }

    public int getPlanoResult() {
        return planoResult;
    }

    public int getQuality() {
        return quality;
    }

    public int getQualityError() {
        return qualityError;
    }

    public int getQualityErrorApproved() {
        return qualityErrorApproved;
    }

    public int getQualityState() {
        return qualityState;
    }

    /** The result failed, as updateStatusWithText marks it. */
    public int getRecognitionError() {
        return reviewStatus;
    }

    public int getRecognitionState() {
        return recognitionState;
    }

    /**
     * Same assortmentCount as getAssortmentCount and getCounter.
     */
    public int getRequestCount() {
        return assortmentCount;
    }

    /**
     * Returns lastRequestTime, which setLastTimestamp writes.
     */
    public long getRequestTime() {
        return lastRequestTime;
    }

    public int getRetryCount() {
        return postPhotoCount;
    }

    public int getRotation() {
        return rotation;
    }

    /**
     * Returns orientationRotate, which setOrientation writes, not the rotation field.
     */
    public int getRotationDegrees() {
        return orientationRotate;
    }

    public int getSampleNo() {
        return sampleNo;
    }

    public String getSceneId() {
        return sceneId;
    }

    public String getSceneName() {
        return sceneName;
    }

    public int getSceneNo() {
        return sceneNo;
    }

    /**
     * Same sceneNo value as getSceneNo.
     */
    public int getSceneNumber() {
        return sceneNo;
    }

    public int getSceneType() {
        return sceneType;
    }

    public String getSceneUuid() {
        return sceneUuid;
    }

    /** The photo's visit (Visit.id_). */
    public String getScheduleId() {
        return visitId;
    }

    public int getSentState() {
        return sentState;
    }

    public String getServerId() {
        return serverId;
    }

    public String getSessionId() {
        return sessionId;
    }

    public int getSize() {
        return size;
    }

    public int getSkipFlag() {
        return skipFlag;
    }

    public int getStatus() {
        return status;
    }

    public int getStatusCode() {
        return statusCode;
    }

    public int getStepIndex() {
        return stepIndex;
    }

    public int getStitchStatus() {
        return stitchStatus;
    }

    public String getStoreCode() {
        return storeCode;
    }

    public int getStoreId() {
        return storeId;
    }

    public String getTaskId() {
        return taskId;
    }

    public String getTasks() {
        return tasks;
    }

    public String getThumbPath() {
        return thumbPath;
    }

    public int getTiltAngleError() {
        return tiltAngle;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public String getTitle() {
        return title;
    }

    public int getTreated() {
        return treated;
    }

    /**
     * Same is_treated value as getTreated and getIsProcessed.
     */
    public int getTreatedFlag() {
        return treated;
    }

    public int getType() {
        return type;
    }

    public int getUnlockedFlag() {
        return unlockedFlag;
    }

    public int getUpdating() {
        return updating;
    }

    public int getUploadState() {
        return uploadState;
    }

    public int getUploadStatus() {
        return uploadStatus;
    }

    public long getUploadedAt() {
        return uploadedAt;
    }

    public String getUserId() {
        return userId;
    }

    public String getVisitId() {
        return visitId;
    }

    public int getWidth() {
        return width;
    }

    public int getZoom() {
        return zoom;
    }

    /**
     * Compares with 1 exactly. For example, 1 gives true, while 0 or 2 give false even though
     * getQualityError returns 2 for the latter.
     */
    public boolean isQualityError() {
        return qualityError == 1;
    }

    /**
     * Same exact-1 test as isQualityError, on the approved column.
     */
    public boolean isQualityErrorApproved() {
        return qualityErrorApproved == 1;
    }

    public boolean isQualityOnly() {
        return qualityOnly == 1;
    }

    public void setAccuracy(int accuracy) {
        this.accuracy = accuracy;
    }

    public void setAssortmentFlag(int assortmentFlag) {
        this.assortmentFlag = assortmentFlag;
    }

    /**
     * Same field as setIsAssortmentResult, so the later of the two calls sets
     * is_assortment_result.
     */
    public void setAssortmentResult(int assortmentResult) {
        this.assortmentResult = assortmentResult;
    }

    /**
     * Writes resendCounter, which getAttemptCount returns.
     */
    public void setAttemptCount(int resendCounter) {
        this.resendCounter = resendCounter;
    }

    public void setAttemptLimit(int attemptLimit) {
        this.attemptLimit = attemptLimit;
    }

    /**
     * Stores the text in reviewText, so getErrorMessage returns it. A later setReviewText call
     * replaces it.
     */
    public void setBlurInfo(String blurInfo) {
        this.reviewText = blurInfo;
    }

    /** The quality check's verdict, its text and its blur count land where the camera and upload read them. */
    public void setBlurry(int blurry) {
        this.qualityError = blurry;
    }

    public void setBrightness(int brightness) {
        this.brightness = brightness;
    }

    public void setCaptionText(String captionText) {
        this.captionText = captionText;
    }

    public void setCaptureDay(int captureDay) {
        this.captureDay = captureDay;
    }

    public void setCaptureIndex(int captureIndex) {
        this.captureIndex = captureIndex;
    }

    public void setChecked(int checked) {
        this.checked = checked;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public void setContrast(int contrast) {
        this.contrast = contrast;
    }

    /**
     * Writes the assortmentCnt column, which the three count getters all return.
     */
    public void setCounter(int counter) {
        this.assortmentCount = counter;
    }

    public void setCropBottom(int cropBottom) {
        this.cropBottom = cropBottom;
    }

    public void setCropLeft(int cropLeft) {
        this.cropLeft = cropLeft;
    }

    public void setCropRight(int cropRight) {
        this.cropRight = cropRight;
    }

    public void setCropScale(int cropScale) {
        this.cropScale = cropScale;
    }

    public void setCropTop(int cropTop) {
        this.cropTop = cropTop;
    }

    public void setCropped(int cropped) {
        this.cropped = cropped;
    }

    /**
     * Writes is_deleted, the same column as setIsDeleted.
     */
    public void setDeleted(int deleted) {
        this.deleted = deleted;
    }

    public void setDistance(int distance) {
        this.distance = distance;
    }

    public void setDone(int done) {
        this.done = done;
    }

    public void setErrorCode(int errorCode) {
        this.errorCode = errorCode;
    }

    public void setErrorDetail(String errorDetail) {
        this.errorDetail = errorDetail;
    }

    public void setErrorId(int errorId) {
        this.errorId = errorId;
    }

    public void setErrorText(String errorText) {
        this.errorText = errorText;
    }

    public void setExposure(int exposure) {
        this.exposure = exposure;
    }

    public void setFileDeleted(int fileDeleted) {
        this.fileDeleted = fileDeleted;
    }

    /**
     * Writes path, the one field behind getPath, getFilePath and getImagePath.
     */
    public void setFilePath(String path) {
        this.path = path;
    }

    public void setFinderObjects(String finderObjects) {
        this.finderObjects = finderObjects;
    }

    public void setFinderStatus(int finderStatus) {
        this.finderStatus = finderStatus;
    }

    public void setFinderSynced(int finderSynced) {
        this.finderSynced = finderSynced;
    }

    public void setFinderUploaded(int finderUploaded) {
        this.finderUploaded = finderUploaded;
    }

    /**
     * Writes firstRequestTime, which getFirstTimestamp returns.
     */
    public void setFirstTimestamp(long firstRequestTime) {
        this.firstRequestTime = firstRequestTime;
    }

    public void setFlag(int flag) {
        this.flag = flag;
    }

    public void setFlagA(int flagA) {
        this.flagA = flagA;
    }

    public void setFlagF(int flagF) {
        this.flagF = flagF;
    }

    public void setFlash(int flash) {
        this.flash = flash;
    }

    public void setFocus(int focus) {
        this.focus = focus;
    }

    public void setGamma(int gamma) {
        this.gamma = gamma;
    }

    public void setGroup(int group) {
        this.group = group;
    }

    public void setHeading(int heading) {
        this.heading = heading;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public void setHue(int hue) {
        this.hue = hue;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void setInRange(int inRange) {
        this.inRange = inRange;
    }

    /**
     * Same is_assortment_result field as setAssortmentResult.
     */
    public void setIsAssortmentResult(int assortmentResult) {
        this.assortmentResult = assortmentResult;
    }

    /**
     * Writes is_compressed, the same column that setStatus writes.
     */
    public void setIsCompressed(int compressed) {
        this.compressed = compressed;
    }

    /**
     * Same is_deleted column as setDeleted.
     */
    public void setIsDeleted(int deleted) {
        this.deleted = deleted;
    }

    /**
     * Sets the boolean isHiRes column.
     */
    public void setIsFlagged(boolean hiRes) {
        this.hiRes = hiRes;
    }

    public void setIsNotSend(int notSend) {
        this.notSend = notSend;
    }

    public void setIsPlanoResult(int planoResult) {
        this.planoResult = planoResult;
    }

    /**
     * Same is_quality_error column that setBlurry writes, so isQualityError becomes true only for
     * 1.
     */
    public void setIsQualityError(int qualityError) {
        this.qualityError = qualityError;
    }

    public void setIsQualityErrorApproved(int qualityErrorApproved) {
        this.qualityErrorApproved = qualityErrorApproved;
    }

    /**
     * Writes is_treated, which getTreated, getTreatedFlag and getIsProcessed return.
     */
    public void setIsTreated(int treated) {
        this.treated = treated;
    }

    public void setIso(int iso) {
        this.iso = iso;
    }

    public void setLastError(int lastError) {
        this.lastError = lastError;
    }

    /**
     * Writes lastRequestTime, which getRequestTime returns.
     */
    public void setLastTimestamp(long lastRequestTime) {
        this.lastRequestTime = lastRequestTime;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public void setLocalPath(String localPath) {
        this.localPath = localPath;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public void setMaxAttempts(int maxAttempts) {
        this.maxAttempts = maxAttempts;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setMimeType(String mimeType) {
        this.mimeType = mimeType;
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    public void setNeedsReview(int needsReview) {
        this.needsReview = needsReview;
    }

    public void setOrderNo(int orderNo) {
        this.orderNo = orderNo;
    }

    /**
     * Stores into orientationRotate, which getRotationDegrees returns, not into rotation.
     */
    public void setOrientation(int orientationRotate) {
        this.orientationRotate = orientationRotate;
    }

    public void setPhase(int phase) {
        this.phase = phase;
    }

    /**
     * The one setter for id, which getId and getPhotoId return.
     */
    public void setPhotoId(String id) {
        this.id = id;
    }

    public void setPhotoNumber(int photoNumber) {
        this.photoNumber = photoNumber;
    }

    public void setPixelWidth(int pixelWidth) {
        this.pixelWidth = pixelWidth;
    }

    public void setQuality(int quality) {
        this.quality = quality;
    }

    /**
     * Widens the int into blur. For example, setQualityScore(42) makes getBlur() return 42.0.
     */
    public void setQualityScore(int qualityScore) {
        this.blur = qualityScore;
    }

    public void setRetryAfter(int retryAfter) {
        this.retryAfter = retryAfter;
    }

    public void setReviewStatus(int reviewStatus) {
        this.reviewStatus = reviewStatus;
    }

    public void setReviewText(String reviewText) {
        this.reviewText = reviewText;
    }

    public void setRotation(int rotation) {
        this.rotation = rotation;
    }

    public void setSaturation(int saturation) {
        this.saturation = saturation;
    }

    public void setSceneId(String sceneId) {
        this.sceneId = sceneId;
    }

    public void setSceneNo(int sceneNo) {
        this.sceneNo = sceneNo;
    }

    public void setSceneType(int sceneType) {
        this.sceneType = sceneType;
    }

    public void setSendState(int sendState) {
        this.sendState = sendState;
    }

    /**
     * Writes is_plano_result, the same column as setIsPlanoResult, so getPlanoResult and
     * getAssortmentState both return the new value.
     */
    public void setSentFlag(int sentFlag) {
        this.planoResult = sentFlag;
    }

    public void setSharpness(int sharpness) {
        this.sharpness = sharpness;
    }

    public void setSpeed(int speed) {
        this.speed = speed;
    }

    public void setState(int state) {
        this.state = state;
    }

    /** The quality job's done mark (is_compressed), which the upload queries wait for. */
    public void setStatus(int status) {
        this.compressed = status;
    }

    /**
     * Stores the text in the postPhotoServerResponse column.
     */
    public void setStatusText(String postPhotoResponse) {
        this.postPhotoResponse = postPhotoResponse;
    }

    public void setStitchFailed(int stitchFailed) {
        this.stitchFailed = stitchFailed;
    }

    public void setStitchStatus(int stitchStatus) {
        this.stitchStatus = stitchStatus;
    }

    public void setThumbPath(String thumbPath) {
        this.thumbPath = thumbPath;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public void setTracked(int tracked) {
        this.tracked = tracked;
    }

    public void setUploadState(int uploadState) {
        this.uploadState = uploadState;
    }

    public void setUploadUrl(String uploadUrl) {
        this.uploadUrl = uploadUrl;
    }

    public void setVisitId(String visitId) {
        this.visitId = visitId;
    }

    public void setWhiteBalance(int whiteBalance) {
        this.whiteBalance = whiteBalance;
    }

    public void setZoom(int zoom) {
        this.zoom = zoom;
    }

    public void setIsProcessed(int processed) {
        this.processed = processed;
    }

    public void setSceneName(String sceneName) {
        this.sceneName = sceneName;
    }

    public void setStoreCode(String storeCode) {
        this.storeCode = storeCode;
    }

    public void setPhotoType(int photoType) {
        this.photoType = photoType;
    }
}
