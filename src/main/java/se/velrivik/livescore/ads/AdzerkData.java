package se.velrivik.livescore.ads;

import java.io.Serializable;
import java.util.HashMap;

/**
 * The data of one ad content item: the custom fields (ad name, advertiser, url, tracking, ...) that
 * AdzerkAd reads.
 */
public class AdzerkData implements Serializable {

    private HashMap<String, Object> customData = new HashMap<>();

    public HashMap<String, Object> getCustomData() {
        return customData;
    }

    public void setCustomData(HashMap<String, Object> customData) {
        this.customData = customData;
    }

    @Override
    public String toString() {
        return "Data{customData=" + customData + '}';
    }
}
