/*
 * Calls openNotifications with the bound intent factory, match and context, then dismisses the
 * menu once that call returns; if the call throws, the menu is not dismissed.
 */
package se.velrivik.livescore.screens.playoff_trees

import android.content.Context

import se.velrivik.livescore.core.NavigationIntentFactory
import se.velrivik.livescore.domain.MatchInfo

private class OpenNotificationsAction(
    private val navigationIntents: NavigationIntentFactory,
    private val match: MatchInfo,
    private val context: Context,
    private val onDismissMenu: () -> Unit
) : () -> Unit {

    override fun invoke() {
        openNotifications(navigationIntents, match, context)
        onDismissMenu()
    }
}
