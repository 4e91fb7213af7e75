/*
 * Gathers fixed sample objects in one singleton: service and data-source doubles from factory
 * calls, a theme, country codes, user statistics, and a linked region, team and player. Kotlin
 * initialises these properties once, top to bottom, on first access to the object, so every caller
 * shares the same values.
 */
package se.velrivik.livescore.profile.model

import se.velrivik.livescore.domain.Analytics
import se.velrivik.livescore.domain.CalendarDate
import se.velrivik.livescore.domain.Image
import se.velrivik.livescore.domain.Player
import se.velrivik.livescore.domain.Position
import se.velrivik.livescore.domain.PreferredFoot
import se.velrivik.livescore.domain.Region
import se.velrivik.livescore.domain.Sex
import se.velrivik.livescore.domain.Team
import se.velrivik.livescore.multiball.persistence.data_settings.UserIdCache
import se.velrivik.livescore.profile.AuthState
import se.velrivik.livescore.profile.StatisticsState

object ProfileMock {

    /**
     * Each of these comes from a factory call made once when the object first initialises, so all
     * users share the same instance.
     */
    val remoteConfig = remoteConfigService()
    val followedTeamDao = followedTeamDao()
    val tournamentDao = tournamentDao()
    val homeTeamDao = homeTeamDao()
    val notificationDataSource = notificationSubscriptionsDataSource()
    val dataSettings = dataSettings()
    val forzaClient = forzaClient()
    val theme = previewMockTheme()

    /**
     * Three sample entries, each pairing a numeric country code with a two-letter region code.
     */
    val codes = listOf(
        Country(countryCode = 375, regionCode = "BY"),
        Country(countryCode = 7, regionCode = "RU"),
        Country(countryCode = 382, regionCode = "ME")
    )

    /**
     * Private and exposed only through statistics below, so it must stay declared above that
     * property because initialisers run in order.
     */
    private val stats = UserStatistics.UserStats(
        userSince = "May 28, 2021",
        openedAppWeekly = 1,
        openedAppAllTime = 2,
        openedApp = 120,
        bestStreakWeekly = 10,
        bestStreakAllTime = 20,
        bestStreak = 100
    )

    val statistics = UserStatistics(
        userStats = stats,
        consumption = listOf(),
    )

    /**
     * The team and the player both reference this region, and the player lists the team, so
     * region, team and player must keep this order.
     */
    val region = Region(
        id = 1,
        name = "Narnia",
        backgroundImage = Image.stub(),
        flagImage = Image.stub()
    )

    val team = Team(
        id = 0,
        name = "Olympique Lyonnais",
        sex = Sex.MALE,
        ageGroup = null,
        isNational = false,
        mainColor = listOf(),
        region = region,
        badgeImage = Image.stub(),
        backgroundImage = Image.stub(),
        analytics = Analytics(10)
    )

    val player = Player(
        id = 0,
        firstName = "Ada",
        lastName = "Hegerberg",
        nickName = "Adka",
        shirtNumber = 3,
        height = 15,
        weight = null,
        position = Position.ATTACKER,
        preferredFoot = PreferredFoot.BOTH,
        region = region,
        sex = Sex.FEMALE,
        birthDate = CalendarDate(2020, 12, 12),
        photo = Image.stub(),
        teams = listOf(team),
        analytics = Analytics(5)
    )

    val authState = AuthState.mock()

    val userIdCache = object : UserIdCache {
        override val id: String = ""
    }

    val statsState = StatisticsState.mock()
}
