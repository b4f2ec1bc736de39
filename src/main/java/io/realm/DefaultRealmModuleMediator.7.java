/*
 * Inserts a collection of Realm model objects into a Realm by handing them to static helper
 * classes, one helper class per model class. The single method, insert, takes the first element,
 * works out its model class (the superclass when the element is a managed proxy), and passes that
 * one object to the matching helper's single-object method. If elements remain, the same iterator,
 * already past the first element, goes to a bulk method of the same helper, so the first element
 * is handed over once only. Both calls share one HashMap cache created per invocation. A class
 * that no branch matches ends in the exception returned by the inherited
 * getMissingProxyClassException.
 */
package io.realm;

import io.realm.annotations.RealmModule;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.RealmProxyMediator;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;

/**
 * Mediator for the default module: it extends RealmProxyMediator and overrides insert, mapping
 * each listed model class to a fixed helper through a chain of exact class comparisons. Adding a
 * model class means adding a branch to both chains in insert; otherwise collections of that class
 * throw.
 */
@RealmModule
class DefaultRealmModuleMediator extends RealmProxyMediator {

    /**
     * Inserts every element of objects, routed by the class of the first element only. An empty
     * collection does nothing: no helper is called and nothing is thrown. A null collection fails
     * on the first statement with a NullPointerException. Nothing here checks that later elements
     * share the first element's class; all of them go to the bulk method chosen from the first.
     */
    @Override
    public void insert(Realm realm, Collection<? extends RealmModel> objects) {

        // One iterator serves both phases. The first element is taken from it below, and the same
        // iterator, now positioned at the second element, is passed to the bulk method, which
        // therefore only sees elements two onward.
        Iterator<? extends RealmModel> iterator = objects.iterator();
        // The cache is created fresh on each call and sized from objects.size(). It maps model
        // objects to Long values, and the same map goes first to the single-object call and then
        // to the bulk call, so anything the first call records is visible during the second.
        // Because it is local, nothing carries over between calls to insert.
        HashMap<RealmModel, Long> cache = new HashMap<RealmModel,Long>(objects.size());
        // Guard for the empty case: with no first element there is no class to route on, so the
        // whole body is skipped and the method returns without touching the Realm.
        if (iterator.hasNext()) {
            //  access the first element to figure out the clazz for the routing below
            RealmModel object = iterator.next();

            // A managed object is a generated proxy whose superclass is the model class
            final Class<?> clazz = (object instanceof RealmObjectProxy)?object.getClass().getSuperclass():object.getClass();

            // Routing uses Class.equals, not instanceof, so only the exact model class matches. An
            // unmanaged subclass of Note would match no branch and reach the exception, while a
            // managed proxy of Note already had its superclass taken above, so it arrives here as
            // Note.class. The first matching branch wins. The cast in each branch cannot fail
            // because the class was just compared.
            if (clazz.equals(com.eldatia.lib.model2.Note.class)) {
                // Example: for a list of three Note objects, this call handles the first Note. The
                // check after this chain then finds two elements left and passes the iterator to
                // ReasonsLackOfAssortmentProxy.insertIterator, which receives the second and
                // third.
                ReasonsLackOfAssortmentProxy.insert(realm, (com.eldatia.lib.model2.Note) object, cache);
            } else if (clazz.equals(com.eldatia.lib.model2.Message2.class)) {
                // Every branch passes the same realm and the same cache map. Only the cast and the
                // helper class change, so a new branch can copy this shape.
                ShareshelfByParentCategoriesRealmProxy.insert(realm, (com.eldatia.lib.model2.Message2) object, cache);
            } else if (clazz.equals(com.eldatia.lib.model2.Media.class)) {
                PlanogramItemProxy.insert(realm, (com.eldatia.lib.model2.Media) object, cache);
            } else if (clazz.equals(com.eldatia.lib.model2.Store.class)) {
                AnswerRealmProxy.insert(realm, (com.eldatia.lib.model2.Store) object, cache);
            } else if (clazz.equals(com.eldatia.lib.model2.Photo.class)) {
                ItemRealmProxy.insert(realm, (com.eldatia.lib.model2.Photo) object, cache);
            } else if (clazz.equals(com.eldatia.lib.model2.Store2.class)) {
                FormRealmProxy.insert(realm, (com.eldatia.lib.model2.Store2) object, cache);
            } else if (clazz.equals(com.eldatia.lib.model2.Account.class)) {
                ActualAssortmentProxy.insert(realm, (com.eldatia.lib.model2.Account) object, cache);
            } else if (clazz.equals(com.eldatia.lib.model2.Window.class)) {
                ShareshelfTmpProxy.insert(realm, (com.eldatia.lib.model2.Window) object, cache);
            } else if (clazz.equals(com.eldatia.lib.model2.Product.class)) {
                AssortmentAchievementTmpRealmProxy.insert(realm, (com.eldatia.lib.model2.Product) object, cache);
            } else if (clazz.equals(com.eldatia.lib.model2.Profile2.class)) {
                // Profile2 is routed to ProductRealmProxy. The helper names do not follow the
                // model names, so the pairing has to be read from this branch and its twin in the
                // bulk chain, never derived from a name.
                ProductRealmProxy.insert(realm, (com.eldatia.lib.model2.Profile2) object, cache);
            } else if (clazz.equals(com.eldatia.lib.model2.Session2.class)) {
                Session2RealmProxy.insert(realm, (com.eldatia.lib.model2.Session2) object, cache);
            } else if (clazz.equals(com.eldatia.lib.model2.Category2.class)) {
                Category2RealmProxy.insert(realm, (com.eldatia.lib.model2.Category2) object, cache);
            } else if (clazz.equals(com.eldatia.lib.model2.Bookmark.class)) {
                AvailableServersRealmProxy.insert(realm, (com.eldatia.lib.model2.Bookmark) object, cache);
            } else if (clazz.equals(com.eldatia.lib.model2.Message3.class)) {
                ShareshelfByParentCategoriesTmpRealmProxy.insert(realm, (com.eldatia.lib.model2.Message3) object, cache);
            } else if (clazz.equals(com.eldatia.lib.model2.Order.class)) {
                // Order pairs with AssortmentAchievementRealmProxy here and in the bulk chain.
                // Both branches must name the same helper class, or the first element and the rest
                // of the collection would be handled by different helpers.
                AssortmentAchievementRealmProxy.insert(realm, (com.eldatia.lib.model2.Order) object, cache);
            } else if (clazz.equals(com.eldatia.lib.model2.Bookmark2.class)) {
                PanoramaRawResultRealmProxy.insert(realm, (com.eldatia.lib.model2.Bookmark2) object, cache);
            } else if (clazz.equals(com.eldatia.lib.model2.GridRange.class)) {
                CompletedAnswerRealmProxy.insert(realm, (com.eldatia.lib.model2.GridRange) object, cache);
            } else if (clazz.equals(com.eldatia.lib.model2.Profile.class)) {
                ShareshelfByBrandsTmpRealmProxy.insert(realm, (com.eldatia.lib.model2.Profile) object, cache);
            } else if (clazz.equals(com.eldatia.lib.model2.Category.class)) {
                ShareshelfByCategoriesTmpRealmProxy.insert(realm, (com.eldatia.lib.model2.Category) object, cache);
            } else if (clazz.equals(com.eldatia.lib.model2.CatalogItem2.class)) {
                RealogramAssortmentRealmProxy.insert(realm, (com.eldatia.lib.model2.CatalogItem2) object, cache);
            } else if (clazz.equals(com.eldatia.lib.model2.Payment.class)) {
                AssortmentAchievementSceneGroupRealmProxy.insert(realm, (com.eldatia.lib.model2.Payment) object, cache);
            } else if (clazz.equals(com.eldatia.lib.model2.Contact.class)) {
                ShareshelfByBrandsRealmProxy.insert(realm, (com.eldatia.lib.model2.Contact) object, cache);
            } else if (clazz.equals(com.eldatia.lib.model2.Reminder.class)) {
                ShareShelfCustomCategoriesV2RealmProxy.insert(realm, (com.eldatia.lib.model2.Reminder) object, cache);
            } else if (clazz.equals(com.eldatia.lib.model2.Bounds.class)) {
                PlanogramShelvingRealmProxy.insert(realm, (com.eldatia.lib.model2.Bounds) object, cache);
            } else if (clazz.equals(com.eldatia.lib.model2.Reading.class)) {
                PlanoAchievementGroupRealmProxy.insert(realm, (com.eldatia.lib.model2.Reading) object, cache);
            } else if (clazz.equals(com.eldatia.lib.model2.Post.class)) {
                PostRealmProxy.insert(realm, (com.eldatia.lib.model2.Post) object, cache);
            } else if (clazz.equals(com.eldatia.lib.model2.Account2.class)) {
                EmailProxy.insert(realm, (com.eldatia.lib.model2.Account2) object, cache);
            } else if (clazz.equals(com.eldatia.lib.model2.Tag2.class)) {
                Tag2RealmProxy.insert(realm, (com.eldatia.lib.model2.Tag2) object, cache);
            } else if (clazz.equals(com.eldatia.lib.model2.Annotation.class)) {
                AnnotationRealmProxy.insert(realm, (com.eldatia.lib.model2.Annotation) object, cache);
            } else if (clazz.equals(com.eldatia.lib.model2.ParcelableItem.class)) {
                PlannedAssortmentItemProxy.insert(realm, (com.eldatia.lib.model2.ParcelableItem) object, cache);
            } else if (clazz.equals(com.eldatia.lib.model2.GeoPoint.class)) {
                ShelvesPlanoUpdatedRealmProxy.insert(realm, (com.eldatia.lib.model2.GeoPoint) object, cache);
            } else if (clazz.equals(com.eldatia.lib.model2.Article.class)) {
                // The branch count does not change the cost per element. Matching runs once per
                // insert call, so a long list of Article objects pays for one pass down this chain
                // and one pass down the bulk chain, not one pass per element.
                ArticleRealmProxy.insert(realm, (com.eldatia.lib.model2.Article) object, cache);
            } else if (clazz.equals(com.eldatia.lib.model2.ShareShelfVisit.class)) {
                ShareshelfRealmProxy.insert(realm, (com.eldatia.lib.model2.ShareShelfVisit) object, cache);
            } else if (clazz.equals(com.eldatia.lib.model2.LegacyPhoto.class)) {
                PhotoRawPlanoRealmProxy.insert(realm, (com.eldatia.lib.model2.LegacyPhoto) object, cache);
            } else if (clazz.equals(com.eldatia.lib.model2.MediaItem.class)) {
                DeletePhotosRealmProxy.insert(realm, (com.eldatia.lib.model2.MediaItem) object, cache);
            } else if (clazz.equals(com.eldatia.lib.model2.Measurement2.class)) {
                ShelvesRealmProxy.insert(realm, (com.eldatia.lib.model2.Measurement2) object, cache);
            } else if (clazz.equals(com.eldatia.lib.model2.StoreEntry.class)) {
                QuestionRealmProxy.insert(realm, (com.eldatia.lib.model2.StoreEntry) object, cache);
            } else if (clazz.equals(com.eldatia.lib.model2.Session.class)) {
                PlanogramDetailRealmProxy.insert(realm, (com.eldatia.lib.model2.Session) object, cache);
            } else if (clazz.equals(com.eldatia.lib.model2.Customer.class)) {
                RealogramAssortmentPlanoRealmProxy.insert(realm, (com.eldatia.lib.model2.Customer) object, cache);
            } else if (clazz.equals(com.eldatia.lib.model2.Card.class)) {
                AssortmentProductGroupRealmProxy.insert(realm, (com.eldatia.lib.model2.Card) object, cache);
            } else if (clazz.equals(com.eldatia.lib.model2.Panel.class)) {
                // Example: a one-element list holding a Panel reaches this call. The check after
                // the chain then finds no further element, so PanelRealmProxy.insertList is never
                // called for that list.
                PanelRealmProxy.insert(realm, (com.eldatia.lib.model2.Panel) object, cache);
            } else if (clazz.equals(com.eldatia.lib.model2.LabeledItem.class)) {
                ShelvingTypesRealmProxy.insert(realm, (com.eldatia.lib.model2.LabeledItem) object, cache);
            } else if (clazz.equals(com.eldatia.lib.model2.Stop.class)) {
                PlacementDeviationRealmProxy.insert(realm, (com.eldatia.lib.model2.Stop) object, cache);
            } else if (clazz.equals(com.eldatia.lib.model2.Coordinate.class)) {
                PlanoAchievementVisitRealmProxy.insert(realm, (com.eldatia.lib.model2.Coordinate) object, cache);
            } else if (clazz.equals(com.eldatia.lib.model2.UserProfile3.class)) {
                ShareShelfCustomBrandsRealmProxy.insert(realm, (com.eldatia.lib.model2.UserProfile3) object, cache);
            } else if (clazz.equals(com.eldatia.lib.model2.CachedRecord.class)) {
                // CachedRecord follows the common pattern: single-object insert here and
                // insertList in the bulk chain, both on CachedRecordRealmProxy.
                CachedRecordRealmProxy.insert(realm, (com.eldatia.lib.model2.CachedRecord) object, cache);
            } else if (clazz.equals(com.eldatia.lib.model2.Interval.class)) {
                ShelvesPlanoRealmProxy.insert(realm, (com.eldatia.lib.model2.Interval) object, cache);
            } else if (clazz.equals(com.eldatia.lib.model2.Book.class)) {
                RealogramProxy.insert(realm, (com.eldatia.lib.model2.Book) object, cache);
            } else if (clazz.equals(com.eldatia.lib.model2.Expression.class)) {
                ShareShelfCustomV2RealmProxy.insert(realm, (com.eldatia.lib.model2.Expression) object, cache);
            } else if (clazz.equals(com.eldatia.lib.model2.Ranking.class)) {
                RankingRealmProxy.insert(realm, (com.eldatia.lib.model2.Ranking) object, cache);
            } else if (clazz.equals(com.eldatia.lib.model2.Clip.class)) {
                ClipRealmProxy.insert(realm, (com.eldatia.lib.model2.Clip) object, cache);
            } else if (clazz.equals(com.eldatia.lib.model2.Schedule.class)) {
                VisitRealmProxy.insert(realm, (com.eldatia.lib.model2.Schedule) object, cache);
            } else if (clazz.equals(com.eldatia.lib.model2.Listing.class)) {
                PlanogramRealmProxy.insert(realm, (com.eldatia.lib.model2.Listing) object, cache);
            } else if (clazz.equals(com.eldatia.lib.model2.Snippet.class)) {
                SnippetRealmProxy.insert(realm, (com.eldatia.lib.model2.Snippet) object, cache);
            } else if (clazz.equals(com.eldatia.lib.model2.Tag.class)) {
                AssortmentAchievementSceneRealmProxy.insert(realm, (com.eldatia.lib.model2.Tag) object, cache);
            } else if (clazz.equals(com.eldatia.lib.model2.Event.class)) {
                ShareShelfCustomBrandsV2RealmProxy.insert(realm, (com.eldatia.lib.model2.Event) object, cache);
            } else if (clazz.equals(com.eldatia.lib.model2.Measurement.class)) {
                PlanoAchievementShelvingRealmProxy.insert(realm, (com.eldatia.lib.model2.Measurement) object, cache);
            } else if (clazz.equals(com.eldatia.lib.model2.Gallery.class)) {
                // Gallery is routed to PanoramsRawRealmProxy. Class.equals compares Class objects,
                // so two model classes with the same simple name in different packages would still
                // be told apart here.
                PanoramsRawRealmProxy.insert(realm, (com.eldatia.lib.model2.Gallery) object, cache);
            } else if (clazz.equals(com.eldatia.lib.model2.Product2.class)) {
                FixScenesRealmProxy.insert(realm, (com.eldatia.lib.model2.Product2) object, cache);
            } else if (clazz.equals(com.eldatia.lib.model2.Track.class)) {
                ShareshelfByCategoriesProxy.insert(realm, (com.eldatia.lib.model2.Track) object, cache);
            } else if (clazz.equals(com.eldatia.lib.model2.Notification.class)) {
                UpdatedPlanogramRealmProxy.insert(realm, (com.eldatia.lib.model2.Notification) object, cache);
            } else if (clazz.equals(com.eldatia.lib.model2.Catalog.class)) {
                CatalogRealmProxy.insert(realm, (com.eldatia.lib.model2.Catalog) object, cache);
            } else if (clazz.equals(com.eldatia.lib.model2.UserProfile2.class)) {
                UserProfile2RealmProxy.insert(realm, (com.eldatia.lib.model2.UserProfile2) object, cache);
            } else if (clazz.equals(com.eldatia.lib.model2.Session3.class)) {
                Session3RealmProxy.insert(realm, (com.eldatia.lib.model2.Session3) object, cache);
            } else if (clazz.equals(com.eldatia.lib.model2.CatalogItem.class)) {
                ProductPlanoRealmProxy.insert(realm, (com.eldatia.lib.model2.CatalogItem) object, cache);
            } else if (clazz.equals(com.eldatia.lib.data.model.store.StoreObject.class)) {
                StoreObjectRealmProxy.insert(realm, (com.eldatia.lib.data.model.store.StoreObject) object, cache);
            } else if (clazz.equals(com.eldatia.lib.model.kpi.product.ProductItem.class)) {
                BrandProxy.insert(realm, (com.eldatia.lib.model.kpi.product.ProductItem) object, cache);
            } else if (clazz.equals(com.eldatia.lib.model.kpi.product.ProductVariant.class)) {
                ProductCategoryRealmProxy.insert(realm, (com.eldatia.lib.model.kpi.product.ProductVariant) object, cache);
            } else if (clazz.equals(com.eldatia.lib.model.plan.ProductCategoryPlan.class)) {
                ProductCategoryPlanRealmProxy.insert(realm, (com.eldatia.lib.model.plan.ProductCategoryPlan) object, cache);
            } else if (clazz.equals(com.eldatia.lib.model.plan.BrandPlan.class)) {
                BrandPlanRealmProxy.insert(realm, (com.eldatia.lib.model.plan.BrandPlan) object, cache);
            } else if (clazz.equals(com.eldatia.lib.model.plan.MacroCategoryPlan.class)) {
                MacroCategoryPlanRealmProxy.insert(realm, (com.eldatia.lib.model.plan.MacroCategoryPlan) object, cache);
            } else if (clazz.equals(com.eldatia.lib.model.plan.CategoryBreakdown.class)) {
                CategoryBreakdownRealmProxy.insert(realm, (com.eldatia.lib.model.plan.CategoryBreakdown) object, cache);
            } else if (clazz.equals(com.eldatia.lib.model.plan.ExpressionPlan.class)) {
                // Last branch of the single-object chain. Any class not matched by now, including
                // an unmanaged subclass of a listed model, falls through to the throw below.
                ExpressionPlanRealmProxy.insert(realm, (com.eldatia.lib.model.plan.ExpressionPlan) object, cache);
            } else {
                // Thrown before any helper has been called, so when the first element's class is
                // unknown nothing from this collection has been handed to a helper.
                // getMissingProxyClassException is inherited from RealmProxyMediator, and the code
                // throws whatever it returns.
                throw getMissingProxyClassException(clazz);
            }

            // The bulk phase runs only when the collection held more than one element. It reuses
            // clazz from the first element rather than inspecting the remaining ones.
            if (iterator.hasNext()) {
                // Second chain tests clazz again instead of remembering the branch taken above,
                // and lists the same classes in the same order. The bulk method's name varies by
                // helper (insertIterator, insertList, insertAll, or an insert overload taking the
                // iterator), but each receives the realm, the partly consumed iterator and the
                // shared cache.
                if (clazz.equals(com.eldatia.lib.model2.Note.class)) {
                    ReasonsLackOfAssortmentProxy.insertIterator(realm, iterator, cache);
                } else if (clazz.equals(com.eldatia.lib.model2.Message2.class)) {
                    ShareshelfByParentCategoriesRealmProxy.insertList(realm, iterator, cache);
                } else if (clazz.equals(com.eldatia.lib.model2.Media.class)) {
                    // Media's bulk call is insertAll on PlanogramItemProxy. The name differs from
                    // its neighbours, but it takes the same three arguments, and the iterator it
                    // receives starts at the second element.
                    PlanogramItemProxy.insertAll(realm, iterator, cache);
                } else if (clazz.equals(com.eldatia.lib.model2.Store.class)) {
                    AnswerRealmProxy.insertList(realm, iterator, cache);
                } else if (clazz.equals(com.eldatia.lib.model2.Photo.class)) {
                    ItemRealmProxy.insertList(realm, iterator, cache);
                } else if (clazz.equals(com.eldatia.lib.model2.Store2.class)) {
                    FormRealmProxy.insertList(realm, iterator, cache);
                } else if (clazz.equals(com.eldatia.lib.model2.Account.class)) {
                    ActualAssortmentProxy.insertList(realm, iterator, cache);
                } else if (clazz.equals(com.eldatia.lib.model2.Window.class)) {
                    ShareshelfTmpProxy.insertAll(realm, iterator, cache);
                } else if (clazz.equals(com.eldatia.lib.model2.Product.class)) {
                    // Product's bulk step calls insert with the iterator. Java picks the overload
                    // from the argument's static type, so this is a different method from the
                    // single-object insert that took a cast Product above.
                    AssortmentAchievementTmpRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.eldatia.lib.model2.Profile2.class)) {
                    ProductRealmProxy.insertAll(realm, iterator, cache);
                } else if (clazz.equals(com.eldatia.lib.model2.Session2.class)) {
                    Session2RealmProxy.insertList(realm, iterator, cache);
                } else if (clazz.equals(com.eldatia.lib.model2.Category2.class)) {
                    Category2RealmProxy.insertList(realm, iterator, cache);
                } else if (clazz.equals(com.eldatia.lib.model2.Bookmark.class)) {
                    AvailableServersRealmProxy.insertList(realm, iterator, cache);
                } else if (clazz.equals(com.eldatia.lib.model2.Message3.class)) {
                    ShareshelfByParentCategoriesTmpRealmProxy.insertList(realm, iterator, cache);
                } else if (clazz.equals(com.eldatia.lib.model2.Order.class)) {
                    AssortmentAchievementRealmProxy.insertAll(realm, iterator, cache);
                } else if (clazz.equals(com.eldatia.lib.model2.Bookmark2.class)) {
                    PanoramaRawResultRealmProxy.insertList(realm, iterator, cache);
                } else if (clazz.equals(com.eldatia.lib.model2.GridRange.class)) {
                    CompletedAnswerRealmProxy.insertList(realm, iterator, cache);
                } else if (clazz.equals(com.eldatia.lib.model2.Profile.class)) {
                    ShareshelfByBrandsTmpRealmProxy.insertList(realm, iterator, cache);
                } else if (clazz.equals(com.eldatia.lib.model2.Category.class)) {
                    // Category's remaining elements go to
                    // ShareshelfByCategoriesTmpRealmProxy.insertAll, the same helper class that
                    // handled its first element in the single-object chain.
                    ShareshelfByCategoriesTmpRealmProxy.insertAll(realm, iterator, cache);
                } else if (clazz.equals(com.eldatia.lib.model2.CatalogItem2.class)) {
                    RealogramAssortmentRealmProxy.insertList(realm, iterator, cache);
                } else if (clazz.equals(com.eldatia.lib.model2.Payment.class)) {
                    AssortmentAchievementSceneGroupRealmProxy.insertList(realm, iterator, cache);
                } else if (clazz.equals(com.eldatia.lib.model2.Contact.class)) {
                    ShareshelfByBrandsRealmProxy.insertList(realm, iterator, cache);
                } else if (clazz.equals(com.eldatia.lib.model2.Reminder.class)) {
                    ShareShelfCustomCategoriesV2RealmProxy.insertList(realm, iterator, cache);
                } else if (clazz.equals(com.eldatia.lib.model2.Bounds.class)) {
                    PlanogramShelvingRealmProxy.insertList(realm, iterator, cache);
                } else if (clazz.equals(com.eldatia.lib.model2.Reading.class)) {
                    PlanoAchievementGroupRealmProxy.insertList(realm, iterator, cache);
                } else if (clazz.equals(com.eldatia.lib.model2.Post.class)) {
                    PostRealmProxy.insertList(realm, iterator, cache);
                } else if (clazz.equals(com.eldatia.lib.model2.Account2.class)) {
                    EmailProxy.insertList(realm, iterator, cache);
                } else if (clazz.equals(com.eldatia.lib.model2.Tag2.class)) {
                    Tag2RealmProxy.insertList(realm, iterator, cache);
                } else if (clazz.equals(com.eldatia.lib.model2.Annotation.class)) {
                    AnnotationRealmProxy.insertList(realm, iterator, cache);
                } else if (clazz.equals(com.eldatia.lib.model2.ParcelableItem.class)) {
                    PlannedAssortmentItemProxy.insertAll(realm, iterator, cache);
                } else if (clazz.equals(com.eldatia.lib.model2.GeoPoint.class)) {
                    ShelvesPlanoUpdatedRealmProxy.insertList(realm, iterator, cache);
                } else if (clazz.equals(com.eldatia.lib.model2.Article.class)) {
                    ArticleRealmProxy.insertList(realm, iterator, cache);
                } else if (clazz.equals(com.eldatia.lib.model2.ShareShelfVisit.class)) {
                    ShareshelfRealmProxy.insertList(realm, iterator, cache);
                } else if (clazz.equals(com.eldatia.lib.model2.LegacyPhoto.class)) {
                    PhotoRawPlanoRealmProxy.insertList(realm, iterator, cache);
                } else if (clazz.equals(com.eldatia.lib.model2.MediaItem.class)) {
                    DeletePhotosRealmProxy.insertList(realm, iterator, cache);
                } else if (clazz.equals(com.eldatia.lib.model2.Measurement2.class)) {
                    // Measurement2 also uses an insert overload for the bulk step. Because the
                    // argument is the Iterator, this call cannot resolve to the single-object
                    // insert on ShelvesRealmProxy.
                    ShelvesRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.eldatia.lib.model2.StoreEntry.class)) {
                    QuestionRealmProxy.insertList(realm, iterator, cache);
                } else if (clazz.equals(com.eldatia.lib.model2.Session.class)) {
                    PlanogramDetailRealmProxy.insertList(realm, iterator, cache);
                } else if (clazz.equals(com.eldatia.lib.model2.Customer.class)) {
                    // Same overload pattern for Customer:
                    // RealogramAssortmentPlanoRealmProxy.insert receives the iterator and the
                    // cache that already holds whatever the first Customer's insert recorded.
                    RealogramAssortmentPlanoRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.eldatia.lib.model2.Card.class)) {
                    AssortmentProductGroupRealmProxy.insertList(realm, iterator, cache);
                } else if (clazz.equals(com.eldatia.lib.model2.Panel.class)) {
                    PanelRealmProxy.insertList(realm, iterator, cache);
                } else if (clazz.equals(com.eldatia.lib.model2.LabeledItem.class)) {
                    // LabeledItem's remaining elements go to ShelvingTypesRealmProxy.insertAll.
                    // The cache passed here is the one its single-object insert already used.
                    ShelvingTypesRealmProxy.insertAll(realm, iterator, cache);
                } else if (clazz.equals(com.eldatia.lib.model2.Stop.class)) {
                    PlacementDeviationRealmProxy.insertList(realm, iterator, cache);
                } else if (clazz.equals(com.eldatia.lib.model2.Coordinate.class)) {
                    PlanoAchievementVisitRealmProxy.insertList(realm, iterator, cache);
                } else if (clazz.equals(com.eldatia.lib.model2.UserProfile3.class)) {
                    ShareShelfCustomBrandsRealmProxy.insertList(realm, iterator, cache);
                } else if (clazz.equals(com.eldatia.lib.model2.CachedRecord.class)) {
                    CachedRecordRealmProxy.insertList(realm, iterator, cache);
                } else if (clazz.equals(com.eldatia.lib.model2.Interval.class)) {
                    ShelvesPlanoRealmProxy.insertAll(realm, iterator, cache);
                } else if (clazz.equals(com.eldatia.lib.model2.Book.class)) {
                    RealogramProxy.insertAll(realm, iterator, cache);
                } else if (clazz.equals(com.eldatia.lib.model2.Expression.class)) {
                    ShareShelfCustomV2RealmProxy.insertList(realm, iterator, cache);
                } else if (clazz.equals(com.eldatia.lib.model2.Ranking.class)) {
                    RankingRealmProxy.insertList(realm, iterator, cache);
                } else if (clazz.equals(com.eldatia.lib.model2.Clip.class)) {
                    ClipRealmProxy.insertList(realm, iterator, cache);
                } else if (clazz.equals(com.eldatia.lib.model2.Schedule.class)) {
                    VisitRealmProxy.insertList(realm, iterator, cache);
                } else if (clazz.equals(com.eldatia.lib.model2.Listing.class)) {
                    PlanogramRealmProxy.insertList(realm, iterator, cache);
                } else if (clazz.equals(com.eldatia.lib.model2.Snippet.class)) {
                    SnippetRealmProxy.insertList(realm, iterator, cache);
                } else if (clazz.equals(com.eldatia.lib.model2.Tag.class)) {
                    AssortmentAchievementSceneRealmProxy.insertList(realm, iterator, cache);
                } else if (clazz.equals(com.eldatia.lib.model2.Event.class)) {
                    // Event's bulk step is again an iterator overload of insert, on
                    // ShareShelfCustomBrandsV2RealmProxy.
                    ShareShelfCustomBrandsV2RealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.eldatia.lib.model2.Measurement.class)) {
                    PlanoAchievementShelvingRealmProxy.insertList(realm, iterator, cache);
                } else if (clazz.equals(com.eldatia.lib.model2.Gallery.class)) {
                    PanoramsRawRealmProxy.insertList(realm, iterator, cache);
                } else if (clazz.equals(com.eldatia.lib.model2.Product2.class)) {
                    FixScenesRealmProxy.insertList(realm, iterator, cache);
                } else if (clazz.equals(com.eldatia.lib.model2.Track.class)) {
                    // Track's remaining elements go to ShareshelfByCategoriesProxy.insertAll. Only
                    // the iterator's remaining elements are passed, never the original collection,
                    // so the first Track is not handed over a second time.
                    ShareshelfByCategoriesProxy.insertAll(realm, iterator, cache);
                } else if (clazz.equals(com.eldatia.lib.model2.Notification.class)) {
                    UpdatedPlanogramRealmProxy.insertList(realm, iterator, cache);
                } else if (clazz.equals(com.eldatia.lib.model2.Catalog.class)) {
                    CatalogRealmProxy.insertList(realm, iterator, cache);
                } else if (clazz.equals(com.eldatia.lib.model2.UserProfile2.class)) {
                    UserProfile2RealmProxy.insertList(realm, iterator, cache);
                } else if (clazz.equals(com.eldatia.lib.model2.Session3.class)) {
                    Session3RealmProxy.insertList(realm, iterator, cache);
                } else if (clazz.equals(com.eldatia.lib.model2.CatalogItem.class)) {
                    ProductPlanoRealmProxy.insertList(realm, iterator, cache);
                } else if (clazz.equals(com.eldatia.lib.data.model.store.StoreObject.class)) {
                    StoreObjectRealmProxy.insertList(realm, iterator, cache);
                } else if (clazz.equals(com.eldatia.lib.model.kpi.product.ProductItem.class)) {
                    BrandProxy.insertList(realm, iterator, cache);
                } else if (clazz.equals(com.eldatia.lib.model.kpi.product.ProductVariant.class)) {
                    // ProductVariant uses insertAll on ProductCategoryRealmProxy, mirroring its
                    // single-object branch in the first chain.
                    ProductCategoryRealmProxy.insertAll(realm, iterator, cache);
                } else if (clazz.equals(com.eldatia.lib.model.plan.ProductCategoryPlan.class)) {
                    ProductCategoryPlanRealmProxy.insertList(realm, iterator, cache);
                } else if (clazz.equals(com.eldatia.lib.model.plan.BrandPlan.class)) {
                    BrandPlanRealmProxy.insertList(realm, iterator, cache);
                } else if (clazz.equals(com.eldatia.lib.model.plan.MacroCategoryPlan.class)) {
                    MacroCategoryPlanRealmProxy.insertList(realm, iterator, cache);
                } else if (clazz.equals(com.eldatia.lib.model.plan.CategoryBreakdown.class)) {
                    CategoryBreakdownRealmProxy.insertList(realm, iterator, cache);
                } else if (clazz.equals(com.eldatia.lib.model.plan.ExpressionPlan.class)) {
                    // Last branch of the bulk chain. It pairs with the final single-object branch
                    // for ExpressionPlan, and both call into ExpressionPlanRealmProxy.
                    ExpressionPlanRealmProxy.insertList(realm, iterator, cache);
                } else {
                    // Reached only when the first chain accepted clazz but this chain has no
                    // branch for it. By then the first element has already gone to its helper. A
                    // class added only to the first chain would therefore work for one-element
                    // collections but throw here for longer ones, after one element was handled.
                    throw getMissingProxyClassException(clazz);
                }
            }
        }
    }

}
