package se.velrivik.livescore.remote.requests

import android.provider.Settings
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.kodein.di.KodeinAware
import org.kodein.di.direct
import org.kodein.di.generic.instance
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import se.velrivik.livescore.ForzaApplication
import se.velrivik.livescore.StubServer
import se.velrivik.livescore.legacy.api.model.entities.MatchLiveStatus
import se.velrivik.livescore.model.remote.old_entities.Tournament
import se.velrivik.livescore.sql.DbHelper
import se.velrivik.livescore.sql.TeamDao

/**
 * The older screens' match and table requests against the server stand-in's legacy API: a match
 * read with its stored teams (getMatch's loadTeams), a competition's table with its rows, and the
 * tables of a team, each table read to its end.
 */
@RunWith(RobolectricTestRunner::class)
class LegacyMatchRequestsStubServerTest {

    companion object {
        @ClassRule @JvmField val server = StubServer()
    }

    private lateinit var app: ForzaApplication

    @Before
    fun setUp() {
        app = RuntimeEnvironment.getApplication() as ForzaApplication
        // A device always has an ANDROID_ID (the request's user id falls back to it); Robolectric's has none.
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "0123456789abcdef")
        val db = (app as KodeinAware).kodein.direct.instance<DbHelper>().writableDatabase
        // A fresh legacy team table holding the one stored team.
        db.execSQL("DROP TABLE IF EXISTS ${TeamDao.tableName}")
        db.execSQL("CREATE TABLE team (ID INTEGER PRIMARY KEY, NAME TEXT, NORMALIZED_NAME TEXT, WOMAN INTEGER, " +
                "YOUTH_CLASS TEXT, STATUS INTEGER, COUNTRY_ID INTEGER, NATIONAL INTEGER, PLACEHOLDER INTEGER, TAGLINE TEXT)")
        db.execSQL("INSERT INTO team (ID, NAME, STATUS) VALUES (?, ?, 1)", arrayOf<Any>(101L, "Harbor City FC"))
        // Nor a competition table, which the older services make before they use it.
        app.getUniqueTournamentDao().ensureReady()
    }

    private fun <O> JsonRemoteRequest<O>.send(): O {
        val kodein = (app as KodeinAware).kodein.direct
        return execute(kodein.instance(), kodein.instance(), kodein.instance(), kodein.instance(), kodein.instance(), kodein.instance())
    }

    @Test
    fun aMatchCarriesItsStoredTeamsAndItsScore() {
        val match = MatchRequest(app, 5001L).send()!!

        assertEquals(5001L, match.id)
        assertEquals("Harbor City FC", match.homeTeam.name)
        // The away team is stored nowhere: it carries its id alone.
        assertEquals(102L, match.awayTeam.id)
        assertNull(match.awayTeam.name)
        assertEquals(MatchLiveStatus.ENDED, match.matchLiveStatus)
        assertEquals(3, match.currentScore.homeTeamGoals)
        assertEquals(0, match.currentScore.awayTeamGoals)
        assertEquals(2, match.halftimeScore.homeTeamGoals)
        assertEquals(10L, match.uniqueTournament.id)
    }

    @Test
    fun aCompetitionsTableAndATeamsTablesAreReadRowByRow() {
        val table = TournamentTableRequest(app, Tournament().apply { id = 10L }).send()

        assertEquals("Velrivia Premier League", table.name)
        assertEquals(10L, table.tournament.id)
        val rows = table.entries.toList()
        assertEquals(listOf(1, 2, 3, 4), rows.map { it.position })
        val harbor = rows.first { it.team?.id == 101L }
        assertEquals("Harbor City FC", harbor.team?.name)
        assertEquals(harbor.wins!! * 3 + harbor.draws!!, harbor.points)

        // Each of a team's tables is read through its closing brace, so none is skipped.
        val teamTables = TeamTablesRequest(app, se.velrivik.livescore.legacy.api.model.entities.Team().apply { id = 101L }).send()
        assertEquals(table.entries.map { it.team?.id }, teamTables.single { it.tournament.id == 10L }.entries.map { it.team?.id })
    }

    @Test
    fun aCompetitionsTopScorersComeByGoalsAndByMinutesPerGoal() {
        val competition = se.velrivik.livescore.model.remote.UniqueTournament().apply { id = 10L }
        val scorers = app.playerService.getTopScorers(competition).toList()

        assertTrue(scorers.isNotEmpty())
        assertEquals(scorers.map { it.goals }.sortedDescending(), scorers.map { it.goals })
        // Each player object is read through its closing brace: every entry has its own name and club.
        scorers.forEach { assertTrue(it.name!!.isNotEmpty() && it.clubTeamId != 0L) }
        // The club's name is the stored team's; a club stored nowhere has none.
        scorers.forEach { assertEquals(if (it.clubTeamId == 101L) "Harbor City FC" else null, it.clubTeamName) }

        val byFrequency = app.getRemoteService().getEffectiveTopScorers(competition).toList()
        assertEquals(scorers.map { it.id }.toSet(), byFrequency.map { it.id }.toSet())
        assertEquals(byFrequency.map { it.minsPerGoal }.sorted(), byFrequency.map { it.minsPerGoal })
        assertTrue(byFrequency.all { it.minsPerGoal > 0 })
    }
}
