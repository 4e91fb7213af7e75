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

    /** The team's current tables, each on its stored tournament (the older team page). */
    Collection<se.velrivik.livescore.model.remote.old_entities.TournamentTable> fetchTournamentTables(Team team) throws java.io.IOException;

    Collection<se.velrivik.livescore.model.remote.old_entities.Season> getSeasons(Team team) throws java.io.IOException;

    /** Fetches the team's news in the set language and stores them. */
    void fetchTeamNews(Team team);

    Collection<se.velrivik.livescore.model.remote.old_entities.TeamNewsItem> getTeamNews(Team team, String remoteLanguage, int max);

    /** The team's page data (info and squad), or null when the fetch fails. */
    se.velrivik.livescore.model.remote.old_entities.TeamPageData getTeamPageData2(Team team);

    boolean isFollowingTeam(Team team);

    /** Follows exactly these teams (the setup guide's picks). */
    void saveFollowedTeams(Collection<Team> teams);

    boolean followTeam(Team team);

    /** The unfollowed team's id. */
    Long unfollowTeam(Team team);

    /** The followed teams in the order the home tab keeps them. */
    Collection<Team> getSortedFollowedTeams();
}
