/*
 * Exercises the FollowInteractor bound in the application's Kodein container and reads the results
 * back through the container's data sources and repositories, not through the interactor. A team
 * follow is checked in the followed-teams stream. A match follow is checked both in the
 * followed-matches stream and in the notification categories stored for match 5001. The match
 * tests first seed default categories through NotificationDbInteractor, because what the match
 * ends up with is compared against those defaults.
 */
package se.velrivik.livescore.notifications

import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.kodein.di.direct
import org.kodein.di.generic.instance
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import se.velrivik.livescore.ForzaApplication
import se.velrivik.livescore.domain.Image
import se.velrivik.livescore.domain.MatchToFollowBundle
import se.velrivik.livescore.domain.Region
import se.velrivik.livescore.domain.Team
import se.velrivik.livescore.domain.notifications.NotificationCategory
import se.velrivik.livescore.domain.notifications.NotificationEntity
import se.velrivik.livescore.domain.notifications.NotificationEntityType
import se.velrivik.livescore.multiball.persistence.core.database.data_source.FollowedItemsDataSource
import se.velrivik.livescore.multiball.persistence.core.database.data_source.GetFollowedItemsResult
import se.velrivik.livescore.multiball.persistence.core.database.data_source.NotificationSubscriptionsDataSource
import se.velrivik.livescore.multiball.persistence.core.database.followed_items.FollowedItemsRepository
import se.velrivik.livescore.multiball.persistence.core.database.followed_items.GetFollowedMatchesIdsResult
import se.velrivik.livescore.multiball.persistence.core.database.notification.NotificationDbInteractor

/** Follows go through the container's FollowInteractor, as match details and entity pages ask for it. */
@RunWith(RobolectricTestRunner::class)
class FollowInteractorTest {

    /**
     * Each test runs in a fresh Robolectric application, so the container and its storage are
     * looked up again for every test instance.
     */
    private val kodein = (RuntimeEnvironment.getApplication() as ForzaApplication).kodein.direct
    private val follow = kodein.instance<FollowInteractor>()

    /**
     * One bundle for match 5001, shared by the match tests; categoriesOfMatch reads categories
     * under the same id.
     */
    private val match = MatchToFollowBundle(5001L, 0L, 0L, false, "Home - Away", emptyList(), null, false)

    /**
     * blockingFirst takes only the first emission, the categories stored at the moment of the
     * call; it is made a set so order does not matter.
     */
    private fun categoriesOfMatch() = kodein.instance<NotificationSubscriptionsDataSource>()
        .observeNotificationCategoriesForEntity(NotificationEntity(id = 5001L, type = NotificationEntityType.MATCH))
        .blockingFirst().toSet()

    @Test
    fun followingATeamStoresIt() {
        val team = Team(101L, "Home", null, null, false, emptyList(),
            Region(1L, "Region", Image.stub(), Image.stub()), Image.stub(), Image.stub(), null)

        // blockingAwait waits for the Completable to finish, so the follow is stored before the
        // stream is read.
        follow.followTeam(team, "test").blockingAwait()

        val followed = kodein.instance<FollowedItemsDataSource>().observeFollowedTeams().blockingFirst()
        // The cast fails the test if the data source answers with anything but Success.
        assertEquals(listOf(101L), (followed as GetFollowedItemsResult.Success).teams.map { it.id })
    }

    @Test
    fun aFollowedMatchGetsTheDefaultCategoriesThatApplyToMatches() {
        // GOAL and UNDEFINED are seeded as defaults, but only GOAL is expected on the match, so
        // UNDEFINED is a default that the follow does not apply to matches.
        kodein.instance<NotificationDbInteractor>()
            .addDefaultNotificationCategories(listOf(NotificationCategory.GOAL, NotificationCategory.UNDEFINED))
            .blockingAwait()

        follow.followMatch(match, "test").blockingAwait()

        val followed = kodein.instance<FollowedItemsRepository>().observeFollowedMatches().blockingFirst()
        assertEquals(listOf(5001L), (followed as GetFollowedMatchesIdsResult.Success).matchIds)
        assertEquals(setOf(NotificationCategory.GOAL), categoriesOfMatch())
    }

    @Test
    fun unfollowingAMatchDropsItsNotifications() {
        kodein.instance<NotificationDbInteractor>()
            .addDefaultNotificationCategories(listOf(NotificationCategory.GOAL, NotificationCategory.KICKOFF))
            .blockingAwait()
        // The match is followed first so that the unfollow has a followed id and categories to
        // remove.
        follow.followMatch(match, "test").blockingAwait()

        follow.unfollowMatch(5001L, "test").blockingAwait()

        val followed = kodein.instance<FollowedItemsRepository>().observeFollowedMatches().blockingFirst()
        assertEquals(emptyList<Long>(), (followed as GetFollowedMatchesIdsResult.Success).matchIds)
        // After the unfollow, both the followed id and every category of match 5001 are gone.
        assertEquals(emptySet<NotificationCategory>(), categoriesOfMatch())
    }
}
