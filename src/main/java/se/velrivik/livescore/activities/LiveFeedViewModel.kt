/*
 * Drives a match's live feed screen through one state relay, seeded with a progress state, that a
 * feed load and an ad pipeline both read and write. Construction starts both: the feed load takes
 * one emission from the facade, pairs each entry with any ad already known for its id, and
 * publishes an events state. The ad pipeline reacts to each new events state, requests an ad for
 * every goal entry still lacking one, zips the answers and publishes an ads state with the merged
 * list and an id-to-ad map. In both paths errors are logged, tracked and turned into an error
 * state, and a nested factory builds the model from its dependencies.
 */
package se.velrivik.livescore.activities

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.jakewharton.rxrelay2.BehaviorRelay
import com.jakewharton.rxrelay2.Relay
import io.reactivex.Observable
import io.reactivex.rxkotlin.ofType
import io.reactivex.rxkotlin.plusAssign
import java.io.IOException
import java.util.HashMap
import logging.Logger
import retrofit2.HttpException
import se.velrivik.livescore.activities.match.LiveFeedFacade
import se.velrivik.livescore.activities.match.LiveFeedState
import se.velrivik.livescore.ad_system.AdInteractor
import se.velrivik.livescore.ad_system.AdRequestIntent
import se.velrivik.livescore.ad_system.model.AdResult
import se.velrivik.livescore.ad_system.model.ForzaAdContract
import se.velrivik.livescore.ad_system.model.MatchEventGoalsProperties
import se.velrivik.livescore.analytics.AnalyticsEngine
import se.velrivik.livescore.analytics.events.crashlytics.NetworkError
import se.velrivik.livescore.analytics.events.crashlytics.NonFatalError
import se.velrivik.livescore.core.RxViewModel
import se.velrivik.livescore.legacy.api.model.entities.GoalLiveFeed
import se.velrivik.livescore.legacy.api.model.entities.LiveFeed
import se.velrivik.livescore.utils.rx.observable.just
import se.velrivik.livescore.utils.uikit.models.MatchBundle
import se.velrivik.livescore.utils.uikit.models.toContextualEntity

class LiveFeedViewModel(
    private val matchBundle: MatchBundle,
    private val isMirrored: Boolean,
    private val liveFeedFacade: LiveFeedFacade,
    private val adInteractor: AdInteractor,
    private val analyticsEngine: AnalyticsEngine
) : RxViewModel() {

    /**
     * A behavior relay always holds a value and replays it to new subscribers, so readers such as
     * the blocking read in the feed load get the current state at once.
     */
    val liveFeedState: Relay<LiveFeedState> = BehaviorRelay.createDefault(LiveFeedState.Progress)

    /**
     * Because the relay replays its latest value, the ad pipeline still receives an events state
     * that the feed load publishes synchronously before the ad pipeline subscribes.
     */
    init {
        subscribeForLiveFeedList()
        subscribeForGoalMatchEventsAds()
    }

    private fun getAdRequestIntent(liveFeed: GoalLiveFeed): AdRequestIntent {
        val contextualEntity = matchBundle.toContextualEntity()
        // Home-team goals align right and all other team ids align left, each flipped when
        // mirrored; for example, a home goal with isMirrored true gives LEFT.
        val textAlignment = when (liveFeed.teamId) {
            matchBundle.homeTeamId -> {
                if (isMirrored) MatchEventGoalsProperties.TextAlignment.LEFT
                else MatchEventGoalsProperties.TextAlignment.RIGHT
            }
            else -> {
                if (isMirrored) MatchEventGoalsProperties.TextAlignment.RIGHT
                else MatchEventGoalsProperties.TextAlignment.LEFT
            }
        }
        val matchEventGoalsProperties = MatchEventGoalsProperties(
            eventTextAlignment = textAlignment,
            playerId = liveFeed.playerId.toLong(),
            tournamentId = matchBundle.tournamentId
        )
        return AdRequestIntent.MatchEventGoals(contextualEntity, matchEventGoalsProperties)
    }

    private fun observeGoalMatchEventsAds(
        liveFeedAndAdList: List<Pair<LiveFeed, ForzaAdContract?>>
    ): List<Observable<Pair<LiveFeed, ForzaAdContract?>>> {
        return liveFeedAndAdList.map { liveFeedAndAd ->
            val liveFeed = liveFeedAndAd.first
            when {
                // Only goal entries without an ad trigger a request; any result other than success
                // becomes a null ad, and every other entry passes through unchanged.
                liveFeed is GoalLiveFeed && liveFeedAndAd.second == null -> {
                    adInteractor.getAd(getAdRequestIntent(liveFeed)).map { adResult ->
                        liveFeed to ((adResult as? AdResult.Success)?.ad)
                    }
                }
                else -> liveFeedAndAd.just()
            }
        }
    }

    private fun subscribeForGoalMatchEventsAds() {
        // Only events states pass ofType, so the ads state this pipeline publishes never feeds
        // back into it; switchMap drops in-flight ad requests when a newer events state arrives,
        // and after onErrorReturn the stream ends, so no later states get ads.
        disposable += liveFeedState
            .ofType<LiveFeedState.Content.Events>()
            .distinctUntilChanged()
            .map { it.liveFeedAndAdList }
            .filter { it.isNotEmpty() }
            .switchMap<LiveFeedState> { liveFeedAndAdList ->
                Observable.zip(
                    observeGoalMatchEventsAds(liveFeedAndAdList)
                ) { results ->
                    val liveFeedAndAdList = mutableListOf<Pair<LiveFeed, ForzaAdContract?>>()
                    // Holds only non-null ads, keyed by feed id; if two entries share an id, the
                    // later one wins.
                    val adByLiveFeedId = HashMap<Long, ForzaAdContract>()

                    results.forEach { element ->
                        val liveFeedAndAd = element as Pair<LiveFeed, ForzaAdContract?>
                        val liveFeed = liveFeedAndAd.first
                        val ad = liveFeedAndAd.second
                        liveFeedAndAdList.add(liveFeedAndAd)
                        if (ad != null) adByLiveFeedId[liveFeed.id] = ad
                    }

                    // Zip hands results back in input order, so the list keeps the feed's order.
                    LiveFeedState.Content.Ads(liveFeedAndAdList, adByLiveFeedId)
                }
            }
            .distinctUntilChanged()
            .doOnError { trackError(it) }
            .onErrorReturn { LiveFeedState.Error(it) }
            .subscribe(liveFeedState)
    }

    private fun subscribeForLiveFeedList() {
        // take(1) gives each call a single snapshot from a forced refresh.
        disposable += liveFeedFacade.getLiveFeeds(forceRefresh = true)
            .take(1)
            .map<LiveFeedState> { liveFeedList ->
                val currentState = liveFeedState.blockingFirst()
                // Reusing ads from an earlier content state keeps them across refreshes, and
                // progress or error states start from an empty map.
                val adByLiveFeedId = (currentState as? LiveFeedState.Content)?.adByLiveFeedId ?: HashMap()
                val liveFeedAndAdList = mutableListOf<Pair<LiveFeed, ForzaAdContract?>>()
                liveFeedList.forEach { liveFeed ->
                    liveFeedAndAdList.add(liveFeed to adByLiveFeedId[liveFeed.id])
                }
                LiveFeedState.Content.Events(
                    liveFeedAndAdList = liveFeedAndAdList,
                    adByLiveFeedId = adByLiveFeedId
                )
            }
            .doOnError { trackError(it) }
            .onErrorReturn { LiveFeedState.Error(it) }
            .subscribe(liveFeedState)
    }

    fun trackError(error: Throwable) {
        Logger.d(error)
        // IO failures are only logged, HTTP failures are tracked as network errors, and any other
        // throwable is tracked as non-fatal.
        val analyticsEvent = when (error) {
            is HttpException -> {
                NetworkError(error)
            }
            is IOException -> {
                null
            }
            else -> {
                NonFatalError(error)
            }
        }
        if (analyticsEvent != null) {
            analyticsEngine.track(analyticsEvent)
        }
    }

    /**
     * Each call adds another subscription; a differing events state then makes the ad pipeline
     * fetch ads for goals that still have none.
     */
    fun fetchNew() {
        subscribeForLiveFeedList()
    }

    companion object {
        fun getFactory(
            matchBundle: MatchBundle,
            isMirrored: Boolean,
            liveFeedFacade: LiveFeedFacade,
            adInteractor: AdInteractor,
            analyticsEngine: AnalyticsEngine
        ) = Factory(
            matchBundle,
            isMirrored,
            liveFeedFacade,
            adInteractor,
            analyticsEngine
        )

        class Factory(
            private val matchBundle: MatchBundle,
            private val isMirrored: Boolean,
            private val liveFeedFacade: LiveFeedFacade,
            private val adInteractor: AdInteractor,
            private val analyticsEngine: AnalyticsEngine
        ) : ViewModelProvider.Factory {
            // Always builds a LiveFeedViewModel whatever class is requested, relying on the
            // unchecked cast.
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                @Suppress("UNCHECKED_CAST")
                return LiveFeedViewModel(
                    matchBundle,
                    isMirrored,
                    liveFeedFacade,
                    adInteractor,
                    analyticsEngine
                ) as T
            }
        }
    }
}
