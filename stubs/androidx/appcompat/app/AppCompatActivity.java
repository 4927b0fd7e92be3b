package androidx.appcompat.app;

import android.app.Activity;

/** Stand-in for AppCompatActivity: a platform Activity. */
public class AppCompatActivity extends Activity {

    /** The action bar of the theme, or null when the theme has none. */
    public ActionBar getSupportActionBar() {
        return ActionBar.of(getActionBar());
    }
}
