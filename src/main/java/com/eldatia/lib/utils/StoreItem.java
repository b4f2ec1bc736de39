package com.eldatia.lib.utils;

/**
 * A store found by a name search: its name, retailer, lower-cased name, segment, external id and
 * distance.
 */
public class StoreItem {
    private final String name;
    private final String retailerName;
    private final String nameLowerCase;
    private final String segmentId;
    private final String externalId;
    private final double distance;

    public StoreItem(String name, String retailerName, String nameLowerCase, String segmentId, String externalId, double distance) {
        this.name = name;
        this.retailerName = retailerName;
        this.nameLowerCase = nameLowerCase;
        this.segmentId = segmentId;
        this.externalId = externalId;
        this.distance = distance;
    }
}
