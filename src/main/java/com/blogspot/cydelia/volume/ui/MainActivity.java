/*
 * Main screen of a volume and loudness booster. One seek bar sets the music stream volume through
 * AudioManager. The other sets a boost value, applied to a global LoudnessEnhancer or, on older
 * API levels, to an Equalizer. The boost value is saved in its own SharedPreferences file in
 * onPause and reloaded in onResume, which also rereads settings, rebuilds both seek bars,
 * reapplies the effect and refreshes the status notification. The banner and the interstitial both
 * try Google first and load a Facebook ad when that fails. A back press sets pendingExit and shows
 * a ready interstitial; its dismissal callback, or the branch with no ad, opens the exit dialog,
 * whose Exit button finishes the activity.
 */
package com.blogspot.cydelia.volume.ui;

import android.app.Dialog;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.media.AudioManager;
import android.media.audiofx.Equalizer;
import android.media.audiofx.LoudnessEnhancer;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.app.NotificationCompat;
import androidx.fragment.app.FragmentActivity;

import com.blogspot.cydelia.volume.R;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.ads.AudienceNetworkAds;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import firebase.AnalyticsTracker;

import rating.RateDialog;
import rating.RateDialogListener;

/**
 * Implements View.OnClickListener so bindViews can register the activity itself for the five
 * header and menu views, with onClick dispatching by view id.
 */
public class MainActivity extends FragmentActivity implements android.view.View.OnClickListener {

    private static String logTag = "MainActivityLOGH";


    // Volume Control Variable
    private TextView volumeValueText = null;
    private SeekBar volumeSeekBar = null;
    private AudioManager audioManager = null;

    // Loud Control variable
    private TextView boostValueText = null;
    private SeekBar boostSeekBar = null;
    private LoudnessEnhancer loudnessEnhancer = null;
    private Equalizer equalizer = null;
    /**
     * Read by applyEqualizerBoost: when true, bands are weighted by center frequency instead of
     * all getting the same gain. initAudioEffects always sets it to true.
     */
    public boolean bandShaping;
    /**
     * Filled only from the equalizer in initAudioEffects. Both stay 0 when the LoudnessEnhancer
     * path is taken or the equalizer fails to construct.
     */
    private short maxBandLevel, numBands;
    /**
     * Raw boost seek bar position, where 1500 corresponds to 100% in the label. applyLoudnessBoost
     * and applyEqualizerBoost convert it to gain.
     */
    private int boostValue = 0;
    /**
     * Percentage cap from settings. setupBoostControl multiplies it by 15 for the seek bar max, so
     * the default 60 gives a max of 900.
     */
    private int maxAllowedBoost = 60;
    /**
     * 0 never shows the boost notification, 1 shows it only while boost is above zero, and 2
     * always shows it with on or off text. loadPreferences overwrites it.
     */
    private int notificationMode = 2;

    // Google Ads
    private LinearLayout bannerContainer;
    private com.google.android.gms.ads.AdView googleBannerView;
    private com.google.android.gms.ads.interstitial.InterstitialAd googleInterstitial;

    // FB Ads
    private AdView fbBannerView;
    private com.facebook.ads.InterstitialAd fbInterstitial;
    private AdListener fbBannerListener;
    private InterstitialAdListener fbInterstitialListener;

    /**
     * Set only by onBackPressed and cleared by showExitDialog. The interstitial dismissal
     * callbacks check it, so an ad shown from a menu click does not open the exit dialog.
     */
    private boolean pendingExit = false;

    /**
     * The five rating callbacks lead to two outcomes: the positive answers open this app's store
     * page, and the others open the feedback email chooser.
     */
    private void showRatingDialog() {
        new RateDialog(MainActivity.this, new RateDialogListener() {


            @Override
            public void onOkClicked() {
                Toast.makeText(MainActivity.this, "Thank you. You're beautiful. Have a nice day!", Toast.LENGTH_SHORT).show();
                openStore(getPackageName());
            }

            @Override
            public void onALittleClicked() {
                Toast.makeText(MainActivity.this, "Please send us your feedback. Thank you very much!", Toast.LENGTH_SHORT).show();
                sendFeedbackEmail();
            }

            @Override
            public void onNotYetClicked() {
                Toast.makeText(MainActivity.this, "Please send us your feedback. Thank you very much!", Toast.LENGTH_SHORT).show();
                sendFeedbackEmail();
            }

            @Override
            public void onOpenPlayStoreClicked() {
                Toast.makeText(MainActivity.this, "Thank you. You're beautiful. Have a nice day!", Toast.LENGTH_SHORT).show();
                openStore(getPackageName());
            }

            @Override
            public void onSendFeedbackClicked() {
                Toast.makeText(MainActivity.this, "Please send us your feedback. Thank you very much!", Toast.LENGTH_SHORT).show();
                sendFeedbackEmail();
            }
        }, R.drawable.ic_launcher).show();
    }

    private void shareApp() {
        // Shares the web store page for the current package name as plain text through the system
        // chooser.
        String link = "https://play.google.com/store/apps/details?id=" + getPackageName();
        Intent sendIntent = new Intent();
        sendIntent.setAction(Intent.ACTION_SEND);
        sendIntent.putExtra(Intent.EXTRA_TEXT, link);
        sendIntent.setType("text/plain");
        startActivity(Intent.createChooser(sendIntent, "Share via..."));
    }

    private void openStore(String packageName) {
        try {
            // Tries the market: scheme first. If starting it throws, for example because no app
            // handles that scheme, it retries with the web store page.
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName)));
        } catch (Exception e) {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + packageName)));
        }
    }

    private void sendFeedbackEmail() {
        Intent emailIntent = new Intent(Intent.ACTION_SEND);
        // message/rfc822 limits the chooser to apps that handle email. A missing handler is
        // reported with a toast instead of an uncaught ActivityNotFoundException.
        emailIntent.setType("message/rfc822");
        emailIntent.putExtra(Intent.EXTRA_EMAIL, new String[]{"support@volume-app.example"});
        emailIntent.putExtra(Intent.EXTRA_SUBJECT, "Volume Up Feedback");
        emailIntent.putExtra(Intent.EXTRA_TEXT, "Dear Support Team,");
        try {
            startActivity(Intent.createChooser(emailIntent, "Send mail..."));
        } catch (ActivityNotFoundException ex) {
            Toast.makeText(this, "There are no email clients installed.", Toast.LENGTH_SHORT).show();
        }
    }

    private com.google.android.gms.ads.AdSize getAdSize() {
        // Determine the screen width to use for the ad width.
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        float widthPixels = outMetrics.widthPixels;
        float density = outMetrics.density;

        // The adaptive banner width is given in dp, so the pixel width is divided by density and
        // truncated. For example, 1080 px at density 2.75 gives 392 dp.
        int adWidth = (int) (widthPixels / density);

        // Get adaptive ad size and return for setting on the ad view.
        return com.google.android.gms.ads.AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    }

    // Ads
    private void loadGoogleBanner() {
        // The Google banner is added to bannerContainer only after it has loaded, so the container
        // keeps its old content until then.
        googleBannerView = new com.google.android.gms.ads.AdView(this);
        googleBannerView.setAdUnitId(getString(R.string.gg_banner_home));
        googleBannerView.setAdListener(new com.google.android.gms.ads.AdListener() {
            @Override
            public void onAdFailedToLoad(LoadAdError adError) {
                super.onAdFailedToLoad(adError);
                // Any Google banner load failure falls back to a Facebook banner.
                loadFacebookBanner();
                Log.d(logTag, "onAdFailedToLoad Adaptive Banner");
                AnalyticsTracker.getInstance().logEvent("MainBannerGGFailedToLoad");
            }

            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
                // Clearing first keeps exactly one banner in the container, replacing any banner
                // shown earlier.
                bannerContainer.removeAllViews();
                bannerContainer.addView(googleBannerView);
                Log.d(logTag, "onAdLoaded Adaptive Banner");
                AnalyticsTracker.getInstance().logEvent("MainBannerGGLoaded");
            }
        });
        // The listener is attached before this call, so load results reach it.
        requestBannerAd();
    }

    private void setupBanner() {
        bannerContainer = findViewById(R.id.llBanner);
        loadGoogleBanner();
    }

    /**
     * Destroys any earlier Facebook banner before replacing the field, so its resources are
     * released. The new banner is shown only from onAdLoaded.
     */
    private void loadFacebookBanner() {
        // FB Banner
        if (fbBannerView != null)
            fbBannerView.destroy();
        fbBannerView = new AdView(this, getString(R.string.fb_banner_home), AdSize.BANNER_HEIGHT_50);
        fbBannerListener = new AdListener() {
            @Override
            public void onError(Ad ad, AdError adError) {
                AnalyticsTracker.getInstance().logEvent("MainBannerFBError");
            }

            @Override
            public void onAdLoaded(Ad ad) {
                bannerContainer.removeAllViews();
                bannerContainer.addView(fbBannerView);
                AnalyticsTracker.getInstance().logEvent("MainBannerFBLoaded");
            }

            @Override
            public void onAdClicked(Ad ad) {

            }

            @Override
            public void onLoggingImpression(Ad ad) {

            }
        };
        fbBannerView.loadAd(fbBannerView.buildLoadAdConfig().withAdListener(fbBannerListener).build());
    }

    private TextView acceptView;
    private TextView cancelView;
    private Dialog exitDialog;

    /**
     * Created once in onCreate. It is not cancelable, so the back key and outside touches leave it
     * open; only Cancel (dismiss) or Exit (finish the activity) close it.
     */
    private void setupExitDialog() {
        // for dialog
        exitDialog = new Dialog(this);
        exitDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        exitDialog.setCancelable(false);
        exitDialog.setContentView(R.layout.dialog_exit);
        acceptView = exitDialog.findViewById(R.id.tvExit);
        cancelView = exitDialog.findViewById(R.id.tvCancel);
        cancelView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                exitDialog.dismiss();
                Log.d(logTag, "Cancel Dialog Exit");
            }
        });
        acceptView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Log.d(logTag, "Accept Dialog Exit");
                finish();
            }
        });
    }

    /**
     * Google is tried first, and loadFacebookInterstitial runs only from the Google failure
     * callback.
     */
    private void loadInterstitialAds() {
        loadGoogleInterstitial();
    }

    private void loadFacebookInterstitial() {
        // Initializes the Audience Network SDK on each call before the Facebook interstitial is
        // created.
        AudienceNetworkAds.initialize(this);
        fbInterstitial = new com.facebook.ads.InterstitialAd(this, getString(R.string.fb_interstitial_home));
        fbInterstitialListener = new InterstitialAdListener() {
            @Override
            public void onInterstitialDisplayed(Ad ad) {

            }

            @Override
            public void onInterstitialDismissed(Ad ad) {
                // Preloads the next Facebook interstitial as soon as one is dismissed, then
                // completes a pending back-press exit.
                fbInterstitial.loadAd(fbInterstitial.buildLoadAdConfig().withAdListener(fbInterstitialListener).build());
                if (pendingExit) {
                    showExitDialog();
                }
            }

            @Override
            public void onError(Ad ad, AdError adError) {
            }

            @Override
            public void onAdLoaded(Ad ad) {
            }

            @Override
            public void onAdClicked(Ad ad) {

            }

            @Override
            public void onLoggingImpression(Ad ad) {

            }
        };
        fbInterstitial.loadAd(fbInterstitial.buildLoadAdConfig().withAdListener(fbInterstitialListener).build());
    }

    /**
     * Loads asynchronously. On success the ad is kept in googleInterstitial, which
     * showInterstitial and onBackPressed test for null to decide whether Google can show.
     */
    private void loadGoogleInterstitial() {
        AdRequest interstitialRequest = new AdRequest.Builder().build();
        com.google.android.gms.ads.interstitial.InterstitialAd.load(this, getResources().getString(R.string.gg_interstitial_home), interstitialRequest,
                new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        // Handle the error
                        Log.d(logTag, loadAdError.getMessage());
                        // Clearing the field makes the show paths fall through to the Facebook
                        // interstitial.
                        googleInterstitial = null;
                        loadFacebookInterstitial();
                    }

                    @Override
                    public void onAdLoaded(com.google.android.gms.ads.interstitial.InterstitialAd interstitialAd) {
                        Log.d(logTag, "onAdLoaded");
                        // The content callback is attached at load time, so it is in place before
                        // any show call.
                        googleInterstitial = interstitialAd;
                        googleInterstitial.setFullScreenContentCallback(new FullScreenContentCallback() {
                            @Override
                            public void onAdDismissedFullScreenContent() {
                                // Called when fullscreen content is dismissed.
                                Log.d(logTag, "The ad was dismissed.");
                                // A Google interstitial is shown once: the field is cleared and a
                                // fresh load starts. If the ad was shown for a back press, the
                                // exit dialog follows.
                                googleInterstitial = null;
                                loadGoogleInterstitial();
                                if (pendingExit) {
                                    showExitDialog();
                                }
                            }

                            @Override
                            public void onAdFailedToShowFullScreenContent(com.google.android.gms.ads.AdError adError) {
                                // Called when fullscreen content failed to show.
                                Log.d(logTag, "The ad failed to show.");
                                // Clearing the reference makes later show attempts fall through to
                                // Facebook or to the exit dialog.
                                googleInterstitial = null;
                            }

                            @Override
                            public void onAdShowedFullScreenContent() {
                                // Called when fullscreen content is shown.
                                Log.d(logTag, "The ad was shown.");
                            }
                        });
                    }
                });
    }

    // Called when leaving the activity
    @Override
    protected void onPause() {
        super.onPause();
        // Saved on every pause so that onResume, which reloads it, sees the latest slider value.
        saveBoostValue();
    }

    // Called when returning to the activity
    @Override
    protected void onResume() {
        // Order matters: the boost value and settings must be loaded before setupBoostControl uses
        // boostValue, maxAllowedBoost and notificationMode, and bindViews in onCreate has already
        // found the views.
        super.onResume();
        loadBoostValue();
        loadPreferences();
        setupVolumeControl();
        setupBoostControl();
    }

    public void loadBoostValue() {
        SharedPreferences savedValues = getSharedPreferences("volume_booster", MODE_PRIVATE);
        // A missing key, as on first run, gives 0, meaning no boost.
        boostValue = savedValues.getInt("boost_value", 0);
    }

    /**
     * The effects attach to audio session 0, the global output mix. LoudnessEnhancer exists from
     * API 19 (KitKat); below that, down to API 9, an Equalizer is used instead. A construction
     * failure leaves the field null, and with both null applyLoudnessBoost does nothing.
     */
    public void initAudioEffects(boolean useEffect) {
        bandShaping = true;

        equalizer = null;
        loudnessEnhancer = null;
        int api = Build.VERSION.SDK_INT;
        equalizer = null;
        loudnessEnhancer = null;
        if (!useEffect) return;
        if (Build.VERSION_CODES.KITKAT <= api) {
            try {
                int audioSession = 0;
                loudnessEnhancer = new LoudnessEnhancer(audioSession);
                if (!useEffect) loudnessEnhancer.release();
            } catch (Exception e) {
                loudnessEnhancer = null;
            }
        } else if (Build.VERSION_CODES.GINGERBREAD <= api) { // use equalizer
            try {
                int audioSession = 0;
                int priority = 87654325;
                // The band count and the top of the band level range (the max of the [min, max]
                // millibel pair) are cached for applyEqualizerBoost.
                equalizer = new Equalizer(priority, audioSession);
                numBands = equalizer.getNumberOfBands();
                maxBandLevel = equalizer.getBandLevelRange()[1];
                if (!useEffect) equalizer.release();
            } catch (Exception e) {
                equalizer = null;
            }
        }

    }

    public void saveBoostValue() {
        SharedPreferences savedValues = getSharedPreferences("volume_booster", MODE_PRIVATE);
        SharedPreferences.Editor editor = savedValues.edit();
        // clear() removes every other key in the volume_booster file, so it holds only boost_value
        // afterwards. apply() writes asynchronously.
        editor.clear();
        editor.putInt("boost_value", boostValue);
        editor.apply();
    }

    /**
     * Applies the current boost value through the loudness enhancer, or through the equalizer when no
     * loudness enhancer is available.
     */
    public void applyLoudnessBoost() {
        // Converts boost to millibels as boostValue * 750 / 100. The default max of 900 gives 6750
        // mB, and integer division turns a boost of 1 into 7.
        if (loudnessEnhancer != null) {

            // target gain in millibels
            int millibelBoost = boostValue * 750 / 100;

            Log.d(logTag, "setting loudness boost to " + millibelBoost);
            try {
                // A zero target disables the enhancer. setEnabled is called only when the state
                // actually changes.
                boolean enabled = millibelBoost > 0;
                if (loudnessEnhancer.getEnabled() != enabled) loudnessEnhancer.setEnabled(enabled);
                loudnessEnhancer.setTargetGain(millibelBoost);
            } catch (Exception e) {
                Log.d(logTag, "le " + e);
            }
        } else {
            // With no loudness enhancer, the equalizer path is used, and it does nothing when the
            // equalizer is also null.
            applyEqualizerBoost(equalizer);
        }
    }

    public void applyEqualizerBoost(Equalizer equalizer) {
        if (equalizer != null) {
            // scale the boost value down to the band level range, clamped to [0, maxBandLevel]
            short range = maxBandLevel;
            // Scales boostValue from the 0 to 1500 scale to band level units, rounding to nearest
            // (750 is half of 1500). With maxBandLevel 1500 and boostValue 900: (1350000 + 750) /
            // 1500 = 900. The multiply is done in int before the cast to short.
            short newRange = (short) ((boostValue * maxBandLevel + 750) / 1500);

            if (newRange < 0) newRange = 0;
            if (newRange > range) newRange = range;
            range = newRange;
            // A zero gain disables the equalizer instead of writing zero to every band.
            if (range != 0) {
                equalizer.setEnabled(true);
                for (short band = 0; band < numBands; band++) {
                    short gain;
                    if (!bandShaping) {
                        gain = range;
                    } else {
                        // getCenterFreq returns milliHertz, so dividing by 1000 gives Hz. With
                        // range 900, a 60 Hz band gets 0, a 230 Hz band gets 450, a 14000 Hz band
                        // gets 675 and a 910 Hz band gets 900.
                        int frequency = equalizer.getCenterFreq(band) / 1000;

                        if (frequency < 150) gain = 0;
                        else if (frequency < 250) gain = (short) (range / 2);
                        else if (frequency > 8000) gain = (short) (range * 3 / 4);
                        else gain = range;
                    }
                    try {
                        equalizer.setBandLevel(band, gain);
                    } catch (Exception e) {
                        // failures on single bands are ignored
                    }
                }
            } else equalizer.setEnabled(false);
        }
    }

    /**
     * cancel and notify both use id 10494, so the notification is replaced in place rather than
     * stacked. A notificationMode other than 0, 1 or 2 changes nothing, and any exception is
     * printed and swallowed, so a slider move never fails here.
     */
    public void updateBoosterNotification(int progress) {
        try {
            NotificationManager mNotifyMgr = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
            if (mNotifyMgr != null) {
                Boolean isBoostOn = true;
                switch (notificationMode) {
                    case 0:
                        mNotifyMgr.cancel(10494);
                        break;
                    case 1:
                        if (progress > 0) {
                            isBoostOn = true;
                            showBoosterNotification(isBoostOn);
                        } else {
                            mNotifyMgr.cancel(10494);
                        }
                        break;
                    case 2:
                        isBoostOn = progress > 0;
                        showBoosterNotification(isBoostOn);
                        break;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Builds and posts the ongoing boost notification with on or off text, choosing the string
     * from isBoostOn.
     */
    private void showBoosterNotification(Boolean isBoostOn) {
        String notifyTitle = "";
        Intent notifyIntent;
        PendingIntent pItem;
        NotificationManager mNotifyMgr = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        if (mNotifyMgr != null) {
            // Notification channels exist only from API 26. Creating one with an id that already
            // exists does not duplicate it, so running this on every slider change is harmless.
            if (Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
                String NOTIFICATION_CHANNEL_ID = "volume_up_channel_01";
                String channelName = "volume_up_channel";
                String channelDescription = "This is Volume Up channel";
                int importance = NotificationManager.IMPORTANCE_HIGH;
                NotificationChannel notificationChannel = new NotificationChannel(NOTIFICATION_CHANNEL_ID, channelName, importance);
                notificationChannel.setDescription(channelDescription);
                notificationChannel.enableLights(true);
                notificationChannel.setLightColor(Color.RED);
                notificationChannel.enableVibration(true);
                notificationChannel.setVibrationPattern(new long[]{100, 200, 300, 400, 500, 400, 300, 200, 400});
                notificationChannel.setShowBadge(false);
                mNotifyMgr.createNotificationChannel(notificationChannel);
            }
            // Show information about the package:
            notifyIntent = new Intent(this, SplashActivity.class);
            notifyIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            // Tapping the notification opens SplashActivity. FLAG_ONE_SHOT lets the PendingIntent
            // be sent only once, and a new one is built on each call.
            pItem = PendingIntent.getActivity(this, 0, notifyIntent, PendingIntent.FLAG_ONE_SHOT);

            // Must match the channel id created above on API 26 and later.
            String CHANNEL_ID = "volume_up_channel_01";
            NotificationCompat.Builder b = new NotificationCompat.Builder(this, CHANNEL_ID)
                    .setContentTitle(getResources().getString(R.string.app_name))
                    .setContentIntent(pItem)
                    .setOngoing(true)
                    .setAutoCancel(true);

            notifyTitle = isBoostOn ? getString(R.string.booster_on) : getString(R.string.booster_off);
            b.setSmallIcon(R.drawable.ic_volume)
                    .setLargeIcon(BitmapFactory.decodeResource(this.getResources(), R.drawable.ic_volume));

            b.setTicker(notifyTitle).setContentText(notifyTitle);
            mNotifyMgr.notify(10494, b.build());

        }
    }

    /**
     * Reads the music stream's current and max volume on each resume, so the bar reflects volume
     * changes made elsewhere. Any exception is printed and the control is left as it was.
     */
    public void setupVolumeControl() {
        try {
            audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
            // Get the current volume
            int currVolume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
            int maxVolume = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
            // Set the total and progress for the volume SeekBar
            volumeSeekBar.setMax(maxVolume);
            volumeSeekBar.setProgress(currVolume);
            double currVolDouble = currVolume;
            double maxVolDouble = volumeSeekBar.getMax();
            // Truncates toward zero: a volume of 7 out of 15 shows 46%.
            int percent = (int) (currVolDouble / maxVolDouble * 100);

            volumeValueText.setText(getString(R.string.vol) + " " + percent + "%");

            // seek bar change listener
            volumeSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                @Override
                public void onStopTrackingTouch(SeekBar seekBar) {
                }

                @Override
                public void onStartTrackingTouch(SeekBar seekBar) {
                }

                @Override
                public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                    // Flag 0 changes the volume without showing the system volume panel. This
                    // listener also fires for the setProgress calls in onKeyDown, so hardware keys
                    // take the same path.
                    audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, progress, 0);
                    double volume = progress;
                    // Uses the max captured when this listener was created. setupVolumeControl
                    // replaces the listener on each resume.
                    double volumeMax = maxVolume;
                    int percent = (int) (volume / volumeMax * 100);
                    volumeValueText.setText(
                            getString(R.string.vol) + " " + percent + "%"
                    );
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Reads the default shared preferences, a separate file from volume_booster.
     */
    public void loadPreferences() {
        SharedPreferences sharedPref = android.preference.PreferenceManager.getDefaultSharedPreferences(this /* Activity context */);
        boolean option1 = sharedPref.getBoolean("pref_show_volume", true);
        LinearLayout layoutShowVol = findViewById(R.id.ll_volume);
        layoutShowVol.setVisibility(option1 ? View.VISIBLE : View.GONE);
        // The boost cap and the notification mode are stored as strings, so they are parsed to int
        // here.
        maxAllowedBoost = Integer.parseInt(sharedPref.getString("pref_maximum_allowed_boost", "60"));
        notificationMode = Integer.parseInt(sharedPref.getString("pref_notification", "2"));
    }

    /**
     * Rebuilds the boost bar from the loaded state, applies it right away rather than waiting for
     * a slider move, and installs the listener that keeps the effect, label and notification in
     * step.
     */
    public void setupBoostControl() {
        // Start this out with the total amount of boost allowed
        int boostMax = maxAllowedBoost * 15;
        // Set the total and progress for the boost SeekBar
        boostSeekBar.setMax(boostMax);
        // setMax runs just before this because setProgress clamps to the current max.
        boostSeekBar.setProgress(boostValue);

        updateBoosterNotification(boostValue);
        applyLoudnessBoost();

        // A full slider always shows maxAllowedBoost percent. For example, with 60 the max is 900,
        // and 900 / 1500 * 100 = 60%.
        boostValueText.setText(getString(R.string.boost) + " " + (int) (boostValue / 1500.0 * 100) + "%");
        // Setup the SeekBar listener
        boostSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {

            @Override
            public void onProgressChanged(SeekBar sb, int progress, boolean fromUser) {
                // Each move updates the shared field, the notification, the label and the effect.
                // Saving happens only in onPause.
                boostValue = progress;
                updateBoosterNotification(boostValue);
                boostValueText.setText(getString(R.string.boost) + " " + (int) (boostValue / 1500.0 * 100) + "%");
                applyLoudnessBoost();
            }

            @Override
            public void onStartTrackingTouch(SeekBar sb) {
                // Do nothing
            }

            @Override
            public void onStopTrackingTouch(SeekBar sb) {
                // Do nothing
            }
        });
    }

    private void openVolumeControl() {
        startActivity(new Intent(this, VControlActivity.class));
    }

    private void openSettings() {
        startActivity(new Intent(this, Preferences.class));
    }

    /**
     * Must run before setupVolumeControl and setupBoostControl, which use the seek bars and labels
     * found here.
     */
    private void bindViews() {
        findViewById(R.id.rlVolumeCtrl).setOnClickListener(this);
        findViewById(R.id.rlSettings).setOnClickListener(this);
        findViewById(R.id.ivShare).setOnClickListener(this);
        findViewById(R.id.ivRate).setOnClickListener(this);
        findViewById(R.id.ivRemoveAds).setOnClickListener(this);
        // volume init vars
        volumeValueText = findViewById(R.id.tv_vol_value);
        volumeSeekBar = findViewById(R.id.sb_vol);

        // booster init vars
        boostValueText = findViewById(R.id.tv_boost);
        boostSeekBar = findViewById(R.id.sb_boost);
    }

    private void showExitDialog() {
        // Resetting the flag stops a later ad dismissal from reopening the dialog.
        pendingExit = false;

        if (exitDialog != null) exitDialog.show();

    }

    /**
     * Uses the same Google-then-Facebook priority as onBackPressed, but leaves pendingExit false,
     * so dismissal only reloads the ad. Every attempt, including a failed one, is logged to
     * analytics.
     */
    private void showInterstitial() {
        String logMessage;
        if (googleInterstitial != null) {
            googleInterstitial.show(this);
            logMessage = "MainInterShowGG";
        } else if (fbInterstitial != null && fbInterstitial.isAdLoaded()) {
            fbInterstitial.show();
            logMessage = "MainInterShowFB";
        } else {
            logMessage = "MainInterCannotShow";
            Log.d(logTag, "Cannot show any interstitial.");
        }
        AnalyticsTracker.getInstance().logEvent(logMessage);
    }

    // Ad Section
    private void requestBannerAd() {
        AdRequest adRequest = new AdRequest.Builder().build();
        com.google.android.gms.ads.AdSize adSize = getAdSize();
        googleBannerView.setAdSize(adSize);
        googleBannerView.loadAd(adRequest);
    }

    @Override
    public void onBackPressed() {
        // super is never called, so the back key never closes the activity directly; leaving goes
        // through the exit dialog. Setting pendingExit first lets the ad's dismissal callback open
        // that dialog once the ad closes.
        pendingExit = true;
        String logMessage;
        if (googleInterstitial != null) {
            googleInterstitial.show(this);
            logMessage = "Show GG Inter";
        } else if (fbInterstitial != null && fbInterstitial.isAdLoaded()) {
            fbInterstitial.show();
            logMessage = "Show FB Inter";
        } else {
            Log.d(logTag, "Inter Ads All Null, Show Dialog Exit");
            showExitDialog();
            return;
        }
        Log.d(logTag, logMessage);
    }

    @Override
    public void onClick(View view) {
        String logMessage = "";
        // Volume control and settings open their screen and then try an interstitial; share, rate
        // and the pro store link do not. The same label goes to Logcat and to analytics.
        switch (view.getId()) {
            case R.id.rlVolumeCtrl:
                logMessage = "MainClickVolumeCtrlActivity";
                openVolumeControl();
                showInterstitial();
                break;
            case R.id.rlSettings:
                logMessage = "MainClickSettingsActivity";
                openSettings();
                showInterstitial();
                break;
            case R.id.ivShare:
                logMessage = "MainClickShare";
                shareApp();
                break;
            case R.id.ivRate:
                logMessage = "MainClickRate";
                showRatingDialog();
                break;
            case R.id.ivRemoveAds:
                logMessage = "MainClickToProVersion";
                openStore("com.example.volume.up.booster.pro");
                break;
            default:
                logMessage = "MainOther";
                break;
        }
        Log.d(logTag, logMessage);
        AnalyticsTracker.getInstance().logEvent(logMessage);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Builds the views, audio effects, exit dialog and ads once; onResume then runs and fills
        // in the controls. The dialog is created before ads start loading, so their callbacks can
        // show it.
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_main);

        // With readAgain false, the XML defaults are written only the first time, so user choices
        // are not overwritten.
        PreferenceManager.setDefaultValues(this, R.xml.preferences, false);

        // Points the hardware volume keys at the music stream, although onKeyDown also intercepts
        // them and routes them through the seek bar.
        setVolumeControlStream(AudioManager.STREAM_MUSIC);

        // Bind widgets, listener
        bindViews();

        // AudioEffect init
        initAudioEffects(true);

        // Dialog init
        setupExitDialog();

        // Google Banner, Facebook Banner on failure
        setupBanner();

        // Initialize Interstitial
        /**
         * First GG loaded ads, and call fbInterstitial in onLoadFailed
         */
        loadInterstitialAds();
    }

    @Override
    public void onDestroy() {
        // Releases the ad views and the native audio effect resources. Exceptions are printed so
        // that super.onDestroy still runs.
        try {
            if (fbBannerView != null)
                fbBannerView.destroy();
            if (fbInterstitial != null)
                fbInterstitial.destroy();
            if (googleBannerView != null)
                googleBannerView.destroy();
            if (loudnessEnhancer != null)
                loudnessEnhancer.release();
            if (equalizer != null)
                equalizer.release();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Dismissing a showing dialog avoids leaking its window when the activity is destroyed.
        if (exitDialog != null && exitDialog.isShowing())
            exitDialog.dismiss();
        super.onDestroy();
    }

    // Handle volume keys
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Consumes the volume keys (returns true), so the system does not change the volume a
        // second time. SeekBar clamps progress to [0, max], so presses at either end leave the
        // value unchanged.
        if (keyCode == KeyEvent.KEYCODE_VOLUME_UP) {
            volumeSeekBar.setProgress(volumeSeekBar.getProgress() + 1);
            return true;
        } else if (keyCode == KeyEvent.KEYCODE_VOLUME_DOWN) {
            volumeSeekBar.setProgress(volumeSeekBar.getProgress() - 1);
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }
}
