/*
 * Checks both settings screens: Preferences lists three entries, SettingsActivity shows its title,
 * and on each the up arrow is enabled and finishes the screen.
 */
package com.blogspot.cydelia.volume;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import androidx.appcompat.app.ActionBar;

import com.blogspot.cydelia.volume.ui.Preferences;
import com.blogspot.cydelia.volume.ui.SettingsActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

public class SettingsTest extends AppTest {

    /**
     * Both action bar kinds have getDisplayOptions, so one helper checks the up flag and that
     * clicking home finishes the given screen.
     */
    private static void assertUpArrowCloses(Activity screen, ActionBar bar) {
        assertTrue((bar.getDisplayOptions() & ActionBar.DISPLAY_HOME_AS_UP) != 0);
        shadowOf(screen).clickMenuItem(android.R.id.home);
        assertTrue(screen.isFinishing());
    }

    @Test
    public void preferencesListsItsThreeSettings() {
        Preferences screen = Robolectric.buildActivity(Preferences.class).setup().get();
        // Pending main-thread work is run before the list is counted.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(3, screen.getListView().getAdapter().getCount());
        assertUpArrowCloses(screen, screen.getAppActionBar());
    }

    @Test
    public void settingsActivityHasItsTitle() {
        SettingsActivity screen = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        assertEquals("Settings", screen.getSupportActionBar().getTitle());
        assertUpArrowCloses(screen, screen.getSupportActionBar());
    }
}
