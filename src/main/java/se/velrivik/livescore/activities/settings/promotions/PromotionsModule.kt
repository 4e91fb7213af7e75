package se.velrivik.livescore.activities.settings.promotions

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import org.kodein.di.Kodein
import org.kodein.di.erased.bind
import org.kodein.di.erased.instance
import org.kodein.di.erased.singleton

// Named apart from the app's promotionsModule (screens/promotions), which the container would otherwise import in its place.
fun PromotionsListActivity.promotionsModule() = Kodein.Module("promotionsListModule") {

    bind<PromotionsBinding>() with singleton {
        // The activity itself serves as the PromotionsView.
        PromotionsBinding(instance(), instance(), this@promotionsModule)
    }

    // The view model is kept by the activity's ViewModelProvider so it survives configuration changes
    bind<PromotionsViewModel>() with singleton(sync = false) {
        // The factory always builds the Impl whatever modelClass is. The unchecked cast holds only
        // because get below asks for that class.
        val provider = object : ViewModelProvider.Factory {
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                @Suppress("UNCHECKED_CAST")
                return PromotionsViewModelImpl(promotionAdInteractor = instance()) as T
            }
        }
        ViewModelProvider(this@promotionsModule, provider).get(PromotionsViewModelImpl::class.java)
    }
}
