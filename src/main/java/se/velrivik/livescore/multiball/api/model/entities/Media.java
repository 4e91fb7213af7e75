/*
 * Carries one media item as Jackson maps it from JSON, with each public field bound to the
 * snake_case key in its annotation. The browser and type keys decode into the MediaBrowserType and
 * MediaType enums and created_at decodes into a Date. Every other key goes into a boxed value, and
 * any field whose key is absent keeps its default null. equals, hashCode and toString each cover
 * all eighteen fields, so two items are equal only when every field matches.
 */
package se.velrivik.livescore.multiball.api.model.entities;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.Date;
import java.util.Objects;

public class Media {

    @JsonProperty("id")
    public Long mediaId;

    @JsonProperty("browser")
    public MediaBrowserType browserType;

    /**
     * Compared through Date.equals, so two timestamps must agree to the millisecond for the items
     * to be equal.
     */
    @JsonProperty("created_at")
    public Date createdAt;

    @JsonProperty("event_id")
    public Long eventId;

    @JsonProperty("position")
    public Integer position;

    @JsonProperty("premium")
    public Boolean premium;

    @JsonProperty("score")
    public String score;

    @JsonProperty("show_disclaimer")
    public Boolean showDisclaimer;

    @JsonProperty("source")
    public String source;

    @JsonProperty("source_name")
    public String sourceName;

    @JsonProperty("sponsored")
    public Boolean sponsored;

    @JsonProperty("status")
    public Boolean status;

    @JsonProperty("subtype")
    public String subType;

    @JsonProperty("thumbnail_url")
    public String thumbnailUrl;

    @JsonProperty("title")
    public String title;

    @JsonProperty("type")
    public MediaType mediaType;

    @JsonProperty("url")
    public String url;

    @JsonProperty("use_icon")
    public Boolean useIcon;

    @Override public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || Media.class != o.getClass()) return false;
        Media media = (Media) o;
        // The two enum fields are compared with ==, which matches equals for enum constants. The
        // other fields go through Objects.equals, which treats two nulls as equal.
        return Objects.equals(mediaId, media.mediaId) &&
                browserType == media.browserType &&
                Objects.equals(createdAt, media.createdAt) &&
                Objects.equals(eventId, media.eventId) &&
                Objects.equals(position, media.position) &&
                Objects.equals(premium, media.premium) &&
                Objects.equals(score, media.score) &&
                Objects.equals(showDisclaimer, media.showDisclaimer) &&
                Objects.equals(source, media.source) &&
                Objects.equals(sourceName, media.sourceName) &&
                Objects.equals(sponsored, media.sponsored) &&
                Objects.equals(status, media.status) &&
                Objects.equals(subType, media.subType) &&
                Objects.equals(thumbnailUrl, media.thumbnailUrl) &&
                Objects.equals(title, media.title) &&
                mediaType == media.mediaType &&
                Objects.equals(url, media.url) &&
                Objects.equals(useIcon, media.useIcon);
    }

    /**
     * Hashes the same eighteen fields as equals, so equal items always share a hash code.
     */
    @Override public int hashCode() {
        return Objects.hash(mediaId, browserType, createdAt, eventId, position, premium, score, showDisclaimer, source, sourceName, sponsored, status, subType, thumbnailUrl, title, mediaType, url, useIcon);
    }

    /**
     * Labels mediaId as id and mediaType as type, matching their JSON keys, and wraps string
     * fields in single quotes.
     */
    @Override public String toString() {
        return "Media{" +
                "id=" + mediaId +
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
                ", type=" + mediaType +
                ", url='" + url + '\'' +
                ", useIcon=" + useIcon +
                '}';
    }
}
