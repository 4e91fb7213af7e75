/*
 * Turns typed analytics calls into AWS Mobile Analytics events, with each event method building
 * exactly one event. When validationEnabled is true, a method first checks its enumerated string
 * arguments against fixed literal lists and throws AssertionError on the first mismatch. It then
 * converts every argument to text (a null String becomes "", a Boolean becomes "1"/"0"/"", an
 * Integer becomes decimal or "") and chains the values onto an event from the manager's event
 * client. Every event then goes through sendEvent, which mirrors it to the interactor when one
 * particular package is installed, logs a one-line dump and records it on the event client. The
 * submit* methods also call submitEvents straight after, so the queue goes out at once; the rest
 * leave their event queued.
 */
package se.velrivik.livescore.analytics.amazon;

import android.content.Context;
import android.content.pm.PackageManager;

import com.amazonaws.mobileconnectors.amazonmobileanalytics.AnalyticsEvent;
import com.amazonaws.mobileconnectors.amazonmobileanalytics.MobileAnalyticsManager;

import java.util.HashMap;
import java.util.Map;

import se.velrivik.livescore.analytics.events.forzalytics.PostInstantEvent;
import se.velrivik.livescore.analytics.forza.ForzalyticsInteractor;
import se.velrivik.livescore.schedulers.SchedulersFactory;

import logging.Logger;

/**
 * Three naming families share one pipeline: record* methods only queue their event, submit*
 * methods queue and then flush, and the track* and set* methods build events with no value checks.
 * Apart from getAmazon, getInsights and the static toInstantEvent, each public method builds and
 * sends one event. Attribute keys and event type strings are sent exactly as written, so renaming
 * a literal here changes what the analytics backend receives.
 */
public class AmazonServiceImpl implements AmazonService {

	/**
	 * Unboxed by every "if (validationEnabled)" test, so it must not be null: a null would throw
	 * NullPointerException on the first validated call, before any event is built. With true, an
	 * unknown enumerated value throws AssertionError and nothing is sent. With false, the same
	 * value is sent unchanged, and a null becomes "".
	 */
	private final Boolean validationEnabled;
	/**
	 * Source of the analytics manager. getInsights asks it again on every call instead of caching
	 * the manager in this class.
	 */
	private final Amazon amazon;
	/**
	 * Used only to choose the main-thread scheduler on which the mirrored post is observed.
	 */
	private final SchedulersFactory schedulersFactory;
	/**
	 * Receives a copy of every event, but only while the feedback package is found on the device.
	 */
	private final ForzalyticsInteractor forzalyticsInteractor;
	/**
	 * Read only by isFeedbackAppInstalled to reach the PackageManager. It is assigned once, in the
	 * constructor, even though it is not final.
	 */
	private Context context;

	/**
	 * Stores the collaborators without checking or calling them, so a null argument only shows up
	 * as an exception when the first event is built or sent.
	 */
	public AmazonServiceImpl(Context context, Amazon amazon, SchedulersFactory schedulersFactory, ForzalyticsInteractor forzalyticsInteractor, Boolean validationEnabled) {
		this.context = context;
		this.amazon = amazon;
		this.schedulersFactory = schedulersFactory;
		this.forzalyticsInteractor = forzalyticsInteractor;
		this.validationEnabled = validationEnabled;
	}

	/**
	 * Returns the same reference for any non-null input. An empty string passes through unchanged,
	 * so an absent value and an empty one look alike in the recorded event.
	 */
	private String nullToEmpty(String value) {
		return value == null ? "" : value;
	}

	/**
	 * Maps the three states of a Boolean to distinct texts: TRUE gives "1", FALSE gives "0", and
	 * null gives "". A primitive boolean argument is autoboxed on the way in, so it can only ever
	 * produce "1" or "0".
	 */
	private String booleanToString(Boolean value) {
		if (value == null) {
			return "";
		}

		// Unboxing is safe here because the null case returned above.
		return value ? "1" : "0";
	}

	/**
	 * Writes the value in plain decimal through Integer.toString, for example 1234 gives "1234"
	 * and -3 gives "-3". A null gives "". Callers that pass a primitive int autobox it, so their
	 * attribute is never empty.
	 */
	private String integerToString(Integer value) {
		if (value == null) {
			return "";
		} else {
			return Integer.toString(value);
		}
	}

	/**
	 * Copies the event's type and its string attributes into a fresh HashMap, so later changes to
	 * the map cannot reach the AnalyticsEvent. An event with no attributes gives an empty map. It
	 * is public and static, so it can be used without an instance.
	 */
	public static PostInstantEvent toInstantEvent(AnalyticsEvent event) {
		Map<String, String> attributes = new HashMap<>();
		// Looks up each value by key instead of walking the entry set. The result is the same
		// key-to-value pairs, and the order of the key set does not matter because the target is a
		// map.
		for (String key : event.getAllAttributes().keySet()) {
			attributes.put(key, event.getAttribute(key));
		}
		return new PostInstantEvent(event.getEventType(), attributes);
	}

	/**
	 * Answers whether a fixed package is installed by asking the PackageManager for its
	 * ApplicationInfo with flags 0. A normal return means true, and NameNotFoundException means
	 * false. The lookup runs on every sendEvent with no caching, so installing or removing the
	 * package takes effect from the next event.
	 */
	private boolean isFeedbackAppInstalled() {
		PackageManager pm = context.getPackageManager();
		try {
			// Each lookup writes two log lines under the "instantfeedback" tag: "check" first,
			// then "found" or the not-found message.
			Logger.tag("instantfeedback").log("check");
			pm.getApplicationInfo("se.velrivik.forzainstantfeedback", 0);
			// Reached only when getApplicationInfo returned without throwing.
			Logger.tag("instantfeedback").log("found");
			return true;
		} catch (PackageManager.NameNotFoundException e) {
			Logger.tag("instantfeedback").log("did not find: %s", e.toString());
			return false;
		}
	}


	/**
	 * The single exit for every built event, in a fixed order: the optional mirror post, then the
	 * log line, then recording on the event client. Recording only queues the event; the submit*
	 * callers flush afterwards with submitEvents.
	 */
	private void sendEvent(AnalyticsEvent event) {
		// Events are also mirrored to the instant feedback app when it is installed
		if (isFeedbackAppInstalled()) {
			// The event is converted with toInstantEvent and the post is started with a bare
			// subscribe(), so sendEvent does not wait for it. observeOn moves what follows the
			// post onto the main-thread scheduler from schedulersFactory.
			forzalyticsInteractor.postInstantEvent(toInstantEvent(event))
					.observeOn(schedulersFactory.mainThread())
					.subscribe();
		}

		// Builds the attribute dump for the log. Each pair becomes "( key:value )"; for example
		// type "Today Extension" gives "( type:Today Extension )". Values come from getAttribute,
		// so the empty strings produced by the converters show up as "( key: )".
		StringBuilder map = new StringBuilder();
		for (String key : event.getAllAttributes().keySet()) {
			map.append("(").append(" ").append(key).append(":").append(event.getAttribute(key)).append(" ").append(")");
		}
		// Concatenates the type, "{ ", the dump and "}". For example, AddWidget with one attribute
		// logs "AddWidget{ ( type:Today Extension )}", and an event without attributes, such as
		// SessionStart, logs "SessionStart{ }".
		Logger.tag("amazonservice").log(event.getEventType() + "{ " + map.toString() + "}");
		// Hands the event to the client's queue only when the manager is non-null; the mirror post
		// and the log line above have already happened either way.
		if (getInsights() != null) getInsights().getEventClient().recordEvent(event);
	}

	/**
	 * Delegates to amazon on each call and may return null, which sendEvent checks before
	 * recording.
	 */
	public MobileAnalyticsManager getInsights() {
		return amazon.getInsights();
	}

	/**
	 * Returns the instance passed to the constructor.
	 */
	@Override
	public Amazon getAmazon() {
		return amazon;
	}

	/**
	 * Neither the test name nor the group is validated, so any string is sent, and a null goes out
	 * as "".
	 */
	@Override
	public void recordAbTestCohort(String abTestName, String abTestGroup) {

		sendEvent(
			getInsights().getEventClient().createEvent("AbTestCohort")
				.withAttribute("ab_test_name", nullToEmpty(abTestName))
				.withAttribute("ab_test_group", nullToEmpty(abTestGroup))
		);
	}

	/**
	 * The filter type must be one of five capitalised words. Matching is exact and case-sensitive,
	 * so "Club" passes while "club" or "CLUB" throws when validation is on.
	 */
	@Override
	public void recordActivateLineupFilter(String type) {
		// The whole block is skipped when the flag is false, so the same call then records
		// whatever it was given.
		if (validationEnabled) {
			// Calling equals on the literal never throws on null. A null type simply fails every
			// comparison, so it throws AssertionError with the message "Wrong value: null" instead
			// of a NullPointerException.
			if (!"Club".equals(type) && !"Nationality".equals(type) && !"Age".equals(type) && !"Rating".equals(type) && !"Height".equals(type)) {
				// AssertionError is an Error, not an Exception, so a catch (Exception) in a caller
				// does not stop it. It is thrown directly rather than through an assert statement,
				// so it fires whatever the JVM's -ea setting. Because it comes before sendEvent,
				// nothing is mirrored, logged or recorded.
				throw new AssertionError("Wrong value: " + type);
			}
		}
		sendEvent(
			getInsights().getEventClient().createEvent("ActivateLineupFilter")
				.withAttribute("type", nullToEmpty(type))
		);
	}

	/**
	 * Only placement is checked. Ad name and advertiser name are free text, and includesPrebid
	 * goes out as "1", "0" or "".
	 */
	@Override
	public void recordAdContextualRecord(String adName, String advertiserName, Boolean includesPrebid, String placement) {
		if (validationEnabled) {
			// Placement must be one of 39 lower-case, underscore-separated names. For example,
			// "matchlist" and "promotion_row3" pass, while "match_list", "Matchlist" or
			// "promotion_row6" throw when validation is on.
			if (!"playoff_tree".equals(placement) && !"event_list_header_banner".equals(placement) && !"tv_listings_banner".equals(placement) && !"coupon".equals(placement) && !"eventlist_match_odds_post".equals(placement) && !"matchlist_match_of_the_day_today".equals(placement) && !"matchlist_comparison_match_of_the_day_tomorrow".equals(placement) && !"home".equals(placement) && !"fixtures".equals(placement) && !"matchlist_match_of_the_day_yesterday".equals(placement) && !"player_of_the_match".equals(placement) && !"matchlist".equals(placement) && !"matchlist_match_of_the_day_tomorrow".equals(placement) && !"matchlist_comparison_match_of_the_day_today".equals(placement) && !"daily_news".equals(placement) && !"match_info_footer".equals(placement) && !"matchlist_comparison_match_of_the_day_yesterday".equals(placement) && !"matchlist_yesterday".equals(placement) && !"calendar_odds_tab_header".equals(placement) && !"player_info".equals(placement) && !"match_event_goals".equals(placement) && !"event_list_var_event".equals(placement) && !"eventlist_match_odds_pre_live".equals(placement) && !"table_header".equals(placement) && !"matchlist_tournament_footer".equals(placement) && !"team_info".equals(placement) && !"top_scorers".equals(placement) && !"calendar_odds_filter".equals(placement) && !"matchlist_tomorrow".equals(placement) && !"search".equals(placement) && !"competition_info".equals(placement) && !"calendar_match_of_the_day".equals(placement) && !"promotion_row1".equals(placement) && !"promotion_row2".equals(placement) && !"promotion_row3".equals(placement) && !"promotion_row4".equals(placement) && !"promotion_row5".equals(placement) && !"event_list_header_odds".equals(placement) && !"promotion".equals(placement)) {
				throw new AssertionError("Wrong value: " + placement);
			}
		}
		// withAttribute returns the same event, which lets the whole attribute chain be passed to
		// sendEvent as one expression.
		sendEvent(
			getInsights().getEventClient().createEvent("AdContextualRecord")
				.withAttribute("ad_name", nullToEmpty(adName))
				.withAttribute("advertiser_name", nullToEmpty(advertiserName))
				.withAttribute("includes_prebid", booleanToString(includesPrebid))
				.withAttribute("placement", nullToEmpty(placement))
		);
	}

	/**
	 * Three checks run in order: placement, then context entity type, then context entity state.
	 * The first failure throws and names only that value. For example, a bad placement together
	 * with a bad state reports just the placement.
	 */
	@Override
	public void recordAdImpression(String adName, String advertiserName, Boolean includesPrebid, String placement, Integer contextEntityId, String contextEntityType, String contextEntityName, String contextEntityState) {
		if (validationEnabled) {
			if (!"playoff_tree".equals(placement) && !"event_list_header_banner".equals(placement) && !"tv_listings_banner".equals(placement) && !"coupon".equals(placement) && !"eventlist_match_odds_post".equals(placement) && !"matchlist_match_of_the_day_today".equals(placement) && !"matchlist_comparison_match_of_the_day_tomorrow".equals(placement) && !"home".equals(placement) && !"fixtures".equals(placement) && !"matchlist_match_of_the_day_yesterday".equals(placement) && !"player_of_the_match".equals(placement) && !"matchlist".equals(placement) && !"matchlist_match_of_the_day_tomorrow".equals(placement) && !"matchlist_comparison_match_of_the_day_today".equals(placement) && !"daily_news".equals(placement) && !"match_info_footer".equals(placement) && !"matchlist_comparison_match_of_the_day_yesterday".equals(placement) && !"matchlist_yesterday".equals(placement) && !"calendar_odds_tab_header".equals(placement) && !"player_info".equals(placement) && !"match_event_goals".equals(placement) && !"event_list_var_event".equals(placement) && !"eventlist_match_odds_pre_live".equals(placement) && !"table_header".equals(placement) && !"matchlist_tournament_footer".equals(placement) && !"team_info".equals(placement) && !"top_scorers".equals(placement) && !"calendar_odds_filter".equals(placement) && !"matchlist_tomorrow".equals(placement) && !"search".equals(placement) && !"competition_info".equals(placement) && !"calendar_match_of_the_day".equals(placement) && !"promotion_row1".equals(placement) && !"promotion_row2".equals(placement) && !"promotion_row3".equals(placement) && !"promotion_row4".equals(placement) && !"promotion_row5".equals(placement) && !"event_list_header_odds".equals(placement) && !"promotion".equals(placement)) {
				throw new AssertionError("Wrong value: " + placement);
			}
			// Entity types are all lower case here: "team" passes, while "Team" throws, even
			// though other methods in this class accept capitalised "Team" for their own object
			// types.
			if (!"player".equals(contextEntityType) && !"none".equals(contextEntityType) && !"tournament".equals(contextEntityType) && !"match".equals(contextEntityType) && !"team".equals(contextEntityType)) {
				throw new AssertionError("Wrong value: " + contextEntityType);
			}
			// States are capitalised and include "None". For example, "Live" passes and "live"
			// throws.
			if (!"Live".equals(contextEntityState) && !"After".equals(contextEntityState) && !"None".equals(contextEntityState) && !"Before".equals(contextEntityState)) {
				throw new AssertionError("Wrong value: " + contextEntityState);
			}
		}
		// Sends all eight arguments. The entity id is an Integer written in decimal, or "" when
		// null.
		sendEvent(
			getInsights().getEventClient().createEvent("AdImpression")
				.withAttribute("ad_name", nullToEmpty(adName))
				.withAttribute("advertiser_name", nullToEmpty(advertiserName))
				.withAttribute("includes_prebid", booleanToString(includesPrebid))
				.withAttribute("placement", nullToEmpty(placement))
				.withAttribute("context_entity_id", integerToString(contextEntityId))
				.withAttribute("context_entity_type", nullToEmpty(contextEntityType))
				.withAttribute("context_entity_name", nullToEmpty(contextEntityName))
				.withAttribute("context_entity_state", nullToEmpty(contextEntityState))
		);
	}

	/**
	 * The checks run in a different order from the impression method: type, then state, then
	 * placement. With both a bad type and a bad placement, the message therefore names the type.
	 */
	@Override
	public void recordAdRequest(Integer contextEntityId, String contextEntityType, String contextEntityName, String contextEntityState, Boolean includesPrebid, String placement) {
		if (validationEnabled) {
			if (!"player".equals(contextEntityType) && !"none".equals(contextEntityType) && !"tournament".equals(contextEntityType) && !"match".equals(contextEntityType) && !"team".equals(contextEntityType)) {
				throw new AssertionError("Wrong value: " + contextEntityType);
			}
			if (!"Live".equals(contextEntityState) && !"After".equals(contextEntityState) && !"None".equals(contextEntityState) && !"Before".equals(contextEntityState)) {
				throw new AssertionError("Wrong value: " + contextEntityState);
			}
			if (!"playoff_tree".equals(placement) && !"event_list_header_banner".equals(placement) && !"tv_listings_banner".equals(placement) && !"coupon".equals(placement) && !"eventlist_match_odds_post".equals(placement) && !"matchlist_match_of_the_day_today".equals(placement) && !"matchlist_comparison_match_of_the_day_tomorrow".equals(placement) && !"home".equals(placement) && !"fixtures".equals(placement) && !"matchlist_match_of_the_day_yesterday".equals(placement) && !"player_of_the_match".equals(placement) && !"matchlist".equals(placement) && !"matchlist_match_of_the_day_tomorrow".equals(placement) && !"matchlist_comparison_match_of_the_day_today".equals(placement) && !"daily_news".equals(placement) && !"match_info_footer".equals(placement) && !"matchlist_comparison_match_of_the_day_yesterday".equals(placement) && !"matchlist_yesterday".equals(placement) && !"calendar_odds_tab_header".equals(placement) && !"player_info".equals(placement) && !"match_event_goals".equals(placement) && !"event_list_var_event".equals(placement) && !"eventlist_match_odds_pre_live".equals(placement) && !"table_header".equals(placement) && !"matchlist_tournament_footer".equals(placement) && !"team_info".equals(placement) && !"top_scorers".equals(placement) && !"calendar_odds_filter".equals(placement) && !"matchlist_tomorrow".equals(placement) && !"search".equals(placement) && !"competition_info".equals(placement) && !"calendar_match_of_the_day".equals(placement) && !"promotion_row1".equals(placement) && !"promotion_row2".equals(placement) && !"promotion_row3".equals(placement) && !"promotion_row4".equals(placement) && !"promotion_row5".equals(placement) && !"event_list_header_odds".equals(placement) && !"promotion".equals(placement)) {
				throw new AssertionError("Wrong value: " + placement);
			}
		}
		// Carries no ad_name or advertiser_name attribute; the prebid flag and placement come
		// after the four context attributes.
		sendEvent(
			getInsights().getEventClient().createEvent("AdRequest")
				.withAttribute("context_entity_id", integerToString(contextEntityId))
				.withAttribute("context_entity_type", nullToEmpty(contextEntityType))
				.withAttribute("context_entity_name", nullToEmpty(contextEntityName))
				.withAttribute("context_entity_state", nullToEmpty(contextEntityState))
				.withAttribute("includes_prebid", booleanToString(includesPrebid))
				.withAttribute("placement", nullToEmpty(placement))
		);
	}

	/**
	 * Same three checks as the impression method. The extra service argument is free text and is
	 * sent under "service".
	 */
	@Override
	public void recordAdShare(String adName, String advertiserName, Boolean includesPrebid, String placement, Integer contextEntityId, String contextEntityType, String contextEntityName, String contextEntityState, String service) {
		if (validationEnabled) {
			if (!"playoff_tree".equals(placement) && !"event_list_header_banner".equals(placement) && !"tv_listings_banner".equals(placement) && !"coupon".equals(placement) && !"eventlist_match_odds_post".equals(placement) && !"matchlist_match_of_the_day_today".equals(placement) && !"matchlist_comparison_match_of_the_day_tomorrow".equals(placement) && !"home".equals(placement) && !"fixtures".equals(placement) && !"matchlist_match_of_the_day_yesterday".equals(placement) && !"player_of_the_match".equals(placement) && !"matchlist".equals(placement) && !"matchlist_match_of_the_day_tomorrow".equals(placement) && !"matchlist_comparison_match_of_the_day_today".equals(placement) && !"daily_news".equals(placement) && !"match_info_footer".equals(placement) && !"matchlist_comparison_match_of_the_day_yesterday".equals(placement) && !"matchlist_yesterday".equals(placement) && !"calendar_odds_tab_header".equals(placement) && !"player_info".equals(placement) && !"match_event_goals".equals(placement) && !"event_list_var_event".equals(placement) && !"eventlist_match_odds_pre_live".equals(placement) && !"table_header".equals(placement) && !"matchlist_tournament_footer".equals(placement) && !"team_info".equals(placement) && !"top_scorers".equals(placement) && !"calendar_odds_filter".equals(placement) && !"matchlist_tomorrow".equals(placement) && !"search".equals(placement) && !"competition_info".equals(placement) && !"calendar_match_of_the_day".equals(placement) && !"promotion_row1".equals(placement) && !"promotion_row2".equals(placement) && !"promotion_row3".equals(placement) && !"promotion_row4".equals(placement) && !"promotion_row5".equals(placement) && !"event_list_header_odds".equals(placement) && !"promotion".equals(placement)) {
				throw new AssertionError("Wrong value: " + placement);
			}
			if (!"player".equals(contextEntityType) && !"none".equals(contextEntityType) && !"tournament".equals(contextEntityType) && !"match".equals(contextEntityType) && !"team".equals(contextEntityType)) {
				throw new AssertionError("Wrong value: " + contextEntityType);
			}
			if (!"Live".equals(contextEntityState) && !"After".equals(contextEntityState) && !"None".equals(contextEntityState) && !"Before".equals(contextEntityState)) {
				throw new AssertionError("Wrong value: " + contextEntityState);
			}
		}
		sendEvent(
			getInsights().getEventClient().createEvent("AdShare")
				.withAttribute("ad_name", nullToEmpty(adName))
				.withAttribute("advertiser_name", nullToEmpty(advertiserName))
				.withAttribute("includes_prebid", booleanToString(includesPrebid))
				.withAttribute("placement", nullToEmpty(placement))
				.withAttribute("context_entity_id", integerToString(contextEntityId))
				.withAttribute("context_entity_type", nullToEmpty(contextEntityType))
				.withAttribute("context_entity_name", nullToEmpty(contextEntityName))
				.withAttribute("context_entity_state", nullToEmpty(contextEntityState))
				.withAttribute("service", nullToEmpty(service))
		);
	}

	/**
	 * The banner cache name must be exactly "Match List Banner" or "Match Footer", with spaces and
	 * capitals as written.
	 */
	@Override
	public void recordAddApptrAdSpaceRegistered(String bannerCacheName) {
		if (validationEnabled) {
			if (!"Match List Banner".equals(bannerCacheName) && !"Match Footer".equals(bannerCacheName)) {
				throw new AssertionError("Wrong value: " + bannerCacheName);
			}
		}
		sendEvent(
			getInsights().getEventClient().createEvent("AddApptrAdSpaceRegistered")
				.withAttribute("banner_cache_name", nullToEmpty(bannerCacheName))
		);
	}

	/**
	 * Accepts the same two banner cache names as the ad space registration above and differs only
	 * in the event type.
	 */
	@Override
	public void recordAddApptrVisualImpressionRegistered(String bannerCacheName) {
		if (validationEnabled) {
			if (!"Match List Banner".equals(bannerCacheName) && !"Match Footer".equals(bannerCacheName)) {
				throw new AssertionError("Wrong value: " + bannerCacheName);
			}
		}
		sendEvent(
			getInsights().getEventClient().createEvent("AddApptrVisualImpressionRegistered")
				.withAttribute("banner_cache_name", nullToEmpty(bannerCacheName))
		);
	}

	/**
	 * Only the source is checked, and it must be "Picker" or "Existing". The card id and reaction
	 * text go out as given.
	 */
	@Override
	public void recordAddFeedCardReaction(String cardId, String reaction, String source) {
		if (validationEnabled) {
			if (!"Picker".equals(source) && !"Existing".equals(source)) {
				throw new AssertionError("Wrong value: " + source);
			}
		}
		sendEvent(
			getInsights().getEventClient().createEvent("AddFeedCardReaction")
				.withAttribute("card_id", nullToEmpty(cardId))
				.withAttribute("reaction", nullToEmpty(reaction))
				.withAttribute("source", nullToEmpty(source))
		);
	}

	/**
	 * The context must match one of 17 screen labels exactly. "Deeplink" is not among them, so it
	 * throws here even though the follow-match method accepts it.
	 */
	@Override
	public void recordAddToCalendar(String context) {
		if (validationEnabled) {
			// Labels such as "Calendar - Sort by time" contain spaces around the hyphen, and a
			// missing space is enough to make the value throw.
			if (!"Calendar - Sort by time".equals(context) && !"User Profile".equals(context) && !"Calendar - Followed Matches".equals(context) && !"Calendar - All Tournaments".equals(context) && !"Calendar - Match of the Day".equals(context) && !"Calendar - TV Listings".equals(context) && !"Nike Tab".equals(context) && !"Coupon".equals(context) && !"Calendar - Followed Tournaments".equals(context) && !"Playoff Tree".equals(context) && !"Calendar - Ad - Match Cell With Web View Below".equals(context) && !"Calendar - Coupon".equals(context) && !"Match Info".equals(context) && !"Fixtures - Tournament".equals(context) && !"Calendar - Followed Teams".equals(context) && !"Home".equals(context) && !"Fixtures - Team".equals(context)) {
				throw new AssertionError("Wrong value: " + context);
			}
		}
		sendEvent(
			getInsights().getEventClient().createEvent("AddToCalendar")
				.withAttribute("context", nullToEmpty(context))
		);
	}

	/**
	 * The widget type must be one of three fixed names; the remove-widget method accepts the same
	 * three.
	 */
	@Override
	public void recordAddWidget(String type) {
		if (validationEnabled) {
			if (!"Favorite Team Widget".equals(type) && !"Today Extension".equals(type) && !"Notification Widget".equals(type)) {
				throw new AssertionError("Wrong value: " + type);
			}
		}
		sendEvent(
			getInsights().getEventClient().createEvent("AddWidget")
				.withAttribute("type", nullToEmpty(type))
		);
	}

	/**
	 * Four checks run in order: entity type, entity state, placement, then error. The message text
	 * is free, and fetchTime goes out in decimal under the camel-case key "fetchTime".
	 */
	@Override
	public void recordAdvertRequestFailed(Integer contextEntityId, String contextEntityType, String contextEntityName, String contextEntityState, Boolean includesPrebid, String placement, String error, String message, Integer fetchTime) {
		if (validationEnabled) {
			if (!"player".equals(contextEntityType) && !"none".equals(contextEntityType) && !"tournament".equals(contextEntityType) && !"match".equals(contextEntityType) && !"team".equals(contextEntityType)) {
				throw new AssertionError("Wrong value: " + contextEntityType);
			}
			if (!"Live".equals(contextEntityState) && !"After".equals(contextEntityState) && !"None".equals(contextEntityState) && !"Before".equals(contextEntityState)) {
				throw new AssertionError("Wrong value: " + contextEntityState);
			}
			if (!"playoff_tree".equals(placement) && !"event_list_header_banner".equals(placement) && !"tv_listings_banner".equals(placement) && !"coupon".equals(placement) && !"eventlist_match_odds_post".equals(placement) && !"matchlist_match_of_the_day_today".equals(placement) && !"matchlist_comparison_match_of_the_day_tomorrow".equals(placement) && !"home".equals(placement) && !"fixtures".equals(placement) && !"matchlist_match_of_the_day_yesterday".equals(placement) && !"player_of_the_match".equals(placement) && !"matchlist".equals(placement) && !"matchlist_match_of_the_day_tomorrow".equals(placement) && !"matchlist_comparison_match_of_the_day_today".equals(placement) && !"daily_news".equals(placement) && !"match_info_footer".equals(placement) && !"matchlist_comparison_match_of_the_day_yesterday".equals(placement) && !"matchlist_yesterday".equals(placement) && !"calendar_odds_tab_header".equals(placement) && !"player_info".equals(placement) && !"match_event_goals".equals(placement) && !"event_list_var_event".equals(placement) && !"eventlist_match_odds_pre_live".equals(placement) && !"table_header".equals(placement) && !"matchlist_tournament_footer".equals(placement) && !"team_info".equals(placement) && !"top_scorers".equals(placement) && !"calendar_odds_filter".equals(placement) && !"matchlist_tomorrow".equals(placement) && !"search".equals(placement) && !"competition_info".equals(placement) && !"calendar_match_of_the_day".equals(placement) && !"promotion_row1".equals(placement) && !"promotion_row2".equals(placement) && !"promotion_row3".equals(placement) && !"promotion_row4".equals(placement) && !"promotion_row5".equals(placement) && !"event_list_header_odds".equals(placement) && !"promotion".equals(placement)) {
				throw new AssertionError("Wrong value: " + placement);
			}
			// The error must be one of 18 labels. For example, "Network Error" passes here, but
			// the same value throws in the backup-failure method, which allows only three labels.
			if (!"OS Version Too Low".equals(error) && !"Network Error".equals(error) && !"Cancelled Request".equals(error) && !"Invalid Argument".equals(error) && !"Internal Error".equals(error) && !"Invalid Ad Size".equals(error) && !"Server Error".equals(error) && !"Application Identifier Missing".equals(error) && !"Invalid Response".equals(error) && !"No Consent".equals(error) && !"Ad Already Used".equals(error) && !"Other".equals(error) && !"Mediation Data Error".equals(error) && !"Timeout".equals(error) && !"No Fill".equals(error) && !"Mediation No Fill".equals(error) && !"Invalid Request".equals(error) && !"Mediation Adapter Error".equals(error)) {
				throw new AssertionError("Wrong value: " + error);
			}
		}
		sendEvent(
			getInsights().getEventClient().createEvent("AdvertRequestFailed")
				.withAttribute("context_entity_id", integerToString(contextEntityId))
				.withAttribute("context_entity_type", nullToEmpty(contextEntityType))
				.withAttribute("context_entity_name", nullToEmpty(contextEntityName))
				.withAttribute("context_entity_state", nullToEmpty(contextEntityState))
				.withAttribute("includes_prebid", booleanToString(includesPrebid))
				.withAttribute("placement", nullToEmpty(placement))
				.withAttribute("error", nullToEmpty(error))
				.withAttribute("message", nullToEmpty(message))
				.withAttribute("fetchTime", integerToString(fetchTime))
		);
	}

	/**
	 * Validated like the impression method. On top of that, it records fetchTime in decimal under
	 * the key "fetchTime".
	 */
	@Override
	public void recordAdvertRequestSucceeded(String adName, String advertiserName, Boolean includesPrebid, String placement, Integer contextEntityId, String contextEntityType, String contextEntityName, String contextEntityState, Integer fetchTime) {
		if (validationEnabled) {
			if (!"playoff_tree".equals(placement) && !"event_list_header_banner".equals(placement) && !"tv_listings_banner".equals(placement) && !"coupon".equals(placement) && !"eventlist_match_odds_post".equals(placement) && !"matchlist_match_of_the_day_today".equals(placement) && !"matchlist_comparison_match_of_the_day_tomorrow".equals(placement) && !"home".equals(placement) && !"fixtures".equals(placement) && !"matchlist_match_of_the_day_yesterday".equals(placement) && !"player_of_the_match".equals(placement) && !"matchlist".equals(placement) && !"matchlist_match_of_the_day_tomorrow".equals(placement) && !"matchlist_comparison_match_of_the_day_today".equals(placement) && !"daily_news".equals(placement) && !"match_info_footer".equals(placement) && !"matchlist_comparison_match_of_the_day_yesterday".equals(placement) && !"matchlist_yesterday".equals(placement) && !"calendar_odds_tab_header".equals(placement) && !"player_info".equals(placement) && !"match_event_goals".equals(placement) && !"event_list_var_event".equals(placement) && !"eventlist_match_odds_pre_live".equals(placement) && !"table_header".equals(placement) && !"matchlist_tournament_footer".equals(placement) && !"team_info".equals(placement) && !"top_scorers".equals(placement) && !"calendar_odds_filter".equals(placement) && !"matchlist_tomorrow".equals(placement) && !"search".equals(placement) && !"competition_info".equals(placement) && !"calendar_match_of_the_day".equals(placement) && !"promotion_row1".equals(placement) && !"promotion_row2".equals(placement) && !"promotion_row3".equals(placement) && !"promotion_row4".equals(placement) && !"promotion_row5".equals(placement) && !"event_list_header_odds".equals(placement) && !"promotion".equals(placement)) {
				throw new AssertionError("Wrong value: " + placement);
			}
			if (!"player".equals(contextEntityType) && !"none".equals(contextEntityType) && !"tournament".equals(contextEntityType) && !"match".equals(contextEntityType) && !"team".equals(contextEntityType)) {
				throw new AssertionError("Wrong value: " + contextEntityType);
			}
			if (!"Live".equals(contextEntityState) && !"After".equals(contextEntityState) && !"None".equals(contextEntityState) && !"Before".equals(contextEntityState)) {
				throw new AssertionError("Wrong value: " + contextEntityState);
			}
		}
		sendEvent(
			getInsights().getEventClient().createEvent("AdvertRequestSucceeded")
				.withAttribute("ad_name", nullToEmpty(adName))
				.withAttribute("advertiser_name", nullToEmpty(advertiserName))
				.withAttribute("includes_prebid", booleanToString(includesPrebid))
				.withAttribute("placement", nullToEmpty(placement))
				.withAttribute("context_entity_id", integerToString(contextEntityId))
				.withAttribute("context_entity_type", nullToEmpty(contextEntityType))
				.withAttribute("context_entity_name", nullToEmpty(contextEntityName))
				.withAttribute("context_entity_state", nullToEmpty(contextEntityState))
				.withAttribute("fetchTime", integerToString(fetchTime))
		);
	}

	/**
	 * Same checks as the success method. The last attribute is display_time in decimal, or "" for
	 * a null Integer.
	 */
	@Override
	public void recordAdvertRequestedDisplay(String adName, String advertiserName, Boolean includesPrebid, String placement, Integer contextEntityId, String contextEntityType, String contextEntityName, String contextEntityState, Integer displayTime) {
		if (validationEnabled) {
			if (!"playoff_tree".equals(placement) && !"event_list_header_banner".equals(placement) && !"tv_listings_banner".equals(placement) && !"coupon".equals(placement) && !"eventlist_match_odds_post".equals(placement) && !"matchlist_match_of_the_day_today".equals(placement) && !"matchlist_comparison_match_of_the_day_tomorrow".equals(placement) && !"home".equals(placement) && !"fixtures".equals(placement) && !"matchlist_match_of_the_day_yesterday".equals(placement) && !"player_of_the_match".equals(placement) && !"matchlist".equals(placement) && !"matchlist_match_of_the_day_tomorrow".equals(placement) && !"matchlist_comparison_match_of_the_day_today".equals(placement) && !"daily_news".equals(placement) && !"match_info_footer".equals(placement) && !"matchlist_comparison_match_of_the_day_yesterday".equals(placement) && !"matchlist_yesterday".equals(placement) && !"calendar_odds_tab_header".equals(placement) && !"player_info".equals(placement) && !"match_event_goals".equals(placement) && !"event_list_var_event".equals(placement) && !"eventlist_match_odds_pre_live".equals(placement) && !"table_header".equals(placement) && !"matchlist_tournament_footer".equals(placement) && !"team_info".equals(placement) && !"top_scorers".equals(placement) && !"calendar_odds_filter".equals(placement) && !"matchlist_tomorrow".equals(placement) && !"search".equals(placement) && !"competition_info".equals(placement) && !"calendar_match_of_the_day".equals(placement) && !"promotion_row1".equals(placement) && !"promotion_row2".equals(placement) && !"promotion_row3".equals(placement) && !"promotion_row4".equals(placement) && !"promotion_row5".equals(placement) && !"event_list_header_odds".equals(placement) && !"promotion".equals(placement)) {
				throw new AssertionError("Wrong value: " + placement);
			}
			if (!"player".equals(contextEntityType) && !"none".equals(contextEntityType) && !"tournament".equals(contextEntityType) && !"match".equals(contextEntityType) && !"team".equals(contextEntityType)) {
				throw new AssertionError("Wrong value: " + contextEntityType);
			}
			if (!"Live".equals(contextEntityState) && !"After".equals(contextEntityState) && !"None".equals(contextEntityState) && !"Before".equals(contextEntityState)) {
				throw new AssertionError("Wrong value: " + contextEntityState);
			}
		}
		sendEvent(
			getInsights().getEventClient().createEvent("AdvertRequestedDisplay")
				.withAttribute("ad_name", nullToEmpty(adName))
				.withAttribute("advertiser_name", nullToEmpty(advertiserName))
				.withAttribute("includes_prebid", booleanToString(includesPrebid))
				.withAttribute("placement", nullToEmpty(placement))
				.withAttribute("context_entity_id", integerToString(contextEntityId))
				.withAttribute("context_entity_type", nullToEmpty(contextEntityType))
				.withAttribute("context_entity_name", nullToEmpty(contextEntityName))
				.withAttribute("context_entity_state", nullToEmpty(contextEntityState))
				.withAttribute("display_time", integerToString(displayTime))
		);
	}

	/**
	 * No checks. The answer goes out as "1", "0" or "" when the Boolean is null.
	 */
	@Override
	public void recordAgeGatingFinished(Boolean isOldEnough) {
		sendEvent(
			getInsights().getEventClient().createEvent("AgeGatingFinished")
				.withAttribute("is_old_enough", booleanToString(isOldEnough))
		);
	}

	/**
	 * The status must be one of four words written without spaces, for example "NotDetermined".
	 * "Not Determined" throws.
	 */
	@Override
	public void recordAppTrackingTransparancyInfo(String status) {
		if (validationEnabled) {
			if (!"Restricted".equals(status) && !"NotDetermined".equals(status) && !"Authorized".equals(status) && !"Denied".equals(status)) {
				throw new AssertionError("Wrong value: " + status);
			}
		}
		sendEvent(
			getInsights().getEventClient().createEvent("AppTrackingTransparancyInfo")
				.withAttribute("status", nullToEmpty(status))
		);
	}

	/**
	 * Has no attributes, so the mirrored map is empty and the log shows only the type followed by
	 * "{ }".
	 */
	@Override
	public void recordAppleWatchUsed() {
		sendEvent(
			getInsights().getEventClient().createEvent("AppleWatchUsed")
		);
	}

	/**
	 * Placement uses the ad placement list. The error is limited to "Cancelled Request", "Timeout"
	 * and "No Fill", and both checks must pass before anything is sent.
	 */
	@Override
	public void recordBackupAdvertFailed(String placement, String error) {
		if (validationEnabled) {
			if (!"playoff_tree".equals(placement) && !"event_list_header_banner".equals(placement) && !"tv_listings_banner".equals(placement) && !"coupon".equals(placement) && !"eventlist_match_odds_post".equals(placement) && !"matchlist_match_of_the_day_today".equals(placement) && !"matchlist_comparison_match_of_the_day_tomorrow".equals(placement) && !"home".equals(placement) && !"fixtures".equals(placement) && !"matchlist_match_of_the_day_yesterday".equals(placement) && !"player_of_the_match".equals(placement) && !"matchlist".equals(placement) && !"matchlist_match_of_the_day_tomorrow".equals(placement) && !"matchlist_comparison_match_of_the_day_today".equals(placement) && !"daily_news".equals(placement) && !"match_info_footer".equals(placement) && !"matchlist_comparison_match_of_the_day_yesterday".equals(placement) && !"matchlist_yesterday".equals(placement) && !"calendar_odds_tab_header".equals(placement) && !"player_info".equals(placement) && !"match_event_goals".equals(placement) && !"event_list_var_event".equals(placement) && !"eventlist_match_odds_pre_live".equals(placement) && !"table_header".equals(placement) && !"matchlist_tournament_footer".equals(placement) && !"team_info".equals(placement) && !"top_scorers".equals(placement) && !"calendar_odds_filter".equals(placement) && !"matchlist_tomorrow".equals(placement) && !"search".equals(placement) && !"competition_info".equals(placement) && !"calendar_match_of_the_day".equals(placement) && !"promotion_row1".equals(placement) && !"promotion_row2".equals(placement) && !"promotion_row3".equals(placement) && !"promotion_row4".equals(placement) && !"promotion_row5".equals(placement) && !"event_list_header_odds".equals(placement) && !"promotion".equals(placement)) {
				throw new AssertionError("Wrong value: " + placement);
			}
			// This check only runs after the placement passed, so a call with two bad values
			// reports the placement.
			if (!"Cancelled Request".equals(error) && !"Timeout".equals(error) && !"No Fill".equals(error)) {
				throw new AssertionError("Wrong value: " + error);
			}
		}
		sendEvent(
			getInsights().getEventClient().createEvent("BackupAdvertFailed")
				.withAttribute("placement", nullToEmpty(placement))
				.withAttribute("error", nullToEmpty(error))
		);
	}

	/**
	 * Only the placement attribute is sent, after it passes the placement list.
	 */
	@Override
	public void recordBackupAdvertRequest(String placement) {
		if (validationEnabled) {
			if (!"playoff_tree".equals(placement) && !"event_list_header_banner".equals(placement) && !"tv_listings_banner".equals(placement) && !"coupon".equals(placement) && !"eventlist_match_odds_post".equals(placement) && !"matchlist_match_of_the_day_today".equals(placement) && !"matchlist_comparison_match_of_the_day_tomorrow".equals(placement) && !"home".equals(placement) && !"fixtures".equals(placement) && !"matchlist_match_of_the_day_yesterday".equals(placement) && !"player_of_the_match".equals(placement) && !"matchlist".equals(placement) && !"matchlist_match_of_the_day_tomorrow".equals(placement) && !"matchlist_comparison_match_of_the_day_today".equals(placement) && !"daily_news".equals(placement) && !"match_info_footer".equals(placement) && !"matchlist_comparison_match_of_the_day_yesterday".equals(placement) && !"matchlist_yesterday".equals(placement) && !"calendar_odds_tab_header".equals(placement) && !"player_info".equals(placement) && !"match_event_goals".equals(placement) && !"event_list_var_event".equals(placement) && !"eventlist_match_odds_pre_live".equals(placement) && !"table_header".equals(placement) && !"matchlist_tournament_footer".equals(placement) && !"team_info".equals(placement) && !"top_scorers".equals(placement) && !"calendar_odds_filter".equals(placement) && !"matchlist_tomorrow".equals(placement) && !"search".equals(placement) && !"competition_info".equals(placement) && !"calendar_match_of_the_day".equals(placement) && !"promotion_row1".equals(placement) && !"promotion_row2".equals(placement) && !"promotion_row3".equals(placement) && !"promotion_row4".equals(placement) && !"promotion_row5".equals(placement) && !"event_list_header_odds".equals(placement) && !"promotion".equals(placement)) {
				throw new AssertionError("Wrong value: " + placement);
			}
		}
		sendEvent(
			getInsights().getEventClient().createEvent("BackupAdvertRequest")
				.withAttribute("placement", nullToEmpty(placement))
		);
	}

	/**
	 * Differs from the backup request only in its event type; the placement check is the same.
	 */
	@Override
	public void recordBackupAdvertSucceeded(String placement) {
		if (validationEnabled) {
			if (!"playoff_tree".equals(placement) && !"event_list_header_banner".equals(placement) && !"tv_listings_banner".equals(placement) && !"coupon".equals(placement) && !"eventlist_match_odds_post".equals(placement) && !"matchlist_match_of_the_day_today".equals(placement) && !"matchlist_comparison_match_of_the_day_tomorrow".equals(placement) && !"home".equals(placement) && !"fixtures".equals(placement) && !"matchlist_match_of_the_day_yesterday".equals(placement) && !"player_of_the_match".equals(placement) && !"matchlist".equals(placement) && !"matchlist_match_of_the_day_tomorrow".equals(placement) && !"matchlist_comparison_match_of_the_day_today".equals(placement) && !"daily_news".equals(placement) && !"match_info_footer".equals(placement) && !"matchlist_comparison_match_of_the_day_yesterday".equals(placement) && !"matchlist_yesterday".equals(placement) && !"calendar_odds_tab_header".equals(placement) && !"player_info".equals(placement) && !"match_event_goals".equals(placement) && !"event_list_var_event".equals(placement) && !"eventlist_match_odds_pre_live".equals(placement) && !"table_header".equals(placement) && !"matchlist_tournament_footer".equals(placement) && !"team_info".equals(placement) && !"top_scorers".equals(placement) && !"calendar_odds_filter".equals(placement) && !"matchlist_tomorrow".equals(placement) && !"search".equals(placement) && !"competition_info".equals(placement) && !"calendar_match_of_the_day".equals(placement) && !"promotion_row1".equals(placement) && !"promotion_row2".equals(placement) && !"promotion_row3".equals(placement) && !"promotion_row4".equals(placement) && !"promotion_row5".equals(placement) && !"event_list_header_odds".equals(placement) && !"promotion".equals(placement)) {
				throw new AssertionError("Wrong value: " + placement);
			}
		}
		sendEvent(
			getInsights().getEventClient().createEvent("BackupAdvertSucceeded")
				.withAttribute("placement", nullToEmpty(placement))
		);
	}

	/**
	 * The context must be a capitalised object kind: "Player", "Tournament", "Match" or "Team".
	 * The object count is sent in decimal.
	 */
	@Override
	public void recordBatchEditNotifications(String context, Integer objectCount) {
		if (validationEnabled) {
			if (!"Player".equals(context) && !"Tournament".equals(context) && !"Match".equals(context) && !"Team".equals(context)) {
				throw new AssertionError("Wrong value: " + context);
			}
		}
		sendEvent(
			getInsights().getEventClient().createEvent("BatchEditNotifications")
				.withAttribute("context", nullToEmpty(context))
				.withAttribute("object_count", integerToString(objectCount))
		);
	}

	/**
	 * No checks. The match count goes out in decimal, or as "" when null.
	 */
	@Override
	public void recordBetBuilderBetPlaced(Integer matchCount) {
		sendEvent(
			getInsights().getEventClient().createEvent("BetBuilderBetPlaced")
				.withAttribute("match_count", integerToString(matchCount))
		);
	}

	/**
	 * Only the match id is sent, in decimal.
	 */
	@Override
	public void recordBetBuilderMatchOutcomeDeselected(Integer matchId) {
		sendEvent(
			getInsights().getEventClient().createEvent("BetBuilderMatchOutcomeDeselected")
				.withAttribute("match_id", integerToString(matchId))
		);
	}

	/**
	 * The counterpart of the deselect event, with the same single attribute.
	 */
	@Override
	public void recordBetBuilderMatchOutcomeSelected(Integer matchId) {
		sendEvent(
			getInsights().getEventClient().createEvent("BetBuilderMatchOutcomeSelected")
				.withAttribute("match_id", integerToString(matchId))
		);
	}

	/**
	 * No attributes; the log line reads "BetBuilderPopupClosed{ }".
	 */
	@Override
	public void recordBetBuilderPopupClosed() {
		sendEvent(
			getInsights().getEventClient().createEvent("BetBuilderPopupClosed")
		);
	}

	/**
	 * The match count is written in decimal; a null becomes "".
	 */
	@Override
	public void recordBetBuilderPopupDisplayed(Integer matchCount) {
		sendEvent(
			getInsights().getEventClient().createEvent("BetBuilderPopupDisplayed")
				.withAttribute("match_count", integerToString(matchCount))
		);
	}

	/**
	 * No checks at all: placement is free text here, unlike in the ad methods, so any placement
	 * string is recorded.
	 */
	@Override
	public void recordBetslipAmountChanged(Integer newAmount, String advertiser, String placement) {
		sendEvent(
			getInsights().getEventClient().createEvent("BetslipAmountChanged")
				.withAttribute("new_amount", integerToString(newAmount))
				.withAttribute("advertiser", nullToEmpty(advertiser))
				.withAttribute("placement", nullToEmpty(placement))
		);
	}

	/**
	 * The odds and line are passed as strings and recorded verbatim, with no numeric parsing. The
	 * amount and minutes are Integers written in decimal.
	 */
	@Override
	public void recordBetslipClicked(Integer matchId, Integer minutesSinceKickoff, String odds, String bettingOption, String line, Integer amount, String advertiser, String placement) {
		sendEvent(
			getInsights().getEventClient().createEvent("BetslipClicked")
				.withAttribute("match_id", integerToString(matchId))
				.withAttribute("minutes_since_kickoff", integerToString(minutesSinceKickoff))
				.withAttribute("odds", nullToEmpty(odds))
				.withAttribute("betting_option", nullToEmpty(bettingOption))
				.withAttribute("line", nullToEmpty(line))
				.withAttribute("amount", integerToString(amount))
				.withAttribute("advertiser", nullToEmpty(advertiser))
				.withAttribute("placement", nullToEmpty(placement))
		);
	}

	/**
	 * Two checks: step (lower case "open", "init", "share" or "install"), then entity type. The
	 * entity id is a String here, so it passes through nullToEmpty rather than integerToString.
	 */
	@Override
	public void recordBranchShare(String step, String referrerId, String channel, String feature, String campaign, String stage, String url, String marketingTitle, String entityType, String entityId) {
		if (validationEnabled) {
			if (!"open".equals(step) && !"init".equals(step) && !"share".equals(step) && !"install".equals(step)) {
				throw new AssertionError("Wrong value: " + step);
			}
			// Entity types here include "coupon", "app" and "quiz", which the context entity type
			// check does not accept.
			if (!"coupon".equals(entityType) && !"app".equals(entityType) && !"tournament".equals(entityType) && !"quiz".equals(entityType) && !"player".equals(entityType) && !"team".equals(entityType) && !"match".equals(entityType)) {
				throw new AssertionError("Wrong value: " + entityType);
			}
		}
		sendEvent(
			getInsights().getEventClient().createEvent("BranchShare")
				.withAttribute("step", nullToEmpty(step))
				.withAttribute("referrer_id", nullToEmpty(referrerId))
				.withAttribute("channel", nullToEmpty(channel))
				.withAttribute("feature", nullToEmpty(feature))
				.withAttribute("campaign", nullToEmpty(campaign))
				.withAttribute("stage", nullToEmpty(stage))
				.withAttribute("url", nullToEmpty(url))
				.withAttribute("marketing_title", nullToEmpty(marketingTitle))
				.withAttribute("entity_type", nullToEmpty(entityType))
				.withAttribute("entity_id", nullToEmpty(entityId))
		);
	}

	/**
	 * No checks; both the context and the button name are free text.
	 */
	@Override
	public void recordButtonTap(String context, String name) {
		sendEvent(
			getInsights().getEventClient().createEvent("ButtonTap")
				.withAttribute("context", nullToEmpty(context))
				.withAttribute("name", nullToEmpty(name))
		);
	}

	/**
	 * The local date is recorded as the caller formatted it; the number of coupons is written in
	 * decimal.
	 */
	@Override
	public void recordCalendarCouponHeaderSelectedCoupon(String localDate, String couponId, String couponGameName, Integer numberOfCoupons) {
		sendEvent(
			getInsights().getEventClient().createEvent("CalendarCouponHeaderSelectedCoupon")
				.withAttribute("local_date", nullToEmpty(localDate))
				.withAttribute("coupon_id", nullToEmpty(couponId))
				.withAttribute("coupon_game_name", nullToEmpty(couponGameName))
				.withAttribute("number_of_coupons", integerToString(numberOfCoupons))
		);
	}

	/**
	 * No checks. A negative days offset is written with its sign, for example -1 gives "-1".
	 */
	@Override
	public void recordCalendarSuggestedTournamentClosed(Integer tournamentId, Integer daysOffset) {
		sendEvent(
			getInsights().getEventClient().createEvent("CalendarSuggestedTournamentClosed")
				.withAttribute("tournament_id", integerToString(tournamentId))
				.withAttribute("days_offset", integerToString(daysOffset))
		);
	}

	/**
	 * Same two attributes as the closed event, with its own event type.
	 */
	@Override
	public void recordCalendarSuggestedTournamentImpression(Integer tournamentId, Integer daysOffset) {
		sendEvent(
			getInsights().getEventClient().createEvent("CalendarSuggestedTournamentImpression")
				.withAttribute("tournament_id", integerToString(tournamentId))
				.withAttribute("days_offset", integerToString(daysOffset))
		);
	}

	/**
	 * Only the count is sent, in decimal.
	 */
	@Override
	public void recordChangeDefaultNotifications(Integer notificationCount) {
		sendEvent(
			getInsights().getEventClient().createEvent("ChangeDefaultNotifications")
				.withAttribute("notification_count", integerToString(notificationCount))
		);
	}

	/**
	 * Two checks: context against 21 screen labels, then object type against the capitalised
	 * object kinds. The notification count is not checked.
	 */
	@Override
	public void recordChangeNotifications(String context, String objectType, Integer notificationCount) {
		if (validationEnabled) {
			// "Notification" and "Notification Center" are separate labels, so each must match
			// exactly.
			if (!"Calendar - Sort by time".equals(context) && !"Tournament Page".equals(context) && !"Notification Center".equals(context) && !"Match Info - Lineups Placeholder".equals(context) && !"Calendar - Match of the Day".equals(context) && !"Calendar - Followed Matches".equals(context) && !"Match Info - Media".equals(context) && !"Calendar - All Tournaments".equals(context) && !"Notification".equals(context) && !"Match Info".equals(context) && !"Edit Notifications".equals(context) && !"Nike Tab".equals(context) && !"Coupon".equals(context) && !"Calendar - Followed Tournaments".equals(context) && !"Calendar - Ad - Match Cell With Web View Below".equals(context) && !"User Profile".equals(context) && !"Calendar - Coupon".equals(context) && !"Team Page".equals(context) && !"Fixtures - Tournament".equals(context) && !"Calendar - Followed Teams".equals(context) && !"Fixtures - Team".equals(context)) {
				throw new AssertionError("Wrong value: " + context);
			}
			if (!"Player".equals(objectType) && !"Tournament".equals(objectType) && !"Match".equals(objectType) && !"Team".equals(objectType)) {
				throw new AssertionError("Wrong value: " + objectType);
			}
		}
		sendEvent(
			getInsights().getEventClient().createEvent("ChangeNotifications")
				.withAttribute("context", nullToEmpty(context))
				.withAttribute("object_type", nullToEmpty(objectType))
				.withAttribute("notification_count", integerToString(notificationCount))
		);
	}

	/**
	 * Only the setting name is checked. The value is free text whatever setting it belongs to.
	 */
	@Override
	public void recordChangeSetting(String settingName, String value) {
		if (validationEnabled) {
			// Setting names are exact display strings, for example "Show Red Cards"; a name in
			// another case or with other spacing throws.
			if (!"Match List Gender Switch".equals(settingName) && !"Show Embedded Videos".equals(settingName) && !"Show Tournament Section Header".equals(settingName) && !"Vibration".equals(settingName) && !"Show Favorite Teams Section".equals(settingName) && !"Show Key Players".equals(settingName) && !"Show Substitutions".equals(settingName) && !"Show Yellow Cards".equals(settingName) && !"Show Penalties".equals(settingName) && !"Sound Type".equals(settingName) && !"Show Predictions".equals(settingName) && !"Favorite Matches Sort Order".equals(settingName) && !"Update Frequency".equals(settingName) && !"All Matches Sort Order".equals(settingName) && !"Delay Notifications".equals(settingName) && !"Sound".equals(settingName) && !"Show Promotions Badge".equals(settingName) && !"Team Sort Order".equals(settingName) && !"Show Injuries".equals(settingName) && !"Show Red Cards".equals(settingName) && !"Show Missed Goals".equals(settingName) && !"Calendar Sort Order".equals(settingName) && !"First Weekday".equals(settingName) && !"Show Approval Questions".equals(settingName) && !"Tournament Sort Order".equals(settingName) && !"Match List Show Postponed Matches".equals(settingName) && !"Show Match Info Poll".equals(settingName) && !"Show Photos".equals(settingName) && !"Show Tv Listings".equals(settingName) && !"Match List Followed Teams Style".equals(settingName)) {
				throw new AssertionError("Wrong value: " + settingName);
			}
		}
		sendEvent(
			getInsights().getEventClient().createEvent("ChangeSetting")
				.withAttribute("setting_name", nullToEmpty(settingName))
				.withAttribute("value", nullToEmpty(value))
		);
	}

	/**
	 * The object count is the only attribute, written in decimal.
	 */
	@Override
	public void recordClearAllPushSubscriptions(Integer objectCount) {
		sendEvent(
			getInsights().getEventClient().createEvent("ClearAllPushSubscriptions")
				.withAttribute("object_count", integerToString(objectCount))
		);
	}

	/**
	 * The step type must match one of seven labels exactly. "Women's world cup" uses a straight
	 * apostrophe and lower-case words after the first.
	 */
	@Override
	public void recordClubOnboardingStepVisited(String type) {
		if (validationEnabled) {
			if (!"Women's world cup".equals(type) && !"National team players".equals(type) && !"Top teams".equals(type) && !"Finished".equals(type) && !"Intro".equals(type) && !"Top players".equals(type) && !"Local teams".equals(type)) {
				throw new AssertionError("Wrong value: " + type);
			}
		}
		sendEvent(
			getInsights().getEventClient().createEvent("ClubOnboardingStepVisited")
				.withAttribute("type", nullToEmpty(type))
		);
	}

	/**
	 * Checks placement, then game state, which must be "Pre", "Live" or "Post". The coupon id is
	 * an Integer, and the page is free text.
	 */
	@Override
	public void recordCouponAdClick(String placement, Integer couponId, String gameState, String page) {
		if (validationEnabled) {
			if (!"playoff_tree".equals(placement) && !"event_list_header_banner".equals(placement) && !"tv_listings_banner".equals(placement) && !"coupon".equals(placement) && !"eventlist_match_odds_post".equals(placement) && !"matchlist_match_of_the_day_today".equals(placement) && !"matchlist_comparison_match_of_the_day_tomorrow".equals(placement) && !"home".equals(placement) && !"fixtures".equals(placement) && !"matchlist_match_of_the_day_yesterday".equals(placement) && !"player_of_the_match".equals(placement) && !"matchlist".equals(placement) && !"matchlist_match_of_the_day_tomorrow".equals(placement) && !"matchlist_comparison_match_of_the_day_today".equals(placement) && !"daily_news".equals(placement) && !"match_info_footer".equals(placement) && !"matchlist_comparison_match_of_the_day_yesterday".equals(placement) && !"matchlist_yesterday".equals(placement) && !"calendar_odds_tab_header".equals(placement) && !"player_info".equals(placement) && !"match_event_goals".equals(placement) && !"event_list_var_event".equals(placement) && !"eventlist_match_odds_pre_live".equals(placement) && !"table_header".equals(placement) && !"matchlist_tournament_footer".equals(placement) && !"team_info".equals(placement) && !"top_scorers".equals(placement) && !"calendar_odds_filter".equals(placement) && !"matchlist_tomorrow".equals(placement) && !"search".equals(placement) && !"competition_info".equals(placement) && !"calendar_match_of_the_day".equals(placement) && !"promotion_row1".equals(placement) && !"promotion_row2".equals(placement) && !"promotion_row3".equals(placement) && !"promotion_row4".equals(placement) && !"promotion_row5".equals(placement) && !"event_list_header_odds".equals(placement) && !"promotion".equals(placement)) {
				throw new AssertionError("Wrong value: " + placement);
			}
			// "Post" is accepted here, while the context entity states use "After", so the two
			// vocabularies are different.
			if (!"Pre".equals(gameState) && !"Live".equals(gameState) && !"Post".equals(gameState)) {
				throw new AssertionError("Wrong value: " + gameState);
			}
		}
		sendEvent(
			getInsights().getEventClient().createEvent("CouponAdClick")
				.withAttribute("placement", nullToEmpty(placement))
				.withAttribute("coupon_id", integerToString(couponId))
				.withAttribute("game_state", nullToEmpty(gameState))
				.withAttribute("page", nullToEmpty(page))
		);
	}

	/**
	 * Same checks and attributes as the ad click, recorded under the impression type.
	 */
	@Override
	public void recordCouponAdImpression(String placement, Integer couponId, String gameState, String page) {
		if (validationEnabled) {
			if (!"playoff_tree".equals(placement) && !"event_list_header_banner".equals(placement) && !"tv_listings_banner".equals(placement) && !"coupon".equals(placement) && !"eventlist_match_odds_post".equals(placement) && !"matchlist_match_of_the_day_today".equals(placement) && !"matchlist_comparison_match_of_the_day_tomorrow".equals(placement) && !"home".equals(placement) && !"fixtures".equals(placement) && !"matchlist_match_of_the_day_yesterday".equals(placement) && !"player_of_the_match".equals(placement) && !"matchlist".equals(placement) && !"matchlist_match_of_the_day_tomorrow".equals(placement) && !"matchlist_comparison_match_of_the_day_today".equals(placement) && !"daily_news".equals(placement) && !"match_info_footer".equals(placement) && !"matchlist_comparison_match_of_the_day_yesterday".equals(placement) && !"matchlist_yesterday".equals(placement) && !"calendar_odds_tab_header".equals(placement) && !"player_info".equals(placement) && !"match_event_goals".equals(placement) && !"event_list_var_event".equals(placement) && !"eventlist_match_odds_pre_live".equals(placement) && !"table_header".equals(placement) && !"matchlist_tournament_footer".equals(placement) && !"team_info".equals(placement) && !"top_scorers".equals(placement) && !"calendar_odds_filter".equals(placement) && !"matchlist_tomorrow".equals(placement) && !"search".equals(placement) && !"competition_info".equals(placement) && !"calendar_match_of_the_day".equals(placement) && !"promotion_row1".equals(placement) && !"promotion_row2".equals(placement) && !"promotion_row3".equals(placement) && !"promotion_row4".equals(placement) && !"promotion_row5".equals(placement) && !"event_list_header_odds".equals(placement) && !"promotion".equals(placement)) {
				throw new AssertionError("Wrong value: " + placement);
			}
			if (!"Pre".equals(gameState) && !"Live".equals(gameState) && !"Post".equals(gameState)) {
				throw new AssertionError("Wrong value: " + gameState);
			}
		}
		sendEvent(
			getInsights().getEventClient().createEvent("CouponAdImpression")
				.withAttribute("placement", nullToEmpty(placement))
				.withAttribute("coupon_id", integerToString(couponId))
				.withAttribute("game_state", nullToEmpty(gameState))
				.withAttribute("page", nullToEmpty(page))
		);
	}

	/**
	 * Only the game state is checked; the coupon id goes out in decimal.
	 */
	@Override
	public void recordCouponAnalysisIndicatorShown(Integer couponId, String gameState) {
		if (validationEnabled) {
			if (!"Pre".equals(gameState) && !"Live".equals(gameState) && !"Post".equals(gameState)) {
				throw new AssertionError("Wrong value: " + gameState);
			}
		}
		sendEvent(
			getInsights().getEventClient().createEvent("CouponAnalysisIndicatorShown")
				.withAttribute("coupon_id", integerToString(couponId))
				.withAttribute("game_state", nullToEmpty(gameState))
		);
	}

	/**
	 * Checks the game state. placedGame goes out as "1", "0" or "".
	 */
	@Override
	public void recordCouponScreenshotTaken(Integer couponId, String gameState, Boolean placedGame) {
		if (validationEnabled) {
			if (!"Pre".equals(gameState) && !"Live".equals(gameState) && !"Post".equals(gameState)) {
				throw new AssertionError("Wrong value: " + gameState);
			}
		}
		sendEvent(
			getInsights().getEventClient().createEvent("CouponScreenshotTaken")
				.withAttribute("coupon_id", integerToString(couponId))
				.withAttribute("game_state", nullToEmpty(gameState))
				.withAttribute("placed_game", booleanToString(placedGame))
		);
	}

	/**
	 * Checks the game state. The referrer is free text here, unlike the match-view referrer, which
	 * is checked.
	 */
	@Override
	public void recordCouponViewLoaded(Integer couponId, String gameState, Boolean placedGame, String referrer) {
		if (validationEnabled) {
			if (!"Pre".equals(gameState) && !"Live".equals(gameState) && !"Post".equals(gameState)) {
				throw new AssertionError("Wrong value: " + gameState);
			}
		}
		sendEvent(
			getInsights().getEventClient().createEvent("CouponViewLoaded")
				.withAttribute("coupon_id", integerToString(couponId))
				.withAttribute("game_state", nullToEmpty(gameState))
				.withAttribute("placed_game", booleanToString(placedGame))
				.withAttribute("referrer", nullToEmpty(referrer))
		);
	}

	/**
	 * Accepts the same five filter types as the activate method.
	 */
	@Override
	public void recordDeactivateLineupFilter(String type) {
		if (validationEnabled) {
			if (!"Club".equals(type) && !"Nationality".equals(type) && !"Age".equals(type) && !"Rating".equals(type) && !"Height".equals(type)) {
				throw new AssertionError("Wrong value: " + type);
			}
		}
		sendEvent(
			getInsights().getEventClient().createEvent("DeactivateLineupFilter")
				.withAttribute("type", nullToEmpty(type))
		);
	}

	/**
	 * The network type must be lower case "mobile" or "wifi". The notification type is free text,
	 * and the device token is sent verbatim.
	 */
	@Override
	public void recordDuplicatedPushReceived(String deviceToken, Integer matchId, Integer eventId, String networkType, String notificationType) {
		if (validationEnabled) {
			if (!"mobile".equals(networkType) && !"wifi".equals(networkType)) {
				throw new AssertionError("Wrong value: " + networkType);
			}
		}
		sendEvent(
			getInsights().getEventClient().createEvent("DuplicatedPushReceived")
				.withAttribute("device_token", nullToEmpty(deviceToken))
				.withAttribute("match_id", integerToString(matchId))
				.withAttribute("event_id", integerToString(eventId))
				.withAttribute("network_type", nullToEmpty(networkType))
				.withAttribute("notification_type", nullToEmpty(notificationType))
		);
	}

	/**
	 * Only the match id is sent, in decimal.
	 */
	@Override
	public void recordEndMatchLiveActivity(Integer matchId) {
		sendEvent(
			getInsights().getEventClient().createEvent("EndMatchLiveActivity")
				.withAttribute("match_id", integerToString(matchId))
		);
	}

	/**
	 * Applies only the entity type and state checks, with no placement, and sends the four context
	 * attributes.
	 */
	@Override
	public void recordEntityContextualRecord(Integer contextEntityId, String contextEntityType, String contextEntityName, String contextEntityState) {
		if (validationEnabled) {
			if (!"player".equals(contextEntityType) && !"none".equals(contextEntityType) && !"tournament".equals(contextEntityType) && !"match".equals(contextEntityType) && !"team".equals(contextEntityType)) {
				throw new AssertionError("Wrong value: " + contextEntityType);
			}
			if (!"Live".equals(contextEntityState) && !"After".equals(contextEntityState) && !"None".equals(contextEntityState) && !"Before".equals(contextEntityState)) {
				throw new AssertionError("Wrong value: " + contextEntityState);
			}
		}
		sendEvent(
			getInsights().getEventClient().createEvent("EntityContextualRecord")
				.withAttribute("context_entity_id", integerToString(contextEntityId))
				.withAttribute("context_entity_type", nullToEmpty(contextEntityType))
				.withAttribute("context_entity_name", nullToEmpty(contextEntityName))
				.withAttribute("context_entity_state", nullToEmpty(contextEntityState))
		);
	}

	/**
	 * The coupon id and size are written in decimal.
	 */
	@Override
	public void recordFinishedCoupon(Integer couponId, Integer couponSize) {
		sendEvent(
			getInsights().getEventClient().createEvent("FinishedCoupon")
				.withAttribute("coupon_id", integerToString(couponId))
				.withAttribute("coupon_size", integerToString(couponSize))
		);
	}

	/**
	 * The context must be one of 18 labels, which include "Deeplink". The match id is not checked.
	 */
	@Override
	public void recordFollowMatch(String context, Integer matchId) {
		if (validationEnabled) {
			if (!"Calendar - Sort by time".equals(context) && !"User Profile".equals(context) && !"Calendar - Followed Matches".equals(context) && !"Calendar - All Tournaments".equals(context) && !"Calendar - Match of the Day".equals(context) && !"Calendar - TV Listings".equals(context) && !"Deeplink".equals(context) && !"Nike Tab".equals(context) && !"Coupon".equals(context) && !"Calendar - Followed Tournaments".equals(context) && !"Playoff Tree".equals(context) && !"Calendar - Ad - Match Cell With Web View Below".equals(context) && !"Calendar - Coupon".equals(context) && !"Match Info".equals(context) && !"Fixtures - Tournament".equals(context) && !"Calendar - Followed Teams".equals(context) && !"Home".equals(context) && !"Fixtures - Team".equals(context)) {
				throw new AssertionError("Wrong value: " + context);
			}
		}
		sendEvent(
			getInsights().getEventClient().createEvent("FollowMatch")
				.withAttribute("context", nullToEmpty(context))
				.withAttribute("match_id", integerToString(matchId))
		);
	}

	/**
	 * Only the context is checked, against seven labels. The team ids arrive as one string and are
	 * sent as given.
	 */
	@Override
	public void recordFollowPlayer(Integer playerId, String teamIds, String context) {
		if (validationEnabled) {
			if (!"Club Onboarding".equals(context) && !"Women Onboarding".equals(context) && !"Nike Tab".equals(context) && !"Player Info".equals(context) && !"Deeplink".equals(context) && !"Home - Edit".equals(context) && !"Home - Suggested Players".equals(context)) {
				throw new AssertionError("Wrong value: " + context);
			}
		}
		sendEvent(
			getInsights().getEventClient().createEvent("FollowPlayer")
				.withAttribute("player_id", integerToString(playerId))
				.withAttribute("team_ids", nullToEmpty(teamIds))
				.withAttribute("context", nullToEmpty(context))
		);
	}

	/**
	 * The context must be one of 20 labels; the unfollow-team method uses the same list.
	 */
	@Override
	public void recordFollowTeam(String context, Integer teamId) {
		if (validationEnabled) {
			if (!"Calendar - Sort by time".equals(context) && !"Club Onboarding".equals(context) && !"User Profile".equals(context) && !"Calendar - Coupon".equals(context) && !"Calendar - All Tournaments".equals(context) && !"Team Page".equals(context) && !"Calendar - Match of the Day".equals(context) && !"Deeplink".equals(context) && !"Event List - Snippet".equals(context) && !"Fixtures - Team".equals(context) && !"Calendar - Followed Tournaments".equals(context) && !"Playoff Tree".equals(context) && !"Calendar - Ad - Match Cell With Web View Below".equals(context) && !"Nike Tab".equals(context) && !"Calendar - Edit".equals(context) && !"Fixtures - Tournament".equals(context) && !"Calendar - Followed Teams".equals(context) && !"Women Onboarding".equals(context) && !"Edit Flow - Country List".equals(context) && !"Calendar - Followed Matches".equals(context)) {
				throw new AssertionError("Wrong value: " + context);
			}
		}
		sendEvent(
			getInsights().getEventClient().createEvent("FollowTeam")
				.withAttribute("context", nullToEmpty(context))
				.withAttribute("team_id", integerToString(teamId))
		);
	}

	/**
	 * Checks the context, then the gender ("Mixed", "Unknown", "Men" or "Women"). A wrong gender
	 * is only reported once the context has passed.
	 */
	@Override
	public void recordFollowTournament(String context, Integer tournamentId, String gender) {
		if (validationEnabled) {
			if (!"Club Onboarding".equals(context) && !"Tournament Page".equals(context) && !"Calendar - All Tournaments".equals(context) && !"Women Onboarding".equals(context) && !"Event List - Snippet".equals(context) && !"Calendar - Suggested Tournament".equals(context) && !"Nike Tab".equals(context) && !"Calendar - Edit".equals(context) && !"Match Info".equals(context) && !"Deeplink".equals(context)) {
				throw new AssertionError("Wrong value: " + context);
			}
			if (!"Mixed".equals(gender) && !"Unknown".equals(gender) && !"Men".equals(gender) && !"Women".equals(gender)) {
				throw new AssertionError("Wrong value: " + gender);
			}
		}
		sendEvent(
			getInsights().getEventClient().createEvent("FollowTournament")
				.withAttribute("context", nullToEmpty(context))
				.withAttribute("tournament_id", integerToString(tournamentId))
				.withAttribute("gender", nullToEmpty(gender))
		);
	}

	/**
	 * No checks. The step count is written in decimal, with a sign when negative.
	 */
	@Override
	public void recordFollowedTournamentReordered(Integer tournamentId, Integer numberOfSteps) {
		sendEvent(
			getInsights().getEventClient().createEvent("FollowedTournamentReordered")
				.withAttribute("tournament_id", integerToString(tournamentId))
				.withAttribute("number_of_steps", integerToString(numberOfSteps))
		);
	}

	/**
	 * No checks. The goal id is written in decimal, and the advertiser is free text.
	 */
	@Override
	public void recordFullScreenGoalBannerCtaButtonTapped(Integer goalId, String advertiser) {
		sendEvent(
			getInsights().getEventClient().createEvent("FullScreenGoalBannerCtaButtonTapped")
				.withAttribute("goal_id", integerToString(goalId))
				.withAttribute("advertiser", nullToEmpty(advertiser))
		);
	}

	/**
	 * Same attributes as the button tap, under the presented type.
	 */
	@Override
	public void recordFullScreenGoalBannerPresented(Integer goalId, String advertiser) {
		sendEvent(
			getInsights().getEventClient().createEvent("FullScreenGoalBannerPresented")
				.withAttribute("goal_id", integerToString(goalId))
				.withAttribute("advertiser", nullToEmpty(advertiser))
		);
	}

	/**
	 * The referrer must be one of 18 labels, which include "Match Info - Header" and "Match Info -
	 * Event List". The show-score method uses the same 18.
	 */
	@Override
	public void recordHideScore(Integer matchId, Integer minutesSinceKickoff, String referrer) {
		if (validationEnabled) {
			if (!"Calendar - Sort by time".equals(referrer) && !"User Profile".equals(referrer) && !"Calendar - Followed Matches".equals(referrer) && !"Calendar - All Tournaments".equals(referrer) && !"Match Info - Header".equals(referrer) && !"Calendar - Match of the Day".equals(referrer) && !"Calendar - TV Listings".equals(referrer) && !"Match Info".equals(referrer) && !"Coupon".equals(referrer) && !"Calendar - Followed Tournaments".equals(referrer) && !"Playoff Tree".equals(referrer) && !"Calendar - Ad - Match Cell With Web View Below".equals(referrer) && !"Calendar - Coupon".equals(referrer) && !"Home".equals(referrer) && !"Fixtures - Tournament".equals(referrer) && !"Calendar - Followed Teams".equals(referrer) && !"Match Info - Event List".equals(referrer) && !"Fixtures - Team".equals(referrer)) {
				throw new AssertionError("Wrong value: " + referrer);
			}
		}
		sendEvent(
			getInsights().getEventClient().createEvent("HideScore")
				.withAttribute("match_id", integerToString(matchId))
				.withAttribute("minutes_since_kickoff", integerToString(minutesSinceKickoff))
				.withAttribute("referrer", nullToEmpty(referrer))
		);
	}

	/**
	 * Checks the context ("Onboarding", "Startup Guide" or "Home - Edit"), then the team type
	 * ("Club", "Youth" or "National"). customTag goes out as "1", "0" or "".
	 */
	@Override
	public void recordHomeTeamAdded(String context, String teamName, Integer teamId, String teamType, Integer numberOfTeams, Boolean customTag) {
		if (validationEnabled) {
			if (!"Onboarding".equals(context) && !"Startup Guide".equals(context) && !"Home - Edit".equals(context)) {
				throw new AssertionError("Wrong value: " + context);
			}
			if (!"Club".equals(teamType) && !"Youth".equals(teamType) && !"National".equals(teamType)) {
				throw new AssertionError("Wrong value: " + teamType);
			}
		}
		sendEvent(
			getInsights().getEventClient().createEvent("HomeTeamAdded")
				.withAttribute("context", nullToEmpty(context))
				.withAttribute("team_name", nullToEmpty(teamName))
				.withAttribute("team_id", integerToString(teamId))
				.withAttribute("team_type", nullToEmpty(teamType))
				.withAttribute("number_of_teams", integerToString(numberOfTeams))
				.withAttribute("custom_tag", booleanToString(customTag))
		);
	}

	/**
	 * The context must be exactly "Home - Edit"; any other string, including null, throws when
	 * validation is on. The index is written in decimal.
	 */
	@Override
	public void recordHomeTeamRemoved(String context, String teamName, Integer teamId, String teamType, Integer numberOfTeams, Integer index) {
		if (validationEnabled) {
			if (!"Home - Edit".equals(context)) {
				throw new AssertionError("Wrong value: " + context);
			}
			if (!"Club".equals(teamType) && !"Youth".equals(teamType) && !"National".equals(teamType)) {
				throw new AssertionError("Wrong value: " + teamType);
			}
		}
		sendEvent(
			getInsights().getEventClient().createEvent("HomeTeamRemoved")
				.withAttribute("context", nullToEmpty(context))
				.withAttribute("team_name", nullToEmpty(teamName))
				.withAttribute("team_id", integerToString(teamId))
				.withAttribute("team_type", nullToEmpty(teamType))
				.withAttribute("number_of_teams", integerToString(numberOfTeams))
				.withAttribute("index", integerToString(index))
		);
	}

	/**
	 * Only the context is checked, again against "Home - Edit" alone. The source and destination
	 * positions are written in decimal.
	 */
	@Override
	public void recordHomeTeamReorder(String context, String teamName, Integer teamId, Integer source, Integer destination, Integer numberOfTeams) {
		if (validationEnabled) {
			if (!"Home - Edit".equals(context)) {
				throw new AssertionError("Wrong value: " + context);
			}
		}
		sendEvent(
			getInsights().getEventClient().createEvent("HomeTeamReorder")
				.withAttribute("context", nullToEmpty(context))
				.withAttribute("team_name", nullToEmpty(teamName))
				.withAttribute("team_id", integerToString(teamId))
				.withAttribute("source", integerToString(source))
				.withAttribute("destination", integerToString(destination))
				.withAttribute("number_of_teams", integerToString(numberOfTeams))
		);
	}

	/**
	 * The referrer must be "Predicted Lineups" or "Player Ratings". The influencer fields are free
	 * text.
	 */
	@Override
	public void recordInfluencerLinkTapped(String influencerName, String influencerUserId, Integer matchId, String referrer) {
		if (validationEnabled) {
			if (!"Predicted Lineups".equals(referrer) && !"Player Ratings".equals(referrer)) {
				throw new AssertionError("Wrong value: " + referrer);
			}
		}
		sendEvent(
			getInsights().getEventClient().createEvent("InfluencerLinkTapped")
				.withAttribute("influencer_name", nullToEmpty(influencerName))
				.withAttribute("influencer_user_id", nullToEmpty(influencerUserId))
				.withAttribute("match_id", integerToString(matchId))
				.withAttribute("referrer", nullToEmpty(referrer))
		);
	}

	/**
	 * No checks. Every campaign field is a string passed verbatim, apart from the cost, which is
	 * an Integer written in decimal. trackInstall records the same event type, but with a
	 * different set of keys.
	 */
	@Override
	public void recordInstall(String campaign, String campaignId, String clickTime, String installTime, String mediaSource, String adgroup, String adgroupId, String adset, String adsetId, String adId, Integer costCentsUsd, String costModel, String retargetingConversionType) {
		sendEvent(
			getInsights().getEventClient().createEvent("Install")
				.withAttribute("campaign", nullToEmpty(campaign))
				.withAttribute("campaign_id", nullToEmpty(campaignId))
				.withAttribute("click_time", nullToEmpty(clickTime))
				.withAttribute("install_time", nullToEmpty(installTime))
				.withAttribute("media_source", nullToEmpty(mediaSource))
				.withAttribute("adgroup", nullToEmpty(adgroup))
				.withAttribute("adgroup_id", nullToEmpty(adgroupId))
				.withAttribute("adset", nullToEmpty(adset))
				.withAttribute("adset_id", nullToEmpty(adsetId))
				.withAttribute("ad_id", nullToEmpty(adId))
				.withAttribute("cost_cents_usd", integerToString(costCentsUsd))
				.withAttribute("cost_model", nullToEmpty(costModel))
				.withAttribute("retargeting_conversion_type", nullToEmpty(retargetingConversionType))
		);
	}

	/**
	 * Checks the failure type, then the outcome ("Home", "Draw" or "Away"). The minutes to kickoff
	 * are written in decimal.
	 */
	@Override
	public void recordMatchPollPredictionFailed(Integer matchId, String type, String outcome, Integer minutesToKickoff) {
		if (validationEnabled) {
			if (!"Already voted".equals(type) && !"After kickoff".equals(type) && !"Network".equals(type) && !"Server".equals(type)) {
				throw new AssertionError("Wrong value: " + type);
			}
			if (!"Home".equals(outcome) && !"Draw".equals(outcome) && !"Away".equals(outcome)) {
				throw new AssertionError("Wrong value: " + outcome);
			}
		}
		sendEvent(
			getInsights().getEventClient().createEvent("MatchPollPredictionFailed")
				.withAttribute("match_id", integerToString(matchId))
				.withAttribute("type", nullToEmpty(type))
				.withAttribute("outcome", nullToEmpty(outcome))
				.withAttribute("minutes_to_kickoff", integerToString(minutesToKickoff))
		);
	}

	/**
	 * Only the outcome is checked, against the same three values as the failure event.
	 */
	@Override
	public void recordMatchPollPredictionPlaced(Integer matchId, String outcome, Integer minutesToKickoff) {
		if (validationEnabled) {
			if (!"Home".equals(outcome) && !"Draw".equals(outcome) && !"Away".equals(outcome)) {
				throw new AssertionError("Wrong value: " + outcome);
			}
		}
		sendEvent(
			getInsights().getEventClient().createEvent("MatchPollPredictionPlaced")
				.withAttribute("match_id", integerToString(matchId))
				.withAttribute("outcome", nullToEmpty(outcome))
				.withAttribute("minutes_to_kickoff", integerToString(minutesToKickoff))
		);
	}

	/**
	 * The match state must be "Live", "After" or "Before". "None" throws here, although the
	 * context entity state accepts it.
	 */
	@Override
	public void recordMatchPollPresented(Integer matchId, String matchState, Boolean hasPredicted, Integer minutesToKickoff) {
		if (validationEnabled) {
			if (!"Live".equals(matchState) && !"After".equals(matchState) && !"Before".equals(matchState)) {
				throw new AssertionError("Wrong value: " + matchState);
			}
		}
		sendEvent(
			getInsights().getEventClient().createEvent("MatchPollPresented")
				.withAttribute("match_id", integerToString(matchId))
				.withAttribute("match_state", nullToEmpty(matchState))
				.withAttribute("has_predicted", booleanToString(hasPredicted))
				.withAttribute("minutes_to_kickoff", integerToString(minutesToKickoff))
		);
	}

	/**
	 * The tab must be one of six capitalised names, for example "Lineup" (not "Lineups").
	 */
	@Override
	public void recordMatchTabLoaded(Integer matchId, String tab) {
		if (validationEnabled) {
			if (!"Statistics".equals(tab) && !"Media".equals(tab) && !"Odds".equals(tab) && !"Table".equals(tab) && !"Lineup".equals(tab) && !"Events".equals(tab)) {
				throw new AssertionError("Wrong value: " + tab);
			}
		}
		sendEvent(
			getInsights().getEventClient().createEvent("MatchTabLoaded")
				.withAttribute("match_id", integerToString(matchId))
				.withAttribute("tab", nullToEmpty(tab))
		);
	}

	/**
	 * Only the context is checked, against eight labels. The media source, title and type are free
	 * text.
	 */
	@Override
	public void recordMediaLinkClick(String context, Integer matchId, String mediaSource, String mediaTitle, String mediaType) {
		if (validationEnabled) {
			if (!"Feed".equals(context) && !"Video Gallery - Team".equals(context) && !"Match Info - Media".equals(context) && !"Video Gallery - Tournament".equals(context) && !"Media".equals(context) && !"Match Info - Event List".equals(context) && !"Team Page - Snippet".equals(context) && !"Tournament Page - Snippet".equals(context)) {
				throw new AssertionError("Wrong value: " + context);
			}
		}
		sendEvent(
			getInsights().getEventClient().createEvent("MediaLinkClick")
				.withAttribute("context", nullToEmpty(context))
				.withAttribute("match_id", integerToString(matchId))
				.withAttribute("media_source", nullToEmpty(mediaSource))
				.withAttribute("media_title", nullToEmpty(mediaTitle))
				.withAttribute("media_type", nullToEmpty(mediaType))
		);
	}

	/**
	 * The context must be "Widget" or "Notification Center", and the duration must be one of four
	 * exact tokens: "Permanent", "2h", "4h" or "Until8".
	 */
	@Override
	public void recordMuteAllNotifications(String context, String duration) {
		if (validationEnabled) {
			if (!"Widget".equals(context) && !"Notification Center".equals(context)) {
				throw new AssertionError("Wrong value: " + context);
			}
			if (!"Permanent".equals(duration) && !"2h".equals(duration) && !"Until8".equals(duration) && !"4h".equals(duration)) {
				throw new AssertionError("Wrong value: " + duration);
			}
		}
		sendEvent(
			getInsights().getEventClient().createEvent("MuteAllNotifications")
				.withAttribute("context", nullToEmpty(context))
				.withAttribute("duration", nullToEmpty(duration))
		);
	}

	/**
	 * The context must be one of 19 labels; the unmute-match method checks the same 19.
	 */
	@Override
	public void recordMuteMatch(String context, Integer matchId) {
		if (validationEnabled) {
			if (!"Calendar - Sort by time".equals(context) && !"User Profile".equals(context) && !"Calendar - Match of the Day".equals(context) && !"Calendar - Followed Matches".equals(context) && !"Calendar - All Tournaments".equals(context) && !"Notification".equals(context) && !"Notification Center".equals(context) && !"Calendar - TV Listings".equals(context) && !"Nike Tab".equals(context) && !"Coupon".equals(context) && !"Calendar - Followed Tournaments".equals(context) && !"Playoff Tree".equals(context) && !"Calendar - Ad - Match Cell With Web View Below".equals(context) && !"Calendar - Coupon".equals(context) && !"Match Info".equals(context) && !"Fixtures - Tournament".equals(context) && !"Calendar - Followed Teams".equals(context) && !"Home".equals(context) && !"Fixtures - Team".equals(context)) {
				throw new AssertionError("Wrong value: " + context);
			}
		}
		sendEvent(
			getInsights().getEventClient().createEvent("MuteMatch")
				.withAttribute("context", nullToEmpty(context))
				.withAttribute("match_id", integerToString(matchId))
		);
	}

	/**
	 * No checks. The grant flag goes out as "1", "0" or "".
	 */
	@Override
	public void recordNativeNotificationAuthorizationRequestResult(Boolean granted) {
		sendEvent(
			getInsights().getEventClient().createEvent("NativeNotificationAuthorizationRequestResult")
				.withAttribute("granted", booleanToString(granted))
		);
	}

	/**
	 * The local date is sent as the caller formatted it.
	 */
	@Override
	public void recordNightModeActivated(String localDate) {
		sendEvent(
			getInsights().getEventClient().createEvent("NightModeActivated")
				.withAttribute("local_date", nullToEmpty(localDate))
		);
	}

	/**
	 * The counterpart of the activation event, with the same single date attribute.
	 */
	@Override
	public void recordNightModeDeactivated(String localDate) {
		sendEvent(
			getInsights().getEventClient().createEvent("NightModeDeactivated")
				.withAttribute("local_date", nullToEmpty(localDate))
		);
	}

	/**
	 * The URL is sent verbatim under "url".
	 */
	@Override
	public void recordNikeTabCardLinkTapped(String url) {
		sendEvent(
			getInsights().getEventClient().createEvent("NikeTabCardLinkTapped")
				.withAttribute("url", nullToEmpty(url))
		);
	}

	/**
	 * The tag is sent verbatim under "tag".
	 */
	@Override
	public void recordNikeTabFilterTapped(String tag) {
		sendEvent(
			getInsights().getEventClient().createEvent("NikeTabFilterTapped")
				.withAttribute("tag", nullToEmpty(tag))
		);
	}

	/**
	 * Same coupon id and size attributes as the finished event, under its own type.
	 */
	@Override
	public void recordPlayedCoupon(Integer couponId, Integer couponSize) {
		sendEvent(
			getInsights().getEventClient().createEvent("PlayedCoupon")
				.withAttribute("coupon_id", integerToString(couponId))
				.withAttribute("coupon_size", integerToString(couponSize))
		);
	}

	/**
	 * Two Integer ids, each written in decimal.
	 */
	@Override
	public void recordPlayerOfTheMatchClickVote(Integer matchId, Integer tournamentId) {
		sendEvent(
			getInsights().getEventClient().createEvent("PlayerOfTheMatchClickVote")
				.withAttribute("match_id", integerToString(matchId))
				.withAttribute("tournament_id", integerToString(tournamentId))
		);
	}

	/**
	 * The vote state must be "Open" or "Closed".
	 */
	@Override
	public void recordPlayerOfTheMatchImpression(String voteState, Integer matchId, Integer tournamentId) {
		if (validationEnabled) {
			if (!"Open".equals(voteState) && !"Closed".equals(voteState)) {
				throw new AssertionError("Wrong value: " + voteState);
			}
		}
		sendEvent(
			getInsights().getEventClient().createEvent("PlayerOfTheMatchImpression")
				.withAttribute("vote_state", nullToEmpty(voteState))
				.withAttribute("match_id", integerToString(matchId))
				.withAttribute("tournament_id", integerToString(tournamentId))
		);
	}

	/**
	 * Three Integer ids, each written in decimal.
	 */
	@Override
	public void recordPlayerOfTheMatchVoteCompleted(Integer playerId, Integer matchId, Integer tournamentId) {
		sendEvent(
			getInsights().getEventClient().createEvent("PlayerOfTheMatchVoteCompleted")
				.withAttribute("player_id", integerToString(playerId))
				.withAttribute("match_id", integerToString(matchId))
				.withAttribute("tournament_id", integerToString(tournamentId))
		);
	}

	/**
	 * No checks. The row is an Integer written in decimal, and the operator and name are free
	 * text.
	 */
	@Override
	public void recordPromotionCellPresented(Integer promotionId, Integer row, String operator, String name) {
		sendEvent(
			getInsights().getEventClient().createEvent("PromotionCellPresented")
				.withAttribute("promotion_id", integerToString(promotionId))
				.withAttribute("row", integerToString(row))
				.withAttribute("operator", nullToEmpty(operator))
				.withAttribute("name", nullToEmpty(name))
		);
	}

	/**
	 * Same attributes as the presented event.
	 */
	@Override
	public void recordPromotionCellSelected(Integer promotionId, Integer row, String operator, String name) {
		sendEvent(
			getInsights().getEventClient().createEvent("PromotionCellSelected")
				.withAttribute("promotion_id", integerToString(promotionId))
				.withAttribute("row", integerToString(row))
				.withAttribute("operator", nullToEmpty(operator))
				.withAttribute("name", nullToEmpty(name))
		);
	}

	/**
	 * Uses the same network-type check as the received and duplicate push events.
	 */
	@Override
	public void recordPushClicked(String deviceToken, Integer matchId, Integer eventId, String networkType, String notificationType) {
		if (validationEnabled) {
			if (!"mobile".equals(networkType) && !"wifi".equals(networkType)) {
				throw new AssertionError("Wrong value: " + networkType);
			}
		}
		sendEvent(
			getInsights().getEventClient().createEvent("PushClicked")
				.withAttribute("device_token", nullToEmpty(deviceToken))
				.withAttribute("match_id", integerToString(matchId))
				.withAttribute("event_id", integerToString(eventId))
				.withAttribute("network_type", nullToEmpty(networkType))
				.withAttribute("notification_type", nullToEmpty(notificationType))
		);
	}

	/**
	 * Identical to the click event except for its type.
	 */
	@Override
	public void recordPushReceived(String deviceToken, Integer matchId, Integer eventId, String networkType, String notificationType) {
		if (validationEnabled) {
			if (!"mobile".equals(networkType) && !"wifi".equals(networkType)) {
				throw new AssertionError("Wrong value: " + networkType);
			}
		}
		sendEvent(
			getInsights().getEventClient().createEvent("PushReceived")
				.withAttribute("device_token", nullToEmpty(deviceToken))
				.withAttribute("match_id", integerToString(matchId))
				.withAttribute("event_id", integerToString(eventId))
				.withAttribute("network_type", nullToEmpty(networkType))
				.withAttribute("notification_type", nullToEmpty(notificationType))
		);
	}

	/**
	 * Accepts the same three widget types as the add method.
	 */
	@Override
	public void recordRemoveWidget(String type) {
		if (validationEnabled) {
			if (!"Favorite Team Widget".equals(type) && !"Today Extension".equals(type) && !"Notification Widget".equals(type)) {
				throw new AssertionError("Wrong value: " + type);
			}
		}
		sendEvent(
			getInsights().getEventClient().createEvent("RemoveWidget")
				.withAttribute("type", nullToEmpty(type))
		);
	}

	/**
	 * No checks. The sharing service goes out under the camel-case key "sharingService".
	 */
	@Override
	public void recordScreenshotSharingSheetItemSelected(String context, String item, String sharingService, Integer matchId) {
		sendEvent(
			getInsights().getEventClient().createEvent("ScreenshotSharingSheetItemSelected")
				.withAttribute("context", nullToEmpty(context))
				.withAttribute("item", nullToEmpty(item))
				.withAttribute("sharingService", nullToEmpty(sharingService))
				.withAttribute("match_id", integerToString(matchId))
		);
	}

	/**
	 * The items arrive as one string and are sent as given.
	 */
	@Override
	public void recordScreenshotSharingSheetPresented(String context, String items, Integer matchId) {
		sendEvent(
			getInsights().getEventClient().createEvent("ScreenshotSharingSheetPresented")
				.withAttribute("context", nullToEmpty(context))
				.withAttribute("items", nullToEmpty(items))
				.withAttribute("match_id", integerToString(matchId))
		);
	}

	/**
	 * No checks. Each of the four Integer ids and the match minute is written in decimal or as "".
	 */
	@Override
	public void recordScreenshotTaken(String page, String context, Integer matchId, Integer teamId, Integer tournamentId, Integer playerId, String matchStatus, Integer matchMinute) {
		sendEvent(
			getInsights().getEventClient().createEvent("ScreenshotTaken")
				.withAttribute("page", nullToEmpty(page))
				.withAttribute("context", nullToEmpty(context))
				.withAttribute("match_id", integerToString(matchId))
				.withAttribute("team_id", integerToString(teamId))
				.withAttribute("tournament_id", integerToString(tournamentId))
				.withAttribute("player_id", integerToString(playerId))
				.withAttribute("match_status", nullToEmpty(matchStatus))
				.withAttribute("match_minute", integerToString(matchMinute))
		);
	}

	/**
	 * Checks the context (12 labels), then the search mode (6), then the action type, which must
	 * be lower case: "cancel", "clear", "change_tab" or "delete".
	 */
	@Override
	public void recordSearchCancelled(String context, String searchMode, String query, String timestamp, Integer version, String actionType) {
		if (validationEnabled) {
			if (!"Favorite Tournaments".equals(context) && !"Edit Notifications - Tournament".equals(context) && !"Edit Notifications - Player".equals(context) && !"Startup Guide".equals(context) && !"Onboarding".equals(context) && !"Match List".equals(context) && !"Calendar - Edit".equals(context) && !"Favorite Teams".equals(context) && !"Calendar".equals(context) && !"Search Tab".equals(context) && !"Edit Notifications - Team".equals(context) && !"Home - Edit".equals(context)) {
				throw new AssertionError("Wrong value: " + context);
			}
			// Modes are exact phrases, for example "Teams, Competitions and Players" with its
			// comma; dropping the comma throws.
			if (!"Teams and Competitions".equals(searchMode) && !"Teams, Competitions and Players".equals(searchMode) && !"Teams".equals(searchMode) && !"Competitions".equals(searchMode) && !"Players".equals(searchMode) && !"Teams and Players".equals(searchMode)) {
				throw new AssertionError("Wrong value: " + searchMode);
			}
			if (!"cancel".equals(actionType) && !"clear".equals(actionType) && !"change_tab".equals(actionType) && !"delete".equals(actionType)) {
				throw new AssertionError("Wrong value: " + actionType);
			}
		}
		sendEvent(
			getInsights().getEventClient().createEvent("SearchCancelled")
				.withAttribute("context", nullToEmpty(context))
				.withAttribute("search_mode", nullToEmpty(searchMode))
				.withAttribute("query", nullToEmpty(query))
				.withAttribute("timestamp", nullToEmpty(timestamp))
				.withAttribute("version", integerToString(version))
				.withAttribute("action_type", nullToEmpty(actionType))
		);
	}

	/**
	 * Checks the context, then the search mode. The query and timestamp are free text.
	 */
	@Override
	public void recordSearchNoResults(String context, String searchMode, String query, String timestamp) {
		if (validationEnabled) {
			if (!"Favorite Tournaments".equals(context) && !"Edit Notifications - Tournament".equals(context) && !"Edit Notifications - Player".equals(context) && !"Startup Guide".equals(context) && !"Onboarding".equals(context) && !"Match List".equals(context) && !"Calendar - Edit".equals(context) && !"Favorite Teams".equals(context) && !"Calendar".equals(context) && !"Search Tab".equals(context) && !"Edit Notifications - Team".equals(context) && !"Home - Edit".equals(context)) {
				throw new AssertionError("Wrong value: " + context);
			}
			if (!"Teams and Competitions".equals(searchMode) && !"Teams, Competitions and Players".equals(searchMode) && !"Teams".equals(searchMode) && !"Competitions".equals(searchMode) && !"Players".equals(searchMode) && !"Teams and Players".equals(searchMode)) {
				throw new AssertionError("Wrong value: " + searchMode);
			}
		}
		sendEvent(
			getInsights().getEventClient().createEvent("SearchNoResults")
				.withAttribute("context", nullToEmpty(context))
				.withAttribute("search_mode", nullToEmpty(searchMode))
				.withAttribute("query", nullToEmpty(query))
				.withAttribute("timestamp", nullToEmpty(timestamp))
		);
	}

	/**
	 * The context is not checked here, while the search mode and the source ("Local" or "Server")
	 * are.
	 */
	@Override
	public void recordSearchResponse(String context, String searchMode, String timestamp, String requestTimestamp, String source, Integer sequenceNumber, String responseId, Integer version) {
		if (validationEnabled) {
			if (!"Teams and Competitions".equals(searchMode) && !"Teams, Competitions and Players".equals(searchMode) && !"Teams".equals(searchMode) && !"Competitions".equals(searchMode) && !"Players".equals(searchMode) && !"Teams and Players".equals(searchMode)) {
				throw new AssertionError("Wrong value: " + searchMode);
			}
			if (!"Local".equals(source) && !"Server".equals(source)) {
				throw new AssertionError("Wrong value: " + source);
			}
		}
		sendEvent(
			getInsights().getEventClient().createEvent("SearchResponse")
				.withAttribute("context", nullToEmpty(context))
				.withAttribute("search_mode", nullToEmpty(searchMode))
				.withAttribute("timestamp", nullToEmpty(timestamp))
				.withAttribute("request_timestamp", nullToEmpty(requestTimestamp))
				.withAttribute("source", nullToEmpty(source))
				.withAttribute("sequence_number", integerToString(sequenceNumber))
				.withAttribute("response_id", nullToEmpty(responseId))
				.withAttribute("version", integerToString(version))
		);
	}

	/**
	 * Checks the context, then the mode, then the object type. Object types are lower case and
	 * limited to "player", "tournament" and "team", so "match" throws here.
	 */
	@Override
	public void recordSearchResultChosen(String context, String searchMode, String query, Integer objectId, String objectType, String objectName, String sectionId, Integer positionInSection, String timestamp, String responseId, Integer version) {
		if (validationEnabled) {
			if (!"Favorite Tournaments".equals(context) && !"Edit Notifications - Tournament".equals(context) && !"Edit Notifications - Player".equals(context) && !"Startup Guide".equals(context) && !"Onboarding".equals(context) && !"Match List".equals(context) && !"Calendar - Edit".equals(context) && !"Favorite Teams".equals(context) && !"Calendar".equals(context) && !"Search Tab".equals(context) && !"Edit Notifications - Team".equals(context) && !"Home - Edit".equals(context)) {
				throw new AssertionError("Wrong value: " + context);
			}
			if (!"Teams and Competitions".equals(searchMode) && !"Teams, Competitions and Players".equals(searchMode) && !"Teams".equals(searchMode) && !"Competitions".equals(searchMode) && !"Players".equals(searchMode) && !"Teams and Players".equals(searchMode)) {
				throw new AssertionError("Wrong value: " + searchMode);
			}
			if (!"player".equals(objectType) && !"tournament".equals(objectType) && !"team".equals(objectType)) {
				throw new AssertionError("Wrong value: " + objectType);
			}
		}
		sendEvent(
			getInsights().getEventClient().createEvent("SearchResultChosen")
				.withAttribute("context", nullToEmpty(context))
				.withAttribute("search_mode", nullToEmpty(searchMode))
				.withAttribute("query", nullToEmpty(query))
				.withAttribute("object_id", integerToString(objectId))
				.withAttribute("object_type", nullToEmpty(objectType))
				.withAttribute("object_name", nullToEmpty(objectName))
				.withAttribute("section_id", nullToEmpty(sectionId))
				.withAttribute("position_in_section", integerToString(positionInSection))
				.withAttribute("timestamp", nullToEmpty(timestamp))
				.withAttribute("response_id", nullToEmpty(responseId))
				.withAttribute("version", integerToString(version))
		);
	}

	/**
	 * Same checks as the response event. The query timestamp is sent as given.
	 */
	@Override
	public void recordSearchResultsShown(String context, String searchMode, String timestamp, String queryTimestamp, String source, String responseId, Integer version) {
		if (validationEnabled) {
			if (!"Teams and Competitions".equals(searchMode) && !"Teams, Competitions and Players".equals(searchMode) && !"Teams".equals(searchMode) && !"Competitions".equals(searchMode) && !"Players".equals(searchMode) && !"Teams and Players".equals(searchMode)) {
				throw new AssertionError("Wrong value: " + searchMode);
			}
			if (!"Local".equals(source) && !"Server".equals(source)) {
				throw new AssertionError("Wrong value: " + source);
			}
		}
		sendEvent(
			getInsights().getEventClient().createEvent("SearchResultsShown")
				.withAttribute("context", nullToEmpty(context))
				.withAttribute("search_mode", nullToEmpty(searchMode))
				.withAttribute("timestamp", nullToEmpty(timestamp))
				.withAttribute("query_timestamp", nullToEmpty(queryTimestamp))
				.withAttribute("source", nullToEmpty(source))
				.withAttribute("response_id", nullToEmpty(responseId))
				.withAttribute("version", integerToString(version))
		);
	}

	/**
	 * No attributes; the log line reads "SessionStart{ }".
	 */
	@Override
	public void recordSessionStart() {
		sendEvent(
			getInsights().getEventClient().createEvent("SessionStart")
		);
	}

	/**
	 * No attributes; paired by name with the start event.
	 */
	@Override
	public void recordSessionStop() {
		sendEvent(
			getInsights().getEventClient().createEvent("SessionStop")
		);
	}

	/**
	 * Checks the context against 21 labels, then the type against the capitalised object kinds.
	 */
	@Override
	public void recordSetDefaultNotifications(String context, String type) {
		if (validationEnabled) {
			if (!"Calendar - Sort by time".equals(context) && !"Tournament Page".equals(context) && !"User Profile".equals(context) && !"Calendar - Match of the Day".equals(context) && !"Calendar - Followed Matches".equals(context) && !"Calendar - All Tournaments".equals(context) && !"Notification".equals(context) && !"Notification Center".equals(context) && !"Calendar - TV Listings".equals(context) && !"Nike Tab".equals(context) && !"Match Info".equals(context) && !"Coupon".equals(context) && !"Calendar - Followed Tournaments".equals(context) && !"Playoff Tree".equals(context) && !"Calendar - Ad - Match Cell With Web View Below".equals(context) && !"Calendar - Coupon".equals(context) && !"Team Page".equals(context) && !"Fixtures - Tournament".equals(context) && !"Calendar - Followed Teams".equals(context) && !"Home".equals(context) && !"Fixtures - Team".equals(context)) {
				throw new AssertionError("Wrong value: " + context);
			}
			if (!"Player".equals(type) && !"Tournament".equals(type) && !"Match".equals(type) && !"Team".equals(type)) {
				throw new AssertionError("Wrong value: " + type);
			}
		}
		sendEvent(
			getInsights().getEventClient().createEvent("SetDefaultNotifications")
				.withAttribute("context", nullToEmpty(context))
				.withAttribute("type", nullToEmpty(type))
		);
	}

	/**
	 * Only the share type is checked, against six names such as "UserProfileStats". The context
	 * and service are free text.
	 */
	@Override
	public void recordShare(String context, String type, String service) {
		if (validationEnabled) {
			if (!"Coupon".equals(type) && !"Media".equals(type) && !"Application".equals(type) && !"Lineup".equals(type) && !"UserProfileStats".equals(type) && !"Match".equals(type)) {
				throw new AssertionError("Wrong value: " + type);
			}
		}
		sendEvent(
			getInsights().getEventClient().createEvent("Share")
				.withAttribute("context", nullToEmpty(context))
				.withAttribute("type", nullToEmpty(type))
				.withAttribute("service", nullToEmpty(service))
		);
	}

	/**
	 * Accepts the same 18 referrers as the hide-score method.
	 */
	@Override
	public void recordShowScore(Integer matchId, Integer minutesSinceKickoff, String referrer) {
		if (validationEnabled) {
			if (!"Calendar - Sort by time".equals(referrer) && !"User Profile".equals(referrer) && !"Calendar - Followed Matches".equals(referrer) && !"Calendar - All Tournaments".equals(referrer) && !"Match Info - Header".equals(referrer) && !"Calendar - Match of the Day".equals(referrer) && !"Calendar - TV Listings".equals(referrer) && !"Match Info".equals(referrer) && !"Coupon".equals(referrer) && !"Calendar - Followed Tournaments".equals(referrer) && !"Playoff Tree".equals(referrer) && !"Calendar - Ad - Match Cell With Web View Below".equals(referrer) && !"Calendar - Coupon".equals(referrer) && !"Home".equals(referrer) && !"Fixtures - Tournament".equals(referrer) && !"Calendar - Followed Teams".equals(referrer) && !"Match Info - Event List".equals(referrer) && !"Fixtures - Team".equals(referrer)) {
				throw new AssertionError("Wrong value: " + referrer);
			}
		}
		sendEvent(
			getInsights().getEventClient().createEvent("ShowScore")
				.withAttribute("match_id", integerToString(matchId))
				.withAttribute("minutes_since_kickoff", integerToString(minutesSinceKickoff))
				.withAttribute("referrer", nullToEmpty(referrer))
		);
	}

	/**
	 * Only the match id, in decimal.
	 */
	@Override
	public void recordStartMatchLiveActivity(Integer matchId) {
		sendEvent(
			getInsights().getEventClient().createEvent("StartMatchLiveActivity")
				.withAttribute("match_id", integerToString(matchId))
		);
	}

	/**
	 * Checks the subscription type ("Monthly" or "Yearly"), then the entry point, which must be
	 * one of eight joined words such as "StartupGuide". The product id is free text.
	 */
	@Override
	public void recordSubscribeInit(String subscriptionType, String entryPoint, String productId) {
		if (validationEnabled) {
			if (!"Monthly".equals(subscriptionType) && !"Yearly".equals(subscriptionType)) {
				throw new AssertionError("Wrong value: " + subscriptionType);
			}
			if (!"LegendTab".equals(entryPoint) && !"AppIcons".equals(entryPoint) && !"Settings".equals(entryPoint) && !"Quiz".equals(entryPoint) && !"DailyNews".equals(entryPoint) && !"StartupGuide".equals(entryPoint) && !"DeepLink".equals(entryPoint) && !"CloseAd".equals(entryPoint)) {
				throw new AssertionError("Wrong value: " + entryPoint);
			}
		}
		sendEvent(
			getInsights().getEventClient().createEvent("SubscribeInit")
				.withAttribute("subscription_type", nullToEmpty(subscriptionType))
				.withAttribute("entry_point", nullToEmpty(entryPoint))
				.withAttribute("product_id", nullToEmpty(productId))
		);
	}

	/**
	 * Same two checks and attributes as the init event.
	 */
	@Override
	public void recordSubscribeSuccess(String subscriptionType, String entryPoint, String productId) {
		if (validationEnabled) {
			if (!"Monthly".equals(subscriptionType) && !"Yearly".equals(subscriptionType)) {
				throw new AssertionError("Wrong value: " + subscriptionType);
			}
			if (!"LegendTab".equals(entryPoint) && !"AppIcons".equals(entryPoint) && !"Settings".equals(entryPoint) && !"Quiz".equals(entryPoint) && !"DailyNews".equals(entryPoint) && !"StartupGuide".equals(entryPoint) && !"DeepLink".equals(entryPoint) && !"CloseAd".equals(entryPoint)) {
				throw new AssertionError("Wrong value: " + entryPoint);
			}
		}
		sendEvent(
			getInsights().getEventClient().createEvent("SubscribeSuccess")
				.withAttribute("subscription_type", nullToEmpty(subscriptionType))
				.withAttribute("entry_point", nullToEmpty(entryPoint))
				.withAttribute("product_id", nullToEmpty(productId))
		);
	}

	/**
	 * Adds a third check: the failure reason must be "ServerValidationError", "User" or
	 * "StoreError".
	 */
	@Override
	public void recordSubscriptionFailure(String subscriptionType, String entryPoint, String failureReason, String productId) {
		if (validationEnabled) {
			if (!"Monthly".equals(subscriptionType) && !"Yearly".equals(subscriptionType)) {
				throw new AssertionError("Wrong value: " + subscriptionType);
			}
			if (!"LegendTab".equals(entryPoint) && !"AppIcons".equals(entryPoint) && !"Settings".equals(entryPoint) && !"Quiz".equals(entryPoint) && !"DailyNews".equals(entryPoint) && !"StartupGuide".equals(entryPoint) && !"DeepLink".equals(entryPoint) && !"CloseAd".equals(entryPoint)) {
				throw new AssertionError("Wrong value: " + entryPoint);
			}
			if (!"ServerValidationError".equals(failureReason) && !"User".equals(failureReason) && !"StoreError".equals(failureReason)) {
				throw new AssertionError("Wrong value: " + failureReason);
			}
		}
		sendEvent(
			getInsights().getEventClient().createEvent("SubscriptionFailure")
				.withAttribute("subscription_type", nullToEmpty(subscriptionType))
				.withAttribute("entry_point", nullToEmpty(entryPoint))
				.withAttribute("failure_reason", nullToEmpty(failureReason))
				.withAttribute("product_id", nullToEmpty(productId))
		);
	}

	/**
	 * Only the game state is checked. The context is free text, and placedGame goes out as "1",
	 * "0" or "".
	 */
	@Override
	public void recordSvenskaSpelButtonClick(Integer couponId, String gameState, Boolean placedGame, String context) {
		if (validationEnabled) {
			if (!"Pre".equals(gameState) && !"Live".equals(gameState) && !"Post".equals(gameState)) {
				throw new AssertionError("Wrong value: " + gameState);
			}
		}
		sendEvent(
			getInsights().getEventClient().createEvent("SvenskaSpelButtonClick")
				.withAttribute("coupon_id", integerToString(couponId))
				.withAttribute("game_state", nullToEmpty(gameState))
				.withAttribute("placed_game", booleanToString(placedGame))
				.withAttribute("context", nullToEmpty(context))
		);
	}

	/**
	 * No checks. The channel identifier is an Integer written in decimal, and the stream URL is
	 * sent verbatim.
	 */
	@Override
	public void recordTVChannelSelected(Integer identifier, String name, Integer matchId, Integer minutesToKickoff, String streamUrl) {
		sendEvent(
			getInsights().getEventClient().createEvent("TVChannelSelected")
				.withAttribute("identifier", integerToString(identifier))
				.withAttribute("name", nullToEmpty(name))
				.withAttribute("match_id", integerToString(matchId))
				.withAttribute("minutes_to_kickoff", integerToString(minutesToKickoff))
				.withAttribute("stream_url", nullToEmpty(streamUrl))
		);
	}

	/**
	 * The referrer and the destination tab are checked against the same 11 names, referrer first,
	 * so if both are wrong the message names the referrer.
	 */
	@Override
	public void recordTabNavigated(String referrer, String toTab, String timestamp, Integer version) {
		if (validationEnabled) {
			if (!"Feed".equals(referrer) && !"Forza Legend".equals(referrer) && !"Search".equals(referrer) && !"Settings".equals(referrer) && !"Default".equals(referrer) && !"Daily News".equals(referrer) && !"Nike".equals(referrer) && !"User Profile".equals(referrer) && !"Home".equals(referrer) && !"Calendar".equals(referrer) && !"Odds".equals(referrer)) {
				throw new AssertionError("Wrong value: " + referrer);
			}
			if (!"Feed".equals(toTab) && !"Forza Legend".equals(toTab) && !"Search".equals(toTab) && !"Settings".equals(toTab) && !"Default".equals(toTab) && !"Daily News".equals(toTab) && !"Nike".equals(toTab) && !"User Profile".equals(toTab) && !"Home".equals(toTab) && !"Calendar".equals(toTab) && !"Odds".equals(toTab)) {
				throw new AssertionError("Wrong value: " + toTab);
			}
		}
		sendEvent(
			getInsights().getEventClient().createEvent("TabNavigated")
				.withAttribute("referrer", nullToEmpty(referrer))
				.withAttribute("to_tab", nullToEmpty(toTab))
				.withAttribute("timestamp", nullToEmpty(timestamp))
				.withAttribute("version", integerToString(version))
		);
	}

	/**
	 * No checks. Both theme names are free text.
	 */
	@Override
	public void recordThemeChanged(String newThemeName, String oldThemeName) {
		sendEvent(
			getInsights().getEventClient().createEvent("ThemeChanged")
				.withAttribute("new_theme_name", nullToEmpty(newThemeName))
				.withAttribute("old_theme_name", nullToEmpty(oldThemeName))
		);
	}

	/**
	 * Same attributes as the other theme event, under its own type.
	 */
	@Override
	public void recordThemeV3Changed(String newThemeName, String oldThemeName) {
		sendEvent(
			getInsights().getEventClient().createEvent("ThemeV3Changed")
				.withAttribute("new_theme_name", nullToEmpty(newThemeName))
				.withAttribute("old_theme_name", nullToEmpty(oldThemeName))
		);
	}

	/**
	 * Accepts the same 18 contexts as the follow-match method.
	 */
	@Override
	public void recordUnfollowMatch(String context, Integer matchId) {
		if (validationEnabled) {
			if (!"Calendar - Sort by time".equals(context) && !"User Profile".equals(context) && !"Calendar - Followed Matches".equals(context) && !"Calendar - All Tournaments".equals(context) && !"Calendar - Match of the Day".equals(context) && !"Calendar - TV Listings".equals(context) && !"Deeplink".equals(context) && !"Nike Tab".equals(context) && !"Coupon".equals(context) && !"Calendar - Followed Tournaments".equals(context) && !"Playoff Tree".equals(context) && !"Calendar - Ad - Match Cell With Web View Below".equals(context) && !"Calendar - Coupon".equals(context) && !"Match Info".equals(context) && !"Fixtures - Tournament".equals(context) && !"Calendar - Followed Teams".equals(context) && !"Home".equals(context) && !"Fixtures - Team".equals(context)) {
				throw new AssertionError("Wrong value: " + context);
			}
		}
		sendEvent(
			getInsights().getEventClient().createEvent("UnfollowMatch")
				.withAttribute("context", nullToEmpty(context))
				.withAttribute("match_id", integerToString(matchId))
		);
	}

	/**
	 * The context list has five labels, fewer than the seven for following. "Deeplink" and "Home -
	 * Suggested Players" pass for following a player but throw here.
	 */
	@Override
	public void recordUnfollowPlayer(Integer playerId, String teamIds, String context) {
		if (validationEnabled) {
			if (!"Club Onboarding".equals(context) && !"Player Info".equals(context) && !"Women Onboarding".equals(context) && !"Nike Tab".equals(context) && !"Home - Edit".equals(context)) {
				throw new AssertionError("Wrong value: " + context);
			}
		}
		sendEvent(
			getInsights().getEventClient().createEvent("UnfollowPlayer")
				.withAttribute("player_id", integerToString(playerId))
				.withAttribute("team_ids", nullToEmpty(teamIds))
				.withAttribute("context", nullToEmpty(context))
		);
	}

	/**
	 * Accepts the same 20 contexts as the follow-team method.
	 */
	@Override
	public void recordUnfollowTeam(String context, Integer teamId) {
		if (validationEnabled) {
			if (!"Calendar - Sort by time".equals(context) && !"Club Onboarding".equals(context) && !"User Profile".equals(context) && !"Calendar - Coupon".equals(context) && !"Calendar - All Tournaments".equals(context) && !"Team Page".equals(context) && !"Calendar - Match of the Day".equals(context) && !"Deeplink".equals(context) && !"Event List - Snippet".equals(context) && !"Fixtures - Team".equals(context) && !"Calendar - Followed Tournaments".equals(context) && !"Playoff Tree".equals(context) && !"Calendar - Ad - Match Cell With Web View Below".equals(context) && !"Nike Tab".equals(context) && !"Calendar - Edit".equals(context) && !"Fixtures - Tournament".equals(context) && !"Calendar - Followed Teams".equals(context) && !"Women Onboarding".equals(context) && !"Edit Flow - Country List".equals(context) && !"Calendar - Followed Matches".equals(context)) {
				throw new AssertionError("Wrong value: " + context);
			}
		}
		sendEvent(
			getInsights().getEventClient().createEvent("UnfollowTeam")
				.withAttribute("context", nullToEmpty(context))
				.withAttribute("team_id", integerToString(teamId))
		);
	}

	/**
	 * Uses the follow-tournament context list but has no gender argument, so only the context is
	 * checked.
	 */
	@Override
	public void recordUnfollowTournament(String context, Integer tournamentId) {
		if (validationEnabled) {
			if (!"Club Onboarding".equals(context) && !"Tournament Page".equals(context) && !"Calendar - All Tournaments".equals(context) && !"Women Onboarding".equals(context) && !"Event List - Snippet".equals(context) && !"Calendar - Suggested Tournament".equals(context) && !"Nike Tab".equals(context) && !"Calendar - Edit".equals(context) && !"Match Info".equals(context) && !"Deeplink".equals(context)) {
				throw new AssertionError("Wrong value: " + context);
			}
		}
		sendEvent(
			getInsights().getEventClient().createEvent("UnfollowTournament")
				.withAttribute("context", nullToEmpty(context))
				.withAttribute("tournament_id", integerToString(tournamentId))
		);
	}

	/**
	 * Allows six contexts. "Match List" passes here but throws in the mute-all method, which
	 * allows only "Widget" and "Notification Center".
	 */
	@Override
	public void recordUnmuteAllNotifications(String context) {
		if (validationEnabled) {
			if (!"Widget".equals(context) && !"Calendar - All Tournaments".equals(context) && !"World Cup Tab".equals(context) && !"Calendar - Followed Tournaments".equals(context) && !"Match List".equals(context) && !"Notification Center".equals(context)) {
				throw new AssertionError("Wrong value: " + context);
			}
		}
		sendEvent(
			getInsights().getEventClient().createEvent("UnmuteAllNotifications")
				.withAttribute("context", nullToEmpty(context))
		);
	}

	/**
	 * Accepts the same 19 contexts as the mute-match method.
	 */
	@Override
	public void recordUnmuteMatch(String context, Integer matchId) {
		if (validationEnabled) {
			if (!"Calendar - Sort by time".equals(context) && !"User Profile".equals(context) && !"Calendar - Match of the Day".equals(context) && !"Calendar - Followed Matches".equals(context) && !"Calendar - All Tournaments".equals(context) && !"Notification".equals(context) && !"Notification Center".equals(context) && !"Calendar - TV Listings".equals(context) && !"Nike Tab".equals(context) && !"Coupon".equals(context) && !"Calendar - Followed Tournaments".equals(context) && !"Playoff Tree".equals(context) && !"Calendar - Ad - Match Cell With Web View Below".equals(context) && !"Calendar - Coupon".equals(context) && !"Match Info".equals(context) && !"Fixtures - Tournament".equals(context) && !"Calendar - Followed Teams".equals(context) && !"Home".equals(context) && !"Fixtures - Team".equals(context)) {
				throw new AssertionError("Wrong value: " + context);
			}
		}
		sendEvent(
			getInsights().getEventClient().createEvent("UnmuteMatch")
				.withAttribute("context", nullToEmpty(context))
				.withAttribute("match_id", integerToString(matchId))
		);
	}

	/**
	 * No checks. The lists of teams, players and tournaments arrive as single strings and are sent
	 * as given. The two Booleans become "1", "0" or "", and the two counts are written in decimal.
	 */
	@Override
	public void recordUserInfo(String deviceToken, Boolean pushNotificationsEnabled, String homeTeams, String followedPlayers, String followedTeams, String followedTournaments, Boolean voiceOver, Integer numTeamsWithNotifications, Integer numTournamentsWithNotifications, String advertiserId, String country, String themeIdentifier) {
		sendEvent(
			getInsights().getEventClient().createEvent("UserInfo")
				.withAttribute("device_token", nullToEmpty(deviceToken))
				.withAttribute("push_notifications_enabled", booleanToString(pushNotificationsEnabled))
				.withAttribute("home_teams", nullToEmpty(homeTeams))
				.withAttribute("followed_players", nullToEmpty(followedPlayers))
				.withAttribute("followed_teams", nullToEmpty(followedTeams))
				.withAttribute("followed_tournaments", nullToEmpty(followedTournaments))
				.withAttribute("voice_over", booleanToString(voiceOver))
				.withAttribute("num_teams_with_notifications", integerToString(numTeamsWithNotifications))
				.withAttribute("num_tournaments_with_notifications", integerToString(numTournamentsWithNotifications))
				.withAttribute("advertiser_id", nullToEmpty(advertiserId))
				.withAttribute("country", nullToEmpty(country))
				.withAttribute("theme_identifier", nullToEmpty(themeIdentifier))
		);
	}

	/**
	 * Two Integer ids, each written in decimal.
	 */
	@Override
	public void recordUserLineupToolPreview(Integer matchId, Integer teamId) {
		sendEvent(
			getInsights().getEventClient().createEvent("UserLineupToolPreview")
				.withAttribute("match_id", integerToString(matchId))
				.withAttribute("team_id", integerToString(teamId))
		);
	}

	/**
	 * Adds the free-text service to the two ids.
	 */
	@Override
	public void recordUserLineupToolShare(Integer matchId, Integer teamId, String service) {
		sendEvent(
			getInsights().getEventClient().createEvent("UserLineupToolShare")
				.withAttribute("match_id", integerToString(matchId))
				.withAttribute("team_id", integerToString(teamId))
				.withAttribute("service", nullToEmpty(service))
		);
	}

	/**
	 * Same attributes as the preview event.
	 */
	@Override
	public void recordUserLineupToolStarted(Integer matchId, Integer teamId) {
		sendEvent(
			getInsights().getEventClient().createEvent("UserLineupToolStarted")
				.withAttribute("match_id", integerToString(matchId))
				.withAttribute("team_id", integerToString(teamId))
		);
	}

	/**
	 * Same shape as the lineup preview, under its own type.
	 */
	@Override
	public void recordUserPlayerRatingsToolPreview(Integer matchId, Integer teamId) {
		sendEvent(
			getInsights().getEventClient().createEvent("UserPlayerRatingsToolPreview")
				.withAttribute("match_id", integerToString(matchId))
				.withAttribute("team_id", integerToString(teamId))
		);
	}

	/**
	 * Adds the free-text service to the two ids.
	 */
	@Override
	public void recordUserPlayerRatingsToolShare(Integer matchId, Integer teamId, String service) {
		sendEvent(
			getInsights().getEventClient().createEvent("UserPlayerRatingsToolShare")
				.withAttribute("match_id", integerToString(matchId))
				.withAttribute("team_id", integerToString(teamId))
				.withAttribute("service", nullToEmpty(service))
		);
	}

	/**
	 * Same attributes as the ratings preview event.
	 */
	@Override
	public void recordUserPlayerRatingsToolStarted(Integer matchId, Integer teamId) {
		sendEvent(
			getInsights().getEventClient().createEvent("UserPlayerRatingsToolStarted")
				.withAttribute("match_id", integerToString(matchId))
				.withAttribute("team_id", integerToString(teamId))
		);
	}

	/**
	 * The reason must be one of eight exact labels, for example "Sign In Session Expired" as
	 * distinct from "Session Expired".
	 */
	@Override
	public void recordUserProfileAuthError(String reason) {
		if (validationEnabled) {
			if (!"Incorrect One Time Password".equals(reason) && !"Invalid Login Data".equals(reason) && !"Invalid Signup Data".equals(reason) && !"Server Error".equals(reason) && !"Sign In Session Expired".equals(reason) && !"Failed to Send SMS".equals(reason) && !"Profile Non Exist".equals(reason) && !"Session Expired".equals(reason)) {
				throw new AssertionError("Wrong value: " + reason);
			}
		}
		sendEvent(
			getInsights().getEventClient().createEvent("UserProfileAuthError")
				.withAttribute("reason", nullToEmpty(reason))
		);
	}

	/**
	 * No checks. Both player ids and the time spent are written in decimal.
	 */
	@Override
	public void recordUserProfileChangeFavoritePlayer(Integer originalPlayerId, Integer newPlayerId, Integer timeSpent) {
		sendEvent(
			getInsights().getEventClient().createEvent("UserProfileChangeFavoritePlayer")
				.withAttribute("original_player_id", integerToString(originalPlayerId))
				.withAttribute("new_player_id", integerToString(newPlayerId))
				.withAttribute("time_spent", integerToString(timeSpent))
		);
	}

	/**
	 * Same shape as the favourite-player change, with team ids.
	 */
	@Override
	public void recordUserProfileChangeFavoriteTeam(Integer originalTeamId, Integer newTeamId, Integer timeSpent) {
		sendEvent(
			getInsights().getEventClient().createEvent("UserProfileChangeFavoriteTeam")
				.withAttribute("original_team_id", integerToString(originalTeamId))
				.withAttribute("new_team_id", integerToString(newTeamId))
				.withAttribute("time_spent", integerToString(timeSpent))
		);
	}

	/**
	 * No attributes.
	 */
	@Override
	public void recordUserProfileCreated() {
		sendEvent(
			getInsights().getEventClient().createEvent("UserProfileCreated")
		);
	}

	/**
	 * Same attributes as the profile favourite-player change, under the onboarding type.
	 */
	@Override
	public void recordUserProfileOnboardingChangeFavoritePlayer(Integer originalPlayerId, Integer newPlayerId, Integer timeSpent) {
		sendEvent(
			getInsights().getEventClient().createEvent("UserProfileOnboardingChangeFavoritePlayer")
				.withAttribute("original_player_id", integerToString(originalPlayerId))
				.withAttribute("new_player_id", integerToString(newPlayerId))
				.withAttribute("time_spent", integerToString(timeSpent))
		);
	}

	/**
	 * Same attributes as the profile favourite-team change, under the onboarding type.
	 */
	@Override
	public void recordUserProfileOnboardingChangeFavoriteTeam(Integer originalTeamId, Integer newTeamId, Integer timeSpent) {
		sendEvent(
			getInsights().getEventClient().createEvent("UserProfileOnboardingChangeFavoriteTeam")
				.withAttribute("original_team_id", integerToString(originalTeamId))
				.withAttribute("new_team_id", integerToString(newTeamId))
				.withAttribute("time_spent", integerToString(timeSpent))
		);
	}

	/**
	 * The referrer must be "Login" or "Signup". The time spent is written in decimal.
	 */
	@Override
	public void recordUserProfileViewedEnterOneTimePassword(String referrer, Integer timeSpent) {
		if (validationEnabled) {
			if (!"Login".equals(referrer) && !"Signup".equals(referrer)) {
				throw new AssertionError("Wrong value: " + referrer);
			}
		}
		sendEvent(
			getInsights().getEventClient().createEvent("UserProfileViewedEnterOneTimePassword")
				.withAttribute("referrer", nullToEmpty(referrer))
				.withAttribute("time_spent", integerToString(timeSpent))
		);
	}

	/**
	 * No attributes.
	 */
	@Override
	public void recordUserProfileViewedLandingPage() {
		sendEvent(
			getInsights().getEventClient().createEvent("UserProfileViewedLandingPage")
		);
	}

	/**
	 * Only the time spent, in decimal or "".
	 */
	@Override
	public void recordUserProfileViewedLogin(Integer timeSpent) {
		sendEvent(
			getInsights().getEventClient().createEvent("UserProfileViewedLogin")
				.withAttribute("time_spent", integerToString(timeSpent))
		);
	}

	/**
	 * No attributes.
	 */
	@Override
	public void recordUserProfileViewedMainPage() {
		sendEvent(
			getInsights().getEventClient().createEvent("UserProfileViewedMainPage")
		);
	}

	/**
	 * Only the time spent, in decimal.
	 */
	@Override
	public void recordUserProfileViewedOnboardingStepDataComplete(Integer timeSpent) {
		sendEvent(
			getInsights().getEventClient().createEvent("UserProfileViewedOnboardingStepDataComplete")
				.withAttribute("time_spent", integerToString(timeSpent))
		);
	}

	/**
	 * Only the time spent, in decimal.
	 */
	@Override
	public void recordUserProfileViewedOnboardingStepFavoritePlayer(Integer timeSpent) {
		sendEvent(
			getInsights().getEventClient().createEvent("UserProfileViewedOnboardingStepFavoritePlayer")
				.withAttribute("time_spent", integerToString(timeSpent))
		);
	}

	/**
	 * Only the time spent, in decimal.
	 */
	@Override
	public void recordUserProfileViewedOnboardingStepFavoriteTeam(Integer timeSpent) {
		sendEvent(
			getInsights().getEventClient().createEvent("UserProfileViewedOnboardingStepFavoriteTeam")
				.withAttribute("time_spent", integerToString(timeSpent))
		);
	}

	/**
	 * Only the time spent, in decimal.
	 */
	@Override
	public void recordUserProfileViewedOnboardingStepStatistics(Integer timeSpent) {
		sendEvent(
			getInsights().getEventClient().createEvent("UserProfileViewedOnboardingStepStatistics")
				.withAttribute("time_spent", integerToString(timeSpent))
		);
	}

	/**
	 * Only the time spent, in decimal.
	 */
	@Override
	public void recordUserProfileViewedSignup(Integer timeSpent) {
		sendEvent(
			getInsights().getEventClient().createEvent("UserProfileViewedSignup")
				.withAttribute("time_spent", integerToString(timeSpent))
		);
	}

	/**
	 * No checks. The page and referrer are free text, unlike the match-view referrer, which is
	 * checked.
	 */
	@Override
	public void recordViewLoaded(String page, String referrer) {
		sendEvent(
			getInsights().getEventClient().createEvent("ViewLoaded")
				.withAttribute("page", nullToEmpty(page))
				.withAttribute("referrer", nullToEmpty(referrer))
		);
	}

	/**
	 * The same fields as the click event except the amount, with no checks.
	 */
	@Override
	public void recordViewedBetslip(Integer matchId, Integer minutesSinceKickoff, String odds, String bettingOption, String line, String advertiser, String placement) {
		sendEvent(
			getInsights().getEventClient().createEvent("ViewedBetslip")
				.withAttribute("match_id", integerToString(matchId))
				.withAttribute("minutes_since_kickoff", integerToString(minutesSinceKickoff))
				.withAttribute("odds", nullToEmpty(odds))
				.withAttribute("betting_option", nullToEmpty(bettingOption))
				.withAttribute("line", nullToEmpty(line))
				.withAttribute("advertiser", nullToEmpty(advertiser))
				.withAttribute("placement", nullToEmpty(placement))
		);
	}

	/**
	 * Three checks in order: gender, then state ("Live", "After" or "Before"), then the referrer
	 * against 28 labels.
	 */
	@Override
	public void recordViewedMatch(Integer matchId, Integer minutesSinceKickoff, String gender, String state, String referrer) {
		if (validationEnabled) {
			if (!"Mixed".equals(gender) && !"Unknown".equals(gender) && !"Men".equals(gender) && !"Women".equals(gender)) {
				throw new AssertionError("Wrong value: " + gender);
			}
			if (!"Live".equals(state) && !"After".equals(state) && !"Before".equals(state)) {
				throw new AssertionError("Wrong value: " + state);
			}
			// The referrer list mixes screen labels with entry sources such as "Push
			// Notification", "Widget" and "Shared Link"; each must match exactly.
			if (!"Push Notification".equals(referrer) && !"Match Info - Lineups".equals(referrer) && !"Calendar - Match of the Day".equals(referrer) && !"Coupon Analysis - Button".equals(referrer) && !"Shared Link".equals(referrer) && !"Playoff Tree".equals(referrer) && !"Calendar - Ad - Match Cell With Web View Below".equals(referrer) && !"Website Link".equals(referrer) && !"Apple Watch".equals(referrer) && !"Live Activity".equals(referrer) && !"Calendar - All Tournaments".equals(referrer) && !"Fixtures - Team".equals(referrer) && !"Fixtures - Tournament".equals(referrer) && !"Calendar - Followed Teams".equals(referrer) && !"Calendar - Sort by time".equals(referrer) && !"Calendar - Followed Matches".equals(referrer) && !"Calendar - TV Listings".equals(referrer) && !"Widget".equals(referrer) && !"Calendar - Coupon".equals(referrer) && !"Spotlight".equals(referrer) && !"Match Flipper".equals(referrer) && !"User Profile".equals(referrer) && !"Coupon Analysis - Header".equals(referrer) && !"Coupon".equals(referrer) && !"Nike Tab".equals(referrer) && !"Calendar - Followed Tournaments".equals(referrer) && !"Home".equals(referrer) && !"Previous Meetings".equals(referrer)) {
				throw new AssertionError("Wrong value: " + referrer);
			}
		}
		sendEvent(
			getInsights().getEventClient().createEvent("ViewedMatch")
				.withAttribute("match_id", integerToString(matchId))
				.withAttribute("minutes_since_kickoff", integerToString(minutesSinceKickoff))
				.withAttribute("gender", nullToEmpty(gender))
				.withAttribute("state", nullToEmpty(state))
				.withAttribute("referrer", nullToEmpty(referrer))
		);
	}

	/**
	 * No checks. The referrer and player name are free text.
	 */
	@Override
	public void recordViewedPlayer(String referrer, Integer playerId, String playerName) {
		sendEvent(
			getInsights().getEventClient().createEvent("ViewedPlayer")
				.withAttribute("referrer", nullToEmpty(referrer))
				.withAttribute("player_id", integerToString(playerId))
				.withAttribute("player_name", nullToEmpty(playerName))
		);
	}

	/**
	 * Same shape as the player view, with team fields.
	 */
	@Override
	public void recordViewedTeam(String referrer, Integer teamId, String teamName) {
		sendEvent(
			getInsights().getEventClient().createEvent("ViewedTeam")
				.withAttribute("referrer", nullToEmpty(referrer))
				.withAttribute("team_id", integerToString(teamId))
				.withAttribute("team_name", nullToEmpty(teamName))
		);
	}

	/**
	 * Same shape as the player view, with tournament fields.
	 */
	@Override
	public void recordViewedTournament(String referrer, Integer tournamentId, String tournamentName) {
		sendEvent(
			getInsights().getEventClient().createEvent("ViewedTournament")
				.withAttribute("referrer", nullToEmpty(referrer))
				.withAttribute("tournament_id", integerToString(tournamentId))
				.withAttribute("tournament_name", nullToEmpty(tournamentName))
		);
	}

	/**
	 * No checks. The three id lists are single strings sent as given, and the five Booleans each
	 * become "1", "0" or "".
	 */
	@Override
	public void recordWidgetInfo(String teamRectangularWidgetIds, String teamMediumWidgetIds, String tournamentLargeWidgetIds, Boolean followedTeamsRectangularWidget, Boolean followedTeamsMediumWidget, Boolean followedTeamsLargeWidget, Boolean shortcutInlineWidget, Boolean shortcutCircularWidget) {
		sendEvent(
			getInsights().getEventClient().createEvent("WidgetInfo")
				.withAttribute("team_rectangular_widget_ids", nullToEmpty(teamRectangularWidgetIds))
				.withAttribute("team_medium_widget_ids", nullToEmpty(teamMediumWidgetIds))
				.withAttribute("tournament_large_widget_ids", nullToEmpty(tournamentLargeWidgetIds))
				.withAttribute("followed_teams_rectangular_widget", booleanToString(followedTeamsRectangularWidget))
				.withAttribute("followed_teams_medium_widget", booleanToString(followedTeamsMediumWidget))
				.withAttribute("followed_teams_large_widget", booleanToString(followedTeamsLargeWidget))
				.withAttribute("shortcut_inline_widget", booleanToString(shortcutInlineWidget))
				.withAttribute("shortcut_circular_widget", booleanToString(shortcutCircularWidget))
		);
	}

	/**
	 * The only accepted type is "Favorite Teams"; any other value, null included, throws when
	 * validation is on.
	 */
	@Override
	public void recordWidgetUsed(String type) {
		if (validationEnabled) {
			if (!"Favorite Teams".equals(type)) {
				throw new AssertionError("Wrong value: " + type);
			}
		}
		sendEvent(
			getInsights().getEventClient().createEvent("WidgetUsed")
				.withAttribute("type", nullToEmpty(type))
		);
	}

	/**
	 * Placement is checked against the ad placement list, and the error against the same three
	 * labels as the backup failure.
	 */
	@Override
	public void recordXandrAdvertFailed(String placement, String error) {
		if (validationEnabled) {
			if (!"playoff_tree".equals(placement) && !"event_list_header_banner".equals(placement) && !"tv_listings_banner".equals(placement) && !"coupon".equals(placement) && !"eventlist_match_odds_post".equals(placement) && !"matchlist_match_of_the_day_today".equals(placement) && !"matchlist_comparison_match_of_the_day_tomorrow".equals(placement) && !"home".equals(placement) && !"fixtures".equals(placement) && !"matchlist_match_of_the_day_yesterday".equals(placement) && !"player_of_the_match".equals(placement) && !"matchlist".equals(placement) && !"matchlist_match_of_the_day_tomorrow".equals(placement) && !"matchlist_comparison_match_of_the_day_today".equals(placement) && !"daily_news".equals(placement) && !"match_info_footer".equals(placement) && !"matchlist_comparison_match_of_the_day_yesterday".equals(placement) && !"matchlist_yesterday".equals(placement) && !"calendar_odds_tab_header".equals(placement) && !"player_info".equals(placement) && !"match_event_goals".equals(placement) && !"event_list_var_event".equals(placement) && !"eventlist_match_odds_pre_live".equals(placement) && !"table_header".equals(placement) && !"matchlist_tournament_footer".equals(placement) && !"team_info".equals(placement) && !"top_scorers".equals(placement) && !"calendar_odds_filter".equals(placement) && !"matchlist_tomorrow".equals(placement) && !"search".equals(placement) && !"competition_info".equals(placement) && !"calendar_match_of_the_day".equals(placement) && !"promotion_row1".equals(placement) && !"promotion_row2".equals(placement) && !"promotion_row3".equals(placement) && !"promotion_row4".equals(placement) && !"promotion_row5".equals(placement) && !"event_list_header_odds".equals(placement) && !"promotion".equals(placement)) {
				throw new AssertionError("Wrong value: " + placement);
			}
			if (!"Cancelled Request".equals(error) && !"Timeout".equals(error) && !"No Fill".equals(error)) {
				throw new AssertionError("Wrong value: " + error);
			}
		}
		sendEvent(
			getInsights().getEventClient().createEvent("XandrAdvertFailed")
				.withAttribute("placement", nullToEmpty(placement))
				.withAttribute("error", nullToEmpty(error))
		);
	}

	/**
	 * Checks the placement and sends it as the only attribute.
	 */
	@Override
	public void recordXandrAdvertRequest(String placement) {
		if (validationEnabled) {
			if (!"playoff_tree".equals(placement) && !"event_list_header_banner".equals(placement) && !"tv_listings_banner".equals(placement) && !"coupon".equals(placement) && !"eventlist_match_odds_post".equals(placement) && !"matchlist_match_of_the_day_today".equals(placement) && !"matchlist_comparison_match_of_the_day_tomorrow".equals(placement) && !"home".equals(placement) && !"fixtures".equals(placement) && !"matchlist_match_of_the_day_yesterday".equals(placement) && !"player_of_the_match".equals(placement) && !"matchlist".equals(placement) && !"matchlist_match_of_the_day_tomorrow".equals(placement) && !"matchlist_comparison_match_of_the_day_today".equals(placement) && !"daily_news".equals(placement) && !"match_info_footer".equals(placement) && !"matchlist_comparison_match_of_the_day_yesterday".equals(placement) && !"matchlist_yesterday".equals(placement) && !"calendar_odds_tab_header".equals(placement) && !"player_info".equals(placement) && !"match_event_goals".equals(placement) && !"event_list_var_event".equals(placement) && !"eventlist_match_odds_pre_live".equals(placement) && !"table_header".equals(placement) && !"matchlist_tournament_footer".equals(placement) && !"team_info".equals(placement) && !"top_scorers".equals(placement) && !"calendar_odds_filter".equals(placement) && !"matchlist_tomorrow".equals(placement) && !"search".equals(placement) && !"competition_info".equals(placement) && !"calendar_match_of_the_day".equals(placement) && !"promotion_row1".equals(placement) && !"promotion_row2".equals(placement) && !"promotion_row3".equals(placement) && !"promotion_row4".equals(placement) && !"promotion_row5".equals(placement) && !"event_list_header_odds".equals(placement) && !"promotion".equals(placement)) {
				throw new AssertionError("Wrong value: " + placement);
			}
		}
		sendEvent(
			getInsights().getEventClient().createEvent("XandrAdvertRequest")
				.withAttribute("placement", nullToEmpty(placement))
		);
	}

	/**
	 * Same check and attribute as the request event.
	 */
	@Override
	public void recordXandrAdvertSucceeded(String placement) {
		if (validationEnabled) {
			if (!"playoff_tree".equals(placement) && !"event_list_header_banner".equals(placement) && !"tv_listings_banner".equals(placement) && !"coupon".equals(placement) && !"eventlist_match_odds_post".equals(placement) && !"matchlist_match_of_the_day_today".equals(placement) && !"matchlist_comparison_match_of_the_day_tomorrow".equals(placement) && !"home".equals(placement) && !"fixtures".equals(placement) && !"matchlist_match_of_the_day_yesterday".equals(placement) && !"player_of_the_match".equals(placement) && !"matchlist".equals(placement) && !"matchlist_match_of_the_day_tomorrow".equals(placement) && !"matchlist_comparison_match_of_the_day_today".equals(placement) && !"daily_news".equals(placement) && !"match_info_footer".equals(placement) && !"matchlist_comparison_match_of_the_day_yesterday".equals(placement) && !"matchlist_yesterday".equals(placement) && !"calendar_odds_tab_header".equals(placement) && !"player_info".equals(placement) && !"match_event_goals".equals(placement) && !"event_list_var_event".equals(placement) && !"eventlist_match_odds_pre_live".equals(placement) && !"table_header".equals(placement) && !"matchlist_tournament_footer".equals(placement) && !"team_info".equals(placement) && !"top_scorers".equals(placement) && !"calendar_odds_filter".equals(placement) && !"matchlist_tomorrow".equals(placement) && !"search".equals(placement) && !"competition_info".equals(placement) && !"calendar_match_of_the_day".equals(placement) && !"promotion_row1".equals(placement) && !"promotion_row2".equals(placement) && !"promotion_row3".equals(placement) && !"promotion_row4".equals(placement) && !"promotion_row5".equals(placement) && !"event_list_header_odds".equals(placement) && !"promotion".equals(placement)) {
				throw new AssertionError("Wrong value: " + placement);
			}
		}
		sendEvent(
			getInsights().getEventClient().createEvent("XandrAdvertSucceeded")
				.withAttribute("placement", nullToEmpty(placement))
		);
	}

	/**
	 * Same check and attribute as the request event, under the click type.
	 */
	@Override
	public void recordXandrClickRegistered(String placement) {
		if (validationEnabled) {
			if (!"playoff_tree".equals(placement) && !"event_list_header_banner".equals(placement) && !"tv_listings_banner".equals(placement) && !"coupon".equals(placement) && !"eventlist_match_odds_post".equals(placement) && !"matchlist_match_of_the_day_today".equals(placement) && !"matchlist_comparison_match_of_the_day_tomorrow".equals(placement) && !"home".equals(placement) && !"fixtures".equals(placement) && !"matchlist_match_of_the_day_yesterday".equals(placement) && !"player_of_the_match".equals(placement) && !"matchlist".equals(placement) && !"matchlist_match_of_the_day_tomorrow".equals(placement) && !"matchlist_comparison_match_of_the_day_today".equals(placement) && !"daily_news".equals(placement) && !"match_info_footer".equals(placement) && !"matchlist_comparison_match_of_the_day_yesterday".equals(placement) && !"matchlist_yesterday".equals(placement) && !"calendar_odds_tab_header".equals(placement) && !"player_info".equals(placement) && !"match_event_goals".equals(placement) && !"event_list_var_event".equals(placement) && !"eventlist_match_odds_pre_live".equals(placement) && !"table_header".equals(placement) && !"matchlist_tournament_footer".equals(placement) && !"team_info".equals(placement) && !"top_scorers".equals(placement) && !"calendar_odds_filter".equals(placement) && !"matchlist_tomorrow".equals(placement) && !"search".equals(placement) && !"competition_info".equals(placement) && !"calendar_match_of_the_day".equals(placement) && !"promotion_row1".equals(placement) && !"promotion_row2".equals(placement) && !"promotion_row3".equals(placement) && !"promotion_row4".equals(placement) && !"promotion_row5".equals(placement) && !"event_list_header_odds".equals(placement) && !"promotion".equals(placement)) {
				throw new AssertionError("Wrong value: " + placement);
			}
		}
		sendEvent(
			getInsights().getEventClient().createEvent("XandrClickRegistered")
				.withAttribute("placement", nullToEmpty(placement))
		);
	}

	/**
	 * Same check and attribute as the click event, under the visual impression type.
	 */
	@Override
	public void recordXandrVisualImpressionRegistered(String placement) {
		if (validationEnabled) {
			if (!"playoff_tree".equals(placement) && !"event_list_header_banner".equals(placement) && !"tv_listings_banner".equals(placement) && !"coupon".equals(placement) && !"eventlist_match_odds_post".equals(placement) && !"matchlist_match_of_the_day_today".equals(placement) && !"matchlist_comparison_match_of_the_day_tomorrow".equals(placement) && !"home".equals(placement) && !"fixtures".equals(placement) && !"matchlist_match_of_the_day_yesterday".equals(placement) && !"player_of_the_match".equals(placement) && !"matchlist".equals(placement) && !"matchlist_match_of_the_day_tomorrow".equals(placement) && !"matchlist_comparison_match_of_the_day_today".equals(placement) && !"daily_news".equals(placement) && !"match_info_footer".equals(placement) && !"matchlist_comparison_match_of_the_day_yesterday".equals(placement) && !"matchlist_yesterday".equals(placement) && !"calendar_odds_tab_header".equals(placement) && !"player_info".equals(placement) && !"match_event_goals".equals(placement) && !"event_list_var_event".equals(placement) && !"eventlist_match_odds_pre_live".equals(placement) && !"table_header".equals(placement) && !"matchlist_tournament_footer".equals(placement) && !"team_info".equals(placement) && !"top_scorers".equals(placement) && !"calendar_odds_filter".equals(placement) && !"matchlist_tomorrow".equals(placement) && !"search".equals(placement) && !"competition_info".equals(placement) && !"calendar_match_of_the_day".equals(placement) && !"promotion_row1".equals(placement) && !"promotion_row2".equals(placement) && !"promotion_row3".equals(placement) && !"promotion_row4".equals(placement) && !"promotion_row5".equals(placement) && !"event_list_header_odds".equals(placement) && !"promotion".equals(placement)) {
				throw new AssertionError("Wrong value: " + placement);
			}
		}
		sendEvent(
			getInsights().getEventClient().createEvent("XandrVisualImpressionRegistered")
				.withAttribute("placement", nullToEmpty(placement))
		);
	}

	/**
	 * Validates like the impression method and records under the type "AdClick", then flushes.
	 */
	@Override
	public void submitAdClick(String adName, String advertiserName, Boolean includesPrebid, String placement, Integer contextEntityId, String contextEntityType, String contextEntityName, String contextEntityState) {
		if (validationEnabled) {
			if (!"playoff_tree".equals(placement) && !"event_list_header_banner".equals(placement) && !"tv_listings_banner".equals(placement) && !"coupon".equals(placement) && !"eventlist_match_odds_post".equals(placement) && !"matchlist_match_of_the_day_today".equals(placement) && !"matchlist_comparison_match_of_the_day_tomorrow".equals(placement) && !"home".equals(placement) && !"fixtures".equals(placement) && !"matchlist_match_of_the_day_yesterday".equals(placement) && !"player_of_the_match".equals(placement) && !"matchlist".equals(placement) && !"matchlist_match_of_the_day_tomorrow".equals(placement) && !"matchlist_comparison_match_of_the_day_today".equals(placement) && !"daily_news".equals(placement) && !"match_info_footer".equals(placement) && !"matchlist_comparison_match_of_the_day_yesterday".equals(placement) && !"matchlist_yesterday".equals(placement) && !"calendar_odds_tab_header".equals(placement) && !"player_info".equals(placement) && !"match_event_goals".equals(placement) && !"event_list_var_event".equals(placement) && !"eventlist_match_odds_pre_live".equals(placement) && !"table_header".equals(placement) && !"matchlist_tournament_footer".equals(placement) && !"team_info".equals(placement) && !"top_scorers".equals(placement) && !"calendar_odds_filter".equals(placement) && !"matchlist_tomorrow".equals(placement) && !"search".equals(placement) && !"competition_info".equals(placement) && !"calendar_match_of_the_day".equals(placement) && !"promotion_row1".equals(placement) && !"promotion_row2".equals(placement) && !"promotion_row3".equals(placement) && !"promotion_row4".equals(placement) && !"promotion_row5".equals(placement) && !"event_list_header_odds".equals(placement) && !"promotion".equals(placement)) {
				throw new AssertionError("Wrong value: " + placement);
			}
			if (!"player".equals(contextEntityType) && !"none".equals(contextEntityType) && !"tournament".equals(contextEntityType) && !"match".equals(contextEntityType) && !"team".equals(contextEntityType)) {
				throw new AssertionError("Wrong value: " + contextEntityType);
			}
			if (!"Live".equals(contextEntityState) && !"After".equals(contextEntityState) && !"None".equals(contextEntityState) && !"Before".equals(contextEntityState)) {
				throw new AssertionError("Wrong value: " + contextEntityState);
			}
		}
		sendEvent(
			getInsights().getEventClient().createEvent("AdClick")
				.withAttribute("ad_name", nullToEmpty(adName))
				.withAttribute("advertiser_name", nullToEmpty(advertiserName))
				.withAttribute("includes_prebid", booleanToString(includesPrebid))
				.withAttribute("placement", nullToEmpty(placement))
				.withAttribute("context_entity_id", integerToString(contextEntityId))
				.withAttribute("context_entity_type", nullToEmpty(contextEntityType))
				.withAttribute("context_entity_name", nullToEmpty(contextEntityName))
				.withAttribute("context_entity_state", nullToEmpty(contextEntityState))
		);
		// submitEvents sends everything the client has queued, not only this event, so earlier
		// record* events go out now too.
		getInsights().getEventClient().submitEvents();
	}

	/**
	 * No checks. The launch type is free text, and the flush follows straight away.
	 */
	@Override
	public void submitAppLaunch(String launchType) {
		sendEvent(
			getInsights().getEventClient().createEvent("AppLaunch")
				.withAttribute("launch_type", nullToEmpty(launchType))
		);
		// Flushes after the launch event is queued.
		getInsights().getEventClient().submitEvents();
	}

	/**
	 * Both user ids are sent as given, and the flush follows at once.
	 */
	@Override
	public void submitChangedUserId(String newUserId, String oldUserId) {
		sendEvent(
			getInsights().getEventClient().createEvent("ChangedUserId")
				.withAttribute("new_user_id", nullToEmpty(newUserId))
				.withAttribute("old_user_id", nullToEmpty(oldUserId))
		);
		// Flushes after the user id change is queued.
		getInsights().getEventClient().submitEvents();
	}

	/**
	 * No checks. The id lists are single strings, and the time spent and favourite team id are
	 * written in decimal.
	 */
	@Override
	public void submitNewStartupGuideFinished(Integer timeSpent, String landingTab, Integer favoriteTeamId, String followedTeamIds, String notificationsSetTeamIds, String notificationsUnsetTeamIds, String followedPlayerIds, String notificationsSetPlayerIds, String notificationsUnsetPlayerIds) {
		sendEvent(
			getInsights().getEventClient().createEvent("NewStartupGuideFinished")
				.withAttribute("time_spent", integerToString(timeSpent))
				.withAttribute("landing_tab", nullToEmpty(landingTab))
				.withAttribute("favorite_team_id", integerToString(favoriteTeamId))
				.withAttribute("followed_team_ids", nullToEmpty(followedTeamIds))
				.withAttribute("notifications_set_team_ids", nullToEmpty(notificationsSetTeamIds))
				.withAttribute("notifications_unset_team_ids", nullToEmpty(notificationsUnsetTeamIds))
				.withAttribute("followed_player_ids", nullToEmpty(followedPlayerIds))
				.withAttribute("notifications_set_player_ids", nullToEmpty(notificationsSetPlayerIds))
				.withAttribute("notifications_unset_player_ids", nullToEmpty(notificationsUnsetPlayerIds))
		);
		// Flushes after the guide result is queued.
		getInsights().getEventClient().submitEvents();
	}

	/**
	 * No attributes; the flush follows.
	 */
	@Override
	public void submitNewUser() {
		sendEvent(
			getInsights().getEventClient().createEvent("NewUser")
		);
		// Flushes the new-user event and anything queued before it.
		getInsights().getEventClient().submitEvents();
	}

	/**
	 * The duration is an Integer written in decimal, or "" when null.
	 */
	@Override
	public void submitSplashScreenCompleted(Integer duration) {
		sendEvent(
			getInsights().getEventClient().createEvent("SplashScreenCompleted")
				.withAttribute("duration", integerToString(duration))
		);
		// Flushes after the splash event is queued.
		getInsights().getEventClient().submitEvents();
	}

	/**
	 * loadingTimeMs is decimal text. The event is flushed right after it is queued, as the splash
	 * screen's is.
	 */
	@Override
	public void submitLoadingScreenCompleted(int loadingTimeMs) {
		// The int argument is autoboxed into integerToString, so the duration is never "", for
		// example 850 gives "850".
		sendEvent(
			getInsights().getEventClient().createEvent("LoadingScreenCompleted")
				.withAttribute("duration", integerToString(loadingTimeMs))
		);
		getInsights().getEventClient().submitEvents();
	}

	/**
	 * The primitive boolean is autoboxed, so only "1" or "0" can be sent, never "".
	 */
	@Override
	public void recordDefaultStartupGuideSelected(boolean selected) {
		sendEvent(
			getInsights().getEventClient().createEvent("DefaultStartupGuideSelected")
				.withAttribute("selected", booleanToString(selected))
		);
	}

	/**
	 * The older screens' events. Those the legacy tracker (tracking.AmazonService) also sends go
	 * out under its event and attribute names.
	 */
	@Override
	public void trackAbTestEvent(String userId, String abTestName, String event) {
		// No checks. The user id, test name and event text are each free text.
		sendEvent(getInsights().getEventClient().createEvent("AbTestEvent")
				.withAttribute("user_id", nullToEmpty(userId))
				.withAttribute("ab_test_name", nullToEmpty(abTestName))
				.withAttribute("event", nullToEmpty(event)));
	}

	/**
	 * The duration is written in decimal under "duration".
	 */
	@Override
	public void trackInitialLoadingTime(Integer duration) {
		sendEvent(getInsights().getEventClient().createEvent("InitialLoadingTime")
				.withAttribute("duration", integerToString(duration)));
	}

	/**
	 * The referral string is sent verbatim.
	 */
	@Override
	public void trackReferral(String referral) {
		sendEvent(getInsights().getEventClient().createEvent("Referral")
				.withAttribute("referral", nullToEmpty(referral)));
	}

	/**
	 * Recorded under the type "AndroidInstanceId". The creation time is a string sent as given.
	 */
	@Override
	public void trackInstanceId(String instanceId, String creationTime) {
		sendEvent(getInsights().getEventClient().createEvent("AndroidInstanceId")
				.withAttribute("instance_id", nullToEmpty(instanceId))
				.withAttribute("creation_time", nullToEmpty(creationTime)));
	}

	/**
	 * No checks: the placement and error are free text here, unlike in the validated ad methods.
	 */
	@Override
	public void trackAdError(String country, String placement, String error) {
		sendEvent(getInsights().getEventClient().createEvent("AdError")
				.withAttribute("country", nullToEmpty(country))
				.withAttribute("placement", nullToEmpty(placement))
				.withAttribute("error", nullToEmpty(error)));
	}

	/**
	 * The int counts are autoboxed and written in decimal under num_teams, num_competitions (from
	 * tournaments) and num_teams_with_notifications (from notifications). The event is then
	 * flushed.
	 */
	@Override
	public void submitStartupGuideFinished(int teams, int tournaments, int notifications) {
		sendEvent(getInsights().getEventClient().createEvent("StartupGuideFinished")
				.withAttribute("num_teams", integerToString(teams))
				.withAttribute("num_competitions", integerToString(tournaments))
				.withAttribute("num_teams_with_notifications", integerToString(notifications)));
		// Flushes after the guide event is queued.
		getInsights().getEventClient().submitEvents();
	}

	/**
	 * No checks. teamId, listIndex, matchCount and onboardingCount are ints, so they are never "".
	 * hasFlavour is a Boolean, so its "custom_tag" value may be "".
	 */
	@Override
	public void recordHomeOnboardingResult(boolean skipped, String searchQuery, String teamName, int teamId, String teamType, int listIndex, Boolean hasFlavour, int matchCount, int onboardingCount) {
		sendEvent(getInsights().getEventClient().createEvent("HomeOnboardingResult")
				.withAttribute("server_side", booleanToString(skipped))
				.withAttribute("search_query", nullToEmpty(searchQuery))
				.withAttribute("team_name", nullToEmpty(teamName))
				.withAttribute("team_id", integerToString(teamId))
				.withAttribute("team_type", nullToEmpty(teamType))
				.withAttribute("list_index", integerToString(listIndex))
				.withAttribute("custom_tag", booleanToString(hasFlavour))
				.withAttribute("number_of_matches_shown", integerToString(matchCount))
				.withAttribute("onboarding_count", integerToString(onboardingCount)));
	}

	/**
	 * No checks. timeSpentMs is written in decimal under "duration".
	 */
	@Override
	public void recordHomeOnboardingCompleted(boolean skipped, int onboardingCount, int timeSpentMs) {
		sendEvent(getInsights().getEventClient().createEvent("HomeOnboardingCompleted")
				.withAttribute("success", booleanToString(skipped))
				.withAttribute("onboarding_count", integerToString(onboardingCount))
				.withAttribute("duration", integerToString(timeSpentMs)));
	}

	/**
	 * The search field took focus (the older search screen): its context, mode, time, whether the
	 * tab was already showing, and the event version.
	 */
	@Override
	public void recordSearchInputFocused(String context, String searchMode, String timestamp, Boolean tabVisible, Integer version) {
		// No checks. tab_visible is a Boolean, so it may be "1", "0" or "".
		sendEvent(
			getInsights().getEventClient().createEvent("SearchInputFocused")
				.withAttribute("context", nullToEmpty(context))
				.withAttribute("search_mode", nullToEmpty(searchMode))
				.withAttribute("timestamp", nullToEmpty(timestamp))
				.withAttribute("tab_visible", booleanToString(tabVisible))
				.withAttribute("version", integerToString(version))
		);
	}

	/** The betting apps found on the device, comma-separated. */
	@Override
	public void setBettingApps(String apps) {
		// A null list becomes "".
		sendEvent(getInsights().getEventClient().createEvent("InstalledBettingApps")
				.withAttribute("apps", nullToEmpty(apps)));
	}

	/** The competitor apps found on the device (the legacy tracker's InstalledCompetitorApps event). */
	@Override
	public void setCompetitorApps(String apps) {
		// A null list becomes "".
		sendEvent(getInsights().getEventClient().createEvent("InstalledCompetitorApps")
				.withAttribute("apps", nullToEmpty(apps)));
	}

	/** The older generic event: each field under its own name. */
	@Override
	public void trackInstall(String action, String label, String object, String value, String category, String time, String matchId, String teamList, String other1, String debug) {
		// Shares the "Install" type with recordInstall, but no attribute key is common to the two.
		// Here match_id is a String passed through nullToEmpty, not an Integer.
		sendEvent(getInsights().getEventClient().createEvent("Install")
				.withAttribute("action", nullToEmpty(action))
				.withAttribute("label", nullToEmpty(label))
				.withAttribute("object", nullToEmpty(object))
				.withAttribute("value", nullToEmpty(value))
				.withAttribute("category", nullToEmpty(category))
				.withAttribute("time", nullToEmpty(time))
				.withAttribute("match_id", nullToEmpty(matchId))
				.withAttribute("team_list", nullToEmpty(teamList))
				.withAttribute("other1", nullToEmpty(other1))
				.withAttribute("debug", nullToEmpty(debug)));
	}

	/**
	 * No checks. world_cup_mode is a primitive, so it is "1" or "0". The three id lists are
	 * strings sent as given.
	 */
	@Override
	public void trackTeamSetupShown(boolean worldCupMode, String suggestedTeamIds, String followedTeamIds, String availableTeamIds) {
		sendEvent(getInsights().getEventClient().createEvent("TeamSetupShown")
				.withAttribute("world_cup_mode", booleanToString(worldCupMode))
				.withAttribute("suggested_teams", nullToEmpty(suggestedTeamIds))
				.withAttribute("followed_teams", nullToEmpty(followedTeamIds))
				.withAttribute("available_teams", nullToEmpty(availableTeamIds)));
	}

	/**
	 * Only the mode flag and the available team ids.
	 */
	@Override
	public void trackAllTeamsSelected(boolean worldCupMode, String availableTeamIds) {
		sendEvent(getInsights().getEventClient().createEvent("AllTeamsSelected")
				.withAttribute("world_cup_mode", booleanToString(worldCupMode))
				.withAttribute("available_teams", nullToEmpty(availableTeamIds)));
	}

	/**
	 * Same attributes as the select-all event, under the deselect type.
	 */
	@Override
	public void trackAllTeamsDeselected(boolean worldCupMode, String availableTeamIds) {
		sendEvent(getInsights().getEventClient().createEvent("AllTeamsDeselected")
				.withAttribute("world_cup_mode", booleanToString(worldCupMode))
				.withAttribute("available_teams", nullToEmpty(availableTeamIds)));
	}

	/**
	 * Adds the selected team ids to the attributes of the shown event.
	 */
	@Override
	public void trackTeamSetupCompleted(boolean worldCupMode, String selectedTeamIds, String followedTeamIds, String suggestedTeamIds, String availableTeamIds) {
		sendEvent(getInsights().getEventClient().createEvent("TeamSetupCompleted")
				.withAttribute("world_cup_mode", booleanToString(worldCupMode))
				.withAttribute("selected_teams", nullToEmpty(selectedTeamIds))
				.withAttribute("followed_teams", nullToEmpty(followedTeamIds))
				.withAttribute("suggested_teams", nullToEmpty(suggestedTeamIds))
				.withAttribute("available_teams", nullToEmpty(availableTeamIds)));
	}

	/**
	 * Delegates to teamSelectionEvent with the type "TeamSelected" and sends the result.
	 */
	@Override
	public void trackTeamSelected(boolean worldCupMode, boolean suggested, boolean followed, boolean preselected, String listName, String teamId, int listIndex) {
		sendEvent(teamSelectionEvent("TeamSelected", worldCupMode, suggested, followed, preselected, listName, teamId, listIndex));
	}

	/**
	 * Differs from the selected event only in the type passed to the shared builder.
	 */
	@Override
	public void trackTeamDeselected(boolean worldCupMode, boolean suggested, boolean followed, boolean preselected, String listName, String teamId, int listIndex) {
		sendEvent(teamSelectionEvent("TeamDeselected", worldCupMode, suggested, followed, preselected, listName, teamId, listIndex));
	}

	/**
	 * Builds the event but does not send it; each caller hands the result to sendEvent. The four
	 * booleans become "1" or "0", the list index is written in decimal, and the team id is a
	 * string sent as given.
	 */
	private AnalyticsEvent teamSelectionEvent(String name, boolean worldCupMode, boolean suggested, boolean followed, boolean preselected, String listName, String teamId, int listIndex) {
		return getInsights().getEventClient().createEvent(name)
				.withAttribute("world_cup_mode", booleanToString(worldCupMode))
				.withAttribute("suggested", booleanToString(suggested))
				.withAttribute("followed", booleanToString(followed))
				.withAttribute("preselected", booleanToString(preselected))
				.withAttribute("list", nullToEmpty(listName))
				.withAttribute("team_id", nullToEmpty(teamId))
				.withAttribute("list_index", integerToString(listIndex));
	}
}
