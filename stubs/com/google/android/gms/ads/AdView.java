package com.google.android.gms.ads;

import android.content.Context;
import android.view.View;

/**
 * Stand-in for Google Mobile Ads' AdView. Like the SDK with no network, every load fails, unless a
 * test has set {@link MobileAds#fill}.
 */
public class AdView extends View {

    private AdListener listener;

    public AdView(Context context) {
        super(context);
    }

    public void setAdUnitId(String adUnitId) {
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    public void setAdSize(AdSize adSize) {
    }

    public void destroy() {
    }

    public void loadAd(AdRequest request) {
        if (MobileAds.fill) listener.onAdLoaded();
        else listener.onAdFailedToLoad(new LoadAdError("No fill."));
    }
}
