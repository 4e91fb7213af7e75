/*
 * Requests one competition-info ad for a tournament. The body names the user by key and sends one
 * placement. Its splits say whether the tournament is followed, and a region-specific custom key
 * carries the tournament id. Replies are parsed by the inherited parseResponse, since none is
 * overridden here.
 */
package se.velrivik.livescore.remote.requests;

import com.fasterxml.jackson.core.JsonGenerator;

import java.io.IOException;
import java.io.StringWriter;
import java.util.Collections;

import se.velrivik.livescore.ForzaApplication;
import se.velrivik.livescore.ads.AdPlacement;
import se.velrivik.livescore.misc.Country;
import se.velrivik.livescore.misc.Util;
import se.velrivik.livescore.model.remote.AdzerkConfig;
import se.velrivik.livescore.model.remote.UniqueTournament;

public class CompetitionInfoAdRequest extends AdRequest {

	private final UniqueTournament tournament;
	/**
	 * Sent as the isFollowed split, "1" when true and "0" when false.
	 */
	private final boolean followed;

	public CompetitionInfoAdRequest(ForzaApplication application, AdzerkConfig config, UniqueTournament tournament, boolean followed) {
		super(application, config, AdPlacement.COMPETITION_INFO);
		this.tournament = tournament;
		this.followed = followed;
		setZoneIds(new Long[]{config.getZoneIds().getCompetitionInfo()});
		setAdTypeIds(new Long[]{config.getAdTypeIds().getDetailedListIntegrated()});
	}

	@Override
	String buildBody() throws IOException {
		final StringWriter output = new StringWriter();
		final JsonGenerator generator = jsonFactory.createGenerator(output);
		generator.writeStartObject();
		generator.writeObjectFieldStart("user");
		generator.writeStringField("key", Util.getUserKey(application));
		generator.writeEndObject();
		generator.writeArrayFieldStart("placements");
		// Example: for region "se" the key is competition_info_se, mapped to the tournament id.
		// The tournament must be non-null, as getId is called on it.
		final String customKey = "competition_info_" + Country.getRegion(application);
		writePlacement(generator, AdPlacement.COMPETITION_INFO, networkId, siteId, config.getZoneIds().getCompetitionInfo(), config.getAdTypeIds().getDetailedListIntegrated(), tournament, Collections.singletonMap("isFollowed", followed ? "1" : "0"), Collections.singletonMap(customKey, tournament.getId()));
		generator.writeEndArray();
		generator.writeEndObject();
		generator.close();
		return output.toString();
	}
}
