/*
 * Runs at application start and registers the Firebase Analytics and Remote Config instances with
 * the shared AnalyticsTracker and RemoteConfigHolder singletons, so other code reaches them
 * through those holders. The remote config instance then receives a value built through j_2.b_2
 * and the default_config resource. A listener on the result of g() logs whether n() reported true,
 * and in that case calls f() on the config read back from the holder.
 */
package com.blogspot.cydelia.volume.system;

import android.app.Application;
import android.util.Log;

import com.blogspot.cydelia.volume.R;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import firebase.AnalyticsTracker;
import firebase.RemoteConfigHolder;

import g4.j_2;

import i3.d_2;
import i3.i_2;

public class MyApplication extends Application {
    private void initAnalytics() {
        FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(this);
        AnalyticsTracker.getInstance().setFirebaseAnalytics(firebaseAnalytics);
    }

    private void initRemoteConfig() {
        FirebaseRemoteConfig firebaseRemoteConfig = FirebaseRemoteConfig.getInstance();
        // The holder is filled before g() is called because the callback below reads the config
        // back through RemoteConfigHolder, not through the local variable.
        RemoteConfigHolder.getInstance().setRemoteConfig(firebaseRemoteConfig);

        firebaseRemoteConfig.p(new j_2.b_2().d(3_600L).c());

        firebaseRemoteConfig.q(R.xml.default_config);

        firebaseRemoteConfig.g().b(new d_2<Void>() {
            @Override
            public void a(i_2<Void> task) {
                String msg;
                if (task.n()) {
                    RemoteConfigHolder.getInstance().getRemoteConfig().f();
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
        // Analytics is registered first, so AnalyticsTracker already holds its instance while the
        // rest of startup runs.
        initAnalytics();
        initRemoteConfig();
    }
}
