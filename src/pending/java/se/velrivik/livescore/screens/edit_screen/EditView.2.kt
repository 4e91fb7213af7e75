package se.velrivik.livescore.screens.edit_screen

import io.reactivex.Observable

import se.velrivik.livescore.domain.AppTheme
import se.velrivik.livescore.theme.Themeable

/**
 * Being Themeable, the view receives theme changes through consumeTheme as well as state through
 * consumeState.
 */
interface EditView : Themeable {

    fun consumeState(state: EditState)
    override fun consumeTheme(theme: AppTheme)

    fun initScreenBars()
    fun cleanScreenBars()

    val actions: Observable<EditAction>

    override val canBeAsync: Boolean
}
