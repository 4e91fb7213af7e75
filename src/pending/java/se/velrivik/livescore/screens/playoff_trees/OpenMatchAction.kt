/*
 * Wraps openMatch as a no-argument callback, with the intent factory, match and context bound at
 * construction; it never calls a dismiss callback.
 */
package se.velrivik.livescore.screens.playoff_trees

import android.content.Context

import se.velrivik.livescore.core.NavigationIntentFactory
import se.velrivik.livescore.domain.MatchInfo

private class OpenMatchAction(
    private val navigationIntents: NavigationIntentFactory,
    private val match: MatchInfo,
    private val context: Context
) : () -> Unit {

    override fun invoke() {
        openMatch(navigationIntents, match, context)
    }
}
