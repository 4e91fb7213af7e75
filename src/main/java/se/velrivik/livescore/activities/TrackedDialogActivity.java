/*
 * Base FragmentActivity that feeds a mobile analytics manager. onCreate obtains the manager,
 * onStart records a screen view, onResume resumes the session, and onPause pauses it and submits
 * the queued events.
 */
package se.velrivik.livescore.activities;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;

import com.amazonaws.mobileconnectors.amazonmobileanalytics.MobileAnalyticsManager;

import se.velrivik.livescore.common.AmazonHelper;
import se.velrivik.livescore.misc.Util;

public class TrackedDialogActivity extends FragmentActivity {
	protected MobileAnalyticsManager insights;

	@Override
	protected void onCreate(final Bundle arg0) {
		super.onCreate(arg0);
		insights = AmazonHelper.getInsights(getApplicationContext());
	}

	@Override
	public void onStart() {
		super.onStart();
		// A string resource named after the full class name replaces the screen name; without one,
		// the class name is used.
		final String overrideScreenName = Util.getDynamicStringResource(getResources(), getClass().getName(), getPackageName());
		// The referral comes from the intent extra, or the default value when the extra is absent.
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
		// Queued events are flushed on every pause.
		insights.getEventClient().submitEvents();
	}

	@Override
	public void onStop() {
		super.onStop();
	}

	/**
	 * Returns the string resource whose name equals the class name, or the class name itself when
	 * none exists.
	 */
	protected String getScreenName() {
		String clsName = getClass().getName();
		final int stringId = getResources().getIdentifier(clsName, "string", getPackageName());
		if (stringId != 0) {
			clsName = getString(stringId);
		}
		return clsName;
	}
}
