/*
 * Builds the ad request for the player info screen with two placements: one for the integrated
 * detailed-list ad type and one for web-view ads. The constructor registers both placements, their
 * zones and ad types with the base request. buildRequestBody writes the user key and then both
 * placements as entity placements for the player. Each carries the player id as the target value
 * under a key made of "player_info_" and the country code.
 */
package se.velrivik.livescore.remote.requests;

import android.support.annotation.NonNull;

import com.fasterxml.jackson.core.JsonGenerator;

import java.io.IOException;
import java.io.StringWriter;
import java.util.Arrays;
import java.util.Collections;

import se.velrivik.livescore.ForzaApplication;
import se.velrivik.livescore.ads.AdPlacement;
import se.velrivik.livescore.misc.Country;
import se.velrivik.livescore.misc.Util;
import se.velrivik.livescore.model.remote.AdzerkConfig;
import se.velrivik.livescore.model.remote.PlayerInfo;

public class PlayerInfoAdRequest extends AdRequest {

    @NonNull private final PlayerInfo playerInfo;

    public PlayerInfoAdRequest(final ForzaApplication application, @NonNull final AdzerkConfig config, @NonNull final PlayerInfo playerInfo) {
        super(application, config, Arrays.asList(AdPlacement.PLAYER_INFO, AdPlacement.PLAYER_INFO_VIEW));
        this.playerInfo = playerInfo;
        setZoneIds(new Long[]{config.getZoneIds().getPlayerInfo(), config.getZoneIds().getPlayerInfoView()});
        setAdTypeIds(new Long[]{config.getAdTypeIds().getDetailedListIntegrated(), config.getAdTypeIds().getWebView()});
    }

    @Override String buildRequestBody() throws IOException {
        final StringWriter sw = new StringWriter();
        final JsonGenerator gen = jsonFactory.createGenerator(sw);
        gen.writeStartObject();
        gen.writeObjectFieldStart("user");
        gen.writeStringField("key", Util.getUserKey(application));
        gen.writeEndObject();
        gen.writeArrayFieldStart("placements");
        // The same target key and player id are used for both placements.
        String playerInfoKey = "player_info_" + Country.getCountryCode(application);
        // The key-values argument is null, so only the target identifies the player. Both
        // placements are written whatever ids the config returns.
        writeEntityPlacement(gen, AdPlacement.PLAYER_INFO, siteId, networkId, config.getZoneIds().getPlayerInfo(), Collections.singleton(config.getAdTypeIds().getDetailedListIntegrated()), playerInfo, null, Collections.singletonMap(playerInfoKey, playerInfo.getId()));
        writeEntityPlacement(gen, AdPlacement.PLAYER_INFO_VIEW, siteId, networkId, config.getZoneIds().getPlayerInfoView(), Collections.singleton(config.getAdTypeIds().getWebView()), playerInfo, null, Collections.singletonMap(playerInfoKey, playerInfo.getId()));
        gen.writeEndArray();
        gen.writeEndObject();
        gen.close();
        return sw.toString();
    }

}
