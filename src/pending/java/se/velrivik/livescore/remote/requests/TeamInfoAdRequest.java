/*
 * Builds the ad request for the team info screen, which has a single placement. The constructor
 * registers the team info zone and the integrated detailed-list ad type. buildRequestBody writes
 * the user key and one single-type entity placement for the team. It carries whether the user
 * follows the team as a key-value, and the team id as the target value under a key made of
 * "team_info_" and the country code.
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
import se.velrivik.livescore.model.remote.Team;

public class TeamInfoAdRequest extends AdRequest {

    private final Team team;
    private final boolean followed;

    public TeamInfoAdRequest(final ForzaApplication application, final AdzerkConfig config, final Team team, final boolean followed) {
        // Uses the base constructor form that takes a single placement instead of a list.
        super(application, config, AdPlacement.TEAM_INFO);
        this.team = team;
        this.followed = followed;
        setZoneIds(new Long[]{config.getZoneIds().getTeamInfo()});
        setAdTypeIds(new Long[]{config.getAdTypeIds().getDetailedListIntegrated()});
    }

    @Override String buildRequestBody() throws IOException {
        final StringWriter sw = new StringWriter();
        final JsonGenerator gen = jsonFactory.createGenerator(sw);
        gen.writeStartObject();
        gen.writeObjectFieldStart("user");
        gen.writeStringField("key", Util.getUserKey(application));
        gen.writeEndObject();
        gen.writeArrayFieldStart("placements");
        final String teamInfoKey = "team_info_" + Country.getCountryCode(application);
        // The followed flag is sent as "1" or "0" under "isFollowed".
        writeSingleTypeEntityPlacement(gen, AdPlacement.TEAM_INFO, siteId, networkId, config.getZoneIds().getTeamInfo(), config.getAdTypeIds().getDetailedListIntegrated(), team, Collections.singletonMap("isFollowed", followed ? "1" : "0"), Collections.singletonMap(teamInfoKey, team.getId()));
        gen.writeEndArray();
        gen.writeEndObject();
        gen.close();
        return sw.toString();
    }
}
