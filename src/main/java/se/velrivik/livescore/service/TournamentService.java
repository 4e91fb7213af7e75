/*
 * Moves tournament data between the remote service and local storage. refreshTournaments fetches
 * every tournament and writes it to storage. getTournament and getUniqueTournament read single
 * rows from their DAOs. fetchTournamentTable is passed straight to the remote service. Each DAO
 * call runs between beginTransaction and an endTransaction in finally, so the transaction is
 * closed even when the call throws. setTransactionSuccessful is reached only when nothing threw.
 */
package se.velrivik.livescore.service;

import java.io.IOException;
import java.util.Collection;
import java.util.Collections;

import se.velrivik.livescore.ForzaApplication;
import se.velrivik.livescore.model.remote.old_entities.Tournament;
import se.velrivik.livescore.model.remote.old_entities.TournamentTable;
import se.velrivik.livescore.sql.TournamentDao;
import se.velrivik.livescore.sql.UniqueTournamentDao;

public class TournamentService extends Service implements TournamentRepository {

    public TournamentService(ForzaApplication forzaApplication) {
        super(forzaApplication);
    }

    /**
     * An IOException from the fetch propagates before any transaction is opened. The caller gets
     * the fetched collection itself, not a re-read from storage.
     */
    public Collection<Tournament> refreshTournaments() throws IOException {
        Collection<Tournament> tournaments = getRemoteService().getTournaments();

        TournamentDao dao = getTournamentDao();
        dao.beginTransaction();
        try {
            dao.insertTournaments(tournaments);
            dao.setTransactionSuccessful();
        } finally {
            dao.endTransaction();
        }
        return tournaments;
    }

    /**
     * The return inside try still runs the finally block, so endTransaction happens before the
     * caller gets the collection.
     */
    private Collection<Tournament> getTournamentsByIds(Collection<Long> tournamentIds) {
        TournamentDao dao = getTournamentDao();
        dao.beginTransaction();
        try {
            Collection<Tournament> tournaments;
            tournaments = dao.getTournamentsByIds(tournamentIds);
            dao.setTransactionSuccessful();
            return tournaments;
        } finally {
            dao.endTransaction();
        }
    }

    /**
     * The single id is wrapped in a one-element list to reuse the bulk lookup. When several rows
     * come back, the first in iteration order wins. When none come back, the result is null.
     */
    public Tournament getTournament(Long tournamentId) {
        Collection<Tournament> tournaments = getTournamentsByIds(Collections.singletonList(tournamentId));
        if (tournaments.isEmpty())
            return null;

        return tournaments.iterator().next();
    }

    /**
     * The stored competition with the id in model.remote's form (the World Cup page's), its id and name; null when none
     * is stored under it.
     */
    public se.velrivik.livescore.model.remote.UniqueTournament getUniqueTournament(Long uniqueTournamentId) {
        UniqueTournamentDao dao = getUniqueTournamentDao();
        se.velrivik.livescore.legacy.api.model.entities.UniqueTournament stored;
        dao.beginTransaction();
        try {
            stored = dao.getUniqueTournament(uniqueTournamentId);
            dao.setTransactionSuccessful();
        } finally {
            dao.endTransaction();
        }
        // The legacy entity is converted to the model.remote form, and only its id and name are
        // copied over.
        if (stored == null)
            return null;
        se.velrivik.livescore.model.remote.UniqueTournament competition = new se.velrivik.livescore.model.remote.UniqueTournament();
        competition.setId(stored.getId());
        competition.setName(stored.getName());
        return competition;
    }

    /**
     * Goes to the network each time; nothing is read from or written to storage here.
     */
    public TournamentTable fetchTournamentTable(Tournament tournament) throws IOException {
        TournamentTable table = getRemoteService().getTableForTournament(tournament);
        return table;
    }

}
