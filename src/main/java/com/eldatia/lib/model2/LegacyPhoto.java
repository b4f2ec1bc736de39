/*
 * Keeps one Realm row per planogram photo, with most columns exposed through plain getters and a
 * smaller set of setters. Several setters write columns whose names do not match the setter's
 * name. Two getters read the path column and two read the approved quality error column. The
 * is_deleted column is only written through setDeletedFlag and read back as the boolean
 * isArchived.
 */
package com.eldatia.lib.model2;

import io.realm.RealmObject;
import io.realm.annotations.RealmClass;
import io.realm.annotations.RealmField;
import io.realm.internal.RealmObjectProxy;

/**
 * Realm model of a planogram photo (table PhotoRawPlano), written from its callers: the photo's
 * file, visit, scene, store and shelf, its upload and recognition flags. The file path is read as
 * both getPath and getFilePath, the approved quality error as getApprovedFlag too; a deleted
 * photo is archived.
 */
@RealmClass(name = "PhotoRawPlano")
public class LegacyPhoto extends RealmObject {
    @RealmField("id_")
    private String id;
    @RealmField("visit_id")
    private String visitId;
    @RealmField("scene_id")
    private String sceneId;
    private String path;
    private String name;
    @RealmField("product_id")
    private String productId;
    private String hash;
    private String messageText;
    private String reasonText;
    /**
     * Free-text flags column, written by setFlags(String); the integer overload of setFlags writes
     * subItemFlags instead.
     */
    private String flags;
    @RealmField("store_id")
    private int storeId;
    @RealmField("shelving_number")
    private int shelfNumber;
    @RealmField("photo_number")
    private int photoNumber;
    /**
     * Stored as an int. isArchived counts only the value 1 as deleted.
     */
    @RealmField("is_deleted")
    private int deleted;
    @RealmField("is_treated")
    private int treated;
    @RealmField("is_compressed")
    private int compressed;
    @RealmField("is_not_send")
    private int notSend;
    @RealmField("is_quality_error")
    private int qualityError;
    @RealmField("is_quality_error_approved")
    private int qualityErrorApproved;
    @RealmField("is_error")
    private int error;
    private int errorType;
    private int rotation;
    private int assortmentCount;
    private int sceneCount;
    private int type;
    private int extraFlag;
    private int pendingFlag;
    private int downloadPending;
    private int uploadPending;
    @RealmField("flag_i")
    private int flagI;
    @RealmField("flag_r")
    private int flagR;
    private int subItemFlags;
    private int received;
    private int state;
    private long createdAt;
    private double lat;
    private double lon;

    /**
     * A managed Realm proxy gets its object context injected here; an unmanaged instance built
     * with new keeps its values in its own fields.
     */
    public LegacyPhoto() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    public String getId() {
        return id;
    }

    public String getVisitId() {
        return visitId;
    }

    public String getPath() {
        return path;
    }

    /**
     * Same column as getPath, so both return identical values.
     */
    public String getFilePath() {
        return path;
    }

    public String getName() {
        return name;
    }

    public String getProductId() {
        return productId;
    }

    public String getHash() {
        return hash;
    }

    public String getMessageText() {
        return messageText;
    }

    public String getReasonText() {
        return reasonText;
    }

    public int getStoreId() {
        return storeId;
    }

    public int getShelfNumber() {
        return shelfNumber;
    }

    public int getPhotoNumber() {
        return photoNumber;
    }

    public int getTreated() {
        return treated;
    }

    public int getCompressed() {
        return compressed;
    }

    public int getNotSend() {
        return notSend;
    }

    public int getQualityError() {
        return qualityError;
    }

    public int getQualityErrorApproved() {
        return qualityErrorApproved;
    }

    /**
     * Reads is_quality_error_approved, the same value getQualityErrorApproved returns.
     */
    public int getApprovedFlag() {
        return qualityErrorApproved;
    }

    public int getError() {
        return error;
    }

    public int getErrorType() {
        return errorType;
    }

    public int getRotation() {
        return rotation;
    }

    public int getAssortmentCount() {
        return assortmentCount;
    }

    public int getSceneCount() {
        return sceneCount;
    }

    public int getType() {
        return type;
    }

    public int getExtraFlag() {
        return extraFlag;
    }

    public int getPendingFlag() {
        return pendingFlag;
    }

    public int getDownloadPending() {
        return downloadPending;
    }

    public int getUploadPending() {
        return uploadPending;
    }

    public long getCreatedAt() {
        return createdAt;
    }

    /**
     * Only an exact 1 counts, so after setDeletedFlag(1) this is true, while after
     * setDeletedFlag(0) or setDeletedFlag(2) it is false.
     */
    public boolean isArchived() {
        return deleted == 1;
    }

    public void setDeletedFlag(int deleted) {
        this.deleted = deleted;
    }

    public void setFlagI(int flagI) {
        this.flagI = flagI;
    }

    public void setFlagR(int flagR) {
        this.flagR = flagR;
    }

    public void setFlags(String flags) {
        this.flags = flags;
    }

    /**
     * Java picks the overload by argument type: setFlags(3) writes subItemFlags, while
     * setFlags("3") writes the flags text column.
     */
    public void setFlags(int subItemFlags) {
        this.subItemFlags = subItemFlags;
    }

    public void setReceived(int received) {
        this.received = received;
    }

    public void setState(int state) {
        this.state = state;
    }

    // The planogram camera's photo record (RealmQueries.saveShelfRecord, from savePhotoRecord) names the columns after its own parameters.

    public void setVisitId(String visitId) {
        this.visitId = visitId;
    }

    /**
     * Writes the store_id column, read back by getStoreId.
     */
    public void setPlanogramShelvingId(int storeId) {
        this.storeId = storeId;
    }

    /**
     * Writes scene_id; no getter for it is declared here.
     */
    public void setShelfName(String sceneId) {
        this.sceneId = sceneId;
    }

    /**
     * Writes the path column, so both getPath and getFilePath return this value.
     */
    public void setShelfImagePath(String path) {
        this.path = path;
    }

    /**
     * Stored as errorType and returned by getErrorType.
     */
    public void setProductShelvingId(int errorType) {
        this.errorType = errorType;
    }

    /**
     * Stored in extraFlag, returned by getExtraFlag.
     */
    public void setInToneFacingCount(int extraFlag) {
        this.extraFlag = extraFlag;
    }

    /**
     * Stored in sceneCount, returned by getSceneCount.
     */
    public void setOutToneFacingCount(int sceneCount) {
        this.sceneCount = sceneCount;
    }

    /**
     * Stored in uploadPending, returned by getUploadPending.
     */
    public void setSyncStatus(int uploadPending) {
        this.uploadPending = uploadPending;
    }

    /**
     * Writes the product_id column, returned by getProductId.
     */
    public void setBarcodeImagePath(String productId) {
        this.productId = productId;
    }

    /**
     * Stored in type, returned by getType.
     */
    public void setMeasurementResultId(int type) {
        this.type = type;
    }

    /**
     * Stored in downloadPending, returned by getDownloadPending.
     */
    public void setUploadStatus(int downloadPending) {
        this.downloadPending = downloadPending;
    }

    /**
     * Stored in assortmentCount, returned by getAssortmentCount.
     */
    public void setVitality(int assortmentCount) {
        this.assortmentCount = assortmentCount;
    }

    /**
     * Writes the photo_number column, returned by getPhotoNumber.
     */
    public void setFeaturePointCountXsqrt(int photoNumber) {
        this.photoNumber = photoNumber;
    }

    /**
     * Writes the shelving_number column, returned by getShelfNumber.
     */
    public void setCalibrated(int shelfNumber) {
        this.shelfNumber = shelfNumber;
    }
}
