/*
 * Contract for objects that take an AppTheme through consumeTheme.
 */
package se.velrivik.livescore.theme

import se.velrivik.livescore.domain.AppTheme

interface Themeable {
    fun consumeTheme(theme: AppTheme)
    val canBeAsync: Boolean
}
