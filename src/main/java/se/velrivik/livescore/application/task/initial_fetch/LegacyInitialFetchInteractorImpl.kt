package se.velrivik.livescore.application.task.initial_fetch

import com.jakewharton.rxrelay2.BehaviorRelay

import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.disposables.Disposable

import se.velrivik.livescore.schedulers.SchedulersFactory
import se.velrivik.livescore.service.CategoryService
import se.velrivik.livescore.service.CountryService
import se.velrivik.livescore.service.TeamRepository
import se.velrivik.livescore.service.TournamentRepository
import se.velrivik.livescore.service.UniqueTournamentRepository

/**
 * The start's fetch of the older screens' base data (LegacyInitialFetchTask fires it on Idle): the
 * legacy API's teams and their suit colours, tournaments, competitions, categories and countries,
 * each fetched and stored in turn on the io scheduler. Idle until fired, Loading while it runs, then
 * Success, or Error with the first failure (the rest is not fetched).
 */
class LegacyInitialFetchInteractorImpl(
    private val schedulersFactory: SchedulersFactory,
    private val teamRepository: TeamRepository,
    private val uniqueTournamentRepository: UniqueTournamentRepository,
    private val tournamentRepository: TournamentRepository,
    private val categoryRepository: CategoryService,
    private val countryService: CountryService
) : LegacyInitialFetchInteractor {

    private val state = BehaviorRelay.createDefault<InitFetchResult>(InitFetchResult.Idle)

    override fun fireFetching(): Disposable =
        Completable.concatArray(
            Completable.fromCallable { teamRepository.fetchAndStoreTeams() },
            Completable.fromCallable { teamRepository.fetchAndStoreTeamColors() },
            Completable.fromCallable { tournamentRepository.refreshTournaments() },
            Completable.fromCallable { uniqueTournamentRepository.refreshUniqueTournaments() },
            Completable.fromCallable { categoryRepository.fetchAndStoreCategories() },
            Completable.fromCallable { countryService.refreshCountries() }
        )
            .subscribeOn(schedulersFactory.io())
            .doOnSubscribe { state.accept(InitFetchResult.Loading) }
            .subscribe({ state.accept(InitFetchResult.Success) }, { state.accept(InitFetchResult.Error(it)) })

    override fun observeResults(): Observable<InitFetchResult> = state
}
