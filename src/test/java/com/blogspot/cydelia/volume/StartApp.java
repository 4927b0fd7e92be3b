/*
 * Runs the app without a device under Robolectric and prints every screen it reaches as an
 * indented view tree. start follows a chain of activities: each is built from the intent that
 * started it and given 3112 ms of looper time. It is then printed along with any newly shown
 * dialog, and the next intent it started becomes the next step. The loop ends when an activity
 * starts nothing.
 */
package com.blogspot.cydelia.volume;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/**
 * The start command: Robolectric starts the app as Android does (the manifest's Application, then
 * the package's launch intent, then each activity that one starts) and prints each screen.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    /**
     * Runs this class's single test through JUnit from a plain main method and exits with 0 on
     * success and 1 otherwise.
     */
    public static void main(String[] args) {
        System.exit(JUnitCore.runClasses(StartApp.class).wasSuccessful() ? 0 : 1);
    }

    @Test
    public void start() throws Exception {
        android.content.Context app = RuntimeEnvironment.getApplication();
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // The dialog printed last, so a dialog that is still the latest one on a later screen is
        // not printed twice.
        Dialog shown = null;
        while (intent != null) {
            ComponentName component = intent.getComponent();
            Activity activity = Robolectric.buildActivity(
                    Class.forName(component.getClassName()).asSubclass(Activity.class), intent).setup().get();
            // 3112 ms lets timed steps, such as the splash hand-off asserted in
            // SplashActivityTest, run before the screen is printed.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3112));
            System.out.println("== " + component.getShortClassName());
            print(activity.getWindow().getDecorView(), "  ");
            Dialog dialog = ShadowDialog.getLatestDialog();
            if (dialog != null && dialog != shown && dialog.isShowing()) {
                shown = dialog;
                System.out.println("  dialog:");
                print(dialog.getWindow().getDecorView(), "    ");
            }
            // Returns null once the activity has started nothing, which ends the loop.
            intent = shadowOf(activity).getNextStartedActivity();
        }
    }

    private static void print(View view, String indent) {
        // A hidden or gone view is skipped together with all of its children.
        if (view.getVisibility() != View.VISIBLE) return;
        String line = indent + view.getClass().getSimpleName();
        // getResourceEntryName throws for an id with no entry, and in that case the line is
        // printed without a name.
        if (view.getId() != View.NO_ID && view.getId() > 0) {
            try {
                line += " #" + view.getResources().getResourceEntryName(view.getId());
            } catch (RuntimeException noName) {
                // a view with a generated id
            }
        }
        if (view instanceof TextView) line += " \"" + ((TextView) view).getText() + "\"";
        System.out.println(line);
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            // Each level of depth adds two spaces of indent.
            for (int i = 0; i < group.getChildCount(); i++) print(group.getChildAt(i), indent + "  ");
        }
    }
}
