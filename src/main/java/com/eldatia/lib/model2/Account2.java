/*
 * Realm model persisted as the "Emails" table with two columns named after their fields. b() and
 * a(long) read and write remoteId, while a() and a(String) read and write accountName.
 */
package com.eldatia.lib.model2;

import io.realm.annotations.RealmClass;
import io.realm.RealmObject;
import io.realm.internal.RealmObjectProxy;

/**
 * Realm model; the lettered accessors implement the generated proxy interface.
 */

@RealmClass(name = "Emails")
public class Account2 extends RealmObject implements io.realm.r0 {

    private long remoteId;
    private String accountName;

    public Account2() {
        // Only a Realm proxy subclass passes this check; it takes in its object context here,
        // while a plain new instance keeps values in its own fields.
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    @Override
    public String a() {
        return accountName;
    }

    @Override
    public void a(long remoteId) {
        this.remoteId = remoteId;
    }

    @Override
    public void a(String accountName) {
        this.accountName = accountName;
    }

    @Override
    public long b() {
        return remoteId;
    }

}
