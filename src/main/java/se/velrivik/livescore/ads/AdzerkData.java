package se.velrivik.livescore.ads;

import java.io.Serializable;
import java.util.HashMap;

/**
 * The data of one ad content item: the custom fields (ad name, advertiser, url, tracking, ...) that
 * AdzerkAd reads.
 */
public class AdzerkData implements Serializable {

    private HashMap<String, Object> customData = new HashMap<>();

    /**
     * The ad's height as the ad server gives it (ads/gam/AdzerkAdFactory stores the ad config type's
     * server id there).
     */
    private int height;

    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }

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
