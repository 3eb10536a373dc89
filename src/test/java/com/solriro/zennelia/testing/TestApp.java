package com.solriro.zennelia.testing;

import android.content.Context;

import java.io.File;

import com.solriro.zennelia.application.App;

/**
 * The app as the manifest names it, with its api-host setting (solriro_company/key_api_host, read at start by
 * AppInitHelper) pointed at the backend stand-in before it starts, and the native library folder that a device
 * gives every app (Fresco's SoLoader reads it; Robolectric leaves it unset).
 */
public class TestApp extends App {
    @Override
    public void onCreate() {
        getApplicationInfo().nativeLibraryDir = new File(getApplicationInfo().dataDir, "lib").getPath();
        getSharedPreferences("solriro_company", Context.MODE_PRIVATE).edit()
                .putString("key_api_host", Backend.get().baseUrl()).commit();
        super.onCreate();
    }
}
