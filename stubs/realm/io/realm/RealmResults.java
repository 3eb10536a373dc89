// Stand-in for Realm Java (io.realm.RealmResults): the rows a query found, in order. Rows deleted later
// drop out of it; a loop over it walks the rows as they were when the loop began.
package io.realm;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

public class RealmResults<E> extends AbstractList<E> {
    private final Realm realm;
    private final Class<E> type;
    private final List<E> rows;
    private int deletionsSeen;

    RealmResults(Realm realm, Class<E> type, List<E> rows) {
        this.realm = realm;
        this.type = type;
        this.rows = rows;
        this.deletionsSeen = realm.store.deletions;
    }

    private List<E> live() {
        int deletions = realm.store.deletions;
        if (deletions != deletionsSeen) {
            deletionsSeen = deletions;
            Iterator<E> it = rows.iterator();
            while (it.hasNext()) {
                if (((RealmObject) it.next()).realm$removed) it.remove();
            }
        }
        return rows;
    }

    @Override
    public E get(int location) {
        return live().get(location);
    }

    @Override
    public int size() {
        return live().size();
    }

    @Override
    public Iterator<E> iterator() {
        return new ArrayList<>(live()).iterator();
    }

    public RealmQuery<E> where() {
        return new RealmQuery<>(realm, type, new ArrayList<>(live()));
    }

    public RealmResults<E> sort(String fieldName) {
        return where().sort(fieldName).findAll();
    }

    /** The sum of the field over these rows: Long for integer fields, Double for others. */
    public Number sum(String fieldName) {
        return where().sum(fieldName);
    }

    /** Deletes all these rows from the Realm; true when there were any. */
    public boolean deleteAllFromRealm() {
        realm.checkOpen();
        List<E> all = new ArrayList<>(live());
        if (all.isEmpty()) return false;
        realm.store.delete(all);
        rows.clear();
        return true;
    }

    /** Deletes the first row from the Realm; true when there was one. */
    public boolean deleteFirstFromRealm() {
        realm.checkOpen();
        if (live().isEmpty()) return false;
        realm.store.delete(Collections.singletonList(rows.get(0)));
        live();
        return true;
    }
}
