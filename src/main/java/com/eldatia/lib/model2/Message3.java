/*
 * Maps the ShareshelfByParentCategoriesTmp table for each visit and parent category (id and name).
 * Each row holds a current and previous value, an own flag, an own facing count, and a facing
 * stored as a string. Apart from the t3 accessors it has only setters, and the getter letters
 * differ from the setter letters.
 */
package com.eldatia.lib.model2;

import io.realm.annotations.RealmField;
import io.realm.annotations.RealmClass;
import io.realm.RealmObject;
import io.realm.internal.RealmObjectProxy;
import io.realm.t3;

@RealmClass(name = "ShareshelfByParentCategoriesTmp")
public class Message3 extends RealmObject implements t3 {

    @RealmField("visit_id")
    private String name;
    @RealmField("product_macrocat_id")
    private String summary;
    @RealmField("product_macrocat_name")
    private String body;
    @RealmField("value")
    private int flags;
    @RealmField("value_previous")
    private int priority;
    @RealmField("is_own")
    private int count;
    @RealmField("facing_own")
    private int version;
    @RealmField("facing")
    private String subject;

    public Message3() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    /**
     * d() returns flags (value), whereas d(int) writes version (facing_own) and d(String) writes
     * subject (facing), so the three d methods touch three columns.
     */
    @Override
    public int d() {
        return flags;
    }

    @Override
    public void a(int flags) {
        this.flags = flags;
    }

    /**
     * f() reads priority (value_previous), whose setter is b(int), while f(String) writes summary.
     */
    @Override
    public int f() {
        return priority;
    }

    @Override
    public void b(int priority) {
        this.priority = priority;
    }

    @Override
    public String a() {
        return name;
    }

    @Override
    public void a(String name) {
        this.name = name;
    }

    @Override
    public String h() {
        return summary;
    }

    @Override
    public void f(String summary) {
        this.summary = summary;
    }

    @Override
    public String l() {
        return body;
    }

    @Override
    public void i(String body) {
        this.body = body;
    }

    @Override
    public String e() {
        return subject;
    }

    @Override
    public void d(String subject) {
        this.subject = subject;
    }

    /**
     * k() reads count, the is_own column held as an int; its setter is c(int).
     */
    @Override
    public int k() {
        return count;
    }

    @Override
    public void c(int count) {
        this.count = count;
    }

    @Override
    public int b() {
        return version;
    }

    @Override
    public void d(int version) {
        this.version = version;
    }

    public void setFlags(int flags) {
        a(flags);
    }

    public void setPriority(int priority) {
        b(priority);
    }

    public void setName(String name) {
        a(name);
    }

    public void setSummary(String summary) {
        f(summary);
    }

    public void setBody(String body) {
        i(body);
    }

    public void setSubject(String subject) {
        d(subject);
    }

    public void setCount(int count) {
        c(count);
    }

    /**
     * setVersion and setSubject both call d, and only the argument type sends them to facing_own
     * or facing.
     */
    public void setVersion(int version) {
        d(version);
    }
}
