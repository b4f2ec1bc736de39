// Stand-in for Realm Java's RealmObjectProxy (see io/realm/Realm.java). Realm's generated proxies
// implement it; the in-memory store holds plain model objects, so nothing here implements it and
// the models' constructors skip the call.
package io.realm.internal;

import io.realm.RealmModel;

public interface RealmObjectProxy extends RealmModel {
    void realm$injectObjectContext();
}
