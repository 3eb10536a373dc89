/*
 * Declares a typed key/value store: each Key carries a name and a type parameter that ties get,
 * put and clear to one value type.
 */
package com.solriro.zennelia.domain.service.user;

import android.support.annotation.NonNull;

public interface UserPropertyStore {

    final class Key<T> {

        public final String name;

        public Key(String name) {
            this.name = name;
        }

    }
    <T> T get(Key<T> key, @NonNull T defaultValue);

    <T> void put(Key<T> name, T value);

    <T> void clear(Key<T> key);

    void clearAll();
}
