package se.velrivik.livescore.service;

import java.util.Collection;
import java.util.List;

import se.velrivik.livescore.legacy.api.model.entities.UniqueTournament;

/**
 * Competitions (unique tournaments), stored ones and search hits.
 */
public interface UniqueTournamentRepository {

    /** The stored competition, or null. */
    UniqueTournament getUniqueTournamentById(Long uniqueTournamentId);

    /** The stored competition, or null (for the search's alias hits). */
    UniqueTournament getUniqueTournament(Long uniqueTournamentId);

    /** Competitions whose name matches the query. */
    Collection<UniqueTournament> searchUniqueTournaments(String query);

    /** Marks the competitions of these ids followed. */
    void followUniqueTournaments(Collection<Long> ids);

    /** The followed competitions (the calendar's edit list). */
    Collection<UniqueTournament> getFollowedUniqueTournaments();

    /** Stores the competitions as given (the calendar's edit order). */
    void storeUniqueTournaments(List<UniqueTournament> uniqueTournaments);
}
