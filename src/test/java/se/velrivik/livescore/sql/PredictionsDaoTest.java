/*
 * Teams 1 to 3 are first stored through the application's TeamDao with the names "Team n". The
 * prediction DAOs are then given teams that carry only ids. The names asserted on read-back can
 * therefore only come from those stored rows. Table and winner predictions are both saved under
 * season 77.
 */
package se.velrivik.livescore.sql;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import se.velrivik.livescore.ForzaApplication;
import se.velrivik.livescore.model.TournamentTablePrediction;
import se.velrivik.livescore.model.TournamentWinnerPrediction;
import se.velrivik.livescore.model.remote.Team;

/**
 * The user's season predictions as the DAOs store them on a new install (DbHelper's tables): a ranked table comes
 * back in its order with the stored teams' names, a new table replaces the old one, and the winner pick keeps both teams.
 */
@RunWith(RobolectricTestRunner.class)
public class PredictionsDaoTest {

    @Test
    public void aSeasonsTableAndWinnerPickAreStoredAndReadBack() {
        ForzaApplication app = (ForzaApplication) RuntimeEnvironment.getApplication();
        // These are the legacy entity Teams that TeamDao stores, not the model Team that the
        // predictions hold.
        for (long id = 1; id <= 3; id++) {
            se.velrivik.livescore.legacy.api.model.entities.Team stored = new se.velrivik.livescore.legacy.api.model.entities.Team();
            stored.setId(id);
            stored.setName("Team " + id);
            app.getTeamDao().save(stored);
        }
        PredictionsTableDao tableDao = new PredictionsTableDao(app);

        tableDao.save(new TournamentTablePrediction(77L, teams(3, 1, 2)));
        assertEquals(List.of("Team 3", "Team 1", "Team 2"), names(tableDao.findById(77L).getTeams()));
        // Saving season 77 again with two teams must leave exactly those two in their order, not a
        // merge with the earlier three.
        tableDao.save(new TournamentTablePrediction(77L, teams(2, 3)));
        TournamentTablePrediction read = tableDao.findById(77L);
        assertEquals(List.of("Team 2", "Team 3"), names(read.getTeams()));
        assertEquals(Long.valueOf(77L), read.getSeasonId());
        // Season 78 was never saved, yet findById returns an object whose season id is null rather
        // than null itself.
        assertNull(tableDao.findById(78L).getSeasonId());

        PredictionsWinnerDao winnerDao = new PredictionsWinnerDao(app);
        // Both picks are id-only teams: team 1 as winner, whose name must be resolved, and team 3
        // as favourite.
        winnerDao.save(new TournamentWinnerPrediction(77L, teams(1).get(0), teams(3).get(0)));
        TournamentWinnerPrediction winner = winnerDao.findById(77L);
        assertEquals("Team 1", winner.getWinner().getName());
        assertEquals(3L, winner.getFavouriteTeam().getId());
    }

    /**
     * Builds model Teams in the given order with only their ids set.
     */
    private static List<Team> teams(long... ids) {
        List<Team> teams = new ArrayList<>();
        for (long id : ids) {
            Team team = new Team();
            team.setId(id);
            teams.add(team);
        }
        return teams;
    }

    /**
     * Collects the names in list order, so the assertions check both the resolved names and the
     * ranking.
     */
    private static List<String> names(List<Team> teams) {
        List<String> names = new ArrayList<>();
        for (Team team : teams) {
            names.add(team.getName());
        }
        return names;
    }
}
