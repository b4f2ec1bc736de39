package com.eldatia.lib.model2;

import io.realm.RealmObject;
import io.realm.annotations.RealmClass;
import io.realm.annotations.RealmField;
import io.realm.internal.RealmObjectProxy;

/**
 * Realm model of the visit's share of shelf (table Shareshelf, the twin of ShareshelfTmp that
 * Window holds): the share and the previous visit's share. The time-slot setters fill the same
 * columns in their order (time slot, shift, planned volume, fact volume).
 */
@RealmClass(name = "Shareshelf")
public class ShareShelfVisit extends RealmObject {
    @RealmField("visit_id")
    private String visitId;
    private int value;
    @RealmField("value_previous")
    private int valuePrevious;
    private int globalFacingCalcGroup;
    private int globalFacingCalcWidth;

    public ShareShelfVisit() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    public void setVisitId(String visitId) {
        this.visitId = visitId;
    }

    public int getValue() {
        return value;
    }

    public int getValuePrevious() {
        return valuePrevious;
    }

    /**
     * readShare and getValue read the same column.
     */
    public int readShare() {
        return getValue();
    }

    public int readSharePrevious() {
        return getValuePrevious();
    }

    /**
     * Writes value, so readShare returns the time slot id.
     */
    public void setTimeSlotId(int timeSlotId) {
        this.value = timeSlotId;
    }

    /**
     * Writes value_previous, which readSharePrevious returns.
     */
    public void setShift(int shift) {
        this.valuePrevious = shift;
    }

    /**
     * Lands in globalFacingCalcGroup.
     */
    public void setPlannedVolume(int plannedVolume) {
        this.globalFacingCalcGroup = plannedVolume;
    }

    /**
     * Lands in globalFacingCalcWidth.
     */
    public void setFactVolume(int factVolume) {
        this.globalFacingCalcWidth = factVolume;
    }
}
