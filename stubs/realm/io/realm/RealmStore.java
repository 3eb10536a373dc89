// Part of the stand-in for Realm Java (io.realm): the in-memory data of one Realm file, in place of
// Realm's native core. It holds the model objects themselves (read and written by reflection over their
// fields), one table per model class, and one write transaction at a time with rollback.
package io.realm;

import io.realm.annotations.PrimaryKey;
import io.realm.exceptions.RealmPrimaryKeyConstraintException;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.locks.ReentrantLock;

final class RealmStore {
    /**
     * Each store stays in this map, keyed by Realm name, until the process ends, and it holds its
     * rows only in memory. So nothing written here survives a restart, unlike a default Realm,
     * which keeps its data in a file on disk.
     */
    private static final Map<String, RealmStore> STORES = new HashMap<>();
    private static final Map<Class<?>, Schema> SCHEMAS = new ConcurrentHashMap<>();

    final String name;
    private final ReentrantLock writeLock = new ReentrantLock();
    private final Map<Class<?>, List<RealmObject>> tables = new LinkedHashMap<>();
    private final Map<Class<?>, Map<Object, RealmObject>> keys = new HashMap<>();
    /** Field values and table rows as they were when the open write transaction began. */
    private Map<RealmObject, Object[]> savedValues;
    private Map<Class<?>, RealmObject[]> savedTables;
    /** Counts deletions, so results drop the rows deleted since they were found. */
    volatile int deletions;

    private RealmStore(String name) {
        this.name = name;
    }

    static RealmStore of(String name) {
        synchronized (STORES) {
            RealmStore store = STORES.get(name);
            if (store == null) {
                store = new RealmStore(name);
                STORES.put(name, store);
            }
            return store;
        }
    }

    // ---- transactions ----

    void begin() {
        if (writeLock.isHeldByCurrentThread()) {
            throw new IllegalStateException("The Realm is already in a write transaction in " + name);
        }
        writeLock.lock();
        synchronized (this) {
            savedValues = new IdentityHashMap<>();
            savedTables = new HashMap<>();
            for (Map.Entry<Class<?>, List<RealmObject>> table : tables.entrySet()) {
                Schema schema = schema(table.getKey());
                savedTables.put(table.getKey(), table.getValue().toArray(new RealmObject[0]));
                for (RealmObject row : table.getValue()) {
                    savedValues.put(row, schema.save(row));
                }
            }
        }
    }

    void commit() {
        synchronized (this) {
            savedValues = null;
            savedTables = null;
        }
        writeLock.unlock();
    }

    /** Puts every table and field back as it was when the transaction began. */
    void rollback() {
        try {
            synchronized (this) {
                for (List<RealmObject> rows : tables.values()) {
                    for (RealmObject row : rows) {
                        if (!savedValues.containsKey(row)) row.realm$removed = true;
                    }
                }
                tables.clear();
                keys.clear();
                for (Map.Entry<Class<?>, RealmObject[]> table : savedTables.entrySet()) {
                    Schema schema = schema(table.getKey());
                    List<RealmObject> rows = table(table.getKey());
                    for (RealmObject row : table.getValue()) {
                        schema.restore(row, savedValues.get(row));
                        row.realm$store = this;
                        row.realm$removed = false;
                        rows.add(row);
                        if (schema.primaryKey != null) keys(table.getKey()).put(schema.get(schema.primaryKey, row), row);
                    }
                }
                deletions++;
                savedValues = null;
                savedTables = null;
            }
        } finally {
            writeLock.unlock();
        }
    }

    void checkWrite() {
        if (!writeLock.isHeldByCurrentThread()) {
            throw new IllegalStateException("Cannot modify managed objects outside of a write transaction.");
        }
    }

    // ---- reading ----

    @SuppressWarnings("unchecked")
    synchronized <E> List<E> rows(Class<E> type) {
        List<RealmObject> rows = tables.get(type);
        // The caller gets a copy of the table as it is now. Results built from it later drop rows
        // that are deleted, but they never gain rows inserted afterwards. Realm's live results, by
        // contrast, also show new rows once a write is committed.
        return rows == null ? new ArrayList<E>() : new ArrayList<>((List<E>) rows);
    }

    /** The row with this primary key (as key() gives it), if any. */
    @SuppressWarnings("unchecked")
    synchronized <E> List<E> row(Class<E> type, Object key) {
        RealmObject row = keys(type).get(key);
        return row == null ? new ArrayList<E>() : Collections.singletonList((E) row);
    }

    /**
     * A query value as the primary key field holds it (1 for a long key becomes 1L), in a
     * one-element array; an empty array when the value can't be a key of that field.
     */
    static Object[] key(Field primaryKey, Object value) {
        Class<?> t = primaryKey.getType();
        if (value == null) return t.isPrimitive() ? new Object[0] : new Object[]{null};
        if (value instanceof Number && !(value instanceof Double || value instanceof Float)) {
            long n = ((Number) value).longValue();
            if (t == long.class || t == Long.class) return new Object[]{n};
            if ((t == int.class || t == Integer.class) && n == (int) n) return new Object[]{(int) n};
            if ((t == short.class || t == Short.class) && n == (short) n) return new Object[]{(short) n};
            if ((t == byte.class || t == Byte.class) && n == (byte) n) return new Object[]{(byte) n};
        }
        if (value instanceof String && t == String.class) return new Object[]{value};
        return new Object[0];
    }

    // ---- writing ----

    /**
     * Stores object and the objects it links to, and returns the managed object. An object already
     * managed here is returned as it is. With a primary key, an existing row is overwritten when
     * update is set, else the insert fails. A row without a primary key is always a new one.
     */
    synchronized RealmObject put(RealmObject object, boolean update, Map<RealmObject, RealmObject> done) {
        checkWrite();
        if (object.realm$store == this && !object.realm$removed) return object;
        RealmObject copy = done.get(object);
        if (copy != null) return copy;
        Class<?> type = object.getClass();
        Schema schema = schema(type);
        Object key = schema.primaryKey == null ? null : schema.get(schema.primaryKey, object);
        RealmObject target = schema.primaryKey == null ? null : keys(type).get(key);
        if (target != null && !update) {
            throw new RealmPrimaryKeyConstraintException("Primary key value already exists: " + key + " .");
        }
        if (target == null) {
            // The new row is a plain instance of the model class, built through its no-argument
            // constructor by reflection. Realm instead hands back an instance of a generated proxy
            // subclass of the model.
            target = schema.newInstance();
            if (schema.primaryKey != null) {
                schema.set(schema.primaryKey, target, key);
                keys(type).put(key, target);
            }
            target.realm$store = this;
            table(type).add(target);
        }
        done.put(object, target);
        for (Field field : schema.fields) {
            if (field == schema.primaryKey) continue;
            Object value = schema.get(field, object);
            if (value instanceof RealmObject) {
                value = put((RealmObject) value, update, done);
            } else if (Schema.isList(field)) {
                // an overwritten row keeps its own list, so holders of that list see the new items
                Object[] items = value == null ? new Object[0] : ((RealmList<?>) value).items.toArray();
                Object old = schema.get(field, target);
                @SuppressWarnings("unchecked")
                RealmList<Object> list = old instanceof RealmList && ((RealmList<?>) old).store == this ? (RealmList<Object>) old : new RealmList<>();
                list.store = this;
                list.items.clear();
                for (Object item : items) {
                    list.items.add(item instanceof RealmObject ? put((RealmObject) item, update, done) : item);
                }
                value = list;
            } else {
                value = copyValue(value);
            }
            schema.set(field, target, value);
        }
        return target;
    }

    /** An object added to a managed list: stored as copyToRealmOrUpdate does, or copyToRealm without a key. */
    RealmObject putInList(RealmObject object) {
        return put(object, schema(object.getClass()).primaryKey != null, new IdentityHashMap<RealmObject, RealmObject>());
    }

    /** Deletes the objects; links to them become null and lists drop them. */
    synchronized void delete(Collection<?> objects) {
        checkWrite();
        Set<Object> gone = Collections.newSetFromMap(new IdentityHashMap<Object, Boolean>());
        Set<Class<?>> types = new java.util.HashSet<>();
        for (Object object : objects) {
            RealmObject row = (RealmObject) object;
            if (row.realm$store == this && !row.realm$removed) {
                gone.add(row);
                types.add(row.getClass());
            }
        }
        if (gone.isEmpty()) return;
        for (Class<?> type : types) {
            table(type).removeIf(gone::contains);
            keys(type).values().removeIf(gone::contains);
        }
        for (Map.Entry<Class<?>, List<RealmObject>> table : tables.entrySet()) {
            Schema schema = schema(table.getKey());
            for (Field field : schema.fields) {
                Class<?> target = Schema.isList(field) ? Schema.elementType(field) : field.getType();
                if (target == null || !types.contains(target)) continue;
                for (RealmObject row : table.getValue()) {
                    Object value = schema.get(field, row);
                    if (value instanceof RealmList) {
                        ((RealmList<?>) value).items.removeIf(gone::contains);
                    } else if (value != null && gone.contains(value)) {
                        schema.set(field, row, null);
                    }
                }
            }
        }
        for (Object row : gone) ((RealmObject) row).realm$removed = true;
        deletions++;
    }

    synchronized void deleteAll() {
        checkWrite();
        for (List<RealmObject> rows : tables.values()) {
            for (RealmObject row : rows) row.realm$removed = true;
        }
        tables.clear();
        keys.clear();
        deletions++;
    }

    private List<RealmObject> table(Class<?> type) {
        List<RealmObject> rows = tables.get(type);
        if (rows == null) {
            rows = new ArrayList<>();
            tables.put(type, rows);
        }
        return rows;
    }

    private Map<Object, RealmObject> keys(Class<?> type) {
        Map<Object, RealmObject> map = keys.get(type);
        if (map == null) {
            map = new HashMap<>();
            keys.put(type, map);
        }
        return map;
    }

    // ---- copies ----

    static boolean hasPrimaryKey(Class<?> type) {
        return schema(type).primaryKey != null;
    }

    /** A detached deep copy of a managed object; an object met twice is copied once. */
    static RealmObject detach(RealmObject object, Map<RealmObject, RealmObject> done) {
        RealmObject copy = done.get(object);
        if (copy != null) return copy;
        Schema schema = schema(object.getClass());
        copy = schema.newInstance();
        done.put(object, copy);
        for (Field field : schema.fields) {
            Object value = schema.get(field, object);
            if (value instanceof RealmObject) {
                value = detach((RealmObject) value, done);
            } else if (value instanceof RealmList) {
                RealmList<Object> list = new RealmList<>();
                for (Object item : ((RealmList<?>) value).items) {
                    list.items.add(item instanceof RealmObject ? detach((RealmObject) item, done) : item);
                }
                value = list;
            } else {
                value = copyValue(value);
            }
            schema.set(field, copy, value);
        }
        return copy;
    }

    private static Object copyValue(Object value) {
        if (value instanceof Date) return new Date(((Date) value).getTime());
        if (value instanceof byte[]) return ((byte[]) value).clone();
        return value;
    }

    static Schema schema(Class<?> type) {
        Schema schema = SCHEMAS.get(type);
        if (schema == null) {
            schema = new Schema(type);
            SCHEMAS.put(type, schema);
        }
        return schema;
    }

    /** The stored fields of a model class: every instance field that is neither static nor transient. */
    static final class Schema {
        final Class<?> type;
        final List<Field> fields = new ArrayList<>();
        final Map<String, Field> byName = new HashMap<>();
        Field primaryKey;
        private Constructor<?> constructor;

        Schema(Class<?> type) {
            this.type = type;
            for (Class<?> c = type; c != null && c != RealmObject.class && c != Object.class; c = c.getSuperclass()) {
                for (Field field : c.getDeclaredFields()) {
                    int modifiers = field.getModifiers();
                    // A field marked with Realm's @Ignore is still stored and copied here, because
                    // only static, transient and synthetic fields are skipped. Realm leaves
                    // @Ignore fields out of the stored schema.
                    if (Modifier.isStatic(modifiers) || Modifier.isTransient(modifiers) || field.isSynthetic()) continue;
                    field.setAccessible(true);
                    fields.add(field);
                    byName.put(field.getName(), field);
                    // If a class has several @PrimaryKey fields, the last one met here quietly
                    // becomes the key. Realm instead rejects such a model class when it is
                    // compiled.
                    if (field.isAnnotationPresent(PrimaryKey.class)) primaryKey = field;
                }
            }
        }

        Field field(String name) {
            Field field = byName.get(name);
            if (field == null) {
                throw new IllegalArgumentException("Invalid query: field '" + name + "' not found in class '" + type.getSimpleName() + "'.");
            }
            return field;
        }

        static boolean isList(Field field) {
            return RealmList.class.isAssignableFrom(field.getType());
        }

        static boolean isLink(Field field) {
            return RealmModel.class.isAssignableFrom(field.getType());
        }

        /** The element class of a RealmList field. */
        static Class<?> elementType(Field field) {
            Type type = field.getGenericType();
            if (type instanceof ParameterizedType) {
                Type argument = ((ParameterizedType) type).getActualTypeArguments()[0];
                if (argument instanceof Class) return (Class<?>) argument;
            }
            return null;
        }

        RealmObject newInstance() {
            try {
                if (constructor == null) {
                    constructor = type.getDeclaredConstructor();
                    constructor.setAccessible(true);
                }
                return (RealmObject) constructor.newInstance();
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException("Could not create an instance of " + type.getName(), e);
            }
        }

        Object get(Field field, Object object) {
            try {
                return field.get(object);
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            }
        }

        void set(Field field, Object object, Object value) {
            try {
                field.set(object, value);
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            }
        }

        Object[] save(RealmObject row) {
            Object[] values = new Object[fields.size() * 2];
            for (int i = 0; i < fields.size(); i++) {
                Object value = get(fields.get(i), row);
                values[i * 2] = value;
                if (value instanceof RealmList) values[i * 2 + 1] = ((RealmList<?>) value).items.toArray();
            }
            return values;
        }

        @SuppressWarnings("unchecked")
        void restore(RealmObject row, Object[] values) {
            for (int i = 0; i < fields.size(); i++) {
                Object value = values[i * 2];
                if (value instanceof RealmList) {
                    RealmList<Object> list = (RealmList<Object>) value;
                    list.items.clear();
                    list.items.addAll(Arrays.asList((Object[]) values[i * 2 + 1]));
                }
                set(fields.get(i), row, value);
            }
        }
    }
}
