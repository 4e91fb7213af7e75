/*
 * Abstract pager activity with a side navigation drawer. setUp runs from onCreate and finds the
 * drawer layout and side menu. When hasHomeButton is true, it also creates the drawer toggle that
 * handles the home button, state sync and configuration changes, and every toggle call checks for
 * null. Back is offered first to the menu content, then closes an open drawer, and only then falls
 * through to the default. After recreation on a phone, a one-time reset in onResume shows the
 * action bar again and closes the menu.
 */
package se.velrivik.livescore.activities;

import android.content.res.Configuration;
import android.os.Bundle;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarDrawerToggle;
import android.view.MenuItem;

import se.velrivik.livescore.R;
import se.velrivik.livescore.misc.Util;
import se.velrivik.livescore.view.LsActionBarDrawerToggle;
import se.velrivik.livescore.view.SideMenu;

public abstract class SideMenuActivity extends LsViewPagerActivity {

	protected DrawerLayout drawerLayout;
	protected SideMenu drawerContent;
	private ActionBarDrawerToggle drawerToggle;
	/**
	 * Set only when the activity is recreated from saved state on a phone; onResume consumes it
	 * once.
	 */
	private boolean fixActionBarProblem;

	public SideMenuActivity(String activityName, int root) {
		super(activityName, root);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		getSupportActionBar().show();
		// setUp looks up views, so it must run after super.onCreate has set the layout; a missing
		// drawer_layout throws.
		setUp();
		if(savedInstanceState != null && Util.isPhone(this)) {
			fixActionBarProblem = true; //Issue fixed in onResume()
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Shows the action bar, resets the menu content through its back handling, closes the
		// drawer and restores the indicator, then clears the flag so this runs only once.
		if(fixActionBarProblem) {
			getSupportActionBar().show();
			drawerContent.onBackPressed();
			drawerLayout.closeDrawer(drawerContent);
			if (drawerToggle != null) drawerToggle.setDrawerIndicatorEnabled(true);
			fixActionBarProblem = false;
		}
		// The menu header is refreshed on every resume.
		if(drawerContent != null) {
			drawerContent.setUpHeader(this, getForzaApplication());
		}
	}

	protected void setUp() {
		if (hasHomeButton()) {
			//Slide in from the right
			overridePendingTransition(R.anim.slide_in_right, R.anim.hold);
		}
		drawerLayout = (DrawerLayout) findViewById(R.id.drawer_layout);
		drawerContent =  (SideMenu)findViewById(R.id.side_menu);
		if (drawerLayout == null) throw new RuntimeException("Layout does not contain a drawer layout!");
		if (hasHomeButton()) {
			// The toggle becomes the drawer listener, so its indicator follows opening and
			// closing.
			drawerToggle = new LsActionBarDrawerToggle(this, drawerLayout, R.string.openMenu, R.string.closeMenu, null);
			getSupportActionBar().setHomeButtonEnabled(true);
			drawerLayout.setDrawerListener(drawerToggle);
		}
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);
	}

	@Override
	public void onBackPressed() {
		// A true return from the menu content means it handled Back itself, and nothing else
		// happens.
		if(!drawerContent.onBackPressed()) {
			if(drawerLayout.isDrawerOpen(drawerContent)) { //If menu is open
				drawerLayout.closeDrawers(); //Close menu
			} else { //If menu is closed
				super.onBackPressed(); //Regular onBackpressed
			}
		}
	}
	
	public void toggleMenu() {
		if(drawerLayout.isDrawerOpen(drawerContent)) { //Toggle menu
			drawerLayout.closeDrawer(drawerContent);
		} else {
			drawerLayout.openDrawer(drawerContent);
		}
	}

	@Override
	public void setTitle(int resourceId) {
		// Routes the resource id to the String overload.
		setTitle(getString(resourceId));
	};

	@Override
	protected void onPostCreate(Bundle savedInstanceState) {
		super.onPostCreate(savedInstanceState);
		// Syncs the indicator after state restore so it matches whether the drawer is open.
		if (drawerToggle != null) drawerToggle.syncState();
	}

	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
		if (drawerToggle != null) drawerToggle.onConfigurationChanged(newConfig);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// The toggle gets the first chance, so the home button opens or closes the drawer before
		// the superclass sees it.
		return drawerToggle != null && drawerToggle.onOptionsItemSelected(item) ? true : super.onOptionsItemSelected(item);
	}

	/**
	 * Subclasses returning false get no slide-in transition and no drawer toggle.
	 */
	protected boolean hasHomeButton() {
		return true;
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		drawerLayout.closeDrawers(); //Make sure that the drawers aren't left open
	}
}
