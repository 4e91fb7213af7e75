package se.velrivik.livescore.remote;

import java.io.Serializable;
import java.util.Collection;

import se.velrivik.livescore.legacy.api.model.entities.Team;

/**
 * Serializable pair of a team collection and a preselected count, the team groups of the startup
 * guide's data as TournamentsAndPreselectedHolder is its tournament groups. Fields stay 0 and null
 * until set.
 */
public class TeamsAndPreselectedHolder implements Serializable {
    int preselectedCount;
    Collection<Team> teams;

    public int getPreselectedCount() {
        return this.preselectedCount;
    }

    public Collection<Team> getTeams() {
        return this.teams;
    }

    public void setPreselectedCount(int i) {
        this.preselectedCount = i;
    }

    public void setTeams(Collection<Team> collection) {
        this.teams = collection;
    }
}
