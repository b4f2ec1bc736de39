/*
 * Realm model with a timestamp, three int values, a count stored as is_processed and five strings,
 * each behind a one-letter setter and a getter with a different letter. Named wrappers forward to
 * the setters; six of the seven setters that have wrappers are reached by two names, so setUrl and
 * setVisitId, for example, write the same field. There is no named getter, so reads use the
 * letters directly. The constructor attaches a managed proxy to its Realm context.
 */
package com.eldatia.lib.model2;

import io.realm.z0;
import io.realm.annotations.RealmClass;
import io.realm.annotations.RealmField;
import io.realm.RealmObject;
import io.realm.internal.RealmObjectProxy;

@RealmClass(name = "PanoramsAutoPlano")
public class Post extends RealmObject implements z0 {
    private long timestamp;
    private int priority, score, rank;
    @RealmField("is_processed")
    private int count;
    private String title, subtitle, author, url, imagePath;

    @Override
    public int k() {
        return rank;
    }

    @Override
    public int j() {
        return score;
    }

    @Override
    public String i() {
        return title;
    }

    /**
     * e(int) and e(String) are separate overloads on different fields: e(int) writes rank, which
     * k() reads, and e(String) writes url, which f() reads.
     */
    @Override
    public void e(int width) {
        this.rank = width;
    }

    @Override
    public void e(String label) {
        this.url = label;
    }

    @Override
    public void a(int rank) {
        this.priority = rank;
    }

    @Override
    public void f(String description) {
        this.title = description;
    }

    @Override
    public int g() {
        return priority;
    }

    @Override
    public void b(int count) {
        this.count = count;
    }

    @Override
    public void a(long timestamp) {
        this.timestamp = timestamp;
    }

    @Override
    public String f() {
        return url;
    }

    @Override
    public void g(String note) {
        this.imagePath = note;
    }

    @Override
    public String l() {
        return imagePath;
    }

    @Override
    public String e() {
        return author;
    }

    @Override
    public void d(String title) {
        this.author = title;
    }

    @Override
    public long b() {
        return timestamp;
    }

    @Override
    public int d() {
        return count;
    }

    @Override
    public String c() {
        return subtitle;
    }

    @Override
    public void b(String kind) {
        this.subtitle = kind;
    }

    @Override
    public void d(int size) {
        this.score = size;
    }

    public Post() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    // wrappers over the Realm accessors

    public void setRank3(int rank3) {
        // Overloads follow the argument type, so setStoreId(int) lands in rank through e(int)
        // while setVisitId(String) lands in url through e(String).
        this.e(rank3);
    }

    public void setCount3(int count3) {
        this.b(count3);
    }

    public void setScore(int score) {
        this.d(score);
    }

    public void setTitle4(String title4) {
        this.f(title4);
    }

    public void setAuthor(String author) {
        this.d(author);
    }

    public void setImagePath(String imagePath) {
        this.g(imagePath);
    }

    public void setUrl(String url) {
        this.e(url);
    }

    /**
     * Writes author through d(String), the same field setAuthor writes, so after calling both only
     * the later value is kept.
     */
    public void setUserId(String userId) {
        this.d(userId);
    }

    public void setStoreId(int storeId) {
        this.e(storeId);
    }

    public void setTaskId(String taskId) {
        this.f(taskId);
    }

    public void setVisitId(String visitId) {
        this.e(visitId);
    }

    public void setPlanogramId(String planogramId) {
        this.g(planogramId);
    }

    /**
     * setStatus and setCount3 both write count, the is_processed column, through b(int).
     */
    public void setStatus(int status) {
        this.b(status);
    }
}
