/*
 * Maps the ShareshelfTmp table: a visit id, current and previous values, and two ints stored as
 * globalFacingCalcGroup and globalFacingCalcWidth, held in fields named like screen geometry.
 * Apart from the z3 accessors it has only setters.
 */
package com.eldatia.lib.model2;

import io.realm.annotations.RealmField;
import io.realm.annotations.RealmClass;
import io.realm.RealmObject;
import io.realm.internal.RealmObjectProxy;
import io.realm.z3;

@RealmClass(name = "ShareshelfTmp")
public class Window extends RealmObject implements z3 {

    @RealmField("visit_id")
    private String title;
    @RealmField("value")
    private int left;
    @RealmField("value_previous")
    private int top;
    /**
     * width is stored as globalFacingCalcGroup and height as globalFacingCalcWidth; b() and c()
     * read them back.
     */
    @RealmField("globalFacingCalcGroup")
    private int width;
    @RealmField("globalFacingCalcWidth")
    private int height;

    public Window() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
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
     * d() reads left (value) while d(int) writes height. Likewise b() and c() return width and
     * height, while b(int) writes top and c(int) writes width.
     */
    @Override
    public int d() {
        return left;
    }

    @Override
    public void a(int left) {
        this.left = left;
    }

    @Override
    public int f() {
        return top;
    }

    @Override
    public void b(int top) {
        this.top = top;
    }

    @Override
    public int b() {
        return width;
    }

    @Override
    public void c(int width) {
        this.width = width;
    }

    @Override
    public int c() {
        return height;
    }

    @Override
    public void d(int height) {
        this.height = height;
    }

    public void setTitle(String title) {
        a(title);
    }

    public void setLeft(int left) {
        a(left);
    }

    public void setTop(int top) {
        b(top);
    }

    public void setWidth(int width) {
        c(width);
    }

    public void setHeight(int height) {
        d(height);
    }

}
