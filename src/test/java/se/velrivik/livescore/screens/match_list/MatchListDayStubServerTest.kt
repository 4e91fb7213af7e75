/*
 * Builds NetworkDataSourceImpl from the application's Kodein container, except for an analytics
 * engine that records into tracked, and asks the stub server for a day's matches. The tests cover
 * a successful day, an HTTP error that is tracked, and an IO error that is not tracked. They also
 * cover the referrer a match row takes from its sort order and section. The last test maps a full
 * result bundle to list content, checking the followed team's section and the gender filter of all
 * competitions.
 */
package se.velrivik.livescore.screens.match_list

import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.threeten.bp.LocalDate
import org.threeten.bp.ZoneOffset
import org.junit.Assert.assertThrows
import se.velrivik.livescore.analytics.AnalyticsEngine
import se.velrivik.livescore.analytics.events.Event
import se.velrivik.livescore.multiball.api.MultiballService
import se.velrivik.livescore.remote.ApiBaseUrl
import se.velrivik.livescore.domain.SortOrder
import se.velrivik.livescore.domain.notifications.MatchNotificationStatus
import se.velrivik.livescore.screens.match_list.datasource.NetworkDataSourceImpl
import se.velrivik.livescore.screens.match_list.repository.MatchesNetworkResult
import se.velrivik.livescore.screens.match_list.ui.adapter.SectionMarker
import se.velrivik.livescore.screens.match_list.ui.utils.toMatchDayItem
import se.velrivik.livescore.utils.tracking.Value
import se.velrivik.livescore.time.TimeProvider
import java.net.ServerSocket
import se.velrivik.livescore.ad_system.coupons.match_list.interactor.CouponResult
import se.velrivik.livescore.ad_system.model.AdResult
import se.velrivik.livescore.domain.Sex
import se.velrivik.livescore.domain.odds.OddsFormat
import se.velrivik.livescore.multiball.persistence.core.database.entities.MatchListEntitiesWithNotifications
import se.velrivik.livescore.screens.match_list.interactor.AdsHolder
import se.velrivik.livescore.screens.match_list.interactor.OddsResult
import se.velrivik.livescore.screens.match_list.interactor.ResultBundle
import se.velrivik.livescore.screens.match_list.interactor.ad.AdImpressionStatus.NEED_TO_TRACK
import se.velrivik.livescore.screens.match_list.interactor.ad.calendar_odds_filter.CalendarOddsFilterAdHolder
import se.velrivik.livescore.screens.match_list.interactor.ad.match_list.MatchListAdHolder
import se.velrivik.livescore.screens.match_list.interactor.ad.match_list.MatchListAdResult
import se.velrivik.livescore.screens.match_list.interactor.ad.match_of_the_day.MatchOfTheDayAdHolder
import se.velrivik.livescore.screens.match_list.interactor.ad.match_of_the_day.MatchOfTheDayAdResult
import se.velrivik.livescore.screens.match_list.mapper.mapMatchesResultToState
import se.velrivik.livescore.screens.match_list.repository.MergedMatchesResult
import se.velrivik.livescore.screens.match_list.ui.adapter.MatchListItem
import se.velrivik.livescore.tv_listings.CalendarTvListingsResult
import org.junit.ClassRule
import org.kodein.di.direct
import org.kodein.di.generic.instance
import org.robolectric.RuntimeEnvironment
import se.velrivik.livescore.ForzaApplication
import se.velrivik.livescore.StubServer

/**
 * The matches of a day as the match list gets them (NetworkDataSourceImpl over the container's
 * MultiballService, MessagePack as the app reads it) from the local server stand-in started here on a
 * free port, and the rows it makes of them.
 */
@RunWith(RobolectricTestRunner::class)
class MatchListDayStubServerTest {

    /**
     * Its baseUrl is also what the IO error test restores afterwards.
     */
    companion object {
        @ClassRule @JvmField val server = StubServer()
    }

    /**
     * JUnit makes a new instance per test, so this list starts empty in every test.
     */
    private val tracked = mutableListOf<Event>()

    // the match list's data source as its module joins it, from the container's parts; its analytics engine
    // records what the source tracks
    private fun dataSource() = with((RuntimeEnvironment.getApplication() as ForzaApplication).kodein.direct) {
        // Each call builds a new source. The untyped instance() is resolved from the constructor
        // parameter's type.
        NetworkDataSourceImpl(
            object : AnalyticsEngine {
                override fun track(event: Event) {
                    tracked += event
                }
            },
            instance<MultiballService>(), instance(), instance<TimeProvider>()
        )
    }

    @Test
    fun theMatchesOfTodayComeAsOneSuccessWithEveryMatchOfThatDay() {
        // LocalDate.toString gives an ISO day such as 2024-05-01, taken in UTC here.
        val today = LocalDate.now(ZoneOffset.UTC).toString()

        // toList waits for completion, so size 1 proves the source emits a single result for the
        // day.
        val result = dataSource().getMatches(today).toList().blockingGet()

        assertEquals(1, result.size)
        val matches = (result[0] as MatchesNetworkResult.Success).list
        // the data set plays four matches today: 09:00, 13:30, 17:00 and 20:00 UTC
        assertEquals(listOf(5007L, 5019L, 5008L, 5020L), matches.sortedBy { it.kickoffAtInMs }.map { it.id })
        assertEquals("Northwold United", matches.single { it.id == 5007L }.homeTeam.name)
        // A success tracks no event.
        assertTrue(tracked.isEmpty())
    }

    @Test
    fun anUnknownDayIsAnHttpErrorThatIsTrackedAndNoServerAtAllIsAnIoErrorThatIsNot() {
        // blockingFirst takes the first emission. The HTTP error is tracked once.
        val http = dataSource().getMatches("no-such-day").blockingFirst()
        assertTrue(http is MatchesNetworkResult.Error.Http)
        assertEquals(1, tracked.size)

        // ServerSocket(0) binds a free port and use closes it again, leaving an address with
        // nothing listening. The finally block restores the stub server's URL for any later test.
        System.setProperty(ApiBaseUrl.PROPERTY, "http://127.0.0.1:" + ServerSocket(0).use { it.localPort })
        try {
            val io = dataSource().getMatches("2020-01-01").blockingFirst()
            assertTrue(io is MatchesNetworkResult.Error.Io)
            // Still one event: the IO error is not tracked.
            assertEquals(1, tracked.size)
        } finally {
            System.setProperty(ApiBaseUrl.PROPERTY, server.baseUrl)
        }
    }

    @Test
    fun aMatchRowCarriesTheReferralOfItsSectionAndSortOrderAndRefusesSectionsWithoutOne() {
        val today = LocalDate.now(ZoneOffset.UTC).toString()
        val match = (dataSource().getMatches(today).blockingFirst() as MatchesNetworkResult.Success).list.first()
        // Only sort order and section vary between rows; the other arguments are fixed.
        fun row(sort: SortOrder, section: SectionMarker) =
            match.toMatchDayItem(sort, false, false, MatchNotificationStatus.NO_NOTIFICATIONS, false, section)

        // Priority order under all competitions gives the all-tournaments referrer. Time order
        // gives the sort-by-time referrer for both sections shown. Priority with the following
        // section throws, and so does the TV section with time order.
        assertEquals(Value.CALENDAR_ALL_TOURNAMENTS.value, row(SortOrder.PRIORITY, SectionMarker.ALL_COMPETITIONS).matchHolder.referrer)
        assertEquals(Value.CALENDAR_SORT_BY_TIME.value, row(SortOrder.TIME, SectionMarker.ALL_COMPETITIONS).matchHolder.referrer)
        assertEquals(Value.CALENDAR_SORT_BY_TIME.value, row(SortOrder.TIME, SectionMarker.FOLLOWING).matchHolder.referrer)
        assertEquals(match.id, row(SortOrder.TIME, SectionMarker.FOLLOWING).id)
        assertThrows(RuntimeException::class.java) { row(SortOrder.PRIORITY, SectionMarker.FOLLOWING) }
        assertThrows(RuntimeException::class.java) { row(SortOrder.TIME, SectionMarker.TV) }
    }

    @Test
    fun theDayFromTheServerBecomesListContentWithTheFollowedTeamsMatchInItsSectionAndTheSelectedGendersMatchesUnderAllCompetitions() {
        val today = LocalDate.now(ZoneOffset.UTC)
        val matches = (dataSource().getMatches(today.toString()).blockingFirst() as MatchesNetworkResult.Success).list
        // The home team of match 5007 goes into the bundle's followed pair. The assertions expect
        // that team's match in the followed-teams section.
        val followedTeam = matches.single { it.id == 5007L }.homeTeam
        // the bundle MatchListInteractorImpl joins: no ads, all competitions shown, nothing selected
        val bundle = ResultBundle(
            AdsHolder(
                CouponResult.NoCoupon, MatchListAdHolder(NEED_TO_TRACK, MatchListAdResult.NoAd), emptyMap(),
                MatchOfTheDayAdHolder(NEED_TO_TRACK, MatchOfTheDayAdResult.NoAd), AdResult.NoAd,
                CalendarOddsFilterAdHolder(NEED_TO_TRACK, AdResult.NoAd), false
            ),
            30L, today.toString(), true, listOf(followedTeam) to emptyList(), emptyList(),
            MergedMatchesResult.Success.NetworkSuccess(matches, 0),
            MatchListEntitiesWithNotifications(emptyList(), emptyList(), emptyList(), emptyList()), emptyList(),
            true, true, emptyList(), CalendarTvListingsResult.Idle, OddsResult.Init, emptySet(), matches.first().tournament.sex ?: Sex.MALE
        )

        val state = mapMatchesResultToState(bundle, today, today, false, false, OddsFormat.Decimal, false)

        // The cast fails unless the state is list content. The filter keeps match rows and drops
        // every other kind of item.
        val rows = (state as MatchListState.Content.MatchListItems).items.filterIsInstance<MatchListItem.Match>()
        // single() requires exactly one row in the followed-teams section.
        val followed = rows.single { it.sectionMarker == SectionMarker.FOLLOWED_TEAMS }
        assertEquals(5007L, followed.id)
        assertTrue(followed.matchHolder.isHomeTeamFollowed && !followed.matchHolder.isAwayTeamFollowed)
        assertEquals(Value.CALENDAR_FOLLOWED_TEAMS.value, followed.matchHolder.referrer)
        // all competitions shows every match of the selected gender, the followed one too (tournament 20 of the data set is the other gender)
        val gender = matches.first().tournament.sex
        // Compared as sets, so row order does not matter; only which matches appear.
        assertEquals(matches.filter { it.tournament.sex == gender }.map { it.id }.toSet(),
            rows.filter { it.sectionMarker == SectionMarker.ALL_COMPETITIONS }.map { it.id }.toSet())
        // At least one match is of the other gender, so the equality above proves the filter
        // removed something.
        assertTrue(matches.any { it.tournament.sex != gender })
    }
}
