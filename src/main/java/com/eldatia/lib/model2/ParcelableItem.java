/*
 * Persists an item that can also be passed between Android components as a Parcel. writeToParcel
 * writes six values in a fixed order: rank, title, url, iconPath, size, subtitle. The Parcel
 * constructor reads them back in that same order through the one-letter setters. The framework
 * rebuilds instances through CREATOR. The write order and the read order must change together, or
 * values land in the wrong fields.
 */
package com.eldatia.lib.model2;

import android.os.Parcel;
import android.os.Parcelable;

import io.realm.annotations.RealmClass;
import io.realm.annotations.RealmField;
import io.realm.RealmObject;
import io.realm.internal.RealmObjectProxy;
import io.realm.p1;

@RealmClass(name = "PlannedAssortmentItem")
public class ParcelableItem extends RealmObject implements Parcelable, p1 {

    private int size;
    /**
     * rank is stored under "store_id" and is the first value written to a Parcel.
     */
    @RealmField("store_id")
    private int rank;
    @RealmField("product_macrocat_name")
    private String iconPath;
    @RealmField("product_cat_name")
    private String url;
    @RealmField("product_name")
    private String subtitle;
    @RealmField("product_id")
    private String title;

    public String readUrl() {
        return a();
    }

    /**
     * Returns 0 because no file descriptors are written into the Parcel.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    public String readIconPath() {
        return l();
    }

    public void assignTitle(String title) {
        d(title);
    }

    public void assignSize(int size) {
        e(size);
    }

    public void assignUrl(String url) {
        a(url);
    }

    public void assignRank(int rank) {
        d(rank);
    }

    public void assignIconPath(String iconPath) {
        i(iconPath);
    }

    public int readSize() {
        return n();
    }

    public ParcelableItem() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    public String readTitle() {
        return f();
    }

    public void assignSubtitle(String subtitle) {
        g(subtitle);
    }

    public String readSubtitle() {
        return i();
    }

    @Override
    public String i() {
        return subtitle;
    }

    @Override
    public void i(String iconPath) {
        this.iconPath = iconPath;
    }

    @Override
    public String l() {
        return iconPath;
    }

    @Override
    public int n() {
        return size;
    }

    /**
     * Android looks up this public static field by name to unparcel the type, so it must keep this
     * name and modifiers.
     */
    public static final Creator<ParcelableItem> CREATOR
            = new Creator<ParcelableItem>() {
        @Override
        public ParcelableItem createFromParcel(Parcel in) {
            return new ParcelableItem(in);
        }

        @Override
        public ParcelableItem[] newArray(int size) {
            // Returns an array of nulls of the requested length.
            return new ParcelableItem[size];
        }
    };

    /**
     * Runs the same proxy check as the no-arg constructor before any setter is called.
     */
    protected ParcelableItem(Parcel in) {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        // Reads mirror writeToParcel: int, string, string, string, int, string. The first int goes
        // through d(int) to rank, and the next value goes through d(String) to title, chosen by
        // argument type.
        d(in.readInt());
        d(in.readString());
        a(in.readString());
        i(in.readString());
        // e(int) sets size, the fifth value written.
        e(in.readInt());
        g(in.readString());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // g() returns rank, the first value the Parcel constructor reads.
        dest.writeInt(g());
        dest.writeString(f());
        dest.writeString(a());
        dest.writeString(l());
        dest.writeInt(n());
        // writeString and readString carry null, so a null subtitle comes back as null.
        dest.writeString(i());
    }

    @Override
    public void e(int size) {
        this.size = size;
    }

    @Override
    public void d(String title) {
        this.title = title;
    }

    @Override
    public void d(int rank) {
        this.rank = rank;
    }

    @Override
    public int g() {
        return rank;
    }

    @Override
    public String f() {
        return title;
    }

    @Override
    public void a(String url) {
        this.url = url;
    }

    @Override
    public String a() {
        return url;
    }

    @Override
    public void g(String subtitle) {
        this.subtitle = subtitle;
    }
}
