/*
 * Persists one row of ints, strings and two linked lists, with most fields stored under column
 * names set by annotation. Every public assign and read method forwards to a one-letter method.
 * The same letter can mean different fields depending on arity or argument type, so match
 * accessors by field rather than by letter: f(String) sets status, f() returns signature and
 * f(int) sets units. The list setters replace the stored reference whole instead of merging into
 * it. id, priority and flags have no public assign wrapper and are set only through one-letter
 * methods.
 */
package com.eldatia.lib.model2;

import io.realm.RealmList;
import io.realm.annotations.RealmClass;
import io.realm.annotations.RealmField;
import io.realm.RealmObject;
import io.realm.internal.RealmObjectProxy;

@RealmClass(name = "AssortmentAchievement")
public class Order extends RealmObject implements io.realm.v {
    private long id;
    private int priority;
    @RealmField("facing_price")
    private int units;
    @RealmField("facing_plan")
    private int weight;
    @RealmField("facing_fact")
    private int pieces;
    @RealmField("facing_real")
    private int version;
    /**
     * quantity is stored under "is_own" and read back through k().
     */
    @RealmField("is_own")
    private int quantity;
    private String shippingAddress, trackingCode, currency;
    @RealmField("price_type")
    private String signature;
    /**
     * status is stored under "external_id", which is why readExternalId returns it.
     */
    @RealmField("external_id")
    private String status;
    @RealmField("prod_cat_name")
    private String customerName;
    @RealmField("product_id")
    private String note;
    @RealmField("product_name")
    private String billingAddress;
    @RealmField("visit_id")
    private String reference;
    /**
     * Links to Tag rows. On a fresh unmanaged instance this stays null until b(RealmList) or
     * assignItems runs.
     */
    private RealmList<Tag> items;
    private RealmList<Payment> discounts;
    private int flags;

    /**
     * The parameter is a raw RealmList, so element types are not checked here; assignItems is the
     * typed entry point for Tag lists.
     */
    @Override
    public void b(RealmList entries) {
        this.items = entries;
    }

    @Override
    public void j(String customerName) {
        this.customerName = customerName;
    }

    public void assignShippingAddress(String shippingAddress) {
        e(shippingAddress);
    }

    public int readUnits() {
        return v();
    }

    @Override
    public void d(String signature) {
        this.signature = signature;
    }

    public void assignUnits(int units) {
        f(units);
    }

    public String readCustomerName() {
        return p();
    }

    public int readPriority() {
        return u();
    }

    public int readPieces() {
        return m();
    }

    public void assignTrackingCode(String trackingCode) {
        i(trackingCode);
    }

    @Override
    public long b() {
        return id;
    }

    @Override
    public void i(int version) {
        this.version = version;
    }

    public void assignCurrency(String currency) {
        k(currency);
    }

    public int readQuantity() {
        return k();
    }

    @Override
    public void d(int pieces) {
        this.pieces = pieces;
    }

    @Override
    public void e(int weight) {
        this.weight = weight;
    }

    public void assignReference(String reference) {
        a(reference);
    }

    @Override
    public int u() {
        return priority;
    }

    public long readId() {
        return b();
    }

    /**
     * f() returns signature, not status, even though f(String) writes status.
     */
    @Override
    public String f() {
        return signature;
    }

    public void assignStatus(String status) {
        f(status);
    }

    public String readStatus() {
        return h();
    }

    @Override
    public int v() {
        return units;
    }

    public Order() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    @Override
    public String o() {
        return currency;
    }

    @Override
    public void e(String shippingAddress) {
        this.shippingAddress = shippingAddress;
    }

    @Override
    public String h() {
        return status;
    }

    public void assignSignature(String signature) {
        d(signature);
    }

    public String readSignature() {
        return f();
    }

    @Override
    public int n() {
        return weight;
    }

    @Override
    public RealmList t() {
        return items;
    }

    @Override
    public RealmList s() {
        return discounts;
    }

    public void assignCustomerName(String customerName) {
        j(customerName);
    }

    public void assignItems(RealmList<Tag> items) {
        b(items);
    }

    public RealmList<Tag> readItems() {
        return t();
    }

    @Override
    public void a(String reference) {
        this.reference = reference;
    }

    @Override
    public int r() {
        return flags;
    }

    /**
     * Forwards to a(RealmList), which replaces the discounts list. a(String) and a(long) set
     * reference and id instead.
     */
    public void assignDiscounts2(RealmList<Payment> discounts) {
        a(discounts);
    }

    public RealmList<Payment> readDiscounts() {
        return s();
    }

    @Override
    public void a(RealmList discounts) {
        this.discounts = discounts;
    }

    @Override
    public String j() {
        return note;
    }

    public void assignVersion(int version) {
        i(version);
    }

    /**
     * Writes status, which readStatus and readExternalId both read through h().
     */
    @Override
    public void f(String status) {
        this.status = status;
    }

    @Override
    public void i(String trackingCode) {
        this.trackingCode = trackingCode;
    }

    @Override
    public int k() {
        return quantity;
    }

    @Override
    public void g(String billingAddress) {
        this.billingAddress = billingAddress;
    }

    public void assignWeight(int weight) {
        e(weight);
    }

    public int readWeight() {
        return n();
    }

    public void assignQuantity(int quantity) {
        c(quantity);
    }

    public String readTrackingCode() {
        return l();
    }

    /**
     * h(int) sets priority, while h(String) sets note and h() returns status.
     */
    @Override
    public void h(int priority) {
        this.priority = priority;
    }

    @Override
    public void f(int units) {
        this.units = units;
    }

    /**
     * c(int) writes quantity, but the getter for quantity is k().
     */
    @Override
    public void c(int quantity) {
        this.quantity = quantity;
    }

    @Override
    public int q() {
        return version;
    }

    public void assignNote(String note) {
        h(note);
    }

    public String readNote() {
        return j();
    }

    @Override
    public void a(long id) {
        this.id = id;
    }

    @Override
    public String g() {
        return shippingAddress;
    }

    @Override
    public void k(String currency) {
        this.currency = currency;
    }

    @Override
    public String p() {
        return customerName;
    }

    /**
     * flags is reachable only through g(int) and r(); g(String) sets billingAddress and g()
     * returns shippingAddress.
     */
    @Override
    public void g(int flags) {
        this.flags = flags;
    }

    public int readVersion() {
        return q();
    }

    public String readShippingAddress() {
        return g();
    }

    public void assignBillingAddress(String billingAddress) {
        g(billingAddress);
    }

    public String readCurrency() {
        return o();
    }

    public String readReference() {
        return a();
    }

    @Override
    public void h(String note) {
        this.note = note;
    }

    public void assignPieces(int pieces) {
        d(pieces);
    }

    @Override
    public int m() {
        return pieces;
    }

    @Override
    public String i() {
        return billingAddress;
    }

    @Override
    public String l() {
        return trackingCode;
    }

    public String readBillingAddress() {
        return i();
    }

    @Override
    public String a() {
        return reference;
    }

    /**
     * Returns the same status field as readStatus, since status is stored under the "external_id"
     * column.
     */
    public String readExternalId() {
        return this.h();
    }
}
