// Stand-in for Firebase Remote Config: values are the defaults the app sets (an empty string when it
// sets none, as with the real one); a fetch completes without new values, failed, as the real one does
// when the backend cannot be reached.
package com.google.firebase.remoteconfig;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.HashMap;
import java.util.Map;

public class FirebaseRemoteConfig {
    private static final FirebaseRemoteConfig INSTANCE = new FirebaseRemoteConfig();

    private final Map<String, Object> defaults = new HashMap<>();

    private FirebaseRemoteConfig() {
    }

    public static FirebaseRemoteConfig getInstance() {
        return INSTANCE;
    }

    public Task<Void> setDefaultsAsync(Map<String, Object> defaultsMap) {
        synchronized (defaults) {
            defaults.clear();
            defaults.putAll(defaultsMap);
        }
        return Tasks.forResult(null);
    }

    public Task<Boolean> fetchAndActivate() {
        return Tasks.forException(new IllegalStateException("Remote Config backend is not reachable here"));
    }

    public FirebaseRemoteConfigValue getValue(String key) {
        Object value;
        synchronized (defaults) {
            value = defaults.get(key);
        }
        String text = value == null ? "" : String.valueOf(value);
        return () -> text;
    }
}
