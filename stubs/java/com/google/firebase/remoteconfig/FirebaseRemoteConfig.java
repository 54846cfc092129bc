// Stand-in for Firebase Remote Config (not served here): values from the app's XML defaults, overridable by tests; not the real service.
package com.google.firebase.remoteconfig;

import android.app.ActivityThread;
import android.content.Context;
import android.content.res.XmlResourceParser;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.FirebaseApp;
import java.util.HashMap;
import java.util.Map;
import org.xmlpull.v1.XmlPullParser;

/**
 * Defaults come from the XML resource; the "remote" side is an in-memory map that tests fill with
 * {@link #setRemoteValue}. fetch() copies it (unless answered from the cache within the interval),
 * activate() makes the fetched copy the active one.
 */
public class FirebaseRemoteConfig {
    public static final int LAST_FETCH_STATUS_SUCCESS = -1;
    public static final int LAST_FETCH_STATUS_NO_FETCH_YET = 0;
    public static final int LAST_FETCH_STATUS_FAILURE = 1;
    public static final int LAST_FETCH_STATUS_THROTTLED = 2;

    private static final FirebaseRemoteConfig INSTANCE = new FirebaseRemoteConfig();

    private final Map<String, String> remote = new HashMap<>();
    private Map<String, String> defaults = new HashMap<>();
    private Map<String, String> active = new HashMap<>();
    private Map<String, String> fetched;
    private boolean remoteChanged;
    private long fetchTimeMillis = -1;
    private int lastFetchStatus = LAST_FETCH_STATUS_NO_FETCH_YET;
    private FirebaseRemoteConfigSettings settings = new FirebaseRemoteConfigSettings.Builder().build();

    public static FirebaseRemoteConfig getInstance() {
        return INSTANCE;
    }

    public synchronized Task<Void> setConfigSettingsAsync(FirebaseRemoteConfigSettings settings) {
        // The settings are stored but never read; Firebase applies their minimum interval to its
        // no-argument fetch, which this stub does not offer.
        this.settings = settings;
        return Tasks.forResult(null);
    }

    public Task<Void> setDefaultsAsync(int resourceId) {
        Map<String, String> parsed = new HashMap<>();
        try (XmlResourceParser parser = applicationContext().getResources().getXml(resourceId)) {
            String tag = null, key = null, value = null;
            for (int event = parser.getEventType(); event != XmlPullParser.END_DOCUMENT; event = parser.next()) {
                if (event == XmlPullParser.START_TAG) {
                    tag = parser.getName();
                    if (tag.equals("entry")) key = value = null;
                } else if (event == XmlPullParser.TEXT && tag != null) {
                    if (tag.equals("key")) key = parser.getText().trim();
                    else if (tag.equals("value")) value = parser.getText();
                } else if (event == XmlPullParser.END_TAG) {
                    if (parser.getName().equals("entry") && key != null) parsed.put(key, value == null ? "" : value);
                    tag = null;
                }
            }
        } catch (Exception e) {
            return Tasks.forException(e);
        }
        synchronized (this) {
            defaults = parsed;
        }
        return Tasks.forResult(null);
    }

    public synchronized Task<FirebaseRemoteConfigInfo> ensureInitialized() {
        return Tasks.forResult(getInfo());
    }

    /** A fetch younger than the interval answers from the cache and brings nothing new, unless the remote side changed. */
    public synchronized Task<Void> fetch(long minimumFetchIntervalInSeconds) {
        long now = System.currentTimeMillis();
        boolean cached = fetchTimeMillis >= 0 && now - fetchTimeMillis < minimumFetchIntervalInSeconds * 1000;
        if (!cached || remoteChanged) {
            fetched = new HashMap<>(remote);
            remoteChanged = false;
            fetchTimeMillis = now;
        }
        // Every fetch here succeeds; Firebase can also record a failure or throttling.
        lastFetchStatus = LAST_FETCH_STATUS_SUCCESS;
        return Tasks.forResult(null);
    }

    /** True when a fetched set was waiting to be activated. */
    public synchronized Task<Boolean> activate() {
        if (fetched == null) return Tasks.forResult(false);
        active = fetched;
        fetched = null;
        return Tasks.forResult(true);
    }

    public synchronized FirebaseRemoteConfigInfo getInfo() {
        return new FirebaseRemoteConfigInfo(fetchTimeMillis, lastFetchStatus);
    }

    public synchronized String getString(String key) {
        String value = active.get(key);
        if (value == null) value = defaults.get(key);
        return value == null ? "" : value;
    }

    public long getLong(String key) {
        try {
            return Long.parseLong(getString(key).trim());
        } catch (NumberFormatException e) {
            return 0L;
        }
    }

    public double getDouble(String key) {
        try {
            return Double.parseDouble(getString(key).trim());
        } catch (NumberFormatException e) {
            return 0.0;
        }
    }

    public boolean getBoolean(String key) {
        String value = getString(key).trim().toLowerCase(java.util.Locale.ROOT);
        // Firebase also reads "t" and "y" as true, ignoring case; this stub takes only these four
        // words.
        return value.equals("true") || value.equals("1") || value.equals("yes") || value.equals("on");
    }

    // ---- test hooks ----

    /** Sets a value on the "remote" side and, so that it is in force at once, in the active set too. */
    public static void setRemoteValue(String key, String value) {
        synchronized (INSTANCE) {
            INSTANCE.remote.put(key, value);
            INSTANCE.active.put(key, value);
            INSTANCE.remoteChanged = true;
        }
    }

    /** Back to defaults only, never fetched. */
    public static void resetForTest() {
        synchronized (INSTANCE) {
            INSTANCE.remote.clear();
            INSTANCE.active = new HashMap<>();
            INSTANCE.fetched = null;
            INSTANCE.remoteChanged = false;
            INSTANCE.fetchTimeMillis = -1;
            INSTANCE.lastFetchStatus = LAST_FETCH_STATUS_NO_FETCH_YET;
        }
    }

    /** The initialized FirebaseApp's context, else the running Application. */
    private static Context applicationContext() {
        try {
            return FirebaseApp.getInstance().getApplicationContext();
        } catch (IllegalStateException notInitialized) {
            return ActivityThread.currentApplication();
        }
    }
}
