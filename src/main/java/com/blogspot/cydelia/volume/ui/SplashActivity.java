/*
 * Runs the launch screen: it spins the icon, starts the Mobile Ads SDK and begins loading an
 * interstitial, then either schedules the jump to MainActivity or first asks the user to accept
 * the privacy policy. The accept path stores acceptance and schedules the same delayed launch,
 * while cancel closes the screen. The shared Handler carries the pending launch, and
 * interstitialAd holds the loaded ad until it is dismissed or fails to show, at which point it is
 * reset to null. Analytics events record which path was taken at each step.
 */
package com.blogspot.cydelia.volume.ui;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.method.LinkMovementMethod;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.blogspot.cydelia.volume.R;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import firebase.AnalyticsTracker;
import utils.PolicyPreferences;

public class SplashActivity extends AppCompatActivity {
	
	private Dialog policyDialog;
	private TextView policyDescription;
	private TextView cancelView;
	private TextView acceptView; 
	
	/**
	 * Null until the load callback delivers an ad, and set back to null after a failed load, a
	 * dismissal or a failed show; showInterstitialAd checks it to decide whether an ad can be
	 * shown.
	 */
	private InterstitialAd interstitialAd;
	/**
	 * Main-thread handler for the delayed launch; onDestroy clears it so the launch cannot fire
	 * after the activity is gone.
	 */
	private final Handler handler = new Handler();
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_splash);
		startIconAnimation();
		initMobileAds();
		// Loading starts before the policy decision, so the ad has the whole splash delay, plus
		// any time spent on the dialog, to arrive.
		loadInterstitialAd();
		String eventName = "";
		if(PolicyPreferences.isPolicyAccepted(this)) {
			scheduleMainActivity();
			eventName = "SplashWasAcceptPolicy";
		} else {
			showPrivacyDialog();
			eventName = "SplashWasNotAcceptPolicy";
		}
		AnalyticsTracker.getInstance().logEvent(eventName);
		Log.d("SplashActivityLOGH", eventName);
	}
	
	private void initMobileAds() {
		MobileAds.initialize(this, new OnInitializationCompleteListener() { 
			@Override
			public void onInitializationComplete(InitializationStatus initializationStatus) {
				Log.d("SplashActivityLOGH", "onInitializationComplete MobileAds");
			}
		});
	}
	
	private void loadInterstitialAd() {
		AdRequest adRequest = new AdRequest.Builder().build();
		InterstitialAd.load(this, getString(R.string.gg_interstitial_splash), adRequest, new InterstitialAdLoadCallback() {
			@Override
			public void onAdFailedToLoad(LoadAdError loadAdError) {
                Log.d("SplashActivityLOGH", loadAdError.getMessage());
                interstitialAd = null;
			}
			@Override
			public void onAdLoaded(InterstitialAd ad) {
				Log.d("SplashActivityLOGH", "onAdLoaded");
                interstitialAd = ad;
                interstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
					@Override
					public void onAdDismissedFullScreenContent() {
						Log.d("SplashActivityLOGH", "The ad was dismissed.");
						interstitialAd = null;
					}

					@Override
					public void onAdFailedToShowFullScreenContent(AdError adError) {
						Log.d("SplashActivityLOGH", "The ad failed to show.");
						interstitialAd = null;
					}

					@Override
					public void onAdShowedFullScreenContent() {
						Log.d("SplashActivityLOGH", "The ad was shown.");
					}
				});
			}
		});
	}
	
	@Override
	protected void onDestroy() {
		// Dismissing the dialog before destruction keeps its window from outliving the activity.
		if(policyDialog != null && policyDialog.isShowing())
			policyDialog.dismiss();
		handler.removeCallbacksAndMessages(null);
		super.onDestroy();
	}
	
	private void showPrivacyDialog() {
		policyDialog = new Dialog(this);
		policyDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		// Not cancelable, so back presses and outside taps do nothing and the user must choose
		// Cancel or Accept.
		policyDialog.setCancelable(false);
		policyDialog.setContentView(R.layout.dialog_privacy);
		policyDescription = policyDialog.findViewById(R.id.tvPrivacyDescription);
		// LinkMovementMethod makes links inside the description text respond to taps.
		policyDescription.setMovementMethod(LinkMovementMethod.getInstance());
		cancelView = policyDialog.findViewById(R.id.tvCancel);
		acceptView = policyDialog.findViewById(R.id.tvAccept);
		cancelView.setOnClickListener(new View.OnClickListener() {
    		@Override
    		public void onClick(View v) {
    			AnalyticsTracker.getInstance().logEvent("SplashPolicyCancelClick");
    			Log.d("SplashActivityLOGH", "SplashPolicyCancelClick");
    			// Acceptance is not recorded on this path, so the policy check in onCreate decides
    			// again on the next start.
    			finish();
    		}
    	});
		acceptView.setOnClickListener(new View.OnClickListener() {
    		@Override
    		public void onClick(View v) {
    			policyDialog.dismiss();
    			AnalyticsTracker.getInstance().logEvent("SplashPolicyAcceptClick");
    			Log.d("SplashActivityLOGH", "SplashPolicyAcceptClick");
    			PolicyPreferences.setPolicyAccepted(SplashActivity.this, true);
    			scheduleMainActivity();
    		}
    	});
    	policyDialog.show();
	}
	
	private void startIconAnimation() {
		ImageView icon = findViewById(R.id.ivIcon);
		Animation animation = AnimationUtils.loadAnimation(getBaseContext(), R.anim.rotale);
		icon.startAnimation(animation);
	}
	
	private void scheduleMainActivity() {
		// Posts the launch 3112 ms ahead on the shared handler; removeCallbacksAndMessages in
		// onDestroy cancels it if the activity is destroyed first.
		handler.postDelayed(new Runnable() {
			@Override
			public void run() {
				openMainActivity();
			}
		}, 3112);
	}
	
	private void showInterstitialAd() {
		String eventNameId = "";
		if(interstitialAd != null) {
            interstitialAd.show(this);
			Log.d("SplashActivityLOGH", "The interstitial loaded and show.");
			eventNameId = "SplashInterShow";
		} else {
			Log.d("SplashActivityLOGH", "The interstitial wasn't loaded yet.");
			eventNameId = "SplashInterNotShow";
		}
		AnalyticsTracker.getInstance().logEvent(eventNameId);
	}
	
	/**
	 * Starts MainActivity and finishes this screen, then tries the interstitial with this activity
	 * as host; if no ad has arrived by then, only the not-shown event is logged.
	 */
	private void openMainActivity() {
		startActivity(new Intent(SplashActivity.this, MainActivity.class));
    	finish();
    	showInterstitialAd();
	}
	
}
