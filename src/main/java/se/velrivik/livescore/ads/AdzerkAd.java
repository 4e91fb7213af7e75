/*
 * Base type for ads that Jackson reads from the ad server response. Most fields map straight from
 * JSON. Named values such as title, url and advertiser come from the custom data map of the first
 * content entry. Custom data accessors return null when contents is null, because an empty map is
 * used in that case. Placement and custom placement together give the name used to match the ad to
 * a controller.
 */
package se.velrivik.livescore.ads;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonSetter;

import java.io.Serializable;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * These server properties are skipped when reading.
 */
@JsonIgnoreProperties({"user", "creativeId", "flightId", "campaignId", "width"})
public abstract class AdzerkAd implements Serializable {

    public static final int[] CUSTOM_TRACKING_EVENTS = new int[]{205, 206, 207, 208, 209, 210};

    private AdPlacement placement;
    private String customPlacement;
    private Long adId;
    private AdConfigType adConfigType;
    private String clickUrl;
    private String impressionUrl;
    private List<AdzerkContent> contents;
    private Collection<Event> events;

    public AdConfigType getAdConfigType() {
        return adConfigType;
    }

    public Long getAdId() {
        return adId;

    }

    public String getAdName() {
        return (String) getCustomData().get("adName");
    }

    public String getAdvertiserName() {
        return (String) getCustomData().get("advertiserName");
    }

    public final String getBaseUrl() {
        return (String) getCustomData().get("baseUrl");
    }

    public String getBody() {
        // Like the custom data accessors, reads only the first content; a non-null but empty
        // contents list throws here.
        return contents != null ? contents.get(0).getBody() : null;
    }

    public String getClickUrl() {
        return clickUrl;
    }

    public List<AdzerkContent> getContents() {
        return contents;
    }

    public HashMap<String, Object> getCustomData() {
        // When contents is set, it must hold at least one element with non-null data. Without
        // contents a fresh empty map is returned, so writes to it are not kept.
        return contents == null ? new HashMap<>() : contents.get(0).getData().getCustomData();
    }

    public Collection<Event> getEvents() {
        return events;
    }

    public String getImpressionUrl() {
        return impressionUrl;
    }

    public LinkedHashMap<String, Object> getNativeTracking() {
        // Unchecked cast: returns null when the key is absent and throws when "tracking" holds
        // something other than a LinkedHashMap.
        return (LinkedHashMap<String, Object>) getCustomData().get("tracking");
    }

    public AdPlacement getPlacement() {
        return placement;
    }

    public String getPlacementName() {
        // A custom placement string overrides the enum; without one, placement must be non-null.
        return customPlacement == null ? placement.getRemoteName() : customPlacement;
    }

    public final String getTitle() {
        return (String) getCustomData().get("title");
    }

    public String getUrl() {
        return (String) getCustomData().get("url");
    }

    public String getWindowStyle() {
        // Nested lookup: the custom data key linkProperties, then its windowStyle; null when
        // linkProperties is missing.
        Map<String, Object> linkProperties = (Map<String, Object>) getCustomData().get("linkProperties");
        return (String) (linkProperties != null ? linkProperties.get("windowStyle") : null);
    }

    // The server's height property carries the ad type id: height 8 becomes IMAGE, and an unknown
    // value becomes WEB_VIEW.
    @JsonSetter("height")
    public void setAdConfigType(int value) {
        this.adConfigType = AdConfigType.fromServerId(value);
    }

    public void setAdId(Long adId) {
        this.adId = adId;
    }

    public void setClickUrl(String clickUrl) {
        this.clickUrl = clickUrl;
    }

    public void setContents(List<AdzerkContent> contents) {
        this.contents = contents;
    }

    public void setCustomData(HashMap<String, Object> customData) {
        // Without contents the call does nothing, so the map is dropped.
        if (this.contents != null) {
            this.contents.get(0).getData().setCustomData(customData);
        }
    }

    public void setCustomPlacement(String customPlacement) {
        this.customPlacement = customPlacement;
    }

    public void setEvents(Collection<Event> events) {
        this.events = events;
    }

    public void setImpressionUrl(String impressionUrl) {
        this.impressionUrl = impressionUrl;
    }

    public void setPlacement(AdPlacement placement) {

        this.placement = placement;
    }

    @Override
    public String toString() {
        // Events and non-null contents entries are joined using their own toString.
        StringBuilder eventBuilder = new StringBuilder();
        if (events != null) {
            for (Event event : events) {
                eventBuilder.append(event.toString());
            }
        }

        StringBuilder contentBuilder = new StringBuilder();
        if (contents != null) {
            for (AdzerkContent content : contents) {
                if (content != null) {
                    contentBuilder.append(content.toString());
                }
            }
        }

        return "AdzerkAd{" +
                "adId=" + adId +
                ", clickUrl='" + clickUrl + '\'' +
                ", impressionUrl='" + impressionUrl + '\'' +
                "\nevents=" + eventBuilder +
                "\ncontents=" + contentBuilder +
                '}';
    }

    // One server event: a numeric id and the URL tied to it.
    public static class Event implements Serializable {
        int id;
        String url;

        public int getId() {
            return id;
        }

        public String getUrl() {
            return url;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        @Override
        public String toString() {
            return "Event{" +
                    "id=" + id +
                    ", url='" + url + '\'' +
                    '}';
        }
    }
}
