/*
 * Checks the ad flow on the main and volume-control screens against the stubbed ad networks. With
 * neither network filling, each banner slot stays empty and both failures reach analytics; with
 * Facebook filling, its banner is added; with Google also filling, Google's banner is used. The
 * interstitial tests click main-screen rows or press back, then read the activity's private ad
 * fields and the log tags. Fill flags set mid-test carry into every later launch in that test, and
 * AppTest clears them afterwards.
 */
package com.blogspot.cydelia.volume;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.ViewGroup;

import com.blogspot.cydelia.volume.ui.MainActivity;
import com.blogspot.cydelia.volume.ui.VControlActivity;
import com.facebook.ads.AdView;
import com.facebook.ads.AudienceNetworkAds;
import com.facebook.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;

import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

public class AdsTest extends AppTest {

    /**
     * Each call launches a fresh MainActivity through create, start and resume, so its banner
     * loads with the fill flags set at that moment.
     */
    private static MainActivity main() {
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    private static ViewGroup banner(Activity activity) {
        return activity.findViewById(R.id.llBanner);
    }

    @Test
    public void mainBannerTriesGoogleThenFacebook() {
        assertEquals(0, banner(main()).getChildCount());
        assertTrue(logs("FA").containsAll(List.of("MainBannerGGFailedToLoad", "MainBannerFBError")));

        AudienceNetworkAds.fill = true;
        ViewGroup facebook = banner(main());
        assertTrue(facebook.getChildCount() == 1 && facebook.getChildAt(0) instanceof AdView);
        assertTrue(logs("FA").contains("MainBannerFBLoaded"));

        // Facebook still fills here, so a single Google banner and a last event of
        // MainBannerGGLoaded show that Google is tried first when both fill.
        MobileAds.fill = true;
        ViewGroup google = banner(main());
        assertTrue(google.getChildCount() == 1 && google.getChildAt(0) instanceof com.google.android.gms.ads.AdView);
        assertEquals("MainBannerGGLoaded", logs("FA").get(logs("FA").size() - 1));
    }

    @Test
    public void volumeControlBannerTriesGoogleThenFacebook() {
        Robolectric.buildActivity(VControlActivity.class).setup();
        assertTrue(logs("FA").containsAll(List.of("VCtrlBannerGGFailedToLoad", "VCtrlBannerFBError")));

        AudienceNetworkAds.fill = true;
        ViewGroup facebook = banner(Robolectric.buildActivity(VControlActivity.class).setup().get());
        assertTrue(facebook.getChildCount() == 1 && facebook.getChildAt(0) instanceof AdView);

        MobileAds.fill = true;
        ViewGroup google = banner(Robolectric.buildActivity(VControlActivity.class).setup().get());
        assertTrue(google.getChildCount() == 1 && google.getChildAt(0) instanceof com.google.android.gms.ads.AdView);
        assertTrue(logs("FA").containsAll(List.of("VCtrlBannerFBLoaded", "VCtrlBannerGGLoaded")));
    }

    @Test
    public void googleInterstitialShowsOnClickAndIsReloaded() {
        MobileAds.fill = true;
        MainActivity main = main();
        main.findViewById(R.id.rlSettings).performClick();
        assertTrue(logs("FA").contains("MainInterShowGG"));
        assertTrue(logs("MainActivityLOGH").containsAll(List.of("The ad was shown.", "The ad was dismissed.")));
        // A non-null field after the dismissal shows a new interstitial was loaded once the first
        // was shown.
        assertTrue(ReflectionHelpers.getField(main, "googleInterstitial") != null);
        // No dialog at all confirms the settings click opens no exit dialog.
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void facebookInterstitialStandsInForGoogleAndIsReloaded() {
        AudienceNetworkAds.fill = true;
        MainActivity main = main();
        main.findViewById(R.id.rlVolumeCtrl).performClick();
        assertTrue(logs("FA").contains("MainInterShowFB"));
        // Only Facebook fills, so the click falls back to its interstitial, and its field holds a
        // loaded ad again after showing.
        assertTrue(((InterstitialAd) ReflectionHelpers.getField(main, "fbInterstitial")).isAdLoaded());
    }

    @Test
    public void backKeyShowsALoadedInterstitialThenTheExitDialog() {
        MobileAds.fill = true;
        main().onBackPressed();
        assertTrue(logs("MainActivityLOGH").containsAll(List.of("The ad was dismissed.", "Show GG Inter")));
        assertTrue(ShadowDialog.getLatestDialog().isShowing());

        // Turning Google off before the second launch makes back fall through to the Facebook
        // interstitial before the exit dialog.
        MobileAds.fill = false;
        AudienceNetworkAds.fill = true;
        main().onBackPressed();
        assertTrue(logs("MainActivityLOGH").contains("Show FB Inter"));
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }
}
