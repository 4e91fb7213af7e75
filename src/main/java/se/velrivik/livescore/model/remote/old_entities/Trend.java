/*
 * Records one match's outcome label with the match's date and id, as a plain holder without logic.
 * The id is a primitive long and reads 0 if never set, while the date and label read null.
 */
package se.velrivik.livescore.model.remote.old_entities;

import java.util.Date;

public class Trend {

	private Date matchDate;

	/**
	 * Id of the match to which the trend applies.
	 */
	private long matchId;

	private String outcomeLabel;

	public Date getMatchDate() {
		return matchDate;
	}

	public long getMatchId() {
		return matchId;
	}

	public String getOutcomeLabel() {
		return outcomeLabel;
	}

	public void setMatchDate(Date matchDate) {
		this.matchDate = matchDate;
	}

	public void setMatchId(long matchId) {
		this.matchId = matchId;
	}

	public void setOutcomeLabel(String outcomeLabel) {
		this.outcomeLabel = outcomeLabel;
	}
}
