/*
 * Presents one seek bar per audio stream and applies each slider move to the device volume through
 * VolumeHelper, logging an analytics event for every change. onCreate wires the views, sets each
 * bar's maximum from the helper and loads a banner; onResume re-reads the current volumes so
 * changes made elsewhere show up. The accessibility stream is handled only from API 26, so its row
 * is hidden below that level. Banner loading tries a Google adaptive banner first and falls back
 * to a Facebook banner when that load fails.
 */
package com.blogspot.cydelia.volume.ui;

import android.os.Build;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.SeekBar;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import com.blogspot.cydelia.volume.R;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;

import firebase.AnalyticsTracker;
import utils.VolumeHelper;

public class VControlActivity extends AppCompatActivity implements SeekBar.OnSeekBarChangeListener {
	
	private SeekBar musicSeekBar;
	private SeekBar systemSeekBar;
	private SeekBar notificationSeekBar;
	private SeekBar ringSeekBar;
	private SeekBar alarmSeekBar;
	private SeekBar voiceCallSeekBar;
	private SeekBar dtmfSeekBar;
	private SeekBar accessibilitySeekBar;
	
	private VolumeHelper volumeManager;
	
	private LinearLayout accessibilityLayout;
	
	/**
	 * Container shared by both banner types; each successful load empties it before adding its own
	 * view, so it holds at most one banner.
	 */
	private LinearLayout bannerLayout;
	private com.google.android.gms.ads.AdView adaptiveBannerView;
	private AdView facebookBannerView;
	private AdListener facebookAdListener;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_volume_control);
		setupActionBar();
		initSeekBars();
		// Banners start after initSeekBars because that method assigns bannerLayout, which the ad
		// callbacks write into.
		initBanners();
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		// Listeners are attached by now, so any bar whose value changes here also runs
		// onProgressChanged.
		syncSeekBarProgress();
	}
	
	@Override
	protected void onDestroy() {
	    // The Facebook view exists only after a Google load failure, so it is often null here.
	    if(facebookBannerView != null)
	        facebookBannerView.destroy();
	    if(adaptiveBannerView != null)
	        adaptiveBannerView.destroy();
		super.onDestroy();
	}
	
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		final int id = item.getItemId();
		if(id == android.R.id.home) {
			finish();
			return true;
		}
		return super.onOptionsItemSelected(item);
	}
	
	/**
	 * Converts the screen width from pixels to dp for the anchored adaptive size: for example 1080
	 * px at density 2.75 gives 392.7, truncated to 392 dp, and the SDK returns a banner size for
	 * that width in the current orientation.
	 */
	private com.google.android.gms.ads.AdSize computeAdaptiveSize() {
		Display display = getWindowManager().getDefaultDisplay();
		DisplayMetrics outMetrics = new DisplayMetrics();
		display.getMetrics(outMetrics);
		float widthPx = outMetrics.widthPixels;
		float density = outMetrics.density;
		int adWidth = (int) (widthPx / density);
		return com.google.android.gms.ads.AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
	}

	private void setupActionBar() {
		ActionBar actionBar = getSupportActionBar();
		if(actionBar != null) {
			actionBar.setTitle(getString(R.string.volume_control));
			actionBar.setDisplayHomeAsUpEnabled(true);
		}
	}
	
	private void initAdaptiveBanner() {
		adaptiveBannerView = new com.google.android.gms.ads.AdView(this);
		adaptiveBannerView.setAdUnitId(getString(R.string.gg_banner_control));
		adaptiveBannerView.setAdListener(new com.google.android.gms.ads.AdListener() {
			@Override
			public void onAdFailedToLoad(LoadAdError adError) {
				super.onAdFailedToLoad(adError);
				// A failed Google load is the only path that starts the Facebook banner.
				initFacebookBanner();
				Log.d("VControlActivityLOGH", "onAdFailedToLoad Adaptive Banner");
				AnalyticsTracker.getInstance().logEvent("VCtrlBannerGGFailedToLoad");
				
			}
			
			@Override
			public void onAdLoaded() {
				super.onAdLoaded();
				bannerLayout.removeAllViews();
				bannerLayout.addView(adaptiveBannerView);
				Log.d("VControlActivityLOGH", "onAdLoaded Adaptive Banner");
				AnalyticsTracker.getInstance().logEvent("VCtrlBannerGGLoaded");
			}
		
		});
		loadAdaptiveBannerAd();
	}
	
	private void initBanners(){
		initAdaptiveBanner();
	}

	private void initFacebookBanner() {
		// Any earlier Facebook view is destroyed before a new one is built, so repeated Google
		// failures do not leave several Facebook views alive.
		if(facebookBannerView != null)
			facebookBannerView.destroy();
		facebookBannerView = new AdView(this, getString(R.string.fb_banner_control), AdSize.BANNER_HEIGHT_50);
		facebookAdListener = new AdListener() {

			@Override
			public void onError(Ad ad, AdError adError) {
				AnalyticsTracker.getInstance().logEvent("VCtrlBannerFBError");
			}

			@Override
			public void onAdLoaded(Ad ad) {
				// Ad loaded callback
				bannerLayout.removeAllViews();
				bannerLayout.addView(facebookBannerView);
				AnalyticsTracker.getInstance().logEvent("VCtrlBannerFBLoaded");
			}

			@Override
			public void onAdClicked(Ad ad) {

			}

			@Override
			public void onLoggingImpression(Ad ad) {
			}
		};
		// The listener reaches the Facebook SDK through this load config, which is how loadAd
		// knows where to report onError and onAdLoaded.
		AdView.AdViewLoadConfig loadAdConfig = facebookBannerView.buildLoadAdConfig().withAdListener(facebookAdListener).build();
		facebookBannerView.loadAd(loadAdConfig);
	}

	private void initSeekBars() {
		bannerLayout = findViewById(R.id.llBanner);
		volumeManager = new VolumeHelper(this);
		musicSeekBar = findViewById(R.id.sbMusic);
		systemSeekBar = findViewById(R.id.sbSystem);
		notificationSeekBar = findViewById(R.id.sbNotification);
		ringSeekBar = findViewById(R.id.sbRing);
		alarmSeekBar = findViewById(R.id.sbAlarm);
		voiceCallSeekBar = findViewById(R.id.sbVoiceCall);
		dtmfSeekBar = findViewById(R.id.sbDTMF);
		accessibilityLayout = findViewById(R.id.llAccessibility);
		accessibilitySeekBar = findViewById(R.id.sbAccessibility);
		// Each bar's maximum comes from the matching VolumeHelper getter, so a progress value goes
		// to the setter unchanged; for example, if the music maximum is 15, the bar runs from 0 to
		// 15.
		musicSeekBar.setMax(volumeManager.getMaxMusicVolume());
		systemSeekBar.setMax(volumeManager.getMaxSystemVolume());
		notificationSeekBar.setMax(volumeManager.getMaxNotificationVolume());
		ringSeekBar.setMax(volumeManager.getMaxRingVolume());
		alarmSeekBar.setMax(volumeManager.getMaxAlarmVolume());
		voiceCallSeekBar.setMax(volumeManager.getMaxVoiceCallVolume());
		dtmfSeekBar.setMax(volumeManager.getMaxDtmfVolume());
		String eventValue = "";
		// Accessibility volume is used only from API 26; below it the whole row is hidden.
		if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
			accessibilitySeekBar.setMax(volumeManager.getMaxAccessibilityVolume());
			eventValue = "VCtrlVisibleAccessibility";
		} else {
			accessibilityLayout.setVisibility(View.GONE);
			eventValue = "VCtrlGoneAccessibility";
		}
		Log.d("VControlActivityLOGH", eventValue);
		// Progress is set before the listeners are attached, so filling in the current volumes
		// here neither calls the setters nor logs change events.
		syncSeekBarProgress();
		musicSeekBar.setOnSeekBarChangeListener(this);
		systemSeekBar.setOnSeekBarChangeListener(this);
		notificationSeekBar.setOnSeekBarChangeListener(this);
		ringSeekBar.setOnSeekBarChangeListener(this);
		alarmSeekBar.setOnSeekBarChangeListener(this);
		voiceCallSeekBar.setOnSeekBarChangeListener(this);
		dtmfSeekBar.setOnSeekBarChangeListener(this);
		// The accessibility bar gets the listener on every API level; onProgressChanged checks the
		// version again before touching that stream.
		accessibilitySeekBar.setOnSeekBarChangeListener(this);
	}
	
	private void loadAdaptiveBannerAd(){
		AdRequest adRequest = new AdRequest.Builder().build();
        com.google.android.gms.ads.AdSize mAdSize = computeAdaptiveSize();
		// The size is set right before loadAd because the Google AdView needs an ad size before it
		// can load.
		adaptiveBannerView.setAdSize(mAdSize);
		adaptiveBannerView.loadAd(adRequest);
	}
	
	private void syncSeekBarProgress() {
		musicSeekBar.setProgress(volumeManager.getMusicVolume());
		systemSeekBar.setProgress(volumeManager.getSystemVolume());
		notificationSeekBar.setProgress(volumeManager.getNotificationVolume());
		ringSeekBar.setProgress(volumeManager.getRingVolume());
		alarmSeekBar.setProgress(volumeManager.getAlarmVolume());
		voiceCallSeekBar.setProgress(volumeManager.getVoiceCallVolume());
		dtmfSeekBar.setProgress(volumeManager.getDtmfVolume());
		// Skipped below API 26, where the accessibility row is hidden.
		if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
			accessibilitySeekBar.setProgress(volumeManager.getAccessibilityVolume());
	}
	
	@Override
	public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
		String eventValue = "";
		int seekBarId = seekBar.getId();
		switch(seekBarId) {
			case R.id.sbMusic:
				volumeManager.setMusicVolume(progress);
				eventValue = "VCtrlSbMusicChanged";
				Log.d("VControlActivityLOGH","sbMusic "+ progress);
				break;
			case R.id.sbSystem:
				volumeManager.setSystemVolume(progress);
				eventValue = "VCtrlSbSystemChanged";
				Log.d("VControlActivityLOGH","sbSystem "+ progress);
				break;
			case R.id.sbNotification:
				volumeManager.setNotificationVolume(progress);
				eventValue = "VCtrlSbNotificationChanged";
				Log.d("VControlActivityLOGH","sbNotification "+ progress);
				break;
			case R.id.sbRing:
				volumeManager.setRingVolume(progress);
				eventValue = "VCtrlSbRingChanged";
				Log.d("VControlActivityLOGH","sbRing "+ progress);
				break;
			case R.id.sbAlarm:
				volumeManager.setAlarmVolume(progress);
				eventValue = "VCtrlSbAlarmChanged";
				Log.d("VControlActivityLOGH","sbAlarm "+ progress);
				break;
			case R.id.sbVoiceCall:
				volumeManager.setVoiceCallVolume(progress);
				eventValue = "VCtrlSbVoiceCallChanged";
				Log.d("VControlActivityLOGH","sbVoiceCall "+ progress);
				break;
			case R.id. sbDTMF:
		    	volumeManager.setDtmfVolume(progress);
		    	eventValue = "VCtrlSbDTMFChanged";
				Log.d("VControlActivityLOGH","sbDTMF "+ progress);
		    	break;
		    case R.id.sbAccessibility:
		    	// The version check repeats the one in initSeekBars because this bar has the
		    	// listener even when its row is hidden.
		    	if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
					volumeManager.setAccessibilityVolume(progress);
					Log.d("VControlActivityLOGH","sbAccessibility "+ progress);
					eventValue = "VCtrlSbAccessibilityChanged";
		    	}
		    	break;
			// Any other bar using this listener only logs a generic event and changes no volume.
			default:
				eventValue = "VCtrlSbDefault";
		}
		Log.d("VControlActivityLOGH", eventValue);
		AnalyticsTracker.getInstance().logEvent(eventValue);
	}

	@Override
	public void onStartTrackingTouch(SeekBar seekBar) {
	}

	@Override
	public void onStopTrackingTouch(SeekBar seekBar) {
	}
	
}
