package com.solriro.zennelia.testing;

import android.content.Context;
import android.support.v4.content.FileProvider;

import java.io.File;
import java.lang.reflect.Field;
import java.util.Map;

import com.solriro.zennelia.application.App;

/**
 * The app as the manifest names it, with its api-host setting (solriro_company/key_api_host, read at start by
 * AppInitHelper) pointed at the backend stand-in before it starts, and the native library folder that a device
 * gives every app (Fresco's SoLoader reads it; Robolectric leaves it unset). Each test is a fresh process with new
 * folders, so the FileProvider's folders, which the support library caches for the process, are dropped too.
 */
public class TestApp extends App {
    @Override
    public void onCreate() {
        try {
            Field cache = FileProvider.class.getDeclaredField("sCache");
            cache.setAccessible(true);
            ((Map<?, ?>) cache.get(null)).clear();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        getApplicationInfo().nativeLibraryDir = new File(getApplicationInfo().dataDir, "lib").getPath();
        getSharedPreferences("solriro_company", Context.MODE_PRIVATE).edit()
                .putString("key_api_host", Backend.get().baseUrl()).commit();
        super.onCreate();
    }
}
