package com.apps.locker.fingerprint.lock.service;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.app.usage.UsageEvents;
import android.app.usage.UsageStatsManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;

import androidx.core.app.NotificationCompat;

import com.apps.locker.fingerprint.lock.R;
import com.apps.locker.fingerprint.lock.views.activties.CloseSystemDialogActivity;
import com.apps.locker.fingerprint.lock.views.activties.UnlockAppOnResume2Activity;
import com.google.android.gms.ads.nativead.NativeAd;

import app.locker.AppServiceController;
import app.locker.Preferences;
import app.util.TimeOutUtils;
import core.AppComponent;
import settings.AppSettings;

/**
 * The lock service, run in the foreground while the lock is on. It watches which app comes to the
 * front (usage events) and covers a locked app with the lock screen, unless that app was let
 * through and is still open (isLockerOpen) or its auto-lock time has not run out. Home or recents
 * close the app that was let through. Without usage access it cannot watch: it stops and
 * announces CloseLockService. Also holds, for the whole process, the native ad shown on lock
 * screens and the flag of the lock flow in progress.
 */
public class AppCheckServices extends Service {

    private static final String CHANNEL_ID = "app_lock_service";
    private static final int NOTIFICATION_ID = 1001;
    private static final long POLL_INTERVAL_MS = 500;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable poll = this::checkForegroundApp;
    private long lastEventTime;
    private String lastPackage;
    private String lockedPackage;

    // Home or recents pressed: the app let through is closed.
    private final BroadcastReceiver systemDialogReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            startActivity(new Intent(context, CloseSystemDialogActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        }
    };

    // The forgot-password screen gave up: the app it came from is covered again.
    private final BroadcastReceiver showLockReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (lockedPackage != null) {
                showLockScreen(lockedPackage);
            }
        }
    };

    private static volatile boolean flowActive;
    private static volatile boolean adLoading;
    private static NativeAd nativeAd;

    /**
     * True while a lock flow of the service is in progress (its lock screen is up).
     */
    public static boolean isFlowActive() {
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
        register(systemDialogReceiver, Intent.ACTION_CLOSE_SYSTEM_DIALOGS, true);
        register(showLockReceiver, "INTENT_ACTION_REQUEST_SHOW_POPUP_LOCK_APP", false);
        lastEventTime = System.currentTimeMillis();
        handler.post(poll);
    }

    private void register(BroadcastReceiver receiver, String action, boolean fromSystem) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            registerReceiver(receiver, new IntentFilter(action), fromSystem ? Context.RECEIVER_EXPORTED : Context.RECEIVER_NOT_EXPORTED);
        } else {
            registerReceiver(receiver, new IntentFilter(action));
        }
    }

    private void checkForegroundApp() {
        if (!AppComponent.getInstance().getPermissionChecker().hasUsageAccess(this)) {
            sendBroadcast(new Intent("CloseLockService").setPackage(getPackageName()));
            stopSelf();
            return;
        }
        long now = System.currentTimeMillis();
        UsageEvents events = ((UsageStatsManager) getSystemService(Context.USAGE_STATS_SERVICE)).queryEvents(lastEventTime, now + 1);
        UsageEvents.Event event = new UsageEvents.Event();
        String foreground = null;
        while (events != null && events.getNextEvent(event)) {
            if (event.getEventType() == UsageEvents.Event.MOVE_TO_FOREGROUND) {
                foreground = event.getPackageName();
            }
            lastEventTime = event.getTimeStamp();
        }
        if (foreground != null) {
            onForeground(foreground);
        }
        handler.postDelayed(poll, POLL_INTERVAL_MS);
    }

    /**
     * The app's own screens, and the app already in front, change nothing.
     */
    private void onForeground(String packageName) {
        if (packageName.equals(getPackageName()) || packageName.equals(lastPackage)) {
            return;
        }
        lastPackage = packageName;
        if (flowActive || !AppSettings.getInstance(this).getLockedPackages().contains(packageName)) {
            return;
        }
        if (packageName.equals(lockedPackage) && Preferences.getInstance(this).getBoolean("isLockerOpen")) {
            return;
        }
        if (!TimeOutUtils.needsUnlock(packageName)) {
            showLockScreen(packageName);
        }
    }

    private void showLockScreen(String packageName) {
        lockedPackage = packageName;
        AppSettings.getInstance(this).setLockedAppId(packageName);
        flowActive = true;
        startActivity(new Intent(this, UnlockAppOnResume2Activity.class)
                .putExtra("isFromService", "true")
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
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
        handler.removeCallbacks(poll);
        unregisterReceiver(systemDialogReceiver);
        unregisterReceiver(showLockReceiver);
        flowActive = false;
        stopForeground(true);
        super.onDestroy();
    }
}
