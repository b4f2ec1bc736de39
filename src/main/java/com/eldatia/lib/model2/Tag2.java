/*
 * Realm model with two strings, name stored as visit_id and summary as external_id. Each has a
 * one-letter setter and getter, with named wrappers for summary and for setting name. The
 * constructor attaches a managed proxy to its Realm context.
 */
package com.eldatia.lib.model2;

import io.realm.annotations.RealmClass;
import io.realm.annotations.RealmField;
import io.realm.RealmObject;
import io.realm.internal.RealmObjectProxy;
import io.realm.x0;

@RealmClass(name = "NotFound")
public class Tag2 extends RealmObject implements x0 {
    @RealmField("visit_id")
    private String name;
    @RealmField("external_id")
    private String summary;

    @Override
    public String j() {
        return summary;
    }

    @Override
    public void h(String summary) {
        this.summary = summary;
    }

    @Override
    public String a() {
        return name;
    }

    @Override
    public void a(String name) {
        this.name = name;
    }

    public Tag2() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    // wrappers over the Realm accessors

    public String getSummary() {
        // Goes through j() rather than the field so that a managed proxy, which overrides the
        // accessor, returns the stored value.
        return this.j();
    }

    public void setSummary(String summary) {
        this.h(summary);
    }

    public void setName(String name) {
        this.a(name);
    }
}
