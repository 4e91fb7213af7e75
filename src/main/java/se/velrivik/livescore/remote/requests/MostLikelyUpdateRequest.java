/*
 * Turns a JSON response into an EventListMostLikelyAd. The whole body is read as a map, the entry
 * named by the requested type is copied into a MostLikelyAdData, and the top-level updated number
 * is stored alongside it. With no type, an empty ad object is returned and the parser is not read.
 */
package se.velrivik.livescore.remote.requests;

import com.fasterxml.jackson.core.JsonParser;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import se.velrivik.livescore.ForzaApplication;
import se.velrivik.livescore.ads.MostLikelyAdData;
import se.velrivik.livescore.misc.Util;
import se.velrivik.livescore.model.remote.old_entities.EventListMostLikelyAd;
import se.velrivik.livescore.remote.Host;

public class MostLikelyUpdateRequest extends JsonRemoteRequest<EventListMostLikelyAd> {
    /**
     * Key of the top-level JSON entry to read; it is also stamped onto the ad data as its event
     * type.
     */
    private final String type;

    public MostLikelyUpdateRequest(ForzaApplication forzaApplication, String param, String type) {
        super(forzaApplication, Host.CUSTOM, param, false);
        this.type = type;
    }

    @Override
    protected EventListMostLikelyAd parse(JsonParser jsonParser) throws IOException {
        if (jsonParser == null) {
            return null;
        }
        EventListMostLikelyAd eventListAd = new EventListMostLikelyAd();

        // Without a type this block is skipped, so the ad has neither data nor an updated time. A
        // missing entry for the type still sets updated.
        if (type != null) {
            Map map = Util.createObjectMapper(false).readValue(jsonParser, HashMap.class);
            HashMap adDataMap = (HashMap) map.get(type);
            if (adDataMap != null) {
                MostLikelyAdData mostLikelyAdData = new MostLikelyAdData();
                mostLikelyAdData.setLink((String) adDataMap.get("link"));
                mostLikelyAdData.setButton((String) adDataMap.get("button"));
                mostLikelyAdData.setIcon((String) adDataMap.get("icon"));
                mostLikelyAdData.setLeftTitle((String) adDataMap.get("leftTitle"));
                mostLikelyAdData.setLeftBody((String) adDataMap.get("leftBody"));
                mostLikelyAdData.setRightTitle((String) adDataMap.get("rightTitle"));
                mostLikelyAdData.setRightBody((String) adDataMap.get("rightBody"));
                mostLikelyAdData.setEventType(type);
                eventListAd.setData(mostLikelyAdData);
            }
            eventListAd.setUpdated(Long.valueOf(((Integer) map.get("updated")).intValue()));
        }

        return eventListAd;
    }
}
