package com.apps.locker.fingerprint.lock.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import app.locker.AppServiceController;
import kotlin.jvm.internal.Intrinsics;

/**
 * Receiver whose only effect is AppServiceController.start, gated on the boot-completed action string.
 */
public final class BootComplete extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(intent, "intent");
        if (Intrinsics.areEqual(intent.getAction(), "android.intent.action.BOOT_COMPLETED")) {
            AppServiceController.start(context);
        }
    }
}
