/*
 * Realm model for a row of fourteen remapped columns whose named wrappers forward to one-letter
 * accessors, often with several names sharing one setter. A list of ItemInfo is kept as a single
 * JSON string in the images column: setItems serializes it with Gson and getItems parses it back,
 * so the list makes a round trip only through those two methods. The constructor attaches a
 * managed proxy to its Realm context.
 */
package com.eldatia.lib.model2;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import com.eldatia.lib.download.ItemInfo;
import io.realm.f1;
import io.realm.annotations.RealmField;
import io.realm.annotations.RealmClass;
import io.realm.RealmObject;
import io.realm.internal.RealmObjectProxy;

import java.lang.reflect.Type;
import java.util.ArrayList;

@RealmClass(name = "PanoramsRaw")
public class Gallery extends RealmObject implements f1 {
    /**
     * Every field is remapped, so the annotation value is the stored column; for example the int
     * views is stored as is_deleted and the string imagePath as panorama_id.
     */
    @RealmField("id_")
    private long timestamp;
    @RealmField("photo_number")
    private int rank;
    @RealmField("scene_no")
    private int shares;
    @RealmField("status")
    private int priority;
    @RealmField("orientation_rotate")
    private int score;
    @RealmField("in_process")
    private int likes;
    @RealmField("is_processed")
    private int count;
    @RealmField("is_deleted")
    private int views;
    @RealmField("filename")
    private String subtitle;
    @RealmField("images")
    private String itemsJson;
    @RealmField("scene_id")
    private String author;
    @RealmField("path")
    private String title;
    @RealmField("pano_path")
    private String url;
    @RealmField("panorama_id")
    private String imagePath;

    @Override
    public int n() {
        return views;
    }

    @Override
    public int h() {
        return likes;
    }

    @Override
    public int k() {
        return rank;
    }

    @Override
    public long b() {
        return timestamp;
    }

    @Override
    public int m() {
        return shares;
    }

    @Override
    public int j() {
        return score;
    }

    @Override
    public int g() {
        return priority;
    }

    @Override
    public String a() {
        return itemsJson;
    }

    @Override
    public String c() {
        return subtitle;
    }

    @Override
    public String i() {
        return title;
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
    public String f() {
        return url;
    }

    @Override
    public int d() {
        return count;
    }

    @Override
    public void a(int rank) {
        this.priority = rank;
    }

    /**
     * g(int) writes views, the is_deleted column, which n() reads; g(String) is a separate
     * overload that writes imagePath.
     */
    @Override
    public void g(int depth) {
        this.views = depth;
    }

    @Override
    public void a(String title) {
        this.itemsJson = title;
    }

    @Override
    public void b(int height) {
        this.count = height;
    }

    @Override
    public void d(int offsetValue) {
        this.score = offsetValue;
    }

    @Override
    public void g(String author) {
        this.imagePath = author;
    }

    @Override
    public void c(int offset) {
        this.likes = offset;
    }

    @Override
    public void e(String captionText) {
        this.url = captionText;
    }

    @Override
    public void a(long date) {
        this.timestamp = date;
    }

    @Override
    public void e(int width) {
        this.rank = width;
    }

    @Override
    public void f(String summary) {
        this.title = summary;
    }

    @Override
    public void d(String url) {
        this.author = url;
    }

    @Override
    public void b(String caption) {
        this.subtitle = caption;
    }

    @Override
    public void f(int size) {
        this.shares = size;
    }

    public Gallery() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    // wrappers over the Realm accessors

    public void setItems(ArrayList<ItemInfo> items) {
        // Gson turns the list into a JSON array string before it is stored, so an empty list is
        // stored as [] and a null list as the text null; changes made to the list after this call
        // are not stored until it is called again.
        this.a(new Gson().toJson(items));
    }

    public void setScore(int score) {
        this.d(score);
    }

    public void setTitle5(String title5) {
        this.f(title5);
    }

    public void setLikes(int likes) {
        this.c(likes);
    }

    public void setSubtitle(String subtitle) {
        this.b(subtitle);
    }

    public void setRank4(int rank4) {
        this.e(rank4);
    }

    /**
     * setViews, setDeleted and setFileDeleted all call g(int), so each overwrites the same
     * is_deleted value and the last call wins.
     */
    public void setViews(int views) {
        this.g(views);
    }

    /**
     * setCount, setProcessed and setStitched all go through b(int) to count, the is_processed
     * column.
     */
    public void setCount(int count) {
        this.b(count);
    }

    public void setPriority(int priority) {
        this.a(priority);
    }

    /**
     * setUrl2 and setPanoramaId both pass their string to g(String), which stores it in imagePath,
     * the panorama_id column that getImagePath reads.
     */
    public void setUrl2(String url2) {
        this.g(url2);
    }

    public ArrayList<ItemInfo> getItems() {
        // The TypeToken keeps the element type ItemInfo, which erasure would otherwise drop, so
        // Gson builds ItemInfo objects instead of generic maps. A new list is parsed on every
        // call, so edits to it need setItems to be stored; a stored [] gives an empty list, and a
        // stored null or an empty column gives null.
        Type listType = new TypeToken<ArrayList<ItemInfo>>() {}.getType();
        return new Gson().fromJson(this.a(), listType);
    }

    /**
     * getPath and getTitle2 both read title, the path column, which setTitle5 writes.
     */
    public String getPath() {
        return this.i();
    }

    /**
     * setInProcess and setLikes both write likes, the in_process column, through c(int).
     */
    public void setInProcess(int inProcess) {
        this.c(inProcess);
    }

    public int getViews() {
        return this.n();
    }

    public String getImagePath() {
        return this.l();
    }

    public String getTitle2() {
        return this.i();
    }

    public void setPanoramaId(String panoramaId) {
        this.g(panoramaId);
    }

    public String getPanoramaPath() {
        return this.f();
    }

    public void setPanoramaPath(String panoramaPath) {
        this.e(panoramaPath);
    }

    public void setDeleted(int deleted) {
        this.g(deleted);
    }

    public void setFileDeleted(int fileDeleted) {
        this.g(fileDeleted);
    }

    public void setProcessed(int processed) {
        this.b(processed);
    }

    public void setStitched(int stitched) {
        this.b(stitched);
    }

    /**
     * Reads score, the orientation_rotate column, which setScore and setPanoramaType both write
     * through d(int).
     */
    public int getStitchingMode() {
        return this.j();
    }

    public void setSceneId(String sceneId) {
        this.d(sceneId);
    }

    /**
     * Like setRank4, writes rank, the photo_number column, through e(int).
     */
    public void setFacingLineInViewport(int facingLineInViewport) {
        this.e(facingLineInViewport);
    }

    public void setPanoramaType(int panoramaType) {
        this.d(panoramaType);
    }
}
