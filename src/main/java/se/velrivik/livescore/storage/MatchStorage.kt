package se.velrivik.livescore.storage

import se.velrivik.livescore.domain.TournamentTable
import se.velrivik.livescore.legacy.api.model.entities.Score

/**
 * Tournament table, and the full-time score the user reported, stored for one match; null means
 * none is stored.
 */
interface MatchStorage {
    var table: TournamentTable?
    var userReportedScore: Score?
}
