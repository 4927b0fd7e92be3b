package c;

import android.app.Activity;

/** Stand-in for AppCompatActivity (obfuscated name): a platform Activity. */
public class b_2 extends Activity {

    /** The action bar of the theme, or null when the theme has none. */
    public a_2 F() {
        return a_2.of(getActionBar());
    }
}
