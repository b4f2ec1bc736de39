package com.eldatia.lib.model2;

import io.realm.RealmObject;
import io.realm.internal.RealmObjectProxy;

/**
 * Realm model of a photo's thumbnail point: the photo id, the thumbnail, whether it is uploaded,
 * and its x/y position.
 */
public class Photo2 extends RealmObject {
    private String id;
    /**
     * Stored as an int flag, not a boolean.
     */
    private int thumbUpload;
    private String thumb;
    private double x;
    private double y;

    /**
     * Same hook as Photo: only a managed proxy gets its context here, while a plain new Photo2()
     * stays unmanaged.
     */
    public Photo2() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setThumbUpload(int thumbUpload) {
        this.thumbUpload = thumbUpload;
    }

    public void setThumb(String thumb) {
        this.thumb = thumb;
    }

    public void setX(double x) {
        this.x = x;
    }

    public void setY(double y) {
        this.y = y;
    }
}
