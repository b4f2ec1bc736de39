package com.eldatia.lib.model2;

import android.content.Context;
import android.os.Environment;
import com.eldatia.lib.R;
import com.eldatia.lib.camera.CamActivity;
import com.eldatia.lib.download.AppFlags;
import com.eldatia.lib.download.AppState;
import com.eldatia.lib.download.ItemInfo;
import com.eldatia.lib.download.StatusData;
import com.eldatia.lib.util.AppLog;
import com.eldatia.lib.model.assortment.AssortmentSnapshot;
import com.eldatia.lib.report.model.CodeValue;
import com.eldatia.lib.report.model.FacingReport;
import com.eldatia.lib.report.model.PhotoProductBox;
import com.eldatia.lib.report.model.PlanFactItem;
import com.eldatia.lib.report.model.ProductFacing;
import com.eldatia.lib.report.model.SceneFacing;
import com.eldatia.lib.report.model.SceneGroupFacing;
import com.eldatia.lib.model.kpi.KpiResponse;
import com.eldatia.lib.openCV.BlurDetector;
import com.eldatia.lib.openCV.Skitching;
import com.eldatia.lib.utils.DeviceUtils;
import com.eldatia.lib.utils.ImageUtils;
import com.eldatia.lib.utils.ResourceMonitorThread;
import io.realm.Realm;
import io.realm.RealmList;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedList;
import java.util.List;

public class RealmQueries {
    private static boolean initialized;

    /**
     * This does not open a transaction. The caller must already hold a Realm write transaction,
     * because createObject fails without one.
     */
    public static void saveFrame(Realm realm, int id, int index, String path, int startX, int startY, int endX, int endY) {
        Session record = realm.createObject(Session.class);
        record.setId((long) id);
        record.setIndex(index);
        record.setPath(path);
        record.setStartX(startX);
        record.setStartY(startY);
        record.setEndX(endX);
        record.setEndY(endY);
    }

    public static void rejectFailedResult(Realm realm, int sceneId, KpiResponse kpiResponse) {
        if (kpiResponse != null && kpiResponse.getData() != null) {
            kpiResponse.getData().getResult();
            throw null;
        }
    }

    /**
     * The caller must hold the write transaction.
     */
    public static void saveSetting(Realm realm, int id, String itemName, int itemCount, int sourceId) {
        LabeledItem item = realm.createObject(LabeledItem.class);
        item.setId(id);
        item.setName(itemName);
        item.setCount(itemCount);
        item.setSourceId(sourceId);
    }

    /**
     * The caller must hold the write transaction.
     */
    public static void saveNote(Realm realm, int noteId, String title, String content, String sceneId) {
        Bookmark bookmark = realm.createObject(Bookmark.class);
        bookmark.setId(noteId);
        bookmark.setTitle(title);
        bookmark.setContent(content);
        bookmark.setSceneId(sceneId);
    }

    public static void saveTagRecord(Realm realm, int metaId, String tagText, String classList, String animation, int id) {
        // The transaction opens only if none is active, but the commit here always runs. So this
        // also commits any writes the caller started before calling it.
        beginTransactionIfNeeded(realm);
        Listing tag = realm.createObject(Listing.class);
        tag.setMetaId(metaId);
        tag.setTagText(tagText);
        tag.setClassList(classList);
        tag.setAnimation(animation);
        tag.setId(id);
        realm.commitTransaction();
    }

    // Stitches the panorama's frames into one image, checks it for blur and marks the panorama as done or failed.
    public static void stitchPanorama(Realm realm, Context context, String panoramaId) {
        LinkedList<Float> linkedList = new LinkedList();
        LinkedList<Long> linkedList2 = new LinkedList();
        // The CPU and memory monitor starts only when caching is off and AppState.gridPadding is
        // 1. The first sample is taken here, before stitching begins.
        if (!AppFlags.cacheEnabled) {
            linkedList.add(Float.valueOf(DeviceUtils.getCpuUsage()));
            linkedList2.add(Long.valueOf(DeviceUtils.getUsedMemory()));
            Thread cpuCalc = new ResourceMonitorThread(linkedList, linkedList2);
            if (AppState.gridPadding == 1) {
                cpuCalc.start();
            }
        }
        long startTime = System.currentTimeMillis();
        Gallery resultGallery = (Gallery) realm.where(Gallery.class).equalTo("is_deleted", Integer.valueOf(0)).equalTo("panorama_id", panoramaId).findFirst();
        String path = null;
        if (resultGallery != null) {
            ArrayList<ItemInfo> fileList = resultGallery.getItems();
            List<String> pathList = new ArrayList();
            for (ItemInfo o : fileList) {
                pathList.add(o.getPath());
            }
            String[] pathObjs = new String[pathList.size()];
            pathList.toArray(pathObjs);
            if (fileList.size() > 1) {
                DeviceUtils.prepareStitching();
                // The stitched image is written to the app's external pictures folder and takes
                // the first frame's file name. The quality updates, the processed flag and the
                // event record all find the photo by this path.
                path = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES).getAbsolutePath() + "/" + ((ItemInfo)fileList.get(0)).getFileName();
                AppLog.debug("PanoramaServiceLog", "panoPath: " + path);
                AppLog.debug("PanoramaServiceLog", "panoResultPath: " + path);
                int stitched;
                try {
                    // A false return and any exception both lead to the failure branch below. So a
                    // crash in blur detection or in the database updates is treated as a failed
                    // stitch too.
                    if (Skitching.stitch(context, pathObjs, path, resultGallery.getStitchingMode())) {
                        ImageUtils.processImage(path, false, 0);
                        long startBlurTime = new Date().getTime();
                        StatusData retVal = BlurDetector.detectBlur(path);
                        AppLog.debug("PanoramaServiceLog", "quality: blurDetectionUsingContours");
                        if (retVal != null) {
                            AppLog.debug("PanoramaServiceLog", "quality: " + retVal);
                            String text = "";
                            int blurry;
                            if (retVal.isBlurry()) {
                                // Elapsed time is whole seconds, truncated: 2500 ms becomes 2.
                                long timeElapsed = ((new Date().getTime() - startBlurTime) / 1000);
                                text = context.getString(R.string.very_blurry) + "\n";
                                text = text + DeviceUtils.formatDuration(timeElapsed) + " " + context.getString(R.string.blur) + ": " + retVal.getBlurValue() + "\n";
                                // A blurry panorama gets quality 0 here, and then updateByPath
                                // below also writes the blur text and score.
                                updatePhotoQuality(realm, path, 0);
                                blurry = 1;
                            } else {
                                text = context.getString(R.string.blur) + ": " + retVal.getBlurValue() + "\n";
                                blurry = 0;
                            }
                            // blurry is only ever 0 or 1 here, never -1, so updateByPath always
                            // writes the blur flag.
                            updateByPath(realm, path, blurry, text, retVal.getQualityScore());
                        }
                        // The photo is marked processed even when blur detection returns null.
                        setPhotoProcessed(realm, path, 1);
                        if (CamActivity.isActive && CamActivity.handler != null) {
                            // The result is stored on CamActivity before message 169 is posted, so
                            // the handler can read it when the message arrives.
                            CamActivity.panoramaResult = getPanoramaResult(realm, path);
                            CamActivity.handler.obtainMessage(169).sendToTarget();
                        }
                        stitched = 1;
                    } else {
                        stitched = 0;
                    }
                } catch (Exception e) {
                    stitched = 0;
                }
                if (stitched != 0) {
                    AppLog.debug("PanoramaServiceLog", "!!! is OK");
                    AppLog.debug("PanoramaServiceLog", "panoPath: " + path);
                    // Index 0 is skipped, so the first frame file is kept. Any other frame is
                    // deleted unless its path is the stitched output path.
                    for (int i = 1; i < fileList.size(); i++) {
                        if (!((ItemInfo)fileList.get(i)).getPath().equals(path)) {
                            DeviceUtils.deleteFile(((ItemInfo)fileList.get(i)).getPath());
                        }
                    }
                    beginTransactionIfNeeded(realm);
                    resultGallery.setStitched(1);
                    realm.commitTransaction();
                } else {
                    AppLog.debug("PanoramaServiceLog", "!!! is not OK");
                    // On failure the first frame stands in for the panorama. It is processed and
                    // kept, while every later frame is deleted and the gallery row is marked
                    // deleted.
                    markStitchingError(context, realm, path, ((ItemInfo)fileList.get(0)).getPath());
                    ImageUtils.processImage(((ItemInfo)fileList.get(0)).getPath(), false, 0);
                    beginTransactionIfNeeded(realm);
                    resultGallery.setDeleted(1);
                    realm.commitTransaction();
                    AppLog.debug("PanoramaServiceLog", "panoramsRaw pano path as deleted: " + resultGallery.getPanoramaPath());
                    for (int i = 1; i < fileList.size(); i++) {
                        AppLog.debug("PanoramaServiceLog", "path for delete: " + ((ItemInfo)fileList.get(i)).getPath());
                        DeviceUtils.deleteFile(((ItemInfo)fileList.get(i)).getPath());
                    }
                    if (CamActivity.isActive && CamActivity.handler != null) {
                        // Message 167 tells an open camera screen that stitching failed. It is
                        // sent only after the database and file cleanup is done.
                        CamActivity.handler.obtainMessage(167).sendToTarget();
                    }
                }
            }
        }
        long endTime = System.currentTimeMillis();
        // Math.abs keeps the logged duration non-negative if the system clock moves back during
        // stitching.
        if (AppState.gridPadding == 1 && path != null) {
            saveLaunchEventWithDuration(realm, "Stitching", Math.abs(endTime - startTime), AppState.deviceName, getPhotoName(realm, path), (long) 0.0d, 0.0f, 0.0f, 0, 0);
        }
    }

    public static void savePanoramaResponse(Realm realm, AssortmentSnapshot recognitionResult, String visitId, String sceneId) {
        // A null result or a null report changes nothing, including the visit scores.
        if (!(recognitionResult == null || recognitionResult.report == null)) {

            if (recognitionResult.report.items != null) {
                // Photo entries for the scene are cleared whenever items is non-null, even if it
                // is empty. Detection records for the visit are removed only when there is at
                // least one item.
                clearPhotoEntries(realm, sceneId);
                if (recognitionResult.report.items.size() > 0) {
                    deleteVisitDetectionRecords(realm, visitId);
                }
                // One transaction covers every report and its children. The saveFacingReport, Tag,
                // Payment and Card writes all rely on it being open.
                beginTransactionIfNeeded(realm);
                for (FacingReport aReport : recognitionResult.report.items) {
                    RealmList<Tag> recognitionSceneFacings = new RealmList();
                    RealmList<Payment> recognitionSceneGroupFacings = new RealmList();
                    if (aReport.sceneFacings != null) {
                        for (SceneFacing sceneFacing : aReport.sceneFacings) {
                            Tag recognitionSceneFacingRealmObject = (Tag)realm.createObject(Tag.class);
                            recognitionSceneFacingRealmObject.setCode(sceneFacing.code);
                            recognitionSceneFacingRealmObject.setCount(sceneFacing.count);
                            recognitionSceneFacings.add(recognitionSceneFacingRealmObject);
                        }
                    }
                    if (aReport.sceneGroupFacings != null) {
                        for (SceneGroupFacing sceneGroupFacing : aReport.sceneGroupFacings) {
                            Payment recognitionSceneGroupFacingRealmObject = (Payment)realm.createObject(Payment.class);
                            recognitionSceneGroupFacingRealmObject.setCode(sceneGroupFacing.code);
                            recognitionSceneGroupFacingRealmObject.setCount(sceneGroupFacing.count);
                            recognitionSceneGroupFacings.add(recognitionSceneGroupFacingRealmObject);
                        }
                    }
                    saveFacingReport(realm, aReport.id, aReport.name, aReport.barcode, aReport.category, aReport.productId, aReport.shelf, aReport.brand, aReport.manufacturer, aReport.facings, aReport.planFacings, aReport.status, DeviceUtils.toText(aReport.tags), aReport.comment, aReport.price, recognitionSceneFacings, recognitionSceneGroupFacings);
                    if (aReport.codeValues != null) {
                        // A failure while writing code values is only printed. The loop goes on,
                        // and the transaction is still committed with the rows already written.
                        try {
                            for (CodeValue _field : aReport.codeValues) {
                                Card field = (Card)realm.createObject(Card.class);
                                field.setVisitId(visitId);
                                field.setProductId(aReport.productId);
                                field.setCode(_field.code);
                                field.setValue(_field.value);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
                realm.commitTransaction();
            }
            if (recognitionResult.report.productFacings != null) {
                // Old product facings are cleared even for an empty list. New rows and their
                // transaction come only when the list is non-empty.
                clearProductFacings(realm, sceneId);
                if (recognitionResult.report.productFacings.size() > 0) {
                    beginTransactionIfNeeded(realm);
                    for (ProductFacing object : recognitionResult.report.productFacings) {
                        saveProductFacing(realm, sceneId, object.productId, object.productName, object.planFacings, object.factFacings, DeviceUtils.toInt(object.available), object.position, object.comment);
                    }
                    realm.commitTransaction();
                }
            }
            // Boxes are not cleared first, so each response adds to the boxes already stored.
            if (recognitionResult.report.boxes != null) {
                beginTransactionIfNeeded(realm);
                for (PhotoProductBox o : recognitionResult.report.boxes) {
                    String boxCategory = o.category;
                    // When category is null, the product category is used as the box category.
                    if (boxCategory == null) {
                        boxCategory = o.productCategory;
                    }
                    savePhotoProductBox(realm, o.photoId, o.productId, o.left, o.top, o.right, o.productCategory, boxCategory, o.bottom, o.width, o.height, o.confidence, o.shelf, o.position, o.group, o.layer, o.color, o.status);
                }
                realm.commitTransaction();
            }
            if (recognitionResult.report.planFact != null) {
                // Visit logs are cleared before the plan/fact rows are written. planFact.items
                // must be non-null, or the loop throws inside the open transaction.
                clearVisitLogs(realm, visitId);
                beginTransactionIfNeeded(realm);
                for (PlanFactItem recognitionPlanFactItem : recognitionResult.report.planFact.items) {
                    savePlanFactItem(realm, recognitionPlanFactItem.id, visitId, recognitionPlanFactItem.productName, recognitionPlanFactItem.planCount, recognitionPlanFactItem.factCount, sceneId, recognitionPlanFactItem.status, recognitionPlanFactItem.photoUrl, recognitionPlanFactItem.thumbUrl);
                }
                realm.commitTransaction();
            }
            // Scores are rounded to the nearest integer, with halves going up: 72.5 becomes 73 and
            // 72.4 becomes 72.
            saveVisit(realm, visitId, (int) Math.round(recognitionResult.report.score), (int) Math.round(recognitionResult.report.shareOfShelf), (int) Math.round(recognitionResult.report.completeness));
        }
    }

    /**
     * A null entry is ignored and no transaction is opened.
     */
    public static void setStatus(Realm realm, Photo entry, int status) {
        if (entry != null) {
            beginTransactionIfNeeded(realm);
            entry.setStatus(status);
            realm.commitTransaction();
        }
    }

    public static void updateStatusWithText(Realm realm, Photo entry, int status, String text) {
        if (entry != null) {
            beginTransactionIfNeeded(realm);
            entry.setReviewStatus(status);
            entry.setReviewText(text);
            realm.commitTransaction();
        }
    }

    /**
     * A blurry value of -1 keeps the old flag. Any call also sets checked back to 0 and replaces
     * the blur text and score.
     */
    public static void updateEntry(Realm realm, Photo entry, int blurry, String blurInfo, int qualityScore) {
        if (entry != null) {
            beginTransactionIfNeeded(realm);
            // -1 leaves the blur flag unchanged
            if (blurry != -1) {
                entry.setBlurry(blurry);
            }
            entry.setBlurInfo(blurInfo);
            entry.setChecked(0);
            entry.setQualityScore(qualityScore);
            realm.commitTransaction();
        }
    }

    /**
     * entry must not be null. beginTransaction is called directly here, so this must not be called
     * while a transaction is already open on this Realm.
     */
    public static void resetEntry(Realm realm, Photo entry, String finderObjects) {
        realm.beginTransaction();
        entry.setUploadState(2);
        entry.setFinderStatus(1);
        entry.setFinderUploaded(1);
        entry.setFinderSynced(1);
        entry.setFinderObjects(finderObjects);
        realm.commitTransaction();
    }

    public static void saveLocation(Realm realm, String id, double latitude, double longitude) {
        beginTransactionIfNeeded(realm);
        Coordinate medium = (Coordinate)realm.createObject(Coordinate.class);
        medium.setId(id);
        medium.setLatitude(latitude);
        medium.setLongitude(longitude);
        realm.commitTransaction();
    }

    /**
     * Matching rows are removed only inside a write transaction the caller already holds.
     */
    public static void deleteVisitShelving(Realm realm, String visitId, int planogramShelvingId) {
        realm.where(Stop.class).equalTo("visit_id", visitId).equalTo("planogram_shelving_id", Integer.valueOf(planogramShelvingId)).findAll().deleteAllFromRealm();
    }

    /**
     * The caller must hold the write transaction.
     */
    public static void saveGeoPoint(Realm realm, String visitId, int position, double latitude, double longitude) {
        Measurement2 visitGeoPoint = (Measurement2)realm.createObject(Measurement2.class);
        visitGeoPoint.setVisitId(visitId);
        visitGeoPoint.setPosition(position);
        visitGeoPoint.setLatitude(latitude);
        visitGeoPoint.setLongitude(longitude);
    }

    /**
     * Recognition and upload states go back to 0 whenever the scene state changes. closeScene runs
     * even when no active scene with this id exists.
     */
    public static void updateSceneState(Realm realm, String sceneId, int state, int sceneType) {
        Product2 scene = (Product2)realm.where(Product2.class).equalTo("scene_id", sceneId).equalTo("is_deleted", Integer.valueOf(0)).findFirst();
        if (scene != null) {
            beginTransactionIfNeeded(realm);
            scene.setState(state);
            scene.setRecognitionState(0);
            scene.setUploadState(0);
            scene.setSceneType(sceneType);
            realm.commitTransaction();
        }
        closeScene(realm, sceneId);
    }

    /**
     * This works as an upsert keyed by visitId, so repeated responses overwrite one row instead of
     * adding new ones.
     */
    public static void saveVisit(Realm realm, String visitId, int score, int shareOfShelf, int completeness) {
        Ranking entry = (Ranking)realm.where(Ranking.class).equalTo("visitId", visitId).findFirst();
        beginTransactionIfNeeded(realm);
        if (entry == null) {
            entry = (Ranking)realm.createObject(Ranking.class);
        }
        entry.setVisitId(visitId);
        entry.setShareOfShelf(shareOfShelf);
        entry.setScore(score);
        entry.setCompleteness(completeness);
        realm.commitTransaction();
    }

    public static void saveTimeSlot(Realm realm, String visitId, int timeSlotId, int shift, int plannedVolume, int factVolume) {
        beginTransactionIfNeeded(realm);
        ShareShelfVisit recognitionShiftRealmObject = (ShareShelfVisit)realm.createObject(ShareShelfVisit.class);
        recognitionShiftRealmObject.setVisitId(visitId);
        recognitionShiftRealmObject.setTimeSlotId(timeSlotId);
        recognitionShiftRealmObject.setShift(shift);
        recognitionShiftRealmObject.setPlannedVolume(plannedVolume);
        recognitionShiftRealmObject.setFactVolume(factVolume);
        realm.commitTransaction();
    }

    /**
     * This works as an upsert keyed on type_id without opening a transaction, so the caller must
     * hold one. Rewriting typeId on an existing row leaves the key unchanged.
     */
    public static void saveItemType(Realm realm, String code, int typeId, int groupId, String title, int position) {
        ItemType existing = (ItemType)realm.where(ItemType.class).equalTo("type_id", Integer.valueOf(typeId)).findFirst();
        if (existing == null) {
            ItemType created = realm.createObject(ItemType.class);
            created.setCode(code);
            created.setTypeId(typeId);
            created.setGroupId(groupId);
            created.setTitle(title);
            created.setPosition(position);
        } else {
            existing.setCode(code);
            existing.setTypeId(typeId);
            existing.setGroupId(groupId);
            existing.setTitle(title);
            existing.setPosition(position);
        }
    }

    /**
     * Only the first photo with this path is updated. An unknown path changes nothing.
     */
    public static void updateStatusByPath(Realm realm, String path, int status, String finderObjects) {
        Photo entry = findPhotoByPath(realm, path);
        if (entry != null) {
            beginTransactionIfNeeded(realm);
            entry.setFinderStatus(status);
            entry.setFinderObjects(finderObjects);
            realm.commitTransaction();
        }
    }

    public static void saveCoordinate(Realm realm, String id, int thumbUpload, String thumb, double x, double y) {
        beginTransactionIfNeeded(realm);
        Photo2 photoNew = (Photo2)realm.createObject(Photo2.class);
        photoNew.setId(id);
        photoNew.setThumbUpload(thumbUpload);
        photoNew.setThumb(thumb);
        photoNew.setX(x);
        photoNew.setY(y);
        realm.commitTransaction();
    }

    /**
     * Same rules as updateEntry, but the photo is looked up by path. A missing photo is ignored.
     */
    public static void updateByPath(Realm realm, String path, int blurry, String blurInfo, int qualityScore) {
        Photo entry = (Photo)realm.where(Photo.class).equalTo("path", path).findFirst();
        if (entry != null) {
            beginTransactionIfNeeded(realm);
            // -1 leaves the blur flag unchanged
            if (blurry != -1) {
                entry.setBlurry(blurry);
            }
            entry.setBlurInfo(blurInfo);
            entry.setChecked(0);
            entry.setQualityScore(qualityScore);
            realm.commitTransaction();
        }
    }

    public static void saveMeasurement(Realm realm, String id, int thumbUpload, String thumb, int width, int height, double x, double y, int uploadBD) {
        beginTransactionIfNeeded(realm);
        Measurement visitWarehouse = (Measurement)realm.createObject(Measurement.class);
        visitWarehouse.setId(id);
        visitWarehouse.setThumbUpload(thumbUpload);
        visitWarehouse.setThumb(thumb);
        visitWarehouse.setWidth(width);
        visitWarehouse.setHeight(height);
        visitWarehouse.setX(x);
        visitWarehouse.setY(y);
        visitWarehouse.setUploadBD(uploadBD);
        realm.commitTransaction();
    }

    /**
     * The caller must hold the write transaction.
     */
    public static void saveProduct(Realm realm, String id, int size, String productGroupId, int uploadInterval, int minPhotoCount, String title, String categoryTitle, String shelfTitle, String blockImagePath, String sceneTitle, int radiusReport) {
        Stop shelf = (Stop)realm.createObject(Stop.class);
        shelf.setId(id);
        shelf.setSize(size);
        shelf.setProductGroupId(productGroupId);
        shelf.setUploadInterval(uploadInterval);
        shelf.setMinPhotoCount(minPhotoCount);
        shelf.setTitle(title);
        shelf.setCategoryTitle(categoryTitle);
        shelf.setShelfTitle(shelfTitle);
        shelf.setBlockImagePath(blockImagePath);
        shelf.setSceneTitle(sceneTitle);
        shelf.setRadiusReport(radiusReport);
    }

    public static void saveShelfRecord(Realm realm, String visitId, int planogramShelvingId, String shelfName, String shelfImagePath, int productShelvingId, int inToneFacingCount, int outToneFacingCount, String barcodeImagePath, int measurementResultId, int vitality, int featurePointCountXsqrt, int calibrated, int roleId) {
        // Sync and upload status always start at 0 for a new shelf record.
        beginTransactionIfNeeded(realm);
        Product shelf = (Product)realm.createObject(Product.class);
        shelf.setVisitId(visitId);
        shelf.setPlanogramShelvingId(planogramShelvingId);
        shelf.setShelfName(shelfName);
        shelf.setShelfImagePath(shelfImagePath);
        shelf.setProductShelvingId(productShelvingId);
        shelf.setInToneFacingCount(inToneFacingCount);
        shelf.setOutToneFacingCount(outToneFacingCount);
        shelf.setSyncStatus(0);
        shelf.setBarcodeImagePath(barcodeImagePath);
        shelf.setMeasurementResultId(measurementResultId);
        shelf.setUploadStatus(0);
        shelf.setVitality(vitality);
        shelf.setFeaturePointCountXsqrt(featurePointCountXsqrt);
        shelf.setCalibrated(calibrated);
        realm.commitTransaction();
    }

    /**
     * The caller must hold the write transaction.
     */
    public static void saveDetailRecord(Realm realm, String barcode, int shelfNumber, String shelfNumberFact, String positionFact, String exciseFact, String promoFact, int promoMech, int promienFact, int shelfLevel, String positionExcise, String shiftFact, String countFact, String firstDateProductFact, String diffFact, String productGroup, String brand, String subBrand, String package_, String flavor, String productGroupFact, double quantityFact, String productTypeFact, String segmentFact, String positionContract) {
        Profile2 visitWarehouseProductInfo = (Profile2)realm.createObject(Profile2.class);
        visitWarehouseProductInfo.setBarcode(barcode);
        visitWarehouseProductInfo.setShelfNumber(shelfNumber);
        visitWarehouseProductInfo.setShelfNumberFact(shelfNumberFact);
        visitWarehouseProductInfo.setPositionFact(positionFact);
        visitWarehouseProductInfo.setExciseFact(exciseFact);
        visitWarehouseProductInfo.setPromoFact(promoFact);
        visitWarehouseProductInfo.setPromoMech(promoMech);
        visitWarehouseProductInfo.setPromienFact(promienFact);
        visitWarehouseProductInfo.setShelfLevel(shelfLevel);
        visitWarehouseProductInfo.setPositionExcise(positionExcise);
        visitWarehouseProductInfo.setShiftFact(shiftFact);
        visitWarehouseProductInfo.setCountFact(countFact);
        visitWarehouseProductInfo.setFirstDateProductFact(firstDateProductFact);
        visitWarehouseProductInfo.setDiffFact(diffFact);
        visitWarehouseProductInfo.setProductGroup(productGroup);
        visitWarehouseProductInfo.setBrand(brand);
        visitWarehouseProductInfo.setSubBrand(subBrand);
        visitWarehouseProductInfo.setPackage(package_);
        visitWarehouseProductInfo.setFlavor(flavor);
        visitWarehouseProductInfo.setProductGroupFact(productGroupFact);
        visitWarehouseProductInfo.setQuantityFact(quantityFact);
        visitWarehouseProductInfo.setProductTypeFact(productTypeFact);
        visitWarehouseProductInfo.setSegmentFact(segmentFact);
        visitWarehouseProductInfo.setPositionContract(positionContract);
    }

    /**
     * The caller must hold the write transaction.
     */
    public static void saveLabel(Realm realm, String id, int planogramId, String planogramTitle, String visitStartDate, String visitEndDate, String visitRank, String visitScore, int retailerId, int categoryId, String timeSlots) {
        Contact planogramRealmObject = (Contact)realm.createObject(Contact.class);
        planogramRealmObject.setId(id);
        planogramRealmObject.setPlanogramId(planogramId);
        planogramRealmObject.setPlanogramTitle(planogramTitle);
        planogramRealmObject.setVisitStartDate(visitStartDate);
        planogramRealmObject.setVisitEndDate(visitEndDate);
        planogramRealmObject.setVisitRank(visitRank);
        planogramRealmObject.setVisitScore(visitScore);
        planogramRealmObject.setRetailerId(retailerId);
        planogramRealmObject.setCategoryId(categoryId);
        planogramRealmObject.setTimeSlots(timeSlots);
    }

    /**
     * A null sceneId is stored as "first_launch". The event is created unsynced, with synced set
     * to 0.
     */
    public static void saveLaunchEvent(Realm realm, String eventName, long taskId, String sceneId, String objectName, float fps, float humanHpi, long heapSize, long memory) {
        beginTransactionIfNeeded(realm);
        Session2 launch = (Session2) realm.createObject(Session2.class);
        launch.setEventName(eventName);
        launch.setEventValue(taskId);
        launch.setSynced(0);
        launch.setObjectName(objectName);
        launch.setFps(fps);
        launch.setHumanHpi(humanHpi);
        launch.setHeapSize(heapSize);
        launch.setMemory(memory);
        if (sceneId != null) {
            launch.setSceneId(sceneId);
        } else {
            launch.setSceneId("first_launch");
        }
        realm.commitTransaction();
    }

    /**
     * eventDuration goes into the event value and duration is stored apart from it. A null sceneId
     * becomes "first_launch".
     */
    public static void saveLaunchEventWithDuration(Realm realm, String eventName, long eventDuration, String sceneId, String objectName, long duration, float fps, float humanHpi, long heapSize, long memory) {
        beginTransactionIfNeeded(realm);
        Session2 launch = (Session2) realm.createObject(Session2.class);
        launch.setEventName(eventName);
        launch.setEventValue(eventDuration);
        launch.setSynced(0);
        launch.setObjectName(objectName);
        launch.setDuration(duration);
        launch.setFps(fps);
        launch.setHumanHpi(humanHpi);
        launch.setHeapSize(heapSize);
        launch.setMemory(memory);
        if (sceneId != null) {
            launch.setSceneId(sceneId);
        } else {
            launch.setSceneId("first_launch");
        }
        realm.commitTransaction();
    }

    public static void savePanoramaEntry(Realm realm, String sceneId, String panoramaPath) {
        // Existing photo entries for the scene are cleared in their own step first, so only this
        // panorama entry remains, with status 0.
        clearPhotoEntries(realm, sceneId);
        beginTransactionIfNeeded(realm);
        MediaItem batchTask = (MediaItem)realm.createObject(MediaItem.class);
        batchTask.setSceneId(sceneId);
        batchTask.setPanoramaPath(panoramaPath);
        batchTask.setStatus(0);
        realm.commitTransaction();
    }

    public static void saveSceneRecord(Realm realm, String sceneId, String productGroupId, int status, int sync) {
        beginTransactionIfNeeded(realm);
        Product2 singleTradeScene = (Product2)realm.createObject(Product2.class);
        singleTradeScene.setSceneId(sceneId);
        singleTradeScene.setProductGroupId(productGroupId);
        singleTradeScene.setStatus(status);
        singleTradeScene.setSync(sync);
        realm.commitTransaction();
    }

    /**
     * The caller must hold the write transaction. After this call the owner holds the device name.
     */
    public static void saveOutputRecord(Realm realm, String idx, String photoPath, int result, String owner) {
        Annotation entry = (Annotation)realm.createObject(Annotation.class);
        entry.setIdx(idx);
        entry.setPhotoPath(photoPath);
        entry.setResult(result);
        entry.setOwner(owner);
        entry.setOwner(AppState.deviceName);
    }

    /**
     * A new panorama always starts unstitched. stitchPanorama later sets it to stitched or marks
     * it deleted.
     */
    public static void savePanoramaRecord(Realm realm, String sceneId, String panoramaId, int facingLineInViewport, ArrayList<ItemInfo> items, String panoramaPath, int panoramaType, int isProcessed) {
        beginTransactionIfNeeded(realm);
        Gallery panorama = (Gallery)realm.createObject(Gallery.class);
        panorama.setSceneId(sceneId);
        panorama.setPanoramaId(panoramaId);
        panorama.setFacingLineInViewport(facingLineInViewport);
        panorama.setPanoramaType(panoramaType);
        panorama.setItems(items);
        panorama.setPanoramaPath(panoramaPath);
        panorama.setStitched(0);
        panorama.setProcessed(isProcessed);
        realm.commitTransaction();
    }

    /**
     * The caller must hold the write transaction, which savePanoramaResponse opens.
     */
    public static void saveProductFacing(Realm realm, String sceneId, String productId, String productName, int planFacings, int factFacings, int available, int position, String comment) {
        Message2 facing = (Message2)realm.createObject(Message2.class);
        facing.setSceneId(sceneId);
        facing.setProductId(productId);
        facing.setProductName(productName);
        facing.setPlanFacings(planFacings);
        facing.setFactFacings(factFacings);
        facing.setAvailable(available);
        facing.setPosition(position);
        facing.setComment(comment);
    }

    /**
     * The literal text "null" counts as no photo, just like a null value. In that case neither URL
     * is stored, and the photo is always marked as not downloaded.
     */
    public static void savePlanFactItem(Realm realm, String itemId, String visitId, String productName, int planCount, int factCount, String sceneId, int status, String photoUrl, String thumbUrl) {
        UserProfile2 menuEntry = (UserProfile2)realm.createObject(UserProfile2.class);
        menuEntry.setItemId(itemId);
        menuEntry.setProductName(productName);
        menuEntry.setVisitId(visitId);
        menuEntry.setPlanCount(planCount);
        menuEntry.setFactCount(factCount);
        if (photoUrl == null || photoUrl.equals("null")) {
            menuEntry.setShowPhoto(false);
            menuEntry.setHasPhoto(false);
        } else {
            menuEntry.setHasPhoto(true);
            menuEntry.setPhotoUrl(photoUrl);
            menuEntry.setThumbUrl(thumbUrl);
            menuEntry.setShowPhoto(true);
        }
        menuEntry.setPhotoDownloaded(false);
        menuEntry.setSceneId(sceneId);
        menuEntry.setStatus(status);
    }

    /**
     * New tasks always start with status 0.
     */
    public static void saveTaskRecord(Realm realm, String userId, String taskId, String visitId, String planogramId, int storeId) {
        beginTransactionIfNeeded(realm);
        Post dataBaseTask = (Post)realm.createObject(Post.class);
        dataBaseTask.setUserId(userId);
        dataBaseTask.setStoreId(storeId);
        dataBaseTask.setTaskId(taskId);
        dataBaseTask.setVisitId(visitId);
        dataBaseTask.setPlanogramId(planogramId);
        dataBaseTask.setStatus(0);
        realm.commitTransaction();
    }

}
