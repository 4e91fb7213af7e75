/*
 * Jackson maps one media item of a feed onto these public fields, using the snake_case JSON keys
 * in the annotations. Every number and flag is boxed, so a key missing from the JSON leaves the
 * field null instead of 0 or false. The browser and type keys are read into the MediaBrowserType
 * and MediaType enums through their annotated names. equals and hashCode cover the same eighteen
 * fields, and toString prints them all.
 */
package se.velrivik.livescore.model.remote.multiball_entities;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.Date;
import java.util.Objects;

public class Media {
    @JsonProperty("id") public Long id;
    /**
     * Only the JSON strings in_app, fake and system match a MediaBrowserType constant.
     */
    @JsonProperty("browser") public MediaBrowserType browserType;
    @JsonProperty("created_at") public Date createdAt;
    @JsonProperty("event_id") public Long eventId;
    @JsonProperty("position") public Integer position;
    @JsonProperty("premium") public Boolean premium;
    @JsonProperty("score") public String score;
    @JsonProperty("show_disclaimer") public Boolean showDisclaimer;
    @JsonProperty("source") public String source;
    @JsonProperty("source_name") public String sourceName;
    @JsonProperty("sponsored") public Boolean sponsored;
    /**
     * Read as a Boolean, not a number or text, despite the name.
     */
    @JsonProperty("status") public Boolean status;
    @JsonProperty("subtype") public String subType;
    @JsonProperty("thumbnail_url") public String thumbnailUrl;
    @JsonProperty("title") public String title;
    /**
     * Mapped through the lowercase names declared on MediaType, such as "video" to VIDEO.
     */
    @JsonProperty("type") public MediaType type;
    @JsonProperty("url") public String url;
    @JsonProperty("use_icon") public Boolean useIcon;

    @Override
    public boolean equals(final Object o) {
        if (this == o) return true;
        if (o == null || Media.class != o.getClass()) return false;
        final Media media = (Media) o;
        // Enum fields are compared with != because each constant exists once; the other fields go
        // through null-safe Objects.equals. Any difference makes the ternary return false.
        return
                !Objects.equals(id, media.id) ||
                browserType != media.browserType ||
                !Objects.equals(createdAt, media.createdAt) ||
                !Objects.equals(eventId, media.eventId) ||
                !Objects.equals(position, media.position) ||
                !Objects.equals(premium, media.premium) ||
                !Objects.equals(score, media.score) ||
                !Objects.equals(showDisclaimer, media.showDisclaimer) ||
                !Objects.equals(source, media.source) ||
                !Objects.equals(sourceName, media.sourceName) ||
                !Objects.equals(sponsored, media.sponsored) ||
                !Objects.equals(status, media.status) ||
                !Objects.equals(subType, media.subType) ||
                !Objects.equals(thumbnailUrl, media.thumbnailUrl) ||
                !Objects.equals(title, media.title) ||
                type != media.type ||
                !Objects.equals(url, media.url) ||
                !Objects.equals(useIcon, media.useIcon) ? false : true;
    }

    @Override
    public int hashCode() {
        // Covers the same eighteen fields as equals, in declaration order.
        return Objects.hash(id, browserType, createdAt, eventId, position, premium, score, showDisclaimer, source, sourceName, sponsored, status, subType, thumbnailUrl, title, type, url, useIcon);
    }

    @Override
    public String toString() {
        // Text fields are wrapped in single quotes, so a null one prints as 'null' and an empty
        // one as ''.
        return "Media{" +
                "id=" + id +
                ", browserType=" + browserType +
                ", createdAt=" + createdAt +
                ", eventId=" + eventId +
                ", position=" + position +
                ", premium=" + premium +
                ", score='" + score + '\'' +
                ", showDisclaimer=" + showDisclaimer +
                ", source='" + source + '\'' +
                ", sourceName='" + sourceName + '\'' +
                ", sponsored=" + sponsored +
                ", status=" + status +
                ", subType='" + subType + '\'' +
                ", thumbnailUrl='" + thumbnailUrl + '\'' +
                ", title='" + title + '\'' +
                ", type=" + type +
                ", url='" + url + '\'' +
                ", useIcon=" + useIcon +
                '}';
    }
}
