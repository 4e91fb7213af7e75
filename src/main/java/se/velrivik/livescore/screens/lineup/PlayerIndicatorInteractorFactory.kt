/*
 * Builds the player indicator interactor from schedulers and the live feed facade, both resolved
 * by type from the Kodein container when the binding is invoked.
 */
package se.velrivik.livescore.screens.lineup

import org.kodein.di.bindings.NoArgSimpleBindingKodein
import org.kodein.di.erased.instance
import se.velrivik.livescore.screens.lineup.interactors.PlayerIndicatorInteractorImpl

internal object PlayerIndicatorInteractorFactory : (NoArgSimpleBindingKodein<*>) -> PlayerIndicatorInteractorImpl {
    override fun invoke(binding: NoArgSimpleBindingKodein<*>): PlayerIndicatorInteractorImpl {
        return PlayerIndicatorInteractorImpl(
            schedulers = binding.instance(),
            liveFeedFacade = binding.instance()
        )
    }
}
