/*
 * Holds one persisted record of string, int, long and double fields, each mapped by an annotation
 * to a stored column whose name differs from the Java field. The public assign and read methods
 * never touch a field themselves. Each one delegates to a one-letter @Override method that reads
 * or writes exactly one field, so all access goes through those methods. The constructor runs the
 * proxy check before any accessor is used.
 */
package com.eldatia.lib.model2;

import io.realm.annotations.RealmField;
import io.realm.annotations.RealmClass;
import io.realm.RealmObject;
import io.realm.internal.RealmObjectProxy;

/**
 * The stored class name comes from this annotation, not from the Java class name, so queries and
 * the schema see "ActualAssortment".
 */
@RealmClass(name = "ActualAssortment")
public class Account extends RealmObject implements io.realm.r {
    @RealmField("width")
    private String avatarUrl;
    @RealmField("external_id")
    private String email;
    @RealmField("category_id")
    private String nickname;
    @RealmField("product_id")
    private String token;
    @RealmField("photo_id")
    private String name;

    public String readEmail() {
        return j();
    }

    public String readAvatarUrl() {
        return h();
    }

    public void assignNickname(String nickname) {
        i(nickname);
    }

    public void assignToken(String token) {
        d(token);
    }

    public String readNickname() {
        return q();
    }

    public void assignAvatarUrl(String avatarUrl) {
        f(avatarUrl);
    }

    public void assignEmail(String email) {
        h(email);
    }

    public String readToken() {
        return f();
    }

    public void assignName(String name) {
        e(name);
    }

    @RealmField("price_type")
    private int rank;
    @RealmField("id_")
    private long id;

    public void assignRank(int rank) {
        b(rank);
    }

    public int readRank() {
        return o();
    }

    /**
     * The overload is picked by argument type: a double reaches a(double) and sets balance, while
     * assignLoginCount passes an int and reaches a(int). An int passed here widens first, so 5 is
     * stored as 5.0.
     */
    public void assignBalance(double balance) {
        a(balance);
    }

    public void assignLoginCount(int loginCount) {
        a(loginCount);
    }

    public double readBalance() {
        return p();
    }

    @RealmField("facing")
    private int loginCount;
    @RealmField("price")
    private double balance;

    public int readLoginCount() {
        return e();
    }

    @Override
    public String q() {
        return nickname;
    }

    @Override
    public void a(double balance) {
        this.balance = balance;
    }

    @Override
    public void f(String avatarUrl) {
        this.avatarUrl = avatarUrl;
    }

    @Override
    public void a(int loginCount) {
        this.loginCount = loginCount;
    }

    /**
     * id has no public assign or read wrapper. a(long) and b() are the only ways to reach it.
     */
    @Override
    public void a(long id) {
        this.id = id;
    }

    @Override
    public long b() {
        return id;
    }

    @Override
    public void b(int rank) {
        this.rank = rank;
    }

    /**
     * Injects the Realm object context only when this instance is a proxy subclass. For a plain
     * new Account the check fails and the fields behave as ordinary Java fields.
     */
    public Account() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    @Override
    public void d(String token) {
        this.token = token;
    }

    @Override
    public int o() {
        return rank;
    }

    @Override
    public double p() {
        return balance;
    }

    @Override
    public String f() {
        return token;
    }

    @Override
    public int e() {
        return loginCount;
    }

    @Override
    public String h() {
        return avatarUrl;
    }

    @Override
    public void e(String name) {
        this.name = name;
    }

    @Override
    public String j() {
        return email;
    }

    @Override
    public String g() {
        return name;
    }

    @Override
    public void i(String nickname) {
        this.nickname = nickname;
    }

    @Override
    public void h(String email) {
        this.email = email;
    }
}
