package se.velrivik.livescore.screens.lineup

import se.velrivik.livescore.utils.rx.observable.Observable

import se.velrivik.livescore.screens.lineup.entities.LineupResult

/**
 * Source of lineup results for one screen; callers pass no match id.
 */
interface LineupRepository {
    fun getLineups(): Observable<LineupResult>
}
