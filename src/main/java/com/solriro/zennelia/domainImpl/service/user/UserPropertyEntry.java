/*
 * Stores typed user properties in the preference store given by PreferenceManager for the context,
 * using each Key's name as the stored key and passing the value and default straight through.
 */
package com.solriro.zennelia.domainImpl.service.user;

import android.content.Context;
import android.support.annotation.NonNull;

import com.solriro.zennelia.common.utils.Preference;
import com.solriro.zennelia.domain.PreferenceManager;
import com.solriro.zennelia.domain.service.user.UserPropertyStore;

public class UserPropertyEntry implements UserPropertyStore {

    private final Preference preference;

    private final Context context;


    public UserPropertyEntry(Context cx) {
        this.context = cx;
        preference = PreferenceManager.getUserPropertyPreference(cx);
    }

    @Override
    public <T> void put(Key<T> key, T value) {
        // Only key.name reaches the preference, so two keys with the same name address the same
        // entry, whatever their type parameter.
        preference.save(key.name, value);
    }

    @NonNull
    @Override
    public <T> T get(Key<T> key, T def) {
        return preference.get(key.name, def);
    }

    @Override
    public <T> void clear(Key<T> key) {
        preference.clear(key.name);
    }

    @Override
    public void clearAll() {
        preference.clearAll();
    }
}
