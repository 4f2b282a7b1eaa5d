package com.apps.locker.fingerprint.lock.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import app.locker.AppServiceController;

/**
 * Receiver whose only effect is AppServiceController.start, gated on the boot-completed action string.
 */
public final class BootComplete extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        if (Intent.ACTION_BOOT_COMPLETED.equals(intent.getAction())) {
            AppServiceController.start(context);
        }
    }
}
