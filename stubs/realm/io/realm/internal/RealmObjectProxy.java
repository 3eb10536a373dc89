// Stand-in for Realm Java (io.realm.internal.RealmObjectProxy): the interface of Realm's generated proxies.
// The in-memory stand-in stores the models themselves, so no class implements it here.
package io.realm.internal;

public interface RealmObjectProxy {
    void realm$injectObjectContext();
}
