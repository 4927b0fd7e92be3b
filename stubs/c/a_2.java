package c;

import android.app.ActionBar;

/** Stand-in for AppCompat's action bar (obfuscated name): a wrapper over the platform ActionBar. */
public class a_2 {

    private final ActionBar actionBar;

    a_2(ActionBar actionBar) {
        this.actionBar = actionBar;
    }

    /** The title. */
    public void t(CharSequence title) {
        actionBar.setTitle(title);
    }

    /** Shows the up arrow. */
    public void r(boolean showHomeAsUp) {
        actionBar.setDisplayHomeAsUpEnabled(showHomeAsUp);
    }

    static a_2 of(ActionBar actionBar) {
        return actionBar == null ? null : new a_2(actionBar);
    }
}
