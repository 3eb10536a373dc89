/*
 * Wraps a named SharedPreferences file with typed save and get calls. Instances are cached by file
 * name in a static map of weak references, so obtain returns the existing instance while it is
 * still reachable and builds a new one otherwise. String, Integer, Boolean, Float and Long values
 * go into the matching native slot. Any other type is stored as a Gson JSON string and read back
 * using the class of the default value.
 */
package com.solriro.zennelia.common.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;

import java.lang.ref.WeakReference;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Set;

public class Preference {
    private SharedPreferences preferences;
    public final static HashMap<String, WeakReference<Preference>> hashMap = new HashMap();
    private Gson gson = new Gson();

    private Preference(Context context, String preferenceName) {
        this.preferences = context.getSharedPreferences(preferenceName, Context.MODE_PRIVATE);
    }

    public static Preference obtain(Context context, String preferenceName) {
        WeakReference result = hashMap.get(preferenceName);
        // A cleared weak reference gives null and is replaced below, just like a missing entry.
        Preference preference = result == null ? null : (Preference) result.get();
        if (preference == null) {
            preference = new Preference(context, preferenceName);
            result = new WeakReference(preference);
            hashMap.put(preferenceName, result);
        }

        return preference;
    }

    public <T> void save(String key, T value) {
        // Dispatch uses the runtime class, so a null value throws here, and types such as Double
        // or a subclass fall through to JSON storage.
        Class clazz = value.getClass();
        SharedPreferences.Editor editor = this.preferences.edit();
        if (clazz.equals(String.class)) {
            editor.putString(key, (String) value);
        } else if (clazz.equals(Integer.class)) {
            editor.putInt(key, (Integer) value);
        } else if (clazz.equals(Boolean.class)) {
            editor.putBoolean(key, (Boolean) value);
        } else if (clazz.equals(Float.class)) {
            editor.putFloat(key, (Float) value);
        } else if (clazz.equals(Long.class)) {
            editor.putLong(key, (Long) value);
        } else {
            editor.putString(key, this.gson.toJson(value, clazz));
        }

        // apply writes to disk in the background, while reads through the same SharedPreferences
        // see the new value at once.
        editor.apply();
    }


    @SuppressWarnings("unchecked")
    public <T> T get(String key, T defaultValue) {
        // The default's runtime class chooses the read path, so it must be non-null and of the
        // type used when saving.
        Class clazz = defaultValue.getClass();
        T result;
        try {
            if (!clazz.equals(String.class) && !clazz.equals(Integer.class) && !clazz.equals(Boolean.class) && !clazz.equals(Float.class) && !clazz.equals(Long.class)) {
                // A missing key reads as the empty string, which Gson turns into null, so the
                // default is returned.
                result = (T) this.gson.fromJson(this.preferences.getString(key, ""), clazz);
            } else {
                // getAll returns the stored object without conversion, and a missing key gives
                // null, which falls back to the default below.
                result = (T) this.preferences.getAll().get(key);

            }
        } catch (Exception e) {
            return defaultValue;
        }

        return result == null ? defaultValue : result;
    }

    private SharedPreferences getPreferences() {
        return this.preferences;
    }

    public void clear(String key) {
        this.preferences.edit().remove(key).apply();
    }

    public void clearAll() {
        this.preferences.edit().clear().apply();
    }

    public void clearAllExclude(String... args) {
        // An empty or missing argument list leaves every key in place rather than clearing all of
        // them.
        if (args == null || args.length < 1) {
            return;
        }

        Set<String> keys = preferences.getAll().keySet();
        keys.removeAll(Arrays.asList(args));
        // Every key not named in args is removed through one editor and written with a single
        // apply.
        SharedPreferences.Editor editor = preferences.edit();
        for (String key :
                keys) {
            editor.remove(key);

        }
        editor.apply();
    }
}
