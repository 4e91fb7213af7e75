/*
 * Fetches the news items for one app id from the /iphone_apps/{id}/news path and returns them as
 * AppNews objects. The response is an array of wrapper objects, each holding its item under
 * app_news_item. parse unwraps these, drops wrappers that have no item, and puts the user's id
 * into each item's HTML.
 */
package se.velrivik.livescore.remote.requests;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;
import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

import se.velrivik.livescore.ForzaApplication;
import se.velrivik.livescore.misc.Util;
import se.velrivik.livescore.model.remote.old_entities.AppNews;
import se.velrivik.livescore.settings.SettingsHelper;

public class AppNewsRequest extends JsonRemoteRequest<List<AppNews>> {

    /**
     * Mirrors one element of the response array; only the app_news_item field is bound.
     */
    private static class AppNewsResponse {
        @JsonProperty("app_news_item")
        AppNews appNewsItem;

        private AppNewsResponse() {
        }
    }

    public AppNewsRequest(ForzaApplication forzaApplication, Integer num) {
        super(forzaApplication, "/iphone_apps/" + num + "/news", false);
    }

    private ObjectMapper getObjectMapper() {
        ObjectMapper mapper = Util.createObjectMapper(true);
        // ACCEPT_SINGLE_VALUE_AS_ARRAY lets a lone wrapper object be read as a one-element array.
        mapper.configure(DeserializationFeature.ACCEPT_SINGLE_VALUE_AS_ARRAY, true);
        // The trailing 'Z' is matched as literal text, not parsed as a zone, so the GMT zone set
        // next is what makes the timestamps read as UTC rather than in the device zone.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.US);
        simpleDateFormat.setTimeZone(TimeZone.getTimeZone("GMT"));
        mapper.setDateFormat(simpleDateFormat);
        return mapper;
    }

    @Override
    protected List<AppNews> parse(JsonParser jsonParser) throws IOException {
        // A null parser or any top-level value other than an array gives an empty list rather than
        // null.
        if (jsonParser == null || jsonParser.nextToken() != JsonToken.START_ARRAY) {
            return Collections.emptyList();
        }
        AppNewsResponse[] appNewsResponseArr = getObjectMapper().readValue(jsonParser, AppNewsResponse[].class);
        List<AppNews> arrayList = new ArrayList();
        if (appNewsResponseArr != null) {
            for (AppNewsResponse appNewsResponse : appNewsResponseArr) {
                if (appNewsResponse.appNewsItem != null) {
                    String html = appNewsResponse.appNewsItem.getHtml();
                    if (html != null) {
                        // Each __USER_ID__ placeholder in the HTML is replaced with the user id
                        // read from the app settings; items without HTML are kept unchanged.
                        appNewsResponse.appNewsItem.setHtml(html.replaceAll("__USER_ID__", se.velrivik.livescore.SettingsHelper.getUserId(this.app.getSettings())));
                    }
                    arrayList.add(appNewsResponse.appNewsItem);
                }
            }
        }
        return arrayList;
    }
}
