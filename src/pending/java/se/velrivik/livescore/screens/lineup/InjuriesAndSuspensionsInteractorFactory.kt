/*
 * Constructs the injuries and suspensions interactor from a network data source and the match id.
 */
package se.velrivik.livescore.screens.lineup

import org.kodein.di.bindings.NoArgSimpleBindingKodein
import org.kodein.di.erased.instance
import se.velrivik.livescore.screens.lineup.interactors.InjuriesAndSuspensionsInteractorImpl

internal object InjuriesAndSuspensionsInteractorFactory : (NoArgSimpleBindingKodein<*>) -> InjuriesAndSuspensionsInteractorImpl {
    override fun invoke(binding: NoArgSimpleBindingKodein<*>): InjuriesAndSuspensionsInteractorImpl =
        InjuriesAndSuspensionsInteractorImpl(
            networkDataSource = binding.instance(),
            matchId = binding.instance<Long>("MatchId")
        )
}
