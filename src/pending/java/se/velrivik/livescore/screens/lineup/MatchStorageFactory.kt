/*
 * Creates match storage for the match whose id is bound under the "MatchId" tag, together with the
 * analytics engine.
 */
package se.velrivik.livescore.screens.lineup

import org.kodein.di.bindings.NoArgSimpleBindingKodein
import org.kodein.di.erased.instance
import se.velrivik.livescore.storage.MatchStorageImpl

internal object MatchStorageFactory : (NoArgSimpleBindingKodein<*>) -> MatchStorageImpl {
    override fun invoke(binding: NoArgSimpleBindingKodein<*>): MatchStorageImpl = MatchStorageImpl(
        matchId = binding.instance<Long>("MatchId"),
        analyticsEngine = binding.instance()
    )
}
