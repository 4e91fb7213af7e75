/*
 * Defines the edit screen's view contract and the mapping from errors to messages.
 */
package se.velrivik.livescore.screens.edit_screen

import se.velrivik.livescore.multiball.api.isNoConnection
import io.reactivex.Observable
import se.velrivik.livescore.domain.AppTheme
import se.velrivik.livescore.theme.Themeable

/**
 * No-connection errors get their own message; any other error falls back to a general one.
 */
internal fun errorMessageRes(e: Throwable): Int {
    return if (e.isNoConnection()) {
        R.string.i
    } else {
        R.string.t
    }
}

interface EditView : Themeable {

    fun consumeState(state: EditState)
    override fun consumeTheme(theme: AppTheme)

    fun initScreenBars()
    fun cleanScreenBars()

    /**
     * User actions that the view emits.
     */
    val actions: Observable<EditAction>

    override val canBeAsync: Boolean
}
