/*
 * Checks that a message delivered to FCMService posts a notification, and that the JSON stored
 * under KEY in Firebase Remote Config both switches that notification off and fills
 * RemoteAdValues. Each test runs under Robolectric with notification permission granted. fetchWith
 * sets the JSON as a Remote Config default, asks the AppListManager held by Koin to fetch, and
 * idles the main looper so the fetch finishes before its values are read. Teardown empties the
 * defaults, stops Koin and resets the stores, so flags and the module graph from one test never
 * reach the next.
 */
package com.apps.locker.fingerprint.lock.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import com.apps.locker.fingerprint.lock.TestStores;
import com.apps.locker.fingerprint.lock.remoteconfig.RemoteAdValues;
import com.apps.locker.fingerprint.lock.views.activties.HomeActivity;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.core.context.GlobalContext;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Collections;

import app.locker.apps.AppListManager;

/**
 * Push messages through the service the manifest declares, and the remote flags that decide them
 * and the ad placements.
 */
@RunWith(RobolectricTestRunner.class)
public class PushAndRemoteFlagsTest {

    /**
     * Remote Config parameter whose string value is the whole flags JSON; fetchWith stores each
     * test's JSON under this name.
     */
    private static final String KEY = "AppLocker_Release_21May_2024";
    private Application app;
    private NotificationManager notifications;

    @Before
    public void notificationsAllowed() throws Exception {
        TestStores.reset();
        app = RuntimeEnvironment.getApplication();
        // Granted before any push, so that no notification after the flag is turned off can only
        // come from the flag and not from a missing permission.
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
        notifications = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
    }

    @After
    public void stopKoin() throws Exception {
        // Empties the defaults so a flag set by fetchWith in one test is not read by the next one.
        FirebaseRemoteConfig.getInstance().setDefaultsAsync(Collections.emptyMap());
        GlobalContext.INSTANCE.stopKoin();
        TestStores.reset();
    }

    private void push(String title, String body) {
        // The action and the two extra keys are the ones Firebase Messaging uses for a
        // notification payload, so the service sees the title and body as it would for a real
        // push.
        Intent message = new Intent("com.google.firebase.MESSAGING_EVENT")
                .putExtra("gcm.notification.title", title)
                .putExtra("gcm.notification.body", body);
        // create() followed by startCommand(flags 0, start id 1) delivers the intent the same way
        // a system start would.
        Robolectric.buildService(FCMService.class, message).create().startCommand(0, 1);
    }

    private RemoteAdValues fetchWith(String json) {
        FirebaseRemoteConfig.getInstance().setDefaultsAsync(Collections.singletonMap(KEY, json));
        // A Java call into Koin: the Kotlin class, with a null qualifier and null parameters,
        // gives the AppListManager that Koin's global context holds.
        AppListManager repository = GlobalContext.INSTANCE.get().get(kotlin.jvm.JvmClassMappingKt.getKotlinClass(AppListManager.class), null, null);
        // fetchRemoteConfig needs an Activity, so a bare one is built and set up. The Java lambda
        // returns null because the callback is a Kotlin function type.
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        repository.fetchRemoteConfig(activity, loaded -> null);
        // Runs the queued main-thread work so the fetched values are in place before
        // getRemoteAdValues is read.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        return repository.getRemoteAdValues();
    }

    @Test
    public void aPushPostsTheNotificationThatOpensHomeUnlessTheFlagIsOff() throws Exception {
        push("Locked and safe", "Your apps are protected");
        assertEquals(1, shadowOf(notifications).getAllNotifications().size());
        Notification posted = shadowOf(notifications).getAllNotifications().get(0);
        assertEquals("high_priority_channel", posted.getChannelId());
        assertEquals("Locked and safe", posted.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("Your apps are protected", posted.extras.getString(Notification.EXTRA_TEXT));
        assertEquals(HomeActivity.class.getName(), shadowOf(posted.contentIntent).getSavedIntent().getComponent().getClassName());

        // Clears the first notification so that the count of 0 below is about the second push
        // alone.
        notifications.cancelAll();
        fetchWith("{\"FCM_Notification_Enable\":false}");
        push("Locked and safe", "Your apps are protected");
        assertEquals(0, shadowOf(notifications).getAllNotifications().size());
    }

    @Test
    public void remoteFlagsParseFromTheValueAndAnEmptyOrBrokenOneKeepsTheDefaults() throws Exception {
        // Only Settings_Native is given. GalleryBP_Int and FCM_Notification_Enable keep their
        // defaults, both true here.
        RemoteAdValues parsed = fetchWith("{\"Settings_Native\":{\"toShow\":false}}");
        assertFalse(parsed.getSettings_Native().getToShow());
        assertTrue(parsed.getGalleryBP_Int().getToShow());
        assertTrue(parsed.getFCM_Notification_Enable());

        // An empty value and a truncated object both give a value equal to a new RemoteAdValues,
        // so every flag falls back to its default.
        RemoteAdValues empty = fetchWith("");
        assertEquals(new RemoteAdValues(), empty);
        assertEquals(new RemoteAdValues(), fetchWith("{\"Settings_Native\":"));
    }
}
