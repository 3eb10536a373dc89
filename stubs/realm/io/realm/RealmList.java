// Stand-in for Realm Java (io.realm.RealmList): a list field of a model. Unmanaged it is a plain list;
// once its object is stored it belongs to that Realm, and objects added to it are stored too.
package io.realm;

import java.util.AbstractList;
import java.util.ArrayList;

public class RealmList<E> extends AbstractList<E> {
    final ArrayList<E> items = new ArrayList<>();
    /** The store of the managed object owning this list; null for an unmanaged list. */
    transient RealmStore store;

    public RealmList() {
    }

    @Override
    public E get(int location) {
        return items.get(location);
    }

    @Override
    public int size() {
        return items.size();
    }

    @Override
    public E set(int location, E object) {
        return items.set(location, managed(object));
    }

    @Override
    public void add(int location, E object) {
        E value = managed(object);
        items.add(location, value);
        modCount++;
    }

    @Override
    public E remove(int location) {
        if (store != null) store.checkWrite();
        modCount++;
        return items.remove(location);
    }

    /** Deletes every object of this (managed) list from the Realm; the list is empty afterwards. */
    public void deleteAllFromRealm() {
        if (store == null) {
            throw new UnsupportedOperationException("This method is only available in managed mode.");
        }
        store.delete(new ArrayList<Object>(items));
        items.clear();
        modCount++;
    }

    @SuppressWarnings("unchecked")
    private E managed(E object) {
        if (store == null) return object;
        store.checkWrite();
        return object instanceof RealmObject ? (E) store.putInList((RealmObject) object) : object;
    }
}
