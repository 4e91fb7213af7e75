/*
 * Hands the theme's primary, accent and text colors, in that order, to the bet builder item's
 * changeTheme extension, and reports that it cannot run asynchronously.
 */
package se.velrivik.livescore.theme.themeables

import se.velrivik.livescore.domain.AppTheme
import se.velrivik.livescore.theme.Themeable
import se.velrivik.livescore.utils.uikit.bet_builder.BetBuilderItem
import se.velrivik.livescore.utils.uikit.bet_builder.changeTheme

internal class BetBuilderViewThemeable(
    val betBuilderItem: BetBuilderItem
) : Themeable {

    override val canBeAsync: Boolean = false

    override fun consumeTheme(theme: AppTheme) {
        betBuilderItem.changeTheme(
            theme.primaryColor,
            theme.accentColor,
            theme.textColor
        )
    }
}
