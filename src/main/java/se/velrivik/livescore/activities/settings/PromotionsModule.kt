/*
 * Binds a PromotionsBinding and an activity-scoped PromotionsViewModel for the promotions list
 * screen, resolving other dependencies by type through instance().
 */
package se.velrivik.livescore.activities.settings

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import org.kodein.di.Kodein
import org.kodein.di.generic.bind
import org.kodein.di.generic.instance
import org.kodein.di.generic.singleton

fun PromotionsListActivity.promotionsModule() = Kodein.Module("promotionsModule") {
    // The module builder receiver shadows this, so the activity is captured explicitly.
    val activity = this@promotionsModule

    bind<PromotionsBinding>() with singleton {
        PromotionsBinding(
            instance(),
            instance(),
            activity
        )
    }

    bind<PromotionsViewModel>() with singleton {

        ViewModelProviders.of(activity, object : ViewModelProvider.Factory {

            // Ignores modelClass; get below requests PromotionsViewModelImpl, so the cast holds.
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                return PromotionsViewModelImpl(
                    instance()
                ) as T
            }

        }).get(PromotionsViewModelImpl::class.java)
    }
}
