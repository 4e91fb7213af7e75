/*
 * Declares a Kodein module with two bindings for the match of the day ad: its interactor and a
 * popular matches repository.
 */
package se.velrivik.livescore.screens.match_list.di

import org.kodein.di.Kodein
import org.kodein.di.erased.bind
import org.kodein.di.erased.instance
import org.kodein.di.erased.provider
import se.velrivik.livescore.screens.match_list.MatchListFragment
import se.velrivik.livescore.screens.match_list.interactor.ad.match_of_the_day.MatchOfTheDayAdInteractor
import se.velrivik.livescore.screens.match_list.interactor.ad.match_of_the_day.MatchOfTheDayAdInteractorImpl
import se.velrivik.livescore.screens.match_list.interactor.ad.match_of_the_day.PopularMatchesRepository
import se.velrivik.livescore.screens.match_list.interactor.ad.match_of_the_day.PopularMatchesRepositoryImpl

fun MatchListFragment.matchOfTheDayAdModule() = Kodein.Module("matchOfTheDayAdModule") {
    // provider creates a fresh interactor on each retrieval and fills its three arguments by type
    // from the container.
    bind<MatchOfTheDayAdInteractor>() with provider {
        MatchOfTheDayAdInteractorImpl(
            instance(),
            instance(),
            instance(),
        )
    }
    // The repository is also built anew on each retrieval, so separate injections do not share one
    // instance. Its four arguments resolve by type.
    bind<PopularMatchesRepository>() with provider {
        PopularMatchesRepositoryImpl(
            instance(),
            instance(),
            instance(),
            instance(),
        )
    }
}
