/*
 * Lineup screen view contract: emits LineupAction events, renders each LineupState and, as a
 * Themeable, receives AppTheme updates.
 */
package se.velrivik.livescore.screens.lineup

import io.reactivex.Observable
import se.velrivik.livescore.domain.AppTheme
import se.velrivik.livescore.theme.Themeable

interface LineupView : Themeable {

    val actions: Observable<LineupAction>

    override val canBeAsync: Boolean

    fun consumeState(viewState: LineupState)

    override fun consumeTheme(theme: AppTheme)
}
