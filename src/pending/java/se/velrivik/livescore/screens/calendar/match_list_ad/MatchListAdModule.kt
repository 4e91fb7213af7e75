/*
 * Kodein module, written as an extension on MatchListFragment, that binds the match list ad
 * interactor. The binding is a provider, so each retrieval builds a new interactor with its own
 * request relay. Requests must therefore be emitted to the same instance whose results are being
 * observed.
 */
package se.velrivik.livescore.screens.calendar.match_list_ad

import org.kodein.di.Kodein
import org.kodein.di.generic.bind
import org.kodein.di.generic.factory
import org.kodein.di.generic.instance
import org.kodein.di.generic.provider
import se.velrivik.livescore.ad_system.AdRequestFactory
import se.velrivik.livescore.ad_system.model.AdSystem
import se.velrivik.livescore.ad_system.repository.AdRepository
import se.velrivik.livescore.screens.calendar.match_list.MatchListFragment
import se.velrivik.livescore.screens.calendar.match_list_ad.interactor.MatchListAdInteractor
import se.velrivik.livescore.screens.calendar.match_list_ad.interactor.MatchListAdInteractorImpl

fun MatchListFragment.matchListAdModule() = Kodein.Module("matchListAdModule") {
    bind<MatchListAdInteractor>() with provider {
        // Resolves the repository factory keyed by AdSystem and calls it to get the Google Ad
        // Manager repository.
        val adRepository = factory<AdSystem, AdRepository>()(AdSystem.GOOGLE_AD_MANAGER)
        val adRequestFactory = instance<AdRequestFactory>()
        MatchListAdInteractorImpl(adRepository, adRequestFactory)
    }
}
