package se.velrivik.livescore.storage

import se.velrivik.livescore.domain.TournamentTable

/**
 * Tournament table stored for one match; null means none is stored.
 */
interface MatchStorage {
    var table: TournamentTable?
}
