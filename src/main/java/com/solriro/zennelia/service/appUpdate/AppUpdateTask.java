/*
 * Downloads an app package while a horizontal progress dialog shows the percentage, then hands the
 * file to the system package installer. onPreExecute shows the dialog on the main thread.
 * doInBackground streams the URL of the first Version into the cache through download and forwards
 * each percentage with publishProgress. onPostExecute dismisses the dialog and then either
 * installs the file or shows a failure toast. download and install are static, so code without a
 * dialog can call them too.
 */
package com.solriro.zennelia.service.appUpdate;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.support.v4.content.FileProvider;
import android.widget.Toast;

import com.solriro.zennelia.common.utils.FileUtils;
import com.solriro.zennelia.domain.model.Version;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Downloads the app package of a version with a progress dialog, then opens the system installer.
 */
public class AppUpdateTask extends AsyncTask<Version, Integer, File> {

    /**
     * Reports download progress in percent; -1 while the size is unknown.
     */
    interface ProgressListener {
        void onProgress(int percent);
    }

    private final Activity activity;
    private final boolean cancelable;
    private ProgressDialog dialog;

    /**
     * @param cancelable whether the user may dismiss the progress dialog (a forced update may not)
     */
    public AppUpdateTask(Activity activity, boolean cancelable) {
        this.activity = activity;
        this.cancelable = cancelable;
    }

    @Override
    protected void onPreExecute() {
        dialog = new ProgressDialog(activity);
        dialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        dialog.setMax(100);
        dialog.setCancelable(cancelable);
        dialog.setMessage("正在下载新版本…");
        dialog.show();
    }

    @Override
    protected File doInBackground(Version... versions) {
        try {
            // Only versions[0] is read, so execute needs at least one Version; an IOException from
            // download becomes a null result.
            return download(activity, versions[0].getUrl(), new ProgressListener() {
                @Override
                public void onProgress(int percent) {
                    publishProgress(percent);
                }
            });
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }

    @Override
    protected void onProgressUpdate(Integer... values) {
        // A negative value means the size is unknown, so the bar turns indeterminate and the last
        // percentage is left in place.
        dialog.setIndeterminate(values[0] < 0);
        if (values[0] >= 0) {
            dialog.setProgress(values[0]);
        }
    }

    @Override
    protected void onPostExecute(File file) {
        // The dialog is dismissed before the installer opens, on success and on failure alike.
        dialog.dismiss();
        if (file == null) {
            Toast.makeText(activity, "新版本下载失败", Toast.LENGTH_SHORT).show();
            return;
        }
        install(activity, file);
    }

    /**
     * Downloads url to cache/apk/update.apk.
     */
    static File download(Context context, String url, ProgressListener listener) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        // The 10-second limit applies only to opening the connection.
        connection.setConnectTimeout(10000);
        try {
            // getResponseCode sends the request, so any status other than 200 fails the download
            // before a file is created.
            if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                throw new IOException("HTTP " + connection.getResponseCode() + " for " + url);
            }
            File folder = new File(context.getCacheDir(), "apk");
            if (!folder.exists() && !folder.mkdirs()) {
                throw new IOException("Can't create " + folder);
            }
            // The same file name is used every time, and FileOutputStream truncates it, so a new
            // download replaces the previous package.
            File file = new File(folder, "update.apk");
            // getContentLength is -1 when the server sends no length, which leads to the -1
            // progress below.
            long total = connection.getContentLength();
            long done = 0;
            try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(file)) {
                byte[] buffer = new byte[8192];
                int count;
                while ((count = in.read(buffer)) != -1) {
                    out.write(buffer, 0, count);
                    done += count;
                    // done is a long, so done * 100 cannot overflow: 500,000 of 2,000,000 bytes
                    // gives 25. One report is sent per read of up to 8192 bytes.
                    listener.onProgress(total > 0 ? (int) (done * 100 / total) : -1);
                }
            }
            return file;
        } finally {
            // The connection is closed in finally, so it is also closed when the status check, the
            // folder creation or a read fails.
            connection.disconnect();
        }
    }

    /**
     * Opens the system installer for the package file (through the app's FileProvider from
     * Android 7.0 on).
     */
    static void install(Context context, File apk) {
        Uri uri = Build.VERSION.SDK_INT >= Build.VERSION_CODES.N
                ? FileProvider.getUriForFile(context, FileUtils.FILE_PROVIDER_AUTHORITY, apk)
                : Uri.fromFile(apk);
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(uri, "application/vnd.android.package-archive");
        // NEW_TASK lets a context that is not an Activity, such as a Service, start the installer;
        // the read grant lets the installer open the content Uri.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        context.startActivity(intent);
    }
}
