/*
 * Runs MatchListViewModelImpl with real services from the application's Kodein container for time,
 * odds and remote features. The screen's own interactors are dynamic proxies that answer nothing.
 * The test pushes a content state and then an add-to-calendar action through the view model's
 * relays, and reads what addToCalendar emits. Each test supplies only a DeepLinkGenerator; the
 * rest of the wiring is shared in viewModel.
 */
package se.velrivik.livescore.screens.match_list

import io.reactivex.Completable
import io.reactivex.Maybe
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.schedulers.TestScheduler
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.kodein.di.direct
import org.kodein.di.generic.instance
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.threeten.bp.LocalDate
import org.threeten.bp.ZoneOffset
import se.velrivik.livescore.ForzaApplication
import se.velrivik.livescore.SameThreadSchedulers
import se.velrivik.livescore.ad_system.coupons.match_list.interactor.CouponResult
import se.velrivik.livescore.ad_system.model.AdResult
import se.velrivik.livescore.deeplinking.DeepLinkGenerator
import se.velrivik.livescore.domain.ExternalCalendarBundle
import se.velrivik.livescore.domain.ads.MatchListDay
import se.velrivik.livescore.screens.match_list.interactor.MatchesOddsInteractor
import se.velrivik.livescore.screens.match_list.interactor.ad.AdImpressionStatus.NEED_TO_TRACK
import se.velrivik.livescore.screens.match_list.interactor.ad.calendar_odds_filter.CalendarOddsFilterAdHolder
import se.velrivik.livescore.screens.match_list.interactor.ad.match_list.MatchListAdHolder
import se.velrivik.livescore.screens.match_list.interactor.ad.match_list.MatchListAdResult
import se.velrivik.livescore.screens.match_list.interactor.ad.match_of_the_day.MatchOfTheDayAdHolder
import se.velrivik.livescore.screens.match_list.interactor.ad.match_of_the_day.MatchOfTheDayAdResult
import java.lang.reflect.Proxy

/** The match list's view model, with the container's parts where it has them and silent stand-ins for the screen's own. */
@RunWith(RobolectricTestRunner::class)
class MatchListViewModelImplTest {

    /**
     * Direct Kodein access to the Robolectric application's container.
     */
    private val kodein = (RuntimeEnvironment.getApplication() as ForzaApplication).kodein.direct
    /**
     * Today's UTC date as text, used for both the initial state and the content state.
     */
    private val today = LocalDate.now(ZoneOffset.UTC).toString()

    // a stand-in whose streams never emit and whose other answers are false, zero or nothing
    private inline fun <reified T : Any> silent(): T =
        Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { proxy, method, args ->
            when (method.returnType) {
                // Streams that never emit or end keep the view model's subscriptions open but
                // idle.
                Observable::class.java -> Observable.never<Any>()
                Single::class.java -> Single.never<Any>()
                Maybe::class.java -> Maybe.never<Any>()
                Completable::class.java -> Completable.never()
                // Only equals with the proxy itself returns true, so the proxy equals itself and
                // every other Boolean answer is false. hashCode gets 0 and toString an empty
                // string from the branches below.
                java.lang.Boolean.TYPE -> method.name == "equals" && args?.get(0) === proxy
                Integer.TYPE -> 0
                java.lang.Long.TYPE -> 0L
                String::class.java -> ""
                else -> null
            }
        } as T

    /**
     * requestsScheduler is a TestScheduler that the test never advances, so nothing queued on it
     * runs. MatchesOddsInteractor is built for real on SameThreadSchedulers, with a silent last
     * argument.
     */
    private fun viewModel(deepLinkGenerator: DeepLinkGenerator) = MatchListViewModelImpl(
        initialState = MatchListState.Init(today),
        matchListInteractor = silent(),
        followInteractor = silent(),
        isFollowedOnly = false,
        countryHelper = silent(),
        timeProvider = kodein.instance(),
        showSubscriptionScreenInteractor = silent(),
        matchListDay = MatchListDay.TODAY,
        requestsScheduler = TestScheduler(),
        deepLinkGenerator = deepLinkGenerator,
        applicationLifecycle = silent(),
        matchListFilterInteractor = silent(),
        subscriptionInteractor = silent(),
        bettingSettings = silent(),
        extendedOddsService = kodein.instance(),
        matchesOddsInteractor = MatchesOddsInteractor(kodein.instance(), SameThreadSchedulers, kodein.instance(), silent()),
        remoteFeatures = kodein.instance(),
        isCalendarMode = false,
        analyticsEngine = silent(),
    )

    /**
     * A content state with no items and no ads, matching the initial state's date.
     */
    private fun content() = MatchListState.Content.MatchListItems(
        today, emptyList(), 30L, CouponResult.NoCoupon, MatchListAdHolder(NEED_TO_TRACK, MatchListAdResult.NoAd),
        emptyMap(), MatchOfTheDayAdHolder(NEED_TO_TRACK, MatchOfTheDayAdResult.NoAd), AdResult.NoAd,
        CalendarOddsFilterAdHolder(NEED_TO_TRACK, AdResult.NoAd), emptyMap(), emptyList()
    )

    @Test
    fun addingAMatchToTheCalendarPutsTheGeneratedLinkInTheEntryAndKeepsItsCompetition() {
        val viewModel = viewModel(object : DeepLinkGenerator {
            // The link is built from the id it receives, so the expected value shows which id the
            // view model asked for.
            override fun generateShowMatch(id: Long): Single<String> = Single.just("https://link/match/$id")
        })
        // The observer subscribes before any input, so the single emission is caught.
        val added = viewModel.addToCalendar.test()
        val item = ExternalCalendarBundle("Home - Away", 0L, 5001L, "League", "Round 3")

        // Content is accepted first, so the click arrives while the view model holds a content
        // state.
        viewModel.state.accept(content())
        viewModel.actions.accept(MatchListAction.AddToCalendarClick(item, false))

        // The entry must equal the clicked bundle copied with a deepLink built for id 5001, every
        // other field unchanged. Only the first member of the emitted pair is checked.
        assertEquals(item.copy(deepLink = "https://link/match/5001"), added.values().single().first)
    }
}
