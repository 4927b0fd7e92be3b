package com.facebook.ads;

import android.content.Context;
import android.view.View;

/** Stand-in for Audience Network's banner AdView; a load fails unless a test set the fill switch. */
public class AdView extends View implements Ad {

    public AdView(Context context, String placementId, AdSize adSize) {
        super(context);
    }

    public AdViewLoadConfig buildLoadAdConfig() {
        return new AdViewLoadConfig();
    }

    public void loadAd(AdViewLoadConfig config) {
        if (AudienceNetworkAds.fill) config.listener.onAdLoaded(this);
        else config.listener.onError(this, new AdError());
    }

    public void destroy() {
    }

    /** The load configuration, and its own builder. */
    public static class AdViewLoadConfig {

        private AdListener listener;

        public AdViewLoadConfig withAdListener(AdListener listener) {
            this.listener = listener;
            return this;
        }

        public AdViewLoadConfig build() {
            return this;
        }
    }
}
