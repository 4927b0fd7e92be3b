/*
 * Shows the settings layout under an action bar with a settings title and a home item, and the
 * home item finishes the activity.
 */
package com.blogspot.cydelia.volume.ui;

import android.os.Bundle;
import android.view.MenuItem;
import android.widget.LinearLayout;

import c.a_2;
import c.b_2;

import com.blogspot.cydelia.volume.R;

public class SettingsActivity extends b_2 {
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_settings);
		initActionBar();
		findBannerLayout();
	}
	
	private void initActionBar() {
		// F may return null. In that case the title and r(true) are skipped and the layout still
		// shows.
		a_2 actionBar = F();
		if(actionBar != null) {
			actionBar.t(getString(R.string.settings));
			actionBar.r(true);
		}
	}
	
	private void findBannerLayout() {
		LinearLayout bannerLayout = (LinearLayout) findViewById(R.id.llBanner);
	}
	
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		final int id = item.getItemId();
		// A home item press ends this screen. Any other item goes to the superclass.
		if(id == android.R.id.home) {
			finish();
			return true;
		}
		return super.onOptionsItemSelected(item);
	}
	
}
