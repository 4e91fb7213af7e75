/*
 * Holds one media item tied to a match and an event, such as a video or an article, read from JSON
 * through Jackson annotations and plain setters. Two JSON keys are renamed onto fields, and the
 * browser key becomes a MediaBrowserType through that enum's own factory. The media kind is stored
 * twice: type as a MediaType and rawType as its server string. setType and the copy constructor
 * keep rawType in step with type, but setRawType changes only rawType. The copy constructor builds
 * a new Media from an existing one field by field and also carries over the status held by
 * IdObject.
 */
package se.velrivik.livescore.model.remote.old_entities;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;
import java.util.Date;

public class Media extends IdObject implements Serializable {

    /**
     * Fixed serialization version; changing it stops earlier serialized Media instances from
     * deserializing.
     */
    private static final long serialVersionUID = 2057150744069921794L;

    private String score;
    private String title;
    private long matchId;
    private String url;
    private String source;
    /**
     * The JSON key browser fills this field through MediaBrowserType.fromServerStatus, so an
     * unmatched value becomes IN_APP instead of raising an error.
     */
    @JsonProperty("browser")
    private MediaBrowserType browserType;
    private boolean showDisclaimer;
    private long eventId;
    private boolean useIcon;
    private Date createdAt;
    private boolean hasBeenViewed;
    /**
     * rawType below holds this constant's server string when the type is set through setType or
     * the copy constructor.
     */
    private MediaType type;
    /**
     * setRawType can set this on its own, and after that it may no longer match type.
     */
    private String rawType;
    private boolean sponsored;
    private int duration;
    private boolean premium;
    /**
     * Filled from the JSON key thumbnail_url.
     */
    @JsonProperty("thumbnail_url")
    private String thumbnail;
    /**
     * Filled from the JSON key subtype; isPreMatch and isRecap compare it case-sensitively.
     */
    @JsonProperty("subtype")
    private String subType;
    /**
     * Boxed, so an absent position stays null instead of reading as 0.
     */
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

        /**
         * Matches the server string exactly and case-sensitively; anything else, including null or
         * "In_App", falls back to IN_APP. For example, "system" gives SYSTEM and "popup" gives
         * IN_APP.
         */
        @JsonCreator
        public static MediaBrowserType fromServerStatus(String serverStatusString) {
            for (MediaBrowserType mediaRemoteType : values()) {
                if (mediaRemoteType.serverStatusString.equals(serverStatusString)) {
                    return mediaRemoteType;
                }
            }
            return IN_APP;
        }
    }

    /**
     * Needed because the copy constructor stops Java from generating a no-argument constructor,
     * and Jackson builds the object empty before filling it.
     */
    public Media() {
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

    /**
     * True only when subType is exactly "prematch"; null or "PreMatch" gives false.
     */
    public boolean isPreMatch() {
        return "prematch".equals(subType);
    }

    public boolean isPremium() {
        return premium;
    }

    /**
     * Follows the same rule as isPreMatch, for the exact value "recap".
     */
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

    public void setSubType(String subType) {
        this.subType = subType;
    }

    public void setThumbnail(String thumbnail) {
        this.thumbnail = thumbnail;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * Also overwrites rawType with the type's server string. Passing null sets type to null and
     * then throws NullPointerException, leaving rawType unchanged.
     */
    public void setType(MediaType type) {
        this.type = type;
        this.rawType = this.type.getServerString();
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setUseIcon(boolean useIcon) {
        this.useIcon = useIcon;
    }

    /**
     * Shares the same Date and other object references with the source instead of cloning them.
     * rawType is recomputed from the source's type, not copied, so the source must have a non-null
     * type or a NullPointerException is thrown.
     */
    public Media(Media media) {
        this.score = media.getScore();
        this.title = media.getTitle();
        this.matchId = media.getMatchId();
        this.url = media.getUrl();
        this.source = media.getSource();
        this.browserType = media.getBrowserType();
        this.showDisclaimer = media.isShowDisclaimer();
        this.eventId = media.getEventId();
        this.useIcon = media.isUseIcon();
        this.createdAt = media.getCreatedAt();
        this.hasBeenViewed = media.hasBeenViewed();
        this.type = media.getType();
        this.rawType = this.type.getServerString();
        this.sponsored = media.isSponsored();
        this.duration = media.getDuration();
        this.premium = media.isPremium();
        this.thumbnail = media.getThumbnail();
        this.subType = media.getSubType();
        this.position = media.getPosition();
        this.sourceName = media.getSourceName();
        // Carries over the status kept by the IdObject parent through its accessors.
        this.setStatus(media.getStatus());
    }
}
