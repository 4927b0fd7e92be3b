package c;

import android.app.Activity;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

/**
 * Stand-in for AppCompatDelegate (obfuscated name). Content goes into the window's content frame,
 * the action bar is the platform one, and the lifecycle calls have nothing to do.
 */
public class d_2 {

    private final Activity activity;

    private d_2(Activity activity) {
        this.activity = activity;
    }

    /**
     * The callback is ignored, whereas the real delegate keeps it for action-mode callbacks.
     */
    public static d_2 g(Activity activity, Object callback) {
        return new d_2(activity);
    }

    private ViewGroup contentFrame() {
        return (ViewGroup) activity.getWindow().getDecorView().findViewById(android.R.id.content);
    }

    /** setContentView(int) */
    public void A(int layoutResID) {
        ViewGroup frame = contentFrame();
        frame.removeAllViews();
        LayoutInflater.from(activity).inflate(layoutResID, frame);
        activity.onContentChanged();
    }

    /** setContentView(View) */
    public void B(View view) {
        C(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    /** setContentView(View, LayoutParams) */
    public void C(View view, ViewGroup.LayoutParams params) {
        ViewGroup frame = contentFrame();
        frame.removeAllViews();
        frame.addView(view, params);
        activity.onContentChanged();
    }

    /** addContentView */
    public void d(View view, ViewGroup.LayoutParams params) {
        contentFrame().addView(view, params);
    }

    /** getSupportActionBar */
    public a_2 m() {
        return a_2.of(activity.getActionBar());
    }

    /** getMenuInflater */
    public MenuInflater l() {
        // A new platform inflater per call; the real delegate caches one.
        return new MenuInflater(activity);
    }

    /** setTitle */
    public void E(CharSequence title) {
        // With no action bar the title is dropped; the real delegate keeps it.
        a_2 actionBar = m();
        if (actionBar != null) actionBar.t(title);
    }

    /** invalidateOptionsMenu */
    public void o() {
        activity.getWindow().invalidatePanelMenu(Window.FEATURE_OPTIONS_PANEL);
    }

    public void n() {
    }

    public void q(Bundle savedInstanceState) {
    }

    public void p(Configuration newConfig) {
    }

    public void s(Bundle savedInstanceState) {
    }

    public void t() {
    }

    public void w() {
    }

    public void r() {
    }
}
