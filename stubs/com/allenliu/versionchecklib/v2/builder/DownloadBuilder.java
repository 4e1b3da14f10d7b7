// Stand-in for the CheckVersionLib library's com.allenliu.versionchecklib.v2.builder.DownloadBuilder
// (not served here): asks the version URL, offers a new version in the caller's dialog, downloads the
// APK with the caller's progress dialog and a notification, then hands the APK to the installer.
package com.allenliu.versionchecklib.v2.builder;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.os.StrictMode;

import com.allenliu.versionchecklib.v2.callback.CustomDownloadingDialogListener;
import com.allenliu.versionchecklib.v2.callback.CustomVersionDialogListener;
import com.allenliu.versionchecklib.v2.callback.RequestVersionListener;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

public class DownloadBuilder {

    private static final String CHANNEL_ID = "version_download";
    private static final int NOTIFICATION_ID = 1;

    private final String requestUrl;
    private final RequestVersionListener requestVersionListener;
    private CustomVersionDialogListener customVersionDialogListener;
    private CustomDownloadingDialogListener customDownloadingDialogListener;
    private NotificationBuilder notificationBuilder;
    private boolean showDownloadFailDialog;
    private String downloadAPKPath;

    // The default client follows the JVM's proxy settings.
    private final OkHttpClient client = new OkHttpClient();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    DownloadBuilder(String requestUrl, RequestVersionListener requestVersionListener) {
        this.requestUrl = requestUrl;
        this.requestVersionListener = requestVersionListener;
    }

    public void setCustomVersionDialogListener(CustomVersionDialogListener listener) {
        this.customVersionDialogListener = listener;
    }

    public void setCustomDownloadingDialogListener(CustomDownloadingDialogListener listener) {
        this.customDownloadingDialogListener = listener;
    }

    public void setNotificationBuilder(NotificationBuilder notificationBuilder) {
        this.notificationBuilder = notificationBuilder;
    }

    public void setShowDownloadFailDialog(boolean showDownloadFailDialog) {
        this.showDownloadFailDialog = showDownloadFailDialog;
    }

    public void setDownloadAPKPath(String downloadAPKPath) {
        this.downloadAPKPath = downloadAPKPath;
    }

    /** Asks the version URL off the main thread; the listener reads the answer on the main thread. */
    public void excuteMission(final Context context) {
        client.newCall(new Request.Builder().url(requestUrl).build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, final IOException e) {
                mainHandler.post(() -> requestVersionListener.onRequestVersionFailure(e.getMessage()));
            }

            @Override
            public void onResponse(Call call, Response response) {
                try (ResponseBody body = response.body()) {
                    if (!response.isSuccessful()) {
                        throw new IOException("HTTP " + response.code());
                    }
                    final String result = body.string();
                    mainHandler.post(() -> {
                        UIData uiData = requestVersionListener.onRequestVersionSuccess(result);
                        if (uiData != null) {
                            showVersionDialog(context, uiData);
                        }
                    });
                } catch (final IOException e) {
                    mainHandler.post(() -> requestVersionListener.onRequestVersionFailure(e.getMessage()));
                }
            }
        });
    }

    private void showVersionDialog(final Context context, final UIData uiData) {
        // customVersionDialogListener must be set, or this throws NullPointerException; the
        // library shows its own version dialog when none is given.
        final Dialog dialog = customVersionDialogListener.getCustomVersionDialog(context, uiData);
        dialog.findViewById(viewId(context, "versionchecklib_version_dialog_commit")).setOnClickListener(v -> {
            dialog.dismiss();
            download(context, uiData);
        });
        // A dialog without the cancel button makes this throw NullPointerException, while the
        // library skips a missing cancel button.
        dialog.findViewById(viewId(context, "versionchecklib_version_dialog_cancel")).setOnClickListener(v -> dialog.dismiss());
        dialog.show();
    }

    private static int viewId(Context context, String name) {
        return context.getResources().getIdentifier(name, "id", context.getPackageName());
    }

    private void download(final Context context, final UIData uiData) {
        final File apk = new File(downloadAPKPath, context.getPackageName() + ".apk");
        // customDownloadingDialogListener is required here too; the library falls back to its own
        // downloading dialog when none is set.
        final Dialog dialog = customDownloadingDialogListener.getCustomDownloadingDialog(context, 0, uiData);
        dialog.show();
        customDownloadingDialogListener.updateUI(dialog, 0, uiData);
        notifyProgress(context, 0);
        client.newCall(new Request.Builder().url(uiData.getDownloadUrl()).build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                mainHandler.post(() -> downloadFailed(context, dialog, uiData));
            }

            @Override
            public void onResponse(Call call, Response response) {
                try (ResponseBody body = response.body()) {
                    if (!response.isSuccessful()) {
                        throw new IOException("HTTP " + response.code());
                    }
                    long total = body.contentLength();
                    try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(apk)) {
                        byte[] buffer = new byte[8192];
                        long done = 0;
                        int shown = 0;
                        int n;
                        while ((n = in.read(buffer)) != -1) {
                            out.write(buffer, 0, n);
                            done += n;
                            final int progress = total > 0 ? (int) (done * 100 / total) : 0;
                            if (progress != shown) {
                                shown = progress;
                                mainHandler.post(() -> {
                                    customDownloadingDialogListener.updateUI(dialog, progress, uiData);
                                    notifyProgress(context, progress);
                                });
                            }
                        }
                    }
                    mainHandler.post(() -> {
                        customDownloadingDialogListener.updateUI(dialog, 100, uiData);
                        dialog.dismiss();
                        cancelNotification(context);
                        install(context, apk);
                    });
                } catch (IOException e) {
                    mainHandler.post(() -> downloadFailed(context, dialog, uiData));
                }
            }
        });
    }

    private void downloadFailed(final Context context, Dialog dialog, final UIData uiData) {
        dialog.dismiss();
        cancelNotification(context);
        if (showDownloadFailDialog) {
            new AlertDialog.Builder(context)
                    .setMessage("下载失败，是否重试？")
                    .setPositiveButton("重试", (d, which) -> download(context, uiData))
                    .setNegativeButton("取消", null)
                    .show();
        }
    }

    private void install(Context context, File apk) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(Uri.fromFile(apk), "application/vnd.android.package-archive");
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // The stand-in declares no FileProvider, so StrictMode lets the file URI through for this start.
        StrictMode.VmPolicy policy = StrictMode.getVmPolicy();
        StrictMode.setVmPolicy(new StrictMode.VmPolicy.Builder().build());
        context.startActivity(intent);
        StrictMode.setVmPolicy(policy);
    }

    private void notifyProgress(Context context, int progress) {
        // notificationBuilder must be set before any download here; the library's DownloadBuilder
        // starts out with a default NotificationBuilder.
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // Creating the channel again changes nothing.
        manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID, "版本更新",
                notificationBuilder.isRingtone() ? NotificationManager.IMPORTANCE_DEFAULT : NotificationManager.IMPORTANCE_LOW));
        Notification notification = new Notification.Builder(context, CHANNEL_ID)
                .setSmallIcon(notificationBuilder.getIcon())
                .setTicker(notificationBuilder.getTicker())
                .setContentTitle(notificationBuilder.getContentTitle())
                .setContentText(notificationBuilder.getContentText())
                .setProgress(100, progress, false)
                .setOnlyAlertOnce(true)
                .build();
        manager.notify(NOTIFICATION_ID, notification);
    }

    private void cancelNotification(Context context) {
        ((NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE)).cancel(NOTIFICATION_ID);
    }
}
