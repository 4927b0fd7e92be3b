package y1;

import android.app.Activity;
import android.content.Context;

import p1.e_2;
import p1.j_2;
import p1.m_2;
import p1.k_2;

/**
 * Stand-in for Google Mobile Ads' InterstitialAd (obfuscated name). A load fails as with no
 * network, unless a test has set {@link m_2#fill}; showing reports shown, then dismissed.
 */
public class a_2 {

    private j_2 callback;

    /** load */
    public static void a(Context context, String adUnitId, e_2 request, b_2 loadCallback) {
        if (m_2.fill) loadCallback.b(new a_2());
        else loadCallback.a(new k_2("No fill."));
    }

    /** setFullScreenContentCallback */
    public void b(j_2 callback) {
        this.callback = callback;
    }

    /** show */
    public void d(Activity activity) {
        if (callback != null) {
            callback.e();
            callback.b();
        }
    }
}
