/*
 * Shows the settings screen from R.layout.activity_settings under a support action bar titled with
 * the settings string, and closes itself when the Up item is chosen.
 */
package com.blogspot.cydelia.volume.ui;

import android.os.Bundle;
import android.view.MenuItem;
import android.widget.LinearLayout;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import com.blogspot.cydelia.volume.R;

public class SettingsActivity extends AppCompatActivity {
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_settings);
		initActionBar();
		findBannerLayout();
	}
	
	private void initActionBar() {
		// getSupportActionBar() may return null, in which case the title and home-button setup are skipped.
		ActionBar actionBar = getSupportActionBar();
		if(actionBar != null) {
			actionBar.setTitle(getString(R.string.settings));
			actionBar.setDisplayHomeAsUpEnabled(true);
		}
	}
	
	private void findBannerLayout() {
		LinearLayout bannerLayout = findViewById(R.id.llBanner);
	}
	
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		final int id = item.getItemId();
		// The Up arrow enabled in initActionBar arrives as android.R.id.home; finishing returns to
		// whatever started this screen, and every other item falls through to the default
		// handling.
		if(id == android.R.id.home) {
			finish();
			return true;
		}
		return super.onOptionsItemSelected(item);
	}
	
}
