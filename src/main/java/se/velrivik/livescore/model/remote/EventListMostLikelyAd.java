/*
 * Wraps a served ad whose display texts live in a MostLikelyAdData object. That object is either
 * set directly or rebuilt by updateFromCustomData from the string entries of the inherited
 * custom-data map. The text getters all delegate to it, so setData or updateFromCustomData must
 * run before any of them, or they dereference null. The update URL is read live from the same map
 * rather than copied.
 */
package se.velrivik.livescore.model.remote;

import java.util.HashMap;

import se.velrivik.livescore.ads.AdzerkAd;
import se.velrivik.livescore.ads.MostLikelyAdData;

public class EventListMostLikelyAd extends AdzerkAd {

    private MostLikelyAdData data;
    private long updated;

    public void setData(MostLikelyAdData data) {
        this.data = data;
    }

    public MostLikelyAdData getData() {
        return data;
    }

    public String getUpdateUrl() {
        HashMap<String, Object> customData = getCustomData();
        // A missing map yields null instead of throwing; a present value that is not a String
        // would fail the cast with ClassCastException.
        return customData == null ? null : (String) customData.get("updateUrl");
    }

    public String getLeftTitle() {
        return data.getLeftTitle();
    }

    public String getLeftBody() {
        return data.getLeftBody();
    }

    public String getRightTitle() {
        return data.getRightTitle();
    }

    public String getRightBody() {
        return data.getRightBody();
    }

    public String getButton() {
        return data.getButton();
    }

    public String getIcon() {
        return data.getIcon();
    }

    public String getLink() {
        return data.getLink();
    }

    public String getEventType() {
        return data.getEventType();
    }

    public void setUpdated(long updated) {
        this.updated = updated;
    }

    public long getUpdated() {
        return updated;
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
        // The fresh object is assigned before the null check, so with no custom data the getters
        // still have an object to read, just with nothing set.
        data = new MostLikelyAdData();
        
        HashMap<String, Object> customData = getCustomData();
        if (customData == null) return;
        
        data.setLeftTitle((String) customData.get("leftTitle"));
        data.setLeftBody((String) customData.get("leftBody"));
        data.setRightTitle((String) customData.get("rightTitle"));
        data.setRightBody((String) customData.get("rightBody"));
        data.setButton((String) customData.get("button"));
        data.setIcon((String) customData.get("icon"));
        data.setLink((String) customData.get("link"));
        // The event type is stored under the map key "type", not "eventType".
        data.setEventType((String) customData.get("type"));
    }

}
