/*
 * Base record for one entry in a match's live feed, holding match id, minute, added time, period,
 * source, author fields and an ad flag. Its compareTo orders entries newest first: by match
 * minute, then sortKey, then the id from IdObject, with the whole result negated.
 */
package se.velrivik.livescore.model.remote.old_entities;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;

import se.velrivik.livescore.reporting.Source;

public class LiveFeed extends IdObject implements Serializable, Comparable<LiveFeed> {
    private static final long serialVersionUID = 1273165486467969982L;
    private long matchId;
    private long sortKey;
    /**
     * The JSON key "time" fills this field.
     */
    @JsonProperty("time")
    private Integer matchMinute;
    private Integer addedTime;
    private boolean hasAd;
    private String userId;
    private String userName;
    private Source source;
    private PeriodType period;
    private Boolean disabled;

    public Integer getAddedTime() {
        return addedTime;
    }

    public Boolean getDisabled() {
        return disabled;
    }

    public long getMatchId() {
        return matchId;
    }

    public Integer getMatchMinute() {
        return matchMinute;
    }

    public PeriodType getPeriod() {
        return period;
    }

    public long getSortKey() {
        return sortKey;
    }

    public Source getSource() {
        return source;
    }

    public String getUserId() {
        return userId;
    }

    public String getUserName() {
        return userName;
    }

    public boolean hasAd() {
        return this.hasAd;
    }

    public void setAddedTime(Integer addedTime) {
        this.addedTime = addedTime;
    }

    public void setDisabled(Boolean disabled) {
        this.disabled = disabled;
    }

    public void setHasAd(boolean hasAd) {
        this.hasAd = hasAd;
    }

    public void setMatchId(long matchId) {
        this.matchId = matchId;
    }

    public void setMatchMinute(Integer matchMinute) {
        this.matchMinute = matchMinute;
    }

    public void setPeriod(PeriodType period) {
        this.period = period;
    }

    public void setSortKey(long sortKey) {
        this.sortKey = sortKey;
    }

    public void setSource(Source source) {
        this.source = source;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    /**
     * Minutes are compared only when both are non-null; otherwise, or when they are equal, sortKey
     * decides, and then id. Negating gives descending order: minute 80 against minute 30 compares
     * positive, which becomes negative, so minute 80 sorts first.
     */
    @Override
    public int compareTo(LiveFeed liveFeed) {
        int i = 0;
        if (matchMinute != null && liveFeed.matchMinute != null) {
            i = matchMinute.compareTo(liveFeed.matchMinute);
        }
        if (i == 0) {
            i = Long.valueOf(sortKey).compareTo(Long.valueOf(liveFeed.sortKey));
            if (i == 0) {
                i = Long.valueOf(getId()).compareTo(Long.valueOf(liveFeed.getId()));
            }
        }
        return -i;
    }
}
