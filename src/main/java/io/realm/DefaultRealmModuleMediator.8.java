/*
 * Routes an insert-or-update request to a handler chosen by the object's model class. The method
 * first finds the model class, which for a managed proxy is the proxy's superclass. It then tests
 * that class against a fixed chain of model types and calls the static method b on the class
 * paired with the matching type, passing the same realm and cache it received. If no type matches,
 * an exception built by the inherited RealmProxyMediator helper is thrown, so each call either
 * reaches exactly one handler or fails.
 */
package io.realm;

import io.realm.annotations.RealmModule;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.RealmProxyMediator;
import java.util.Map;

/**
 * The RealmModule annotation marks this mediator as a Realm module; the model classes it can
 * handle are the ones tested in insertOrUpdate below.
 */
@RealmModule
class DefaultRealmModuleMediator extends RealmProxyMediator {

    // Managed objects are proxy subclasses, so the model class is their superclass;
    // the call is handed to the generated proxy of that model class.
    @Override
    public void insertOrUpdate(Realm realm, RealmModel object, Map<RealmModel, Long> cache) {
        // A null object fails here with a NullPointerException, because instanceof is false for
        // null and getClass is then called on it. For an unmanaged Note, getClass already returns
        // Note; for a managed Note, the proxy's superclass is Note, so both reach the same branch.
        // A non-proxy subclass of a model class keeps its own class here and matches no branch.
        Class<?> clazz = (object instanceof RealmObjectProxy) ? object.getClass().getSuperclass() : object.getClass();

        // Each test uses equals on Class objects rather than isAssignableFrom, so only an exact
        // model class matches. The first match wins and later tests are skipped. Because the
        // classes are distinct, the order affects only how many comparisons run, not which handler
        // is chosen.
        if (clazz.equals(com.eldatia.lib.model2.Note.class)) {
            // The cast is always valid here: either the object's class is Note, or it is a proxy
            // whose superclass is Note. The cache map is not read or changed in this method; the
            // same instance goes to whichever handler is selected.
            u2.b(realm, (com.eldatia.lib.model2.Note) object, cache);
        } else if (clazz.equals(com.eldatia.lib.model2.Message2.class)) {
            // Message2 and Message3 have separate branches. Because the test is equality, a
            // Message3 object never reaches this branch, even if one class extended the other.
            s3.b(realm, (com.eldatia.lib.model2.Message2) object, cache);
        } else if (clazz.equals(com.eldatia.lib.model2.Media.class)) {
            q2.b(realm, (com.eldatia.lib.model2.Media) object, cache);
        } else if (clazz.equals(com.eldatia.lib.model2.Store.class)) {
            s.b(realm, (com.eldatia.lib.model2.Store) object, cache);
        } else if (clazz.equals(com.eldatia.lib.model2.Photo.class)) {
            k1.b(realm, (com.eldatia.lib.model2.Photo) object, cache);
        } else if (clazz.equals(com.eldatia.lib.model2.Store2.class)) {
            // Store2 is matched separately from Store. Each numbered variant in this chain has its
            // own handler and is never routed to its base-named counterpart.
            u0.b(realm, (com.eldatia.lib.model2.Store2) object, cache);
        } else if (clazz.equals(com.eldatia.lib.model2.Account.class)) {
            q.b(realm, (com.eldatia.lib.model2.Account) object, cache);
        } else if (clazz.equals(com.eldatia.lib.model2.Window.class)) {
            y3.b(realm, (com.eldatia.lib.model2.Window) object, cache);
        } else if (clazz.equals(com.eldatia.lib.model2.Product.class)) {
            a0.b(realm, (com.eldatia.lib.model2.Product) object, cache);
        } else if (clazz.equals(com.eldatia.lib.model2.Profile2.class)) {
            i2.b(realm, (com.eldatia.lib.model2.Profile2) object, cache);
        } else if (clazz.equals(com.eldatia.lib.model2.Session2.class)) {
            k4.b(realm, (com.eldatia.lib.model2.Session2) object, cache);
        } else if (clazz.equals(com.eldatia.lib.model2.Category2.class)) {
            g3.b(realm, (com.eldatia.lib.model2.Category2) object, cache);
        } else if (clazz.equals(com.eldatia.lib.model2.Bookmark.class)) {
            g0.b(realm, (com.eldatia.lib.model2.Bookmark) object, cache);
        } else if (clazz.equals(com.eldatia.lib.model2.Message3.class)) {
            u3.b(realm, (com.eldatia.lib.model2.Message3) object, cache);
        } else if (clazz.equals(com.eldatia.lib.model2.Order.class)) {
            u.b(realm, (com.eldatia.lib.model2.Order) object, cache);
        } else if (clazz.equals(com.eldatia.lib.model2.Bookmark2.class)) {
            // Bookmark2 goes to g1, not to g0, the class used for Bookmark. Each model type is
            // paired with one handler class, and that class receives the object cast to that type.
            g1.b(realm, (com.eldatia.lib.model2.Bookmark2) object, cache);
        } else if (clazz.equals(com.eldatia.lib.model2.GridRange.class)) {
            i0.b(realm, (com.eldatia.lib.model2.GridRange) object, cache);
        } else if (clazz.equals(com.eldatia.lib.model2.Profile.class)) {
            // Profile is tested well after Profile2. The order does not matter because an
            // exact-class test can match at most one branch.
            m3.b(realm, (com.eldatia.lib.model2.Profile) object, cache);
        } else if (clazz.equals(com.eldatia.lib.model2.Category.class)) {
            q3.b(realm, (com.eldatia.lib.model2.Category) object, cache);
        } else if (clazz.equals(com.eldatia.lib.model2.CatalogItem2.class)) {
            o2.b(realm, (com.eldatia.lib.model2.CatalogItem2) object, cache);
        } else if (clazz.equals(com.eldatia.lib.model2.Payment.class)) {
            w.b(realm, (com.eldatia.lib.model2.Payment) object, cache);
        } else if (clazz.equals(com.eldatia.lib.model2.Contact.class)) {
            k3.b(realm, (com.eldatia.lib.model2.Contact) object, cache);
        } else if (clazz.equals(com.eldatia.lib.model2.Reminder.class)) {
            e3.b(realm, (com.eldatia.lib.model2.Reminder) object, cache);
        } else if (clazz.equals(com.eldatia.lib.model2.Bounds.class)) {
            a2.b(realm, (com.eldatia.lib.model2.Bounds) object, cache);
        } else if (clazz.equals(com.eldatia.lib.model2.Reading.class)) {
            q1.b(realm, (com.eldatia.lib.model2.Reading) object, cache);
        } else if (clazz.equals(com.eldatia.lib.model2.Post.class)) {
            y0.b(realm, (com.eldatia.lib.model2.Post) object, cache);
        } else if (clazz.equals(com.eldatia.lib.model2.Account2.class)) {
            // Account2 is handled apart from Account. A mistake in this pairing would send the
            // object to a b method for a different type, which the cast on this line would reject
            // at compile time.
            q0.b(realm, (com.eldatia.lib.model2.Account2) object, cache);
        } else if (clazz.equals(com.eldatia.lib.model2.Tag2.class)) {
            w0.b(realm, (com.eldatia.lib.model2.Tag2) object, cache);
        } else if (clazz.equals(com.eldatia.lib.model2.Card.class)) {
            c2.b(realm, (com.eldatia.lib.model2.Card) object, cache);
        } else if (clazz.equals(com.eldatia.lib.model2.Annotation.class)) {
            o1.b(realm, (com.eldatia.lib.model2.Annotation) object, cache);
        } else if (clazz.equals(com.eldatia.lib.model2.ParcelableItem.class)) {
            c4.b(realm, (com.eldatia.lib.model2.ParcelableItem) object, cache);
        } else if (clazz.equals(com.eldatia.lib.model2.GeoPoint.class)) {
            a1.b(realm, (com.eldatia.lib.model2.GeoPoint) object, cache);
        } else if (clazz.equals(com.eldatia.lib.model2.Article.class)) {
            w3.b(realm, (com.eldatia.lib.model2.Article) object, cache);
        } else if (clazz.equals(com.eldatia.lib.model2.ShareShelfVisit.class)) {
            i1.b(realm, (com.eldatia.lib.model2.ShareShelfVisit) object, cache);
        } else if (clazz.equals(com.eldatia.lib.model2.LegacyPhoto.class)) {
            m0.b(realm, (com.eldatia.lib.model2.LegacyPhoto) object, cache);
        } else if (clazz.equals(com.eldatia.lib.model2.MediaItem.class)) {
            e4.b(realm, (com.eldatia.lib.model2.MediaItem) object, cache);
        } else if (clazz.equals(com.eldatia.lib.model2.Measurement2.class)) {
            k2.b(realm, (com.eldatia.lib.model2.Measurement2) object, cache);
        } else if (clazz.equals(com.eldatia.lib.model2.StoreEntry.class)) {
            w1.b(realm, (com.eldatia.lib.model2.StoreEntry) object, cache);
        } else if (clazz.equals(com.eldatia.lib.model2.Session.class)) {
            // Session, Session2 and Session3 each have their own branch and handler. When adding a
            // model type, add its branch with the matching cast and handler, or the type will
            // reach the final throw.
            m2.b(realm, (com.eldatia.lib.model2.Session) object, cache);
        } else if (clazz.equals(com.eldatia.lib.model2.Customer.class)) {
            e0.b(realm, (com.eldatia.lib.model2.Customer) object, cache);
        } else if (clazz.equals(com.eldatia.lib.model2.Panel.class)) {
            c0.b(realm, (com.eldatia.lib.model2.Panel) object, cache);
        } else if (clazz.equals(com.eldatia.lib.model2.LabeledItem.class)) {
            g4.b(realm, (com.eldatia.lib.model2.LabeledItem) object, cache);
        } else if (clazz.equals(com.eldatia.lib.model2.Stop.class)) {
            m1.b(realm, (com.eldatia.lib.model2.Stop) object, cache);
        } else if (clazz.equals(com.eldatia.lib.model2.Coordinate.class)) {
            u1.b(realm, (com.eldatia.lib.model2.Coordinate) object, cache);
        } else if (clazz.equals(com.eldatia.lib.model2.UserProfile3.class)) {
            y2.b(realm, (com.eldatia.lib.model2.UserProfile3) object, cache);
        } else if (clazz.equals(com.eldatia.lib.model2.CachedRecord.class)) {
            i4.b(realm, (com.eldatia.lib.model2.CachedRecord) object, cache);
        } else if (clazz.equals(com.eldatia.lib.model2.Interval.class)) {
            a4.b(realm, (com.eldatia.lib.model2.Interval) object, cache);
        } else if (clazz.equals(com.eldatia.lib.model2.Book.class)) {
            s2.b(realm, (com.eldatia.lib.model2.Book) object, cache);
        } else if (clazz.equals(com.eldatia.lib.model2.Expression.class)) {
            i3.b(realm, (com.eldatia.lib.model2.Expression) object, cache);
        } else if (clazz.equals(com.eldatia.lib.model2.Ranking.class)) {
            o0.b(realm, (com.eldatia.lib.model2.Ranking) object, cache);
        } else if (clazz.equals(com.eldatia.lib.model2.Clip.class)) {
            c1.b(realm, (com.eldatia.lib.model2.Clip) object, cache);
        } else if (clazz.equals(com.eldatia.lib.model2.Schedule.class)) {
            o4.b(realm, (com.eldatia.lib.model2.Schedule) object, cache);
        } else if (clazz.equals(com.eldatia.lib.model2.Listing.class)) {
            y1.b(realm, (com.eldatia.lib.model2.Listing) object, cache);
        } else if (clazz.equals(com.eldatia.lib.model2.Snippet.class)) {
            c3.b(realm, (com.eldatia.lib.model2.Snippet) object, cache);
        } else if (clazz.equals(com.eldatia.lib.model2.Tag.class)) {
            y.b(realm, (com.eldatia.lib.model2.Tag) object, cache);
        } else if (clazz.equals(com.eldatia.lib.model2.Event.class)) {
            a3.b(realm, (com.eldatia.lib.model2.Event) object, cache);
        } else if (clazz.equals(com.eldatia.lib.model2.Measurement.class)) {
            // Measurement and Measurement2 are matched independently. For example, a managed
            // Measurement proxy yields Measurement at the class step above and stops here, so the
            // Measurement2 test never runs for it.
            s1.b(realm, (com.eldatia.lib.model2.Measurement) object, cache);
        } else if (clazz.equals(com.eldatia.lib.model2.Gallery.class)) {
            e1.b(realm, (com.eldatia.lib.model2.Gallery) object, cache);
        } else if (clazz.equals(com.eldatia.lib.model2.Product2.class)) {
            s0.b(realm, (com.eldatia.lib.model2.Product2) object, cache);
        } else if (clazz.equals(com.eldatia.lib.model2.Track.class)) {
            o3.b(realm, (com.eldatia.lib.model2.Track) object, cache);
        } else if (clazz.equals(com.eldatia.lib.model2.Notification.class)) {
            m4.b(realm, (com.eldatia.lib.model2.Notification) object, cache);
        } else if (clazz.equals(com.eldatia.lib.model2.Catalog.class)) {
            k0.b(realm, (com.eldatia.lib.model2.Catalog) object, cache);
        } else if (clazz.equals(com.eldatia.lib.model2.UserProfile2.class)) {
            e2.b(realm, (com.eldatia.lib.model2.UserProfile2) object, cache);
        } else if (clazz.equals(com.eldatia.lib.model2.Session3.class)) {
            w2.b(realm, (com.eldatia.lib.model2.Session3) object, cache);
        } else if (clazz.equals(com.eldatia.lib.model2.CatalogItem.class)) {
            // CatalogItem appears after CatalogItem2. As with the other pairs, the exact-class
            // test keeps the two branches apart.
            g2.b(realm, (com.eldatia.lib.model2.CatalogItem) object, cache);
        } else if (clazz.equals(com.eldatia.lib.data.model.store.StoreObject.class)) {
            o.b(realm, (com.eldatia.lib.data.model.store.StoreObject) object, cache);
        } else if (clazz.equals(com.eldatia.lib.model.kpi.product.ProductItem.class)) {
            a.b(realm, (com.eldatia.lib.model.kpi.product.ProductItem) object, cache);
        } else if (clazz.equals(com.eldatia.lib.model.kpi.product.ProductVariant.class)) {
            c.b(realm, (com.eldatia.lib.model.kpi.product.ProductVariant) object, cache);
        } else if (clazz.equals(com.eldatia.lib.model.plan.ProductCategoryPlan.class)) {
            // ProductCategoryPlan, BrandPlan and MacroCategoryPlan are separate types, each with
            // its own handler. The chain does not follow any relation between them.
            k.b(realm, (com.eldatia.lib.model.plan.ProductCategoryPlan) object, cache);
        } else if (clazz.equals(com.eldatia.lib.model.plan.BrandPlan.class)) {
            e.b(realm, (com.eldatia.lib.model.plan.BrandPlan) object, cache);
        } else if (clazz.equals(com.eldatia.lib.model.plan.MacroCategoryPlan.class)) {
            i.b(realm, (com.eldatia.lib.model.plan.MacroCategoryPlan) object, cache);
        } else if (clazz.equals(com.eldatia.lib.model.plan.CategoryBreakdown.class)) {
            m.b(realm, (com.eldatia.lib.model.plan.CategoryBreakdown) object, cache);
        } else if (clazz.equals(com.eldatia.lib.model.plan.ExpressionPlan.class)) {
            g.b(realm, (com.eldatia.lib.model.plan.ExpressionPlan) object, cache);
        } else {
            // This branch is reached only when the class equals none of the listed types, which
            // also covers non-proxy subclasses of model types. The exception comes from the
            // inherited getMissingProxyClassException helper and is thrown here, so no handler has
            // been called for this object.
            throw getMissingProxyClassException(clazz);
        }
    }

}
