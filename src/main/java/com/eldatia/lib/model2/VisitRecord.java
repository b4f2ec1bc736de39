package com.eldatia.lib.model2;

import io.realm.RealmObject;
import io.realm.annotations.RealmField;
import io.realm.internal.RealmObjectProxy;

/**
 * Realm model of a record of a visit; the code only deletes a visit's rows by visit_id.
 */
public class VisitRecord extends RealmObject {
    /**
     * The only field, stored as visit_id, so deletes by visit must query "visit_id".
     */
    @RealmField("visit_id")
    private String visitId;

    public VisitRecord() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }
}
