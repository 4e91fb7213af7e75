package se.velrivik.livescore.model.remote;

import java.io.Serializable;

/**
 * A live feed entry that belongs to one team of the match (goals, cards, substitutions, penalties),
 * on this package's LiveFeed: the team's id and whether it is the home team, as old_entities.TeamLiveFeed
 * keeps them. The side comes through setTeam, setScoringTeam or setPlayerTeam; 1 is home.
 */
public class TeamLiveFeed extends LiveFeed implements Serializable {

    private static final long serialVersionUID = 1L;

    private Long teamId;

    private int homeOrAwayTeam;

    public Long getTeamId() {
        return teamId;
    }

    public void setTeamId(Long teamId) {
        this.teamId = teamId;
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

    public void setTeam(int team) {
        this.homeOrAwayTeam = team;
    }
}
