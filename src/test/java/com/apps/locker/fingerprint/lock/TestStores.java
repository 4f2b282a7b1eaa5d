package com.apps.locker.fingerprint.lock;

import java.lang.reflect.Field;

import io.paperdb.Paper;

import app.locker.Preferences;
import settings.AppSettings;

/**
 * The app's settings stores are singletons that keep the first context they see, and Paper keeps
 * its storage; Robolectric gives every test a new application, so a test that reads them starts by
 * dropping the old ones.
 */
public final class TestStores {

    private TestStores() {
    }

    public static void reset() throws Exception {
        for (Class<?> store : new Class<?>[]{Preferences.class, AppSettings.class}) {
            Field instance = store.getDeclaredField("instance");
            instance.setAccessible(true);
            instance.set(null, null);
        }
        Paper.book().destroy();
    }
}
