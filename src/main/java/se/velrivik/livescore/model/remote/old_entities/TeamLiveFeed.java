/*
 * Live-feed entry tied to one team, holding the team's id and which side it played. Three
 * differently named setters all write the same side value, and isHomeTeam reports true only when
 * that value is 1.
 */
package se.velrivik.livescore.model.remote.old_entities;

import java.io.Serializable;

public class TeamLiveFeed extends LiveFeed implements Serializable {

    private static final long serialVersionUID = 4383184818132331240L;

    private Long teamId;

    /**
     * Any value other than 1, including the default 0, reads as not home.
     */
    private int homeOrAwayTeam;

    public Long getTeamId() {
        return teamId;
    }

    public boolean isHomeTeam() {
        return homeOrAwayTeam == 1;
    }

    public void setPlayerTeam(int playerTeam) {
        this.homeOrAwayTeam = playerTeam;
    }

    public void setScoringTeam(int scoringTeam) {
        this.homeOrAwayTeam = scoringTeam;
    }

    public void setTeam(int scoringTeam) {
        this.homeOrAwayTeam = scoringTeam;
    }

    public void setTeamId(Long teamId) {
        this.teamId = teamId;
    }

}
