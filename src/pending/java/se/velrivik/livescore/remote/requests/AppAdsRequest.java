/*
 * Fetches app-wide ads: one theme takeover placement and, when a promotion zone is configured,
 * five promotion placements. The constructor stores the zones and ad types. buildBody writes the
 * JSON body as a single placements array. parseAds walks the reply to its decisions object and
 * turns each matching entry into an ad. Entries are matched by name: promotion decisions are
 * accepted when their name starts with the promotion placement's remote name. The promotion0 to
 * promotion4 names written by buildBody must keep that prefix, or their ads are not read back.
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
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

import se.velrivik.livescore.ForzaApplication;
import se.velrivik.livescore.ads.AdPlacement;
import se.velrivik.livescore.ads.AdzerkAd;
import se.velrivik.livescore.misc.ForzaLogger;
import se.velrivik.livescore.model.remote.AdzerkConfig;

public class AppAdsRequest extends AdRequest {

	public AppAdsRequest(ForzaApplication application, @NonNull AdzerkConfig config) {
		super(application, config, Arrays.asList(AdPlacement.THEME_TAKEOVER, AdPlacement.PROMOTION));

		final AdzerkConfig.ZoneIds zoneIds = config.getZoneIds();
		// The promotion zone may be null here. buildBody checks it before writing any promotion
		// placement.
		setZoneIds(new Long[]{zoneIds.getApp(), zoneIds.getPromotion()});

		final AdzerkConfig.AdTypeIds adTypeIds = config.getAdTypeIds();
		setAdTypeIds(new Long[]{adTypeIds.getThemeTakeover(), adTypeIds.getWebView()});
	}

	@Override
	String buildBody() throws IOException {
		final StringWriter output = new StringWriter();
		final JsonGenerator generator = jsonFactory.createGenerator(output);
		generator.writeStartObject();
		generator.writeArrayFieldStart("placements");
		// The theme takeover placement is written on every call, with a themeVersion split of "1".
		writePlacement(generator, AdPlacement.THEME_TAKEOVER, networkId, siteId, config.getZoneIds().getApp(), Collections.singleton(config.getAdTypeIds().getThemeTakeover()), null, Collections.singletonMap("themeVersion", Integer.toString(1)), null);
		final Long promotionZone = config.getZoneIds().getPromotion();
		// Without a promotion zone, the body holds only the theme takeover placement.
		if (promotionZone != null) {
			final int MAX_PROMOTION_COUNT = 5;
			// Writes five placements named promotion0 to promotion4, all with the same zone and
			// web view ad type, so the reply can carry a separate decision under each name.
			for (int i = 0; i < MAX_PROMOTION_COUNT; ++i) {
				writePlacement(generator, "promotion" + i, networkId, siteId, promotionZone, Collections.singleton(config.getAdTypeIds().getWebView()), null, null, null, AdPlacement.PROMOTION.getEvents(), AdPlacement.PROMOTION.isCustomTrackingEvents());
			}
		}
		generator.writeEndArray();
		generator.writeEndObject();
		// Closing flushes the generator's buffered output into the writer; toString before this
		// could return incomplete JSON.
		generator.close();
		return output.toString();
	}

	@Override
	protected Object parseResponse(@Nullable JsonParser parser) throws IOException {
		return parseAds(parser);
	}

	@Override
	protected Collection<AdzerkAd> parseAds(@Nullable JsonParser parser) throws IOException {
		final List<AdzerkAd> ads = new ArrayList<>();
		if (parser != null) {
			// Reads tokens until one whose text is "decisions" (the field name) appears. getText
			// returns null once the stream is used up, which ends the loop and returns an empty
			// list.
			while (true) {
				parser.nextToken();
				if ("decisions".equals(parser.getText())) {
					// Steps onto the opening brace of the decisions object, so the inner loop sees
					// its field names one by one.
					parser.nextToken();
					while (parser.nextToken() != JsonToken.END_OBJECT) {
						final String currentName = parser.getCurrentName();

                        ForzaLogger.log("AdzerkRequest", "rollparse: " +currentName+" "+parser.getCurrentValue());

						// The theme takeover decision needs an exact name match. Any name with the
						// promotion prefix maps to PROMOTION, so promotion0 through promotion4 all
						// become promotion ads.
						if (AdPlacement.THEME_TAKEOVER.getRemoteName().equals(currentName)) {
							readAd(parser, ads, AdPlacement.THEME_TAKEOVER, currentName);
						} else if (currentName != null && currentName.startsWith(AdPlacement.PROMOTION.getRemoteName())) {
							readAd(parser, ads, AdPlacement.PROMOTION, currentName);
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

	/**
	 * Moves from the decision's field name onto its value before parseAd reads it. A null result
	 * from parseAd is dropped rather than added.
	 */
	private void readAd(JsonParser parser, Collection<AdzerkAd> ads, AdPlacement placement, String currentName) throws IOException {
		parser.nextToken();

        ForzaLogger.log("AdzerkRequest", "pre parse:  "+parser.getCurrentName()+" "+parser.getCurrentValue());

        final AdzerkAd ad = parseAd(parser, placement);
		if (ad != null) {
			ForzaLogger.log("AdzerkRequest", "Add: "+currentName);
			ads.add(ad);
		}
	}
}
