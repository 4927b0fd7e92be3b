/*
 * Drives the splash screen from the launcher intent. On a first start it animates the icon,
 * initializes Google ads and shows the policy dialog; accept stores the choice, while cancel
 * finishes without storing it. The main screen opens after 3112 ms of looper time, and the FA log
 * records which path ran and whether an interstitial showed.
 */
package com.blogspot.cydelia.volume;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.os.Looper;

import com.blogspot.cydelia.volume.ui.MainActivity;
import com.blogspot.cydelia.volume.ui.SplashActivity;
import com.google.android.gms.ads.MobileAds;

import java.time.Duration;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import utils.PolicyPreferences;

public class SplashActivityTest extends AppTest {

    private final Context app = RuntimeEnvironment.getApplication();

    /**
     * Builds the activity from the launcher intent the manifest declares, so it starts the way the
     * app is opened from the launcher.
     */
    private static SplashActivity launch() {
        Context app = RuntimeEnvironment.getApplication();
        return Robolectric.buildActivity(SplashActivity.class,
                app.getPackageManager().getLaunchIntentForPackage(app.getPackageName())).setup().get();
    }

    private static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    @Test
    public void firstStartAcceptStoresThePolicyAndOpensTheMainScreenAfter3112ms() {
        SplashActivity splash = launch();
        assertNotNull(splash.findViewById(R.id.ivIcon).getAnimation());
        assertTrue(logs("SplashActivityLOGH").contains("onInitializationComplete MobileAds"));
        Dialog policy = ShadowDialog.getLatestDialog();
        assertTrue(policy.isShowing());

        policy.findViewById(R.id.tvAccept).performClick();
        assertTrue(PolicyPreferences.isPolicyAccepted(app));
        // Idling 3111 ms and then 1 more pins the delay to exactly 3112 ms: nothing has started at
        // 3111, and the main screen has at 3112.
        idle(3111);
        assertNull(shadowOf(splash).getNextStartedActivity());
        idle(1);
        assertEquals(MainActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        assertTrue(splash.isFinishing());
        // Without fill no interstitial loads, so the splash logs SplashInterNotShow instead of
        // showing one.
        assertEquals(List.of("SplashWasNotAcceptPolicy", "SplashPolicyAcceptClick", "SplashInterNotShow"), logs("FA"));
    }

    @Test
    public void cancelClosesTheApp() {
        SplashActivity splash = launch();
        ShadowDialog.getLatestDialog().findViewById(R.id.tvCancel).performClick();
        assertTrue(splash.isFinishing());
        assertFalse(PolicyPreferences.isPolicyAccepted(app));
    }

    @Test
    public void laterStartSkipsTheDialogAndShowsALoadedInterstitial() {
        // Storing acceptance before launch takes the later-start path, which shows no dialog.
        PolicyPreferences.setPolicyAccepted(app, true);
        MobileAds.fill = true;
        SplashActivity splash = launch();
        assertNull(ShadowDialog.getLatestDialog());
        idle(3112);
        assertNotNull(shadowOf(splash).getNextStartedActivity());
        assertEquals(List.of("SplashWasAcceptPolicy", "SplashInterShow"), logs("FA"));
        assertTrue(logs("SplashActivityLOGH").contains("The ad was shown."));
    }
}
