/*
 * Requests one ad per live match event, such as a goal, card or substitution. buildBody turns each
 * live feed entry into its own placement. The splits describe the event (time, type, player, team,
 * screen side), and at most one custom key targets the player or, failing that, the team. All
 * placements use the match-event zone and the web view ad type. parseAds reads the decisions
 * object back, parses every entry as an event list ad, and stores the decision name on the ad as
 * its custom placement.
 */
package se.velrivik.livescore.remote.requests;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;
import java.io.StringWriter;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import se.velrivik.livescore.ForzaApplication;
import se.velrivik.livescore.ads.AdPlacement;
import se.velrivik.livescore.ads.AdzerkAd;
import se.velrivik.livescore.misc.Country;
import se.velrivik.livescore.misc.ForzaLogger;
import se.velrivik.livescore.misc.Util;
import se.velrivik.livescore.model.remote.AdzerkConfig;
import se.velrivik.livescore.model.remote.CardLiveFeed;
import se.velrivik.livescore.model.remote.GoalLiveFeed;
import se.velrivik.livescore.model.remote.InjuryLiveFeed;
import se.velrivik.livescore.model.remote.LiveFeed;
import se.velrivik.livescore.model.remote.Match;
import se.velrivik.livescore.model.remote.MissedGoalLiveFeed;
import se.velrivik.livescore.model.remote.MissedPenaltyLiveFeed;
import se.velrivik.livescore.model.remote.PenaltyAwardedLiveFeed;
import se.velrivik.livescore.model.remote.PenaltyShotLiveFeed;
import se.velrivik.livescore.model.remote.StoppageTimeFeed;
import se.velrivik.livescore.model.remote.SubstitutionLiveFeed;
import se.velrivik.livescore.model.remote.TeamLiveFeed;

public class MatchEventAdRequest extends AdRequest {
	private final Match match;
	/**
	 * Each entry becomes one placement. An empty collection gives an empty placements array.
	 */
	private final Collection<LiveFeed> liveFeeds;

	public MatchEventAdRequest(ForzaApplication application, AdzerkConfig config, Match match, Collection<LiveFeed> liveFeeds) {
		super(application, config, AdPlacement.EVENTLIST_AD);
		this.match = match;
		this.liveFeeds = liveFeeds;
		setZoneIds(new Long[]{config.getZoneIds().getMatchEvent()});
		setAdTypeIds(new Long[]{config.getAdTypeIds().getWebView()});
	}

	@Override
	String buildBody() throws IOException {
		StringWriter destination = new StringWriter();
		final JsonGenerator generator = jsonFactory.createGenerator(destination);
		generator.writeStartObject();
		generator.writeObjectFieldStart("user");
		generator.writeStringField("key", Util.getUserKey(application));
		generator.writeEndObject();
		generator.writeArrayFieldStart("placements");

		for (LiveFeed liveFeed : liveFeeds) {

			Long playerId = null;
			Long teamId = null;
			String eventType = null;
			Long playerIn = null;
			Long playerOut = null;
			String eventAlignment = null;

			// Team feeds are placed left for the home team and right otherwise. getTeamId must not
			// return null here, since it is unboxed for the comparison.
			if (liveFeed instanceof TeamLiveFeed) {
				eventAlignment = ((TeamLiveFeed) liveFeed).getTeamId().longValue() == match.getHomeTeam().getId() ? "left" : "right";
				teamId = ((TeamLiveFeed) liveFeed).getTeamId();
			}
			// Subtypes are checked in this order, and only the first match sets the type and
			// player. A feed matching none keeps a null type and player but still gets a
			// placement.
			if (liveFeed instanceof GoalLiveFeed) {
				eventType = ((GoalLiveFeed) liveFeed).getFlag() == GoalLiveFeed.Flag.OWNGOAL ? "own_goal" : "goal";
				playerId = ((GoalLiveFeed) liveFeed).getPlayerId();
			} else if (liveFeed instanceof MissedGoalLiveFeed) {
				eventType = "missed_goal";
				playerId = ((MissedGoalLiveFeed) liveFeed).getPlayerId();
			} else if (liveFeed instanceof MissedPenaltyLiveFeed) {
				eventType = "missed_penalty";
				playerId = ((MissedPenaltyLiveFeed) liveFeed).getPlayerId();
			} else if (liveFeed instanceof InjuryLiveFeed) {
				eventType = "injury";
				playerId = ((InjuryLiveFeed) liveFeed).getPlayerId();
			} else if (liveFeed instanceof StoppageTimeFeed) {
				// Stoppage time overrides any team side with centered.
				eventType = "stoppage_time";
				eventAlignment = "centered";
			} else if (liveFeed instanceof SubstitutionLiveFeed) {
				eventType = "substitution";
				// For substitutions, the key targets the player coming on, while both in and out
				// ids also go into the splits.
				playerId = ((SubstitutionLiveFeed) liveFeed).getPlayerInId();
				playerIn = ((SubstitutionLiveFeed) liveFeed).getPlayerInId();
				playerOut = ((SubstitutionLiveFeed) liveFeed).getPlayerOutId();
			} else if (liveFeed instanceof CardLiveFeed) {
				eventType = ((CardLiveFeed) liveFeed).getType() == CardLiveFeed.CardType.YELLOW ? "yellow_card" : "red_card";
				playerId = ((CardLiveFeed) liveFeed).getPlayerId();
			} else if (liveFeed instanceof PenaltyShotLiveFeed) {
				eventType = "penalty_shot";
				playerId = ((PenaltyShotLiveFeed) liveFeed).getPlayerId();
			} else if (liveFeed instanceof PenaltyAwardedLiveFeed) {
				eventType = "penalty_awarded";
			}

			// Example: minute 90 with 3 added gives 93, and without added time 90 is sent. The
			// minute must be non-null when added time is present, since the sum unboxes it.
			Integer matchMinute = liveFeed.getMatchMinute();
			Integer eventTime = liveFeed.getAddedTime() != null ?
					matchMinute + liveFeed.getAddedTime() : matchMinute;

			// Keys with null values, such as playerId for stoppage time, are still put into the
			// map.
			final Map<String, Object> splits = new HashMap<>();
			splits.put("matchMinute", eventTime);
			splits.put("playerId", playerId);
			splits.put("teamId", teamId);
			splits.put("eventId", liveFeed.getId());
			splits.put("eventType", eventType);
			splits.put("eventAlignment", eventAlignment);
			// Only substitutions set these ids, so only they get the in and out splits.
			if (playerIn != null || playerOut != null) {
				splits.put("playerInId", playerIn);
				splits.put("playerOutId", playerOut);
			}

			Map<String, Long> keys = buildKeyMap(playerId, teamId);

			writePlacement(generator, AdPlacement.EVENTLIST_AD, networkId, siteId,
					config.getZoneIds().getMatchEvent(),
					config.getAdTypeIds().getWebView(), match, splits, keys);
		}

		generator.writeEndArray();
		generator.writeEndObject();
		generator.close();
		return destination.toString();
	}

	@NonNull
	private Map<String, Long> buildKeyMap(Long playerId, Long teamId) {
		Map<String, Long> keys = new HashMap<>();
		final String region = Country.getRegion(application);
		if (playerId != null) {
			keys.put(String.format("%s_player_%s", AdPlacement.EVENTLIST_AD.getRemoteName(), region), playerId);

		} else if (teamId != null) {
			keys.put(String.format("%s_team_%s", AdPlacement.EVENTLIST_AD.getRemoteName(), region), teamId);
		}
		return keys;
	}


	@Override
	protected Object parseResponse(@Nullable JsonParser parser) throws IOException {
		return parseAds(parser);
	}

	@Override
	protected Collection<AdzerkAd> parseAds(@Nullable JsonParser parser) throws IOException {
		final List<AdzerkAd> ads = new ArrayList<>();
		if (parser != null) {
			// Same scan as the app ads reply: stop at the "decisions" field name, or give up with
			// an empty list when the tokens run out.
			while (true) {
				parser.nextToken();
				if ("decisions".equals(parser.getText())) {
					parser.nextToken();
					while (parser.nextToken() != JsonToken.END_OBJECT) {
						final String currentName = parser.getCurrentName();

                        ForzaLogger.log("AdzerkRequest", "rollparse: " +currentName);

						// Moves from the decision's field name onto its value before parseAd reads
						// it.
						parser.nextToken();

						final AdzerkAd ad = parseAd(parser, AdPlacement.EVENTLIST_AD);
						if (ad != null) {
							// No name filter is applied here. The decision name is stored on the
							// ad as its custom placement, and ads that parseAd returns as null are
							// skipped.
							ad.setCustomPlacement(currentName);
							ForzaLogger.log("AdzerkRequest", "Add: "+currentName);
							ads.add(ad);
						}
					}
					break;
				} else if (parser.getText() == null) {
					break;
				}
			}
		}
		return ads;
	}
}
