package p1;

import android.content.Context;
import android.view.View;

/**
 * Stand-in for Google Mobile Ads' AdView (obfuscated name). Like the SDK with no network, every
 * load fails, unless a test has set {@link m_2#fill}.
 */
public class h_2 extends View {

    private b_2 listener;

    public h_2(Context context) {
        super(context);
    }

    public void setAdUnitId(String adUnitId) {
    }

    public void setAdListener(b_2 listener) {
        this.listener = listener;
    }

    public void setAdSize(f_2 adSize) {
    }

    public void destroy() {
    }

    /** loadAd */
    public void b(e_2 request) {
        if (m_2.fill) listener.p();
        else listener.g(new k_2("No fill."));
    }
}
