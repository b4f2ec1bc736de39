/*
 * Realm model holding a timestamp, five int values and five strings, with title stored in the path
 * column and count in is_processed. Named wrappers at the end forward to the one-letter setters,
 * and some wrappers reuse the same setter, so two names can write one field. The constructor
 * attaches a managed proxy to its Realm context.
 */
package com.eldatia.lib.model2;

import io.realm.annotations.RealmClass;
import io.realm.annotations.RealmField;
import io.realm.RealmObject;
import io.realm.d1;
import io.realm.internal.RealmObjectProxy;

@RealmClass(name = "PanoramsRawPlano")
public class Clip extends RealmObject implements d1 {
    private long timestamp;
    private int priority, score, rank, likes;
    @RealmField("is_processed")
    private int count;
    private String subtitle, author, url, imagePath;
    /**
     * Columns follow the Java names except for the two annotated fields, so the stored columns for
     * title and count are path and is_processed.
     */
    @RealmField("path")
    private String title;

    @Override
    public int h() {
        return likes;
    }

    @Override
    public void c(int likes) {
        this.likes = likes;
    }

    @Override
    public int k() {
        return rank;
    }

    @Override
    public void e(int rank) {
        this.rank = rank;
    }

    @Override
    public String i() {
        return title;
    }

    @Override
    public void f(String title) {
        this.title = title;
    }

    @Override
    public String e() {
        return author;
    }

    @Override
    public void d(String author) {
        this.author = author;
    }

    @Override
    public String l() {
        return imagePath;
    }

    @Override
    public void g(String imagePath) {
        this.imagePath = imagePath;
    }

    @Override
    public int g() {
        return priority;
    }

    @Override
    public void a(int priority) {
        this.priority = priority;
    }

    @Override
    public int d() {
        return count;
    }

    @Override
    public void b(int count) {
        this.count = count;
    }

    @Override
    public String c() {
        return subtitle;
    }

    @Override
    public void b(String subtitle) {
        this.subtitle = subtitle;
    }

    @Override
    public int j() {
        return score;
    }

    @Override
    public void d(int score) {
        this.score = score;
    }

    @Override
    public long b() {
        return timestamp;
    }

    @Override
    public String f() {
        return url;
    }

    @Override
    public void a(long timestamp) {
        this.timestamp = timestamp;
    }

    @Override
    public void e(String url) {
        this.url = url;
    }

    public Clip() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    // wrappers over the Realm accessors

    public void setTitle(String title) {
        // Each wrapper calls the accessor rather than assigning the field, because on a managed
        // proxy the overridden accessor is what writes to the database.
        this.f(title);
    }

    public void setAuthor(String author) {
        this.d(author);
    }

    public void setLikes(int likes) {
        this.c(likes);
    }

    public void setRank(int rank) {
        this.e(rank);
    }

    public void setCount(int count) {
        this.b(count);
    }

    public void setScore(int score) {
        this.d(score);
    }

    public void setUrl(String url) {
        this.e(url);
    }

    public void setImagePath(String imagePath) {
        this.g(imagePath);
    }

    /**
     * Writes through b(int), the same setter as setCount, so setActive and setCount both change
     * count in the is_processed column and the later call wins; for example setCount(2) then
     * setActive(1) leaves 1.
     */
    public void setActive(int active) {
        this.b(active);
    }
}
