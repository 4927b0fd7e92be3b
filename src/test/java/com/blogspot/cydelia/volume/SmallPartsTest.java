/*
 * Covers two small pieces outside the screens. RemoveAds keeps a boolean that reads false until it
 * is written, and layout TextViews inflate as MyTextView with the Roboto Light font from assets.
 */
package com.blogspot.cydelia.volume;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.graphics.Typeface;
import android.widget.TextView;

import com.blogspot.cydelia.volume.ui.MainActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

public class SmallPartsTest extends AppTest {

    @Test
    public void removeAdsIsFalseUntilWritten() {
        Context app = RuntimeEnvironment.getApplication();
        assertFalse(RemoveAds.isRemoveAds(app));
        // putRemoveAds returns true when the write succeeds, and the value reads back at once.
        assertTrue(RemoveAds.putRemoveAds(app, true));
        assertTrue(RemoveAds.isRemoveAds(app));
    }

    @Test
    public void layoutTextViewsUseTheAssetFont() {
        // Any inflated screen would serve; tv_boost is simply one TextView from MainActivity's
        // layout.
        Activity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        TextView text = main.findViewById(R.id.tv_boost);
        assertTrue(text instanceof MyTextView);
        assertEquals(Typeface.createFromAsset(main.getAssets(), "fonts/Roboto-Light.ttf"), text.getTypeface());
    }
}
