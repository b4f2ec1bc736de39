package com.eldatia.lib.model2;

import com.eldatia.lib.download.AppState;
import com.eldatia.lib.util.AppLog;
import io.realm.DynamicRealm;
import io.realm.DynamicRealmObject;
import io.realm.RealmMigration;
import io.realm.RealmObjectSchema;
import io.realm.RealmSchema;

public class RealmQueries {
    private static boolean isBusy = false;

    public static RealmMigration getMigration() {
        return new RealmMigration() {
            // Every migration returned here equals every other one, so two configurations built
            // from separate getMigration() calls compare as the same migration when Realm checks
            // them.
            @Override
            public boolean equals(Object obj) {
                return obj != null && obj instanceof RealmMigration;
            }

            @Override
            public int hashCode() {
                return RealmMigration.class.hashCode();
            }

            @Override
            public void migrate(DynamicRealm realm, long oldVersion, long newVersion) {
                RealmSchema schema = realm.getSchema();
                AppLog.info("migration", "old version: "+ oldVersion);
                // Each step sits in its own try. If a class is missing or a field already exists,
                // the error is swallowed and the chain still moves on to the next version.
                if (oldVersion < 7) {
                    try {
                        schema.get("PhotoRawPlano")
                                .addField("lat", double.class)
                                .addField("lon", double.class)
                        ;
                    } catch (Exception e) {

                    }
                    // The bump happens even when the step above threw, so the remaining blocks run
                    // for the next version number.
                    oldVersion++;
                }
                if (oldVersion < 8) {
                    try {
                        schema.get("RealogramAssortmentUpdatedPlano")
                                .addField("old_photo_id", String.class);
                    } catch (Exception e) {

                    }
                    oldVersion++;
                }
                if (oldVersion < 9) {
                    try {
                        schema.create("ProductInfo")
                                .addField("id", String.class)
                                .addField("reason", String.class)
                                .addField("comment", String.class);
                    } catch (Exception e) {

                    }
                    oldVersion++;
                }
                if (oldVersion < 10) {
                    try {
                        schema.create("ActualAssortment")
                                .addField("id_", long.class)
                                .addField("photo_id", String.class)
                                .addField("product_id", String.class)
                                .addField("external_id", String.class)
                                .addField("facing", int.class)
                                .addField("price", double.class)
                                .addField("price_type", int.class)
                                .addField("width", String.class)
                        ;
                    } catch (Exception e) {

                    }
                    oldVersion++;
                }

                if (oldVersion < 11) {
                    try {
                        schema.get("ActualAssortment")
                                .addField("category_id", String.class);
                        schema.get("Stores")
                                .addField("external_id", String.class);
                    } catch (Exception e) {

                    }
                    oldVersion++;
                }
                if (oldVersion < 12) {
                    try {
                        schema.get("ProductInfo")
                                .addField("num_id", int.class)
                                .addField("isSent", boolean.class)
                                .addField("isFilled", boolean.class)
                                .addField("visit_id", String.class)
                        ;
                    } catch (Exception e) {

                    }
                    oldVersion++;
                }
                if (oldVersion < 13) {
                    try {
                        // Parameter may be missing, and it is removed near the end of this method.
                        // After that removal, every block guarded by contains("Parameter") is
                        // skipped on later runs. The Visit change is inside the same guard, so it
                        // only happens when Parameter exists.
                        if (schema.contains("Parameter")) {
                            schema.get("Parameter")
                                    .addField("broadcast", String.class);
                            schema.get("Visit")
                                    .addField("external_id", String.class);
                        }
                    } catch (Exception e) {

                    }
                    oldVersion++;
                }
                if (oldVersion < 14) {
                    try {
                        schema.get("PhotoRaw")
                                .addField("external_id_visit", String.class);
                    } catch (Exception e) {

                    }
                    oldVersion++;
                }
                if (oldVersion < 15) {
                    try {
                        if (schema.contains("Parameter"))
                            schema.get("Parameter")
                                    .addField("globalFacingCalcGroup", int.class);
                    } catch (Exception e) {

                    }
                    oldVersion++;
                }
                if (oldVersion < 16) {
                    try {
                        schema.get("ProductInfo")
                                .addField("name", String.class)
                                .addField("picturePath", String.class)
                                .addField("plan", int.class)
                                .addField("fact", int.class)
                                .addField("prodCatName", String.class)
                                .addField("photoId", String.class)
                        ;
                    } catch (Exception ignore) { }
                    oldVersion++;
                }
                if (oldVersion < 17) {
                    try {
                        schema.get("ProductInfo")
                                .addField("isOwn", int.class)
                        ;
                    } catch (Exception ignore) { }
                    oldVersion++;
                }
                if (oldVersion < 18) {
                    try {
                        schema.get("Shareshelf")
                                .addField("globalFacingCalcGroup", int.class)
                        ;
                    } catch (Exception ignore) { }
                    oldVersion++;
                }
                if (oldVersion < 19) {
                    try {
                        schema.get("ProductInfo")
                                .addField("isSends", boolean.class)
                        ;
                    } catch (Exception ignore) { }
                    oldVersion++;
                }
                if (oldVersion < 20) {
                    try {
                        schema.create("ReasonsLackOfAssortment")
                                .addField("id", int.class)
                                .addField("titleRus", String.class)
                                .addField("titleEng", String.class)
                                .addField("value", String.class)
                        ;
                    } catch (Exception ignore) { }
                    oldVersion++;
                }

                if (oldVersion < 21) {
                    try {
                        schema.get("Tracking")
                                .addField("count", long.class);
                    } catch (Exception ignore) {
                    }
                    oldVersion++;
                }
                if (oldVersion < 22) {
                    try {
                        schema.create("AvailableServers")
                                .addField("id", int.class)
                                .addField("name", String.class)
                                .addField("url", String.class)
                                .addField("type", String.class);
                    } catch (Exception ignore) {

                    }
                    oldVersion++;
                }
                if (oldVersion < 23) {
                    try {
                        schema.create("Token")
                                .addField("name", String.class)
                                .addField("expireTime", String.class);
                    } catch (Exception ignore) {

                    }
                    oldVersion++;
                }
                if (oldVersion < 24) {
                    try {
                        if (schema.contains("Parameter"))
                            schema.get("Parameter")
                                    .addField("auth_type", String.class);
                    } catch (Exception ignore) {

                    }
                    oldVersion++;
                }
                if (oldVersion < 25) {
                    try {
                        if (schema.contains("Parameter"))
                            schema.get("Parameter")
                                    .addField("useSceneType", int.class);
                    } catch (Exception ignore) {

                    }
                    oldVersion++;
                }
                if (oldVersion < 26) {
                    try {
                        schema.get("Realogram")
                                .addField("x01", int.class)
                                .addField("y01", int.class)
                                .addField("x02", int.class)
                                .addField("y02", int.class)
                        ;
                        schema.get("RealogramAssortment")
                                .addField("x01", int.class)
                                .addField("y01", int.class)
                                .addField("x02", int.class)
                                .addField("y02", int.class)
                        ;
                    } catch (Exception ignore) {}
                    oldVersion++;
                }
                if (oldVersion < 27) {
                    try {
                        if (schema.contains("Parameter"))
                            schema.get("Parameter")
                                    .addField("isInternalStore", boolean.class);
                    } catch (Exception ignore) {}
                    oldVersion++;
                }
                if (oldVersion < 28) {
                    try {
                        schema.get("Thumbs")
                                .addField("is_loaded_sd", int.class)
                        ;
                    } catch (Exception ignore) {}
                    oldVersion++;
                }
                // The last version-gated step. It does not bump oldVersion, and nothing after it
                // reads the version.
                if (oldVersion < 29) {
                    try {
                        if (schema.contains("Parameter"))
                            schema.get("Parameter")
                                    .addField("show_blur_always", int.class);
                    } catch (Exception ignore) {
                    }
                }

                // From here on each step checks the schema itself instead of the version number.
                try {
                    // Each block from here is idempotent: contains or hasField is checked first,
                    // so repeating the migration on an up-to-date file changes nothing. An
                    // exception skips only the rest of its own try block.
                    if (schema.contains("Parameter"))
                        if (!schema.get("Parameter").hasField("show_report_info"))
                            schema.get("Parameter").addField("show_report_info", int.class);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                try {
                    if (!schema.get("Shareshelf").hasField("globalFacingCalcWidth"))
                        schema.get("Shareshelf").addField("globalFacingCalcWidth", int.class);
                } catch (Exception e) {
                    e.printStackTrace();
                }

                try {
                    if (schema.contains("Parameter"))
                        if (!schema.get("Parameter").hasField("angle_control"))
                            schema.get("Parameter").addField("angle_control", int.class);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                try {
                    if (!schema.contains("AssortmentCorrect"))
                        schema.create("AssortmentCorrect")
                                .addField("visit_id", String.class)
                                .addField("external_id", String.class)
                                .addField("facing", int.class)
                                .addField("price", int.class)
                                .addField("promo", int.class)
                                .addField("reason_id", String.class)
                                .addField("reason_name", String.class)
                                .addField("is_sended", int.class)
                        ;
                } catch (Exception e) {
                    e.printStackTrace();
                }
                try {
                    if (schema.contains("Parameter")) {
                        if (!schema.get("Parameter").hasField("reportByPhoto"))
                            schema.get("Parameter").addField("reportByPhoto", int.class);
                        if (!schema.get("Parameter").hasField("reportByScene"))
                            schema.get("Parameter").addField("reportByScene", int.class);
                        if (!schema.get("Parameter").hasField("reportByVisit"))
                            schema.get("Parameter").addField("reportByVisit", int.class);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                try {
                    if (!schema.get("AssortmentAchievement").hasField("external_id"))
                        schema.get("AssortmentAchievement").addField("external_id", String.class);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                try {
                    if (schema.contains("Parameter")) {
                        if (!schema.get("Parameter").hasField("syncPeriod"))
                            schema.get("Parameter").addField("syncPeriod", long.class);
                        if (!schema.get("Parameter").hasField("syncLast"))
                            schema.get("Parameter").addField("syncLast", long.class);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                try {
                    if (!schema.get("FixScenes").hasField("is_recived_shareshelf_custom"))
                        schema.get("FixScenes").addField("is_recived_shareshelf_custom", int.class);
                    if (!schema.get("DeletePhotos").hasField("is_recived_shareshelf_custom"))
                        schema.get("DeletePhotos").addField("is_recived_shareshelf_custom", int.class);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                try {
                    if (!schema.get("Visit").hasField("isSent"))
                        schema.get("Visit").addField("isSent", int.class);
                    if (schema.contains("Parameter"))
                        if (!schema.get("Parameter").hasField("startFinishMode"))
                            schema.get("Parameter").addField("startFinishMode", int.class);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                try {
                    // When closeDateTime already exists, it is dropped and re-created as a boxed
                    // Long, which is nullable. Any values stored in it are not carried over. This
                    // happens on every run where the field is present.
                    if (!schema.get("Visit").hasField("closeDateTime"))
                        schema.get("Visit").addField("closeDateTime", Long.class);
                    else
                        schema.get("Visit").removeField("closeDateTime").addField("closeDateTime", Long.class);
                    if (!schema.get("Visit").hasField("today"))
                        schema.get("Visit").addField("today", int.class);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // The order inside this block matters. A list field needs its element class to
                // exist first: CompletedAnswer before CompletedForm, Answer before Question,
                // Question before Form. If any create throws, the remaining classes in this block
                // are skipped until the next run.
                try {
                    if (!schema.get("Visit").hasField("closeDateTimeV2"))
                        schema.get("Visit").addField("closeDateTimeV2", long.class);
                    if (!schema.get("Visit").hasField("todayV2"))
                        schema.get("Visit").addField("todayV2", int.class);

                    if (!schema.contains("Answer"))
                        schema.create("Answer")
                                .addField("id", int.class)
                                .addField("question_id", int.class)
                                .addField("name", String.class)
                                .addField("type", String.class)
                        ;
                    if (!schema.contains("CompletedAnswer"))
                        schema.create("CompletedAnswer")
                                .addField("id", int.class)
                                .addField("question_id", int.class)
                                .addField("question_type", int.class)
                                .addField("name", String.class)
                                .addField("type", String.class)
                        ;
                    if (!schema.contains("CompletedForm"))
                        schema.create("CompletedForm")
                                .addField("id", int.class)
                                .addField("storeId", int.class)
                                .addField("name", String.class)
                                .addRealmListField("questionList", schema.get("CompletedAnswer"))
                        ;
                    if (!schema.contains("Question"))
                        schema.create("Question")
                                .addField("id", int.class)
                                .addField("form_id", int.class)
                                .addField("name", String.class)
                                .addField("type", int.class)
                                .addRealmListField("answerList", schema.get("Answer"))
                        ;
                    if (!schema.contains("Form"))
                        schema.create("Form")
                                .addField("id", int.class)
                                .addField("storeId", int.class)
                                .addField("visit_id", String.class)
                                .addField("name", String.class)
                                .addField("isSent", Boolean.class)
                                .addRealmListField("questionList", schema.get("Question"))
                        ;
                } catch (Exception e) {
                    e.printStackTrace();
                }
                try {
                    // The V1 and V2 share-shelf classes start with the same fields. Later blocks
                    // extend only the V2 ones.
                    if (!schema.contains("ShareShelfCustom"))
                        schema.create("ShareShelfCustom")
                                .addField("visit_id", String.class)
                                .addField("expression_name", String.class)
                                .addField("total_facing", long.class)
                                .addField("total_width", long.class)
                        ;
                    if (!schema.contains("ShareShelfCustomCategories"))
                        schema.create("ShareShelfCustomCategories")
                                .addField("visit_id", String.class)
                                .addField("expression_name", String.class)
                                .addField("id", String.class)
                                .addField("name", String.class)
                                .addField("parent_category", String.class)
                                .addField("total_facing", long.class)
                                .addField("total_width", long.class)
                        ;
                    if (!schema.contains("ShareShelfCustomBrands"))
                        schema.create("ShareShelfCustomBrands")
                                .addField("visit_id", String.class)
                                .addField("expression_name", String.class)
                                .addField("category_id", String.class)
                                .addField("id", String.class)
                                .addField("name", String.class)
                                .addField("facing", long.class)
                                .addField("width", long.class)
                                .addField("product_category_id", String.class)
                                .addField("is_relevant", long.class)
                                .addField("facing_value", long.class)
                                .addField("width_value", long.class)
                        ;

                    if (!schema.contains("ShareShelfCustomV2"))
                        schema.create("ShareShelfCustomV2")
                                .addField("visit_id", String.class)
                                .addField("expression_name", String.class)
                                .addField("total_facing", long.class)
                                .addField("total_width", long.class)
                        ;
                    if (!schema.contains("ShareShelfCustomCategoriesV2"))
                        schema.create("ShareShelfCustomCategoriesV2")
                                .addField("visit_id", String.class)
                                .addField("expression_name", String.class)
                                .addField("id", String.class)
                                .addField("name", String.class)
                                .addField("parent_category", String.class)
                                .addField("total_facing", long.class)
                                .addField("total_width", long.class)
                        ;
                    if (!schema.contains("ShareShelfCustomBrandsV2"))
                        schema.create("ShareShelfCustomBrandsV2")
                                .addField("visit_id", String.class)
                                .addField("expression_name", String.class)
                                .addField("category_id", String.class)
                                .addField("id", String.class)
                                .addField("name", String.class)
                                .addField("facing", long.class)
                                .addField("width", long.class)
                                .addField("product_category_id", String.class)
                                .addField("is_relevant", long.class)
                                .addField("facing_value", long.class)
                                .addField("width_value", long.class)
                        ;

                } catch (Exception e) {
                    e.printStackTrace();
                }
                try {
                    // This relies on CompletedForm created in the block above. If that creation
                    // failed, the get here throws and both fields are skipped.
                    if (!schema.get("CompletedForm").hasField("isSent"))
                        schema.get("CompletedForm").addField("isSent", int.class);
                    if (!schema.get("CompletedForm").hasField("visitId"))
                        schema.get("CompletedForm").addField("visitId", String.class);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                try {
                    if (!schema.get("ShareShelfCustomCategoriesV2").hasField("relevant_facing"))
                        schema.get("ShareShelfCustomCategoriesV2").addField("relevant_facing", long.class);
                    if (!schema.get("ShareShelfCustomCategoriesV2").hasField("relevant_width"))
                        schema.get("ShareShelfCustomCategoriesV2").addField("relevant_width", long.class);
                    if (!schema.get("ShareShelfCustomCategoriesV2").hasField("total_facing_value"))
                        schema.get("ShareShelfCustomCategoriesV2").addField("total_facing_value", long.class);
                    if (!schema.get("ShareShelfCustomCategoriesV2").hasField("total_width_value"))
                        schema.get("ShareShelfCustomCategoriesV2").addField("total_width_value", long.class);
                    if (!schema.get("ShareShelfCustomV2").hasField("relevant_facing"))
                        schema.get("ShareShelfCustomV2").addField("relevant_facing", long.class);
                    if (!schema.get("ShareShelfCustomV2").hasField("relevant_width"))
                        schema.get("ShareShelfCustomV2").addField("relevant_width", long.class);
                    if (!schema.get("ShareShelfCustomV2").hasField("total_facing_value"))
                        schema.get("ShareShelfCustomV2").addField("total_facing_value", long.class);
                    if (!schema.get("ShareShelfCustomV2").hasField("total_width_value"))
                        schema.get("ShareShelfCustomV2").addField("total_width_value", long.class);
                    if (!schema.get("PhotoRaw").hasField("image_url"))
                        schema.get("PhotoRaw").addField("image_url", String.class);
                    if (schema.contains("Parameter")) {
                        if (!schema.get("Parameter").hasField("show_previous_image"))
                            schema.get("Parameter").addField("show_previous_image", int.class);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                try {
                    if (!schema.contains("PlannedAssortmentItem")) {
                        schema.create("PlannedAssortmentItem")
                                .addField("store_id", int.class)
                                .addField("product_id", String.class)
                                .addField("facing_plan", int.class)
                                .addField("product_name", String.class)
                                .addField("product_cat_name", String.class)
                                .addField("product_macrocat_name", String.class)
                        ;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                try {
                    if (schema.contains("Parameter")) {
                        if (!schema.get("Parameter").hasField("free_size"))
                            schema.get("Parameter").addField("free_size", int.class);
                        if (!schema.get("Parameter").hasField("external_user_id"))
                            schema.get("Parameter").addField("external_user_id", String.class);
                        if (!schema.get("Parameter").hasField("scene_type_filter"))
                            schema.get("Parameter").addField("scene_type_filter", int.class);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                try {
                    if (!schema.get("AssortmentAchievement").hasField("facing_real"))
                        schema.get("AssortmentAchievement").addField("facing_real", int.class);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                try {
                    if (!schema.get("Tracking").hasField("max_cpu"))
                        schema.get("Tracking").addField("max_cpu", float.class);
                    if (!schema.get("Tracking").hasField("avg_cpu"))
                        schema.get("Tracking").addField("avg_cpu", float.class);
                    if (!schema.get("Tracking").hasField("max_mem"))
                        schema.get("Tracking").addField("max_mem", long.class);
                    if (!schema.get("Tracking").hasField("avg_mem"))
                        schema.get("Tracking").addField("avg_mem", long.class);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                try {
                    if (!schema.get("Question").hasField("required"))
                        schema.get("Question").addField("required", int.class);
                } catch (Exception e) {
                    e.printStackTrace();
                }

                try {
                    // All three Scenes fields depend on scene_group_id alone.
                    if (!schema.get("Scenes").hasField("scene_group_id"))
                        schema.get("Scenes")
                                .addField("scene_group_id", int.class)
                                .addField("scene_group", String.class)
                                .addField("sos_enable", int.class)
                        ;
                } catch (Exception e) {
                    e.printStackTrace();
                }
                try {
                    if (!schema.contains("ShareshelfTmp")) {
                        schema.create("ShareshelfTmp")
                                .addField("visit_id", String.class)
                                .addField("value", int.class)
                                .addField("value_previous", int.class)
                                .addField("globalFacingCalcGroup", int.class)
                                .addField("globalFacingCalcWidth", int.class)
                        ;
                    }
                    if (!schema.contains("ShareshelfByBrandsTmp")) {
                        schema.create("ShareshelfByBrandsTmp")
                                .addField("visit_id", String.class)
                                .addField("is_own", int.class)
                                .addField("brand_id", String.class)
                                .addField("brand_name", String.class)
                                .addField("brand_owner_id", String.class)
                                .addField("product_category_id", String.class)
                                .addField("value", int.class)
                                .addField("value_previous", int.class)
                                .addField("facing", String.class)
                        ;
                    }
                    if (!schema.contains("ShareshelfByCategoriesTmp")) {
                        schema.create("ShareshelfByCategoriesTmp")
                                .addField("visit_id", String.class)
                                .addField("product_category_id", String.class)
                                .addField("product_category_name", String.class)
                                .addField("value", int.class)
                                .addField("value_previous", int.class)
                                .addField("facing", String.class)
                        ;
                    }

                    // This sits in the same try as the Tmp class creations, so a failure there
                    // leaves is_other unadded until a later run.
                    if (!schema.get("RealogramAssortment").hasField("is_other")) {
                        schema.get("RealogramAssortment").addField("is_other", int.class);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                try {
                    if (!schema.contains("DynamicPerformance"))
                        schema.create("DynamicPerformance")
                                .addField("visitId", String.class)
                                .addField("performanceAssortment", int.class)
                                .addField("lackOfAssortmentDelta", int.class)
                                .addField("performanceAssortmentDelta", int.class)
                        ;
                } catch (Exception e) {
                    e.printStackTrace();
                }
                try {
                    if (!schema.contains("NotFound"))
                        schema.create("NotFound")
                                .addField("visit_id", String.class)
                                .addField("external_id", String.class)
                        ;
                } catch (Exception e) {
                    e.printStackTrace();
                }
                try {
                    // Token was created by the step for version 23. It is dropped here on every
                    // run where it is present.
                    if (schema.contains("Token"))
                        schema.remove("Token");
                } catch (Exception e) {
                    e.printStackTrace();
                }
                try {
                    if (!schema.get("PanoramsRaw").hasField("orientation_rotate"))
                        schema.get("PanoramsRaw").addField("orientation_rotate", int.class);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                try {
                    // geolocation_error is added only together with tilt_angle, under the same
                    // check.
                    if (!schema.get("PhotoRaw").hasField("tilt_angle"))
                        schema.get("PhotoRaw").addField("tilt_angle", int.class)
                                .addField("geolocation_error", int.class)
                        ;
                } catch (Exception e) {
                    e.printStackTrace();
                }
                try {
                    if (!schema.contains("ProductGroup"))
                        schema.create("ProductGroup")
                                .addField("code", int.class)
                                .addField("name", String.class)
                                .addField("visitId", String.class)
                                .addField("main", int.class)
                        ;
                } catch (Exception e) {
                    e.printStackTrace();
                }
                try {
                    // product_group_code is added separately from the create above, so
                    // ProductGroup tables that existed before this field still get it.
                    if (!schema.get("ProductGroup").hasField("product_group_code"))
                        schema.get("ProductGroup").addField("product_group_code", String.class);

                } catch (Exception e) {
                    e.printStackTrace();
                }
                try {
                    if (!schema.contains("AssortmentProductGroup"))
                        schema.create("AssortmentProductGroup")
                                .addField("visit_id", String.class)
                                .addField("product_id", String.class)
                                .addField("code", String.class)
                                .addField("value", int.class)
                        ;
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Tables without a primary key are emptied and rebuilt with the key field as primary key.
                try {
                    // A primary key needs unique values, so the table is emptied first. After the
                    // delete the transform finds no rows, and addPrimaryKey cannot fail on
                    // duplicate product_id values. The field is rebuilt as a new String column,
                    // then renamed back to product_id.
                    if (!schema.get("Thumbs").hasPrimaryKey()) {
                        realm.delete("Thumbs");
                        schema.get("Thumbs").addField("newProductId", String.class).transform(new RealmObjectSchema.Function() {
                            @Override
                            public void apply(DynamicRealmObject obj) {
                                obj.setString("newProductId", obj.getString("product_id"));
                            }
                        }).removeField("product_id").renameField("newProductId", "product_id").addPrimaryKey("product_id");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

                try {
                    if (!schema.get("PhotoRaw").hasField("creation_date"))
                        schema.get("PhotoRaw").addField("creation_date", long.class);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                try {
                    // Same pattern as Thumbs: Stores is cleared so that id_ can become the primary
                    // key without duplicates. id_ keeps its long type.
                    if (!schema.get("Stores").hasPrimaryKey()) {
                        realm.delete("Stores");
                        schema.get("Stores").addField("newId", long.class).transform(new RealmObjectSchema.Function() {
                            @Override
                            public void apply(DynamicRealmObject obj) {
                                obj.setLong("newId", obj.getLong("id_"));
                            }
                        }).removeField("id_").renameField("newId", "id_").addPrimaryKey("id_");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

                try {
                    if (!schema.get("PanoramsRaw").hasField("status"))
                        schema.get("PanoramsRaw").addField("status", int.class);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                try {
                    if (!schema.contains("PanoramsRawResult"))
                        schema.create("PanoramsRawResult")
                                .addField("id", String.class)
                                .addField("panorama_id", String.class)
                                .addField("scene_id", String.class)
                                .addField("scene_no", int.class)
                                .addField("filename", String.class)
                                .addField("path", String.class)
                                .addRealmListField("images", String.class)
                                .addField("orientation_rotate", int.class)
                                .addField("status", int.class);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                try {
                    if (!schema.get("PhotoRaw").hasField("cropped"))
                        schema.get("PhotoRaw").addField("cropped", int.class);
                } catch (Exception e) {
                    e.printStackTrace();
                }

                try {
                    if (!schema.get("PhotoRaw").hasField("postPhotoCnt"))
                        schema.get("PhotoRaw").addField("postPhotoCnt", int.class);
                } catch (Exception e) {
                    e.printStackTrace();
                }

                try {
                    if (!schema.get("PhotoRaw").hasField("assortmentCnt"))
                        schema.get("PhotoRaw").addField("assortmentCnt", int.class);
                } catch (Exception e) {
                    e.printStackTrace();
                }

                try {
                    if (!schema.get("PhotoRaw").hasField("assortmentFirstRequestTime"))
                        schema.get("PhotoRaw").addField("assortmentFirstRequestTime", long.class);
                } catch (Exception e) {
                    e.printStackTrace();
                }

                try {
                    if (!schema.get("PhotoRaw").hasField("assortmentLastRequestTime"))
                        schema.get("PhotoRaw").addField("assortmentLastRequestTime", long.class);
                } catch (Exception e) {
                    e.printStackTrace();
                }

                try {
                    // AppState.isReady is only ever set to true here, and only when a field is
                    // newly added. A schema that already has the fields leaves it untouched.
                    if (!schema.get("Visit").hasField("is_recived_shareshelf")) {
                        schema.get("Visit").addField("is_recived_shareshelf", int.class);
                        AppState.isReady = true;
                    }
                    if (!schema.get("Visit").hasField("is_recived_shareshelf_custom")) {
                        schema.get("Visit").addField("is_recived_shareshelf_custom", int.class);
                        AppState.isReady = true;
                    }
                    if (!schema.get("Visit").hasField("is_recived_product_group")) {
                        schema.get("Visit").addField("is_recived_product_group", int.class);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

                try {
                    if (!schema.get("PanoramsRaw").hasField("images")) {
                        schema.get("PanoramsRaw").addField("images", String.class);
                        AppState.isReady = true;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

                try {
                    if (!schema.contains("AssortmentAchievementTmp"))
                        schema.create("AssortmentAchievementTmp")
                                .addField("id_", long.class)
                                .addField("visit_id", String.class)
                                .addField("is_own", int.class)
                                .addField("prod_cat_name", String.class)
                                .addField("product_category_id", String.class)
                                .addField("product_name", String.class)
                                .addField("product_id", String.class)
                                .addField("external_id", String.class)
                                .addField("facing_plan", int.class)
                                .addField("facing_fact", int.class)
                                .addField("facing_stock", int.class)
                                .addField("facing_price", int.class)
                                .addField("facing_real", int.class)
                                .addField("changed", int.class)
                                .addField("price_type", String.class)
                        ;
                    // AssortmentAchievementTmp already gets changed when it is created above. This
                    // check covers tables that existed before that field was part of the create.
                    if (!schema.get("AssortmentAchievementTmp").hasField("changed")) {
                        schema.get("AssortmentAchievementTmp").addField("changed", int.class);
                    }
                    if (!schema.get("AssortmentAchievement").hasField("changed")) {
                        schema.get("AssortmentAchievement").addField("changed", int.class);
                    }
                    // visible, product_category_id and isExpanded are added only through these
                    // checks, not in the create above.
                    if (!schema.get("AssortmentAchievementTmp").hasField("visible")) {
                        schema.get("AssortmentAchievementTmp").addField("visible", boolean.class);
                    }
                    if (!schema.get("AssortmentAchievementTmp").hasField("visible")) {
                        schema.get("AssortmentAchievementTmp").addField("visible", boolean.class);
                    }
                    if (!schema.get("AssortmentAchievement").hasField("product_category_id")) {
                        schema.get("AssortmentAchievement").addField("product_category_id", String.class);
                    }
                    if (!schema.get("AssortmentAchievementTmp").hasField("product_category_id")) {
                        schema.get("AssortmentAchievementTmp").addField("product_category_id", String.class);
                    }
                    if (!schema.get("AssortmentAchievementTmp").hasField("isExpanded")) {
                        schema.get("AssortmentAchievementTmp").addField("isExpanded", boolean.class);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

                try {
                    if (!schema.contains("ProductCategory"))
                        schema.create("ProductCategory")
                                .addField("uniqueId", String.class)
                                .addField("id", String.class)
                                .addField("storeId", long.class)
                                .addField("name", String.class)
                                .addField("sku", String.class)
                                .addField("facing", String.class)
                                .addField("width", String.class)
                                .addPrimaryKey("uniqueId")
                        ;
                } catch (Exception e) {
                    e.printStackTrace();
                }

                try {
                    // ProductCategory's create already includes sku. This covers tables created
                    // without it.
                    if (!schema.get("ProductCategory").hasField("sku")) {
                        schema.get("ProductCategory").addField("sku", String.class);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

                try {
                    if (!schema.get("Form").hasField("storeId"))
                        schema.get("Form").addField("storeId", int.class);
                    // Removes the isSent field that Form received when it was created.
                    if (schema.get("Form").hasField("isSent"))
                        schema.get("Form").removeField("isSent");
                    if (!schema.get("Answer").hasField("storeId"))
                        schema.get("Answer").addField("storeId", int.class);
                    if (!schema.get("Question").hasField("storeId"))
                        schema.get("Question").addField("storeId", int.class);
                    if (!schema.get("CompletedAnswer").hasField("storeId"))
                        schema.get("CompletedAnswer").addField("storeId", int.class);
                } catch (Exception e) {
                    e.printStackTrace();
                }

                try {
                    // The entire Parameter class and its data are dropped. Earlier Parameter steps
                    // in this same run still execute first, because they come before this point.
                    if (schema.contains("Parameter")) {
                        schema.remove("Parameter");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

                try {
                    if (!schema.contains("ShareshelfByParentCategories")) {
                        schema.create("ShareshelfByParentCategories")
                                .addField("visit_id", String.class)
                                .addField("product_macrocat_id", String.class)
                                .addField("product_macrocat_name", String.class)
                                .addField("value", int.class)
                                .addField("value_previous", int.class)
                                .addField("is_own", int.class)
                                .addField("facing_own", int.class)
                                .addField("facing", String.class);
                    }

                    if (!schema.contains("ShareshelfByParentCategoriesTmp")) {
                        schema.create("ShareshelfByParentCategoriesTmp")
                                .addField("visit_id", String.class)
                                .addField("product_macrocat_id", String.class)
                                .addField("product_macrocat_name", String.class)
                                .addField("value", int.class)
                                .addField("value_previous", int.class)
                                .addField("is_own", int.class)
                                .addField("facing_own", int.class)
                                .addField("facing", String.class);
                    }

                    // product_macrocat_id goes on both the plain and the Tmp share-shelf classes,
                    // so each pair stays in step. The Tmp classes must already exist, from earlier
                    // in this method or from an earlier run.
                    if (!schema.get("ShareshelfByCategories").hasField("product_macrocat_id")) {
                        schema.get("ShareshelfByCategories").addField("product_macrocat_id", String.class);
                    }

                    if (!schema.get("ShareshelfByCategoriesTmp").hasField("product_macrocat_id")) {
                        schema.get("ShareshelfByCategoriesTmp").addField("product_macrocat_id", String.class);
                    }

                    if (!schema.get("ShareshelfByBrands").hasField("product_macrocat_id")) {
                        schema.get("ShareshelfByBrands").addField("product_macrocat_id", String.class);
                    }

                    if (!schema.get("ShareshelfByBrandsTmp").hasField("product_macrocat_id")) {
                        schema.get("ShareshelfByBrandsTmp").addField("product_macrocat_id", String.class);
                    }

                    if (!schema.contains("Brand"))
                        schema.create("Brand")
                                .addField("uniqueId", String.class)
                                .addField("id", String.class)
                                .addField("storeId", long.class)
                                .addField("name", String.class)
                                .addField("sku", String.class)
                                .addField("facing", String.class)
                                .addField("width", String.class)
                                .addPrimaryKey("uniqueId")
                        ;

                    if (!schema.get("PhotoRaw").hasField("postPhotoServerResponse")) {
                        schema.get("PhotoRaw").addField("postPhotoServerResponse", String.class);
                    }

                    if (!schema.get("PhotoRaw").hasField("getAssortmentServerResponse")) {
                        schema.get("PhotoRaw").addField("getAssortmentServerResponse", String.class);
                    }

                    // The ScenesTypes class and its rows are removed.
                    if (schema.contains("ScenesTypes"))
                        schema.remove("ScenesTypes");

                    // These two classes must exist before the list fields added to
                    // AssortmentAchievement and AssortmentAchievementTmp below, which point at
                    // them.
                    if (!schema.contains("AssortmentAchievementScene"))
                        schema.create("AssortmentAchievementScene")
                                .addField("scene_id", String.class)
                                .addField("facing_fact", int.class)
                        ;

                    if (!schema.contains("AssortmentAchievementSceneGroups"))
                        schema.create("AssortmentAchievementSceneGroups")
                                .addField("scene_group_id", long.class)
                                .addField("facing_fact", int.class)
                        ;

                    if (!schema.get("AssortmentAchievement").hasField("product_macrocat_id")) {
                        schema.get("AssortmentAchievement").addField("product_macrocat_id", String.class);
                    }

                    if (!schema.get("AssortmentAchievement").hasField("product_macrocat_name")) {
                        schema.get("AssortmentAchievement").addField("product_macrocat_name", String.class);
                    }

                    if (!schema.get("AssortmentAchievement").hasField("scene")) {
                        schema.get("AssortmentAchievement").addRealmListField("scene", schema.get("AssortmentAchievementScene"));
                    }

                    if (!schema.get("AssortmentAchievement").hasField("scene_groups")) {
                        schema.get("AssortmentAchievement").addRealmListField("scene_groups", schema.get("AssortmentAchievementSceneGroups"));
                    }

                    if (!schema.get("AssortmentAchievementTmp").hasField("product_macrocat_id")) {
                        schema.get("AssortmentAchievementTmp").addField("product_macrocat_id", String.class);
                    }

                    if (!schema.get("AssortmentAchievementTmp").hasField("product_macrocat_name")) {
                        schema.get("AssortmentAchievementTmp").addField("product_macrocat_name", String.class);
                    }

                    if (!schema.get("AssortmentAchievementTmp").hasField("scene")) {
                        schema.get("AssortmentAchievementTmp").addRealmListField("scene", schema.get("AssortmentAchievementScene"));
                    }

                    if (!schema.get("AssortmentAchievementTmp").hasField("scene_groups")) {
                        schema.get("AssortmentAchievementTmp").addRealmListField("scene_groups", schema.get("AssortmentAchievementSceneGroups"));
                    }

                    if (!schema.contains("SosExpression"))
                        schema.create("SosExpression")
                                .addField("id", String.class)
                                .addField("name", String.class)
                                .addField("planValueShare", long.class)
                                .addField("sceneType", String.class)
                        ;

                    if (!schema.contains("SosBrand"))
                        schema.create("SosBrand")
                                .addField("id", String.class)
                                .addField("name", String.class)
                                .addField("planValueShare", long.class)
                                .addField("sceneType", String.class)
                        ;

                    if (!schema.contains("SosMacroCategory"))
                        schema.create("SosMacroCategory")
                                .addField("id", String.class)
                                .addField("name", String.class)
                                .addField("planValueShare", long.class)
                                .addField("sceneType", String.class)
                        ;

                    if (!schema.contains("SosProductCategory"))
                        schema.create("SosProductCategory")
                                .addField("id", String.class)
                                .addField("name", String.class)
                                .addField("planValueShare", long.class)
                                .addField("sceneType", String.class)
                        ;

                    // Sos needs all four Sos* element classes created just above. storeId is its
                    // primary key, so there is one Sos row per store.
                    if (!schema.contains("Sos"))
                        schema.create("Sos")
                                .addField("storeId", long.class)
                                .addRealmListField("expression", schema.get("SosExpression"))
                                .addRealmListField("brand", schema.get("SosBrand"))
                                .addRealmListField("macroCategory", schema.get("SosMacroCategory"))
                                .addRealmListField("productCategory", schema.get("SosProductCategory"))
                                .addPrimaryKey("storeId")
                        ;

                    // This only takes effect for a Sos class that existed before storeId was part
                    // of its create. The key is added in the same chain as the field.
                    if (schema.contains("Sos") && !schema.get("Sos").hasField("storeId")) {
                        schema.get("Sos").addField("storeId", long.class).addPrimaryKey("storeId");
                    }

                    if (schema.contains("Sos") && !schema.get("Sos").hasField("brand")) {
                        schema.get("Sos").addRealmListField("brand", schema.get("SosBrand"));
                    }

                    if (!schema.get("ShareShelfCustomV2").hasField("expression_id"))
                        schema.get("ShareShelfCustomV2").addField("expression_id", long.class);

                    if (!schema.get("ShareShelfCustomV2").hasField("global_facing_calc_width"))
                        schema.get("ShareShelfCustomV2").addField("global_facing_calc_width", long.class);

                    if (!schema.get("ShareShelfCustomCategoriesV2").hasField("expression_id"))
                        schema.get("ShareShelfCustomCategoriesV2").addField("expression_id", long.class);

                    if (!schema.get("ShareShelfCustomBrandsV2").hasField("expression_id"))
                        schema.get("ShareShelfCustomBrandsV2").addField("expression_id", long.class);

                    // category_id was part of ShareShelfCustomBrandsV2 when it was created. It is
                    // dropped here along with its data.
                    if (schema.get("ShareShelfCustomBrandsV2").hasField("category_id"))
                        schema.get("ShareShelfCustomBrandsV2").removeField("category_id");

                    if (!schema.get("PhotoRaw").hasField("resendCounter"))
                        schema.get("PhotoRaw").addField("resendCounter", int.class);

                    if (!schema.get("PhotoRaw").hasField("lastResendDay"))
                        schema.get("PhotoRaw").addField("lastResendDay", int.class);

                    if (!schema.get("PhotoRaw").hasField("externalSessionId"))
                        schema.get("PhotoRaw").addField("externalSessionId", String.class);

                    if (!schema.get("PhotoRaw").hasField("taskId"))
                        schema.get("PhotoRaw").addField("taskId", String.class);

                    if (!schema.get("PhotoRaw").hasField("tasks"))
                        schema.get("PhotoRaw").addField("tasks", String.class);

                    // Store, with its own id_ primary key, is created alongside the older Stores
                    // class.
                    if (!schema.contains("Store"))
                        schema.create("Store")
                                .addField("id_",long.class)
                                .addField("name", String.class)
                                .addField("address", String.class)
                                .addField("cityId", String.class)
                                .addField("cityName", String.class)
                                .addField("regionId", long.class)
                                .addField("regionName", String.class)
                                .addField("storeTypeId", String.class)
                                .addField("segmentId", String.class)
                                .addField("externalId", String.class)
                                .addField("externalId2", String.class)
                                .addField("territory1Id", String.class)
                                .addField("territory", String.class)
                                .addField("retailerId", String.class)
                                .addField("retailerName", String.class)
                                .addField("lat", double.class)
                                .addField("lon", double.class)
                                .addField("category", String.class)
                                .addField("type", String.class)
                                .addField("dtUpdate", String.class)
                                .addField("activeMatricesCount", String.class)
                                .addField("distance", double.class)

                                .addPrimaryKey("id_")
                        ;

                    if (!schema.get("Store").hasField("lowerCaseName"))
                        schema.get("Store").addField("lowerCaseName", String.class);

                    if (!schema.get("Visit").hasField("externalStoreId"))
                        schema.get("Visit").addField("externalStoreId",  String.class);

                    // Both fields are keyed on isHiRes alone. If isHiRes exists, orientationRotate
                    // is assumed to exist too.
                    if(!schema.get("PhotoRaw").hasField("isHiRes")) {
                        schema.get("PhotoRaw").addField("isHiRes", boolean.class);
                        schema.get("PhotoRaw").addField("orientationRotate", int.class);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

                // Logged regardless of whether any step above failed, because those failures are
                // only printed.
                AppLog.info("migration", "ok");
            }
        };
    }
}
