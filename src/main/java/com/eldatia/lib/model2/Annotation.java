/*
 * Maps the ProductGroup table as a Realm object: a text string, a group code stored as
 * product_group_code, two ints, and a string stored in the visitId column. Each public getter and
 * setter goes through the single-letter d2 accessors rather than the fields. The same calls
 * therefore work on a plain instance and on a Realm proxy that overrides those accessors.
 */
package com.eldatia.lib.model2;

import io.realm.annotations.RealmClass;
import io.realm.annotations.RealmField;
import io.realm.RealmObject;
import io.realm.d2;
import io.realm.internal.RealmObjectProxy;

@RealmClass(name = "ProductGroup")
public class Annotation extends RealmObject implements d2 {

    private String text;
    // The group's code: the report filter (FilterRelativeLayout) keeps getLabel() as the code that
    // the visit's product rows (AssortmentProductGroup.code) are matched by.
    @RealmField("product_group_code")
    private String label;
    private int priority;
    private int rank;
    @RealmField("visitId")
    private String hint;

    public Annotation() {
        // Only a Realm-created proxy passes this check; it binds itself to its Realm context,
        // while a plain new Annotation keeps values in its own fields.
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    @Override
    public String b() {
        return text;
    }

    @Override
    public void c(String text) {
        this.text = text;
    }

    @Override
    public String c() {
        return label;
    }

    @Override
    public void b(String label) {
        this.label = label;
    }

    @Override
    public String g() {
        return hint;
    }

    @Override
    public void a(String hint) {
        this.hint = hint;
    }

    @Override
    public int a() {
        return priority;
    }

    @Override
    public void b(int priority) {
        this.priority = priority;
    }

    @Override
    public int e() {
        return rank;
    }

    @Override
    public void a(int rank) {
        this.rank = rank;
    }

    public void setText(String text) {
        c(text);
    }

    public void setLabel(String label) {
        b(label);
    }

    public void setHint(String hint) {
        a(hint);
    }

    public void setPriority(int priority) {
        b(priority);
    }

    public String getText() {
        return b();
    }

    public String getLabel() {
        return c();
    }

    public int getPriority() {
        return a();
    }

    /**
     * setIdx writes the same text column as setText, so whichever runs last wins.
     */
    public void setIdx(String idx) {
        this.c(idx);
    }

    /**
     * setPhotoPath stores into hint, the visitId column, just as setHint does.
     */
    public void setPhotoPath(String photoPath) {
        this.a(photoPath);
    }

    /**
     * setResult writes rank through a(int), while a() reads priority; rank has no public getter.
     */
    public void setResult(int result) {
        this.a(result);
    }

    public void setOwner(String owner) {
        this.b(owner);
    }
}
