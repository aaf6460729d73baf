/*
 * Stand-in for the AppUpdate library (com.azhon.appupdate), which no registry reachable here
 * serves. Written from its one caller (SettingAboutUsActivity) only: it downloads the given APK over
 * HTTP with OkHttp into the app's files dir, showing the progress in a notification with the given
 * small icon, and when the file is complete starts the system installer on it (ACTION_VIEW with the
 * APK mime type). The APK is shared through androidx FileProvider when the app declares one under
 * the authority "<package>.fileprovider", and as a file: uri otherwise.
 */
package com.azhon.appupdate.manager;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;
import androidx.core.content.FileProvider;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

public class DownloadManager {

    private static final String APK_MIME_TYPE = "application/vnd.android.package-archive";

    private static final String TAG = "DownloadManager";
    private static final String CHANNEL_ID = "appUpdate";
    private static final int NOTIFICATION_ID = 1011;

    private static DownloadManager instance;

    private final Context context;
    private final OkHttpClient client = new OkHttpClient.Builder()
            .connectTimeout(30, TimeUnit.SECONDS)
            .readTimeout(60, TimeUnit.SECONDS)
            .build();
    private String apkName;
    private String apkUrl;
    private int smallIcon;
    private volatile boolean downloading;

    private DownloadManager(Context context) {
        this.context = context.getApplicationContext();
    }

    /**
     * The one manager of the app; the settings of the last download stay until set again.
     */
    public static synchronized DownloadManager getInstance(Context context) {
        if (instance == null) {
            instance = new DownloadManager(context);
        }
        return instance;
    }

    /**
     * The name of the file saved in the files dir, e.g. "app_35.apk".
     */
    public DownloadManager setApkName(String apkName) {
        this.apkName = apkName;
        return this;
    }

    public DownloadManager setApkUrl(String apkUrl) {
        this.apkUrl = apkUrl;
        return this;
    }

    /**
     * The icon of the progress notification.
     */
    public DownloadManager setSmallIcon(int smallIcon) {
        this.smallIcon = smallIcon;
        return this;
    }

    /**
     * Starts the download in the background; a call while one is running is ignored.
     *
     * @throws IllegalArgumentException when no url was set
     */
    public synchronized void download() {
        if (TextUtils.isEmpty(apkUrl)) {
            throw new IllegalArgumentException("apkUrl is empty");
        }
        if (downloading) {
            Log.w(TAG, "a download is already running");
            return;
        }
        String name = TextUtils.isEmpty(apkName) ? nameFromUrl(apkUrl) : apkName;
        File target = new File(context.getFilesDir(), name);
        Request request;
        try {
            request = new Request.Builder().url(apkUrl).get().build();
        } catch (IllegalArgumentException e) {
            Log.e(TAG, "bad apk url " + apkUrl, e);
            notifyFailed();
            return;
        }
        downloading = true;
        notifyProgress(0, true);
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                Log.e(TAG, "download failed: " + apkUrl, e);
                downloading = false;
                notifyFailed();
            }

            @Override
            public void onResponse(Call call, Response response) {
                try {
                    if (!response.isSuccessful()) {
                        throw new IOException("HTTP " + response.code() + " " + response.message());
                    }
                    save(response.body(), target);
                    downloading = false;
                    NotificationManagerCompat.from(context).cancel(NOTIFICATION_ID);
                    new Handler(Looper.getMainLooper()).post(() -> install(target));
                } catch (IOException | RuntimeException e) {
                    Log.e(TAG, "download failed: " + apkUrl, e);
                    downloading = false;
                    notifyFailed();
                } finally {
                    response.close();
                }
            }
        });
    }

    /**
     * Writes the body to a temporary file beside target and renames it when complete, so target
     * only ever holds a whole APK.
     */
    private void save(ResponseBody body, File target) throws IOException {
        if (body == null) {
            throw new IOException("empty answer");
        }
        File dir = target.getParentFile();
        if (dir != null && !dir.isDirectory() && !dir.mkdirs()) {
            throw new IOException("cannot create " + dir);
        }
        File part = new File(target.getPath() + ".part");
        long total = body.contentLength();
        long done = 0;
        int lastPercent = 0;
        try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(part)) {
            byte[] buffer = new byte[8192];
            int read;
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
                done += read;
                if (total > 0) {
                    int percent = (int) (done * 100 / total);
                    if (percent != lastPercent) {
                        lastPercent = percent;
                        notifyProgress(percent, false);
                    }
                }
            }
        } catch (IOException e) {
            part.delete();
            throw e;
        }
        if (target.exists() && !target.delete()) {
            part.delete();
            throw new IOException("cannot replace " + target);
        }
        if (!part.renameTo(target)) {
            part.delete();
            throw new IOException("cannot rename " + part + " to " + target);
        }
    }

    /**
     * Opens the system installer on the APK.
     */
    private void install(File apk) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(uriOf(apk), APK_MIME_TYPE);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        try {
            context.startActivity(intent);
        } catch (RuntimeException e) {
            // No installer, or a file: uri refused by the system.
            Log.e(TAG, "cannot start the installer for " + apk, e);
        }
    }

    private Uri uriOf(File apk) {
        String authority = context.getPackageName() + ".fileprovider";
        if (context.getPackageManager().resolveContentProvider(authority, 0) != null) {
            try {
                return FileProvider.getUriForFile(context, authority, apk);
            } catch (IllegalArgumentException e) {
                // The provider's paths do not cover the files dir.
                Log.w(TAG, "FileProvider " + authority + " does not share " + apk, e);
            }
        }
        return Uri.fromFile(apk);
    }

    private void notifyProgress(int percent, boolean first) {
        NotificationCompat.Builder builder = notificationBuilder()
                .setContentText("正在下载新版本 " + percent + "%")
                .setProgress(100, percent, false)
                .setOngoing(true)
                .setOnlyAlertOnce(true);
        if (first) {
            builder.setTicker("开始下载新版本");
        }
        notify(builder);
    }

    private void notifyFailed() {
        notify(notificationBuilder()
                .setContentText("新版本下载失败")
                .setAutoCancel(true));
    }

    private NotificationCompat.Builder notificationBuilder() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationManager manager = context.getSystemService(NotificationManager.class);
            if (manager != null && manager.getNotificationChannel(CHANNEL_ID) == null) {
                manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID, "应用更新",
                        NotificationManager.IMPORTANCE_LOW));
            }
        }
        PackageManager pm = context.getPackageManager();
        return new NotificationCompat.Builder(context, CHANNEL_ID)
                .setSmallIcon(smallIcon != 0 ? smallIcon : android.R.drawable.stat_sys_download)
                .setContentTitle(context.getApplicationInfo().loadLabel(pm));
    }

    private void notify(NotificationCompat.Builder builder) {
        try {
            NotificationManagerCompat.from(context).notify(NOTIFICATION_ID, builder.build());
        } catch (SecurityException e) {
            // Notifications not allowed (Android 13+ without POST_NOTIFICATIONS): download quietly.
            Log.w(TAG, "cannot show the download notification", e);
        }
    }

    private static String nameFromUrl(String url) {
        String path = Uri.parse(url).getLastPathSegment();
        if (TextUtils.isEmpty(path)) {
            path = "update";
        }
        return path.endsWith(".apk") ? path : path + ".apk";
    }
}
