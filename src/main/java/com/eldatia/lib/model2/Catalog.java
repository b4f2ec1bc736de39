/*
 * Describes a CompletedForm row: the ints width, height (column storeId) and size (column isSent),
 * a title, a description (column visitId) and a RealmList of GridRange rows. Named accessors pass
 * through the one-letter interface methods, paired by argument type, for example a(int) for width
 * and a(String) for description.
 */
package com.eldatia.lib.model2;

import io.realm.RealmList;
import io.realm.annotations.RealmClass;
import io.realm.annotations.RealmField;
import io.realm.RealmObject;
import io.realm.internal.RealmObjectProxy;
import io.realm.l0;

@RealmClass(name = "CompletedForm")
public class Catalog extends RealmObject implements l0 {

    private int width;
    @RealmField("storeId")
    private int height;
    private String title;
    /**
     * A to-many link to GridRange rows; getItems returns this list through h(), so adding to what
     * it returns changes the form's own items, not a copy.
     */
    private RealmList<GridRange> items;
    @RealmField("isSent")
    private int size;
    @RealmField("visitId")
    private String description;

    public Catalog() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    /**
     * Reads the isSent column through d(), which c(int) and setSize write.
     */
    public int getSize() {
        return this.d();
    }

    @Override
    public void a(int width) {
        this.width = width;
    }

    @Override
    public void a(RealmList items) {
        this.items = items;
    }

    @Override
    public void a(String description) {
        this.description = description;
    }

    @Override
    public int b() {
        return this.width;
    }

    @Override
    public void b(int height) {
        this.height = height;
    }

    @Override
    public void b(String title) {
        this.title = title;
    }

    @Override
    public String c() {
        return this.title;
    }

    @Override
    public void c(int size) {
        this.size = size;
    }

    @Override
    public int d() {
        return this.size;
    }

    public void setItems(RealmList<GridRange> items) {
        this.a(items);
    }

    public void setTitle(String title) {
        this.b(title);
    }

    public void setDescription(String description) {
        this.a(description);
    }

    public void setWidth(int width) {
        this.a(width);
    }

    public RealmList<GridRange> getItems() {
        return this.h();
    }

    public void setSize(int size) {
        this.c(size);
    }

    /**
     * width, height and title have no named getters; b(), f() and c() are their only readers.
     */
    @Override
    public int f() {
        return this.height;
    }

    public void setHeight(int height) {
        this.b(height);
    }

    @Override
    public String g() {
        return this.description;
    }

    @Override
    public RealmList h() {
        return this.items;
    }

    public String getDescription() {
        return this.g();
    }
}
