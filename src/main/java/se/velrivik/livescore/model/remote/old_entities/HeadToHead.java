/*
 * Holds a collection of matches plus, for the home and the away team separately, injuries,
 * suspensions, player averages and trends. Fields come in home and away pairs, and each field is
 * set and read on its own; nothing links a home field to its away partner or checks that both are
 * present. Collections are stored and returned by reference, so a caller that changes a returned
 * collection changes the one held here.
 */
package se.velrivik.livescore.model.remote.old_entities;

import java.util.Collection;

import se.velrivik.livescore.legacy.api.model.entities.Injury;
import se.velrivik.livescore.legacy.api.model.entities.Suspension;

public class HeadToHead {

    /**
     * Each of these stays null until its setter runs, so for a reader an empty collection and a
     * missing one are different states.
     */
    private Collection<Injury> awayTeamInjuries;
    private Collection<Suspension> awayTeamSuspensions;
    private Collection<Injury> homeTeamInjuries;
    private Collection<Suspension> homeTeamSuspensions;
    /**
     * The only collection not split into home and away.
     */
    private Collection<Match> matches;
    /**
     * Single objects rather than collections: one averages record per side.
     */
    private PlayerAverages playerAveragesAwayTeam;
    private PlayerAverages playerAveragesHomeTeam;
    private Collection<Trend> trendsAwayTeam;
    private Collection<Trend> trendsHomeTeam;

    public Collection<Injury> getAwayTeamInjuries() {
        return awayTeamInjuries;
    }

    public Collection<Suspension> getAwayTeamSuspensions() {
        return awayTeamSuspensions;
    }

    public Collection<Injury> getHomeTeamInjuries() {
        return homeTeamInjuries;
    }

    public Collection<Suspension> getHomeTeamSuspensions() {
        return homeTeamSuspensions;
    }

    public Collection<Match> getMatches() {
        return matches;
    }

    public PlayerAverages getPlayerAveragesAwayTeam() {
        return playerAveragesAwayTeam;
    }

    public PlayerAverages getPlayerAveragesHomeTeam() {
        return playerAveragesHomeTeam;
    }

    public Collection<Trend> getTrendsAwayTeam() {
        return trendsAwayTeam;
    }

    public Collection<Trend> getTrendsHomeTeam() {
        return trendsHomeTeam;
    }

    public void setAwayTeamInjuries(Collection<Injury> awayTeamInjuries) {
        this.awayTeamInjuries = awayTeamInjuries;
    }

    public void setAwayTeamSuspensions(Collection<Suspension> awayTeamSuspensions) {
        this.awayTeamSuspensions = awayTeamSuspensions;
    }

    public void setHomeTeamInjuries(Collection<Injury> homeTeamInjuries) {
        this.homeTeamInjuries = homeTeamInjuries;
    }

    public void setHomeTeamSuspensions(Collection<Suspension> homeTeamSuspensions) {
        this.homeTeamSuspensions = homeTeamSuspensions;
    }

    public void setMatches(Collection<Match> matches) {
        this.matches = matches;
    }

    public void setPlayerAveragesAwayTeam(PlayerAverages playerAveragesAwayTeam) {
        this.playerAveragesAwayTeam = playerAveragesAwayTeam;
    }

    public void setPlayerAveragesHomeTeam(PlayerAverages playerAveragesHomeTeam) {
        this.playerAveragesHomeTeam = playerAveragesHomeTeam;
    }

    public void setTrendsAwayTeam(Collection<Trend> trendsAwayTeam) {
        this.trendsAwayTeam = trendsAwayTeam;
    }

    public void setTrendsHomeTeam(Collection<Trend> trendsHomeTeam) {
        this.trendsHomeTeam = trendsHomeTeam;
    }
}
