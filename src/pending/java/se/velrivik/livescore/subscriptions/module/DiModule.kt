/*
 * Builds a Kodein module for the subscription fragment that binds the screen's view, binding, view
 * model, interactors, referral string and video binding, each as a singleton. SubscriptionBinding
 * gets the view and view model from this same module through instance(). Both the view and the
 * validate interactor pull the referral string stored under the "intent_extra_referral" tag. The
 * block reads the fragment's view and activity, so it must run while the fragment has a view and
 * is attached.
 */
package se.velrivik.livescore.subscriptions.module

import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import com.devbrackets.android.exomedia.ui.widget.VideoView
import org.kodein.di.Kodein
import org.kodein.di.generic.bind
import org.kodein.di.generic.instance
import org.kodein.di.generic.singleton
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
import se.velrivik.livescore.utils.tracking.Value

fun SubscriptionFragment.subscriptionModule() =
    Kodein.Module("subscriptionModule") {

        // checkNotNull throws IllegalStateException if the fragment has no view yet, so the module
        // can only be loaded once its view has been created.
        val view: View = checkNotNull(this@subscriptionModule.view)

        // If the fragment has no arguments, or the "SingleButtonVariant" key is missing,
        // isSingleButtonVariant is false.
        bind<SubscriptionView>() with singleton {
            SubscriptionViewImpl(
                view = view,
                activity = requireActivity(),
                referral = instance(tag = "intent_extra_referral"),
                analyticsEngine = instance(),
                billingClient = instance(),
                isSingleButtonVariant = arguments?.getBoolean("SingleButtonVariant") ?: false,
            )
        }
        bind<SubscriptionBinding>() with singleton {
            SubscriptionBinding(
                schedulers = instance(),
                view = instance(),
                viewModel = instance(),
            )
        }
        // requireActivity throws when the fragment is detached, and the cast throws
        // ClassCastException if the host is not an AppCompatActivity.
        val activity = requireActivity() as AppCompatActivity
        // The view model is scoped to the activity and created through a provider factory
        bind<SubscriptionViewModel>() with singleton {
            ViewModelProviders.of(
                activity,
                object : ViewModelProvider.Factory {
                    // The factory ignores modelClass and always builds a SubscriptionViewModel.
                    // The unchecked cast holds only because get() asks for
                    // SubscriptionViewModel::class.java.
                    @Suppress("UNCHECKED_CAST")
                    override fun <T : ViewModel> create(modelClass: Class<T>): T =
                        SubscriptionViewModel(
                            state = SubscriptionState.Init,
                            debounceLongValue = instance(tag = "debounce-click"),
                            schedulersFactory = instance(),
                            subscriptionInteractor = instance(),
                            validateSubscriptionInteractor = instance(),
                            restorePurchaseInteractor = instance(),
                        ) as T
                },
            ).get(SubscriptionViewModel::class.java)
        }
        bind<ValidateSubscriptionInteractor>() with singleton {
            ValidateSubscriptionInteractorImpl(
                subscriptionRepository = instance(),
                analyticsEngine = instance(),
                referral = instance(tag = "intent_extra_referral"),
                schedulersFactory = instance(),
            )
        }
        bind<RestorePurchaseInteractor>() with singleton {
            RestorePurchaseInteractorImpl(
                subscriptionRepository = instance(),
            )
        }
        // The same string serves as both the binding tag and the argument key. Value.DEFAULT.value
        // is used when there are no arguments or the key is absent.
        bind<String>(tag = "intent_extra_referral") with singleton {
            arguments?.getString("intent_extra_referral") ?: Value.DEFAULT.value
        }

        // R.id.video is looked up in the root view captured above, on the first request for this
        // binding.
        bind<VideoViewBinding>() with singleton {
            VideoViewBinding(
                view = view.findViewById<VideoView>(R.id.video),
            )
        }
    }
