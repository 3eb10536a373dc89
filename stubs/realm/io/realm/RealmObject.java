// Stand-in for Realm Java (io.realm.RealmObject): base class of the app's models. The in-memory Realm
// (RealmStore) keeps the model objects themselves; an object is managed while a store holds it.
package io.realm;

import java.util.Collections;

public abstract class RealmObject implements RealmModel {
    /** The store that holds this object; null while it is unmanaged (new, or a copyFromRealm copy). */
    transient RealmStore realm$store;
    /** Set once the object was deleted, or its insert was rolled back: it is no longer valid. */
    transient boolean realm$removed;

    /** Deletes this object from its Realm; links to it become null and lists drop it. */
    public final void deleteFromRealm() {
        if (realm$store == null) {
            throw new IllegalArgumentException("Object not managed by Realm, so it cannot be removed.");
        }
        if (realm$removed) {
            throw new IllegalStateException("Object is no longer valid to operate on. Was it deleted by another thread?");
        }
        realm$store.delete(Collections.singletonList(this));
    }
}
