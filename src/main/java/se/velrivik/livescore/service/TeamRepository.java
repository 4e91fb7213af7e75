package se.velrivik.livescore.service;

import java.util.Collection;

import se.velrivik.livescore.legacy.api.model.entities.Team;
import se.velrivik.livescore.model.holder.ObjectAndCountHolder;

/**
 * Teams as the services read them: stored ones, followed ones and search hits.
 */
public interface TeamRepository {

    /** The stored teams among the given ids; ids not stored are left out. */
    Collection<Team> getTeamsByIds(Collection<Long> ids);

    /** The stored copy of the given team, or the team itself when none is stored. */
    Team getStoredTeam(Team team);

    Collection<Team> getFollowedTeams();

    /** Teams whose name matches the query, each with its follower count; local = stored teams only. */
    Collection<ObjectAndCountHolder<Team>> searchTeams(String query, boolean local);

    /** The team with this id and its follower count. */
    ObjectAndCountHolder<Team> getTeamHolder(long teamId);

    int countTeamById(long id);

    /** The stored team with this id, or null. */
    Team getTeam(Long teamId);

    /** Follows exactly these teams (the setup guide's picks). */
    void saveFollowedTeams(Collection<Team> teams);

    /** The followed teams in the order the home tab keeps them. */
    Collection<Team> getSortedFollowedTeams();
}
