/*
 * Checks Preferences against a Robolectric application context: keys that were never written read
 * back as false and "". Values written through one instance are seen by a fresh instance on the
 * same context. A null key is rejected with NullPointerException.
 */
package app.locker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;


import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.core.context.GlobalContext;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PreferencesTest {

    /**
     * Stopping Koin after each test lets the next test's application start it again.
     */
    @After
    public void stopKoin() {
        // the app's BaseApplication starts Koin for every test
        GlobalContext.INSTANCE.stopKoin();
    }

    @Test
    public void storesFlagsAndTextsAndReadsMissingKeysAsDefaults() {
        Context context = RuntimeEnvironment.getApplication();
        Preferences prefs = new Preferences(context);

        // Neither key has been written yet, so these are the defaults.
        assertFalse(prefs.getBoolean("KEY_APP_IS_UNLOCKED"));
        assertEquals("", prefs.getString("selectedLanguage"));

        prefs.putBoolean("KEY_APP_IS_UNLOCKED", true);
        prefs.putString("selectedLanguage", "fr");

        // A new instance reads the values back, so they live in storage and not in the first
        // object.
        Preferences again = new Preferences(context);
        assertTrue(again.getBoolean("KEY_APP_IS_UNLOCKED"));
        assertEquals("fr", again.getString("selectedLanguage"));
    }

    @Test(expected = NullPointerException.class)
    public void refusesNullKey() {
        new Preferences(RuntimeEnvironment.getApplication()).putBoolean(null, true);
    }
}
