package com.google.firebase.remoteconfig;

import android.util.Log;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

/**
 * Stand-in for Firebase Remote Config. There is no server here: a fetch completes at once,
 * successfully, with nothing newer than the defaults. What it is given is written to the Android
 * log under the tag "FirebaseRemoteConfig".
 */
public class FirebaseRemoteConfig {

    private static final String TAG = "FirebaseRemoteConfig";
    private static FirebaseRemoteConfig instance;

    public static synchronized FirebaseRemoteConfig getInstance() {
        if (instance == null) instance = new FirebaseRemoteConfig();
        return instance;
    }

    public void setConfigSettingsAsync(FirebaseRemoteConfigSettings settings) {
        Log.d(TAG, "minimumFetchIntervalInSeconds " + settings.minimumFetchIntervalInSeconds);
    }

    public void setDefaultsAsync(int defaultsXmlResource) {
        Log.d(TAG, "defaults " + defaultsXmlResource);
    }

    public Task<Void> fetch() {
        return Tasks.forResult(null);
    }

    public void activate() {
        Log.d(TAG, "activated");
    }
}
