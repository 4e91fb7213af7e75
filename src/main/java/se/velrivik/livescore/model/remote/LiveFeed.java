/*
 * Serializable base for live match feed entries, carrying the match id, minute, period, added
 * time, a source and the submitting user's id and name. Its natural order puts the newest entries
 * first by comparing match minute, then sort key, then id, and reversing the result.
 */
package se.velrivik.livescore.model.remote;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;

import se.velrivik.livescore.reporting.Source;

public class LiveFeed extends IdObject implements Serializable, Comparable<LiveFeed> {

    private static final long serialVersionUID = 1273165486467969982L;

    private long matchId;
    private long sortKey;
    @JsonProperty("time")
    private Integer matchMinute;
    private PeriodType period;
    private Integer addedTime;
    private Boolean disabled;
    /**
     * Unlike the boxed disabled and matchMinute, which stay null when never set, this primitive
     * defaults to false.
     */
    private boolean hasAd;
    private Source source;
    private String userId;
    private String userName;

    public long getMatchId() {
        return matchId;
    }

    public void setMatchId(long matchId) {
        this.matchId = matchId;
    }

    public void setSortKey(long sortKey) {
        this.sortKey = sortKey;
    }

    public long getSortKey() {
        return sortKey;
    }

    public void setMatchMinute(Integer time) {
        this.matchMinute = time;
    }

    public Integer getMatchMinute() {
        return matchMinute;
    }

    /**
     * The minute is compared only when both entries have one. If either is null, or the minutes
     * are equal, the order falls to sortKey and then to the id.
     */
    @Override
    public int compareTo(LiveFeed o) {
        int cmp = 0;
        if (this.matchMinute != null && o.matchMinute != null) {
            cmp = this.matchMinute.compareTo(o.matchMinute);
        }
        if (cmp == 0) {
            cmp = Long.valueOf(sortKey).compareTo(o.sortKey);
            if (cmp == 0) {
                cmp = Long.valueOf(getId()).compareTo(o.getId());
            }
        }

        // Negating turns an ascending sort into newest-first, e.g. entries at minutes 80 and 10
        // put 80 first.
        return -cmp;
    }

    public PeriodType getPeriod() {
        return period;
    }

    public void setPeriod(PeriodType period) {
        this.period = period;
    }

    public Integer getAddedTime() {
        return addedTime;
    }

    public void setAddedTime(Integer addedTime) {
        this.addedTime = addedTime;
    }

    public Boolean getDisabled() {
        return disabled;
    }

    public void setDisabled(Boolean disabled) {
        this.disabled = disabled;
    }

    public boolean hasAd() {
        return hasAd;
    }

    public void setHasAd(boolean hasAd) {
        this.hasAd = hasAd;
    }

    public Source getSource() {
        return source;
    }

    public void setSource(Source source) {
        this.source = source;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

}
