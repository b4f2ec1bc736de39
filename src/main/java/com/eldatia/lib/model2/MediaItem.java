/*
 * Maps a DeletePhotos row: a long id_, the strings scene_id, photo_id and visit_id, integer flag
 * columns and an unrenamed size. Named setters and getters forward to one-letter interface
 * methods, and several setters reach the same field under different names, so one column can be
 * written in more than one way.
 */
package com.eldatia.lib.model2;

import io.realm.annotations.RealmClass;
import io.realm.annotations.RealmField;
import io.realm.RealmObject;
import io.realm.internal.RealmObjectProxy;
import io.realm.n0;

@RealmClass(name = "DeletePhotos")
public class MediaItem extends RealmObject implements n0 {
    @RealmField("id_")
    private long timestamp;
    /**
     * Holds scene_id: setName writes it through b(String) and getName12 reads it through c().
     */
    @RealmField("scene_id")
    private String name;
    /**
     * Holds photo_id: setSummary and setPanoramaPath both write it through e(String), and
     * getSummary reads it through g().
     */
    @RealmField("photo_id")
    private String summary;
    @RealmField("visit_id")
    private String url;
    // The upload job's assortment pass marks a row done with setRating, setLikes and setDuration,
    // and its planogram pass with setPlanoReceived.
    @RealmField("is_recived_assortment")
    private int rating;
    /**
     * Holds is_recived_plano: setViews and setPlanoReceived both write it through h(int), and q()
     * reads it, while h() with no argument returns size instead.
     */
    @RealmField("is_recived_plano")
    private int views;
    @RealmField("is_recived_shareshelf")
    private int likes;
    @RealmField("is_recived_shareshelf_custom")
    private int duration;
    /**
     * Holds is_sended: setPosition2 and setStatus both write it through g(int), and f() reads it.
     */
    @RealmField("is_sended")
    private int position;
    /**
     * Not renamed; c(int) is its only writer, with no named setter, and h() reads it.
     */
    private int size;

    public MediaItem() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    @Override
    public String a() {
        return this.url;
    }

    public void setViews(int views) {
        this.h(views);
    }

    @Override
    public void a(long timestamp) {
        this.timestamp = timestamp;
    }

    @Override
    public void a(String url) {
        this.url = url;
    }

    @Override
    public long b() {
        return this.timestamp;
    }

    /**
     * setRating, setLikes and setDuration write is_recived_assortment, is_recived_shareshelf and
     * is_recived_shareshelf_custom through j(int), e(int) and d(int); p(), k() and i() read them
     * back.
     */
    public void setRating(int rating) {
        this.j(rating);
    }

    @Override
    public void b(String name) {
        this.name = name;
    }

    @Override
    public String c() {
        return this.name;
    }

    @Override
    public void c(int size) {
        this.size = size;
    }

    public void setSummary(String summary) {
        this.e(summary);
    }

    public String getSummary() {
        return this.g();
    }

    @Override
    public void d(int duration) {
        this.duration = duration;
    }

    public void setName(String name) {
        this.b(name);
    }

    public String getName12() {
        return this.c();
    }

    @Override
    public void e(int likes) {
        this.likes = likes;
    }

    @Override
    public void e(String summary) {
        this.summary = summary;
    }

    @Override
    public int f() {
        return this.position;
    }

    public void setLikes(int likes) {
        this.e(likes);
    }

    public void setUrl(String url) {
        this.a(url);
    }

    @Override
    public String g() {
        return this.summary;
    }

    @Override
    public void g(int position) {
        this.position = position;
    }

    @Override
    public int h() {
        return this.size;
    }

    @Override
    public void h(int views) {
        this.views = views;
    }

    @Override
    public int i() {
        return this.duration;
    }

    public void setDuration(int duration) {
        this.d(duration);
    }

    public String getUrl() {
        return this.a();
    }

    @Override
    public void j(int rating) {
        this.rating = rating;
    }

    @Override
    public int k() {
        return this.likes;
    }

    public void setPosition2(int position2) {
        this.g(position2);
    }

    @Override
    public int p() {
        return this.rating;
    }

    @Override
    public int q() {
        return this.views;
    }

    public void setPlanoReceived(int planoReceived) {
        this.h(planoReceived);
    }

    /** savePanoramaEntry's first argument: the deleted photo's visit (PhotoRepository.deletePhoto). */
    public void setSceneId(String sceneId) {
        // Writes visit_id, the url field, by the same a(String) path as setUrl; getUrl reads it
        // back through a().
        this.a(sceneId);
    }

    public void setPanoramaPath(String panoramaPath) {
        this.e(panoramaPath);
    }

    public void setStatus(int status) {
        this.g(status);
    }
}
