/*
 * Builds the ad request body for the match list screen and marks the parsed ads with the day they
 * belong to. The constructor registers two placements, two zones and three ad types with the base
 * request. buildRequestBody writes the user key and up to two placements: the video and web-view
 * placement for today only, and the image cells placement for any day. Each placement is written
 * only when its zone and ad type ids are non-null. parseResponse sends the reply to parseAds,
 * which lets the base class parse it and then stamps the stored day on each cells ad.
 */
package se.velrivik.livescore.remote.requests;

import android.support.annotation.Nullable;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;

import java.io.IOException;
import java.io.StringWriter;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collection;
import java.util.Collections;
import java.util.Date;
import java.util.Locale;
import java.util.Map;

import se.velrivik.livescore.ForzaApplication;
import se.velrivik.livescore.activities.MainActivity;
import se.velrivik.livescore.ads.AdPlacement;
import se.velrivik.livescore.ads.AdzerkAd;
import se.velrivik.livescore.ads.MatchlistCellsAd;
import se.velrivik.livescore.misc.Country;
import se.velrivik.livescore.misc.ForzaLogger;
import se.velrivik.livescore.misc.Util;
import se.velrivik.livescore.model.remote.AdzerkConfig;

public class MatchListAdRequest extends AdRequest {

    /**
     * The ordinal of this day is used as a day offset from TODAY, so the date below assumes the
     * enum constants are declared one day apart and in order.
     */
    private final MainActivity.MatchListDay matchDay;

    @Override protected Object parseResponse(@Nullable final JsonParser jp) throws IOException {
        return parseAds(jp);
    }

    public MatchListAdRequest(final ForzaApplication application, final AdzerkConfig config, final MainActivity.MatchListDay matchDay) {
        super(application, config, Arrays.asList(AdPlacement.MATCHLIST, AdPlacement.MATCHLIST_CELLS));
        setZoneIds(new Long[]{config.getZoneIds().getMatchlist(), config.getZoneIds().getMatchlistCells()});
        setAdTypeIds(new Long[]{config.getAdTypeIds().getWebView(),
                config.getAdTypeIds().getVideo(),
                config.getAdTypeIds().getImage()});
        this.matchDay = matchDay;
    }

    @Override String buildRequestBody() throws IOException {
        final StringWriter sw = new StringWriter();
        final JsonGenerator gen = jsonFactory.createGenerator(sw);
        gen.writeStartObject();
        gen.writeObjectFieldStart("user");
        gen.writeStringField("key", Util.getUserKey(application));
        gen.writeEndObject();
        gen.writeArrayFieldStart("placements");
        final String countryCodeAndSuffix = Country.getCountryCode(application);
        // This placement is requested only for today and only when all three ids are set.
        // Otherwise it is skipped, and if the cells ids are missing too the placements array stays
        // empty.
        if (matchDay == MainActivity.MatchListDay.TODAY) {
            final Long zone = config.getZoneIds().getMatchlist();
            final Long webViewAdType = config.getAdTypeIds().getWebView();
            final Long videoAdType = config.getAdTypeIds().getVideo();
            if (zone != null && webViewAdType != null && videoAdType != null) {
                // It accepts both web-view and video ads and carries no key-values. Its one target
                // has the key "video_" plus the country code and the value "matchlist".
                writePlacement(gen, AdPlacement.MATCHLIST, siteId, networkId, zone, Arrays.asList(webViewAdType, videoAdType), null, Collections.singletonMap(String.format("video_%s", countryCodeAndSuffix), "matchlist"));
            }
        }
        final Long imageAdType = config.getAdTypeIds().getImage();
        final Long cellZone = config.getZoneIds().getMatchlistCells();
        if (imageAdType != null && cellZone != null) {
            // date of the shown match list day, relative to today
            final Calendar calendar = Calendar.getInstance();
            // For example, if TODAY has ordinal 1 and matchDay has ordinal 0, this adds -1 day and
            // gives yesterday in the device's default time zone.
            calendar.add(Calendar.DATE, matchDay.ordinal() - MainActivity.MatchListDay.TODAY.ordinal());
            final Date date = calendar.getTime();
            // Locale.US keeps the digits of the date ASCII on every device. The same string is
            // sent as a key-value and as a target value.
            final String dateString = new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(date);
            final Map<String, String> keyValues = Collections.singletonMap("matchlistDate", dateString);
            final Map<String, Object> targets = Collections.singletonMap(String.format("matchlist_cells_%s", countryCodeAndSuffix), dateString);
            writePlacement(gen, AdPlacement.MATCHLIST_CELLS, siteId, networkId, cellZone, Collections.singleton(imageAdType), keyValues, targets);
        }
        gen.writeEndArray();
        gen.writeEndObject();
        gen.close();
        final String s = sw.toString();
        // The whole body is logged before it is returned.
        ForzaLogger.log("matchlistreq", s);
        return s;
    }

    @Override protected Collection<AdzerkAd> parseAds(@Nullable final JsonParser jp) throws IOException {
        final Collection<AdzerkAd> adzerkAds = super.parseAds(jp);
        ForzaLogger.log("matchlistcellzreq", "parse: " + matchDay + " ads: " + adzerkAds);

        // Only MatchlistCellsAd instances get the day. They are changed in place inside the
        // collection the base class returned, and other ads pass through as they are.
        for (final AdzerkAd adzerkAd : adzerkAds) {
            if (adzerkAd instanceof MatchlistCellsAd) {
                ((MatchlistCellsAd) adzerkAd).setMatchlistDay(matchDay);
            }
        }
        return adzerkAds;
    }
}
