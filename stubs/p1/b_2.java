package p1;

/** Stand-in for Google Mobile Ads' banner AdListener (obfuscated name). */
public abstract class b_2 {

    /** onAdFailedToLoad */
    public void g(k_2 error) {
    }

    /** onAdLoaded */
    public void p() {
    }
}
