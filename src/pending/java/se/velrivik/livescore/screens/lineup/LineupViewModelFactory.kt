/*
 * Creates a LineupViewModel that starts in LineupState.Init, with its other three constructor
 * arguments resolved from the Kodein container by their parameter types.
 */
package se.velrivik.livescore.screens.lineup

import org.kodein.di.bindings.NoArgSimpleBindingKodein
import org.kodein.di.erased.instance

object LineupViewModelFactory : (NoArgSimpleBindingKodein<*>) -> LineupViewModel {

    override fun invoke(receiver: NoArgSimpleBindingKodein<*>): LineupViewModel =
        LineupViewModel(
            LineupState.Init,
            receiver.dkodein.instance(),
            receiver.dkodein.instance(),
            receiver.dkodein.instance()
        )
}
