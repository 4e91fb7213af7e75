/*
 * A media item tied to a match and an event, such as a video, article or stream, with source,
 * thumbnail, browser choice and display flags. Jackson annotations rename three fields
 * (thumbnail_url, browser, subtype), and browser values are decoded by
 * MediaBrowserType.fromServerStatus. Identity rests on id alone: equals and hashCode ignore every
 * other field. setType and the copy constructor both derive rawType from the type. The copy
 * constructor carries over every field except id and score.
 */
package se.velrivik.livescore.legacy.api.model.entities;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;
import java.util.Date;

public class Media implements Serializable {
    private static final long serialVersionUID = 2057150744069921794L;
    private MediaType type;
    private String score;
    private String title;
    private String url;
    private String source;
    /**
     * Holds the server string of the type. setType and the copy constructor overwrite it from
     * type, but setting it directly leaves type unchanged.
     */
    private String rawType;
    @JsonProperty("thumbnail_url")
    private String thumbnail;
    private Date createdAt;

    private long matchId;
    private long eventId;
    private long id;

    @JsonProperty("browser")
    private MediaBrowserType browserType;
    @JsonProperty("subtype")
    private String subType;

    private boolean useIcon;
    private boolean hasBeenViewed;
    private boolean showDisclaimer;
    private boolean sponsored;
    private boolean premium;
    private boolean status;
    private int duration;
    private Integer position;
    private String sourceName;

    public enum MediaBrowserType {
        IN_APP("in_app"),
        FAKE("fake"),
        SYSTEM("system");

        private String serverStatusString;

        MediaBrowserType(String serverStatusString) {
            this.serverStatusString = serverStatusString;
        }

        @JsonCreator
        public static MediaBrowserType fromServerStatus(String status) {
            for (MediaBrowserType browserType : values()) {
                if (browserType.serverStatusString.equals(status)) {
                    return browserType;
                }
            }
            return IN_APP;
        }
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj)
            return true;
        if (obj == null)
            return false;
        // Compares exact classes, so an instance of a subclass never equals a plain Media.
        if (Media.class != obj.getClass())
            return false;
        Media other = (Media) obj;
        // Only id counts: two items with the same id but different titles or urls are equal.
        if (id != other.id)
            return false;
        return true;
    }

    public MediaBrowserType getBrowserType() {
        return browserType;
    }

    public Date getCreatedAt() {
        return createdAt;
    }

    public int getDuration() {
        return duration;
    }

    public long getEventId() {
        return eventId;
    }

    public long getId() {
        return id;
    }

    public long getMatchId() {
        return matchId;
    }

    public Integer getPosition() {
        return position;
    }

    public String getRawType() {
        return rawType;
    }

    public String getScore() {
        return score;
    }

    public String getSource() {
        return source;
    }

    public String getSourceName() {
        return sourceName;
    }

    public boolean getStatus() {
        return status;
    }

    public String getSubType() {
        return subType;
    }

    public String getThumbnail() {
        return thumbnail;
    }

    public String getTitle() {
        return title;
    }

    public MediaType getType() {
        return type;
    }

    public String getUrl() {
        return url;
    }

    public boolean hasBeenViewed() {
        return hasBeenViewed;
    }

    @Override
    public int hashCode() {
        final int prime = 31;
        int result = 1;
        // Folds the 64-bit id into 32 bits by XOR of its high and low halves. For id 5 the result
        // is 31 * 1 + 5 = 36. It uses only id, matching equals.
        result = prime * result + (int) (id ^ (id >>> 32));
        return result;
    }

    public boolean isPreMatch() {
        // The literal is the receiver, so a null subType gives false. The match is exact and
        // lowercase.
        return "prematch".equals(subType);
    }

    public boolean isPremium() {
        return premium;
    }

    public boolean isRecap() {
        return "recap".equals(subType);
    }

    public boolean isShowDisclaimer() {
        return showDisclaimer;
    }

    public boolean isSponsored() {
        return sponsored;
    }

    public boolean isUseIcon() {
        return useIcon;
    }

    public void setBrowserType(MediaBrowserType browserType) {
        this.browserType = browserType;
    }

    public void setCreatedAt(Date createdAt) {
        this.createdAt = createdAt;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public void setEventId(long eventId) {
        this.eventId = eventId;
    }

    public void setHasBeenViewed(boolean hasBeenViewed) {
        this.hasBeenViewed = hasBeenViewed;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setMatchId(long matchId) {
        this.matchId = matchId;
    }

    public void setPosition(Integer position) {
        this.position = position;
    }

    public void setPremium(boolean premium) {
        this.premium = premium;
    }

    public void setRawType(String rawType) {
        this.rawType = rawType;
    }

    public void setScore(String score) {
        this.score = score;
    }

    public void setShowDisclaimer(boolean showDisclaimer) {
        this.showDisclaimer = showDisclaimer;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public void setSourceName(String sourceName) {
        this.sourceName = sourceName;
    }

    public void setSponsored(boolean sponsored) {
        this.sponsored = sponsored;
    }

    public void setStatus(boolean status) {
        this.status = status;
    }

    public void setSubType(String subType) {
        this.subType = subType;
    }

    public void setThumbnail(String thumbnail) {
        this.thumbnail = thumbnail;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setType(MediaType type) {
        this.type = type;
        // rawType follows the new type. A null type throws NullPointerException here.
        this.rawType = this.type.getServerString();
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setUseIcon(boolean useIcon) {
        this.useIcon = useIcon;
    }

    public Media() {
    }

    /**
     * Copies every field except id and score. The copy therefore has id 0 and a null score, and by
     * equals it matches any other item with id 0. The source's type must not be null, or the
     * rawType line throws.
     */
    public Media(Media originalType) {
        this.title = originalType.getTitle();
        this.matchId = originalType.getMatchId();
        this.url = originalType.getUrl();
        this.source = originalType.getSource();
        this.browserType = originalType.getBrowserType();
        this.showDisclaimer = originalType.isShowDisclaimer();
        this.eventId = originalType.getEventId();
        this.useIcon = originalType.isUseIcon();
        this.createdAt = originalType.getCreatedAt();
        this.hasBeenViewed = originalType.hasBeenViewed();
        this.type = originalType.getType();
        // rawType is rebuilt from the copied type instead of taken from the source's rawType.
        this.rawType = this.type.getServerString();
        this.sponsored = originalType.isSponsored();
        this.duration = originalType.getDuration();
        this.premium = originalType.isPremium();
        this.thumbnail = originalType.getThumbnail();
        this.subType = originalType.getSubType();
        this.position = originalType.getPosition();
        this.sourceName = originalType.getSourceName();
        this.setStatus(originalType.getStatus());
    }

}
