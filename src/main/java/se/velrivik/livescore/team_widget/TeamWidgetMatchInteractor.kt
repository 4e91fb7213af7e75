/*
 * Contract for refreshing the matches that a given widget shows for a given team.
 */
package se.velrivik.livescore.team_widget

import io.reactivex.Completable

interface TeamWidgetMatchInteractor {
    fun updateMatches(teamId: Long, widgetId: Int): Completable
}
