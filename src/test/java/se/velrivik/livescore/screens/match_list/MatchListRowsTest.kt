/*
 * Builds match list rows from the day's matches served by StubServer and checks two things:
 * section order and sorting under the time filter, and the live status text of a bound row.
 * Matches come through NetworkDataSourceImpl, assembled from the application's Kodein container.
 * The first test feeds them to mapMatchesResultToState inside a hand-built ResultBundle. The
 * second copies one match into live states and binds each copy to a MatchViewHolder over an
 * inflated view. The class rule starts the server before any fetch.
 */
package se.velrivik.livescore.screens.match_list

import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.threeten.bp.LocalDate
import org.threeten.bp.ZoneOffset
import se.velrivik.livescore.StubServer
import se.velrivik.livescore.ad_system.coupons.match_list.interactor.CouponResult
import se.velrivik.livescore.ad_system.model.AdResult
import se.velrivik.livescore.domain.Sex
import se.velrivik.livescore.domain.odds.OddsFormat
import se.velrivik.livescore.multiball.api.MultiballService
import se.velrivik.livescore.multiball.persistence.core.database.entities.MatchListEntitiesWithNotifications
import se.velrivik.livescore.screens.match_list.datasource.NetworkDataSourceImpl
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
import se.velrivik.livescore.screens.match_list.repository.MatchesNetworkResult
import se.velrivik.livescore.screens.match_list.repository.MergedMatchesResult
import se.velrivik.livescore.screens.match_list.ui.adapter.MatchListFilterType
import se.velrivik.livescore.screens.match_list.ui.adapter.MatchListItem
import se.velrivik.livescore.screens.match_list.ui.adapter.SectionMarker
import se.velrivik.livescore.time.TimeProvider
import se.velrivik.livescore.tv_listings.CalendarTvListingsResult
import se.velrivik.livescore.utils.tracking.Value
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.TextView
import org.kodein.di.direct
import org.kodein.di.generic.instance
import org.robolectric.RuntimeEnvironment
import se.velrivik.livescore.ForzaApplication
import se.velrivik.livescore.domain.AppTheme
import se.velrivik.livescore.domain.MatchStatus
import se.velrivik.livescore.domain.MatchTime
import se.velrivik.livescore.domain.SortOrder
import se.velrivik.livescore.domain.StatusDetail
import se.velrivik.livescore.domain.notifications.MatchNotificationStatus
import se.velrivik.livescore.image_loader.ImageLoader
import se.velrivik.livescore.screens.match_list.ui.adapter.MatchListAdapterConfig
import se.velrivik.livescore.screens.match_list.ui.adapter.view_holder.MatchViewHolder
import se.velrivik.livescore.screens.match_list.ui.utils.toMatchDayItem

/**
 * Rows of a day's match list, made from the matches the local server stand-in serves: the order
 * under the time filter chip, and the live minute a match row shows.
 */
@RunWith(RobolectricTestRunner::class)
class MatchListRowsTest {

    /**
     * As a ClassRule, the server is started once around all tests of the class, before any of them
     * fetches matches.
     */
    companion object {
        @ClassRule @JvmField val server = StubServer()
    }

    /**
     * Robolectric's application, whose Kodein container supplies the time provider, image loader
     * and data source parts used below.
     */
    private val app = RuntimeEnvironment.getApplication() as ForzaApplication
    private val timeProvider = app.kodein.direct.instance<TimeProvider>()

    // the match list's data source as its module joins it, from the container's parts
    private fun todaysMatches() = (with(app.kodein.direct) {
        // The unnamed instance() calls take their types from the constructor's parameters.
        // getMatches is asked for today's UTC date, blockingFirst waits for the first emission,
        // and the cast fails the test with a ClassCastException if that emission is not a success.
        NetworkDataSourceImpl(instance(), instance<MultiballService>(), instance(), timeProvider)
    }.getMatches(LocalDate.now(ZoneOffset.UTC).toString()).blockingFirst()
        as MatchesNetworkResult.Success).list

    @Test
    fun underTheTimeChipFollowedMatchesComeFirstAndEachSectionIsInKickOffOrder() {
        // This is the same UTC day the data source was asked for, so the mapped list and the
        // fetched matches refer to one date.
        val today = LocalDate.now(ZoneOffset.UTC)
        val matches = todaysMatches()
        // the data set's 17:00 match; its home team is followed
        val followedTeam = matches.single { it.id == 5008L }.homeTeam
        // Falls back to MALE when the tournament has no sex. The same value goes into the bundle
        // and into the expected list below, so only matches of this sex are expected among the
        // rows.
        val gender = matches.single { it.id == 5008L }.tournament.sex ?: Sex.MALE
        // Every ad slot holds no ad, the followed teams are followedTeam alone, and the selected
        // filters are TIME alone.
        val bundle = ResultBundle(
            AdsHolder(
                CouponResult.NoCoupon, MatchListAdHolder(NEED_TO_TRACK, MatchListAdResult.NoAd), emptyMap(),
                MatchOfTheDayAdHolder(NEED_TO_TRACK, MatchOfTheDayAdResult.NoAd), AdResult.NoAd,
                CalendarOddsFilterAdHolder(NEED_TO_TRACK, AdResult.NoAd), false
            ),
            30L, today.toString(), true, listOf(followedTeam) to emptyList(), emptyList(),
            // the server's order reversed: the list sorts by kick-off itself
            MergedMatchesResult.Success.NetworkSuccess(matches.reversed(), 0),
            MatchListEntitiesWithNotifications(emptyList(), emptyList(), emptyList(), emptyList()), emptyList(),
            true, true, listOf(MatchListFilterType.TIME), CalendarTvListingsResult.Idle, OddsResult.Init, emptySet(), gender
        )

        // today is passed for both dates, and the cast fails the test if the mapper returns any
        // state other than item content.
        val items = (mapMatchesResultToState(bundle, today, today, false, false, OddsFormat.Decimal, false)
            as MatchListState.Content.MatchListItems).items

        // indexOf yields -1 when the header is absent, which the range check two lines down then
        // rejects.
        val following = items.indexOf(MatchListItem.SectionHeader.Following)
        val all = items.indexOfFirst { it is MatchListItem.SectionHeader.AllCompetitions }
        // following in 0 until all means the Following header exists and stands before the first
        // All competitions header.
        assertTrue(following in 0 until all)
        val rows = items.filterIsInstance<MatchListItem.Match>()
        // Exactly one row, the followed match, is marked for the Following section.
        assertEquals(listOf(5008L), rows.filter { it.sectionMarker == SectionMarker.FOLLOWING }.map { it.id })
        // The row must also sit between the two headers, not only carry the Following marker.
        assertTrue(items.indexOfFirst { it is MatchListItem.Match && it.id == 5008L } in following until all)
        val others = rows.filter { it.sectionMarker == SectionMarker.ALL_COMPETITIONS }
        // The expected order is the same-sex matches other than 5008, sorted by kick-off. The
        // bundle got the matches reversed, so equality here shows the mapper sorts them rather
        // than keeping the input order.
        val expected = matches.filter { it.id != 5008L && it.tournament.sex == gender }.sortedBy { it.kickoffAtInMs }.map { it.id }
        assertEquals(expected, others.map { it.id })
        // Without this check, an empty expected list would let the equality above pass with no
        // rows at all.
        assertTrue(expected.isNotEmpty())
        // Every row, followed or not, carries the referrer value of CALENDAR_SORT_BY_TIME.
        assertTrue(rows.all { it.matchHolder.referrer == Value.CALENDAR_SORT_BY_TIME.value })
    }

    @Test
    fun aLiveRowShowsTheMinuteMarkedWithAPlusInAddedTime() {
        // The view is inflated against a FrameLayout parent but not attached, so layout parameters
        // resolve while the view stays standalone. The same view is rebound for each status below.
        val view = LayoutInflater.from(app).inflate(se.velrivik.livescore.screens.match_list.ui.R.layout.d, FrameLayout(app), false)
        // The empty lambdas ignore every click and callback; only bind and the resulting status
        // text are exercised.
        val row = MatchViewHolder(
            false, "", view, app.kodein.direct.instance<ImageLoader>(), timeProvider,
            {}, {}, {}, {}, { _, _ -> }, MatchListAdapterConfig.Calendar, { _, _ -> }, false
        )
        // bind needs a theme, and its numeric values are fixed here; no assertion reads them.
        val theme = AppTheme(
            0L, "test", -1, -1, -44800, -4244224, -1, -1275068417, 1308622847, -1,
            null, null, null, null, null, null, null, null, null, null, null,
            -1, 520093695, -1275068417, 1308622847, null, null, null, null, null, false, null, null,
        )
        // Any served match will do, since statusOf overwrites its status, detail and time.
        val match = todaysMatches().first()
        // Each call rebinds the shared row with a live copy of the match and returns whatever
        // status_text shows after that bind.
        fun statusOf(detail: StatusDetail, time: MatchTime): String {
            val live = match.copy(status = MatchStatus.LIVE, statusDetail = detail, matchTime = time)
            row.bind(live.toMatchDayItem(SortOrder.PRIORITY, false, false, MatchNotificationStatus.NO_NOTIFICATIONS, false, SectionMarker.ALL_COMPETITIONS), theme)
            return view.findViewById<TextView>(se.velrivik.livescore.R.id.status_text).text.toString()
        }

        assertEquals("45\u2032+", statusOf(StatusDetail.FIRST_HALF, MatchTime(90, 45, 2)))
        assertEquals("67\u2032", statusOf(StatusDetail.SECOND_HALF, MatchTime(90, 67, 0)))
    }
}
