/*
 * Holds a season prediction's time windows, its tournament, season id, year, type, hidden flag and
 * team list as plain fields on top of IdObject. The nested enum converts between
 * SeasonPredictionType constants and the strings the server uses, returning null for any string it
 * does not know.
 */
package se.velrivik.livescore.model.remote;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;

public class SeasonPrediction extends IdObject{

    /**
     * Fixed serialization version that is checked when a stored instance is read back.
     */
    private static final long serialVersionUID = 1240988535510205434L;

    private Date openAt;
    private Date pivotToWinnerPredictionAt;
    private Date closeAt;
    private UniqueTournament uniqueTournament;
    /**
     * Boxed Long, so the season id can be null, unlike a primitive id.
     */
    private Long seasonId;
    private String year;
    private SeasonPredictionType type;
    private boolean hidden;
    
    /**
     * Starts as an empty ArrayList, so getTeams never returns null unless setTeams is called with
     * null. setTeams replaces the reference rather than copying the elements in.
     */
    private Collection<Team> teams = new ArrayList<Team>();
    
	public Date getOpenAt() {
		return openAt;
	}
	public void setOpenAt(Date openAt) {
		this.openAt = openAt;
	}
	public Date getPivotToWinnerPredictionAt() {
		return pivotToWinnerPredictionAt;
	}
	public void setPivotToWinnerPredictionAt(Date pivotToWinnerPredictionAt) {
		this.pivotToWinnerPredictionAt = pivotToWinnerPredictionAt;
	}
	public Date getCloseAt() {
		return closeAt;
	}
	public void setCloseAt(Date closeAt) {
		this.closeAt = closeAt;
	}
    public UniqueTournament getUniqueTournament() {
        return uniqueTournament;
    }
    public void setUniqueTournament(UniqueTournament uniqueTournament) {
        this.uniqueTournament = uniqueTournament;
    }
    public Collection<Team> getTeams() {
        return teams;
    }
    public void setTeams(Collection<Team> teams) {
        this.teams = teams;
    }

    public Long getSeasonId() {
        return seasonId;
    }

    public void setSeasonId(Long seasonId) {
        this.seasonId = seasonId;
    }

    public String getYear() {
        return year;
    }

    public void setYear(String year) {
        this.year = year;
    }

    public boolean isHidden() {
        return hidden;
    }

    /**
     * The argument is stored as-is: passing true makes isHidden return true.
     */
    public void setHidden(boolean visible) {
        this.hidden = visible;
    }

    public SeasonPredictionType getType() {
        return type;
    }

    public void setType(SeasonPredictionType seasonType) {
        this.type = seasonType;
    }

    /**
     * Each constant carries the string the server uses for it, for example WINNER_PREDICTION for
     * "winner_prediction".
     */
    public enum SeasonPredictionType{
        WINNER_PREDICTION("winner_prediction"),
        SEASON_PREDICTION("season_prediction"),
        ;

        private String serverName;

        private SeasonPredictionType(String serverName){
            this.serverName = serverName;
        }

        /**
         * Scans the constants in declaration order and compares with serverName.equals(name), so a
         * null or unknown name returns null rather than throwing.
         */
        public static SeasonPredictionType fromServerName(String name) {
            for (SeasonPredictionType value : values()){
                if (value.serverName.equals(name)){
                    return value;
                }
            }

            return null;
        }

        /**
         * Gives back the server string for this constant, which is the reverse of fromServerName.
         */
        public String getServerName() {
            return serverName;
        }
    }
}
