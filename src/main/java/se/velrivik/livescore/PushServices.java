/*
 * Maps server push type names to the match-screen tab each should open, and builds the Intent that
 * opens MainActivity for a match when a push notification is tapped. createIntent scans the
 * constants for a remoteName equal to the pushed name. The first match gets an intent carrying the
 * match id and that tab's Fragment class. Tablets and phones get different launch flags. If
 * nothing matches, or building the intent throws, the exception is logged and a plain MainActivity
 * intent with no match data is returned.
 */
package se.velrivik.livescore;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;

import se.velrivik.livescore.activities.MainActivity;
import se.velrivik.livescore.activities.match.LiveFeedsFragment;
import se.velrivik.livescore.screens.lineup.LineupFragment;
import se.velrivik.livescore.screens.match_info.media.MediaFragment;
import se.velrivik.livescore.misc.DeviceHelper;

enum PushServices {
	LINEUP("lineup", LineupFragment.class),
	KICKOF("kickof", LiveFeedsFragment.class),
	GOAL("goal", LiveFeedsFragment.class),
	PEN_SHOT_GOAL("pen_shot_goal", LiveFeedsFragment.class),
	HALF_TIME_RESULT("half_time_result", LiveFeedsFragment.class),
	VIDEO("video", MediaFragment.class),
	RED_CARD("red_card", LiveFeedsFragment.class),
	MATCH_REMINDER("match_reminder", LiveFeedsFragment.class),
	END_OF_MATCH("end_of_match", LiveFeedsFragment.class);

	/**
	 * Compared with the push's type name by case-sensitive equals, so "Goal" would not match GOAL.
	 */
	private String remoteName;
	/**
	 * Fragment class sent as the "matchinfo_tab" extra; a Class is Serializable, so it fits in an
	 * Intent.
	 */
	private Class tab;
	
	PushServices(String remoteName, Class tab) {
		this.remoteName = remoteName;
		this.tab = tab;
	}
	
	public static Intent createIntent(Context context, String pushName, String matchId) {
		Intent intent = null;
		
		try {
			for (PushServices pushService : values()) {
				if (pushService.remoteName.equals(pushName)) {
					
					
					// The tablet day list (MatchListActivity) is an older copy of the main screen: tablets
					// open MainActivity too.
					if (DeviceHelper.isTablet(context)) {
						intent = new Intent(null, Uri.parse("content://match/"+matchId), context, MainActivity.class);
						// Long.parseLong throws NumberFormatException for a null or non-numeric id
						// such as "abc". The catch below then lets the method fall through to the
						// plain intent.
						intent.putExtra("launch_match_id", Long.parseLong(matchId));
						intent.putExtra("matchinfo_tab", pushService.tab);
						// NO_HISTORY keeps MainActivity out of the back stack once the user leaves
						// it.
						intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
						return intent;
					} else {
						intent = new Intent(null, Uri.parse("content://match/"+matchId), context, MainActivity.class);
						intent.putExtra("launch_match_id", Long.parseLong(matchId));
						intent.putExtra("matchinfo_tab", pushService.tab);
						// NEW_TASK with CLEAR_TASK starts MainActivity as the root of a fresh
						// task, finishing whatever that task already held.
						intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
						Log.d("mainactivityz", " service tab: " + pushService.tab);
						return intent;
					}
				}
			}
		} catch (Throwable t) {
			Log.d("mainactivityz", t.toString());
			Log.e(ReceieverC2DM.class.getSimpleName(), "error creating intent", t);
		}

		// Fallback for unknown push names or failures: it opens the main screen without a match or
		// tab.
		if (DeviceHelper.isTablet(context)) {
			intent = new Intent(context, MainActivity.class);
		} else {
			intent = new Intent(context, MainActivity.class);
		}
		
		return intent;
	}
}
