/*
 * Maps a fixed list of 73 model classes to schema descriptions and to the name strings reported
 * for them, through the RealmProxyMediator base class. getExpectedObjectSchemaInfoMap builds a new
 * map by calling one static method per class. getSimpleClassNameImpl resolves a class to its name
 * by testing it for equality against each listed class in turn. getModelClasses hands out the
 * shared static set. The map and the equality chain list the same classes in the same order, so a
 * class added to or removed from one must be matched in the other, and a class missing from the
 * chain ends in an exception rather than a name.
 */
package io.realm;

import io.realm.annotations.RealmModule;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.RealmProxyMediator;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

/**
 * The RealmModule annotation marks the class as a module; both methods below list their classes
 * one by one rather than deriving them from the annotation or the classes.
 */
@RealmModule
class DefaultRealmModuleMediator extends RealmProxyMediator {
    /**
     * Each call allocates a new map and invokes all 73 static methods again, so the caller owns
     * the result and can change it without affecting later calls; nothing here is cached.
     */
    @Override
    public Map<Class<? extends RealmModel>, OsObjectSchemaInfo> getExpectedObjectSchemaInfoMap() {
        // The initial capacity of 73 equals the number of entries: HashMap rounds it up to a
        // 128-slot table with a resize threshold of 96 at the default 0.75 load factor, so the 73
        // puts never trigger a rehash. HashMap keeps no insertion order, so callers iterating the
        // result should expect no particular sequence.
        final Map<Class<? extends RealmModel>, OsObjectSchemaInfo> map = new HashMap<>(73);
        // Each key is a model class and each value is whatever the paired static call returns,
        // which the map's type requires to be an OsObjectSchemaInfo; a repeated key would silently
        // replace the earlier entry and leave fewer than 73 entries.
        map.put(com.eldatia.lib.model2.Note.class, io.realm.u2.h());
        map.put(com.eldatia.lib.model2.Message2.class, io.realm.s3.o());
        map.put(com.eldatia.lib.model2.Media.class, io.realm.q2.j());
        map.put(com.eldatia.lib.model2.Store.class, io.realm.s.k());
        map.put(com.eldatia.lib.model2.Photo.class, io.realm.k1.m1());
        map.put(com.eldatia.lib.model2.Store2.class, io.realm.u0.j());
        map.put(com.eldatia.lib.model2.Account.class, io.realm.q.r());
        map.put(com.eldatia.lib.model2.Window.class, io.realm.y3.g());
        map.put(com.eldatia.lib.model2.Product.class, io.realm.a0.J());
        map.put(com.eldatia.lib.model2.Profile2.class, io.realm.i2.B());
        map.put(com.eldatia.lib.model2.Session2.class, io.realm.k4.v());
        map.put(com.eldatia.lib.model2.Category2.class, io.realm.g3.c());
        map.put(com.eldatia.lib.model2.Bookmark.class, io.realm.g0.i());
        map.put(com.eldatia.lib.model2.Message3.class, io.realm.u3.g());
        map.put(com.eldatia.lib.model2.Order.class, io.realm.u.M());
        map.put(com.eldatia.lib.model2.GridRange.class, io.realm.g1.h());
        map.put(com.eldatia.lib.model2.Profile.class, io.realm.i0.l());
        map.put(com.eldatia.lib.model2.ProductPlano.class, io.realm.m3.l());
        map.put(com.eldatia.lib.model2.Category.class, io.realm.q3.i());
        map.put(com.eldatia.lib.model2.CatalogItem2.class, io.realm.o2.E());
        map.put(com.eldatia.lib.model2.Payment.class, io.realm.w.d());
        map.put(com.eldatia.lib.model2.Contact.class, io.realm.k3.t());
        map.put(com.eldatia.lib.model2.Reminder.class, io.realm.e3.x());
        map.put(com.eldatia.lib.model2.Bounds.class, io.realm.a2.k());
        map.put(com.eldatia.lib.model2.Reading.class, io.realm.q1.h());
        map.put(com.eldatia.lib.model2.Post.class, io.realm.y0.h());
        map.put(com.eldatia.lib.model2.Account2.class, io.realm.q0.d());
        map.put(com.eldatia.lib.model2.Tag2.class, io.realm.w0.d());
        map.put(com.eldatia.lib.model2.Annotation.class, io.realm.c2.j());
        map.put(com.eldatia.lib.model2.ParcelableItem.class, io.realm.o1.k());
        map.put(com.eldatia.lib.model2.GeoPoint.class, io.realm.c4.e());
        map.put(com.eldatia.lib.model2.Article.class, io.realm.a1.h());
        map.put(com.eldatia.lib.model2.Shareshelf.class, io.realm.w3.k());
        map.put(com.eldatia.lib.model2.LegacyPhoto.class, io.realm.i1.N());
        map.put(com.eldatia.lib.model2.MediaItem.class, io.realm.m0.m());
        map.put(com.eldatia.lib.model2.Measurement2.class, io.realm.e4.i());
        map.put(com.eldatia.lib.model2.StoreEntry.class, io.realm.k2.o());
        map.put(com.eldatia.lib.model2.Session.class, io.realm.w1.e());
        map.put(com.eldatia.lib.model2.Customer.class, io.realm.m2.c());
        map.put(com.eldatia.lib.model2.Card.class, io.realm.e0.g());
        map.put(com.eldatia.lib.model2.Panel.class, io.realm.c0.q());
        map.put(com.eldatia.lib.model2.LabeledItem.class, io.realm.g4.d());
        map.put(com.eldatia.lib.model2.Stop.class, io.realm.m1.f());
        map.put(com.eldatia.lib.model2.Coordinate.class, io.realm.u1.i());
        map.put(com.eldatia.lib.model2.UserProfile3.class, io.realm.y2.l());
        map.put(com.eldatia.lib.model2.CachedRecord.class, io.realm.i4.i());
        map.put(com.eldatia.lib.model2.Interval.class, io.realm.a4.e());
        map.put(com.eldatia.lib.model2.Book.class, io.realm.s2.J());
        map.put(com.eldatia.lib.model2.Expression.class, io.realm.i3.t());
        map.put(com.eldatia.lib.model2.Ranking.class, io.realm.o0.i());
        map.put(com.eldatia.lib.model2.Clip.class, io.realm.c1.m());
        map.put(com.eldatia.lib.model2.Schedule.class, io.realm.o4.D());
        map.put(com.eldatia.lib.model2.Listing.class, io.realm.y1.j());
        map.put(com.eldatia.lib.model2.Snippet.class, io.realm.c3.h());
        map.put(com.eldatia.lib.model2.Tag.class, io.realm.y.e());
        map.put(com.eldatia.lib.model2.Event.class, io.realm.a3.u());
        map.put(com.eldatia.lib.model2.Measurement.class, io.realm.s1.l());
        map.put(com.eldatia.lib.model2.PanoramsRaw.class, io.realm.e1.t());
        map.put(com.eldatia.lib.model2.Product2.class, io.realm.s0.v());
        map.put(com.eldatia.lib.model2.Track.class, io.realm.o3.n());
        map.put(com.eldatia.lib.model2.Notification.class, io.realm.m4.f());
        map.put(com.eldatia.lib.model2.Catalog.class, io.realm.k0.k());
        map.put(com.eldatia.lib.model2.UserProfile2.class, io.realm.e2.x());
        map.put(com.eldatia.lib.model2.Session3.class, io.realm.w2.l());
        map.put(com.eldatia.lib.model2.CatalogItem.class, io.realm.g2.f());
        // The last eight entries come from packages outside model2; they still line up by position
        // with the last eight branches of getSimpleClassNameImpl.
        map.put(com.eldatia.lib.data.model.store.StoreObject.class, io.realm.o.e());
        map.put(com.eldatia.lib.model.kpi.product.ProductItem.class, io.realm.a.d());
        map.put(com.eldatia.lib.model.kpi.product.ProductVariant.class, io.realm.c.g());
        map.put(com.eldatia.lib.model.plan.ProductCategoryPlan.class, io.realm.k.f());
        map.put(com.eldatia.lib.model.plan.BrandPlan.class, io.realm.e.f());
        map.put(com.eldatia.lib.model.plan.MacroCategoryPlan.class, io.realm.i.f());
        map.put(com.eldatia.lib.model.plan.CategoryBreakdown.class, io.realm.m.g());
        map.put(com.eldatia.lib.model.plan.ExpressionPlan.class, io.realm.g.f());
        // No key repeats, so the returned map holds exactly one entry per listed class, 73 in all.
        return map;
    }

    /**
     * Read by getModelClasses, which returns this instance as it is.
     */
    private static final Set<Class<? extends RealmModel>> modelClasses;

    /**
     * Class.equals is identity, so only the exact class matches and a subclass of a listed model
     * fails every test. Cost grows with position in the chain: a class near the end is compared up
     * to 73 times before its name is returned.
     */
    @Override
    public String getSimpleClassNameImpl(Class<? extends RealmModel> clazz) {
        // The base-class check runs before any comparison, so a class it rejects never reaches the
        // chain.
        checkClass(clazz);

        // Worked example: for Photo.class the tests against Note, Message2, Media and Store fail,
        // and the fifth test returns PhotoRaw.
        if (clazz.equals(com.eldatia.lib.model2.Note.class)) {
            return "ReasonsLackOfAssortment";
        } else if (clazz.equals(com.eldatia.lib.model2.Message2.class)) {
            return "ShareshelfByParentCategories";
        } else if (clazz.equals(com.eldatia.lib.model2.Media.class)) {
            return "RealogramAssortmentUpdatedPlano";
        } else if (clazz.equals(com.eldatia.lib.model2.Store.class)) {
            // The returned strings do not follow the Java simple names: model2.Store yields
            // Answer, while StoreObject further down yields Store, so one must not be derived from
            // the other.
            return "Answer";
        } else if (clazz.equals(com.eldatia.lib.model2.Photo.class)) {
            return "PhotoRaw";
        } else if (clazz.equals(com.eldatia.lib.model2.Store2.class)) {
            return "Form";
        } else if (clazz.equals(com.eldatia.lib.model2.Account.class)) {
            return "ActualAssortment";
        } else if (clazz.equals(com.eldatia.lib.model2.Window.class)) {
            return "ShareshelfTmp";
        } else if (clazz.equals(com.eldatia.lib.model2.Product.class)) {
            return "AssortmentAchievementTmp";
        } else if (clazz.equals(com.eldatia.lib.model2.Profile2.class)) {
            // Likewise Profile2 yields Product, while model2.Product above yields
            // AssortmentAchievementTmp; changing either string changes the name reported for that
            // one class only.
            return "Product";
        } else if (clazz.equals(com.eldatia.lib.model2.Session2.class)) {
            return "Tracking";
        } else if (clazz.equals(com.eldatia.lib.model2.Category2.class)) {
            return "ShareShelfCustom";
        } else if (clazz.equals(com.eldatia.lib.model2.Bookmark.class)) {
            return "AvailableServers";
        } else if (clazz.equals(com.eldatia.lib.model2.Message3.class)) {
            return "ShareshelfByParentCategoriesTmp";
        } else if (clazz.equals(com.eldatia.lib.model2.Order.class)) {
            return "AssortmentAchievement";
        } else if (clazz.equals(com.eldatia.lib.model2.GridRange.class)) {
            return "PanoramsRawResult";
        } else if (clazz.equals(com.eldatia.lib.model2.Profile.class)) {
            return "CompletedAnswer";
        } else if (clazz.equals(com.eldatia.lib.model2.ProductPlano.class)) {
            return "ShareshelfByBrandsTmp";
        } else if (clazz.equals(com.eldatia.lib.model2.Category.class)) {
            return "ShareshelfByCategoriesTmp";
        } else if (clazz.equals(com.eldatia.lib.model2.CatalogItem2.class)) {
            return "RealogramAssortment";
        } else if (clazz.equals(com.eldatia.lib.model2.Payment.class)) {
            return "AssortmentAchievementSceneGroups";
        } else if (clazz.equals(com.eldatia.lib.model2.Contact.class)) {
            return "ShareshelfByBrands";
        } else if (clazz.equals(com.eldatia.lib.model2.Reminder.class)) {
            return "ShareShelfCustomCategoriesV2";
        } else if (clazz.equals(com.eldatia.lib.model2.Bounds.class)) {
            return "PlanogramShelving";
        } else if (clazz.equals(com.eldatia.lib.model2.Reading.class)) {
            return "PlanoAchievementGroup";
        } else if (clazz.equals(com.eldatia.lib.model2.Post.class)) {
            return "PanoramsAutoPlano";
        } else if (clazz.equals(com.eldatia.lib.model2.Account2.class)) {
            return "Emails";
        } else if (clazz.equals(com.eldatia.lib.model2.Tag2.class)) {
            return "NotFound";
        } else if (clazz.equals(com.eldatia.lib.model2.Annotation.class)) {
            return "ProductGroup";
        } else if (clazz.equals(com.eldatia.lib.model2.ParcelableItem.class)) {
            return "PlannedAssortmentItem";
        } else if (clazz.equals(com.eldatia.lib.model2.GeoPoint.class)) {
            return "ShelvesPlanoUpdated";
        } else if (clazz.equals(com.eldatia.lib.model2.Article.class)) {
            return "PanoramsAuto";
        } else if (clazz.equals(com.eldatia.lib.model2.Shareshelf.class)) {
            // Shareshelf, like PanoramsRaw further down, is one of the few classes whose returned
            // name matches its Java simple name.
            return "Shareshelf";
        } else if (clazz.equals(com.eldatia.lib.model2.LegacyPhoto.class)) {
            return "PhotoRawPlano";
        } else if (clazz.equals(com.eldatia.lib.model2.MediaItem.class)) {
            return "DeletePhotos";
        } else if (clazz.equals(com.eldatia.lib.model2.Measurement2.class)) {
            return "Shelves";
        } else if (clazz.equals(com.eldatia.lib.model2.StoreEntry.class)) {
            return "Question";
        } else if (clazz.equals(com.eldatia.lib.model2.Session.class)) {
            return "PlanogramDetail";
        } else if (clazz.equals(com.eldatia.lib.model2.Customer.class)) {
            return "RealogramAssortmentPlano";
        } else if (clazz.equals(com.eldatia.lib.model2.Card.class)) {
            return "AssortmentProductGroup";
        } else if (clazz.equals(com.eldatia.lib.model2.Panel.class)) {
            return "AssortmentCorrect";
        } else if (clazz.equals(com.eldatia.lib.model2.LabeledItem.class)) {
            return "ShelvingTypes";
        } else if (clazz.equals(com.eldatia.lib.model2.Stop.class)) {
            return "PlacementDeviation";
        } else if (clazz.equals(com.eldatia.lib.model2.Coordinate.class)) {
            return "PlanoAchievementVisit";
        } else if (clazz.equals(com.eldatia.lib.model2.UserProfile3.class)) {
            return "ShareShelfCustomBrands";
        } else if (clazz.equals(com.eldatia.lib.model2.CachedRecord.class)) {
            return "Thumbs";
        } else if (clazz.equals(com.eldatia.lib.model2.Interval.class)) {
            return "ShelvesPlano";
        } else if (clazz.equals(com.eldatia.lib.model2.Book.class)) {
            return "Realogram";
        } else if (clazz.equals(com.eldatia.lib.model2.Expression.class)) {
            return "ShareShelfCustomV2";
        } else if (clazz.equals(com.eldatia.lib.model2.Ranking.class)) {
            return "DynamicPerformance";
        } else if (clazz.equals(com.eldatia.lib.model2.Clip.class)) {
            return "PanoramsRawPlano";
        } else if (clazz.equals(com.eldatia.lib.model2.Schedule.class)) {
            return "Visit";
        } else if (clazz.equals(com.eldatia.lib.model2.Listing.class)) {
            return "Planogram";
        } else if (clazz.equals(com.eldatia.lib.model2.Snippet.class)) {
            return "ShareShelfCustomCategories";
        } else if (clazz.equals(com.eldatia.lib.model2.Tag.class)) {
            return "AssortmentAchievementScene";
        } else if (clazz.equals(com.eldatia.lib.model2.Event.class)) {
            return "ShareShelfCustomBrandsV2";
        } else if (clazz.equals(com.eldatia.lib.model2.Measurement.class)) {
            return "PlanoAchievementShelving";
        } else if (clazz.equals(com.eldatia.lib.model2.PanoramsRaw.class)) {
            return "PanoramsRaw";
        } else if (clazz.equals(com.eldatia.lib.model2.Product2.class)) {
            return "FixScenes";
        } else if (clazz.equals(com.eldatia.lib.model2.Track.class)) {
            return "ShareshelfByCategories";
        } else if (clazz.equals(com.eldatia.lib.model2.Notification.class)) {
            return "UpdatedPlanogram";
        } else if (clazz.equals(com.eldatia.lib.model2.Catalog.class)) {
            return "CompletedForm";
        } else if (clazz.equals(com.eldatia.lib.model2.UserProfile2.class)) {
            return "ProductInfo";
        } else if (clazz.equals(com.eldatia.lib.model2.Session3.class)) {
            return "Scenes";
        } else if (clazz.equals(com.eldatia.lib.model2.CatalogItem.class)) {
            // CatalogItem yields ProductPlano even though model2.ProductPlano exists and yields
            // ShareshelfByBrandsTmp. Each string in this chain appears only once, so no two
            // classes report the same name; keep it that way when adding a branch.
            return "ProductPlano";
        } else if (clazz.equals(com.eldatia.lib.data.model.store.StoreObject.class)) {
            // StoreObject lives in a different package from model2.Store yet takes the name Store.
            return "Store";
        } else if (clazz.equals(com.eldatia.lib.model.kpi.product.ProductItem.class)) {
            return "Brand";
        } else if (clazz.equals(com.eldatia.lib.model.kpi.product.ProductVariant.class)) {
            return "ProductCategory";
        } else if (clazz.equals(com.eldatia.lib.model.plan.ProductCategoryPlan.class)) {
            return "SosProductCategory";
        } else if (clazz.equals(com.eldatia.lib.model.plan.BrandPlan.class)) {
            return "SosBrand";
        } else if (clazz.equals(com.eldatia.lib.model.plan.MacroCategoryPlan.class)) {
            return "SosMacroCategory";
        } else if (clazz.equals(com.eldatia.lib.model.plan.CategoryBreakdown.class)) {
            // CategoryBreakdown yields the bare Sos, the prefix shared by the four plan classes on
            // either side of it.
            return "Sos";
        } else if (clazz.equals(com.eldatia.lib.model.plan.ExpressionPlan.class)) {
            return "SosExpression";
        } else {
            // Any class that fails all 73 tests reaches this point, including every class absent
            // from getExpectedObjectSchemaInfoMap. The exception built by the base class is
            // thrown, and every other branch returns a literal, so this method never returns null.
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * Returns the shared static set itself rather than a copy, so every caller receives the same
     * instance.
     */
    @Override
    public Set<Class<? extends RealmModel>> getModelClasses() {
        return modelClasses;
    }
}
