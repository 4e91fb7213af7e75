package se.velrivik.livescore.screens.calendar

import io.reactivex.Observable

import se.velrivik.livescore.ad_system.matches_odds.BetBuilderState
import se.velrivik.livescore.domain.AppTheme
import se.velrivik.livescore.theme.Themeable

/**
 * Render side of the calendar screen: takes state, bet-builder state and theme, and emits user
 * intents through actions.
 */
internal interface CalendarView : Themeable {

    override val canBeAsync: Boolean

    val actions: Observable<CalendarAction>

    fun consumeState(state: CalendarState)

    fun consumeBetBuilderState(betBuilderState: BetBuilderState)

    override fun consumeTheme(appTheme: AppTheme)

    fun initScreenBars()

    fun cleanScreenBars()
}
