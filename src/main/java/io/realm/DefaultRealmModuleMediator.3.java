/*
 * Routes Realm's per-class requests to the helper class paired with each model type, using one
 * long chain of exact class comparisons in each method. createColumnInfo takes a model class and
 * returns whatever that class's helper builds from the given OsSchemaInfo. createDetachedCopy
 * takes an object, finds its model class through the object's superclass, and returns the helper's
 * result cast back to the caller's type. Both chains list the same 73 classes in the same order,
 * with the same class-to-helper pairing. Both end by throwing the exception from
 * getMissingProxyClassException for anything not listed, and no state is kept between calls.
 */
package io.realm;

import io.realm.annotations.RealmModule;
import io.realm.internal.ColumnInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.RealmProxyMediator;
import java.util.Map;

/**
 * As a RealmProxyMediator, this class is where each listed model class is tied to its helper. A
 * model class must appear in both methods below, paired with the same helper in each. If it
 * appears in only one chain, that operation works for it while the other throws.
 */
@RealmModule
class DefaultRealmModuleMediator extends RealmProxyMediator {

    /**
     * Picks the branch whose class literal equals clazz exactly and returns the ColumnInfo
     * produced by that branch's helper from schemaInfo. Matching uses equals on Class objects, so
     * a subclass of a listed model does not fall into its parent's branch; it reaches the final
     * else and throws. Lookup cost grows with position, because a class near the bottom is
     * compared against every earlier literal first.
     */
    @Override
    public ColumnInfo createColumnInfo(Class<? extends RealmModel> clazz, OsSchemaInfo schemaInfo) {
        // The inherited check runs before any comparison, so whatever it rejects never reaches the
        // chain below; keep it first when branches are added or reordered.
        checkClass(clazz);

        //noinspection ConstantConditions
        if (clazz.equals(com.eldatia.lib.model2.Note.class)) {
            // Note is the first entry and matches on the first comparison. The literals are all
            // distinct, so the order of entries only changes how many equals calls a lookup makes,
            // never which helper is chosen.
            return u2.a(schemaInfo);
        }
        else if (clazz.equals(com.eldatia.lib.model2.Message2.class)) {
            return s3.a(schemaInfo);
        }
        else if (clazz.equals(com.eldatia.lib.model2.Media.class)) {
            return q2.a(schemaInfo);
        }
        else if (clazz.equals(com.eldatia.lib.model2.Store.class)) {
            // Store and Store2 are separate classes with separate helpers, s and u0. Because
            // matching is by exact equality, a Store2 class never lands in the Store branch, even
            // if one extends the other.
            return s.a(schemaInfo);
        }
        else if (clazz.equals(com.eldatia.lib.model2.Photo.class)) {
            return k1.a(schemaInfo);
        }
        else if (clazz.equals(com.eldatia.lib.model2.Store2.class)) {
            return u0.a(schemaInfo);
        }
        else if (clazz.equals(com.eldatia.lib.model2.Account.class)) {
            return q.a(schemaInfo);
        }
        else if (clazz.equals(com.eldatia.lib.model2.Window.class)) {
            return y3.a(schemaInfo);
        }
        else if (clazz.equals(com.eldatia.lib.model2.Product.class)) {
            return a0.a(schemaInfo);
        }
        else if (clazz.equals(com.eldatia.lib.model2.Profile2.class)) {
            // Profile2 pairs with i2 while Profile pairs with m3 further down, so the numbered
            // variants need their own entries and cannot share a helper through this chain.
            return i2.a(schemaInfo);
        }
        else if (clazz.equals(com.eldatia.lib.model2.Session2.class)) {
            return k4.a(schemaInfo);
        }
        else if (clazz.equals(com.eldatia.lib.model2.Category2.class)) {
            return g3.a(schemaInfo);
        }
        else if (clazz.equals(com.eldatia.lib.model2.Bookmark.class)) {
            return g0.a(schemaInfo);
        }
        else if (clazz.equals(com.eldatia.lib.model2.Message3.class)) {
            return u3.a(schemaInfo);
        }
        else if (clazz.equals(com.eldatia.lib.model2.Order.class)) {
            return u.a(schemaInfo);
        }
        else if (clazz.equals(com.eldatia.lib.model2.Bookmark2.class)) {
            return g1.a(schemaInfo);
        }
        else if (clazz.equals(com.eldatia.lib.model2.GridRange.class)) {
            return i0.a(schemaInfo);
        }
        else if (clazz.equals(com.eldatia.lib.model2.Profile.class)) {
            // Worked example: for clazz equal to Profile.class, the 17 comparisons from Note
            // through GridRange fail and the 18th succeeds here, so the result is whatever m3.a
            // returns for schemaInfo.
            return m3.a(schemaInfo);
        }
        else if (clazz.equals(com.eldatia.lib.model2.Category.class)) {
            return q3.a(schemaInfo);
        }
        else if (clazz.equals(com.eldatia.lib.model2.CatalogItem2.class)) {
            return o2.a(schemaInfo);
        }
        else if (clazz.equals(com.eldatia.lib.model2.Payment.class)) {
            return w.a(schemaInfo);
        }
        else if (clazz.equals(com.eldatia.lib.model2.Contact.class)) {
            return k3.a(schemaInfo);
        }
        else if (clazz.equals(com.eldatia.lib.model2.Reminder.class)) {
            return e3.a(schemaInfo);
        }
        else if (clazz.equals(com.eldatia.lib.model2.Bounds.class)) {
            return a2.a(schemaInfo);
        }
        else if (clazz.equals(com.eldatia.lib.model2.Reading.class)) {
            return q1.a(schemaInfo);
        }
        else if (clazz.equals(com.eldatia.lib.model2.Post.class)) {
            return y0.a(schemaInfo);
        }
        else if (clazz.equals(com.eldatia.lib.model2.Customer.class)) {
            return q0.a(schemaInfo);
        }
        else if (clazz.equals(com.eldatia.lib.model2.Tag2.class)) {
            // Tag2 is matched here and Tag much later, at entry 56; a lookup for Tag therefore
            // passes this branch and keeps going.
            return w0.a(schemaInfo);
        }
        else if (clazz.equals(com.eldatia.lib.model2.Annotation.class)) {
            return c2.a(schemaInfo);
        }
        else if (clazz.equals(com.eldatia.lib.model2.ParcelableItem.class)) {
            return o1.a(schemaInfo);
        }
        else if (clazz.equals(com.eldatia.lib.model2.GeoPoint.class)) {
            return c4.a(schemaInfo);
        }
        else if (clazz.equals(com.eldatia.lib.model2.Article.class)) {
            return a1.a(schemaInfo);
        }
        else if (clazz.equals(com.eldatia.lib.model2.ShareShelfVisit.class)) {
            return w3.a(schemaInfo);
        }
        else if (clazz.equals(com.eldatia.lib.model2.LegacyPhoto.class)) {
            return i1.a(schemaInfo);
        }
        else if (clazz.equals(com.eldatia.lib.model2.MediaItem.class)) {
            return m0.a(schemaInfo);
        }
        else if (clazz.equals(com.eldatia.lib.model2.Measurement2.class)) {
            return e4.a(schemaInfo);
        }
        else if (clazz.equals(com.eldatia.lib.model2.StoreEntry.class)) {
            return k2.a(schemaInfo);
        }
        else if (clazz.equals(com.eldatia.lib.model2.Session.class)) {
            // Session, Session2 and Session3 map to three different helpers (w1, k4 and w2), so
            // the three entries must stay paired exactly as in createDetachedCopy.
            return w1.a(schemaInfo);
        }
        else if (clazz.equals(com.eldatia.lib.model2.Customer2.class)) {
            return m2.a(schemaInfo);
        }
        else if (clazz.equals(com.eldatia.lib.model2.Card.class)) {
            return e0.a(schemaInfo);
        }
        else if (clazz.equals(com.eldatia.lib.model2.Panel.class)) {
            return c0.a(schemaInfo);
        }
        else if (clazz.equals(com.eldatia.lib.model2.LabeledItem.class)) {
            return g4.a(schemaInfo);
        }
        else if (clazz.equals(com.eldatia.lib.model2.Stop.class)) {
            return m1.a(schemaInfo);
        }
        else if (clazz.equals(com.eldatia.lib.model2.Coordinate.class)) {
            return u1.a(schemaInfo);
        }
        else if (clazz.equals(com.eldatia.lib.model2.UserProfile3.class)) {
            // UserProfile3 is listed well before UserProfile2; this is harmless because each class
            // matches only its own literal, whatever the order.
            return y2.a(schemaInfo);
        }
        else if (clazz.equals(com.eldatia.lib.model2.CachedRecord.class)) {
            return i4.a(schemaInfo);
        }
        else if (clazz.equals(com.eldatia.lib.model2.Interval.class)) {
            return a4.a(schemaInfo);
        }
        else if (clazz.equals(com.eldatia.lib.model2.Book.class)) {
            return s2.a(schemaInfo);
        }
        else if (clazz.equals(com.eldatia.lib.model2.Expression.class)) {
            return i3.a(schemaInfo);
        }
        else if (clazz.equals(com.eldatia.lib.model2.Ranking.class)) {
            return o0.a(schemaInfo);
        }
        else if (clazz.equals(com.eldatia.lib.model2.Clip.class)) {
            return c1.a(schemaInfo);
        }
        else if (clazz.equals(com.eldatia.lib.model2.Schedule.class)) {
            return o4.a(schemaInfo);
        }
        else if (clazz.equals(com.eldatia.lib.model2.Listing.class)) {
            return y1.a(schemaInfo);
        }
        else if (clazz.equals(com.eldatia.lib.model2.Snippet.class)) {
            return c3.a(schemaInfo);
        }
        else if (clazz.equals(com.eldatia.lib.model2.Tag.class)) {
            return y.a(schemaInfo);
        }
        else if (clazz.equals(com.eldatia.lib.model2.Event.class)) {
            return a3.a(schemaInfo);
        }
        else if (clazz.equals(com.eldatia.lib.model2.Measurement.class)) {
            return s1.a(schemaInfo);
        }
        else if (clazz.equals(com.eldatia.lib.model2.Gallery.class)) {
            return e1.a(schemaInfo);
        }
        else if (clazz.equals(com.eldatia.lib.model2.Product2.class)) {
            return s0.a(schemaInfo);
        }
        else if (clazz.equals(com.eldatia.lib.model2.Track.class)) {
            // Track is the 60th entry, so a lookup for it performs 59 failed equals calls before
            // returning here.
            return o3.a(schemaInfo);
        }
        else if (clazz.equals(com.eldatia.lib.model2.Notification.class)) {
            return m4.a(schemaInfo);
        }
        else if (clazz.equals(com.eldatia.lib.model2.Catalog.class)) {
            return k0.a(schemaInfo);
        }
        else if (clazz.equals(com.eldatia.lib.model2.UserProfile2.class)) {
            return e2.a(schemaInfo);
        }
        else if (clazz.equals(com.eldatia.lib.model2.Session3.class)) {
            return w2.a(schemaInfo);
        }
        else if (clazz.equals(com.eldatia.lib.model2.CatalogItem.class)) {
            // CatalogItem closes the run of 65 entries from the model2 package; CatalogItem2
            // appeared earlier as entry 20 with a different helper.
            return g2.a(schemaInfo);
        }
        else if (clazz.equals(com.eldatia.lib.data.model.store.StoreObject.class)) {
            // From here the chain handles eight classes from the store, kpi.product and plan
            // packages. They are treated exactly like the earlier entries, each paired with its
            // own helper.
            return o.a(schemaInfo);
        }
        else if (clazz.equals(com.eldatia.lib.model.kpi.product.ProductItem.class)) {
            return a.a(schemaInfo);
        }
        else if (clazz.equals(com.eldatia.lib.model.kpi.product.ProductVariant.class)) {
            return c.a(schemaInfo);
        }
        else if (clazz.equals(com.eldatia.lib.model.plan.ProductCategoryPlan.class)) {
            return k.a(schemaInfo);
        }
        else if (clazz.equals(com.eldatia.lib.model.plan.BrandPlan.class)) {
            return e.a(schemaInfo);
        }
        else if (clazz.equals(com.eldatia.lib.model.plan.MacroCategoryPlan.class)) {
            return i.a(schemaInfo);
        }
        else if (clazz.equals(com.eldatia.lib.model.plan.CategoryBreakdown.class)) {
            return m.a(schemaInfo);
        }
        else if (clazz.equals(com.eldatia.lib.model.plan.ExpressionPlan.class)) {
            // ExpressionPlan is the 73rd and last entry, so it is the most expensive lookup: 72
            // failed comparisons before this match.
            return g.a(schemaInfo);
        }
        else {
            // Every class not listed above ends here, including a subclass of a listed model. The
            // inherited getMissingProxyClassException builds the exception from clazz and this
            // line throws it, so an unknown class is reported as an error rather than producing a
            // value.
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * Finds the model class of realmObject and hands the object, the literal 0, maxDepth and cache
     * to that class's helper, returning the helper's result typed as E. maxDepth and the cache map
     * reference are forwarded unchanged. The suppression covers the (E) casts below: clazz is a
     * Class<?>, so clazz.cast yields a wildcard-typed value that is then cast to E without any
     * runtime check against E itself.
     */
    @SuppressWarnings("unchecked")
    @Override
    public <E extends RealmModel> E createDetachedCopy(E realmObject, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        // The model class is taken from the superclass of the runtime class, not from the runtime
        // class itself. For a branch to match, realmObject must therefore be an instance of a
        // direct subclass of a listed model. An instance whose runtime class is the model itself
        // yields that model's parent class, which matches only if that parent is listed too. A
        // null realmObject fails at once with NullPointerException from getClass.
        Class<?> clazz = realmObject.getClass().getSuperclass();

        //noinspection ConstantConditions
        if (clazz.equals(com.eldatia.lib.model2.Note.class)) {
            // Every branch passes 0 as the second argument ahead of maxDepth, so each type starts
            // its helper call from the same value. clazz.cast then checks at run time that the
            // returned object is an instance of the model class and throws ClassCastException
            // otherwise; a null result passes through unchanged.
            return (E) clazz.cast(u2.a((com.eldatia.lib.model2.Note) realmObject, 0, maxDepth, cache));
        }
        else if (clazz.equals(com.eldatia.lib.model2.Message2.class)) {
            return (E) clazz.cast(s3.a((com.eldatia.lib.model2.Message2) realmObject, 0, maxDepth, cache));
        }
        else if (clazz.equals(com.eldatia.lib.model2.Media.class)) {
            return (E) clazz.cast(q2.a((com.eldatia.lib.model2.Media) realmObject, 0, maxDepth, cache));
        }
        else if (clazz.equals(com.eldatia.lib.model2.Store.class)) {
            // Store and Store2 are separate entries with helpers s and u0, matching the pairing in
            // createColumnInfo; an object whose superclass is Store2 never reaches this branch.
            return (E) clazz.cast(s.a((com.eldatia.lib.model2.Store) realmObject, 0, maxDepth, cache));
        }
        else if (clazz.equals(com.eldatia.lib.model2.Photo.class)) {
            return (E) clazz.cast(k1.a((com.eldatia.lib.model2.Photo) realmObject, 0, maxDepth, cache));
        }
        else if (clazz.equals(com.eldatia.lib.model2.Store2.class)) {
            return (E) clazz.cast(u0.a((com.eldatia.lib.model2.Store2) realmObject, 0, maxDepth, cache));
        }
        else if (clazz.equals(com.eldatia.lib.model2.Account.class)) {
            return (E) clazz.cast(q.a((com.eldatia.lib.model2.Account) realmObject, 0, maxDepth, cache));
        }
        else if (clazz.equals(com.eldatia.lib.model2.Window.class)) {
            return (E) clazz.cast(y3.a((com.eldatia.lib.model2.Window) realmObject, 0, maxDepth, cache));
        }
        else if (clazz.equals(com.eldatia.lib.model2.Product.class)) {
            // Product pairs with a0 here and Product2 with s0 near the end, the same split as in
            // createColumnInfo; each cast targets the exact class matched.
            return (E) clazz.cast(a0.a((com.eldatia.lib.model2.Product) realmObject, 0, maxDepth, cache));
        }
        else if (clazz.equals(com.eldatia.lib.model2.Profile2.class)) {
            return (E) clazz.cast(i2.a((com.eldatia.lib.model2.Profile2) realmObject, 0, maxDepth, cache));
        }
        else if (clazz.equals(com.eldatia.lib.model2.Session2.class)) {
            return (E) clazz.cast(k4.a((com.eldatia.lib.model2.Session2) realmObject, 0, maxDepth, cache));
        }
        else if (clazz.equals(com.eldatia.lib.model2.Category2.class)) {
            return (E) clazz.cast(g3.a((com.eldatia.lib.model2.Category2) realmObject, 0, maxDepth, cache));
        }
        else if (clazz.equals(com.eldatia.lib.model2.Bookmark.class)) {
            return (E) clazz.cast(g0.a((com.eldatia.lib.model2.Bookmark) realmObject, 0, maxDepth, cache));
        }
        else if (clazz.equals(com.eldatia.lib.model2.Message3.class)) {
            return (E) clazz.cast(u3.a((com.eldatia.lib.model2.Message3) realmObject, 0, maxDepth, cache));
        }
        else if (clazz.equals(com.eldatia.lib.model2.Order.class)) {
            return (E) clazz.cast(u.a((com.eldatia.lib.model2.Order) realmObject, 0, maxDepth, cache));
        }
        else if (clazz.equals(com.eldatia.lib.model2.Bookmark2.class)) {
            return (E) clazz.cast(g1.a((com.eldatia.lib.model2.Bookmark2) realmObject, 0, maxDepth, cache));
        }
        else if (clazz.equals(com.eldatia.lib.model2.GridRange.class)) {
            return (E) clazz.cast(i0.a((com.eldatia.lib.model2.GridRange) realmObject, 0, maxDepth, cache));
        }
        else if (clazz.equals(com.eldatia.lib.model2.Profile.class)) {
            // Worked example: an object whose superclass is Profile fails the first 17 comparisons
            // and matches here as entry 18. m3.a receives it cast to Profile, and the result is
            // checked with Profile.class.cast before being returned as E.
            return (E) clazz.cast(m3.a((com.eldatia.lib.model2.Profile) realmObject, 0, maxDepth, cache));
        }
        else if (clazz.equals(com.eldatia.lib.model2.Category.class)) {
            return (E) clazz.cast(q3.a((com.eldatia.lib.model2.Category) realmObject, 0, maxDepth, cache));
        }
        else if (clazz.equals(com.eldatia.lib.model2.CatalogItem2.class)) {
            return (E) clazz.cast(o2.a((com.eldatia.lib.model2.CatalogItem2) realmObject, 0, maxDepth, cache));
        }
        else if (clazz.equals(com.eldatia.lib.model2.Payment.class)) {
            return (E) clazz.cast(w.a((com.eldatia.lib.model2.Payment) realmObject, 0, maxDepth, cache));
        }
        else if (clazz.equals(com.eldatia.lib.model2.Contact.class)) {
            return (E) clazz.cast(k3.a((com.eldatia.lib.model2.Contact) realmObject, 0, maxDepth, cache));
        }
        else if (clazz.equals(com.eldatia.lib.model2.Reminder.class)) {
            return (E) clazz.cast(e3.a((com.eldatia.lib.model2.Reminder) realmObject, 0, maxDepth, cache));
        }
        else if (clazz.equals(com.eldatia.lib.model2.Bounds.class)) {
            return (E) clazz.cast(a2.a((com.eldatia.lib.model2.Bounds) realmObject, 0, maxDepth, cache));
        }
        else if (clazz.equals(com.eldatia.lib.model2.Reading.class)) {
            return (E) clazz.cast(q1.a((com.eldatia.lib.model2.Reading) realmObject, 0, maxDepth, cache));
        }
        else if (clazz.equals(com.eldatia.lib.model2.Post.class)) {
            return (E) clazz.cast(y0.a((com.eldatia.lib.model2.Post) realmObject, 0, maxDepth, cache));
        }
        else if (clazz.equals(com.eldatia.lib.model2.Customer.class)) {
            return (E) clazz.cast(q0.a((com.eldatia.lib.model2.Customer) realmObject, 0, maxDepth, cache));
        }
        else if (clazz.equals(com.eldatia.lib.model2.Tag2.class)) {
            return (E) clazz.cast(w0.a((com.eldatia.lib.model2.Tag2) realmObject, 0, maxDepth, cache));
        }
        else if (clazz.equals(com.eldatia.lib.model2.Annotation.class)) {
            return (E) clazz.cast(c2.a((com.eldatia.lib.model2.Annotation) realmObject, 0, maxDepth, cache));
        }
        else if (clazz.equals(com.eldatia.lib.model2.ParcelableItem.class)) {
            return (E) clazz.cast(o1.a((com.eldatia.lib.model2.ParcelableItem) realmObject, 0, maxDepth, cache));
        }
        else if (clazz.equals(com.eldatia.lib.model2.GeoPoint.class)) {
            return (E) clazz.cast(c4.a((com.eldatia.lib.model2.GeoPoint) realmObject, 0, maxDepth, cache));
        }
        else if (clazz.equals(com.eldatia.lib.model2.Article.class)) {
            return (E) clazz.cast(a1.a((com.eldatia.lib.model2.Article) realmObject, 0, maxDepth, cache));
        }
        else if (clazz.equals(com.eldatia.lib.model2.ShareShelfVisit.class)) {
            return (E) clazz.cast(w3.a((com.eldatia.lib.model2.ShareShelfVisit) realmObject, 0, maxDepth, cache));
        }
        else if (clazz.equals(com.eldatia.lib.model2.LegacyPhoto.class)) {
            return (E) clazz.cast(i1.a((com.eldatia.lib.model2.LegacyPhoto) realmObject, 0, maxDepth, cache));
        }
        else if (clazz.equals(com.eldatia.lib.model2.MediaItem.class)) {
            return (E) clazz.cast(m0.a((com.eldatia.lib.model2.MediaItem) realmObject, 0, maxDepth, cache));
        }
        else if (clazz.equals(com.eldatia.lib.model2.Measurement2.class)) {
            return (E) clazz.cast(e4.a((com.eldatia.lib.model2.Measurement2) realmObject, 0, maxDepth, cache));
        }
        else if (clazz.equals(com.eldatia.lib.model2.StoreEntry.class)) {
            return (E) clazz.cast(k2.a((com.eldatia.lib.model2.StoreEntry) realmObject, 0, maxDepth, cache));
        }
        else if (clazz.equals(com.eldatia.lib.model2.Session.class)) {
            // Session, Session2 and Session3 dispatch to w1, k4 and w2 respectively. Mixing them
            // up would make the cast to the parameter type fail with ClassCastException before the
            // helper runs.
            return (E) clazz.cast(w1.a((com.eldatia.lib.model2.Session) realmObject, 0, maxDepth, cache));
        }
        else if (clazz.equals(com.eldatia.lib.model2.Customer2.class)) {
            return (E) clazz.cast(m2.a((com.eldatia.lib.model2.Customer2) realmObject, 0, maxDepth, cache));
        }
        else if (clazz.equals(com.eldatia.lib.model2.Card.class)) {
            return (E) clazz.cast(e0.a((com.eldatia.lib.model2.Card) realmObject, 0, maxDepth, cache));
        }
        else if (clazz.equals(com.eldatia.lib.model2.Panel.class)) {
            return (E) clazz.cast(c0.a((com.eldatia.lib.model2.Panel) realmObject, 0, maxDepth, cache));
        }
        else if (clazz.equals(com.eldatia.lib.model2.LabeledItem.class)) {
            return (E) clazz.cast(g4.a((com.eldatia.lib.model2.LabeledItem) realmObject, 0, maxDepth, cache));
        }
        else if (clazz.equals(com.eldatia.lib.model2.Stop.class)) {
            return (E) clazz.cast(m1.a((com.eldatia.lib.model2.Stop) realmObject, 0, maxDepth, cache));
        }
        else if (clazz.equals(com.eldatia.lib.model2.Coordinate.class)) {
            return (E) clazz.cast(u1.a((com.eldatia.lib.model2.Coordinate) realmObject, 0, maxDepth, cache));
        }
        else if (clazz.equals(com.eldatia.lib.model2.UserProfile3.class)) {
            return (E) clazz.cast(y2.a((com.eldatia.lib.model2.UserProfile3) realmObject, 0, maxDepth, cache));
        }
        else if (clazz.equals(com.eldatia.lib.model2.CachedRecord.class)) {
            // The argument cast to the model type runs before the helper is called. It cannot fail
            // here, because the superclass comparison just matched and the object is therefore an
            // instance of that model.
            return (E) clazz.cast(i4.a((com.eldatia.lib.model2.CachedRecord) realmObject, 0, maxDepth, cache));
        }
        else if (clazz.equals(com.eldatia.lib.model2.Interval.class)) {
            return (E) clazz.cast(a4.a((com.eldatia.lib.model2.Interval) realmObject, 0, maxDepth, cache));
        }
        else if (clazz.equals(com.eldatia.lib.model2.Book.class)) {
            return (E) clazz.cast(s2.a((com.eldatia.lib.model2.Book) realmObject, 0, maxDepth, cache));
        }
        else if (clazz.equals(com.eldatia.lib.model2.Expression.class)) {
            return (E) clazz.cast(i3.a((com.eldatia.lib.model2.Expression) realmObject, 0, maxDepth, cache));
        }
        else if (clazz.equals(com.eldatia.lib.model2.Ranking.class)) {
            return (E) clazz.cast(o0.a((com.eldatia.lib.model2.Ranking) realmObject, 0, maxDepth, cache));
        }
        else if (clazz.equals(com.eldatia.lib.model2.Clip.class)) {
            return (E) clazz.cast(c1.a((com.eldatia.lib.model2.Clip) realmObject, 0, maxDepth, cache));
        }
        else if (clazz.equals(com.eldatia.lib.model2.Schedule.class)) {
            return (E) clazz.cast(o4.a((com.eldatia.lib.model2.Schedule) realmObject, 0, maxDepth, cache));
        }
        else if (clazz.equals(com.eldatia.lib.model2.Listing.class)) {
            return (E) clazz.cast(y1.a((com.eldatia.lib.model2.Listing) realmObject, 0, maxDepth, cache));
        }
        else if (clazz.equals(com.eldatia.lib.model2.Snippet.class)) {
            return (E) clazz.cast(c3.a((com.eldatia.lib.model2.Snippet) realmObject, 0, maxDepth, cache));
        }
        else if (clazz.equals(com.eldatia.lib.model2.Tag.class)) {
            return (E) clazz.cast(y.a((com.eldatia.lib.model2.Tag) realmObject, 0, maxDepth, cache));
        }
        else if (clazz.equals(com.eldatia.lib.model2.Event.class)) {
            return (E) clazz.cast(a3.a((com.eldatia.lib.model2.Event) realmObject, 0, maxDepth, cache));
        }
        else if (clazz.equals(com.eldatia.lib.model2.Measurement.class)) {
            return (E) clazz.cast(s1.a((com.eldatia.lib.model2.Measurement) realmObject, 0, maxDepth, cache));
        }
        else if (clazz.equals(com.eldatia.lib.model2.Gallery.class)) {
            return (E) clazz.cast(e1.a((com.eldatia.lib.model2.Gallery) realmObject, 0, maxDepth, cache));
        }
        else if (clazz.equals(com.eldatia.lib.model2.Product2.class)) {
            return (E) clazz.cast(s0.a((com.eldatia.lib.model2.Product2) realmObject, 0, maxDepth, cache));
        }
        else if (clazz.equals(com.eldatia.lib.model2.Track.class)) {
            // Track is again the 60th entry, matching its position in createColumnInfo, so 59
            // comparisons fail before this one succeeds.
            return (E) clazz.cast(o3.a((com.eldatia.lib.model2.Track) realmObject, 0, maxDepth, cache));
        }
        else if (clazz.equals(com.eldatia.lib.model2.Notification.class)) {
            return (E) clazz.cast(m4.a((com.eldatia.lib.model2.Notification) realmObject, 0, maxDepth, cache));
        }
        else if (clazz.equals(com.eldatia.lib.model2.Catalog.class)) {
            return (E) clazz.cast(k0.a((com.eldatia.lib.model2.Catalog) realmObject, 0, maxDepth, cache));
        }
        else if (clazz.equals(com.eldatia.lib.model2.UserProfile2.class)) {
            return (E) clazz.cast(e2.a((com.eldatia.lib.model2.UserProfile2) realmObject, 0, maxDepth, cache));
        }
        else if (clazz.equals(com.eldatia.lib.model2.Session3.class)) {
            return (E) clazz.cast(w2.a((com.eldatia.lib.model2.Session3) realmObject, 0, maxDepth, cache));
        }
        else if (clazz.equals(com.eldatia.lib.model2.CatalogItem.class)) {
            return (E) clazz.cast(g2.a((com.eldatia.lib.model2.CatalogItem) realmObject, 0, maxDepth, cache));
        }
        else if (clazz.equals(com.eldatia.lib.data.model.store.StoreObject.class)) {
            // The last eight entries, from the store, kpi.product and plan packages, follow the
            // same pattern, with the argument cast to the fully qualified model type.
            return (E) clazz.cast(o.a((com.eldatia.lib.data.model.store.StoreObject) realmObject, 0, maxDepth, cache));
        }
        else if (clazz.equals(com.eldatia.lib.model.kpi.product.ProductItem.class)) {
            return (E) clazz.cast(a.a((com.eldatia.lib.model.kpi.product.ProductItem) realmObject, 0, maxDepth, cache));
        }
        else if (clazz.equals(com.eldatia.lib.model.kpi.product.ProductVariant.class)) {
            return (E) clazz.cast(c.a((com.eldatia.lib.model.kpi.product.ProductVariant) realmObject, 0, maxDepth, cache));
        }
        else if (clazz.equals(com.eldatia.lib.model.plan.ProductCategoryPlan.class)) {
            return (E) clazz.cast(k.a((com.eldatia.lib.model.plan.ProductCategoryPlan) realmObject, 0, maxDepth, cache));
        }
        else if (clazz.equals(com.eldatia.lib.model.plan.BrandPlan.class)) {
            return (E) clazz.cast(e.a((com.eldatia.lib.model.plan.BrandPlan) realmObject, 0, maxDepth, cache));
        }
        else if (clazz.equals(com.eldatia.lib.model.plan.MacroCategoryPlan.class)) {
            return (E) clazz.cast(i.a((com.eldatia.lib.model.plan.MacroCategoryPlan) realmObject, 0, maxDepth, cache));
        }
        else if (clazz.equals(com.eldatia.lib.model.plan.CategoryBreakdown.class)) {
            return (E) clazz.cast(m.a((com.eldatia.lib.model.plan.CategoryBreakdown) realmObject, 0, maxDepth, cache));
        }
        else if (clazz.equals(com.eldatia.lib.model.plan.ExpressionPlan.class)) {
            // ExpressionPlan is the 73rd and last entry here too, keeping both chains the same
            // length and order.
            return (E) clazz.cast(g.a((com.eldatia.lib.model.plan.ExpressionPlan) realmObject, 0, maxDepth, cache));
        }
        else {
            // Superclasses that match no entry end here. The exception is built from clazz, which
            // is the superclass found above, not realmObject's own runtime class.
            throw getMissingProxyClassException(clazz);
        }
    }
}
