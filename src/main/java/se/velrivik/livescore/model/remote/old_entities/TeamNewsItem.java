/*
 * Holds one news item about a team as read by Jackson: title, summary, links, image, language,
 * publication time and flag, score, rank and feed details. Two fields, a local image resource and
 * a viewed flag, are never read from or written to JSON and are set only through their setters.
 * The JSON key "scores" is ignored at class level, so it does not break binding even though no
 * field takes it.
 */
package se.velrivik.livescore.model.remote.old_entities;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.Date;

import se.velrivik.livescore.legacy.api.model.entities.IdObject;

/**
 * Ignoring "scores" does not affect the singular "score" key, which still binds to the score
 * field.
 */
@JsonIgnoreProperties(value = { "scores" })
public class TeamNewsItem extends IdObject {

    // feedId, feedTitle and rank carry no @JsonProperty, so their JSON names follow the mapper's
    // default naming of the field names.
    private long feedId;
    private String feedTitle;
    @JsonProperty("image_url")
    private String imageUrl;
    @JsonProperty("language_id")
    private String languageId;
    @JsonIgnore
    private int localImageResource;
    @JsonProperty("published")
    private Boolean published;
    // The Java name differs from the key: publishedAt is filled from "created_at", just as
    // sourceUrl is filled from "source".
    @JsonProperty("created_at")
    private Date publishedAt;
    private int rank;
    @JsonProperty("score")
    private Float score;
    @JsonProperty("source")
    private String sourceUrl;
    @JsonProperty("summary")
    private String summary;
    @JsonProperty("team_id")
    private Long teamId;
    @JsonProperty("title")
    private String title;
    @JsonProperty("url")
    private String url;
    // Ignored by Jackson, so a freshly parsed item reads false here until setViewed is called.
    @JsonIgnore
    private boolean viewed;

    public long getFeedId() {
        return feedId;
    }

    public String getFeedTitle() {
        return feedTitle;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getLanguageId() {
        return languageId;
    }

    public int getLocalImageResource() {
        return localImageResource;
    }

    public Boolean getPublished() {
        return published;
    }

    public Date getPublishedAt() {
        return publishedAt;
    }

    public int getRank() {
        return rank;
    }

    public Float getScore() {
        return score;
    }

    public String getSourceUrl() {
        return sourceUrl;
    }

    public String getSummary() {
        return summary;
    }

    public Long getTeamId() {
        return teamId;
    }

    public String getTitle() {
        return title;
    }

    public String getUrl() {
        return url;
    }

    public boolean isViewed() {
        return viewed;
    }

    public void setFeedId(long feedId) {
        this.feedId = feedId;
    }

    public void setFeedTitle(String feedTitle) {
        this.feedTitle = feedTitle;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void setLanguageId(String languageId) {
        this.languageId = languageId;
    }

    public void setLocalImageResource(int localImageResource) {
        this.localImageResource = localImageResource;
    }

    public void setPublished(Boolean published) {
        this.published = published;
    }

    public void setPublishedAt(Date publishedAt) {
        this.publishedAt = publishedAt;
    }

    public void setRank(int rank) {
        this.rank = rank;
    }

    public void setScore(Float score) {
        this.score = score;
    }

    public void setSourceUrl(String sourceUrl) {
        this.sourceUrl = sourceUrl;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }

    public void setTeamId(Long teamId) {
        this.teamId = teamId;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setViewed(boolean viewed) {
        this.viewed = viewed;
    }

    @Override
    public String toString() {
        // Prints only some fields, leaving out the feed details, summary, published flag, rank and
        // both local fields.
        return "TeamNewsItem{" + "teamId=" + teamId + ", languageId='" + languageId + '\'' + ", title='" + title + '\'' + ", url='" + url + '\'' + ", sourceUrl='" + sourceUrl + '\'' + ", publishedAt=" + publishedAt + ", imageUrl='" + imageUrl + '\'' + ", score=" + score + '}';
    }
}
