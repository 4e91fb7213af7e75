/*
 * Holds the two team lineups of a match, which Jackson reads from the "team1" and "team2"
 * properties, and answers questions about them. It can find a lineup by team id, give the match
 * id, check whether both formations are usable, and attach per-player indicators. Either lineup
 * may be null, and each method checks for that before using it.
 */
package se.velrivik.livescore.model.remote;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.HashMap;
import java.util.List;

import se.velrivik.livescore.model.PlayerLineupIndicators;

public class MatchLineups {
	
	@JsonProperty("team1")
	private Lineup homeTeamLineup;
	
	@JsonProperty("team2")
	private Lineup awayTeamLineup;

	public Lineup getHomeTeamLineup() {
		return homeTeamLineup;
	}

	public void setHomeTeamLineup(Lineup homeTeamLineup) {
		this.homeTeamLineup = homeTeamLineup;
	}

	public Lineup getAwayTeamLineup() {
		return awayTeamLineup;
	}

	public void setAwayTeamLineup(Lineup awayTeamLineup) {
		this.awayTeamLineup = awayTeamLineup;
	}

	public boolean hasAtLeastOneLineup() {
		return homeTeamLineup != null || awayTeamLineup != null;
	}
	
	/**
	 * The home lineup is checked first, so it wins if both carry the same team id; a null id or an
	 * id matching neither team gives null.
	 */
	public Lineup getLineupForTeam(Long teamId) {
		if (teamId == null) {
			return null;
		}
		
		if (homeTeamLineup != null && teamId.equals(homeTeamLineup.getTeamId())) {
			return homeTeamLineup;
		} else if (awayTeamLineup != null && teamId.equals(awayTeamLineup.getTeamId())) {
			return awayTeamLineup;
		}
		
		return null;
	}

	/**
	 * Every player on the pitch and on the bench of both present lineups is given indicators, so
	 * no player is left without them.
	 */
	public void addIndicatorsToPlayers(HashMap<Long, PlayerLineupIndicators> playerLineupIndicatorsMap) {
		if (homeTeamLineup != null) {
			addIndicatorsToPLayers(playerLineupIndicatorsMap, homeTeamLineup.getPitch());
			addIndicatorsToPLayers(playerLineupIndicatorsMap, homeTeamLineup.getBench());
		}
		
		if (awayTeamLineup != null) {
			addIndicatorsToPLayers(playerLineupIndicatorsMap, awayTeamLineup.getPitch());
			addIndicatorsToPLayers(playerLineupIndicatorsMap, awayTeamLineup.getBench());
		}
	}

	private void addIndicatorsToPLayers(HashMap<Long, PlayerLineupIndicators> playerLineupIndicatorsMap, List<Player> players) {
		for (Player player: players) {
			// Players missing from the map get a fresh default PlayerLineupIndicators; pitch and
			// bench lists must be non-null, since they are iterated directly.
			player.setPlayerLineupIndicators((playerLineupIndicatorsMap.containsKey(player.getId())) ? playerLineupIndicatorsMap.get(player.getId()) : new PlayerLineupIndicators());
		}
	}

	/**
	 * The home lineup's match id is used whenever that lineup exists, and the away one only when
	 * the home lineup is null.
	 */
	public Long getMatchId() {
		if (homeTeamLineup != null) {
			return homeTeamLineup.getMatchId();
		}
		if (awayTeamLineup != null) {
			return awayTeamLineup.getMatchId();
		}

		return null;
	}

	/**
	 * Both lineups must exist and both formations must pass, so a single missing lineup makes this
	 * false.
	 */
	public boolean hasCorrectFormations() {
		return (homeTeamLineup != null && isFormationCorrect(homeTeamLineup.getFormation()) &&
				awayTeamLineup != null && isFormationCorrect(awayTeamLineup.getFormation()));
	}

	/**
	 * Needs at least three dash-separated parts: "4-4-2" splits into 3 and passes, "4-4" splits
	 * into 2 and fails, and an empty or null formation fails.
	 */
	private boolean isFormationCorrect(String formation) {
		return formation != null && !formation.isEmpty() && formation.split("-").length >= 3;
	}
}
