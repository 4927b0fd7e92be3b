package p1;

import android.content.Context;

/** Stand-in for Google Mobile Ads' AdSize (obfuscated name). */
public class f_2 {

    private final int widthDp;

    private f_2(int widthDp) {
        this.widthDp = widthDp;
    }

    /** The anchored adaptive banner size for a width in dp. */
    public static f_2 a(Context context, int widthDp) {
        return new f_2(widthDp);
    }
}
