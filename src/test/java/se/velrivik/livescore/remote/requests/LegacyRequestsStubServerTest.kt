package se.velrivik.livescore.remote.requests

import android.provider.Settings
import com.fasterxml.jackson.databind.ObjectMapper
import org.junit.Assert.assertEquals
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
import se.velrivik.livescore.adapters.SearchResult.SearchResultType
import se.velrivik.livescore.legacy.api.model.entities.Team
import se.velrivik.livescore.model.CampaignSubscription
import se.velrivik.livescore.model.NotificationType
import se.velrivik.livescore.model.TeamSubscription
import se.velrivik.livescore.remote.SearchMetaData

/**
 * Legacy API requests sent with the container's collaborators to the server stand-in: the team list
 * (/teams) parsed by TeamsRequest, and a search posted by TeamsAndCompetitionsSearchRequest, whose
 * reply carries its sections and hands back the request's sequence number; a player's transfer news
 * (PlayerTransferNewsRequest), its teams read from their ids; a campaign's push registration
 * (AppPushRegistrationsRequest), sent with its own type name beside a team's goal registration.
 */
@RunWith(RobolectricTestRunner::class)
class LegacyRequestsStubServerTest {

    companion object {
        @ClassRule @JvmField val server = StubServer()
    }

    private lateinit var app: ForzaApplication

    @Before
    fun setUp() {
        app = RuntimeEnvironment.getApplication() as ForzaApplication
        // A device always has an ANDROID_ID (the request's user id falls back to it); Robolectric's has none.
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "0123456789abcdef")
    }

    private fun <O> JsonRemoteRequest<O>.send(): O {
        val kodein = (app as KodeinAware).kodein.direct
        return execute(kodein.instance(), kodein.instance(), kodein.instance(), kodein.instance(), kodein.instance(), kodein.instance())
    }

    @Test
    fun theTeamListIsRead() {
        val teams = TeamsRequest(app).send()

        assertEquals(16, teams.size)
        val harbor = teams.first { it.id == 101L }
        assertEquals("Harbor City FC", harbor.name)
        assertEquals(1L, harbor.countryId)
        assertEquals(false, harbor.women)
        assertEquals(true, teams.first { it.id == 201L }.women)
    }

    @Test
    fun aSearchGivesItsSectionsAndItsSequenceNumber() {
        val metaData = SearchMetaData().apply { sequenceNumber = 3 }

        val response = TeamsAndCompetitionsSearchRequest(app, "harbor", metaData).send()

        assertEquals(3, response.sequenceNumber)
        val teams = response.sections!!.first { it.type == SearchResponse.Section.SectionType.TEAMS }
        val hit = teams.resultsToShow!!.single()
        assertEquals(SearchResultType.TEAM, hit.type)
        assertEquals(101L, hit.objectId)
        assertEquals("Harbor City FC", hit.name)
    }

    @Test
    fun aPlayersTransferNewsIsReadWithItsTeams() {
        val item = PlayerTransferNewsRequest(app, 1020L).send().single()

        assertEquals(9001L, item.id)
        assertEquals(1020L, item.playerId)
        assertEquals(102L, item.fromTeam.id)
        assertEquals(101L, item.toTeam.id)
        assertEquals(se.velrivik.livescore.remote.TransferNewsItem.TransferConfidence.HIGH, item.confidence)
    }

    @Test
    fun aCampaignRegistrationSendsItsOwnTypeAndLeavesGoalAsItIs() {
        val campaign = CampaignSubscription(7L, "cup_final").apply { objectType = "campaign" }
        val goal = TeamSubscription(Team().apply { id = 101L }, NotificationType.GOAL)
        val body = AppPushRegistrationsRequest(app, "token-1", listOf(campaign, goal), null, null, 1,
            (app as KodeinAware).kodein.direct.instance()).buildJsonString()

        assertEquals(listOf("cup_final", "goal"), ObjectMapper().readTree(body)["registrations"].map { it["type"].asText() })
        assertEquals(NotificationType.GOAL, NotificationType.fromServerTypeName("goal"))
    }
}
