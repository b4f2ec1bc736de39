package com.eldatia.lib.model2;

import android.content.Context;
import android.content.SharedPreferences;
import com.eldatia.lib.download.AppFlags;
import com.eldatia.lib.download.AppState;
import io.realm.Realm;
import io.realm.RealmConfiguration;
import io.realm.RealmQuery;
import io.realm.RealmResults;
import io.realm.Sort;
import java.util.Calendar;
import java.util.Locale;

public class RealmQueries {

    private static boolean initialized = false;

    /**
     * Вставка записи в таблицу CatalogItem
     */
    public static void insertSceneRecord(Realm realm, String surface, int number, String shelfTitle,
                                         String locationName, String planogramOption, String status,
                                         int variant, int locationType, int kind, String slotTitle,
                                         String zonePosition, String surface2, String nickname, String labelTitle,
                                         String basement, String offsetValue, String placement, String layworTags, String editorMode,
                                         String tagText, double utreShare, String providerName, String deviceId, String dealerCode) {
        // Realm.createObject requires an open write transaction. This method neither opens nor
        // commits one, so several rows can be added in one caller transaction.
        CatalogItem r = realm.createObject(CatalogItem.class);
        r.setType(surface);
        r.setSequence(number);
        r.setTitle3(shelfTitle);
        r.setDescription2(locationName);
        r.setAuthor(planogramOption);
        r.setSource(status);
        r.setVersion(variant);
        r.setPriority(locationType);
        r.setRank2(kind);
        r.setCode2(slotTitle);
        r.setRegion(zonePosition);
        r.setCountry2(surface2);
        r.setLanguage(nickname);
        r.setPath(labelTitle);
        r.setStatus(basement);
        r.setCategory(offsetValue);
        r.setSubtitle(placement);
        r.setSummary(layworTags);
        r.setKeyword(editorMode);
        r.setTag(tagText);
        r.setWeight(utreShare);
        r.setNote2(providerName);
        r.setLabel(deviceId);
        r.setExtra(dealerCode);
    }

    /**
     * Вставка записи в таблицу Profile
     */
    public static void insertVisitRecord(Realm realm, String checkpointId, int batchNumber,
                                         String shelfTitle, String planogramOption,
                                         String productPositionGroup, String subgroupTitle, String zonePosition,
                                         int surface, int matchType, String labelTitle) {
        // Needs the caller's write transaction, like the other insert methods that do not commit.
        Profile r = realm.createObject(Profile.class);
        r.assignName(checkpointId);
        r.assignScore(batchNumber);
        r.assignEmail(shelfTitle);
        r.assignPhone(planogramOption);
        r.assignAddress(productPositionGroup);
        r.assignPostalCode(subgroupTitle);
        r.assignCountry(zonePosition);
        r.assignRank(surface);
        r.assignLevel(matchType);
        r.assignNickname(labelTitle);
    }

    /**
     * Вставка записи в таблицу MediaItem
     **/
    public static void insertMarkerRecord(Realm realm, String panoramaCode, String statusCode) {
        // Opens a transaction only when none is active, then always commits, so any write the
        // caller already had pending is committed together with this row.
        beginTransactionIfNeeded(realm);
        MediaItem r = realm.createObject(MediaItem.class);
        r.setName(panoramaCode);
        r.setUrl(statusCode);
        r.setPosition2(0);
        realm.commitTransaction();
    }

    /**
     * Вставка записи в таблицу Message3
     **/
    public static void insertPlanogramRecord(Realm realm, String saleType, String brandCode,
                                             String editor, int visible, int orderIndex, int surface, int grOrder, String subcategoryCode) {
        // Needs the caller's write transaction; nothing is committed here.
        Message3 r = realm.createObject(Message3.class);
        r.setName(saleType);
        r.setBody(brandCode);
        r.setSubject(editor);
        r.setPriority(visible);
        r.setVersion(orderIndex);
        r.setFlags(surface);
        r.setCount(grOrder);
        r.setSummary(subcategoryCode);
    }

    /**
     * Вставка записи в таблицу Clip; транзакция открывается вызывающим кодом
     **/
    public static void insertShelfRecord(Realm realm, String facingPlan, String facingReal, String ordered, String brandCode, int editor) {
        // No transaction is opened here, but this method commits; the caller must already be
        // inside a write transaction or the commit fails.
        Clip r = realm.createObject(Clip.class);
        r.setTitle(facingPlan);
        r.setCount(editor);
        r.setAuthor(facingReal);
        r.setUrl(ordered);
        r.setImagePath(brandCode);
        r.setScore(0);
        realm.commitTransaction();
    }

    /**
     * Вставка записи в таблицу Category
     **/
    public static void insertCategoryRecord(Realm realm, String brandCode, String subcategoryName, String categoryName, String subcategoryCode, int editor,
                                            int zeroPlan, String statusCode) {
        // Needs the caller's write transaction; nothing is committed here.
        Category r = realm.createObject(Category.class);
        r.assignName(brandCode);
        r.assignSlug(subcategoryName);
        r.assignDescription(categoryName);
        r.assignCode(subcategoryCode);
        r.assignRank(editor);
        r.assignCount(zeroPlan);
        r.assignColor(statusCode);
    }

    /**
     * Есть ли у сцены незакрытые или уже отправленные записи
     */
    public static boolean hasPendingScene(Realm realm, String sceneId) {
        boolean hasOpened = false;

        RealmResults<Product2> scenes = realm.where(Product2.class)
                .equalTo("is_deleted", 0)
                .equalTo("scene_id", sceneId)
                .findAll();

        // Matches a scene that is still open or has already been sent; a closed scene that is not
        // sent does not count, so a scene counts as pending when either flag says so.
        RealmResults<Product2> openScenes = scenes.where().equalTo("is_closed", 0).or().equalTo("is_sended", 1).findAll();
        if (openScenes.size() > 0) {
            hasOpened = true;
        }

        return hasOpened;
    }

    /**
     * Количество необработанных фотографий сцены
     */
    public static long countUntreatedPhotos(Realm realm, String sceneId) {
        return realm.where(Photo.class)
                .equalTo("is_deleted", 0)
                .equalTo("scene_id", sceneId)
                .equalTo("is_treated", 0)
                .equalTo("is_not_send", 0)
                .equalTo("is_error", 0)
                .beginGroup()
                .equalTo("is_quality_error", 0).or().equalTo("is_quality_error_approved", 1)
                .endGroup()
                .count();
    }

    public static RealmResults<Product> findMacroCategories() {
        // Only visible products with a positive facing plan are included, and there is one row per
        // macro category, sorted by its name.
        return AppState.realm.where(Product.class)
                .equalTo("visible", true)
                .greaterThan("facing_plan", 0)
                .isNotNull("product_macrocat_id")
                .distinct("product_macrocat_id")
                .sort("product_macrocat_name")
                .findAll();
    }

    public static RealmResults<Schedule> findStoreEvents(Realm realm, long selectedStoreId) {
        return realm.where(Schedule.class)
                .equalTo("store_id", selectedStoreId)
                .sort("datetime",  Sort.DESCENDING)
                .findAll();
    }

    public static RealmResults<Product> findCategoriesForGroup(String macroCategoryId) {
        // Distinct by category name keeps one row per category. A null macro category id selects
        // products without a macro category, not all products.
        RealmQuery<Product> query = AppState.realm.where(Product.class)
                .equalTo("visible", true)
                .greaterThan("facing_plan", 0)
                .distinct("prod_cat_name")
                .sort("prod_cat_name");

        if (macroCategoryId != null) {
            query = query.equalTo("product_macrocat_id", macroCategoryId);
        } else {
            query = query.isNull("product_macrocat_id");
        }
        return query.findAll();
    }

    public static void loadPreferences(Context context) {
        SharedPreferences sp = context.getSharedPreferences("EldaTiaMainPrefs", Context.MODE_PRIVATE);
        AppState.baseUrl = sp.getString("ip", "");
        AppState.currentStep = sp.getInt("port", 443);
        AppState.login = sp.getString("user_name", "");
        AppState.password = sp.getString("user_password", "");
        AppState.apiKey = sp.getString("external_user_id", "");

        // While the network check is enabled, the stored store and visit are not restored, and the
        // tips and instructions flags below are forced off.
        if(!AppFlags.networkCheckEnabled) {
            AppState.nextId = sp.getInt("current_store_id", 0);
            AppState.deviceName = sp.getString("current_visit_id", "");
        }

        AppState.progressPercent = sp.getInt("stored_visits_amount", 20);
        AppState.pendingUploads = sp.getInt("stored_visits_amount_realogram", 20);

        // These two values are reset on every load rather than read from preferences.
        AppState.retryIndex = 0;
        AppState.minVersion = 1;

        AppState.zoomLevel = sp.getInt("show_panorama_help", 1);

        AppState.startTimeMillis = sp.getLong("last_thumb_date", 0);

        AppState.photoQuality = sp.getInt("show_row", 0);
        AppState.minZoom = sp.getInt("dontshow_assortment_empty", 1);

        AppState.photoCount = sp.getInt("wave_correction", 0);
        AppState.orderIndex = sp.getInt("blender", 0);
        AppState.refreshIntervalSeconds = sp.getInt("compressValue", 60);
        AppState.timeoutMillis = sp.getInt("maxHeight", 3500);
        AppState.retryTimeoutMillis = sp.getInt("maxWeight", 3500);

        AppState.pendingCount = sp.getInt("show_plano_virtual", 1);
        AppState.queueSize = sp.getInt("show_plano_wrong", 1);

        AppState.sortOrder = sp.getInt("camera_crop", 1);
        AppState.footerHeight = sp.getInt("mode_pano", 180);
        AppState.rowIndex = sp.getInt("show_shareshelf_only_owner", 1);

        AppState.serverTime = sp.getString("flashMode", "auto");
        AppState.columnCount = sp.getInt("auto_focus", 1);
        AppState.rowCount = sp.getInt("isShowEditorPlano", 0);
        AppState.gridPadding = sp.getInt("trackingEnabled", 1);

        AppState.maxRetries = sp.getInt("placesSaleType", 0);
        AppState.lastIndex = sp.getInt("double_compression", 1);
        AppState.timeoutSeconds = sp.getInt("hotCrop", 0);
        AppState.sessionKey = sp.getString("is_quality_error", "deny");
        AppState.retryDelay = sp.getInt("geolocation_error_thershold", 500);
        AppState.channelId = sp.getString("geolocationErrorBlockVisit", "none");
        AppState.scrollPosition = sp.getInt("mobile_photo_send", 1);
        AppState.initialPosition = sp.getInt("wifi_photo_send", 1);

        AppState.dialogStyle = sp.getInt("mobile_report", 1);
        AppState.viewMode = sp.getInt("wifi_report", 1);
        AppState.imagePath = sp.getString("broadcast", "");
        AppState.countdown = sp.getInt("globalFacingCalcGroup", 0);
        AppState.retryAttempt = sp.getInt("useSceneType", 1);
        AppState.isEmailVerified = sp.getBoolean("isInternalStore", false);
        AppState.attempts = sp.getInt("show_blur_always", 0);
        AppState.photoIndex = sp.getInt("show_report_info", 1);
        AppState.topOffset = sp.getInt("angle_control", 1);
        AppState.bottomOffset = sp.getInt("reportByPhoto", 1);
        AppState.colorIndex = sp.getInt("reportByScene", 0);

        AppState.hitCount = sp.getInt("reportByVisit", 1);
        AppState.lastPhotoMillis = sp.getLong("syncPeriod", 0);
        AppState.lastPingMillis = sp.getLong("syncLast", 0);

        AppState.syncBatch = sp.getInt("free_size", 200);

        AppState.columnIndex = sp.getInt("show_previous_image", 0);
        AppState.errorCount = sp.getInt("scene_type_filter", 0);

        AppState.photoLimit = sp.getInt("update_store", 14);
        AppState.lastLoginMillis = sp.getLong("dt_update_store", 0);
        AppState.expiryMillis = sp.getLong("dt_update_all_store", 0);
        // A null default keeps "never stored" distinguishable from an empty string for these keys.
        AppState.storesSyncTime = sp.getString("dtUpdateStores", null);
        AppState.lastSyncMillis = sp.getLong("dtForceUpdateStores", 0);

        AppState.authToken = sp.getString("token", null);

        AppState.lastSyncLabel = sp.getString("tokenExpireTime", null);

        AppState.overlayAlpha = sp.getFloat("lat", 0);
        AppState.zoomScale = sp.getFloat("lon", 0);

        String deviceLang;

        // The language falls back to the device locale in lower case, such as "ru_ru". Matching is
        // by substring and checks ru, then en, then es. Any other value leaves the previous device
        // id unchanged.
        deviceLang = sp.getString("language", Locale.getDefault().toString().toLowerCase());
        if (deviceLang.contains("ru")) {
            AppState.deviceId = "ru-ru";
        }
        else if (deviceLang.contains("en")) {
            AppState.deviceId = "en-en";
        }
        else if (deviceLang.contains("es")) {
            AppState.deviceId = "es-es";
        }

        AppState.isLocked = sp.getBoolean("isCanControlBrightness", false);
        AppState.isUploading = sp.getBoolean("isShownCanControlBrightness", false);

        AppState.isOfflineMode = AppFlags.networkCheckEnabled ? false : sp.getBoolean("show_tips", false);
        AppState.isFirstRun = AppFlags.networkCheckEnabled ? false : sp.getBoolean("show_instructions", false);

        AppState.refreshToken = sp.getString("appServerName", "");
        AppState.serverHost = sp.getString("logoUrl", null);


        AppState.isHandled = sp.getBoolean("isNeedShowVideoTraning", true);

        AppState.batchSize = sp.getInt("loaReason", 0);


        AppState.totalVisits = sp.getInt("reportShowAvailability", 0);
        AppState.visitCount = sp.getInt("reportMinNumberFactFaces", 0);
        AppState.selectedIndex = sp.getInt("planByCategoryV2", 0);

        AppState.prefetchCount = sp.getInt("report.showAvailabilityColumn", 0);
        AppState.cacheSize = sp.getInt("report.showCategories", 0);
        AppState.netErrorCount = sp.getInt("report.assortmentCorrects", 0);

        AppState.sampleSize = sp.getInt("report.facingCalcWidth", 0);
        AppState.leftOffset = sp.getInt("report.widgets.customSos", 0);
        AppState.isTracking = sp.getBoolean("isCatalogsRecived", false);

        AppState.listPosition = sp.getInt("camera.resetCameraInterval", 20000);
    }

    public static void closeOpenScenes(Realm realm) {
        RealmResults<Product2> scenes = realm
                .where(Product2.class)
                .equalTo("is_deleted", 0)
                .equalTo("is_closed", 0)
                .findAll();

        // Runs only when open scenes exist, so the Session3 lookup and the transaction are skipped
        // otherwise.
        if (scenes.size() > 0) {
            // тип сцены берётся из первой по id_ записи Session3
            Session3 session = realm.where(Session3.class).sort("id_", Sort.ASCENDING).findFirst();
            // With no Session3 rows the closed scenes get scene type 0.
            long scene_type = session != null ? session.getSceneType() : 0;

            beginTransactionIfNeeded(realm);
            // The scene type is written before the close flag, and both are applied to every open
            // scene in one commit.
            scenes.setLong("scene_type", scene_type);
            scenes.setInt("is_closed", 1);
            realm.commitTransaction();
        }
    }

    public static void deleteStoreRecords(Realm realm, int storeId) {
        beginTransactionIfNeeded(realm);

        RealmResults<Bounds> records = realm.where(Bounds.class).equalTo("store_id", storeId).findAll();
        records.deleteAllFromRealm();

        realm.commitTransaction();
    }

    public static void markPhotoSaved(Realm realm, Photo photo) {
        if (photo != null) {
            beginTransactionIfNeeded(realm);
            // The first timestamp is set once, on the first save, and later saves keep it; both
            // timestamps are in seconds, such as 1700000000 for 1700000000000 ms.
            if (photo.getFirstTimestamp() == 0) {
                photo.setFirstTimestamp(Calendar.getInstance().getTimeInMillis() / 1000L);
            }

            // The counter grows by one on every save, so it counts how many times this photo was
            // saved.
            photo.setCounter(photo.getCounter() + 1);
            photo.setLastTimestamp(Calendar.getInstance().getTimeInMillis() / 1000L);
            realm.commitTransaction();
        }
    }

    /**
     * Пересчет таблицы Product по позициям визита
     *
     */
    public static void rebuildFacingGroups(Realm realm, String visitId) {
        // The orders are read before the transaction opens; Product is then emptied and rebuilt
        // only from orders that have a matching assortment card.
        RealmResults<Order> orders = realm.where(Order.class).equalTo("visit_id", visitId).findAll();
        beginTransactionIfNeeded(realm);

        // Every Product row is removed, not just rows of this visit, so after the rebuild the
        // table holds only this visit's positions.
        realm.delete(Product.class);

        for(Order o : orders) {
            Card pp = findAssortment(realm, o.readReference(), o.readNote(), AppState.tokenType);

            // Orders without an assortment card are skipped entirely, so they vanish from Product
            // after the rebuild.
            if(pp != null) {
                Product dp = new Product(
                        o.readId(),
                        o.readReference(),
                        o.readQuantity(),
                        o.readCustomerName(),
                        o.readShippingAddress(),
                        o.readBillingAddress(),
                        o.readNote(),
                        o.readStatus(),
                        o.readTrackingCode(),
                        o.readCurrency(),
                        o.readItems(),
                        o.readDiscounts(),
                        pp != null ? pp.getCount() : 0,
                        countProductsInVisit(o),
                        o.readPriority(),
                        o.readUnits(),
                        o.readVersion(),
                        o.readSignature(),
                        0,
                        AppState.tokenType != null ? pp != null : true);

                realm.insert(dp);
            }
        }

        realm.commitTransaction();

    }

    /**
     * Удаление записей Measurement по визиту и стеллажу
     *
     */
    public static void deleteShelvingRecords(Realm realm, String visitId, int shelvingId) {
        beginTransactionIfNeeded(realm);

        RealmResults<Measurement> records = realm.where(Measurement.class).equalTo("visit_id", visitId).equalTo("planogram_shelving_id", shelvingId).findAll();
        records.deleteAllFromRealm();

        realm.commitTransaction();
    }

    public static void updatePhotoSetting(Realm realm, String photoPath, int errorId, String captionText ) {
        Photo photo = findPhotoById(realm, photoPath);

        if(photo != null) {
            beginTransactionIfNeeded(realm);

            photo.setErrorId(errorId);
            photo.setCaptionText(captionText);

            realm.commitTransaction();
        }
    }

    public static void deleteMarkers(Realm realm, String id, String idPlanograma)
    {
        // No transaction is opened here; deleteAllFromRealm needs the caller's write transaction.
        RealmResults<Book> markers = realm.where(Book.class).equalTo("visit_id", id).equalTo("id", idPlanograma).findAll();
        markers.deleteAllFromRealm();
    }

    public static boolean hasProductCode(Realm realm, String visitId, String productId, String code) {
        // A code counts only when its value is above 0; a row with value 0 or less is treated as
        // absent.
        Card record = realm.where(Card.class).equalTo("visit_id", visitId).equalTo("product_id", productId).equalTo("code", code).greaterThan("value", 0).findFirst();

        return (record!=null);
    }

    /**
     * Переназначение номеров фотографий для посещения
     *
     */
    public static void renumberPhotos(Realm realm, String visitId) {

        RealmResults<Photo> photos = realm
                .where(Photo.class)
                .equalTo("is_deleted", 0)
                .equalTo("visit_id", visitId)
                .sort(new String[]{"scene_no", "photo_number"}, new Sort[] {Sort.ASCENDING, Sort.ASCENDING })
                .findAll();

        if (photos.size() > 0) {
            int nxt = 0;
            String scene = "";

            // Each photo gets its own transaction, so an exception midway leaves earlier photos
            // renumbered and later ones unchanged.
            for (Photo p : photos) {
                beginTransactionIfNeeded(realm);
                // Relies on the sort by scene number: photos of one scene must arrive together, or
                // numbering restarts each time the scene id changes.
                if (scene.equals(p.getSceneId())) {
                    nxt++;
                    // The scene items are updated on every photo with the running number, so after
                    // the loop they hold the count of the last photo in that scene, for example 3
                    // for a scene with three photos.
                    setSceneItemsState(realm, scene, nxt);
                } else {
                    scene = p.getSceneId() != null ? p.getSceneId() : "";
                    nxt = 1;
                    setSceneItemsState(realm, scene, nxt);
                }

                p.setPhotoNumber(nxt);
                realm.commitTransaction();
            }
        }
    }

    /**
     * Конфигурация Realm
     *
     */
    public static RealmConfiguration buildRealmConfiguration(Context context) {
        // A null context skips Realm.init, so Realm must already have been initialized elsewhere
        // before the configuration is used.
        if (context != null) {
            Realm.init(context);
        }

        return new RealmConfiguration.Builder()
                .schemaVersion(AppFlags.buildNumber)
                 .migration(getMigration())
                .build();
    }

    public static RealmResults<Product> findMacroCategoriesWithFacing() {
        // Unlike the plan-only query, products count here when either the planned or the real
        // facing is positive.
        return AppState.realm.where(Product.class)
                .equalTo("visible", true)
                .beginGroup()
                .greaterThan("facing_plan", 0)
                .or()
                .greaterThan("facing_real", 0)
                .endGroup()
                .isNotNull("product_macrocat_id")
                .distinct("product_macrocat_id")
                .sort("product_macrocat_name")
                .findAll();
    }

    // Методы выборки данных

    public static RealmResults<Product> findCategoriesForVisit(String visitId) {
        return AppState.realm.where(Product.class)
                .equalTo("visit_id", visitId)
                .equalTo("visible", true)
                .greaterThan("facing_plan", 0)
                .distinct("prod_cat_name")
                .sort("prod_cat_name")
                .findAll();
    }

    public static void clearReportFlags(Realm realm) {
        // Runs at most once per raised flag: the flag is cleared before the scan, so a failure
        // midway does not cause a retry on the next call.
        if(AppState.isReady) {
            AppState.isReady = false;

            RealmResults<Schedule> visits = realm.where(Schedule.class).findAll();

            for (Schedule s : visits) {

                RealmResults<Product2> scenes = realm
                        .where(Product2.class)
                        .equalTo("visit_id", s.readName())
                        .equalTo("is_deleted", 0)
                        .equalTo("is_closed", 1)
                        .equalTo("is_error", 0)
                        .beginGroup()
                        .equalTo("is_sended", 0)
                        .or()
                        .equalTo("is_recived_shareshelf", 0)
                        .or()
                        .equalTo("is_recived_shareshelf_custom", 0)
                        .endGroup()
                        .findAll();

                // A visit is marked only when none of its closed, error-free scenes is still
                // unsent or waiting for either shareshelf result; a visit with no such scenes at
                // all is also marked.
                if (scenes.size() == 0) {
                    beginTransactionIfNeeded(realm);
                    s.assignLevel(1);
                    s.assignCount(1);
                    realm.commitTransaction();

                }
            }
        }

    }

    public static void markPhotoPathDeleted(Realm realm, String photoPath) {
        Photo p = realm.where(Photo.class).equalTo("path", photoPath).findFirst();
        Gallery pano = realm.where(Gallery.class).equalTo("pano_path", photoPath).findFirst();

        // One transaction covers both the photo and the panorama, so a path that matches both
        // marks both as deleted.
        beginTransactionIfNeeded(realm);

        if (p != null) {
            p.setFileDeleted(1);
        }
        if(pano != null){
            pano.setFileDeleted(1);
        }
        realm.commitTransaction();
    }

    public static void updateSceneStatus(Realm realm, String sceneId, int sceneType) {
        Product2 s = realm
                .where(Product2.class)
                .equalTo("scene_id", sceneId)
                .equalTo("is_deleted", 0)
                .findFirst();

        if (s != null) {
            beginTransactionIfNeeded(realm);
            s.setSceneType(sceneType);
            realm.commitTransaction();
        }

        // The scene is closed even when no live scene row matches, in which case the type is
        // simply not written.
        closeScene(realm, sceneId);
    }

    public static void updateShareshelfPath(Realm realm, String pathId, int isReceived, String flags) {
        LegacyPhoto s = realm
                .where(LegacyPhoto.class)
                .equalTo("path", pathId)
                .findFirst();

        if (s != null) {
            beginTransactionIfNeeded(realm);
            s.setReceived(isReceived);
            s.setFlags(flags);
            // Receiving a result always resets the state to 0 along with the new flags.
            s.setState(0);
            realm.commitTransaction();
        }
    }
    public static int getSceneGroupType(Realm realm, int sceneGroupId) {
        Session3 sess = realm.where(Session3.class).equalTo("scene_group_id", sceneGroupId).findFirst();
        return sess != null ? sess.getSceneType() : 0;
    }

    /**
     * Присвоение порядкого номер фотографии в рамках сцены
     *
     */
    public static void numberScenePhotos(Realm realm, String sceneId) {

        RealmResults<Photo> photos = realm.where(Photo.class)
                .equalTo("is_deleted", 0)
                .equalTo("scene_id", sceneId)
                .findAll();

        if (photos.size() > 0) {
            // Numbering follows the natural order of the query results and starts at 1. The number
            // grows even when a result is null, leaving a gap rather than reusing the number.
            int nxt = 1;

            for (Photo p : photos) {
                if (p != null) {
                    beginTransactionIfNeeded(realm);
                    p.setPhotoNumber(nxt);
                    realm.commitTransaction();
                }
                nxt++;
            }
        }
    }
}
