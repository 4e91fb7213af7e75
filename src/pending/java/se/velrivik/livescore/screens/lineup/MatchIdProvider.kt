/*
 * Supplies the match id from the match info fragment's bundle when the multiballRefactoring toggle
 * is on, and from the bound MatchInfo's match otherwise.
 */
package se.velrivik.livescore.screens.lineup

import org.kodein.di.bindings.NoArgSimpleBindingKodein
import org.kodein.di.erased.instance
import se.velrivik.livescore.activities.MatchInfo
import se.velrivik.livescore.activities.MatchInfoFragment
import se.velrivik.livescore.features.toggle.Features

internal object MatchIdProvider : (NoArgSimpleBindingKodein<*>) -> Long {
    override fun invoke(binding: NoArgSimpleBindingKodein<*>): Long {
        return if (binding.instance<Features>().multiballRefactoring.value) {
            // -1 when the fragment has no match bundle yet
            binding.instance<MatchInfoFragment>().matchBundle?.matchId ?: -1L
        } else {
            // For example, with the toggle off, a MatchInfo whose match has id 42 yields 42
            // whatever the fragment holds.
            binding.instance<MatchInfo>().match.id
        }
    }
}
