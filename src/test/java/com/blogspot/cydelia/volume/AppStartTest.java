/*
 * Checks what the application does on start under the Remote Config stub, which logs each call:
 * settings, defaults and activation, then a success line from the fetch listener, plus an
 * analytics event reaching the FA tag.
 */
package com.blogspot.cydelia.volume;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import java.util.List;

import org.junit.Test;

import firebase.AnalyticsTracker;
import firebase.RemoteConfigHolder;

public class AppStartTest extends AppTest {

    @Test
    public void startSetsUpAnalyticsAndRemoteConfig() {
        // The fetch task calls its listener on the main thread.
        shadowOf(Looper.getMainLooper()).idle();
        assertSame(FirebaseRemoteConfig.getInstance(), RemoteConfigHolder.getInstance().getRemoteConfig());
        // The list order is the order the app calls the config, and 3600 is the interval the app
        // sets, not the builder's 43200 default.
        assertEquals(List.of("minimumFetchIntervalInSeconds 3600", "defaults " + R.xml.default_config, "activated"),
                logs("FirebaseRemoteConfig"));
        assertEquals(List.of("onComplete Success fetch Remote Configs"), logs("MyApplicationLOGH"));

        AnalyticsTracker.getInstance().logEvent("AnyEvent");
        assertTrue(logs("FA").contains("AnyEvent"));
    }
}
