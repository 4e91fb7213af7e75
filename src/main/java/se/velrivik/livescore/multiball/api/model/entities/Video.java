/*
 * Holds one video read from JSON, with each field bound to a snake_case key by its JsonProperty
 * annotation. The fields use boxed types, so a key missing from the input leaves the field null
 * rather than zero or false. equals, hashCode and toString all cover the same eight fields, so two
 * instances built from identical JSON compare equal and hash alike.
 */
package se.velrivik.livescore.multiball.api.model.entities;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.Objects;

import org.msgpack.core.annotations.Nullable;

public class Video {
    @JsonProperty("id")
    public Long videoId;

    @JsonProperty("content_type")
    public String contentType;

    @JsonProperty("created_at")
    public TimestampHolder createdAt;

    @JsonProperty("match_id")
    public Long matchId;

    @JsonProperty("official")
    public Boolean official;

    @JsonProperty("thumbnail_url")
    @Nullable
    public String thumbnailUrl;

    @JsonProperty("title")
    public String title;

    @JsonProperty("url")
    public String url;

    @Override
    public boolean equals(Object object) {
        if (this == object) return true;
        // Comparing getClass rather than using instanceof means a subclass instance never equals a
        // plain Video.
        if (object == null || getClass() != object.getClass()) return false;
        Video video1 = (Video) object;
        // Objects.equals counts two nulls as equal, so a missing thumbnail on both sides still
        // matches, and createdAt is compared by TimestampHolder's own equals.
        return Objects.equals(videoId, video1.videoId)
            && Objects.equals(contentType, video1.contentType)
            && Objects.equals(createdAt, video1.createdAt)
            && Objects.equals(matchId, video1.matchId)
            && Objects.equals(official, video1.official)
            && Objects.equals(thumbnailUrl, video1.thumbnailUrl)
            && Objects.equals(title, video1.title)
            && Objects.equals(url, video1.url);
    }

    @Override
    public int hashCode() {
        return Objects.hash(videoId, contentType, createdAt, matchId, official, thumbnailUrl, title, url);
    }

    @Override
    public String toString() {
        return "Video{" +
                "id=" + videoId +
                ", contentType='" + contentType + '\'' +
                ", createdAt=" + createdAt +
                ", matchId=" + matchId +
                ", official=" + official +
                ", thumbnailUrl='" + thumbnailUrl + '\'' +
                ", title='" + title + '\'' +
                ", url='" + url + '\'' +
                '}';
    }

}
