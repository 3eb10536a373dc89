/*
 * Downloads a zip over HTTP in the background, writes it to a fixed file in the app's files
 * directory and, once the download succeeds, hands the file to H5Managers.unZip. onStartCommand
 * reads an optional VersionInfo extra to choose the address, then starts a single UpdateTask.
 * After a successful unzip, the task's callback records the new version number through
 * H5Managers.setCurrentVersion. Whether the download succeeds or not, the task stops the service
 * when it finishes.
 */
package com.solriro.zennelia.h5update;

import android.app.Service;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.IBinder;
import android.support.annotation.Nullable;
import android.util.Log;

import com.solriro.zennelia.domain.model.VersionInfo;

import java.io.DataInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;

public class UpdateService extends Service {

    /**
     * Holds the running download; while it is non-null, further start commands on this service
     * instance start no second download.
     */
    AsyncTask task;
    String url;

    @Override
    public void onCreate() {
        super.onCreate();
    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // A null intent carries no version extra, so nothing is started.
        if (intent == null) {
            return super.onStartCommand(intent, flags, startId);
        }

        if (task == null) {
            try {
                VersionInfo versionInfo = (VersionInfo) intent.getSerializableExtra("version");
                if (versionInfo != null) {
                    url = versionInfo.getMaxVersion().getUrl();
                } else {
                    url = "https://h5-update.example/dev/zennelia-settings.zip";
                }

                task = new UpdateTask(new Runnable() {
                    @Override
                    public void run() {
                        // Runs only after a successful download and unzip, so the stored version
                        // moves forward only when the new content is in place.
                        if (versionInfo != null) {
                            H5Managers.setCurrentVersion(versionInfo.getMaxVersion().getVersion());
                        }
                    }
                }).execute(new java.net.URL[]{new java.net.URL(
                        // The zip becomes the app's web content, so an http address is fetched over https.
                        url == null ? null : url.replaceFirst("(?i)^http://", "https://"))});
            } catch (MalformedURLException e) {
                // A malformed address, including a null url, is only logged; task stays null, so a
                // later start command can try again.
                e.printStackTrace();
            }
        }
        return super.onStartCommand(intent, flags, startId);
    }

    class UpdateTask extends AsyncTask<java.net.URL, Integer, Boolean> {

        HttpURLConnection connection;
        FileOutputStream fileOutputStream;
        /**
         * Target file for the download, set on the main thread in onPreExecute before
         * doInBackground reads it.
         */
        File h5Zip;
        DataInputStream inputStream;
        int current = 0;
        private Runnable callBack;

        public UpdateTask(Runnable callBack) {
            this.callBack = callBack;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // The name is fixed, so each run overwrites the previous download.
            h5Zip = new File(getFilesDir(), "loadH5");
        }

        @Override
        protected Boolean doInBackground(java.net.URL... params) {
            try {
                if (h5Zip == null)
                    return false;
                connection = (HttpURLConnection) params[0].openConnection();
                connection.setConnectTimeout(5000); //设置连接超时
                connection.setRequestMethod("GET"); //设置获取方式
                connection.connect();//建立连接

                int code = connection.getResponseCode();
                // Any status other than 200 counts as a failure, and the output file is not
                // opened, so the existing file is left untouched.
                if (code != HttpURLConnection.HTTP_OK) {
                    return false;
                }

                inputStream = new DataInputStream(connection.getInputStream());
                // append is false, so the file is truncated and replaced with this response body.
                fileOutputStream = new FileOutputStream(h5Zip, false);
                byte[] buffer = new byte[1024];
                int count = -1;
                while ((count = inputStream.read(buffer)) != -1) {
                    fileOutputStream.write(buffer, 0, count);
                }
                return true;
            } catch (IOException e) {
                e.printStackTrace();
                return false;
            } finally {
                // Runs on every path out of the try, closing the streams and the connection even
                // when reading fails.
                try {
                    if (fileOutputStream != null) {
                        fileOutputStream.flush();
                        fileOutputStream.close();
                    }
                    if (inputStream != null) {
                        inputStream.close();
                    }
                } catch (IOException ex) {
                    ex.printStackTrace();
                }
                if (connection != null) {
                    connection.disconnect();
                }
            }
        }

        @Override
        protected void onPostExecute(Boolean result) {
            if (result) {
                try {
                    H5Managers.unZip(true, "local_h5_url", h5Zip.getAbsolutePath(), getApplicationContext());
                    if (this.callBack != null) {
                        this.callBack.run();
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
            } else {
                Log.e("zip", "zip下载失败");
            }
            // Reached on both success and failure, so the service stops after one attempt.
            stopForeground(false);
            stopSelf();
        }
    }
}
