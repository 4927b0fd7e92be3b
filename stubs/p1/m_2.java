package p1;

import android.content.Context;

import u1.b_2;
import u1.c_2;

/**
 * Stand-in for Google Mobile Ads' MobileAds (obfuscated name). An ad service is not rebuilt here:
 * loads fail as with no network. Only a test sets {@link #fill}, so that ads load.
 */
public class m_2 {

    public static boolean fill = false;

    /** initialize */
    public static void a(Context context, c_2 listener) {
        listener.a(new b_2());
    }
}
