/*
 * Realm model persisted as the "DynamicPerformance" table, one row per visitId with the int
 * columns performanceAssortment, performanceAssortmentDelta and lackOfAssortmentDelta. Getter and
 * setter letters are crossed: for example, a(int) writes sortIndex while a() returns rank. The
 * read/assign wrappers pair each field with its own getter and setter, while the setX methods map
 * to columns by their own rule.
 */
package com.eldatia.lib.model2;

import io.realm.annotations.RealmField;
import io.realm.annotations.RealmClass;
import io.realm.RealmObject;
import io.realm.internal.RealmObjectProxy;

/**
 * Realm model; the lettered accessors implement the generated proxy interface.
 */

@RealmClass(name = "DynamicPerformance")
public class Ranking extends RealmObject implements io.realm.p0 {

    @RealmField("visitId")
    private String name;
    @RealmField("performanceAssortmentDelta")
    private int score;
    @RealmField("lackOfAssortmentDelta")
    private int sortIndex;
    @RealmField("performanceAssortment")
    private int rank;

    public Ranking() {
        // Only a Realm proxy subclass passes this check; it takes in its object context here,
        // while a plain new instance keeps values in its own fields.
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    @Override
    public int a() {
        return rank;
    }

    @Override
    public void a(int sortIndex) {
        this.sortIndex = sortIndex;
    }

    @Override
    public void a(String name) {
        this.name = name;
    }

    @Override
    public int b() {
        return score;
    }

    @Override
    public void b(int rank) {
        this.rank = rank;
    }

    public void assignName(String name) {
        a(name);
    }

    @Override
    public int c() {
        return sortIndex;
    }

    @Override
    public void c(int score) {
        this.score = score;
    }

    public int readSortIndex() {
        return c();
    }

    public void assignSortIndex(int sortIndex) {
        a(sortIndex);
    }

    public int readScore() {
        return b();
    }

    public void assignScore(int score) {
        c(score);
    }

    public int readRank() {
        return a();
    }

    public void assignRank(int rank) {
        b(rank);
    }

    @Override
    public String g() {
        return name;
    }

    public void setVisitId(String visitId) {
        this.a(visitId);
    }

    /**
     * This writes rank, column "performanceAssortment", through b(int). For example, after
     * setScore(80), readRank() returns 80 and readScore() is unchanged.
     */
    public void setScore(int score) {
        this.b(score);
    }

    /**
     * This writes sortIndex, column "lackOfAssortmentDelta", which readSortIndex() returns.
     */
    public void setShareOfShelf(int shareOfShelf) {
        this.a(shareOfShelf);
    }

    /**
     * This writes score, column "performanceAssortmentDelta", which readScore() returns.
     */
    public void setCompleteness(int completeness) {
        this.c(completeness);
    }
}
