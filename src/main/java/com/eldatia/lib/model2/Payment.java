/*
 * Maps the AssortmentAchievementSceneGroups table as two values: a long scene group id and an int
 * actual facing. setCode and setTimestamp both write scene_group_id, and setCount and setAmount
 * both write facing_fact.
 */
package com.eldatia.lib.model2;

import io.realm.annotations.RealmClass;
import io.realm.annotations.RealmField;
import io.realm.RealmObject;
import io.realm.internal.RealmObjectProxy;

@RealmClass(name = "AssortmentAchievementSceneGroups")
public class Payment extends RealmObject implements io.realm.x {

    @RealmField("scene_group_id")
    private long timestamp;
    @RealmField("facing_fact")
    private int amount;

    public Payment() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    @Override
    public int m() {
        return amount;
    }

    @Override
    public void d(int amount) {
        this.amount = amount;
    }

    @Override
    public long a() {
        return timestamp;
    }

    @Override
    public void a(long timestamp) {
        this.timestamp = timestamp;
    }

    public void setAmount(int amount) {
        d(amount);
    }

    public int getAmount() {
        return m();
    }

    public void setTimestamp(long timestamp) {
        a(timestamp);
    }

    /**
     * No a(int) exists, so an int passed here widens to long and still writes scene_group_id.
     */
    public void setCode(long code) {
        this.a(code);
    }

    public void setCount(int count) {
        this.d(count);
    }
}
