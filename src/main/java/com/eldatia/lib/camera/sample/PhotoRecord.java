/*
 * Holds one photo's descriptive values and writes them as a single entry through
 * RealmQueries.savePhotoEntry, using a Realm the caller supplies and manages.
 */
package com.eldatia.lib.camera.sample;

import io.realm.Realm;

import com.eldatia.lib.model2.RealmQueries;

/**
 * Internal record class to hold photo data before saving.
 */
public class PhotoRecord {
    private String visitId;
    private String sceneName;
    private String productCode;
    private String photoType;
    /**
     * Boxed Integers, so the numeric fields can be null when passed on.
     */
    private Integer sceneNo;
    private Integer photoNumber;
    private Integer rotation;
    private Integer flag;
    public String photoPath;

    /**
     * Arguments must stay in savePhotoEntry's parameter order; the caller owns the Realm and any
     * transaction around this call.
     */
    public void save(Realm realm) {
        RealmQueries.savePhotoEntry(
                realm,
                photoPath,
                visitId,
                sceneName,
                productCode,
                photoType,
                sceneNo,
                photoNumber,
                rotation,
                flag
        );
    }
}
