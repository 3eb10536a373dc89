/*
 * Keeps the version string of the locally held H5 bundle in private shared preferences and decides
 * when to fetch a new bundle. init must run before any other call, because every other method here
 * except unZip, including the preference reads, uses the stored application context. checkVersion
 * compares the server's newest version with the stored one. On any difference it starts
 * UpdateService with the VersionInfo as the "version" extra. unZip is a static helper that unpacks
 * a downloaded archive into a folder under the app's files directory.
 */
package com.solriro.zennelia.h5update;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.solriro.zennelia.domain.model.VersionInfo;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Enumeration;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

/**
 * The H5 bundle that the settings pages load from files/local_h5_url. It remembers the version it
 * holds; UpdateService downloads a newer one and unpacks it here.
 */
public class H5Managers {

    private static final String PREFERENCE_NAME = "solriro_h5";
    private static final String KEY_CURRENT_VERSION = "current_version";

    /**
     * Application context, so a static reference does not keep an activity alive. It is null until
     * init runs.
     */
    private static Context context;

    public static void init(Context context) {
        H5Managers.context = context.getApplicationContext();
    }

    private static String getCurrentVersion() {
        // Returns the empty string when nothing is stored, so the first non-empty server version
        // always differs and triggers a download.
        return preferences().getString(KEY_CURRENT_VERSION, "");
    }

    public static void setCurrentVersion(String version) {
        // apply updates the in-memory preferences at once, so a following getCurrentVersion sees
        // the new value before it reaches disk.
        preferences().edit().putString(KEY_CURRENT_VERSION, version).apply();
    }

    /**
     * Starts the download when the server's newest version differs from the one held.
     */
    public static void checkVersion(VersionInfo versionInfo) {
        if (versionInfo == null || versionInfo.getMaxVersion() == null
                || TextUtils.isEmpty(versionInfo.getMaxVersion().getVersion())) {
            return;
        }
        // Any inequality counts, not only a newer version: holding "1.2" while the server reports
        // "1.1" still starts a download.
        if (!versionInfo.getMaxVersion().getVersion().equals(getCurrentVersion())) {
            MandatoryUpdate(versionInfo);
        }
    }

    /**
     * Downloads and unpacks the newest version whatever version is held.
     */
    public static void MandatoryUpdate(VersionInfo versionInfo) {
        Intent intent = new Intent(context, UpdateService.class);
        // putExtra only accepts this object if VersionInfo is Serializable or Parcelable, and
        // UpdateService must read it back under the same "version" key.
        intent.putExtra("version", versionInfo);
        context.startService(intent);
    }

    /**
     * Unpacks the zip at zipPath into files/dirName, first deleting what is there when clearOld.
     */
    public static void unZip(boolean clearOld, String dirName, String zipPath, Context context) throws IOException {
        File target = new File(context.getFilesDir(), dirName);
        if (clearOld) {
            delete(target);
        }
        // The trailing separator makes the prefix test exact. With target /files/h5, a sibling
        // such as /files/h5x would pass a bare startsWith but fails against "/files/h5/".
        String targetPath = target.getCanonicalPath() + File.separator;
        try (ZipFile zip = new ZipFile(zipPath)) {
            Enumeration<? extends ZipEntry> entries = zip.entries();
            while (entries.hasMoreElements()) {
                ZipEntry entry = entries.nextElement();
                File file = new File(target, entry.getName());
                // Canonical paths resolve ".." segments, so an entry named "../x" lands outside
                // target and aborts the whole unpack with an IOException. Entries written before
                // it stay on disk.
                if (!file.getCanonicalPath().startsWith(targetPath)) {
                    throw new IOException("Zip entry outside the target folder: " + entry.getName());
                }
                if (entry.isDirectory()) {
                    file.mkdirs();
                    continue;
                }
                // Parent folders are created even when the archive has no directory entry for
                // them.
                file.getParentFile().mkdirs();
                try (InputStream in = zip.getInputStream(entry); OutputStream out = new FileOutputStream(file)) {
                    byte[] buffer = new byte[8192];
                    int count;
                    while ((count = in.read(buffer)) != -1) {
                        out.write(buffer, 0, count);
                    }
                }
            }
        }
    }

    /**
     * Works depth-first, removing children before their folder, because File.delete does not
     * remove a non-empty directory.
     */
    private static void delete(File file) {
        // listFiles returns null for a plain file or a missing path, which ends the recursion
        // there.
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                delete(child);
            }
        }
        file.delete();
    }

    private static SharedPreferences preferences() {
        return context.getSharedPreferences(PREFERENCE_NAME, Context.MODE_PRIVATE);
    }
}
