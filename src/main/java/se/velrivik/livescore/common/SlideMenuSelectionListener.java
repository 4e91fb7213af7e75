package se.velrivik.livescore.common;

/** Gap, written from its callers (SlideMenuHelper.setUpMenu, MatchListActivity's SlideMenuCallback): a picked slide menu entry. */
public interface SlideMenuSelectionListener {

	void onSlideMenuItemSelected(SlideMenuHelper item);
}
