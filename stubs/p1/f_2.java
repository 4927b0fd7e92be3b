package p1;

import android.content.Context;

/** Stand-in for Google Mobile Ads' AdSize (obfuscated name). */
public class f_2 {

    /** The anchored adaptive banner size for a width in dp. */
    public static f_2 a(Context context, int widthDp) {
        return new f_2();
    }
}
