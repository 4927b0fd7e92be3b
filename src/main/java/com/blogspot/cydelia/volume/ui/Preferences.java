/*
 * Shows a preference screen built from the preferences XML resource and passes its content-view,
 * menu-inflater, options-menu, title and lifecycle calls to one d_2 object. Every override reaches
 * that object through getDelegate, which creates it on first use, so the whole activity shares one
 * instance. onCreate calls n and q on it, then r(true) on getAppActionBar, before super.onCreate
 * runs and before the preferences are added. The home menu item closes the screen.
 */
package com.blogspot.cydelia.volume.ui;

import android.content.res.Configuration;
import android.os.Bundle;
import android.preference.PreferenceActivity;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import c.a_2;
import c.d_2;

import com.blogspot.cydelia.volume.R;

public class Preferences extends PreferenceActivity {
	
	// Delegate that takes over content, menu and lifecycle handling
	
	private d_2 delegate;
	
	/**
	 * Whichever override runs first creates the object, and later calls return that same instance.
	 * This gives the setContentView and addContentView overrides a non-null object even if they
	 * run before onCreate.
	 */
	private d_2 getDelegate() {
        if (delegate == null) {
        	delegate = d_2.g(this, null);
        }
        return delegate;
    }
	
	@Override
	public void addContentView(View v, ViewGroup.LayoutParams params) {
		getDelegate().d(v, params);
	}
	
	public a_2 getAppActionBar() {
        return getDelegate().m();
    }
	
	@Override
    public MenuInflater getMenuInflater() {
        return getDelegate().l();
    }

	@Override
	public void invalidateOptionsMenu() {
		getDelegate().o();
	}
	
	@Override
    public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
		getDelegate().p(newConfig);
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// These steps run before super.onCreate. An exception from any of them is printed and
		// dropped, so the preferences below are still loaded.
		try {	
			getDelegate().n();
			getDelegate().q(savedInstanceState);
			// If getAppActionBar returns null, the NullPointerException is caught by the catch
			// below, and the preference screen still loads.
			getAppActionBar().r(true);
		} catch(Exception e) {
			e.printStackTrace();
		}
		super.onCreate(savedInstanceState);
		addPreferencesFromResource(R.xml.preferences);
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		getDelegate().r();
	}
	
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		final int id = item.getItemId();
		// The home (Up) item closes this screen with finish rather than starting a parent
		// activity.
		if(id == android.R.id.home) {
			finish();
			return true;
		}
		return super.onOptionsItemSelected(item);
	}
	
	@Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        getDelegate().s(savedInstanceState);
    }
	
	@Override
	protected void onPostResume() {
		super.onPostResume();
		getDelegate().t();
	}
	
	@Override
	protected void onStop() {
		super.onStop();
		getDelegate().w();
	}
	
	@Override
	protected void onTitleChanged(CharSequence title, int color) {
		super.onTitleChanged(title, color);
		getDelegate().E(title);
	}
	
	@Override
	public void setContentView(int layoutResID) {
		getDelegate().A(layoutResID);
	}
	
	@Override
	public void setContentView(View view) {
		getDelegate().B(view);
	}
	
	@Override
	public void setContentView(View view, ViewGroup.LayoutParams params) {
		getDelegate().C(view, params);
	}
}
