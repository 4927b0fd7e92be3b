/*
 * Hosts a legacy PreferenceActivity that shows the preferences from R.xml.preferences under an
 * AppCompat action bar. A lazily created AppCompatDelegate receives the content-view calls, menu
 * inflation, title changes and lifecycle callbacks, so AppCompat's toolbar and styling apply to a
 * class that cannot extend AppCompatActivity. The delegate setup has to run in onCreate before the
 * superclass call, and the Up item simply finishes the activity.
 */
package com.blogspot.cydelia.volume.ui;

import android.content.res.Configuration;
import android.os.Bundle;
import android.preference.PreferenceActivity;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatDelegate;

import com.blogspot.cydelia.volume.R;

public class Preferences extends PreferenceActivity {
	
	// Delegate that takes over content, menu and lifecycle handling
	
	private AppCompatDelegate delegate;
	
	/**
	 * Creates the delegate on first use and returns that same instance afterwards, so every
	 * forwarding method and lifecycle callback talks to one delegate; the null argument registers
	 * no extra AppCompat callback.
	 */
	private AppCompatDelegate getDelegate() {
        if (delegate == null) {
        	delegate = AppCompatDelegate.create(this, null);
        }
        return delegate;
    }
	
	@Override
	public void addContentView(View v, ViewGroup.LayoutParams params) {
		getDelegate().addContentView(v, params);
	}
	
	public ActionBar getAppActionBar() {
        return getDelegate().getSupportActionBar();
    }
	
	@Override
    public MenuInflater getMenuInflater() {
        return getDelegate().getMenuInflater();
    }

	@Override
	public void invalidateOptionsMenu() {
		getDelegate().invalidateOptionsMenu();
	}
	
	@Override
    public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
		getDelegate().onConfigurationChanged(newConfig);
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// installViewFactory and the delegate's onCreate must come before super.onCreate so
		// AppCompat can supply its own widgets; any exception from this setup, including one from
		// the action bar line, is only printed, and creation still goes on to load the
		// preferences.
		try {	
			getDelegate().installViewFactory();
			getDelegate().onCreate(savedInstanceState);
			getAppActionBar().setDisplayHomeAsUpEnabled(true);
		} catch(Exception e) {
			e.printStackTrace();
		}
		super.onCreate(savedInstanceState);
		addPreferencesFromResource(R.xml.preferences);
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		getDelegate().onDestroy();
	}
	
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		final int id = item.getItemId();
		if(id == android.R.id.home) {
			finish();
			return true;
		}
		return super.onOptionsItemSelected(item);
	}
	
	@Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        getDelegate().onPostCreate(savedInstanceState);
    }
	
	@Override
	protected void onPostResume() {
		super.onPostResume();
		getDelegate().onPostResume();
	}
	
	@Override
	protected void onStop() {
		super.onStop();
		getDelegate().onStop();
	}
	
	@Override
	protected void onTitleChanged(CharSequence title, int color) {
		super.onTitleChanged(title, color);
		// Forwards the new title to the delegate so the AppCompat action bar shows it.
		getDelegate().setTitle(title);
	}
	
	@Override
	public void setContentView(int layoutResID) {
		getDelegate().setContentView(layoutResID);
	}
	
	@Override
	public void setContentView(View view) {
		getDelegate().setContentView(view);
	}
	
	@Override
	public void setContentView(View view, ViewGroup.LayoutParams params) {
		getDelegate().setContentView(view, params);
	}
}
