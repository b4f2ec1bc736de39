/*
 * Builds Realm proxy objects for the app's model classes, mapping each requested model Class to
 * its generated proxy type. newInstance first loads the realm, row, column info, default-value
 * flag and excluded fields into a shared object context. It then constructs the matching proxy
 * with a no-argument constructor and clears the context afterward, so the context rather than
 * constructor parameters carries the row binding. Classes are matched by exact equality in a fixed
 * if-else chain of 73 branches, and anything unmatched ends in the base class's missing-proxy
 * exception. transformerApplied gives the base mediator a constant answer.
 */
package io.realm;

import io.realm.annotations.RealmModule;
import io.realm.internal.ColumnInfo;
import io.realm.internal.RealmProxyMediator;
import io.realm.internal.Row;
import java.util.List;

/**
 * The class is package-private, so only code in io.realm can name it directly; the annotation with
 * no arguments leaves every RealmModule attribute at its default.
 */
@RealmModule
class DefaultRealmModuleMediator extends RealmProxyMediator {

    /**
     * Every path either returns an object of type E or throws; no branch returns null.
     */
    @Override
    public <E extends RealmModel> E newInstance(Class<E> clazz, Object baseRealm, Row row, ColumnInfo columnInfo, boolean acceptDefaultValue, List<String> excludeFields) {
        // Fetched before the try, so an exception from get() itself skips both set and clear. Once
        // it succeeds, the same reference is used for setting and for clearing.
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        try {
            // Must happen before any proxy is constructed. The proxies take no constructor
            // arguments, so this context is the only route by which the realm, row, column info,
            // default-value flag and excludeFields reach them. baseRealm arrives as Object and is
            // cast here; a value that is not a BaseRealm throws ClassCastException, and the
            // finally block still runs.
            objectContext.set((BaseRealm) baseRealm, row, columnInfo, acceptDefaultValue, excludeFields);
            // Sits inside the try, so if this check throws, the context set just above is still
            // cleared.
            checkClass(clazz);

            // equals tests exact class identity, so a subclass of a listed model matches no
            // branch. The chain is scanned top to bottom: Note costs one comparison, Tag (the
            // fifty-fifth branch) costs fifty-five, and ExpressionPlan, the last, costs
            // seventy-three. No class appears twice, so reordering branches changes only speed,
            // not which proxy is built.
            if (clazz.equals(com.eldatia.lib.model2.Note.class)) {
                // clazz.cast checks the type at run time. If the proxy were not an instance of
                // clazz, it would throw ClassCastException rather than return a wrongly typed E.
                // The return happens inside the try, so the context is cleared after construction
                // and before the caller gets the object.
                return clazz.cast(new NoteRealmProxy());
            } else if (clazz.equals(com.eldatia.lib.model2.Message2.class)) {
                return clazz.cast(new Message2RealmProxy());
            } else if (clazz.equals(com.eldatia.lib.model2.Media.class)) {
                return clazz.cast(new MediaRealmProxy());
            } else if (clazz.equals(com.eldatia.lib.model2.Store.class)) {
                return clazz.cast(new StoreRealmProxy());
            } else if (clazz.equals(com.eldatia.lib.model2.Photo.class)) {
                return clazz.cast(new PhotoRealmProxy());
            } else if (clazz.equals(com.eldatia.lib.model2.Store2.class)) {
                return clazz.cast(new Store2RealmProxy());
            } else if (clazz.equals(com.eldatia.lib.model2.Account.class)) {
                return clazz.cast(new AccountRealmProxy());
            } else if (clazz.equals(com.eldatia.lib.model2.Window.class)) {
                return clazz.cast(new WindowRealmProxy());
            } else if (clazz.equals(com.eldatia.lib.model2.Product.class)) {
                return clazz.cast(new ProductRealmProxy());
            } else if (clazz.equals(com.eldatia.lib.model2.Profile2.class)) {
                return clazz.cast(new Profile2RealmProxy());
            } else if (clazz.equals(com.eldatia.lib.model2.Session2.class)) {
                return clazz.cast(new Session2RealmProxy());
            } else if (clazz.equals(com.eldatia.lib.model2.Category2.class)) {
                return clazz.cast(new Category2RealmProxy());
            } else if (clazz.equals(com.eldatia.lib.model2.Bookmark.class)) {
                return clazz.cast(new BookmarkRealmProxy());
            } else if (clazz.equals(com.eldatia.lib.model2.Message3.class)) {
                return clazz.cast(new Message3RealmProxy());
            } else if (clazz.equals(com.eldatia.lib.model2.Order.class)) {
                return clazz.cast(new OrderRealmProxy());
            } else if (clazz.equals(com.eldatia.lib.model2.Bookmark2.class)) {
                return clazz.cast(new Bookmark2RealmProxy());
            } else if (clazz.equals(com.eldatia.lib.model2.GridRange.class)) {
                return clazz.cast(new GridRangeRealmProxy());
            } else if (clazz.equals(com.eldatia.lib.model2.Profile.class)) {
                return clazz.cast(new ProfileRealmProxy());
            } else if (clazz.equals(com.eldatia.lib.model2.Category.class)) {
                return clazz.cast(new CategoryRealmProxy());
            } else if (clazz.equals(com.eldatia.lib.model2.CatalogItem2.class)) {
                return clazz.cast(new CatalogItem2RealmProxy());
            } else if (clazz.equals(com.eldatia.lib.model2.Payment.class)) {
                return clazz.cast(new PaymentRealmProxy());
            } else if (clazz.equals(com.eldatia.lib.model2.Contact.class)) {
                return clazz.cast(new ContactRealmProxy());
            } else if (clazz.equals(com.eldatia.lib.model2.Reminder.class)) {
                return clazz.cast(new ReminderRealmProxy());
            } else if (clazz.equals(com.eldatia.lib.model2.Bounds.class)) {
                return clazz.cast(new BoundsRealmProxy());
            } else if (clazz.equals(com.eldatia.lib.model2.Reading.class)) {
                return clazz.cast(new ReadingRealmProxy());
            } else if (clazz.equals(com.eldatia.lib.model2.Post.class)) {
                return clazz.cast(new PostRealmProxy());
            } else if (clazz.equals(com.eldatia.lib.model2.Account2.class)) {
                return clazz.cast(new Account2RealmProxy());
            } else if (clazz.equals(com.eldatia.lib.model2.Tag2.class)) {
                return clazz.cast(new Tag2RealmProxy());
            } else if (clazz.equals(com.eldatia.lib.model2.Annotation.class)) {
                return clazz.cast(new AnnotationRealmProxy());
            } else if (clazz.equals(com.eldatia.lib.model2.ParcelableItem.class)) {
                return clazz.cast(new ParcelableItemRealmProxy());
            } else if (clazz.equals(com.eldatia.lib.model2.GeoPoint.class)) {
                return clazz.cast(new GeoPointRealmProxy());
            } else if (clazz.equals(com.eldatia.lib.model2.Article.class)) {
                return clazz.cast(new ArticleRealmProxy());
            } else if (clazz.equals(com.eldatia.lib.model2.ShareShelfVisit.class)) {
                return clazz.cast(new ShareShelfVisitRealmProxy());
            } else if (clazz.equals(com.eldatia.lib.model2.LegacyPhoto.class)) {
                return clazz.cast(new LegacyPhotoRealmProxy());
            } else if (clazz.equals(com.eldatia.lib.model2.MediaItem.class)) {
                return clazz.cast(new MediaItemRealmProxy());
            } else if (clazz.equals(com.eldatia.lib.model2.Measurement2.class)) {
                return clazz.cast(new Measurement2RealmProxy());
            } else if (clazz.equals(com.eldatia.lib.model2.StoreEntry.class)) {
                return clazz.cast(new StoreEntryRealmProxy());
            } else if (clazz.equals(com.eldatia.lib.model2.Session.class)) {
                return clazz.cast(new SessionRealmProxy());
            } else if (clazz.equals(com.eldatia.lib.model2.Customer.class)) {
                return clazz.cast(new CustomerRealmProxy());
            } else if (clazz.equals(com.eldatia.lib.model2.Card.class)) {
                return clazz.cast(new CardRealmProxy());
            } else if (clazz.equals(com.eldatia.lib.model2.Panel.class)) {
                return clazz.cast(new PanelRealmProxy());
            } else if (clazz.equals(com.eldatia.lib.model2.LabeledItem.class)) {
                return clazz.cast(new LabeledItemRealmProxy());
            } else if (clazz.equals(com.eldatia.lib.model2.Stop.class)) {
                return clazz.cast(new StopRealmProxy());
            } else if (clazz.equals(com.eldatia.lib.model2.Coordinate.class)) {
                return clazz.cast(new CoordinateRealmProxy());
            } else if (clazz.equals(com.eldatia.lib.model2.UserProfile3.class)) {
                return clazz.cast(new UserProfile3RealmProxy());
            } else if (clazz.equals(com.eldatia.lib.model2.CachedRecord.class)) {
                return clazz.cast(new CachedRecordRealmProxy());
            } else if (clazz.equals(com.eldatia.lib.model2.Interval.class)) {
                return clazz.cast(new IntervalRealmProxy());
            } else if (clazz.equals(com.eldatia.lib.model2.Book.class)) {
                return clazz.cast(new BookRealmProxy());
            } else if (clazz.equals(com.eldatia.lib.model2.Expression.class)) {
                return clazz.cast(new ExpressionRealmProxy());
            } else if (clazz.equals(com.eldatia.lib.model2.Ranking.class)) {
                return clazz.cast(new RankingRealmProxy());
            } else if (clazz.equals(com.eldatia.lib.model2.Clip.class)) {
                return clazz.cast(new ClipRealmProxy());
            } else if (clazz.equals(com.eldatia.lib.model2.Schedule.class)) {
                return clazz.cast(new ScheduleRealmProxy());
            } else if (clazz.equals(com.eldatia.lib.model2.Listing.class)) {
                return clazz.cast(new ListingRealmProxy());
            } else if (clazz.equals(com.eldatia.lib.model2.Snippet.class)) {
                return clazz.cast(new SnippetRealmProxy());
            } else if (clazz.equals(com.eldatia.lib.model2.Tag.class)) {
                return clazz.cast(new TagRealmProxy());
            } else if (clazz.equals(com.eldatia.lib.model2.Event.class)) {
                return clazz.cast(new EventRealmProxy());
            } else if (clazz.equals(com.eldatia.lib.model2.Measurement.class)) {
                return clazz.cast(new MeasurementRealmProxy());
            } else if (clazz.equals(com.eldatia.lib.model2.Gallery.class)) {
                return clazz.cast(new GalleryRealmProxy());
            } else if (clazz.equals(com.eldatia.lib.model2.Product2.class)) {
                return clazz.cast(new Product2RealmProxy());
            } else if (clazz.equals(com.eldatia.lib.model2.Track.class)) {
                return clazz.cast(new TrackRealmProxy());
            } else if (clazz.equals(com.eldatia.lib.model2.Notification.class)) {
                return clazz.cast(new NotificationRealmProxy());
            } else if (clazz.equals(com.eldatia.lib.model2.Catalog.class)) {
                return clazz.cast(new CatalogRealmProxy());
            } else if (clazz.equals(com.eldatia.lib.model2.UserProfile2.class)) {
                return clazz.cast(new UserProfile2RealmProxy());
            } else if (clazz.equals(com.eldatia.lib.model2.Session3.class)) {
                return clazz.cast(new Session3RealmProxy());
            } else if (clazz.equals(com.eldatia.lib.model2.CatalogItem.class)) {
                return clazz.cast(new CatalogItemRealmProxy());
            } else if (clazz.equals(com.eldatia.lib.data.model.store.StoreObject.class)) {
                return clazz.cast(new StoreObjectRealmProxy());
            } else if (clazz.equals(com.eldatia.lib.model.kpi.product.ProductItem.class)) {
                return clazz.cast(new ProductItemRealmProxy());
            } else if (clazz.equals(com.eldatia.lib.model.kpi.product.ProductVariant.class)) {
                return clazz.cast(new ProductVariantRealmProxy());
            } else if (clazz.equals(com.eldatia.lib.model.plan.ProductCategoryPlan.class)) {
                return clazz.cast(new ProductCategoryPlanRealmProxy());
            } else if (clazz.equals(com.eldatia.lib.model.plan.BrandPlan.class)) {
                return clazz.cast(new BrandPlanRealmProxy());
            } else if (clazz.equals(com.eldatia.lib.model.plan.MacroCategoryPlan.class)) {
                return clazz.cast(new MacroCategoryPlanRealmProxy());
            } else if (clazz.equals(com.eldatia.lib.model.plan.CategoryBreakdown.class)) {
                return clazz.cast(new CategoryBreakdownRealmProxy());
            } else if (clazz.equals(com.eldatia.lib.model.plan.ExpressionPlan.class)) {
                return clazz.cast(new ExpressionPlanRealmProxy());
            } else {
                // Reached when clazz matches none of the 73 branches, for example a subclass of a
                // listed model or a class this mediator does not list. The base class builds the
                // exception object and it is thrown here, after which the finally block still
                // clears the context.
                throw getMissingProxyClassException(clazz);
            }
        } finally {
            // Runs on every exit, whether a normal return or any exception from the cast, the
            // check or the proxy constructor. This keeps the realm, row and column info set above
            // from staying reachable through the context after this call ends.
            objectContext.clear();
        }
    }

    /**
     * Returns a fixed answer that does not depend on the requested class or any state.
     */
    @Override
    public boolean transformerApplied() {
        // Constant true, so any base-mediator logic that branches on this flag takes the same path
        // for every model class handled here. Changing it changes that decision for all of them at
        // once.
        return true;
    }
}
