/*
 * Describes a season prediction: its open, close and pivot-to-winner-prediction times, a hidden
 * flag, the season id and year, the unique tournament, the teams taking part and a type. The
 * nested enum links each type to the string the server uses, and fromServerName turns that string
 * back into a constant. All other members store and return fields as given.
 */
package se.velrivik.livescore.model.remote.old_entities;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;

import se.velrivik.livescore.legacy.api.model.entities.IdObject;
import se.velrivik.livescore.legacy.api.model.entities.Team;
import se.velrivik.livescore.legacy.api.model.entities.UniqueTournament;

public class SeasonPrediction extends IdObject {

	private static final long serialVersionUID = 1240988535510205434L;

	/**
	 * Each constant keeps its server string, so getServerName and fromServerName map the two
	 * defined strings back and forth.
	 */
	public enum SeasonPredictionType {
		WINNER_PREDICTION("winner_prediction"),
		SEASON_PREDICTION("season_prediction");

		private String serverName;

		SeasonPredictionType(String serverName) {
			this.serverName = serverName;
		}

		/**
		 * Scans the constants in declaration order, so "season_prediction" yields
		 * SEASON_PREDICTION. A null or unmatched name yields null, and callers must handle a null
		 * type.
		 */
		public static SeasonPredictionType fromServerName(String name) {
			for (SeasonPredictionType type : SeasonPredictionType.values()) {
				if (type.serverName.equals(name)) return type;
			}
			return null;
		}

		public String getServerName() {
			return serverName;
		}
	}

	private Date closeAt;
	private boolean hidden;
	private Date openAt;
	private Date pivotToWinnerPredictionAt;
	private Long seasonId;
	private SeasonPredictionType type;
	private UniqueTournament uniqueTournament;
	private String year;
	/**
	 * Starts as an empty ArrayList, so getTeams is non-null until setTeams stores null. setTeams
	 * stores the caller's collection reference, and getTeams hands out the stored collection
	 * itself.
	 */
	private Collection<Team> teams = new ArrayList<Team>();

	public Date getCloseAt() {
		return closeAt;
	}

	public Date getOpenAt() {
		return openAt;
	}

	public Date getPivotToWinnerPredictionAt() {
		return pivotToWinnerPredictionAt;
	}

	public Long getSeasonId() {
		return seasonId;
	}

	public Collection<Team> getTeams() {
		return teams;
	}

	public SeasonPredictionType getType() {
		return type;
	}

	public UniqueTournament getUniqueTournament() {
		return uniqueTournament;
	}

	public String getYear() {
		return year;
	}

	public boolean isHidden() {
		return hidden;
	}

	public void setCloseAt(Date closeAt) {
		this.closeAt = closeAt;
	}

	public void setHidden(boolean hidden) {
		this.hidden = hidden;
	}

	public void setOpenAt(Date openAt) {
		this.openAt = openAt;
	}

	public void setPivotToWinnerPredictionAt(Date pivotToWinnerPredictionAt) {
		this.pivotToWinnerPredictionAt = pivotToWinnerPredictionAt;
	}

	public void setSeasonId(Long seasonId) {
		this.seasonId = seasonId;
	}

	public void setTeams(Collection<Team> teams) {
		this.teams = teams;
	}

	public void setType(SeasonPredictionType type) {
		this.type = type;
	}

	public void setUniqueTournament(UniqueTournament uniqueTournament) {
		this.uniqueTournament = uniqueTournament;
	}

	public void setYear(String year) {
		this.year = year;
	}
}
