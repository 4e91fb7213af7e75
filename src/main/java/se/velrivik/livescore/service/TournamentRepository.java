package se.velrivik.livescore.service;

import java.io.IOException;

import se.velrivik.livescore.model.remote.old_entities.Tournament;
import se.velrivik.livescore.model.remote.old_entities.TournamentTable;

/**
 * Tournaments (seasons of a competition) and their tables.
 */
public interface TournamentRepository {

    /** The stored tournament, or null. */
    Tournament getTournament(Long tournamentId);

    /** The tournament's current table, or null when it has none. */
    TournamentTable fetchTournamentTable(Tournament tournament) throws IOException;
}
