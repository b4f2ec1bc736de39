/*
 * Sends one model object to the static insert routine of the generated proxy class paired with its
 * model class. insert first works out the model class, turning a proxy instance into its
 * superclass. It then walks a chain of exact Class comparisons and gives the realm, the cast
 * object and the caller's cache map to the first proxy that matches. The cache map is passed on by
 * reference, so any entries that proxy adds are visible to the caller afterwards. A class with no
 * branch ends at the exception built by the inherited RealmProxyMediator helper.
 */
package io.realm;

import io.realm.annotations.RealmModule;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.RealmProxyMediator;
import java.util.Map;

/**
 * The annotation marks this mediator as a Realm module. The class holds no fields, so the single
 * override below depends only on its arguments and on static proxy methods.
 */
@RealmModule
class DefaultRealmModuleMediator extends RealmProxyMediator {

    /**
     * Precondition: object must be non-null. For null, instanceof is false, so the non-proxy path
     * runs getClass and throws NullPointerException before any branch is reached. realm and cache
     * are never read here; they are forwarded unchanged to whichever proxy is chosen.
     */
    @Override
    public void insert(Realm realm, RealmModel object, Map<RealmModel, Long> cache) {
        // A generated proxy extends the model class, so its superclass is the model class;
        // otherwise the object is an instance of the model class itself
        @SuppressWarnings("unchecked") Class<RealmModel> clazz = (Class<RealmModel>) ((object instanceof RealmObjectProxy) ? object.getClass().getSuperclass() : object.getClass());

        // Matching uses Class.equals, not isAssignableFrom, so only the exact model class hits a
        // branch. A proxy of Note resolves to Note through getSuperclass and matches here. A plain
        // subclass of Note that is not a RealmObjectProxy resolves to that subclass and falls
        // through to the exception. The first match wins, and no class is listed twice, so the
        // order of the chain changes only how many comparisons run: one for Note, and every
        // comparison for ExpressionPlan.
        if (clazz.equals(com.eldatia.lib.model2.Note.class)) {
            // This cast cannot fail, because the branch is entered only when the object's class,
            // or the superclass of its proxy class, is Note; either way the object is a Note. The
            // same reasoning holds for every cast in the branches below. Each branch ties one
            // model class to one proxy class, and that pairing is all this method uses to pick the
            // insert routine.
            ReasonsLackOfAssortmentProxy.insert(realm, (com.eldatia.lib.model2.Note) object, cache);
        } else if (clazz.equals(com.eldatia.lib.model2.Message2.class)) {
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
            ProductRealmProxy.insert(realm, (com.eldatia.lib.model2.Profile2) object, cache);
        } else if (clazz.equals(com.eldatia.lib.model2.Session2.class)) {
            // Numbered variants such as Session, Session2 and Session3 are distinct classes with
            // separate branches. equals never lets one stand for another, so each needs its own
            // entry.
            Session2RealmProxy.insert(realm, (com.eldatia.lib.model2.Session2) object, cache);
        } else if (clazz.equals(com.eldatia.lib.model2.Category2.class)) {
            Category2RealmProxy.insert(realm, (com.eldatia.lib.model2.Category2) object, cache);
        } else if (clazz.equals(com.eldatia.lib.model2.Bookmark.class)) {
            AvailableServersRealmProxy.insert(realm, (com.eldatia.lib.model2.Bookmark) object, cache);
        } else if (clazz.equals(com.eldatia.lib.model2.Message3.class)) {
            ShareshelfByParentCategoriesTmpRealmProxy.insert(realm, (com.eldatia.lib.model2.Message3) object, cache);
        } else if (clazz.equals(com.eldatia.lib.model2.Order.class)) {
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
            ArticleRealmProxy.insert(realm, (com.eldatia.lib.model2.Article) object, cache);
        } else if (clazz.equals(com.eldatia.lib.model2.ShareShelfVisit.class)) {
            // The branches share no logic with each other. Adding a model class means adding one
            // more else-if with its own equals test, cast and proxy call; otherwise objects of
            // that class reach the exception at the end.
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
            // This is the last matching branch, so an object of this class reaches it only after
            // failing every earlier comparison: the longest walk through the chain.
            ExpressionPlanRealmProxy.insert(realm, (com.eldatia.lib.model.plan.ExpressionPlan) object, cache);
        } else {
            // This is reached for any class without a branch, including non-proxy subclasses of
            // model classes. The exception is built from the resolved clazz, so for a proxy
            // instance it names the model class rather than the generated proxy subclass. When it
            // is thrown, this method has made no call that touches realm or cache.
            throw getMissingProxyClassException(clazz);
        }
    }

}
