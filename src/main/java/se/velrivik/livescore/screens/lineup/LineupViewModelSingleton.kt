/*
 * Adapts a Kodein binding creator into a ViewModel source tied to the given activity, so every
 * lookup made through this binding within that activity's lifetime shares one LineupViewModel.
 */
package se.velrivik.livescore.screens.lineup

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import org.kodein.di.bindings.NoArgSimpleBindingKodein

class LineupViewModelSingleton(
    private val creator: (NoArgSimpleBindingKodein<*>) -> Any,
    private val activity: AppCompatActivity
) : (NoArgSimpleBindingKodein<*>) -> ViewModel {
    override fun invoke(b: NoArgSimpleBindingKodein<*>): ViewModel {
        // Lets the activity's ViewModelProvider build the model through the bound creator
        val factory = object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                return creator(b) as T
            }
        }
        // The provider calls the factory only when the activity holds no LineupViewModel yet;
        // otherwise it returns the stored one and creator is skipped.
        return ViewModelProviders.of(activity, factory).get(LineupViewModel::class.java)
    }
}
