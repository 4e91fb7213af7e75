/*
 * Declares a Kodein module that supplies the match list ad interactor.
 */
package se.velrivik.livescore.screens.match_list.di

import org.kodein.di.Kodein
import org.kodein.di.erased.bind
import org.kodein.di.erased.instance
import org.kodein.di.erased.provider
import se.velrivik.livescore.screens.match_list.MatchListFragment
import se.velrivik.livescore.screens.match_list.interactor.ad.match_list.MatchListAdInteractor
import se.velrivik.livescore.screens.match_list.interactor.ad.match_list.MatchListAdInteractorImpl

fun MatchListFragment.matchListAdModule() = Kodein.Module("matchListAdModule") {
    bind<MatchListAdInteractor>() with provider {
        // A new instance is built on each retrieval. The fourth argument is looked up by the
        // match_list_ad_pool tag, so that tagged binding must exist. The other arguments resolve
        // by type alone.
        MatchListAdInteractorImpl(
            instance(),
            instance(),
            instance(),
            instance(tag = "match_list_ad_pool"),
            instance(),
        )
    }
}
