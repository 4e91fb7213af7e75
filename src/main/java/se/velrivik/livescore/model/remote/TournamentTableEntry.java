/*
 * Holds one row of a tournament standings table: position, change, points, goal figures, match
 * counts, promotion type and the team. initWithHashMap builds an entry from an untyped map that
 * uses server-side key names. trends, matchId and teamName are filled only through setters.
 */
package se.velrivik.livescore.model.remote;

import java.io.Serializable;
import java.util.HashMap;

public class TournamentTableEntry implements Serializable {

    private static final long serialVersionUID = 3795453762834271739L;

    private PromotionType promotionType;
	private Integer position;
	private Integer change;
	private Integer points;
	private Integer goalDifference;
	private Integer matchesPlayed;
	private Team team;
	private Integer wins;
	private Integer draws;
	private Integer losses;
	private Integer goalsFor;
	private Integer goalsAgainst;
	private String[] trends;
    private long matchId;
    private String teamName;

	/**
	 * Copies values from map keys such as pos, goal_diff and games into the entry, casting each to
	 * Integer. Any exception makes the whole method return null instead of a partial entry;
	 * examples are a ClassCastException when a value has another type, or a NullPointerException
	 * when the map is null. Missing keys other than team_id leave their field null.
	 */
	public static TournamentTableEntry initWithHashMap(@SuppressWarnings("rawtypes") HashMap hm) {
        TournamentTableEntry tte = new TournamentTableEntry();
        try {
            tte.position = (Integer) hm.get("pos");
            // The promotion type is converted only when the key is present; otherwise it stays
            // null.
            if (hm.containsKey("promotion_id")){
                tte.promotionType = PromotionType.fromServerStatus((Integer) hm.get("promotion_id"));
            }
            tte.goalsAgainst = (Integer) hm.get("goals_against");
            tte.goalsFor = (Integer) hm.get("goals_for");
            // The team carries only its id from team_id; its name and colors stay unset.
            tte.team = new Team();
            tte.team.setId((Integer) hm.get("team_id"));
            tte.change = (Integer) hm.get("change");
            tte.matchesPlayed = (Integer) hm.get("games");
            tte.wins = (Integer) hm.get("wins");
            tte.losses = (Integer) hm.get("losses");
            tte.draws = (Integer) hm.get("draws");
            tte.goalDifference = (Integer) hm.get("goal_diff");
            tte.points = (Integer) hm.get("points");
        }catch (Exception e){
            tte = null;
        }
		return tte;
	}

	public Integer getPosition() {
		return position;
	}

	public void setPosition(Integer position) {
		this.position = position;
	}
	
	public Integer getChange() {
		return change;
	}
	
	public void setChange(Integer change) {
		this.change = change;
	}
	
	public Integer getPoints() {
		return points;
	}
	
	public void setPoints(Integer points) {
		this.points = points;
	}

	public Integer getGoalDifference() {
		return goalDifference;
	}
	
	public void setGoalDifference(Integer goalDifference) {
		this.goalDifference = goalDifference;
	}

	public Integer getMatchesPlayed() {
		return matchesPlayed;
	}

	public void setMatchesPlayed(Integer matchesPlayed) {
		this.matchesPlayed = matchesPlayed;
	}

	public PromotionType getPromotionType() {
		return promotionType;
	}
	
	public void setPromotionType(PromotionType promotion) {
        this.promotionType = promotion;
	}

	public Team getTeam() {
		return team;
	}

	public void setTeam(Team team) {
		this.team = team;
	}

	public Integer getWins() {
		return wins;
	}

	public void setWins(Integer wins) {
		this.wins = wins;
	}

	public Integer getDraws() {
		return draws;
	}

	public void setDraws(Integer draws) {
		this.draws = draws;
	}

	public Integer getLosses() {
		return losses;
	}

	public void setLosses(Integer losses) {
		this.losses = losses;
	}

	public Integer getGoalsFor() {
		return goalsFor;
	}

	public void setGoalsFor(Integer goalsFor) {
		this.goalsFor = goalsFor;
	}

	public Integer getGoalsAgainst() {
		return goalsAgainst;
	}

	public void setGoalsAgainst(Integer goalsAgainst) {
		this.goalsAgainst = goalsAgainst;
	}

	public String[] getTrends() {
		return trends;
	}

	public void setTrends(String[] trends) {
		this.trends = trends;
	}

    public long getMatchId() {
        return matchId;
    }

    public void setMatchId(long matchId) {
        this.matchId = matchId;
    }

    public void setTeamName(String teamName) {
        this.teamName = teamName;
    }

    /**
     * Returns the value set by setTeamName. The factory never sets it, so it is null for entries
     * built from a map.
     */
    public String getTeamSortName(){
        return teamName;
    }

}
