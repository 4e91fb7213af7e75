/*
 * Base ListActivity with the same analytics hooks: onCreate obtains the manager, onStart records a
 * screen view with an optional override name and referral, onResume resumes the session, and
 * onPause pauses it and submits events.
 */
package se.velrivik.livescore.activities;

import android.app.ListActivity;
import android.os.Bundle;

import com.amazonaws.mobileconnectors.amazonmobileanalytics.MobileAnalyticsManager;

import se.velrivik.livescore.common.AmazonHelper;
import se.velrivik.livescore.misc.Util;

public class TrackedListActivity extends ListActivity {

	protected MobileAnalyticsManager insights;

	@Override
	protected void onCreate(final Bundle arg0) {
		super.onCreate(arg0);
		insights = AmazonHelper.getInsights(getApplicationContext());
	}

	@Override
	public void onStart() {
		super.onStart();
		// Uses the string resource named after the full class name if one exists, otherwise the
		// class name.
		final String overrideScreenName = Util.getDynamicStringResource(getResources(), getClass().getName(), getPackageName());
		// A missing referral extra falls back to the default value's name.
		final String referral = getIntent().getStringExtra("intent_extra_referal");
		AmazonHelper.recordScreenView(this, overrideScreenName == null ? getClass().getName() : overrideScreenName,
				referral == null ? AmazonHelper.AmazonValue.DEFAULT.getName() : referral);
	}

	@Override
	protected void onResume() {
		super.onResume();
		insights.getSessionClient().resumeSession();
	}

	@Override
	protected void onPause() {
		super.onPause();
		insights.getSessionClient().pauseSession();
		// Submitting on every pause flushes events before the activity may be stopped.
		insights.getEventClient().submitEvents();
	}

	@Override
	public void onStop() {
		super.onStop();
	}

	protected String getScreenName() {
		String clsName = getClass().getName();
		final int stringId = getResources().getIdentifier(clsName, "string", getPackageName());
		if (stringId != 0) {
			clsName = getString(stringId);
		}
		return clsName;
	}
}
