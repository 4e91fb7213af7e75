package se.velrivik.livescore.common;

/** Used by SlideMenuHelper.setUpMenu and MatchListActivity's SlideMenuCallback: a picked slide menu entry. */
public interface SlideMenuSelectionListener {

	void onSlideMenuItemSelected(SlideMenuHelper item);
}
