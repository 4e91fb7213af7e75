/*
 * Base for loaders whose subclasses supply loadTeams. If loadTeams throws an IOException, the
 * error is logged and the caller gets a one-element list instead of a failure. The nested
 * FollowedLoader reads the ids of followed teams from the follow-team DAO.
 */
package se.velrivik.livescore.loaders;

import android.app.Activity;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collection;

import se.velrivik.livescore.legacy.api.model.entities.Team;
import se.velrivik.livescore.misc.ForzaLogger;

public abstract class TeamsLoader extends LsLoader<Collection<Team>> {

    @Override
    public Collection<Team> loadInBackground() {
        try {
            return loadTeams();
        } catch (final IOException e) {
            ForzaLogger.logException(null, null, e);
            final Collection<Team> teams = new ArrayList<Team>();
            Team team = new Team();
            team.setName("Connection error!");
            teams.add(team);
            return teams;
        }
    }

    public abstract Collection<Team> loadTeams() throws IOException;

    protected TeamsLoader() {
        super(null);
    }

    /**
     * A separate loader: it shares only the LsLoader base and returns team ids rather than teams.
     */
    public static class FollowedLoader extends LsLoader<Collection<Long>> {

        public FollowedLoader(Activity activity) {
            super(activity);
        }

        @Override
        public Collection<Long> loadInBackground() {
            return getForzaApplication().getFollowTeamDao().getFollowedTeamIds();
        }
    }

}
