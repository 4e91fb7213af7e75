/*
 * Builds the Kodein dependency module for the subscription screen as an extension on the fragment,
 * so bindings can reach its view, activity and arguments. The view, binding and video bindings are
 * singletons within the module, the router is built anew per request, and the view model is scoped
 * to the hosting activity. Singleton and provider blocks run when first resolved, so they need the
 * fragment's view to exist.
 */
package se.velrivik.livescore.subscriptions.module

import androidx.appcompat.app.AppCompatActivity
import android.widget.VideoView
import org.kodein.di.Kodein
import org.kodein.di.erased.bind
import org.kodein.di.erased.factory
import org.kodein.di.erased.instance
import org.kodein.di.erased.provider
import org.kodein.di.erased.singleton
import se.velrivik.livescore.subscription.di.PurchaseInteractorBundle
import se.velrivik.livescore.subscription.interactor.PurchaseInteractor
import se.velrivik.livescore.subscriptions.R
import se.velrivik.livescore.subscriptions.SubscriptionBinding
import se.velrivik.livescore.subscriptions.SubscriptionFragment
import se.velrivik.livescore.subscriptions.SubscriptionRouter
import se.velrivik.livescore.subscriptions.SubscriptionRouterImpl
import se.velrivik.livescore.subscriptions.SubscriptionState
import se.velrivik.livescore.subscriptions.SubscriptionView
import se.velrivik.livescore.domain.EpochTimeMillis
import se.velrivik.livescore.subscriptions.SubscriptionViewImpl
import se.velrivik.livescore.subscriptions.SubscriptionViewModel
import se.velrivik.livescore.subscriptions.SubscriptionViewModelImpl
import se.velrivik.livescore.subscriptions.VideoViewBinding
import se.velrivik.livescore.utils.di.viewModelSingleton
import se.velrivik.livescore.utils.tracking.Value

fun SubscriptionFragment.subscriptionFragmentModule(): Kodein.Module {
    return Kodein.Module("subscriptionFragmentModule") {

        // View
        bind<SubscriptionView>() with singleton {
            // The debounce interval comes from an EpochTimeMillis bound elsewhere under the
            // "click-debounce" tag, and only its time value is passed.
            SubscriptionViewImpl(requireView(), requireActivity(), instance<EpochTimeMillis>(tag = "click-debounce").time, instance())
        }
        bind<SubscriptionBinding>() with singleton {
            SubscriptionBinding(instance(), instance(), instance(), instance())
        }
        // A provider yields a new router on each request, so no router outlives the call that
        // asked for it.
        bind<SubscriptionRouter>() with provider { SubscriptionRouterImpl(requireActivity(), instance()) }

        // This requireActivity() runs when the module is built, so the fragment must be attached
        // then, and the cast throws if the host is not an AppCompatActivity.
        bind<SubscriptionViewModel>() with viewModelSingleton(activity = requireActivity() as AppCompatActivity) {
            // The purchase interactor comes from a factory keyed by the activity and the referral
            // extra, which falls back to Value.DEFAULT.value when arguments or
            // "intent_extra_referral" are absent.
            SubscriptionViewModelImpl(
                SubscriptionState.Init,
                instance(),
                factory<PurchaseInteractorBundle, PurchaseInteractor>()(
                    PurchaseInteractorBundle(
                        requireActivity(),
                        arguments?.getString("intent_extra_referral")
                            ?: Value.DEFAULT.value
                    )
                ),
                instance()
            )
        }

        bind<VideoViewBinding>() with singleton {
            // Looks up R.id.video in the fragment's inflated layout, so this binding cannot be
            // resolved before onCreateView has returned a view.
            VideoViewBinding(requireView().findViewById<VideoView>(R.id.video))
        }
    }
}
