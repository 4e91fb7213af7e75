package se.velrivik.livescore.activities.settings;

import android.os.Bundle;

import se.velrivik.livescore.R;

/**
 * A match's notifications, opened with the match as "matchObject" by the older main screen, push
 * notifications and notification center: the types of NotificationsTeamActivity for the match.
 */
public class NotificationsMatchActivity extends NotificationsTeamActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setTitle(R.string.matchNotifications);
	}
}
