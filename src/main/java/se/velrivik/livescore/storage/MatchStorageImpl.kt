/*
 * Keeps one match's tournament table and user-reported score in a key-value store named after the
 * match, where assigning null deletes the key instead of storing it.
 */
package se.velrivik.livescore.storage

import se.velrivik.livescore.analytics.AnalyticsEngine
import se.velrivik.livescore.domain.TournamentTable
import se.velrivik.livescore.legacy.api.model.entities.Score

class MatchStorageImpl(matchId: Long, analyticsEngine: AnalyticsEngine) : MatchStorage {
    /**
     * The match id becomes the store name, so each match keeps separate entries under the same
     * keys.
     */
    private val store = PaperKeyValueStore(matchId.toString(), false, analyticsEngine)

    override var table: TournamentTable?
        get():TournamentTable? = store.get("tableDomain") as TournamentTable?

        set(value) {
            if (value == null) {
                store.delete("tableDomain")
            } else {
                store.put("tableDomain", value)
            }
        }

    override var userReportedScore: Score?
        get() = store.get("userReportedScore") as Score?
        set(value) {
            if (value == null) store.delete("userReportedScore") else store.put("userReportedScore", value)
        }
}
