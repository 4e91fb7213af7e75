package se.velrivik.livescore.service

import android.provider.Settings
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import se.velrivik.livescore.ForzaApplication
import se.velrivik.livescore.StubServer
import se.velrivik.livescore.adapters.BaseListAdapter
import se.velrivik.livescore.legacy.api.model.entities.Team
import se.velrivik.livescore.model.MatchPredictionHelper.MatchPrediction
import se.velrivik.livescore.model.holder.MatchHolder.CalendarSection

/**
 * The older match service as the application hands it out, on a new install's database: a team's
 * matches (/teams/{id}/matches) stored and listed by kickoff, one followed and listed in the
 * calendar's followed section, and a vote on a match (/matches/{id}/predictions) kept with it.
 */
@RunWith(RobolectricTestRunner::class)
class MatchServiceStubServerTest {

    companion object {
        @ClassRule @JvmField val server = StubServer()
    }

    private fun service(): MatchService {
        val app = RuntimeEnvironment.getApplication() as ForzaApplication
        // A device always has an ANDROID_ID (the request's user id falls back to it); Robolectric's has none.
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "0123456789abcdef")
        // Set up as after the start-up guide: the default notifications chosen (none).
        app.getSettings().edit().putStringSet("settings.defaultNotifications", emptySet()).commit()
        return app.matchService
    }

    @Test
    fun teamMatchesAreStoredFollowedAndListedInTheCalendar() {
        val service = service()
        val team = Team().apply { id = 101L }

        val fetched = service.fetchMatchesForTeam(team)
        val holders = service.getMatchHoldersForTeam(team).map { it.match!! }
        assertEquals(fetched.map { it.id }.toSet(), holders.map { it.id }.toSet())
        assertEquals(holders.sortedBy { it.kickoffAt }, holders)
        assertTrue(holders.all { it.homeTeam.id == 101L || it.awayTeam.id == 101L })

        val today = service.getMatchById(5007L)
        assertFalse(service.isMatchFollowed(5007L))
        service.setMatchFollowed(5007L, true)
        assertTrue(service.isMatchFollowed(5007L))

        val calendar = service.getCalendarMatches(today.kickoffAt, (RuntimeEnvironment.getApplication() as ForzaApplication).calendarSettings)
        assertEquals(BaseListAdapter.FOLLOWED_HEADER_ID, calendar.first().id)
        // Below the followed header: the followed matches, then (in the default priority order) the competitions' headers.
        val followed = calendar.takeWhile { it.id != BaseListAdapter.OTHER_MATCHES_HEADER_ID }.drop(1).filter { it.id > 0 }
        assertEquals(listOf(5007L), followed.map { it.id })
        assertEquals(CalendarSection.FOLLOWED_MATCHES, followed.single().calendarSection)
        // Under the other header: the day's matches of competitions not followed, the followed match among them.
        val others = calendar.dropWhile { it.id != BaseListAdapter.OTHER_MATCHES_HEADER_ID }.drop(1)
        assertTrue(others.any { it.id == 5007L })
        assertTrue(others.all { it.calendarSection == CalendarSection.ALL })

        // Once its competition is followed, the day's matches move to the followed competitions' section.
        (RuntimeEnvironment.getApplication() as ForzaApplication).getUniqueTournamentDao().setFollowedById(10L, true, 0)
        val withCompetition = service.getCalendarMatches(today.kickoffAt, (RuntimeEnvironment.getApplication() as ForzaApplication).calendarSettings)
        assertTrue(withCompetition.none { it.calendarSection == CalendarSection.ALL })
        assertTrue(withCompetition.filter { it.calendarSection == CalendarSection.FOLLOWED_COMPETITIONS }.any { it.match!!.id == 5007L })

        service.setMatchFollowed(5007L, false)
        assertFalse(service.isMatchFollowed(5007L))
    }

    @Test
    fun aMatchIsUnfollowedWhenNoDefaultNotificationsWereEverChosen() {
        val service = service()
        (RuntimeEnvironment.getApplication() as ForzaApplication).getSettings().edit().remove("settings.defaultNotifications").commit()
        service.fetchMatchesForTeam(Team().apply { id = 101L })
        service.setMatchFollowed(5007L, true)
        service.setMatchFollowed(5007L, false)
        assertFalse(service.isMatchFollowed(5007L))
    }

    @Test
    fun aVoteIsSentAndKeptWithTheMatch() {
        val service = service()
        val match = service.fetchMatchById(5009L)
        assertEquals(MatchPrediction.NONE, service.fetchMatchPrediction(match).vote)

        service.voteOnMatch(match, MatchPrediction.P2)
        val again = service.fetchMatchPrediction(match)
        // The server counted the vote once; the kept vote is added to the counts it gives.
        assertEquals(MatchPrediction.P2, again.vote)
        assertEquals(2, again.p2)
        assertEquals(0, again.p1)
    }
}
