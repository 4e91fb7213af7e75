/*
 * An Adzerk ad whose display fields live in a MostLikelyAdData held in data. Every field getter
 * delegates to it, so data must be set through setData or updateFromCustomData first, or the
 * getter throws a NullPointerException. updateFromCustomData rebuilds data from the inherited
 * custom-data map, which getUpdateUrl also reads directly. The updated timestamp is stored
 * separately and neither path changes it.
 */
package se.velrivik.livescore.model.remote.old_entities;

import java.util.HashMap;

import se.velrivik.livescore.ads.AdzerkAd;
import se.velrivik.livescore.ads.MostLikelyAdData;

public class EventListMostLikelyAd extends AdzerkAd {
    private long updated;
    private MostLikelyAdData data;

    public String getButton() {
        return data.getButton();
    }

    public MostLikelyAdData getData() {
        return data;
    }

    public String getEventType() {
        return data.getEventType();
    }

    public String getIcon() {
        return data.getIcon();
    }

    public String getLeftBody() {
        return data.getLeftBody();
    }

    public String getLeftTitle() {
        return data.getLeftTitle();
    }

    public String getLink() {
        return data.getLink();
    }

    public String getRightBody() {
        return data.getRightBody();
    }

    public String getRightTitle() {
        return data.getRightTitle();
    }

    public String getUpdateUrl() {
        // Reads the "updateUrl" key on each call; an absent key gives null and a non-String value
        // throws ClassCastException.
        return (String) getCustomData().get("updateUrl");
    }

    public long getUpdated() {
        return updated;
    }

    public void setData(MostLikelyAdData data) {
        this.data = data;
    }

    public void setUpdated(long updated) {
        this.updated = updated;
    }

    @Override
    public String toString() {
        return "EventListMostLikelyAd{" +
                "updateUrl='" + getUpdateUrl() + '\'' +
                ", updated=" + updated +
                ", data=" + data +
                '}';
    }

    public void updateFromCustomData() {
        // Replaces data with a new object rather than merging, so keys missing from the map leave
        // fields null; the event type comes from the key "type", not "eventType".
        data = new MostLikelyAdData();
        HashMap<String, Object> customData = getCustomData();
        data.setLeftTitle((String) customData.get("leftTitle"));
        data.setLeftBody((String) customData.get("leftBody"));
        data.setRightTitle((String) customData.get("rightTitle"));
        data.setRightBody((String) customData.get("rightBody"));
        data.setButton((String) customData.get("button"));
        data.setIcon((String) customData.get("icon"));
        data.setLink((String) customData.get("link"));
        data.setEventType((String) customData.get("type"));
    }
}
