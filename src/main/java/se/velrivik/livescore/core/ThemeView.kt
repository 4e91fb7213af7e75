/*
 * This is the callback through which BaseBinding hands each emitted theme to a view.
 */
package se.velrivik.livescore.core

import se.velrivik.livescore.theme.ForzaTheme

interface ThemeView {
    fun consumeTheme(theme: ForzaTheme)
}
