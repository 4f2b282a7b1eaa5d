package com.apps.locker.fingerprint.lock.service;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Intent;
import android.os.Build;
import android.os.IBinder;

import androidx.core.app.NotificationCompat;

import com.apps.locker.fingerprint.lock.R;
import com.google.android.gms.ads.nativead.NativeAd;

import app.locker.AppServiceController;

/**
 * The lock service, run in the foreground while the lock is on. Also holds, for the whole
 * process, the native ad shown on lock screens and the flag of the lock flow in progress.
 */
public class AppCheckServices extends Service {

    private static final String CHANNEL_ID = "app_lock_service";
    private static final int NOTIFICATION_ID = 1001;

    private static volatile boolean flowActive;
    private static volatile boolean adLoading;
    private static NativeAd nativeAd;

    /**
     * True while a lock flow of the service is in progress (its lock screen is up).
     */
    public static boolean isServiceRunning() {
        return flowActive;
    }

    public static void setFlowActive(boolean active) {
        flowActive = active;
    }

    public static NativeAd getNativeAd() {
        return nativeAd;
    }

    public static void setNativeAd(NativeAd ad) {
        nativeAd = ad;
    }

    public static void setAdLoading(boolean loading) {
        adLoading = loading;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationManager manager = getSystemService(NotificationManager.class);
            manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID,
                    getString(R.string.lock_service_channel), NotificationManager.IMPORTANCE_LOW));
        }
        startForeground(NOTIFICATION_ID, new NotificationCompat.Builder(this, CHANNEL_ID)
                .setSmallIcon(R.mipmap.ic_launcher)
                .setContentTitle(getString(R.string.app_name))
                .setContentText(getString(R.string.lock_service_running))
                .setPriority(NotificationCompat.PRIORITY_LOW)
                .setOngoing(true)
                .build());
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Restarted by the system after being killed only when the restart option is on.
        return AppServiceController.getInstance().isRestartServiceEnabled(this) ? START_STICKY : START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onDestroy() {
        flowActive = false;
        stopForeground(true);
        super.onDestroy();
    }
}
