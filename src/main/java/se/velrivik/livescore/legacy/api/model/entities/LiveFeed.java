package se.velrivik.livescore.legacy.api.model.entities;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;

/**
 * Base class for the live-feed entries of a match, holding what every entry shares: ids, minute
 * and added time, author, sort key, period and flags. Identity rests on id alone: equals and
 * hashCode look only at it, while compareTo puts entries in descending order by minute, sort key
 * and id.
 */
public class LiveFeed implements Serializable, Comparable<LiveFeed> {

	private static final long serialVersionUID = 1273165486467969982L;

	private long id;

	private long matchId;

	private String userId;

	/**
	 * Bound to the JSON property "time"; boxed, so it stays null when the value is absent.
	 */
	@JsonProperty("time")
	private Integer matchMinute;

	private Integer addedTime;

	private String userName;

	private long sortKey;

	private PeriodType period;

	private Boolean disabled;

	private boolean status;

	private boolean hasAd;


	@Override
	public boolean equals(Object o) {
		if (this == o) {
			return true;
		}

		// Using getClass rather than instanceof means different subclasses are never equal, so a
		// GoalLiveFeed and a CardLiveFeed with the same id differ.
		if (o == null || this.getClass() != o.getClass()) {
			return false;
		}

		LiveFeed feed = (LiveFeed) o;

        return id == feed.id;
    }

    public Integer getAddedTime() {
		return addedTime;
	}

	public Boolean getDisabled() {
		return disabled;
	}

	public long getId() {
		return id;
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

	public boolean getStatus() {
		return status;
	}

	public String getUserId() {
		return userId;
	}

	public String getUserName() {
		return userName;
	}

	public boolean hasAd() {
		return hasAd;
	}

	@Override
	public int hashCode() {
		// Folds the 64-bit id into an int, matching equals, which also looks only at id; id 5
		// gives 31 + 5 = 36.
		return 31 + (int) (id ^ (id >>> 32));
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

	public void setId(long id) {
		this.id = id;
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

	public void setStatus(boolean status) {
		this.status = status;
	}

	public void setUserId(String userId) {
		this.userId = userId;
	}

	public void setUserName(String userName) {
		this.userName = userName;
	}

	/**
	 * Orders by match minute, then sort key, then id, all descending.
	 */
	@Override
	public int compareTo(LiveFeed liveFeed) {
		int retVal = 0;
		// If either minute is null the minutes are skipped and the sort key decides, so an entry
		// without a minute is never ordered by time.
		if (this.matchMinute != null && liveFeed.matchMinute != null) {
			retVal = this.matchMinute.compareTo(liveFeed.matchMinute);
		}

		if (retVal == 0) {
			retVal = Long.valueOf(this.sortKey).compareTo(liveFeed.sortKey);
			if (retVal == 0) {
				retVal = Long.valueOf(this.getId()).compareTo(liveFeed.getId());
			}
		}

		return -retVal;

	}

}
