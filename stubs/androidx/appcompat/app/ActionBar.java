package androidx.appcompat.app;

/** Stand-in for AppCompat's ActionBar: a wrapper over the platform ActionBar. */
public class ActionBar {

    private final android.app.ActionBar actionBar;

    ActionBar(android.app.ActionBar actionBar) {
        this.actionBar = actionBar;
    }

    public void setTitle(CharSequence title) {
        actionBar.setTitle(title);
    }

    public void setDisplayHomeAsUpEnabled(boolean showHomeAsUp) {
        actionBar.setDisplayHomeAsUpEnabled(showHomeAsUp);
    }

    static ActionBar of(android.app.ActionBar actionBar) {
        return actionBar == null ? null : new ActionBar(actionBar);
    }
}
