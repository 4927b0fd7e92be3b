package androidx.fragment.app;

import android.app.Activity;

/** Stand-in for AndroidX FragmentActivity: the app uses no fragments, so a platform Activity. */
public class FragmentActivity extends Activity {
}
