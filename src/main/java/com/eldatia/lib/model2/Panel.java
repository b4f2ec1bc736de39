/*
 * Maps the AssortmentCorrect table: for each visit, a reason id and name, an external id, and ints
 * for facing, a sent flag, price and promo. Each of the eight columns has both a public getter and
 * a public setter, each forwarding to the d0 accessor for that column. Callers therefore never
 * need the letter names.
 */
package com.eldatia.lib.model2;

import io.realm.annotations.RealmClass;
import io.realm.annotations.RealmField;
import io.realm.RealmObject;
import io.realm.internal.RealmObjectProxy;

@RealmClass(name = "AssortmentCorrect")
public class Panel extends RealmObject implements io.realm.d0 {

    @RealmField("visit_id")
    private String title;
    @RealmField("reason_id")
    private String subtitle;
    @RealmField("facing")
    private int width;
    @RealmField("is_sended")
    private int margin;
    @RealmField("price")
    private int height;
    @RealmField("external_id")
    private String description;
    @RealmField("reason_name")
    private String footer;
    @RealmField("promo")
    private int depth;

    public Panel() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    @Override
    public int e() {
        return width;
    }

    /**
     * a(int) writes width (facing) and a(String) writes title (visit_id), so the argument type
     * alone selects the column.
     */
    @Override
    public void a(int width) {
        this.width = width;
    }

    @Override
    public String a() {
        return title;
    }

    @Override
    public void a(String title) {
        this.title = title;
    }

    /**
     * j() reads subtitle (reason_id), whose setter is h(String). The letter h spans three columns:
     * h() reads footer, h(String) writes subtitle and h(int) writes margin.
     */
    @Override
    public String j() {
        return subtitle;
    }

    @Override
    public void h(String subtitle) {
        this.subtitle = subtitle;
    }

    @Override
    public String g() {
        return description;
    }

    @Override
    public void b(String description) {
        this.description = description;
    }

    @Override
    public String h() {
        return footer;
    }

    @Override
    public void c(String footer) {
        this.footer = footer;
    }

    /**
     * p() reads margin, the is_sended flag held as an int, written by setMargin through h(int).
     */
    @Override
    public int p() {
        return margin;
    }

    @Override
    public void h(int margin) {
        this.margin = margin;
    }

    /**
     * i() and i(int) both address height, the price column, which is the only pair here sharing a
     * letter.
     */
    @Override
    public int i() {
        return height;
    }

    @Override
    public void i(int height) {
        this.height = height;
    }

    @Override
    public int f() {
        return depth;
    }

    @Override
    public void g(int depth) {
        this.depth = depth;
    }

    public void setWidth(int width) {
        a(width);
    }

    public void setTitle(String title) {
        a(title);
    }

    public void setSubtitle(String subtitle) {
        h(subtitle);
    }

    public void setDescription(String description) {
        b(description);
    }

    public void setFooter(String footer) {
        c(footer);
    }

    public void setMargin(int margin) {
        h(margin);
    }

    public void setHeight(int height) {
        i(height);
    }

    public void setDepth(int depth) {
        g(depth);
    }

    public int getWidth() {
        return e();
    }

    public String getTitle() {
        return a();
    }

    public String getSubtitle() {
        return j();
    }

    public String getDescription() {
        return g();
    }

    public String getFooter() {
        return h();
    }

    public int getMargin() {
        return p();
    }

    public int getHeight() {
        return i();
    }

    /**
     * getDepth reads the promo column through f(); its setter is g(int), whose letter matches
     * description's getter g().
     */
    public int getDepth() {
        return this.f();
    }
}
