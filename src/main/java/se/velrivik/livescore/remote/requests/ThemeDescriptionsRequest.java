/*
 * Fetches the app's theme list from the main API and turns each object of the top-level JSON array
 * into a ForzaThemeDescription, in server order. The GET runs with ETags on. A 304 or a 5xx
 * therefore reaches parse with a null parser and yields an empty collection. A body whose first
 * token is not an array also yields an empty collection.
 */
package se.velrivik.livescore.remote.requests;

import android.content.Context;

import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collection;

import se.velrivik.livescore.misc.Util;
import se.velrivik.livescore.theme.ForzaThemeDescription;

import logging.Logger;

/**
 * Class for download all available themes.
 */
public class ThemeDescriptionsRequest extends JsonRemoteRequest<Collection<ForzaThemeDescription>> {

    /**
     * Constructor.
     *
     * @param context Context
     */
    public ThemeDescriptionsRequest(Context context, Integer monorailId) {
        // The id is concatenated as it is, so 7 gives "/apps/7/themes"; the inherited constructor
        // keeps the main API host and ETags on.
        super(context, "/apps/" + monorailId + "/themes");
    }

    @Override
    protected Collection<ForzaThemeDescription> parse(JsonParser parser) throws IOException {
        JsonToken token;
        Collection<ForzaThemeDescription> themes = new ArrayList<ForzaThemeDescription>();
        // A null parser means no body was read.
        if (parser != null) {
            token = parser.nextToken();
            if (token == JsonToken.START_ARRAY) {
                // Stops at the first token that is not an object, which is normally the array's
                // END_ARRAY.
                while (parser.nextToken() == JsonToken.START_OBJECT) {
                    ForzaThemeDescription theme = new ForzaThemeDescription();
                    while (parser.nextToken() != JsonToken.END_OBJECT) {
                        String fieldName = parser.getCurrentName();
                        // Moves to the field's value; a JSON null leaves that theme field at its
                        // default.
                        token = parser.nextToken();
                        if (token != JsonToken.VALUE_NULL) {
                            if ("ident".equals(fieldName)) {
                                theme.setIdentifier(parser.getText());
                            } else if ("status".equals(fieldName)) {
                                // getBooleanValue needs a true or false token; Jackson throws
                                // otherwise, which fails the whole list.
                                theme.setStatus(parser.getBooleanValue());
                            } else if ("version".equals(fieldName)) {
                                theme.setVersion(parser.getText());
                            } else if ("premium".equals(fieldName)) {
                                theme.setPremium(parser.getBooleanValue());
                            } else if ("commercial".equals(fieldName)) {
                                theme.setCommercial(parser.getBooleanValue());
                            } else if ("url".equals(fieldName)) {
                                theme.setBundleUrl(parser.getText());
                            } else if ("name".equals(fieldName)) {
                                theme.setName(parser.getText());
                            } else if ("associated_objects".equals(fieldName)) {
                                // Associated objects are read past but not kept
                                Collection<long[]> associatedObjects = new ArrayList<long[]>();
                                // Starting from the array's opening token, each next START_OBJECT
                                // is one entry, and END_ARRAY ends the loop; the list built above
                                // stays empty.
                                while (parser.nextToken() == JsonToken.START_OBJECT) {

                                    while (parser.nextToken() != JsonToken.END_OBJECT) {
                                        fieldName = parser.getCurrentName();
                                        token = parser.nextToken();
                                        if (token != JsonToken.VALUE_NULL) {
                                            if ("id".equals(fieldName)) {
                                                parser.getLongValue();
                                            } else if ("type".equals(fieldName)) {
                                                parser.getLongValue();
                                            }
                                        }
                                    }
                                }
                            } else if ("screenshot_urls".equals(fieldName)) {
                                ArrayList<String> screenshots = new ArrayList<String>();
                                // Collects each element's text up to END_ARRAY; an empty array
                                // still sets an empty list rather than leaving the field null.
                                while ((token = parser.nextToken()) != JsonToken.END_ARRAY) {
                                    screenshots.add(parser.getText());
                                }
                                theme.setScreenshotUrls(screenshots);
                            } else if ("description".equals(fieldName)) {
                                theme.setDescription(parser.getText());
                            } else if ("thumbnail_url".equals(fieldName)) {
                                String thumbnail = parser.getText();
                                theme.setThumbnailUrl(thumbnail);
                            } else if ("advert_url".equals(fieldName)) {
                                theme.setAdvertUrl(parser.getText());
                            } else if ("required_app_version".equals(fieldName)) {
                                // The version arrives as text and passes through
                                // Util.parseIntOrZero before it is stored.
                                theme.setRequiredAppVersion(Util.parseIntOrZero(parser.getText()));
                            }
                        }
                    }
                    // Logged once per theme, after its closing brace has been read.
                    Logger.log("theme = %s", theme);
                    themes.add(theme);
                }
            }
        }
        // The collection is never null: with no body or no array it is empty.
        return themes;
    }
}
