package se.velrivik.livescore.activities;

import android.view.View;

/** The content pane's header (a tablet in portrait): back to the list, as the back key does. */
class HeaderClickListener implements View.OnClickListener {

	private final MoreActivityLandscape activity;

	HeaderClickListener(MoreActivityLandscape activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.onBackPressed();
	}
}
