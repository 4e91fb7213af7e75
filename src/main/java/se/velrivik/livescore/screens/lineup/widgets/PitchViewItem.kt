/*
 * Describes the pitch view of both teams' lineups: fill it with optional home and away lineups,
 * restyle it for a theme, observe player taps and toggle a message box.
 */
package se.velrivik.livescore.screens.lineup.widgets

import android.view.View

import io.reactivex.Observable

import se.velrivik.livescore.domain.AppTheme
import se.velrivik.livescore.screens.lineup.entities.LineupPlayer
import se.velrivik.livescore.screens.lineup.entities.PitchLineup

interface PitchViewItem {
    val rootView: View
    fun updateWithLineup(homeLineup: PitchLineup? = null, awayLineup: PitchLineup? = null)
    fun updateWithTheme(theme: AppTheme)
    fun playerClicks(): Observable<LineupPlayer>
    fun showMessageView()
    fun hideMessageView()
}
