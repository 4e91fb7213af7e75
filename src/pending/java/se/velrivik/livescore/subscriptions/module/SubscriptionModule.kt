/*
 * Builds the Kodein module for the subscription screen, binding its view, binding, view model,
 * validation and restore interactors, referral string and video wrapper as singletons. As an
 * extension on SubscriptionFragment it reads the fragment's view, activity and arguments. The
 * fragment must therefore already have a view and an activity. The tagged referral string is
 * injected into both the view and the validation interactor.
 */
package se.velrivik.livescore.subscriptions.module

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import com.devbrackets.android.exomedia.ui.widget.VideoView
import org.kodein.di.Kodein
import org.kodein.di.bind
import org.kodein.di.instance
import org.kodein.di.singleton
import se.velrivik.livescore.analytics.AnalyticsEngine
import se.velrivik.livescore.billing.ForzaBillingClient
import se.velrivik.livescore.subscriptions.R
import se.velrivik.livescore.subscriptions.SubscriptionBinding
import se.velrivik.livescore.subscriptions.SubscriptionFragment
import se.velrivik.livescore.subscriptions.SubscriptionState
import se.velrivik.livescore.subscriptions.SubscriptionView
import se.velrivik.livescore.subscriptions.SubscriptionViewImpl
import se.velrivik.livescore.subscriptions.SubscriptionViewModel
import se.velrivik.livescore.subscriptions.VideoViewBinding
import se.velrivik.livescore.subscriptions.interactors.RestorePurchaseInteractor
import se.velrivik.livescore.subscriptions.interactors.RestorePurchaseInteractorImpl
import se.velrivik.livescore.subscriptions.interactors.ValidateSubscriptionInteractor
import se.velrivik.livescore.subscriptions.interactors.ValidateSubscriptionInteractorImpl
import se.velrivik.livescore.subscriptions.repository.SubscriptionRepository
import se.velrivik.livescore.utils.tracking.Value

fun SubscriptionFragment.subscriptionModule() = Kodein.Module("subscriptionModule") {
    // checkNotNull throws IllegalStateException when the fragment has no view yet, so this module
    // can only be built after the view is created.
    val fragmentView = checkNotNull(view)

    bind<SubscriptionView>() with singleton {
        SubscriptionViewImpl(
            fragmentView,
            requireActivity(),
            instance(tag = "intent_extra_referral"),
            instance<AnalyticsEngine>(),
            instance<ForzaBillingClient>()
        )
    }

    bind<SubscriptionBinding>() with singleton {
        SubscriptionBinding(instance(), instance(), instance())
    }

    // The cast throws ClassCastException if the host activity is not an AppCompatActivity.
    val activity = requireActivity() as AppCompatActivity

    // The view model is obtained through the activity's ViewModelProvider
    bind<SubscriptionViewModel>() with singleton {
        // Scoping to the activity means the factory runs only when the activity's store has no
        // SubscriptionViewModel yet. On a later lookup the stored instance is returned, so the
        // Init state and the injected values apply only on first creation.
        ViewModelProviders.of(activity,
            object : ViewModelProvider.Factory {
                // The factory ignores modelClass and always builds a SubscriptionViewModel, hence
                // the unchecked cast.
                @Suppress("UNCHECKED_CAST")
                override fun <T : ViewModel> create(modelClass: Class<T>): T =
                    SubscriptionViewModel(
                        SubscriptionState.Init,
                        instance<Long>(tag = "debounce-click"),
                        instance(),
                        instance(),
                        instance(),
                        instance()
                    ) as T
            })[SubscriptionViewModel::class.java]
    }

    bind<ValidateSubscriptionInteractor>() with singleton {
        ValidateSubscriptionInteractorImpl(
            instance<SubscriptionRepository>(),
            instance(),
            instance(tag = "intent_extra_referral"),
            instance()
        )
    }

    bind<RestorePurchaseInteractor>() with singleton {
        RestorePurchaseInteractorImpl(
            instance<SubscriptionRepository>()
        )
    }

    bind<String>(tag = "intent_extra_referral") with singleton {
        // Falls back to Value.DEFAULT.value when the fragment has no arguments or the key is
        // absent.
        arguments?.getString("intent_extra_referral") ?: Value.DEFAULT.value
    }

    bind<VideoViewBinding>() with singleton {
        VideoViewBinding(
            fragmentView.findViewById<VideoView>(R.id.video)
        )
    }
}
