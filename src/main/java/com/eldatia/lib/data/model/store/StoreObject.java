/*
 * Realm-persisted and Gson-mapped record of one store: JSON keys come from the SerializedName
 * annotations and, where RealmField is present, the stored column name differs from the Java field
 * name. The static staleness check reads the last sync time and day limit from AppState and counts
 * stored rows, so callers can decide whether the Store table must be reloaded. Several accessors
 * are aliases over one field, so writing through either setter of a pair changes what both getters
 * return.
 */
package com.eldatia.lib.data.model.store;

import com.google.gson.annotations.SerializedName;
import com.eldatia.lib.download.AppState;

import io.realm.Realm;
import io.realm.annotations.RealmField;
import io.realm.annotations.RealmClass;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

import java.util.concurrent.TimeUnit;

@RealmClass(name = "Store")
public class StoreObject extends RealmObject {

    /**
     * Realm needs a public no-argument constructor; every field except storeId is reset here to
     * null or zero, and storeId keeps Java's default of 0.
     */
    public StoreObject() {
        name = null;
        nameLc = null;
        address = null;
        city = null;
        cityName = null;
        regionId = 0;
        regionName = null;
        storeTypeId = null;
        segmentId = null;
        externalId = null;
        externalId2 = null;
        territoryId = null;
        territory = null;
        retailerId = null;
        retailerName = null;

        latitude = 0;
        longitude = 0;

        categoryId = null;
        typeId = null;

        dtUpdate = null;
        matricesCount = null;
        distance = 0;
    }

    // Stores need reloading when the last sync is older than the configured number of days or none are stored.
    public static boolean isStale(Realm realm) {
        // The time test runs first, and the row count query runs only when that test is false.
        // With photoLimit 3 the window is 3 × 86,400,000 = 259,200,000 ms, so a sync at time T is
        // stale once now passes T + 259,200,000. An empty Store table is stale whatever the time.
        return (AppState.lastSyncMillis + TimeUnit.DAYS.toMillis(AppState.photoLimit)) < System.currentTimeMillis() || realm.where(StoreObject.class).findAll().size() == 0;
    }

    /**
     * Primary key, taken from JSON id and stored in the Realm column id_.
     */
    @SerializedName("id")
    @PrimaryKey
    @RealmField("id_")
    public long storeId;

    @SerializedName("name")
    public String name;

    /**
     * Backs both getNameLowerCase and getSearchName; it is filled only from JSON name_lower_case
     * or the setters, never derived from name.
     */
    @SerializedName("name_lower_case")
    @RealmField("lowerCaseName")
    public String nameLc;

    @SerializedName("address")
    public String address;

    @SerializedName("city_id")
    @RealmField("cityId")
    public String city;

    @SerializedName("city_name")
    public String cityName;

    /**
     * Primitive, so a region_id missing from the JSON leaves 0 rather than null.
     */
    @SerializedName("region_id")
    public long regionId;

    @SerializedName("region_name")
    public String regionName;

    @SerializedName("store_type_id")
    public String storeTypeId;

    @SerializedName("segment_id")
    public String segmentId;

    @SerializedName("external_id")
    public String externalId;

    @SerializedName("external_id2")
    public String externalId2;

    @SerializedName("territory1_id")
    @RealmField("territory1Id")
    public String territoryId;

    @SerializedName("territory")
    public String territory;

    @SerializedName("retailer_id")
    public String retailerId;

    @SerializedName("retailer_name")
    public String retailerName;

    /**
     * Coordinates are primitive doubles, so absent lat or lon values decode as 0.
     */
    @SerializedName("lat")
    @RealmField("lat")
    public double latitude;

    @SerializedName("lon")
    @RealmField("lon")
    public double longitude;


    @SerializedName("category")
    @RealmField("category")
    public String categoryId;

    @SerializedName("type")
    @RealmField("type")
    public String typeId;

    @SerializedName("dt_update")
    public String dtUpdate;

    /**
     * Stored as a String, so callers must parse it to use it as a number.
     */
    @SerializedName("active_matrices_count")
    @RealmField("activeMatricesCount")
    public String matricesCount;

    /**
     * Has no RealmField override; it can come from JSON or be set locally through setDistance.
     */
    @SerializedName("distance")
    public double distance;

    // The search name is the lower-cased name (column lowerCaseName).

    public long getId() {
        return storeId;
    }

    public String getExternalId() {
        return externalId;
    }

    public String getName() {
        return name;
    }

    /**
     * getLat and getLatitude, like getLon and getLongitude, are aliases returning the same field.
     */
    public double getLat() {
        return latitude;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLon() {
        return longitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public String getNameLowerCase() {
        return nameLc;
    }

    public String getSearchName() {
        return nameLc;
    }

    public String getRetailerName() {
        return retailerName;
    }

    public String getSegmentId() {
        return segmentId;
    }

    public double getDistance() {
        return distance;
    }

    public void setNameLowerCase(String nameLowerCase) {
        this.nameLc = nameLowerCase;
    }

    /**
     * Writes the same field as setNameLowerCase, so whichever setter runs last wins.
     */
    public void setSearchName(String searchName) {
        this.nameLc = searchName;
    }

    public void setDistance(double distance) {
        this.distance = distance;
    }
}
