/*
 * Turns app actions into analytics events and sends them through the AWS Mobile Analytics manager.
 * The enums supply the display strings used as event names, attribute keys and attribute values,
 * plus one A/B test descriptor. Every recordEvent overload feeds one of two core methods. Those
 * methods build a single static manager from the application context the first time a call arrives
 * with a non-null context, and reuse it on every later call. The screen-view and launch helpers
 * assemble page, referrer or identity pairs, and recordDailyAppLaunch keeps its last-launch date
 * in SharedPreferences.
 */
package se.velrivik.livescore.common;

import android.content.Context;
import android.content.SharedPreferences;
import android.support.v4.util.Pair;

import com.amazonaws.auth.CognitoCachingCredentialsProvider;
import com.amazonaws.mobileconnectors.amazonmobileanalytics.AnalyticsConfig;
import com.amazonaws.mobileconnectors.amazonmobileanalytics.AnalyticsEvent;
import com.amazonaws.mobileconnectors.amazonmobileanalytics.MobileAnalyticsManager;
import com.amazonaws.regions.Regions;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;

import se.velrivik.livescore.SettingsHelper;
import se.velrivik.livescore.activities.LsFragmentActivity;
import se.velrivik.livescore.activities.MainActivity;
import se.velrivik.livescore.misc.Util;

public class AmazonHelper {

	private static final String APP_KEY = "YOUR_APP_KEY";

	private static final String APP_ID = "YOUR_APP_ID";
	private static final String ACCOUNT_ID = "YOUR_ACCOUNT_ID";
	private static final String IDENTITY_POOL_ID = "YOUR_IDENTITY_POOL_ID";
	private static final String UNAUTH_ROLE_ARN = "YOUR_UNAUTH_ROLE_ARN";
	private static final String AUTH_ROLE_ARN = "YOUR_AUTH_ROLE_ARN";
	private static final String PRIVATE_KEY = "YOUR_PRIVATE_KEY";
	/**
	 * Shared manager. It stays null until the first recordEvent call that has a non-null context,
	 * and is then reused by every later call, so events sent with a null context before that point
	 * are dropped.
	 */
	private static MobileAnalyticsManager insights;

	/**
	 * Event type names passed to createEvent; each constant's string, not its Java name, is what
	 * the manager records.
	 */
	public enum AmazonEvent {
		APP_LAUNCH("_App Launch"), BUTTON_TAP("_Button Tap"), CHANGE_NOTIFICATIONS("_Change Notifications"), FOLLOW("_Follow"), MUTE(
				"_Mute"), NOTIFICATION_SETTINGS("_Notification Settings"), VIEW_LOADED("_ViewLoaded"), USER_INFO("_UserInfo"), SEARCH(
				"_Search"), SHARE("_Share"), STARTUP_GUIDE_FINISHED("_Startup Guide Finished"), UNFOLLOW("_Unfollow"), VOTE("_Vote"), WIDGET(
				"_Widget"), FOLLOWED_TEAM_COUNT("_Followed Team Count"), NOTIFICATIONS_AB_TEST("_Notifications ABTest"), DAILY_APP_LAUNCH(
				"_Daily App Launch");

		private String name;

		private AmazonEvent(String name) {
			this.name = name;
		}

		public String getName() {
			return name;
		}
	}

	/**
	 * Attribute keys, and also page names for screen views; MATCHLIST_TODAY is the base text that
	 * recordMatchlistDayScreenView extends with a day offset.
	 */
	public enum AmazonAttribute {
		TALK_BACK("Talk Back"), LAUNCH_TYPE("Launch Type"), TEAMS("Teams"), COMPETITIONS("Competitions"), NOTIFICATIONS(
				"Notifications"), NOTIFICATION_PERMISSION("Notification Permission"), TEAM("Team"), COMPETITION("Competition"), MATCHLIST(
				"Match List"), MATCHINFO("Match Info"), GLOBAL("Global"), MATCH("Match"), PREDICTION("Prediction"), APPLICATION("Application"), APPROVAL(
				"Approval"), CONTEXT("Context"), TRANSFER("Transfer"), SOUND("Sound"), VIBRATION("Vibration"), SOUND_TYPE("Sound Type"), WIDGET(
				"Widget"), PAGE("page"), REFERRER("referrer"), DEVICE_TOKEN("device_token"), USER_ID("user_id"), TEAM_INFO(
				"Team Info"), COMPETITION_INFO("Competition Info"), PLAYER_INFO("Player Info"), MATCHLIST_ALL_MATCHES(
				"Match List - All Matches"), MATCHLIST_MY_COMPETITIONS("Match List - My Competitions"), MATCHLIST_MY_TEAMS(
				"Match List - My Teams"), MATCHLIST_MY_CALENDAR("Match List - My Calendar"), MATCHLIST_TODAY("Match List - Today"), PREDICTION_RESULTS(
				"Prediction Results"), APP_NEWS("App News"), APPROVAL_DETAILS("Approval Details"), CHOOSE_FAVOURITE("Choose Favourite"), NOTIFICATION_SELECTION_TEAM(
				"Notification Selection - Team"), NOTIFICATION_SELECTION_MATCH("Notification Selection - Match"), NOTIFICATION_SELECTION_COMPETITION(
				"Notification Selection - Competition"), TEAM_INFO_SQUAD("Team Info - Squad"), TEAM_INFO_TABLE("Team Info - Table"), TEAM_INFO_APPROVAL_DETAILS(
				"Team Info - Approval Details"), TEAM_INFO_FIXTURES("Team Info - Fixtures"), TEAM_INFO_TRANSFER_NEWS(
				"Team Info - Transfer News"), COMPETITION_INFO_TABLE("Competition Info - Table"), COMPETITION_INFO_TOP_SCORERS(
				"Competition Info - Top Scorers"), COMPETITION_INFO_FIXTURES("Competition Info - Fixtures"), STARTUP_GUIDE_INTERNATIONAL_LEAGUES(
				"Startup Guide - International Leagues"), STARTUP_GUIDE_LOCAL_TEAMS("Startup Guide - Local Teams"), STARTUP_GUIDE_NATIONAL_LEAGUES(
				"Startup Guide - National Leagues"), STARTUP_GUIDE_NOTIFICATIONS("Startup Guide - Notifications"), STARTUP_GUIDE_POPULAR_LEAGUES(
				"Startup Guide - Popular Leagues"), STARTUP_GUIDE_POPULAR_TEAMS("Startup Guide - Popular Teams"), STARTUP_GUIDE_COUNTRY_SELECTION(
				"Startup Guide - Country Selection"), FOLLOW_TEAMS_NATIONAL_TEAMS_AND_LEAGUES(
				"Follow Teams - National Teams/Leagues"), FOLLOW_TEAMS_COUNTRY_LIST("Follow Teams - Country List"), FOLLOW_COMPETITIONS_COUNTRY_LIST(
				"Follow Competitions - Country List"), MATCHINFO_EVENT_LIST("Match Info - Event List"), MATCHINFO_STATISTICS(
				"Match Info - Statistics"), MATCHINFO_LINEUPS("Match Info - Lineups"), MATCHINFO_MEDIA("Match Info - Media"), MATCHINFO_TABLE(
				"Match Info - Table"), SETTINGS("Settings"), SETTINGS_UPDATE_FREQUENCY("Settings - Update Frequency"), SETTINGS_MATCH(
				"Settings - Match"), SETTINGS_MATCHLIST("Settings - Match List"), TRANSFER_NEWS("Transfer News"), FORZA90("Forza90"), EVENT_LIST(
				"Event List"), MEDIA_VIEW("Media View"), LAUNCHED("Launched"), DELETED("Deleted"), ACTION("Action"), PLAY_SERVICES_DIALOG(
				"Play Services Dialog"), NOTIFICATION("Notification");

		private String name;

		private AmazonAttribute(String name) {
			this.name = name;
		}

		public String getName() {
			return name;
		}
	}

	/**
	 * Groups an A/B test's display name, the name of its test variable and the event used to
	 * report that the test was viewed.
	 */
	public enum AmazonABTest {
		STARTUP_GUIDE_NOTIFICATIONS("Android Start Guide Notifications", "notificationType",
				AmazonEvent.NOTIFICATIONS_AB_TEST);

		AmazonABTest(String name, String variable, AmazonEvent viewEvent) {
			this.name = name;
			this.variable = variable;
			this.viewEvent = viewEvent;
		}

		private String name;
		private String variable;
		private AmazonEvent viewEvent;

		public String getName() {
			return name;
		}

		public String getVariable() {
			return variable;
		}

		public AmazonEvent getViewEvent() {
			return viewEvent;
		}
	}

	/**
	 * Attribute values, sent through getName() by the overloads that take an AmazonValue.
	 */
	public enum AmazonValue {
		ENABLED("Enabled"), DISABLED("Disabled"), DEFAULT("Default"), PUSH_NOTIFICATION("Push Notification"), EDIT_FLOW("Edit flow"), INFO_PAGE(
				"Info page"), LIVE("Live"), EDIT_TEAMS("Edit Teams"), EDIT_COMPETITIONS("Edit Competitions"), SORT_BY_TIME("Sort by Time"), SET_NOTIFICATIONS(
				"Set Notifications"), ADD_TO_MY_CALENDAR("Add to My Calendar"), REMOVE_FROM_MY_CALENDAR("Remove from My Calendar"), VIEW_MEDIA(
				"View Media"), TWO_HOURS("2 Hours"), FOUR_HOURS("4 Hours"), UNTIL_MORNING("Until Morning"), MUTE("Mute"), UNMUTE("Unmute"), GLOBAL(
				"Global"), MATCH("Match"), TABLE("Table"), ONEXTWO("1X2"), LIKE("Like"), DISLIKE("Dislike"), ALL("All"), CHAIRMAN("Chairman"), MANAGER(
				"Manager"), SQUAD("Squad"), TOP_SCORERS("Top Scorers"), LINEUPS("Lineups"), PLAYERS_OF_THE_MATCH("Players of the Match"), TRANSFER_NEWS(
				"Transfer News"), ANDROID("Android"), TWITTER("Twitter"), FACEBOOK("Facebook"), MAIL("Mail"), MESSAGE("Message"), OTHER("Other"), SYSTEM_DEFAULT(
				"System Default"), CUSTOM("Custom"), NONE("None"), MATCHLIST("Match List"), MAIN_MENU("Main Menu"), APP_LAUNCH(
				"App Launch"), SWIPE("Swipe"), TAB_BAR("Tab Bar"), MATCH_LIST_SECTION_HEADER("Match List Section Header"), STANDINGS(
				"Standings"), GLOBAL_SEARCH("Global Search"), EVENT_LIST_HEADER("Event List Header"), MATCH_LIST_AFTER_VOTE(
				"Match List After Vote"), MATCH_LIST_BEFORE_VOTE("Match List Before Vote "), KEY_PLAYERS("Key Players"), PERMANENTLY(
				"Permanently"), WIDGET("Widget"), EDIT("Edit"), FAVOURITE_TEAM_WIDGET("Favourite Team Widget"), NOTIFICATION_WIDGET(
				"Notification Widget"), DID_DISPLAY_AD("didDisplayAd()"), DID_HIDE_AD("didHideAd()"), TRACK_IMPRESSION(
				"trackImpression()"), TRACK_CLICK("trackClick()"), CANCEL("Cancel");

		private AmazonValue(String name) {
			this.name = name;
		}

		private String name;

		public String getName() {
			return name;
		}
	}

	/**
	 * The String and enum overloads convert any enum to its getName() text and pass a null metric,
	 * so each adds only a string attribute.
	 */
	public static void recordEvent(Context context, AmazonEvent event, String attributeName, String attributeValue) {
		recordEvent(context, event, attributeName, attributeValue, null);
	}

	public static void recordEvent(Context context, AmazonEvent event, AmazonAttribute attribute, String attributeValue) {
		recordEvent(context, event, attribute.getName(), attributeValue, null);
	}

	public static void recordEvent(Context context, AmazonEvent event, String attributeName, AmazonValue attributeValue) {
		recordEvent(context, event, attributeName, attributeValue.getName(), null);
	}

	public static void recordEvent(Context context, AmazonEvent event, AmazonAttribute attributeName, AmazonValue attributeValue) {
		recordEvent(context, event, attributeName.getName(), attributeValue.getName(), null);
	}

	/**
	 * Passes a null value, so only a metric is added under the attribute name; for example, an
	 * Integer 3 becomes the metric 3.0. A null metric throws NullPointerException at
	 * doubleValue().
	 */
	public static void recordEvent(Context context, AmazonEvent event, AmazonAttribute attributeName, Number metric) {
		recordEvent(context, event, attributeName.getName(), null, metric.doubleValue());
	}

	/**
	 * Single-attribute core. The event is always created and recorded once a manager exists. With
	 * a null attributeName it carries no attributes; otherwise the value and the metric are each
	 * added when non-null, both under the same name.
	 */
	public static void recordEvent(Context context, AmazonEvent event, String attributeName, String attributeValue,
			Double attributeMetric) {
		// Uses the application context rather than the caller's context, so the long-lived static
		// manager does not hold on to a short-lived activity.
		if (insights == null) {
			if (context == null)
				return;
			insights = getInsights(context.getApplicationContext());
		}

		// Guards against getInsights returning null, in which case nothing is recorded.
		if (insights != null) {
			AnalyticsEvent evt = insights.getEventClient().createEvent(event.getName());
			if (attributeName != null) {
				if (attributeValue != null)
					evt.addAttribute(attributeName, attributeValue);
				if (attributeMetric != null)
					evt.addMetric(attributeName, attributeMetric);
			}
			insights.getEventClient().recordEvent(evt);
		}
	}

	/**
	 * Multi-pair core. Only String values become attributes and only Double values become metrics;
	 * any other type, such as Integer 3 or a null value, is skipped without error, so callers must
	 * box numbers as Double (3.0).
	 */
	public static void recordEvent(Context context, AmazonEvent event, Collection<Pair<String, Object>> pairs) {
		if (insights == null) {
			if (context == null)
				return;
			insights = getInsights(context.getApplicationContext());
		}

		if (insights != null) {
			AnalyticsEvent evt = insights.getEventClient().createEvent(event.getName());
			// The loop runs only when Util.getSize reports at least one pair; otherwise the event
			// is recorded with no attributes.
			if (Util.getSize(pairs) > 0) {
				for (Pair<String, Object> pair : pairs) {
					if (pair.second instanceof String)
						evt.addAttribute(pair.first, (String) pair.second);
					else if (pair.second instanceof Double)
						evt.addMetric(pair.first, (Double) pair.second);
				}
			}
			insights.getEventClient().recordEvent(evt);
		}
	}

	/**
	 * A null referrer is replaced with an empty string because a null second value would fail the
	 * instanceof String check and the referrer attribute would be dropped.
	 */
	public static void recordScreenView(Context context, String screen, String referrer) {
		Collection<Pair<String, Object>> pairs = new ArrayList<Pair<String, Object>>();
		pairs.add(new Pair<String, Object>(AmazonAttribute.PAGE.getName(), screen));
		pairs.add(new Pair<String, Object>(AmazonAttribute.REFERRER.getName(), referrer == null ? "" : referrer));
		AmazonHelper.recordEvent(context, AmazonEvent.VIEW_LOADED, pairs);
	}

	/**
	 * Converts a day-tab position into a page name relative to the TODAY tab. One position after
	 * TODAY gives "Match List - Today (+1 days)", two before gives "Match List - Today (-2 days)",
	 * and TODAY itself gives plain "Match List - Today".
	 */
	public static void recordMatchlistDayScreenView(Context context, int position, String referrer) {
		int offset = position - se.velrivik.livescore.activities.matchlist.MatchListDay.TODAY.ordinal();
		String text = "";
		if (offset > 0) {
			text = " (+" + Math.abs(offset) + " days)";
		} else if (offset < 0) {
			// The minus sign is written literally, so Math.abs removes the negative sign and only
			// one minus appears.
			text = " (-" + Math.abs(offset) + " days)";
		}

		String screen = new StringBuilder(AmazonAttribute.MATCHLIST_TODAY.getName()).append(text).toString();

		Collection<Pair<String, Object>> pairs = new ArrayList<Pair<String, Object>>();
		pairs.add(new Pair<String, Object>(AmazonAttribute.PAGE.getName(), screen));
		// Same empty-string substitution as recordScreenView, so the referrer attribute is always
		// present.
		pairs.add(new Pair<String, Object>(AmazonAttribute.REFERRER.getName(), referrer == null ? "" : referrer));
		AmazonHelper.recordEvent(context, AmazonEvent.VIEW_LOADED, pairs);
	}

	/**
	 * Returns the instance of MobileAnalyticsManager
	 */
	public static MobileAnalyticsManager getInsights(Context context) {

		// Initialize the Amazon Cognito credentials provider
		CognitoCachingCredentialsProvider cognitoProvider = new CognitoCachingCredentialsProvider(context, ACCOUNT_ID,
				IDENTITY_POOL_ID, UNAUTH_ROLE_ARN, AUTH_ROLE_ARN, Regions.US_EAST_1);

		// Allows events to be collected and delivered over mobile data as well as Wi-Fi. The
		// Cognito provider above and this manager both use the US_EAST_1 region.
		AnalyticsConfig config = new AnalyticsConfig();
		config.withAllowsWANDelivery(true);
		config.withAllowsEventCollection(true);
		// Returns the manager registered for APP_ID, creating it on first use. recordEvent caches
		// the result in insights, so within those methods this runs only once.
		return MobileAnalyticsManager.getOrCreateInstance(context, APP_ID, Regions.US_EAST_1, cognitoProvider, config);
	}

	/**
	 * Records a daily app launch event unless one was already recorded on the
	 * day of the last stored app launch.
	 */
	public static void recordDailyAppLaunch(Context context, SharedPreferences settings) {
		// Reads the last stored launch date through se.velrivik.livescore.SettingsHelper, which is
		// a different class from the one used in recordAppLaunch.
		Date lastAppLaunch = SettingsHelper.getLastAppLaunch(settings);
		// Fires only when Util.getDateDistance reports a positive distance between the stored date
		// and now. Storing the new date afterwards keeps further launches on that day from firing
		// again. The date is stored even when recordEvent drops the event because it has neither a
		// context nor a manager.
		if (Util.getDateDistance(lastAppLaunch, new Date()) > 0) {
			AmazonHelper.recordEvent(context, AmazonEvent.DAILY_APP_LAUNCH, AmazonAttribute.LAUNCH_TYPE, AmazonValue.DEFAULT);
			SettingsHelper.setLastAppLaunch(settings, new Date());
		}
	}

	/**
	 * Records a USER_INFO event, not APP_LAUNCH, carrying the push registration id and the device
	 * id. Either value is dropped from the event if it is not a String.
	 */
	public static void recordAppLaunch(LsFragmentActivity activity) {
		Collection<Pair<String, Object>> properties = new ArrayList<Pair<String, Object>>();
		// Uses se.velrivik.livescore.settings.SettingsHelper, a separate class from the imported
		// SettingsHelper.
		properties.add(new Pair<String, Object>(AmazonAttribute.DEVICE_TOKEN.getName(), se.velrivik.livescore.settings.SettingsHelper.getRegistrationId(activity)));
		properties.add(new Pair<String, Object>(AmazonAttribute.USER_ID.getName(), Util.getDeviceId(activity)));

		AmazonHelper.recordEvent(activity, AmazonEvent.USER_INFO, properties);
	}
}
