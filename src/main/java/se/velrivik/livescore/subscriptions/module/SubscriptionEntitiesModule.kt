/*
 * Defines the Kodein module that gives out the subscription-screen interactor. The interactor is
 * built over the custom preferences store named "preferences" and the injected SchedulersFactory.
 */
package se.velrivik.livescore.subscriptions.module

import android.app.Application
import org.kodein.di.Kodein
import org.kodein.di.erased.bind
import org.kodein.di.erased.instance
import org.kodein.di.erased.provider
import se.velrivik.livescore.multiball.persistence.core.preferences.PreferencesFactory
import se.velrivik.livescore.schedulers.SchedulersFactory
import se.velrivik.livescore.subscriptions.interactors.ShowSubscriptionScreenInteractor
import se.velrivik.livescore.subscriptions.interactors.ShowSubscriptionScreenInteractorImpl

fun Application.subscriptionEntitiesModule() = Kodein.Module(
    name = "subscriptionEntitiesModule"
) {
    // This is a provider, so every lookup builds a new interactor; the last-shown time is kept
    // only in preferences, not in the object.
    bind<ShowSubscriptionScreenInteractor>() with provider {
        ShowSubscriptionScreenInteractorImpl(instance<PreferencesFactory>().getCustomAndroidPreferences("preferences"), instance<SchedulersFactory>())
    }
}
