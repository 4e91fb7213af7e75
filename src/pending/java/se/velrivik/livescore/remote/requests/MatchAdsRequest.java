/*
 * Builds the ad request for every ad slot around one match: event list before and after the match,
 * most-likely topper, media list topper, fishstick, and statistics, table and lineup headers. A
 * placement is written only when its zone and the ad types it needs are configured. If none
 * qualifies, buildBody returns null instead of a body. Every placement gets the same splits map
 * (the user's prediction if any, plus the match ad state), except fishstick, which gets a copy
 * with one extra value. All placements share one custom-key map, and keys are added to it between
 * writes.
 */
package se.velrivik.livescore.remote.requests;

import android.support.annotation.Nullable;

import com.fasterxml.jackson.core.JsonGenerator;

import java.io.IOException;
import java.io.StringWriter;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import se.velrivik.livescore.ForzaApplication;
import se.velrivik.livescore.ads.AdPlacement;
import se.velrivik.livescore.misc.Country;
import se.velrivik.livescore.misc.ForzaLogger;
import se.velrivik.livescore.misc.Util;
import se.velrivik.livescore.model.MatchPredictionHelper;
import se.velrivik.livescore.model.remote.AdzerkConfig;
import se.velrivik.livescore.model.remote.Match;

public class MatchAdsRequest extends AdRequest {

	private final Match match;

	public MatchAdsRequest(ForzaApplication application, AdzerkConfig config, Match match) {
		super(application, config, Arrays.asList(AdPlacement.FISHSTICK, AdPlacement.PREMATCH, AdPlacement.POSTMATCH, AdPlacement.MOST_LIKELY, AdPlacement.STATISTICS_HEADER,
				AdPlacement.TABLE_HEADER, AdPlacement.LINEUP_HEADER, AdPlacement.MEDIALIST_TOPPER));
		this.match = match;

		final AdzerkConfig.ZoneIds zoneIds = config.getZoneIds();
		// Null zones and ad types are kept in these arrays. buildBody decides per placement which
		// ones must be present.
		setZoneIds(new Long[]{zoneIds.getFishstick(), zoneIds.getEventlistPrematch(), zoneIds.getEventlistPostmatch(), zoneIds.getEventlistTopper(),
				zoneIds.getMedialistTopper(),
				zoneIds.getStatisticsHeader(), zoneIds.getTableHeader(), zoneIds.getLineupHeader()});

		final AdzerkConfig.AdTypeIds adTypeIds = config.getAdTypeIds();
		setAdTypeIds(new Long[]{adTypeIds.getEventlistIntegrated(), adTypeIds.getEventlistMostLikely(), adTypeIds.getWebView(), adTypeIds.getVideo()});
	}

	@Override
	@Nullable
	String buildBody() throws IOException {
		final StringWriter output = new StringWriter();
		final JsonGenerator generator = jsonFactory.createGenerator(output);
		generator.writeStartObject();
		generator.writeObjectFieldStart("user");
		generator.writeStringField("key", Util.getUserKey(application));
		generator.writeEndObject();
		generator.writeArrayFieldStart("placements");

		// Set by each placement that is written. If it stays false, the body is abandoned and null
		// is returned.
		boolean placementAdded = false;

		final AdzerkConfig.ZoneIds zoneIds = config.getZoneIds();
		final Long fishstickZone = zoneIds.getFishstick();
		final Long prematchZone = zoneIds.getEventlistPrematch();
		final Long postmatchZone = zoneIds.getEventlistPostmatch();
		final Long mostLikelyZone = zoneIds.getEventlistTopper();
		final Long videoZone = zoneIds.getMedialistTopper();
		final Long statisticsZone = zoneIds.getStatisticsHeader();
		final Long tableZone = zoneIds.getTableHeader();
		final Long lineupZone = zoneIds.getLineupHeader();

		final AdzerkConfig.AdTypeIds adTypeIds = config.getAdTypeIds();
		final Long integratedPlacementType = adTypeIds.getEventlistIntegrated();
		final Long bigPolling = adTypeIds.getEventlistMostLikely();
		final Long webViewType = adTypeIds.getWebView();
		final Long videoType = adTypeIds.getVideo();
		final String region = Country.getRegion(application);

		final Map<String, Object> customSplits = new HashMap<>();

		MatchPredictionHelper predictionHelper = application.getMatchPredictionManager().getPredictionHelper(match);
		// The prediction split is left out when no helper exists for the match or the vote is
		// NONE. The state split is always added.
		if (predictionHelper != null && predictionHelper.getVote() != MatchPredictionHelper.MatchPrediction.NONE) {
			customSplits.put("prediction", predictionHelper.getVote().getString());
		}
		customSplits.put("state", match.getMatchAdStatus().getServerString());

		final Map<String, Long> customKeys = new HashMap<>();
		// The video key is put in before any placement, so every placement's key map carries it,
		// not only the media list topper.
		customKeys.put(String.format("video_%s", region), match.getId());

		// Both event list placements need the integrated ad type. The web view type is offered
		// alongside it and may be null inside the list.
		if (integratedPlacementType != null) {
			if (prematchZone != null) {
				placementAdded = true;
				// Keys go into the shared map just before each write, so later placements are
				// handed the earlier keys as well. For example, postmatch receives the video,
				// prematch and postmatch keys when all are configured.
				customKeys.put(String.format("eventlist_prematch_%s", region), match.getId());
				writePlacement(generator, AdPlacement.PREMATCH, networkId, siteId, prematchZone, Arrays.asList(integratedPlacementType, webViewType), match, customSplits, customKeys);
			}

			if (postmatchZone != null) {
				placementAdded = true;
				customKeys.put(String.format("eventlist_postmatch_%s", region), match.getId());
				writePlacement(generator, AdPlacement.POSTMATCH, networkId, siteId, postmatchZone, Arrays.asList(integratedPlacementType, webViewType), match, customSplits, customKeys);
			}
		}

		if (mostLikelyZone != null && bigPolling != null) {
			placementAdded = true;
			customKeys.put(String.format("mostlikely_%s", region), match.getId());
			writePlacement(generator, AdPlacement.MOST_LIKELY, networkId, siteId, mostLikelyZone, Collections.singletonList(bigPolling), match, customSplits, customKeys);
		}

		// Written when at least one of the video or web view types exists, so the type list may
		// hold one null entry.
		if (videoZone != null && (videoType != null || webViewType != null)) {
			placementAdded = true;
			writePlacement(generator, AdPlacement.MEDIALIST_TOPPER, networkId, siteId, videoZone, Arrays.asList(videoType, webViewType), match, customSplits, customKeys);
		}

		if ((fishstickZone != null) && webViewType != null) {
			placementAdded = true;
			// Fishstick gets its own copy of the splits, so its top or bottom position from the ad
			// settings stays out of the shared map used by the placements written after it.
			final Map<String, Object> placementSplits = new HashMap<>();
			placementSplits.putAll(customSplits);
			placementSplits.put("fishstickPlacement", application.getAdSettings().isFishstickOnTop() ? "top" : "bottom");
			writePlacement(generator, AdPlacement.FISHSTICK, networkId, siteId, fishstickZone, Collections.singleton(webViewType), match, placementSplits, customKeys);
		}

		if (statisticsZone != null && webViewType != null) {
			placementAdded = true;
			writePlacement(generator, AdPlacement.STATISTICS_HEADER, networkId, siteId, statisticsZone, Collections.singleton(webViewType), match, customSplits, customKeys);
		}

		if (tableZone != null && webViewType != null) {
			placementAdded = true;
			writePlacement(generator, AdPlacement.TABLE_HEADER, networkId, siteId, tableZone, Collections.singletonList(webViewType), match, customSplits, customKeys);
		}

		if (lineupZone != null && webViewType != null) {
			placementAdded = true;
			writePlacement(generator, AdPlacement.LINEUP_HEADER, networkId, siteId, lineupZone, Collections.singletonList(webViewType), match, customSplits, customKeys);
		}

		// Null tells the caller there is nothing to request. The half-written JSON in the writer
		// is discarded.
		if (!placementAdded) {
			return null;
		}

		generator.writeEndArray();
		generator.writeEndObject();
		// Closing flushes buffered output into the writer before it is read.
		generator.close();

		String jsonString = output.toString();
		ForzaLogger.log("matchadswat", jsonString);
		return jsonString;
	}
}
