/*
 * Network fetches for a date are mapped into results: successes are saved to the cache before
 * being passed on, and each outcome is recorded in a relay that lastNetworkState reads. Cached
 * matches are observed separately with empty-cache errors dropped, and the update interval setting
 * is read on the io scheduler and delivered on the common pool.
 */
package se.velrivik.livescore.screens.match_list.repository

import com.jakewharton.rxrelay2.BehaviorRelay
import io.reactivex.Observable
import se.velrivik.livescore.multiball.persistence.data_settings.DataSettings
import se.velrivik.livescore.schedulers.SchedulersFactory
import se.velrivik.livescore.screens.match_list.datasource.MatchesCacheDataSource
import se.velrivik.livescore.screens.match_list.datasource.NetworkDataSource
import se.velrivik.livescore.screens.match_list.datasource.StorageEntityError
import se.velrivik.livescore.utils.kotlin.exhaustive
import timber.log.Timber

class MatchListRepositoryImpl(
    private val dataSettings: DataSettings,
    private val networkDataSource: NetworkDataSource,
    private val persistenceDataSource: MatchesCacheDataSource,
    private val schedulers: SchedulersFactory
) : MatchListRepository {

  /**
   * Holds the latest network outcome; a success is stored as SuccessMarker rather than the full
   * result, so the relay keeps no match data.
   */
  private val networkStateRelay = BehaviorRelay.create<MatchesNetworkResult>()

  // Lets everything through except an empty cache
  private fun filterEmptyCache(result: MatchesCacheResult): Boolean {
    val isEmpty = result is MatchesCacheResult.Error.EmptyCache
    Timber.d("Cache is empty: $isEmpty.")
    return !isEmpty
  }

  /**
   * If saving fails, the success is replaced by an Unknown error wrapping a StorageEntityError, so
   * callers never receive a success whose data was not cached.
   */
  private fun updateCache(
      success: MatchesNetworkResult.Success,
      date: String
  ): Observable<MatchesNetworkResult> =
    persistenceDataSource
        .saveMatches(date, success.list, success.tvListingsCount)
        .andThen(Observable.just<MatchesNetworkResult>(success))
        .onErrorReturn { MatchesNetworkResult.Error.Unknown(StorageEntityError(it)) }
        .doOnNext { Timber.d("updateCache($date) - final result: ${it::class.java}") }

  override fun getMatchesFromNetwork(date: String): Observable<MatchesNetworkResult> =
    networkDataSource.getMatches(date)
        .switchMap { result ->
          when (result) {
            is MatchesNetworkResult.Success -> {
              networkStateRelay.accept(MatchesNetworkResult.SuccessMarker)
              updateCache(result, date)
            }
            else                            -> {
              networkStateRelay.accept(result)
              Observable.just(result)
            }
          }.exhaustive.observeOn(schedulers.commonPool())
        }
        .doOnNext { Timber.d("getMatches($date) - final result: ${it::class.java}") }

  /**
   * Before any fetch has emitted, the relay holds no value and the state defaults to
   * SuccessMarker.
   */
  override fun lastNetworkState(): MatchesNetworkResult =
    networkStateRelay.value ?: MatchesNetworkResult.SuccessMarker

  override fun observeMatchesCache(date: String): Observable<MatchesCacheResult> =
    persistenceDataSource
        .observeMatches(date)
        .filter(this::filterEmptyCache)

  override fun observeUpdateIntervalValue(): Observable<Long> =
    dataSettings
        .observeUpdateInterval()
        .subscribeOn(schedulers.io())
        .map { it.toLong() }
        .observeOn(schedulers.commonPool())
}
