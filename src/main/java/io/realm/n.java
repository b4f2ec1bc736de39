/*
 * Declares accessors for four lists of plan models (brands, product categories, expressions, macro
 * categories) and one long value, each with a getter and a setter.
 */
package io.realm;

import com.eldatia.lib.model.plan.BrandPlan;
import com.eldatia.lib.model.plan.ExpressionPlan;
import com.eldatia.lib.model.plan.MacroCategoryPlan;
import com.eldatia.lib.model.plan.ProductCategoryPlan;

public interface n {
   RealmList<BrandPlan> b();

   long f();

   void a(long value);

   RealmList<ProductCategoryPlan> a();

   void d(RealmList<ProductCategoryPlan> value);

   RealmList<ExpressionPlan> c();

   void c(RealmList<BrandPlan> value);

   RealmList<MacroCategoryPlan> d();

   void b(RealmList<MacroCategoryPlan> value);

   void a(RealmList<ExpressionPlan> value);
}
