/*
 * Drawer toggle that opens or closes the drawer itself when the home item is pressed. While the
 * drawer slides, it hides the keyboard and collapses an expanded search view. When a SideMenu
 * drawer closes, it gets a back press.
 */
package se.velrivik.livescore.view;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Build;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.widget.SearchView;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;

import se.velrivik.livescore.R;
import se.velrivik.livescore.misc.Util;

public class LsActionBarDrawerToggle extends ActionBarDrawerToggle {

	private Activity activity;
	private boolean isRightToLeft;
	private DrawerLayout mDrawer;
	private View searchView;

	/**
	 * The search view may be null, in which case the slide handling is skipped.
	 */
	public LsActionBarDrawerToggle(Activity activity, DrawerLayout drawerLayout,
			int openDrawerContentDescRes, int closeDrawerContentDescRes, View searchView) {
		super(activity, drawerLayout, openDrawerContentDescRes, closeDrawerContentDescRes);
		this.activity = activity;
		isRightToLeft = activity.getResources().getBoolean(R.bool.isRightToLeft);
		mDrawer = drawerLayout;
		this.searchView = searchView;
	}

	@SuppressLint("NewApi")
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// An open drawer is closed first. On SDK 17 and up the START edge is checked before
		// falling back to LEFT.
		if(item != null && item.getItemId() == android.R.id.home) {
			// toggle the drawer
			if(Build.VERSION.SDK_INT >= 17 && mDrawer.isDrawerOpen(Gravity.START))
				mDrawer.closeDrawer(Gravity.START);
			else if(mDrawer.isDrawerOpen(Gravity.LEFT))
				mDrawer.closeDrawer(Gravity.LEFT);
			else {
				// A closed drawer opens from START on SDK 17 and up, and from LEFT on older
				// versions.
				if(Build.VERSION.SDK_INT >= 17)
					mDrawer.openDrawer(Gravity.START);
				else mDrawer.openDrawer(Gravity.LEFT);
			}
		}

		// The method returns false even after handling the home item, so the activity's own menu
		// handling still runs.
		return false;
	}

	@Override
	public void onDrawerSlide(View drawerView, float slideOffset) {
		super.onDrawerSlide(drawerView, slideOffset);
		if (searchView != null) {
			// This runs on every slide step, so the keyboard is hidden as soon as the drawer
			// begins to move.
			Util.hideKeyboard(activity, searchView);
			if (searchView instanceof SearchView) {
				// set search closed
				if (!((SearchView)searchView).isIconified()) {
					((SearchView)searchView).setIconified(true);
				}
			}
		}
	}

	@Override
	public void onDrawerClosed(View drawerView) {
		super.onDrawerClosed(drawerView);
		// Only a drawer that is a SideMenu gets the back press; other drawer views are left as
		// they are.
		if (drawerView instanceof SideMenu) {
			((SideMenu)drawerView).onBackPressed();
		}
	}
}
