package com.google.firebase.remoteconfig;

import android.util.Log;

import g4.j_2;
import i3.i_2;

/**
 * Stand-in for Firebase Remote Config (obfuscated method names). There is no server here: a fetch
 * completes at once, successfully, with nothing newer than the defaults. What it is given is
 * written to the Android log under the tag "FirebaseRemoteConfig".
 */
public class FirebaseRemoteConfig {

    private static final String TAG = "FirebaseRemoteConfig";
    private static FirebaseRemoteConfig instance;

    public static synchronized FirebaseRemoteConfig getInstance() {
        if (instance == null) instance = new FirebaseRemoteConfig();
        return instance;
    }

    /** setConfigSettingsAsync */
    public void p(j_2 settings) {
        Log.d(TAG, "minimumFetchIntervalInSeconds " + settings.minimumFetchIntervalInSeconds);
    }

    /** setDefaultsAsync */
    public void q(int defaultsXmlResource) {
        Log.d(TAG, "defaults " + defaultsXmlResource);
    }

    /** fetch */
    public i_2<Void> g() {
        return new i_2<>(true);
    }

    /** activate */
    public void f() {
        Log.d(TAG, "activated");
    }
}
