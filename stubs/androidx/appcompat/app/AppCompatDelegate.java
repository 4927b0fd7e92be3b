package androidx.appcompat.app;

import android.app.Activity;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

/**
 * Stand-in for AppCompatDelegate. Content goes into the window's content frame,
 * the action bar is the platform one, and the lifecycle calls have nothing to do.
 */
public class AppCompatDelegate {

    private final Activity activity;

    private AppCompatDelegate(Activity activity) {
        this.activity = activity;
    }

    public static AppCompatDelegate create(Activity activity, Object callback) {
        return new AppCompatDelegate(activity);
    }

    private ViewGroup contentFrame() {
        return activity.getWindow().getDecorView().findViewById(android.R.id.content);
    }

    public void setContentView(int layoutResID) {
        ViewGroup frame = contentFrame();
        frame.removeAllViews();
        LayoutInflater.from(activity).inflate(layoutResID, frame);
        activity.onContentChanged();
    }

    public void setContentView(View view) {
        setContentView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public void setContentView(View view, ViewGroup.LayoutParams params) {
        ViewGroup frame = contentFrame();
        frame.removeAllViews();
        frame.addView(view, params);
        activity.onContentChanged();
    }

    public void addContentView(View view, ViewGroup.LayoutParams params) {
        contentFrame().addView(view, params);
    }

    public ActionBar getSupportActionBar() {
        return ActionBar.of(activity.getActionBar());
    }

    public MenuInflater getMenuInflater() {
        return new MenuInflater(activity);
    }

    public void setTitle(CharSequence title) {
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) actionBar.setTitle(title);
    }

    public void invalidateOptionsMenu() {
        activity.getWindow().invalidatePanelMenu(Window.FEATURE_OPTIONS_PANEL);
    }

    public void installViewFactory() {
    }

    public void onCreate(Bundle savedInstanceState) {
    }

    public void onConfigurationChanged(Configuration newConfig) {
    }

    public void onPostCreate(Bundle savedInstanceState) {
    }

    public void onPostResume() {
    }

    public void onStop() {
    }

    public void onDestroy() {
    }
}
