/*
 * Binds one object to an open-team callback so it can be used as a no-argument click action.
 */
package se.velrivik.livescore.profile.ui.root.authorized

import se.velrivik.livescore.domain.TeamContract

internal class OpenTeamAction(
    private val open: (TeamContract) -> Unit,
    private val thisActions: Any
) : () -> Unit {
    override fun invoke() {
        // Throws ClassCastException unless thisActions is a TeamContract.
        this.open(thisActions as TeamContract) }
    }
