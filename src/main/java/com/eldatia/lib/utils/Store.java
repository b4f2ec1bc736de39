package com.eldatia.lib.utils;

/**
 * A store as the store lists and search show it: its ids, name, position and the distance to it
 * (Double.MAX_VALUE when unknown). The title is the name.
 */
public class Store {
    private final long id;
    private final String externalId;
    private final String name;
    private final double latitude;
    private final double longitude;
    /**
     * Double.MAX_VALUE marks an unknown distance and compares greater than any real one.
     */
    private final double distance;

    public Store(long id, String externalId, String name, double latitude, double longitude, double distance) {
        this.id = id;
        this.externalId = externalId;
        this.name = name;
        this.latitude = latitude;
        this.longitude = longitude;
        this.distance = distance;
    }

    public long getId() {
        return id;
    }

    public String getExternalId() {
        return externalId;
    }

    public String getName() {
        return name;
    }

    /**
     * Returns the same value as getName().
     */
    public String getTitle() {
        return name;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public double getDistance() {
        return distance;
    }
}
