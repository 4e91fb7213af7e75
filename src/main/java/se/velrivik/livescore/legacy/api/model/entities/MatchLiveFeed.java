package se.velrivik.livescore.legacy.api.model.entities;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

/**
 * Live-feed entry carrying match-level data: attendance, stadium, winner and the id of a previous
 * leg. The annotation makes Jackson skip a JSON "aggregated_winner" property.
 */
@JsonIgnoreProperties("aggregated_winner")
public class MatchLiveFeed extends LiveFeed {
	private static final long serialVersionUID = 1L;

	/**
	 * Primitive int, so an absent attendance reads as 0, while the boxed fields below stay null.
	 */
	private int attendance;

	private Long previousLegId;

	private Integer stadiumId;

	private String stadiumName;

	private WinnerType winner;

	public int getAttendance() {
		return attendance;
	}

	public Long getPreviousLegId() {
		return previousLegId;
	}

	public Integer getStadiumId() {
		return stadiumId;
	}

	public String getStadiumName() {
		return stadiumName;
	}

	public WinnerType getWinner() {
		return winner;
	}

	public void setAttendance(int attendance) {
		this.attendance = attendance;
	}

	public void setPreviousLegId(Long previousLegId) {
		this.previousLegId = previousLegId;
	}

	public void setStadiumId(Integer stadiumId) {
		this.stadiumId = stadiumId;
	}

	public void setStadiumName(String stadiumName) {
		this.stadiumName = stadiumName;
	}

	public void setWinner(WinnerType winner) {
		this.winner = winner;
	}
}
