/*
 * Declares how a team widget obtains its nearest-match bundle for one team id.
 */
package se.velrivik.livescore.team_widget.repository

import io.reactivex.Observable
import se.velrivik.livescore.domain.NearestMatchBundle

interface TeamWidgetRepository {

    fun getRecentMatches(teamId: Long): Observable<NearestMatchBundle>

}
