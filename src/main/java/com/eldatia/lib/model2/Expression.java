/*
 * Holds one Realm row of custom share-of-shelf figures for a visit, each column reachable through
 * lettered accessors that j3 requires and through named getters built on them. The named getters
 * and the read* methods reach data only through the lettered accessors, never the fields. On a
 * managed Realm proxy this returns the stored column values rather than the unfilled Java fields.
 * The read* methods give second names, mapping "own" to the relevant columns and "total" to the
 * total columns.
 */
package com.eldatia.lib.model2;

import io.realm.RealmObject;
import io.realm.annotations.RealmClass;
import io.realm.annotations.RealmField;
import io.realm.internal.RealmObjectProxy;
import io.realm.j3;

/**
 * Realm model of a custom share-of-shelf expression in a visit (table ShareShelfCustomV2): its
 * total and relevant (own) facings and widths. The lettered accessors implement j3.
 */
@RealmClass(name = "ShareShelfCustomV2")
public class Expression extends RealmObject implements j3 {
    @RealmField("visit_id")
    private String visitId;
    @RealmField("expression_name")
    private String expressionName;
    @RealmField("total_facing")
    private long totalFacing;
    @RealmField("total_width")
    private long totalWidth;
    @RealmField("relevant_facing")
    private long relevantFacing;
    @RealmField("relevant_width")
    private long relevantWidth;
    @RealmField("total_facing_value")
    private long totalFacingValue;
    @RealmField("total_width_value")
    private long totalWidthValue;
    @RealmField("expression_id")
    private long expressionId;
    @RealmField("global_facing_calc_width")
    private long globalFacingCalcWidth;

    /**
     * On a managed Realm proxy subclass, the instanceof check holds and the proxy gets its object
     * context injected. A plain unmanaged instance skips this and keeps its values in its own
     * fields.
     */
    public Expression() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    @Override
    public String a() {
        return visitId;
    }

    /**
     * Overloads share letters across columns, so the argument type decides which column is
     * written: a(String) sets visit_id, while a(long) sets total_width_value.
     */
    @Override
    public void a(String visitId) {
        this.visitId = visitId;
    }

    @Override
    public String d() {
        return expressionName;
    }

    /**
     * d() reads expression_name and d(String) writes it, but d(long) writes
     * global_facing_calc_width, whose getter is l().
     */
    @Override
    public void d(String expressionName) {
        this.expressionName = expressionName;
    }

    @Override
    public long b() {
        return totalFacing;
    }

    @Override
    public void b(long totalFacing) {
        this.totalFacing = totalFacing;
    }

    @Override
    public long e() {
        return totalWidth;
    }

    @Override
    public void e(long totalWidth) {
        this.totalWidth = totalWidth;
    }

    @Override
    public long f() {
        return relevantFacing;
    }

    @Override
    public void f(long relevantFacing) {
        this.relevantFacing = relevantFacing;
    }

    @Override
    public long g() {
        return relevantWidth;
    }

    @Override
    public void g(long relevantWidth) {
        this.relevantWidth = relevantWidth;
    }

    @Override
    public long h() {
        return totalFacingValue;
    }

    @Override
    public void h(long totalFacingValue) {
        this.totalFacingValue = totalFacingValue;
    }

    @Override
    public long i() {
        return totalWidthValue;
    }

    /**
     * Pairs with getter i(); there is no i(long) setter, so total_width_value is written through
     * this a(long) overload.
     */
    @Override
    public void a(long totalWidthValue) {
        this.totalWidthValue = totalWidthValue;
    }

    @Override
    public long k() {
        return expressionId;
    }

    /**
     * Writes expression_id, which is read back through k().
     */
    @Override
    public void c(long expressionId) {
        this.expressionId = expressionId;
    }

    @Override
    public long l() {
        return globalFacingCalcWidth;
    }

    @Override
    public void d(long globalFacingCalcWidth) {
        this.globalFacingCalcWidth = globalFacingCalcWidth;
    }

    // wrappers over the Realm accessors

    public String getExpressionName() {
        return d();
    }

    public long getTotalFacing() {
        return b();
    }

    public long getTotalWidth() {
        return e();
    }

    public long getRelevantFacing() {
        return f();
    }

    public long getRelevantWidth() {
        return g();
    }

    public long getTotalFacingValue() {
        return h();
    }

    public long getTotalWidthValue() {
        return i();
    }

    /**
     * Own facings are the relevant_facing column, reached by way of getRelevantFacing and f().
     */
    public long readOwnFacings() {
        return getRelevantFacing();
    }

    public long readOwnWidth() {
        return getRelevantWidth();
    }

    /**
     * Total facings resolve through getTotalFacing to b(), the total_facing column.
     */
    public long readTotalFacings() {
        return getTotalFacing();
    }

    public long readTotalWidth() {
        return getTotalWidth();
    }
}
