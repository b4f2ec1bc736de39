/*
 * Builds a fixed set of the model class objects that belong to this module, drawn from several
 * packages, once when the class is initialised. The static block fills a local hash set and then
 * stores only a read-only view of it in a static final field, so the set cannot change after
 * initialisation. The class carries the RealmModule annotation and extends RealmProxyMediator.
 */
package io.realm;

import io.realm.annotations.RealmModule;
import io.realm.internal.RealmProxyMediator;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

/**
 * Mediator mapping between classes included in the module and the Realm Object classes used in the app.
 */
@RealmModule
class DefaultRealmModuleMediator extends RealmProxyMediator {

    /**
     * Holds the module's model classes. Because it is static final and assigned once in the static
     * block below, the JVM's class initialisation makes the finished set visible to every thread
     * that uses the class.
     */
    private static final Set<Class<? extends RealmModel>> MODEL_CLASSES;
    static {
        // The capacity 73 matches the number of add calls below. HashMap rounds it up to a
        // 128-slot table whose resize threshold, at the default 0.75 load factor, is 96, so all 73
        // entries go in without a rehash. Growing past 96 classes would still work but would
        // trigger one resize.
        Set<Class<? extends RealmModel>> modelClasses = new HashSet<Class<? extends RealmModel>>(73);
        // The order of these calls carries no meaning, since a HashSet keeps no insertion order.
        // Adding the same class twice would be silently ignored and leave the set one short of the
        // capacity given to the constructor.
        modelClasses.add(com.eldatia.lib.model2.Note.class);
        modelClasses.add(com.eldatia.lib.model2.Message2.class);
        modelClasses.add(com.eldatia.lib.model2.Media.class);
        modelClasses.add(com.eldatia.lib.model2.Store.class);
        modelClasses.add(com.eldatia.lib.model2.Photo.class);
        modelClasses.add(com.eldatia.lib.model2.Store2.class);
        modelClasses.add(com.eldatia.lib.model2.Account.class);
        modelClasses.add(com.eldatia.lib.model2.Window.class);
        modelClasses.add(com.eldatia.lib.model2.Product.class);
        modelClasses.add(com.eldatia.lib.model2.Profile2.class);
        modelClasses.add(com.eldatia.lib.model2.Session2.class);
        modelClasses.add(com.eldatia.lib.model2.Category2.class);
        modelClasses.add(com.eldatia.lib.model2.Bookmark.class);
        modelClasses.add(com.eldatia.lib.model2.Message3.class);
        modelClasses.add(com.eldatia.lib.model2.Order.class);
        modelClasses.add(com.eldatia.lib.model2.Bookmark2.class);
        modelClasses.add(com.eldatia.lib.model2.GridRange.class);
        modelClasses.add(com.eldatia.lib.model2.Profile.class);
        modelClasses.add(com.eldatia.lib.model2.Category.class);
        modelClasses.add(com.eldatia.lib.model2.CatalogItem2.class);
        modelClasses.add(com.eldatia.lib.model2.Payment.class);
        modelClasses.add(com.eldatia.lib.model2.Contact.class);
        modelClasses.add(com.eldatia.lib.model2.Reminder.class);
        modelClasses.add(com.eldatia.lib.model2.Bounds.class);
        modelClasses.add(com.eldatia.lib.model2.Reading.class);
        modelClasses.add(com.eldatia.lib.model2.Post.class);
        modelClasses.add(com.eldatia.lib.model2.Account2.class);
        modelClasses.add(com.eldatia.lib.model2.Tag2.class);
        modelClasses.add(com.eldatia.lib.model2.Annotation.class);
        modelClasses.add(com.eldatia.lib.model2.ParcelableItem.class);
        modelClasses.add(com.eldatia.lib.model2.GeoPoint.class);
        modelClasses.add(com.eldatia.lib.model2.Article.class);
        modelClasses.add(com.eldatia.lib.model2.ShareShelfVisit.class);
        modelClasses.add(com.eldatia.lib.model2.LegacyPhoto.class);
        modelClasses.add(com.eldatia.lib.model2.MediaItem.class);
        modelClasses.add(com.eldatia.lib.model2.Measurement2.class);
        modelClasses.add(com.eldatia.lib.model2.StoreEntry.class);
        modelClasses.add(com.eldatia.lib.model2.Session.class);
        modelClasses.add(com.eldatia.lib.model2.Customer.class);
        modelClasses.add(com.eldatia.lib.model2.Card.class);
        modelClasses.add(com.eldatia.lib.model2.Panel.class);
        modelClasses.add(com.eldatia.lib.model2.LabeledItem.class);
        modelClasses.add(com.eldatia.lib.model2.Stop.class);
        modelClasses.add(com.eldatia.lib.model2.Coordinate.class);
        modelClasses.add(com.eldatia.lib.model2.UserProfile3.class);
        modelClasses.add(com.eldatia.lib.model2.CachedRecord.class);
        modelClasses.add(com.eldatia.lib.model2.Interval.class);
        modelClasses.add(com.eldatia.lib.model2.Book.class);
        modelClasses.add(com.eldatia.lib.model2.Expression.class);
        modelClasses.add(com.eldatia.lib.model2.Ranking.class);
        modelClasses.add(com.eldatia.lib.model2.Clip.class);
        modelClasses.add(com.eldatia.lib.model2.Schedule.class);
        modelClasses.add(com.eldatia.lib.model2.Listing.class);
        modelClasses.add(com.eldatia.lib.model2.Snippet.class);
        modelClasses.add(com.eldatia.lib.model2.Tag.class);
        modelClasses.add(com.eldatia.lib.model2.Event.class);
        modelClasses.add(com.eldatia.lib.model2.Measurement.class);
        modelClasses.add(com.eldatia.lib.model2.Gallery.class);
        modelClasses.add(com.eldatia.lib.model2.Product2.class);
        modelClasses.add(com.eldatia.lib.model2.Track.class);
        modelClasses.add(com.eldatia.lib.model2.Notification.class);
        modelClasses.add(com.eldatia.lib.model2.Catalog.class);
        modelClasses.add(com.eldatia.lib.model2.UserProfile2.class);
        modelClasses.add(com.eldatia.lib.model2.Session3.class);
        modelClasses.add(com.eldatia.lib.model2.CatalogItem.class);
        // Entries from here on come from packages other than model2. The set mixes them freely,
        // since membership depends only on the Class object and not on its package.
        modelClasses.add(com.eldatia.lib.data.model.store.StoreObject.class);
        modelClasses.add(com.eldatia.lib.model.kpi.product.ProductItem.class);
        modelClasses.add(com.eldatia.lib.model.kpi.product.ProductVariant.class);
        modelClasses.add(com.eldatia.lib.model.plan.ProductCategoryPlan.class);
        modelClasses.add(com.eldatia.lib.model.plan.BrandPlan.class);
        modelClasses.add(com.eldatia.lib.model.plan.MacroCategoryPlan.class);
        modelClasses.add(com.eldatia.lib.model.plan.CategoryBreakdown.class);
        modelClasses.add(com.eldatia.lib.model.plan.ExpressionPlan.class);
        // Only the unmodifiable view is stored, and the local set goes out of scope here, so no
        // reference remains through which it could be changed. Calls such as add or remove on the
        // stored view throw UnsupportedOperationException.
        MODEL_CLASSES = Collections.unmodifiableSet(modelClasses);
    }

}
