package com.eldatia.lib.model2;

import io.realm.RealmObject;
import io.realm.annotations.RealmField;
import io.realm.internal.RealmObjectProxy;

/**
 * Realm model of a scene type: its code, type and group ids, title and position in the list.
 * Rows are looked up by type_id.
 */
public class ItemType extends RealmObject {
    /**
     * code, title and position keep their Java names as column names; only the two ids are
     * renamed.
     */
    private String code;
    @RealmField("type_id")
    private int typeId;
    @RealmField("group_id")
    private int groupId;
    private String title;
    private int position;

    /**
     * Only Realm's proxy subclass gets a context injected; new ItemType() stays unmanaged.
     */
    public ItemType() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setTypeId(int typeId) {
        this.typeId = typeId;
    }

    public void setGroupId(int groupId) {
        this.groupId = groupId;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setPosition(int position) {
        this.position = position;
    }
}
