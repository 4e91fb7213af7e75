package se.velrivik.livescore.deeplinking.deeplink

import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class DeepLinkFactoryImplTest {

    private val factory = DeepLinkFactoryImpl()

    @Test
    fun eachHostGivesItsKindOfLink() {
        // The extra "/v2" path still yields a MatchDeepLink, and id 42 is read as a Long.
        assertEquals(42L, (factory.getDeepLink("zenromex://show_match/v2?id=42") as MatchDeepLink).matchId)
        assertEquals(7L, (factory.getDeepLink("zenromex://show_player?id=7") as PlayerDeepLink).playerId)
        val team = factory.getDeepLink("zenromex://show_team?id=3&invite=true") as TeamDeepLink
        assertEquals(3L to true, team.teamId to team.isInvite)
        // With no invite parameter, isInvite is false, while "invite=true" above gives true.
        assertEquals(false, (factory.getDeepLink("zenromex://show_tournament?id=5") as TournamentDeepLink).isInvite)
        assertEquals("sv-SE", (factory.getDeepLink("zenromex://set_locale?custom_locale=sv-SE") as CustomLocaleDeepLink).customLocale)
        // follow_team and change_theme links are handled by the SERVICE processor type instead of
        // opening a screen.
        assertEquals(DeepLink.ProcessorType.SERVICE, factory.getDeepLink("zenromex://follow_team?id=9").processorType)
        assertEquals(9L, (factory.getDeepLink("zenromex://follow_team?id=9") as FollowTeamDeepLink).teamId)
        assertEquals(DeepLink.ProcessorType.SERVICE, factory.getDeepLink("zenromex://change_theme?identifier=x").processorType)
        assertEquals(SubscriptionDeepLink::class.java, factory.getDeepLink("zenromex://views/subscriptions").javaClass)
        // A known tab name under "views" becomes a SwitchTabDeepLink carrying that path segment as
        // tabName.
        assertEquals("womens_football_tab", (factory.getDeepLink("zenromex://views/womens_football_tab") as SwitchTabDeepLink).tabName)
    }

    @Test
    fun unknownHostsAndBadIdsGiveNoMatch() {
        // "12abc" is rejected as a whole rather than read as 12, and a link without an id does not
        // match.
        assertSame(NoMatchLink.instance, factory.getDeepLink("zenromex://show_match?id=12abc"))
        assertSame(NoMatchLink.instance, factory.getDeepLink("zenromex://show_team"))
        assertSame(NoMatchLink.instance, factory.getDeepLink("zenromex://views/other"))
        assertSame(NoMatchLink.instance, factory.getDeepLink("zenromex://nowhere?id=1"))
    }
}
