/*
 * Exercises MainActivity under Robolectric through its views and the shadow system services. It
 * checks the volume bar against the music stream, the boost bar against the LoudnessEnhancer and a
 * notification, each click against the intent it starts, and the back key against the exit dialog.
 * Settings are written to the default shared preferences before start(), so onCreate reads them.
 * Robolectric resets the application between tests, so state written in one test is not seen by
 * the next.
 */
package com.blogspot.cydelia.volume;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.media.audiofx.LoudnessEnhancer;
import android.net.Uri;
import android.preference.PreferenceManager;
import android.view.KeyEvent;
import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import com.blogspot.cydelia.volume.ui.MainActivity;
import com.blogspot.cydelia.volume.ui.Preferences;
import com.blogspot.cydelia.volume.ui.SplashActivity;
import com.blogspot.cydelia.volume.ui.VControlActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import rating.RateDialog;

public class MainActivityTest extends AppTest {

    /**
     * The real services of the test application; their shadows let the tests read volumes and
     * posted notifications directly.
     */
    private final Context app = RuntimeEnvironment.getApplication();
    private final AudioManager audio = (AudioManager) app.getSystemService(Context.AUDIO_SERVICE);
    private final NotificationManager notifications = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);

    /**
     * Stores only strings, so numeric settings such as the boost maximum and the notification mode
     * are written as text, for example "100".
     */
    private static void setPreference(String key, String value) {
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit().putString(key, value).commit();
    }

    /**
     * setup() runs create, start and resume, so listeners and the first labels are in place when
     * get() returns.
     */
    private static MainActivity start() {
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    private static String text(MainActivity main, int id) {
        return ((TextView) main.findViewById(id)).getText().toString();
    }

    @Test
    public void volumeBarFollowsAndSetsTheMusicStream() {
        // The music stream is set to 6 before start, and the maximum is 15, so the label reads
        // 6/15 = 40%.
        audio.setStreamVolume(AudioManager.STREAM_MUSIC, 6, 0);
        MainActivity main = start();
        SeekBar bar = main.findViewById(R.id.sb_vol);
        assertEquals(15, bar.getMax());
        assertEquals("Vol 40%", text(main, R.id.tv_vol_value));

        // setProgress fires the bar's listener, which writes the stream: 9/15 = 60%.
        bar.setProgress(9);
        assertEquals(9, audio.getStreamVolume(AudioManager.STREAM_MUSIC));
        assertEquals("Vol 60%", text(main, R.id.tv_vol_value));

        // onKeyDown consumes volume up and raises the stream by one step, from 9 to 10; volume
        // down then brings the bar back to 9, so the bar follows the stream and not only the
        // reverse.
        assertTrue(main.onKeyDown(KeyEvent.KEYCODE_VOLUME_UP, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_UP)));
        assertEquals(10, audio.getStreamVolume(AudioManager.STREAM_MUSIC));
        main.onKeyDown(KeyEvent.KEYCODE_VOLUME_DOWN, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_DOWN));
        assertEquals(9, bar.getProgress());
    }

    @Test
    public void volumeRowHidesWhenTheSettingIsOff() {
        // A boolean setting, written directly because setPreference only stores strings.
        PreferenceManager.getDefaultSharedPreferences(app).edit().putBoolean("pref_show_volume", false).commit();
        assertEquals(View.GONE, start().findViewById(R.id.ll_volume).getVisibility());
    }

    @Test
    public void boostBarSetsTheEnhancerAndSurvivesPauseAndResume() {
        // Keeps the controller so that this same activity can later be paused, stopped and
        // destroyed.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = controller.get();
        SeekBar bar = main.findViewById(R.id.sb_boost);
        assertEquals(900, bar.getMax());
        assertEquals("Boost 0%", text(main, R.id.tv_boost));

        // 450 reads as 30% here and 1500 reads as 100% in the next test, both fitting 15 steps per
        // percent; the gain asserted for 450 is 3375.
        bar.setProgress(450);
        LoudnessEnhancer enhancer = ReflectionHelpers.getField(main, "loudnessEnhancer");
        assertEquals("Boost 30%", text(main, R.id.tv_boost));
        assertEquals(3375f, enhancer.getTargetGain(), 0f);
        assertTrue(enhancer.getEnabled());

        // After destroy, the old enhancer throws IllegalStateException, so the activity released
        // it. A new activity still restores 450, its label and the gain, so the level outlives the
        // activity.
        controller.pause().stop().destroy();
        assertThrows(IllegalStateException.class, enhancer::getEnabled);
        MainActivity again = start();
        assertEquals(450, ((SeekBar) again.findViewById(R.id.sb_boost)).getProgress());
        assertEquals("Boost 30%", text(again, R.id.tv_boost));
        assertEquals(3375f, ReflectionHelpers.<LoudnessEnhancer>getField(again, "loudnessEnhancer").getTargetGain(), 0f);
    }

    @Test
    public void boostAtZeroTurnsTheEnhancerOffAndTheMaximumFollowsTheSetting() {
        // With the setting at "100" the bar's maximum is 1500, against 900 without it.
        setPreference("pref_maximum_allowed_boost", "100");
        MainActivity main = start();
        SeekBar bar = main.findViewById(R.id.sb_boost);
        assertEquals(1500, bar.getMax());
        bar.setProgress(1500);
        assertEquals("Boost 100%", text(main, R.id.tv_boost));
        // Moving back to 0 must leave the enhancer disabled, not merely at a low gain.
        bar.setProgress(0);
        LoudnessEnhancer enhancer = ReflectionHelpers.getField(main, "loudnessEnhancer");
        assertFalse(enhancer.getEnabled());
    }

    @Test
    public void notificationFollowsItsMode() {
        // Mode "0" posts no notification even while boosting.
        setPreference("pref_notification", "0");
        start().<SeekBar>findViewById(R.id.sb_boost).setProgress(300);
        assertNull(shadowOf(notifications).getNotification(10494));

        // Mode "1" posts only while the boost is above 0 and removes the notification again at 0.
        setPreference("pref_notification", "1");
        SeekBar bar = start().findViewById(R.id.sb_boost);
        assertNull(shadowOf(notifications).getNotification(10494));
        bar.setProgress(300);
        assertEquals("Booster is on", shadowOf(notifications).getNotification(10494).tickerText);
        bar.setProgress(0);
        assertNull(shadowOf(notifications).getNotification(10494));

        // Mode "2" posts at start even with the boost off, on its own channel, and a tap on it
        // opens SplashActivity.
        setPreference("pref_notification", "2");
        start();
        android.app.Notification shown = shadowOf(notifications).getNotification(10494);
        assertEquals("Booster is off", shown.tickerText);
        assertEquals("volume_up_channel_01", shown.getChannelId());
        assertEquals(SplashActivity.class.getName(),
                shadowOf(shown.contentIntent).getSavedIntent().getComponent().getClassName());
    }

    @Test
    public void rowsOpenTheirScreensAndLogTheClick() {
        // getNextStartedActivity takes started intents off a queue in order, so each assertion
        // reads the intent of the click just before it. MainInterCannotShow is logged because no
        // network fills in this test.
        MainActivity main = start();
        main.findViewById(R.id.rlVolumeCtrl).performClick();
        assertEquals(VControlActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        main.findViewById(R.id.rlSettings).performClick();
        assertEquals(Preferences.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        assertTrue(logs("FA").containsAll(java.util.List.of("MainClickVolumeCtrlActivity", "MainClickSettingsActivity", "MainInterCannotShow")));
    }

    @Test
    public void shareSendsTheStoreLink() {
        // The share intent is wrapped in a chooser, so the test unpacks it from EXTRA_INTENT.
        MainActivity main = start();
        main.findViewById(R.id.ivShare).performClick();
        Intent chooser = shadowOf(main).getNextStartedActivity();
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals("text/plain", share.getType());
        assertEquals("https://play.google.com/store/apps/details?id=com.blogspot.cydelia.volume", share.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void rateDialogAnswersOpenTheStoreOrTheMail() {
        // The OK answer closes the dialog and opens the store through a market: URI.
        MainActivity main = start();
        main.findViewById(R.id.ivRate).performClick();
        Dialog rate = ShadowDialog.getLatestDialog();
        assertTrue(rate instanceof RateDialog && rate.isShowing());
        rate.findViewById(R.id.tvRateOk).performClick();
        assertFalse(rate.isShowing());
        assertEquals("market://details?id=com.blogspot.cydelia.volume", shadowOf(main).getNextStartedActivity().getDataString());

        // Feedback also starts a chooser, and the mail intent inside it has the message/rfc822
        // type.
        main.findViewById(R.id.ivRate).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tvRateFeedback).performClick();
        Intent mail = shadowOf(main).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("message/rfc822", mail.getType());
    }

    @Test
    public void removeAdsOpensTheProPackagesStorePage() {
        // Opens the store page of a different package, not this app's.
        MainActivity main = start();
        main.findViewById(R.id.ivRemoveAds).performClick();
        assertEquals("market://details?id=com.example.volume.up.booster.pro", shadowOf(main).getNextStartedActivity().getDataString());
    }

    @Test
    public void backKeyWithNoAdOpensTheExitDialog() {
        // With no ad loaded, back goes straight to the exit dialog. Cancel only closes it, while
        // Exit finishes the activity.
        MainActivity main = start();
        main.onBackPressed();
        Dialog exit = ShadowDialog.getLatestDialog();
        assertTrue(exit.isShowing());
        exit.findViewById(R.id.tvCancel).performClick();
        assertFalse(exit.isShowing());
        main.onBackPressed();
        exit.findViewById(R.id.tvExit).performClick();
        assertTrue(main.isFinishing());
    }

    @Test
    public void storeFallsBackToTheWebPageAndMailWithoutAClientShowsAToast() {
        // checkActivities(true) makes startActivity fail for intents that no activity resolves, so
        // only the web intent registered below can start.
        shadowOf((android.app.Application) app).checkActivities(true);
        Intent web = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.blogspot.cydelia.volume"));
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new ActivityInfo();
        browser.activityInfo.packageName = "browser";
        browser.activityInfo.name = "Browser";
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(web, browser);
        MainActivity main = start();

        main.findViewById(R.id.ivRate).performClick();
        // The market: intent resolves to nothing, so the store answer falls back to the web page.
        ShadowDialog.getLatestDialog().findViewById(R.id.tvRatePlayStore).performClick();
        assertEquals(web.getData(), shadowOf(main).getNextStartedActivity().getData());

        main.findViewById(R.id.ivRate).performClick();
        // That answer's mail intent resolves to nothing, so a toast shows instead of a chooser.
        ShadowDialog.getLatestDialog().findViewById(R.id.tvRateNotYet).performClick();
        assertEquals("There are no email clients installed.", ShadowToast.getTextOfLatestToast());
    }
}
