/*
 * Holds one row of the AvailableServers Realm table: an int count and three strings. Every named
 * getter and setter calls a one-letter interface method instead of touching a field, so a subclass
 * that overrides those methods sees each read and write.
 */
package com.eldatia.lib.model2;

import io.realm.annotations.RealmClass;
import io.realm.RealmObject;
import io.realm.h0;
import io.realm.internal.RealmObjectProxy;

@RealmClass(name = "AvailableServers")
public class Bookmark extends RealmObject implements h0 {
    private int count;
    private String title;
    private String subtitle;
    private String url;

    public Bookmark() {
        // Only a RealmObjectProxy instance gets its object context injected; one built with new
        // keeps its values in its own fields.
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    @Override
    public String a() {
        return this.subtitle;
    }

    @Override
    public void a(int count) {
        this.count = count;
    }

    @Override
    public void a(String url) {
        this.url = url;
    }


    @Override
    public int b() {
        return this.count;
    }

    public void setCount2(int count) {
        this.a(count);
    }

    @Override
    public void b(String title) {
        this.title = title;
    }

    @Override
    public String c() {
        return this.title;
    }

    @Override
    public void c(String subtitle) {
        this.subtitle = subtitle;
    }

    @Override
    public String d() {
        return this.url;
    }

    public void setTitle(String title) {
        this.b(title);
    }

    public int getCount2() {
        return this.b();
    }

    public void setUrl(String url) {
        this.a(url);
    }

    public String getTitle() {
        return this.c();
    }

    public void setSubtitle(String subtitle) {
        this.c(subtitle);
    }

    public String getSubtitle() {
        return this.a();
    }

    /**
     * setId, setContent and setSceneId write count, url and title through a(int), a(String) and
     * b(String), the same paths as setCount2, setUrl and setTitle, so those three fields each have
     * two named setters.
     */
    public void setId(int noteId) {
        this.a(noteId);
    }

    public void setContent(String content) {
        this.a(content);
    }

    public void setSceneId(String sceneId) {
        this.b(sceneId);
    }
}
