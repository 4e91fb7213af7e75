package se.velrivik.livescore.activities;

import android.content.Intent;
import android.view.View;

import se.velrivik.livescore.screens.app_news.ui.AppNewsActivity;

/** The portrait more screen's app news entry: the app news screen. */
class AppNewsListener implements View.OnClickListener {

	private final MoreActivity activity;

	AppNewsListener(MoreActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.startActivity(new Intent(activity, AppNewsActivity.class));
	}
}
