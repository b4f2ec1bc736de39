/*
 * Realm model stored as Sos that groups four lists of plan entries: product categories, macro
 * categories, brands and expressions, each filled by Gson from its JSON key. The long id is the
 * primary key. Accessor letters map unevenly: a() returns productCategories but a(RealmList) sets
 * expressions, b() macroCategories but b(RealmList) brands, c() expressions but c(RealmList)
 * macroCategories, d() brands but d(RealmList) productCategories. The constructor runs all four
 * setters with null once the Realm context is injected.
 */
package com.eldatia.lib.model.plan;

import com.google.gson.annotations.SerializedName;

import io.realm.RealmList;
import io.realm.annotations.RealmClass;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import io.realm.internal.RealmObjectProxy;
import io.realm.n;

// Accessors implement the generated Realm proxy interface.
@RealmClass(name = "Sos")
public class CategoryBreakdown extends RealmObject implements n {


    @SerializedName("product_category")
    private RealmList<ProductCategoryPlan> productCategories;

    @SerializedName("macro_category")
    private RealmList<MacroCategoryPlan> macroCategories;

    @SerializedName("brand")
    private RealmList<BrandPlan> brands;

    @SerializedName("expression")
    private RealmList<ExpressionPlan> expressions;

    /**
     * Primary key with no SerializedName; Realm rejects a second stored Sos with the same id.
     */
    @PrimaryKey
    private long id;

    public CategoryBreakdown() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }

        // Each setter receives null, and because the calls go through the accessors, a proxy
        // subclass that overrides them also sees the null.
        d(null);
        c(null);
        b(null);
        a(null);
    }

    /**
     * Raw RealmList: callers cast elements to ProductCategoryPlan themselves.
     */
    @Override
    public RealmList a() {
        return productCategories;
    }

    @Override
    public void a(long id) {
        this.id = id;
    }

    @Override
    public void a(RealmList expressions) {
        this.expressions = expressions;
    }

    @Override
    public RealmList b() {
        return macroCategories;
    }

    @Override
    public void b(RealmList brands) {
        this.brands = brands;
    }

    @Override
    public RealmList c() {
        return expressions;
    }

    @Override
    public void c(RealmList macroCategories) {
        this.macroCategories = macroCategories;
    }

    @Override
    public RealmList d() {
        return brands;
    }

    @Override
    public void d(RealmList productCategories) {
        this.productCategories = productCategories;
    }

    @Override
    public long f() {
        return id;
    }
}
