/*
 * Turns app actions into Amazon Mobile Analytics events. Each public track method asks
 * createAnalyticsManager for a manager, builds an event of a fixed type and attaches its arguments
 * as string attributes, then passes the event to sendEvent. Null arguments are flattened to empty
 * strings by stringOrEmpty, integerToString and booleanToString, so every declared attribute key
 * is set on every event. sendEvent forwards the event on a background AsyncTask to the
 * application's instant feedback service when a companion package is installed, writes a one-line
 * summary to ForzaLogger and records the event with the analytics client. Some track methods call
 * submitEvents right after sendEvent, so the event just recorded goes out in that submission.
 */
package se.velrivik.livescore.tracking;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.AsyncTask;

import com.amazonaws.auth.CognitoCachingCredentialsProvider;
import com.amazonaws.mobileconnectors.amazonmobileanalytics.AnalyticsConfig;
import com.amazonaws.mobileconnectors.amazonmobileanalytics.AnalyticsEvent;
import com.amazonaws.mobileconnectors.amazonmobileanalytics.MobileAnalyticsManager;
import com.amazonaws.regions.Regions;

import se.velrivik.livescore.ForzaApplication;
import se.velrivik.livescore.misc.ForzaLogger;

/**
 * Provides simple service for tracking events using the Amazon Mobile Analytics
 * API.
 */
public class AmazonService {

    /**
     * Context from the constructor, used for the SDK setup, the PackageManager lookup and reaching
     * the application object. Several track methods take a String parameter also named context,
     * which hides this field inside those methods only.
     */
    Context context;

    /**
     * Stores the given Context and does nothing else, so no SDK object exists until a track method
     * first runs. Nothing is checked here, so a null Context is not caught until code that uses it
     * runs.
     */
    public AmazonService(Context c) {
        context = c;
    }

    /**
     * Builds a new Cognito credentials provider and a new AnalyticsConfig on each call, then
     * passes them with the app id to MobileAnalyticsManager.getOrCreateInstance. Each track method
     * calls this once to build its event and again through sendEvent. The track methods that
     * submit call it a third time, so it runs two or three times per event.
     */
    public MobileAnalyticsManager createAnalyticsManager() {
        String amazonAccountId = "YOUR_AWS_ACCOUNT_ID";
        String identityPoolId = "YOUR_COGNITO_IDENTITY_POOL_ID";
        String unauthRoleArn = "YOUR_COGNITO_UNAUTH_ROLE_ARN";
        String authRoleArn = "YOUR_COGNITO_AUTH_ROLE_ARN";
        // The same region value goes to both the credentials provider and getOrCreateInstance
        // below, so changing it here moves both.
        Regions cognitoRegion = Regions.US_EAST_1;

        // Initialize the Amazon Cognito credentials provider.
        CognitoCachingCredentialsProvider cognitoProvider = new CognitoCachingCredentialsProvider(context,
                amazonAccountId,
                identityPoolId,
                unauthRoleArn,
                authRoleArn,
                cognitoRegion
        );

        // Initialize the Amazon Mobile Analytics manager
        // with the app id
        // and the Amazon Cognito credentials
        String mobileAnalyticsAppId = "YOUR_MOBILE_ANALYTICS_APP_ID";
        AnalyticsConfig analyticsConfig = new AnalyticsConfig();
        // Allowing WAN delivery lets the SDK send recorded events over a mobile data connection as
        // well as over Wi-Fi.
        analyticsConfig.withAllowsWANDelivery(true);
        // Turns event collection on for the client, so the recordEvent calls made through
        // sendEvent are accepted.
        analyticsConfig.withAllowsEventCollection(true);
        // This class keeps no reference to the returned manager. Callers take its event client for
        // one createEvent, recordEvent or submitEvents call and then drop it.
        return MobileAnalyticsManager.getOrCreateInstance(
                context,
                mobileAnalyticsAppId,
                cognitoRegion,
                cognitoProvider,
                analyticsConfig);
    }

    /**
     * Handles each built event in three steps: an optional forward to the instant feedback
     * service, a log line, and recording with the analytics client. The forward runs on an
     * AsyncTask thread while the other two run on the caller's thread, so their timing relative to
     * each other is not fixed. Recording does not submit; track methods that want immediate
     * delivery call submitEvents after this returns.
     */
    private void sendEvent(final AnalyticsEvent event) {
        // Forward the event to the instant feedback app when it is installed
        if (isFeedbackAppInstalled()) {
            // The anonymous task captures the final event parameter and posts it off the calling
            // thread. Its String result is null on every run and is never read.
            AsyncTask task = new AsyncTask<Void, Void, String>() {

                // The cast requires the app's Application class to be ForzaApplication; any other
                // class makes this throw ClassCastException on the task's background thread rather
                // than in the caller.
                @Override
                protected String doInBackground(Void... params) {
                    ((ForzaApplication) context.getApplicationContext()).getInstantFeedbackService().postInstantEvent(event);
                    // No onPostExecute is defined, so the null result ends the task and nothing
                    // runs back on the UI thread.
                    return null;
                }
            };

            // execute() returns at once, so sendEvent logs and records without waiting for the
            // feedback post to finish.
            task.execute();
        }

        // Builds a readable summary for the log, not real JSON: each attribute adds "( key:value )
        // ". For example, ViewLoaded with page=Home and an empty referrer logs as ViewLoaded{ (
        // page:Home ) ( referrer: ) }. The pairs come out in the attribute map's iteration order.
        String jsonPayload = "";
        // Walks the attribute keys and looks each value up again with getAttribute. String
        // concatenation in a loop is fine here because events carry at most a dozen or so
        // attributes.
        for (String key : event.getAllAttributes().keySet()) {
            jsonPayload += "( " + key + ":" + event.getAttribute(key) + " ) ";
        }
        // The line is written under the amazonservice tag before recordEvent, so it appears even
        // when recording then throws.
        ForzaLogger.log("amazonservice", event.getEventType() + "{ " + jsonPayload + "}");
        // Takes the event client from a freshly requested manager and records the event. Sending
        // is left to the client unless the calling track method submits afterwards.
        this.createAnalyticsManager().getEventClient().recordEvent(event);
    }

    /**
     * Checks by package name whether the companion feedback app is present. It calls
     * getApplicationInfo with no flags: a successful return means installed, and
     * NameNotFoundException means not installed. It runs on every sendEvent call on the caller's
     * thread and writes two log lines under the instantfeedback tag each time.
     */
    private boolean isFeedbackAppInstalled() {
        PackageManager pm = context.getPackageManager();
        try {
            ForzaLogger.log("instantfeedback", "check");
            // The returned ApplicationInfo is ignored; only whether the call throws decides the
            // result.
            pm.getApplicationInfo("se.velrivik.forzainstantfeedback", 0);
            ForzaLogger.log("instantfeedback", "found");
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            // The exception text is logged and swallowed, so a missing package just skips the
            // forward and sendEvent continues.
            ForzaLogger.log("instantfeedback", "did not find: " + e.toString());
            return false;
        }
    }

    /**
     * Encodes a Boolean attribute value: null gives "", true gives "1" and false gives "0". For
     * example, customTag=true is sent as custom_tag=1.
     */
    public String booleanToString(Boolean b) {

        // The null check must come first, because the if below unboxes b and would throw
        // NullPointerException on null.
        if (b == null)
            return "";

        if (b) return "1";
        else return "0";
    }

    /**
     * Encodes an Integer attribute value as decimal text, or "" for null. For example, 42 gives
     * "42", -7 gives "-7" and 0 gives "0", so zero and null stay distinct.
     */
    public String integerToString(Integer i) {

        // Checked before Integer.toString(i) unboxes i, which would throw on null.
        if (i == null)
            return "";

        return Integer.toString(i);
    }

    /**
     * When user navigates between tabs
     */
    public void trackTabNavigated(String referrer, String toTab, String timestamp, Integer version) {
        // timestamp is passed through as a caller-formatted string while version is an Integer
        // turned into text. A null for any of the four arguments leaves that attribute empty
        // rather than dropping the event.
        AnalyticsEvent event = createAnalyticsManager().getEventClient()
                .createEvent("TabNavigated")
                .withAttribute("referrer", stringOrEmpty(referrer))
                .withAttribute("to_tab", stringOrEmpty(toTab))
                .withAttribute("timestamp", stringOrEmpty(timestamp))
                .withAttribute("version", integerToString(version));
        sendEvent(event);
    }

    /**
     * Both languages go out in one event, so the receiver sees the before and after pair together.
     * The event is recorded but not submitted at once.
     */
    public void trackChangeAppLanguage(String newLanguage, String oldLanguage) {
        AnalyticsEvent event = createAnalyticsManager().getEventClient()
                .createEvent("ChangeAppLanguage")
                .withAttribute("new_language", stringOrEmpty(newLanguage))
                .withAttribute("old_language", stringOrEmpty(oldLanguage));
        sendEvent(event);
    }

    /**
     * Uses all three encoders at once: the two Booleans become "1"/"0", the four Integers become
     * decimal text and the Strings are sent unchanged. For example, serverSide=false, listIndex=3
     * and a null teamId give server_side=0, list_index=3 and an empty team_id.
     */
    public void trackHomeOnboardingResult(Boolean serverSide, String searchQuery, String teamName, Integer teamId, String teamType, Integer listIndex, Boolean customTag, Integer numberOfMatchesShown, Integer onboardingCount) {
        AnalyticsEvent event = createAnalyticsManager().getEventClient()
                .createEvent("HomeOnboardingResult")
                .withAttribute("server_side", booleanToString(serverSide))
                .withAttribute("search_query", stringOrEmpty(searchQuery))
                .withAttribute("team_name", stringOrEmpty(teamName))
                .withAttribute("team_id", integerToString(teamId))
                .withAttribute("team_type", stringOrEmpty(teamType))
                .withAttribute("list_index", integerToString(listIndex))
                .withAttribute("custom_tag", booleanToString(customTag))
                .withAttribute("number_of_matches_shown", integerToString(numberOfMatchesShown))
                .withAttribute("onboarding_count", integerToString(onboardingCount));
        sendEvent(event);
    }

    /**
     * teamId goes through integerToString, so a null id yields an empty team_id while referrer and
     * team_name are still sent.
     */
    public void trackViewedTeam(String referrer, Integer teamId, String teamName) {
        AnalyticsEvent event = createAnalyticsManager().getEventClient()
                .createEvent("ViewedTeam")
                .withAttribute("referrer", stringOrEmpty(referrer))
                .withAttribute("team_id", integerToString(teamId))
                .withAttribute("team_name", stringOrEmpty(teamName));
        sendEvent(event);
    }

    /**
     * Carries fourteen attributes, each mapped to a string before withAttribute, so a null in any
     * position leaves only that attribute empty. Several adjacent parameters share a type, such as
     * homeTeamGoals and awayTeamGoals, so swapped arguments still compile and are sent under the
     * wrong keys.
     */
    public void trackReportGoalFinished(Integer matchId, Integer minutesSinceKickoff, String homeTeamName, String awayTeamName, Integer homeTeamGoals, Integer awayTeamGoals, Integer scoringTeamId, String scoringTeamName, String matchPeriod, Integer matchMinute, Integer scorerId, String scorerName, String goalType, Integer index) {
        AnalyticsEvent event = createAnalyticsManager().getEventClient()
                .createEvent("ReportGoalFinished")
                .withAttribute("match_id", integerToString(matchId))
                .withAttribute("minutes_since_kickoff", integerToString(minutesSinceKickoff))
                .withAttribute("home_team_name", stringOrEmpty(homeTeamName))
                .withAttribute("away_team_name", stringOrEmpty(awayTeamName))
                .withAttribute("home_team_goals", integerToString(homeTeamGoals))
                .withAttribute("away_team_goals", integerToString(awayTeamGoals))
                .withAttribute("scoring_team_id", integerToString(scoringTeamId))
                .withAttribute("scoring_team_name", stringOrEmpty(scoringTeamName))
                .withAttribute("match_period", stringOrEmpty(matchPeriod))
                .withAttribute("match_minute", integerToString(matchMinute))
                .withAttribute("scorer_id", integerToString(scorerId))
                .withAttribute("scorer_name", stringOrEmpty(scorerName))
                .withAttribute("goal_type", stringOrEmpty(goalType))
                .withAttribute("index", integerToString(index));
        sendEvent(event);
    }

    /**
     * Uses the ad_name, advertiser_name and placement keys shared with the other ad events here,
     * but adds service where they add remote_locale.
     */
    public void trackAdShare(String adName, String advertiserName, String placement, String service) {
        AnalyticsEvent event = createAnalyticsManager().getEventClient()
                .createEvent("AdShare")
                .withAttribute("ad_name", stringOrEmpty(adName))
                .withAttribute("advertiser_name", stringOrEmpty(advertiserName))
                .withAttribute("placement", stringOrEmpty(placement))
                .withAttribute("service", stringOrEmpty(service));
        sendEvent(event);
    }

    /**
     * One of the track methods that submits straight after recording.
     */
    public void trackChangePopularTeamNewsLanguage(String newLanguage) {
        AnalyticsEvent event = createAnalyticsManager().getEventClient()
                .createEvent("ChangePopularTeamNewsLanguage")
                .withAttribute("new_language", stringOrEmpty(newLanguage));
        sendEvent(event);

        // submitEvents comes after sendEvent so the event just recorded is part of this
        // submission. It asks the client to send queued events now instead of waiting for its own
        // schedule.
        createAnalyticsManager().getEventClient().submitEvents();
    }

    /**
     * Pairs with trackTvListingsExpanded: both send the same single match_id attribute, and only
     * the event type differs.
     */
    public void trackTvListingsCollapsed(Integer matchId) {
        AnalyticsEvent event = createAnalyticsManager().getEventClient()
                .createEvent("TvListingsCollapsed")
                .withAttribute("match_id", integerToString(matchId));
        sendEvent(event);
    }

    /**
     * Tracks when the user launches the app.
     */
    public void trackAppLaunch(String launchType) {
        // launch_type is the only attribute. This event is recorded without an immediate submit,
        // unlike the splash and loading screen events.
        AnalyticsEvent event = createAnalyticsManager().getEventClient()
                .createEvent("AppLaunch")
                .withAttribute("launch_type", stringOrEmpty(launchType));
        sendEvent(event);
    }

    /**
     * Sends the same six attributes, in the same order, as trackReportGoalStarted; only the event
     * type tells them apart.
     */
    public void trackReportGoalPrompt(Integer matchId, Integer minutesSinceKickoff, String homeTeamName, String awayTeamName, Integer homeTeamGoals, Integer awayTeamGoals) {
        AnalyticsEvent event = createAnalyticsManager().getEventClient()
                .createEvent("ReportGoalPrompt")
                .withAttribute("match_id", integerToString(matchId))
                .withAttribute("minutes_since_kickoff", integerToString(minutesSinceKickoff))
                .withAttribute("home_team_name", stringOrEmpty(homeTeamName))
                .withAttribute("away_team_name", stringOrEmpty(awayTeamName))
                .withAttribute("home_team_goals", integerToString(homeTeamGoals))
                .withAttribute("away_team_goals", integerToString(awayTeamGoals));
        sendEvent(event);
    }

    /**
     * The String parameter named context hides the field inside this method and is sent as the
     * context attribute. sendEvent still reads the field, because it is a separate method.
     */
    public void trackFollowTournament(String context, Integer tournamentId, Integer listPosition) {
        AnalyticsEvent event = createAnalyticsManager().getEventClient()
                .createEvent("FollowTournament")
                .withAttribute("context", stringOrEmpty(context))
                .withAttribute("tournament_id", integerToString(tournamentId))
                .withAttribute("list_position", integerToString(listPosition));
        sendEvent(event);
    }

    /**
     * A null matchId produces an empty match_id; for example, trackTvListingsExpanded(null) logs
     * TvListingsExpanded{ ( match_id: ) }.
     */
    public void trackTvListingsExpanded(Integer matchId) {
        AnalyticsEvent event = createAnalyticsManager().getEventClient()
                .createEvent("TvListingsExpanded")
                .withAttribute("match_id", integerToString(matchId));
        sendEvent(event);
    }

    /**
     * Only the caller's context label is sent; the item added to the calendar is not part of this
     * event.
     */
    public void trackAddToCalendar(String context) {
        AnalyticsEvent event = createAnalyticsManager().getEventClient()
                .createEvent("AddToCalendar")
                .withAttribute("context", stringOrEmpty(context));
        sendEvent(event);
    }

    /**
     * Uses the same five attribute keys as trackScoreReportFailed, so success and failure differ
     * only by event type.
     */
    public void trackScoreReported(String context, Integer matchId, Integer homeTeamScore, Integer awayTeamScore, Integer minutesSinceKickoff) {
        AnalyticsEvent event = createAnalyticsManager().getEventClient()
                .createEvent("ScoreReported")
                .withAttribute("context", stringOrEmpty(context))
                .withAttribute("match_id", integerToString(matchId))
                .withAttribute("home_team_score", integerToString(homeTeamScore))
                .withAttribute("away_team_score", integerToString(awayTeamScore))
                .withAttribute("minutes_since_kickoff", integerToString(minutesSinceKickoff));
        sendEvent(event);
    }

    /**
     * The three counts are sent as decimal strings. For example, 3 teams, 2 competitions and 1
     * team with notifications give num_teams=3, num_competitions=2 and
     * num_teams_with_notifications=1. The event is then submitted at once.
     */
    public void trackStartupGuideFinished(Integer numTeams, Integer numCompetitions, Integer numTeamsWithNotifications) {
        AnalyticsEvent event = createAnalyticsManager().getEventClient()
                .createEvent("StartupGuideFinished")
                .withAttribute("num_teams", integerToString(numTeams))
                .withAttribute("num_competitions", integerToString(numCompetitions))
                .withAttribute("num_teams_with_notifications", integerToString(numTeamsWithNotifications));
        sendEvent(event);

        // Follows sendEvent, as in the other submitting methods, so this StartupGuideFinished
        // event is included in the submission.
        createAnalyticsManager().getEventClient().submitEvents();
    }

    /**
     * matchId and eventId are Strings here, unlike most match events in this class, so they pass
     * through stringOrEmpty rather than integerToString. The five keys match trackPushReceived and
     * trackPushClicked.
     */
    public void trackDuplicatedPushReceived(String deviceToken, String matchId, String eventId, String networkType, String notificationType) {
        AnalyticsEvent event = createAnalyticsManager().getEventClient()
                .createEvent("DuplicatedPushReceived")
                .withAttribute("device_token", stringOrEmpty(deviceToken))
                .withAttribute("match_id", stringOrEmpty(matchId))
                .withAttribute("event_id", stringOrEmpty(eventId))
                .withAttribute("network_type", stringOrEmpty(networkType))
                .withAttribute("notification_type", stringOrEmpty(notificationType));
        sendEvent(event);

        // Submitted right after recording, like the other push events.
        createAnalyticsManager().getEventClient().submitEvents();
    }

    /**
     * The installed flag is sent as "1" or "0", or empty when the caller passes null.
     */
    public void trackForzaNewsBannerClicked(Boolean forzaNewsInstalled) {
        AnalyticsEvent event = createAnalyticsManager().getEventClient()
                .createEvent("ForzaNewsBannerClicked")
                .withAttribute("forza_news_installed", booleanToString(forzaNewsInstalled));
        sendEvent(event);
    }

    /**
     * secondsViewed is the only numeric attribute and is sent as decimal text; the other four are
     * passed through stringOrEmpty.
     */
    public void trackAdInteractionEnded(String adName, String advertiserName, String remoteLocale, String placement, Integer secondsViewed) {
        AnalyticsEvent event = createAnalyticsManager().getEventClient()
                .createEvent("AdInteractionEnded")
                .withAttribute("ad_name", stringOrEmpty(adName))
                .withAttribute("advertiser_name", stringOrEmpty(advertiserName))
                .withAttribute("remote_locale", stringOrEmpty(remoteLocale))
                .withAttribute("placement", stringOrEmpty(placement))
                .withAttribute("seconds_viewed", integerToString(secondsViewed));
        sendEvent(event);
    }

    /**
     * timestamp and requestTimestamp are both Strings taken as given, so their format and ordering
     * are up to the caller. sequence_number and version are Integers sent as decimal text.
     */
    public void trackSearchResponse(String context, String searchMode, String timestamp, String requestTimestamp, String source, Integer sequenceNumber, String responseId, Integer version) {
        AnalyticsEvent event = createAnalyticsManager().getEventClient()
                .createEvent("SearchResponse")
                .withAttribute("context", stringOrEmpty(context))
                .withAttribute("search_mode", stringOrEmpty(searchMode))
                .withAttribute("timestamp", stringOrEmpty(timestamp))
                .withAttribute("request_timestamp", stringOrEmpty(requestTimestamp))
                .withAttribute("source", stringOrEmpty(source))
                .withAttribute("sequence_number", integerToString(sequenceNumber))
                .withAttribute("response_id", stringOrEmpty(responseId))
                .withAttribute("version", integerToString(version));
        sendEvent(event);
    }

    /**
     * Uses the same keys as trackHomeTeamAdded, except that index takes the place of custom_tag.
     */
    public void trackHomeTeamRemoved(String context, String teamName, Integer teamId, String teamType, Integer numberOfTeams, Integer index) {
        AnalyticsEvent event = createAnalyticsManager().getEventClient()
                .createEvent("HomeTeamRemoved")
                .withAttribute("context", stringOrEmpty(context))
                .withAttribute("team_name", stringOrEmpty(teamName))
                .withAttribute("team_id", integerToString(teamId))
                .withAttribute("team_type", stringOrEmpty(teamType))
                .withAttribute("number_of_teams", integerToString(numberOfTeams))
                .withAttribute("index", integerToString(index));
        sendEvent(event);
    }

    /**
     * As in trackFollowTournament and trackFollowTeam, the context parameter hides the field here
     * and becomes the context attribute.
     */
    public void trackFollowMatch(String context, Integer matchId, Integer listPosition) {
        AnalyticsEvent event = createAnalyticsManager().getEventClient()
                .createEvent("FollowMatch")
                .withAttribute("context", stringOrEmpty(context))
                .withAttribute("match_id", integerToString(matchId))
                .withAttribute("list_position", integerToString(listPosition));
        sendEvent(event);
    }

    /**
     * The schemes arrive as one String, so any separator between them is chosen by the caller and
     * sent unchanged.
     */
    public void trackSupportedUrlSchemes(String supportedSchemes) {
        AnalyticsEvent event = createAnalyticsManager().getEventClient()
                .createEvent("SupportedUrlSchemes")
                .withAttribute("supported_schemes", stringOrEmpty(supportedSchemes));
        sendEvent(event);
    }

    /**
     * Sends an event each time the user loads a match tab. Consists of the
     * match id and the tab.
     */
    public void trackMatchTabLoaded(Integer matchId, String tab) {
        // Sends match_id and tab. The tab name is not checked against any list here, so any String
        // the caller passes is recorded.
        AnalyticsEvent event = createAnalyticsManager().getEventClient()
                .createEvent("MatchTabLoaded")
                .withAttribute("match_id", integerToString(matchId))
                .withAttribute("tab", stringOrEmpty(tab));
        sendEvent(event);
    }

    /**
     * Sends three String attributes; a null for any of them is sent as an empty value.
     */
    public void trackShare(String context, String type, String service) {
        AnalyticsEvent event = createAnalyticsManager().getEventClient()
                .createEvent("Share")
                .withAttribute("context", stringOrEmpty(context))
                .withAttribute("type", stringOrEmpty(type))
                .withAttribute("service", stringOrEmpty(service));
        sendEvent(event);
    }

    /**
     * newUser=true is sent as new_user=1 and false as new_user=0; null gives an empty value.
     */
    public void trackDefaultStartupGuideSelected(Boolean newUser) {
        AnalyticsEvent event = createAnalyticsManager().getEventClient()
                .createEvent("DefaultStartupGuideSelected")
                .withAttribute("new_user", booleanToString(newUser));
        sendEvent(event);
    }

    /**
     * Only the count is sent, as decimal text; which notification types changed is not part of the
     * event.
     */
    public void trackChangeDefaultNotifications(Integer notificationCount) {
        AnalyticsEvent event = createAnalyticsManager().getEventClient()
                .createEvent("ChangeDefaultNotifications")
                .withAttribute("notification_count", integerToString(notificationCount));
        sendEvent(event);
    }

    /**
     * newsId and teamId are Integers encoded by integerToString, while languageId, title and
     * sourceUrl stay Strings and are sent unchanged.
     */
    public void trackTeamNewsClick(String context, Integer newsId, Integer teamId, String languageId, String title, String sourceUrl) {
        AnalyticsEvent event = createAnalyticsManager().getEventClient()
                .createEvent("TeamNewsClick")
                .withAttribute("context", stringOrEmpty(context))
                .withAttribute("news_id", integerToString(newsId))
                .withAttribute("team_id", integerToString(teamId))
                .withAttribute("language_id", stringOrEmpty(languageId))
                .withAttribute("title", stringOrEmpty(title))
                .withAttribute("source_url", stringOrEmpty(sourceUrl));
        sendEvent(event);
    }

    /**
     * The attribute keys match trackScoreReported; only the event type marks the report as failed.
     */
    public void trackScoreReportFailed(String context, Integer matchId, Integer homeTeamScore, Integer awayTeamScore, Integer minutesSinceKickoff) {
        AnalyticsEvent event = createAnalyticsManager().getEventClient()
                .createEvent("ScoreReportFailed")
                .withAttribute("context", stringOrEmpty(context))
                .withAttribute("match_id", integerToString(matchId))
                .withAttribute("home_team_score", integerToString(homeTeamScore))
                .withAttribute("away_team_score", integerToString(awayTeamScore))
                .withAttribute("minutes_since_kickoff", integerToString(minutesSinceKickoff));
        sendEvent(event);
    }

    /**
     * listPosition is sent as decimal text; a null position yields an empty list_position.
     */
    public void trackFollowTeam(String context, Integer teamId, Integer listPosition) {
        AnalyticsEvent event = createAnalyticsManager().getEventClient()
                .createEvent("FollowTeam")
                .withAttribute("context", stringOrEmpty(context))
                .withAttribute("team_id", integerToString(teamId))
                .withAttribute("list_position", integerToString(listPosition));
        sendEvent(event);
    }

    /**
     * trackViewLoaded tracks that a new view is loaded. The view name should be
     * included. When applicable the referrer should be included.
     *
     * @param name     name of view being loaded.
     * @param referrer name of previous view. null if previous view is not applicable
     *                 or relevant.
     */
    public void trackViewLoaded(String name, String referrer) {
        // The name argument is stored under the key page rather than name. A null referrer is sent
        // as an empty referrer attribute.
        AnalyticsEvent event = createAnalyticsManager().getEventClient()
                .createEvent("ViewLoaded")
                .withAttribute("page", stringOrEmpty(name))
                .withAttribute("referrer", stringOrEmpty(referrer));
        sendEvent(event);
    }

    /**
     * duration is sent as decimal text in whatever unit the caller measured; no conversion happens
     * here.
     */
    public void trackSplashScreenCompleted(Integer duration) {
        AnalyticsEvent event = createAnalyticsManager().getEventClient()
                .createEvent("SplashScreenCompleted")
                .withAttribute("duration", integerToString(duration));
        sendEvent(event);

        // Submits right away, as trackSplashScreenCancelled does.
        createAnalyticsManager().getEventClient().submitEvents();
    }

    /**
     * customTag goes through booleanToString, so true gives custom_tag=1. The other keys match
     * trackHomeTeamRemoved.
     */
    public void trackHomeTeamAdded(String context, String teamName, Integer teamId, String teamType, Integer numberOfTeams, Boolean customTag) {
        AnalyticsEvent event = createAnalyticsManager().getEventClient()
                .createEvent("HomeTeamAdded")
                .withAttribute("context", stringOrEmpty(context))
                .withAttribute("team_name", stringOrEmpty(teamName))
                .withAttribute("team_id", integerToString(teamId))
                .withAttribute("team_type", stringOrEmpty(teamType))
                .withAttribute("number_of_teams", integerToString(numberOfTeams))
                .withAttribute("custom_tag", booleanToString(customTag));
        sendEvent(event);
    }

    /**
     * Both values are Strings sent unchanged, including creationTime, which is not parsed or
     * validated here.
     */
    public void trackAndroidInstanceId(String instanceId, String creationTime) {
        AnalyticsEvent event = createAnalyticsManager().getEventClient()
                .createEvent("AndroidInstanceId")
                .withAttribute("instance_id", stringOrEmpty(instanceId))
                .withAttribute("creation_time", stringOrEmpty(creationTime));
        sendEvent(event);
    }

    /**
     * Mirrors trackAddWidget with the same type attribute under a different event type.
     */
    public void trackRemoveWidget(String type) {
        AnalyticsEvent event = createAnalyticsManager().getEventClient()
                .createEvent("RemoveWidget")
                .withAttribute("type", stringOrEmpty(type));
        sendEvent(event);
    }

    /**
     * Unlike trackFollowMatch, no list position is sent.
     */
    public void trackUnfollowMatch(String context, Integer matchId) {
        AnalyticsEvent event = createAnalyticsManager().getEventClient()
                .createEvent("UnfollowMatch")
                .withAttribute("context", stringOrEmpty(context))
                .withAttribute("match_id", integerToString(matchId));
        sendEvent(event);
    }

    /**
     * Uses the same two attributes as trackDeleteReportedGoal; index is sent as decimal text.
     */
    public void trackUndoReportGoal(Integer matchId, Integer index) {
        AnalyticsEvent event = createAnalyticsManager().getEventClient()
                .createEvent("UndoReportGoal")
                .withAttribute("match_id", integerToString(matchId))
                .withAttribute("index", integerToString(index));
        sendEvent(event);
    }

    /**
     * Sends context and tournament_id only, without the list position that trackFollowTournament
     * includes.
     */
    public void trackUnfollowTournament(String context, Integer tournamentId) {
        AnalyticsEvent event = createAnalyticsManager().getEventClient()
                .createEvent("UnfollowTournament")
                .withAttribute("context", stringOrEmpty(context))
                .withAttribute("tournament_id", integerToString(tournamentId));
        sendEvent(event);
    }

    /**
     * An objectCount of 0 is sent as "0" and null as an empty value, so the two cases stay
     * distinct.
     */
    public void trackClearAllPushSubscriptions(Integer objectCount) {
        AnalyticsEvent event = createAnalyticsManager().getEventClient()
                .createEvent("ClearAllPushSubscriptions")
                .withAttribute("object_count", integerToString(objectCount));
        sendEvent(event);
    }

    /**
     * msTimeToLoad is encoded with integerToString; for example, 1500 becomes "1500".
     */
    public void trackWebAdLoaded(String adName, String advertiserName, String placement, Integer msTimeToLoad) {
        AnalyticsEvent event = createAnalyticsManager().getEventClient()
                .createEvent("WebAdLoaded")
                .withAttribute("ad_name", stringOrEmpty(adName))
                .withAttribute("advertiser_name", stringOrEmpty(advertiserName))
                .withAttribute("placement", stringOrEmpty(placement))
                .withAttribute("ms_time_to_load", integerToString(msTimeToLoad));
        sendEvent(event);
    }

    /**
     * teamIds is a single String, so several ids must already be joined by the caller.
     */
    public void trackFollowPlayer(Integer playerId, String teamIds) {
        AnalyticsEvent event = createAnalyticsManager().getEventClient()
                .createEvent("FollowPlayer")
                .withAttribute("player_id", integerToString(playerId))
                .withAttribute("team_ids", stringOrEmpty(teamIds));
        sendEvent(event);
    }

    /**
     * Sends twelve attributes in one event: two Booleans as 1/0, two counts as decimal text and
     * eight Strings. Values such as homeTeams or followedTeams are sent exactly as the caller
     * built them.
     */
    public void trackUserInfo(String deviceToken, Boolean pushNotificationsEnabled, String homeTeams, String followedPlayers, String followedTeams, String followedTournaments, Boolean voiceOver, Integer numTeamsWithNotifications, Integer numTournamentsWithNotifications, String advertiserId, String country, String themeIdentifier) {
        AnalyticsEvent event = createAnalyticsManager().getEventClient()
                .createEvent("UserInfo")
                .withAttribute("device_token", stringOrEmpty(deviceToken))
                .withAttribute("push_notifications_enabled", booleanToString(pushNotificationsEnabled))
                .withAttribute("home_teams", stringOrEmpty(homeTeams))
                .withAttribute("followed_players", stringOrEmpty(followedPlayers))
                .withAttribute("followed_teams", stringOrEmpty(followedTeams))
                .withAttribute("followed_tournaments", stringOrEmpty(followedTournaments))
                .withAttribute("voice_over", booleanToString(voiceOver))
                .withAttribute("num_teams_with_notifications", integerToString(numTeamsWithNotifications))
                .withAttribute("num_tournaments_with_notifications", integerToString(numTournamentsWithNotifications))
                .withAttribute("advertiser_id", stringOrEmpty(advertiserId))
                .withAttribute("country", stringOrEmpty(country))
                .withAttribute("theme_identifier", stringOrEmpty(themeIdentifier));
        sendEvent(event);
    }

    /**
     * Records an AddWidget event with the single type attribute shared with trackRemoveWidget.
     */
    public void trackAddWidget(String type) {
        AnalyticsEvent event = createAnalyticsManager().getEventClient()
                .createEvent("AddWidget")
                .withAttribute("type", stringOrEmpty(type));
        sendEvent(event);
    }

    /**
     * Uses the same keys as trackFollowPlayer, with teamIds again passed as one caller-built
     * String.
     */
    public void trackUnfollowPlayer(Integer playerId, String teamIds) {
        AnalyticsEvent event = createAnalyticsManager().getEventClient()
                .createEvent("UnfollowPlayer")
                .withAttribute("player_id", integerToString(playerId))
                .withAttribute("team_ids", stringOrEmpty(teamIds));
        sendEvent(event);
    }

    /**
     * For example, success=false, onboardingCount=2 and a null duration give success=0,
     * onboarding_count=2 and an empty duration.
     */
    public void trackHomeOnboardingCompleted(Boolean success, Integer onboardingCount, Integer duration) {
        AnalyticsEvent event = createAnalyticsManager().getEventClient()
                .createEvent("HomeOnboardingCompleted")
                .withAttribute("success", booleanToString(success))
                .withAttribute("onboarding_count", integerToString(onboardingCount))
                .withAttribute("duration", integerToString(duration));
        sendEvent(event);
    }

    /**
     * Sends the match id, minutes, list position and referrer, but not team names or scores as the
     * report-goal events do.
     */
    public void trackViewedMatch(Integer matchId, Integer minutesSinceKickoff, Integer listPosition, String referrer) {
        AnalyticsEvent event = createAnalyticsManager().getEventClient()
                .createEvent("ViewedMatch")
                .withAttribute("match_id", integerToString(matchId))
                .withAttribute("minutes_since_kickoff", integerToString(minutesSinceKickoff))
                .withAttribute("list_position", integerToString(listPosition))
                .withAttribute("referrer", stringOrEmpty(referrer));
        sendEvent(event);
    }

    /**
     * The attributes equal those of trackReportGoalPrompt; the Integer goal counts for home and
     * away are mapped to their keys purely by argument position.
     */
    public void trackReportGoalStarted(Integer matchId, Integer minutesSinceKickoff, String homeTeamName, String awayTeamName, Integer homeTeamGoals, Integer awayTeamGoals) {
        AnalyticsEvent event = createAnalyticsManager().getEventClient()
                .createEvent("ReportGoalStarted")
                .withAttribute("match_id", integerToString(matchId))
                .withAttribute("minutes_since_kickoff", integerToString(minutesSinceKickoff))
                .withAttribute("home_team_name", stringOrEmpty(homeTeamName))
                .withAttribute("away_team_name", stringOrEmpty(awayTeamName))
                .withAttribute("home_team_goals", integerToString(homeTeamGoals))
                .withAttribute("away_team_goals", integerToString(awayTeamGoals));
        sendEvent(event);
    }

    /**
     * query is sent as the caller passes it, so an empty search string and a null both produce an
     * empty query attribute.
     */
    public void trackSearchNoResults(String context, String searchMode, String query, String timestamp) {
        AnalyticsEvent event = createAnalyticsManager().getEventClient()
                .createEvent("SearchNoResults")
                .withAttribute("context", stringOrEmpty(context))
                .withAttribute("search_mode", stringOrEmpty(searchMode))
                .withAttribute("query", stringOrEmpty(query))
                .withAttribute("timestamp", stringOrEmpty(timestamp));
        sendEvent(event);
    }

    /**
     * Among the ad events, this one submits at once after recording. trackAdImpression uses the
     * same four keys but leaves delivery to the client.
     */
    public void trackAdClick(String adName, String advertiserName, String remoteLocale, String placement) {
        AnalyticsEvent event = createAnalyticsManager().getEventClient()
                .createEvent("AdClick")
                .withAttribute("ad_name", stringOrEmpty(adName))
                .withAttribute("advertiser_name", stringOrEmpty(advertiserName))
                .withAttribute("remote_locale", stringOrEmpty(remoteLocale))
                .withAttribute("placement", stringOrEmpty(placement));
        sendEvent(event);

        createAnalyticsManager().getEventClient().submitEvents();
    }

    /**
     * Uses the same duration attribute as trackSplashScreenCompleted; both submit immediately.
     */
    public void trackSplashScreenCancelled(Integer duration) {
        AnalyticsEvent event = createAnalyticsManager().getEventClient()
                .createEvent("SplashScreenCancelled")
                .withAttribute("duration", integerToString(duration));
        sendEvent(event);

        createAnalyticsManager().getEventClient().submitEvents();
    }

    /**
     * Sends the same five String attributes as trackPushReceived, followed by an immediate submit.
     */
    public void trackPushClicked(String deviceToken, String matchId, String eventId, String networkType, String notificationType) {
        AnalyticsEvent event = createAnalyticsManager().getEventClient()
                .createEvent("PushClicked")
                .withAttribute("device_token", stringOrEmpty(deviceToken))
                .withAttribute("match_id", stringOrEmpty(matchId))
                .withAttribute("event_id", stringOrEmpty(eventId))
                .withAttribute("network_type", stringOrEmpty(networkType))
                .withAttribute("notification_type", stringOrEmpty(notificationType));
        sendEvent(event);

        createAnalyticsManager().getEventClient().submitEvents();
    }

    /**
     * The keys match trackMediaLinkImpression, so a click can be paired with its impression by
     * match_id and the media fields.
     */
    public void trackMediaLinkClick(String context, Integer matchId, String mediaSource, String mediaTitle, String mediaType) {
        AnalyticsEvent event = createAnalyticsManager().getEventClient()
                .createEvent("MediaLinkClick")
                .withAttribute("context", stringOrEmpty(context))
                .withAttribute("match_id", integerToString(matchId))
                .withAttribute("media_source", stringOrEmpty(mediaSource))
                .withAttribute("media_title", stringOrEmpty(mediaTitle))
                .withAttribute("media_type", stringOrEmpty(mediaType));
        sendEvent(event);
    }

    /**
     * Sends context and match_id only; the scores belong to trackScoreReported and
     * trackScoreReportFailed.
     */
    public void trackReportScorePrompt(String context, Integer matchId) {
        AnalyticsEvent event = createAnalyticsManager().getEventClient()
                .createEvent("ReportScorePrompt")
                .withAttribute("context", stringOrEmpty(context))
                .withAttribute("match_id", integerToString(matchId));
        sendEvent(event);
    }

    /**
     * Tracks changes in the settings
     */
    public void trackChangeSetting(String settingName, String value) {
        // Both name and value are Strings, so numeric or boolean settings must be turned into text
        // by the caller before this call.
        AnalyticsEvent event = createAnalyticsManager().getEventClient()
                .createEvent("ChangeSetting")
                .withAttribute("setting_name", stringOrEmpty(settingName))
                .withAttribute("value", stringOrEmpty(value));
        sendEvent(event);
    }

    /**
     * Counterpart of trackMuteMatch, with the same two attributes under a different event type.
     */
    public void trackUnmuteMatch(String context, Integer matchId) {
        AnalyticsEvent event = createAnalyticsManager().getEventClient()
                .createEvent("UnmuteMatch")
                .withAttribute("context", stringOrEmpty(context))
                .withAttribute("match_id", integerToString(matchId));
        sendEvent(event);
    }

    /**
     * All ten attributes are Strings sent through stringOrEmpty, including click_time and
     * install_time, which are not parsed here.
     */
    public void trackInstall(String campaign, String campaignId, String clickTime, String installTime, String mediaSource, String adgroup, String adgroupId, String adset, String adsetId, String adId) {
        AnalyticsEvent event = createAnalyticsManager().getEventClient()
                .createEvent("Install")
                .withAttribute("campaign", stringOrEmpty(campaign))
                .withAttribute("campaign_id", stringOrEmpty(campaignId))
                .withAttribute("click_time", stringOrEmpty(clickTime))
                .withAttribute("install_time", stringOrEmpty(installTime))
                .withAttribute("media_source", stringOrEmpty(mediaSource))
                .withAttribute("adgroup", stringOrEmpty(adgroup))
                .withAttribute("adgroup_id", stringOrEmpty(adgroupId))
                .withAttribute("adset", stringOrEmpty(adset))
                .withAttribute("adset_id", stringOrEmpty(adsetId))
                .withAttribute("ad_id", stringOrEmpty(adId));
        sendEvent(event);
    }

    /**
     * duration is a String here, unlike the Integer duration of the splash and loading screen
     * events, so it is sent exactly as given.
     */
    public void trackMuteAllNotifications(String context, String duration) {
        AnalyticsEvent event = createAnalyticsManager().getEventClient()
                .createEvent("MuteAllNotifications")
                .withAttribute("context", stringOrEmpty(context))
                .withAttribute("duration", stringOrEmpty(duration));
        sendEvent(event);
    }

    /**
     * A general event keyed only by the context label and the button name.
     */
    public void trackButtonTap(String context, String name) {
        AnalyticsEvent event = createAnalyticsManager().getEventClient()
                .createEvent("ButtonTap")
                .withAttribute("context", stringOrEmpty(context))
                .withAttribute("name", stringOrEmpty(name));
        sendEvent(event);
    }

    /**
     * Submits right after recording, as the splash screen events do.
     */
    public void trackLoadingScreenCompleted(Integer duration) {
        AnalyticsEvent event = createAnalyticsManager().getEventClient()
                .createEvent("LoadingScreenCompleted")
                .withAttribute("duration", integerToString(duration));
        sendEvent(event);

        createAnalyticsManager().getEventClient().submitEvents();
    }

    /**
     * Carries eleven attributes: objectId and sectionId are Strings, while positionInSection and
     * version are Integers sent as decimal text.
     */
    public void trackSearchResultChosen(String context, String searchMode, String query, String objectId, String objectType, String objectName, String sectionId, Integer positionInSection, String timestamp, String responseId, Integer version) {
        AnalyticsEvent event = createAnalyticsManager().getEventClient()
                .createEvent("SearchResultChosen")
                .withAttribute("context", stringOrEmpty(context))
                .withAttribute("search_mode", stringOrEmpty(searchMode))
                .withAttribute("query", stringOrEmpty(query))
                .withAttribute("object_id", stringOrEmpty(objectId))
                .withAttribute("object_type", stringOrEmpty(objectType))
                .withAttribute("object_name", stringOrEmpty(objectName))
                .withAttribute("section_id", stringOrEmpty(sectionId))
                .withAttribute("position_in_section", integerToString(positionInSection))
                .withAttribute("timestamp", stringOrEmpty(timestamp))
                .withAttribute("response_id", stringOrEmpty(responseId))
                .withAttribute("version", integerToString(version));
        sendEvent(event);
    }

    /**
     * value is a String, so the caller decides how a vote is encoded.
     */
    public void trackVote(String context, String type, String value) {
        AnalyticsEvent event = createAnalyticsManager().getEventClient()
                .createEvent("Vote")
                .withAttribute("context", stringOrEmpty(context))
                .withAttribute("type", stringOrEmpty(type))
                .withAttribute("value", stringOrEmpty(value));
        sendEvent(event);
    }

    /**
     * Tracks a new user.
     */
    public void trackNewUser() {
        // NewUser adds no attributes of its own, so the payload built in sendEvent is empty and
        // the log line reads NewUser{ }.
        AnalyticsEvent event = createAnalyticsManager().getEventClient()
                .createEvent("NewUser");
        sendEvent(event);
        // Submitted straight after recording so the new-user event is sent without waiting.
        createAnalyticsManager().getEventClient().submitEvents();
    }

    /**
     * source and destination are Integer positions sent as decimal text; for example, moving a
     * team from 0 to 2 gives source=0 and destination=2.
     */
    public void trackHomeTeamReorder(String context, String teamName, Integer teamId, Integer source, Integer destination, Integer numberOfTeams) {
        AnalyticsEvent event = createAnalyticsManager().getEventClient()
                .createEvent("HomeTeamReorder")
                .withAttribute("context", stringOrEmpty(context))
                .withAttribute("team_name", stringOrEmpty(teamName))
                .withAttribute("team_id", integerToString(teamId))
                .withAttribute("source", integerToString(source))
                .withAttribute("destination", integerToString(destination))
                .withAttribute("number_of_teams", integerToString(numberOfTeams));
        sendEvent(event);
    }

    /**
     * Uses the same keys as trackUndoReportGoal; only the event type tells a delete from an undo.
     */
    public void trackDeleteReportedGoal(Integer matchId, Integer index) {
        AnalyticsEvent event = createAnalyticsManager().getEventClient()
                .createEvent("DeleteReportedGoal")
                .withAttribute("match_id", integerToString(matchId))
                .withAttribute("index", integerToString(index));
        sendEvent(event);
    }

    /**
     * Uses the five attributes of trackMediaLinkClick under the impression event type, without an
     * immediate submit.
     */
    public void trackMediaLinkImpression(String context, Integer matchId, String mediaSource, String mediaTitle, String mediaType) {
        AnalyticsEvent event = createAnalyticsManager().getEventClient()
                .createEvent("MediaLinkImpression")
                .withAttribute("context", stringOrEmpty(context))
                .withAttribute("match_id", integerToString(matchId))
                .withAttribute("media_source", stringOrEmpty(mediaSource))
                .withAttribute("media_title", stringOrEmpty(mediaTitle))
                .withAttribute("media_type", stringOrEmpty(mediaType));
        sendEvent(event);
    }

    /**
     * Has no duration attribute, unlike trackMuteAllNotifications.
     */
    public void trackUnmuteAllNotifications(String context) {
        AnalyticsEvent event = createAnalyticsManager().getEventClient()
                .createEvent("UnmuteAllNotifications")
                .withAttribute("context", stringOrEmpty(context));
        sendEvent(event);
    }

    /**
     * Parallel to trackViewedTeam, with player_id and player_name in place of the team fields.
     */
    public void trackViewedPlayer(String referrer, Integer playerId, String playerName) {
        AnalyticsEvent event = createAnalyticsManager().getEventClient()
                .createEvent("ViewedPlayer")
                .withAttribute("referrer", stringOrEmpty(referrer))
                .withAttribute("player_id", integerToString(playerId))
                .withAttribute("player_name", stringOrEmpty(playerName));
        sendEvent(event);
    }

    /**
     * Both theme names are sent as given, so the receiver sees the old and new theme in one event.
     */
    public void trackThemeChanged(String newThemeName, String oldThemeName) {
        AnalyticsEvent event = createAnalyticsManager().getEventClient()
                .createEvent("ThemeChanged")
                .withAttribute("new_theme_name", stringOrEmpty(newThemeName))
                .withAttribute("old_theme_name", stringOrEmpty(oldThemeName));
        sendEvent(event);
    }

    /**
     * fromUser is sent as 1 or 0, or empty when null; version is sent as decimal text.
     */
    public void trackSearchInputFocused(String context, String searchMode, String timestamp, Boolean fromUser, Integer version) {
        AnalyticsEvent event = createAnalyticsManager().getEventClient()
                .createEvent("SearchInputFocused")
                .withAttribute("context", stringOrEmpty(context))
                .withAttribute("search_mode", stringOrEmpty(searchMode))
                .withAttribute("timestamp", stringOrEmpty(timestamp))
                .withAttribute("from_user", booleanToString(fromUser))
                .withAttribute("version", integerToString(version));
        sendEvent(event);
    }

    /**
     * Recorded without an immediate submit, unlike trackAdClick, which uses the same keys.
     */
    public void trackAdImpression(String adName, String advertiserName, String remoteLocale, String placement) {
        AnalyticsEvent event = createAnalyticsManager().getEventClient()
                .createEvent("AdImpression")
                .withAttribute("ad_name", stringOrEmpty(adName))
                .withAttribute("advertiser_name", stringOrEmpty(advertiserName))
                .withAttribute("remote_locale", stringOrEmpty(remoteLocale))
                .withAttribute("placement", stringOrEmpty(placement));
        sendEvent(event);
    }

    /**
     * Sends the context label and the chosen type as plain Strings.
     */
    public void trackSetDefaultNotifications(String context, String type) {
        AnalyticsEvent event = createAnalyticsManager().getEventClient()
                .createEvent("SetDefaultNotifications")
                .withAttribute("context", stringOrEmpty(context))
                .withAttribute("type", stringOrEmpty(type));
        sendEvent(event);
    }

    /**
     * Sends context and match_id; trackUnmuteMatch sends the same keys.
     */
    public void trackMuteMatch(String context, Integer matchId) {
        AnalyticsEvent event = createAnalyticsManager().getEventClient()
                .createEvent("MuteMatch")
                .withAttribute("context", stringOrEmpty(context))
                .withAttribute("match_id", integerToString(matchId));
        sendEvent(event);
    }

    /**
     * A notificationCount of 0 is sent as "0"; only a null count gives an empty value.
     */
    public void trackChangeNotifications(String context, String objectType, Integer notificationCount) {
        AnalyticsEvent event = createAnalyticsManager().getEventClient()
                .createEvent("ChangeNotifications")
                .withAttribute("context", stringOrEmpty(context))
                .withAttribute("object_type", stringOrEmpty(objectType))
                .withAttribute("notification_count", integerToString(notificationCount));
        sendEvent(event);
    }

    /**
     * Sends context and team_id, without the list position that trackFollowTeam includes.
     */
    public void trackUnfollowTeam(String context, Integer teamId) {
        AnalyticsEvent event = createAnalyticsManager().getEventClient()
                .createEvent("UnfollowTeam")
                .withAttribute("context", stringOrEmpty(context))
                .withAttribute("team_id", integerToString(teamId));
        sendEvent(event);
    }

    /**
     * apps is one caller-built String and is sent unchanged.
     */
    public void trackInstalledCompetitorApps(String apps) {
        AnalyticsEvent event = createAnalyticsManager().getEventClient()
                .createEvent("InstalledCompetitorApps")
                .withAttribute("apps", stringOrEmpty(apps));
        sendEvent(event);
    }

    /**
     * Stores page under the same key trackViewLoaded uses for its name argument, so both events
     * share the page key.
     */
    public void trackViewLoadedTime(String page, Integer msTimeToLoad) {
        AnalyticsEvent event = createAnalyticsManager().getEventClient()
                .createEvent("ViewLoadedTime")
                .withAttribute("page", stringOrEmpty(page))
                .withAttribute("ms_time_to_load", integerToString(msTimeToLoad));
        sendEvent(event);
    }

    /**
     * Submitted right after recording, so the cohort assignment is sent without waiting for the
     * client's schedule.
     */
    public void trackAbTestCohort(String abTestName, String abTestGroup) {
        AnalyticsEvent event = createAnalyticsManager().getEventClient()
                .createEvent("AbTestCohort")
                .withAttribute("ab_test_name", stringOrEmpty(abTestName))
                .withAttribute("ab_test_group", stringOrEmpty(abTestGroup));
        sendEvent(event);

        createAnalyticsManager().getEventClient().submitEvents();
    }

    /**
     * eventName lets one event type carry several ad actions, with the action named in event_name.
     */
    public void trackAdvertEvent(String adName, String advertiserName, String remoteLocale, String placement, String eventName) {
        AnalyticsEvent event = createAnalyticsManager().getEventClient()
                .createEvent("AdvertEvent")
                .withAttribute("ad_name", stringOrEmpty(adName))
                .withAttribute("advertiser_name", stringOrEmpty(advertiserName))
                .withAttribute("remote_locale", stringOrEmpty(remoteLocale))
                .withAttribute("placement", stringOrEmpty(placement))
                .withAttribute("event_name", stringOrEmpty(eventName));
        sendEvent(event);
    }

    /**
     * version is an Integer sent as decimal text; actionType and the other values are Strings sent
     * unchanged.
     */
    public void trackSearchCancelled(String context, String searchMode, String query, String timestamp, Integer version, String actionType) {
        AnalyticsEvent event = createAnalyticsManager().getEventClient()
                .createEvent("SearchCancelled")
                .withAttribute("context", stringOrEmpty(context))
                .withAttribute("search_mode", stringOrEmpty(searchMode))
                .withAttribute("query", stringOrEmpty(query))
                .withAttribute("timestamp", stringOrEmpty(timestamp))
                .withAttribute("version", integerToString(version))
                .withAttribute("action_type", stringOrEmpty(actionType));
        sendEvent(event);
    }

    /**
     * Sends the same five String attributes as trackPushClicked and submits right after recording.
     */
    public void trackPushReceived(String deviceToken, String matchId, String eventId, String networkType, String notificationType) {
        AnalyticsEvent event = createAnalyticsManager().getEventClient()
                .createEvent("PushReceived")
                .withAttribute("device_token", stringOrEmpty(deviceToken))
                .withAttribute("match_id", stringOrEmpty(matchId))
                .withAttribute("event_id", stringOrEmpty(eventId))
                .withAttribute("network_type", stringOrEmpty(networkType))
                .withAttribute("notification_type", stringOrEmpty(notificationType));
        sendEvent(event);

        createAnalyticsManager().getEventClient().submitEvents();
    }

    /**
     * Returns the given string, or an empty string for null.
     */
    public String stringOrEmpty(String s) {
        // Every String attribute in the track methods passes through here, so a key is still added
        // when the caller has no value.
        if (s == null) {
            return "";
        } else {
            return s;
        }
    }
}
