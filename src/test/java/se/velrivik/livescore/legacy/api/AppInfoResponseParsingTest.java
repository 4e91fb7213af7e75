/*
 * Gson maps the snake_case server keys onto the AppInfoResponse getters, and the nested "config"
 * object onto its config type. A config field that the JSON leaves out comes back null.
 */
package se.velrivik.livescore.legacy.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.google.gson.Gson;

import java.util.Collections;

import org.junit.Test;

import se.velrivik.livescore.legacy.api.model.responses.AppInfoResponse;

public class AppInfoResponseParsingTest {

    @Test
    public void legacyAppInfoJsonIsReadThroughItsServerKeys() {
        String json = "{\"latest_version\":120,\"earliest_supported_version\":100,"
                + "\"reviewable_version\":118,\"review_popup_user_fraction\":0.25,"
                + "\"features\":[\"potm\"],\"config\":{\"https_ratio\":0.5}}";

        AppInfoResponse info = new Gson().fromJson(json, AppInfoResponse.class);

        assertEquals(120, info.getLatestVersion());
        assertEquals(100, info.getEarliestSupportedVersion());
        assertEquals(118, info.getReviewableVersion());
        // A delta of 0 is enough because 0.25 and 0.5 are exact in binary floating point.
        assertEquals(0.25, info.getReviewPopupUserFraction(), 0.0);
        assertEquals(Collections.singletonList("potm"), info.getFeatures());
        assertEquals(0.5f, info.getConfig().getHttpsRatio(), 0f);
        assertNull(info.getConfig().getNikeHypervenom());
    }
}
