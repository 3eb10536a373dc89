// Stand-in for Realm Java (io.realm.Realm): an in-memory Realm, in place of Realm's native core. Each
// configuration name has its own store (RealmStore) for the life of the process. As in Realm, a thread
// gets one instance per configuration, counted by getInstance and close; writes need a write
// transaction, one at a time per store, and cancelTransaction rolls the store back.
package io.realm;

import android.content.Context;

import java.io.Closeable;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;

public class Realm implements Closeable {
    private static Context applicationContext;
    private static final ThreadLocal<Map<String, Realm>> INSTANCES = new ThreadLocal<Map<String, Realm>>() {
        @Override
        protected Map<String, Realm> initialValue() {
            return new HashMap<>();
        }
    };

    private final RealmConfiguration configuration;
    final RealmStore store;
    private int references;
    private boolean closed;
    private boolean inTransaction;

    public interface Transaction {
        void execute(Realm realm);
    }

    private Realm(RealmConfiguration configuration) {
        this.configuration = configuration;
        this.store = RealmStore.of(configuration.getRealmFileName());
    }

    public static synchronized void init(Context context) {
        if (context == null) throw new IllegalArgumentException("Non-null context required.");
        applicationContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    static synchronized boolean isInitialized() {
        return applicationContext != null;
    }

    /** This thread's instance for the configuration; each call must be matched by a close(). */
    public static Realm getInstance(RealmConfiguration configuration) {
        if (configuration == null) throw new IllegalArgumentException("A non-null RealmConfiguration must be provided");
        Map<String, Realm> open = INSTANCES.get();
        Realm realm = open.get(configuration.getRealmFileName());
        if (realm == null || realm.closed) {
            realm = new Realm(configuration);
            open.put(configuration.getRealmFileName(), realm);
        }
        synchronized (realm) {
            realm.references++;
        }
        return realm;
    }

    public RealmConfiguration getConfiguration() {
        return configuration;
    }

    public <E extends RealmModel> RealmQuery<E> where(Class<E> clazz) {
        checkOpen();
        return new RealmQuery<>(this, clazz, null);
    }

    // ---- transactions ----

    public void beginTransaction() {
        checkOpen();
        if (inTransaction) {
            throw new IllegalStateException("The Realm is already in a write transaction in " + configuration.getRealmFileName());
        }
        store.begin();
        inTransaction = true;
    }

    public void commitTransaction() {
        checkOpen();
        if (!inTransaction) throw new IllegalStateException("Changes cannot be committed outside of a write transaction.");
        inTransaction = false;
        store.commit();
    }

    public void cancelTransaction() {
        checkOpen();
        if (!inTransaction) throw new IllegalStateException("Can't cancel a non-existing write transaction");
        inTransaction = false;
        store.rollback();
    }

    public boolean isInTransaction() {
        return !closed && inTransaction;
    }

    /** Runs the transaction and commits it; if it throws, the changes are rolled back. */
    public void executeTransaction(Transaction transaction) {
        if (transaction == null) throw new IllegalArgumentException("Transaction should not be null");
        beginTransaction();
        try {
            transaction.execute(this);
            commitTransaction();
        } catch (Throwable e) {
            if (isInTransaction()) cancelTransaction();
            throw e;
        }
    }

    // ---- writing ----

    /** Stores a copy of the object (and of what it links to), replacing the row with the same primary key. */
    @SuppressWarnings("unchecked")
    public <E extends RealmModel> E copyToRealmOrUpdate(E object) {
        checkInTransaction();
        checkHasPrimaryKey(object);
        return (E) store.put(model(object), true, new IdentityHashMap<RealmObject, RealmObject>());
    }

    public <E extends RealmModel> List<E> copyToRealmOrUpdate(Iterable<E> objects) {
        List<E> managed = new ArrayList<>();
        for (E object : objects) managed.add(copyToRealmOrUpdate(object));
        return managed;
    }

    /** Stores a copy of the object; a row with the same primary key makes it fail. */
    public void insert(RealmModel object) {
        checkInTransaction();
        store.put(model(object), false, new IdentityHashMap<RealmObject, RealmObject>());
    }

    /** Stores a copy of the object, replacing the row with the same primary key. */
    public void insertOrUpdate(RealmModel object) {
        checkInTransaction();
        store.put(model(object), true, new IdentityHashMap<RealmObject, RealmObject>());
    }

    public void insertOrUpdate(Collection<? extends RealmModel> objects) {
        checkInTransaction();
        Map<RealmObject, RealmObject> done = new IdentityHashMap<>();
        for (RealmModel object : objects) store.put(model(object), true, done);
    }

    /** Detached deep copies of managed objects, to read and change outside the Realm. */
    @SuppressWarnings("unchecked")
    public <E extends RealmModel> List<E> copyFromRealm(Iterable<E> realmObjects) {
        checkOpen();
        if (realmObjects == null) throw new IllegalArgumentException("Null objects cannot be copied from Realm.");
        Map<RealmObject, RealmObject> done = new IdentityHashMap<>();
        List<E> copies = new ArrayList<>();
        for (E object : realmObjects) copies.add((E) RealmStore.detach(valid(object), done));
        return copies;
    }

    public void deleteAll() {
        checkInTransaction();
        store.deleteAll();
    }

    // ---- life cycle ----

    public boolean isClosed() {
        return closed;
    }

    /** Closes one reference; the last one closes the instance and cancels an open transaction. */
    @Override
    public void close() {
        synchronized (this) {
            if (closed || --references > 0) return;
            if (inTransaction) cancelTransaction();
            closed = true;
        }
        Map<String, Realm> open = INSTANCES.get();
        if (open.get(configuration.getRealmFileName()) == this) open.remove(configuration.getRealmFileName());
    }

    void checkOpen() {
        if (closed) throw new IllegalStateException("This Realm instance has already been closed, making it unusable.");
    }

    private void checkInTransaction() {
        checkOpen();
        if (!inTransaction) throw new IllegalStateException("Cannot modify managed objects outside of a write transaction.");
    }

    private static RealmObject model(Object object) {
        if (object == null) throw new IllegalArgumentException("Null objects cannot be copied into Realm.");
        if (!(object instanceof RealmObject)) throw new IllegalArgumentException(object.getClass() + " is not part of the schema for this Realm.");
        return (RealmObject) object;
    }

    private static void checkHasPrimaryKey(Object object) {
        if (!RealmStore.hasPrimaryKey(model(object).getClass())) {
            throw new IllegalArgumentException("A RealmObject with no @PrimaryKey cannot be updated: " + object.getClass());
        }
    }

    private static RealmObject valid(Object object) {
        RealmObject model = model(object);
        if (model.realm$store == null || model.realm$removed) {
            throw new IllegalArgumentException("Only valid managed objects can be copied from Realm.");
        }
        return model;
    }
}
