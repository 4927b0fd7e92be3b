package y1;

import p1.k_2;

/** Stand-in for Google Mobile Ads' InterstitialAdLoadCallback (obfuscated name). */
public abstract class b_2 {

    /** onAdFailedToLoad */
    public abstract void a(k_2 error);

    /** onAdLoaded */
    public abstract void b(a_2 ad);
}
