/*
 * Gives a match row a no-argument action that calls openMatch with the captured factory, match and
 * context, passing the same "Nike Tab" source as MatchOpenMatchAction.
 */
package se.velrivik.livescore.nike_tab

import android.content.Context

import se.velrivik.livescore.core.NavigationIntentFactory
import se.velrivik.livescore.domain.MatchInfo
import se.velrivik.livescore.platform.components.match.openMatch

private class MatchRowOpenMatchAction(
    private val navigationIntents: NavigationIntentFactory,
    private val match: MatchInfo,
    private val context: Context
) : () -> Unit {
    override fun invoke() {
        navigationIntents.openMatch(match, context, "Nike Tab")
    }
}
