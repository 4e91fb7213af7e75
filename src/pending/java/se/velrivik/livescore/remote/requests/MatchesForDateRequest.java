/*
 * Requests every match for one date from "/matches", passing the date as given and the UTC offset
 * URL-encoded. parseResponse hands the parser to parseMatches, which reads each object in the
 * top-level array through the inherited parseMatch.
 */
package se.velrivik.livescore.remote.requests;

import android.support.annotation.Nullable;

import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;

import se.velrivik.livescore.ForzaApplication;
import se.velrivik.livescore.misc.ForzaLogger;
import se.velrivik.livescore.model.remote.Match;

public class MatchesForDateRequest extends ApiRequest {

    private final String tag = "MatchesForDate";

    @Override protected Object parseResponse(@Nullable final JsonParser jp) throws IOException {
        return parseMatches(jp);
    }

    public MatchesForDateRequest(final ForzaApplication application, final String dateRequestString, final String timeZoneString) throws UnsupportedEncodingException {
        // The offset is encoded because a '+' in a query string would otherwise be read as a
        // space. The date string is appended as it is.
        super(application, "/matches?date=" + dateRequestString + "&utc_offset=" + URLEncoder.encode(timeZoneString, "utf-8"), true, true);
    }

    protected Collection<Match> parseMatches(@Nullable final JsonParser jp) throws IOException {
        ForzaLogger.log(tag, "jp: " + jp);
        final Collection<Match> result;
        // If the parser is null or the reply does not start with an array, the result is an empty
        // ArrayList.
        if (jp != null && jp.nextToken() == JsonToken.START_ARRAY) {
            // A HashSet merges matches that are equal by Match equality and does not keep server
            // order.
            result = new HashSet<>();
            // Reading stops at the first token that is not an object start, normally END_ARRAY.
            while (jp.nextToken() == JsonToken.START_OBJECT) {
                final Match match = parseMatch(jp);
                result.add(match);
            }
        } else {
            result = new ArrayList<>();
        }
        return result;
    }
}
