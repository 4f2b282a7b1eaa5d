package com.apps.locker.fingerprint.lock.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import helper.StartupHelper;
import z7.r_2;

/**
 * Receiver whose only effect is StartupHelper.start, gated on the boot-completed action string.
 */
public final class BootComplete extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        r_2.f(context, "context");
        r_2.f(intent, "intent");
        if (r_2.a(intent.getAction(), "android.intent.action.BOOT_COMPLETED")) {
            StartupHelper.start(context);
        }
    }
}
