/*
 * Realm model persisted as the "Realogram" table, where @RealmField gives most fields a column
 * name unrelated to the Java name, so the annotation decides where a value is stored. Every read
 * and write passes through a single-letter accessor, and the readX/assignX wrappers and box
 * getters only forward to those accessors. The eight edge getters read columns x1, y1, x2, y2 and
 * x01, y01, x02, y02, which are held in updatedAt, edition, year, linkCount, pageCount, status,
 * copies and sortOrder. Several wrappers with different names end in the same setter and therefore
 * write the same column.
 */
package com.eldatia.lib.model2;

import io.realm.annotations.RealmField;
import io.realm.annotations.RealmClass;
import io.realm.RealmObject;
import io.realm.internal.RealmObjectProxy;
import io.realm.t2;

/**
 * Realm model; the lettered accessors implement the generated proxy interface.
 */

@RealmClass(name = "Realogram")
public class Book extends RealmObject implements t2 {

    /**
     * Column "id". It is written by c(String), which both assignTitle and setAuthorText call, and
     * read by b().
     */
    @RealmField("id")
    private String title;
    @RealmField("photo_id")
    private String isbn;
    /**
     * Column "visit_id". It is written by a(String) through assignAuthor and read by a().
     */
    @RealmField("visit_id")
    private String author;
    private String coverUrl;
    private String summary;
    private String publisher;
    /**
     * Column "product_name". getName() returns it through i(), and assignLanguage writes it
     * through g(String).
     */
    @RealmField("product_name")
    private String language;
    private String genre;
    /**
     * Column "product_realo_status_id". getStatus() and readRating() both read it through t().
     */
    @RealmField("product_realo_status_id")
    private int rating;
    /**
     * From here through sortOrder, the raw box is x1, y1, x2, y2 and the corrected box is x01,
     * y01, x02, y02. getLeft..getBottom and getCorrectedLeft..getCorrectedBottom read these fields
     * in that order.
     */
    @RealmField("x1")
    private int updatedAt;
    @RealmField("y1")
    private int edition;
    @RealmField("x2")
    private int year;
    @RealmField("y2")
    private int linkCount;
    @RealmField("x01")
    private int pageCount;
    @RealmField("y01")
    private int status;
    @RealmField("x02")
    private int copies;
    @RealmField("y02")
    private int sortOrder;
    private int priority;
    private int chapterCount;
    private int volume;
    /**
     * Column "planogram_shelving_id". It is read by getPlanogramNumber() and readReviewCount()
     * through j(), and written by assignReviewCount and assignOrdinal through a(int).
     */
    @RealmField("planogram_shelving_id")
    private int reviewCount;

    public Book() {
        // Only a Realm proxy subclass passes this check; it takes in its object context here,
        // while a plain new instance keeps values in its own fields.
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    /**
     * The readX methods call the lettered getter, not the field, so a proxy subclass that
     * overrides the getter supplies the value.
     */
    public int readPageCount() {
        return p();
    }

    public int readCopies() {
        return q();
    }

    public int readUpdatedAt() {
        return e();
    }

    public int readYear() {
        return l();
    }

    public int readStatus() {
        return m();
    }

    public int readSortOrder() {
        return s();
    }

    public int readEdition() {
        return k();
    }

    public int readLinkCount() {
        return h();
    }

    @Override
    public String a() {
        return author;
    }

    /**
     * Overloads are chosen by argument type. For example, a(5) sets reviewCount to 5, while a("x")
     * sets author.
     */
    @Override
    public void a(int reviewCount) {
        this.reviewCount = reviewCount;
    }

    @Override
    public void a(String author) {
        this.author = author;
    }

    @Override
    public String b() {
        return title;
    }

    @Override
    public void b(int updatedAt) {
        this.updatedAt = updatedAt;
    }

    @Override
    public void b(String coverUrl) {
        this.coverUrl = coverUrl;
    }

    @Override
    public String c() {
        return coverUrl;
    }

    @Override
    public void c(int linkCount) {
        this.linkCount = linkCount;
    }

    @Override
    public void c(String title) {
        this.title = title;
    }

    @Override
    public String d() {
        return genre;
    }

    @Override
    public void d(int edition) {
        this.edition = edition;
    }

    @Override
    public void d(String summary) {
        this.summary = summary;
    }

    @Override
    public int e() {
        return updatedAt;
    }

    @Override
    public void e(int year) {
        this.year = year;
    }

    @Override
    public void e(String isbn) {
        this.isbn = isbn;
    }

    @Override
    public String f() {
        return summary;
    }

    @Override
    public void f(int priority) {
        this.priority = priority;
    }

    @Override
    public void f(String genre) {
        this.genre = genre;
    }

    @Override
    public String g() {
        return isbn;
    }

    @Override
    public void g(int rating) {
        this.rating = rating;
    }

    @Override
    public void g(String language) {
        this.language = language;
    }

    @Override
    public int h() {
        return linkCount;
    }

    @Override
    public void h(int chapterCount) {
        this.chapterCount = chapterCount;
    }

    @Override
    public void h(String publisher) {
        this.publisher = publisher;
    }

    @Override
    public String i() {
        return language;
    }

    @Override
    public void i(int copies) {
        this.copies = copies;
    }

    /**
     * This is the same write as setAuthorText: both call c(String), which sets title in column
     * "id".
     */
    public void assignTitle(String title) {
        c(title);
    }

    @Override
    public int j() {
        return reviewCount;
    }

    @Override
    public void j(int sortOrder) {
        this.sortOrder = sortOrder;
    }

    public void assignIsbn(String isbn) {
        e(isbn);
    }

    @Override
    public int k() {
        return edition;
    }

    @Override
    public void k(int pageCount) {
        this.pageCount = pageCount;
    }

    public void assignPublisher(String publisher) {
        h(publisher);
    }

    @Override
    public int l() {
        return year;
    }

    @Override
    public void l(int status) {
        this.status = status;
    }

    public void assignSummary(String summary) {
        d(summary);
    }

    @Override
    public int m() {
        return status;
    }

    @Override
    public void m(int volume) {
        this.volume = volume;
    }

    public void assignLanguage(String language) {
        g(language);
    }

    @Override
    public String n() {
        return publisher;
    }

    /**
     * This is the same write as assignWeight: both go through h(int) to chapterCount. The String
     * overload h(String) writes publisher instead.
     */
    public void assignChapterCount(int chapterCount) {
        h(chapterCount);
    }

    public void assignCoverUrl(String coverUrl) {
        b(coverUrl);
    }

    @Override
    public int o() {
        return priority;
    }

    public void assignReviewCount(int reviewCount) {
        a(reviewCount);
    }

    public void assignGenre(String genre) {
        f(genre);
    }

    @Override
    public int p() {
        return pageCount;
    }

    public void assignRating(int rating) {
        g(rating);
    }

    public void assignAuthor(String author) {
        a(author);
    }

    @Override
    public int q() {
        return copies;
    }

    /**
     * This is the same write as assignWidth: both go through m(int) to volume, which u() reads
     * back.
     */
    public void assignVolume(int volume) {
        m(volume);
    }

    @Override
    public int r() {
        return chapterCount;
    }

    public void assignPriority(int priority) {
        f(priority);
    }

    @Override
    public int s() {
        return sortOrder;
    }

    public void assignPageCount(int pageCount) {
        k(pageCount);
    }

    @Override
    public int t() {
        return rating;
    }

    public void assignCopies(int copies) {
        i(copies);
    }

    @Override
    public int u() {
        return volume;
    }

    public void assignUpdatedAt(int updatedAt) {
        b(updatedAt);
    }

    public String readPublisher() {
        return n();
    }

    public void assignYear(int year) {
        e(year);
    }

    public int readReviewCount() {
        return j();
    }

    public void assignStatus(int status) {
        l(status);
    }

    public String readSummary() {
        return f();
    }

    public void assignSortOrder(int sortOrder) {
        j(sortOrder);
    }

    public int readRating() {
        return t();
    }

    public void assignEdition(int edition) {
        d(edition);
    }

    public String readGenre() {
        return d();
    }

    /**
     * This is the same write as assignVersion: both go through c(int) to linkCount, column "y2",
     * which getBottom() returns.
     */
    public void assignLinkCount(int linkCount) {
        c(linkCount);
    }

    /**
     * updatedAt is column "x1". For example, after assignUpdatedAt(10), getLeft() returns 10.
     */
    public int getLeft() {
        return this.e();
    }

    public int getTop() {
        return this.k();
    }

    public int getRight() {
        return this.l();
    }

    public int getBottom() {
        return this.h();
    }

    /**
     * pageCount is column "x01". For example, after assignPageCount(7), this returns 7 and
     * readPageCount() does too.
     */
    public int getCorrectedLeft() {
        return this.p();
    }

    public int getCorrectedTop() {
        return this.m();
    }

    public int getCorrectedRight() {
        return this.q();
    }

    public int getCorrectedBottom() {
        return this.s();
    }

    /**
     * This returns rating, the same value readRating() gives.
     */
    public int getStatus() {
        return this.t();
    }

    /**
     * This returns language, column "product_name".
     */
    public String getName() {
        return this.i();
    }

    /**
     * This returns reviewCount, column "planogram_shelving_id", the same value readReviewCount()
     * gives.
     */
    public int getPlanogramNumber() {
        return this.j();
    }

    /**
     * This writes title (column "id") through c(String) and leaves the author field unchanged.
     */
    public void setAuthorText(String title) {
        this.c(title);
    }

    /**
     * This writes genre through f(String), the field that d() and readGenre() return.
     */
    public void assignLink(String genre) {
        this.f(genre);
    }

    public void assignVersion(int linkCount) {
        this.c(linkCount);
    }

    public void assignWeight(int chapterCount) {
        this.h(chapterCount);
    }

    public void assignWidth(int volume) {
        this.m(volume);
    }

    public void assignOrdinal(int reviewCount) {
        this.a(reviewCount);
    }

    // Planogram and recognized product of a realogram box (plano_product_id, product_id), whose thumbnails the realogram draws.

    public String getBlueImagePath() {
        // This returns publisher through n(), the same value as readPublisher(). assignPublisher
        // is the matching write, and the column keeps the field's name.
        return this.n();
    }

    /**
     * This returns summary through f(), the same value as readSummary(). assignSummary is the
     * matching write.
     */
    public String getRedImagePath() {
        return this.f();
    }
}
