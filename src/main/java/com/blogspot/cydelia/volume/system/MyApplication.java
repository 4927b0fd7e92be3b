/*
 * Runs once when the app process starts, before any activity is created. It hands the Firebase
 * Analytics and Remote Config singletons to app-wide holders, then sets a fetch interval and XML
 * defaults and starts a Remote Config fetch.
 */
package com.blogspot.cydelia.volume.system;

import android.app.Application;
import android.util.Log;

import com.blogspot.cydelia.volume.R;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;

import firebase.AnalyticsTracker;
import firebase.RemoteConfigHolder;

public class MyApplication extends Application {
    private void initAnalytics() {
        FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(this);
        AnalyticsTracker.getInstance().setFirebaseAnalytics(firebaseAnalytics);
    }

    private void initRemoteConfig() {
        FirebaseRemoteConfig firebaseRemoteConfig = FirebaseRemoteConfig.getInstance();
        RemoteConfigHolder.getInstance().setRemoteConfig(firebaseRemoteConfig);

        // Fetches within 3600 seconds (one hour) of the last successful fetch are answered from
        // the local cache instead of the network.
        firebaseRemoteConfig.setConfigSettingsAsync(new FirebaseRemoteConfigSettings.Builder().setMinimumFetchIntervalInSeconds(3_600L).build());

        firebaseRemoteConfig.setDefaultsAsync(R.xml.default_config);

        firebaseRemoteConfig.fetch().addOnCompleteListener(new OnCompleteListener<Void>() {
            @Override
            public void onComplete(Task<Void> task) {
                String msg;
                if (task.isSuccessful()) {
                    // Fetched values only take effect after activate. On failure, the XML defaults
                    // or the values already active stay in use.
                    RemoteConfigHolder.getInstance().getRemoteConfig().activate();
                    msg = "onComplete Success fetch Remote Configs";
                } else {
                    msg = "onComplete Fail fetch Remote Configs";
                }
                Log.d("MyApplicationLOGH", msg);
            }
        });
    }

    @Override
    public void onCreate() {
        super.onCreate();
        initAnalytics();
        initRemoteConfig();
    }
}
