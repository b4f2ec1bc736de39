/*
 * Routes JSON-to-object creation for a fixed set of model classes to a per-class target, picking
 * the target by exact comparison of the requested Class. Two entry points share one dispatch
 * table: createOrUpdateUsingJsonObject takes a parsed JSONObject plus an update flag, and
 * createUsingJsonStream takes a JsonReader. Each first passes the class to
 * RealmProxyMediator.checkClass. It then walks an if-else chain of 73 equality tests, hands the
 * realm and input through unchanged, and casts the returned object back to the requested type. A
 * class that matches no branch ends in the exception built by
 * RealmProxyMediator.getMissingProxyClassException. The class declares no fields, so calls share
 * no instance state.
 */
package io.realm;

import android.util.JsonReader;

import io.realm.annotations.RealmModule;
import io.realm.internal.RealmProxyMediator;

import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Package-private, so only code in io.realm can name it directly. Both overrides below use the
 * same class-to-target pairing in the same order. A model class added to one chain must also be
 * added to the other, or the JSONObject and stream entry points will disagree on which classes
 * they accept.
 */
@RealmModule
class DefaultRealmModuleMediator extends RealmProxyMediator {

    /**
     * Creates or updates one object of type clazz from an already parsed JSONObject. The realm,
     * json and update arguments reach the selected target untouched. This method neither reads the
     * JSON nor interprets update, so what update changes is decided by the target's own
     * createOrUpdateUsingJsonObject. A JSONException thrown there propagates through the throws
     * clause; nothing here catches it or undoes work.
     */
    @Override
    public <E extends RealmModel> E createOrUpdateUsingJsonObject(Class<E> clazz, Realm realm, JSONObject json, boolean update)
        throws JSONException {
        // Runs before any branch. If clazz were null and reached the chain, the first clazz.equals
        // call would throw NullPointerException, so this check must stay ahead of every
        // comparison.
        RealmProxyMediator.checkClass(clazz);

        // Each model class is handled by its own generated proxy.
        if (clazz.equals(com.eldatia.lib.model2.Note.class)) {
            // clazz.cast returns the target's result typed as E. A null result passes through as
            // null. A non-null object that is not an instance of clazz raises ClassCastException
            // here rather than later at the caller.
            return clazz.cast(u2.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.eldatia.lib.model2.Message2.class)) {
            // The tests are exact Class.equals comparisons. A subclass of a listed model, or the
            // RealmModel interface itself, matches no branch and falls through to the exception at
            // the end of the chain.
            return clazz.cast(s3.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.eldatia.lib.model2.Media.class)) {
            return clazz.cast(q2.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.eldatia.lib.model2.Store.class)) {
            // Store and Store2 are different Class objects, so each reaches its own target.
            // Similar names never share a branch, and the same holds for the other numbered
            // variants such as Profile and Profile2.
            return clazz.cast(s.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.eldatia.lib.model2.Photo.class)) {
            return clazz.cast(k1.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.eldatia.lib.model2.Store2.class)) {
            // Branches are tested top to bottom, and the first match returns. Store2 is the sixth
            // test, so a Store2 request costs five failed comparisons before dispatch. Each class
            // appears exactly once, so reordering branches changes only cost, not which target is
            // chosen.
            return clazz.cast(u0.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.eldatia.lib.model2.Account.class)) {
            return clazz.cast(q.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.eldatia.lib.model2.Window.class)) {
            return clazz.cast(y3.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.eldatia.lib.model2.Product.class)) {
            return clazz.cast(a0.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.eldatia.lib.model2.Profile2.class)) {
            return clazz.cast(i2.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.eldatia.lib.model2.Session2.class)) {
            return clazz.cast(k4.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.eldatia.lib.model2.Category2.class)) {
            return clazz.cast(g3.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.eldatia.lib.model2.Bookmark.class)) {
            return clazz.cast(g0.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.eldatia.lib.model2.Message3.class)) {
            return clazz.cast(u3.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.eldatia.lib.model2.Order.class)) {
            return clazz.cast(u.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.eldatia.lib.model2.Bookmark2.class)) {
            return clazz.cast(g1.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.eldatia.lib.model2.GridRange.class)) {
            return clazz.cast(i0.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.eldatia.lib.model2.Profile.class)) {
            return clazz.cast(m3.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.eldatia.lib.model2.Category.class)) {
            return clazz.cast(q3.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.eldatia.lib.model2.CatalogItem2.class)) {
            return clazz.cast(o2.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.eldatia.lib.model2.Payment.class)) {
            return clazz.cast(w.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.eldatia.lib.model2.Contact.class)) {
            return clazz.cast(k3.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.eldatia.lib.model2.Reminder.class)) {
            return clazz.cast(e3.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.eldatia.lib.model2.Bounds.class)) {
            return clazz.cast(a2.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.eldatia.lib.model2.Reading.class)) {
            return clazz.cast(q1.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.eldatia.lib.model2.Post.class)) {
            return clazz.cast(y0.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.eldatia.lib.model2.Account2.class)) {
            return clazz.cast(q0.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.eldatia.lib.model2.Tag2.class)) {
            return clazz.cast(w0.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.eldatia.lib.model2.Annotation.class)) {
            return clazz.cast(c2.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.eldatia.lib.model2.ParcelableItem.class)) {
            return clazz.cast(o1.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.eldatia.lib.model2.GeoPoint.class)) {
            return clazz.cast(c4.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.eldatia.lib.model2.Article.class)) {
            return clazz.cast(a1.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.eldatia.lib.model2.LegacyPhoto.class)) {
            return clazz.cast(w3.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.eldatia.lib.model2.MediaItem.class)) {
            return clazz.cast(i1.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.eldatia.lib.model2.Measurement2.class)) {
            return clazz.cast(m0.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.eldatia.lib.model2.Ranking.class)) {
            return clazz.cast(e4.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.eldatia.lib.model2.Session.class)) {
            return clazz.cast(k2.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.eldatia.lib.model2.Customer.class)) {
            return clazz.cast(w1.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.eldatia.lib.model2.Card.class)) {
            return clazz.cast(m2.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.eldatia.lib.model2.Panel.class)) {
            return clazz.cast(e0.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.eldatia.lib.model2.LabeledItem.class)) {
            return clazz.cast(c0.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.eldatia.lib.model2.Stop.class)) {
            return clazz.cast(g4.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.eldatia.lib.model2.Coordinate.class)) {
            return clazz.cast(m1.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.eldatia.lib.model2.UserProfile3.class)) {
            // UserProfile3 is tested well before UserProfile2. No two branches compare against the
            // same class, so the order among numbered variants has no effect on the outcome.
            return clazz.cast(u1.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.eldatia.lib.model2.CachedRecord.class)) {
            return clazz.cast(y2.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.eldatia.lib.model2.Interval.class)) {
            return clazz.cast(i4.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.eldatia.lib.model2.Message4.class)) {
            return clazz.cast(a4.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.eldatia.lib.model2.Expression.class)) {
            return clazz.cast(s2.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.eldatia.lib.model2.Ranking2.class)) {
            return clazz.cast(i3.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.eldatia.lib.model2.Snippet.class)) {
            return clazz.cast(o0.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.eldatia.lib.model2.Session4.class)) {
            return clazz.cast(c1.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.eldatia.lib.model2.Clip.class)) {
            return clazz.cast(o4.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.eldatia.lib.model2.Snippet2.class)) {
            return clazz.cast(y1.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.eldatia.lib.model2.Tag.class)) {
            return clazz.cast(c3.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.eldatia.lib.model2.Event.class)) {
            return clazz.cast(y.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.eldatia.lib.model2.Measurement.class)) {
            return clazz.cast(a3.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.eldatia.lib.model2.Product2.class)) {
            return clazz.cast(s1.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.eldatia.lib.model2.Book.class)) {
            return clazz.cast(e1.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.eldatia.lib.model2.Bookmark3.class)) {
            return clazz.cast(s0.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.eldatia.lib.model2.Message5.class)) {
            return clazz.cast(o3.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.eldatia.lib.model2.Catalog.class)) {
            return clazz.cast(m4.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.eldatia.lib.model2.UserProfile2.class)) {
            return clazz.cast(k0.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.eldatia.lib.model2.Session3.class)) {
            return clazz.cast(e2.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.eldatia.lib.model2.CatalogItem.class)) {
            return clazz.cast(w2.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.eldatia.lib.model2.Entry.class)) {
            // Entry closes the run of 65 classes from the model2 package. The remaining eight come
            // from the data.model.store, model.kpi.product and model.plan packages and are
            // dispatched the same way.
            return clazz.cast(g2.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.eldatia.lib.data.model.store.StoreObject.class)) {
            // Packages play no role in matching. StoreObject is compared by its Class object just
            // like the model2 types, and its target receives the same three arguments.
            return clazz.cast(o.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.eldatia.lib.model.kpi.product.ProductItem.class)) {
            return clazz.cast(a.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.eldatia.lib.model.kpi.product.ProductVariant.class)) {
            return clazz.cast(c.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.eldatia.lib.model.plan.ProductCategoryPlan.class)) {
            // The five model.plan classes, ProductCategoryPlan through ExpressionPlan, fill the
            // last five tests. This makes them the most expensive to reach in both chains.
            return clazz.cast(k.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.eldatia.lib.model.plan.BrandPlan.class)) {
            return clazz.cast(e.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.eldatia.lib.model.plan.MacroCategoryPlan.class)) {
            return clazz.cast(i.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.eldatia.lib.model.plan.CategoryBreakdown.class)) {
            return clazz.cast(m.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.eldatia.lib.model.plan.ExpressionPlan.class)) {
            // ExpressionPlan is the 73rd and last test, so a request for it performs 72 failed
            // equals calls first. The chain is a linear scan whose cost grows with a class's
            // position.
            return clazz.cast(g.createOrUpdateUsingJsonObject(realm, json, update));
        } else {
            // Reached by any class that passed checkClass but equals none of the 73 listed
            // classes. getMissingProxyClassException only builds the exception and the throw
            // happens here, before any target is called.
            throw RealmProxyMediator.getMissingProxyClassException(clazz);
        }
    }

    /**
     * Builds a new object of type clazz by reading from a JsonReader. Unlike the JSONObject path
     * there is no update flag, so this entry point offers creation only. This method never touches
     * reader itself: its position on entry is whatever the caller left, and consuming tokens is
     * left to the selected target. An IOException from that target propagates unchanged.
     */
    @Override
    public <E extends RealmModel> E createUsingJsonStream(Class<E> clazz, Realm realm, JsonReader reader)
        throws IOException {
        // Same guard as in the JSONObject path, and for the same reason: it must come before the
        // first clazz.equals call so a null class never reaches the comparisons.
        RealmProxyMediator.checkClass(clazz);

        // Each model class is handled by its own generated proxy.
        if (clazz.equals(com.eldatia.lib.model2.Note.class)) {
            // This chain mirrors the JSONObject chain branch for branch, with the same 73 classes,
            // the same order and the same targets. A class supported through one entry point is
            // therefore supported through the other.
            return clazz.cast(u2.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.eldatia.lib.model2.Message2.class)) {
            // As in the JSONObject path, clazz.cast only re-types the result. If the target
            // returns a wrong runtime type, the call fails here with ClassCastException.
            return clazz.cast(s3.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.eldatia.lib.model2.Media.class)) {
            return clazz.cast(q2.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.eldatia.lib.model2.Store.class)) {
            return clazz.cast(s.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.eldatia.lib.model2.Photo.class)) {
            return clazz.cast(k1.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.eldatia.lib.model2.Store2.class)) {
            return clazz.cast(u0.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.eldatia.lib.model2.Account.class)) {
            return clazz.cast(q.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.eldatia.lib.model2.Window.class)) {
            return clazz.cast(y3.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.eldatia.lib.model2.Product.class)) {
            return clazz.cast(a0.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.eldatia.lib.model2.Profile2.class)) {
            return clazz.cast(i2.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.eldatia.lib.model2.Session2.class)) {
            return clazz.cast(k4.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.eldatia.lib.model2.Category2.class)) {
            return clazz.cast(g3.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.eldatia.lib.model2.Bookmark.class)) {
            return clazz.cast(g0.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.eldatia.lib.model2.Message3.class)) {
            return clazz.cast(u3.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.eldatia.lib.model2.Order.class)) {
            return clazz.cast(u.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.eldatia.lib.model2.Bookmark2.class)) {
            return clazz.cast(g1.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.eldatia.lib.model2.GridRange.class)) {
            return clazz.cast(i0.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.eldatia.lib.model2.Profile.class)) {
            return clazz.cast(m3.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.eldatia.lib.model2.Category.class)) {
            return clazz.cast(q3.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.eldatia.lib.model2.CatalogItem2.class)) {
            return clazz.cast(o2.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.eldatia.lib.model2.Payment.class)) {
            return clazz.cast(w.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.eldatia.lib.model2.Contact.class)) {
            return clazz.cast(k3.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.eldatia.lib.model2.Reminder.class)) {
            return clazz.cast(e3.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.eldatia.lib.model2.Bounds.class)) {
            return clazz.cast(a2.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.eldatia.lib.model2.Reading.class)) {
            // Reading is the 25th test in both chains. It is dispatched after 24 failed
            // comparisons whether the input is a JSONObject or a stream.
            return clazz.cast(q1.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.eldatia.lib.model2.Post.class)) {
            return clazz.cast(y0.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.eldatia.lib.model2.Account2.class)) {
            return clazz.cast(q0.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.eldatia.lib.model2.Tag2.class)) {
            return clazz.cast(w0.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.eldatia.lib.model2.Annotation.class)) {
            return clazz.cast(c2.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.eldatia.lib.model2.ParcelableItem.class)) {
            return clazz.cast(o1.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.eldatia.lib.model2.GeoPoint.class)) {
            return clazz.cast(c4.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.eldatia.lib.model2.Article.class)) {
            return clazz.cast(a1.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.eldatia.lib.model2.LegacyPhoto.class)) {
            return clazz.cast(w3.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.eldatia.lib.model2.MediaItem.class)) {
            return clazz.cast(i1.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.eldatia.lib.model2.Measurement2.class)) {
            return clazz.cast(m0.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.eldatia.lib.model2.Ranking.class)) {
            return clazz.cast(e4.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.eldatia.lib.model2.Session.class)) {
            // Session is tested after Session2 in this chain. Both are exact matches, so this
            // order has no effect on which target handles either class.
            return clazz.cast(k2.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.eldatia.lib.model2.Customer.class)) {
            return clazz.cast(w1.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.eldatia.lib.model2.Card.class)) {
            return clazz.cast(m2.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.eldatia.lib.model2.Panel.class)) {
            return clazz.cast(e0.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.eldatia.lib.model2.LabeledItem.class)) {
            return clazz.cast(c0.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.eldatia.lib.model2.Stop.class)) {
            return clazz.cast(g4.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.eldatia.lib.model2.Coordinate.class)) {
            return clazz.cast(m1.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.eldatia.lib.model2.UserProfile3.class)) {
            return clazz.cast(u1.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.eldatia.lib.model2.CachedRecord.class)) {
            return clazz.cast(y2.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.eldatia.lib.model2.Interval.class)) {
            return clazz.cast(i4.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.eldatia.lib.model2.Message4.class)) {
            return clazz.cast(a4.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.eldatia.lib.model2.Expression.class)) {
            return clazz.cast(s2.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.eldatia.lib.model2.Ranking2.class)) {
            return clazz.cast(i3.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.eldatia.lib.model2.Snippet.class)) {
            return clazz.cast(o0.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.eldatia.lib.model2.Session4.class)) {
            return clazz.cast(c1.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.eldatia.lib.model2.Clip.class)) {
            return clazz.cast(o4.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.eldatia.lib.model2.Snippet2.class)) {
            return clazz.cast(y1.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.eldatia.lib.model2.Tag.class)) {
            return clazz.cast(c3.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.eldatia.lib.model2.Event.class)) {
            return clazz.cast(y.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.eldatia.lib.model2.Measurement.class)) {
            return clazz.cast(a3.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.eldatia.lib.model2.Product2.class)) {
            return clazz.cast(s1.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.eldatia.lib.model2.Book.class)) {
            return clazz.cast(e1.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.eldatia.lib.model2.Bookmark3.class)) {
            return clazz.cast(s0.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.eldatia.lib.model2.Message5.class)) {
            return clazz.cast(o3.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.eldatia.lib.model2.Catalog.class)) {
            return clazz.cast(m4.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.eldatia.lib.model2.UserProfile2.class)) {
            return clazz.cast(k0.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.eldatia.lib.model2.Session3.class)) {
            return clazz.cast(e2.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.eldatia.lib.model2.CatalogItem.class)) {
            return clazz.cast(w2.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.eldatia.lib.model2.Entry.class)) {
            // Entry again marks the end of the model2 block. The eight classes below sit in other
            // packages and are matched the same way.
            return clazz.cast(g2.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.eldatia.lib.data.model.store.StoreObject.class)) {
            return clazz.cast(o.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.eldatia.lib.model.kpi.product.ProductItem.class)) {
            return clazz.cast(a.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.eldatia.lib.model.kpi.product.ProductVariant.class)) {
            return clazz.cast(c.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.eldatia.lib.model.plan.ProductCategoryPlan.class)) {
            return clazz.cast(k.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.eldatia.lib.model.plan.BrandPlan.class)) {
            return clazz.cast(e.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.eldatia.lib.model.plan.MacroCategoryPlan.class)) {
            return clazz.cast(i.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.eldatia.lib.model.plan.CategoryBreakdown.class)) {
            return clazz.cast(m.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.eldatia.lib.model.plan.ExpressionPlan.class)) {
            // Last of the 73 tests, so a request for ExpressionPlan walks every earlier branch
            // first.
            return clazz.cast(g.createUsingJsonStream(realm, reader));
        } else {
            // Any class without a branch ends here. The reader has not been read from at this
            // point, so it is left unconsumed when the exception is thrown.
            throw RealmProxyMediator.getMissingProxyClassException(clazz);
        }
    }

}
