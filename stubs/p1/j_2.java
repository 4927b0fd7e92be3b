package p1;

/** Stand-in for Google Mobile Ads' FullScreenContentCallback (obfuscated name). */
public abstract class j_2 {

    /** onAdDismissedFullScreenContent */
    public void b() {
    }

    /** onAdFailedToShowFullScreenContent */
    public void c(a_2 error) {
    }

    /** onAdShowedFullScreenContent */
    public void e() {
    }
}
