/*
 * Loads match list ads per request and keeps the latest successful ad for each date in a pool,
 * tagging every result with an impression status. Requests go into a BehaviorRelay, and
 * observeAdResultUpdates switches to a repository fetch for each one. It maps the raw AdResult to
 * a MatchListAdResult and updates the pool as a side effect. observeResultUpdates then combines
 * that stream with the tracked request time. Ads that leave the pool are destroyed on the main
 * thread when they are DestroyableAd.
 */
package se.velrivik.livescore.screens.match_list.interactor.ad.match_list

import com.jakewharton.rxrelay2.BehaviorRelay

import io.reactivex.Observable

import java.util.concurrent.ConcurrentHashMap

import se.velrivik.livescore.ad_system.AdRequestFactory
import se.velrivik.livescore.ad_system.AdRequestIntent
import se.velrivik.livescore.ad_system.model.AdResult
import se.velrivik.livescore.ad_system.model.DestroyableAd
import se.velrivik.livescore.ad_system.model.ForzaAd
import se.velrivik.livescore.ad_system.model.ForzaAdContract
import se.velrivik.livescore.ad_system.repository.AdRepository
import se.velrivik.livescore.analytics.AnalyticsEngine
import se.velrivik.livescore.analytics.events.crashlytics.NonFatalError
import se.velrivik.livescore.schedulers.SchedulersFactory
import se.velrivik.livescore.screens.match_list.interactor.ad.AdImpressionStatus
import se.velrivik.livescore.screens.match_list.interactor.ad.AdImpressionStatusHandler
import se.velrivik.livescore.utils.kotlin.exhaustive

import logging.Logger

internal class MatchListAdInteractorImpl(
  private val analyticsEngine: AnalyticsEngine,
  private val adRepository: AdRepository,
  private val adRequestFactory: AdRequestFactory,
  private val matchListAdPool: ConcurrentHashMap<String, MatchListAdResult.Success>,
  private val schedulers: SchedulersFactory
) : MatchListAdInteractor,
  AdImpressionStatusHandler by AdImpressionStatusHandler.delegate() {

  /**
   * Holds the latest request and replays it, so each new subscriber to observeResultUpdates
   * immediately subscribes to a fetch for that request.
   */
  private val requestRelay: BehaviorRelay<MatchListAdRequest> = BehaviorRelay.create()

  private fun addAdToAdPool(date: String, adResult: MatchListAdResult.Success) {
    // put returns the ad previously stored under this date, which has just been replaced and is
    // destroyed below.
    val previousReferenceToAd = matchListAdPool.put(date, adResult)
    if (previousReferenceToAd != null) {
      val previousAd = previousReferenceToAd.forzaAd
      if (previousAd is DestroyableAd) {
        // destroyAd runs on the main thread via scheduleDirect, not on the thread that delivered
        // the new result.
        schedulers.mainThread().scheduleDirect { previousAd.destroyAd() }
      }
    }
  }

  private fun removeAdFromAdPoolIfPresent(date: String) {
    val cachedResult = matchListAdPool[date]
    // Does nothing when no ad is cached for the date. Otherwise it schedules destruction on the
    // main thread and then drops the entry.
    cachedResult?.forzaAd?.let {
      if (it is DestroyableAd) {
        schedulers.mainThread().scheduleDirect { it.destroyAd() }
      }
      matchListAdPool.remove(date)
    }
  }

  private fun getMatchListAd(date: String, oddsTab: Boolean): Observable<MatchListAdResult> {
    // NoAd and Error map straight to their MatchListAdResult counterparts, while a Success is
    // first checked against the ad types the match list allows.
    return adRepository.getAd(adRequestFactory.getAdRequest(AdRequestIntent.MatchList(date, oddsTab))).map {
      Logger.debug("AdResult. date = $date. AdResult = $it.")
      when(it) {
        is AdResult.NoAd -> MatchListAdResult.NoAd
        is AdResult.Success -> {
          val ad: ForzaAdContract = it.ad
          // Only these ad types, plus ProgrammaticAd below, are accepted for the match list.
          val validAd = ad is ForzaAd.VideoAd || ad is ForzaAd.BannerAd || ad is ForzaAd.WebViewAd.DefaultWebViewAd || ad is ForzaAd.ImageAd || ad is ForzaAd.AatInFeedBanner
          when {
            validAd -> MatchListAdResult.Success(ad)
            ad is ForzaAd.ProgrammaticAd -> MatchListAdResult.Success(it.ad)
            else -> {
              // Any other ad type is reported as a non-fatal error and emitted as Error.Unknown,
              // so it never reaches the pool.
              val exception = MatchListForbiddenAdException(ad)
              analyticsEngine.track(NonFatalError(exception))
              MatchListAdResult.Error.Unknown(exception)
            }
          }.exhaustive
        }
        is AdResult.Error -> MatchListAdResult.Error.Ad(it.error)
      }.exhaustive
    }
  }

  /**
   * The leading NoAd lets the combined stream in observeResultUpdates emit before any request has
   * been made.
   */
  private fun observeAdResultUpdates(): Observable<MatchListAdResult> {
    // switchMap abandons the fetch for an older request once a new one arrives. A late result for
    // the previous date is then neither emitted nor written to the pool.
    return requestRelay.switchMap { (date, oddsTab) ->
      getMatchListAd(date, oddsTab).doOnNext { adResult ->
        when (adResult) {
          is MatchListAdResult.Success -> {
            addAdToAdPool(date, adResult)
            Logger.debug("MatchListAdResult.Success: ${adResult::class.java}. Date = $date.")
          }
          MatchListAdResult.NoAd -> {
            // A NoAd for a date evicts and destroys any ad pooled for it. An Error below leaves
            // the pool unchanged, so the earlier ad for that date stays.
            removeAdFromAdPoolIfPresent(date)
            Logger.debug("MatchListAdResult.NoAd.  ${"Date = $date."}")
          }
          is MatchListAdResult.Error -> {
            Logger.error("MatchListAdResult.Error: $adResult. Date = $date.")
          }
        }.exhaustive
      }
    }.startWith(MatchListAdResult.NoAd)
  }

  override fun emitRequest(request: MatchListAdRequest) {
    requestRelay.accept(request)
  }

  override fun observeResultUpdates(): Observable<MatchListAdHolder> {
    // The status is recomputed whenever the tracked time or the result changes. E.g. a Success ad
    // stamped 100 reads TRACKED once the handler reports 100, and NoAd or Error always read
    // NEED_TO_TRACK.
    return Observable.combineLatest(trackedAdImpressionRequestTime(), observeAdResultUpdates()) { trackedAdRequestTimestamp, adResult ->
      val status = if (adResult is MatchListAdResult.Success && trackedAdRequestTimestamp == adResult.forzaAd.requestTimeStamp) {
        AdImpressionStatus.TRACKED
      } else {
        AdImpressionStatus.NEED_TO_TRACK
      }
      MatchListAdHolder(status, adResult)
    }
  }
}
